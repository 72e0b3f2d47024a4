/*
 * Builds the SQL queries that read InfoSets, each a new SQLQuery per call: InfoSet rows, long
 * texts, the objects each InfoSet joins (RSQTOBJ) and its fields (RSQFOBJ). Every query keeps only
 * the active version and carries INFOSET, which ties its rows to an InfoSet.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * InfoSets (RSQISET), their texts, the InfoProviders they join and their fields; the join
 * conditions come from BAPI_ISET_GETDETAIL.
 */
public class BWInfoSets extends BWQueryContainerBase<BWObject> {

	private final BWInfoObjects _infoObjects;
	private final BWInfoCubes _infoCubes;
	private final BWDataStoreObjects _dataStoreObjects;

	public BWInfoSets(IDBCaller caller, BWInfoObjects infoObjects, BWInfoCubes infoCubes, BWDataStoreObjects dataStoreObjects) {
		super(caller);
		_infoObjects = infoObjects;
		_infoCubes = infoCubes;
		_dataStoreObjects = dataStoreObjects;
	}

	public SQLQuery getQuery_initInfoSets() throws MIRException {
		SQLQuery query = new SQLQuery("RSQISET", new String[] { "INFOSET", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" });
		// Only the active version ('A') is read.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoSetTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSQISETT", new String[] { "INFOSET", "TXTLG" });
		// _lng is read when the query is built; with _lng "E" the clause is OBJVERS EQ 'A' AND
		// LANGU EQ 'E'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initSourceObjectItems() throws MIRException {
		// Each row is one object an InfoSet joins, with TYPETOBJ; its TOBJNM is the value the
		// field query's TOBJNM column matches.
		SQLQuery query = new SQLQuery("RSQTOBJ", new String[] { "INFOSET", "TOBJNM", "TYPETOBJ" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initTableObjects() throws MIRException {
		// Each field row names the InfoSet field, the joined object it comes from (TOBJNM) and its
		// InfoObject, so a field is placed by INFOSET plus TOBJNM.
		SQLQuery query = new SQLQuery("RSQFOBJ", new String[] { "INFOSET", "FIELDNAME", "TOBJNM", "IOBJNM" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
