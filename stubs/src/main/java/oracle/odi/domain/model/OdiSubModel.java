/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/** A sub-model: an OdiSubModel element (name, code) in its model or parent sub-model. */
public class OdiSubModel extends AbstractOdiEntity implements AbstractOdiSubModel {
	OdiSubModel(Element element) {
		super(element);
	}

	public OdiSubModel(OdiModel model, String name, String code) {
		super("OdiSubModel");
		set("name", name);
		set("code", code);
		model.getElement().appendChild(element);
	}

	public List<OdiDataStore> getDataStores() {
		return children("OdiDataStore");
	}

	public List<OdiSubModel> getSubModels() {
		return children("OdiSubModel");
	}

	/** Moves the data store into this sub-model. */
	public void addDataStore(OdiDataStore dataStore) {
		addChild(dataStore);
	}
}
