package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * An SQL text of a select or stored procedure table for one database type.
 */
public class OBIExpression extends OBIObject {

	/** The database type as the repository names it */
	public String dbType = "";
	/** The data store type of the model it is for (e.g. ORACLE) */
	public String mirDbType;
	public String expr = "";

	public OBIExpression(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_EXPRESSION;
	}

	/**
	 * A new SQL text for a data store type, with an id of its own.
	 */
	public static OBIExpression getNewInstance(String mirDbType) {
		String id = getSomewhatUniqueId();
		OBIExpression expression = new OBIExpression(id, id);
		expression.mirDbType = mirDbType;
		return expression;
	}
}
