/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): another name of a table.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class AliasTable extends Table
{
	private Table aliasedTable;

	public Table getAliasedTable()
	{
		return aliasedTable;
	}

	public void setAliasedTable(Table aliasedTable)
	{
		this.aliasedTable = aliasedTable;
	}
}
