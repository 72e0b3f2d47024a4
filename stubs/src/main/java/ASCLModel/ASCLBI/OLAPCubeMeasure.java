/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPCubeMeasure extends ASCLModel.MainObject {
	void setIsa_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);

	void setOf_OLAPCube(ASCLModel.ASCLBI.OLAPCube value);

	void setSequence(java.lang.Integer value);
}
