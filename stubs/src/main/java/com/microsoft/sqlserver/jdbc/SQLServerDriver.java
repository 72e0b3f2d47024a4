/*
 * Stand-in for the Microsoft SQL Server JDBC driver (com.microsoft.sqlserver.jdbc.SQLServerDriver)
 * when no SQL Server can run: it takes "jdbc:sqlserver://host:port;databaseName=database" and
 * hands the connection on to the PostgreSQL driver for the same host, port and database, where
 * stubs/sql/sqlserver.sql made the SQL Server system tables (dbo.sysobjects, dbo.syscolumns, ...)
 * and the property functions. Statements are rewritten for PostgreSQL: @@SERVERNAME,
 * NVARCHAR, 0x.. literals, master.dbo., [names], database.schema.object names, SELECT TOP n and
 * alias = expression (the queries of the SSIS catalog import). The served driver (mssql-jdbc) is
 * copied to home/java/Jdbc/sqlserver; a driver location without it gets this one.
 */
package com.microsoft.sqlserver.jdbc;

import standin.jdbc.StandInDriver;

public class SQLServerDriver extends StandInDriver
{
	static
	{
		register(new SQLServerDriver());
	}

	protected String toPostgreSql(String url)
	{
		String prefix = "jdbc:sqlserver://";
		if (!url.startsWith(prefix))
			return null;
		String[] parts = url.substring(prefix.length()).split(";");
		String database = "";
		for (String property : parts)
			if (property.toLowerCase().startsWith("databasename="))
				database = property.substring("databasename=".length());
		return "jdbc:postgresql://" + parts[0] + "/" + database;
	}

	protected String getProductName()
	{
		return "Microsoft SQL Server";
	}

	protected String getProductVersion()
	{
		return "8.00.2039";
	}

	protected String getCatalogSchemas()
	{
		return "dbo";
	}

	protected String rewrite(String sql)
	{
		String s = sql.replace("@@SERVERNAME", "dbo.servername()").replace("master.dbo.", "dbo.").replaceAll("(?i)NVARCHAR", "VARCHAR")
				.replaceAll("0x([0-9A-Fa-f]+)", "'\\\\x$1'::bytea");
		// [names] are quoted names, a database.schema.object name is the schema's object
		s = s.replaceAll("\\[([^\\]]*)\\]", "\"$1\"").replaceAll("\"\\w+\"\\.(\"\\w+\"\\.\"\\w+\")", "$1");
		// SELECT TOP n ... is SELECT ... LIMIT n
		java.util.regex.Matcher top = java.util.regex.Pattern.compile("(?is)^\\s*SELECT\\s+TOP\\s+(\\d+)\\s+(.*)$").matcher(s);
		if (top.matches())
			s = "SELECT " + top.group(2) + " LIMIT " + top.group(1);
		// alias = expression in a select list is expression AS alias
		int from = s.toUpperCase().indexOf(" FROM ");
		if (s.trim().toUpperCase().startsWith("SELECT") && from > 0)
			s = s.substring(0, from).replaceAll("(?i)(SELECT\\s+|,\\s*)(\\w+)\\s*=\\s*([^,]+?)\\s*(?=,|$)", "$1$3 AS $2") + s.substring(from);
		return s;
	}
}
