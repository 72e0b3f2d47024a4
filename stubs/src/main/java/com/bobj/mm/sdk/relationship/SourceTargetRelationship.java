/*
 * Stand-in for the source-target (lineage) relationships of the host metadata manager's SDK
 * (com.bobj.mm.sdk.relationship): data of the source object goes to the target (see Relationship).
 */
package com.bobj.mm.sdk.relationship;

import com.bobj.mm.core.ui.RelationshipType;

public class SourceTargetRelationship extends Relationship
{
	public SourceTargetRelationship(String configurationId)
	{
		super(configurationId, RelationshipType.SOURCE_TARGET);
	}
}
