/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection with its
 * parameters (DBMS, NETWORK_LAYER, DATASOURCE, DATABASE, USER, PASSWORD, ...) and the tables
 * of the database it reaches (SlFiles: its <table> elements).
 */
package com.sap.sl.sdk.authoring.connection;

import java.util.ArrayList;
import java.util.List;

public class DatabaseConnection extends Connection
{
	private final List<ConnectionParameter> parameters = new ArrayList<ConnectionParameter>();
	private final List<com.sap.sl.sdk.authoring.datafoundation.DatabaseTable> catalog = new ArrayList<com.sap.sl.sdk.authoring.datafoundation.DatabaseTable>();

	@SuppressWarnings("rawtypes")
	public List getParameters()
	{
		return parameters;
	}

	public List<com.sap.sl.sdk.authoring.datafoundation.DatabaseTable> getCatalog()
	{
		return catalog;
	}
}
