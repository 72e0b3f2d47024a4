/*
 * Runs the SSIS package file import end to end through EtlRun, on .dtsx test resources or on files
 * written under the temporary folder. The tests check the connection models, column lineage
 * through derived and cast expressions, the links of a chain of steps, a package nested in a
 * folder container, and the refusal of XML that is not SSIS. Every test goes through run(), which
 * sets the single file option.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SSIS import through the driver: the data flow of package LoadCustomer reads table
 * dbo.CUSTOMER of connection CRM, derives FULL_NAME (UPPER(FIRST_NAME) + " " + LAST_NAME) and
 * writes CUST_ID and FULL_NAME into dbo.DIM_CUSTOMER (CUSTOMER_KEY, FULL_NAME) of connection DWH.
 */
public class MicrosoftSqlServerIsImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private EtlRun run(String file) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		// An absolute path is passed unchanged so a file written under tmp can be imported; a
		// relative one is resolved as a test resource.
		options.put(MBC_SSISDX.BP_FILE_I.getParameterId(), new File(file).isAbsolute() ? file : ImportRun.resource(file).getPath());
		return EtlRun.run("MicrosoftSqlServerIs", options, tmp.getRoot());
	}

	@Test
	public void importsTheDataFlowWithItsLineage() throws Exception {
		EtlRun result = run("ssis/LoadCustomer.dtsx");
		assertTrue(result.run.log, result.run.success);
		// One model per connection, CRM and DWH, each keyed under the package LoadCustomer.
		assertTrue(result.models((short) 2).keySet().toString(), result.models((short) 2).keySet().containsAll(
				java.util.Arrays.asList("LoadCustomer/CRM#CRM", "LoadCustomer/DWH#DWH")));
		Map<String, String> lineage = result.lineage(tmp.getRoot());
		// The derived column lists both source columns, then the expression as it appears in the
		// package.
		assertEquals("CUSTOMER.FIRST_NAME CUSTOMER.LAST_NAME UPPER(FIRST_NAME) + \" \" + LAST_NAME", lineage.get("DIM_CUSTOMER.FULL_NAME"));
		assertEquals("CUSTOMER.CUST_ID ", lineage.get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	/** LoadItemLabel derives LABEL of dbo.ITEM_LABEL from ITEM_ID and QTY of dbo.ITEM through casts. */
	@Test
	public void castsKeepTheirSourceColumns() throws Exception {
		EtlRun result = run("ssis/LoadItemLabel.dtsx");
		assertTrue(result.run.log, result.run.success);
		// No log entry with the code EXPLIB_1 may be written while the cast expressions are read.
		assertFalse(result.run.log, result.run.log.contains("EXPLIB_1"));
		// Both source columns survive nesting: QTY sits inside two CASTs and still appears as
		// ITEM.QTY.
		assertEquals("ITEM.ITEM_ID ITEM.QTY CAST(ITEM_ID, DT_WSTR,10) + \":\" + CAST(CAST(QTY, DT_NUMERIC,10,2), DT_WSTR,12)",
				result.lineage(tmp.getRoot()).get("ITEM_LABEL.LABEL"));
	}

	/** RunSteps runs Extract, Transform and Load one after the other. */
	@Test
	public void linksEachPrecedenceConstraintOnce() throws Exception {
		EtlRun result = run("ssis/RunSteps.dtsx");
		assertTrue(result.run.log, result.run.success);
		MIRModel controlFlow = result.models((short) 258).get("RunSteps/RunSteps/Control Flow");
		// Extract, Transform and Load in a row have two constraints between them, and two type-307
		// objects are expected; each constraint linked twice would give four.
		assertEquals(2, new ObjectCollector<MIRObject>(new short[] { 307 }).collect(controlFlow).size());
	}

	/** A container file whose FOLDER holds the package RunSteps, in the package's own form. */
	@Test
	public void packageOfAFolderIsImportedInsideIt() throws Exception {
		String runSteps = new String(Files.readAllBytes(ImportRun.resource("ssis/RunSteps.dtsx").toPath()), StandardCharsets.UTF_8);
		File container = tmp.newFile("Container.xml");
		// The XML declaration is removed because it may only appear at the very start of a
		// document, not inside the FOLDER element that wraps the package.
		Files.write(container.toPath(), ("<ExecutablePackages><FOLDER ObjectName=\"Sales\">" + runSteps.replace("<?xml version=\"1.0\"?>", "")
				+ "</FOLDER></ExecutablePackages>").getBytes(StandardCharsets.UTF_8));
		EtlRun result = run(container.getPath());
		assertTrue(result.run.log, result.run.success);
		assertTrue(result.models((short) 258).keySet().toString(),
				result.models((short) 258).containsKey("ExecutablePackages/Sales/RunSteps/RunSteps/Control Flow"));
	}

	@Test
	public void otherXmlFails() throws Exception {
		// Well-formed XML from another tool, so the bridge must reject it by content rather than
		// by parse error.
		EtlRun result = run("datastage/LoadCustomerDim.xml");
		assertFalse(result.run.log, result.run.success);
		assertTrue(result.run.log, result.run.log.contains(MBC_SSISDX.ERR_NOT_SSIS_FILE.getGlobalCode()));
	}
}
