/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a table of the database,
 * by its qualifier (catalog), owner (schema) and name.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class DatabaseTable extends Table
{
	private String owner = "";
	private String qualifier = "";
	private PrimaryKey primaryKey;

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getQualifier()
	{
		return qualifier;
	}

	public void setQualifier(String qualifier)
	{
		this.qualifier = qualifier;
	}

	public PrimaryKey getPrimaryKey()
	{
		return primaryKey;
	}

	public void setPrimaryKey(PrimaryKey primaryKey)
	{
		this.primaryKey = primaryKey;
	}
}
