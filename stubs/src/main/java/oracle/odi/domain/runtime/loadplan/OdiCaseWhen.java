/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import org.w3c.dom.Element;

/** A branch of a case step taken when the variable matches its value (value, operator). */
public class OdiCaseWhen extends OdiCaseElse {
	OdiCaseWhen(Element element) {
		super(element);
	}

	public Object getValue() {
		return attribute("value");
	}

	public String getOperator() {
		String operator = attribute("operator");
		return operator != null ? operator : "=";
	}

	/** The position of the branch among the branches of its case step, from 0. */
	public int getOrder() {
		return ((OdiLoadPlanStepCase) ancestor("OdiLoadPlanStepCase")).getCaseWhenList().indexOf(this);
	}
}
