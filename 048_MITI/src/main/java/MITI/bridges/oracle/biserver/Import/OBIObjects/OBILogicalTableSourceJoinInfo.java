package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A physical foreign key or complex join that a logical table source joins its tables with.
 */
public class OBILogicalTableSourceJoinInfo extends OBIObject {

	/** The id of the foreign key or join */
	public String fkOrJoinId = "";

	public OBILogicalTableSourceJoinInfo(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE_JOIN_INFO;
	}

	/** A new one, with an id of its own: the repository gives it none. */
	public static OBILogicalTableSourceJoinInfo getNewInstance() {
		String id = getSomewhatUniqueId();
		return new OBILogicalTableSourceJoinInfo(id, id);
	}
}
