/*
 * Stand-in for the host metadata manager's RelationshipAttribute stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMRelationshipAttribute extends StockObject
{
	public ORMRelationshipAttribute() throws SDKException
	{
		super("RelationshipAttribute", "relationship_attribute_id", "relationship_id", "relationship_id", "name");
	}

	public void setRelationshipId(String value)
	{
		set("relationship_id", value);
	}

	public void setName(String value)
	{
		set("name", value);
	}

	public void setValue(String value)
	{
		set("value", value);
	}
}
