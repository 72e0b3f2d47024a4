package MITI.bridges.apache.hive.metastore;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;

/**
 * The bridge side of a Hive metastore import. The metastore importer reads the server into the
 * objects of the JDBC import, whose model processor builds the model of them.
 */
public abstract class ImportBridge extends MITI.bridges.jdbc4.Import.database.ImportBridge
{
    /** The options of the run, as createOptions made them. */
    protected ImportOptions options = null;

    @Override
    protected abstract ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

    /**
     * The metastore importer for the current options.
     */
    protected abstract MetastoreImporter getDatabaseImporter() throws MIRException;

    @Override
    public DatabaseImporter getDatabaseImporter(String uri) throws MIRException
    {
        options = (ImportOptions) super.options;
        return getDatabaseImporter();
    }
}
