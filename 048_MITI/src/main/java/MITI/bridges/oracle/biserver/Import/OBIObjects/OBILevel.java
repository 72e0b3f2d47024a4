package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A level of a logical dimension: its key logical columns and its parent levels.
 */
public class OBILevel extends OBIObject {

	/** The ids of its logical columns */
	public Set<String> attributeIds = new LinkedHashSet<String>();
	public Set<String> parentLevelIds = new LinkedHashSet<String>();
	/** Whether it is the grand total level */
	public boolean isGTA = false;

	public OBILevel(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LEVEL;
	}
}
