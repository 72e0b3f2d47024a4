/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A load plan: an OdiLoadPlan element (name, description) in its scenario folder or at the top,
 * with OdiLoadPlanVariable children and its root step, an OdiLoadPlanStepSerial child whose steps
 * are OdiLoadPlanStepSerial, OdiLoadPlanStepParallel, OdiLoadPlanStepRunScenario (scenario,
 * version: -1 for the latest; context) and OdiLoadPlanStepCase (testVariable, with OdiCaseWhen
 * (value, operator) and OdiCaseElse children holding a serial step) elements.
 */
public class OdiLoadPlan extends AbstractOdiEntity {
	OdiLoadPlan(Element element) {
		super(element);
	}

	public Number getLoadPlanId() {
		return id();
	}

	public String getDescription() {
		return attribute("description");
	}

	public OdiScenarioFolder getScenarioFolder() {
		return ancestor("OdiScenarioFolder");
	}

	public OdiLoadPlanStepSerial getRootStep() {
		List<OdiLoadPlanStepSerial> roots = children("OdiLoadPlanStepSerial");
		return roots.isEmpty() ? null : roots.get(0);
	}

	public List<OdiLoadPlanVariable> getVariables() {
		return children("OdiLoadPlanVariable");
	}
}
