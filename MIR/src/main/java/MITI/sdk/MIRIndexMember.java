/*
 * Describes one column of an index: its byte sort order, plus links to the attribute it covers, a
 * key and its owning index.
 */
package MITI.sdk;

public class MIRIndexMember extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRIndexMember.class, 52, MIRModelObject.META);
	static final MIRMetaAttribute A_SORT_ORDER = META.attribute(78, "SortOrder", (byte) 0);
	static final MIRMetaLink L_ATTRIBUTE = META.link(146, "Attribute", 14, false, 0, "IndexMember");
	/**
	 * Pairs with MIRKey's many-valued IndexMember end.
	 */
	static final MIRMetaLink L_KEY = META.link(147, "Key", 20, false, 0, "IndexMember");
	static final MIRMetaLink L_INDEX = META.link(148, "Index", 51, false, 2, "IndexMember");

	public byte getSortOrder() { return (Byte) _getAttribute(A_SORT_ORDER); }
	public void setSortOrder(byte value) { _setAttribute(A_SORT_ORDER, value); }
	public MIRAttribute getAttribute() { return (MIRAttribute) _getLink(L_ATTRIBUTE); }
	public boolean addAttribute(MIRAttribute value) { return _addLink(L_ATTRIBUTE, value); }
	/**
	 * Clears the single attribute end without needing the current value; addAttribute can then set
	 * a new one.
	 */
	public boolean removeAttribute() { return _removeLinks(L_ATTRIBUTE); }
	public MIRIndex getIndex() { return (MIRIndex) _getLink(L_INDEX); }
	public boolean addIndex(MIRIndex value) { return _addLink(L_INDEX, value); }
}
