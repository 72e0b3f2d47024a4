/*
 * Stand-in for the column helper of the host metadata manager's repository (com.bobj.mm.core):
 * a value set on a repository object is cut to the width of a repository text column.
 */
package com.bobj.mm.core;

public final class Column
{
	/** The width of the repository's text columns. */
	public static final int MAX_LENGTH = 4000;

	private Column()
	{
	}

	public static String truncateValue(String value)
	{
		return value == null || value.length() <= MAX_LENGTH ? value : value.substring(0, MAX_LENGTH);
	}
}
