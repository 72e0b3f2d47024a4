package MITI.bridges.sqlscript.Import;

import static org.junit.Assert.assertEquals;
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
 * parameter file, DW as the default schema) gives one operation a script and the tables and view
 * the scripts write or read, with their columns, in their schemas; the view's columns come from
 * the tables' (the parser reads column types and constraints over, so the columns are untyped). A
 * folder that does not exist fails the run, before the bridge starts, with the catalogue's error.
 */
public class MIRSqlScriptImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The options of the import of the scripts of sqlscript/scripts. */
	public static Map<String, String> scripts() {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId(), ImportRun.resource("sqlscript/scripts").getPath());
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_FILE_FILTER.getParameterId(), ".*\\.sql");
		options.put(MBI_SQLSCRIPT.BP_MISCELLANEOUS.getParameterId(), "s=" + ImportRun.resource("sqlscript/params.txt").getPath() + ";d=DW");
		return options;
	}

	@Test
	public void importsTheScripts() throws Exception {
		ImportRun result = ImportRun.run("SqlScript", scripts(), tmp.getRoot());
		assertTrue(result.log, result.success);
		assertEquals("[DW, SALES]", result.names("ConnectionPackage").toString());
		assertEquals("[CUSTOMER, CUSTOMER_ORDERS, ORDERS, customer.sql, customer_orders.sql, orders.sql]", result.names("Class").toString());
		assertEquals("[customer.sql, customer_orders.sql, orders.sql]", result.names("Operation").toString());
		assertTrue(result.names("Attribute").toString(), result.names("Attribute").containsAll(Arrays.asList("CUST_ID", "NAME", "ORDER_ID", "AMOUNT")));
		assertEquals("[undefined]", result.names("BaseType").toString());
		// the view's NAME and AMOUNT from CUSTOMER.NAME and ORDERS.AMOUNT
		assertEquals(2, result.count("FeatureMap"));
	}

	@Test
	public void missingParameterFileFails() throws Exception {
		Map<String, String> options = scripts();
		options.put(MBI_SQLSCRIPT.BP_MISCELLANEOUS.getParameterId(), "s=" + ImportRun.resource("sqlscript/none.txt").getPath() + ";d=DW");
		ImportRun result = ImportRun.run("SqlScript", options, tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_SQLSCRIPT.ERR_FAILED_LOAD_FILE.getGlobalCode()));
	}

	@Test
	public void missingFolderFails() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId(), ImportRun.resource("sqlscript/none").getPath());
		ImportRun result = ImportRun.run("SqlScript", options, tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_SQLSCRIPT.ERR_MISSING_REQUIRED_DIRECTORY.getGlobalCode()));
	}
}
