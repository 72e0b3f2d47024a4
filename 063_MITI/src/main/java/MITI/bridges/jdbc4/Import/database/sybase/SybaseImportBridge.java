/*
 * Turns bridge parameters into JDBC import options for a Sybase server and hands out the Sybase
 * database importer. createOptions reads host, port, credentials, database, schema and table
 * filters, and the index and stored procedure settings. It builds a jdbc:sybase:Tds:host:port URL
 * for the driver class com.sybase.jdbc3.jdbc.SybDriver and passes the database as the catalog.
 * getDatabaseImporter builds SybaseDatabaseImporter from the inherited options field and caches
 * it.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSybase.MBI_JDBC4_SYBASE;

/**
 * The importer for "SAP Sybase Relational" [a.k.a., "Sybase RDBMS"] object definitional metadata.
 */
public class SybaseImportBridge extends JdbcImportBridge {

	protected ImportOptions createOptions(BridgeOptions options) throws MIRException {
		String strSybaseServer = options.getValue(MBI_JDBC4_SYBASE.BP_HOST_SYBASE, true);
		String strSybasePort = options.getValue(MBI_JDBC4_SYBASE.BP_PORT_SYBASE, true);
		String strUser = options.getValue(MBI_JDBC4_SYBASE.BP_USER, false);
		String strPassword = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String strSybaseDatabase = options.getValue(MBI_JDBC4_SYBASE.BP_SYBASE_DATABASE, false);
		String strSybaseSchema = options.getValue(MBI_JDBC4_SYBASE.BP_SYBASE_SCHEMA, false);
		String strTables = options.getValue(MBI_JDBC4.BP_TABLES, false);
		boolean blImportIndexes = options.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES);
		ImportOptions.SPImportType spOption = ImportOptions.SPImportType.fromInteger(options.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE));

		// The URL carries only host and port; the database reaches the import through setCatalogs
		// instead.
		String strUrl = "jdbc:sybase:Tds:" + strSybaseServer + ":" + strSybasePort;
		
		JdbcImportOptions importOptions = new JdbcImportOptions("com.sybase.jdbc3.jdbc.SybDriver", strUrl);

		importOptions.setCatalogs(strSybaseDatabase);
		importOptions.setSchemas(strSybaseSchema);
		importOptions.setUser(strUser);
		importOptions.setPassword(strPassword);

		// The schema string is used twice: as the schema list and, parsed by SqlFilterParser, as a
		// schema filter. The table string becomes only a filter.
		importOptions.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(strSybaseSchema), SqlFilterPrinter.TargetType.Schema));
		importOptions.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(strTables), SqlFilterPrinter.TargetType.Table));

		importOptions.setImportIndexes(blImportIndexes);		
		importOptions.setSPImportType(spOption);

		// Runs after all Sybase-specific settings, passing both the raw options and the built
		// import options.
		setMiscellaneous(options, importOptions);

		return importOptions;
	}
	
	public DatabaseImporter getDatabaseImporter(String miu) throws MIRException {
		// Creates the importer on the first call and returns the same instance on every later
		// call.
		if ( dbImporter != null ) return dbImporter;
		dbImporter = new SybaseDatabaseImporter(options);
		return dbImporter;
	}


}
