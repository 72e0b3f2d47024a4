/*
 * Builds the table reads that describe source systems: the RSBASIDOC rows, their names, RFC
 * destinations and alternate destinations, RFCDES connection data, release settings, and DB
 * Connect connections with their logical system. Each getter returns a fresh SQLQuery. The columns
 * the reads share, LOGSYS, a destination name and CON_NAME, are the keys their rows can be matched
 * on.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWSourceSystem;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Source systems (logical systems) of the BW system: their type, names, RFC destinations and DB
 * Connect connections.
 */
public class BWSourceSystems extends BWQueryContainerBase<BWSourceSystem> {

	public BWSourceSystems(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initSourceSystems() throws MIRException {
		SQLQuery query = new SQLQuery("RSBASIDOC", new String[] { "SLOGSYS", "SRCTYPE", "TSPREFIX", "OBJSTAT" });
		// Rows whose RLOGSYS is blank are left out.
		query.addWhereClauseItem(new WhereClauseItem("RLOGSYS NE ''", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_getQuerySourceSystemMyself() throws MIRException {
		SQLQuery query = new SQLQuery("RSBASIDOC", new String[] { "SLOGSYS" });
		// Same table as getQuery_initSourceSystems, but only the SLOGSYS of rows whose SRCTYPE is
		// 'M'.
		query.addWhereClauseItem(new WhereClauseItem("SRCTYPE EQ 'M'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initSourceSystemNames() throws MIRException {
		SQLQuery query = new SQLQuery("RSLOGSYSMAP", new String[] { "LOGSYS", "TXTLG" });
		// Only names in the _lng language are read, so a logical system without a text in it gets
		// no row.
		query.addWhereClauseItem(new WhereClauseItem(String.format("LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initSourceSystemAttributes() throws MIRException {
		SQLQuery query = new SQLQuery("RSLOGSYSDEST", new String[] { "LOGSYS", "DESTINATION" });
		return query;
	}

	public SQLQuery getQuery_initSourceSystemSettings() throws MIRException {
		SQLQuery query = new SQLQuery("RSSOURCESYSTEM", new String[] { "LOGSYS", "SRCTYPE", "RELEASE" });
		return query;
	}

	public SQLQuery getQuery_initAltConnData() throws MIRException {
		// No condition is added, so every row of RFCDES is read, not only those of the source
		// systems found.
		SQLQuery query = new SQLQuery("RFCDES", new String[] { "RFCDEST", "RFCTYPE", "RFCOPTIONS" });
		return query;
	}

	public SQLQuery getQuery_initAltDestData() throws MIRException {
		SQLQuery query = new SQLQuery("RSLOGSYSDESTALT", new String[] { "LOGSYS", "DESTINATION" });
		return query;
	}

	/**
	 * DBCON gives connection details per CON_NAME, and getQuery_initDBConnData2 gives the CON_NAME
	 * of each LOGSYS.
	 */
	public SQLQuery getQuery_initDBConnData() throws MIRException {
		SQLQuery query = new SQLQuery("DBCON", new String[] { "CON_NAME", "DBMS", "USER_NAME", "CON_ENV" });
		return query;
	}

	public SQLQuery getQuery_initDBConnData2() throws MIRException {
		SQLQuery query = new SQLQuery("RSDBCONLOGSYS", new String[] { "LOGSYS", "CON_NAME" });
		return query;
	}
}
