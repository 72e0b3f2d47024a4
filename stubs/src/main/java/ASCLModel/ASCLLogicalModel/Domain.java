/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface Domain extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getHas_ValidationConstraint();

	void setDatatype(java.lang.String value);

	void setDefaultValue(java.lang.String value);

	void setHasParent_Domain(ASCLModel.ASCLLogicalModel.Domain value);

	void setIsTypeDef(boolean value);

	void setLength(int value);

	void setNativeType(java.lang.String value);

	void setOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value);

	void setScale(int value);
}
