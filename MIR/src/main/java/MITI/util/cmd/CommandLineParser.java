package MITI.util.cmd;

/**
 * Reads a command line into its options.
 */
public class CommandLineParser {

	private CommandLineParser() {
	}

	/**
	 * Reads args from index start on. An unknown argument, a missing value or a missing mandatory
	 * option throws an IllegalArgumentException that says which.
	 */
	public static void process(String[] args, int start, CommandLineOption[] options) {
		for (int i = start; i < args.length; i++) {
			CommandLineOption option = null;
			for (CommandLineOption candidate : options)
				if (candidate.hasKey(args[i]))
					option = candidate;
			if (option == null)
				throw new IllegalArgumentException("Unknown option: " + args[i]);
			i += option.process(args[i], args, i + 1);
		}
		for (CommandLineOption option : options)
			option.checkProcessed();
	}
}
