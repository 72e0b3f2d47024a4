/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of Section.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public class Sections extends java.util.ArrayList<ISection>
{
	private static final long serialVersionUID = 1L;

	public ISection getSection(int index)
	{
		return get(index);
	}
}
