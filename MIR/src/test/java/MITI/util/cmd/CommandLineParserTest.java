/*
 * Checks CommandLineParser.process, which fills the option objects themselves: a value option, a
 * repeatable option, a flag and a mandatory file option. The test then reads each option's value
 * from that object. JUnit builds a new test instance for each test method, so each test starts
 * with unset options. Refusals come out as IllegalArgumentException, and the fails helper matches
 * the message text.
 */
package MITI.util.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class CommandLineParserTest {

	private final Option importId = new Option(new String[] { "-i", "--import" }, "import bridge");
	private final RepeatableOption importOptions = new RepeatableOption(new String[] { "-o" }, "import option");
	private final FlagOption local = new FlagOption(new String[] { "-il" }, "local files");
	private final MandatoryOption runXml = new MandatoryOption(new String[] { "-r" }, "run xml", TypedOption.Type.FILE);

	/**
	 * Passes only if process throws IllegalArgumentException and its message contains the expected
	 * text; accepting the arguments fails the test.
	 */
	private void fails(String expected, CommandLineOption[] options, String... args) {
		try {
			CommandLineParser.process(args, 0, options);
			fail("accepted " + Arrays.toString(args));
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(expected));
		}
	}

	@Test
	public void readsValuesFlagsAndRepeatedOptions() {
		// The long key --import sets the same option as -i. Each -o adds one value, in order.
		CommandLineParser.process(new String[] { "--import", "MetaIntegrationXml", "-o", "File=a.xml", "-o", "x=-1" },
				0, new CommandLineOption[] { importId, importOptions, local });
		assertEquals("MetaIntegrationXml", importId.getStringValue());
		assertEquals(Arrays.asList("File=a.xml", "x=-1"), importOptions.getValues());
		assertFalse(local.isSet());
		// All keys of an option are shown joined by ", ".
		assertEquals("-i, --import", importId.getDisplayKeys());
	}

	@Test
	public void refusesUnknownOptionMissingValueAndMissingMandatoryOption() {
		fails("Unknown option: -x", new CommandLineOption[] { importId }, "-x");
		// A known option key right after -i is not taken as its value, so -i counts as having
		// none.
		fails("Missing value for option -i", new CommandLineOption[] { importId, local }, "-i", "-il");
		fails("Missing value for option -o", new CommandLineOption[] { importOptions }, "-o");
		fails("Missing mandatory option -r", new CommandLineOption[] { runXml, local }, "-il");
		// A FILE-typed option is refused when the named file does not exist.
		fails("File not found for option -r", new CommandLineOption[] { runXml }, "-r", "no/such/task.xml");
	}
}
