package MITI.server.services.common.external;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A repository or model object as the services hand it out: its id, name, type and the attribute
 * values asked for.
 */
public class Entity {

	private ObjectIdentifier id;
	private String name;
	private EntityType type;
	private Attribute[] attributes;

	public Entity() {
	}

	public Entity(ObjectIdentifier id, String name, EntityType type, Attribute[] attributes) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.attributes = attributes;
	}

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/** The value of the attribute type, or null. */
	public String getStringValue(AttributeType attributeType) {
		for (int i = 0; attributes != null && i < attributes.length; i++) {
			if (attributes[i].getType().equals(attributeType)) {
				return attributes[i].getValue();
			}
		}
		return null;
	}

	/** "name [type] (id)". */
	@Override
	public String toString() {
		return name + (type == null ? "" : " [" + type.getName() + "]") + " (" + id + ")";
	}
}
