/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a business layer on a data
 * foundation.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class RelationalBusinessLayer extends BusinessLayer
{
	private String dataFoundationPath = "";

	public String getDataFoundationPath()
	{
		return dataFoundationPath;
	}

	public void setDataFoundationPath(String dataFoundationPath)
	{
		this.dataFoundationPath = dataFoundationPath;
	}
}
