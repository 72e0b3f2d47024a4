/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface Entity extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getHas_EntityConstraint();

	EList getHas_EntityKey();

	EList getImplementedBy_DataCollection();

	void setIsAbstract(boolean value);

	void setOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value);
}
