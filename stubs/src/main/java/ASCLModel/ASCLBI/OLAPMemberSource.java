/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPMemberSource extends ASCLModel.MainObject {
	void setIsa_DataField(ASCLModel.DataField value);

	void setIsa_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);

	void setOf_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);
}
