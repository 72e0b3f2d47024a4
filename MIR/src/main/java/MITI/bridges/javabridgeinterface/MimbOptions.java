package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a bridge run, keyed by parameter id, in the order they were added. A later
 * option replaces an earlier one of the same id.
 */
public class MimbOptions {

	private final Map<String, MimbOption> options = new LinkedHashMap<String, MimbOption>();

	public void addOption(String name, String value, String description) {
		options.put(name, new MimbOption(name, value, description));
	}

	public MimbOption getOption(String name) {
		return options.get(name);
	}

	/**
	 * The value of an option; "" when it is not given. A required option that is not given, or
	 * given empty, is an error.
	 */
	public String getOptionValue(String name, boolean required) throws MIRException {
		MimbOption option = options.get(name);
		String value = option == null || option.getValue() == null ? "" : option.getValue();
		if (required && value.isEmpty())
			throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(name));
		return value;
	}

	public Iterator<MimbOption> iterator() {
		return options.values().iterator();
	}
}
