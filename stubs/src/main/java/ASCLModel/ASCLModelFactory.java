/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface ASCLModelFactory {
	ASCLModelFactory eINSTANCE = ASCLModel.impl.ASCLModelPackageImpl.factory();

	HostSystem createHostSystem();

	Database createDatabase();

	DataFile createDataFile();

	DataSchema createDataSchema();

	DataCollection createDataCollection();

	DataField createDataField();

	DataItemDef createDataItemDef();

	StoredProcedure createStoredProcedure();

	ParameterDef createParameterDef();

	Alias createAlias();
}
