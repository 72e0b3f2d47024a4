/*
 * Stand-in for the host metadata manager's FlatFile stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMFlatFile extends StockObject
{
	public ORMFlatFile() throws SDKException
	{
		super("FlatFile", "data_package_id", null, "technical_name");
	}

	public void setHeaderRows(String value)
	{
		set("header_rows", value);
	}

	public void setFileTypeCd(String value)
	{
		set("file_type_cd", value);
	}

	public void setFieldDelimiterTypeCd(String value)
	{
		set("field_delimiter_type_cd", value);
	}

	public String getDataPackageId()
	{
		return get("data_package_id");
	}
}
