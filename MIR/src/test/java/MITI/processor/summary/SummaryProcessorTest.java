package MITI.processor.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.Summarizer;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SummaryProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * LoadCustomers reads CUSTOMER_SRC, writes CUSTOMER_STG, reads it back and writes CUSTOMER:
	 * the summary maps CUSTOMER's attributes to those of CUSTOMER_SRC.
	 */
	@Test
	public void summarizesTwoStepsFromSourceToTarget() throws Exception {
		for (String name : new String[] { "main.xml", "1.xml" }) {
			Files.copy(new File("src/test/resources/summary/warehouse", name).toPath(), new File(folder.getRoot(), name).toPath());
		}
		File main = MIRMixManager.getMultiModelFile(folder.getRoot());
		new SummaryProcessor().process(main, main, Collections.<String, String>emptyMap());

		MIRMixManager manager = new MIRMixManager(MIRLogger.getLogger(), main);
		MIRDirectoryStructureModel structure = manager.loadDirectoryStructure();
		MIRLineageSummaryContent content = (MIRLineageSummaryContent) structure.getFolderContent(Summarizer.SUMMARY_CONTENT_NAME);
		MIRConnection connection = content.getClientOfConnection("DW");
		assertEquals("DW", connection.getSupplierStoreContent().getName());
		MIRModel model = manager.loadModel(content);
		TreeMap<String, String> maps = new TreeMap<String, String>();
		for (MIRSummaryMap map : new ObjectCollector<MIRSummaryMap>(new short[] { 262 }).collect(model)) {
			StringBuilder sources = new StringBuilder();
			for (Object source : map.getSourceConnectionDataAttributes()) {
				sources.append(name((MIRConnectionDataAttribute) source)).append(' ');
			}
			maps.put(name(map.getDestinationConnectionDataAttribute()), sources + map.getOperation());
		}
		assertEquals("CUSTOMER_SRC.ID ", maps.get("CUSTOMER.ID"));
		assertEquals("CUSTOMER_SRC.FIRST CUSTOMER_SRC.LAST UPPER(NAME)",
				maps.get("CUSTOMER.NAME"));
		assertNotNull(maps.get("CUSTOMER_STG.NAME"));
		assertEquals(4, maps.size());
	}

	private static String name(MIRConnectionDataAttribute attribute) {
		return attribute.getClassifier().getName() + "." + attribute.getName();
	}
}
