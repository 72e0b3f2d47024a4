/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a report (a tab) of a document.
 */
package com.businessobjects.rebean.wi;

public interface ReportContainer extends ReportElementContainer, Filterable
{
	String getName();
}
