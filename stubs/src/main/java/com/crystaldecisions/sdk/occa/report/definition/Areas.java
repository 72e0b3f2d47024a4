/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Area.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public class Areas extends java.util.ArrayList<IArea>
{
	private static final long serialVersionUID = 1L;

	public IArea getArea(int index)
	{
		return get(index);
	}
}
