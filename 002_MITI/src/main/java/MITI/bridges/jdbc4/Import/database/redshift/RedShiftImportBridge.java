/*
 * Turns the Redshift bridge parameters into JDBC import options and supplies the Redshift
 * importer. createOptions builds the connection URL from host, port and database, and sets the
 * filters and load flags. getDatabaseImporter then creates one RedShiftDatabaseImporter from the
 * inherited options field and reuses it on later calls.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcRedShift.MBI_JDBC4_REDSHIFT;

/**
 * RedShift (JDBC) import bridge. It uses the RedShift JDBC driver
 * to extract metadata from RedShift.
 */
public class RedShiftImportBridge extends PostgreSqlImportBridge {

	@Override
	protected ImportOptions createOptions(BridgeOptions options) throws MIRException {
		// Extract options
		String host = options.getValue(MBI_JDBC4_REDSHIFT.BP_HOST, true);
		String port = options.getValue(MBI_JDBC4_REDSHIFT.BP_PORT, true);
		String database = options.getValue(MBI_JDBC4_REDSHIFT.BP_DATABASE, false);
		String user = options.getValue(MBI_JDBC4_REDSHIFT.BP_USER, false);
		String password = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = options.getValue(MBI_JDBC4_REDSHIFT.BP_SCHEMA, false);
		String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);

		// Create JDBC connection url
		String jdbcDatabaseUrl = "jdbc:redshift://" + host + ":" + port + "/" + database;

		// Create import settings
		JdbcImportOptions importOptions = new JdbcImportOptions("com.amazon.redshift.jdbc41.Driver", jdbcDatabaseUrl);
		// The same schemas string is stored as given and is also parsed into the schema filter
		// below; the tables string is used only for the table filter.
		importOptions.setSchemas(schemas);
		importOptions.setUser(user);
		importOptions.setPassword(password);
		// Sequences and triggers are switched off for this source.
		importOptions.setIsLoadSequences(false);
		importOptions.setIsLoadTriggers(false);
		importOptions.setSchemasFilter(
				new SqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
		importOptions.setTableFilter(
				new SqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
		importOptions.setSPImportType(ImportOptions.SPImportType.SIGNATURE);

		setMiscellaneous(options, importOptions);
		return importOptions;
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String bridgeName) throws MIRException {
		// Built once and cached in the inherited field; the bridgeName argument is not used.
		if (dbImporter == null)
			dbImporter = new RedShiftDatabaseImporter(options);
		return dbImporter;
	}
}
