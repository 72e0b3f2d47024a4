/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a table of a data
 * foundation.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import java.util.ArrayList;
import java.util.List;

public abstract class Table extends standin.sl.Named
{
	private final List<Column> columns = new ArrayList<Column>();

	@SuppressWarnings("rawtypes")
	public List getColumns()
	{
		return columns;
	}
}
