package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A catalog of a database of the physical layer.
 */
public class OBIDatabaseCatalog extends OBIObject {

	public OBIDatabaseCatalog(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_DATABASE_CATALOG;
	}
}
