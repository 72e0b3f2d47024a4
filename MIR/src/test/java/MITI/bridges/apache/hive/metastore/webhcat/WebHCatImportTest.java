/*
 * Starts the WebHCatServer class of the test sources on a fixed port over a folder of table
 * descriptions, runs the ApacheWebHCat import against it through ImportRun and reads the schema,
 * tables, indexes and column order from the model. The second test writes its own metastore folder
 * of JSON files into the temporary folder before starting the server. Each started server is
 * stopped in a finally block, so a failed assertion does not leave the port held for the next
 * test; the last test points at a port where no server is started.
 */
package MITI.bridges.apache.hive.metastore.webhcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRApacheWebHCat.MBI_HIVEMETA;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.webhcat.WebHCatServer;

/**
 * The WebHCat import through the driver, against the stand-in metastore: the tables of the
 * database, their columns in order (partition columns last), the partition columns as the
 * PARTITION index in declared order, an index table as an index of its parent (the longest table
 * name it starts with); a port where no server answers fails with the catalogue's error.
 */
public class WebHCatImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The URL targets the templeton/v1 path on the local host at the given port, and the database
	 * option selects sales, the folder name the server serves its tables from.
	 */
	private static Map<String, String> options(int port) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_HIVEMETA.BP_URL.getParameterId(), "http://127.0.0.1:" + port + "/templeton/v1/");
		options.put(MBI_HIVEMETA.BP_HIVE_DATABASE.getParameterId(), "sales");
		return options;
	}

	@Test
	public void importsTheDatabaseWithItsPartitions() throws Exception {
		// The server and the options must use the same port, 18235, or the import reaches nothing.
		WebHCatServer server = (WebHCatServer) new WebHCatServer(18235, ImportRun.resource("webhcat")).start();
		try {
			ImportRun result = ImportRun.run("ApacheWebHCat", options(18235), tmp.getRoot());
			assertTrue(result.log, result.success);
			assertEquals("[sales]", result.names("DatabaseSchema").toString());
			assertEquals("[customers, orders]", result.names("Class").toString());
			Map<String, List<String>> indexes = new HashMap<String, List<String>>();
			// Each index is keyed table.index and the map is copied into a TreeMap below, so the
			// expected string does not depend on the order the collector yields.
			for (MIRIndex index : new ObjectCollector<MIRIndex>(new short[] { MIRElementType.getByName("Index") }).collect(result.model)) {
				List<String> members = new ArrayList<String>();
				for (MIRIndexMember member : index.getIndexMemberByPosition())
					members.add(member.getName());
				indexes.put(index.getAssociatedClass().getName() + "." + index.getName(), members);
			}
			assertEquals("{orders.PARTITION=[year, month], orders.bycustomer=[customer_id]}", new TreeMap<String, List<String>>(indexes).toString());
			List<String> columns = new ArrayList<String>();
			for (MIRClass table : new ObjectCollector<MIRClass>(new short[] { MIRElementType.getByName("Class") }).collect(result.model))
				if (table.getName().equals("orders"))
					for (MIRFeature column : table.getFeatureByPosition())
						columns.add(column.getName());
			assertEquals("[id, customer_id, amount, note, year, month]", columns.toString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void anIndexTableGoesToTheLongestTableNameItStartsWith() throws Exception {
		// The server root is the metastore folder, with one subfolder per database; sales holds
		// one JSON file per table, all with the same one-column body.
		File sales = tmp.newFolder("metastore", "sales");
		String table = "{\"columns\": [{\"name\": \"customer_id\", \"type\": \"int\"}], \"partitionColumns\": [], \"properties\": {}}";
		// The two sales__ names are index tables: sales__orders_archive_bycustomer__ starts with
		// both orders and orders_archive and must go to the longer, orders_archive, while
		// sales__orders_bycustomer__ matches only orders.
		for (String name : new String[] { "orders", "orders_archive", "orders_bycustomer", "sales__orders_archive_bycustomer__", "sales__orders_bycustomer__" })
			Files.write(new File(sales, name + ".json").toPath(), table.getBytes("UTF-8"));
		WebHCatServer server = (WebHCatServer) new WebHCatServer(18235, sales.getParentFile()).start();
		try {
			ImportRun result = ImportRun.run("ApacheWebHCat", options(18235), tmp.newFolder("models"));
			assertTrue(result.log, result.success);
			List<String> indexes = new ArrayList<String>();
			for (MIRIndex index : new ObjectCollector<MIRIndex>(new short[] { MIRElementType.getByName("Index") }).collect(result.model))
				indexes.add(index.getAssociatedClass().getName() + "." + index.getName());
			Collections.sort(indexes);
			// orders_bycustomer has no sales__ prefix and does not appear among the indexes.
			assertEquals("[orders.bycustomer, orders_archive.bycustomer]", indexes.toString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void noServerFails() throws Exception {
		// No server is started on 18239, so the connection test fails and the log carries the
		// global code of its message.
		ImportRun result = ImportRun.run("ApacheWebHCat", options(18239), tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_HIVEMETA.MSG_CONNECTION_TEST_FAILED.getGlobalCode()));
	}
}
