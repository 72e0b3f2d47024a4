/*
 * Runs the AscentialDataStage bridge through EtlRun on DataStage exports kept as test resources,
 * and checks the imported models, the transformer derivations and the column lineage. Most tests
 * go through run, which writes into the per-test temporary folder. The lineage is then read back
 * from that same folder. Lineage values are single strings: the source columns come first, then
 * the expression with its link prefixes dropped. One test feeds a rewritten copy of an export and
 * uses its own output folder, and one feeds another tool's XML to check the rejection error.
 */
package MITI.bridges.ibm.DataStage.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRModel;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The DataStage import through the driver: parallel job LoadCustomerDim reads the sequential file
 * /data/customers.txt, builds FULL_NAME in a transformer (UpCase(lnk_src.FIRST_NAME) : ' ' :
 * lnk_src.LAST_NAME) and writes table DIM_CUSTOMER of Oracle server DWHORA; exported as XML and
 * as .dsx text.
 */
public class IbmDataStageImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Takes the file from test resources and sets the scope to all. The output goes to the
	 * temporary folder root, which the rule renews for each test, so runs never share output.
	 */
	private EtlRun run(String file) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_ASCL.OPTION_FILE.getParameterId(), ImportRun.resource(file).getPath());
		options.put(MBI_ASCL.OPTION_SCOPE.getParameterId(), MBI_ASCL.SCOPE_ALL.getId());
		return EtlRun.run("AscentialDataStage", options, tmp.getRoot());
	}

	@Test
	public void importsTheJobWithItsLineage() throws Exception {
		EtlRun result = run("datastage/LoadCustomerDim.xml");
		// The bridge log is the assertion message, so a failed run shows why it failed.
		assertTrue(result.run.log, result.run.success);
		// The string comparison fixes both the keys and the order in which the returned map yields
		// them. The sequential file's key keeps the leading slash of its path, which gives the
		// double slash after the file name.
		assertEquals("[LoadCustomerDim.xml//data/customers.txt, LoadCustomerDim.xml/DWHORA]", result.models((short) 2).keySet().toString());
		// the transformer's derivation
		MIRModel runtime = result.models((short) 258).get("LoadCustomerDim.xml/Jobs/Sales/LoadCustomerDim_1");
		// Operations are keyed by the link-qualified target column and give the derivation text as
		// written, with the link prefixes kept.
		assertEquals("UpCase(lnk_src.FIRST_NAME) : ' ' : lnk_src.LAST_NAME", EtlRun.operations(runtime).get("lnk_tgt.FULL_NAME"));

		Map<String, String> lineage = result.lineage(tmp.getRoot());
		assertEquals("/data/customers.txt.FIRST_NAME /data/customers.txt.LAST_NAME UpCase(FIRST_NAME) : ' ' : LAST_NAME",
				lineage.get("DIM_CUSTOMER.FULL_NAME"));
		// A column copied straight through still lists its source, followed by the bare expression
		// CUST_ID.
		assertEquals("/data/customers.txt.CUST_ID CUST_ID", lineage.get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	@Test
	public void readsTheDsxTextExport() throws Exception {
		EtlRun result = run("datastage/LoadCustomerDim.dsx");
		assertTrue(result.run.log, result.run.success);
		// The same expectation as the XML export, so both formats must give the same lineage.
		assertEquals("/data/customers.txt.FIRST_NAME /data/customers.txt.LAST_NAME UpCase(FIRST_NAME) : ' ' : LAST_NAME",
				result.lineage(tmp.getRoot()).get("DIM_CUSTOMER.FULL_NAME"));
	}

	/**
	 * Job ExportCustomers reads table CUSTOMER and writes the sequential file #OUT_DIR#/customers.txt,
	 * /data/out/customers.txt by the default of job parameter OUT_DIR.
	 */
	@Test
	public void writesTheSequentialFile() throws Exception {
		EtlRun result = run("datastage/ExportCustomers.xml");
		assertTrue(result.run.log, result.run.success);
		// The file store's key keeps the unresolved #OUT_DIR# parameter, while the lineage below
		// is keyed by the path the parameter's default gives.
		assertEquals("[ExportCustomers.xml/#OUT_DIR#/customers.txt, ExportCustomers.xml/CRMORA]", result.models((short) 2).keySet().toString());
		assertEquals("CUSTOMER.LAST_NAME UpCase(LAST_NAME)", result.lineage(tmp.getRoot()).get("/data/out/customers.txt.NAME"));
	}

	@Test
	public void readsTheXmlExportWithoutDeclaration() throws Exception {
		String xml = new String(java.nio.file.Files.readAllBytes(ImportRun.resource("datastage/LoadCustomerDim.xml").toPath()), "UTF-8");
		java.io.File file = tmp.newFile("LoadCustomerDim.xml");
		// Everything before <DSExport> is cut off, which removes the XML declaration.
		java.nio.file.Files.write(file.toPath(), xml.substring(xml.indexOf("<DSExport>")).getBytes("UTF-8"));
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_ASCL.OPTION_FILE.getParameterId(), file.getPath());
		options.put(MBI_ASCL.OPTION_SCOPE.getParameterId(), MBI_ASCL.SCOPE_ALL.getId());
		// A separate output folder keeps the bridge output apart from the input file just written
		// to the root.
		java.io.File folder = tmp.newFolder();
		EtlRun result = EtlRun.run("AscentialDataStage", options, folder);
		assertTrue(result.run.log, result.run.success);
		assertEquals("/data/customers.txt.CUST_ID CUST_ID", result.lineage(folder).get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	/**
	 * Table definitions of two Oracle servers in one TableDefinitions block: CUSTOMER (CUST_ID,
	 * LAST_NAME) of CRMORA and DIM_CUSTOMER (CUSTOMER_KEY) of DWHORA.
	 */
	@Test
	public void importsEachDatabaseOfTheTableDefinitions() throws Exception {
		EtlRun result = run("datastage/TableDefinitions.xml");
		assertTrue(result.run.log, result.run.success);
		Map<String, MIRModel> stores = result.models((short) 2);
		// There is one model per server, each keyed under Table
		// Definitions/ORACLE/<server>/<server>.
		assertEquals("[TableDefinitions.xml/Table Definitions/ORACLE/CRMORA/CRMORA, TableDefinitions.xml/Table Definitions/ORACLE/DWHORA/DWHORA]",
				stores.keySet().toString());
		assertEquals("[CUSTOMER.CUST_ID, CUSTOMER.LAST_NAME]", columns(stores.get("TableDefinitions.xml/Table Definitions/ORACLE/CRMORA/CRMORA")).toString());
		assertEquals("[DIM_CUSTOMER.CUSTOMER_KEY]", columns(stores.get("TableDefinitions.xml/Table Definitions/ORACLE/DWHORA/DWHORA")).toString());
	}

	/** The columns of the tables of a store model, as "TABLE.COLUMN". */
	private static Set<String> columns(MIRModel store) throws Exception {
		// The TreeSet sorts and drops duplicates, so the result prints alphabetically whatever the
		// collector's order.
		Set<String> columns = new TreeSet<String>();
		for (MIRAttribute column : new ObjectCollector<MIRAttribute>(new short[] { 14 }).collect(store)) {
			columns.add(column.getClassifier().getName() + "." + column.getName());
		}
		return columns;
	}

	@Test
	public void otherXmlFails() throws Exception {
		// An Informatica workflow export must fail, and its log must carry the not-Ascential error
		// code.
		EtlRun result = run("informatica/repository/REP_DEV/wf_customer.xml");
		assertFalse(result.run.log, result.run.success);
		assertTrue(result.run.log, result.run.log.contains(MBI_ASCL.NOT_ASCENTIAL_XML.getGlobalCode()));
	}
}
