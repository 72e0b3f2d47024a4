/*
 * Builds the SQL queries that read InfoSpokes, each a new SQLQuery per call: spoke rows with their
 * DataSource and open hub destination, long texts, selections and InfoObject fields. All keep only
 * the active version and carry SPOKENAME, which joins the rows to a spoke.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * InfoSpokes (RSBSPOKE), their texts, selections and InfoObjects.
 */
public class BWInfoSpokes extends BWQueryContainerBase<BWObject> {

	public BWInfoSpokes(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initInfoSpokes() throws MIRException {
		// OHDEST names the spoke's open hub destination;
		// BWOpenHubs.getQuery_initInfoSpokeReferences reads the same SPOKENAME and OHDEST pair
		// from RSBSPOKE.
		SQLQuery query = new SQLQuery("RSBSPOKE", new String[] { "SPOKENAME", "DATASOURCE", "OHDEST", "CONTTIMESTMP", "TIMESTMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoSpokeTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSBSPOKET", new String[] { "SPOKENAME", "TXTLG" });
		// _lng is read when the query is built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_iniSelections() throws MIRException {
		// Each row is one range condition on a field in SAP selection form: SIGN and OPTION with
		// LOW and HIGH bounds, several rows per field allowed.
		SQLQuery query = new SQLQuery("RSBSPOKESELSET", new String[] { "SPOKENAME", "FIELDNM", "SIGN", "OPTION", "LOW", "HIGH" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_iniInfoObjects() throws MIRException {
		// Each row maps one spoke field (FIELDNM) to an InfoObject (IOBJNM).
		SQLQuery query = new SQLQuery("RSBSPOKEFIELDS", new String[] { "SPOKENAME", "FIELDNM", "IOBJNM" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
