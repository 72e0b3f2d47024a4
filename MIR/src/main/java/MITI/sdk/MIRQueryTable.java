/*
 * Transformation data set used as a query table. It has a group-by string that this class can only
 * read, one sort, and links from the joins, lookups and SQL query that use it. The two join links
 * are the table-side ends of MIRQueryJoin's LeftQueryTable and RightQueryTable links, as their
 * last arguments show, and getLeftOfQueryJoin and getRightOfQueryJoin read them.
 */
package MITI.sdk;

public class MIRQueryTable extends MIRTransformationDataSet {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryTable.class, 243, MIRTransformationDataSet.META);
	static final MIRMetaAttribute A_QUERY_GROUP_BY = META.attribute(172, "QueryGroupBy", "");
	/**
	 * Matches MIRQuerySort.L_QUERY_TABLE: each link's last argument is the other link's name.
	 */
	static final MIRMetaLink L_QUERY_SORT = META.link(325, "QuerySort", 336, false, 3, "QueryTable");
	static final MIRMetaLink L_LEFT_OF_QUERY_JOIN = META.link(326, "LeftOfQueryJoin", 334, false, 0, "LeftQueryTable");
	static final MIRMetaLink L_RIGHT_OF_QUERY_JOIN = META.link(327, "RightOfQueryJoin", 334, false, 0, "RightQueryTable");
	static final MIRMetaLink L_SOURCE_OF_QUERY_LOOKUP = META.link(328, "SourceOfQueryLookup", 335, true, 0, "SourceQueryTable");
	static final MIRMetaLink L_CALL_OF_SQL_QUERY = META.link(329, "CallOfSqlQuery", 318, false, 2, "CallQueryTable");

	public String getQueryGroupBy() { return (String) _getAttribute(A_QUERY_GROUP_BY); }
	public MIRQuerySort getQuerySort() { return (MIRQuerySort) _getLink(L_QUERY_SORT); }
	public boolean addQuerySort(MIRQuerySort value) { return _addLink(L_QUERY_SORT, value); }
	public MIRQueryJoin getLeftOfQueryJoin() { return (MIRQueryJoin) _getLink(L_LEFT_OF_QUERY_JOIN); }
	public MIRQueryJoin getRightOfQueryJoin() { return (MIRQueryJoin) _getLink(L_RIGHT_OF_QUERY_JOIN); }
}
