/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

public interface OLAPJoin extends ASCLModel.MainObject, ASCLModel.ASCLBI.OLAPModelGroup {
	void setFrom_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);

	void setJoinCondition(java.lang.String value);

	void setJoinType(ASCLModel.ASCLBI.JoinTypeEnum value);

	void setTo_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);
}
