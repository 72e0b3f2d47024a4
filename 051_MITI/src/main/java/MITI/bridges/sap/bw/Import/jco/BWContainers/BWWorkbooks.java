/*
 * Builds the reads for workbooks: index rows of OBJECT_TYPE 'BW', their titles, storage location
 * and last changer, and the queries and query views each workbook reads. Each getter returns a new
 * SQLQuery. The inherited read methods throw.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Excel workbooks (RSRWBINDEX), their texts, details and the queries and query views they read.
 */
public class BWWorkbooks extends BWQueryContainerBase<BWObject> {

	public BWWorkbooks(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initWorkbooks() throws MIRException {
		SQLQuery query = new SQLQuery("RSRWBINDEX", new String[] { "WORKBOOKID", "OBJECT_TYPE", "TIMESTAMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJECT_TYPE EQ 'BW'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initWorkbookTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSRWBINDEXT", new String[] { "WORKBOOKID", "TITLE" });
		// Titles in the _lng language only, so a workbook without one gets no row.
		query.addWhereClauseItem(new WhereClauseItem(String.format("LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initDetails() throws MIRException {
		SQLQuery query = new SQLQuery("RSRWBSTORE", new String[] { "WORKBOOKID", "LOCATION", "CHANGED_BY" });
		return query;
	}

	public SQLQuery getQuery_initRefsOnQueries() throws MIRException {
		SQLQuery query = new SQLQuery("RSRWORKBOOK", new String[] { "WORKBOOKID", "GENUNIID", "DATA_PROVIDER" });
		// OBJECT_TYPE 'Q' keeps query rows. getQuery_initRefsOnQueryViews reads the same columns
		// with 'V', so the getter that produced a row is what tells a query reference from a query
		// view reference.
		query.addWhereClauseItem(new WhereClauseItem("OBJECT_TYPE EQ 'Q'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initRefsOnQueryViews() throws MIRException {
		SQLQuery query = new SQLQuery("RSRWORKBOOK", new String[] { "WORKBOOKID", "GENUNIID", "DATA_PROVIDER" });
		query.addWhereClauseItem(new WhereClauseItem("OBJECT_TYPE EQ 'V'", false, 0, true));
		return query;
	}
}
