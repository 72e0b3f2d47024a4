/*
 * Turns the bridge's user options into JDBC import options for a PostgreSQL server and hands out
 * one shared PostgreSQL database importer built from them. createOptions either takes the host
 * option as a complete JDBC URL or assembles one from host, port and database. It then attaches
 * credentials, schema and table filters, and the index and stored procedure settings.
 * getDatabaseImporter creates the importer lazily from the inherited options, and getSystemType
 * reads from that importer, so getDatabaseImporter has to run first.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcPostgreSql.MBI_JDBC4_POSTGRESQL;

/**
 * Bridge for importing from a PostgreSQL database using JDBC.
 */
public class PostgreSqlImportBridge extends ImportBridge 
{
    /**
     * Null until the first getDatabaseImporter call; after that the same instance is reused.
     */
    protected PostgreSqlDatabaseImporter dbImporter = null;

    @Override
    protected ImportOptions createOptions(final BridgeOptions brOptions) throws MIRException
    {
        // Holds the value of the host option, which may be either a host name or a full JDBC URL.
        String driverLocation = brOptions.getValue(MBI_JDBC4_POSTGRESQL.BP_HOST       ,  true);
        String port           = brOptions.getValue(MBI_JDBC4_POSTGRESQL.BP_PORT       ,  true);
        String database       = brOptions.getValue(MBI_JDBC4_POSTGRESQL.BP_DATABASE   ,  false);
        String user           = brOptions.getValue(MBI_JDBC4_POSTGRESQL.BP_USER       ,  false);
        String password       = brOptions.getValue(MBI_JDBC4.BP_PASSWORD              ,  false);
        String schemas        = brOptions.getValue(MBI_JDBC4_POSTGRESQL.BP_SCHEMA     ,  false);
        String tables         = brOptions.getValue(MBI_JDBC4.BP_TABLES                ,  false);
        boolean importIndexes = brOptions.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES);
        ImportOptions.SPImportType storeProc = ImportOptions.SPImportType.fromInteger(brOptions.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE));
        String connectionString = null;
        // The host option may hold a full JDBC connection string
        if(driverLocation.startsWith("jdbc:")){
            // In this case port and database are not used, and the URL is taken unchanged.
            connectionString = driverLocation;
        }
        else { 
            connectionString = "jdbc:postgresql://" + driverLocation + ":" + port + "/" + database;
        }
       
        // The driver class name is fixed here; only the URL varies with the options.
        JdbcImportOptions options = new JdbcImportOptions("org.postgresql.Driver", connectionString);       
        // Set Schema 
        options.setSchemas(schemas);
        
        // User and password
        options.setUser(user);
        options.setPassword(password);
        
        // Note: import pattern filters for schemas is different from import schemas
        options.setSchemasFilter(new JdbcSqlFilterPrinter( new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema ));
        
        // Create filter for tables
        options.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
        
        // Import indexes option
        options.setImportIndexes(importIndexes);
        options.setSPImportType(storeProc);

        // All other options
        setMiscellaneous(brOptions, options);
        
        return options;
    }
    
    @Override
    protected boolean isSchemaParameter(final String paramNameId)
    {
        // A parameter counts as a schema parameter only when its id equals the generic schema
        // parameter id from MBI_JDBC4.
        return paramNameId.equals(MBI_JDBC4.BP_SCHEMA_GENERIC.getParameterId());
    }
    
    @Override
    public DatabaseImporter getDatabaseImporter(final String uri) throws MIRException
    {
        if (dbImporter == null)
        {
            // Later calls return this same instance whatever uri they pass.
            dbImporter = new PostgreSqlDatabaseImporter(options);
        }
        
        return dbImporter;
    }

    @Override
    public String getSystemType()
    {
        // Delegates to the importer, which exists only once getDatabaseImporter has been called.
        return dbImporter.getSystemType(); 
    }
}
