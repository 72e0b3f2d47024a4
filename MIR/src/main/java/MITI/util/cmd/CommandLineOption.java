package MITI.util.cmd;

/**
 * An option of a command line, known by one or more keys ("-i", "--import").
 */
public abstract class CommandLineOption {

	private final String[] keys;
	private final String description;
	private boolean set;

	protected CommandLineOption(String[] keys, String description) {
		this.keys = keys;
		this.description = description;
	}

	boolean hasKey(String arg) {
		for (String key : keys)
			if (key.equals(arg))
				return true;
		return false;
	}

	/** The keys as the usage shows them: "-i, --import". */
	public String getDisplayKeys() {
		return String.join(", ", keys);
	}

	public String getDescription() {
		return description;
	}

	public boolean isSet() {
		return set;
	}

	void markSet() {
		set = true;
	}

	/** Takes this option's value, if it has one, from args at index; returns how many it took. */
	abstract int process(String key, String[] args, int index);

	/** Called once all arguments are read. */
	void checkProcessed() {
	}
}
