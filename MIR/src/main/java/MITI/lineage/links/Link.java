package MITI.lineage.links;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A lineage link from one object to another, of a kind (a byte code).
 */
public class Link {

	private final ObjectIdentifier sourceId;
	private final ObjectIdentifier destinationId;
	private final byte type;

	public Link(ObjectIdentifier sourceId, ObjectIdentifier destinationId, byte type) {
		this.sourceId = sourceId;
		this.destinationId = destinationId;
		this.type = type;
	}

	ObjectIdentifier getSourceId() {
		return sourceId;
	}

	public ObjectIdentifier getDestinationId() {
		return destinationId;
	}

	byte getType() {
		return type;
	}
}
