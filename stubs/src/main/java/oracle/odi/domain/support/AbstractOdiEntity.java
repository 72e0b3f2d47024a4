/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.support;

import org.w3c.dom.Element;

/** A named entity of the repository (the "name" attribute of its element). */
public abstract class AbstractOdiEntity extends AbstractRepositoryEntity {
	protected AbstractOdiEntity(Element element) {
		super(element);
	}

	protected AbstractOdiEntity(String elementName) {
		super(elementName);
	}

	public String getName() {
		return attribute("name");
	}
}
