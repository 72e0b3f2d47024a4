package MITI.bridges.bo.crystalreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.bo.crystalreport.Import.CrystalExpressionParser;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Crystal report import through the driver, on the report bo/crystal/customers.rpt (two tables
 * and their link, formulas, a parameter, a summary, a group, a record filter, a layout of areas and
 * a subreport on an SQL command): from the file through the report application server of this
 * machine and from the repository bo/cms; the references of the formulas; and the errors of a
 * server that cannot be reached and of a report that is not there.
 */
public class MIRBoCrystalReportImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(String server) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_BOCRST.BP_REPOSITORY_NAME.getParameterId(), server);
		options.put(MBI_BOCRST.BP_JAVA_API_PATH.getParameterId(), new File(System.getProperty("mimb.home", "../home"), "java").getAbsolutePath());
		return options;
	}

	private static Map<String, String> file(String server) {
		Map<String, String> options = options(server);
		options.put(MBI_BOCRST.BP_FILE.getParameterId(), ImportRun.resource("bo/crystal/customers.rpt").getPath());
		return options;
	}

	@Test
	public void importsTheReportFile() throws Exception {
		ImportRun run = ImportRun.run("BoCrystalReportRasFile", file("localhost"), tmp.getRoot());
		assertTrue(run.log, run.success);
		assertEquals("[Customer Revenue, Recent Orders]", run.names("Report").toString());
		assertEquals("[CUSTOMER, ORDERS]", run.names("Class").toString());
		assertEquals("[sales]", run.names("StoreConnection").toString());
		assertEquals("[Database Fields, Formula Fields, Group Name Fields, Parameter Fields, Special Fields, Summary Fields]",
				run.names("ReportDataSet").toString());
		assertEquals("[Record Filter]", run.names("Filter").toString());
		assertEquals(1, run.count("Join"));
		assertEquals(8, run.count("ReportField"));
	}

	@Test
	public void formulasReferToTheirFieldsAndColumns() throws Exception {
		ImportRun run = ImportRun.run("BoCrystalReportRasFile", file("localhost"), tmp.getRoot());
		assertTrue(run.log, run.success);
		// the comment line of the formula names no field
		assertEquals("[Database Fields.CITY, Database Fields.NAME]", run.sources("Customer Label").toString());
		assertEquals("[Database Fields.AMOUNT, Parameter Fields.Threshold]", run.sources("Big Order").toString());
		assertEquals("[Database Fields.AMOUNT, Database Fields.CITY]", run.sources("Sum of ORDERS.AMOUNT").toString());
		assertEquals("[CUSTOMER.CUST_ID, ORDERS.CUST_ID]", run.sources("ORDERS-CUSTOMER").toString());
	}

	@Test
	public void importsAReportFileOnAUniverse() throws Exception {
		// without a repository the universe of the table is not found, so the table gets no element
		File report = tmp.newFile("universe.rpt");
		Files.write(report.toPath(), ("<report name=\"Universe Revenue\"><connection id=\"unv\" kind=\"DSL\">"
				+ "<property name=\"Server Type\" value=\"DSL\"/><bag name=\"QE_LogonProperties\">"
				+ "<property name=\"Info Object Cuid\" value=\"AUnivSales0000000000001\"/></bag></connection>"
				+ "<table name=\"Customer\" alias=\"Customer\" qualifiedName=\"Customer\" connection=\"unv\">"
				+ "<field name=\"Name\" type=\"string\" length=\"40\"/></table><result field=\"{Customer.Name}\"/></report>")
				.getBytes(StandardCharsets.UTF_8));
		Map<String, String> options = options("localhost");
		options.put(MBI_BOCRST.BP_FILE.getParameterId(), report.getPath());
		ImportRun run = ImportRun.run("BoCrystalReportRasFile", options, tmp.newFolder("universe"));
		assertTrue(run.log, run.success);
		assertFalse(run.log, run.log.contains(MBI_BOCRST.EXCEPTION.getGlobalCode()));
		assertEquals("[Database Fields]", run.names("ReportDataSet").toString());
	}

	@Test
	public void aReportThatFailsPartwayFailsTheRun() throws Exception {
		// the table names no connection: the import stops after the model was begun
		File report = tmp.newFile("partway.rpt");
		Files.write(report.toPath(), ("<report name=\"Partway\"><table name=\"T\" alias=\"T\" qualifiedName=\"T\">"
				+ "<field name=\"A\" type=\"string\" length=\"4\"/></table><result field=\"{T.A}\"/></report>")
				.getBytes(StandardCharsets.UTF_8));
		Map<String, String> options = options("localhost");
		options.put(MBI_BOCRST.BP_FILE.getParameterId(), report.getPath());
		ImportRun run = ImportRun.run("BoCrystalReportRasFile", options, tmp.newFolder("partway"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOCRST.EXCEPTION.getGlobalCode()));
	}

	@Test
	public void importsTheReportOfTheRepository() throws Exception {
		Map<String, String> options = options(ImportRun.resource("bo/cms").getPath());
		options.put(MBI_BOCRST.BP_REPOSITORY_USER_NAME.getParameterId(), "Administrator");
		options.put(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD.getParameterId(), "secret");
		options.put(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID.getParameterId(), "6001");
		ImportRun run = ImportRun.run("BoCrystalReportRasRepo", options, tmp.newFolder("repo"));
		assertTrue(run.log, run.success);
		assertEquals("[Customer Revenue, Recent Orders]", run.names("Report").toString());

		options.put(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID.getParameterId(), "6002");
		run = ImportRun.run("BoCrystalReportRasRepo", options, tmp.newFolder("none"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.getGlobalCode()));
	}

	@Test
	public void aServerOfAnotherMachineCannotOpenTheFile() throws Exception {
		ImportRun run = ImportRun.run("BoCrystalReportRasFile", file("ras.example.com"), tmp.getRoot());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_BOCRST.ERR_LOGIN_FAILED.getGlobalCode()));
	}

	@Test
	public void theExpressionParserFindsTheReferencesOfItsSamples() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			CrystalExpressionParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// only the sample that is all comment has no reference
		assertEquals("Error parsing: //{variance_xtab.Type} = \"Actuals\" //and", printed.toString("UTF-8").trim());
	}
}
