package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A presentation hierarchy: the logical dimension it shows, its levels and columns.
 */
public class OBIPresentationHierarchy extends OBIPresentationObject {

	public String dimensionId = "";
	public List<String> levelIds = new ArrayList<String>();
	public List<String> columnIds = new ArrayList<String>();

	public OBIPresentationHierarchy(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_PRESENTATION_HIERARCHY;
	}
}
