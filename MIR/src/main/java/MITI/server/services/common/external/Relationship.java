package MITI.server.services.common.external;

/**
 * A relationship of an entity: its type and the entity at the other end.
 */
public class Relationship {

	private RelationshipType relationshipType;
	private Entity entity;

	public Relationship(RelationshipType relationshipType, Entity entity) {
		this.relationshipType = relationshipType;
		this.entity = entity;
	}

	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	public Entity getEntity() {
		return entity;
	}
}
