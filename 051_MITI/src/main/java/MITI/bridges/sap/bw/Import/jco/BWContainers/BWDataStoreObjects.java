/*
 * Builds the SQL queries that read DataStore objects, each a new SQLQuery per call: object rows
 * with type and InfoArea, long texts, the InfoObjects each object holds, and navigation
 * attributes. ODSOBJECT is the column every query carries, tying all result sets to one object.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * DataStore objects (RSDODSO), their texts, their InfoObjects and their navigation attributes.
 */
public class BWDataStoreObjects extends BWQueryContainerBase<BWObject> {

	public BWDataStoreObjects(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initDSOjects() throws MIRException {
		SQLQuery query = new SQLQuery("RSDODSO", new String[] { "ODSOBJECT", "ODSOTYPE", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" });
		// Only the active version ('A') is read.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initDSObjectTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSDODSOT", new String[] { "ODSOBJECT", "TXTLG" });
		// _lng is read when the query is built; with _lng "E" the clause is OBJVERS EQ 'A' AND
		// LANGU EQ 'E'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initFields() throws MIRException {
		// KEYFLAG is read with each InfoObject and its POSIT, one row per InfoObject of an object.
		SQLQuery query = new SQLQuery("RSDODSOIOBJ", new String[] { "ODSOBJECT", "IOBJNM", "POSIT", "KEYFLAG" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initNavigationAttriburtes() throws MIRException {
		// Each row pairs one attribute (ATTRINM) with its navigation attribute (ATRNAVNM) for the
		// object.
		SQLQuery query = new SQLQuery("RSDODSOATRNAV", new String[] { "ODSOBJECT", "ATTRINM", "ATRNAVNM" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
