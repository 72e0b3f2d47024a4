/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface ValidationRule extends ASCLModel.ASCLLogicalModel.LogicalObject, ASCLModel.ASCLLogicalModel.ValidationConstraint {
	void setRuleExpression(java.lang.String value);
}
