package MITI.bridges.ibm.models.Export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.messages.MIRIbmRationalSoftwareArchitect.MBI_RSA;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RDA export and import through the driver: the ERwin sample (entities, keys, a relationship,
 * an index, a view) exported as a logical (.ldm) and a physical (.dbm) data model, each imported
 * back; the tables and views a database schema holds; a foreign key across schemas. A file that
 * does not exist fails with the catalogue's error.
 */
public class MIRIbmRationalDataArchitectExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> rda(String name, String value) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(name, value);
		options.put(MBC_RDA.BP_VERSION.getParameterId(), MBC_RDA.BP_VERSION_ENUM_LATEST.getId());
		options.put(MBC_RDA.BP_INSTALLATION_DIRECTORY.getParameterId(), System.getProperty("mimb.home"));
		return options;
	}

	@Test
	public void exportsAndImportsBack() throws Exception {
		ImportRun export = ImportRun.run("CaErwin9Xml", ImportRun.erwinSample(), "IbmRationalDataArchitect", rda(MBC_RDA.BP_DIRECTORY.getParameterId(), tmp.getRoot().getPath()));
		assertTrue(export.log, export.success);

		ImportRun logical = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), new File(tmp.getRoot(), "eMovies.ldm").getPath()),
				tmp.newFolder());
		assertTrue(logical.log, logical.success);
		assertEquals("[Customer, Rental]", logical.names("Class").toString());
		assertEquals("[Customer Id, Customer Name, Rental Date, Rental Id]", logical.names("Attribute").toString());
		assertEquals("[XPKCUSTOMER, XPKRENTAL]", logical.names("CandidateKey").toString());
		assertEquals("[R/1]", logical.names("Association").toString());

		ImportRun physical = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), new File(tmp.getRoot(), "eMovies.dbm").getPath()),
				tmp.newFolder());
		assertTrue(physical.log, physical.success);
		assertEquals("[EMOVIES]", physical.names("DatabaseSchema").toString());
		assertEquals("[CUSTOMER, RENTAL]", physical.names("Class").toString());
		assertEquals("[CUSTOMER_NAMES]", physical.names("SQLViewEntity").toString());
		assertEquals("[FK_RENTAL_CUSTOMER]", physical.names("ForeignKey").toString());
		assertEquals("[XIF1RENTAL, XPKCUSTOMER, XPKRENTAL]", physical.names("Index").toString());
	}

	/** A database import's shape: the schema holds its table and view, the view a condition. */
	@Test
	public void exportsTheTablesASchemaHolds() throws Exception {
		Map<String, String> model = new HashMap<String, String>();
		model.put("File", ImportRun.resource("rda/shop.xml").getPath());
		ImportRun export = ImportRun.run("MetaIntegrationXml", model, "IbmRationalDataArchitect", rda(MBC_RDA.BP_DIRECTORY.getParameterId(), tmp.getRoot().getPath()));
		assertTrue(export.log, export.success);

		ImportRun physical = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), new File(tmp.getRoot(), "shop.dbm").getPath()),
				tmp.newFolder());
		assertTrue(physical.log, physical.success);
		assertEquals("[orders]", physical.names("Class").toString());
		assertEquals("[id]", physical.names("SQLViewAttribute").toString());
	}

	/** A foreign key of a table of the first schema to the key of a table of the second. */
	@Test
	public void importsAForeignKeyToALaterSchema() throws Exception {
		ImportRun physical = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), ImportRun.resource("rda/two_schemas.dbm").getPath()),
				tmp.getRoot());
		assertTrue(physical.log, physical.success);
		assertEquals("[fk_orders_customer]", physical.names("ForeignKey").toString());
	}

	/** A class diagram gets an edge for the relationship it shows, and none for one it does not show. */
	@Test
	public void drawsOnlyTheShownRelationships() throws Exception {
		String emx = new String(Files.readAllBytes(ImportRun.resource("rsa/orders.emx").toPath()), "UTF-8");
		File hidden = tmp.newFile("hidden.emx");
		Files.write(hidden.toPath(), emx.replaceAll("(?s)<edges[^>]*_placesEdge.*?</edges>", "").getBytes("UTF-8"));
		for (File emxFile : new File[] { ImportRun.resource("rsa/orders.emx"), hidden }) {
			Map<String, String> model = new HashMap<String, String>();
			model.put(MBI_RSA.BP_FILE.getParameterId(), emxFile.getPath());
			model.put(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY.getParameterId(), ImportRun.resource("rsa/install").getPath());
			File out = tmp.newFolder();
			ImportRun export = ImportRun.run("IbmRationalSoftwareArchitect", model, "IbmRationalDataArchitect", rda(MBC_RDA.BP_DIRECTORY.getParameterId(), out.getPath()));
			assertTrue(export.log, export.success);
			String ldm = new String(Files.readAllBytes(new File(out, "Orders.ldm").toPath()), "UTF-8");
			assertEquals(emxFile.getName(), emxFile != hidden, ldm.contains("<edges type=\"relationship\""));
		}
	}

	/** A relationship that an imported logical diagram shows is drawn again when it is exported. */
	@Test
	public void keepsTheShownRelationshipOfAnImportedDiagram() throws Exception {
		Map<String, String> model = new HashMap<String, String>();
		model.put(MBI_RSA.BP_FILE.getParameterId(), ImportRun.resource("rsa/orders.emx").getPath());
		model.put(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY.getParameterId(), ImportRun.resource("rsa/install").getPath());
		ImportRun export = ImportRun.run("IbmRationalSoftwareArchitect", model, "IbmRationalDataArchitect", rda(MBC_RDA.BP_DIRECTORY.getParameterId(), tmp.getRoot().getPath()));
		assertTrue(export.log, export.success);
		File out = tmp.newFolder();
		ImportRun again = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), new File(tmp.getRoot(), "Orders.ldm").getPath()),
				"IbmRationalDataArchitect", rda(MBC_RDA.BP_DIRECTORY.getParameterId(), out.getPath()));
		assertTrue(again.log, again.success);
		String ldm = new String(Files.readAllBytes(new File(out, "Orders.ldm").toPath()), "UTF-8");
		assertTrue(ldm.contains("<edges type=\"relationship\""));
	}

	@Test
	public void missingFileFails() throws Exception {
		ImportRun result = ImportRun.run("IbmRationalDataArchitect", rda(MBC_RDA.BP_FILE.getParameterId(), new File(tmp.getRoot(), "none.dbm").getPath()),
				tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBC_RDA.ERR_EXCEPTION_OPENING_FILE.getGlobalCode()));
	}
}
