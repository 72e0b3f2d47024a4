/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface EntityKey extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getUses_Attribute();

	void setOf_Entity(ASCLModel.ASCLLogicalModel.Entity value);
}
