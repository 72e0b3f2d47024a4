/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a data foundation on one
 * connection.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class MonoSourceDataFoundation extends DataFoundation
{
	private String connectionPath = "";

	public String getConnectionPath()
	{
		return connectionPath;
	}

	public void setConnectionPath(String connectionPath)
	{
		this.connectionPath = connectionPath;
	}
}
