package MITI.sdk.profiles;

import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.ProfiledObjectDefinition;

/**
 * An object (or group node) as a profile shows it: its definition, entity, icon, and the link it
 * was reached by. Objects order by their definition.
 */
public class ProfiledObject implements Comparable<ProfiledObject> {

	private ProfiledObjectDefinition objectDefinition = new ProfiledObjectDefinition(new ObjectIdentifier(0, 0), (short) -1);
	private String entityName;
	private String iconName;
	private int profilePosition;
	private LinkIdentifier linkId;
	private byte linkType;
	private String associationDisplayName;
	private boolean empty;
	private AttributeValue dataPosition;

	public ProfiledObjectDefinition getObjectDefinition() {
		return objectDefinition;
	}

	public void setObjectDefinition(ProfiledObjectDefinition objectDefinition) {
		this.objectDefinition = objectDefinition;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public int getProfilePosition() {
		return profilePosition;
	}

	public void setProfilePosition(int profilePosition) {
		this.profilePosition = profilePosition;
	}

	public LinkIdentifier getLinkId() {
		return linkId;
	}

	public void setLinkId(LinkIdentifier linkId) {
		this.linkId = linkId;
	}

	public byte getLinkType() {
		return linkType;
	}

	public void setLinkType(byte linkType) {
		this.linkType = linkType;
	}

	public String getAssociationDisplayName() {
		return associationDisplayName;
	}

	public void setAssociationDisplayName(String associationDisplayName) {
		this.associationDisplayName = associationDisplayName;
	}

	/** True when the entity has no links and no groups, so the object has nothing to expand. */
	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	/** The value of the order-by attribute of the link the object was reached by, or null. */
	public AttributeValue getDataPosition() {
		return dataPosition;
	}

	public void setDataPosition(AttributeValue dataPosition) {
		this.dataPosition = dataPosition;
	}

	public int compareTo(ProfiledObject o) {
		return objectDefinition.compareTo(o.objectDefinition);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ProfiledObject && compareTo((ProfiledObject) o) == 0;
	}

	@Override
	public int hashCode() {
		return objectDefinition.hashCode();
	}

	@Override
	public String toString() {
		return objectDefinition.getObjectName();
	}
}
