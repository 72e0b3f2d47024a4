/*
 * Stand-in for the IBM DB2 JDBC driver (com.ibm.db2.jcc.DB2Driver) when no DB2 server can run:
 * it takes "jdbc:db2://host:port/database" and hands the connection on to the PostgreSQL driver
 * for the same host, port and database, where stubs/sql/db2.sql made the DB2 catalog views
 * (SYSCAT.TABLES, SYSCAT.COLUMNS, ...), SYSIBM.SYSDUMMY1 and the SYSPROC.ENV_GET_*_INFO functions.
 * "(current server)", "TABLE(f())" and "NOT IN ((subquery))" are rewritten for PostgreSQL, and the
 * unions of the server properties keep their order (UNION ALL). The served driver
 * (com.ibm.db2:jcc) is copied to home/java/Jdbc/db2; a driver location without it gets this one.
 */
package com.ibm.db2.jcc;

import standin.jdbc.StandInDriver;

public class DB2Driver extends StandInDriver
{
	static
	{
		register(new DB2Driver());
	}

	protected String toPostgreSql(String url)
	{
		return url.startsWith("jdbc:db2://") ? "jdbc:postgresql://" + url.substring("jdbc:db2://".length()) : null;
	}

	protected String getProductName()
	{
		return "DB2/LINUXX8664";
	}

	protected String getProductVersion()
	{
		return "SQL10.5.0";
	}

	protected String rewrite(String sql)
	{
		if (sql.contains("(current server)"))
			sql = sql.replace("(current server)", "current_database()").replace(" UNION ", " UNION ALL ");
		return sql.replaceAll("TABLE\\((\\w+\\.\\w+\\(\\))\\)", "$1").replace("NOT IN ((", "NOT IN (").replace(")) UNION ALL", ") UNION ALL");
	}
}
