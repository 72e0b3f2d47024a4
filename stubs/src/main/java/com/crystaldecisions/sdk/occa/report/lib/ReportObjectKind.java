/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of a report object.
 */
package com.crystaldecisions.sdk.occa.report.lib;

public enum ReportObjectKind
{
	blobField, box, chart, crosstab, field, fieldHeading, invalid, line, map, olapGrid, picture, subreport, text
}
