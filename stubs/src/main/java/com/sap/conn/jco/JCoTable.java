/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): rows of text (CHAR) fields with a current row.
 * appendRow adds a row and makes it current; as in JCo, a field reads without its trailing blanks,
 * and the fields of a table without rows read as empty.
 */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JCoTable
{
	private final JCoMetaData metaData;
	private final List<String[]> rows = new ArrayList<String[]>();
	private int row = -1;

	public JCoTable(JCoMetaData metaData)
	{
		this.metaData = metaData;
	}

	public void appendRow()
	{
		String[] values = new String[metaData.getFieldCount()];
		Arrays.fill(values, "");
		rows.add(values);
		row = rows.size() - 1;
	}

	public void setValue(String name, Object value)
	{
		rows.get(row)[metaData.indexOf(name)] = value == null ? "" : value.toString();
	}

	public String getString(String name)
	{
		if (row < 0 || row >= rows.size())
			return "";
		String value = rows.get(row)[metaData.indexOf(name)];
		int end = value.length();
		while (end > 0 && value.charAt(end - 1) == ' ')
			end--;
		return value.substring(0, end);
	}

	public int getNumRows()
	{
		return rows.size();
	}

	public void firstRow()
	{
		row = 0;
	}

	public boolean nextRow()
	{
		if (row + 1 >= rows.size())
			return false;
		row++;
		return true;
	}

	public JCoRecordFieldIterator getRecordFieldIterator()
	{
		return new JCoRecordFieldIterator(metaData, this);
	}
}
