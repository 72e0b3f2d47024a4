/*
 * Stand-in for the Pivotal Greenplum JDBC driver (com.pivotal.jdbc.GreenplumDriver), which no
 * served jar holds. It takes "jdbc:pivotal:greenplum://host:port;DatabaseName=database" and hands
 * the connection on to the PostgreSQL driver for the same host, port and database (Greenplum reads
 * the PostgreSQL catalog).
 */
package com.pivotal.jdbc;

import standin.jdbc.StandInDriver;

public class GreenplumDriver extends StandInDriver
{
	static
	{
		register(new GreenplumDriver());
	}

	protected String toPostgreSql(String url)
	{
		String prefix = "jdbc:pivotal:greenplum://";
		if (!url.startsWith(prefix))
			return null;
		String address = url.substring(prefix.length());
		String database = "";
		for (String property : address.split(";"))
			if (property.toLowerCase().startsWith("databasename="))
				database = property.substring("databasename=".length());
		return "jdbc:postgresql://" + address.split(";")[0] + "/" + database;
	}

	protected String getProductName()
	{
		return "Greenplum";
	}

	protected String getProductVersion()
	{
		return "4.3.8";
	}
}
