/*
 * Ties one hierarchy to one level and to the parent-child level associations that apply inside
 * that hierarchy. Each end here mirrors an end in MIRHierarchy, MIRLevel or MIRLevelAssociation.
 * For example, Hierarchy (opposite HierarchyLevelAssociation) matches MIRHierarchy's
 * HierarchyLevelAssociation end (opposite Hierarchy).
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRHierarchyLevelAssociation extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRHierarchyLevelAssociation.class, 91, MIRModelObject.META);
	static final MIRMetaLink L_LEVEL_ASSOCIATION = META.link(207, "LevelAssociation", 138, true, 3, "HierarchyLevelAssociation");
	static final MIRMetaLink L_HIERARCHY = META.link(208, "Hierarchy", 90, false, 2, "HierarchyLevelAssociation");
	/**
	 * TopOfHierarchy and BottomOfHierarchy are both single-valued here, even though the bottom end
	 * on MIRHierarchy is many-valued.
	 */
	static final MIRMetaLink L_TOP_OF_HIERARCHY = META.link(209, "TopOfHierarchy", 90, false, 0, "TopHierarchyLevelAssociation");
	static final MIRMetaLink L_BOTTOM_OF_HIERARCHY = META.link(210, "BottomOfHierarchy", 90, false, 0, "BottomHierarchyLevelAssociation");
	static final MIRMetaLink L_LEVEL = META.link(211, "Level", 94, false, 0, "HierarchyLevelAssociation");

	public <T extends MIRLevelAssociation> Iterator<T> getLevelAssociationIterator() { return this.<T>_getLinkIterator(L_LEVEL_ASSOCIATION); }
	public boolean addHierarchy(MIRHierarchy value) { return _addLink(L_HIERARCHY, value); }
	public MIRHierarchy getTopOfHierarchy() { return (MIRHierarchy) _getLink(L_TOP_OF_HIERARCHY); }
	public MIRLevel getLevel() { return (MIRLevel) _getLink(L_LEVEL); }
	public boolean addLevel(MIRLevel value) { return _addLink(L_LEVEL, value); }
	public MIRHierarchy getHierarchy() { return (MIRHierarchy) _getLink(L_HIERARCHY); }
}
