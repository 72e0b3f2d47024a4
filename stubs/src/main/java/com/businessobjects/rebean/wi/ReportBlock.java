/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a block: a table, a cross table, a form or a chart.
 */
package com.businessobjects.rebean.wi;

public interface ReportBlock extends ReportElement, Filterable
{
	String getName();

	Representation getRepresentation();

	BlockAxis getAxis(TableAxis axis);
}
