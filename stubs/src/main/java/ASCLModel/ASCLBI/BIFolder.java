/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface BIFolder extends ASCLModel.MainObject {
	void setHostedBy_BIServer(ASCLModel.ASCLBI.BIServer value);

	void setOf_BIFolder(ASCLModel.ASCLBI.BIFolder value);
}
