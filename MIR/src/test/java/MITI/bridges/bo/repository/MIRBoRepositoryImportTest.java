package MITI.bridges.bo.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import standin.biprws.RestServer;

/**
 * The import of the repository bo/cms through the driver into a multi-model: its folders and
 * categories, the universe Sales (information design tool), its connection, a Crystal report and
 * two Web Intelligence documents, each imported by its own bridge (the Web Intelligence documents
 * through the RESTful web service, the version being 14.1), and the Analytic document, which has no
 * bridge here, failed and left out; the stitching of the documents to the universe and of the
 * universe and the report to the connection; browsing the repository; and the errors of a wrong
 * password and of a subset with nothing in it.
 */
public class MIRBoRepositoryImportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static HttpServer server;
	private static ImportRun imported;
	private static File models;

	@BeforeClass
	public static void startServer() throws Exception {
		server = RestServer.start(ImportRun.resource("bo/cms"), -1);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static Map<String, String> options(String password) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_BOREP.BP_VERSION11.getParameterId(), "14.1");
		options.put(MBI_BOREP.BP_REPOSITORY11_NAME.getParameterId(), ImportRun.resource("bo/cms").getPath());
		options.put(MBI_BOREP.BP_REPOSITORY11_USER_NAME.getParameterId(), "Administrator");
		options.put(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD.getParameterId(), password);
		options.put(MBI_BOREP.BP_JAVA_API_PATH.getParameterId(), new File(System.getProperty("mimb.home", "../home"), "java").getAbsolutePath());
		options.put("Incremental import", "False");
		return options;
	}

	private static ImportRun importRepository(Map<String, String> options, File folder) throws Exception {
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", folder.getPath());
		return ImportRun.run("BoRepository11", options, "MetaIntegrationMultiModelXml", export);
	}

	/** The repository imported once for the tests that read it. */
	private static synchronized MIRDirectoryStructureModel repository() throws Exception {
		if (imported == null) {
			models = tmp.newFolder("models");
			imported = importRepository(options("secret"), models);
		}
		assertTrue(imported.log, imported.success);
		return new MIRMixManager(null, new File(models, "main.xml")).loadDirectoryStructure();
	}

	private static MIRStoreContent content(MIRDirectoryStructureModel repository, String name) throws Exception {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("StoreContent") }).collect(repository))
			if (object.getName().equals(name))
				return (MIRStoreContent) object;
		throw new AssertionError("no content " + name);
	}

	@Test
	public void importsTheRepository() throws Exception {
		MIRDirectoryStructureModel repository = repository();
		assertEquals("BOE", repository.getName());
		assertEquals("[Connections, Corporate Categories, Finance, Public Folders, Quarterly, Sales, Sales Reports, Universe Folders]",
				ImportRun.names(repository, "Folder").toString());
		assertEquals("[Customer Revenue, Orders by Date, Revenue by Customer, Sales, pg_sales]", ImportRun.names(repository, "StoreContent").toString());
		// the Analytic document's bridge is not there: its import fails, the others go on
		assertTrue(imported.log, imported.log.contains(MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.getGlobalCode()));
		MIRMixManager mix = new MIRMixManager(null, new File(models, "main.xml"));
		assertEquals("[Big Revenue, Revenue]", ImportRun.names(mix.loadModel(content(repository, "Sales")), "Measure").toString());
	}

	@Test
	public void documentsAreStitchedToTheirUniverseAndConnections() throws Exception {
		MIRDirectoryStructureModel repository = repository();
		MIRMixManager mix = new MIRMixManager(null, new File(models, "main.xml"));
		MIRStoreContent universe = content(repository, "Sales");
		for (String document : new String[] { "Revenue by Customer", "Orders by Date" }) {
			MIRContent webi = content(repository, document);
			assertEquals(1, webi.getClientOfConnectionCount());
			MIRConnection connection = webi.getClientOfConnections().first();
			assertTrue(document, connection.getSupplierStoreContent() == universe);
			// the document's connection names the universe by its CUID
			MIRModel model = mix.loadModel(webi);
			MIRStoreConnection storeConnection = (MIRStoreConnection) new ObjectCollector<MIRObject>(
					new short[] { MIRElementType.getByName("StoreConnection") }).collect(model).iterator().next();
			assertEquals(connection.getName(), storeConnection.getName());
			assertEquals(mix.loadModel(universe).getNativeId(), storeConnection.getNativeId());
		}
		MIRStoreContent database = content(repository, "pg_sales");
		for (String client : new String[] { "Sales", "Customer Revenue" }) {
			MIRConnection connection = content(repository, client).getClientOfConnections().first();
			assertTrue(client, connection.getSupplierStoreContent() == database);
		}
	}

	@Test
	public void browsesTheFoldersOfTheRepository() throws Exception {
		MIRDirectoryStructureModel repository = ImportRun.browse("BoRepository11", options("secret"), MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId(),
				tmp.newFile("browse.xml"));
		assertEquals("[Corporate Categories, Finance, Public Folders, Quarterly, Sales, Sales Reports, Universe Folders]",
				ImportRun.names(repository, "Folder").toString());
		assertEquals("[Customer Revenue, Orders by Date, Revenue Analysis, Revenue by Customer, Sales]", ImportRun.names(repository, "StoreContent").toString());
	}

	@Test
	public void aWrongPasswordOrAnEmptySubsetFails() throws Exception {
		ImportRun run = importRepository(options("wrong"), tmp.newFolder("password"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOREP.ERR_LOGIN_FAILED.getGlobalCode()));

		Map<String, String> options = options("secret");
		options.put(MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId(), "9999");
		run = importRepository(options, tmp.newFolder("subset"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOREP.NO_UNIVERSE.getGlobalCode()));
	}
}
