package MITI.bridges.ibm.wiscm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The WIS CM9 and CM8 exports through the driver, of a multi-model: the warehouse load (a DI
 * model), its data store made from SQL scripts, and the ERwin sample (tables, keys, a foreign key
 * and a view with its lineage). Each writes one common model file holding the tables, columns,
 * keys and the view with its SQL; in CM9 the view and its columns are derived from the table and
 * its columns (CM8 has no such links). The schema name option names the schema of a database
 * model from PostgreSQL. A file under a file fails with the catalogue's error.
 */
public class MIRIbmWisCmXmlExportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File multiModel;

	@BeforeClass
	public static void makeMultiModel() throws Exception {
		multiModel = tmp.newFolder("multi");
		Map<String, String> scripts = new HashMap<String, String>();
		scripts.put("Directory", ImportRun.resource("imw/scripts").getPath());
		scripts.put("File Filter", ".*\\.sql");
		scripts.put("Miscellaneous", "d=PUBLIC");
		File dw = tmp.newFolder();
		assertTrue(ImportRun.run("SqlScript", scripts, dw).success);
		File movies = tmp.newFolder();
		assertTrue(ImportRun.run("CaErwin9Xml", ImportRun.erwinSample(), movies).success);
		Files.copy(ImportRun.resource("summary/warehouse/1.xml").toPath(), new File(multiModel, "1.xml").toPath());
		Files.copy(new File(dw, "out.xml").toPath(), new File(multiModel, "2.xml").toPath());
		Files.copy(new File(movies, "out.xml").toPath(), new File(multiModel, "3.xml").toPath());
		Files.copy(ImportRun.resource("wiscm/main.xml").toPath(), new File(multiModel, "main.xml").toPath());
	}

	/** Exports the multi-model of the folder into the file, with further options as pairs of id and value. */
	private static ImportRun export(File folder, String bridge, File file, String... options) throws Exception {
		Map<String, String> importOptions = new HashMap<String, String>();
		importOptions.put("Directory", folder.getPath());
		Map<String, String> exportOptions = new HashMap<String, String>();
		exportOptions.put(MBC_IBMCM.BP_FILE_E.getParameterId(), file.getPath());
		for (int i = 0; i < options.length; i += 2)
			exportOptions.put(options[i], options[i + 1]);
		return ImportRun.run("MetaIntegrationMultiModelXml", importOptions, bridge, exportOptions);
	}

	private static String exportsTheModels(String bridge) throws Exception {
		File file = new File(tmp.getRoot(), bridge + "/out.xml");
		ImportRun run = export(multiModel, bridge, file);
		assertTrue(run.log, run.success);
		String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("<ASCLModel:DataCollection xmi:id=\"5\" name=\"CUSTOMER\""));
		assertTrue(xml, xml.contains("<ASCLModel:DataField xmi:id=\"7\" name=\"CUSTOMER_ID\""));
		assertTrue(xml, xml.contains("<ASCLModel:CandidateKey xmi:id=\"9\" name=\"XPKCUSTOMER\" isIndexed=\"true\" isPrimary=\"true\" of_DataCollection=\"5\" uses_DataField=\"7\""));
		assertTrue(xml, xml.contains("name=\"XIF1RENTAL\" of_DataCollection=\"18\" references_CandidateKey=\"9\""));
		assertTrue(xml, xml.contains("name=\"CUSTOMER_NAMES\" subtype=\"\" isView=\"true\"") && xml.contains("FROM EMOVIES.CUSTOMER\""));
		return xml;
	}

	@Test
	public void cm9ExportsTheModels() throws Exception {
		String xml = exportsTheModels("IbmWisCm9Xml");
		assertTrue(xml, xml.contains("derivedFrom_DataCollection=\"5\" of_PhysicalModel=\"1\""));
		assertTrue(xml, xml.contains("name=\"CUSTOMER_ID\"") && xml.contains("derivedFrom_DataField=\"7\" of_DataCollection=\"34\""));
	}

	@Test
	public void cm8ExportsTheModels() throws Exception {
		exportsTheModels("IbmWisCm8Xml");
	}

	/** A logical model whose attribute has a type of its own, not user-defined and with no base type. */
	@Test
	public void cm8ExportsAnAttributeWhoseTypeHasNoBase() throws Exception {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Shop");
		model.addMetadataOrigin(new MIRMetadataOrigin());
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName("Shop");
		model.addDesignPackage(designPackage);
		MIRClass orders = new MIRClass();
		orders.setName("ORDERS");
		designPackage.addNamespaceElement(orders);
		MIRAttribute amount = new MIRAttribute();
		amount.setName("AMOUNT");
		orders.addFeature(amount);
		MIRDerivedType type = new MIRDerivedType();
		type.setName("DECIMAL");
		type.setDataType("DECIMAL");
		model.addType(type);
		amount.addType(type);
		File folder = tmp.newFolder("logical");
		new MIRMIXExport().run(new File(folder, "2.xml"), model, MIRLogger.getLogger());
		Files.copy(ImportRun.resource("wiscm/pg/main.xml").toPath(), new File(folder, "main.xml").toPath());
		File file = new File(tmp.getRoot(), "logical.xml");
		ImportRun run = export(folder, "IbmWisCm8Xml", file);
		assertTrue(run.log, run.success);
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("name=\"AMOUNT\""));
	}

	@Test
	public void schemaNameOptionNamesTheSchema() throws Exception {
		TestDatabase.setUp("src/test/resources/wiscm/wiscm.sql");
		File store = tmp.newFolder("pg");
		assertTrue(ImportRun.run("JdbcPostgreSql", TestDatabase.bridgeOptions("wiscm"), store).success);
		Files.move(new File(store, "out.xml").toPath(), new File(store, "2.xml").toPath());
		Files.copy(ImportRun.resource("wiscm/pg/main.xml").toPath(), new File(store, "main.xml").toPath());
		for (String bridge : new String[] { "IbmWisCm9Xml", "IbmWisCm8Xml" }) {
			File file = new File(tmp.getRoot(), bridge + "/schema.xml");
			ImportRun run = export(store, bridge, file, MBC_IBMCM.BP_SCHEMA_NAME.getParameterId(), "SALES");
			assertTrue(run.log, run.success);
			String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			assertTrue(xml, xml.matches("(?s).*<ASCLModel:DataSchema xmi:id=\"\\d+\" name=\"SALES\".*"));
		}
	}

	@Test
	public void fileUnderAFileFails() throws Exception {
		ImportRun run = export(multiModel, "IbmWisCm8Xml", new File(multiModel, "main.xml/out.xml"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBC_IBMCM.ERR_FAILED_TO_WRITE_FILE.getGlobalCode()));
	}
}
