/*
 * Runs the SSIS catalog import end to end through EtlRun against the test database, which is
 * loaded from the catalog script before any test runs. The tests check the models each package
 * gives, one column's lineage, two projects that hold a package of the same name, and a failed
 * connection. The database is shared by all tests, so the test that loads an extra script reloads
 * the base catalog when it ends.
 */
package MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb.MBC_SSRISDB;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SSIS catalog import through the driver, on the catalog of stubs/sql/ssisdb.sql (folder
 * Sales, project Sales deployed with packages LoadCustomer.dtsx and LoadRegion.dtsx) read through
 * the SQL Server stand-in driver from the PostgreSQL test database.
 */
public class MicrosoftSqlServerRepositoryIsDbImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void createCatalog() throws Exception {
		TestDatabase.setUp("../stubs/sql/ssisdb.sql");
	}

	/**
	 * Builds the five connection options, keyed by their catalogue parameter ids. The port is an
	 * argument so the failure test can keep the same host and credentials and change only the
	 * port.
	 */
	private static Map<String, String> options(String port) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBC_SSRISDB.BP_HOST.getParameterId(), TestDatabase.HOST);
		options.put(MBC_SSRISDB.BP_PORT.getParameterId(), port);
		options.put(MBC_SSRISDB.BP_DATABASE.getParameterId(), TestDatabase.USER);
		options.put(MBC_SSRISDB.BP_USER.getParameterId(), TestDatabase.USER);
		options.put(MBC_SSRISDB.BP_PASSWORD.getParameterId(), TestDatabase.PASSWORD);
		return options;
	}

	@Test
	public void importsTheProjectsPackages() throws Exception {
		EtlRun result = EtlRun.run("MicrosoftSqlServerRepositoryIsDb", options(TestDatabase.PORT), tmp.getRoot());
		assertTrue(result.run.log, result.run.success);
		// Model keys read folder/project/package/data flow: folder Sales, project Sales and
		// package LoadCustomer.dtsx give mir/Sales/Sales/LoadCustomer/Load Customer. containsAll
		// lets other models exist beside these.
		assertTrue(result.models((short) 258).keySet().toString(), result.models((short) 258).keySet().containsAll(java.util.Arrays.asList(
				"mir/Sales/Sales/LoadCustomer/Load Customer", "mir/Sales/Sales/LoadRegion/Load Region")));
		// The expected lineage strings list the sources and then the expression, so a plain column
		// copy with no expression ends in a space.
		assertEquals("CUSTOMER.CUST_ID ", result.lineage(tmp.getRoot()).get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	/** Two projects each with a package LoadCustomer.dtsx (data flows Load Customer and Load Archive): each under its project. */
	@Test
	public void importsSameNamedPackagesOfTwoProjects() throws Exception {
		// Loads the base catalog plus the archive project, so the package name LoadCustomer exists
		// in two projects.
		TestDatabase.setUp("../stubs/sql/ssisdb.sql", "src/test/resources/ssisdb/archive_project.sql");
		try {
			EtlRun result = EtlRun.run("MicrosoftSqlServerRepositoryIsDb", options(TestDatabase.PORT), tmp.getRoot());
			assertTrue(result.run.log, result.run.success);
			// The two keys differ only in the project segment (Archive, Sales); if one package
			// overwrote the other, a key would be missing.
			assertTrue(result.models((short) 258).keySet().toString(), result.models((short) 258).keySet().containsAll(java.util.Arrays.asList(
					"mir/Sales/Archive/LoadCustomer/Load Archive", "mir/Sales/Sales/LoadCustomer/Load Customer")));
		} finally {
			// Runs in finally, so the base catalog is restored even when an assertion fails and
			// later tests never see the archive project.
			createCatalog();
		}
	}

	@Test
	public void unreachableCatalogFails() throws Exception {
		// Same options except the port; the test relies on nothing answering on 18149.
		EtlRun result = EtlRun.run("MicrosoftSqlServerRepositoryIsDb", options("18149"), tmp.getRoot());
		assertFalse(result.run.log, result.run.success);
		// The failure is identified by the message's global code in the log, not by an exception.
		assertTrue(result.run.log, result.run.log.contains(MBC_SSRISDB.ERR_CONNECTION_FAILED.getGlobalCode()));
	}
}
