/*
 * Stand-in for the Amazon Redshift JDBC 4.1 driver (com.amazon.redshift.jdbc41.Driver), which no
 * served jar holds. It takes "jdbc:redshift://host:port/database" and hands the connection on to
 * the PostgreSQL driver for the same host, port and database (Redshift reads the PostgreSQL
 * catalog).
 */
package com.amazon.redshift.jdbc41;

import standin.jdbc.StandInDriver;

public class Driver extends StandInDriver
{
	static
	{
		register(new Driver());
	}

	protected String toPostgreSql(String url)
	{
		return url.startsWith("jdbc:redshift://") ? "jdbc:postgresql://" + url.substring("jdbc:redshift://".length()) : null;
	}

	protected String getProductName()
	{
		return "Redshift";
	}

	protected String getProductVersion()
	{
		return "8.0.2";
	}
}
