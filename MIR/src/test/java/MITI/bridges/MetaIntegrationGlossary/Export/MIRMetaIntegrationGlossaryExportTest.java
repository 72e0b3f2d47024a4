package MITI.bridges.MetaIntegrationGlossary.Export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.sqlscript.Import.MIRSqlScriptImportTest;
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The glossary export through the driver. A model of the SQL script import gives a category per
 * store connection, schema and table, and a term per column; the script operations hold no columns,
 * so their categories are dropped. A model of the SAP R/3 import (SAP ECC profile) gives the
 * categories of its packages, a term per data element, and a conceptual domain per domain with
 * values, a term per value.
 */
public class MIRMetaIntegrationGlossaryExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun export(String importBridge, Map<String, String> importOptions) throws Exception {
		File file = new File(tmp.getRoot(), "glossary.xml");
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_GLCVT.BP_FILE.getParameterId(), file.getPath());
		ImportRun result = ImportRun.run(importBridge, importOptions, "MetaIntegrationGlossary", options);
		assertTrue(result.log, result.success);
		result.model = MIRMIXImport.load(file, MIRLogger.getLogger());
		return result;
	}

	@Test
	public void glossaryOfTheTables() throws Exception {
		ImportRun glossary = export("SqlScript", MIRSqlScriptImportTest.scripts());
		assertEquals("[CUSTOMER, CUSTOMER_ORDERS, DW, Database, ORDERS, SALES]", glossary.names("Category").toString());
		assertEquals("[AMOUNT, CUST_ID, NAME, ORDER_ID]", glossary.names("Term").toString());
		assertEquals(7, glossary.count("Term"));
	}

	@Test
	public void glossaryOfSapEcc() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPR3.BP_DATA_PATH.getParameterId(), ImportRun.resource("sapr3").getPath());
		ImportRun glossary = export("SapR3", options);
		assertEquals("[SAP, SD, ZSALES]", glossary.names("Category").toString());
		assertEquals("[ZSTATUS]", glossary.names("ConceptualDomain").toString());
		assertEquals("[Closed, Open, ZORDER_STATUS]", glossary.names("Term").toString());
	}
}
