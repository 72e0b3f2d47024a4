/*
 * Plugs MongoDB into the generic import flow. It turns bridge parameter values into a
 * MongoDbImportOptions object and lazily builds one MongoDbDatabaseImporter from the inherited
 * options field. It also reports the system type and model profile the framework asks for.
 */
package MITI.bridges.mongodb.Import.metadata;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.mongodb.Import.DatabaseImporter;
import MITI.bridges.mongodb.Import.ImportBridge;
import MITI.bridges.mongodb.Import.MongoDbImportOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMongoDB.MBI_MONGODB;

/**
 * This is where execution starts for the MongoDB metadata import bridge.
 */

public class MongoDbImportBridge extends ImportBridge {

    /**
     * Holds null until the first getDatabaseImporter call, then caches the importer for every
     * later call.
     */
    private MongoDbDatabaseImporter dbImporter = null;

    /**
     *
     * Creates on demand {@link MongoDbDatabaseImporter} object.
     *
     */
    @Override
    public DatabaseImporter getDatabaseImporter() throws MIRException {
        // Built only once, so later calls return the same importer, constructed with whatever
        // options held at the first call.
        if (dbImporter == null) {
            dbImporter = new MongoDbDatabaseImporter(options);
        }
        return dbImporter;
    }

    /**
     *
     * Returns HIVE as system type.
     *
     */
    @Override
    public String getSystemType() {
        // Matches the dbType "HIVE" that MongoDbDatabaseImporter.loadProperties records for the
        // database.
        return("HIVE");
    }

    /**
     *
     * Creates bridge option from {@link BridgeOptions} object values.
     *
     */
    @Override
    protected MongoDbImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
        String mongoDbHost = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_URL, false);
        String mongoDbPort = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_PORT, false);
        String user = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_USER, false);
        String password = bridgeOptions.getValue(MBI_MONGODB.BP_PASSWORD, false);
        // Only the database lookup passes true. That is the same flag getParameters in the bridge
        // interface gives this parameter, while the connection values pass false.
        String database = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_DATABASE, true);
        /** Optional */
        String collections = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_COLLECTIONS, false);
        // Kept as text here; getSampleDocumentsNumber on the options later supplies the limit
        // docToFiles applies when sampling documents per collection.
        String sampleDocumentsNumber = bridgeOptions.getValue(MBI_MONGODB.BP_MONGODB_SAMPLE_DOCUMENTS, false); 

        MongoDbImportOptions importOptions = new MongoDbImportOptions();
        importOptions.setHost(mongoDbHost);
        importOptions.setPort(mongoDbPort);
        importOptions.setUser(user);
        importOptions.setPassword(password);
        importOptions.setDatabaseName(database);
        importOptions.setCollections(collections);
        importOptions.setSampleDocumentsNumber(sampleDocumentsNumber);
        setMiscellaneous(bridgeOptions, importOptions);
        return importOptions;
    }
    /**
     *
     * Returns profile id {@link ProfileIds#MONGODB__DATABASE}.
     * @see MITI.bridges.profiles.ProfileIds#MONGODB__DATABASE
     *
     */
    @Override
    protected int getModelProfileId() {
    	return ProfileIds.MONGODB__DATABASE;
    }
}
