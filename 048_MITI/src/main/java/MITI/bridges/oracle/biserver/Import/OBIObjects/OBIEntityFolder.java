package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A presentation table: its presentation columns, in order.
 */
public class OBIEntityFolder extends OBIPresentationObject {

	public List<String> attributeIds = new ArrayList<String>();
	/** The position of each column, by id */
	public Map<String, Integer> columnPositions = new HashMap<String, Integer>();

	public OBIEntityFolder(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_ENTITY_FOLDER;
	}
}
