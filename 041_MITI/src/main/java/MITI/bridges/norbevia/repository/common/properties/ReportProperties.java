package MITI.bridges.norbevia.repository.common.properties;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * </br>This class represents extensions found in a Report model file.
 * This class extends the model properties and describes certain 
 * objects in the file that are useful in determining the tasks 
 * to be undertaken later in the processing.
 * </br>
 */
public class ReportProperties extends ModelProperties {
	private Map<String, String> logicalConnections = null;

	/**
	 * The constructor for the class accepts a MIRStoreModel object
	 * and a String containing the referenced model id.
	 * 
	 * @param store -- MIRStoreModel
	 * @param ref
	 */
	public ReportProperties(MIRStoreModel store, String ref) {
		super(store, ref );
		// Set after the base constructor; in these classes only ReportProperties marks itself as a
		// report.
		_isReport = true;
		
		// Unlike the base constructor, this dereferences store, so a null store throws
		// NullPointerException.
		setReportProperties(store);
	}
	
	/**
	 * This method analyzes the MIRStoreModel object to locate 
	 * relational and logical connections found in the file and 
	 * loads this information in the appropriate collections.
	 * @param store
	 */
	private void setReportProperties(MIRStoreModel store) {
		MIRStoreConnection  connection = null;
		
		//Iterate through store and load relational (0) and logical (3) connections
		for ( Iterator it = store.getStoreConnectionIterator(); it.hasNext(); ) {
			connection = (MIRStoreConnection)it.next();
			// Store types other than 0 and 3 are ignored.
			switch ( connection.getStoreType() ) {
			case 0:			
				addRelationalConnection(connection);
				break;
			case 3:
				addLogicalConnection(connection);
				break;
			}
		}
	}
	
	/**
	 * This method adds a logical connection to the
	 * logicalConnections Map.
	 * 
	 * @param conn MIRStoreConnection
	 */
	private void addLogicalConnection(MIRStoreConnection conn) {
		if ( logicalConnections == null ) {
			logicalConnections = new HashMap<String, String>();
		}
		
		String name = MIRBridgeLib.getPhysicalName(conn);
		// For a logical connection, the connection string is kept as the namespace.
		String namespace = conn.getConnection();
		
		// A later connection with the same physical name replaces the earlier namespace.
		logicalConnections.put(name, namespace);
	}

	/**
	 * This boolean method returns true if one or more 
	 * the logicalConnections exist in the Map, false 
	 * if none were found.
	 */
	private boolean hasLogicalConnections() {
		return logicalConnections == null || logicalConnections.isEmpty() ? false : true;
	}

	/**
	 * This method returns an Iterator over the names 
	 * of the logical connections.
	 */
	public Iterator<String> getLogicalConnectionsIterator() {
		if ( !hasLogicalConnections() ) {
			// Returns an empty iterator rather than null when there are no logical connections.
			return Collections.<String, String> emptyMap().keySet().iterator();
		}
		Set<String> keySet = logicalConnections.keySet();
		// The iterator is backed by the map's key set; entries are only added during construction.
		Iterator<String> it = keySet.iterator();
		return it;
	}
	
	/**
	 *  This method returns the Namespace housed by the
	 *  logicalConnections Map that matches the
	 *  name passed as the parameter.
	 *  
	 * @param name
	 */
	public String getFmNamespaceForConnection(String name) {
		// Returns null both when there are no logical connections and when the name is unknown.
		return hasLogicalConnections() ? logicalConnections.get(name) : null;
	}

}
