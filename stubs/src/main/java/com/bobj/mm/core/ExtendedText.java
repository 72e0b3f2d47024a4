/*
 * Stand-in for the extended texts of the host metadata manager's repository (com.bobj.mm.core),
 * where a column may hold a flag in place of a long text kept apart. The stand-in's columns take
 * every text whole (Column.MAX_LENGTH), so it keeps none apart: get gives the value as it is.
 */
package com.bobj.mm.core;

import com.bobj.mm.sdk.SDKException;

import java.sql.SQLException;

public final class ExtendedText
{
	public static final String FLAG = "#EXT#";

	private ExtendedText()
	{
	}

	public static boolean containsFlag(String value)
	{
		return value != null && value.startsWith(FLAG);
	}

	public static String get(String value) throws SDKException, SQLException
	{
		return value;
	}

	/** The switch of the resolution of flags; there is nothing to resolve here. */
	public static void setEnableExtendedText(boolean enable)
	{
	}
}
