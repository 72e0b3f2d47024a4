package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

/** A database connection of the transformation. */
public class DatabaseConnectionWrapper extends AbstractFieldWrapper
{
	DatabaseConnectionWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	public String getConnectionName()
	{
		return getName();
	}

	/** The database type as a MIR data store type (the databaseType property, e.g. ORACLE); SQLBASE when it has none. */
	public String getDatabaseTypeMIR()
	{
		String type = node.getProperty("databaseType").toUpperCase();
		return type.isEmpty() ? "SQLBASE" : type.equals("MSSQL") ? "MICROSOFT SQL SERVER" : type;
	}
}
