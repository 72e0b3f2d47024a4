package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A column of a logical table; a derived column has an expression of other logical columns.
 */
public class OBILogicalColumn extends OBIObject {

	public OBILogicalTable table = null;
	public boolean isDerived = false;
	public String expression = "";

	public OBILogicalColumn(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_COLUMN;
	}
}
