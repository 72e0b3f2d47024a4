/*
 * Stand-in for the host metadata manager's SourceTargetMap stock object (com.bobj.mm.sdk.dbobject; see
 * StockObject).
 */
package com.bobj.mm.sdk.dbobject;

import com.bobj.mm.sdk.SDKException;

public class ORMSourceTargetMap extends StockObject
{
	public ORMSourceTargetMap() throws SDKException
	{
		super("SourceTargetMap", "source_target_map_id", "relationship_id", "relationship_id");
	}

	public void setRelationshipId(String value)
	{
		set("relationship_id", value);
	}

	public void setUsage(String value)
	{
		set("usage_cd", value);
	}

	public void setMappingExpression(String value)
	{
		set("mapping_expression", value);
	}

	public String getMappingExpression()
	{
		return get("mapping_expression");
	}
}
