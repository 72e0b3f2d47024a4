/*
 * Stand-in for a table of the host metadata manager's repository database (com.bobj.mm.core): the
 * rows of the tables are kept in memory, by table name, each row a map of column names to values
 * in the order they were written. The repository objects (com.bobj.mm.sdk) read and write them
 * through MMThreadData; print writes every row out.
 */
package com.bobj.mm.core;

import com.bobj.mm.sdk.SDKException;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Table
{
	private static final Map<String, Table> TABLES = new TreeMap<String, Table>();
	private static long lastId = 0;

	private final String name;
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	/** The row last found or written. */
	private Map<String, String> current;

	private Table(String name)
	{
		this.name = name;
	}

	public static synchronized Table getTable(String name)
	{
		Table table = TABLES.get(name);
		if (table == null)
			TABLES.put(name, table = new Table(name));
		return table;
	}

	/** A new identity, unique in the repository. */
	public static synchronized String newId()
	{
		return Long.toString(++lastId);
	}

	/** Every row of every table, a line each: "table: column=value, ..." (null values left out). */
	public static synchronized void print(PrintStream out)
	{
		for (Table table : TABLES.values())
			for (Map<String, String> row : table.rows)
			{
				StringBuilder line = new StringBuilder(table.name).append(':');
				String separator = " ";
				for (Map.Entry<String, String> column : row.entrySet())
					if (column.getValue() != null)
					{
						line.append(separator).append(column.getKey()).append('=').append(column.getValue());
						separator = ", ";
					}
				out.println(line);
			}
	}

	public String getName()
	{
		return name;
	}

	public String getTableIdString()
	{
		return name;
	}

	public synchronized List<Map<String, String>> getRows()
	{
		return new ArrayList<Map<String, String>>(rows);
	}

	public synchronized void addRow(Map<String, String> row)
	{
		rows.add(row);
		current = row;
	}

	/** The first row for which the matcher answers true, or null; it becomes the current row. */
	public synchronized Map<String, String> find(RowMatcher matcher)
	{
		for (Map<String, String> row : rows)
			if (matcher.matches(new MMThreadData(row)))
				return current = row;
		return null;
	}

	public interface RowMatcher
	{
		boolean matches(MMThreadData row);
	}

	/** Writes the non-null values of changes into row. */
	public synchronized void merge(Map<String, String> row, Map<String, String> changes)
	{
		for (Map.Entry<String, String> column : changes.entrySet())
			if (column.getValue() != null)
				row.put(column.getKey(), column.getValue());
		current = row;
	}

	public void setColumnData(MMThreadData td, String column, String value)
	{
		td.getRow().put(column, value);
	}

	public String getColumnData(MMThreadData td, String column)
	{
		return td.getRow().get(column);
	}

	/** Writes a value into the current row. */
	public synchronized void setColumnData(String column, String value) throws SDKException, SQLException
	{
		if (current == null)
			throw new SDKException("No current row in " + name);
		current.put(column, value);
	}

	public void setBusinessName(MMThreadData td, String value)
	{
		setColumnData(td, "business_name", value);
	}

	public String getBusinessName(MMThreadData td)
	{
		return getColumnData(td, "business_name");
	}

	public void setDescription(MMThreadData td, String value)
	{
		setColumnData(td, "description", value);
	}

	public String getDescription(MMThreadData td)
	{
		return getColumnData(td, "description");
	}

	public void setAnnotation(MMThreadData td, String value)
	{
		setColumnData(td, "annotation", value);
	}

	public String getAnnotation(MMThreadData td)
	{
		return getColumnData(td, "annotation");
	}
}
