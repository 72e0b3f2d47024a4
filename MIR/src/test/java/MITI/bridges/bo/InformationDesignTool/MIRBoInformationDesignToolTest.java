/*
 * Drives the information design tool bridges through ImportRun and compares the resulting models
 * as name lists per element type. The export helper chains the import of a universe from the
 * resources with the export into a folder in one run, and the written .blx file is then imported
 * again to check names and SQL sources. The export class is also called directly, with
 * BridgeOptions built by exportOptions, for browse and test. A universe generated in the test with
 * 130 dimensions checks positions, and a file that does not exist checks the error code.
 */
package MITI.bridges.bo.InformationDesignTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.ImportRun;
import MITI.bridges.bo.InformationDesignTool.Export.MIRBoInformationDesignToolExport;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRBoInformationDesignToolCommon.MBE_BOIDT;
import MITI.messages.MIRBoInformationDesignToolCommon.MBI_BOIDT;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The universe bridges of the information design tool through the driver, on the universe
 * bo/universes/sales.unx (two tables, an alias, a derived table, a join, a context; two folders of
 * dimensions, measures and a filter): the import of the file and of the universe of the
 * repository bo/cms, the export of the imported model as a data foundation and a business layer
 * that import again (also of bo/universes/labels.unx, whose two joined tables have a calculated column), and
 * the SQL lineage of the business objects; the browse and the test of the export without a logon, and the
 * positions of the objects of a large folder.
 */
public class MIRBoInformationDesignToolTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The file path is the only option the file import needs; the path is not checked here, which
	 * aMissingUniverseFails relies on.
	 */
	private static Map<String, String> file(String path) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_BOIDT.BP_FILE.getParameterId(), path);
		return options;
	}

	@Test
	public void importsTheUniverseFile() throws Exception {
		ImportRun run = ImportRun.run("BoInformationDesignToolUnx", file(ImportRun.resource("bo/universes/sales.unx").getPath()), tmp.getRoot());
		assertTrue(run.log, run.success);
		assertEquals("[CUSTOMER, ORDERS]", run.names("Class").toString());
		assertEquals("[BIG_ORDERS, Customer, Orders]", run.names("Dimension").toString());
		assertEquals("[Big Revenue, Revenue]", run.names("Measure").toString());
		assertEquals("[Large Orders]", run.names("Filter").toString());
		assertEquals(1, run.count("Join"));
		assertEquals("[Orders]", run.names("JoinGroup").toString());
		// The universe's connection becomes the store connection pg_sales, the same name as the
		// .cnx file the export tests pass.
		assertEquals("[pg_sales]", run.names("StoreConnection").toString());
	}

	@Test
	public void importsTheUniverseOfTheRepository() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_BOIDT.BP_REPOSITORY_NAME.getParameterId(), ImportRun.resource("bo/cms").getPath());
		options.put(MBI_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId(), "Administrator");
		options.put(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId(), "secret");
		// The repository is the resources folder bo/cms and the universe is chosen there by its
		// id, 200; the user and password must match for the login to pass.
		options.put(MBI_BOIDT.BP_UNX_ID.getParameterId(), "200");
		ImportRun run = ImportRun.run("BoInformationDesignToolRepo", options, tmp.newFolder("repo"));
		assertTrue(run.log, run.success);
		assertEquals("[Sales]", run.names("StoreModel").toString());
		assertEquals("[CUSTOMER, ORDERS]", run.names("Class").toString());

		// The same map is reused with only the password changed, so the login is the sole
		// difference between the two runs; a new output folder keeps the second run's files apart.
		options.put(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId(), "wrong");
		run = ImportRun.run("BoInformationDesignToolRepo", options, tmp.newFolder("denied"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOIDT.ERR_LOGIN_FAILED.getGlobalCode()));
	}

	/** Imports the universe of the resources and exports it into out, on the connection pg_sales.cnx. */
	private static ImportRun export(String universe, File out) throws Exception {
		// The export writes into out and names its files after the universe: sales.unx gives
		// sales.dfx and sales.blx, the names the tests below read.
		Map<String, String> export = new HashMap<String, String>();
		export.put(MBE_BOIDT.BP_DIRECTORY.getParameterId(), out.getPath());
		export.put(MBE_BOIDT.BP_CONNECTION_FILE.getParameterId(), ImportRun.resource("bo/universes/pg_sales.cnx").getPath());
		return ImportRun.run("BoInformationDesignToolUnx", file(ImportRun.resource("bo/universes/" + universe).getPath()),
				"BoInformationDesignToolUnx", export);
	}

	@Test
	public void exportsAStoreModelThatImportsAgain() throws Exception {
		File out = tmp.newFolder("universe");
		ImportRun run = export("sales.unx", out);
		assertTrue(run.log, run.success);
		String dataFoundation = new String(Files.readAllBytes(new File(out, "sales.dfx").toPath()), StandardCharsets.UTF_8);
		// The join expression is stored as an XML attribute, so the double quotes around the table
		// names appear escaped as &quot;.
		assertTrue(dataFoundation, dataFoundation.contains("expression=\"&quot;ORDERS&quot;.CUST_ID = &quot;CUSTOMER&quot;.CUST_ID\""));

		// The .blx file is imported from out and still yields the tables, so the business layer
		// brings the data foundation's tables back with it.
		run = ImportRun.run("BoInformationDesignToolUnx", file(new File(out, "sales.blx").getPath()), tmp.newFolder("again"));
		assertTrue(run.log, run.success);
		assertEquals("[CUSTOMER, ORDERS]", run.names("Class").toString());
		assertEquals("[City, Customer Name, Order Date]", run.names("DimensionAttribute").toString());
		// sources lists the columns an object's SQL reads: Customer Name reads CUSTOMER.NAME, and
		// the join condition reads the CUST_ID of both tables.
		assertEquals("[CUSTOMER.NAME]", run.sources("Customer Name").toString());
		assertEquals("[CUSTOMER.CUST_ID, ORDERS.CUST_ID]", run.sources("Condition").toString());
	}

	@Test
	public void exportsATableWithACalculatedColumn() throws Exception {
		// a table with a calculated column is also exported with no data package
		File out = tmp.newFolder("labels");
		ImportRun run = export("labels.unx", out);
		assertTrue(run.log, run.success);

		run = ImportRun.run("BoInformationDesignToolUnx", file(new File(out, "labels.blx").getPath()), tmp.newFolder("again"));
		assertTrue(run.log, run.success);
		assertEquals("[Customer Name, Label]", run.names("DimensionAttribute").toString());
		// the join of the two tables reaches both
		Set<String> tables = new TreeSet<String>();
		// Each join role names the table of one side; gathering them in a TreeSet shows the single
		// join reaches both tables, not one twice.
		for (MIRObject role : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("JoinRole") }).collect(run.model))
			tables.add(((MIRJoinRole) role).getClassifier().getName());
		assertEquals("[CUSTOMER, ORDERS]", tables.toString());
	}

	/** The export options on the directory out and the connection pg_sales.cnx, with the repository options given. */
	private static BridgeOptions exportOptions(File out, String... repository) {
		BridgeOptions options = new BridgeOptions();
		options.addOption(MBE_BOIDT.BP_DIRECTORY.getParameterId(), out.getPath());
		options.addOption(MBE_BOIDT.BP_CONNECTION_FILE.getParameterId(), ImportRun.resource("bo/universes/pg_sales.cnx").getPath());
		// repository holds name and value pairs; the test i + 1 < length stops before an odd
		// trailing name, which is dropped, and an empty array adds nothing.
		for (int i = 0; i + 1 < repository.length; i += 2)
			options.addOption(repository[i], repository[i + 1]);
		return options;
	}

	@Test
	public void browsingTheExportWithoutARepositoryFailsToLogIn() throws Exception {
		try {
			// With no repository options the browse fails at login; fail() catches the case where
			// browse returns without throwing.
			new MIRBoInformationDesignToolExport().browse("", exportOptions(tmp.getRoot()));
			fail();
		} catch (MIRException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(MBE_BOIDT.ERR_LOGIN_FAILED.getGlobalCode()));
		}
	}

	@Test
	public void testingTheExportWithAWrongPasswordFails() throws Exception {
		// With a wrong password, test reports failure by returning false rather than by throwing.
		assertFalse(new MIRBoInformationDesignToolExport().test(exportOptions(tmp.getRoot(),
				MBE_BOIDT.BP_REPOSITORY_NAME.getParameterId(), ImportRun.resource("bo/cms").getPath(),
				MBE_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId(), "Administrator",
				MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId(), "wrong")));
	}

	@Test
	public void aFolderOfManyObjectsKeepsTheirPositions() throws Exception {
		StringBuilder folder = new StringBuilder();
		// Dimensions D1 to D130 all select T.C, each with its own name and id.
		for (int i = 1; i <= 130; i++)
			folder.append("<dimension name=\"D").append(i).append("\" id=\"d").append(i).append("\" dataType=\"String\" select=\"T.C\"/>");
		File universe = tmp.newFile("many.unx");
		Files.write(universe.toPath(), ("<universe name=\"Many\"><connection name=\"pg\" type=\"relational\">"
				+ "<parameter name=\"DBMS\" value=\"PostgreSQL 9\"/></connection><dataFoundation name=\"DF\">"
				+ "<table name=\"T\"><column name=\"C\" type=\"String\"/></table></dataFoundation>"
				+ "<businessLayer name=\"BL\"><folder name=\"F\" id=\"f\">" + folder + "</folder></businessLayer></universe>")
				.getBytes(StandardCharsets.UTF_8));
		ImportRun run = ImportRun.run("BoInformationDesignToolUnx", file(universe.getPath()), tmp.newFolder("many"));
		assertTrue(run.log, run.success);
		Set<Integer> positions = new TreeSet<Integer>();
		for (MIRObject attribute : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("DimensionAttribute") }).collect(run.model))
			positions.add(((MIRFeature) attribute).getPosition());
		// 130 distinct positions means no two attributes share one, and the smallest being 1 shows
		// the numbering starts at one.
		assertEquals(130, positions.size());
		assertEquals(Integer.valueOf(1), ((TreeSet<Integer>) positions).first());
	}

	@Test
	public void aMissingUniverseFails() throws Exception {
		// none.unx is never created in the temporary root, so the import cannot find the universe.
		ImportRun run = ImportRun.run("BoInformationDesignToolUnx", file(new File(tmp.getRoot(), "none.unx").getPath()), tmp.getRoot());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getGlobalCode()));
	}
}
