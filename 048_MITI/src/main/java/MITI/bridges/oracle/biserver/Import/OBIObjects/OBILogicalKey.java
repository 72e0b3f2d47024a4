package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A key of a logical table: the ids of its logical columns.
 */
public class OBILogicalKey extends OBIObject {

	public boolean isPrimary = false;
	public List<String> columnsIds = new ArrayList<String>();

	public OBILogicalKey(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_KEY;
	}
}
