/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection of a
 * multi-source data foundation.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class DataFederatorSourceInfo
{
	private final String connectionPath;

	public DataFederatorSourceInfo(String connectionPath)
	{
		this.connectionPath = connectionPath;
	}

	public String getConnectionPath()
	{
		return connectionPath;
	}
}
