package MITI.server.services.common.external;

/**
 * The type of an entity: an element type within a profile (its id is a profile entity id, see
 * MIRProfileId), with its name.
 */
public class EntityType {

	private int id;
	private String name;

	public EntityType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
