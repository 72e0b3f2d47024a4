/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the filter of a report element.
 */
package com.businessobjects.rebean.wi;

public interface FilterContainer extends FilterConditionContainer
{
}
