package MITI.bridges.norbevia.repository.common.properties;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents extensions found in a generic model file.
 * This describes certain objects in the file that are useful in determining 
 * the tasks to be undertaken later in the processing.
 */

public class ModelProperties {
	/** is this a report */
	protected boolean _isReport = false;
	
	/** does this object have at least one data package */
	protected boolean _hasDataPackages = false;
	
	/** the path of the referenced model */
	protected String referencedModelPath = null;
	
	/** A collection of relational Connections found in the file */
	private Map<String, DBConnectionInfo> relationalConnections = null;

	/**
	 * This constructor creates the object and sets the boolean value
	 * indicating that the object hasDataPackages.
	 * 
	 * @param store
	 * @param ref
	 */
	ModelProperties(MIRStoreModel store, String ref) {
		// A null store leaves _hasDataPackages false; the reference path is stored either way.
		if ( store != null ) {
			_hasDataPackages  = store.getDataPackageCount() > 0 ? true : false;
		}
		this.referencedModelPath = ref;
	}
	
	/**
	 * @return referenced model path
	 */
	public String getReferencedModelPath() {
		return referencedModelPath;
	}
	
	/**
	 * This method adds entries to the relationalConnections Map.
	 * @param conn MIRStoreConnection to be added
	 *
	 */
	protected void addRelationalConnection(MIRStoreConnection conn) {
		// The map is created on the first add, so getRelationalConnections returns null until
		// then.
		if ( relationalConnections == null ) {
			relationalConnections = new HashMap<String, DBConnectionInfo>();
		}
		DBConnectionInfo dbConnectionInfo = new DBConnectionInfo(conn);
		String name = MIRBridgeLib.getPhysicalName(conn);
		// Keyed by physical name; a later connection with the same name replaces the earlier one.
		relationalConnections.put(name, dbConnectionInfo);
	}
	
	/**
	 * This method returns the relational connections Map
	 * from the physical name of each connection to its
	 * connection information.
	 */
	public Map<String, DBConnectionInfo> getRelationalConnections() {
		// Returns the map itself, not a copy, or null if no relational connection was added.
		return relationalConnections;
	}
	
	/**
	 * This method returns true if there is at least one entry
	 * in the relational connection collection.
	 */
	public boolean hasRelationalConnections() {
		// A null map and an empty map both give false.
		return relationalConnections == null || relationalConnections.isEmpty() ? false : true;
	}
		
	
	/**
	 * This boolean method returns true if the object is a report, 
	 * false if the object is not a report.
	 */
	public boolean isReport() {
		return _isReport;
	}

	/**
	 * This boolean method returns true if the object contains at least one 
	 * data package, false if the object does not contain a data package.
	 */
	public boolean hasDataPackages() {
		return _hasDataPackages;
	}
	
	/**
	 * This boolean method returns true if the object contains a reference to a model, false if the object does not contain the reference
	 */
	public boolean hasReferencedModel() {
		// An empty path counts as no referenced model, the same as null.
		return referencedModelPath == null || referencedModelPath.isEmpty() ? false : true;
	}
}
