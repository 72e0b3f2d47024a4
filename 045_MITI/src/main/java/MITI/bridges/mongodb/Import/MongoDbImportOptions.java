package MITI.bridges.mongodb.Import;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The options of a MongoDB import: the server, the login, the database and the collections to
 * import, and how many documents of a collection are written out as samples.
 */
public class MongoDbImportOptions {

	private static final int DEFAULT_PORT = 27017;
	private static final int DEFAULT_SAMPLE_DOCUMENTS = 1000;

	private String host = "127.0.0.1";
	private int port = DEFAULT_PORT;
	private String user = "";
	private String password = "";
	private String databaseName;
	private Set<String> collections = null;
	private int sampleDocumentsNumber = DEFAULT_SAMPLE_DOCUMENTS;
	private String mongoJsonPath = null;

	/** An empty host is this machine. */
	public void setHost(String host) {
		if (host != null && !host.trim().isEmpty()) {
			this.host = host.trim();
		}
	}

	public String getHost() {
		return host;
	}

	/** An empty port is MongoDB's, 27017. */
	public void setPort(String port) {
		this.port = port == null || port.trim().isEmpty() ? DEFAULT_PORT : Integer.parseInt(port.trim());
	}

	public int getPort() {
		return port;
	}

	public void setUser(String user) {
		this.user = user == null ? "" : user;
	}

	public String getUser() {
		return user;
	}

	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	public String getPassword() {
		return password;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * The names of the collections to import, separated by semicolons or commas; none means all of
	 * them (the filter is then null).
	 */
	public void setCollections(String collections) {
		this.collections = null;
		for (String name : (collections == null ? "" : collections).split("[;,]")) {
			if (!name.trim().isEmpty()) {
				if (this.collections == null) {
					this.collections = new LinkedHashSet<String>();
				}
				this.collections.add(name.trim());
			}
		}
	}

	public Set<String> getCollections() {
		return collections;
	}

	/** An empty number is 1000 documents. */
	public void setSampleDocumentsNumber(String sampleDocumentsNumber) {
		this.sampleDocumentsNumber = sampleDocumentsNumber == null || sampleDocumentsNumber.trim().isEmpty() ? DEFAULT_SAMPLE_DOCUMENTS
				: Integer.parseInt(sampleDocumentsNumber.trim());
	}

	public int getSampleDocumentsNumber() {
		return sampleDocumentsNumber;
	}

	/** The folder the sample documents are written to; null when they are not written. */
	public String getMongoJsonPath() {
		return mongoJsonPath;
	}
}
