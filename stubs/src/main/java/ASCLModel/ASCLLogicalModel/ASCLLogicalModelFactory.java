/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

public interface ASCLLogicalModelFactory {
	ASCLLogicalModelFactory eINSTANCE = ASCLModel.impl.ASCLModelPackageImpl.factory();

	ASCLModel.ASCLLogicalModel.Attribute createAttribute();

	ASCLModel.ASCLLogicalModel.Domain createDomain();

	ASCLModel.ASCLLogicalModel.Entity createEntity();

	ASCLModel.ASCLLogicalModel.EntityConstraint createEntityConstraint();

	ASCLModel.ASCLLogicalModel.Generalization createGeneralization();

	ASCLModel.ASCLLogicalModel.InversionKey createInversionKey();

	ASCLModel.ASCLLogicalModel.LogicalModel createLogicalModel();

	ASCLModel.ASCLLogicalModel.Relationship createRelationship();

	ASCLModel.ASCLLogicalModel.RelationshipEnd createRelationshipEnd();

	ASCLModel.ASCLLogicalModel.SubjectArea createSubjectArea();

	ASCLModel.ASCLLogicalModel.Subtype createSubtype();

	ASCLModel.ASCLLogicalModel.UniqueKey createUniqueKey();

	ASCLModel.ASCLLogicalModel.ValidationList createValidationList();

	ASCLModel.ASCLLogicalModel.ValidationRange createValidationRange();

	ASCLModel.ASCLLogicalModel.ValidationRule createValidationRule();

	ASCLModel.ASCLLogicalModel.ValidationValue createValidationValue();
}
