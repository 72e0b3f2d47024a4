/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface DataField extends ASCLModel.DataItemBase {
	EList getDerivedFrom_DataField();

	void setDefaultValue(java.lang.String value);

	void setDerivationExpression(java.lang.String value);

	void setIsNullable(java.lang.Boolean value);

	void setLogicalName(java.lang.String value);

	void setOf_DataCollection(ASCLModel.DataCollection value);

	void setSequence(java.lang.Integer value);
}
