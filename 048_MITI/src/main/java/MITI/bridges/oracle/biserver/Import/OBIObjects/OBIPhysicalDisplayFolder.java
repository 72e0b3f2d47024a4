package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A display folder of the physical layer: its tables.
 */
public class OBIPhysicalDisplayFolder extends OBIObject {

	public List<String> tableIds = new ArrayList<String>();

	public OBIPhysicalDisplayFolder(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_PHYSICAL_DISPLAY_FOLDER;
	}
}
