/*
 * Gives store content a collection of supplier connections and a link to a directory structure
 * model. Suppliers are added one at a time and read back as a sorted set or a count. The directory
 * structure model can be read or cleared from this class but not set.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRStoreContent extends MIRContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRStoreContent.class, 295, MIRContent.META);
	/**
	 * Target 213 is the connection class; the reverse name SupplierStoreContent names this content
	 * from the connection side.
	 */
	static final MIRMetaLink L_SUPPLIER_OF_CONNECTION = META.link(290, "SupplierOfConnection", 213, true, 0, "SupplierStoreContent");
	static final MIRMetaLink L_CONNECTION_OF_DIRECTORY_STRUCTURE_MODEL = META.link(291, "ConnectionOfDirectoryStructureModel", 286, false, 2, "ConnectionStoreContent");

	public boolean addSupplierOfConnection(MIRConnection value) { return _addLink(L_SUPPLIER_OF_CONNECTION, value); }
	public SortedSet<MIRConnection> getSupplierOfConnections() { return this.<MIRConnection>_getLinks(L_SUPPLIER_OF_CONNECTION); }
	public int getSupplierOfConnectionCount() { return _getLinkCount(L_SUPPLIER_OF_CONNECTION); }
	public MIRDirectoryStructureModel getConnectionOfDirectoryStructureModel() { return (MIRDirectoryStructureModel) _getLink(L_CONNECTION_OF_DIRECTORY_STRUCTURE_MODEL); }
	/**
	 * Takes no argument and clears the directory-structure link through _removeLinks, passing on
	 * its boolean.
	 */
	public boolean removeConnectionOfDirectoryStructureModel() { return _removeLinks(L_CONNECTION_OF_DIRECTORY_STRUCTURE_MODEL); }
}
