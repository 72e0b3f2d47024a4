/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A step of a package (name; success, failure: the ids of the next steps). */
public abstract class Step extends AbstractOdiEntity {
	protected Step(Element element) {
		super(element);
	}

	public Number getStepId() {
		return id();
	}

	public OdiPackage getPackage() {
		return ancestor("OdiPackage");
	}

	public Step getNextStepAfterSuccess() {
		return getPackage().getStep(attribute("success"));
	}

	public Step getNextStepAfterFailure() {
		return getPackage().getStep(attribute("failure"));
	}
}
