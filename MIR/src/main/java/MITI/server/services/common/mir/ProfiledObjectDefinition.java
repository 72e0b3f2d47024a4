package MITI.server.services.common.mir;

/**
 * An object definition as a profile shows it: the object itself, or one of its groups when a
 * group name is set.
 */
public class ProfiledObjectDefinition extends ObjectDefinition {

	private String groupName;

	public ProfiledObjectDefinition(ObjectDefinition o) {
		super(o);
	}

	public ProfiledObjectDefinition(ProfiledObjectDefinition o) {
		super(o);
		groupName = o.groupName;
	}

	public ProfiledObjectDefinition(ObjectIdentifier id, short objectType) {
		super(id, objectType);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/** "modelId:objectId", followed by ":" and the group name for a group. */
	@Override
	public String serialize() {
		return groupName == null ? super.serialize() : super.serialize() + ":" + groupName;
	}

	@Override
	public int compareTo(ObjectIdentifier o) {
		int c = super.compareTo(o);
		if (c != 0 || !(o instanceof ProfiledObjectDefinition)) {
			return c;
		}
		String g = ((ProfiledObjectDefinition) o).groupName;
		return groupName == null ? (g == null ? 0 : -1) : g == null ? 1 : groupName.compareTo(g);
	}
}
