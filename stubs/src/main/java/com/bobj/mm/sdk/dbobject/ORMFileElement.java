/*
 * Stand-in for the host metadata manager's FileElement stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMFileElement extends StockObject
{
	public ORMFileElement() throws SDKException
	{
		super("FileElement", "data_element_id", "data_group_id", "data_group_id", "technical_name");
	}

	public void setDataGroupId(String value)
	{
		set("data_group_id", value);
	}

	public void setIsRequired(String value)
	{
		set("is_required", value);
	}

	public void setIsDerived(String value)
	{
		set("is_derived", value);
	}

	public void setSequenceNumber(String value)
	{
		set("sequence_number", value);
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
