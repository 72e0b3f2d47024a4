/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a column computed by an SQL
 * expression.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class CalculatedColumn extends Column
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
