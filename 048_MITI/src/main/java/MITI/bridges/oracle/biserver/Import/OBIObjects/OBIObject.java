package MITI.bridges.oracle.biserver.Import.OBIObjects;

import MITI.sdk.MIRObject;

import java.util.HashMap;

/**
 * Base class for all OBI RPD's objects.
 *
 * This is intended as the base class for all representation of the Oracle OBI
 * objects like "Table", "Logical Table", "Logical Column", etc.
 */
@SuppressWarnings("serial")
public class OBIObject {

	/**
	 * All the OBI objects type.
	 */
	public enum OBI_OBJECT_TYPE {
		OBI_OBJECT,
		OBI_DATABASE,
		OBI_DATABASE_CATALOG,
		OBI_DATABASE_SCHEMA,
		OBI_TABLE,
		OBI_COLUMN,
		OBI_TABLE_KEY,
		OBI_FOREIGN_KEY,
		OBI_JOIN,
		OBI_LOGICAL_TABLE,
		OBI_LOGICAL_COLUMN,
		OBI_LOGICAL_KEY,
		OBI_LOGICAL_FOREIGN_KEY,
		OBI_LOGICAL_TABLE_SOURCE,
		OBI_COLUMN_MAPPING,
		OBI_ROLE,
		OBI_ROLE_RELATIONSHIP,
		OBI_SUBJECT_AREA,
		OBI_LOGICAL_TABLE_SOURCE_JOIN_INFO,
		OBI_CATALOG_FOLDER,
		OBI_ENTITY_FOLDER,
		OBI_FOLDER_ATTRIBUTE,
		OBI_VARIABLE,
		OBI_VARIABLE_INIT_BLOCK,
		OBI_DIMENSION,
		OBI_LEVEL,
		OBI_PRESENTATION_LEVEL,
		OBI_MEASURE,
		OBI_AGGREGATE_RULE,
		OBI_PHYSICAL_DISPLAY_FOLDER,
		OBI_PRESENTATION_HIERARCHY,
		OBI_EXPRESSION,
		OBI_CONNECTION_POOL,
		OBI_LOGICAL_DISPLAY_FOLDER
	}

