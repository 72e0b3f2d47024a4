/*
 * Stand-in for an object of the host metadata manager's repository as its user interface shows it
 * (com.bobj.mm.sdk): a table and an identity, with the relationships stored between such objects.
 */
package com.bobj.mm.sdk;

import com.bobj.mm.core.ui.RelationshipType;
import com.bobj.mm.sdk.relationship.Relationship;

public class DBUIObject
{
	private final String tableId;
	private final String identity;

	private DBUIObject(String tableId, String identity)
	{
		this.tableId = tableId;
		this.identity = identity;
	}

	public static DBUIObject getInstance(String tableId, String identity)
	{
		return new DBUIObject(tableId, identity);
	}

	/** Whether a relationship of that type goes from this object to target. */
	public boolean hasRelationship(DBUIObject target, RelationshipType type)
	{
		return Relationship.exists(type, tableId, identity, target.tableId, target.identity);
	}
}
