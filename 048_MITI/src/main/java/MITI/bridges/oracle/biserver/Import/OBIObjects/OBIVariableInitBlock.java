package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * An initialization block: the variables it sets, with its query on a connection pool.
 */
public class OBIVariableInitBlock extends OBIObject {

	public boolean sessionScope = false;
	public List<String> variableIds = new ArrayList<String>();
	public String connectionPoolID = "";
	/** Its query */
	public String initString = "";

	public OBIVariableInitBlock(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_VARIABLE_INIT_BLOCK;
	}
}
