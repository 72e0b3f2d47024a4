/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractRepositoryEntity;

import org.w3c.dom.Element;

/** A folder of a project: an OdiFolder element, in its project or its parent folder. */
public class OdiFolder extends AbstractRepositoryEntity {
	public OdiFolder(Element element) {
		super(element);
	}

	public String getName() {
		return attribute("name");
	}

	/** The folder's parent folder, null for a folder of the project. */
	public OdiFolder getParentFolder() {
		return element.getParentNode() instanceof Element && ((Element) element.getParentNode()).getTagName().equals("OdiFolder")
				? new OdiFolder((Element) element.getParentNode()) : null;
	}
}
