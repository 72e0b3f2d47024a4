/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import java.util.List;

import org.w3c.dom.Element;

/** A step choosing by the value of a variable (testVariable: the id of a load plan variable) among its OdiCaseWhen and OdiCaseElse children. */
public class OdiLoadPlanStepCase extends OdiLoadPlanStep {
	OdiLoadPlanStepCase(Element element) {
		super(element);
	}

	public OdiLoadPlanVariable getTestVariable() {
		return reference("testVariable", "OdiLoadPlanVariable");
	}

	public List<OdiCaseWhen> getCaseWhenList() {
		return children("OdiCaseWhen");
	}

	public OdiCaseElse getCaseElse() {
		List<OdiCaseElse> list = children("OdiCaseElse");
		return list.isEmpty() ? null : list.get(0);
	}
}
