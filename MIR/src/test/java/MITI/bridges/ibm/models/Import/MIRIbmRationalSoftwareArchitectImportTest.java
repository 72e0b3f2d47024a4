/*
 * Runs the IbmRationalSoftwareArchitect import through ImportRun on orders.emx and checks the
 * names and counts of the imported objects by type. The options helper points the import at a
 * resource file and at the installation folder that supplies the primitive types. One test moves
 * the diagram annotations into the Sales package by string edits and imports that copy.
 */
package MITI.bridges.ibm.models.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRIbmRationalSoftwareArchitect.MBI_RSA;
import MITI.messages.MIRModelBridge.MBCM;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RSA import through the driver: a .emx model with three classes, a composite association, a
 * generalization and a class diagram, its primitive types from the installation's UML2 library.
 * A file that does not exist fails with the catalogue's error.
 */
public class MIRIbmRationalSoftwareArchitectImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(String file) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_RSA.BP_FILE.getParameterId(), ImportRun.resource(file).getPath());
		// The install directory is always the test resource, so the primitive types come from
		// there and not from a real installation.
		options.put(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY.getParameterId(), ImportRun.resource("rsa/install").getPath());
		return options;
	}

	@Test
	public void importsTheModel() throws Exception {
		ImportRun result = ImportRun.run("IbmRationalSoftwareArchitect", options("rsa/orders.emx"), tmp.getRoot());
		assertTrue(result.log, result.success);
		assertEquals("[Orders]", result.names("StoreModel").toString());
		assertEquals("[Customer, Order, VipCustomer]", result.names("Class").toString());
		assertEquals("[id, name, number, paid]", result.names("Attribute").toString());
		// Besides the three primitives, the base types include one named undefined.
		assertEquals("[Boolean, Integer, String, undefined]", result.names("BaseType").toString());
		assertEquals("[places]", result.names("Association").toString());
		assertEquals("[customer, orders]", result.names("AssociationRole").toString());
		assertEquals(1, result.count("Generalization"));
		assertEquals("[Main]", result.names("ClassDiagram").toString());
		// There are seven presentation elements for the single diagram Main.
		assertEquals(7, result.count("PresentationElement"));
	}

	@Test
	public void importsTheDiagramOfASubpackage() throws Exception {
		String emx = new String(java.nio.file.Files.readAllBytes(ImportRun.resource("rsa/orders.emx").toPath()), "UTF-8");
		// The block taken runs from the first <eAnnotations to the end of the first
		// </eAnnotations>.
		String diagrams = emx.substring(emx.indexOf("<eAnnotations"), emx.indexOf("</eAnnotations>") + "</eAnnotations>".length());
		String sales = "name=\"Sales\">";
		// The block is removed first and then inserted after each name="Sales"> occurrence, so the
		// diagram is no longer in its original place.
		emx = emx.replace(diagrams, "").replace(sales, sales + diagrams);
		java.io.File file = tmp.newFile("orders.emx");
		java.nio.file.Files.write(file.toPath(), emx.getBytes("UTF-8"));
		Map<String, String> options = options("rsa/orders.emx");
		// Only the file is swapped for the edited copy; the install directory from the resource
		// options stays.
		options.put(MBI_RSA.BP_FILE.getParameterId(), file.getPath());
		ImportRun result = ImportRun.run("IbmRationalSoftwareArchitect", options, tmp.newFolder());
		assertTrue(result.log, result.success);
		assertEquals("[Main]", result.names("ClassDiagram").toString());
	}

	@Test
	public void missingFileFails() throws Exception {
		// The file does not exist, and the error expected is the general import error code, not an
		// RSA one.
		ImportRun result = ImportRun.run("IbmRationalSoftwareArchitect", options("rsa/none.emx"), tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBCM.ERR_IMPORT_ERROR.getGlobalCode()));
	}
}
