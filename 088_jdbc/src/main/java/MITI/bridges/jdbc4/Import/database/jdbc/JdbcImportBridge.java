/*
 * Turns the generic JDBC bridge's parameters into JdbcImportOptions and supplies the importer that
 * works from them. createOptions reads the driver class and URL as required values and the rest as
 * optional ones, turning the raw schema and table pattern text into filters. getDatabaseImporter
 * builds one JdbcDatabaseImporter from the inherited options field and returns that same object on
 * later calls, ignoring its uri argument.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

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

/**
 * Bridge for importing from any database through its JDBC driver and the standard JDBC metadata
 * calls. The driver class and connection string are parameters.
 */
public class JdbcImportBridge extends ImportBridge
{
    /**
     * Null until the first getDatabaseImporter call; protected, so a subclass can read or replace
     * the importer held here.
     */
    protected DatabaseImporter dbImporter = null;

    @Override
    protected ImportOptions createOptions(BridgeOptions brOptions) throws MIRException
    {
        String driver   = brOptions.getValue(MBI_JDBC4.BP_DRIVER, true);
        String url      = brOptions.getValue(MBI_JDBC4.BP_URL, true);
        String schemas  = brOptions.getValue(MBI_JDBC4.BP_SCHEMA_GENERIC, false);
        String tables   = brOptions.getValue(MBI_JDBC4.BP_TABLES, false);

        JdbcImportOptions options = new JdbcImportOptions(driver, url);
        options.setUser(brOptions.getValue(MBI_JDBC4.BP_USER, false));
        options.setPassword(brOptions.getValue(MBI_JDBC4.BP_PASSWORD, false));
        options.setCatalogs(brOptions.getValue(MBI_JDBC4.BP_CATALOG, false));
        options.setSchemas(schemas);
        // The schema text is stored raw and also parsed into a filter on schema names; the table
        // text is kept only as a filter on table names.
        options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
        options.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(tables), SqlFilterPrinter.TargetType.Table));
        // The enum parameter arrives as an index into CaseSensitivity.values(), so its choices
        // must stay in the order of the enum constants: index 0 picks the first constant, and an
        // index past the end throws ArrayIndexOutOfBoundsException.
        options.setCaseSensitive(JdbcImportOptions.CaseSensitivity.values()[brOptions.getEnumValue(MBI_JDBC4.BP_CASE_SENSITIVE)]);
        options.setImportIndexes(brOptions.getBooleanValue(MBI_JDBC4.BP_IMPORT_INDEXES));
        options.setSPImportType(ImportOptions.SPImportType.fromInteger(brOptions.getEnumValue(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS)));
        options.setExtractSynonym(brOptions.getValue(MBI_JDBC4.BP_EXTRACT_SYNONYMS, false));
        options.setExtractSql(brOptions.getValue(MBI_JDBC4.BP_EXTRACT_VIEWS_SQL, false));
        options.setExtractStoredProceduresText(brOptions.getValue(MBI_JDBC4.BP_EXTRACT_SP_TEXT, false));

        setMiscellaneous(brOptions, options);
        return options;
    }

    @Override
    public DatabaseImporter getDatabaseImporter(String uri) throws MIRException
    {
        // Made on the first call from the current options and kept.
        if (dbImporter == null)
        {
            dbImporter = new JdbcDatabaseImporter(options);
        }
        return dbImporter;
    }
}
