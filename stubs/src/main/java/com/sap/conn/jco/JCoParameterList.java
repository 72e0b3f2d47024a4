/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the import, export or table parameters of a
 * function, by name: a text (a number is kept as its text), a structure or a table. A list made
 * open takes parameters of any name (a BAPI's import parameters).
 */
package com.sap.conn.jco;

import java.util.LinkedHashMap;
import java.util.Map;

public class JCoParameterList
{
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final boolean open;

	public JCoParameterList(boolean open, String... names)
	{
		this.open = open;
		for (String name : names)
			values.put(name, "");
	}

	public JCoParameterList add(String name, Object value)
	{
		values.put(name, value);
		return this;
	}

	public void setValue(String name, Object value)
	{
		if (!open && !values.containsKey(name))
			throw new IllegalArgumentException("Field " + name + " is not a member of the parameter list");
		values.put(name, value == null ? "" : value.toString());
	}

	public String getString(String name)
	{
		Object value = values.get(name);
		return value == null ? "" : value.toString();
	}

	public JCoStructure getStructure(String name)
	{
		return (JCoStructure) values.get(name);
	}

	public JCoTable getTable(String name)
	{
		return (JCoTable) values.get(name);
	}

	/** The names of the parameters given, in order. */
	public Iterable<String> getNames()
	{
		return values.keySet();
	}
}
