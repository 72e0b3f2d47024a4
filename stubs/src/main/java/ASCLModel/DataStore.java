/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface DataStore extends ASCLModel.MainObject {
	void setHostedBy_HostSystem(ASCLModel.HostSystem value);

	void setStoreType(java.lang.String value);
}