	/**
	 * Every OBI_OBJECT_TYPE constant needs an entry here, otherwise its display name becomes
	 * "Unknown Object Type".
	 */
	private static HashMap<OBI_OBJECT_TYPE, String> obiInfos = new HashMap<OBI_OBJECT_TYPE, String>() {{
		put(OBI_OBJECT_TYPE.OBI_OBJECT, "OBI Object");
		put(OBI_OBJECT_TYPE.OBI_DATABASE, "Database");
		put(OBI_OBJECT_TYPE.OBI_DATABASE_CATALOG, "Database Catalog");
		put(OBI_OBJECT_TYPE.OBI_DATABASE_SCHEMA, "Database Schema");
		put(OBI_OBJECT_TYPE.OBI_TABLE, "Physical Table");
		put(OBI_OBJECT_TYPE.OBI_COLUMN, "Physical Column");
		put(OBI_OBJECT_TYPE.OBI_TABLE_KEY, "Physical Key");
		put(OBI_OBJECT_TYPE.OBI_FOREIGN_KEY,  "Foreign Key");
		put(OBI_OBJECT_TYPE.OBI_JOIN, "Physical Complex Join");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE, "Logical Table");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_COLUMN, "Logical Column");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_KEY, "Logical Key");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_FOREIGN_KEY, "Logical Foreign Key");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE, "Logical Table Source");
		put(OBI_OBJECT_TYPE.OBI_COLUMN_MAPPING,  "Logical Table Source Column Mapping");
		put(OBI_OBJECT_TYPE.OBI_ROLE, "OBI Role");
		put(OBI_OBJECT_TYPE.OBI_ROLE_RELATIONSHIP, "Logical Join");
		put(OBI_OBJECT_TYPE.OBI_SUBJECT_AREA, "Subject Area");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE_JOIN_INFO, "Logical Table Source Join");
		put(OBI_OBJECT_TYPE.OBI_CATALOG_FOLDER, "Catalog Folder");
		put(OBI_OBJECT_TYPE.OBI_ENTITY_FOLDER, "Presentation Table");
		put(OBI_OBJECT_TYPE.OBI_FOLDER_ATTRIBUTE, "Presentation Column");
		put(OBI_OBJECT_TYPE.OBI_VARIABLE,  "Variable");
		put(OBI_OBJECT_TYPE.OBI_VARIABLE_INIT_BLOCK,  "Variable Initialization Block");
		put(OBI_OBJECT_TYPE.OBI_DIMENSION, "Dimension");
		put(OBI_OBJECT_TYPE.OBI_LEVEL, "Logical Level");
		put(OBI_OBJECT_TYPE.OBI_PRESENTATION_LEVEL, "Presentation Level");
		put(OBI_OBJECT_TYPE.OBI_MEASURE, "Measure");
		put(OBI_OBJECT_TYPE.OBI_AGGREGATE_RULE,  "Aggregation Rule");
		put(OBI_OBJECT_TYPE.OBI_PHYSICAL_DISPLAY_FOLDER, "Physical Display Folder");
		put(OBI_OBJECT_TYPE.OBI_PRESENTATION_HIERARCHY,  "Presentation Hierarchy");
		put(OBI_OBJECT_TYPE.OBI_EXPRESSION,  "OBI Expression");
		put(OBI_OBJECT_TYPE.OBI_CONNECTION_POOL, "Connection Pool");
		put(OBI_OBJECT_TYPE.OBI_LOGICAL_DISPLAY_FOLDER, "Logical Display Folder");
	}};

	private static int idCounter = 1;
	public String parentId = "";
	/**
	 * Starts as an id built from an empty string, never null.
	 */
	public OBIObjectID qualifiedNameId = new OBIObjectID("");
	public OBIObjectID id;
	public String name = "";
	public String desc = "";

	 // Current type of OBIobject and reference to exported MIRObject
	public OBIObject.OBI_OBJECT_TYPE objectType;
	public MIRObject mirObject = null;

	/**
	 * Creation of an OBIObject.
	 *
	 * @param idString
	 * @param name
	 */
	public OBIObject(String idString, String name) {
		this.id = new OBIObjectID(idString);
		this.name = name;
		// Default type for a plain object; objectType is public and can be replaced after
		// construction.
		this.objectType = OBI_OBJECT_TYPE.OBI_OBJECT;
	}

	/**
	 * Check if we get the object of given type or not.
	 *
	 * @param object Object to test, may be null
	 * @param type OBI object type to test
	 * @return True, When matching
	 */
	public static boolean isObjectType(OBIObject object,
			OBI_OBJECT_TYPE type) {
		// Null-tolerant form: a null object never matches any type.
		return (object != null) ? object.isObjectType(type) : false;
	}

	/**
	 * Check if we have a specific kind of object.
	 *
	 * @param type
	 * @return True when specified type
	 */
	public boolean isObjectType(OBI_OBJECT_TYPE type) {
		// Exact enum identity: a logical table does not also match OBI_OBJECT.
		return (this.objectType == type);
	}

	/**
	 * Getter obiObjectType.
	 *
	 * @return The current type of the OBI Object.
	 */
	public OBIObject.OBI_OBJECT_TYPE getObjectType() {
		return objectType;
	}

	/**
	 * @return A string displaying the object type, name and id.
	 */
	public String getObjectContext() {
		String obiObjectTypeName = getObiObjectTypeName(objectType);
		// For example a logical table named Sales yields "Logical Table: 'Sales' (" followed by
		// the stripped id and ")". A null name prints as 'null'.
		return obiObjectTypeName + ": '" + this.name + "' (" + this.id.getStrippedId() + ")";
	}

	/**
	 * Get a readable name of the objectType enum.
	 *
	 * @param type
	 *            OBI object type
	 *
	 * @return Readable name
	 */
	public static String getObiObjectTypeName(OBI_OBJECT_TYPE type) {
		// Fallback for a null type or a type with no entry in obiInfos; HashMap.get accepts null,
		// so this never throws.
		String typeName = "Unknown Object Type";
		
		String info = obiInfos.get(type);
		if (info != null) {
			typeName = info;
		}
		
		return typeName;
	}

	/**
	 * Pre-increments a counter shared by all instances, so the first id returned is "id_2". Ids
	 * are unique only within one loading of this class, and after Integer.MAX_VALUE the counter
	 * wraps to negative values.
	 */
	protected static String getSomewhatUniqueId() {
		idCounter++;
		return "id_" + idCounter;
	}
}
