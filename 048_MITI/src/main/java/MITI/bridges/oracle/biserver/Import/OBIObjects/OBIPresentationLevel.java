package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A presentation level: the logical level it shows and its presentation columns.
 */
public class OBIPresentationLevel extends OBIPresentationObject {

	public String logicalLevelId = "";
	public List<String> presentationColumnIds = new ArrayList<String>();

	public OBIPresentationLevel(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_PRESENTATION_LEVEL;
	}
}
