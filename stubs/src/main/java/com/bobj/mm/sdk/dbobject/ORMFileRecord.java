/*
 * Stand-in for the host metadata manager's FileRecord stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMFileRecord extends StockObject
{
	public ORMFileRecord() throws SDKException
	{
		super("FileRecord", "data_group_id", "data_package_id", "data_package_id", "technical_name");
	}

	public void setDataPackageId(String value)
	{
		set("data_package_id", value);
	}

	public String getDataGroupId()
	{
		return get("data_group_id");
	}
}
