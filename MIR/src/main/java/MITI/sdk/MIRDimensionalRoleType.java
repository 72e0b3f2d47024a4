package MITI.sdk;

/**
 * Roles of an entity in a dimensional model.
 */
public final class MIRDimensionalRoleType {

	static final String[] NAMES = { "None", "Dimension", "Fact", "Outrigger", "Bridge", "Hierarchy" };

	private MIRDimensionalRoleType() {
	}

	public static String toString(byte value) {
		return MIRElementType.valueName(NAMES, value);
	}

	/** The value of a name, or -1. */
	public static byte parseString(String name) {
		return MIRElementType.parseValue(NAMES, name, false);
	}
}
