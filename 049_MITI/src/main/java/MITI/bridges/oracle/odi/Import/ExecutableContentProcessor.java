package MITI.bridges.oracle.odi.Import;

import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRFolder;

import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.support.AbstractOdiEntity;

/**
 * Finds or makes the design contents of the executable objects the subset names (load plans,
 * scenarios, packages, interfaces or mappings), where their processors later find them: by native
 * id, in the folder of their ODI folder.
 */
public class ExecutableContentProcessor {
	private final AbstractDirectoryProcessor directoryProcessor;
	private final AbstractIdGenerator idGenerator;

	public ExecutableContentProcessor(AbstractDirectoryProcessor directoryProcessor, AbstractIdGenerator idGenerator) {
		this.directoryProcessor = directoryProcessor;
		this.idGenerator = idGenerator;
	}

	private MIRDiDesignContent getContent(MIRFolder folder, String name, String nativeId, String nativeType, AbstractOdiEntity entity) {
		MIRDiDesignContent content = directoryProcessor.getDesignContentById(folder, nativeId);
		if (content == null) {
			content = new MIRDiDesignContent();
			content.setName(name);
			content.setNativeId(nativeId);
			content.setNativeType(nativeType);
			if (entity != null) {
				MIRDate date = new MIRDate(entity.getLastDate());
				content.setCreationTime(date);
				content.setLastModificationTime(date);
			}
			folder.addFolderContentUniqueName(content);
		}
		return content;
	}

	public MIRDiDesignContent createLoadPlanContent(OdiLoadPlan loadPlan) {
		MIRFolder folder = directoryProcessor.buildFoldersPathFromODIFolder(directoryProcessor.getScenariosFolder(), loadPlan.getScenarioFolder(), "SF");
		return getContent(folder, loadPlan.getName(), idGenerator.buildUniqueId(loadPlan), OdiLoadPlan.class.getSimpleName(), loadPlan);
	}

	/** The content of a scenario, named after it and its version ("LOAD_SALES Version 001"). */
	public MIRDiDesignContent createScenarioContent(OdiScenario scenario) {
		MIRFolder folder = directoryProcessor.buildFoldersPathFromODIFolder(directoryProcessor.getScenariosFolder(), scenario.getScenarioFolder(), "SF");
		return getContent(folder, AbstractDirectoryProcessor.buildScenarioName(scenario.getName(), scenario.getVersion()), idGenerator.buildUniqueId(scenario),
				OdiScenario.class.getSimpleName(), scenario);
	}

	public MIRDiDesignContent createPackageContent(OdiPackage odiPackage) {
		return getContent(directoryProcessor.getProjectPackagesFolder(odiPackage), odiPackage.getName(), idGenerator.buildUniqueId(odiPackage),
				OdiPackage.class.getSimpleName(), odiPackage);
	}

	/** The content of an interface or mapping, in the folder of its type under its project folder. */
	public MIRDiDesignContent createMappingContent(ITransformation transformation) {
		MIRFolder folder = directoryProcessor.buildFoldersPathFromODIFolder(directoryProcessor.getProjectsFolder(), transformation.getFolder(), "PF",
				transformation.getTypeFolderName());
		return getContent(folder, transformation.getName(), transformation.getUniqueId(), transformation.getNativeType(),
				transformation.getEntity() instanceof AbstractOdiEntity ? (AbstractOdiEntity) transformation.getEntity() : null);
	}
}
