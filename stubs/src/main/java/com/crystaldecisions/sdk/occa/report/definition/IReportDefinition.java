/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the layout of a report.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IReportDefinition
{
	Areas getAreas();
}
