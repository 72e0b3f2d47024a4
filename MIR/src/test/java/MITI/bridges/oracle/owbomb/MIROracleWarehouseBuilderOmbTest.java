package MITI.bridges.oracle.owbomb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OWB bridges through the driver, on repositories the OMB*Plus stand-in serves: the import of a
 * project gives the store models of its modules and the DI model of its mapping, with the
 * expressions, the join and the filter as feature maps, and its process flow runs the mapping; a schema exported into a project reads back
 * with the same tables and columns; a wrong password fails the run with the catalogue's error; an
 * OMB query answering nothing gives no element.
 */
public class MIROracleWarehouseBuilderOmbTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Map<String, String> options(String project, String password, File home) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBC_OWB.BP_HOST.getParameterId(), "127.0.0.1");
		options.put(MBC_OWB.BP_PORT.getParameterId(), "1521");
		options.put(MBC_OWB.BP_SERVICE.getParameterId(), "ORCL");
		options.put(MBC_OWB.BP_PROJECT_I.getParameterId(), project);
		options.put(MBC_OWB.BP_USER.getParameterId(), "OWB");
		options.put(MBC_OWB.BP_PASSWORD.getParameterId(), password);
		options.put(MBC_OWB.BP_OWB_VERSION_MODE.getParameterId(), MBC_OWB.BP_OWB_VERSION_ENUM_11_2.getId());
		options.put(MBC_OWB.BP_OWB_HOME_PATH.getParameterId(), home.getPath());
		return options;
	}

	/** Imports the project into a multi-model folder; the names of its objects of the types, over all its files. */
	private Set<String> importProject(String project, File home, String... types) throws Exception {
		// A fresh temporary folder per call keeps the files of an earlier import from being read
		// back with this one.
		File folder = tmp.newFolder();
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", folder.getPath());
		ImportRun run = ImportRun.run("OracleWarehouseBuilderOmb", options(project, "owb", home), "MetaIntegrationMultiModelXml", export);
		assertTrue(run.log, run.success);
		// The type names given by the test map one to one into the element type codes the
		// collector filters on.
		short[] elementTypes = new short[types.length];
		for (int i = 0; i < types.length; i++)
			elementTypes[i] = MIRElementType.getByName(types[i]);
		Set<String> names = new TreeSet<String>();
		// Only files named by digits or main, such as 1.xml or main.xml, are loaded. Feature maps
		// go in by their operation text and other objects by name; the TreeSet sorts them and
		// merges duplicates, so an object found in several model files counts once.
		for (File file : folder.listFiles((dir, name) -> name.matches("(\\d+|main)\\.xml")))
			for (MIRObject object : new ObjectCollector<MIRObject>(elementTypes).collect(MIRMIXImport.load(file, MIRLogger.getLogger())))
				names.add(object instanceof MIRFeatureMap ? ((MIRFeatureMap) object).getOperation() : object.getName());
		return names;
	}

	@Test
	public void importsTheProject() throws Exception {
		File home = ImportRun.resource("owb");
		// Each importProject call below reruns the whole import; the sorted set makes the
		// bracketed strings independent of file and collection order.
		assertEquals("[CUSTOMER, ORDERS, SALES_FACT]", importProject("SALES", home, "Class").toString());
		assertEquals("[DW, LOAD_DAILY, LOAD_SALES, SRC]", importProject("SALES", home, "StoreModel", "DiModel").toString());
		assertEquals("[LOAD_SALES]", importProject("SALES", home, "DiEmbedding").toString());
		Set<String> operations = importProject("SALES", home, "FeatureMap", "TransformationDataSet");
		// the joiner's inputs are data sets of its join transformation
		assertTrue(operations.toString(), operations.contains("INGRP2"));
		// The expected operation texts name their columns through the group names INGRP1, INGRP2
		// and INOUTGRP1.
		assertTrue(operations.toString(), operations.contains("UPPER(INGRP1.NAME)"));
		assertTrue(operations.toString(), operations.contains("INGRP1.ID = INGRP2.CUST_ID"));
		assertTrue(operations.toString(), operations.contains("INOUTGRP1.STATUS = 'SHIPPED'"));
	}

	@Test
	public void modulesGiveNamedSchemas() throws Exception {
		assertEquals("[DW, SRC]", importProject("SALES", ImportRun.resource("owb"), "DatabaseSchema").toString());
	}

	@Test
	public void exportedSchemaReadsBack() throws Exception {
		// Loads owb.sql into the PostgreSQL test database, which the JdbcPostgreSql run below
		// reads as its source schema owb.
		TestDatabase.setUp("src/test/resources/owb/owb.sql");
		File home = tmp.newFolder();
		// A copy of ORCL.xml in a fresh folder is the home for both the export and the imports
		// that follow, so the export is not pointed at the owb resource folder itself.
		Files.copy(ImportRun.resource("owb/ORCL.xml").toPath(), new File(home, "ORCL.xml").toPath());
		Map<String, String> export = options("STORES", "owb", home);
		// The export sets the override option to False; its other options are those of an import
		// of project STORES with password owb.
		export.put(MBC_OWB.BP_OVERRIDE.getParameterId(), "False");
		ImportRun run = ImportRun.run("JdbcPostgreSql", TestDatabase.bridgeOptions("owb"), "OracleWarehouseBuilderOmb", export);
		assertTrue(run.log, run.success);
		assertEquals("[region, store]", importProject("STORES", home, "Class").toString());
		assertEquals("[area, id, label, opened, region_id]", importProject("STORES", home, "Attribute").toString());
	}

	@Test
	public void wrongPasswordFails() throws Exception {
		ImportRun run = ImportRun.run("OracleWarehouseBuilderOmb", options("SALES", "wrong", ImportRun.resource("owb")), tmp.newFolder());
		assertFalse(run.log, run.success);
		// Failure alone is not enough: the log must carry the global code of the engine connect
		// failure.
		assertTrue(run.log, run.log.contains(MBC_OWB.MSG_ID_ENGINE_CONNECT_FAIL.getGlobalCode()));
	}

	@Test
	public void queryAnsweringNothingGivesNoElement() throws Exception {
		// The engine is built directly from the same option values, copied pair by pair into a
		// BridgeOptions, so these checks see raw query answers without an import run.
		BridgeOptions bridgeOptions = new BridgeOptions();
		for (Map.Entry<String, String> option : options("SALES", "owb", ImportRun.resource("owb")).entrySet())
			bridgeOptions.addOption(option.getKey(), option.getValue());
		OwbEngine engine = new OwbEngine(new Options("", bridgeOptions));
		// The connection comes first, then the two OMBCC commands in order, and only then the
		// queries.
		engine.connectToOwbRps("");
		engine.execOmbCommand("OMBCC 'SALES'");
		engine.execOmbCommand("OMBCC 'FLOWS'");
		// A list query with no answer gives an empty array, while the retrieve of a property with
		// no value gives one empty string; each case is checked by its exact array.
		assertArrayEquals(new String[0], engine.execOmbQuery("OMBLIST TABLES"));
		assertArrayEquals(new String[] { "" }, engine.execOmbQuery("OMBRETRIEVE PROCESS_FLOW_PACKAGE 'DAILY' GET PROPERTIES (DESCRIPTION)"));
		// Ends the session that connectToOwbRps opened.
		engine.disconnectFromOwbRps();
	}
}
