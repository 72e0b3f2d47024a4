/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a report element that may have a filter.
 */
package com.businessobjects.rebean.wi;

public interface Filterable
{
	boolean hasFilter();

	FilterContainer getFilter();
}
