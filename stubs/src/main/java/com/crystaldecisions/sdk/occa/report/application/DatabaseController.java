/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the database of an open report.
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.IDatabase;

import standin.ras.Rpt;

public class DatabaseController
{
	private final Rpt report;

	public DatabaseController(Rpt report)
	{
		this.report = report;
	}

	public IDatabase getDatabase()
	{
		return report.getDatabase();
	}
}
