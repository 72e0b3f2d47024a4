/*
 * Stand-in for the Sybase jConnect JDBC driver (com.sybase.jdbc3.jdbc.SybDriver), which no served
 * jar holds. It takes "jdbc:sybase:Tds:host:port[/database]" and hands the connection on to the
 * PostgreSQL driver for the same host and port (the database, when not given, is the login's),
 * where stubs/sql/sybase.sql made the Sybase system tables (sysobjects, sysusers, syscomments,
 * sysindexes, sysreferences), functions (user_name, index_col, ...) and sp_helpindex in the schema
 * "dbo". Statements lose the brackets of their names, and "sp_helpindex t" becomes a query.
 */
package com.sybase.jdbc3.jdbc;

import standin.jdbc.StandInDriver;

public class SybDriver extends StandInDriver
{
	static
	{
		register(new SybDriver());
	}

	protected String toPostgreSql(String url)
	{
		String prefix = "jdbc:sybase:Tds:";
		if (!url.startsWith(prefix))
			return null;
		String address = url.substring(prefix.length());
		return "jdbc:postgresql://" + (address.contains("/") ? address : address + "/");
	}

	protected String getProductName()
	{
		return "Adaptive Server Enterprise";
	}

	protected String getProductVersion()
	{
		return "15.7";
	}

	protected String getCatalogSchemas()
	{
		return "dbo";
	}

	protected String rewrite(String sql)
	{
		String trimmed = sql.trim();
		if (trimmed.startsWith("sp_helpindex "))
			return "SELECT * FROM dbo.sp_helpindex('" + trimmed.substring("sp_helpindex ".length()).trim().replace("'", "''") + "')";
		return sql.replaceAll("\\[(\\w+)\\]", "$1");
	}
}
