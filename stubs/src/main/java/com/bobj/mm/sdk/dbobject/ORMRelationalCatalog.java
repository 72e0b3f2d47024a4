/*
 * Stand-in for the host metadata manager's RelationalCatalog stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalCatalog extends StockObject
{
	public ORMRelationalCatalog() throws SDKException
	{
		super("RelationalCatalog", "catalog_id", "database_id", "database_id", "technical_name");
	}
}
