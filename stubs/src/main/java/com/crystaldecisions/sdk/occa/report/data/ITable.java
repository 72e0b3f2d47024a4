/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a table of the database of a report.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface ITable
{
	String getName();

	String getAlias();

	String getDescription();

	String getQualifiedName();

	IConnectionInfo getConnectionInfo();

	Fields getDataFields();
}
