/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.support.AbstractRepositoryEntity;

import org.w3c.dom.Element;

/** A value a step gives a load plan variable: an OdiLoadPlanStepVariable element (variable: its id, value). */
public class OdiLoadPlanStepVariable extends AbstractRepositoryEntity {
	OdiLoadPlanStepVariable(Element element) {
		super(element);
	}

	public OdiLoadPlanVariable getLoadPlanVariable() {
		return reference("variable", "OdiLoadPlanVariable");
	}

	public Object getValue() {
		return attribute("value");
	}
}
