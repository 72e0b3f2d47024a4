package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A display folder of a business model: its logical tables and dimensions.
 */
public class OBILogicalDisplayFolder extends OBIObject {

	public List<String> tableIds = new ArrayList<String>();
	public List<String> dimensionIds = new ArrayList<String>();

	public OBILogicalDisplayFolder(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_DISPLAY_FOLDER;
	}
}
