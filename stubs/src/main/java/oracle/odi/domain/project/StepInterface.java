/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import org.w3c.dom.Element;

/** A step running an interface (interface: its id). */
public class StepInterface extends Step {
	StepInterface(Element element) {
		super(element);
	}

	public OdiInterface getOdiInterface() {
		return reference("interface", "OdiInterface");
	}
}
