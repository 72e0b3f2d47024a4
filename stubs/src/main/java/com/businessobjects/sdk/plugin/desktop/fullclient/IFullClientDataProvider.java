/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a data
 * provider of a Desktop Intelligence document.
 */
package com.businessobjects.sdk.plugin.desktop.fullclient;

public interface IFullClientDataProvider
{
	String getName();

	String getType();

	String getSourceName();

	String getSourceID();
}
