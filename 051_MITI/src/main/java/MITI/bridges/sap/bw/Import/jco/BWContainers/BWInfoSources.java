/*
 * Builds three SQL queries for InfoSources, each a new SQLQuery per call: header rows from RSKS,
 * long texts and communication fields, all on the active version and keyed on ISOURCE.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * InfoSources (RSKS, the flexible InfoSources of transformations), their texts and fields.
 */
public class BWInfoSources extends BWQueryContainerBase<BWObject> {

	public BWInfoSources(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initInfoSources() throws MIRException {
		SQLQuery query = new SQLQuery("RSKS", new String[] { "ISOURCE", "APPLNM", "CONTTIMESTMP", "TIMESTMP" });
		// ISTYPE EQ 'T' limits the header rows; InfoSources of any other ISTYPE in RSKS are not
		// read here.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND ISTYPE EQ 'T'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoSourceTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSKST", new String[] { "ISOURCE", "TXTLG" });
		// Texts carry no ISTYPE condition, so rows for InfoSources the header query skipped can
		// come back too; _lng is read when built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_queryInfoSourceCommunicationFields() throws MIRException {
		// Fields also carry no ISTYPE condition; KEYFLAG is read with each field.
		SQLQuery query = new SQLQuery("RSKSFIELD", new String[] { "ISOURCE", "POSIT", "IOBJNM", "FIELDNM", "KEYFLAG" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
