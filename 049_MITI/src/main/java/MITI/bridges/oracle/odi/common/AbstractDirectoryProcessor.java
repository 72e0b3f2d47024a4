package MITI.bridges.oracle.odi.common;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;

/**
 * The directory structure an ODI repository is imported into: the folders "Projects" (a folder per
 * project, then per project folder, then per object type: "Interfaces" or "Mappings", "Packages"),
 * "Models" (the model folders), "Load Plans and Scenarios" (the scenario folders) and "Topology"
 * ("Physical Architecture" and "Logical Architecture" by technology, and "Contexts"). A folder's
 * native id is the unique id of its ODI object; an object type folder's is the type and the id of
 * its project folder, e.g. "Packages_3".
 */
public abstract class AbstractDirectoryProcessor {

	/** A store model content imported for an ODI model, and the technology and logical schema of the model. */
	public static class ImportedContentInfo {
		public final AbstractDirectoryProcessor directoryProcessor;
		public final String internalId;
		public final String modelName;
		public final MIRStoreContent modelContent;
		public final String technologyName;
		public final String technologyInternalName;
		public final String logicalSchemaName;
		public final boolean isFile;

		public ImportedContentInfo(AbstractDirectoryProcessor directoryProcessor, String internalId, String modelName, MIRStoreContent modelContent,
				String technologyName, String technologyInternalName, String logicalSchemaName, boolean isFile) {
			this.directoryProcessor = directoryProcessor;
			this.internalId = internalId;
			this.modelName = modelName;
			this.modelContent = modelContent;
			this.technologyName = technologyName;
			this.technologyInternalName = technologyInternalName;
			this.logicalSchemaName = logicalSchemaName;
			this.isFile = isFile;
		}
	}

	public static final String PROJECTS_FOLDER = "Projects";
	public static final String MODELS_FOLDER = "Models";
	public static final String SCENARIOS_FOLDER = "Load Plans and Scenarios";
	public static final String TOPOLOGY_FOLDER = "Topology";
	public static final String PARAMETERS_CONTENT = "Parameters";

	protected final AbstractIdGenerator idGenerator;
	protected final MIRDirectoryStructureModel directoryStructure;
	protected final MIRFolder projectsFolder;
	protected final MIRFolder modelsFolder;
	protected final MIRFolder scenariosFolder;
	protected final MIRFolder topologyFolder;
	protected final MIRFolder phArchitectureFolder;
	protected final MIRFolder lgArchitectureFolder;
	protected final MIRFolder contextsFolder;
	/** The store contents of the imported models, by the unique id of their model. */
	protected final HashMap<String, ImportedContentInfo> importedContents = new HashMap<String, ImportedContentInfo>();

	public AbstractDirectoryProcessor(AbstractIdGenerator idGenerator) {
		this.idGenerator = idGenerator;
		MIRDate now = MIRDate.getCurrentDate();
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName("Oracle Data Integrator");
		directoryStructure.setCreationTime(now);
		directoryStructure.setModificationTime(now);
		projectsFolder = createFolder(PROJECTS_FOLDER, null, now, now);
		modelsFolder = createFolder(MODELS_FOLDER, null, now, now);
		scenariosFolder = createFolder(SCENARIOS_FOLDER, null, now, now);
		topologyFolder = createFolder(TOPOLOGY_FOLDER, null, now, now);
		phArchitectureFolder = createFolder("Physical Architecture", topologyFolder, now, now);
		lgArchitectureFolder = createFolder("Logical Architecture", topologyFolder, now, now);
		contextsFolder = createFolder("Contexts", topologyFolder, now, now);
	}

	/** A new folder in the parent, or at the top of the directory structure for null. */
	protected MIRFolder createFolder(String name, MIRFolder parent, MIRDate creationTime, MIRDate modificationTime) {
		MIRFolder folder = new MIRFolder();
		folder.setName(name);
		folder.setNativeType("Folder");
		folder.setCreationTime(creationTime);
		folder.setLastModificationTime(modificationTime);
		if (parent == null) {
			directoryStructure.addFolderContentUniqueName(folder);
		} else {
			parent.addFolderContentUniqueName(folder);
		}
		return folder;
	}

