/*
 * Normalizes names for import objects by interning them, trimming first when the global truncate
 * flag is set, and keeps a map of user-defined properties per object.
 */
package MITI.bridges.flatexcelfile.Import.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DbObject {

	public static boolean isTruncateMode = false;

	/**
	 * interning string values
	 */
	protected String getNameString(String name) {
		if (name != null) {
			if (isTruncateMode) return name.trim().intern();
			return name.intern();
		}
		return name;
	}

	private HashMap<String, String> properties = new HashMap<String, String>();

	public void addUDP(String name, String value) {
		// Adding a name that is already present replaces its earlier value.
		properties.put(name, value);
	}

	public Set<Map.Entry<String, String>> getUDPs() {
		return properties.entrySet();
	}
}
