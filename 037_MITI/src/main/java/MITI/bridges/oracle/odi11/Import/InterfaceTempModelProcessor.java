/*
 * Turns the temporary target of an ODI interface into a store model holding one table, whose
 * columns are the target's columns. importTempTarget checks that the interface has a temporary
 * target, then gets a store content named after that target through getContent. That content sits
 * in the folder path mirroring the interface's ODI folder under the projects folder. The method
 * then gets or creates the model, adds a design package named after the logical schema and adds
 * the table with its columns. The overrides give the inherited code the interface's name, its
 * description and a fixed native type.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiLogicalSchema;

/**
 * Imports the temporary target of an interface as a store model of one table, in the interfaces
 * folder of the interface.
 */
public class InterfaceTempModelProcessor extends ModelAbstract {

	public InterfaceTempModelProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	/** The layout of a temporary file target: delimited, with the usual separators. */
	public static ModelAbstract.OdiFileDescriptor createEmptyFileDescriptor() {
		return new ModelAbstract.OdiFileDescriptor(OdiDataStore.FileDescriptor.Format.DELIMITED, "\"", ",", "\n", ".", 0);
	}

	/** The store model of the temporary target, null when the interface has none. */
	public MIRStoreModel importTempTarget(OdiInterface odiInterface) {
		OdiInterface.TargetDataStore target = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(odiInterface);
		// Only a temporary target gets a model here; a missing target or an ordinary data store
		// gives null.
		if (target == null || !target.isTemporaryDataStore()) {
			return null;
		}
		MIRStoreContent content = (MIRStoreContent) getContent(odiInterface);
		if (content == null) {
			return null;
		}
		OdiLogicalSchema schema = target.getLogicalSchema();
		// The type converter comes from the logical schema's technology; with no logical schema it
		// is null.
		MIRStoreModel model = getOrCreateModel(content.getFolder(), schema != null ? AbstractSystemTypesMapper.getTypeConverter(schema.getTechnology(), target.getName()) : null,
				target.getName(), false, odiInterface);
		// The package is named after the logical schema, or "Global" when the target has none.
		MIRDesignPackage designPackage = createSchemaDesignPackage(model, schema != null ? schema.getName() : "Global");
		MIRClass table = new MIRClass();
		table.setName(target.getName());
		table.setPhysicalName(target.getName());
		table.setNativeType("TABLE");
		// The table's native id is built from the interface, not from the target's name.
		table.setNativeId(buildUniqueId(odiInterface));
		designPackage.addNamespaceElement(table);
		// The converter is worked out again in the same way as for the model, so columns and model
		// use the same technology.
		ColumnProcessor.importColumns(table, target.getColumns().toArray(), schema != null
				? AbstractSystemTypesMapper.getTypeConverter(schema.getTechnology(), target.getName()) : null, model);
		return model;
	}

	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		OdiInterface odiInterface = (OdiInterface) entity;
		// This assumes the interface has a target data store; importTempTarget checks that before
		// it calls here.
		MIRFolder folder = getDirectoryProcessor().buildFoldersPathFromODIFolder(getDirectoryProcessor().getProjectsFolder(), odiInterface.getFolder(),
				"PF", AbstractEntityProcessor.idGenerator.getProjectTransformationFolderPrefix());
		String name = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(odiInterface).getName();
		// A store content of the same name already in the folder is reused, so targets with the
		// same name in one folder share a content.
		if (folder.getFolderContent(name) instanceof MIRStoreContent) {
			return (MIRContent) folder.getFolderContent(name);
		}
		MIRStoreContent content = new MIRStoreContent();
		// The name is set after initContent, so whatever initContent sets, the content ends up
		// named after the target.
		initContent(folder, content, odiInterface);
		content.setName(name);
		return content;
	}

	@Override
	protected MITI.sdk.MIRClassifier searchClassifier(MIRStoreModel model, String nativeId) {
		return getDirectoryProcessor().searchClassifier(model, nativeId);
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		return ((OdiInterface) entity).getName();
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((OdiInterface) entity).getDescription();
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		return "OdiInterfaceTempTarget";
	}
}
