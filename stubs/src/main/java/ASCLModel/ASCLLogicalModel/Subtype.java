/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface Subtype extends ASCLModel.ASCLLogicalModel.LogicalObject {
	void setIsa_Entity(ASCLModel.ASCLLogicalModel.Entity value);

	void setOf_Generalization(ASCLModel.ASCLLogicalModel.Generalization value);
}
