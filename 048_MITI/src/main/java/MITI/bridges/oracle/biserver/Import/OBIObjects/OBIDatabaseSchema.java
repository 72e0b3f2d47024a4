package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A schema of a database (or of a catalog) of the physical layer.
 */
public class OBIDatabaseSchema extends OBIObject {

	public OBIDatabaseSchema(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_DATABASE_SCHEMA;
	}
}
