/*
 * Resolves a scenario folder id by walking its sub-folders depth-first, then taking the folder's
 * own scenarios, then its load plans. A folder that cannot be found is registered as an error.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;

import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;

/**
 * Imports the scenarios and load plans of a scenario folder and its sub-folders, each executed on
 * its own.
 */
public class ScenarioFolderSubset extends AbstractSubset {

	public ScenarioFolderSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
		super(repository, id, contextId, caller);
	}

	@Override
	public void process() throws MIRException {
		OdiScenarioFolder folder = getEntityManager().findById(OdiScenarioFolder.class, id);
		if (folder == null) {
			repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", "SF", id, "Scenario Folder", id));
			return;
		}
		loadIds(folder);
	}

	private void loadIds(OdiScenarioFolder folder) throws MIRException {
		for (OdiScenarioFolder subFolder : folder.getSubFolders()) {
			loadIds(subFolder);
		}
		for (OdiScenario scenario : folder.getScenarios()) {
			// Each scenario and load plan here is a runtime item marked executable before
			// processing, so its own start of execution can be reported. The scenario subset gets
			// no step id.
			new ScenarioSubset(repository, null, scenario, contextId, this, true).setExecutable().process();
		}
		for (OdiLoadPlan loadPlan : folder.getLoadPlans()) {
			new LoadPlanSubset(repository, loadPlan, contextId, this, true).setExecutable().process();
		}
	}
}
