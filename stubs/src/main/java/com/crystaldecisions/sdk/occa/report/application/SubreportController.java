/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the subreports of an open report.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.util.ArrayList;

import standin.ras.Rpt;

/**
 * Subreports are looked up by name in the parsed Rpt's map, and an unknown name throws
 * ReportSDKException; each call returns a new wrapper.
 */
public class SubreportController
{
	private final Rpt report;

	public SubreportController(Rpt report)
	{
		this.report = report;
	}

	public IStrings getSubreportNames() throws ReportSDKException
	{
		return Rpt.strings(new ArrayList<String>(report.getSubreports().keySet()));
	}

	public ISubreportClientDocument getSubreport(String name) throws ReportSDKException
	{
		final Rpt subreport = report.getSubreports().get(name);
		if (subreport == null)
			throw new ReportSDKException("The report has no subreport " + name);
		return new ISubreportClientDocument()
		{
			public DatabaseController getDatabaseController()
			{
				return new DatabaseController(subreport);
			}

			public DataDefController getDataDefController()
			{
				return new DataDefController(subreport);
			}

			public ReportDefController getReportDefController()
			{
				return new ReportDefController(subreport);
			}
		};
	}
}
