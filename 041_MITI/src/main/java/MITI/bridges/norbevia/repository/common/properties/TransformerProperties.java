package MITI.bridges.norbevia.repository.common.properties;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

/**
 * This class extends the ModelProperties class.  It describes the work
 * of parsing the connections for package, report and relational in a 
 * given model file. 
 *
 */
public class TransformerProperties extends ModelProperties {
	
	private Map<String, String> packageConnections = null;
	private Map<String, String> reportConnections = null;
	
	/**
	 * This public constructor method reaches into the model to retrieve
	 * the appropriate connection string values needed for later 
	 * processing.  This information is loaded into the appropriate
	 * Collection.
	 * @param model
	 */
	public TransformerProperties(MIRStoreModel model) {
		// The reference is always null, so hasReferencedModel is false for transformer models;
		// unlike the base constructor, a null model throws here.
		super(model, null);
		// Unchecked cast through the raw SortedSet; a non-sorted set or a non-connection element
		// fails with ClassCastException.
		SortedSet<MIRStoreConnection> connections = (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections();
		// store types: 4 report, 1 package, 2 and 0 relational
		for(MIRStoreConnection connection : connections) {
			// Any other store type is ignored.
			if(connection.getStoreType() == 4)
				addReportConnection(connection);
			else if(connection.getStoreType() == 1) 
				addPackageConnection(connection);
			else if(connection.getStoreType() == 2) 
				addRelationalConnection(connection);
			else if (connection.getStoreType() == 0)
				addRelationalConnection(connection);
		}
	}

	/**
	 * Add a report connection object to the report connection Map.
	 * 
	 * @param conn connection instance
	 */
	private void addReportConnection(MIRStoreConnection conn) {
		if ( reportConnections == null ) {
			reportConnections = new HashMap<String, String>();
		}
		String connectionName = MIRBridgeLib.getPhysicalName(conn);
		String connection = conn.getConnection();
		// A later report connection with the same physical name replaces the earlier one.
		reportConnections.put(connectionName, connection);
	}	
	
	/**
	 * @return the reportConnections housed in the model.
	 */
	public Map<String, String> getReportConnections() {
		// Returns the map itself, or null if no report connection was found.
		return reportConnections;
	}
	
	/**
	 * This method adds an entry to the packageConnections map.
	 * @param conn
	 */
	private void addPackageConnection(MIRStoreConnection conn) {
		if ( packageConnections == null ) {
			packageConnections = new HashMap<String, String>();
		}
		String connectionName = MIRBridgeLib.getPhysicalName(conn);
		String connection = conn.getConnection();
		// A later package connection with the same physical name replaces the earlier one.
		packageConnections.put(connectionName, connection);
	}
	
	/**
	 * @return the packageConnections from the model object. 
	 */
	public Map<String, String> getPackageConnections() {
		// Returns the map itself, or null if no package connection was found.
		return packageConnections;
	}
}
