/*
 * Checks the diagram processor, which takes a folder of CSV files, one per diagram named after the
 * file, with rows of path, x, y, width and height. The model file is both input and output, so the
 * second run works on the model the first one wrote. A row with too few fields must fail with
 * MBCM_41.
 */
package MITI.processor.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.SampleModel;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiagramProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void placesShapesOnDiagrams() throws Exception {
		File model = SampleModel.write(folder.newFile("model.xml"));
		File diagrams = folder.newFolder("diagrams");
		// The Order row has spaces after its commas, and the expected x of 200 shows they are
		// accepted.
		Files.write(new File(diagrams, "Main.csv").toPath(), "Sales/Sales/Customer,10,20,100,50\nSales/Sales/Order, 200, 20, 100, 50\n".getBytes(StandardCharsets.UTF_8));
		new DiagramProcessor().process(model, model, Collections.singletonMap(MPROC.BP_DIAGRAMS_DIR.getParameterId(), diagrams.getPath()));

		MIRDesignPackage designPackage = ((MIRStoreModel) SampleModel.read(model)).getDesignPackage("Sales");
		// The diagram takes its name from the file Main.csv.
		MIRDiagram diagram = designPackage.getDiagram("Main");
		assertEquals(2, diagram.getModelElements().size());
		// The shape is found from the class side, showing the link between class and shape is
		// kept.
		MIRPresentationElement shape = ((MIRClass) designPackage.getNamespaceElement("Order")).getPresentationPresentationElements().first();
		assertEquals(diagram, shape.getDiagram());
		assertEquals(200, shape.getX());
		assertEquals(50, shape.getHeight());

		// Four fields instead of five make the row invalid.
		Files.write(new File(diagrams, "Main.csv").toPath(), "Sales/Sales/Customer,10,20,100\n".getBytes(StandardCharsets.UTF_8));
		try {
			new DiagramProcessor().process(model, model, Collections.singletonMap(MPROC.BP_DIAGRAMS_DIR.getParameterId(), diagrams.getPath()));
			fail();
		} catch (MIRException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[MBCM_41]"));
		}
	}
}
