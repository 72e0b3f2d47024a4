/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapComponent;

import java.util.List;

import org.w3c.dom.Element;

/** A dataset (a group of sources, joins, filters and lookups): a Dataset element holding its components. */
public class Dataset extends MapComponent {
	protected Dataset(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "DATASET";
	}

	@Override
	public boolean isCompositeComponent() {
		return true;
	}

	public List<IMapComponent> getComponents() {
		return components(children(null));
	}
}
