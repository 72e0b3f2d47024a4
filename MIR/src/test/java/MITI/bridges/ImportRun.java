package MITI.bridges;

import MITI.MIRException;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Assume;

/**
 * An import bridge run as the Client runs it, through LocalMimbDriver on the home of the build
 * (mimb.home): the import into the MetaIntegrationXml export, the exported model read back; or the
 * test of the import options. A test is skipped while the bridge is not in the build.
 */
public class ImportRun {

	public boolean success;
	/** The messages of the operation, a line each: level, code and text. */
	public String log = "";
	public MIRObject model;

	/** The sorted names of the model's objects of the element types (and their subtypes), e.g. "Attribute". */
	public Set<String> names(String... typeNames) throws Exception {
		return names(model, typeNames);
	}

	/** The sorted names of the objects of the element types (and their subtypes) under root. */
	public static Set<String> names(MIRObject root, String... typeNames) throws Exception {
		short[] types = new short[typeNames.length];
		for (int i = 0; i < types.length; i++)
			types[i] = MIRElementType.getByName(typeNames[i]);
		Set<String> names = new TreeSet<String>();
		for (MIRObject object : new ObjectCollector<MIRObject>(types).collect(root))
			names.add(object.getName());
		return names;
	}

	/** The number of the model's objects of an element type (and its subtypes). */
	public int count(String typeName) throws Exception {
		return new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName(typeName) }).collect(model).size();
	}

	/** The sources of the lineage of the model's features of a name, as classifier.feature. */
	public Set<String> sources(String feature) throws Exception {
		Set<String> sources = new TreeSet<String>();
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Feature") }).collect(model))
			if (object.getName().equals(feature))
				sources.addAll(sources((MIRFeature) object));
		return sources;
	}

	/** The sources of the feature's lineage, as classifier.feature. */
	public static Set<String> sources(MIRFeature feature) {
		Set<String> sources = new TreeSet<String>();
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		for (Iterator<MIRFeature> i = map == null ? null : map.getSourceFeatureIterator(); i != null && i.hasNext();) {
			MIRFeature source = i.next();
			sources.add(source.getClassifier().getName() + "." + source.getName());
		}
		return sources;
	}

	/** The options of the import of the ERwin sample model eMovies (CaErwin9Xml). */
	public static Map<String, String> erwinSample() {
		Map<String, String> options = new HashMap<String, String>();
		options.put("File", new File("../_AddOns/Models/MetadataIntegration/Samples/Import/CaErwin9Xml/eMovies-MITI-Erwin9.xml").getAbsolutePath());
		return options;
	}

	/** A test resource (src/test/resources). */
	public static File resource(String path) {
		return new File("src/test/resources", path).getAbsoluteFile();
	}

	private static MimbDriver driver(String importBridge) throws Exception {
		try {
			MIRModelBridges.getBridgeInterface(importBridge, false);
		} catch (MIRException e) {
			Assume.assumeNoException("the bridge " + importBridge + " is not in this build yet", e);
		}
		return new LocalMimbDriver(System.getProperty("mimb.home", "../home"), null);
	}

	private Log collect() {
		return new Log() {
			@Override
			public void printMimbLog(LogType messages) {
				if (messages.getMessage() != null)
					for (MessageType message : messages.getMessage())
						log += message.getType() + " " + message.getCode() + " " + message.get_value() + "\n";
			}
		};
	}

	/** Imports with the bridge and exports the model into a file of the folder. */
	public static ImportRun run(String importBridge, Map<String, String> importParameters, File folder) throws Exception {
		File out = new File(folder, "out.xml");
		Map<String, String> exportParameters = new HashMap<String, String>();
		exportParameters.put("File", out.getPath());
		ImportRun run = run(importBridge, importParameters, "MetaIntegrationXml", exportParameters);
		if (run.success && out.isFile())
			run.model = MIRMIXImport.load(out, MIRLogger.getLogger());
		return run;
	}

	/** Imports with the bridge and exports the model with the other. */
	public static ImportRun run(String importBridge, Map<String, String> importParameters, String exportBridge, Map<String, String> exportParameters)
			throws Exception {
		ImportRun run = new ImportRun();
		MimbDriver driver = driver(importBridge);
		try {
			run.success = MimbDriver.execute(driver, importBridge, null, false, importParameters, driver, exportBridge, null, false,
					exportParameters, ValidationLevelType.BASIC, run.collect(), 0);
		} finally {
			driver.deinit();
		}
		return run;
	}

	/** Browses the parameter of the import options with the bridge; the directory structure written into the file. */
	public static MIRDirectoryStructureModel browse(String importBridge, Map<String, String> importParameters, String parameter, File file) throws Exception {
		ImportRun run = new ImportRun();
		MimbDriver driver = driver(importBridge);
		try {
			run.success = driver.browse(importBridge, DirectionType.IMPORT, null, importParameters, parameter, true, file.getPath(), run.collect(), 0);
		} finally {
			driver.deinit();
		}
		Assert.assertTrue(run.log, run.success);
		return new MIRMixManager(null, file).loadDirectoryStructure();
	}

	/** Tests the import options with the bridge. */
	public static ImportRun test(String importBridge, Map<String, String> importParameters) throws Exception {
		ImportRun run = new ImportRun();
		MimbDriver driver = driver(importBridge);
		try {
			run.success = driver.test(importBridge, DirectionType.IMPORT, null, importParameters, run.collect());
		} finally {
			driver.deinit();
		}
		return run;
	}
}
