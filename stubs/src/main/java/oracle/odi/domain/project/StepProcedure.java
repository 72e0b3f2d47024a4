/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import org.w3c.dom.Element;

/** A step running a procedure. */
public class StepProcedure extends Step {
	StepProcedure(Element element) {
		super(element);
	}
}
