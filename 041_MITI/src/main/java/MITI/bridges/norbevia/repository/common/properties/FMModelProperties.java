package MITI.bridges.norbevia.repository.common.properties;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * </br>This class represents extensions found in a FM model file model.
 * This describes certain objects in the file that are useful in determining 
 * the tasks to be undertaken later in the processing.
 * </br>
 * </br>This class extends the ModelProperties class.
 */
public class FMModelProperties extends ModelProperties {
	/**
	 * Both collections stay null until the first entry is added; the getters may return null.
	 */
	List<DynamicSourceInfo> dynamicSources = null;
	Set<String> olapSchemas = null;

	/**
	 * The constructor for the class accepts a MIRStoreModel object and 
	 * a String containing the reference to the model.
	 * 
	 * @param store MIRStoreModel
	 * @param ref
	 */
	public FMModelProperties(MIRStoreModel store, String ref ) throws MIRException {
		super(store, ref);
		// This runs after the base constructor, so relational connections found below go into the
		// base class map.
		setFmProperties(store);
	}
	
	/**
	 * This method analyzes the MIRStoreModel object to locate 
	 * dynamic sources, determine if there are Olap Schema 
	 * attributes and analyze the relational connection object found
	 * in the file.
	 * @param store
	 */
	private void setFmProperties(MIRStoreModel store) throws MIRException {
		// 9: design package element type
		Set componentList = new ObjectCollector(new short[]{9}).collect(store);
		String dynamicSourcePropertyName = "dynamicSource";
		for (Iterator itDpList= componentList.iterator(); itDpList.hasNext(); ) {
			// Each collected element is cast to MIRDesignPackage, so the collector must yield only
			// design packages.
			MIRDesignPackage dp = (MIRDesignPackage)itDpList.next();
			
			MIRPropertyValue dynamicSourceProp = dp.getPropertyValue(dynamicSourcePropertyName);
			DynamicSourceInfo dynSrcInfo;
			// Design packages without a dynamicSource property are skipped, and so are those whose
			// value cannot be parsed.
			if(dynamicSourceProp == null)
				continue;
			dynSrcInfo = DynamicSourceInfo.getDynamicSourceInfo(dynamicSourceProp.getValue());
			if(dynSrcInfo != null)
				this.addDynamicSource(dynSrcInfo);
		}
		// The collected set is only needed for the loop above and is cleared afterwards.
		componentList.clear();
		
		// Now add in the olap schemas and relational connections
		
		Object next = null;
		for ( Iterator it = store.getDataPackageIterator(); it.hasNext(); ) {
			next = it.next();
			// Only MIROlapSchema data packages are recorded, by physical name; a repeated name is
			// kept once.
			if ( next instanceof MIROlapSchema ) {
				String name = MIRBridgeLib.getPhysicalName((MIRDataPackage) next);
				addOlapSchema(name);
			}
		}
		
		MIRStoreConnection connection = null;
		for ( Iterator it = store.getStoreConnectionIterator(); it.hasNext(); ) {
			next = it.next();
			connection = (MIRStoreConnection)next;
			// Only store type 0 is kept as relational here; other connection types are ignored.
			if (connection.getStoreType() == 0)
				addRelationalConnection(connection);
		}
	}

	/**
	 * This method adds the schema name passed to it to the Set 
	 * of oLAP schema names.
	 * 
	 * @param name String name of schema
	 * @return boolean true on adding, false if already present
	 */
	private boolean addOlapSchema(String name) {
		if ( olapSchemas == null) {
			olapSchemas = new HashSet<String>();
		}
		return olapSchemas.add(name);
	}	
	/**
	 * This boolean method determines if the name supplied as the 
	 * parameter is in the set of olap Schemas.
	 * 
	 * @param name
	 */
	public boolean hasOlapSchema(String name) {
		return olapSchemas == null ? false : olapSchemas.contains(name);
	}
	
	/**
	 * This boolean method determines if the olap schemas Set has any
	 * entries.
	 */
	boolean hasOlapSchemas() {
		// A null set and an empty set both give false.
		return olapSchemas == null || olapSchemas.isEmpty() ? false : true;
	}

	/**
	 * This method provides an entry point to add information so 
	 * that dynamic source information can be tracked.
	 *
	 * @param dynamicSource
	 */
	private void addDynamicSource(DynamicSourceInfo dynamicSource) {
		if ( dynamicSource == null) return;
		
		if ( dynamicSources == null) {
			dynamicSources = new ArrayList<DynamicSourceInfo>();
		}
		// Duplicates are kept; getDynamicSource returns the first one whose name matches.
		dynamicSources.add(dynamicSource);
	}

	/**
	 * This boolean method returns true if at least one dynamic source 
	 * is found in the dynamicSources collection.
	 * 
	 * @return true if dynamicSources is not null or empty, false otherwise.
	 */
	public boolean hasDynamicSources() {
		return dynamicSources == null || dynamicSources.isEmpty() ? false : true;
	}
	
	
	/**
	 * This method returns the DynamicSourceInfo object whose data source
	 * name matches the given name, or null if none is found.
	 * 
	 * @param powercube
	 */
	public DynamicSourceInfo getDynamicSource(String powercube) {
		// A null name returns null without searching.
		if ( dynamicSources == null || powercube == null) return null;
		
		for ( DynamicSourceInfo dynSrc: dynamicSources ) {
			// Name matching is case-sensitive, unlike the type test in isPowerCube.
			if (powercube.equals(dynSrc.getCmDataSource()) ) {
				return dynSrc;
			}
		}
		return null;
	}
	
	/**
	 * This method returns the List of dynamic sources found in the model.
	 * 
	 * @return -- List of DynamicSourceInfo objects, or null if none were found
	 */
	public List<DynamicSourceInfo> getDynamicSources() {
		// Returns the list itself, not a copy, and null when no dynamic source was added.
		return dynamicSources;
	}

}
