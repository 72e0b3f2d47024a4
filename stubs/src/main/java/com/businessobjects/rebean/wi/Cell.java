/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a cell of a report.
 */
package com.businessobjects.rebean.wi;

public interface Cell extends ReportElement
{
	Alerters getAlerters();
}
