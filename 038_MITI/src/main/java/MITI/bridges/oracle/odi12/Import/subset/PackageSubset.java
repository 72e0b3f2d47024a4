/*
 * Imports a package. After registering the package and its project, it walks the steps of the
 * package, or of its base package when the package is a shortcut. Each mapping a mapping step runs
 * is imported, and each scenario or load plan an OdiStartScen or OdiStartLoadPlan command step
 * starts is followed. Each nested item is imported with this subset as caller and as a non-runtime
 * item, and an execute event is raised just before its import. When the package is executable, the
 * start-execution event is raised last.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi12.Import.OdiMappingWrapper;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.project.StepMapping;
import oracle.odi.domain.project.StepOdiCommand;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;

/**
 * Imports a package and what its steps run: mappings, and the scenarios and load plans its
 * OdiStartScen and OdiStartLoadPlan commands start.
 */
public class PackageSubset extends AbstractExecutableSubset {

	public PackageSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller,
			boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, isRuntimeItem);
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		if (isUsedInExecutionLine(caller, this)) {
			return;
		}
		// Runtime registration happens before the lookup, so a runtime package is registered even
		// when it then cannot be found.
		if (isRuntimeItem) {
			repository.registerRuntimeItem(this);
		}
		OdiPackage odiPackage = find(OdiPackage.class, "PG", "Package");
		if (odiPackage == null) {
			return;
		}
		BridgeUtils.debugMsg("Importing Package '" + odiPackage.getName() + "'");
		repository.addPackageId(this, id, globalId, contextId, contextGlobalId);
		repository.addProjectId(odiPackage.getParentFolder().getProject().getProjectId());
		// A shortcut reads its steps from its base object, while events and registration still use
		// the shortcut itself. A shortcut with no base object falls back to its own steps.
		OdiPackage steps = odiPackage.isShortcut() && odiPackage.getShortcutBaseObject() != null ? odiPackage.getShortcutBaseObject() : odiPackage;
		for (Step step : steps.getSteps()) {
			// Mapping steps with no mapping and command steps with no expression are skipped, as
			// are all other step types.
			if (step instanceof StepMapping && ((StepMapping) step).getMapping() != null) {
				Mapping mapping = ((StepMapping) step).getMapping();
				repository.runPackageExecuteMappingEvent(odiPackage, step, new OdiMappingWrapper(mapping, AbstractEntityProcessor.idGenerator), contextGlobalId);
				new MappingSubset(repository, mapping.getMappingId().longValue(), mapping.getGlobalId(), contextId, contextGlobalId, this, false).process();
			} else if (step instanceof StepOdiCommand && ((StepOdiCommand) step).getCommandExpression() != null) {
				processCommand(odiPackage, step, ((StepOdiCommand) step).getCommandExpression().getAsString());
			}
		}
		if (isExecutable) {
			repository.runPackageStartExecutionEvent(odiPackage, contextGlobalId);
		}
	}

	/** Follows the scenario or load plan a command step starts. */
	private void processCommand(OdiPackage odiPackage, Step step, String command) throws MIRException, AdapterException, MappingException {
		// Only the start of the command text is tested. The scenario name, version and load plan
		// name are parsed by the static helpers of the odi11 PackageSubset.
		if (command.startsWith("OdiStartScen")) {
			String name = MITI.bridges.oracle.odi11.Import.subset.PackageSubset.extractScenarioName(command);
			String version = MITI.bridges.oracle.odi11.Import.subset.PackageSubset.extractScenarioVersion(command);
			IOdiScenarioFinder finder = (IOdiScenarioFinder) getEntityManager().getFinder(OdiScenario.class);
			// With no name there is no scenario. A missing version, or the version "-1", takes the
			// latest scenario of that name. Otherwise the exact tag is looked up: for example,
			// name LOAD_DW with version 003 looks up the tag (LOAD_DW, 003).
			OdiScenario scenario = name == null ? null
					: version == null || version.equals("-1") ? finder.findLatestByName(name, true) : finder.findByTag(new Tag(name, version));
			if (scenario != null) {
				repository.runPackageExecuteScenarioEvent(odiPackage, step, scenario, contextGlobalId);
				// The step's id and global id are passed so the scenario subset can report which
				// step runs it.
				new ScenarioSubset(repository, step.getStepId().longValue(), step.getGlobalId(), scenario.getScenarioId().longValue(), scenario.getGlobalId(),
						contextId, contextGlobalId, this, false).process();
			}
		} else if (command.startsWith("OdiStartLoadPlan")) {
			String name = MITI.bridges.oracle.odi11.Import.subset.PackageSubset.extractLoadPlanName(command);
			// Load plans are matched by exact name across all load plans. Only the first match is
			// imported, and then the loop stops.
			for (OdiLoadPlan loadPlan : getEntityManager().findAll(OdiLoadPlan.class)) {
				if (loadPlan.getName().equals(name)) {
					repository.runPackageExecuteLoadPlanEvent(odiPackage, step, loadPlan, contextGlobalId);
					new LoadPlanSubset(repository, loadPlan.getLoadPlanId().longValue(), loadPlan.getGlobalId(), contextId, contextGlobalId, this, false)
							.process();
					break;
				}
			}
		}
	}
}
