package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * The id of an OBI object: the id the XML form gives it (e.g. 3001:1234), or its qualified name in
 * the UDML form (e.g. "Orcl"."SALES"."ORDERS"), by which other objects refer to it.
 */
public class OBIObjectID {

	public String id;

	public OBIObjectID(String id) {
		this.id = id == null ? "" : id.trim();
	}

	/**
	 * The id without its double quotes: "Orcl"."SALES" gives Orcl.SALES.
	 */
	public String getStrippedId() {
		return id.replace("\"", "");
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof OBIObjectID && ((OBIObjectID) other).id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
