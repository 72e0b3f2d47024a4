/*
 * Query column built on a transformation data attribute: it has a group-by string that this class
 * can only read, plus sort items that can be added, listed as a sorted set or counted.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRQueryColumn extends MIRTransformationDataAttribute {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryColumn.class, 242, MIRTransformationDataAttribute.META);
	static final MIRMetaAttribute A_QUERY_GROUP_BY = META.attribute(171, "QueryGroupBy", "");
	/**
	 * Matches MIRQuerySortItem.L_QUERY_COLUMN: each link's last argument is the other link's name.
	 */
	static final MIRMetaLink L_QUERY_SORT_ITEM = META.link(324, "QuerySortItem", 338, true, 0, "QueryColumn");

	public String getQueryGroupBy() { return (String) _getAttribute(A_QUERY_GROUP_BY); }
	public boolean addQuerySortItem(MIRQuerySortItem value) { return _addLink(L_QUERY_SORT_ITEM, value); }
	public SortedSet<MIRQuerySortItem> getQuerySortItems() { return this.<MIRQuerySortItem>_getLinks(L_QUERY_SORT_ITEM); }
	public int getQuerySortItemCount() { return _getLinkCount(L_QUERY_SORT_ITEM); }
}
