/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import java.util.List;

import org.w3c.dom.Element;

/** A step running its child steps one after the other. */
public class OdiLoadPlanStepSerial extends OdiLoadPlanStep {
	OdiLoadPlanStepSerial(Element element) {
		super(element);
	}

	public List<OdiLoadPlanStep> getChildrenSteps() {
		return steps();
	}
}
