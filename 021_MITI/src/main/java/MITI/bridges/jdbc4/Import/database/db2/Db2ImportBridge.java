/*
 * Turns DB2 bridge parameters into connection and filter settings for the shared JDBC import code.
 * The constructor switches DbObject into truncate mode. createOptions reads the host, port,
 * database, user, password, schema, table, index and stored-procedure options, builds a DB2 JDBC
 * URL, and wraps the schema and table strings in SQL filter printers. getDatabaseImporter creates
 * one Db2DatabaseImporter on first use and returns it on every later call.
 */
package MITI.bridges.jdbc4.Import.database.db2;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcDb2.MBI_JDBC4_DB2;
import MITI.messages.MIRModelBridge.BLIB;

/**
 * The DB2 import bridge class.
 */
public class Db2ImportBridge extends ImportBridge
{
	private Db2DatabaseImporter dbImporter = null;

	public Db2ImportBridge ()
	{
		// This is a static field, so the flag applies to every DbObject in the process, not only
		// to this bridge instance.
		DbObject.isTruncateMode = true;
	}

	@Override
	protected ImportOptions createOptions (BridgeOptions options)
					throws MIRException
	{
		String host = options.getValue(MBI_JDBC4_DB2.BP_HOST, false);
		String port = options.getValue(MBI_JDBC4_DB2.BP_PORT, false);
		String databaseName = options.getValue(MBI_JDBC4_DB2.BP_DATABASE_NAME, false);
		String user = options.getValue(MBI_JDBC4_DB2.BP_USER, false);
		String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schema = options.getValue(MBI_JDBC4_DB2.BP_DB2_SCHEMA, false);
		String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);
		boolean importIndexes = options.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES);
		ImportOptions.SPImportType type = ImportOptions.SPImportType.fromInteger(options.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE));

		String url = null;
		if (host.startsWith("jdbc:"))
		{
			url = host;
		}
		else if (port == null || port.isEmpty())
		{
			url = "jdbc:db2://" + host + "/" + databaseName;
		}
		else
		{
			url = "jdbc:db2://" + host + ":" + port + "/" + databaseName;
		}
		BLIB.DBG_DEBUG.log(url);

		ImportOptions importOptions = new ImportOptions("com.ibm.db2.jcc.DB2Driver", url);
		importOptions.setUser(user);
		importOptions.setPassword(password);
		// The database name is still set as the catalog even when the URL came straight from the
		// host value.
		importOptions.setCatalogs(databaseName);
		importOptions.setSchemas(schema);
		importOptions.setImportIndexes(importIndexes);
		importOptions.setSPImportType(type);
		// The same schema string is stored raw by setSchemas and also parsed here into a schema
		// filter.
		importOptions.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(schema),
						SqlFilterPrinter.TargetType.Schema));
		importOptions.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(tables),
						SqlFilterPrinter.TargetType.Table));

		setMiscellaneous(options, importOptions);
		return importOptions;
	}

	@Override
	protected boolean isSchemaParameter (String parameterId)
	{
		// Tells the base class which parameter id holds the schema list.
		return parameterId.equals(MBI_JDBC4_DB2.BP_DB2_SCHEMA.getParameterId());
	}

	@Override
	public DatabaseImporter getDatabaseImporter (String jdbcUrl)
					throws MIRException
	{
		// The inherited options field is used here, and jdbcUrl is ignored, so the first importer
		// built is returned for every URL.
		if (dbImporter == null)
		{
			dbImporter = new Db2DatabaseImporter(options);
		}
		return dbImporter;
	}

	@Override
	public String getSystemType ()
	{
		return "DB2/UDB";
	}
}
