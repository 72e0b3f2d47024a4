package MITI.server.services.common.external;

/**
 * An attribute type of the objects of the repository as the services name it: a repository
 * attribute type (id, 0 when none) or a user defined property (by its display name).
 */
public class AttributeType {

	private int id;
	private String displayName;

	public AttributeType() {
	}

	public AttributeType(int id) {
		this.id = id;
	}

	public AttributeType(AttributeType type) {
		this.id = type.id;
		this.displayName = type.displayName;
	}

	public int getId() {
		return id;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeType && id == ((AttributeType) o).id
				&& (displayName == null ? ((AttributeType) o).displayName == null : displayName.equals(((AttributeType) o).displayName));
	}

	@Override
	public int hashCode() {
		return id;
	}
}
