/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

import org.eclipse.emf.common.util.EList;

public interface OLAPFilter extends ASCLModel.MainObject, ASCLModel.ASCLBI.OLAPModelGroup {
	EList getUsedBy_OLAPCollection();

	void setFilterExpression(java.lang.String value);

	void setOf_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value);
}
