/*
 * Connects a child level to a parent level within one hierarchy level association; all three are
 * single-valued ends.
 */
package MITI.sdk;

public class MIRLevelAssociation extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRLevelAssociation.class, 138, MIRModelObject.META);
	/**
	 * ChildLevel and ParentLevel both target MIRLevel (element type 94) and differ only in name
	 * and opposite. Swapping the two add calls therefore reverses the relation without any error.
	 */
	static final MIRMetaLink L_CHILD_LEVEL = META.link(273, "ChildLevel", 94, false, 0, "ChildOfLevelAssociation");
	static final MIRMetaLink L_PARENT_LEVEL = META.link(274, "ParentLevel", 94, false, 0, "ParentOfLevelAssociation");
	static final MIRMetaLink L_HIERARCHY_LEVEL_ASSOCIATION = META.link(275, "HierarchyLevelAssociation", 91, false, 2, "LevelAssociation");

	public boolean addChildLevel(MIRLevel value) { return _addLink(L_CHILD_LEVEL, value); }
	public boolean addParentLevel(MIRLevel value) { return _addLink(L_PARENT_LEVEL, value); }
	public boolean addHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) { return _addLink(L_HIERARCHY_LEVEL_ASSOCIATION, value); }
	/**
	 * Tests through _containsLink whether the HierarchyLevelAssociation end holds value.
	 */
	public boolean containsHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) { return _containsLink(L_HIERARCHY_LEVEL_ASSOCIATION, value); }
	public MIRLevel getChildLevel() { return (MIRLevel) _getLink(L_CHILD_LEVEL); }
	public MIRLevel getParentLevel() { return (MIRLevel) _getLink(L_PARENT_LEVEL); }
}
