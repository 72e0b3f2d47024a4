package MITI.bridges.norbevia.repository.common.properties;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.sdk.MIRStoreConnection;

/**
 * This class holds the connection and datastore information once retrieved
 * from the Global connections.
 *
 */
public class DBConnectionInfo {
	private MIRDataStoreVersion dataStore;
	private String connection;
	private byte storeType;			/* MIRStoreConnection.STORETYPE_* */
	
	/**
	 * Set the connection, data store and the store type from the given
	 * MIRStoreConnection object.
	 * 
	 * @param conn MIRStoreConnection object to populate from.
	 */
	DBConnectionInfo(MIRStoreConnection conn) {
		// The connection string and store type are read once here; later changes to conn do not
		// reach this object.
		this.connection = conn.getConnection();
		// The data store may be null; isValidDataStore reports that case.
		this.dataStore = MIRDataTypeLib.getDataStore(conn);
		this.storeType = conn.getStoreType();
	}

	/**
	 * @return dataStore information
	 */
	public MIRDataStoreVersion getDataStoreVersion() {
		return this.dataStore;
	}

	/**
	 * @return connection information, the information is not sanitized
	 *  and may contain password info 
	 */
	public String getConnection() {
		return this.connection;
	}

	/** 
	 * @return store type
	 */
	public byte getStoreType() {
		return this.storeType;
	}
	
	/**
	 * @return true if the data store is not null and its datastore type is not null and not an empty string
	 */
	public boolean isValidDataStore() {
		// An empty data store type string counts as invalid, the same as a null one.
		if (this.dataStore == null 
			|| this.dataStore.getDataStoreType() == null
			|| this.dataStore.getDataStoreType().isEmpty()) {
			return false;
		}
		return true;
	}
}
