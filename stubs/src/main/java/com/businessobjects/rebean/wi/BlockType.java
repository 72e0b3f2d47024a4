/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the type of a block (a table type, or a chart type).
 */
package com.businessobjects.rebean.wi;

public class BlockType
{
	private final String name;

	public BlockType(String name)
	{
		this.name = name;
	}

	public boolean equals(Object other)
	{
		return other instanceof BlockType && ((BlockType) other).name.equals(name);
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	public String toString()
	{
		return name;
	}
}
