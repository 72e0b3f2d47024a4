/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the type of a column
 * (String, Numeric, Date, DateTime, ...).
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class SQLDataType
{
	private final String name;

	public SQLDataType(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
