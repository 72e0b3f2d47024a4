/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** A parameter of a stored procedure. */
public interface ParameterDef extends DataItemBase {
	void setSequence(Integer sequence);

	void setUsage(ParamUsageEnum usage);
}
