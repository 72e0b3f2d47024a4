/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface ReportDataItem extends ASCLModel.MainObject {
	void setOf_ReportDataSet(ASCLModel.ASCLBI.ReportDataSet value);

	void setSequence(int value);

	void setSequence(java.lang.Integer value);

	void setValueExpression(java.lang.String value);
}
