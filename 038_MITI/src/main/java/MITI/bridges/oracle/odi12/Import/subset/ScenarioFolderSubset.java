/*
 * Imports a scenario folder tree depth-first. For each folder, after its sub-folders are done,
 * every scenario and every load plan is imported as its own runtime, executable item with this
 * subset as caller. Within a folder, scenarios are imported before load plans.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;

/**
 * Imports the scenarios and load plans of a scenario folder and its sub-folders, each executed on
 * its own.
 */
public class ScenarioFolderSubset extends AbstractSubset {

	public ScenarioFolderSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		super(repository, id, globalId, contextId, contextGlobalId, caller);
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		OdiScenarioFolder folder = find(OdiScenarioFolder.class, "SF", "Scenario Folder");
		if (folder == null) {
			return;
		}
		loadIds(folder);
	}

	private void loadIds(OdiScenarioFolder folder) throws MIRException, AdapterException, MappingException {
		for (OdiScenarioFolder subFolder : folder.getSubFolders()) {
			loadIds(subFolder);
		}
		for (OdiScenario scenario : folder.getScenarios()) {
			// No step id or step global id is passed, because the scenario is imported straight
			// from the folder and not through a package or load plan step.
			new ScenarioSubset(repository, null, null, scenario.getScenarioId().longValue(), scenario.getGlobalId(), contextId, contextGlobalId, this, true)
					.setExecutable().process();
		}
		for (OdiLoadPlan loadPlan : folder.getLoadPlans()) {
			new LoadPlanSubset(repository, loadPlan.getLoadPlanId().longValue(), loadPlan.getGlobalId(), contextId, contextGlobalId, this, true)
					.setExecutable().process();
		}
	}
}
