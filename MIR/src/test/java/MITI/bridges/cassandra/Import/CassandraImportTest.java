/*
 * Starts one Cassandra server process before the tests and stops it after them, and both tests
 * share it. importsTheKeyspace points the options at port 18232, where startCassandra listens, and
 * reads the model that ImportRun returns. noServerFails uses port 18239, where this class starts
 * nothing, and reads only the log.
 */
package MITI.bridges.cassandra.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRApacheCassandra.MBI_APACHE_CASSANDRA;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.cassandra.EmbeddedCassandra;

/**
 * The Cassandra import through the driver, against a Cassandra server started here (its own JVM,
 * port 18232) with the keyspace "library" of two tables: the tables, their primary keys, the
 * clustering columns and a secondary index; a port where no server answers fails with the
 * catalogue's error.
 */
public class CassandraImportTest {

	/**
	 * Holds the server's data folder and the imported models for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Process server;

	/**
	 * Only the port changes between the tests; the host, the keyspace and the index import are
	 * fixed.
	 */
	private static Map<String, String> options(int port) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_APACHE_CASSANDRA.BP_CASSANDRA_URL.getParameterId(), "127.0.0.1");
		options.put(MBI_APACHE_CASSANDRA.BP_CASSANDRA_PORT.getParameterId(), String.valueOf(port));
		options.put(MBI_APACHE_CASSANDRA.BP_CASSANDRA_KEYSPACE.getParameterId(), "library");
		options.put(MBI_APACHE_CASSANDRA.BP_CASSANDRA_IMPORT_INDEXES.getParameterId(), "True");
		return options;
	}

	@BeforeClass
	public static void startCassandra() throws Exception {
		// The server gets its port, a data folder, the CQL script that fills the keyspace, and its
		// program folder under mimb.home.
		server = EmbeddedCassandra.start(18232, tmp.newFolder("cassandra"), ImportRun.resource("cassandra/library.cql"),
				new File(System.getProperty("mimb.home"), "java/CassandraServer"));
	}

	@AfterClass
	public static void stopCassandra() throws Exception {
		// The process is destroyed and then waited for, so it has ended before the class rule
		// removes the temporary folder, which happens after this method.
		server.destroy();
		server.waitFor();
	}

	@Test
	public void importsTheKeyspace() throws Exception {
		ImportRun result = ImportRun.run("ApacheCassandra", options(18232), tmp.getRoot());
		assertTrue(result.log, result.success);
		assertEquals("[library]", result.names("DatabaseSchema").toString());
		assertEquals("[books, loans]", result.names("Class").toString());
		assertEquals("[isbn, loaned_at, pages, price, reader_address, reader_id, returned, tags, title]", result.names("Attribute").toString());
		assertEquals("[books_pk, loans_pk]", result.names("CandidateKey").toString());
		assertEquals("[CLUSTERING, loans_isbn]", result.names("Index").toString());
		assertEquals("[books_by_title]", result.names("SQLViewEntity").toString());
		// Takes the first view collected for the given element type code; its statement must start
		// with the CREATE MATERIALIZED VIEW text.
		String statement = new ObjectCollector<MIRSQLViewEntity>(new short[] { 25 }).collect(result.model).iterator().next().getViewStatement();
		assertTrue(statement, statement.startsWith("CREATE MATERIALIZED VIEW library.books_by_title AS"));
	}

	@Test
	public void noServerFails() throws Exception {
		ImportRun result = ImportRun.run("ApacheCassandra", options(18239), tmp.getRoot());
		assertFalse(result.log, result.success);
		// The catalogue code for a failed connection must appear in the log.
		assertTrue(result.log, result.log.contains(MBI_APACHE_CASSANDRA.MSG_CONNECTION_FAILED.getGlobalCode()));
	}
}
