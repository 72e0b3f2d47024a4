/*
 * Imports a scenario by following its source component. A mapping or package found by the
 * scenario's source id is imported with this subset as caller, after an execute event is raised,
 * and its global id is kept as the executed object. A source of any other type, or one that cannot
 * be found, is logged as unsupported and ends the import before the scenario is registered. The
 * step ids identify the package or load plan step that runs the scenario, if any.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi12.Import.OdiMappingWrapper;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.runtime.scenario.OdiScenario;

/**
 * Imports a scenario and the mapping or package it was generated from.
 */
public class ScenarioSubset extends AbstractExecutableSubset {
	private final Long stepId;
	private final String stepGlobalId;
	/**
	 * Set by process; it stays null until then, or when the lookup fails.
	 */
	private OdiScenario scenario = null;
	/**
	 * Stays null when process returns early, including when the source is unsupported.
	 */
	private String executedObjectGlobalId = null;

	public ScenarioSubset(RepositorySubset repository, Long stepId, String stepGlobalId, Long id, String globalId, Long contextId,
			String contextGlobalId, AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, isRuntimeItem);
		this.stepId = stepId;
		this.stepGlobalId = stepGlobalId;
	}

	/** The global id of the step of the package or load plan running the scenario, null for none. */
	public String getStepGlobalId() {
		return stepGlobalId;
	}

	public String getScenarioGlobalId() {
		return globalId;
	}

	/** The global id of the mapping or package the scenario runs. */
	public String getExecutedObjectGlobalId() {
		return executedObjectGlobalId;
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		if (isUsedInExecutionLine(caller, this)) {
			return;
		}
		// As in PackageSubset, runtime registration precedes the lookup and the source check. A
		// runtime scenario is therefore registered even if it is missing or has an unsupported
		// source.
		if (isRuntimeItem) {
			repository.registerRuntimeItem(this);
		}
		scenario = find(OdiScenario.class, "SC", "Scenario");
		if (scenario == null) {
			return;
		}
		BridgeUtils.debugMsg("Importing Scenario '" + scenario.getName() + "'");
		String type = scenario.getSourceComponentType();
		Number sourceId = scenario.getSourceComponentId();
		// The type is compared case-insensitively, so MAPPING also matches. The source id must
		// also resolve to an existing Mapping for this branch to be taken.
		if ("Mapping".equalsIgnoreCase(type) && getEntityManager().findById(Mapping.class, sourceId) != null) {
			Mapping mapping = getEntityManager().findById(Mapping.class, sourceId);
			executedObjectGlobalId = mapping.getGlobalId();
			repository.runScenarioExecuteMappingEvent(scenario, new OdiMappingWrapper(mapping, AbstractEntityProcessor.idGenerator), contextGlobalId);
			new MappingSubset(repository, sourceId.longValue(), mapping.getGlobalId(), contextId, contextGlobalId, this, false).process();
		} else if ("Package".equalsIgnoreCase(type) && getEntityManager().findById(OdiPackage.class, sourceId) != null) {
			OdiPackage odiPackage = getEntityManager().findById(OdiPackage.class, sourceId);
			executedObjectGlobalId = odiPackage.getGlobalId();
			repository.runScenarioExecutePackageEvent(scenario, odiPackage, contextGlobalId);
			new PackageSubset(repository, sourceId.longValue(), odiPackage.getGlobalId(), contextId, contextGlobalId, this, false).process();
		} else {
			MBI_ODI.WARN_SCENARIO_NOTSUPPORTED_SOURCE.log(scenario.getName() + " (" + scenario.getVersion() + ")");
			return;
		}
		// The scenario is registered only after its source has been imported, so this step is
		// reached only for supported sources.
		repository.addScenarioId(this, id, globalId, contextId, contextGlobalId);
		if (isExecutable) {
			repository.runScenarioStartExecutionEvent(scenario, contextGlobalId);
		}
	}
}
