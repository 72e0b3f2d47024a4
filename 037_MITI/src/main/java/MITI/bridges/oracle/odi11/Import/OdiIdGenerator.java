package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.oracle.odi.common.AbstractIdGenerator;

import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.OdiSequence;
import oracle.odi.domain.project.OdiVariable;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;

/**
 * The ids of the ODI 11 objects: the prefix of their type and their internal id ("IN_12"); in
 * Display mode (browse) followed by their name ("IN_12 (LOAD_SALES)").
 */
public class OdiIdGenerator extends AbstractIdGenerator {

	public OdiIdGenerator(GeneratorMode mode) {
		super(mode);
	}

	/** The prefix of an entity's type, null for a type that has none. */
	public static String getPrefix(AbstractRepositoryEntity entity) {
		if (entity instanceof OdiLoadPlan) {
			return loadPlanPrefix;
		} else if (entity instanceof OdiScenario) {
			return scenarioPrefix;
		} else if (entity instanceof OdiScenarioFolder) {
			return scenarioFolderPrefix;
		} else if (entity instanceof OdiProject) {
			return projectPrefix;
		} else if (entity instanceof OdiFolder) {
			return projectFolderPrefix;
		} else if (entity instanceof OdiPackage) {
			return packagePrefix;
		} else if (entity instanceof OdiInterface) {
			return interfacePrefix;
		} else if (entity instanceof OdiModel) {
			return modelPrefix;
		} else if (entity instanceof OdiModelFolder) {
			return modelFolderPrefix;
		} else if (entity instanceof OdiSequence) {
			return sequencePrefix;
		} else if (entity instanceof OdiVariable) {
			return variablePrefix;
		} else if (entity instanceof OdiContext) {
			return contextPrefix;
		}
		return null;
	}

	/** The id of an entity with the given prefix. */
	@Override
	public String buildUniqueId(String prefix, AbstractRepositoryEntity entity) {
		Long id = entity.getInternalId().longValue();
		if (mode == GeneratorMode.Display && entity instanceof AbstractOdiEntity) {
			return buildDisplayId(prefix, id.intValue(), ((AbstractOdiEntity) entity).getName());
		}
		return buildIdWithPrefix(prefix, id);
	}

	/** The id of an entity by the prefix of its type; null for none. */
	@Override
	public String buildUniqueId(AbstractRepositoryEntity entity) {
		if (entity == null) {
			return null;
		}
		String prefix = getPrefix(entity);
		if (prefix == null) {
			throw new IllegalArgumentException("No id for " + entity);
		}
		return buildUniqueId(prefix, entity);
	}

	@Override
	public String getProjectTransformationFolderPrefix() {
		return "Interfaces";
	}
}
