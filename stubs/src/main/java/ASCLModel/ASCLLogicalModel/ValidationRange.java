/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface ValidationRange extends ASCLModel.ASCLLogicalModel.LogicalObject, ASCLModel.ASCLLogicalModel.ValidationConstraint {
	void setMaximumValue(java.lang.String value);

	void setMinimumValue(java.lang.String value);
}
