/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an element of the structure of the reports.
 */
package com.businessobjects.rebean.wi;

public interface ReportElement
{
	int getReportElementCount();

	ReportElement getReportElement(int index);
}