	public MIRDirectoryStructureModel getDirectoryStructure() {
		return directoryStructure;
	}

	public MIRFolder getProjectsFolder() {
		return projectsFolder;
	}

	public MIRFolder getModelsFolder() {
		return modelsFolder;
	}

	public MIRFolder getScenariosFolder() {
		return scenariosFolder;
	}

	/** The folder of the contexts. */
	public MIRFolder getContextFolder() {
		return contextsFolder;
	}

	/** The folder of the context with that native id, or null. */
	public MIRFolder getContextFolder(String nativeId) {
		if (nativeId == null) {
			return null;
		}
		for (MIRFolderContent content : contextsFolder.getFolderContents()) {
			if (content instanceof MIRFolder && nativeId.equals(content.getNativeId())) {
				return (MIRFolder) content;
			}
		}
		return null;
	}

	/** The sub-folder of that name, made (with the native type and id) when missing. */
	protected MIRFolder getOrCreateFolder(MIRFolder parent, String name, String nativeType, String nativeId) {
		MIRFolderContent content = parent.getFolderContent(name);
		if (content instanceof MIRFolder) {
			return (MIRFolder) content;
		}
		MIRFolder folder = createFolder(name, parent, directoryStructure.getCreationTime(), directoryStructure.getModificationTime());
		folder.setNativeType(nativeType);
		folder.setNativeId(nativeId);
		return folder;
	}

	/** The folder an ODI folder (project folder, model folder or scenario folder) stands in. */
	private static AbstractOdiEntity getParentFolder(AbstractOdiEntity folder) {
		if (folder instanceof OdiFolder) {
			return ((OdiFolder) folder).getParentFolder();
		} else if (folder instanceof OdiModelFolder) {
			return ((OdiModelFolder) folder).getParentModelFolder();
		} else if (folder instanceof OdiScenarioFolder) {
			return ((OdiScenarioFolder) folder).getParentScenFolder();
		}
		return null;
	}

	public MIRFolder buildFoldersPathFromODIFolder(MIRFolder root, AbstractOdiEntity odiFolder, String prefix) {
		return buildFoldersPathFromODIFolder(root, odiFolder, prefix, null);
	}

	/**
	 * The folder of an ODI folder under root, with the folders of its parents (and its project),
	 * made when missing; then the object type folder in it, when typeFolderName is given. A null
	 * ODI folder gives root.
	 */
	public MIRFolder buildFoldersPathFromODIFolder(MIRFolder root, AbstractOdiEntity odiFolder, String prefix, String typeFolderName) {
		if (odiFolder == null) {
			return root;
		}
		List<AbstractOdiEntity> path = new ArrayList<AbstractOdiEntity>();
		for (AbstractOdiEntity f = odiFolder; f != null; f = getParentFolder(f)) {
			path.add(0, f);
		}
		MIRFolder current = root;
		if (odiFolder instanceof OdiFolder) {
			OdiProject project = ((OdiFolder) odiFolder).getProject();
			current = getOrCreateFolder(current, project.getName(), OdiProject.class.getSimpleName(), idGenerator.buildUniqueId(project));
		}
		for (AbstractOdiEntity f : path) {
			current = getOrCreateFolder(current, f.getName(), f.getClass().getSimpleName(), idGenerator.buildUniqueId(f));
		}
		if (typeFolderName != null) {
			current = getOrCreateFolder(current, typeFolderName, typeFolderName,
					idGenerator.buildIdWithPrefix(typeFolderName, odiFolder.getInternalId().longValue()));
		}
		return current;
	}

	/** The folder of a project, or null. */
	public MIRFolder searchProjectFolder(OdiProject project) {
		String nativeId = idGenerator.buildUniqueId(project);
		for (MIRFolderContent content : projectsFolder.getFolderContents()) {
			if (content instanceof MIRFolder && nativeId.equals(content.getNativeId())) {
				return (MIRFolder) content;
			}
		}
		return null;
	}

