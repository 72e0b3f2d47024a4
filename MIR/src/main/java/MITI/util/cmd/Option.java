package MITI.util.cmd;

import java.io.File;

/**
 * An option with one value; given twice, the last value counts.
 */
public class Option extends TypedOption {

	private String value;

	public Option(String[] keys, String description) {
		this(keys, description, Type.STRING);
	}

	public Option(String[] keys, String description, Type type) {
		super(keys, description, type);
	}

	@Override
	int process(String key, String[] args, int index) {
		value = readValue(key, args, index);
		markSet();
		return 1;
	}

	public String getStringValue() {
		return value;
	}

	public File getFileValue() {
		return value == null ? null : new File(value);
	}

	/** The value as a number; 0 when the option is not given. */
	public int getIntValue() {
		if (value == null)
			return 0;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Not a number for option " + getDisplayKeys() + ": " + value);
		}
	}
}
