package MITI.bridges.sas.bi.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSasBi.MBI_SASBI;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SAS BI import through the driver, on the stand-in of the SAS metadata server (a folder):
 * the library's table and columns, and the information map whose data items read the columns. A
 * wrong password fails.
 */
public class MIRSasBiImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String password) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_SASBI.BP_ASHOST.getParameterId(), ImportRun.resource("sas/server").getPath());
		options.put(MBI_SASBI.BP_PORT.getParameterId(), "8561");
		options.put(MBI_SASBI.BP_USERNAME.getParameterId(), "sasdemo");
		options.put(MBI_SASBI.BP_PASSWORD.getParameterId(), password);
		return ImportRun.run("SasBi", options, tmp.getRoot());
	}

	@Test
	public void importsLibraryTableAndInformationMap() throws Exception {
		ImportRun run = run("secret");
		assertTrue(run.log, run.success);
		assertEquals("[Sales Data]", run.names("ConnectionPackage").toString());
		assertEquals("[Orders]", run.names("Class").toString());
		assertEquals("[Amount, Order Id, Region]", run.names("Attribute").toString());
		assertEquals("[Sales Map]", run.names("Dimension").toString());
		assertEquals(1, run.count("Measure"));
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Measure") }).collect(run.model)) {
			MIRFeature measure = (MIRFeature) object;
			assertEquals("Total Amount", measure.getName());
			assertEquals("Amount", measure.getDestinationOfFeatureMap().getSourceFeatures().first().getName());
		}
	}

	@Test
	public void wrongPasswordFails() throws Exception {
		ImportRun run = run("wrong");
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBCM.ERR_IMPORT_ERROR.getGlobalCode()));
	}
}
