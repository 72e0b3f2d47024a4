/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPCubeDimension extends ASCLModel.MainObject {
	void setIsa_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setOf_OLAPCube(ASCLModel.ASCLBI.OLAPCube value);
}
