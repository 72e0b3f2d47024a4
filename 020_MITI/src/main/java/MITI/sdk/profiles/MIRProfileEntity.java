package MITI.sdk.profiles;

import MITI.sdk.MIRElementType;
import MITI.sdk.util.MIRSdkUtil;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.Condition;
import MITI.server.services.common.mir.LinkIdentifier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An entity of a profile: how objects of one metaclass (optionally only those matching a
 * condition) are shown: their properties, links and groups of links.
 */
public class MIRProfileEntity {

	private static final Comparator<MIRProfileEntity> COMPARATOR = new Comparator<MIRProfileEntity>() {
		public int compare(MIRProfileEntity a, MIRProfileEntity b) {
			return a.index != b.index ? Integer.compare(a.index, b.index) : Integer.compare(a.id, b.id);
		}
	};

	private final String name;
	private final short elementType;
	private final MIRProfile profile;
	private final int id;
	private final int index;
	private String icon;
	private String searchGroup;
	private boolean excluded;
	private String contentProfile;
	private Condition condition;
	private final List<MIRProfileProperty> properties = new ArrayList<MIRProfileProperty>();
	private final List<MIRProfileLink> links = new ArrayList<MIRProfileLink>();
	private final List<MIRProfileLink> parentLinks = new ArrayList<MIRProfileLink>();
	private HashMap<String, MIRProfileGroup> groups;

	public MIRProfileEntity(String name, int elementType, MIRProfile profile, int id, int index) {
		this.name = name;
		this.elementType = (short) elementType;
		this.profile = profile;
		this.id = id;
		this.index = index;
	}

	/** Orders the entities of one class in the order they were loaded. */
	public static Comparator<MIRProfileEntity> getComparator() {
		return COMPARATOR;
	}

	public String getName() {
		return name;
	}

	public short getElementType() {
		return elementType;
	}

	public MIRProfile getProfile() {
		return profile;
	}

	public int getId() {
		return id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSearchGroup() {
		return searchGroup;
	}

	public void setSearchGroup(String searchGroup) {
		this.searchGroup = searchGroup;
	}

	public boolean isExcluded() {
		return excluded;
	}

	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}

	/** For entities of contents, the name of the profile their models are shown with. */
	public String getContentProfile() {
		return contentProfile;
	}

	public void setContentProfile(String contentProfile) {
		this.contentProfile = contentProfile;
	}

