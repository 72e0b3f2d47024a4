/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface OLAPCollection extends ASCLModel.MainObject, ASCLModel.ASCLBI.OLAPModelGroup {
	EList getUses_OLAPJoin();

	void setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum value);

	void setNameSpace(java.lang.String value);

	void setOf_OLAPModel(ASCLModel.ASCLBI.OLAPModel value);

	void setQueryExpression(java.lang.String value);
}
