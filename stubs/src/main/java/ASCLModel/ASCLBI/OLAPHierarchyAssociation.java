/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPHierarchyAssociation extends ASCLModel.MainObject {
	void setChild_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value);

	void setOf_OLAPHierarchyMember(ASCLModel.ASCLBI.OLAPHierarchyMember value);

	void setParent_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value);
}
