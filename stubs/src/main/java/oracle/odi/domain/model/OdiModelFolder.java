/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A model folder: an OdiModelFolder element holding its models and sub-folders. */
public class OdiModelFolder extends AbstractOdiEntity {
	OdiModelFolder(Element element) {
		super(element);
	}

	public OdiModelFolder(String name) {
		super("OdiModelFolder");
		set("name", name);
	}

	public OdiModelFolder getParentModelFolder() {
		return ancestor("OdiModelFolder");
	}

	public void addModel(OdiModel model) {
		addChild(model);
	}

	public String getDescription() {
		return attribute("description");
	}

	public void setDescription(String description) {
		set("description", description);
	}
}
