/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface ValueRule extends ASCLModel.MainObject, ASCLModel.DataValues {
	void setOf_ValueList(ASCLModel.ValueList value);

	void setRuleCode(java.lang.String value);

	void setRuleType(java.lang.String value);

	void setSequence(java.lang.Integer value);
}
