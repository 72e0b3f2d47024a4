/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an open document.
 */
package com.businessobjects.rebean.wi;

public interface DocumentInstance
{
	java.util.Properties getProperties();

	DataProviders getDataProviders();

	ReportDictionary getDictionary();

	ReportStructure getStructure();

	void closeDocument();
}
