package MITI.bridges.oracle.odi11.Import.subset;

import MITI.bridges.oracle.odi.Import.ITransformation;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;

/**
 * Told by the repository subset, as it resolves the content, which object executes which, and which
 * objects are executed on their own; the id is the one of the context they run in.
 */
public interface IExecutableCreatedEvent {
	void onLoadPlanExecuteScenarioEvent(OdiLoadPlan loadPlan, OdiLoadPlanStep step, OdiScenario scenario, String contextId);

	void onScenarioExecuteMappingEvent(OdiScenario scenario, ITransformation transformation, String contextId);

	void onScenarioExecutePackageEvent(OdiScenario scenario, OdiPackage odiPackage, String contextId);

	@SuppressWarnings("rawtypes")
	void onPackageExecuteMappingEvent(OdiPackage odiPackage, Step step, ITransformation transformation, String contextId);

	@SuppressWarnings("rawtypes")
	void onPackageExecuteScenarioEvent(OdiPackage odiPackage, Step step, OdiScenario scenario, String contextId);

	@SuppressWarnings("rawtypes")
	void onPackageExecuteLoadPlanEvent(OdiPackage odiPackage, Step step, OdiLoadPlan loadPlan, String contextId);

	void onLoadPlanStartExecutionEvent(OdiLoadPlan loadPlan, String contextId);

	void onScenarioStartExecutionEvent(OdiScenario scenario, String contextId);

	void onPackageStartExecutionEvent(OdiPackage odiPackage, String contextId);

	void onTransformationStartExecutionEvent(ITransformation transformation, String contextId);

	/** An interface whose source is the temporary target of another interface. */
	void onCreatedTemporaryInterfaceSourceEvent(OdiInterface odiInterface, OdiInterface sourceTemporaryInterface, Long contextId);
}
