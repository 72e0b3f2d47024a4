/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A user function: an OdiUserFunction element (name, group, syntax) in its project or at the top, with OdiUserFunctionImpl children. */
public class OdiUserFunction extends AbstractOdiEntity {
	OdiUserFunction(Element element) {
		super(element);
	}

	public OdiProject getProject() {
		return ancestor("OdiProject");
	}

	public String getGroupName() {
		return attribute("group");
	}

	public String getFunctionString() {
		return attribute("syntax");
	}

	public OdiUserFunctionImpl getDefaultImplementation() {
		java.util.List<OdiUserFunctionImpl> implementations = children("OdiUserFunctionImpl");
		return implementations.isEmpty() ? null : implementations.get(0);
	}
}
