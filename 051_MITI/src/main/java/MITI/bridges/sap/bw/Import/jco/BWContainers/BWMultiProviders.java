/*
 * Builds three SQL queries for MultiProviders, each a new SQLQuery per call: RSDCUBE rows of cube
 * type M, texts from RSDCUBET and the providers each unites from RSDCUBEMULTI, all on the active
 * version and keyed on INFOCUBE.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * MultiProviders (RSDCUBE of cube type M), their texts and the InfoProviders they unite
 * (RSDCUBEMULTI).
 */
public class BWMultiProviders extends BWQueryContainerBase<BWObject> {

	public BWMultiProviders(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initMultiProviders() throws MIRException {
		SQLQuery query = new SQLQuery("RSDCUBE", new String[] { "INFOCUBE", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" });
		// CUBETYPE EQ 'M' here and CUBETYPE NE 'M' in BWInfoCubes split the active RSDCUBE rows,
		// so no row is read by both containers.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND CUBETYPE EQ 'M'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initMultiProviderTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSDCUBET", new String[] { "INFOCUBE", "TXTLG" });
		// No cube-type filter, so texts of InfoCubes come back too; the query matches
		// BWInfoCubes.getQuery_initInfoCubeTexts column for column.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoProviders() throws MIRException {
		SQLQuery query = new SQLQuery("RSDCUBEMULTI", new String[] { "INFOCUBE", "PARTCUBE" });
		// Each row pairs one MultiProvider (INFOCUBE) with one provider it unites (PARTCUBE), so a
		// MultiProvider with three parts has three rows.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
