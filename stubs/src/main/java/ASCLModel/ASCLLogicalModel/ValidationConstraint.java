/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface ValidationConstraint extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getFor_Attribute();

	EList getFor_Domain();

	void setOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value);
}
