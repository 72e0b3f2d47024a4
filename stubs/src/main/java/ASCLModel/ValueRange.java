/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface ValueRange extends ASCLModel.MainObject, ASCLModel.DataValues {
	void setMaximumValue(java.lang.String value);

	void setMinimumValue(java.lang.String value);
}
