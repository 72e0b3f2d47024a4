/*
 * Imports ODI 12c models with the ODI 11 model processor, changing only how a model's logical
 * schema reaches the directory processor and how an entity's content name is read.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRContent;

import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;

/**
 * Imports the ODI 12c models as the ODI 11 ones; their logical schemas are known by global id.
 */
public class ModelProcessor extends MITI.bridges.oracle.odi11.Import.ModelProcessor {

	public ModelProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	/** The name of an entity's content. */
	public static String createName(AbstractRepositoryEntity entity) {
		return ((AbstractOdiEntity) entity).getName();
	}

	@Override
	protected void importLogicalSchema(OdiModel odiModel, MIRContent modelParent) {
		OdiLogicalSchema logicalSchema = odiModel.getLogicalSchema();
		OdiTechnology technology = odiModel.getTechnology();
		// A model missing its technology or its logical schema gets no logical schema, since both
		// feed the call below.
		if (technology == null || logicalSchema == null) return;
		// For technology id 7 the directory processor receives "L7", along with the technology
		// name and the schema's name and global id.
		getDirectoryProcessor().importLogicalSchema(technology.getName(), "L" + technology.getTechnologyId(), logicalSchema.getName(),
				logicalSchema.getGlobalId(), modelParent);
	}

	/**
	 * Delegates unchanged; declaring it here makes it callable from classes of this package.
	 */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		return super.getContent(entity);
	}
}
