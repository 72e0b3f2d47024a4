/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** A typed item: its type code, native type, length, scale and the definition it is based on. */
public interface DataItemBase extends MainObject {
	DataItemDef getBasedOn_DataItemDef();

	void setBasedOn_DataItemDef(DataItemDef definition);

	void setTypeCode(TypeCodeEnum typeCode);

	void setODBCType(ODBCTypeEnum type);

	void setNativeType(String nativeType);

	int getMaximumLength();

	void setMaximumLength(int length);

	void setMinimumLength(Integer length);

	int getFractionDigits();

	void setFractionDigits(int digits);

	void setIsSigned(Boolean signed);
}
