package MITI.bridges.SapR3.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SAP R/3 import through the driver: the tab-separated dictionary extracts give the
 * application components and packages, the tables with their fields, key, foreign key and index,
 * a view (its source tables and join condition), domains and data elements; extracts without a
 * view import too. A folder without the extracts fails the test of the options with the
 * catalogue's error.
 */
public class MIRSapR3ImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importsTheExtracts() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPR3.BP_DATA_PATH.getParameterId(), ImportRun.resource("sapr3").getPath());
		ImportRun result = ImportRun.run("SapR3", options, tmp.getRoot());
		assertTrue(result.log, result.success);
		assertEquals("[ERP Sales System]", result.names("StoreModel").toString());
		assertTrue(result.names("DesignPackage").toString(), result.names("DesignPackage").containsAll(Arrays.asList("SAP", "SD", "ZSALES")));
		assertEquals("[ZCUSTOMER, ZORDER]", result.names("Class").toString());
		assertTrue(result.names("Attribute").toString(), result.names("Attribute").containsAll(Arrays.asList("CUSTID", "NAME", "ORDERID", "STATUS", "AMOUNT")));
		assertTrue(result.names("CandidateKey").toString(), result.names("CandidateKey").containsAll(Arrays.asList("CK_ZCUSTOMER_CUSTID", "CK_ZORDER_ORDERID")));
		assertEquals("[FK_ZORDER_CUSTID]", result.names("ForeignKey").toString());
		assertEquals("[Z01]", result.names("Index").toString());
		assertEquals("[ZV_ORDERS]", result.names("SQLViewEntity").toString());
		// the view's source tables, and the join condition of the last (here the only) view
		assertEquals(2, result.count("SQLViewAssociation"));
		MIRSQLViewEntity view = (MIRSQLViewEntity) new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("SQLViewEntity") }).collect(result.model).iterator().next();
		assertTrue(view.getViewStatement(), view.getViewStatement().contains("where \"ZORDER\".\"CUSTID\" = \"ZCUSTOMER\".\"CUSTID\""));
		assertTrue(result.names("DerivedType").toString(), result.names("DerivedType").containsAll(Arrays.asList("ZSTATUS", "ZORDER_STATUS")));
	}

	@Test
	public void extractsWithoutViewsImport() throws Exception {
		File folder = tmp.newFolder("noviews");
		for (File file : ImportRun.resource("sapr3").listFiles())
			Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
		Files.write(new File(folder, "DD25L.txt").toPath(), new byte[0]);
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPR3.BP_DATA_PATH.getParameterId(), folder.getPath());
		ImportRun result = ImportRun.run("SapR3", options, tmp.newFolder("out"));
		assertTrue(result.log, result.success);
		assertEquals(0, result.count("SQLViewEntity"));
	}

	@Test
	public void packageBeforeItsParentImports() throws Exception {
		File folder = tmp.newFolder("childfirst");
		for (File file : ImportRun.resource("sapr3").listFiles())
			Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
		// the child package, read first, holds the order table (an empty package is cleaned away)
		Files.write(new File(folder, "TDEVC.txt").toPath(), "ZSALESITEM\tZSALES\t\tSales order items\nZSALES\t\tHLA0009600\tSales orders\n".getBytes("UTF-8"));
		Files.write(new File(folder, "DEVTB.txt").toPath(), "ZSALES\tZCUSTOMER\nZSALESITEM\tZORDER\n".getBytes("UTF-8"));
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPR3.BP_DATA_PATH.getParameterId(), folder.getPath());
		ImportRun result = ImportRun.run("SapR3", options, tmp.newFolder("out"));
		assertTrue(result.log, result.success);
		assertTrue(result.names("DesignPackage").toString(), result.names("DesignPackage").containsAll(Arrays.asList("ZSALES", "ZSALESITEM")));
	}

	@Test
	public void folderWithoutExtractsFails() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPR3.BP_DATA_PATH.getParameterId(), ImportRun.resource("fsaa").getPath());
		ImportRun result = ImportRun.test("SapR3", options);
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_SAPR3.ERR_SOURCEFILE_ISUNAVAILABLE.getGlobalCode()));
	}
}
