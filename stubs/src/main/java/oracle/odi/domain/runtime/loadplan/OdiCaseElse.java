/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/** The branch of a case step taken when no other is: its root step is its OdiLoadPlanStepSerial child. */
public class OdiCaseElse extends AbstractOdiEntity {
	OdiCaseElse(Element element) {
		super(element);
	}

	public OdiLoadPlanStepSerial getRootStep() {
		List<OdiLoadPlanStepSerial> roots = children("OdiLoadPlanStepSerial");
		return roots.isEmpty() ? null : roots.get(0);
	}
}
