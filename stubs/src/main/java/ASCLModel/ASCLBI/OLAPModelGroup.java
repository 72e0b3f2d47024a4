/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPModelGroup extends ASCLModel.MainObject {
	void setNameSpace(java.lang.String value);

	void setOf_OLAPModel(ASCLModel.ASCLBI.OLAPModel value);
}
