/*
 * Turns the bridge's parameters into import options and lazily builds the WebHCat metastore
 * importer that reads them. createOptions has to run before getDatabaseImporter, because the
 * importer is constructed from the inherited options field. The URL is given a trailing "/" so
 * that request paths such as "ddl/database" can be appended directly.
 */
package MITI.bridges.apache.hive.metastore.webhcat;

import MITI.MIRException;
import MITI.bridges.apache.hive.metastore.ImportBridge;
import MITI.bridges.apache.hive.metastore.ImportOptions;
import MITI.bridges.apache.hive.metastore.MetastoreImporter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRApacheWebHCat.MBI_HIVEMETA;
import MITI.messages.MIRModelBridge.BLIB;

/** Import bridge reading Hive metastore metadata through WebHCat */
public class WebHCatImportBridge extends ImportBridge {
    
    /**
     * Used only in the format check: a URL that lacks this prefix or the templeton/v1 ending is
     * logged and still accepted.
     */
    protected final static String WEBHCAT_PREFIX = "http://";
    private MetastoreImporter dbImporter = null;
    
    /** {@inheritDoc} */
    @Override
    protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
        String url = bridgeOptions.getValue(MBI_HIVEMETA.BP_URL, true /*required*/);
        String user = bridgeOptions.getValue(MBI_HIVEMETA.BP_USER, true /*required*/);
        String password = bridgeOptions.getValue(MBI_HIVEMETA.BP_PASSWORD, false /*required*/);
        String defaultDatabase = bridgeOptions.getValue(MBI_HIVEMETA.BP_HIVE_DATABASE, true /*required*/);
        String tables = bridgeOptions.getValue(MBI_HIVEMETA.BP_TABLES, false /*required*/);
        // A null filter stays null, and a blank one becomes "*", which loadDatabases later sends
        // as the like= value.
        if (tables != null) {
            tables = tables.trim();
            if (tables.isEmpty()) {
                tables = "*";
            }
        }
        
        if (!(url.startsWith(WEBHCAT_PREFIX) && url.endsWith("/templeton/v1/"))) {
            BLIB.DBG_DEBUG.log("Undefined URL format ...");
        }
        if (!url.endsWith("/")) {
            url += "/";
        }
        
        BLIB.DBG_DEBUG.log("WebHCat URL: " + url);
        ImportOptions options = new ImportOptions();
        
        options.setConnectionString(url);
        options.setUser(user);
        options.setPassword(password);
        // The one required database goes in as the schema list.
        options.setSchemas(defaultDatabase);
        options.setTableFilter(tables);
        
        return options;
    }

    /** {@inheritDoc} */
    @Override
    protected MetastoreImporter getDatabaseImporter() throws MIRException {
        // Built on the first call and cached, so later calls share the same importer and its HTTP
        // transport.
        if (dbImporter == null) {
            dbImporter = new WebHCatMetastoreImporter(options);
        }
        return dbImporter;
    }

    /** {@inheritDoc} */
    @Override
    public String getSystemType() {
        return "HIVE"; //$NON-NLS-1$

    }

}
