/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the summary of a report.
 */
package com.crystaldecisions.sdk.occa.report.document;

public interface ISummaryInfo
{
	String getTitle();

	String getSubject();

	String getAuthor();

	String getKeywords();

	String getComments();
}
