/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the page header or footer of a report.
 */
package com.businessobjects.rebean.wi;

public interface PageHeaderFooter extends ReportElementContainer
{
	boolean isHeader();
}
