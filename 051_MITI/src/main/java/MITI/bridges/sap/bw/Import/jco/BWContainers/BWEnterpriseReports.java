/*
 * Builds the SQL queries that read enterprise reports, each a new SQLQuery per call: report rows,
 * texts and data-provider references. Every query repeats TYPE EQ 'ERPT', so rows of any other
 * TYPE in these tables are left out; OBJID links texts and references to a report.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Enterprise reports (RSZWOBJ of type ERPT), their texts and data providers.
 */
public class BWEnterpriseReports extends BWQueryContainerBase<BWObject> {

	public BWEnterpriseReports(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initEnterpriseReports() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWOBJ", new String[] { "OBJID", "CONTTIMESTMP", "TIMESTMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND TYPE EQ 'ERPT'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initEnterpriseReportTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWOBJTXT", new String[] { "OBJID", "TXTLG" });
		// Version, language and type are all filtered; with _lng "E" the clause is OBJVERS EQ 'A'
		// AND LANGU EQ 'E' AND TYPE EQ 'ERPT'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s' AND TYPE EQ 'ERPT'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initEnterpriseReportRefs() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWOBJXREF", new String[] { "OBJID", "DATA_PROVIDER_ID", "DP_IS_QUERY", "DATA_PROVIDER" });
		// Rows with an empty DATA_PROVIDER_ID are not filtered out here.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND TYPE EQ 'ERPT'", false, 0, true));
		return query;
	}
}
