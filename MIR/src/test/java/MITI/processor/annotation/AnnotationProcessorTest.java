/*
 * Checks the annotation processor, which reads a CSV of path, name and value rows and writes the
 * changed model to a new file. The test writes the sample model, annotates it, reads the result
 * back and checks the description, property value and position; it then rewrites the CSV with an
 * unknown path and expects an MBCM_41 error.
 */
package MITI.processor.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.SampleModel;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnnotationProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void setsAttributesAndPropertyValues() throws Exception {
		File in = SampleModel.write(folder.newFile("in.xml"));
		File out = new File(folder.getRoot(), "out.xml");
		File csv = folder.newFile("a.csv");
		// The first row's value contains a comma and is expected back whole, so everything after
		// the second comma is one value; the empty line between rows must not break parsing.
		Files.write(csv.toPath(), "Sales/Sales/Customer,Description,People, who buy\n\nSales/Sales/Customer,Owner,Sales team\nSales/Sales/Customer/Id,Position,3\n".getBytes(StandardCharsets.UTF_8));
		new AnnotationProcessor().process(in, out, Collections.singletonMap(MPROC.BP_ANNOTATION_FILE.getParameterId(), csv.getPath()));

		MIRDesignPackage designPackage = ((MIRStoreModel) SampleModel.read(out)).getDesignPackage("Sales");
		MIRClass customer = (MIRClass) designPackage.getNamespaceElement("Customer");
		assertEquals("People, who buy", customer.getDescription());
		// Only Owner becomes a property value; Description and Position set the element's own
		// attributes instead.
		assertEquals(1, customer.getPropertyValues().size());
		assertEquals("Owner", customer.getPropertyValues().first().getPropertyType().getName());
		assertEquals("Sales team", customer.getPropertyValues().first().getValue());
		// The Position row reached the attribute Id through its path, Sales/Sales/Customer/Id.
		assertEquals(3, customer.getFeatures().first().getPosition());

		// A path that names no element in the model makes the whole run fail.
		Files.write(csv.toPath(), "Sales/Sales/Nobody,Description,x\n".getBytes(StandardCharsets.UTF_8));
		try {
			new AnnotationProcessor().process(in, out, Collections.singletonMap(MPROC.BP_ANNOTATION_FILE.getParameterId(), csv.getPath()));
			fail();
		} catch (MIRException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[MBCM_41]"));
		}
	}
}
