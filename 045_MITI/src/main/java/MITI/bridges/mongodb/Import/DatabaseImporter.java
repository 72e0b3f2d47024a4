package MITI.bridges.mongodb.Import;

import MITI.MIRException;
import MITI.bridges.mongodb.Import.objects.BaseFeature;
import MITI.bridges.mongodb.Import.objects.DbCollection;
import MITI.bridges.mongodb.Import.objects.DbDocument;
import MITI.messages.MIRMongoDB.MBI_MONGODB;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.MongoException;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bson.Document;

/**
 * Reads a MongoDB database into lists of collections, documents (the shapes of the documents
 * found in them) and their features, of which the bridge makes a model. The connection is opened
 * (and the server asked) when the importer is made; load reads everything and closes it.
 */
public abstract class DatabaseImporter {

	/** How long the driver looks for the server before the connection fails. */
	private static final int SERVER_SELECTION_TIMEOUT = 5000;

	protected MongoDbImportOptions options;

	protected String vendorName = "";
	protected String productName = "";
	protected String hostName = "";
	protected String dbName = "";
	protected String dbDescription = "";
	protected String dbType = "";

	private MongoClient mongoClient = null;
	private MongoDatabase database = null;

	private final ArrayList<DbCollection> collections = new ArrayList<DbCollection>();
	private final ArrayList<DbDocument> documents = new ArrayList<DbDocument>();
	private final ArrayList<BaseFeature> features = new ArrayList<BaseFeature>();

	protected DatabaseImporter(MongoDbImportOptions options) throws MIRException {
		this.options = options;
		connect();
	}

	/**
	 * Connects with the login of the options (none without a user) and pings the server; a server
	 * that does not answer, or refuses the login, ends the import.
	 */
	private void connect() throws MIRException {
		String address = options.getHost() + ":" + options.getPort();
		try {
			MongoClientOptions clientOptions = MongoClientOptions.builder().serverSelectionTimeout(SERVER_SELECTION_TIMEOUT).build();
			ServerAddress server = new ServerAddress(options.getHost(), options.getPort());
			if (options.getUser().isEmpty()) {
				mongoClient = new MongoClient(server, clientOptions);
			} else {
				mongoClient = new MongoClient(server, MongoCredential.createCredential(options.getUser(), options.getDatabaseName(),
						options.getPassword().toCharArray()), clientOptions);
			}
			database = mongoClient.getDatabase(options.getDatabaseName());
			database.runCommand(new Document("ping", 1));
			MBI_MONGODB.DBG_CONNECTED.log(address);
		} catch (MongoException | IllegalArgumentException e) {
			close();
			throw new MIRException(MBI_MONGODB.MSG_CONNECTION_FAILED.getMessage(address, e.getMessage()), e);
		}
	}

	private void close() {
		if (mongoClient != null) {
			mongoClient.close();
		}
	}

	public boolean test() throws MIRException {
		MBI_MONGODB.MSG_TEST_EXECUTED.log();
		try {
			return testConnection();
		} finally {
			close();
		}
	}

	/** True when the server answered. */
	protected boolean testConnection() {
		return database != null;
	}

	/**
	 * Reads the database: its properties, the collections the options name (all without a list),
	 * the documents of each, then writes the sample documents. The connection is closed at the end.
	 */
	public void load() throws MIRException {
		MBI_MONGODB.MSG_LOADING_METADATA_FROM_DBMS.log(options.getHost() + ":" + options.getPort() + "/" + options.getDatabaseName());
		try {
			loadProperties(mongoClient, database);
			MBI_MONGODB.MSG_LOADING_CLASSIFIERS.log();
			loadCollections(database, options.getCollections());
			loadDocuments(database);
			docToFiles(database, options.getCollections());
			loadTimeProperties(database);
		} catch (MongoException e) {
			throw new MIRException(MBI_MONGODB.MSG_CONNECTION_FAILED.getMessage(options.getHost() + ":" + options.getPort(), e.getMessage()), e);
		} finally {
			close();
		}
	}

	protected boolean isSingleThreaded() {
		return true;
	}

	protected abstract boolean isCaseSensitive();

	protected abstract void loadProperties(MongoClient mongoClient, MongoDatabase database) throws MIRException;

	protected abstract void loadTimeProperties(MongoDatabase database) throws MIRException;

	protected abstract void loadCollections(MongoDatabase database, Set<String> collectionsFilter) throws MIRException;

	protected abstract void loadDocuments(MongoDatabase database) throws MIRException;

	protected abstract void docToFiles(MongoDatabase database, Set<String> collectionsFilter) throws MIRException;

	protected void addCollection(DbCollection collection) {
		collections.add(collection);
	}

	public Collection<DbCollection> getCollections() {
		return collections;
	}

	protected void addDocument(DbDocument document) {
		documents.add(document);
	}

	public List<DbDocument> getDocuments() {
		return documents;
	}

	protected void addFeatures(Collection<BaseFeature> added) {
		features.addAll(added);
	}

	public List<BaseFeature> getFeatures() {
		return features;
	}

	public String getDbName() {
		return dbName;
	}

	public String getDescription() {
		return dbDescription;
	}
}
