/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** A store of data (a database, a file) on a host. */
public interface DataStore extends MainObject {
	void setHostedBy_HostSystem(HostSystem host);

	void setStoreType(String storeType);
}
