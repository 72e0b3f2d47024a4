package MITI.server.services.common.mir;

/**
 * One step of a link path: a repository association type (negative for the special steps, e.g.
 * PARENT) and the element type reached.
 */
public class LinkPart {

	/** The step to the container of an object. */
	public static final short PARENT = -2;

	private final short associationType;
	private final short destinationElementType;

	public LinkPart(short associationType, short destinationElementType) {
		this.associationType = associationType;
		this.destinationElementType = destinationElementType;
	}

	public short getAssociationType() {
		return associationType;
	}

	public short getDestinationElementType() {
		return destinationElementType;
	}

	public boolean equals(short associationType) {
		return this.associationType == associationType;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LinkPart && ((LinkPart) o).associationType == associationType;
	}

	@Override
	public int hashCode() {
		return associationType;
	}
}
