/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPHierarchy extends ASCLModel.MainObject, ASCLModel.ASCLBI.OLAPModelGroup {
	void setIsDefaultFor_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setOf_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setOf_OLAPModel(ASCLModel.ASCLBI.OLAPModel value);
}
