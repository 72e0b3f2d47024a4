/*
 * Stand-in for the data types of the host metadata manager's repository (com.bobj.mm.core): the
 * data type of a column is named by its JDBC type (java.sql.Types), as the JDK names it.
 */
package com.bobj.mm.core;

import java.sql.JDBCType;

public final class DataType
{
	private final String code;

	private DataType(String code)
	{
		this.code = code;
	}

	public static DataType getDataTypeFromJDBC(int sqlType)
	{
		try
		{
			return new DataType(JDBCType.valueOf(sqlType).getName());
		}
		catch (IllegalArgumentException x)
		{
			return new DataType(JDBCType.OTHER.getName());
		}
	}

	public String getDataTypeCode()
	{
		return code;
	}
}
