/*
 * Stand-in for the IBM Netezza JDBC driver (org.netezza.Driver), which no served jar holds. It
 * takes "jdbc:netezza://host:port/database" and hands the connection on to the PostgreSQL driver
 * for the same host, port and database, where stubs/sql/netezza.sql made the Netezza catalog views
 * (_V_SCHEMA, _V_TABLE, COLUMNS, ...) in the schema "netezza". It reports Netezza 7.0.3. The
 * column DEFERRABLE, a reserved word of PostgreSQL, is quoted.
 */
package org.netezza;

import standin.jdbc.StandInDriver;

public class Driver extends StandInDriver
{
	static
	{
		register(new Driver());
	}

	protected String toPostgreSql(String url)
	{
		return url.startsWith("jdbc:netezza://") ? "jdbc:postgresql://" + url.substring("jdbc:netezza://".length()) : null;
	}

	protected String getProductName()
	{
		return "Netezza NPS";
	}

	protected String getProductVersion()
	{
		return "Release 7.0.3 (P-1) [Build 30346]";
	}

	protected String getCatalogSchemas()
	{
		return "netezza";
	}

	protected String rewrite(String sql)
	{
		return sql.replaceAll("\\bDEFERRABLE\\b", "\"deferrable\"");
	}
}