	public Condition getCondition() {
		return condition;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	/** True without a condition, else when the condition holds for the values. */
	public boolean matchCondition(AttributeValue[] values) {
		return condition == null || condition.matches(values);
	}

	public boolean isClassifier() {
		return MIRElementType.isSubType(elementType, (short) 75);
	}

	public boolean isFeature() {
		return MIRElementType.isSubType(elementType, (short) 77);
	}

	public boolean isDataPackage() {
		return MIRElementType.isSubType(elementType, (short) 141);
	}

	public boolean isReportItem() {
		return MIRElementType.isSubType(elementType, (short) 124);
	}

	/** True for the entities of models, the roots of the objects a profile shows. */
	public boolean isRoot() {
		return MIRSdkUtil.isTopLevelModelType(elementType);
	}

	// ---- properties

	void addProperty(MIRProfileProperty property) {
		properties.add(property);
	}

	public int getAttributeCount() {
		return properties.size();
	}

	/** The properties in document order, or null when there are none. */
	public MIRProfileProperty[] getProfileAttributes() {
		return properties.isEmpty() ? null : properties.toArray(new MIRProfileProperty[properties.size()]);
	}

	public MIRProfileProperty getProfileAttribute(AttributeIdentifier attribute) {
		for (MIRProfileProperty p : properties) {
			if (p.getAttributeIdentifier().sameAttribute(attribute)) {
				return p;
			}
		}
		return null;
	}

	/** The property of a value: by attribute, or for a user defined property by name. */
	public MIRProfileProperty getProfileAttribute(AttributeValue value) {
		if (value._isUdp()) {
			for (MIRProfileProperty p : properties) {
				if (value.getName().equals(p.getName())) {
					return p;
				}
			}
			return null;
		}
		return getProfileAttribute((AttributeIdentifier) value);
	}

	/** The attribute of the property with that name, or null. */
	public AttributeIdentifier getAttributeByName(String propertyName) {
		for (MIRProfileProperty p : properties) {
			if (propertyName.equals(p.getName())) {
				return p.getAttributeIdentifier();
			}
		}
		return null;
	}

	/** The attributes of all properties. */
	public AttributeIdentifier[] getAttributes() {
		AttributeIdentifier[] result = new AttributeIdentifier[properties.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = properties.get(i).getAttributeIdentifier();
		}
		return result;
	}

	/** The attributes the condition reads. */
	public AttributeIdentifier[] getConditionAttributes() {
		return condition == null ? new AttributeIdentifier[0] : condition.getAttributes();
	}

	// ---- links and groups

	public void addLink(MIRProfileLink link) {
		links.add(link);
	}

	public int getLinkCount() {
		return links.size();
	}

	/** The links outside groups in document order, or null when there are none. */
	public MIRProfileLink[] getProfileLinks() {
		return links.isEmpty() ? null : links.toArray(new MIRProfileLink[links.size()]);
	}

	public void addGroup(MIRProfileGroup group) {
		if (groups == null) {
			groups = new HashMap<String, MIRProfileGroup>();
		}
		groups.put(group.getName(), group);
	}

	/** The groups by name, or null when there are none. */
	public HashMap<String, MIRProfileGroup> getGroups() {
		return groups;
	}

	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	/** The groups, or null when there are none. */
	public MIRProfileGroup[] getProfileGroups() {
		return groups == null ? null : groups.values().toArray(new MIRProfileGroup[groups.size()]);
	}

	/** All links of the entity: outside groups first, then those of the groups. */
	private List<MIRProfileLink> allLinks() {
		List<MIRProfileLink> all = new ArrayList<MIRProfileLink>(links);
		if (groups != null) {
			for (MIRProfileGroup g : groups.values()) {
				if (g.getProfileLinks() != null) {
					all.addAll(java.util.Arrays.asList(g.getProfileLinks()));
				}
			}
		}
		return all;
	}

	/** Records a child link of another entity that leads to this one. */
	public void addParentLink(MIRProfileLink link) {
		if (!parentLinks.contains(link)) {
			parentLinks.add(link);
		}
	}

	/** The paths to the parents (the child links leading here, walked backwards), or to the children. */
	public LinkIdentifier[] getLinks(boolean parents) {
		Set<LinkIdentifier> result = new LinkedHashSet<LinkIdentifier>();
		for (MIRProfileLink l : parents ? parentLinks : allLinks()) {
			result.add(parents ? l.getLinkIdentifier().reverseLink() : l.getLinkIdentifier());
		}
		return result.toArray(new LinkIdentifier[result.size()]);
	}

	/**
	 * The attributes to read on the objects listed from this entity, towards the parents or the
	 * children: the condition attributes of the entities there and their Name, or, with all set,
	 * every attribute of their properties.
	 */
	public AttributeIdentifier[] getListAttributes(boolean all, boolean parents) {
		Set<AttributeIdentifier> result = new LinkedHashSet<AttributeIdentifier>();
		for (MIRProfileLink l : parents ? parentLinks : allLinks()) {
			for (MIRProfileEntity e : parents ? new MIRProfileEntity[] { l.getOwner() } : l.getChildren()) {
				result.addAll(java.util.Arrays.asList(all ? e.getAttributes() : e.getConditionAttributes()));
				if (e.getAttributeByName("Name") != null) {
					result.add(e.getAttributeByName("Name"));
				}
			}
		}
		return result.toArray(new AttributeIdentifier[result.size()]);
	}

	/**
	 * The parent link of parent reached from this entity by the path link (from this entity up):
	 * a link of this entity, walking the parent's child link backwards, in the parent's group.
	 */
	public MIRProfileLink getParentProfileLink(LinkIdentifier link, MIRProfileEntity parent) {
		for (MIRProfileLink l : parentLinks) {
			if (l.getOwner() == parent && l.getLinkIdentifier().reverseLink().equals(link)) {
				MIRProfileLink reversed = new MIRProfileLink(link, this, l.getOwnerGroup(), parent.getName());
				reversed.setName(l.getName());
				return reversed;
			}
		}
		return null;
	}

	/** The link of this entity with that path that leads to child, or null. */
	public MIRProfileLink getProfileLink(LinkIdentifier link, MIRProfileEntity child) {
		for (MIRProfileLink l : allLinks()) {
			if (l.getLinkIdentifier().equals(link) && l.containsChild(child)) {
				return l;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
