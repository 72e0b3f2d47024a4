/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface Generalization extends ASCLModel.ASCLLogicalModel.LogicalObject {
	void setIsComplete(boolean value);

	void setIsDisjoint(boolean value);

	void setOf_Entity(ASCLModel.ASCLLogicalModel.Entity value);
}
