/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.mapping.Mapping;

import org.w3c.dom.Element;

/** A step running a mapping (mapping: its id). */
public class StepMapping extends Step {
	StepMapping(Element element) {
		super(element);
	}

	public Mapping getMapping() {
		return reference("mapping", "Mapping");
	}
}
