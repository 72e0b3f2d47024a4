/*
 * Stand-in for the host metadata manager's RelationalSchema stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalSchema extends StockObject
{
	public ORMRelationalSchema() throws SDKException
	{
		super("RelationalSchema", "schema_id", "catalog_id", "catalog_id", "technical_name");
	}
}
