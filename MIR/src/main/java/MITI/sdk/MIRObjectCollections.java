package MITI.sdk;

/**
 * Settings of the SDK's object collections: whether finding a linked object by name is case
 * sensitive (the default) or not.
 */
public final class MIRObjectCollections {

	private static boolean caseSensitive = true;

	private MIRObjectCollections() {
	}

	public static boolean __getSdkCaseSensitive() {
		return caseSensitive;
	}

	public static void __setSdkCaseSensitive(boolean sensitive) {
		caseSensitive = sensitive;
	}
}
