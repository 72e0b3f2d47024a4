package MITI.server.services.common.external;

/**
 * The type of a relationship between entities (a repository association type).
 */
public class RelationshipType {

	private int id;
	private String name;

	public RelationshipType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}
}
