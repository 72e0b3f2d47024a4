package MITI.sdk;

/**
 * Types of OLAP dimensions.
 */
public final class MIRDimensionType {

	static final String[] NAMES = { "Measure", "Date", "Other" };

	private MIRDimensionType() {
	}

	public static String toString(byte value) {
		return MIRElementType.valueName(NAMES, value);
	}

	/** The value of a name, or -1. */
	public static byte parseString(String name) {
		return MIRElementType.parseValue(NAMES, name, false);
	}
}
