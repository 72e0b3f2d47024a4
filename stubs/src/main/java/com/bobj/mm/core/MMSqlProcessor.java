/*
 * Stand-in for the query result of the host metadata manager's repository layer
 * (com.bobj.mm.core): the values of one row by column name.
 */
package com.bobj.mm.core;

import java.sql.SQLException;
import java.util.Map;

public class MMSqlProcessor
{
	private final Map<String, String> row;

	public MMSqlProcessor(Map<String, String> row)
	{
		this.row = row;
	}

	public String getString(String column) throws SQLException
	{
		if (!row.containsKey(column))
			throw new SQLException("No column " + column);
		return row.get(column);
	}
}
