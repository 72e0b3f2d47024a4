/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.tools.model.common.util;

/** Helpers on element names. */
public class NamedElementUtils {
	/**
	 * A name an element of the kind may have: letters, digits and '_' (others become '_'), not
	 * starting with a digit (then prefixed by '_'), "_" for an empty name.
	 */
	public static String sanitizeName(Class<?> kind, String name) {
		String sanitized = name == null ? "" : name.replaceAll("[^\\p{L}\\p{N}_]", "_");
		if (sanitized.isEmpty() || Character.isDigit(sanitized.charAt(0)))
			sanitized = "_" + sanitized;
		return sanitized;
	}
}
