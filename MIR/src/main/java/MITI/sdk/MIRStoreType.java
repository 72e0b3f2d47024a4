package MITI.sdk;

/**
 * Kinds of stores a model or a connection describes.
 */
public final class MIRStoreType {

	static final String[] NAMES = { "Database", "Olap", "File", "Application", "Report" };

	private MIRStoreType() {
	}

	public static String toString(byte value) {
		return MIRElementType.valueName(NAMES, value);
	}

	/** The value of a name, or -1. */
	public static byte parseString(String name) {
		return MIRElementType.parseValue(NAMES, name, false);
	}
}
