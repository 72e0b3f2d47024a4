package MITI.server.services.common.mir;

import MITI.sdk.MIRMetaAttribute;

/**
 * The value of an attribute, as text. A value of a user defined property (UDP) has type UDP and
 * carries the property name; system UDPs have names starting with '_'.
 */
public class AttributeValue extends AttributeIdentifier {

	/** The type of user defined property values. */
	public static final short UDP = -1;

	private String name;
	private String value;

	/** A value whose type and text are set afterwards. */
	public AttributeValue() {
		super((short) 0);
	}

	public AttributeValue(AttributeIdentifier attribute, String value) {
		super(attribute);
		this.value = value;
	}

	public AttributeValue(short type, String value) {
		super(type);
		this.value = value;
	}

	/** A user defined property value. */
	public AttributeValue(String name, String value) {
		super(UDP);
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The property name of a UDP value, else the metamodel name of the attribute. */
	public String getName() {
		if (name != null) {
			return name;
		}
		MIRMetaAttribute a = MIRMetaAttribute.getByAttributeType(getType());
		return a == null ? String.valueOf(getType()) : a.getName();
	}

	public boolean _isUdp() {
		return getType() == UDP;
	}

	public boolean _isSystemUdp() {
		return _isUdp() && name != null && name.startsWith("_");
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeIdentifier && sameAttribute((AttributeIdentifier) o)
				&& (!_isUdp() || !(o instanceof AttributeValue) || getName().equals(((AttributeValue) o).getName()));
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
