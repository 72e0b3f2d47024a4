/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.scenario;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * A scenario: an OdiScenario element (name, version, sourceType: Interface, Mapping, Package,
 * Procedure or Variable, sourceId: the id of the component it was generated from), in its scenario
 * folder or at the top.
 */
public class OdiScenario extends AbstractOdiEntity {
	OdiScenario(Element element) {
		super(element);
	}

	public Number getScenarioId() {
		return id();
	}

	public String getVersion() {
		String version = attribute("version");
		return version != null ? version : "001";
	}

	public OdiScenarioFolder getScenarioFolder() {
		return ancestor("OdiScenarioFolder");
	}

	public String getSourceComponentType() {
		return attribute("sourceType");
	}

	public Number getSourceComponentId() {
		String id = attribute("sourceId");
		return id != null ? Long.valueOf(id) : null;
	}

	public String getDescription() {
		return attribute("description");
	}
}
