/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the primary key of a table.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import java.util.ArrayList;
import java.util.List;

public class PrimaryKey
{
	private final List<Column> columns = new ArrayList<Column>();

	@SuppressWarnings("rawtypes")
	public List getColumns()
	{
		return columns;
	}
}
