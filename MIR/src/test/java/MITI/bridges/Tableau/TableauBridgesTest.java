/*
 * Runs the Tableau file import, the Tableau Server import and browse, and the Tableau export, each
 * end to end through ImportRun. Files come from the tableau/server resources or are written inline
 * under the temporary folder. The server tests start an HTTP server on a fixed port that serves
 * the same SERVER folder, and an HTTPS server with a freshly generated self-signed key. The export
 * test writes a data source file from a sample model and imports it back with the same file option
 * the file tests use.
 */
package MITI.bridges.Tableau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTableau.MBE_TABLEAU;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import standin.tableau.TableauServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The Tableau bridges through the driver: a workbook file gives a report model whose fields and
 * calculated field lead to the columns of the joined tables, and whose dashboard references each
 * of its worksheets; the same workbook and a published
 * data source come from the Tableau Server stand-in, browsed by project; a store model is
 * exported as a data source file that the file import reads back. A wrong file or password fails.
 * A dashboard with a repository location of its own in a workbook without one, and a data source
 * whose relationships sit outside its relations, import too. A server over https whose
 * certificate is not in the trust store is not trusted: the import fails before any request.
 */
public class TableauBridgesTest {

	/**
	 * Read directly as files by the file tests and served as the root folder by
	 * TableauServer.start in the server test.
	 */
	private static final File SERVER = ImportRun.resource("tableau/server");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> file(File file) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_TABLEAU.BP_DATA_PATH.getParameterId(), file.getPath());
		return options;
	}

	/**
	 * Scans every Feature of the model and returns the first whose name matches. A missing name
	 * throws AssertionError carrying that name, so the test fails with a readable message rather
	 * than a null value.
	 */
	private static MIRFeature feature(ImportRun run, String name) throws Exception {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Feature") }).collect(run.model))
			if (object.getName().equals(name))
				return (MIRFeature) object;
		throw new AssertionError(name);
	}

	@Test
	public void importsWorkbookWithCalculatedFieldLineage() throws Exception {
		ImportRun run = ImportRun.run("Tableau", file(new File(SERVER, "Finance/Sales.twb")), tmp.getRoot());
		assertTrue(run.log, run.success);
		assertEquals("[Overview, Sales by Region]", run.names("ReportPage").toString());
		assertEquals("[Line Total, Region]", run.names("ReportField").toString());
		// the calculated field reads two fields of the orders dimension, each a column of the table
		MIRFeature lineTotal = feature(run, "Line Total");
		// The operation of the map that produces Line Total keeps the calculation's text as
		// written in the workbook.
		assertEquals("[amount] * [quantity]", lineTotal.getDestinationOfFeatureMap().getOperation());
		// The calculated field's sources are the fields Amount and quantity of orders, not yet the
		// table columns.
		assertEquals("[orders.Amount, orders.quantity]", ImportRun.sources(lineTotal).toString());
		// Each of those fields has exactly one source of its own, so lineage goes calculated
		// field, then field, then column.
		for (MIRFeature field : lineTotal.getDestinationOfFeatureMap().getSourceFeatures())
			assertEquals(ImportRun.sources(field).toString(), 1, ImportRun.sources(field).size());
		// The field with caption Amount leads to the column amount of table orders.
		assertEquals("[orders.amount]", ImportRun.sources(feature(run, "Amount")).toString());
		Set<MIRJoin> joins = new ObjectCollector<MIRJoin>(new short[] { MIRElementType.getByName("Join") }).collect(run.model);
		assertEquals(1, joins.size());
		// The join operation names both columns and ends with the joined table in parentheses.
		assertEquals("orders.customer_id = customers.id (customers)", joins.iterator().next().getClassifierMap().getOperation());
	}

	@Test
	public void dashboardReferencesEachOfItsWorksheets() throws Exception {
		ImportRun run = ImportRun.run("Tableau", file(ImportRun.resource("tableau/dashboard.twb")), tmp.getRoot());
		assertTrue(run.log, run.success);
		Set<String> worksheets = new TreeSet<String>();
		// Only the page named Board is inspected; a TreeSet makes the result independent of link
		// order and merges duplicates.
		for (MIRObject page : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("ReportPage") }).collect(run.model))
			if (page.getName().equals("Board"))
				for (MIR_Object worksheet : page.<MIR_Object>_getLinks(page.getMetaClass().getLink("ReferencedReportItem")))
					worksheets.add(((MIRObject) worksheet).getName());
		assertEquals("[Shipments, Stock]", worksheets.toString());
	}

	@Test
	public void importsDashboardSavedWithRepositoryLocationOfItsOwn() throws Exception {
		File twb = tmp.newFile("board.twb");
		// A minimal workbook: one worksheet Stock, and a dashboard Board with its own
		// repository-location while the workbook has none; the zone names Stock.
		Files.write(twb.toPath(), ("<workbook version='10.0'><worksheets><worksheet name='Stock'><table><view /></table></worksheet></worksheets>"
				+ "<dashboards><dashboard name='Board'><repository-location id='Board' path='/workbooks/Stock' revision='' />"
				+ "<zones><zone h='100000' id='1' name='Stock' w='100000' x='0' y='0' /></zones></dashboard></dashboards></workbook>")
				.getBytes(StandardCharsets.UTF_8));
		ImportRun run = ImportRun.run("Tableau", file(twb), tmp.newFolder("board"));
		assertTrue(run.log, run.success);
		// Both the dashboard and its worksheet become report pages.
		assertEquals("[Board, Stock]", run.names("ReportPage").toString());
	}

	@Test
	public void importsDataSourceWithRelationshipOutsideTheRelations() throws Exception {
		File tds = tmp.newFile("orders.tds");
		// The relationship under object-graph refers to customer_id and id, which no relation or
		// column of this data source declares; the import must still succeed.
		Files.write(tds.toPath(), ("<datasource formatted-name='Orders' inline='true' version='18.1'>"
				+ "<connection class='postgres' dbname='mir' port='55432' schema='sales' server='127.0.0.1' username='mir'>"
				+ "<relation name='orders' table='[sales].[orders]' type='table' /></connection>"
				+ "<column caption='Amount' datatype='real' name='[amount]' role='measure' type='quantitative' />"
				+ "<object-graph><relationships><relationship><expression op='='><expression op='[customer_id]' /><expression op='[id]' />"
				+ "</expression></relationship></relationships></object-graph></datasource>").getBytes(StandardCharsets.UTF_8));
		ImportRun run = ImportRun.run("Tableau", file(tds), tmp.newFolder("orders"));
		assertTrue(run.log, run.success);
		// The single table relation still gives its class.
		assertEquals("[orders]", run.names("Class").toString());
	}

	@Test
	public void unsupportedFileFails() throws Exception {
		// A properties file from the server folder, which the import must refuse by its file type.
		ImportRun run = ImportRun.run("Tableau", file(new File(SERVER, "users.properties")), tmp.getRoot());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getGlobalCode()));
	}

	/**
	 * Builds server options with host:port and no scheme, a fixed user and only the password
	 * varying, grouped by project.
	 */
	private static Map<String, String> server(int port, String password) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_TABLEAU.BP_SERVER.getParameterId(), "127.0.0.1:" + port);
		options.put(MBI_TABLEAU.BP_USERNAME.getParameterId(), "analyst");
		options.put(MBI_TABLEAU.BP_PASSWORD.getParameterId(), password);
		options.put(MBI_TABLEAU.BP_GROUP.getParameterId(), MBI_TABLEAU.BP_GROUP_ENUM_PROJECT.getId());
		return options;
	}

	@Test
	public void importsAndBrowsesTheServer() throws Exception {
		// Serves the SERVER folder on port 18190; the finally block stops it with no delay, so a
		// failing assertion does not leave the port bound.
		HttpServer server = TableauServer.start(18190, SERVER);
		try {
			Map<String, String> options = server(18190, "secret");
			// The subset is a semicolon-separated list of native ids, the same ids the browse
			// below reports (fld_Finance, ds_Orders).
			options.put(MBI_TABLEAU.BP_SERVER_SUBSET.getParameterId(), "fld_Finance;ds_Orders");
			Map<String, String> export = new HashMap<String, String>();
			File models = tmp.newFolder("models");
			export.put("Directory", models.getPath());
			// Imports from the server and exports to the multi-model XML format in the models
			// folder, read back below from main.xml.
			ImportRun run = ImportRun.run("TableauServer", options, "MetaIntegrationMultiModelXml", export);
			assertTrue(run.log, run.success);
			Set<String> contents = new TreeSet<String>();
			for (MIRElement content : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("StoreContent") })
					.collect(new MIRMixManager(null, new File(models, "main.xml")).loadDirectoryStructure()))
				contents.add(content.getNativeType() + " " + content.getName());
			// The Finance folder gives workbook Sales, the id ds_Orders gives the data source, and
			// both share one connection.
			assertEquals("[Connection 127.0.0.1:55432/mir, Data Source Orders, Workbook Sales]", contents.toString());

			Set<String> ids = new TreeSet<String>();
			for (MIRElement item : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("FolderContent") }).collect(ImportRun.browse(
					"TableauServer", server(18190, "secret"), MBI_TABLEAU.BP_SERVER_SUBSET.getParameterId(), new File(tmp.getRoot(), "browse.xml"))))
				ids.add(item.getName() + "=" + item.getNativeId());
			// Each browse entry is written name=nativeId; Data Sources has an empty native id, so
			// it only groups entries.
			assertEquals("[Data Sources=, Finance=fld_Finance, Orders=ds_Orders, Sales=wb_Sales]", ids.toString());

			run = ImportRun.run("TableauServer", server(18190, "wrong"), "MetaIntegrationMultiModelXml", export);
			assertFalse(run.log, run.success);
			// A wrong password makes the server answer 401, which the bridge reports under its
			// Java bridge exception code with the HTTP message.
			assertTrue(run.log, run.log.contains(MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.getGlobalCode() + " Server returned HTTP response code: 401"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void serverWithUntrustedCertificateFails() throws Exception {
		File keys = new File(tmp.getRoot(), "server.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server", "-keyalg", "RSA",
				"-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret").inheritIO().start();
		// Stops the test if keytool did not exit cleanly, before the keystore is loaded.
		assertEquals(0, keytool.waitFor());
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			store.load(in, "secret".toCharArray());
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(store, "secret".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		// Only key managers are set; the server does not verify clients.
		context.init(managers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 18191), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		AtomicInteger requests = new AtomicInteger();
		// Every request that reached the handler would be counted and answered with 401 and no
		// body.
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(401, -1);
			exchange.close();
		});
		server.start();
		try {
			Map<String, String> options = server(18191, "secret");
			// Replaces the plain host:port of server() with an https URL so the bridge connects
			// over TLS.
			options.put(MBI_TABLEAU.BP_SERVER.getParameterId(), "https://127.0.0.1:18191");
			ImportRun run = ImportRun.run("TableauServer", options, tmp.newFolder("untrusted"));
			assertFalse(run.log, run.success);
			assertTrue(run.log, run.log.contains("unable to find valid certification path"));
			// A zero count shows the connection failed during the handshake, before any HTTP
			// request reached the handler.
			assertEquals(0, requests.get());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void exportsStoreModelAsDataSource() throws Exception {
		Map<String, String> export = new HashMap<String, String>();
		File folder = tmp.newFolder("tds");
		export.put(MBE_TABLEAU.BP_PATH.getParameterId(), folder.getPath());
		// Exports a sample store model straight to a Tableau data source file in the folder set
		// just above.
		ImportRun run = ImportRun.run("CaErwin9Xml", ImportRun.erwinSample(), "Tableau", export);
		assertTrue(run.log, run.success);
		File tds = new File(folder, "Customer (eMovies).tds");
		String text = new String(Files.readAllBytes(tds.toPath()), StandardCharsets.UTF_8);
		// The relationship is written as two expressions that qualify each column by its table in
		// brackets.
		assertTrue(text, text.contains("<expression op=\"[Customer].[CUSTOMER_ID]\"/><expression op=\"[Rental].[CUSTOMER_ID]\"/>"));

		// Reads the exported file back with the file import, into a separate output folder.
		ImportRun back = ImportRun.run("Tableau", file(tds), tmp.newFolder("back"));
		assertTrue(back.log, back.success);
		assertEquals("[CUSTOMER, RENTAL]", back.names("Class").toString());
		// Names of both Measure and DimensionAttribute elements, gathered into one list.
		assertEquals("[Customer Id, Customer Name, Rental Date, Rental Id]", back.names("Measure", "DimensionAttribute").toString());
	}
}
