/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a business object, its
 * binding, its data type, and the attributes it holds.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import java.util.ArrayList;
import java.util.List;

public abstract class BusinessObject extends BlItem implements BlContainer
{
	private final Binding binding = new RelationalBinding();
	private DataType dataType;
	private final List<BlItem> children = new ArrayList<BlItem>();

	public Binding getBinding()
	{
		return binding;
	}

	public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}

	@SuppressWarnings("rawtypes")
	public List getChildren()
	{
		return children;
	}
}
