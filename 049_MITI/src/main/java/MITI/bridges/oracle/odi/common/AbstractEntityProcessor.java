package MITI.bridges.oracle.odi.common;

import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;

import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports one kind of ODI entity into a content of the directory structure and its model. The id
 * generator and the directory processor of the import are shared by all processors.
 */
public abstract class AbstractEntityProcessor {
	public static AbstractIdGenerator idGenerator = null;
	protected static AbstractDirectoryProcessor directoryProcessor = null;

	protected final AbstractMetadataImporter importProcessor;

	protected AbstractEntityProcessor(AbstractMetadataImporter importProcessor) {
		this.importProcessor = importProcessor;
	}

	public static void createIdGenerator(AbstractIdGenerator generator) {
		idGenerator = generator;
	}

	public static void createDirectoryProcessor(AbstractDirectoryProcessor processor) {
		directoryProcessor = processor;
	}

	/** The native id of an entity's content, e.g. "IN_12". */
	public static String buildUniqueId(AbstractRepositoryEntity entity) {
		return idGenerator.buildUniqueId(entity);
	}

	public static String buildIdWithPrefix(String prefix, Long id) {
		return idGenerator.buildIdWithPrefix(prefix, id);
	}

	public AbstractMetadataImporter getImportProcessor() {
		return importProcessor;
	}

	public AbstractDirectoryProcessor getDirectoryProcessor() {
		return directoryProcessor;
	}

	protected abstract String getName(AbstractRepositoryEntity entity);

	protected abstract String getDescription(AbstractRepositoryEntity entity);

	protected abstract String getNativeType(AbstractRepositoryEntity entity);

	/** The content of an entity, found or made in its folder. */
	protected abstract MIRContent getContent(AbstractRepositoryEntity entity);

	/** Names a new content after its entity, dates it by the entity's last change and places it in the folder. */
	protected void initContent(MIRFolder parentFolder, MIRContent content, AbstractRepositoryEntity entity) {
		content.setName(getName(entity));
		content.setDescription(getDescription(entity));
		content.setNativeType(getNativeType(entity));
		content.setNativeId(buildUniqueId(entity));
		MIRDate date = new MIRDate(entity.getLastDate());
		content.setCreationTime(date);
		content.setLastModificationTime(date);
		parentFolder.addFolderContentUniqueName(content);
	}

	/** The design content of an executable entity in the folder, made when missing, registered with the import. */
	protected MIRDiDesignContent getExecutableContent(MIRFolder folder, AbstractRepositoryEntity entity) {
		MIRDiDesignContent content = getDirectoryProcessor().getDesignContentById(folder, buildUniqueId(entity));
		if (content == null) {
			content = new MIRDiDesignContent();
			initContent(folder, content, entity);
		}
		getImportProcessor().registerExecutableId(entity, content);
		return content;
	}

	/** Makes the model the one of the content, with the content's dates. */
	protected void attachModelToContent(MIRModel model, MIRContent content) {
		if (model.getCreationTime() == null) {
			model.setCreationTime(content.getCreationTime());
		}
		if (model.getModificationTime() == null) {
			model.setModificationTime(content.getLastModificationTime());
		}
		content.addModel(model);
	}

	/** The tool a DI model comes from. */
	protected void setSystemType(MIRDiModel model) {
		model.setSystemType("ORACLE DATA INTEGRATOR");
	}
}
