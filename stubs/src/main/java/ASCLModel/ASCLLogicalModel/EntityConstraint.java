/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface EntityConstraint extends ASCLModel.ASCLLogicalModel.LogicalObject {
	void setExpression(java.lang.String value);
}
