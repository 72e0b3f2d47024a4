/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a column of a table.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public abstract class Column extends standin.sl.Named
{
	private boolean nullable = true;
	private SQLDataType dataType = new SQLDataType("String");

	public boolean isNullable()
	{
		return nullable;
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public SQLDataType getDataType()
	{
		return dataType;
	}

	public void setDataType(SQLDataType dataType)
	{
		this.dataType = dataType;
	}
}
