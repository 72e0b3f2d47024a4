/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the heading of a field object.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IFieldHeadingObject extends IReportObject
{
	String getFieldObjectName();
}
