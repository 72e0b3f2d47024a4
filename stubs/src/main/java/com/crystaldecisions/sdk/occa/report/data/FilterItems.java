/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of FilterItem.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class FilterItems extends java.util.ArrayList<IFilterItem>
{
	private static final long serialVersionUID = 1L;

	public IFilterItem getFilterItem(int index)
	{
		return get(index);
	}
}
