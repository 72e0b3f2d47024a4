/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a data provider of an SQL data source.
 */
package com.businessobjects.rebean.wi;

public interface SQLDataProvider extends DataProvider
{
	boolean isCustomSQL();

	boolean getDuplicatedRows();

	SQLContainer getSQLContainer();
}
