/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the fields of a chart.
 */
package com.crystaldecisions.sdk.occa.report.definition;

import com.crystaldecisions.sdk.occa.report.data.Fields;

public interface IChartDefinition
{
	Fields getConditionFields();

	Fields getDataFields();
}
