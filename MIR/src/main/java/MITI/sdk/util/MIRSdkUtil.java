package MITI.sdk.util;

import MITI.sdk.MIRElementType;

/**
 * Helpers on element types.
 */
public final class MIRSdkUtil {

	private MIRSdkUtil() {
	}

	/** True for the models (element type 218 and its subclasses), which are the roots of contents. */
	public static boolean isTopLevelModelType(short type) {
		return MIRElementType.isSubType(type, (short) 218);
	}
}
