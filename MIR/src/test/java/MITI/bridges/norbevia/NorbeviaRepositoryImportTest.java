/*
 * Starts two HTTP content stores from the same resources: one on 18260 at the default version, and
 * one on 18261 answering as version 8.2.1. The multi-model import runs once for the whole class in
 * setup, writing into a shared folder that the stitching test reads later. Setup does not assert
 * success; that test checks it, so setup still finishes on a failed import. Every other test runs
 * one bridge with its own fresh option map, against one of the servers, against a port with no
 * server, or on a local file. They then compare sorted names from the model or look for message
 * codes in the log.
 */
package MITI.bridges.norbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.norbevia.repository.common.properties.FMModelProperties;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRNorbeviaRnFrameworkManager2.MBI_CFM2;
import MITI.messages.MIRNorbeviaRnReportStudio.MBI_CRS;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.EscapedStringTokenizer;
import standin.norbevia.ContentStoreServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The Norbevia content manager imports through the driver, against the content store stand-in
 * (test resources norbevia: two folders, a package with its model, two reports, a query, a
 * connection, a shortcut) served as a 10.2 server and as an 8.2 one: browse, the multi-model
 * import with its stitchings and lineage, the model and report variants, the version option, the
 * logon errors and the sub-bridges' own errors.
 */
public class NorbeviaRepositoryImportTest {

	/**
	 * The two addresses differ only in port; the dispatch path is the same on both servers.
	 */
	private static final String URL10 = "http://127.0.0.1:18260/p2pd/servlet/dispatch";
	private static final String URL8 = "http://127.0.0.1:18261/p2pd/servlet/dispatch";

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer server10;
	private static HttpServer server8;
	private static ImportRun multiModel;
	private static File multiModelFolder;

	@BeforeClass
	public static void startServers() throws Exception {
		// the downloads and models another run kept
		delete(new File(System.getProperty("mimb.home", "../home"), "data/MIMB/cache/NorbeviaRepositoryImport"));
		// Passing null leaves the server at its default version; the "8.2.1" on the next line
		// makes the second server answer as the older release that the version 8 option expects.
		server10 = ContentStoreServer.start(18260, ImportRun.resource("norbevia"), null);
		server8 = ContentStoreServer.start(18261, ImportRun.resource("norbevia"), "8.2.1");
		// This is kept static because importsTheRepositoryStitchedToTheModel loads the exported
		// models from here long after setup.
		multiModelFolder = tmp.newFolder("multi");
		Map<String, String> export = new HashMap<String, String>();
		// The multi-model export writes one file per model, plus the directory structure, into
		// this directory.
		export.put("Directory", multiModelFolder.getPath());
		// the PowerPlay Transformer model of the cube the model reads
		File configuration = tmp.newFile("transformer.xml");
		// The configuration names the cube model by absolute resource path and its data source as
		// "Sales cube", the name that a report's connection to the cube carries later.
		Files.write(configuration.toPath(), ("<ImportConfiguration database=\"ODBC\" dbVersion=\"3.0.0\"><Model path=\""
				+ ImportRun.resource("norbevia/sales-cube.mdl") + "\"><cmDataSource name=\"Sales cube\"/></Model></ImportConfiguration>").getBytes("UTF-8"));
		Map<String, String> options = options("Norbevia 10", URL10, "secret");
		options.put(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE.getParameterId(), configuration.getPath());
		// This runs once, and its outcome is only stored; a failure shows up in the stitching
		// test's assertion with the log as its message.
		multiModel = ImportRun.run("NorbeviaRnRepository", options, "MetaIntegrationMultiModelXml", export);
	}

	@AfterClass
	public static void stopServers() {
		server10.stop(0);
		server8.stop(0);
	}

