/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the options of XMLWriter.
 */
package com.crystaldecisions.xml.serialization;

public class SaveOption
{
	private boolean skipWritingIdenticalObject;

	public void setSkipWritingIdenticalObject(boolean skip)
	{
		skipWritingIdenticalObject = skip;
	}

	public boolean getSkipWritingIdenticalObject()
	{
		return skipWritingIdenticalObject;
	}
}
