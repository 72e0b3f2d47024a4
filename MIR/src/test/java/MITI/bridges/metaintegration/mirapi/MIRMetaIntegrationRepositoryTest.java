/*
 * Checks a round trip through the repository bridge. Before each test a temporary folder is served
 * over HTTP on a fixed port, and it is stopped after the test. The SQL script model is exported to
 * that folder, browsed back as one store content and imported again, and the result must match a
 * direct import of the same scripts byte for byte. A second test runs its own one-handler HTTP
 * server to see where the password travels, and a third walks three failure paths with one reused
 * option map.
 */
package MITI.bridges.metaintegration.mirapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.sqlscript.Import.MIRSqlScriptImportTest;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRElement;
import MITI.sdk.util.ObjectCollector;
import standin.repository.RepositoryServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * The repository bridges through the driver, against the stand-in repository server on a folder:
 * the model of the SQL script import is exported as a new version of the content named after its
 * origin (public/MIRSqlScript/scripts) with the script files attached, browsed as a content, and
 * imported back with the same objects. A server that does not answer, a content that is not there
 * and a missing attachment folder fail. The browse sends the user and password in the body of the
 * request, not in its address.
 */
public class MIRMetaIntegrationRepositoryTest {

	/**
	 * Port 18125 here must match the port startServer binds; the failures test swaps in port
	 * 18129, where nothing listens.
	 */
	private static final String URL = "http://127.0.0.1:18125/MM";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The TemporaryFolder rule makes a new one for every test, so each test starts with an empty
	 * repository and exports never pile up versions across tests.
	 */
	private File repository;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		repository = tmp.newFolder("repository");
		// RepositoryServer.start binds port 18125, the port in URL, so only one server can be
		// running at a time.
		server = RepositoryServer.start(18125, repository);
	}

	@After
	public void stopServer() {
		// Stopping with no delay frees the port at once, so the next test's startServer can bind
		// it again.
		server.stop(0);
		// the import keeps the downloaded model in its working folder, the home
		new File(System.getProperty("mimb.home", "../home"), "scripts.xml").delete();
	}

	/**
	 * Every call returns a new mutable map that holds only the repository URL; callers add their
	 * own options without touching another test's map.
	 */
	private static Map<String, String> repository(String url) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBC_MIRAPI.BP_MIR_URL.getParameterId(), url);
		return options;
	}

	@Test
	public void exportsBrowsesAndImportsBack() throws Exception {
		// The four-argument run imports with the SqlScript bridge and hands the model to the
		// repository bridge for export.
		ImportRun exported = ImportRun.run("SqlScript", MIRSqlScriptImportTest.scripts(), "MetaIntegrationRepository", repository(URL));
		assertTrue(exported.log, exported.success);
		File content = new File(repository, "public/MIRSqlScript/scripts");
		// Each exported version leaves one .xml file in the content folder, so one export must
		// give exactly one; its attachments sit in a folder with the same name minus ".xml" (a
		// version "v.xml" puts customer.sql under "v").
		String[] versions = content.list((dir, name) -> name.endsWith(".xml"));
		assertEquals(1, versions.length);
		assertTrue(new File(content, versions[0].replace(".xml", "") + "/customer.sql").isFile());

		// Only StoreContent elements are collected, so the folders public and MIRSqlScript in the
		// browsed structure don't count toward the single expected content.
		Set<MIRElement> contents = new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("StoreContent") }).collect(ImportRun.browse(
				"MetaIntegrationRepository", repository(URL), MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId(), new File(tmp.getRoot(), "browse.xml")));
		assertEquals(1, contents.size());
		String path = contents.iterator().next().getNativeId();
		// The native id is the exported folder's path relative to the repository root, with a
		// leading slash; it is passed back unchanged as the content path below.
		assertEquals("/public/MIRSqlScript/scripts", path);

		Map<String, String> options = repository(URL);
		options.put(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId(), path);
		ImportRun imported = ImportRun.run("MetaIntegrationRepository", options, tmp.newFolder("back"));
		assertTrue(imported.log, imported.success);
		ImportRun direct = ImportRun.run("SqlScript", MIRSqlScriptImportTest.scripts(), tmp.newFolder("direct"));
		assertTrue(direct.log, direct.success);
		// Whole files are compared, not object counts, so any object or property that the export
		// and import dropped or changed fails the test.
		assertArrayEquals(Files.readAllBytes(new File(tmp.getRoot(), "direct/out.xml").toPath()),
				Files.readAllBytes(new File(tmp.getRoot(), "back/out.xml").toPath()));
		// The names come sorted, so the upper-case table names come before the lower-case script
		// file names.
		assertEquals("[CUSTOMER, CUSTOMER_ORDERS, ORDERS, customer.sql, customer_orders.sql, orders.sql]", imported.names("Class").toString());
	}

	@Test
	public void browseSendsPasswordInTheBody() throws Exception {
		// The handler fills these builders on the server's own thread, and they are read only
		// after the browse has returned and the server is stopped.
		StringBuilder query = new StringBuilder();
		StringBuilder body = new StringBuilder();
		// Port 18126 is different from the repository port, and the context "/" answers every
		// path, so whatever request the browse sends is recorded.
		HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 18126), 0);
		recorder.createContext("/", exchange -> {
			query.append(exchange.getRequestURI().getRawQuery());
			body.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A minimal directory structure lets the browse finish; the test checks only the
			// request, never this answer.
			byte[] answer = "<repositoryDirectoryStructure><objectName>/</objectName><objectType>157</objectType></repositoryDirectoryStructure>"
					.getBytes(StandardCharsets.UTF_8);
			// The declared length must equal the bytes written; try-with-resources closes the body
			// stream, which ends the exchange.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		recorder.start();
		try {
			Map<String, String> options = repository("http://127.0.0.1:18126/MM");
			options.put(MBC_MIRAPI.BP_MIR_PASSWORD.getParameterId(), "s3cret");
			ImportRun.browse("MetaIntegrationRepository", options, MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId(), new File(tmp.getRoot(), "browse.xml"));
		} finally {
			// This runs in finally so the port is freed even when the browse throws.
			recorder.stop(0);
		}
		// getRawQuery returns null when the address has no query, and StringBuilder appends that
		// as "null", so the check still holds in that case.
		assertFalse(query.toString(), query.toString().contains("s3cret"));
		assertTrue(body.toString(), body.toString().contains("s3cret"));
	}

	@Test
	public void failures() throws Exception {
		// Nothing listens on 18129, so the connection fails first; the content path is set now
		// because the same map is reused by the next run.
		Map<String, String> options = repository("http://127.0.0.1:18129/MM");
		options.put(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH.getParameterId(), "/public/none");
		ImportRun result = ImportRun.test("MetaIntegrationRepository", options);
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains("Connection refused"));

		// Only the URL changes to the live server: the connection succeeds, but /public/none does
		// not exist, so the server answers 404.
		options.put(MBC_MIRAPI.BP_MIR_URL.getParameterId(), URL);
		result = ImportRun.run("MetaIntegrationRepository", options, tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains("404 Not Found: No model in the repository at /public/none"));

		options = repository(URL);
		// This path is never created, so the export fails when it looks for the script
		// attachments.
		options.put(MBC_MIRAPI.BP_ORIGINAL_FILE.getParameterId(), new File(tmp.getRoot(), "none").getPath());
		result = ImportRun.run("SqlScript", MIRSqlScriptImportTest.scripts(), "MetaIntegrationRepository", options);
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getGlobalCode()));
	}
}
