/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/** A mapping or reusable mapping (ODI 12), in its project folder (name, description), with its components. */
public abstract class MapRootContainer extends AbstractOdiEntity {
	protected MapRootContainer(Element element) {
		super(element);
	}

	public String getDescription() {
		return attribute("description");
	}

	public OdiFolder getFolder() {
		return ancestor("OdiFolder");
	}

	public OdiProject getProject() {
		return ancestor("OdiProject");
	}

	/** The components of the mapping (not those inside its datasets), in order. */
	public List<IMapComponent> getComponents() {
		return MapComponent.components(children(null));
	}
}
