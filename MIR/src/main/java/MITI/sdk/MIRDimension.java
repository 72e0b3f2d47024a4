/*
 * Typed accessors for an OLAP dimension. It has a byte Type and a boolean Hide attribute, plus
 * links to hierarchies, levels, a default hierarchy, cube dimension associations and joins, all
 * forwarded to the inherited helpers.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRDimension extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRDimension.class, 87, MIRClassifier.META);
	/**
	 * The name table MIRDimensionType.NAMES is passed with this attribute; that class's toString
	 * and parseString convert between the byte and those names. The (byte) 0 literal, rather than
	 * 0, matches the Byte cast in getType.
	 */
	static final MIRMetaAttribute A_TYPE = META.attribute(114, "Type", (byte) 0, MIRDimensionType.NAMES);
	static final MIRMetaAttribute A_HIDE = META.attribute(115, "Hide", false);
	static final MIRMetaLink L_CUBE_DIMENSION_ASSOCIATION = META.link(194, "CubeDimensionAssociation", 86, true, 0, "Dimension");
	static final MIRMetaLink L_HIERARCHY = META.link(195, "Hierarchy", 90, true, 3, "Dimension");
	static final MIRMetaLink L_LEVEL = META.link(196, "Level", 94, true, 3, "Dimension");
	/**
	 * DefaultHierarchy targets the same metaclass (90) as Hierarchy but is a separate single link,
	 * with reverse name DefaultOfDimension. addDefaultHierarchy only passes this constant.
	 */
	static final MIRMetaLink L_DEFAULT_HIERARCHY = META.link(197, "DefaultHierarchy", 90, false, 0, "DefaultOfDimension");
	static final MIRMetaLink L_JOIN = META.link(198, "Join", 92, true, 0, "Dimension");

	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public boolean getHide() { return (Boolean) _getAttribute(A_HIDE); }
	public void setHide(boolean value) { _setAttribute(A_HIDE, value); }
	/**
	 * Hierarchies are added through _addLinkUniqueName with '_' as the separator argument.
	 */
	public boolean addHierarchyUniqueName(MIRHierarchy value) { return _addLinkUniqueName(L_HIERARCHY, value, '_'); }
	public <T extends MIRHierarchy> Iterator<T> getHierarchyIterator() { return this.<T>_getLinkIterator(L_HIERARCHY); }
	public MIRHierarchy getHierarchy(String name) { return (MIRHierarchy) _findLink(L_HIERARCHY, name); }
	public boolean addLevel(MIRLevel value) { return _addLink(L_LEVEL, value); }
	public boolean addLevelUniqueName(MIRLevel value) { return _addLinkUniqueName(L_LEVEL, value, '_'); }
	public <T extends MIRLevel> Iterator<T> getLevelIterator() { return this.<T>_getLinkIterator(L_LEVEL); }
	public boolean addDefaultHierarchy(MIRHierarchy value) { return _addLink(L_DEFAULT_HIERARCHY, value); }
	public <T extends MIRJoin> Iterator<T> getJoinIterator() { return this.<T>_getLinkIterator(L_JOIN); }
}
