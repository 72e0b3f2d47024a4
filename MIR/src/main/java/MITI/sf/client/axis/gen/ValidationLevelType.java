/*
 * Names the three validation levels, most thorough first; the value text goes into the bridge
 * environment, and fromString rejects an unknown text with the unsupported validation level
 * message.
 */
package MITI.sf.client.axis.gen;

import MITI.messages.MIRModelBridge.MBCM;

/**
 * How thoroughly an imported model is validated before it is exported.
 */
public enum ValidationLevelType {
	ADVANCED("ADVANCED"), BASIC("BASIC"), NONE("NONE");

	private final String value;

	ValidationLevelType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ValidationLevelType fromString(String value) {
		for (ValidationLevelType type : values())
			if (type.value.equals(value))
				return type;
		throw new IllegalArgumentException(MBCM.UNSUPPORTED_VALIDATION_LEVEL.getMessage(value));
	}

	@Override
	public String toString() {
		return value;
	}
}
