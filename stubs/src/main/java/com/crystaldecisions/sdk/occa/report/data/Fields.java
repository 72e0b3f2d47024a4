/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Field.
 */
package com.crystaldecisions.sdk.occa.report.data;

public class Fields extends java.util.ArrayList<IField>
{
	private static final long serialVersionUID = 1L;

	public IField getField(int index)
	{
		return get(index);
	}
}
