/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of a connection.
 */
package com.crystaldecisions.sdk.occa.report.data;

public enum ConnectionInfoKind
{
	CRQE, DSL, OLAP, DBFile, metaData, SQL, query, unknown
}
