/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection parameter.
 */
package com.sap.sl.sdk.authoring.connection;

public class ConnectionParameter
{
	private final String name;
	private final String value;

	public ConnectionParameter(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
