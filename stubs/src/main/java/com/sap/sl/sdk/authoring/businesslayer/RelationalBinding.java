/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the SELECT and WHERE clauses
 * of a business object or filter.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class RelationalBinding extends Binding
{
	private String select = "";
	private String where = "";

	public String getSelect()
	{
		return select;
	}

	public void setSelect(String select)
	{
		this.select = select;
	}

	public String getWhere()
	{
		return where;
	}

	public void setWhere(String where)
	{
		this.where = where;
	}
}
