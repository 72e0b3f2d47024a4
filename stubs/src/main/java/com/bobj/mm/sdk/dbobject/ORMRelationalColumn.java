/*
 * Stand-in for the host metadata manager's RelationalColumn stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationalColumn extends StockObject
{
	public ORMRelationalColumn() throws SDKException
	{
		super("RelationalColumn", "column_id", "table_id", "table_id", "technical_name");
	}

	public void setPrimaryKeySeq(String value)
	{
		set("primary_key_seq", value);
	}

	public void setIsRequired(String value)
	{
		set("is_required", value);
	}

	public void setIsDerived(String value)
	{
		set("is_derived", value);
	}

	public void setIsIndexed(String value)
	{
		set("is_indexed", value);
	}

	public void setSqlDataType(String value)
	{
		set("sql_data_type", value);
	}

	public void setDataTypeCd(String value)
	{
		set("data_type_cd", value);
	}

	public void setLength(String value)
	{
		set("length", value);
	}

	public void setScale(String value)
	{
		set("scale", value);
	}
}
