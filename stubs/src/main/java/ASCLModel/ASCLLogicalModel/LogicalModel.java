/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface LogicalModel extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getContains_LogicalConstruct();

	EList getImplementedBy_PhysicalModel();

	void setAuthor(java.lang.String value);

	void setDesignTool(java.lang.String value);

	void setIn_ModelPackage(ASCLModel.ModelPackage value);

	void setIsSubOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value);

	void setNamespace(java.lang.String value);

	void setPhysicalName(java.lang.String value);
}
