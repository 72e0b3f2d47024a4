/*
 * Gives typed access to a hierarchy's level associations, its top and bottom level associations,
 * and its dimension links. The HierarchyLevelAssociation end pairs with the Hierarchy end declared
 * in MIRHierarchyLevelAssociation. That class's META uses element type 91, the destination given
 * here. The opposite names on the two sides must match.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class MIRHierarchy extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRHierarchy.class, 90, MIRModelElement.META);
	static final MIRMetaAttribute A_TYPE = META.attribute(118, "Type", (byte) 0);
	static final MIRMetaLink L_HIERARCHY_LEVEL_ASSOCIATION = META.link(202, "HierarchyLevelAssociation", 91, true, 3, "Hierarchy");
	static final MIRMetaLink L_TOP_HIERARCHY_LEVEL_ASSOCIATION = META.link(203, "TopHierarchyLevelAssociation", 91, false, 0, "TopOfHierarchy");
	/**
	 * Bottom is many-valued, unlike top, so its removal takes the specific association to drop
	 * rather than clearing the whole end.
	 */
	static final MIRMetaLink L_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION = META.link(204, "BottomHierarchyLevelAssociation", 91, true, 0, "BottomOfHierarchy");
	static final MIRMetaLink L_DIMENSION = META.link(205, "Dimension", 87, false, 2, "Hierarchy");
	/**
	 * DefaultOfDimension pairs with a DefaultHierarchy end on the dimension side; only a getter is
	 * offered here.
	 */
	static final MIRMetaLink L_DEFAULT_OF_DIMENSION = META.link(206, "DefaultOfDimension", 87, false, 0, "DefaultHierarchy");

	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	/**
	 * The same links can be read three ways: as a SortedSet, through an iterator, or as a List by
	 * position. Pick the one whose order the caller needs.
	 */
	public SortedSet<MIRHierarchyLevelAssociation> getHierarchyLevelAssociations() { return this.<MIRHierarchyLevelAssociation>_getLinks(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public <T extends MIRHierarchyLevelAssociation> Iterator<T> getHierarchyLevelAssociationIterator() { return this.<T>_getLinkIterator(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public int getHierarchyLevelAssociationCount() { return _getLinkCount(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public List<MIRHierarchyLevelAssociation> getHierarchyLevelAssociationByPosition() { return this.<MIRHierarchyLevelAssociation>_getLinksByPosition(L_HIERARCHY_LEVEL_ASSOCIATION); }
	public MIRHierarchyLevelAssociation getTopHierarchyLevelAssociation() { return (MIRHierarchyLevelAssociation) _getLink(L_TOP_HIERARCHY_LEVEL_ASSOCIATION); }
	public boolean addTopHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) { return _addLink(L_TOP_HIERARCHY_LEVEL_ASSOCIATION, value); }
	public boolean addBottomHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) { return _addLink(L_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION, value); }
	public boolean removeBottomHierarchyLevelAssociation(MIRHierarchyLevelAssociation value) { return _removeLink(L_BOTTOM_HIERARCHY_LEVEL_ASSOCIATION, value); }
	public boolean addDimension(MIRDimension value) { return _addLink(L_DIMENSION, value); }
	public MIRDimension getDefaultOfDimension() { return (MIRDimension) _getLink(L_DEFAULT_OF_DIMENSION); }
}
