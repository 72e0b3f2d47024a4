/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a data
 * provider of a Desktop Intelligence document (a bag of the document's properties).
 */
package com.businessobjects.sdk.plugin.desktop.fullclient;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IFullClientDataProvider
{
	String getName() throws SDKException;

	String getType() throws SDKException;

	String getSourceName() throws SDKException;

	String getSourceID() throws SDKException;
}
