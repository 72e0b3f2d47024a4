/*
 * Sort specification tied to a query table. It gathers sort items, which can be added and counted,
 * and it pairs with MIRQueryTable.L_QUERY_SORT by name.
 */
package MITI.sdk;

public class MIRQuerySort extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRQuerySort.class, 336, MIRModelObject.META);
	static final MIRMetaLink L_QUERY_SORT_ITEM = META.link(396, "QuerySortItem", 338, true, 3, "QuerySort");
	static final MIRMetaLink L_QUERY_TABLE = META.link(397, "QueryTable", 243, false, 2, "QuerySort");

	public boolean addQuerySortItem(MIRQuerySortItem value) { return _addLink(L_QUERY_SORT_ITEM, value); }
	public int getQuerySortItemCount() { return _getLinkCount(L_QUERY_SORT_ITEM); }
}
