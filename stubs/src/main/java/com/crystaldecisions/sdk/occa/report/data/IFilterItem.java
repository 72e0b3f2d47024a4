/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): an item of a filter.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IFilterItem
{
	String computeText();
}
