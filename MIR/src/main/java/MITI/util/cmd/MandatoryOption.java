package MITI.util.cmd;

/**
 * An option that the command line must give.
 */
public class MandatoryOption extends Option {

	public MandatoryOption(String[] keys, String description, Type type) {
		super(keys, description, type);
	}

	@Override
	void checkProcessed() {
		if (!isSet())
			throw new IllegalArgumentException("Missing mandatory option " + getDisplayKeys());
	}
}
