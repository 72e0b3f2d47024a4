/*
 * Represents a SQL query as a transformation that can call query tables, nest sub-queries and
 * carry a join or a union at its top. The nesting uses two links that name each other as reverse:
 * SubSqlQuery here points back through ParentSqlQuery, and ParentSqlQuery points back through
 * SubSqlQuery. Both target 318, the value this class passes to its own metaclass, so queries hold
 * queries. Joins and unions at the top each have an add and a no-argument remove.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRSqlQuery extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRSqlQuery.class, 318, MIRTransformation.META);
	/**
	 * Declared with a (byte) 0 literal, matching the byte parameter of setType; no getter for it
	 * is defined here.
	 */
	static final MIRMetaAttribute A_TYPE = META.attribute(190, "Type", (byte) 0);
	static final MIRMetaLink L_CALL_QUERY_TABLE = META.link(380, "CallQueryTable", 243, true, 3, "CallOfSqlQuery");
	static final MIRMetaLink L_SUB_SQL_QUERY = META.link(381, "SubSqlQuery", 318, true, 3, "ParentSqlQuery");
	static final MIRMetaLink L_TOP_QUERY_JOIN = META.link(382, "TopQueryJoin", 334, false, 0, "TopOfSqlQuery");
	static final MIRMetaLink L_TOP_QUERY_UNION = META.link(383, "TopQueryUnion", 337, false, 0, "TopOfSqlQuery");
	static final MIRMetaLink L_QUERY_OF_DI_MODEL = META.link(384, "QueryOfDiModel", 258, false, 0, "SqlQuery");
	static final MIRMetaLink L_PARENT_SQL_QUERY = META.link(385, "ParentSqlQuery", 318, false, 2, "SubSqlQuery");
	static final MIRMetaLink L_LEFT_OF_QUERY_UNION = META.link(386, "LeftOfQueryUnion", 337, false, 0, "LeftSqlQuery");
	static final MIRMetaLink L_RIGHT_OF_QUERY_UNION = META.link(387, "RightOfQueryUnion", 337, false, 0, "RightSqlQuery");

	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public boolean addCallQueryTable(MIRQueryTable value) { return _addLink(L_CALL_QUERY_TABLE, value); }
	/**
	 * Finds one called query table by name through _findLink and casts it to MIRQueryTable.
	 */
	public MIRQueryTable getCallQueryTable(String name) { return (MIRQueryTable) _findLink(L_CALL_QUERY_TABLE, name); }
	public boolean addSubSqlQuery(MIRSqlQuery value) { return _addLink(L_SUB_SQL_QUERY, value); }
	/**
	 * Typed through the generic _getLinks, so the set is read as MIRSqlQuery elements.
	 */
	public SortedSet<MIRSqlQuery> getSubSqlQueries() { return this.<MIRSqlQuery>_getLinks(L_SUB_SQL_QUERY); }
	public MIRQueryJoin getTopQueryJoin() { return (MIRQueryJoin) _getLink(L_TOP_QUERY_JOIN); }
	public boolean addTopQueryJoin(MIRQueryJoin value) { return _addLink(L_TOP_QUERY_JOIN, value); }
	/**
	 * Takes no argument: _removeLinks clears the top-join link as a whole, and the union link is
	 * cleared separately by removeTopQueryUnion.
	 */
	public boolean removeTopQueryJoin() { return _removeLinks(L_TOP_QUERY_JOIN); }
	public boolean addTopQueryUnion(MIRQueryUnion value) { return _addLink(L_TOP_QUERY_UNION, value); }
	public boolean removeTopQueryUnion() { return _removeLinks(L_TOP_QUERY_UNION); }
}
