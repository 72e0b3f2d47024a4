/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a section of a report, by the values of its axis.
 */
package com.businessobjects.rebean.wi;

public interface SectionContainer extends ReportElementContainer, Filterable
{
	BlockAxis getAxis();
}
