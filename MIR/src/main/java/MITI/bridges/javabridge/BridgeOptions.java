package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a bridge run, keyed by parameter id. An option that was not given reads as its
 * default value, or "" without one.
 */
public class BridgeOptions {

	private final Map<String, BridgeOption> options = new LinkedHashMap<String, BridgeOption>();

	public void addOption(String name, String value) {
		options.put(name, new BridgeOption(name, value));
	}

	public boolean hasOption(BridgeOptionLiteral literal) {
		return options.containsKey(literal.getParameterId());
	}

	public BridgeOption getOption(BridgeOptionLiteral literal) {
		return options.get(literal.getParameterId());
	}

	public String getValue(BridgeOptionLiteral literal) throws MIRException {
		return getValue(literal, false);
	}

	/**
	 * A required option without a value is an error.
	 */
	public String getValue(BridgeOptionLiteral literal, boolean required) throws MIRException {
		BridgeOption option = options.get(literal.getParameterId());
		String value = option == null ? MIRModelBridges.getDefaultValue(literal) : option.getValue();
		if (required && value.isEmpty())
			throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(literal.getParameterId()));
		return value;
	}

	public boolean hasValue(BridgeOptionLiteral literal) throws MIRException {
		return !getValue(literal).isEmpty();
	}

	/** True for the value "True" (the id of MBCM.BOOLEAN_ENUM_VALUE_TRUE) in any case. */
	public boolean getBooleanValue(BridgeOptionLiteral literal) throws MIRException {
		return MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId().equalsIgnoreCase(getValue(literal));
	}

	/** The position of the value among the ids of the option's enumeration. */
	public int getEnumValue(BridgeOptionLiteral literal) throws MIRException {
		String value = getValue(literal);
		TextLiteral[] values = literal.getEnumeration().getValues();
		for (int i = 0; i < values.length; i++)
			if (values[i].getId().equals(value))
				return i;
		throw new MIRException(MBCM.INVALID_BRIDGE_OPTION_ENUM_VALUE.getMessage(value, literal.getParameterId()));
	}

	public Integer getIntValue(BridgeOptionLiteral literal) throws MIRException {
		return Integer.valueOf(getValue(literal).trim());
	}

	public Iterator<BridgeOption> iterator() {
		return options.values().iterator();
	}
}
