/*
 * Builds two SQL queries, one for InfoArea rows and one for their long texts in the session
 * language, both on the active version and keyed on INFOAREA.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * InfoAreas (RSDAREA) with their parent InfoArea and their texts.
 */
public class BWInfoAreas extends BWQueryContainerBase<BWObject> {

	public BWInfoAreas(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initInfoAreas() throws MIRException {
		// INFOAREA_P, the parent InfoArea, comes in the same row, so the hierarchy needs no
		// separate query.
		SQLQuery query = new SQLQuery("RSDAREA", new String[] { "INFOAREA", "INFOAREA_P", "CONTTIMESTMP", "TIMESTMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoAreaTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSDAREAT", new String[] { "INFOAREA", "TXTLG" });
		// _lng is read when the query is built, not when the container is made.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}
}