	/**
	 * Deletes depth-first, because File.delete does nothing on a non-empty directory; listFiles
	 * gives null for a plain file or a missing path, which ends the recursion, and delete's false
	 * result is ignored, so a missing cache is no error.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	/**
	 * The namespace and user are fixed; the version label, dispatcher URL and password vary so
	 * that tests can drive the version check and the logon errors.
	 */
	private static Map<String, String> options(String version, String url, String password) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_COGNR.BP_VERSION.getParameterId(), version);
		options.put(MBI_COGNR.BP_DISPATCHER_URL.getParameterId(), url);
		options.put(MBI_COGNR.BP_LOGIN_NAMESPACE.getParameterId(), "Directory");
		options.put(MBI_COGNR.BP_LOGIN_USER.getParameterId(), "admin");
		options.put(MBI_COGNR.BP_LOGIN_PASSWORD.getParameterId(), password);
		return options;
	}

	/**
	 * Scans every Content of the structure and returns the first one with that name; an
	 * AssertionError that names the missing content makes a lookup miss fail the test readably.
	 */
	private static MIRContent content(MIRDirectoryStructureModel structure, String name) throws Exception {
		for (MIRContent content : new ObjectCollector<MIRContent>(new short[] { MIRElementType.getByName("Content") }).collect(structure))
			if (content.getName().equals(name))
				return content;
		throw new AssertionError("no content " + name);
	}

	@Test
	public void browsesTheContentStore() throws Exception {
		MIRDirectoryStructureModel structure = ImportRun.browse("NorbeviaRnRepository", options("Norbevia 10", URL10, "secret"),
				MBI_COGNR.BP_REPOSITORY_SUBSET.getParameterId(), new File(tmp.getRoot(), "browse.xml"));
		assertEquals("[GO Sales, Marketing, Public Folders, Sales]", ImportRun.names(structure, "Folder").toString());
		assertEquals("[GO Sales, Quantity by order method, Revenue by product line, Top products]", ImportRun.names(structure, "StoreContent").toString());
		// The browse escapes the search path with EscapedStringTokenizer.escapeChar into the
		// native id, so the expected value is escaped the same way.
		assertEquals(EscapedStringTokenizer.escapeChar("/content/folder[@name='Marketing']/report[@name='Top products']"), content(structure, "Top products").getNativeId());
	}

	@Test
	public void importsTheRepositoryStitchedToTheModel() throws Exception {
		assertTrue(multiModel.log, multiModel.success);
		// This reads back the directory structure that setup's export wrote, not a new import.
		MIRDirectoryStructureModel structure = new MIRMixManager(null, multiModelFolder).loadDirectoryStructure();
		// Compared with the browse, the import adds a folder for the cube models and store
		// contents for the cube, its data source and the database connection.
		assertEquals("[GO Sales, Marketing, PowerPlay Transformer Models, Public Folders, Sales]", ImportRun.names(structure, "Folder").toString());
		assertEquals("[GO Sales, Quantity by order method, Revenue by product line, Sales cube - Orders, Top products, gosales, sales-cube]",
				ImportRun.names(structure, "StoreContent").toString());
		MIRContent model = content(structure, "GO Sales");
		for (String report : new String[] { "Quantity by order method", "Revenue by product line", "Top products" })
			assertEquals(report, model, connection(content(structure, report), "Sales").getSupplierStoreContent());
		assertEquals("gosales", connection(model, "gosales").getSupplierStoreContent().getName());
		// the cube of the model: its Transformer model, which reads the package and the database
		MIRContent cube = content(structure, "sales-cube");
		// The report reaches the cube through a connection named after the data source in the
		// configuration file, "Sales cube".
		assertEquals(cube, connection(content(structure, "Top products"), "Sales cube").getSupplierStoreContent());
		assertEquals(model, connection(cube, "GO Sales package").getSupplierStoreContent());
		assertEquals("Sales cube - Orders", connection(cube, "Orders").getSupplierStoreContent().getName());
		// the summary model of the connection holds the tables the model reads
		assertEquals("[ORDER_DETAILS, PRODUCT]", ImportRun.names(new MIRMixManager(null, multiModelFolder).loadModel(content(structure, "gosales")), "Class").toString());
	}

	/** The connection of the content, as a client, of the name. */
	private static MIRConnection connection(MIRContent client, String name) {
		// Only connections where the content is the client are searched, and the first one with a
		// matching name wins.
		for (MIRConnection connection : client.getClientOfConnections())
			if (connection.getName().equals(name))
				return connection;
		throw new AssertionError("no connection " + name + " of " + client.getName());
	}

	@Test
	public void importsOneModelOfAnOlderVersion() throws Exception {
		Map<String, String> options = options("Norbevia 8", URL8, "secret");
		// The search path picks the model inside the GO Sales package of the Sales folder.
		options.put(MBI_COGNR.BP_MODEL.getParameterId(), "/content/folder[@name='Sales']/package[@name='GO Sales']/model");
		ImportRun run = ImportRun.run("NorbeviaRnModelRepository", options, tmp.newFolder("model"));
		assertTrue(run.log, run.success);
		// The log names the class that the version 8 driver loaded, which shows the run went
		// through the older implementation.
		assertTrue(run.log, run.log.contains("_8/Import/MIRNorbevia8RepositoryImport$RepositoryModelImport"));
		assertEquals("[Database, Sales]", run.names("OlapSchema").toString());
		assertEquals("[ORDER_DETAILS, PRODUCT, Products, Sales facts]", run.names("Dimension").toString());
		assertEquals(1, run.count("StoreModel"));
	}

	@Test
	public void importsOneReport() throws Exception {
		Map<String, String> options = options("Norbevia 10", URL10, "secret");
		options.put(MBI_COGNR.BP_REPORT.getParameterId(), "/content/folder[@name='Marketing']/report[@name='Top products']");
		ImportRun run = ImportRun.run("NorbeviaRnReportRepository", options, tmp.newFolder("report"));
		assertTrue(run.log, run.success);
		assertEquals("[Products, Top]", run.names("ReportDataSet").toString());
		assertEquals("[Cube revenue, Product line, Quantity, Top product line]", run.names("ReportAttribute").toString());
		// a data item of another query is the source of [query].[data item]
		for (MIRObject item : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("ReportAttribute") }).collect(run.model))
			if (item.getName().equals("Top product line"))
				assertEquals("Products", ((MIRFeature) item).getDestinationOfFeatureMap().getSourceFeatures().first().getClassifier().getName());
	}

	/** An 8.x driver refuses a server of another version. */
	@Test
	public void anOlderDriverRefusesAServerOfAnotherVersion() throws Exception {
		// The version 8 option meets the current server on 18260, so the driver finds another
		// version and stops with VERSION_MISMATCH before it reads any report.
		Map<String, String> options = options("Norbevia 8", URL10, "secret");
		options.put(MBI_COGNR.BP_REPORT.getParameterId(), "//report");
		ImportRun run = ImportRun.run("NorbeviaRnReportRepository", options, tmp.newFolder("version"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_COGNR.VERSION_MISMATCH.getGlobalCode()));
	}

	@Test
	public void aWrongDispatcherOrPasswordFails() throws Exception {
		// Each case is {dispatcher URL, password, expected detail}: port 18269 has no server, so
		// the connection is refused; the right server with a wrong password is rejected at logon.
		// Both must log the same connect-failed code with a different detail.
		String[][] cases = { { URL10.replace("18260", "18269"), "secret", "Connection refused" },
				{ URL10, "wrong", "The user name or the password is not valid." } };
		for (String[] wrong : cases) {
			Map<String, String> options = options("Norbevia 10", wrong[0], wrong[1]);
			options.put(MBI_COGNR.BP_REPORT.getParameterId(), "//report");
			// An unnamed newFolder gives each loop pass its own output folder.
			ImportRun run = ImportRun.run("NorbeviaRnReportRepository", options, tmp.newFolder());
			assertFalse(run.log, run.success);
			assertTrue(run.log, run.log.contains(MBI_COGNR.ERR_CONNECT_FAILED.getGlobalCode()) && run.log.contains(wrong[2]));
		}
	}

	/** A cube data source named with an ampersand stays a dynamic source of the model. */
	@Test
	public void aCubeNamedWithAnAmpersandIsADynamicSource() throws Exception {
		File model = tmp.newFile("ampersand.xml");
		// The data source text "Sales cube" is rewritten with an XML-escaped ampersand, so after
		// parsing its name is "Sales & cube", the unescaped name looked up below.
		Files.write(model.toPath(), new String(Files.readAllBytes(ImportRun.resource("norbevia/gosales-model.xml").toPath()), "UTF-8").replace("<cmDataSource>Sales cube<", "<cmDataSource>Sales &amp; cube<").getBytes("UTF-8"));
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_CFM2.BP_FILE.getParameterId(), model.getPath());
		ImportRun run = ImportRun.run("CognosRnFrameworkManager2", options, tmp.newFolder());
		assertTrue(run.log, run.success);
		// The lookup must find the dynamic source under the parsed name with a plain ampersand.
		assertNotNull(new FMModelProperties((MIRStoreModel) run.model, null).getDynamicSource("Sales & cube"));
	}

	@Test
	public void theSubBridgesReadTheirOptionsAndRefuseOtherFiles() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_CFM2.BP_FILE.getParameterId(), ImportRun.resource("norbevia/gosales-model.xml").getPath());
		options.put(MBI_CFM2.BP_FOLDER_REPRESENTATION.getParameterId(), "Hierarchical");
		options.put(MBI_CFM2.BP_IGNORE_USAGE_PROPERTY.getParameterId(), "False");
		options.put(MBI_CFM2.BP_PACKAGE_REPRESENTATION.getParameterId(), "Model");
		// This path names a package and model that are not in the folders served, so the bridge
		// takes the model's name, "Published sales", from this option.
		options.put(MBI_CFM2.BP_REPOSITORY_PACKAGE_PATH.getParameterId(), "/content/package[@name='Published sales']/model[@name='model']");
		ImportRun run = ImportRun.run("CognosRnFrameworkManager2", options, tmp.newFolder("fm"));
		assertTrue(run.log, run.success);
		assertEquals("[Published sales]", run.names("StoreModel").toString());
		// Measures come in pairs that differ only in case; the sort puts upper case first.
		assertEquals("[QUANTITY, Quantity, REVENUE, Revenue]", run.names("Measure").toString());
		assertEquals("[Dimensions]", run.names("ClassDiagram").toString());
		assertEquals("[Dimensions, Sales, Sales cube]", run.names("DesignPackage").toString());

		// The same map is reused with only the file replaced by a report, so every other option
		// still applies and the model bridge refuses the file as not being model XML.
		options.put(MBI_CFM2.BP_FILE.getParameterId(), ImportRun.resource("norbevia/revenue.xml").getPath());
		run = ImportRun.run("CognosRnFrameworkManager2", options, tmp.newFolder());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_CFM2.NOT_MODEL_XML.getGlobalCode()));

		// This is a new map for the report bridge, given the model file, which it refuses as not
		// being its XML.
		options = new HashMap<String, String>();
		options.put(MBI_CRS.BP_FILE.getParameterId(), ImportRun.resource("norbevia/gosales-model.xml").getPath());
		run = ImportRun.run("NorbeviaRnReportStudio", options, tmp.newFolder());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_CRS.MIR_COGNOSREPORTSTUDIO_I_NOT_NORBEVIA_XML.getGlobalCode()));
	}
}
