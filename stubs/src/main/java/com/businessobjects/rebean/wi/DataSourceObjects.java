/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): objects of a data source.
 */
package com.businessobjects.rebean.wi;

public interface DataSourceObjects
{
	int getChildCount();

	DataSourceObject getChildAt(int index);
}
