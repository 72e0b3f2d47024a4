package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A complex join of the physical layer: its two tables and its expression.
 */
public class OBIJoin extends OBIObject {

	/** The id of the first table */
	public String firstTable = "";
	/** The id of the second table */
	public String secondTable = "";
	public String expression = "";

	public OBIJoin(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_JOIN;
	}
}
