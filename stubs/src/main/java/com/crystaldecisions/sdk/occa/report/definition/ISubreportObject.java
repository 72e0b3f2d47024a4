/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the place of a subreport.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface ISubreportObject extends IReportObject
{
	String getSubreportName();
}
