package MITI.sdk;

/**
 * Ways a connection uses its supplier store.
 */
public final class MIRConnectionUsageType {

	static final String[] NAMES = { "Read", "Write", "ReadWrite" };

	private MIRConnectionUsageType() {
	}

	/** The value of a constant name such as "READ_WRITE", or -1. */
	public static byte parseCppString(String name) {
		return MIRElementType.parseValue(NAMES, name, true);
	}
}
