/*
 * Stand-in for the association relationships of the host metadata manager's SDK
 * (com.bobj.mm.sdk.relationship): an object is associated with another (see Relationship).
 */
package com.bobj.mm.sdk.relationship;

import com.bobj.mm.core.ui.RelationshipType;

public class AssociationRelationship extends Relationship
{
	public AssociationRelationship(String configurationId)
	{
		super(configurationId, RelationshipType.ASSOCIATION);
	}
}
