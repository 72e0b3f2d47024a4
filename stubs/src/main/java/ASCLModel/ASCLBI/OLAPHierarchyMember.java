/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPHierarchyMember extends ASCLModel.MainObject {
	ASCLModel.ASCLBI.OLAPHierarchy getOf_OLAPHierarchy();

	void setIsTopOf_OLAPHierarchy(ASCLModel.ASCLBI.OLAPHierarchy value);

	void setIsa_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value);

	void setOf_OLAPHierarchy(ASCLModel.ASCLBI.OLAPHierarchy value);

	void setSequence(java.lang.Integer value);
}
