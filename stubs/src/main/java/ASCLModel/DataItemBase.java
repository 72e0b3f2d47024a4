/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

import org.eclipse.emf.common.util.EList;

public interface DataItemBase extends ASCLModel.MainObject {
	ASCLModel.DataItemDef getBasedOn_DataItemDef();

	int getFractionDigits();

	int getMaximumLength();

	EList getValidatedBy_DataValues();

	void setBasedOn_DataItemDef(ASCLModel.DataItemDef value);

	void setDefaultValue(java.lang.String value);

	void setFractionDigits(int value);

	void setIsSigned(java.lang.Boolean value);

	void setMaximumLength(int value);

	void setMinimumLength(java.lang.Integer value);

	void setNativeType(java.lang.String value);

	void setODBCType(ASCLModel.ODBCTypeEnum value);

	void setTypeCode(ASCLModel.TypeCodeEnum value);
}
