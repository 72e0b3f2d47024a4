package MITI.sdk.validation;

import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;

/**
 * Helpers of model validation.
 */
public final class MIRValidation {

	private MIRValidation() {
	}

	/** The object as named in validation messages: its class and path, e.g. "Class 'model/package/table'". */
	public static String buildValidationName(MIRObject object) {
		return MIRElementType.getName(object.getElementType()) + " '" + object.getPath() + "'";
	}
}
