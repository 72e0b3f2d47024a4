/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a data provider: its data source and queries.
 */
package com.businessobjects.rebean.wi;

public interface DataProvider
{
	String getName();

	String getID();

	DataSource getDataSource();

	boolean hasCombinedQueries();

	QueryContainer getCombinedQueries();

	Query getQuery();
}
