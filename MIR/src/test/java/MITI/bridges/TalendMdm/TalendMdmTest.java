/*
 * Runs the sample model of ImportRun.erwinSample through the CaErwin9Xml import and the TalendMdm
 * export into an XSD file, checks the key annotations in the written text, then imports that same
 * file with the TalendMdm import and checks its classes and foreign key. A second test gives the
 * import a well-formed XML file that is not a schema and expects the run to fail with the open
 * error naming the path.
 */
package MITI.bridges.TalendMdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Talend MDM export and import (024) through the driver: the eMovies data model (entities Rental
 * and Customer, Rental's CUSTOMER_ID a foreign key to Customer) into an MDM data model and back.
 */
public class TalendMdmTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call builds a new mutable map, so a test can add or change options without touching
	 * another; the installation directory always comes from the resources folder talend/studio.
	 */
	private static Map<String, String> importOptions(File xsd) {
		Map<String, String> options = new HashMap<String, String>();
		options.put("File", xsd.getPath());
		options.put("Installation directory", ImportRun.resource("talend/studio").getPath());
		return options;
	}

	@Test
	public void dataModelExportsWithKeysAndImportsBack() throws Exception {
		// The schema is written into the temporary root so that the import step below can read
		// back exactly the path the export wrote.
		File xsd = new File(tmp.getRoot(), "emovies.xsd");
		Map<String, String> export = new HashMap<String, String>();
		export.put("File", xsd.getPath());
		// One driver call chains the import and the export; a failed run puts its log into the
		// assertion message.
		ImportRun exported = ImportRun.run("CaErwin9Xml", ImportRun.erwinSample(), "TalendMdm", export);
		assertTrue(exported.log, exported.success);
		String schema = new String(Files.readAllBytes(xsd.toPath()), "UTF-8");
		// Both the unique constraint and the X_ForeignKey appinfo use the qualified
		// EMOVIES.CUSTOMER name, which shows the key and the reference to it reach the schema.
		assertTrue(schema, schema.contains("<xsd:unique name=\"EMOVIES.CUSTOMER\">"));
		assertTrue(schema, schema.contains("<xsd:appinfo source=\"X_ForeignKey\">EMOVIES.CUSTOMER/CUSTOMER_ID</xsd:appinfo>"));

		ImportRun imported = ImportRun.run("TalendMdm", importOptions(xsd), tmp.newFolder("out"));
		assertTrue(imported.log, imported.success);
		assertEquals(Set.of("Customer", "Rental"), imported.names("Class"));
		MIRForeignKey foreignKey = null;
		// The loop keeps only the last object collected; if the model held no foreign key,
		// foreignKey would stay null and the next line would throw.
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 22 }).collect(imported.model))
			foreignKey = (MIRForeignKey) object;
		assertEquals("Customer", foreignKey.getCandidateKey().getAssociatedClass().getName());
		assertEquals("CUSTOMER_ID", foreignKey.getAttributes().first().getPhysicalName());
		assertEquals("Rental", ((MIRClass) foreignKey.getAttributes().first().getClassifier()).getName());
	}

	@Test
	public void fileThatIsNoSchemaIsRefused() throws Exception {
		File xsd = tmp.newFile("bad.xsd");
		// The text is XML but not a schema, so the import must refuse it at opening rather than
		// build an empty model.
		Files.write(xsd.toPath(), "<model><entity/></model>".getBytes());
		ImportRun run = ImportRun.run("TalendMdm", importOptions(xsd), tmp.newFolder("out"));
		assertFalse(run.success);
		assertTrue(run.log, run.log.contains("Unable to open '" + xsd.getPath() + "'"));
	}
}
