/*
 * Turns Greenplum bridge parameters into JDBC import options and hands out one
 * GreenplumDatabaseImporter for the run. createOptions reads connection, filter and import
 * settings, builds a Greenplum JDBC URL and fills a JdbcImportOptions. getDatabaseImporter builds
 * the importer from the inherited options field on its first call, so the importer sees whatever
 * that field holds at that moment.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBC4_GREENPLUM;

/**
 * The bridge implementation for Greenplum import.
 */
public class GreenplumImportBridge extends PostgreSqlImportBridge {

    //-----------------------------------------------------------------
    // OVERRIDDEN METHODS
    //-----------------------------------------------------------------

    /**
     * Creates and fills the bridge options from the bridge parameters.
     *
     * @param pbParams	the string dictionary containing the bridge parameters as key-value pairs
     * @return			the bridge options for the bridge run
     * @throws MIRException
     */
    @Override
    protected ImportOptions createOptions(BridgeOptions pbParams) throws MIRException {

        // Only host and port are fetched with the second argument set to true; every other string
        // value here passes false.
        String host			= pbParams.getValue(MBI_JDBC4_GREENPLUM.BP_HOST, true);
        String port			= pbParams.getValue(MBI_JDBC4_GREENPLUM.BP_PORT, true);
        String database   	= pbParams.getValue(MBI_JDBC4_GREENPLUM.BP_DATABASE, false);
        String user			= pbParams.getValue(MBI_JDBC4_GREENPLUM.BP_USER, false);
        String pwd			= pbParams.getValue(MBI_JDBC4.BP_PASSWORD, false);
        String schema 		= pbParams.getValue(MBI_JDBC4_GREENPLUM.BP_SCHEMA, false);
        String tables    	= pbParams.getValue(MBI_JDBC4.BP_TABLES, false);
        boolean importIndexes	= pbParams.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES);

        // The enum index of the stored procedure details parameter is mapped to an SPImportType
        // value.
        int importType				= pbParams.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS);
        ImportOptions.SPImportType spImportType	= ImportOptions.SPImportType.fromInteger(importType);

        // Composes the database URL
        String urlStr = "jdbc:pivotal:greenplum://" + host + ":" + port + ";DatabaseName="+database;

        // Generate the options
        JdbcImportOptions options = new JdbcImportOptions("com.pivotal.jdbc.GreenplumDriver", urlStr);
        options.setSchemas(schema);
        options.setUser(user);
        options.setPassword(pwd);
        // The schema string feeds both setSchemas and a parsed schema filter, while tables only
        // feeds the table filter.
        options.setSchemasFilter(new SqlFilterPrinter(new SqlFilterParser(schema), SqlFilterPrinter.TargetType.Schema));
        options.setTableFilter(new SqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
        options.setSPImportType(spImportType);
        options.setImportIndexes(importIndexes);

        // Sequence loading is switched on whatever the parameters say.
        options.setIsLoadSequences(true);

        // Runs after all fixed settings are made.
        setMiscellaneous(pbParams, options);

        return options;
    }

    /**
     * Returns the database importer implementation class to use for the import.
     *
     */
    @Override
    public DatabaseImporter getDatabaseImporter(String dbName) throws MIRException {

        // The importer is created only once and returned on every later call, whatever dbName is
        // passed; dbName is not used.
        if(this.dbImporter==null) {
            this.dbImporter = new GreenplumDatabaseImporter(this.options);
        }

        return this.dbImporter;
    }
}
