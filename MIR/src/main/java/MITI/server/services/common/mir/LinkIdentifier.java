package MITI.server.services.common.mir;

import MITI.sdk.MIRMetaLink;

/**
 * A path of links from objects of one element type: each step names a repository association type.
 */
public class LinkIdentifier {

	private final short sourceElementType;
	private final LinkPart[] associations;

	public LinkIdentifier(short sourceElementType, LinkPart[] associations) {
		this.sourceElementType = sourceElementType;
		this.associations = associations;
	}

	public short sourceElementType() {
		return sourceElementType;
	}

	public LinkPart[] getAssociations() {
		return associations;
	}

	/** The element type at the end of the path. */
	public short destinationElementType() {
		return associations.length == 0 ? sourceElementType : associations[associations.length - 1].getDestinationElementType();
	}

	/** The same path walked backwards, through the opposite link ends. */
	public LinkIdentifier reverseLink() {
		LinkPart[] reversed = new LinkPart[associations.length];
		for (int i = 0; i < associations.length; i++) {
			LinkPart p = associations[associations.length - 1 - i];
			short source = i + 1 < associations.length ? associations[associations.length - 2 - i].getDestinationElementType() : sourceElementType;
			MIRMetaLink l = MIRMetaLink.getByAssociationType(p.getAssociationType());
			reversed[i] = new LinkPart(l == null ? p.getAssociationType() : l.getOpposite().getAssociationType(), source);
		}
		return new LinkIdentifier(destinationElementType(), reversed);
	}

	/** The path as link names separated by '/', ".." for the parent step. */
	public String toMPath() {
		StringBuilder sb = new StringBuilder();
		for (LinkPart p : associations) {
			MIRMetaLink l = MIRMetaLink.getByAssociationType(p.getAssociationType());
			sb.append(sb.length() == 0 ? "" : "/").append(l != null ? l.getName() : p.equals(LinkPart.PARENT) ? ".." : String.valueOf(p.getAssociationType()));
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LinkIdentifier && java.util.Arrays.equals(associations, ((LinkIdentifier) o).associations);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(associations);
	}

	@Override
	public String toString() {
		return toMPath();
	}
}
