/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.support;

import org.w3c.dom.Element;

/** An entity of the repository, read from its element of the repository description. */
public abstract class AbstractRepositoryEntity {
	protected final Element element;

	protected AbstractRepositoryEntity(Element element) {
		this.element = element;
	}

	/** An attribute of the entity's element, null when it has none. */
	protected String attribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
