package MITI.util.cmd;

/**
 * The option that asks for the usage.
 */
public class HelpOption extends FlagOption {

	public HelpOption() {
		super(new String[] { "-h", "--help" }, "Prints this help");
	}
}
