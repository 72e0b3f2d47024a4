/*
 * Runs the InformaticaDeveloper bridge through ImportRun on the sales resource, then exports that
 * import with the same bridge and imports the written file again, checking both models with one
 * assertion helper. A missing input file must fail the run and leave the parsing error's code in
 * its log.
 */
package MITI.bridges.Informatica.Developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRInformaticaDesigner.MBE_IDES;
import MITI.messages.MIRInformaticaDesigner.MBI_IDES;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Informatica Developer bridges through the driver: a data model file gives its entities with
 * their attributes, keys and the reference; the model written by the export reads back the same; a
 * file that is not there fails the run with the catalogue's error.
 */
public class MIRInformaticaDeveloperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Returns a fresh mutable map for each call, so the export test can add its own version
	 * parameter without touching the import options.
	 */
	private Map<String, String> options(File file) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_IDES.BP_VERSION.getParameterId(), MBI_IDES.BP_VERSION_ENUM_9_6.getId());
		options.put(MBI_IDES.BP_FILE.getParameterId(), file.getPath());
		options.put(MBI_IDES.BP_INSTALL_DIRECTORY.getParameterId(), tmp.getRoot().getPath());
		return options;
	}

	/**
	 * The run's log is the failure message. Names are compared through their printed list, so
	 * order and duplicates matter. Foreign keys and role name maps are checked by count only.
	 */
	private static void assertSalesModel(ImportRun result) throws Exception {
		assertTrue(result.log, result.success);
		assertEquals("[CUSTOMER, ORDERS]", result.names("Class").toString());
		assertEquals("[AMOUNT, CUST_ID, ID, NAME, ORDER_ID]", result.names("Attribute").toString());
		assertEquals("[PK_CUSTOMER, PK_ORDERS]", result.names("CandidateKey").toString());
		assertEquals("[FK_ORDERS_CUSTOMER]", result.names("Association").toString());
		assertEquals(1, result.count("ForeignKey"));
		assertEquals(1, result.count("AssociationRoleNameMap"));
	}

	@Test
	public void importsAndExportsTheDataModel() throws Exception {
		File file = ImportRun.resource("informaticadeveloper/sales.xml");
		assertSalesModel(ImportRun.run("InformaticaDeveloper", options(file), tmp.newFolder()));

		File exported = new File(tmp.getRoot(), "exported.xml");
		// The export options start from options(exported), so the file parameter names the path to
		// be written; the export version is then added to the same map.
		Map<String, String> export = options(exported);
		export.put(MBE_IDES.BP_VERSION.getParameterId(), MBE_IDES.BP_VERSION_ENUM_9_6.getId());
		ImportRun written = ImportRun.run("InformaticaDeveloper", options(file), "InformaticaDeveloper", export);
		assertTrue(written.log, written.success);
		// The written file must import to exactly the model checked for the original file.
		assertSalesModel(ImportRun.run("InformaticaDeveloper", options(exported), tmp.newFolder()));
	}

	@Test
	public void missingFileFails() throws Exception {
		// none.xml is never created under the temporary root, so the bridge gets a path to
		// nothing.
		ImportRun result = ImportRun.run("InformaticaDeveloper", options(new File(tmp.getRoot(), "none.xml")), tmp.newFolder());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_IDES.ERROR_PARSING_FILE.getGlobalCode()));
	}
}
