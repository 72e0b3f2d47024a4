/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a text.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface ITextObject extends IReportObject
{
	String getText();
}
