/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/** A step running an ODI tool command (command: its text, e.g. OdiStartScen "-SCEN_NAME=X" "-SCEN_VERSION=001"). */
public class StepOdiCommand extends Step {
	StepOdiCommand(Element element) {
		super(element);
	}

	public Expression getCommandExpression() {
		String command = attribute("command");
		return command != null ? new Expression(command, null) : null;
	}
}
