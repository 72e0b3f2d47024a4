/*
 * Builds three SQL queries for 3.x DataSources, each a new SQLQuery per call: header rows with
 * application, transfer structure and timestamps, long texts in the session language, and fields.
 * All three carry both OLTPSOURCE and LOGSYS, and that pair is what links a text or field row to
 * one DataSource of one source system.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * 3.x DataSources (RSOLTPSOURCE) of the source systems, keyed by
 * BWDataSourceBase.getDataSourceName, their texts and fields.
 */
public class BWDataSources3x extends BWQueryContainerBase<BWDataSource3x> {

	private final BWSourceSystems _sourceSystems;

	public BWDataSources3x(IDBCaller caller, BWSourceSystems sourceSystems) {
		super(caller);
		_sourceSystems = sourceSystems;
	}

	public SQLQuery getQuery_initDataSources() throws MIRException {
		SQLQuery query = new SQLQuery("RSOLTPSOURCE", new String[] { "OLTPSOURCE", "LOGSYS", "APPLNM", "TFSTRUC", "TSTPNM", "TIMESTMP" });
		// Only the active version ('A') is read.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initDataSourceTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSOLTPSOURCET", new String[] { "OLTPSOURCE", "LOGSYS", "TXTLG" });
		// Texts key on the same OLTPSOURCE and LOGSYS pair; _lng is read when the query is built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_queryDataSourceFields() throws MIRException {
		// Fields also carry both key columns, so a field row joins to exactly one DataSource row
		// of the same source system.
		SQLQuery query = new SQLQuery("RSOSFIELD", new String[] { "OLTPSOURCE", "LOGSYS", "POSIT", "FIELDNM", "DATATYPE", "LENG", "CONVEXIT", "DECIMALS" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
