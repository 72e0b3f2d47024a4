/*
 * Stand-in for the host metadata manager's RelationalView stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalView extends StockObject
{
	public ORMRelationalView() throws SDKException
	{
		super("RelationalView", "table_id", "schema_id", "schema_id", "technical_name");
	}

	public void setViewSql(String value)
	{
		set("view_sql", value);
	}
}
