package MITI.sdk.profiles.Validator;

import MITI.sdk.MIRMetaClass;

/**
 * Checks on the classes profiles name.
 */
public final class MIRValidUtils {

	private MIRValidUtils() {
	}

	/** True when the element type has a concrete class in the SDK. */
	public static boolean isValidClass(short elementType) {
		MIRMetaClass mc = MIRMetaClass.getByElementType(elementType);
		return mc != null && !mc.isAbstract();
	}
}
