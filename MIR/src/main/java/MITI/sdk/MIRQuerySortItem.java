/*
 * One entry of a sort. It has an ascending flag declared with false, a link to its sort, and a
 * link to a query column; each link pairs by name with the matching link on MIRQuerySort or
 * MIRQueryColumn.
 */
package MITI.sdk;

public class MIRQuerySortItem extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRQuerySortItem.class, 338, MIRModelObject.META);
	static final MIRMetaAttribute A_ASCENDING = META.attribute(193, "Ascending", false);
	static final MIRMetaLink L_QUERY_SORT = META.link(403, "QuerySort", 336, false, 2, "QuerySortItem");
	static final MIRMetaLink L_QUERY_COLUMN = META.link(404, "QueryColumn", 242, false, 0, "QuerySortItem");

	public boolean getAscending() { return (Boolean) _getAttribute(A_ASCENDING); }
	public void setAscending(boolean value) { _setAttribute(A_ASCENDING, value); }
}
