/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): a function module call; execute runs it in the
 * stand-in system (standin.jco.BwSystem) with the destination's logon; its tables then stand on
 * their first row.
 */
package com.sap.conn.jco;

import standin.jco.BwSystem;

public class JCoFunction
{
	private final String name;
	private final JCoParameterList imports;
	private final JCoParameterList exports;
	private final JCoParameterList tables;

	public JCoFunction(String name, JCoParameterList imports, JCoParameterList exports, JCoParameterList tables)
	{
		this.name = name;
		this.imports = imports;
		this.exports = exports;
		this.tables = tables;
	}

	public String getName()
	{
		return name;
	}

	public JCoParameterList getImportParameterList()
	{
		return imports;
	}

	public JCoParameterList getExportParameterList()
	{
		return exports;
	}

	public JCoParameterList getTableParameterList()
	{
		return tables;
	}

	public void execute(JCoDestination destination) throws JCoException
	{
		BwSystem.logon(destination.getLogon()).execute(this, destination.getLogon());
		// As after a call in JCo, the tables that came back stand on their first row.
		for (String table : tables.getNames())
			tables.getTable(table).firstRow();
	}
}
