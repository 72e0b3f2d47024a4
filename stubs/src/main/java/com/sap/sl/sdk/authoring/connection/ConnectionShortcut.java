/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a shortcut to a connection
 * of the repository, by its path (/Connections/name).
 */
package com.sap.sl.sdk.authoring.connection;

public class ConnectionShortcut extends Connection
{
	private String path = "";

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}
}
