package MITI.sf.client.axis.gen;

import MITI.messages.MIRModelBridge.MBCM;

/**
 * Direction of a bridge: it imports a model from a tool or exports one to it.
 */
public enum DirectionType {
	IMPORT("IMPORT"), EXPORT("EXPORT");

	private final String value;

	DirectionType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static DirectionType fromString(String value) {
		for (DirectionType type : values())
			if (type.value.equals(value))
				return type;
		throw new IllegalArgumentException(value == null || value.isEmpty() ? MBCM.ERR_MISSING_REQUIRED_PARAMETER.getMessage("direction")
				: MBCM.INVALID_BRIDGE_OPTION_ENUM_VALUE.getMessage(value, "direction"));
	}

	@Override
	public String toString() {
		return value;
	}
}
