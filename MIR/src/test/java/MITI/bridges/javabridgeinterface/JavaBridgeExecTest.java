/*
 * Starts JavaBridgeExec over CopyBridge with this JVM's class path and the setup under mimb.home,
 * calls javaTest with MimbOptions, and checks the copy, the relayed log and the failure messages.
 * The logger feeds the events buffer. abortAt and calls drive the abort check given to
 * BridgeEnvironment.
 */
package MITI.bridges.javabridgeinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOption;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.JBDG;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs a test bridge in the child JVM JavaBridgeExec starts (JavaBridge -r request).
 */
public class JavaBridgeExecTest {

	/**
	 * Copies the option File to the option Target; with the option Sleep it waits a minute first;
	 * the test passes unless the option Fail is given.
	 */
	public static class CopyBridge extends JavaBridge implements ModelTest {
		@Override
		public boolean test(BridgeOptions options) throws MIRException {
			Map<String, String> values = new HashMap<String, String>();
			for (Iterator<BridgeOption> it = options.iterator(); it.hasNext();) {
				BridgeOption option = it.next();
				values.put(option.getName(), option.getValue());
			}
			try {
				// The minute of sleep outlasts the 30-second test timeout, so a passing abort test
				// shows the child was ended early.
				if (values.containsKey("Sleep"))
					Thread.sleep(60000);
				// Any failure, including an existing target, surfaces as a MIRException.
				Files.copy(new File(values.get("File")).toPath(), new File(values.get("Target")).toPath());
			} catch (Exception e) {
				throw new MIRException(e);
			}
			// Returning false makes javaTest throw JB_IMPORT_BRIDGE_FAILED, as the test below
			// expects.
			return !values.containsKey("Fail");
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final BufferedLogEventHandler events = new BufferedLogEventHandler();
	private MIRLogger logger;
	/** the abort check answers true from this call on */
	private int abortAt = Integer.MAX_VALUE;
	private int calls = 0;

	@Before
	public void setUp() {
		logger = MIRLogger.getLogger(getClass().getName());
		// Removing the existing handlers leaves events as the only receiver. DEBUG lets the
		// loading message through.
		logger.removeAllHandlers();
		logger.addHandler(events);
		logger.setLocalLevel(MessageLiteral.DEBUG);
	}

	private JavaBridgeExec exec() throws MIRException {
		ClassPath classPath = new ClassPath();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator))
			classPath.appendFilePath(path, logger);
		File home = new File(System.getProperty("mimb.home"));
		// The abort check pre-increments calls. With abortAt 1, the first call answers true and
		// calls becomes 1. With the default, it never answers true.
		return new JavaBridgeExec(logger, CopyBridge.class.getName(), classPath, new BridgeEnvironment(home, MIRSetup.load(home, logger), "BASIC", () -> ++calls >= abortAt));
	}

	private MimbOptions copy(String... more) throws Exception {
		// newFile throws if in.xml already exists, so copy runs once per test.
		File source = tmp.newFile("in.xml");
		Files.write(source.toPath(), "<model/>".getBytes(StandardCharsets.UTF_8));
		MimbOptions options = new MimbOptions();
		options.addOption("File", source.getPath(), "");
		options.addOption("Target", new File(tmp.getRoot(), "out.xml").getPath(), "");
		// Extra options have empty values, which is enough because CopyBridge tests only their
		// presence.
		for (String option : more)
			options.addOption(option, "", "");
		return options;
	}

	@Test
	public void childRunsTheBridgeAndItsLogReachesTheLogger() throws Exception {
		exec().javaTest(copy());
		assertEquals("<model/>", new String(Files.readAllBytes(new File(tmp.getRoot(), "out.xml").toPath()), StandardCharsets.UTF_8));
		boolean relayed = false;
		for (LogEvent event : events.getEvents())
			relayed |= MBCM.DBG_LOADING_JAVA_BRIDGE_CLASS.getMessage(CopyBridge.class.getName()).endsWith(event.getText());
		assertTrue(relayed);
	}

	@Test
	public void failedTestFailsTheOperation() throws Exception {
		try {
			exec().javaTest(copy("Fail"));
			fail();
		} catch (MIRException e) {
			assertEquals(JBDG.JB_IMPORT_BRIDGE_FAILED.getMessage(), e.getMessage());
		}
	}

	/** The abort check is asked as soon as the child starts: a short run is stopped too. */
	@Test(timeout = 30000)
	public void abortOnTheFirstCallEndsTheChild() throws Exception {
		assertAborted(1);
	}

	/** Then it is asked once a second. */
	@Test(timeout = 30000)
	public void abortLaterEndsTheChild() throws Exception {
		assertAborted(2, "Sleep");
	}

	private void assertAborted(int at, String... options) throws Exception {
		abortAt = at;
		try {
			exec().javaTest(copy(options));
			fail();
		} catch (MIRException e) {
			assertEquals(BLIB.ERR_PROCESS_WAS_ABORTED.getMessage(), e.getMessage());
		}
		// calls must equal at exactly, so the check is not asked again after it answers true. For
		// example, with at 2 the first call answers false and the second answers true.
		assertEquals(at, calls);
	}

	@Test
	public void missingRequiredOptionIsRefused() throws Exception {
		try {
			// Empty options with the required flag set must throw, naming the missing option.
			new MimbOptions().getOptionValue("File", true);
			fail();
		} catch (MIRException e) {
			assertEquals(MBCM.MISSING_REQUIRED_OPTION.getMessage("File"), e.getMessage());
		}
	}
}
