/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the name of a table in SQL
 * expressions, its qualifier, owner and name each in double quotes ("public"."customer").
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class DataFoundationService
{
	public String getTableFullName(Table table)
	{
		StringBuilder name = new StringBuilder();
		if (table instanceof DatabaseTable)
		{
			for (String part : new String[] { ((DatabaseTable) table).getQualifier(), ((DatabaseTable) table).getOwner() })
				if (part != null && !part.isEmpty())
					name.append('"').append(part).append("\".");
		}
		return name.append('"').append(table.getName()).append('"').toString();
	}
}
