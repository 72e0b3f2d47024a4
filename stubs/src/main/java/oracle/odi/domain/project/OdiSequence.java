/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A sequence of a project: an OdiSequence element (name, startValue, increment, description). */
public class OdiSequence extends AbstractOdiEntity {
	OdiSequence(Element element) {
		super(element);
	}

	public int getStartValue() {
		return number("startValue", 0);
	}

	public String getDescription() {
		return attribute("description");
	}
}
