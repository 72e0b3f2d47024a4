/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a section of an area.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface ISection
{
	AreaSectionKind getKind();

	String getName();

	ReportObjects getReportObjects();
}
