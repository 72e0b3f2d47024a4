/*
 * Imports one load plan by walking its step tree and importing every scenario the plan runs.
 * process checks the caller chain for a repeat, resolves the plan and a scenario finder, records
 * the plan id, and hands the root step to processLoadPlanStep. That method recurses through
 * serial, parallel and case steps. Each run-scenario step resolves its scenario by tag and, when
 * ScenarioSubset.isValid accepts it, fires a load-plan event and processes a ScenarioSubset with
 * this plan as caller, so repeat checks further down see this plan in the chain.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;

import java.util.Iterator;
import java.util.List;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.runtime.loadplan.OdiCaseElse;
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

public class LoadPlanSubset extends AbstractExecutableSubset {
    
    private OdiLoadPlan odiLoadPlan = null;

    
    /**
     * Id-only form; the plan is looked up by id when process runs.
     */
    public LoadPlanSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller, boolean isRuntimeItem) {
        super(repository, id, contextId, caller, isRuntimeItem);
	}
    
	/**
	 * Takes an already loaded plan and reads the id from it, so process skips the lookup.
	 */
	public LoadPlanSubset(RepositorySubset repository, OdiLoadPlan loadPlan, Long contextId, AbstractSubset caller, boolean isRuntimeItem) {
        super(repository, loadPlan.getLoadPlanId().longValue(), contextId, caller, isRuntimeItem);
		this.odiLoadPlan = loadPlan;
	}


	@Override
	public void process() throws MIRException {
		// The check starts at the caller, not at this subset. It returns true when a subset of the
		// same class and id already sits above this one, for example plan 12 reached again through
		// a scenario it runs. Such a repeat is skipped silently.
		if (isUsedInExecutionLine(this.caller, this)) {
			return;
		}

		// Registration happens before the plan is resolved, so an unavailable plan is still
		// registered as a runtime item.
		if (isRuntimeItem) {
			repository.registerRuntimeItem(this);
		}
        IOdiEntityManager lOdiEM = getEntityManager();
        if (odiLoadPlan == null) {
            odiLoadPlan = lOdiEM.findById(OdiLoadPlan.class, id);
        }
		BridgeUtils.debugMsg("Importing LoadPlan Id '"+id+"'");
		// The finder is needed to resolve scenario tags. Without it the plan is reported
		// unavailable even if the plan itself exists.
		IOdiScenarioFinder scenarioFinder = (IOdiScenarioFinder)lOdiEM.getFinder(OdiScenario.class);
		
		if (odiLoadPlan!=null && scenarioFinder != null) {

            repository.addLoadPlanId(this, id, contextId);
			OdiLoadPlanStepSerial root = odiLoadPlan.getRootStep();
			processLoadPlanStep(odiLoadPlan,root,scenarioFinder);

            if (isExecutable) {
                // The start event is fired only after the whole step tree has been processed, so
                // the scenario events for its steps come first.
                repository.runLoadPlanStartExecutionEvent(odiLoadPlan, AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", contextId));
            }

		}
		else {
 			repository.registerError(
                String.format("Content %s_%d (%s with internal ID %d) is not available.",
                    "LP", id, "Load Plan", id));

		}
		
	}

	/**
	 * Dispatches on the step's concrete type. Step kinds other than run-scenario, case, serial and
	 * parallel are ignored, and a null step only logs a message.
	 */
	public void processLoadPlanStep(OdiLoadPlan lp, OdiLoadPlanStep step, IOdiScenarioFinder scenarioFinder) throws MIRException {
		
		if (step==null) {
			BridgeUtils.debugMsg(". Load Plan Step is undefined");
			return;
		}

		if (step instanceof OdiLoadPlanStepRunScenario) {
			// A step's own context overrides the plan's. If the step names context 5, its scenario
			// is imported under 5 even when the plan was opened with another context.
			Long contextId = this.contextId;
			OdiContext context = ((OdiLoadPlanStepRunScenario)step).getContext();
			if (context != null) {
				contextId = context.getContextId().longValue();
			}
			Tag scTag = ((OdiLoadPlanStepRunScenario)step).getScenarioTag();

            processRunScenarioStep(step, step.getStepId().longValue(), scTag, scenarioFinder, contextId);
		}
		else if (step instanceof OdiLoadPlanStepCase) {
			OdiLoadPlanStepCase stepCase = (OdiLoadPlanStepCase)step;
			// The root step of each when branch is serial, and its children are walked directly.
			// The root of the else branch is passed whole and reaches the serial case below.
			List<OdiCaseWhen> caseWhenList = stepCase.getCaseWhenList();
			Iterator<OdiCaseWhen> i = caseWhenList.iterator();
			while (i.hasNext()) {
				OdiCaseWhen caseWhen = i.next();
				OdiLoadPlanStepSerial subStepSerial = caseWhen.getRootStep();
				List<OdiLoadPlanStep> subSteps = subStepSerial.getChildrenSteps();
				Iterator<OdiLoadPlanStep> is = subSteps.iterator();
				while (is.hasNext()) {
					OdiLoadPlanStep subStep = is.next();
					processLoadPlanStep(lp, subStep, scenarioFinder);
				}
			}
			OdiCaseElse caseElse = stepCase.getCaseElse();
			if (caseElse!=null) {
				OdiLoadPlanStepSerial subStepSerial = caseElse.getRootStep();
				processLoadPlanStep(lp, subStepSerial, scenarioFinder);
			}
		}
		else if (step instanceof OdiLoadPlanStepSerial) {
			List<OdiLoadPlanStep> subSteps = ((OdiLoadPlanStepSerial)step).getChildrenSteps();
			Iterator<OdiLoadPlanStep> i = subSteps.iterator();
			while (i.hasNext()) {
				OdiLoadPlanStep subStep = i.next();
				processLoadPlanStep(lp, subStep, scenarioFinder);
			}
		}
		else if (step instanceof OdiLoadPlanStepParallel) {
			List<OdiLoadPlanStep> subSteps = ((OdiLoadPlanStepParallel)step).getChildrenSteps();
			Iterator<OdiLoadPlanStep> i = subSteps.iterator();
			while (i.hasNext()) {
				OdiLoadPlanStep subStep = i.next();
				processLoadPlanStep(lp, subStep, scenarioFinder);
			}
		}
		
	}

    /**
     * A tag version of "-1" asks for the latest scenario of that name; any other version is looked
     * up exactly. A tag that finds no scenario is dropped without an error or a warning.
     */
    private void processRunScenarioStep(OdiLoadPlanStep loadPlanStep, Long stepId, Tag scTag, IOdiScenarioFinder scenarioFinder, Long stepContextId) throws MIRException {
		OdiScenario scenario = null;

        if (scTag.getVersion().equals("-1")) {
			scenario = scenarioFinder.findLatestByName(scTag.getName(), true);
		}
		else {
			scenario = scenarioFinder.findByTag(scTag);
		}
		
		if (scenario != null) {

			if (ScenarioSubset.isValid(getEntityManager(),scenario)) {

                repository.runLoadPlanExecuteSceanrioEvent(odiLoadPlan, loadPlanStep,
                    scenario, AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", stepContextId));

                // The step id, not the scenario id, becomes the subset's id. The scenario is
                // passed in already loaded, with this plan as caller and not as a runtime item.
                ScenarioSubset s = new ScenarioSubset(repository, stepId, scenario, stepContextId, this, false);
                s.process();
            }
			else {
				MBI_ODI.WARN_SCENARIO_NOTSUPPORTED_SOURCE.log(scenario.getName()+" ("+scenario.getVersion()+")");
            }
        }
	}
}
