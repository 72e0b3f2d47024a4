/*
 * Represents a join as a feature: a byte join type, left and right inputs that are each either
 * another join or a query table, and a link to the top SQL query. Joins can nest: one join's left
 * or right input can be another join, which points back through LeftOfQueryJoin or
 * RightOfQueryJoin.
 */
package MITI.sdk;

public class MIRQueryJoin extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryJoin.class, 334, MIRFeature.META);
	static final MIRMetaAttribute A_JOIN_TYPE = META.attribute(191, "JoinType", (byte) 0);
	/**
	 * L_LEFT_QUERY_JOIN and L_LEFT_OF_QUERY_JOIN both hold MIRQueryJoin objects, and each names
	 * the other in its last argument; the right-hand pair follows the same pattern.
	 */
	static final MIRMetaLink L_LEFT_QUERY_JOIN = META.link(388, "LeftQueryJoin", 334, false, 0, "LeftOfQueryJoin");
	static final MIRMetaLink L_RIGHT_QUERY_JOIN = META.link(389, "RightQueryJoin", 334, false, 0, "RightOfQueryJoin");
	static final MIRMetaLink L_TOP_OF_SQL_QUERY = META.link(390, "TopOfSqlQuery", 318, false, 0, "TopQueryJoin");
	/**
	 * The table-side partner is MIRQueryTable.L_LEFT_OF_QUERY_JOIN, whose last argument is
	 * LeftQueryTable; the right table pairs in the same way.
	 */
	static final MIRMetaLink L_LEFT_QUERY_TABLE = META.link(391, "LeftQueryTable", 243, false, 0, "LeftOfQueryJoin");
	static final MIRMetaLink L_RIGHT_QUERY_TABLE = META.link(392, "RightQueryTable", 243, false, 0, "RightOfQueryJoin");
	static final MIRMetaLink L_LEFT_OF_QUERY_JOIN = META.link(393, "LeftOfQueryJoin", 334, false, 0, "LeftQueryJoin");
	static final MIRMetaLink L_RIGHT_OF_QUERY_JOIN = META.link(394, "RightOfQueryJoin", 334, false, 0, "RightQueryJoin");

	public byte getJoinType() { return (Byte) _getAttribute(A_JOIN_TYPE); }
	public void setJoinType(byte value) { _setAttribute(A_JOIN_TYPE, value); }
	public boolean addLeftQueryJoin(MIRQueryJoin value) { return _addLink(L_LEFT_QUERY_JOIN, value); }
	public boolean addRightQueryJoin(MIRQueryJoin value) { return _addLink(L_RIGHT_QUERY_JOIN, value); }
	public boolean addLeftQueryTable(MIRQueryTable value) { return _addLink(L_LEFT_QUERY_TABLE, value); }
	public boolean addRightQueryTable(MIRQueryTable value) { return _addLink(L_RIGHT_QUERY_TABLE, value); }
	public MIRQueryJoin getLeftOfQueryJoin() { return (MIRQueryJoin) _getLink(L_LEFT_OF_QUERY_JOIN); }
	public MIRQueryJoin getRightOfQueryJoin() { return (MIRQueryJoin) _getLink(L_RIGHT_OF_QUERY_JOIN); }
}
