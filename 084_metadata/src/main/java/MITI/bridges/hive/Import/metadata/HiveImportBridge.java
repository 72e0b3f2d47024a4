/*
 * Turns the Hive bridge parameters into HiveImportOptions and hands out one HiveDatabaseImporter
 * built over them. createOptions fixes the Hive JDBC driver class and copies the named parameters.
 * It then lets the inherited setMiscellaneous add whatever the miscellaneous string holds.
 * getHiveDatabaseImporter casts the inherited options field, so it only works once that field
 * holds a HiveImportOptions.
 */
package MITI.bridges.hive.Import.metadata;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APACHE_HIVE;

/**
 * Bridge for importing the metadata of a Hive server through its JDBC driver and HiveQL
 * statements.
 */
public class HiveImportBridge extends ImportBridge
{
    /**
     * Built on the first request and then reused, so later changes to the options don't reach it.
     */
    private HiveDatabaseImporter dbImporter = null;

    @Override
    protected HiveImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException
    {
        String url = bridgeOptions.getValue(MBI_APACHE_HIVE.BP_HIVE_URL, true);
        String schemas = bridgeOptions.getValue(MBI_APACHE_HIVE.BP_HIVE_SCHEMA, false);

        HiveImportOptions options = new HiveImportOptions("org.apache.hive.jdbc.HiveDriver", url);
        options.setUser(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_HIVE_USER, false));
        options.setPassword(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_PASSWORD, false));
        options.setSchemas(schemas);
        // The same schema string is kept as text and is also parsed into a schema-name filter,
        // following the LIKE and NOT syntax described in BP_HIVE_SCHEMA.
        options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
        options.setOneTableFilter(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_HIVE_TABLES, false));
        options.setSerDeJars(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_HIVE_SERDE_JARS, false));
        options.setKeytabFile(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_KERBEROS_KEYTAB, false));
        options.setKerberosUser(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_KERBEROS_USER, false));
        options.setKerberosProxyUser(bridgeOptions.getValue(MBI_APACHE_HIVE.BP_KERBEROS_PROXY_USER, false));

        // Runs last, so fetch size, indexes, worker threads and the export folder come from the
        // miscellaneous string; none of them is set above.
        setMiscellaneous(bridgeOptions, options);
        return options;
    }

    @Override
    protected DatabaseImporter getHiveDatabaseImporter() throws MIRException
    {
        if (dbImporter == null)
        {
            dbImporter = new HiveDatabaseImporter((HiveImportOptions) options);
        }
        return dbImporter;
    }

    @Override
    protected boolean isSchemaParameter(String paramNameId)
    {
        return paramNameId.equals(MBI_APACHE_HIVE.BP_HIVE_SCHEMA.getParameterId());
    }
}
