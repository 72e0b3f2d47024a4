package MITI.bridges.ibmiis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.processor.summary.SummaryProcessor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IMW maps export through the driver, of a multi-model: the warehouse load (a DI model) and
 * its data store DW, a model made from SQL scripts (three tables and a view), with the lineage
 * summary. It writes the mappings (CSV), the data store definitions and the data stores (XMI).
 */
public class MIRIbmImwMapsExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void exportsTheMappings() throws Exception {
		Map<String, String> scripts = new HashMap<String, String>();
		scripts.put("Directory", ImportRun.resource("imw/scripts").getPath());
		scripts.put("File Filter", ".*\\.sql");
		scripts.put("Miscellaneous", "d=PUBLIC");
		File dw = tmp.newFolder();
		assertTrue(ImportRun.run("SqlScript", scripts, dw).success);
		File multiModel = tmp.newFolder();
		Files.copy(new File(dw, "out.xml").toPath(), new File(multiModel, "2.xml").toPath());
		Files.copy(ImportRun.resource("summary/warehouse/1.xml").toPath(), new File(multiModel, "1.xml").toPath());
		File main = new File(multiModel, "main.xml");
		Files.write(main.toPath(), read(ImportRun.resource("summary/warehouse/main.xml")).replace("Name=\"DW\" Supplier", "Name=\"DW\" ObjectId=\"2\" Supplier")
				.getBytes(StandardCharsets.UTF_8));
		new SummaryProcessor().process(main, main, Collections.<String, String>emptyMap());

		File out = new File(tmp.getRoot(), "imw");
		Map<String, String> importOptions = new HashMap<String, String>();
		importOptions.put("Directory", multiModel.getPath());
		Map<String, String> exportOptions = new HashMap<String, String>();
		exportOptions.put(MBC_IBMIMW.BP_MAPPING_DIRECTORY.getParameterId(), out.getPath());
		ImportRun run = ImportRun.run("MetaIntegrationMultiModelXml", importOptions, "IbmImwMaps", exportOptions);
		assertTrue(run.log, run.success);
		String mappings = read(new File(out, "MetadataWorkBench-MappingExtensions.csv"));
		assertTrue(mappings, mappings.contains("\"Unknown Host for DW.DW.PUBLIC.CUSTOMER_SRC.FIRST,Unknown Host for DW.DW.PUBLIC.CUSTOMER_SRC.LAST\","
				+ "\"Unknown Host for DW.DW.PUBLIC.CUSTOMER_STG.NAME\""));
		String stores = read(new File(out, "MetadataAssetManager-InformationServerCommonModel-DataStores.xml"));
		assertTrue(stores, stores.contains("name=\"CUSTOMER_STG\"") && stores.contains("name=\"LAST\"") && stores.contains("ASCLModel:Database"));
		assertTrue(read(new File(out, "MappingDataStoreDefinitions.xml")).contains("Unknown Host for DW"));
	}

	@Test
	public void missingMappingFolderParentFails() throws Exception {
		Map<String, String> importOptions = new HashMap<String, String>();
		importOptions.put("Directory", ImportRun.resource("summary/warehouse").getPath());
		Map<String, String> exportOptions = new HashMap<String, String>();
		exportOptions.put(MBC_IBMIMW.BP_MAPPING_DIRECTORY.getParameterId(), new File(tmp.getRoot(), "none/imw").getPath());
		ImportRun run = ImportRun.run("MetaIntegrationMultiModelXml", importOptions, "IbmImwMaps", exportOptions);
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBC_IBMIMW.ERR_MAPPING_DIRECTORY.getGlobalCode()));
	}
}
