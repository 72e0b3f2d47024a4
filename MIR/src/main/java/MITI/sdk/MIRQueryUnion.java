/*
 * Union of SQL queries as a feature: a byte union type set through setUnionType, left and right
 * SQL query links, a top-query link, and a left link to another union so that unions can be
 * chained.
 */
package MITI.sdk;

public class MIRQueryUnion extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryUnion.class, 337, MIRFeature.META);
	static final MIRMetaAttribute A_UNION_TYPE = META.attribute(192, "UnionType", (byte) 0);
	/**
	 * L_LEFT_QUERY_UNION takes another MIRQueryUnion and names LeftOfQueryUnion as its partner,
	 * and L_LEFT_OF_QUERY_UNION names it back; on the right side there is only RightSqlQuery and
	 * no union link.
	 */
	static final MIRMetaLink L_LEFT_QUERY_UNION = META.link(398, "LeftQueryUnion", 337, false, 0, "LeftOfQueryUnion");
	static final MIRMetaLink L_LEFT_SQL_QUERY = META.link(399, "LeftSqlQuery", 318, false, 0, "LeftOfQueryUnion");
	static final MIRMetaLink L_RIGHT_SQL_QUERY = META.link(400, "RightSqlQuery", 318, false, 0, "RightOfQueryUnion");
	static final MIRMetaLink L_TOP_OF_SQL_QUERY = META.link(401, "TopOfSqlQuery", 318, false, 0, "TopQueryUnion");
	static final MIRMetaLink L_LEFT_OF_QUERY_UNION = META.link(402, "LeftOfQueryUnion", 337, false, 0, "LeftQueryUnion");

	public void setUnionType(byte value) { _setAttribute(A_UNION_TYPE, value); }
	public boolean addLeftQueryUnion(MIRQueryUnion value) { return _addLink(L_LEFT_QUERY_UNION, value); }
	public boolean addLeftSqlQuery(MIRSqlQuery value) { return _addLink(L_LEFT_SQL_QUERY, value); }
	public boolean addRightSqlQuery(MIRSqlQuery value) { return _addLink(L_RIGHT_SQL_QUERY, value); }
}
