/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of an area or a section.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public enum AreaSectionKind
{
	reportHeader, pageHeader, groupHeader, detail, groupFooter, pageFooter, reportFooter, wholeReport, invalid
}
