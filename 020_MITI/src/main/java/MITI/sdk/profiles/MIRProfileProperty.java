package MITI.sdk.profiles;

import MITI.sdk.MIRMetaAttribute;
import MITI.server.services.common.mir.AttributeIdentifier;

/**
 * A property of a profile entity: a display name for an attribute path. Creating one adds it to
 * its entity, at the next position.
 */
public class MIRProfileProperty {

	private final AttributeIdentifier attribute;
	private final int position;
	private String name;

	public MIRProfileProperty(AttributeIdentifier attribute, MIRProfileEntity owner) {
		this.attribute = attribute;
		this.position = owner.getAttributeCount();
		owner.addProperty(this);
	}

	public AttributeIdentifier getAttributeIdentifier() {
		return attribute;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPosition() {
		return position;
	}

	private MIRMetaAttribute meta() {
		return attribute.getLink() == null ? MIRMetaAttribute.getByAttributeType(attribute.getType()) : null;
	}

	/** The metamodel default of the attribute as text; "" for paths and computed attributes. */
	public String getDefaultValue() {
		MIRMetaAttribute a = meta();
		return a == null ? "" : String.valueOf(a.getDefaultValue());
	}

	/** The names of the values of an enumerated attribute, or null. */
	public String[] getPossibleValues() {
		MIRMetaAttribute a = meta();
		return a == null ? null : a.getPossibleStringValues(false);
	}
}
