package standin.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Base of the stand-ins for the JDBC drivers of database servers that cannot run here (see the
 * classes under stubs/src/main/java named after the vendors' drivers). A stand-in accepts the
 * vendor's connection strings and hands the connection on to the PostgreSQL driver, for the same
 * host and port, against a PostgreSQL database on this machine where stubs/sql/&lt;vendor&gt;.sql made
 * the vendor's catalog tables and views. The connection reports the vendor's product and version,
 * puts the vendor's catalog schemas first on the search path and rewrites the few statements
 * PostgreSQL would not take.
 */
public abstract class StandInDriver implements Driver
{
	/** The PostgreSQL connection string for a vendor one, or null when it is not the vendor's. */
	protected abstract String toPostgreSql(String url);

	/** The product name the connection reports, e.g. "Netezza NPS". */
	protected abstract String getProductName();

	/** The product version the connection reports, e.g. "Release 7.0.3"; its first two numbers are the major and minor version. */
	protected abstract String getProductVersion();

	/** The schemas of the vendor's catalog, first on the search path, e.g. "dbo"; null for none. */
	protected String getCatalogSchemas()
	{
		return null;
	}

	/** A vendor statement as PostgreSQL takes it. */
	protected String rewrite(String sql)
	{
		return sql;
	}

	/**
	 * The result of a vendor statement the stand-in answers itself from the PostgreSQL connection,
	 * or null to run the statement there. A statement without result answers an empty one.
	 */
	protected ResultSet answer(Connection postgreSql, String sql) throws SQLException
	{
		return null;
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		String postgreSqlUrl = toPostgreSql(url);
		if (postgreSqlUrl == null)
			return null;
		try
		{
			Class.forName("org.postgresql.Driver");
		}
		catch (ClassNotFoundException e)
		{
			throw new SQLException("The PostgreSQL driver the stand-in hands on to is not on the class path", e);
		}
		Connection connection = DriverManager.getConnection(postgreSqlUrl, info);
		if (getCatalogSchemas() != null)
		{
			try (Statement statement = connection.createStatement())
			{
				statement.execute("SET search_path TO " + getCatalogSchemas() + ", public");
			}
		}
		return wrap(connection);
	}

	private int version(int index)
	{
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d+)\\.(\\d+)").matcher(getProductVersion());
		return matcher.find() ? Integer.parseInt(matcher.group(index)) : 0;
	}

	/** The connection handed out: statements rewritten, the vendor's product in the metadata. */
	protected Connection wrap(final Connection connection)
	{
		final Connection[] self = new Connection[1];
		self[0] = (Connection) proxy(Connection.class, new InvocationHandler()
		{
			public Object invoke(Object p, Method method, Object[] args) throws Throwable
			{
				String name = method.getName();
				if (name.equals("getMetaData"))
					return metaData(connection.getMetaData(), self[0]);
				if (name.startsWith("prepare") && args != null && args[0] instanceof String)
					args[0] = rewrite((String) args[0]);
				Object result = call(connection, method, args);
				if (result instanceof Statement && name.equals("createStatement"))
					return statement((Statement) result, self[0], connection);
				return result;
			}
		});
		return self[0];
	}

	private Statement statement(final Statement statement, final Connection connection, final Connection postgreSql)
	{
		final ResultSet[] answered = new ResultSet[1];
		return (Statement) proxy(Statement.class, new InvocationHandler()
		{
			public Object invoke(Object p, Method method, Object[] args) throws Throwable
			{
				String name = method.getName();
				if (name.equals("getConnection"))
					return connection;
				if (name.equals("getResultSet") && answered[0] != null)
					return answered[0];
				if (name.matches("execute\\w*|addBatch") && args != null && args.length > 0 && args[0] instanceof String)
				{
					ResultSet answer = answer(postgreSql, (String) args[0]);
					if (answer != null)
					{
						answered[0] = answer;
						return name.equals("executeQuery") ? answer : name.equals("execute") ? Boolean.valueOf(answer.getMetaData().getColumnCount() > 0) : Integer.valueOf(0);
					}
					args[0] = rewrite((String) args[0]);
				}
				return call(statement, method, args);
			}
		});
	}

	private DatabaseMetaData metaData(final DatabaseMetaData metaData, final Connection connection)
	{
		return (DatabaseMetaData) proxy(DatabaseMetaData.class, new InvocationHandler()
		{
			public Object invoke(Object p, Method method, Object[] args) throws Throwable
			{
				switch (method.getName())
				{
				case "getConnection":
					return connection;
				case "getDatabaseProductName":
					return getProductName();
				case "getDatabaseProductVersion":
					return getProductVersion();
				case "getDatabaseMajorVersion":
					return version(1);
				case "getDatabaseMinorVersion":
					return version(2);
				default:
					return call(metaData, method, args);
				}
			}
		});
	}

	protected static Object proxy(Class<?> type, InvocationHandler handler)
	{
		return Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	protected static Object call(Object target, Method method, Object[] args) throws Throwable
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	public boolean acceptsURL(String url)
	{
		return url != null && toPostgreSql(url) != null;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}

	/** Registers a stand-in with the DriverManager, as a driver class does when it is loaded. */
	protected static void register(Driver driver)
	{
		try
		{
			DriverManager.registerDriver(driver);
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
