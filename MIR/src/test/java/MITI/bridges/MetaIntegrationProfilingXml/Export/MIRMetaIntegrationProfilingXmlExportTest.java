package MITI.bridges.MetaIntegrationProfilingXml.Export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.sqlscript.Import.MIRSqlScriptImportTest;
import MITI.messages.MIRMetaIntegrationProfilingXml.MBE_PRFL;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIMMXML;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The profiling XML export of the model of the SQL script import, through the driver: the model's
 * objects that the profile (profiles folder of the test resources) shows, each aggregation with its
 * source and destination object, then the lineage of the view's columns; and of a multi-model.
 */
public class MIRMetaIntegrationProfilingXmlExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTheProfiledModel() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_PRFL.BP_OUTPUT_DIRECTORY.getParameterId(), tmp.getRoot().getPath());
		options.put(MBE_PRFL.BP_PROFILE_DIRECTORY.getParameterId(), ImportRun.resource("profiling/profiles").getPath());
		ImportRun result = ImportRun.run("SqlScript", MIRSqlScriptImportTest.scripts(), "MetaIntegrationProfilingXml", options);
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

	/** The profile file given is the profile used: one without the tables' columns writes no column. */
	@Test
	public void usesTheProfileFileGiven() throws Exception {
		String profile = new String(Files.readAllBytes(ImportRun.resource("profiling/profiles/MetaIntegration.xml").toPath()), "UTF-8");
		File file = new File(tmp.newFolder("profile"), "NoColumns.xml");
		Files.write(file.toPath(), profile.replace("<Link name=\"Columns\" path=\"Feature\" entities=\"Column\" isAggregation=\"true\"/>", "").getBytes("UTF-8"));
		File out = tmp.newFolder("out");
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_PRFL.BP_OUTPUT_DIRECTORY.getParameterId(), out.getPath());
		options.put(MBE_PRFL.BP_PROFILE_DIRECTORY.getParameterId(), ImportRun.resource("profiling/profiles").getPath());
		options.put(MBE_PRFL.BP_PROFILE_FILE.getParameterId(), file.getPath());
		ImportRun result = ImportRun.run("SqlScript", MIRSqlScriptImportTest.scripts(), "MetaIntegrationProfilingXml", options);
		assertTrue(result.log, result.success);
		String xml = new String(Files.readAllBytes(new File(out, "model.xml").toPath()), "UTF-8");
		assertTrue(xml, xml.contains("<DstObj n=\"CUSTOMER\" id=\"Table:"));
		assertEquals(xml, 0, xml.split("type=\"Column\"").length - 1);
	}

	/**
	 * A multi-model (the ETL one of the integrator's tests): the directory structure with its store
	 * and runtime contents in main.xml, the model of each content (loaded from its file) in a file
	 * of its own.
	 */
	@Test
	public void writesAMultiModelIntoMainAndOneFilePerModel() throws Exception {
		ImportRun result = exportMultiModel("mm/etl");
		assertTrue(result.log, result.success);
		Map<String, String> files = new TreeMap<String, String>();
		for (File file : tmp.getRoot().listFiles())
			files.put(file.getName(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		assertEquals(files.keySet().toString(), 3, files.size());
		String main = files.remove("main.xml");
		assertTrue(files.keySet().toString(), main != null && main.contains("<Agg>\n<DstObj n=\"Warehouse\" id=\"Directory:Warehouse\""));
		assertTrue(main, main.contains("id=\"Store:Warehouse/DW\"") && main.contains("id=\"Runtime:Warehouse/LoadCustomers\"") && !main.contains("type=\"Model\""));
		// each model from its content on: the store model with its tables, the mapping with its connection
		for (String model : files.values())
			assertTrue(model, model.contains("<ProfileOutput>\n<Agg path=\"Model\">") && model.indexOf("path=\"Model\"") == model.lastIndexOf("path=\"Model\""));
		String models = files.values().toString();
		assertTrue(models, models.contains("<DstObj n=\"CUSTOMER_SRC\" id=\"Table:Warehouse/DW/DW/PUBLIC/CUSTOMER_SRC\"")
				&& models.contains("<DstObj n=\"LoadCustomers\" id=\"Mapping:Warehouse/LoadCustomers/LoadCustomers\""));
	}

	/** Two store models with a view each (profiling/mm): the lineage of each view in its own model's file. */
	@Test
	public void writesEachModelsLineageIntoItsOwnFile() throws Exception {
		ImportRun result = exportMultiModel("profiling/mm");
		assertTrue(result.log, result.success);
		assertEquals(3, tmp.getRoot().listFiles().length);
		for (File file : tmp.getRoot().listFiles()) {
			String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
			String own = "irId=\"" + file.getName().replace(".xml", ":");
			// the view column from the table column: one <Lin>, its two ends of this model; none in main.xml
			int lineage = file.getName().equals("main.xml") ? 0 : 1;
			assertTrue(file.getName() + ": " + xml, xml.split("<Lin ").length - 1 == lineage && xml.split("irId=").length - 1 == 2 * lineage
					&& xml.split(own).length - 1 == 2 * lineage);
		}
	}

	/** A multi-model into an output path that is no folder: one file, with the lineage of both models. */
	@Test
	public void writesAMultiModelIntoOneFileWhereNoFolderIs() throws Exception {
		Map<String, String> mm = new HashMap<String, String>();
		mm.put(MBI_MIMMXML.BP_DIRECTORY.getParameterId(), ImportRun.resource("profiling/mm").getPath());
		File out = new File(tmp.getRoot(), "out");
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_PRFL.BP_OUTPUT_DIRECTORY.getParameterId(), out.getPath());
		options.put(MBE_PRFL.BP_PROFILE_DIRECTORY.getParameterId(), ImportRun.resource("profiling/profiles").getPath());
		ImportRun result = ImportRun.run("MetaIntegrationMultiModelXml", mm, "MetaIntegrationProfilingXml", options);
		assertTrue(result.log, result.success);
		String xml = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		assertEquals(xml, 2, xml.split("<Lin ").length - 1);
	}

	/** The multi-model of a folder exported as profiling XML into tmp, through profiling/profiles. */
	private ImportRun exportMultiModel(String folder) throws Exception {
		Map<String, String> mm = new HashMap<String, String>();
		mm.put(MBI_MIMMXML.BP_DIRECTORY.getParameterId(), ImportRun.resource(folder).getPath());
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBE_PRFL.BP_OUTPUT_DIRECTORY.getParameterId(), tmp.getRoot().getPath());
		options.put(MBE_PRFL.BP_PROFILE_DIRECTORY.getParameterId(), ImportRun.resource("profiling/profiles").getPath());
		return ImportRun.run("MetaIntegrationMultiModelXml", mm, "MetaIntegrationProfilingXml", options);
	}
}
