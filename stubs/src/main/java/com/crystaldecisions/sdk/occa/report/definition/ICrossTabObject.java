/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a cross-tab.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface ICrossTabObject extends IReportObject
{
	Object getCrossTabDefinition();
}
