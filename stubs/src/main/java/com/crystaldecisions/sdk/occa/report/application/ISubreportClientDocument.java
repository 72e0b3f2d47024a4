/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a subreport of an open report.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

public interface ISubreportClientDocument
{
	DatabaseController getDatabaseController() throws ReportSDKException;

	DataDefController getDataDefController() throws ReportSDKException;

	ReportDefController getReportDefController() throws ReportSDKException;
}
