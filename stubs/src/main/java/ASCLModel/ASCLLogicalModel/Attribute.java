/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface Attribute extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getHas_ValidationConstraint();

	EList getImplementedBy_DataField();

	ASCLModel.ASCLLogicalModel.Entity getOf_Entity();

	void setDatatype(java.lang.String value);

	void setDefaultValue(java.lang.String value);

	void setHas_Domain(ASCLModel.ASCLLogicalModel.Domain value);

	void setIsRequired(boolean value);

	void setLength(int value);

	void setNativeType(java.lang.String value);

	void setOf_Entity(ASCLModel.ASCLLogicalModel.Entity value);

	void setScale(int value);

	void setSequence(java.lang.Integer value);
}