	/** The folder of an ODI folder in a folder tree, or null. */
	public MIRFolder searchMIRFolder(MIRFolder top, OdiFolder odiFolder) {
		String nativeId = idGenerator.buildUniqueId(odiFolder);
		for (MIRFolderContent content : top.getFolderContents()) {
			if (content instanceof MIRFolder) {
				if (nativeId.equals(content.getNativeId())) {
					return (MIRFolder) content;
				}
				MIRFolder found = searchMIRFolder((MIRFolder) content, odiFolder);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The design content with that native id in a folder tree, or null. */
	public MIRDiDesignContent getDesignContentById(MIRFolder folder, String nativeId) {
		for (MIRFolderContent content : folder.getFolderContents()) {
			if (content instanceof MIRDiDesignContent && nativeId.equalsIgnoreCase(content.getNativeId())) {
				return (MIRDiDesignContent) content;
			}
			if (content instanceof MIRFolder) {
				MIRDiDesignContent found = getDesignContentById((MIRFolder) content, nativeId);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The "Packages" folder of a package's project folder, made when missing. */
	public MIRFolder getProjectPackagesFolder(OdiPackage odiPackage) {
		OdiFolder folder = odiPackage.getParentFolder();
		return folder != null ? buildFoldersPathFromODIFolder(projectsFolder, folder, "PF", AbstractIdGenerator.projectPackagesFolderPrefix) : null;
	}

	/** The parameter content of a project (its variables and sequences), or null. */
	public MIRDiDesignContent getProjectParameterContent(OdiProject project) {
		MIRFolder folder = searchProjectFolder(project);
		MIRFolderContent content = folder != null ? folder.getFolderContent(PARAMETERS_CONTENT) : null;
		return content instanceof MIRDiDesignContent ? (MIRDiDesignContent) content : null;
	}

	/** The name of a scenario's content: its name and version, e.g. "LOAD_SALES Version 001". */
	public static String buildScenarioName(String name, String version) {
		return name + " Version " + version;
	}

	/** The design content of that name in a folder tree (the scenarios folder for null), or null. */
	public MIRDiDesignContent getScenarioDesignContent(MIRFolder folder, String name) {
		for (MIRFolderContent content : (folder != null ? folder : scenariosFolder).getFolderContents()) {
			if (content instanceof MIRDiDesignContent && content.getName().equals(name)) {
				return (MIRDiDesignContent) content;
			}
			if (content instanceof MIRFolder) {
				MIRDiDesignContent found = getScenarioDesignContent((MIRFolder) content, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Makes the folders of the model folders, each in the one of its parent. */
	public void importModelsFolders(Collection<OdiModelFolder> modelFolders) {
		for (OdiModelFolder folder : modelFolders) {
			buildFoldersPathFromODIFolder(modelsFolder, folder, "MF").setDescription(folder.getDescription());
		}
	}

	/** The folder a model's store content goes in: the one of its model folder. */
	public MIRFolder getModelParentFolder(OdiModel model) {
		return buildFoldersPathFromODIFolder(modelsFolder, model.getParentModelFolder(), "MF");
	}

	/** The folder of a physical schema in the folder of its technology, made when missing. */
	public MIRFolderContent importPhysicalSchema(String technologyName, String technologyNativeId, String physicalSchemaName,
			String physicalSchemaNativeId, String catalogName) {
		MIRFolder technologyFolder = getOrCreateFolder(phArchitectureFolder, technologyName, "OdiTechnology", technologyNativeId);
		MIRFolder schemaFolder = getOrCreateFolder(technologyFolder, physicalSchemaName, "OdiPhysicalSchema", physicalSchemaNativeId);
		schemaFolder.setDescription(catalogName);
		return schemaFolder;
	}

	/** Links the item folder of a context to the logical schema and the physical schema it maps. */
	protected void importContext(MIRFolder contextItemFolder, MIRFolder logicalSchemaFolder, MIRFolder physicalSchemaFolder) {
		if (!contextItemFolder.containsReferencedFolderContent(logicalSchemaFolder)) {
			contextItemFolder.addReferencedFolderContent(logicalSchemaFolder);
		}
		if (!contextItemFolder.containsReferencedFolderContent(physicalSchemaFolder)) {
			contextItemFolder.addReferencedFolderContent(physicalSchemaFolder);
		}
	}

	/**
	 * The folder of a logical schema in the folder of its technology, made when missing; it refers
	 * to the store content of a model on the schema, when one is given.
	 */
	public MIRFolderContent importLogicalSchema(String topLevelFolderName, String topLevelFolderNativeId, String schemaFolderName,
			String schemaFolderNativeId, MIRContent mirContent) {
		MIRFolder technologyFolder = getOrCreateFolder(lgArchitectureFolder, topLevelFolderName, "OdiTechnology", topLevelFolderNativeId);
		MIRFolder schemaFolder = getOrCreateFolder(technologyFolder, schemaFolderName, "OdiLogicalSchema", schemaFolderNativeId);
		if (mirContent != null && !schemaFolder.containsReferencedFolderContent(mirContent)) {
			schemaFolder.addReferencedFolderContent(mirContent);
		}
		return schemaFolder;
	}

	/** The folder of a logical schema in the folder of its technology. */
	public MIRFolderContent importLogicalSchema(String technologyName, String technologyNativeId, String logicalSchemaName, MIRContent content) {
		return importLogicalSchema(technologyName, technologyNativeId, logicalSchemaName, null, content);
	}

	/** The design content of an interface (ODI 11), or null when it was not imported. */
	public MIRDiDesignContent getInterfaceDesignContent(OdiInterface odiInterface) {
		return odiInterface == null ? null : getDesignContentById(projectsFolder, idGenerator.buildUniqueId(odiInterface));
	}

	/**
	 * The folder of a context, made when missing, with the item folder "logical :: physical" that
	 * links the folders of a logical schema and of the physical schema it stands for in the context.
	 * Both must have been imported.
	 */
	public MIRFolderContent importContext(String nativeId, String contextName, String physicalTechnologyName, String logicalTechnologyName,
			String logicalSchemaName, String physicalSchemaName) throws MIRException {
		MIRFolder contextFolder = getOrCreateFolder(contextsFolder, contextName, "OdiContext", nativeId);
		MIRFolder itemFolder = getOrCreateFolder(contextFolder, logicalSchemaName + " :: " + physicalSchemaName, "OdiContextItem", null);
		MIRFolderContent physicalTechnology = phArchitectureFolder.getFolderContent(physicalTechnologyName);
		MIRFolderContent logicalTechnology = lgArchitectureFolder.getFolderContent(logicalTechnologyName);
		MIRFolderContent physicalSchema = physicalTechnology instanceof MIRFolder ? ((MIRFolder) physicalTechnology).getFolderContent(physicalSchemaName) : null;
		MIRFolderContent logicalSchema = logicalTechnology instanceof MIRFolder ? ((MIRFolder) logicalTechnology).getFolderContent(logicalSchemaName) : null;
		if (!(physicalSchema instanceof MIRFolder) || !(logicalSchema instanceof MIRFolder)) {
			throw new IllegalStateException("importContext: the folder of the physical schema " + physicalSchemaName + " or of the logical schema "
					+ logicalSchemaName + " is missing");
		}
		importContext(itemFolder, (MIRFolder) logicalSchema, (MIRFolder) physicalSchema);
		return contextFolder;
	}

	/** What is known of the store content of a model: its technology and logical schema; null for another entity. */
	public ImportedContentInfo createContentInfo(AbstractRepositoryEntity entity, MIRStoreContent storeContent) {
		if (!(entity instanceof OdiModel) || ((OdiModel) entity).getTechnology() == null) {
			return null;
		}
		OdiModel model = (OdiModel) entity;
		OdiTechnology technology = model.getTechnology();
		OdiLogicalSchema logicalSchema = model.getLogicalSchema();
		return new ImportedContentInfo(this, idGenerator.buildUniqueId(model), model.getName(), storeContent, technology.getName(),
				technology.getInternalName(), logicalSchema != null ? logicalSchema.getName() : "", technology.isFileTechnology());
	}

	/** Registers the store content of a model and gives the native id of the content. */
	public String registerDatastoreContent(AbstractRepositoryEntity entity, MIRStoreContent storeContent) {
		ImportedContentInfo contentInfo = createContentInfo(entity, storeContent);
		if (contentInfo == null) {
			return idGenerator.buildUniqueId(entity);
		}
		if (storeContent != null) {
			importedContents.put(contentInfo.internalId, contentInfo);
		}
		return contentInfo.internalId;
	}

	/** The store content registered for a model, or null. */
	public ImportedContentInfo getStoreModelContent(AbstractRepositoryEntity entity) {
		return entity instanceof OdiModel ? importedContents.get(idGenerator.buildUniqueId(entity)) : null;
	}

	/** Connects a content to a store content, the usage becoming read and write (2) when it was the other one. */
	public void addLink(MIRContent mirContent, MIRStoreContent mirSupplier, String connectionName, byte usage) {
		MIRConnection connection = mirContent.getClientOfConnection(connectionName);
		if (connection == null) {
			connection = new MIRConnection();
			connection.setName(connectionName);
			connection.addClientContent(mirContent);
			connection.addSupplierStoreContent(mirSupplier);
			connection.setUsage(usage);
		} else if (connection.getUsage() != usage) {
			connection.setUsage((byte) 2);
		}
	}

	/** Makes a physical schema's folder refer to a content that uses it. */
	public void addLink(MIRContent mirContent, String physicalSchemaName, String connectionName, byte usage) {
		if (physicalSchemaName == null) {
			return;
		}
		for (MIRFolderContent technology : phArchitectureFolder.getFolderContents()) {
			MIRFolderContent schema = technology instanceof MIRFolder ? ((MIRFolder) technology).getFolderContent(physicalSchemaName) : null;
			if (schema instanceof MIRFolder && !((MIRFolder) schema).containsReferencedFolderContent((MIRFolderContent) mirContent)) {
				((MIRFolder) schema).addReferencedFolderContent((MIRFolderContent) mirContent);
			}
		}
	}

	/** The classifier of a store model with that native id, or null. */
	@SuppressWarnings("unchecked")
	public MIRClassifier searchClassifier(MIRStoreModel model, String nativeId) {
		try {
			ObjectCollector collector = new ObjectCollector(new short[] { 75 });
			for (MIRClassifier classifier : (Set<MIRClassifier>) (Set<?>) collector.collect(model)) {
				if (nativeId.equals(classifier.getNativeId())) {
					return classifier;
				}
			}
		} catch (MIRException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Deletes the folders outside the topology that hold and refer to nothing, again until none is
	 * left, and gives how many were deleted.
	 */
	@SuppressWarnings("unchecked")
	public int removeEmptyFolders() throws MIRException {
		int removed = 0;
		List<MIRFolder> empty;
		do {
			empty = new ArrayList<MIRFolder>();
			ObjectCollector collector = new ObjectCollector(new short[] { 157 });
			for (MIRFolder folder : (Set<MIRFolder>) (Set<?>) collector.collect(directoryStructure)) {
				if (isInTopology(folder) || folder.getParent() == directoryStructure) {
					continue;
				}
				if (folder.getFolderContentCount() + folder.getReferencedFolderContentCount() + folder.getReferencedByFolderCount()
						+ folder.getClientOfElementMapCount() == 0) {
					empty.add(folder);
				}
			}
			for (MIRFolder folder : empty) {
				folder.delete();
			}
			removed += empty.size();
		} while (!empty.isEmpty());
		return removed;
	}

	private boolean isInTopology(MIRFolder folder) {
		for (MIRFolder f = folder; f != null; f = f.getFolder()) {
			if (f == topologyFolder) {
				return true;
			}
		}
		return false;
	}

	/** Frees a model that was saved: it leaves its content, which loads it again when asked. */
	public static void unloadModel(MIRModel model) {
		if (model == null) {
			return;
		}
		MIRContent content = model.getContent();
		if (content != null) {
			content.removeModel();
		}
		model.delete();
	}
}
