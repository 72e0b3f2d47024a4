package MITI.util.cmd;

/**
 * An option without a value: it is set or not.
 */
public class FlagOption extends CommandLineOption {

	public FlagOption(String[] keys, String description) {
		super(keys, description);
	}

	@Override
	int process(String key, String[] args, int index) {
		markSet();
		return 0;
	}
}
