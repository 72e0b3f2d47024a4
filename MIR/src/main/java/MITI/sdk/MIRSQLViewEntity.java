/*
 * SQL view as a classifier. It stores the view statement text, the group-by, having, order-by and
 * where clauses as four separate strings, and three byte codes for the select type, statement type
 * and view type. The statement and each clause are independent attributes, so setting one here
 * does not change the others. Incoming associations from MIRSQLViewAssociation can be added, read
 * as a sorted set, or counted.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRSQLViewEntity extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRSQLViewEntity.class, 25, MIRClassifier.META);
	/**
	 * The three byte attributes are declared with (byte) 0 so that their literals match the (Byte)
	 * casts in the getters; a bare 0 would box as Integer.
	 */
	static final MIRMetaAttribute A_SELECT_TYPE = META.attribute(65, "SelectType", (byte) 0);
	static final MIRMetaAttribute A_VIEW_STATEMENT = META.attribute(66, "ViewStatement", "");
	static final MIRMetaAttribute A_VIEW_STATEMENT_TYPE = META.attribute(67, "ViewStatementType", (byte) 0);
	static final MIRMetaAttribute A_VIEW_TYPE = META.attribute(68, "ViewType", (byte) 0);
	static final MIRMetaAttribute A_GROUP_BY_CLAUSE = META.attribute(69, "GroupByClause", "");
	static final MIRMetaAttribute A_HAVING_CLAUSE = META.attribute(70, "HavingClause", "");
	static final MIRMetaAttribute A_ORDER_BY_CLAUSE = META.attribute(71, "OrderByClause", "");
	static final MIRMetaAttribute A_WHERE_CLAUSE = META.attribute(72, "WhereClause", "");
	/**
	 * Pairs with MIRSQLViewAssociation.L_DESTINATION_SQL_VIEW_ENTITY; each link's last argument is
	 * the other link's name.
	 */
	static final MIRMetaLink L_DESTINATION_OF_SQL_VIEW_ASSOCIATION = META.link(133, "DestinationOfSQLViewAssociation", 27, true, 0, "DestinationSQLViewEntity");

	public byte getSelectType() { return (Byte) _getAttribute(A_SELECT_TYPE); }
	public void setSelectType(byte value) { _setAttribute(A_SELECT_TYPE, value); }
	public String getViewStatement() { return (String) _getAttribute(A_VIEW_STATEMENT); }
	public void setViewStatement(String value) { _setAttribute(A_VIEW_STATEMENT, value); }
	public byte getViewStatementType() { return (Byte) _getAttribute(A_VIEW_STATEMENT_TYPE); }
	public void setViewStatementType(byte value) { _setAttribute(A_VIEW_STATEMENT_TYPE, value); }
	public byte getViewType() { return (Byte) _getAttribute(A_VIEW_TYPE); }
	public void setViewType(byte value) { _setAttribute(A_VIEW_TYPE, value); }
	public String getGroupByClause() { return (String) _getAttribute(A_GROUP_BY_CLAUSE); }
	public void setGroupByClause(String value) { _setAttribute(A_GROUP_BY_CLAUSE, value); }
	public String getHavingClause() { return (String) _getAttribute(A_HAVING_CLAUSE); }
	public void setHavingClause(String value) { _setAttribute(A_HAVING_CLAUSE, value); }
	public String getOrderByClause() { return (String) _getAttribute(A_ORDER_BY_CLAUSE); }
	public void setOrderByClause(String value) { _setAttribute(A_ORDER_BY_CLAUSE, value); }
	public String getWhereClause() { return (String) _getAttribute(A_WHERE_CLAUSE); }
	public void setWhereClause(String value) { _setAttribute(A_WHERE_CLAUSE, value); }
	public boolean addDestinationOfSQLViewAssociation(MIRSQLViewAssociation value) { return _addLink(L_DESTINATION_OF_SQL_VIEW_ASSOCIATION, value); }
	/**
	 * Returns the links as a SortedSet from _getLinks; when only the size is needed,
	 * getDestinationOfSQLViewAssociationCount gives it directly.
	 */
	public SortedSet<MIRSQLViewAssociation> getDestinationOfSQLViewAssociations() { return this.<MIRSQLViewAssociation>_getLinks(L_DESTINATION_OF_SQL_VIEW_ASSOCIATION); }
	public int getDestinationOfSQLViewAssociationCount() { return _getLinkCount(L_DESTINATION_OF_SQL_VIEW_ASSOCIATION); }
}
