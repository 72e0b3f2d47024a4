/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The data stores placed directly in a model. */
public class OdiGlobalSubModel implements AbstractOdiSubModel {
	private final OdiModel model;

	OdiGlobalSubModel(OdiModel model) {
		this.model = model;
	}

	public String getName() {
		return model.getName();
	}

	public List<OdiDataStore> getDataStores() {
		List<OdiDataStore> result = new ArrayList<OdiDataStore>();
		for (Node n = model.getElement().getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals("OdiDataStore"))
				result.add(OdiModel.<OdiDataStore> of((Element) n));
		return result;
	}
}
