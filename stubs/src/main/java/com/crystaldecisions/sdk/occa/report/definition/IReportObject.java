/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): an object of a section.
 */
package com.crystaldecisions.sdk.occa.report.definition;

import com.crystaldecisions.sdk.occa.report.lib.ReportObjectKind;

public interface IReportObject
{
	String getName();

	ReportObjectKind getKind();

	IObjectFormat getFormat();
}
