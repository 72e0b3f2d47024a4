/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPLevelElement extends ASCLModel.MainObject {
	void setIsKey_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value);

	void setIsa_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);

	void setOf_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value);

	void setSequence(java.lang.Integer value);
}
