/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): makes the objects of a data
 * foundation. A database table takes its columns from the database of the data foundation's
 * connection (the tables its connection file describes); a join takes its tables from the
 * tables its SQL condition names, by their full names, in the order they come.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import com.sap.sl.sdk.authoring.connection.DatabaseConnection;
import com.sap.sl.sdk.authoring.local.LocalResourceService;
import com.sap.sl.sdk.framework.SlContext;
import com.sap.sl.sdk.framework.SlException;

import java.util.ArrayList;
import java.util.List;

public class DataFoundationFactory
{
	private final SlContext context;

	public DataFoundationFactory(SlContext context)
	{
		this.context = context;
	}

	public MonoSourceDataFoundation createMonoSourceDataFoundation(String name, String connectionPath)
	{
		MonoSourceDataFoundation dataFoundation = new MonoSourceDataFoundation();
		dataFoundation.setName(name);
		dataFoundation.setConnectionPath(connectionPath);
		return dataFoundation;
	}

	@SuppressWarnings("unchecked")
	public DatabaseTable createDatabaseTable(String qualifier, String owner, String name, MonoSourceDataFoundation dataFoundation)
			throws SlException
	{
		Object connection = ((LocalResourceService) context.getService(LocalResourceService.class)).load(dataFoundation.getConnectionPath());
		if (!(connection instanceof DatabaseConnection))
			throw new SlException("The connection " + dataFoundation.getConnectionPath() + " does not reach a database");
		for (DatabaseTable source : ((DatabaseConnection) connection).getCatalog())
		{
			if (!source.getName().equalsIgnoreCase(name) || !source.getOwner().equalsIgnoreCase(owner == null ? "" : owner))
				continue;
			DatabaseTable table = new DatabaseTable();
			table.setQualifier(qualifier == null ? "" : qualifier);
			table.setOwner(source.getOwner());
			table.setName(source.getName());
			for (Object sourceColumn : source.getColumns())
			{
				DatabaseColumn column = new DatabaseColumn();
				column.setName(((Column) sourceColumn).getName());
				column.setDataType(((Column) sourceColumn).getDataType());
				column.setNullable(((Column) sourceColumn).isNullable());
				table.getColumns().add(column);
			}
			dataFoundation.getTables().add(table);
			return table;
		}
		throw new SlException("The table " + (owner == null || owner.isEmpty() ? "" : owner + ".") + name + " is not in the database of "
				+ ((DatabaseConnection) connection).getName());
	}

	public PrimaryKey createPrimaryKey(DatabaseTable table)
	{
		table.setPrimaryKey(new PrimaryKey());
		return table.getPrimaryKey();
	}

	@SuppressWarnings("unchecked")
	public SQLJoin createSqlJoin(String expression, DataFoundation dataFoundation)
	{
		DataFoundationService names = (DataFoundationService) context.getService(DataFoundationService.class);
		List<Table> tables = new ArrayList<Table>();
		List<Integer> positions = new ArrayList<Integer>();
		for (Object table : dataFoundation.getTables())
		{
			int position = expression.toLowerCase().indexOf(names.getTableFullName((Table) table).toLowerCase() + ".");
			if (position < 0 || positions.contains(Integer.valueOf(position)))
				continue;
			int i = 0;
			while (i < positions.size() && positions.get(i).intValue() < position)
				i++;
			positions.add(i, Integer.valueOf(position));
			tables.add(i, (Table) table);
		}
		SQLJoin join = new SQLJoin();
		join.setExpression(expression);
		join.setLeftTable(tables.size() > 0 ? tables.get(0) : null);
		join.setRightTable(tables.size() > 1 ? tables.get(1) : null);
		dataFoundation.getJoins().add(join);
		return join;
	}
}
