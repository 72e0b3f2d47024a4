package MITI.sdk.validation;

/**
 * How thoroughly a bridge validates the model it produces or reads.
 */
public final class MIRValidationLevel {

	public enum Enum {
		NONE, BASIC, ADVANCED
	}

	public static final Enum NONE = Enum.NONE;
	public static final Enum BASIC = Enum.BASIC;
	public static final Enum ADVANCED = Enum.ADVANCED;

	private MIRValidationLevel() {
	}
}
