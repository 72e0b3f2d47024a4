/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the data
 * providers of a Web Intelligence document (its SI_WEBI_DOC_DATAPROVIDERS bags).
 */
package com.businessobjects.sdk.plugin.desktop.webi;

public interface IWebiDocDataProviders
{
	int count();

	IWebiDocDataProvider item(int index);
}
