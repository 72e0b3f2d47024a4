/*
 * Stand-in for the per-operation data of the host metadata manager's repository layer
 * (com.bobj.mm.core): the row an object is compared with, read from or written to.
 */
package com.bobj.mm.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MMThreadData
{
	private final Map<String, String> row;

	public MMThreadData(Map<String, String> row)
	{
		this.row = row;
	}

	public MMThreadData()
	{
		this(new LinkedHashMap<String, String>());
	}

	public Map<String, String> getRow()
	{
		return row;
	}
}
