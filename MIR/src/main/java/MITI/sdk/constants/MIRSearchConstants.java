package MITI.sdk.constants;

/**
 * Constants of repository searches.
 */
public final class MIRSearchConstants {

	/** The attribute types a text search looks in: none listed means all attributes. */
	public static final short[] ALL_ATTRIBUTES = new short[0];

	private MIRSearchConstants() {
	}
}
