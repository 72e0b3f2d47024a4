/*
 * Models a dimension level as a classifier with links to the hierarchy associations that use it, a
 * default level attribute, its dimension, and the level associations in which it is the child or
 * the parent.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRLevel extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRLevel.class, 94, MIRClassifier.META);
	static final MIRMetaLink L_HIERARCHY_LEVEL_ASSOCIATION = META.link(218, "HierarchyLevelAssociation", 91, true, 0, "Level");
	static final MIRMetaLink L_DEFAULT_LEVEL_ATTRIBUTE = META.link(219, "DefaultLevelAttribute", 95, false, 0, "DefaultOfLevel");
	static final MIRMetaLink L_DIMENSION = META.link(220, "Dimension", 87, false, 2, "Level");
	/**
	 * The child and parent ends both target MIRLevelAssociation (element type 138) and pair with
	 * its ChildLevel and ParentLevel ends; no accessors are declared for them.
	 */
	static final MIRMetaLink L_CHILD_OF_LEVEL_ASSOCIATION = META.link(221, "ChildOfLevelAssociation", 138, true, 0, "ChildLevel");
	static final MIRMetaLink L_PARENT_OF_LEVEL_ASSOCIATION = META.link(222, "ParentOfLevelAssociation", 138, true, 0, "ParentLevel");

	public <T extends MIRHierarchyLevelAssociation> Iterator<T> getHierarchyLevelAssociationIterator() { return this.<T>_getLinkIterator(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public int getHierarchyLevelAssociationCount() { return _getLinkCount(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public boolean addDefaultLevelAttribute(MIRLevelAttribute value) { return _addLink(L_DEFAULT_LEVEL_ATTRIBUTE, value); }
}
