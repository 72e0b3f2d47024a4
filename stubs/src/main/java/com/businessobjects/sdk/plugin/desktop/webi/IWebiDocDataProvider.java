/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a data
 * provider of a Web Intelligence document.
 */
package com.businessobjects.sdk.plugin.desktop.webi;

public interface IWebiDocDataProvider
{
	String getName();

	String getID();

	String getDataSourceName();

	String getDataSourceID();
}
