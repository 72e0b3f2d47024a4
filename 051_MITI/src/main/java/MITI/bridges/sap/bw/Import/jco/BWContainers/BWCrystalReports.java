/*
 * Builds the SQL queries that read Crystal reports, each a new SQLQuery per call: report rows,
 * titles, document details, and references to queries and to query views. REPORTID is carried by
 * every one of them and ties titles, details and references back to a report.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Crystal reports published to BW (RSCRMREPORT), their texts, details and the queries and query
 * views they read.
 */
public class BWCrystalReports extends BWQueryContainerBase<BWObject> {

	public BWCrystalReports(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initCrystalReports() throws MIRException {
		SQLQuery query = new SQLQuery("RSCRMREPORT", new String[] { "REPORTID", "REPORTTYPE", "TIMESTAMP" });
		// Only rows with REPORTTYPE 'CR' are read, so rows of any other report type in RSCRMREPORT
		// are skipped.
		query.addWhereClauseItem(new WhereClauseItem("REPORTTYPE EQ 'CR'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initCrystalReportTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSCRMREPORTT", new String[] { "REPORTID", "TITLE" });
		// This text query filters on LANGU alone, with no OBJVERS condition; _lng is read when the
		// query is built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initDetails() throws MIRException {
		// No where-clause item is added, so every row of RSCRMREPORTDOC is read.
		SQLQuery query = new SQLQuery("RSCRMREPORTDOC", new String[] { "REPORTID", "LOCATION", "CHANGED_BY" });
		return query;
	}

	public SQLQuery getQuery_initRefsOnQueries() throws MIRException {
		SQLQuery query = new SQLQuery("RSCRMREPORTQUERY", new String[] { "REPORTID", "GENUNIID", "DATA_PROVIDER" });
		// Same table and columns as getQuery_initRefsOnQueryViews; only the OBJECT_TYPE value
		// tells them apart, 'Q' here.
		query.addWhereClauseItem(new WhereClauseItem("OBJECT_TYPE EQ 'Q'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initRefsOnQueryViews() throws MIRException {
		SQLQuery query = new SQLQuery("RSCRMREPORTQUERY", new String[] { "REPORTID", "GENUNIID", "DATA_PROVIDER" });
		// 'V' here, so these rows are the query-view references and never overlap the 'Q' rows.
		query.addWhereClauseItem(new WhereClauseItem("OBJECT_TYPE EQ 'V'", false, 0, true));
		return query;
	}
}
