/*
 * Builds a DatabaseImporter from the bridge options. It then either loads the cluster and turns it
 * into a store model through ModelProcessor, or only tests the connection. Both run and test go
 * through createImporter, so they read the options the same way, and each call makes its own
 * importer.
 */
package MITI.bridges.cassandra.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRApacheCassandra.MBI_APACHE_CASSANDRA;
import MITI.sdk.MIRStoreModel;

/**
 * The Cassandra import bridge: the DatabaseImporter reads the cluster through the DataStax driver
 * and the ModelProcessor makes a store model of it.
 */
public class ImportBridge extends JavaBridge implements ModelImport, ModelTest {

    /** The port of Cassandra's native protocol, when none is given. */
    private static final int DEFAULT_PORT = 9042;

    private DatabaseImporter createImporter(BridgeOptions bridgeOptions) throws MIRException {
        // An empty port option falls back to DEFAULT_PORT, so both "" and "9042" give 9042; text
        // that is not a number makes Integer.parseInt throw NumberFormatException.
        String port = bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_PORT, false).trim();
        return new DatabaseImporter(bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_URL, true).trim(),
            port.isEmpty() ? DEFAULT_PORT : Integer.parseInt(port),
            bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_USER, false),
            bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_PASSWORD, false),
            bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_KEYSPACE, false),
            bridgeOptions.getValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_TABLE, false),
            bridgeOptions.getBooleanValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_IMPORT_INDEXES));
    }

    @Override
    public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
        DatabaseImporter importer = createImporter(bridgeOptions);
        // The importer is loaded before ModelProcessor is given it to read.
        importer.load();
        MIRStoreModel model = new ModelProcessor().importMetadata(this, importer);
        // Tags the model's metadata origin with the Cassandra database profile.
        model.getMetadataOrigin().setProfileId(ProfileIds.CASSANDRA__DATABASE);
        return model;
    }

    @Override
    public boolean test(BridgeOptions bridgeOptions) throws MIRException {
        // A failed test becomes an exception with the connection-failed message, so this method
        // returns true or throws, never false.
        if (!createImporter(bridgeOptions).test()) {
            throw new MIRException(MBI_APACHE_CASSANDRA.MSG_CONNECTION_TEST_FAILED.getMessage());
        }
        return true;
    }

    /** The kind of database the model is of. */
    public String getSystemType() {
        return "CASSANDRA";
    }
}
