/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface ReportDataSetSource extends ASCLModel.MainObject {
	void setIsa_DataCollection(ASCLModel.DataCollection value);

	void setIsa_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setIsa_ReportDataSet(ASCLModel.ASCLBI.ReportDataSet value);

	void setOf_ReportDataSet(ASCLModel.ASCLBI.ReportDataSet value);
}
