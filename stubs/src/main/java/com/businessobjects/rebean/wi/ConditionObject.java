/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a condition of a query on an object of the data source.
 */
package com.businessobjects.rebean.wi;

public interface ConditionObject extends FilterConditionObject
{
	DataSourceObject getDataSourceObject();
}
