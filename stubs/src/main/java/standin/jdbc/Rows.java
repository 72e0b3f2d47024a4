package standin.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * A forward-only result set over rows of text, for the statements a stand-in answers itself.
 * Values are read with getString (or getInt); the metadata gives the column names.
 */
public class Rows
{
	public static ResultSet of(final String[] columns, final List<String[]> rows)
	{
		final int[] row = { -1 };
		final boolean[] wasNull = { false };
		final ResultSetMetaData metaData = (ResultSetMetaData) StandInDriver.proxy(ResultSetMetaData.class, new InvocationHandler()
		{
			public Object invoke(Object p, Method method, Object[] args) throws SQLException
			{
				switch (method.getName())
				{
				case "getColumnCount":
					return columns.length;
				case "getColumnName":
				case "getColumnLabel":
					return columns[(Integer) args[0] - 1];
				case "getColumnType":
					return java.sql.Types.VARCHAR;
				default:
					throw new SQLException("Not supported by the stand-in result: " + method.getName());
				}
			}
		});
		return (ResultSet) StandInDriver.proxy(ResultSet.class, new InvocationHandler()
		{
			public Object invoke(Object p, Method method, Object[] args) throws SQLException
			{
				switch (method.getName())
				{
				case "next":
					return ++row[0] < rows.size();
				case "getString":
				case "getInt":
				case "getObject":
					// An unknown column name gives index 0 and then an
					// ArrayIndexOutOfBoundsException, where JDBC throws an SQLException.
					int column = args[0] instanceof Integer ? (Integer) args[0] : indexOf((String) args[0]);
					String value = rows.get(row[0])[column - 1];
					wasNull[0] = value == null;
					if (method.getName().equals("getInt"))
						return value == null ? 0 : Integer.parseInt(value.trim());
					return value;
				case "wasNull":
					return wasNull[0];
				case "getMetaData":
					return metaData;
				case "close":
					row[0] = rows.size();
					return null;
				case "isClosed":
					// This stays false after close, unlike JDBC, where isClosed then returns true.
					return false;
				default:
					throw new SQLException("Not supported by the stand-in result: " + method.getName());
				}
			}

			private int indexOf(String name)
			{
				for (int i = 0; i < columns.length; i++)
					if (columns[i].equalsIgnoreCase(name))
						return i + 1;
				return 0;
			}
		});
	}
}
