package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A connection pool of a database.
 */
public class OBIConnectionPool extends OBIObject {

	/** The user it connects as */
	public String user = "";

	public OBIConnectionPool(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_CONNECTION_POOL;
	}
}
