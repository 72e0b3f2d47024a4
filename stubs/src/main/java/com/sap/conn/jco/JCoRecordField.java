/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): one field of a row, by name; getInt reads a number
 * (an empty field is 0).
 */
package com.sap.conn.jco;

public class JCoRecordField
{
	private final String name;
	private final String value;

	JCoRecordField(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getString()
	{
		return value;
	}

	public int getInt()
	{
		return value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
	}
}
