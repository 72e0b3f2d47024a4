/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the layout of an open report.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.definition.IReportDefinition;

import standin.ras.Rpt;

public class ReportDefController
{
	private final Rpt report;

	public ReportDefController(Rpt report)
	{
		this.report = report;
	}

	public IReportDefinition getReportDefinition()
	{
		return report.getReportDefinition();
	}
}
