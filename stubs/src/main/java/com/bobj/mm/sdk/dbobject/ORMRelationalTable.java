/*
 * Stand-in for the host metadata manager's RelationalTable stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalTable extends StockObject
{
	public ORMRelationalTable() throws SDKException
	{
		super("RelationalTable", "table_id", "schema_id", "schema_id", "technical_name");
	}

	public void setTableTypeCd(String value)
	{
		set("table_type_cd", value);
	}
}
