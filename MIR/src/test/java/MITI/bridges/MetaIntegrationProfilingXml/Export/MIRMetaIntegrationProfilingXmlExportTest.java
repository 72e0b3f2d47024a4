package MITI.bridges.MetaIntegrationProfilingXml.Export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRMetaIntegrationProfilingXml.MBE_PRFL;
import MITI.messages.MIRSqlScript.MBI_SQLSCRIPT;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The profiling XML export of the model of the SQL script import, through the driver: the model's
 * objects that the profile (profiles folder of the test resources) shows, each aggregation with its
 * source and destination object, then the lineage of the view's columns.
 */
public class MIRMetaIntegrationProfilingXmlExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTheProfiledModel() throws Exception {
		Map<String, String> scripts = new HashMap<String, String>();
		scripts.put(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId(), ImportRun.resource("sqlscript/scripts").getPath());
		scripts.put(MBI_SQLSCRIPT.BP_SCRIPT_FILE_FILTER.getParameterId(), ".*\\.sql");
		scripts.put(MBI_SQLSCRIPT.BP_MISCELLANEOUS.getParameterId(), "s=" + ImportRun.resource("sqlscript/params.txt").getPath() + ";d=DW");
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_PRFL.BP_OUTPUT_DIRECTORY.getParameterId(), tmp.getRoot().getPath());
		options.put(MBE_PRFL.BP_PROFILE_DIRECTORY.getParameterId(), ImportRun.resource("profiling/profiles").getPath());
		ImportRun result = ImportRun.run("SqlScript", scripts, "MetaIntegrationProfilingXml", options);
		assertTrue(result.log, result.success);
		String xml = new String(Files.readAllBytes(new File(tmp.getRoot(), "model.xml").toPath()), "UTF-8");
		assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ProfileOutput>") && xml.trim().endsWith("</ProfileOutput>"));
		// the tables of the two connection schemas, with their columns
		assertTrue(xml, xml.contains("<DstObj n=\"CUSTOMER\" id=\"Table:") && xml.contains("<DstObj n=\"DW\" id=\"Connection Schema:"));
		assertEquals(7, xml.split("type=\"Column\"").length - 1);
		assertTrue(xml, xml.contains("<Att n=\"Name\" v=\"ORDER_ID\"/>"));
		// CUSTOMER_ORDERS.NAME and AMOUNT from the tables' columns
		assertEquals(2, xml.split("<Lin ").length - 1);
	}
}
