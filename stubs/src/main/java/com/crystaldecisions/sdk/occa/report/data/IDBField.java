/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a field of a table.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IDBField extends IField
{
	String getUniqueID();
}
