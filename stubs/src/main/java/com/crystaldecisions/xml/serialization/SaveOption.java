/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the options of XMLWriter, which writes every element as it is.
 */
package com.crystaldecisions.xml.serialization;

public class SaveOption
{
	public void setSkipWritingIdenticalObject(boolean skip)
	{
	}
}
