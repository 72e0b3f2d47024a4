package MITI.sdk;

/**
 * Update types of a dimension entity (slowly changing dimension types).
 */
public final class MIRDimensionalType {

	static final String[] NAMES = { "None", "Type1", "Type2", "Type3" };

	private MIRDimensionalType() {
	}

	public static String toString(byte value) {
		return MIRElementType.valueName(NAMES, value);
	}

	/** The value of a name, or -1. */
	public static byte parseString(String name) {
		return MIRElementType.parseValue(NAMES, name, false);
	}
}
