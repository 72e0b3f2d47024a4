package MITI.server.services.mapping;

import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A model version a mapping version maps from or to, with the connection of the mapping's design
 * model it stands behind.
 */
public class MappingDesignModelVersion {

	private ObjectDefinition connection;
	private ObjectIdentifier modelVersionId;

	public MappingDesignModelVersion(ObjectDefinition connection, ObjectIdentifier modelVersionId) {
		this.connection = connection;
		this.modelVersionId = modelVersionId;
	}

	public ObjectDefinition getConnection() {
		return connection;
	}

	/** The model version, or null when the connection is not resolved. */
	public ObjectIdentifier getModelVersionId() {
		return modelVersionId;
	}
}
