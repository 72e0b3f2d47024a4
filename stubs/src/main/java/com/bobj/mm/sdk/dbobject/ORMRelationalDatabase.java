/*
 * Stand-in for the host metadata manager's RelationalDatabase stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalDatabase extends StockObject
{
	public ORMRelationalDatabase() throws SDKException
	{
		super("RelationalDatabase", "database_id", null, "technical_name");
	}

	public void setNameCase(String value)
	{
		set("name_case", value);
	}
}
