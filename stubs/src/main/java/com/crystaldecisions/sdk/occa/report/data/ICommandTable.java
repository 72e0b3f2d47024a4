/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a table that an SQL command gives.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface ICommandTable extends ITable
{
	String getCommandText();
}
