/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface ReportField extends ASCLModel.MainObject, ASCLModel.ASCLBI.ReportObject {
	ASCLModel.ASCLBI.ReportDef getOf_ReportDef();

	EList getUses_ReportDataItem();

	void setOf_ReportDef(ASCLModel.ASCLBI.ReportDef value);

	void setOf_ReportGroup(ASCLModel.ASCLBI.ReportGroup value);

	void setSequence(java.lang.Integer value);
}
