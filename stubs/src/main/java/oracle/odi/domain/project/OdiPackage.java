/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A package: an OdiPackage element in its folder (name, description, firstStep: the id of its first
 * step, else the first step element; shortcutBase) with its steps as children (StepInterface,
 * StepMapping, StepOdiCommand, StepVariable, StepProcedure).
 */
public class OdiPackage extends AbstractOdiEntity {
	OdiPackage(Element element) {
		super(element);
	}

	public Number getPackageId() {
		return id();
	}

	public String getDescription() {
		return attribute("description");
	}

	public OdiFolder getParentFolder() {
		return ancestor("OdiFolder");
	}

	public boolean isShortcut() {
		return attribute("shortcutBase") != null;
	}

	public OdiPackage getShortcutBaseObject() {
		return reference("shortcutBase", "OdiPackage");
	}

	public List<Step> getSteps() {
		return children(null);
	}

	public Step getFirstStep() {
		String first = attribute("firstStep");
		for (Step step : getSteps())
			if (first == null || step.getStepId().toString().equals(first))
				return step;
		return null;
	}

	/** The step of the package with that id, or null. */
	Step getStep(String id) {
		if (id == null || id.isEmpty())
			return null;
		for (Step step : getSteps())
			if (step.getStepId().toString().equals(id))
				return step;
		return null;
	}
}
