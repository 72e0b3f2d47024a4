/*
 * Resolves a package into the repository subset and follows what its steps run, recursing into
 * interface, scenario and load plan subsets with this subset as their caller. process returns
 * early for a package already on its caller line, loads the package when only an id was given,
 * records it and its project, then walks the steps. For a shortcut the steps come from its base
 * object. Each followed object is reported to the repository as run by this package before its own
 * subset is processed.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.OdiInterfaceWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.project.StepInterface;
import oracle.odi.domain.project.StepOdiCommand;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;

/**
 * Imports a package and what its steps run: interfaces, and the scenarios and load plans its
 * OdiStartScen and OdiStartLoadPlan commands start.
 */
public class PackageSubset extends AbstractExecutableSubset {
	/**
	 * Each pattern captures the option's value, with or without an opening quote, up to the next
	 * quote or whitespace; -SCEN_NAME="LOAD_SALES" gives LOAD_SALES.
	 */
	private static final Pattern LOAD_PLAN_NAME = Pattern.compile("-LOAD_PLAN_NAME=\"?([^\"\\s]+)");
	private static final Pattern SCENARIO_NAME = Pattern.compile("-SCEN_NAME=\"?([^\"\\s]+)");
	private static final Pattern SCENARIO_VERSION = Pattern.compile("-SCEN_VERSION=\"?([^\"\\s]+)");

	private OdiPackage odiPackage = null;

	public PackageSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, id, contextId, caller, isRuntimeItem);
	}

	public PackageSubset(RepositorySubset repository, OdiPackage odiPackage, Long contextId, AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, odiPackage.getPackageId().longValue(), contextId, caller, isRuntimeItem);
		this.odiPackage = odiPackage;
	}

	private static String extract(Pattern pattern, String command) {
		Matcher m = pattern.matcher(command);
		// Only the first match counts; with no match the result is null.
		return m.find() ? m.group(1) : null;
	}

	/** The load plan an OdiStartLoadPlan command starts (-LOAD_PLAN_NAME), or null. */
	public static String extractLoadPlanName(String command) {
		return extract(LOAD_PLAN_NAME, command);
	}

	/** The scenario an OdiStartScen command starts (-SCEN_NAME), or null. */
	public static String extractScenarioName(String command) {
		return extract(SCENARIO_NAME, command);
	}

	/** The version of the scenario an OdiStartScen command starts (-SCEN_VERSION), or null. */
	public static String extractScenarioVersion(String command) {
		return extract(SCENARIO_VERSION, command);
	}

	@Override
	public void process() throws MIRException {
		// Returns at once, before anything is registered, when the caller line already uses this
		// package.
		if (isUsedInExecutionLine(this.caller, this)) {
			return;
		}
		if (isRuntimeItem) {
			repository.registerRuntimeItem(this);
		}
		// The package is loaded by id only when the id constructor was used.
		if (odiPackage == null) {
			odiPackage = getEntityManager().findById(OdiPackage.class, id);
		}
		if (odiPackage == null) {
			repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", "PG", id, "Package", id));
			return;
		}
		BridgeUtils.debugMsg("Importing Package Id '" + id + "'");
		repository.addPackageId(this, id, contextId);
		repository.addProjectId(odiPackage.getParentFolder().getProject().getProjectId());

		// One key, built from the "CX" prefix and the context id, is shared by every event this
		// package reports.
		String contextKey = AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", contextId);
		// For a shortcut with a base object the steps are read from the base, yet the events still
		// name the shortcut itself.
		OdiPackage steps = odiPackage.isShortcut() && odiPackage.getShortcutBaseObject() != null ? odiPackage.getShortcutBaseObject() : odiPackage;
		for (Step step : steps.getSteps()) {
			if (step instanceof StepInterface) {
				OdiInterface odiInterface = ((StepInterface) step).getOdiInterface();
				if (odiInterface != null) {
					repository.runPackageExecuteMappingEvent(odiPackage, step, new OdiInterfaceWrapper(odiInterface, AbstractEntityProcessor.idGenerator), contextKey);
					new InterfaceSubset(repository, odiInterface, contextId, this, false).process();
				}
			} else if (step instanceof StepOdiCommand && ((StepOdiCommand) step).getCommandExpression() != null) {
				// Command steps without an expression are ignored, as are steps of any other kind.
				processCommand(step, ((StepOdiCommand) step).getCommandExpression().getAsString(), contextKey);
			}
		}
		// Reported after the steps, so the events for what the package runs come first.
		if (isExecutable) {
			repository.runPackageStartExecutionEvent(odiPackage, contextKey);
		}
	}

	/** Follows the scenario or load plan a command step starts. */
	private void processCommand(Step step, String command, String contextKey) throws MIRException {
		// Only OdiStartScen and OdiStartLoadPlan commands are followed; any other command does
		// nothing.
		if (command.startsWith("OdiStartScen")) {
			String name = extractScenarioName(command);
			String version = extractScenarioVersion(command);
			if (name == null) {
				return;
			}
			IOdiScenarioFinder finder = (IOdiScenarioFinder) getEntityManager().getFinder(OdiScenario.class);
			// No version, or "-1", takes the latest scenario of that name; any other version looks
			// up the exact name and version tag.
			OdiScenario scenario = version == null || version.equals("-1") ? finder.findLatestByName(name, true) : finder.findByTag(new Tag(name, version));
			// A scenario that is not found, or that fails ScenarioSubset.isValid, is skipped
			// without an error.
			if (scenario != null && ScenarioSubset.isValid(getEntityManager(), scenario)) {
				repository.runPackageExecuteScenarioEvent(odiPackage, step, scenario, contextKey);
				new ScenarioSubset(repository, step.getStepId().longValue(), scenario, contextId, this, false).process();
			}
		} else if (command.startsWith("OdiStartLoadPlan")) {
			// Without -LOAD_PLAN_NAME the name is null, and no load plan's name equals it.
			String name = extractLoadPlanName(command);
			for (OdiLoadPlan loadPlan : getEntityManager().findAll(OdiLoadPlan.class)) {
				// All load plans are scanned, and only the first whose name matches is followed.
				if (loadPlan.getName().equals(name)) {
					repository.runPackageExecuteLoadPlanEvent(odiPackage, step, loadPlan, contextKey);
					new LoadPlanSubset(repository, loadPlan, contextId, this, false).process();
					break;
				}
			}
		}
	}
}
