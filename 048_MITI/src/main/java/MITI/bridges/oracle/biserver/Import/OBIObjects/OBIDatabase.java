package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A database of the physical layer.
 */
public class OBIDatabase extends OBIObject {

	/** The database type, as the repository names it (e.g. oracle 11g) */
	public String type = "";

	public OBIDatabase(String id, String name, String type) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_DATABASE;
		this.type = type;
	}
}
