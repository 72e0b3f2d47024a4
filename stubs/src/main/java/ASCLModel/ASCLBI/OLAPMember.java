/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface OLAPMember extends ASCLModel.MainObject {
	String getDefaultAggregation();

	EList getHas_OLAPAggregation();

	void setDataType(java.lang.String value);

	void setDefaultAggregation(java.lang.String value);

	void setDetailOf_OLAPMember(ASCLModel.ASCLBI.OLAPMember value);

	void setIsComputed(boolean value);

	void setIsExcluded(boolean value);

	void setIsSorted(byte value);

	void setLength(int value);

	void setMemberType(ASCLModel.ASCLBI.MemberTypeEnum value);

	void setOf_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setScale(int value);

	void setSequence(java.lang.Integer value);

	void setSourceExpression(java.lang.String value);
}
