/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface ValidationValue extends ASCLModel.ASCLLogicalModel.LogicalObject {
	void setOf_ValidationList(ASCLModel.ASCLLogicalModel.ValidationList value);

	void setSequence(java.lang.Integer value);

	void setValue(java.lang.String value);
}
