/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the top folder of a
 * business layer.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class RootFolder extends Folder
{
	private final BusinessLayer businessLayer;

	RootFolder(BusinessLayer businessLayer)
	{
		this.businessLayer = businessLayer;
	}

	public BusinessLayer getBusinessLayer()
	{
		return businessLayer;
	}
}
