/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an element that holds elements.
 */
package com.businessobjects.rebean.wi;

public interface ReportElementContainer extends ReportElement
{
}
