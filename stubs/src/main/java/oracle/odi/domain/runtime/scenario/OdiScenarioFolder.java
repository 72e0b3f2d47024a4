/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.scenario;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A scenario folder: an OdiScenarioFolder element holding scenarios, load plans and sub-folders. */
public class OdiScenarioFolder extends AbstractOdiEntity {
	OdiScenarioFolder(Element element) {
		super(element);
	}

	public OdiScenarioFolder getParentScenFolder() {
		return ancestor("OdiScenarioFolder");
	}

	public java.util.List<OdiScenarioFolder> getSubFolders() {
		return children("OdiScenarioFolder");
	}

	public java.util.List<OdiScenario> getScenarios() {
		return children("OdiScenario");
	}

	public java.util.List<oracle.odi.domain.runtime.loadplan.OdiLoadPlan> getLoadPlans() {
		return children("OdiLoadPlan");
	}
}
