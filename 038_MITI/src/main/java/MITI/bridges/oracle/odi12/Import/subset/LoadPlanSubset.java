/*
 * Resolves a load plan entry: it looks the plan up by internal id, records it in the repository
 * subset, then walks its step tree depth first. Every run-scenario step whose scenario is found
 * becomes a ScenarioSubset, processed at once with this subset as caller. Case steps are walked
 * through each when branch and the else branch, serial and parallel steps through their children;
 * other step kinds are ignored.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.runtime.loadplan.OdiCaseWhen;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepCase;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepParallel;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepRunScenario;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepSerial;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.topology.OdiContext;

/**
 * Imports a load plan and the scenarios its steps run, each in the context of its step (else the
 * load plan's).
 */
public class LoadPlanSubset extends AbstractExecutableSubset {
	/**
	 * Set by process before the walk, because processStep reports this plan as the one running
	 * each scenario.
	 */
	private OdiLoadPlan loadPlan = null;

	public LoadPlanSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller,
			boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, isRuntimeItem);
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		// Stops a load plan already met in its own caller chain (same id, same class), which would
		// otherwise recurse without end.
		if (isUsedInExecutionLine(caller, this)) {
			return;
		}
		if (isRuntimeItem) {
			repository.registerRuntimeItem(this);
		}
		// The runtime registration above happens even when this lookup fails and find records the
		// plan as not available.
		loadPlan = find(OdiLoadPlan.class, "LP", "Load Plan");
		if (loadPlan == null) {
			return;
		}
		BridgeUtils.debugMsg("Importing LoadPlan '" + loadPlan.getName() + "'");
		repository.addLoadPlanId(this, id, globalId, contextId, contextGlobalId);
		processStep((IOdiScenarioFinder) getEntityManager().getFinder(OdiScenario.class), loadPlan.getRootStep());
		if (isExecutable) {
			repository.runLoadPlanStartExecutionEvent(loadPlan, contextGlobalId);
		}
	}

	private void processStep(IOdiScenarioFinder finder, OdiLoadPlanStep step) throws MIRException, AdapterException, MappingException {
		if (step instanceof OdiLoadPlanStepRunScenario) {
			OdiContext context = ((OdiLoadPlanStepRunScenario) step).getContext();
			Tag tag = ((OdiLoadPlanStepRunScenario) step).getScenarioTag();
			// Tag version "-1" selects the latest scenario of that name, any other version the
			// exact tag; a scenario not found is skipped without a message.
			OdiScenario scenario = tag.getVersion().equals("-1") ? finder.findLatestByName(tag.getName(), true) : finder.findByTag(tag);
			if (scenario != null) {
				Long stepContextId = context != null ? context.getContextId().longValue() : contextId;
				String stepContextGlobalId = context != null ? context.getGlobalId() : contextGlobalId;
				repository.runLoadPlanExecuteSceanrioEvent(loadPlan, step, scenario, stepContextGlobalId);
				// The ScenarioSubset takes the step's internal and global ids as its own and the
				// scenario's ids separately, with runtime flag false, and is fully processed
				// before the next step.
				new ScenarioSubset(repository, step.getStepId().longValue(), step.getGlobalId(), scenario.getScenarioId().longValue(), scenario.getGlobalId(),
						stepContextId, stepContextGlobalId, this, false).process();
			}
		} else if (step instanceof OdiLoadPlanStepCase) {
			for (OdiCaseWhen when : ((OdiLoadPlanStepCase) step).getCaseWhenList()) {
				processStep(finder, when.getRootStep());
			}
			if (((OdiLoadPlanStepCase) step).getCaseElse() != null) {
				processStep(finder, ((OdiLoadPlanStepCase) step).getCaseElse().getRootStep());
			}
		} else if (step instanceof OdiLoadPlanStepSerial || step instanceof OdiLoadPlanStepParallel) {
			for (OdiLoadPlanStep child : step instanceof OdiLoadPlanStepSerial ? ((OdiLoadPlanStepSerial) step).getChildrenSteps()
					: ((OdiLoadPlanStepParallel) step).getChildrenSteps()) {
				processStep(finder, child);
			}
		}
	}
}
