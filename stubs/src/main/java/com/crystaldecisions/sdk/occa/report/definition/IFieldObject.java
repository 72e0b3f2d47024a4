/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): an object that shows a field.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IFieldObject extends IReportObject
{
	String getDataSourceName();
}
