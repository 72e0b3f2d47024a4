package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A logical join between two logical tables, through its two roles.
 */
public class OBIRoleRelationship extends OBIObject {

	public String role1ID = "";
	public String role2ID = "";
	public boolean leftOuter = false;
	public boolean rightOuter = false;

	public OBIRoleRelationship(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_ROLE_RELATIONSHIP;
	}
}
