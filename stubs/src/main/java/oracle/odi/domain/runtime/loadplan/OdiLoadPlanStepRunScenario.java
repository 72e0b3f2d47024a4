/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.topology.OdiContext;

import org.w3c.dom.Element;

/** A step running a scenario (scenario: its name, version: its version or -1 for the latest, context: the id of a context). */
public class OdiLoadPlanStepRunScenario extends OdiLoadPlanStep {
	OdiLoadPlanStepRunScenario(Element element) {
		super(element);
	}

	public Tag getScenarioTag() {
		String version = attribute("version");
		return new Tag(attribute("scenario"), version != null ? version : "-1");
	}

	public OdiContext getContext() {
		return reference("context", "OdiContext");
	}
}
