package MITI.server.services.common.mir;

import MITI.sdk.MIRMetaAttribute;

/**
 * A repository attribute type, read on the object itself or at the end of a link path. Negative
 * types are computed values that are not stored with the object.
 */
public class AttributeIdentifier implements Comparable<AttributeIdentifier> {

	private short type;
	private final LinkIdentifier path;

	public AttributeIdentifier(short type) {
		this(null, type);
	}

	public AttributeIdentifier(LinkIdentifier path, short type) {
		this.path = path;
		this.type = type;
	}

	public AttributeIdentifier(AttributeIdentifier a) {
		this(a.path, a.type);
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	/** The links followed to reach the attribute, or null for an attribute of the object itself. */
	public LinkIdentifier getLink() {
		return path;
	}

	/** Attributes of other objects (through a path) and computed ones cannot be set. */
	public boolean _isReadOnly() {
		return path != null || type < 0;
	}

	public boolean equals(short type) {
		return path == null && this.type == type;
	}

	/** Same type and path, whatever the value of an AttributeValue. */
	public boolean sameAttribute(AttributeIdentifier a) {
		return a != null && type == a.type && (path == null ? a.path == null : path.equals(a.path));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeIdentifier && sameAttribute((AttributeIdentifier) o);
	}

	@Override
	public int hashCode() {
		return type;
	}

	public int compareTo(AttributeIdentifier o) {
		return type != o.type ? Integer.compare(type, o.type) : toMPath().compareTo(o.toMPath());
	}

	/** "path/@Name", with the attribute name of the metamodel. */
	public String toMPath() {
		MIRMetaAttribute a = MIRMetaAttribute.getByAttributeType(type);
		String name = "@" + (a != null ? a.getName() : String.valueOf(type));
		return path == null ? name : path.toMPath() + "/" + name;
	}

	@Override
	public String toString() {
		return toMPath();
	}
}
