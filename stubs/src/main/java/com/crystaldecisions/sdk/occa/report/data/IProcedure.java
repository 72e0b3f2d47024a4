/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a table that a stored procedure gives.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IProcedure extends ITable
{
	Fields getParameters();
}
