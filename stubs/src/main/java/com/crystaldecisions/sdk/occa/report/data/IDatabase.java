/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the tables of a report and their links.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IDatabase
{
	Tables getTables();

	TableLinks getTableLinks();
}
