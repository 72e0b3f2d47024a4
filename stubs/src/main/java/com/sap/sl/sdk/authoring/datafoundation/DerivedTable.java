/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a table defined by an SQL
 * query.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class DerivedTable extends Table
{
	private String expression = "";

	public String getExpression()
	{
		return expression;
	}

	public void setExpression(String expression)
	{
		this.expression = expression;
	}
}
