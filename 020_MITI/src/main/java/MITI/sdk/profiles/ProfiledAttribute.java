package MITI.sdk.profiles;

import MITI.server.services.common.mir.AttributeValue;

/**
 * An attribute value as a profile shows it: with the property's display name and position.
 */
public class ProfiledAttribute {

	private AttributeValue attributeValue;
	private String displayName;
	private int profilePosition = Integer.MAX_VALUE;
	private boolean readOnly;

	public ProfiledAttribute(AttributeValue attributeValue) {
		this.attributeValue = attributeValue;
		this.displayName = attributeValue.getName();
	}

	public AttributeValue getAttributeValue() {
		return attributeValue;
	}

	/** Takes the value (and attribute) of av, keeping the display name and position. */
	public void setAttributeValue(AttributeValue av) {
		attributeValue = av;
	}

	/** The repository attribute type, negative for computed and user defined values. */
	public short getType() {
		return attributeValue.getType();
	}

	public String getValue() {
		return attributeValue.getValue();
	}

	public void setValue(String value) {
		attributeValue.setValue(value);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getProfilePosition() {
		return profilePosition;
	}

	public void setProfilePosition(int profilePosition) {
		this.profilePosition = profilePosition;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
