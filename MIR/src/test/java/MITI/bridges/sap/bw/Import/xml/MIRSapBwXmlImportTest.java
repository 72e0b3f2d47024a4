package MITI.bridges.sap.bw.Import.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SAP BW XML import through the driver: a folder of BW XMI files (an InfoArea, InfoObjects
 * with attributes, an InfoCube with a characteristic and a key figure dimension) gives the store
 * model "BW"; a file of the folder that cannot be parsed is reported and skipped, and a path that
 * is no BW XML ends the run.
 */
public class MIRSapBwXmlImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(File directory) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SAPBW.BP_DIRECTORY.getParameterId(), directory.getPath());
		options.put(MBI_SAPBW.BP_LANGUAGE.getParameterId(), "EN");
		return options;
	}

	@Test
	public void importsTheBwXmlFiles() throws Exception {
		File folder = tmp.newFolder("xml");
		for (File file : ImportRun.resource("sapbw/xml").listFiles())
			Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
		Files.write(new File(folder, "broken.xml").toPath(), "<XMI><XMI.content>".getBytes(StandardCharsets.UTF_8));

		ImportRun result = ImportRun.run("SapBwXml", options(folder), tmp.newFolder("out"));
		assertTrue(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_SAPBW.ERR_PARSING_ERROR.getGlobalCode()) && result.log.contains("broken.xml"));
		assertEquals("[BW]", result.names("StoreModel").toString());
		assertEquals("[Dimensions, InfoAreas, InfoObjects, Sales (ZSALES_AREA)]", result.names("DesignPackage").toString());
		assertEquals("[Customer (ZCUSTOMER), Sales cube (ZSALES_C), ZAMOUNT, ZCOLOR, ZMATERIAL, ZREGION, ZSALES_C1, ZSALES_CK]",
				result.names("Class").toString());
		// the attributes of ZCUSTOMER and ZMATERIAL, and the InfoObjects of the two dimensions
		assertEquals(5, result.count("ForeignKey"));
		assertTrue(result.names("Association").toString(), result.names("Association").containsAll(
				Arrays.asList("ZREGION_to_ZCUSTOMER", "ZCOLOR_to_ZMATERIAL", "ZSALES_C1_to_ZSALES_C")));
	}

	/**
	 * ZCUSTOMER's attribute InfoObject ZREGION and ZIS_CUST's communication structure are not in
	 * the folder: the import goes on without them and keeps ZCUSTOMER's routine.
	 */
	@Test
	public void importsObjectsWhosePartsAreMissing() throws Exception {
		ImportRun result = ImportRun.run("SapBwXml", options(ImportRun.resource("sapbw/partial")), tmp.newFolder("out"));
		assertTrue(result.log, result.success);
		assertEquals(0, result.count("ForeignKey"));
		assertTrue(result.names("DataSet").toString(), result.names("DataSet").contains("ZIS_CUST_TS"));
		Set<String> operations = new TreeSet<String>();
		for (MIRFeatureMap map : new ObjectCollector<MIRFeatureMap>(new short[] { 78 }).collect(result.model))
			operations.add(map.getOperation());
		assertEquals("[RT_CUSTOMER\n]", operations.toString());
	}

	@Test
	public void aPathThatIsNoBwXmlFails() throws Exception {
		ImportRun result = ImportRun.run("SapBwXml", options(ImportRun.resource("sapbw/system/system.properties")), tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains("Content is not allowed in prolog"));
	}
}
