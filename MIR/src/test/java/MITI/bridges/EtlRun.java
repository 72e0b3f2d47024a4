package MITI.bridges;

import MITI.processor.summary.SummaryProcessor;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.Summarizer;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An ETL import bridge run as the Client runs it, into the MetaIntegrationMultiModelXml export:
 * the multi-model written, and its lineage as the lineage summary (SummaryProcessor) gives it.
 */
public class EtlRun {

	public ImportRun run;
	public MIRMixManager manager;
	public MIRDirectoryStructureModel structure;

	public static EtlRun run(String importBridge, Map<String, String> importParameters, File folder) throws Exception {
		EtlRun etl = new EtlRun();
		Map<String, String> exportParameters = new HashMap<String, String>();
		exportParameters.put("Directory", folder.getPath());
		etl.run = ImportRun.run(importBridge, importParameters, "MetaIntegrationMultiModelXml", exportParameters);
		if (etl.run.success) {
			etl.manager = new MIRMixManager(MIRLogger.getLogger(), MIRMixManager.getMultiModelFile(folder));
			etl.structure = etl.manager.loadDirectoryStructure();
		}
		return etl;
	}

	/** The models of the contents of an element type (e.g. 258 DI, 2 store models), by content path. */
	public Map<String, MIRModel> models(short type) throws Exception {
		Map<String, MIRModel> models = new TreeMap<String, MIRModel>();
		for (MIRContent content : new ObjectCollector<MIRContent>(new short[] { 159 }).collect(structure)) {
			MIRModel model = manager.loadModel(content);
			if (model != null && model.isInstanceOf(type)) {
				models.put(content.getPath(false), model);
			}
		}
		return models;
	}

	/** The operations of the feature maps of a model, by "data set.attribute" of their destination. */
	public static Map<String, String> operations(MIRModel model) throws Exception {
		Map<String, String> operations = new TreeMap<String, String>();
		for (MIRFeatureMap map : new ObjectCollector<MIRFeatureMap>(new short[] { 78 }).collect(model)) {
			if (!map.getOperation().isEmpty()) {
				operations.put(map.getDestinationFeature().getClassifier().getName() + "." + map.getDestinationFeature().getName(), map.getOperation());
			}
		}
		return operations;
	}

	/** The operations of the classifier maps of a model's transformations, by transformation name. */
	public static Map<String, String> queries(MIRModel model) throws Exception {
		Map<String, String> queries = new TreeMap<String, String>();
		for (MIRClassifierMap map : new ObjectCollector<MIRClassifierMap>(new short[] { 81 }).collect(model)) {
			if (map.getTransformation() != null && !map.getOperation().isEmpty()) {
				queries.put(map.getTransformation().getName(), map.getOperation());
			}
		}
		return queries;
	}

	/**
	 * The lineage summary of the multi-model: for each table column written, the columns read
	 * ("TABLE.COLUMN ...") and the expression.
	 */
	public Map<String, String> lineage(File folder) throws Exception {
		File main = MIRMixManager.getMultiModelFile(folder);
		new SummaryProcessor().process(main, main, Collections.<String, String>emptyMap());
		manager = new MIRMixManager(MIRLogger.getLogger(), main);
		structure = manager.loadDirectoryStructure();
		MIRModel model = manager.loadModel((MIRContent) structure.getFolderContent(Summarizer.SUMMARY_CONTENT_NAME));
		Map<String, String> lineage = new TreeMap<String, String>();
		for (MIRSummaryMap map : new ObjectCollector<MIRSummaryMap>(new short[] { 262 }).collect(model)) {
			StringBuilder sources = new StringBuilder();
			for (Object source : map.getSourceConnectionDataAttributes()) {
				sources.append(name((MIRConnectionDataAttribute) source)).append(' ');
			}
			lineage.put(name(map.getDestinationConnectionDataAttribute()), sources + map.getOperation());
		}
		return lineage;
	}

	private static String name(MIRConnectionDataAttribute attribute) {
		return attribute.getClassifier().getName() + "." + attribute.getName();
	}
}
