/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the data source (universe) of a data provider.
 */
package com.businessobjects.rebean.wi;

public interface DataSource
{
	String getName();

	String getID();

	String getDomainID();

	DataSourceObjects getClasses();
}
