/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface ReportDataSet extends ASCLModel.MainObject {
	String getCondition();

	ASCLModel.ASCLBI.ReportDef getOf_ReportDef();

	EList getUses_OLAPFilter();

	void setCondition(java.lang.String value);

	void setNameSpace(java.lang.String value);

	void setOf_ReportDef(ASCLModel.ASCLBI.ReportDef value);

	void setQueryExpression(java.lang.String value);
}
