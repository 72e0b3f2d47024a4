/*
 * Each test starts a BigQueryServer on port 18230 over a folder tree and runs an import or a
 * browse through ImportRun with options from options(). The server is stopped in a finally block,
 * so the port is free for the next test even when an assertion fails. The tree holds projects,
 * then datasets, then one JSON file per table with its schema fields, as in
 * projects/mir-test/logs/events.json written by typesTheFieldsOfEveryType.
 */
package MITI.bridges.google.bigquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.bigquery.BigQueryServer;

/**
 * The BigQuery import through the driver, against the stand-in service that the build's setting
 * MIR_GOOGLE_API_URL points at (port 18230): each dataset a schema, each table a class, each
 * field an attribute; a key file that is not a P12 key fails the run.
 */
public class BqImportBridgeTest {

	/**
	 * A fresh folder for each test, holding its served tree and its model.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The project id mir-test matches the project folder in the served tree. Only the key file
	 * differs between the runs that pass and the one that fails.
	 */
	private static Map<String, String> options(String keyFile) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_GOOG_BQ.BP_BQ_DRIVER_DIR.getParameterId(), new File(System.getProperty("mimb.home"), "java/GoogleBigQuery").getPath());
		options.put(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID.getParameterId(), "bridge@mir-test.iam.gserviceaccount.com");
		options.put(MBI_GOOG_BQ.BP_KEY_FILE.getParameterId(), ImportRun.resource(keyFile).getPath());
		options.put(MBI_GOOG_BQ.BP_PROJECT_ID.getParameterId(), "mir-test");
		return options;
	}

	@Test
	public void importsTheDatasets() throws Exception {
		// Serves the bigquery/projects resource, whose datasets sales and web are expected as
		// schemas.
		BigQueryServer server = (BigQueryServer) new BigQueryServer(18230, ImportRun.resource("bigquery/projects")).start();
		try {
			ImportRun result = ImportRun.run("GoogleBigQuery", options("bigquery/key.p12"), tmp.getRoot());
			assertTrue(result.log, result.success);
			assertEquals("[sales, web]", result.names("DatabaseSchema").toString());
			assertEquals("[customers, orders, visits]", result.names("Class").toString());
			assertEquals("[amount, customer, id, name, page, paid, visitor]", result.names("Attribute").toString());

			// A JSON file given as the key file makes the run fail with the catalogue code for an
			// exception in a Java bridge.
			ImportRun wrongKey = ImportRun.run("GoogleBigQuery", options("bigquery/projects/mir-test.json"), tmp.getRoot());
			assertFalse(wrongKey.log, wrongKey.success);
			assertTrue(wrongKey.log, wrongKey.log.contains(MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.getGlobalCode()));
		} finally {
			server.stop();
		}
	}

	/** Fields of the types beyond the first five get a type of their own too. */
	@Test
	public void typesTheFieldsOfEveryType() throws Exception {
		// newFolder with several names creates the nested folders projects/mir-test/logs.
		File dataset = tmp.newFolder("projects", "mir-test", "logs");
		// One table, events, with one field each of TIMESTAMP, DATE and NUMERIC.
		Files.write(new File(dataset, "events.json").toPath(), ("{\"schema\": {\"fields\": [{\"name\": \"at\", \"type\": \"TIMESTAMP\"},"
				+ " {\"name\": \"day\", \"type\": \"DATE\"}, {\"name\": \"price\", \"type\": \"NUMERIC\"}]}}").getBytes("UTF-8"));
		// Two steps up from logs is projects, the root the server serves.
		BigQueryServer server = (BigQueryServer) new BigQueryServer(18230, dataset.getParentFile().getParentFile()).start();
		try {
			// tmp.newFolder() makes a fresh folder with a generated name, so this run's model does
			// not land in the root.
			ImportRun result = ImportRun.run("GoogleBigQuery", options("bigquery/key.p12"), tmp.newFolder());
			assertTrue(result.log, result.success);
			Map<String, String> types = new TreeMap<String, String>();
			for (MIRObject attribute : new ObjectCollector<MIRObject>(new short[] { new MIRAttribute().getElementType() }).collect(result.model))
				types.put(attribute.getName(), ((MIRAttribute) attribute).getType().getDataType());
			// Each field keeps a SQL type of its own rather than one shared fallback.
			assertEquals("{at=SQL_TIMESTAMP, day=SQL_DATE, price=SQL_NUMERIC}", types.toString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void browsesAnAccountWithoutProjects() throws Exception {
		// An empty folder, so the account has no projects.
		BigQueryServer server = (BigQueryServer) new BigQueryServer(18230, tmp.newFolder("none")).start();
		try {
			// Browsing the project id parameter writes its choices to browse.xml. With no projects
			// there is no FolderContent, so the set prints as "[]".
			assertEquals("[]", ImportRun.names(ImportRun.browse("GoogleBigQuery", options("bigquery/key.p12"), MBI_GOOG_BQ.BP_PROJECT_ID.getParameterId(),
					new File(tmp.getRoot(), "browse.xml")), "FolderContent").toString());
		} finally {
			server.stop();
		}
	}
}
