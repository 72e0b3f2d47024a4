package MITI.bridges.atreemap;

/**
 * Helpers of the map trees.
 */
public class MapUtil {

	/**
	 * A name that none of the existing names equals, ignoring case: the name itself, else the name
	 * followed by "_" and the first number that makes it unique, shortened to at most maxLength
	 * characters.
	 */
	public static String makeUniqueStringIgnoreCase(String[] existing, String name, int maxLength) {
		String unique = name.length() > maxLength ? name.substring(0, maxLength) : name;
		for (int n = 1; contains(existing, unique); n++) {
			String suffix = "_" + n;
			unique = name.substring(0, Math.min(name.length(), maxLength - suffix.length())) + suffix;
		}
		return unique;
	}

	private static boolean contains(String[] names, String name) {
		for (String n : names) {
			if (n != null && n.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
