/*
 * Builds three SQL queries for web templates, each a new SQLQuery on every call: header rows, long
 * texts in the session language, and data-provider references. All three carry TMPLID, the column
 * that links texts and references to a template row.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * BEx web templates of BW 7 (RSZWBTMPHEAD), their texts and data providers.
 */
public class BWBexWebTemplates extends BWQueryContainerBase<BWObject> {

	private final BWQueries _queries;

	public BWBexWebTemplates(IDBCaller caller, BWQueries queries) {
		super(caller);
		_queries = queries;
	}

	public SQLQuery getQUery_initTemplates() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWBTMPHEAD", new String[] { "TMPLID", "CONTTIMESTMP", "TIMESTMP" });
		// Only rows whose OBJVERS is 'A' (the active version) are read; the other two queries keep
		// the same condition.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initTemplateTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWBTMPHEADTXT", new String[] { "TMPLID", "TXTLG" });
		// _lng is read when the query is built, so with _lng "E" the clause is OBJVERS EQ 'A' AND
		// LANGU EQ 'E'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initTemplateRefs() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWBTMPXREF", new String[] { "TMPLID", "DATA_PROVIDER_ID", "DP_IS_QUERY", "DATA_PROVIDER" });
		// Rows with an empty DATA_PROVIDER_ID are dropped, so each reference returned names a data
		// provider.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DATA_PROVIDER_ID NE ''", false, 0, true));
		return query;
	}
}
