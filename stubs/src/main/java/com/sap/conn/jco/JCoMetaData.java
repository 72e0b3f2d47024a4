/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the field names of a structure or table.
 */
package com.sap.conn.jco;

import java.util.Arrays;

public class JCoMetaData
{
	private final String[] names;

	public JCoMetaData(String... names)
	{
		this.names = names;
	}

	public int getFieldCount()
	{
		return names.length;
	}

	public String getName(int index)
	{
		return names[index];
	}

	int indexOf(String name)
	{
		int index = Arrays.asList(names).indexOf(name);
		if (index < 0)
			throw new IllegalArgumentException("Field " + name + " is not a member of " + Arrays.toString(names));
		return index;
	}
}
