package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A side of a logical join: the logical table and its multiplicity.
 */
public class OBIRole extends OBIObject {

	/** The id of the logical table */
	public String entityID = "";
	public String multiplicity = "";

	public OBIRole(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_ROLE;
	}

	/** A new one, with an id of its own: the repository gives it none. */
	public static OBIRole getNewInstance() {
		String id = getSomewhatUniqueId();
		return new OBIRole(id, id);
	}
}
