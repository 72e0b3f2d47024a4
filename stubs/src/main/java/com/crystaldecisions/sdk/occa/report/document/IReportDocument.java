/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a report: its summary, database, fields and layout.
 */
package com.crystaldecisions.sdk.occa.report.document;

import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IDatabase;
import com.crystaldecisions.sdk.occa.report.definition.IReportDefinition;

public interface IReportDocument
{
	ISummaryInfo getSummaryInfo();

	IDatabase getDatabase();

	IDataDefinition getDataDefinition();

	IReportDefinition getReportDefinition();
}
