/*
 * Checks that EtlRun.lineage, run over a folder holding main.xml and 1.xml copied from the test
 * resources, maps each target attribute to the source text that feeds it. The map is compared as
 * exact strings, and the structure field is read only after lineage has filled it.
 */
package MITI.processor.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import MITI.bridges.EtlRun;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.summary.Summarizer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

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
			// Copies into the temporary folder so the run cannot change the checked-in resources.
			Files.copy(new File("src/test/resources/summary/warehouse", name).toPath(), new File(folder.getRoot(), name).toPath());
		}
		EtlRun summary = new EtlRun();
		Map<String, String> maps = summary.lineage(folder.getRoot());

		// The summary content exists only once lineage has run.
		MIRLineageSummaryContent content = (MIRLineageSummaryContent) summary.structure.getFolderContent(Summarizer.SUMMARY_CONTENT_NAME);
		MIRConnection connection = content.getClientOfConnection("DW");
		assertEquals("DW", connection.getSupplierStoreContent().getName());
		// Exact match, including the trailing space of this entry.
		assertEquals("CUSTOMER_SRC.ID ", maps.get("CUSTOMER.ID"));
		assertEquals("CUSTOMER_SRC.FIRST CUSTOMER_SRC.LAST UPPER(NAME)",
				maps.get("CUSTOMER.NAME"));
		assertNotNull(maps.get("CUSTOMER_STG.NAME"));
		// Four entries in all, so no extra attribute is mapped.
		assertEquals(4, maps.size());
	}
}
