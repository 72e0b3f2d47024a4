/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the source of a report of a page server.
 */
package com.crystaldecisions.sdk.occa.report.reportsource;

import com.crystaldecisions.sdk.occa.report.document.IReportDocument;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

public interface IReportSource
{
	IReportDocument getReportDocument(RequestContext context, Object options) throws ReportSDKException;
}
