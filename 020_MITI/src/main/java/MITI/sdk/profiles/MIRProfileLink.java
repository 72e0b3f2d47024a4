/*
 * Holds one link of a profile entity and works out, on every call, which entities of the owner's
 * profile it leads to. The entity list is kept as raw text. getChildren looks each listed name up
 * in the profile, or scans all profile entities by destination type when the text is blank.
 * containsChild and getAllChildren build on that result, and the type stays a reference until
 * setType marks the link an aggregation.
 */
package MITI.sdk.profiles;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A link of a profile entity: a link path to the entities listed (by name, separated by ';'; all
 * entities of the destination class when none is listed). An aggregation link leads to children.
 */
public class MIRProfileLink {

	/** Link types: a reference, or an aggregation (to children). */
	public static final byte REFERENCE = 0, AGGREGATION = 3;

	private final LinkIdentifier linkIdentifier;
	private final MIRProfileEntity owner;
	private final MIRProfileGroup ownerGroup;
	private final String entities;
	private String name;
	private byte type = REFERENCE;
	private AttributeIdentifier orderBy;
	private int position;

	public MIRProfileLink(LinkIdentifier linkIdentifier, MIRProfileEntity owner, MIRProfileGroup ownerGroup, String entities) {
		this.linkIdentifier = linkIdentifier;
		this.owner = owner;
		this.ownerGroup = ownerGroup;
		// Storing "" for null lets getChildren call trim without a null check, so a missing list
		// is handled like a blank one.
		this.entities = entities == null ? "" : entities;
	}

	public LinkIdentifier getLinkIdentifier() {
		return linkIdentifier;
	}

	public MIRProfileEntity getOwner() {
		return owner;
	}

	public MIRProfileGroup getOwnerGroup() {
		return ownerGroup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The link path, e.g. "Namespace/NamespaceElement". */
	public String getPath() {
		return linkIdentifier.toMPath();
	}

	public byte getType() {
		return type;
	}

	/**
	 * Only two types can be set: true gives AGGREGATION (3) and false gives REFERENCE (0).
	 */
	public void setType(boolean aggregation) {
		type = aggregation ? AGGREGATION : REFERENCE;
	}

	public boolean isChildLinkType() {
		return type == AGGREGATION;
	}

	public AttributeIdentifier getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(AttributeIdentifier orderBy) {
		this.orderBy = orderBy;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/** The entities the link leads to. */
	public MIRProfileEntity[] getChildren() {
		List<MIRProfileEntity> result = new ArrayList<MIRProfileEntity>();
		MIRProfile profile = owner.getProfile();
		if (entities.trim().isEmpty()) {
			// The count is checked first, so a profile without entities yields an empty array
			// without asking for its entities.
			for (MIRProfileEntity e : profile.getEntityCount() == 0 ? new MIRProfileEntity[0] : profile.getProfileEntities()) {
				// An entity matches when its element type is the link's destination type or a
				// subtype of it.
				if (MIRElementType.isSubType(e.getElementType(), linkIdentifier.destinationElementType())) {
					result.add(e);
				}
			}
		} else {
			// For example, "Table; View" splits into "Table" and " View", and each is trimmed
			// before the lookup.
			for (String entity : entities.split(";")) {
				MIRProfileEntity e = profile.getProfileEntity(entity.trim());
				// Names with no entity in the profile are skipped, so a list of only unknown names
				// yields an empty array.
				if (e != null) {
					result.add(e);
				}
			}
		}
		return result.toArray(new MIRProfileEntity[result.size()]);
	}

	public MIRProfileEntity[] getAllChildren() {
		return getChildren();
	}

	public boolean containsChild(MIRProfileEntity entity) {
		for (MIRProfileEntity e : getChildren()) {
			// Compares by identity, so the argument must be the same instance the profile returns.
			if (e == entity) {
				return true;
			}
		}
		return false;
	}
}
