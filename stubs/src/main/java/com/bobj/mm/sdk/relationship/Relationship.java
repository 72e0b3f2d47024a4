/*
 * Stand-in for the relationships of the host metadata manager's SDK (com.bobj.mm.sdk.relationship):
 * a relationship of a type from a source object to a target object in a configuration, a row of the
 * repository table "Relationship" (com.bobj.mm.core.Table, in memory); its alternate key is the
 * configuration, the type and the two objects. Attributes added to it are rows of
 * "RelationshipAttribute".
 */
package com.bobj.mm.sdk.relationship;

import com.bobj.mm.core.Table;
import com.bobj.mm.core.ui.RelationshipType;
import com.bobj.mm.sdk.DBObject;
import com.bobj.mm.sdk.SDKException;
import com.bobj.mm.sdk.dbobject.ORMRelationshipAttribute;

import java.util.LinkedHashMap;
import java.util.Map;

public class Relationship
{
	private static final Table TABLE = Table.getTable("Relationship");

	private final String configurationId;
	private final RelationshipType type;
	private String relationshipId;
	private String[] ends = new String[4];

	public Relationship(String configurationId, RelationshipType type)
	{
		this.configurationId = configurationId;
		this.type = type;
	}

	/** Whether a relationship of that type goes from the one object to the other. */
	public static boolean exists(RelationshipType type, String sourceTable, String sourceId, String targetTable, String targetId)
	{
		String[] ends = { sourceTable, sourceId, targetTable, targetId };
		return TABLE.find(td -> type.toString().equals(td.getRow().get("relationship_type")) && sameEnds(td.getRow(), ends)) != null;
	}

	private static boolean sameEnds(Map<String, String> row, String[] ends)
	{
		return ends[0].equals(row.get("source_table")) && ends[1].equals(row.get("source_id"))
			&& ends[2].equals(row.get("target_table")) && ends[3].equals(row.get("target_id"));
	}

	/** A relationship from source to target, not stored yet. */
	public void initRelationship(DBObject source, DBObject target) throws SDKException
	{
		if (source.getIdentity() == null || target.getIdentity() == null)
			throw new SDKException("A relationship needs stored objects");
		relationshipId = null;
		ends = new String[] { source.getTable().getTableIdString(), source.getIdentity(), target.getTable().getTableIdString(), target.getIdentity() };
	}

	public String getRelationshipId()
	{
		return relationshipId;
	}

	public void setRelationshipId(String relationshipId)
	{
		this.relationshipId = relationshipId;
	}

	/** Takes the identity of the stored relationship of this configuration, type and objects. */
	public boolean findByAlternateKey()
	{
		Map<String, String> row = TABLE.find(td -> equal(configurationId, td.getRow().get("configuration_id"))
			&& type.toString().equals(td.getRow().get("relationship_type")) && sameEnds(td.getRow(), ends));
		if (row != null)
			relationshipId = row.get("relationship_id");
		return row != null;
	}

	/** Reads the objects of the stored relationship of this identity. */
	public boolean findByPrimaryKey()
	{
		Map<String, String> row = TABLE.find(td -> equal(relationshipId, td.getRow().get("relationship_id")));
		if (row != null)
			ends = new String[] { row.get("source_table"), row.get("source_id"), row.get("target_table"), row.get("target_id") };
		return row != null;
	}

	private static boolean equal(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/** Stores the relationship under a new identity, and gives it. */
	public String insert()
	{
		relationshipId = Table.newId();
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("relationship_id", relationshipId);
		row.put("configuration_id", configurationId);
		row.put("relationship_type", type.toString());
		row.put("source_table", ends[0]);
		row.put("source_id", ends[1]);
		row.put("target_table", ends[2]);
		row.put("target_id", ends[3]);
		TABLE.addRow(row);
		return relationshipId;
	}

	/** Adds an attribute of that name (and value) to the stored relationship. */
	public void addAttribute(String name, String value) throws SDKException
	{
		ORMRelationshipAttribute attribute = new ORMRelationshipAttribute();
		attribute.setRelationshipId(relationshipId);
		attribute.setName(name);
		attribute.setValue(value);
		attribute.insert();
	}
}
