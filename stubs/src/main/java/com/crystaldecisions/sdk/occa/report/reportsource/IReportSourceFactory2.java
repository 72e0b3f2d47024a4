/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): opens the report of a repository object through the page server.
 */
package com.crystaldecisions.sdk.occa.report.reportsource;

import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.util.Locale;

public interface IReportSourceFactory2
{
	Object createReportSource(Object reportObject, Locale locale) throws ReportSDKException;
}
