/*
 * Checks the subset processor, which keeps only the objects listed in an XML file and writes the
 * result over its input. The first run keeps Customer and drops Order; because the model file is
 * overwritten, the second run asks for Order in a model that no longer has it and must fail with
 * MBCM_41.
 */
package MITI.processor.subset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

public class SubsetProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void keepsTheListedObjects() throws Exception {
		File model = SampleModel.write(folder.newFile("model.xml"));
		File xml = folder.newFile("subset.xml");
		Files.write(xml.toPath(), "<Subset><Object path=\"Sales/Sales/Customer\"/></Subset>".getBytes(StandardCharsets.UTF_8));
		new SubsetProcessor().process(model, model, Collections.singletonMap(MPROC.BP_SUBSET_FILE.getParameterId(), xml.getPath()));

		MIRDesignPackage designPackage = ((MIRStoreModel) SampleModel.read(model)).getDesignPackage("Sales");
		// Order is gone, leaving one element in the package.
		assertEquals(1, designPackage.getNamespaceElementCount());
		MIRClass customer = (MIRClass) designPackage.getNamespaceElement("Customer");
		assertNotNull(customer);
		// Objects owned by a kept class, here Id, stay with it.
		assertEquals("Id", customer.getFeatures().first().getName());

		// Order was removed by the first run, so this path now names nothing.
		Files.write(xml.toPath(), "<Subset><Object path=\"Sales/Sales/Order\"/></Subset>".getBytes(StandardCharsets.UTF_8));
		try {
			new SubsetProcessor().process(model, model, Collections.singletonMap(MPROC.BP_SUBSET_FILE.getParameterId(), xml.getPath()));
			fail();
		} catch (MIRException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[MBCM_41]"));
		}
	}
}
