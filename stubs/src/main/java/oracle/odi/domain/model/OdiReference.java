/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A reference (foreign key): an OdiReference element in its foreign data store (name,
 * primaryDataStore: the id of the referenced data store) with ReferenceColumn children.
 */
public class OdiReference extends AbstractOdiEntity {
	OdiReference(Element element) {
		super(element);
	}

	public OdiReference(OdiDataStore foreignDataStore, OdiDataStore primaryDataStore, String name) {
		super("OdiReference");
		set("name", name);
		set("primaryDataStore", primaryDataStore.getDataStoreId());
		foreignDataStore.getElement().appendChild(element);
	}

	public OdiDataStore getForeignDataStore() {
		return ancestor("OdiDataStore");
	}

	public OdiDataStore getPrimaryDataStore() {
		return reference("primaryDataStore", "OdiDataStore");
	}

	public List<ReferenceColumn> getReferenceColumns() {
		return children("ReferenceColumn");
	}
}
