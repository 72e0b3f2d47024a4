package MITI.bridges.pentaho.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRPentahoDataIntegration.MBI_PENTAHO;
import MITI.sdk.MIRFeatureMap;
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
 * The Pentaho Data Integration import through the driver: transformation load_customer (lineage
 * folder sales) reads CUSTOMER of connection crm with a query, upper-cases NAME in a calculator
 * step and writes DIM_CUSTOMER of connection dwh.
 */
public class MIRPentahoDataIntegrationImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private EtlRun run(String folder) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_PENTAHO.BP_LINEAGE_DIR.getParameterId(), ImportRun.resource(folder).getPath());
		return EtlRun.run("PentahoDataIntegration", options, tmp.getRoot());
	}

	@Test
	public void importsTheTransformationWithItsLineage() throws Exception {
		EtlRun result = run("pentaho/lineage");
		assertTrue(result.run.log, result.run.success);
		assertEquals("[lineage/crm, lineage/dwh]", result.models((short) 2).keySet().toString());
		Map<String, String> lineage = result.lineage(tmp.getRoot());
		assertEquals("CUSTOMER.NAME ", lineage.get("DIM_CUSTOMER.NAME"));
		assertEquals("CUSTOMER.CUST_ID ", lineage.get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	/** Transformation load_orders (folder finance) computes TOTAL from QTY and PRICE, into FACT_ORDER.TOTAL_AMOUNT. */
	@Test
	public void keepsEverySourceOfADerivedField() throws Exception {
		EtlRun result = run("pentaho/derived");
		assertTrue(result.run.log, result.run.success);
		assertEquals("ORDERS.QTY ORDERS.PRICE ", result.lineage(tmp.getRoot()).get("FACT_ORDER.TOTAL_AMOUNT"));
	}

	/**
	 * Transformation export_contacts (folder crm) builds FULL_NAME from FIRST_NM and LAST_NM, and
	 * ADDR from CITY and ZIP, in a sub-transformation step.
	 */
	@Test
	public void keepsEverySourceThroughASubTransformation() throws Exception {
		EtlRun result = run("pentaho/embedded");
		assertTrue(result.run.log, result.run.success);
		for (MIRModel model : result.models((short) 258).values())
			for (MIRFeatureMap map : new ObjectCollector<MIRFeatureMap>(new short[] { 78 }).collect(model))
				assertNotNull(map.getDestinationFeature());
		Map<String, String> lineage = result.lineage(tmp.getRoot());
		assertEquals("CONTACT.FIRST_NM CONTACT.LAST_NM ", lineage.get("/out/contacts.csv.FULL_NAME"));
		assertEquals("CONTACT.CITY CONTACT.ZIP ", lineage.get("/out/contacts.csv.ADDR"));
	}

	/**
	 * No field populates column LOAD_DATE of DIM_CUSTOMER, which load_customer writes through
	 * connection dwh and stage_customer without a connection.
	 */
	@Test
	public void leavesOutAColumnNoFieldPopulates() throws Exception {
		EtlRun result = run("pentaho/unpopulated");
		assertTrue(result.run.log, result.run.success);
		Set<String> inserts = new TreeSet<String>();
		for (MIRModel model : result.models((short) 258).values())
			inserts.add(EtlRun.queries(model).get("Write customers"));
		assertEquals("[INSERT INTO \"DIM_CUSTOMER\" (CUSTOMER_KEY,NAME) VALUES (CUST_ID,NAME_UPPER)]", inserts.toString());
	}

	/** As export_contacts of pentaho/embedded, but no step reads the CID of the sub-transformation step. */
	@Test
	public void passesOverASubTransformationFieldNoStepReads() throws Exception {
		EtlRun result = run("pentaho/unread");
		assertTrue(result.run.log, result.run.success);
		assertEquals("CONTACT.FIRST_NM CONTACT.LAST_NM ", result.lineage(tmp.getRoot()).get("/out/contacts.csv.FULL_NAME"));
	}

	/** Transformation export_customers writes the text file /out/customers.txt. */
	@Test
	public void writesTheFile() throws Exception {
		EtlRun result = run("pentaho/files");
		assertTrue(result.run.log, result.run.success);
		assertEquals("CUSTOMER.NAME ", result.lineage(tmp.getRoot()).get("/out/customers.txt.NAME"));
	}

	@Test
	public void folderWithoutLineageFails() throws Exception {
		EtlRun result = run("datastage");
		assertFalse(result.run.log, result.run.success);
		assertTrue(result.run.log, result.run.log.contains(BLIB.ERR_MISSING_REQUIRED_FILE.getGlobalCode()));
	}
}
