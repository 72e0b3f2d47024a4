/*
 * Builds the two table reads for query views, the RSZWVIEW header rows and their RSZWOBJTXT texts.
 * The inherited read methods throw, so these SQLQuery descriptions are all this container
 * produces.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Query views (RSZWVIEW) and their texts.
 */
public class BWQueryViews extends BWQueryContainerBase<BWObject> {

	public BWQueryViews(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_importQueryViews() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWVIEW", new String[] { "VIEWID", "COMPID", "INFOCUBE", "TIMESTMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_importQueryViewTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSZWOBJTXT", new String[] { "OBJID", "TXTLG" });
		// The inherited _lng value is put into the condition as the language, and only rows of
		// TYPE 'VIEW' are kept.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s' AND TYPE EQ 'VIEW'", _lng), false, 0, true));
		return query;
	}
}
