/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of ReportObject.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public class ReportObjects extends java.util.ArrayList<IReportObject>
{
	private static final long serialVersionUID = 1L;

	public IReportObject getReportObject(int index)
	{
		return get(index);
	}
}
