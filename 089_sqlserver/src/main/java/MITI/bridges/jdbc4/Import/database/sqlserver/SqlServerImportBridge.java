/*
 * Builds SQL Server import options from host, port and database parameters, fixes the Microsoft
 * driver class and composes the connection URL itself. It also supplies one
 * SqlServerOldDatabaseImporter built from those options. isSchemaParameter tells the inherited
 * code that BP_SCHEMA is this bridge's schema parameter.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBC4_SQLSERVER;

/**
 * Bridge for importing from a Microsoft SQL Server database using JDBC. It reads the system
 * tables of the database.
 */
public class SqlServerImportBridge extends ImportBridge
{
	private SqlServerOldDatabaseImporter dbImporter = null;

	@Override
	protected ImportOptions createOptions(BridgeOptions brOptions) throws MIRException
	{
		String host     = brOptions.getValue(MBI_JDBC4_SQLSERVER.BP_HOST, true);
		String port     = brOptions.getValue(MBI_JDBC4_SQLSERVER.BP_PORT, true);
		String database = brOptions.getValue(MBI_JDBC4_SQLSERVER.BP_DATABASE, false);
		String schemas  = brOptions.getValue(MBI_JDBC4_SQLSERVER.BP_SCHEMA, false);
		String tables   = brOptions.getValue(MBI_JDBC4.BP_TABLES, false);

		String url = "jdbc:sqlserver://" + host + ":" + port + (database.isEmpty() ? "" : ";databaseName=" + database);
		ImportOptions options = new ImportOptions("com.microsoft.sqlserver.jdbc.SQLServerDriver", url);
		options.setUser(brOptions.getValue(MBI_JDBC4_SQLSERVER.BP_USER, false));
		options.setPassword(brOptions.getValue(MBI_JDBC4.BP_PASSWORD, false));
		// The same database text also serves as the catalog list.
		options.setCatalogs(database);
		options.setSchemas(schemas);
		options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
		options.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
		options.setImportIndexes(brOptions.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES));
		// Reads the no-lineage variant of the stored procedure parameter, the one
		// SqlServerImportBridgeInterface lists.
		options.setSPImportType(ImportOptions.SPImportType.fromInteger(brOptions.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE)));

		setMiscellaneous(brOptions, options);
		return options;
	}

	@Override
	protected boolean isSchemaParameter(String paramNameId)
	{
		// Matches by parameter id, so only the id of this bridge's BP_SCHEMA literal returns true.
		return paramNameId.equals(MBI_JDBC4_SQLSERVER.BP_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String uri) throws MIRException
	{
		// Built from the inherited options on the first call and returned on every later call; uri
		// is not used.
		if (dbImporter == null)
		{
			dbImporter = new SqlServerOldDatabaseImporter(options);
		}
		return dbImporter;
	}
}
