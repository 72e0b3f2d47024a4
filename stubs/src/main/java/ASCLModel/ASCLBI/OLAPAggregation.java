/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPAggregation extends ASCLModel.MainObject {
	void setAggregationRule(java.lang.String value);

	void setOf_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);
}
