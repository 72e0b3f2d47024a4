package MITI.bridges.sqlscript.Import;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRSqlScript.MBI_SQLSCRIPT;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SQL script import through the driver: a folder of scripts (a file filter, ${SCHEMA} from a
 * parameter file, a default schema) gives the tables with their columns, a foreign key and a view.
 * A folder that does not exist fails the test of the options with the catalogue's error.
 */
public class MIRSqlScriptImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importsTheScripts() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId(), ImportRun.resource("sqlscript/scripts").getPath());
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_FILE_FILTER.getParameterId(), ".*\\.sql");
		options.put(MBI_SQLSCRIPT.BP_MISCELLANEOUS.getParameterId(), "s=" + ImportRun.resource("sqlscript/params.txt").getPath() + ";d=SALES");
		ImportRun result = ImportRun.run("SqlScript", options, tmp.getRoot());
		assertTrue(result.log, result.success);
		assertTrue(result.names("Class").toString(), result.names("Class").containsAll(Arrays.asList("CUSTOMER", "ORDERS")));
		assertFalse(result.names("Class").toString(), result.names("Class").contains("readme.txt"));
		assertTrue(result.names("Attribute").toString(), result.names("Attribute").containsAll(Arrays.asList("CUST_ID", "NAME", "ORDER_ID", "AMOUNT")));
		assertTrue(result.names("SQLViewEntity").toString(), result.names("SQLViewEntity").contains("CUSTOMER_ORDERS"));
		assertTrue(result.names("DatabaseSchema", "ConnectionPackage").toString(), result.names("DatabaseSchema", "ConnectionPackage").contains("SALES"));
		assertFalse(result.names("ForeignKey").toString(), result.names("ForeignKey").isEmpty());
	}

	@Test
	public void missingFolderFails() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId(), ImportRun.resource("sqlscript/none").getPath());
		ImportRun result = ImportRun.test("SqlScript", options);
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_SQLSCRIPT.ERR_MISSING_REQUIRED_DIRECTORY.getGlobalCode()));
	}
}
