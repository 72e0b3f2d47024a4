package MITI.server.services.common.mir;

import MITI.sdk.MIRElementType;

/**
 * A repository object with its element type, name and the attribute values read with it.
 */
public class ObjectDefinition extends ObjectIdentifier {

	private short objectType;
	private String objectName;
	private AttributeValue[] attributes;
	private LinkedObject[] links;

	public ObjectDefinition(ObjectIdentifier id, short objectType, String objectName, AttributeValue[] attributes) {
		super(id);
		this.objectType = objectType;
		this.objectName = objectName;
		this.attributes = attributes;
	}

	public ObjectDefinition(ObjectIdentifier id, short objectType, String objectName) {
		this(id, objectType, objectName, null);
	}

	public ObjectDefinition(ObjectIdentifier id, short objectType) {
		this(id, objectType, null, null);
	}

	public ObjectDefinition(int modelId, int objectId, short objectType, String objectName) {
		this(new ObjectIdentifier(modelId, objectId), objectType, objectName, null);
	}

	public ObjectDefinition(ObjectDefinition o) {
		this(o, o.objectType, o.objectName, o.attributes);
		links = o.links;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public boolean isInstanceOf(short type) {
		return MIRElementType.isSubType(objectType, type);
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/** The attribute values read with the object, or null. */
	public AttributeValue[] getAttributes() {
		return attributes;
	}

	public void setAttributes(AttributeValue[] attributes) {
		this.attributes = attributes;
	}

	/** Adds the values of attributes not read yet. */
	public void _addAttributes(AttributeValue[] values) {
		java.util.List<AttributeValue> all = new java.util.ArrayList<AttributeValue>();
		if (attributes != null) {
			all.addAll(java.util.Arrays.asList(attributes));
		}
		for (int i = 0; values != null && i < values.length; i++) {
			if (getAttributeValue(values[i]) == null) {
				all.add(values[i]);
			}
		}
		attributes = all.toArray(new AttributeValue[all.size()]);
	}

	/** The value read for that attribute, or null. */
	public AttributeValue getAttributeValue(AttributeIdentifier attribute) {
		if (attributes != null) {
			for (AttributeValue av : attributes) {
				if (av.sameAttribute(attribute)) {
					return av;
				}
			}
		}
		return null;
	}

	/** The value of the object's own attribute of that type, or null. */
	public String getAttributeValueValue(short type) {
		AttributeValue av = getAttributeValue(new AttributeIdentifier(type));
		return av == null ? null : av.getValue();
	}

	/** True when the object's own attribute of that type is "true". */
	public boolean getAttributeValueBooleanValue(short type) {
		return Boolean.parseBoolean(getAttributeValueValue(type));
	}

	/** The objects listed with this one through links (see Repository.singleList), or null. */
	public LinkedObject[] getLinks() {
		return links;
	}

	public void setLinks(LinkedObject[] links) {
		this.links = links;
	}
}
