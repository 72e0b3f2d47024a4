package MITI.server.services.common.mir;

/**
 * An object reached from another one, with the link path followed.
 */
public class LinkedObject {

	private final LinkIdentifier linkIdentifier;
	private final ObjectDefinition object;

	public LinkedObject(LinkIdentifier linkIdentifier, ObjectDefinition object) {
		this.linkIdentifier = linkIdentifier;
		this.object = object;
	}

	public LinkIdentifier getLinkIdentifier() {
		return linkIdentifier;
	}

	public ObjectDefinition getObject() {
		return object;
	}
}
