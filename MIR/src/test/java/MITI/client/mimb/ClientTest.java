/*
 * Starts the command-line Client in a child JVM with the test's own Java, class path and
 * mimb.home, and checks its exit code and merged output. client keeps that output in the output
 * field, which later assertions read, so the field only holds a result after a call. The import
 * and export tests first write a small model to a MetaIntegrationXml file with MIRMIXExport and
 * pass it to the client. Two tests drive LocalMimbDriver in the test's own JVM, for a per-run time
 * limit and for a missing home.
 */
package MITI.client.mimb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MimbClient.MBCL;

import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sf.client.axis.PrintStreamLog;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the command line as a user does, in its own JVM, on the home of the build.
 */
public class ClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Merged stdout and stderr of the last client call.
	 */
	private String output;

	private int client(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Dmimb.home=" + System.getProperty("mimb.home"), "-cp", System.getProperty("java.class.path"), Client.class.getName()));
		command.addAll(Arrays.asList(args));
		// redirectErrorStream merges stderr into stdout, and the stream is read to its end before
		// waitFor, so a child that writes a lot cannot block on a full pipe while the test waits.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Returns the child's exit status; the tests expect 0 on success and 255 for each refusal.
		return process.waitFor();
	}

	@Test
	public void helpPrintsTheUsage() throws Exception {
		assertEquals(0, client("-h"));
		assertTrue(output, output.contains(MBCL.TITLE1.toString()));
		assertTrue(output, output.contains("-i, --import " + MBCL.PARAM_DESCR_I.toString()));
	}

	/**
	 * Import and export run in child JVMs (the High verboseness of the export makes it write the
	 * model through its bridge class).
	 */
	@Test
	public void importExportRunsThroughTheChain() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sample");
		File in = new File(tmp.getRoot(), "in.xml");
		new MIRMIXExport().run(in, model, MIRLogger.getLogger());
		File out = new File(tmp.getRoot(), "out.xml");
		// Each -o adds an import parameter and each -p an export parameter, written as name=value.
		assertEquals(output, 0, client("-i", "MetaIntegrationXml", "-o", "File=" + in, "-e", "MetaIntegrationXml", "-p", "File=" + out, "-p",
				"Verboseness Level=High"));
		assertTrue(output, output.contains("MIRMetaIntegrationXmlExport"));
		// The model name set above must reach the exported file, so the model went through both
		// bridges.
		assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("Name=\"Sample\""));
	}

	/** The processors of the import change the imported model, not the user's File. */
	@Test
	public void annotationLeavesTheImportFileAsItIs() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sample");
		File in = new File(tmp.getRoot(), "in.xml");
		new MIRMIXExport().run(in, model, MIRLogger.getLogger());
		byte[] before = Files.readAllBytes(in.toPath());
		File csv = new File(tmp.getRoot(), "a.csv");
		Files.write(csv.toPath(), "Sample,Description,Annotated\n".getBytes(StandardCharsets.UTF_8));
		File out = new File(tmp.getRoot(), "out.xml");
		assertEquals(output, 0, client("-i", "MetaIntegrationXml", "-o", "File=" + in, "-o", "Annotation File=" + csv, "-e", "MetaIntegrationXml", "-p",
				"File=" + out));
		assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("Annotated"));
		// The input must be byte-for-byte what it was before the run, while the output carries the
		// Annotated text from a.csv.
		assertTrue(Arrays.equals(before, Files.readAllBytes(in.toPath())));
	}

	/** A relative export File is taken from the home at every verboseness level, the default (Low) too. */
	@Test
	public void relativeExportFileIsInTheHome() throws Exception {
		File in = new File(tmp.getRoot(), "in.xml");
		new MIRMIXExport().run(in, new MIRStoreModel(), MIRLogger.getLogger());
		// The temporary root's name gives a file name unique to this run; only the bare name is
		// passed, and the finally block deletes the file because the home lies outside the
		// temporary folder.
		File out = new File(System.getProperty("mimb.home"), tmp.getRoot().getName() + ".xml");
		try {
			assertEquals(output, 0, client("-i", "MetaIntegrationXml", "-o", "File=" + in, "-e", "MetaIntegrationXml", "-p", "File=" + out.getName()));
			assertTrue(out.getPath(), out.isFile());
		} finally {
			out.delete();
		}
	}

	@Test
	public void missingMandatoryParameterIsRefused() throws Exception {
		// No import File is given, so the client exits with 255 and prints the missing-parameter
		// message naming File.
		assertEquals(255, client("-i", "MetaIntegrationXml", "-e", "MetaIntegrationXml", "-p", "File=out.xml"));
		assertTrue(output, output.contains(MBCM.ERR_MISSING_REQUIRED_PARAMETER.getMessage("File")));
	}

	@Test
	public void unknownBridgeIsRefused() throws Exception {
		assertEquals(255, client("-i", "NoSuchBridge", "-o", "File=in.xml", "-e", "MetaIntegrationXml", "-p", "File=out.xml"));
		assertTrue(output, output.contains(MBCM.MODEL_BRIDGE_CANNOT_LOAD_DLL.getMessage("NoSuchBridge")));
	}

	@Test
	public void badValidationLevelIsRefused() throws Exception {
		// strict is not a validation level the client accepts; the message names the rejected
		// value.
		assertEquals(255, client("-i", "MetaIntegrationXml", "-e", "MetaIntegrationXml", "-v", "strict"));
		assertTrue(output, output.contains(MBCM.UNSUPPORTED_VALIDATION_LEVEL.getMessage("strict")));
	}

	/** A driver that ran with a time limit runs again without one: the limit was that run's alone. */
	@Test
	public void timeLimitEndsWithItsRun() throws Exception {
		File in = new File(tmp.getRoot(), "in.xml");
		new MIRMIXExport().run(in, new MIRStoreModel(), MIRLogger.getLogger());
		Map<String, String> importParameters = new HashMap<String, String>();
		importParameters.put("File", in.getPath());
		Map<String, String> exportParameters = new HashMap<String, String>();
		exportParameters.put("File", new File(tmp.getRoot(), "out.xml").getPath());
		MimbDriver driver = new LocalMimbDriver(System.getProperty("mimb.home"), null);
		try {
			// The first run passes a limit of 1; the sleep lets that limit run out before the
			// second run passes 0, which must still succeed.
			MimbDriver.execute(driver, "MetaIntegrationXml", null, false, importParameters, driver, "MetaIntegrationXml", null, false,
					exportParameters, ValidationLevelType.BASIC, new PrintStreamLog(System.out), 1);
			Thread.sleep(1000);
			assertTrue(MimbDriver.execute(driver, "MetaIntegrationXml", null, false, importParameters, driver, "MetaIntegrationXml", null, false,
					exportParameters, ValidationLevelType.BASIC, new PrintStreamLog(System.out), 0));
		} finally {
			// deinit releases the driver even when an assertion above fails.
			driver.deinit();
		}
	}

	/** A local run without a home (-iu alone leaves the export local) reports the home, not a NullPointerException. */
	@Test
	public void missingHomeIsReported() throws Exception {
		try {
			// The constructor itself must throw ServiceException with the home-directory message;
			// reaching fail means it did not.
			new LocalMimbDriver(null, null);
			fail();
		} catch (ServiceException e) {
			assertEquals(MBCM.ERR_WRONG_MIMB_HOME_DIR.getMessage(), e.getMessage());
		}
	}
}
