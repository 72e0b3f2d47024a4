/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface IndexMember extends ASCLModel.MainObject {
	void setOf_Index(ASCLModel.Index value);

	void setSequence(int value);

	void setUses_DataField(ASCLModel.DataField value);
}
