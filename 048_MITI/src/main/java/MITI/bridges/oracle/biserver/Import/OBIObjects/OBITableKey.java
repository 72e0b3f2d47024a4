package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A key of a physical table: the ids of its columns.
 */
public class OBITableKey extends OBIObject {

	public Set<String> columnIds = new LinkedHashSet<String>();

	public OBITableKey(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_TABLE_KEY;
	}
}
