package MITI.bridges.oracle.odi12.Import.subset;

import oracle.odi.domain.adapter.topology.ILocation;
import oracle.odi.domain.model.OdiModel;

/**
 * A data store a mapping reads or writes, where it is in the context the mapping runs in.
 */
public class MappingConnection {
	private final String interfaceKey;
	private final String connectionKey;
	private final ILocation location;
	private final OdiModel model;

	public MappingConnection(String interfaceKey, String connectionKey, ILocation location, OdiModel model, String storeName) {
		this.interfaceKey = interfaceKey;
		this.connectionKey = connectionKey;
		this.location = location;
		this.model = model;
	}

	/** The global id of the context. */
	public String getContext() {
		return location.getContext().getGlobalId();
	}

	public boolean equalsMappingInContext(String interfaceId, String context) {
		return interfaceKey.equals(interfaceId) && getContext().equals(context);
	}

	/** The order of the connection among those of its mapping: the internal id of the data store's model. */
	public Integer getConnectionDatastore() {
		return model.getModelId().intValue();
	}

	public String getConnectionKey() {
		return connectionKey;
	}
}
