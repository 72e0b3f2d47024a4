/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a business layer on an OLAP
 * connection.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class OlapBusinessLayer extends BusinessLayer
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
