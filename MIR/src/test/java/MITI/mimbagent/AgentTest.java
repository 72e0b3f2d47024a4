/*
 * Runs the agent web application in Jetty on a free loopback port, once for the whole class, and
 * tests it from outside. startAgent fills a temporary browse folder and configuration home, then
 * starts the server and sets the static url and browseDir that the tests read, so it must run
 * before any test. Most tests either post an XML request through post and check the parsed root
 * element, or start the command-line Client in a child JVM on this test's classpath and check its
 * exit code and output. The last test drives ExecutionStatistics directly, without the server.
 */
package MITI.mimbagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.providers.mimb.MimbServiceProvider;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Runs the agent (095's web.xml) in Jetty on a free loopback port and talks to it as clients do.
 * The bridges run from the MIMB home of the build (mimb.home); the configuration (conf.properties
 * with the browse path) comes from a home the test makes.
 */
public class AgentTest {

	/**
	 * As a class rule the folder is created before startAgent and deleted only after stopAgent, so
	 * the agent can read it for the whole run.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Server server;
	private static String url;
	/**
	 * Holds exactly one subfolder and one file, which is what the listing test expects to see.
	 */
	private static File browseDir;

	@BeforeClass
	public static void startAgent() throws Exception {
		// The browse folder gets one directory and one file, giving the listing "[folder:true,
		// model.xml:false]".
		browseDir = tmp.newFolder("browse");
		new File(browseDir, "folder").mkdir();
		Files.write(new File(browseDir, "model.xml").toPath(), "<model/>".getBytes(StandardCharsets.UTF_8));
		File confHome = tmp.newFolder("home");
		new File(confHome, "conf").mkdir();
		// Backslashes become forward slashes because properties files read a backslash as an
		// escape; the second setting is there so the configuration test can check that it is not
		// handed out.
		Files.write(new File(confHome, "conf/conf.properties").toPath(), ("M_BROWSE_PATH=" + browseDir.getAbsolutePath().replace('\\', '/') + "\nREPOSITORY_PASSWORD=secret\n").getBytes(StandardCharsets.UTF_8));

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 lets the system choose a free port, which getLocalPort reads back after start.
		connector.setPort(0);
		server.addConnector(connector);
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/MIMB");
		webapp.setResourceBase(new File("../095_MITI/src/main/webapp").getAbsolutePath());
		// Classes from the test classpath win over the web application's own, so the agent runs
		// the code under test.
		webapp.setParentLoaderPriority(true);
		webapp.setInitParameter("mimb.home", confHome.getAbsolutePath());
		// Where the bridges run from; falls back to ../home when the mimb.home system property is
		// not set.
		webapp.setInitParameter("miti.mimb.dir", new File(System.getProperty("mimb.home", "../home")).getAbsolutePath());
		server.setHandler(webapp);
		server.start();
		url = "http://127.0.0.1:" + connector.getLocalPort() + "/MIMB";
	}

	@AfterClass
	public static void stopAgent() throws Exception {
		// The check covers a startAgent that failed before the server was assigned.
		if (server != null)
			server.stop();
	}

	/**
	 * Sends a form post with an optional oemPartnerToken and the XmlRequest, then parses the body
	 * and returns its root element; each call opens a fresh connection and closes the stream.
	 */
	private static Element post(String servlet, String xml, String oemToken) throws Exception {
		List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
		if (oemToken != null)
			parameters.add(new RestUtil.Parameter("oemPartnerToken", oemToken));
		parameters.add(new RestUtil.Parameter("XmlRequest", xml));
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + servlet).openConnection();
		try (InputStream in = RestUtil.callRestApi(connection, parameters)) {
			return XmlUtil.getDocumentBuilder().parse(in).getDocumentElement();
		}
	}

	@Test
	public void fileBrowseListsTheConfiguredFolder() throws Exception {
		Element response = post("FileBrowseServiceProviderServlet",
				"<GetDirectoryContentRequest xmlns='http://metaintegration.com/integration/filebrowse/5' path='" + browseDir.getAbsolutePath() + "'/>", null);
		assertEquals("GetDirectoryContentResponse", response.getLocalName());
		// A sorted set makes the check independent of the order the agent lists entries in; each
		// entry is name:isDirectory.
		TreeSet<String> names = new TreeSet<String>();
		for (Element item : XmlUtil.getChildElements(response, "FileBrowseItem"))
			names.add(item.getAttribute("name") + ":" + item.getAttribute("isDirectory"));
		assertEquals("[folder:true, model.xml:false]", names.toString());
	}

	@Test
	public void requestWithOemTokenIsRefused() throws Exception {
		// The same request that succeeds without a token must come back as a Fault once a token is
		// present.
		Element response = post("FileBrowseServiceProviderServlet",
				"<GetDirectoryContentRequest xmlns='http://metaintegration.com/integration/filebrowse/5' path='" + browseDir.getAbsolutePath() + "'/>", "any-token");
		assertEquals("Fault", response.getLocalName());
		assertTrue(response.getTextContent(), response.getTextContent().contains("SFCM_2"));
		try {
			// The SOAP-style client must see the same refusal, surfaced as a MimbAgentFault
			// carrying the SFCM_2 message.
			new RemoteMimbDriver(url, "any-token").getBridgeList(DirectionType.IMPORT);
			fail("the token was not refused");
		} catch (MimbAgentFault e) {
			assertTrue(e.getErrorMessage(), e.getErrorMessage().contains("SFCM_2"));
		}
	}

	/**
	 * Client (in its own JVM) sends the model file to the agent (-il), which runs the import and
	 * the export, and fetches the exported file back (-el).
	 */
	@Test
	public void clientRunsImportExportThroughTheAgent() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sample");
		File in = new File(tmp.getRoot(), "in.xml");
		// Writes a minimal named model as the import input, so the exported file can be recognised
		// by that name.
		new MIRMIXExport().run(in, model, MIRLogger.getLogger());
		File out = new File(tmp.getRoot(), "out.xml");
		// The child JVM uses the same Java and classpath as this test.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "MITI.client.mimb.Client", "-iu", url, "-eu", url,
				"-i", "MetaIntegrationXml", "-o", "File=" + in.getAbsolutePath(), "-il",
				"-e", "MetaIntegrationXml", "-p", "File=" + out.getAbsolutePath(), "-p", "Verboseness Level=High", "-el");
		// Error output is merged and fully read before waitFor, so the child cannot block on a
		// full pipe and all its messages land in one string.
		pb.redirectErrorStream(true);
		Process p = pb.start();
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The captured output is the assertion message, so a failure shows what the client
		// printed.
		assertEquals(output, 0, p.waitFor());
		// With high verboseness the log names the export class, showing the export really ran.
		assertTrue(output, output.contains("MIRMetaIntegrationXmlExport"));
		assertTrue(output, new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("Name=\"Sample\""));
	}

	/**
	 * With only -iu, the import runs on the agent and the export on this machine, from the model
	 * file the agent hands back.
	 */
	@Test
	public void clientSplitsImportOnTheAgentAndExportHere() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Split");
		File in = new File(tmp.getRoot(), "split-in.xml");
		new MIRMIXExport().run(in, model, MIRLogger.getLogger());
		File out = new File(tmp.getRoot(), "split-out.xml");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// There is no -eu and no -el here, and -hp gives the local MIMB home the export on this
		// machine needs.
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "MITI.client.mimb.Client", "-iu", url,
				"-hp", System.getProperty("mimb.home"), "-i", "MetaIntegrationXml", "-o", "File=" + in.getAbsolutePath(), "-il",
				"-e", "MetaIntegrationXml", "-p", "File=" + out.getAbsolutePath(), "-p", "Verboseness Level=High");
		pb.redirectErrorStream(true);
		Process p = pb.start();
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(output, 0, p.waitFor());
		// The local export wrote the file, with the model name carried across from the agent's
		// import.
		assertTrue(output, new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).contains("Name=\"Split\""));
	}

	/** The configuration service answers the browse path, and no other setting of conf.properties. */
	@Test
	public void configServiceAnswersOnlyTheBrowsePath() throws Exception {
		Element response = post("ConfigServiceProviderServlet", "<GetPropertyRequest name='M_BROWSE_PATH'/>", null);
		// The agent returns the path exactly as written in conf.properties, with forward slashes.
		assertEquals(browseDir.getAbsolutePath().replace('\\', '/'), response.getAttribute("value"));
		response = post("ConfigServiceProviderServlet", "<GetPropertyRequest name='REPOSITORY_PASSWORD'/>", null);
		// Another key still gets a normal response, just without a value attribute.
		assertEquals("GetPropertyResponse", response.getLocalName());
		assertFalse(response.hasAttribute("value"));
	}

	/** A bridge request with a missing or wrong direction is answered with the catalogue's message. */
	@Test
	public void requestWithoutDirectionIsRefused() throws Exception {
		Element response = post("MimbServiceProviderServlet", "<GetBridgeListRequest/>", null);
		// The expected text comes from the message catalogue, so the test follows any rewording
		// there.
		assertTrue(response.getTextContent(), response.getTextContent().contains(MBCM.ERR_MISSING_REQUIRED_PARAMETER.getMessage("direction")));
		response = post("MimbServiceProviderServlet", "<GetBridgeListRequest direction='SIDEWAYS'/>", null);
		assertTrue(response.getTextContent(), response.getTextContent().contains(MBCM.INVALID_BRIDGE_OPTION_ENUM_VALUE.getMessage("SIDEWAYS", "direction")));
	}

	/** An unknown bridge (asked for its parameters for -il) is reported once. */
	@Test
	public void unknownBridgeIsReportedOnce() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "MITI.client.mimb.Client", "-iu", url, "-eu", url,
				"-i", "NoSuchBridge", "-o", "File=in.xml", "-il", "-e", "MetaIntegrationXml", "-p", "File=out.xml");
		pb.redirectErrorStream(true);
		Process p = pb.start();
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The client exits with 255 when a bridge cannot be loaded.
		assertEquals(output, 255, p.waitFor());
		String message = MBCM.MODEL_BRIDGE_CANNOT_LOAD_DLL.getMessage("NoSuchBridge");
		// Equal first and last positions mean the message occurs at most once; the next line rules
		// out the case where both are -1.
		assertEquals(output, output.indexOf(message), output.lastIndexOf(message));
		assertTrue(output, output.contains(message));
	}

	/** The status page prints a call's time in milliseconds: 9 ms is 0:00:00.009. */
	@Test
	public void statisticsPrintMilliseconds() throws Exception {
		ExecutionStatistics statistics = new ExecutionStatistics();
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "127.0.0.1");
		// A call of 9 ms must print as 0:00:00.009, with three digits for the milliseconds.
		statistics.registerSuccessCall(new MimbServiceProvider(), request, 9);
		StringWriter html = new StringWriter();
		statistics.printHtmlStatistics(new PrintWriter(html));
		assertTrue(html.toString(), html.toString().contains("1 calls; 0 failures; 0:00:00.009"));
	}
}
