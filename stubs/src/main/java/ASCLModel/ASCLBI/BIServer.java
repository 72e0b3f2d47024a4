/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface BIServer extends ASCLModel.MainObject {
	void setServerType(java.lang.String value);
}
