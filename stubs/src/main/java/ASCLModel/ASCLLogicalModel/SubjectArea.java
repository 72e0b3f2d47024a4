/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface SubjectArea extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getIncludes_Entity();

	void setOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value);
}
