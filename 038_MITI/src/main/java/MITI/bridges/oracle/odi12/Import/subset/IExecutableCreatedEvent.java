/*
 * Receives the execution links found while the content's subsets are resolved. Seven methods
 * report a caller running a callee, from a load plan, scenario, package or mapping to a scenario,
 * mapping, package, load plan or reusable mapping. Four more report an object started on its own.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.bridges.oracle.odi.Import.ITransformation;

import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.component.ReusableMappingComponent;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;

/**
 * Told by the repository subset which object executes which, and which are executed on their own;
 * the id is the global id of the context they run in.
 */
public interface IExecutableCreatedEvent {
	/**
	 * step is the load plan step that runs the scenario.
	 */
	void onLoadPlanExecuteScenarioEvent(OdiLoadPlan loadPlan, OdiLoadPlanStep step, OdiScenario scenario, String contextId);

	void onScenarioExecuteMappingEvent(OdiScenario scenario, ITransformation mapping, String contextId);

	void onScenarioExecutePackageEvent(OdiScenario scenario, OdiPackage odiPackage, String contextId);

	/**
	 * Package links carry the step that makes the call, as load plan links do; the scenario links
	 * carry no step.
	 */
	void onPackageExecuteMappingEvent(OdiPackage odiPackage, Step step, ITransformation mapping, String contextId);

	void onPackageExecuteScenarioEvent(OdiPackage odiPackage, Step step, OdiScenario scenario, String contextId);

	void onPackageExecuteLoadPlanEvent(OdiPackage odiPackage, Step step, OdiLoadPlan loadPlan, String contextId);

	/**
	 * component is the call inside mapping, and reusableMapping is the mapping that call names.
	 */
	void onMappingExecuteReusableMappingEvent(MapRootContainer mapping, ReusableMappingComponent component, ReusableMapping reusableMapping,
			String contextId);

	void onLoadPlanStartExecutionEvent(OdiLoadPlan loadPlan, String contextId);

	void onScenarioStartExecutionEvent(OdiScenario scenario, String contextId);

	void onPackageStartExecutionEvent(OdiPackage odiPackage, String contextId);

	void onTransformationStartExecutionEvent(ITransformation mapping, String contextId);
}
