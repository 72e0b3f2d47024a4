package MITI.server.services.businessview;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;

/**
 * A child of a business entity in a category, with the relationship that leads to it.
 */
public class BusinessRelationship extends Relationship {

	public BusinessRelationship(RelationshipType relationshipType, Entity entity) {
		super(relationshipType, entity);
	}
}
