/*
 * Describes a table index: clustered and unique flags, its members, and single links to a key and
 * to the owning class. Members can be read as a sorted set, an iterator, a count or a positional
 * list. All of these read the same IndexMember end, which pairs with the Index end of
 * MIRIndexMember (element type 51 here, 52 there).
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class MIRIndex extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRIndex.class, 51, MIRModelElement.META);
	/**
	 * Both flags default to false, so their value class is Boolean and they are read back through
	 * a Boolean cast.
	 */
	static final MIRMetaAttribute A_CLUSTERED = META.attribute(76, "Clustered", false);
	static final MIRMetaAttribute A_UNIQUE = META.attribute(77, "Unique", false);
	static final MIRMetaLink L_INDEX_MEMBER = META.link(143, "IndexMember", 52, true, 3, "Index");
	static final MIRMetaLink L_KEY = META.link(144, "Key", 20, false, 0, "Index");
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(145, "AssociatedClass", 13, false, 2, "Index");

	public boolean getClustered() { return (Boolean) _getAttribute(A_CLUSTERED); }
	public void setClustered(boolean value) { _setAttribute(A_CLUSTERED, value); }
	public boolean getUnique() { return (Boolean) _getAttribute(A_UNIQUE); }
	public void setUnique(boolean value) { _setAttribute(A_UNIQUE, value); }
	public boolean addIndexMember(MIRIndexMember value) { return _addLink(L_INDEX_MEMBER, value); }
	public SortedSet<MIRIndexMember> getIndexMembers() { return this.<MIRIndexMember>_getLinks(L_INDEX_MEMBER); }
	public <T extends MIRIndexMember> Iterator<T> getIndexMemberIterator() { return this.<T>_getLinkIterator(L_INDEX_MEMBER); }
	public int getIndexMemberCount() { return _getLinkCount(L_INDEX_MEMBER); }
	public List<MIRIndexMember> getIndexMemberByPosition() { return this.<MIRIndexMember>_getLinksByPosition(L_INDEX_MEMBER); }
	public MIRKey getKey() { return (MIRKey) _getLink(L_KEY); }
	public boolean addKey(MIRKey value) { return _addLink(L_KEY, value); }
	/**
	 * Unlike addKey, removal takes no argument: it drops whatever is on the single-valued Key end
	 * through _removeLinks.
	 */
	public boolean removeKey() { return _removeLinks(L_KEY); }
	public MIRClass getAssociatedClass() { return (MIRClass) _getLink(L_ASSOCIATED_CLASS); }
	public boolean addAssociatedClass(MIRClass value) { return _addLink(L_ASSOCIATED_CLASS, value); }
}
