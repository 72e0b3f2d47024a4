/*
 * Turns the Netezza bridge parameters into JDBC import options and picks the database importer for
 * the connected server. createOptions builds the connection URL, the driver name and upper-cased
 * schema and table filters. getDatabaseImporter then creates the importer once, probing the server
 * to choose between the two Netezza importer classes.
 */
package MITI.bridges.jdbc4.Import.database.netezza;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcNetezza.MBI_JDBC4_NETEZZA;

public class NetezzaImportBridge extends PostgreSqlImportBridge
{
	protected ImportOptions createOptions(BridgeOptions options) throws MIRException
	{
		// Get the bridge parameters
		String host = options.getValue(MBI_JDBC4_NETEZZA.BP_HOST, true);
		String port = options.getValue(MBI_JDBC4_NETEZZA.BP_PORT, true);
		String name = options.getValue(MBI_JDBC4_NETEZZA.BP_DATABASE, false);
		String user = options.getValue(MBI_JDBC4_NETEZZA.BP_USER, false);
		String pswd = options.getValue(MBI_JDBC4.BP_PASSWORD, false);
		String schemas = options.getValue(MBI_JDBC4_NETEZZA.BP_SCHEMA, false);
		String tables = options.getValue(MBI_JDBC4.BP_TABLES, false);

		// Calculate the connection URL
		String url = "jdbc:netezza://" + host + ":" + port + "/"  + name;
		String isch = schemas.toUpperCase();
		String itab = tables.toUpperCase();
		JdbcImportOptions jdbcoptions = new JdbcImportOptions("org.netezza.Driver", url);

		jdbcoptions.setSchemas(isch);
		jdbcoptions.setUser(user);
		jdbcoptions.setPassword(pswd);
		jdbcoptions.setCatalogs(name);
		jdbcoptions.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(isch), SqlFilterPrinter.TargetType.Schema));
		jdbcoptions.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(itab), SqlFilterPrinter.TargetType.Table));
		setMiscellaneous(options, jdbcoptions);

		return jdbcoptions;
	}

	@Override
	public DatabaseImporter getDatabaseImporter(String url) throws MIRException
	{
		// The importer is built once and cached in dbImporter. Later calls return it without
		// looking at the url argument or probing the server again.
		if (dbImporter == null)
		{
			dbImporter = new NetezzaDatabaseImporter(options);
			// Older servers without schema support need the legacy importer
			if (!((NetezzaDatabaseImporter)dbImporter).areSchemasSupported())
				dbImporter = new NetezzaDatabaseImporter702(options);
		}
		return dbImporter;
	}

}
