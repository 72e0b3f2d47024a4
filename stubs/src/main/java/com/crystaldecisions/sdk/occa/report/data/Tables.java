/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Table.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class Tables extends java.util.ArrayList<ITable>
{
	private static final long serialVersionUID = 1L;

	public ITable getTable(int index)
	{
		return get(index);
	}
}
