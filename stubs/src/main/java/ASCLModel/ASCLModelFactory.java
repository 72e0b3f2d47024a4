/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/**
 * In this stub, eINSTANCE is ASCLModelPackageImpl's shared Factory, built with the whole package
 * by init().
 */
public interface ASCLModelFactory {
	ASCLModelFactory eINSTANCE = ASCLModel.impl.ASCLModelPackageImpl.factory();

	ASCLModel.Alias createAlias();

	ASCLModel.CandidateKey createCandidateKey();

	ASCLModel.DataCollection createDataCollection();

	ASCLModel.DataField createDataField();

	ASCLModel.DataFile createDataFile();

	ASCLModel.DataItemDef createDataItemDef();

	ASCLModel.DataSchema createDataSchema();

	ASCLModel.Database createDatabase();

	ASCLModel.ForeignKey createForeignKey();

	ASCLModel.HostSystem createHostSystem();

	ASCLModel.Index createIndex();

	ASCLModel.IndexMember createIndexMember();

	ASCLModel.ModelPackage createModelPackage();

	ASCLModel.ParameterDef createParameterDef();

	ASCLModel.PhysicalModel createPhysicalModel();

	ASCLModel.StoredProcedure createStoredProcedure();

	ASCLModel.Trigger createTrigger();

	ASCLModel.ValueList createValueList();

	ASCLModel.ValueRange createValueRange();

	ASCLModel.ValueRule createValueRule();
}
