/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface ParameterDef extends ASCLModel.DataItemBase {
	void setSequence(java.lang.Integer value);

	void setUsage(ASCLModel.ParamUsageEnum value);
}
