/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): one record of text fields.
 */
package com.sap.conn.jco;

/**
 * Here a class; in JCo, JCoStructure is an interface.
 */
public class JCoStructure
{
	private final JCoMetaData metaData;
	private final String[] values;

	public JCoStructure(JCoMetaData metaData)
	{
		this.metaData = metaData;
		this.values = new String[metaData.getFieldCount()];
		java.util.Arrays.fill(values, "");
	}

	public JCoMetaData getMetaData()
	{
		return metaData;
	}

	public String getString(int index)
	{
		return values[index];
	}

	public void setValue(String name, Object value)
	{
		values[metaData.indexOf(name)] = value == null ? "" : value.toString();
	}
}
