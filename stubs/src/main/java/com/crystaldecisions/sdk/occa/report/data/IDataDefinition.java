/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the fields, groups and filters of a report.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IDataDefinition
{
	Fields getFormulaFields();

	Fields getParameterFields();

	Fields getResultFields();

	Fields getSummaryFields();

	Groups getGroups();

	IFilter getRecordFilter();
}
