/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of TableLink.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class TableLinks extends java.util.ArrayList<ITableLink>
{
	private static final long serialVersionUID = 1L;

	public ITableLink getTableLink(int index)
	{
		return get(index);
	}
}
