/*
 * Builds the SQL queries that read 3.x InfoSources, each a new SQLQuery per call: header rows from
 * RSIS, texts, key flags from RSKS and communication fields from RSKSFIELD. Every query keeps only
 * the active version and carries ISOURCE, which joins the rows to an InfoSource.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * 3.x InfoSources (RSIS), their texts, communication structures and fields.
 */
public class BWInfoSources3x extends BWQueryContainerBase<BWInfoSource3x> {

	public BWInfoSources3x(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initInfoSources() throws MIRException {
		SQLQuery query = new SQLQuery("RSIS", new String[] { "ISOURCE", "ISTYPE", "APPLNM", "CONTTIMESTMP", "TIMESTMP" });
		// ISTYPE is selected, not filtered, so every active InfoSource comes back together with
		// its type.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSIST", new String[] { "ISOURCE", "TXTLG" });
		// _lng is read when the query is built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initDetails() throws MIRException {
		// Reads RSKS only for ISOURCE and KEYFLAG, with no ISTYPE condition.
		SQLQuery query = new SQLQuery("RSKS", new String[] { "ISOURCE", "KEYFLAG" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoSourceCommunicationFields() throws MIRException {
		// Same table as the field query in BWInfoSources, but without KEYFLAG, which
		// getQuery_initDetails reads here instead.
		SQLQuery query = new SQLQuery("RSKSFIELD", new String[] { "ISOURCE", "POSIT", "IOBJNM", "FIELDNM" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
