/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Group.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class Groups extends java.util.ArrayList<IGroup>
{
	private static final long serialVersionUID = 1L;

	public IGroup getGroup(int index)
	{
		return get(index);
	}
}
