/*
 * Abstract base for keys. A key links many attributes, many index members and many level
 * attributes, belongs to one class, and can point to one index. Attribute access covers add,
 * remove, sorted set, iterator, count, membership and lookup by name, all over the single
 * Attribute end.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRKey extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRKey.class, 20, MIRModelElement.META);
	static final MIRMetaLink L_ATTRIBUTE = META.link(115, "Attribute", 14, true, 0, "Key");
	static final MIRMetaLink L_INDEX_MEMBER = META.link(116, "IndexMember", 52, true, 0, "Key");
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(117, "AssociatedClass", 13, false, 2, "Key");
	static final MIRMetaLink L_INDEX = META.link(118, "Index", 51, false, 0, "Key");
	/**
	 * Pairs with MIRLevelAttribute's LevelKey end. No accessors exist here, so only
	 * META.getLink("LevelAttribute") reaches it.
	 */
	static final MIRMetaLink L_LEVEL_ATTRIBUTE = META.link(119, "LevelAttribute", 95, true, 0, "LevelKey");

	public boolean addAttribute(MIRAttribute value) { return _addLink(L_ATTRIBUTE, value); }
	public boolean removeAttribute(MIRAttribute value) { return _removeLink(L_ATTRIBUTE, value); }
	public SortedSet<MIRAttribute> getAttributes() { return this.<MIRAttribute>_getLinks(L_ATTRIBUTE); }
	public <T extends MIRAttribute> Iterator<T> getAttributeIterator() { return this.<T>_getLinkIterator(L_ATTRIBUTE); }
	public int getAttributeCount() { return _getLinkCount(L_ATTRIBUTE); }
	public boolean containsAttribute(MIRAttribute value) { return _containsLink(L_ATTRIBUTE, value); }
	public MIRAttribute getAttribute(String name) { return (MIRAttribute) _findLink(L_ATTRIBUTE, name); }
	public MIRClass getAssociatedClass() { return (MIRClass) _getLink(L_ASSOCIATED_CLASS); }
	public boolean addAssociatedClass(MIRClass value) { return _addLink(L_ASSOCIATED_CLASS, value); }
	/**
	 * Clears the single owning-class end. removeAttribute, by contrast, needs the attribute to
	 * drop because that end is many-valued.
	 */
	public boolean removeAssociatedClass() { return _removeLinks(L_ASSOCIATED_CLASS); }
	public MIRIndex getIndex() { return (MIRIndex) _getLink(L_INDEX); }
	public boolean addIndex(MIRIndex value) { return _addLink(L_INDEX, value); }
}
