/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A source of a data set: a SourceDataStore element (alias, dataStore: the data store's id, or
 * interface: the id of an interface used as source; lookup, forcedContext).
 */
public class SourceDataStore extends AbstractRepositoryEntity {
	SourceDataStore(Element element) {
		super(element);
	}

	/** A new source of the data set: a data store under an alias. */
	public SourceDataStore(DataSet dataSet, String alias, OdiDataStore dataStore) {
		super("SourceDataStore");
		set("alias", alias);
		set("dataStore", dataStore.getDataStoreId());
		dataSet.getElement().appendChild(element);
	}

	public String getAlias() {
		String alias = attribute("alias");
		return alias != null ? alias : "";
	}

	public String getName() {
		OdiDataStore dataStore = getUnderlyingOdiDataStore();
		if (dataStore != null)
			return dataStore.getName();
		OdiInterface sourceInterface = getUnderlyingOdiInterface();
		return sourceInterface != null ? sourceInterface.getTargetDataStore().getName() : getAlias();
	}

	public OdiDataStore getUnderlyingOdiDataStore() {
		return reference("dataStore", "OdiDataStore");
	}

	public OdiInterface getUnderlyingOdiInterface() {
		return reference("interface", "OdiInterface");
	}

	public boolean isLookup() {
		return flag("lookup", false);
	}

	public OdiContext getForcedContext() {
		return reference("forcedContext", "OdiContext");
	}

	public OdiLogicalSchema getLogicalSchema() {
		OdiDataStore dataStore = getUnderlyingOdiDataStore();
		if (dataStore != null)
			return dataStore.getModel().getLogicalSchema();
		OdiInterface sourceInterface = getUnderlyingOdiInterface();
		return sourceInterface != null ? sourceInterface.getTargetDataStore().getLogicalSchema() : null;
	}

	/** The columns of the source: those of its data store (OdiColumn), or the target columns of its interface (TargetColumn). */
	public List<?> getColumns() {
		OdiDataStore dataStore = getUnderlyingOdiDataStore();
		if (dataStore != null)
			return dataStore.getColumns();
		OdiInterface sourceInterface = getUnderlyingOdiInterface();
		return sourceInterface != null ? sourceInterface.getTargetDataStore().getColumns() : java.util.Collections.emptyList();
	}
}
