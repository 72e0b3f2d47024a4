package MITI.util.cmd;

import java.io.File;

/**
 * An option with a value of a given type: a plain string, an existing file or an existing
 * directory.
 */
public abstract class TypedOption extends CommandLineOption {

	public enum Type { STRING, FILE, DIRECTORY }

	private final Type type;

	protected TypedOption(String[] keys, String description, Type type) {
		super(keys, description);
		this.type = type;
	}

	/** The value of the argument at index, checked against the type. */
	String readValue(String key, String[] args, int index) {
		if (index >= args.length || args[index].matches("--?[^-0-9].*"))
			throw new IllegalArgumentException("Missing value for option " + key);
		String value = args[index];
		if (type == Type.FILE && !new File(value).isFile())
			throw new IllegalArgumentException("File not found for option " + key + ": " + value);
		if (type == Type.DIRECTORY && !new File(value).isDirectory())
			throw new IllegalArgumentException("Directory not found for option " + key + ": " + value);
		return value;
	}
}
