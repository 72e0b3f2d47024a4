/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a filter of the records or the groups.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IFilter
{
	FilterItems getFilterItems();
}
