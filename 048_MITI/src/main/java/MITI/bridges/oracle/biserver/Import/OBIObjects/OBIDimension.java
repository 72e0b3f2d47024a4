package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A logical dimension of a business model: its levels.
 */
public class OBIDimension extends OBIObject {

	public boolean isTime = false;
	public List<String> levelIds = new ArrayList<String>();
	/** The id of the default root level */
	public String defaultRootID = "";

	public OBIDimension(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_DIMENSION;
	}
}
