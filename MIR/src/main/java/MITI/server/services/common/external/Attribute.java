/*
 * Pairs an attribute type with the value's text, both fixed at construction.
 */
package MITI.server.services.common.external;

/**
 * The value of an attribute of an entity.
 */
public class Attribute {

	private AttributeType type;
	private String value;

	public Attribute(AttributeType type, String value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Wraps the bare id in an AttributeType with no display name, so it equals only types of that
	 * id without a display name.
	 */
	public Attribute(int type, String value) {
		this(new AttributeType(type), value);
	}

	public AttributeType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
