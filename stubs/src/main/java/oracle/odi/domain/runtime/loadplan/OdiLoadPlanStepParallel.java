/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import java.util.List;

import org.w3c.dom.Element;

/** A step running its child steps at the same time. */
public class OdiLoadPlanStepParallel extends OdiLoadPlanStep {
	OdiLoadPlanStepParallel(Element element) {
		super(element);
	}

	public List<OdiLoadPlanStep> getChildrenSteps() {
		return steps();
	}
}
