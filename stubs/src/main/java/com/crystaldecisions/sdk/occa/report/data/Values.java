/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Value.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class Values extends java.util.ArrayList<IValue>
{
	private static final long serialVersionUID = 1L;

	public IValue getValue(int index)
	{
		return get(index);
	}
}
