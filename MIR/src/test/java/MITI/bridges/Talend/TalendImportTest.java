package MITI.bridges.Talend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Talend import (001) through the driver, on the project of src/test/resources/talend/DEMO:
 * job Load reads customers (file), looks their country up in countries (file) in a tMap and
 * writes them to the database of the metadata connection sales.
 */
public class TalendImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static Map<String, String> options(String items) {
		Map<String, String> options = new HashMap<String, String>();
		options.put("Talend Studio directory", ImportRun.resource("talend/studio").getPath());
		options.put("Project directory", ImportRun.resource("talend/DEMO").getPath());
		options.put("Project items", items);
		return options;
	}

	static MIRMixManager importProject(Map<String, String> options, File folder) throws Exception {
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", folder.getPath());
		ImportRun run = ImportRun.run("Talend", options, "MetaIntegrationMultiModelXml", export);
		assertTrue(run.log, run.success);
		return new MIRMixManager(MIRLogger.getLogger(), folder);
	}

	static MIRFolderContent content(MIRDirectoryStructureModel structure, String folder, String name) {
		return ((MIRFolder) structure.getFolderContent(folder)).getFolderContent(name);
	}

	private static MIRFeature output(MIRDiModel runtime, String transformation, String name) throws Exception {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 79 }).collect(runtime)) {
			MIRTransformation t = (MIRTransformation) object;
			if (t.getName().equals(transformation))
				return t.getOutputTransformationDataSets().first().getFeature(name);
		}
		return null;
	}

	/**
	 * The job gives its design and runtime DI models, the tMap output columns mapped from the
	 * columns their expressions name, and a store content per connection.
	 */
	@Test
	public void jobImportsWithLineageThroughTheMap() throws Exception {
		MIRMixManager mix = importProject(options("process/Load"), tmp.newFolder("out"));
		MIRDirectoryStructureModel structure = mix.loadDirectoryStructure();
		assertEquals(278, content(structure, "Job Designs", "Load").getElementType());
		MIRDiModel runtime = (MIRDiModel) mix.loadModel((MIRContent) content(structure, "Job Designs", "Load_1"));
		MIRFeature name = output(runtime, "tMap_1", "name");
		assertEquals("row1.name.toUpperCase()", name.getDestinationOfFeatureMap().getOperation());
		assertEquals(Set.of("row1.name"), ImportRun.sources(name));
		Set<String> stores = new TreeSet<String>();
		for (MIRObject store : structure.getConnectionStoreContents())
			stores.add(store.getName());
		assertTrue(stores.toString(), stores.contains("sales"));
	}

	/**
	 * The file name context.inDir + "/customers.csv" takes the value of inDir in the context
	 * chosen, else in the default context.
	 */
	@Test
	public void fileNameTakesTheChosenContext() throws Exception {
		Map<String, String> options = options("process/Load");
		options.put("Job Context", "Prod");
		MIRMixManager mix = importProject(options, tmp.newFolder("out"));
		MIRDiModel design = (MIRDiModel) mix.loadModel((MIRContent) content(mix.loadDirectoryStructure(), "Job Designs", "Load"));
		Set<String> files = new TreeSet<String>();
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 79 }).collect(design))
			if (object instanceof MIRReaderTransformation && ((MIRReaderTransformation) object).getConnectionDataSets().size() > 0)
				files.add(((MIRReaderTransformation) object).getConnectionDataSets().first().getName().replace('\\', '/'));
		assertEquals(files.toString(), 2, files.size());
		for (String file : files)
			assertTrue(file, file.contains("prod/in/c"));
		assertFalse(files.toString().contains("data/in"));
	}

	/**
	 * Run (talend/CALL) runs Child through tRunJob_1 with its context Prod (rate 2, shift 7; Dev:
	 * 1 and 1) and rate=context.master (3): Child's runtime takes the context that Run passes.
	 */
	@Test
	public void childJobTakesTheContextItsParentPasses() throws Exception {
		Map<String, String> options = options("process/Run");
		options.put("Project directory", ImportRun.resource("talend/CALL").getPath());
		MIRMixManager mix = importProject(options, tmp.newFolder("out"));
		MIRDiModel runtime = (MIRDiModel) mix.loadModel((MIRContent) content(mix.loadDirectoryStructure(), "Job Designs", "Run_1"));
		assertEquals("row1.qty * 3 + 7", output(runtime, "tMap_1", "amount").getDestinationOfFeatureMap().getOperation());
	}

	/** Copies the project folder of the test resources to a new folder. */
	private File copyProject(String name) throws Exception {
		Path from = ImportRun.resource("talend/" + name).toPath(), to = tmp.newFolder(name).toPath();
		try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator)
				if (!path.equals(from))
					Files.copy(path, to.resolve(from.relativize(path).toString()));
		}
		return to.toFile();
	}

	private static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	/** Imports the items of the project folder and gives the DI model named name of the Job Designs. */
	private MIRDiModel importJob(File project, String items, String name) throws Exception {
		Map<String, String> options = options(items);
		options.put("Project directory", project.getPath());
		MIRMixManager mix = importProject(options, tmp.newFolder("out"));
		return (MIRDiModel) mix.loadModel((MIRContent) content(mix.loadDirectoryStructure(), "Job Designs", name));
	}

	/** Of Load 0.9 and 0.10, the newer 0.10 (which lowercases the name) is imported. */
	@Test
	public void newestItemVersionIsImported() throws Exception {
		File project = copyProject("DEMO");
		File process = new File(project, "process");
		String item = read(new File(process, "Load_0.1.item"));
		String properties = read(new File(process, "Load_0.1.properties"));
		new File(process, "Load_0.1.item").delete();
		new File(process, "Load_0.1.properties").delete();
		write(new File(process, "Load_0.9.item"), item);
		write(new File(process, "Load_0.9.properties"), properties.replace("\"0.1\"", "\"0.9\"").replace("_0.1.", "_0.9."));
		write(new File(process, "Load_0.10.item"), item.replace("toUpperCase", "toLowerCase"));
		write(new File(process, "Load_0.10.properties"), properties.replace("\"0.1\"", "\"0.10\"").replace("_0.1.", "_0.10."));
		MIRDiModel runtime = importJob(project, "process/Load", "Load_1");
		assertEquals("row1.name.toLowerCase()", output(runtime, "tMap_1", "name").getDestinationOfFeatureMap().getOperation());
	}

	/** Run calls Child, which here has no context at all: the import still succeeds. */
	@Test
	public void childJobWithoutContextIsImported() throws Exception {
		File project = copyProject("CALL");
		File child = new File(project, "process/Child_0.1.item");
		write(child, read(child).replace(" defaultContext=\"Dev\"", "").replaceAll("(?s)<context name=.*?</context>", ""));
		MIRDiModel runtime = importJob(project, "process/Run", "Run_1");
		assertEquals("row1.qty * 3 + context.shift", output(runtime, "tMap_1", "amount").getDestinationOfFeatureMap().getOperation());
	}

	/** A database output with neither an input nor a schema of its own gets an INSERT without columns. */
	@Test
	public void writerWithoutMetadataIsImported() throws Exception {
		File project = copyProject("DEMO");
		File load = new File(project, "process/Load_0.1.item");
		write(load, read(load).replaceAll("(?s)<metadata connector=\"FLOW\" name=\"tPostgresqlOutput_1\">.*?</metadata>", "")
				.replaceAll("(?s)<connection connectorName=\"FLOW\" label=\"out1\".*?</connection>", ""));
		MIRDiModel design = importJob(project, "process/Load", "Load");
		String insert = null;
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 79 }).collect(design))
			if (object.getName().equals("tPostgresqlOutput_1"))
				insert = ((MIRTransformation) object).getClassifierMaps().first().getOperation();
		assertEquals("INSERT INTO \"public\".\"customers\" () VALUES()", insert);
	}

	/** An HDFS input on the name node "hdfs://namenode:8020" reads from the store named after its scheme. */
	@Test
	public void hdfsInputStoreIsNamedAfterTheScheme() throws Exception {
		File project = copyProject("DEMO");
		File load = new File(project, "process/Load_0.1.item");
		write(load, read(load).replace("componentName=\"tFileInputDelimited\" componentVersion=\"0.102\" posX=\"64\" posY=\"256\">",
				"componentName=\"tHDFSInput\" componentVersion=\"0.102\" posX=\"64\" posY=\"256\">"
						+ "<elementParameter field=\"TEXT\" name=\"FS_DEFAULT_NAME\" value=\"&quot;hdfs://namenode:8020&quot;\"/>"));
		Map<String, String> options = options("process/Load");
		options.put("Project directory", project.getPath());
		Set<String> stores = new TreeSet<String>();
		for (MIRObject store : importProject(options, tmp.newFolder("out")).loadDirectoryStructure().getConnectionStoreContents())
			stores.add(store.getName());
		assertTrue(stores.toString(), stores.contains("HDFS"));
	}

	/**
	 * SecurDataCleaner copies the project's jobs and metadata with the password fields emptied
	 * into a zip named after the project.
	 */
	@Test
	public void cleanerZipsTheProjectWithoutPasswords() throws Exception {
		File dest = tmp.newFolder("zip");
		MITI.bridges.Talend.Import.SecureDataCleaner.SecurDataCleaner.main(new String[] { ImportRun.resource("talend/DEMO").getPath(), dest.getPath() });
		Set<String> entries = new TreeSet<String>();
		String job = null;
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(dest, "DEMO.zip"))) {
			for (java.util.zip.ZipEntry entry : java.util.Collections.list(zip.entries())) {
				entries.add(entry.getName());
				if (entry.getName().equals("DEMO/process/Load_0.1.item"))
					job = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
			}
		}
		assertTrue(entries.toString(), entries.contains("DEMO/metadata/connections/sales_0.1.item"));
		assertTrue(job, job.contains("<elementParameter field=\"PASSWORD\" name=\"PASS\" value=\"\"/>"));
		assertFalse(job, job.contains("s3cret"));
		assertFalse(new File(dest, "DEMO").exists());
	}

	/** A folder that is no Talend project is refused with the catalogue's message. */
	@Test
	public void folderWithoutProjectIsRefused() throws Exception {
		Map<String, String> options = options("process/Load");
		options.put("Project directory", tmp.newFolder("empty").getPath());
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", tmp.newFolder("out").getPath());
		ImportRun run = ImportRun.run("Talend", options, "MetaIntegrationMultiModelXml", export);
		assertFalse(run.success);
		assertTrue(run.log, run.log.contains(MITI.messages.MIRTalend.MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.toString()));
	}
}
