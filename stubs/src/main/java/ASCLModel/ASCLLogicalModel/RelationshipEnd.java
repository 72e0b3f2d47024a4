/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

import org.eclipse.emf.common.util.EList;

public interface RelationshipEnd extends ASCLModel.ASCLLogicalModel.LogicalObject {
	EList getUses_Attribute();

	void setDeleteRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value);

	void setInsertRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value);

	void setMaximumCardinality(java.lang.String value);

	void setMinimumCardinality(java.lang.String value);

	void setOf_Entity(ASCLModel.ASCLLogicalModel.Entity value);

	void setOf_Relationship(ASCLModel.ASCLLogicalModel.Relationship value);

	void setUpdateRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value);
}
