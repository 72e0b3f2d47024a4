/*
 * Describes three reads about roles: names with parent and change date and time, role texts, and
 * the menu entries that name a report. Each getter returns a new SQLQuery, and the inherited
 * base-data and detail reads throw.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Roles (AGR_DEFINE), their texts and the BW objects their menus call.
 */
public class BWRoles extends BWQueryContainerBase<BWObject> {

	public BWRoles(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initRoles() throws MIRException {
		SQLQuery query = new SQLQuery("AGR_DEFINE", new String[] { "AGR_NAME", "PARENT_AGR", "CHANGE_DAT", "CHANGE_TIM" });
		return query;
	}

	public SQLQuery getQuery_initRoleTexts() throws MIRException {
		SQLQuery query = new SQLQuery("AGR_TEXTS", new String[] { "AGR_NAME", "TEXT" });
		// Only text rows in the _lng language whose LINE is '00000' are read.
		query.addWhereClauseItem(new WhereClauseItem(String.format("SPRAS EQ '%s' AND LINE EQ '00000'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initConnectionIndex() throws MIRException {
		SQLQuery query = new SQLQuery("AGR_HIER", new String[] { "AGR_NAME", "OBJECT_ID", "REPORTTYPE", "REPORT" });
		// Menu rows with a blank REPORTTYPE are skipped, leaving entries that carry a report type
		// and report.
		query.addWhereClauseItem(new WhereClauseItem("REPORTTYPE NE ''", false, 0, true));
		return query;
	}
}
