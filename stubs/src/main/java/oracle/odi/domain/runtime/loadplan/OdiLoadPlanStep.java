/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/** A step of a load plan (name), with OdiLoadPlanStepVariable children (the variables it sets). */
public abstract class OdiLoadPlanStep extends AbstractOdiEntity {
	protected OdiLoadPlanStep(Element element) {
		super(element);
	}

	public Number getStepId() {
		return id();
	}

	/** The position of the step among the steps of its parent, from 0. */
	public int getOrder() {
		int order = 0;
		for (org.w3c.dom.Node n = element.getPreviousSibling(); n != null; n = n.getPreviousSibling())
			if (n instanceof Element && ((Element) n).getTagName().startsWith("OdiLoadPlanStep") && !((Element) n).getTagName().equals("OdiLoadPlanStepVariable"))
				order++;
		return order;
	}

	public List<OdiLoadPlanStepVariable> getLoadPlanStepVariables() {
		return children("OdiLoadPlanStepVariable");
	}

	/** The steps held by this step. */
	protected List<OdiLoadPlanStep> steps() {
		List<OdiLoadPlanStep> steps = new java.util.ArrayList<OdiLoadPlanStep>();
		for (Object child : children(null))
			if (child instanceof OdiLoadPlanStep)
				steps.add((OdiLoadPlanStep) child);
		return steps;
	}
}
