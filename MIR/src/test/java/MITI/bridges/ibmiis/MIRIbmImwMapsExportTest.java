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

	/**
	 * The warehouse load's multi-model with its lineage summary: the store content and the
	 * connection (in the load too) named store, over the store model storeModel.
	 */
	private File warehouse(File storeModel, String store) throws Exception {
		File multiModel = tmp.newFolder();
		Files.copy(storeModel.toPath(), new File(multiModel, "2.xml").toPath());
		Files.write(new File(multiModel, "1.xml").toPath(), read(ImportRun.resource("summary/warehouse/1.xml")).replace("Name=\"DW\"", "Name=\"" + store + "\"")
				.getBytes(StandardCharsets.UTF_8));
		File main = new File(multiModel, "main.xml");
		Files.write(main.toPath(), read(ImportRun.resource("summary/warehouse/main.xml")).replace("Name=\"DW\" Supplier", "Name=\"DW\" ObjectId=\"2\" Supplier")
				.replace("Name=\"DW\"", "Name=\"" + store + "\"").getBytes(StandardCharsets.UTF_8));
		new SummaryProcessor().process(main, main, Collections.<String, String>emptyMap());
		return multiModel;
	}

	/** The warehouse load over its store DW, a model made from SQL scripts. */
	private File scriptWarehouse() throws Exception {
		Map<String, String> scripts = new HashMap<String, String>();
		scripts.put("Directory", ImportRun.resource("imw/scripts").getPath());
		scripts.put("File Filter", ".*\\.sql");
		scripts.put("Miscellaneous", "d=PUBLIC");
		File dw = tmp.newFolder();
		assertTrue(ImportRun.run("SqlScript", scripts, dw).success);
		return warehouse(new File(dw, "out.xml"), "DW");
	}

	private static ImportRun export(File multiModel, File out) throws Exception {
		Map<String, String> importOptions = new HashMap<String, String>();
		importOptions.put("Directory", multiModel.getPath());
		Map<String, String> exportOptions = new HashMap<String, String>();
		exportOptions.put(MBC_IBMIMW.BP_MAPPING_DIRECTORY.getParameterId(), out.getPath());
		ImportRun run = ImportRun.run("MetaIntegrationMultiModelXml", importOptions, "IbmImwMaps", exportOptions);
		assertTrue(run.log, run.success);
		return run;
	}

	@Test
	public void exportsTheMappings() throws Exception {
		File out = new File(tmp.getRoot(), "imw");
		export(scriptWarehouse(), out);
		String mappings = read(new File(out, "MetadataWorkBench-MappingExtensions.csv"));
		assertTrue(mappings, mappings.contains("\"Unknown Host for DW.DW.PUBLIC.CUSTOMER_SRC.FIRST,Unknown Host for DW.DW.PUBLIC.CUSTOMER_SRC.LAST\","
				+ "\"Unknown Host for DW.DW.PUBLIC.CUSTOMER_STG.NAME\""));
		assertTrue(mappings, mappings.contains("\" FOR LoadCustomers TO Unknown Host for DW.DW.PUBLIC.CUSTOMER.ID\"") && mappings.contains("\"Originated in LoadCustomers\""));
		String stores = read(new File(out, "MetadataAssetManager-InformationServerCommonModel-DataStores.xml"));
		assertTrue(stores, stores.contains("name=\"CUSTOMER_STG\"") && stores.contains("name=\"LAST\"") && stores.contains("ASCLModel:Database"));
		assertTrue(read(new File(out, "MappingDataStoreDefinitions.xml")).contains("Unknown Host for DW"));
	}

	/** A store content and connection named otherwise than their store model (mir): the store is found under one id. */
	@Test
	public void storeNamedOtherwiseThanItsModelQualifiesTheColumns() throws Exception {
		File out = new File(tmp.getRoot(), "imw");
		ImportRun run = export(warehouse(ImportRun.resource("imw/mir.xml"), "PGSTORE"), out);
		assertFalse(run.log, run.log.contains(MBC_IBMIMW.ERR_CONNECTION_DETAILS.getGlobalCode()));
		String mappings = read(new File(out, "MetadataWorkBench-MappingExtensions.csv"));
		assertTrue(mappings, mappings.contains("\"Unknown Host for mir.mir.PUBLIC.CUSTOMER_SRC.FIRST,Unknown Host for mir.mir.PUBLIC.CUSTOMER_SRC.LAST\","
				+ "\"Unknown Host for mir.mir.PUBLIC.CUSTOMER_STG.NAME\""));
	}

	/** A definitions file of two stores, a target then a source: the warehouse's store stays a target. */
	@Test
	public void eachDataStoreKeepsItsUsage() throws Exception {
		File out = tmp.newFolder("imw");
		Files.write(new File(out, "MappingDataStoreDefinitions.xml").toPath(), ("<MappingHosts><Host name=\"dbhost\"><DataStore generate=\"true\" id=\"DW.PUBLIC\" "
				+ "name=\"DW\" schema=\"PUBLIC\" storeType=\"Database\" usage=\"Target\"/></Host><Host name=\"filehost\"><DataStore generate=\"true\" "
				+ "id=\"files.landing\" name=\"landing\" storeType=\"File\" usage=\"Source\"/></Host></MappingHosts>").getBytes(StandardCharsets.UTF_8));
		export(scriptWarehouse(), out);
		String stores = read(new File(out, "MetadataAssetManager-InformationServerCommonModel-DataStores.xml"));
		assertTrue(stores, stores.contains("shortDescription=\"Target data store\""));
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
