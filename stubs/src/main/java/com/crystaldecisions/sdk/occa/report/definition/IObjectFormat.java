/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the format of a report object.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IObjectFormat
{
	String getToolTipText();

	String getHyperlinkText();

	ObjectFormatConditionFormulas getConditionFormulas();
}
