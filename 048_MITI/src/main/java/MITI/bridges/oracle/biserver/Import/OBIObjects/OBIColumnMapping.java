package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A column mapping of a logical table source: the logical column it sets and its expression of physical columns.
 */
public class OBIColumnMapping extends OBIObject {

	public OBILogicalTableSource logicalTableSource = null;
	/** The id of the logical column */
	public String destinationColumnId = "";
	public String expression = "";

	public OBIColumnMapping(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_COLUMN_MAPPING;
	}

	/** A new one, with an id of its own: the repository gives it none. */
	public static OBIColumnMapping getNewInstance() {
		String id = getSomewhatUniqueId();
		return new OBIColumnMapping(id, id);
	}
}
