package MITI.bridges.Talend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUsedParameter;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Talend export (001) through the driver: the multi-model of the sample project's job Load
 * written as a Talend project, whose job imports back to the same shape.
 */
public class TalendExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun export(File models, File project) throws Exception {
		Map<String, String> input = new HashMap<String, String>();
		input.put("Directory", models.getPath());
		Map<String, String> output = new HashMap<String, String>();
		output.put("Talend Studio directory", ImportRun.resource("talend/studio").getPath());
		output.put("Project directory", project.getPath());
		return ImportRun.run("MetaIntegrationMultiModelXml", input, "Talend", output);
	}

	/**
	 * The kinds of the components of the job's runtime model, and each feature map of its tMap:
	 * the column, the columns it comes from and its expression (the outputs and the join).
	 */
	private static List<String> shape(MIRMixManager mix) throws Exception {
		List<String> shape = new ArrayList<String>();
		for (MIRObject content : new ObjectCollector<MIRObject>(new short[] { 283 }).collect(mix.loadDirectoryStructure()))
			for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 79 }).collect(mix.loadModel((MIRContent) content))) {
				MIRTransformation transformation = (MIRTransformation) object;
				shape.add(MIRElementType.getName(transformation.getElementType()));
				if (transformation.getElementType() == 318)
					for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets())
						for (MIRFeature feature : output.getFeatures()) {
							Set<String> sources = new TreeSet<String>();
							for (MIRFeature source : feature.getDestinationOfFeatureMap().getSourceFeatures())
								sources.add(source.getClassifier().getName() + "." + source.getName());
							shape.add(feature.getName() + " " + sources + " " + feature.getDestinationOfFeatureMap().getOperation());
						}
			}
		Collections.sort(shape);
		return shape;
	}

	/**
	 * The project holds the job, its file and database connections and talend.project; imported
	 * again, the job has the same components, tMap expressions, lookup and lineage.
	 */
	@Test
	public void jobExportsToAProjectThatImportsBack() throws Exception {
		File models = tmp.newFolder("models");
		List<String> original = shape(TalendImportTest.importProject(TalendImportTest.options("process/Load"), models));
		File project = tmp.newFolder("project");
		ImportRun run = export(models, project);
		assertTrue(run.log, run.success);
		File demo = new File(project, "DEMO");
		for (String file : new String[] { "talend.project", "process/Job_Designs/load_1.0.item", "metadata/connections/sales_1.0.item",
				"metadata/fileDelimited/customers_csv_1.0.properties" })
			assertTrue(file, new File(demo, file).isFile());

		Map<String, String> options = TalendImportTest.options("process/Job_Designs/Load");
		options.put("Project directory", demo.getPath());
		List<String> back = shape(TalendImportTest.importProject(options, tmp.newFolder("back")));
		assertTrue(back.toString(), back.contains("name [row1.name] row1.name.toUpperCase()"));
		assertTrue(back.toString(), back.contains("Join 1 [row1.country, row2.code] row1.country==row2.code"));
		assertEquals(original, back);
	}

	/**
	 * A start-loop step and its end-loop step become one tLoop: the step after the loop follows the
	 * tLoop once it is done, and the step in the loop is iterated.
	 */
	@Test
	public void loopStepsExportAsOneLoopWithTheStepAfterIt() throws Exception {
		String job = exportChanged(model -> {
			MIRActivityStep start = step(model, "Start", "JSStartLoopActivity"), body = step(model, "Body", "JSRoutineActivity");
			MIRActivityStep end = step(model, "End", "JSEndLoopActivity"), after = step(model, "After", "JSRoutineActivity");
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 297, "LoopType", (byte) 2, "USER", "", "SQL_VARCHAR", true), "0", start);
			for (MIRActivityStep[] link : new MIRActivityStep[][] { { start, body }, { body, end }, { end, start }, { end, after } }) {
				MIRStepReference reference = new MIRStepReference();
				reference.addPredecessorStepElement(link[0]);
				reference.addSuccessorStepElement(link[1]);
			}
		});
		assertTrue(job, job.matches("(?s).*connectorName=\"ITERATE\"[^>]*source=\"tLoop_\\d+\"[^>]*target=\"tJava_\\d+\".*"));
		assertTrue(job, job.matches("(?s).*connectorName=\"COMPONENT_OK\"[^>]*source=\"tLoop_\\d+\"[^>]*target=\"tJava_\\d+\".*"));
		assertFalse(job, job.matches("(?s).*<connection [^>]*target=\"tLoop_\\d+\".*"));
	}

	/**
	 * A normalizer whose generated key comes right after its one normalized column becomes a
	 * tSplitRow that numbers each row it splits.
	 */
	@Test
	public void normalizerWithItsGeneratedKeySecondExportsAsASplitRow() throws Exception {
		String job = exportChanged(model -> {
			MIRGenericTransformation normalizer = new MIRGenericTransformation();
			normalizer.setName("Norm");
			normalizer.setNativeType("Normalizer");
			model.addTransformation(normalizer);
			MIRTransformationDataSet in = new MIRTransformationDataSet(), out = new MIRTransformationDataSet();
			in.setName("in");
			out.setName("out");
			normalizer.addInputTransformationDataSet(in);
			normalizer.addOutputTransformationDataSet(out);
			MIRClassifierMap map = new MIRClassifierMap();
			normalizer.addClassifierMap(map);
			map.addSourceClassifier(in);
			map.addDestinationClassifier(out);
			MIRFeatureMap column = new MIRFeatureMap();
			map.addFeatureMap(column);
			column.addDestinationFeature(feature(out, "COL", 0));
			column.addSourceFeature(feature(in, "A", 0));
			column.addSourceFeature(feature(in, "B", 1));
			feature(out, "GK_COL", 1);
		});
		assertTrue(job, job.contains("componentName=\"tSplitRow\""));
		assertTrue(job, job.contains("Numeric.sequence(&quot;Norm.GK_COL&quot;,1,1)"));
	}

	/**
	 * Of a model imported from Informatica, the parameters $$Dir and $Dir both clean to the Java
	 * name Dir: the one named second becomes Dir1, and each file name reads its own variable.
	 */
	@Test
	public void parametersOfTheSameJavaNameReadTheirOwnContextVariables() throws Exception {
		String job = exportChanged(model -> {
			model.getMetadataOrigin().setBridgeName("InformaticaPowerCenter");
			for (String name : new String[] { "$$Dir", "$Dir" }) {
				MIRUsedParameter parameter = new MIRUsedParameter();
				parameter.setName(name);
				model.addUsedParameter(parameter);
			}
			for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 79 }).collect(model))
				if (object instanceof MIRReaderTransformation) {
					MIRReaderTransformation reader = (MIRReaderTransformation) object;
					reader.setConnectionName(reader.getName().equals("customers") ? "$$Dir/customers.csv" : "$Dir/countries.csv");
				}
		});
		Set<String> read = new TreeSet<String>();
		java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"FILENAME\" value=\"context\\.(\\w+) ").matcher(job);
		while (file.find())
			read.add(file.group(1));
		assertEquals(Set.of("Dir", "Dir1"), read);
		assertTrue(job, job.contains("name=\"Dir1\""));
	}

	/** A change made to each job model of the imported Load before it is exported again. */
	private interface JobChange {
		void apply(MIRDiModel model) throws Exception;
	}

	/** Imports Load, changes its job models, exports them and gives the text of the job's item. */
	private String exportChanged(JobChange change) throws Exception {
		File models = tmp.newFolder("models");
		MIRMixManager mix = TalendImportTest.importProject(TalendImportTest.options("process/Load"), models);
		for (MIRObject content : new ObjectCollector<MIRObject>(new short[] { 278 }).collect(mix.loadDirectoryStructure())) {
			change.apply((MIRDiModel) mix.loadModel((MIRContent) content));
			mix.saveModel((MIRContent) content);
		}
		File project = tmp.newFolder("project");
		ImportRun run = export(models, project);
		assertTrue(run.log, run.success);
		return new String(Files.readAllBytes(new File(project, "DEMO/process/Job_Designs/load_1.0.item").toPath()), "UTF-8");
	}

	private static MIRFeature feature(MIRTransformationDataSet dataSet, String name, int position) {
		MIRFeature feature = new MIRTransformationDataAttribute();
		feature.setName(name);
		feature.setPosition(position);
		dataSet.addFeature(feature);
		return feature;
	}

	private static MIRActivityStep step(MIRDiModel model, String name, String nativeType) {
		MIRActivityStep step = new MIRGenericStep();
		step.setName(name);
		step.setNativeType(nativeType);
		model.addActivityStep(step);
		return step;
	}

	/**
	 * A job whose .properties file cannot be written (its name too long for the file system, the
	 * .item being shorter) ends the export with the bridge's error.
	 */
	@Test
	public void jobWhoseFileCannotBeWrittenFailsTheExport() throws Exception {
		File models = tmp.newFolder("models");
		MIRMixManager mix = TalendImportTest.importProject(TalendImportTest.options("process/Load"), models);
		for (MIRObject content : new ObjectCollector<MIRObject>(new short[] { 278 }).collect(mix.loadDirectoryStructure())) {
			mix.loadModel((MIRContent) content).setName("l".repeat(246));
			mix.saveModel((MIRContent) content);
		}
		ImportRun run = export(models, tmp.newFolder("project"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains("Can not export"));
	}

	/** A project directory that is a file ends the export with the bridge's error. */
	@Test
	public void projectDirectoryThatIsAFileIsRefused() throws Exception {
		File models = tmp.newFolder("models");
		TalendImportTest.importProject(TalendImportTest.options("process/Load"), models);
		ImportRun run = export(models, tmp.newFile("project"));
		assertFalse(run.success);
		assertTrue(run.log, run.log.contains("MBCM_29 Can't create project directories"));
	}
}
