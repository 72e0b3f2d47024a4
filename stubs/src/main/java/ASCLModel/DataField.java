/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** A column of a data collection. */
public interface DataField extends DataItemBase {
	void setDefaultValue(String value);

	void setIsNullable(Boolean nullable);

	void setSequence(Integer sequence);

	void setOf_DataCollection(DataCollection collection);
}
