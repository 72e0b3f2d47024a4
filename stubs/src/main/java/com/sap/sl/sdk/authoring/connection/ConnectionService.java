/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): tests a connection. A
 * connection described by its file reaches its database when it names the DBMS and describes its
 * tables.
 */
package com.sap.sl.sdk.authoring.connection;

import com.sap.sl.sdk.framework.IStatus;

public class ConnectionService
{
	public IStatus testConnection(Connection connection, boolean detailed)
	{
		boolean ok = false;
		if (connection instanceof DatabaseConnection)
			for (Object parameter : ((DatabaseConnection) connection).getParameters())
				ok |= ((ConnectionParameter) parameter).getName().equals("DBMS") && !((DatabaseConnection) connection).getCatalog().isEmpty();
		return standin.sl.SlFiles.status(ok, ok ? "The connection " + connection.getName() + " is valid"
				: "The connection " + connection.getName() + " does not reach a database");
	}
}
