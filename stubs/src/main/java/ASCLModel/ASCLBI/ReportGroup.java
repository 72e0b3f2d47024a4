/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface ReportGroup extends ASCLModel.MainObject, ASCLModel.ASCLBI.ReportObject {
	void setGroupType(ASCLModel.ASCLBI.GroupTypeEnum value);

	void setOf_ReportDef(ASCLModel.ASCLBI.ReportDef value);

	void setOf_ReportGroup(ASCLModel.ASCLBI.ReportGroup value);

	void setSequence(java.lang.Integer value);
}
