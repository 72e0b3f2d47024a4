package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A logical table of a business model: its logical columns, keys, foreign keys and sources.
 */
public class OBILogicalTable extends OBIObject {

	public List<OBILogicalColumn> columns = new ArrayList<OBILogicalColumn>();
	/** The position of each column, by id */
	public Map<String, Integer> columnPositions = new HashMap<String, Integer>();
	public List<String> keyIds = new ArrayList<String>();
	public List<String> fkIds = new ArrayList<String>();
	/** The ids of its logical table sources */
	public List<String> sourceIds = new ArrayList<String>();
	public int x;
	public int y;

	public OBILogicalTable(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE;
	}
}
