/*
 * Reads a multi-model ETL export from a folder and turns its lineage summary into lineage and
 * control links between configuration objects built by an EtlIntegrator. processModels drives the
 * run. doProcessModels opens the model cache and finds a lineage summary content.
 * processLineageSummaryContent stitches each client connection of that content to its supplier
 * store model and gathers the matched pairs in an EtlSameObjects. processSummaryMaps then resolves
 * each summary map through those pairs and calls the two link builders. The mixManager cache set
 * in doProcessModels must exist before any content lookup. Without an integrator, messages go to
 * standard output and no links are built.
 */
package MITI.bridges.bo.mm.etl;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.base.StitchingResult;
import MITI.stitching.memory.MemoryStitchableObject;
import MITI.stitching.memory.StitchingUtil;
import MITI.util.log.MIRLogger;

import com.bobj.mm.sdk.ConfigurationObject;
import com.sap.icc.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EtlModelProcessor {

	/**
	 * Set at construction and nulled by destroy once processModels ends.
	 */
	private File xmiFolder = null;
	/**
	 * Created in doProcessModels; getContentReference depends on it, so lookups only work after
	 * that point.
	 */
	private MIRMixCache mixManager = null;
	private EtlIntegrator etlIntegrator;
	/**
	 * Becomes true once a lineage summary content with at least one summary map has been
	 * processed; it stays false otherwise and triggers the final warning.
	 */
	private boolean importedData = false;
	/**
	 * Holds "package/task" paths that were already logged, so each task is announced once per run.
	 */
	private Set<String> refSet = new HashSet<String>();

	static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * No integrator is set here, so log output goes to standard output and the find-or-create
	 * helpers return null.
	 */
	public EtlModelProcessor(File xmiFolder) {
		this.xmiFolder = xmiFolder;
	}

	/**
	 * The XMI folder comes from the integrator's ETL model directory.
	 */
	public EtlModelProcessor(EtlIntegrator integrator) {
		this.etlIntegrator = integrator;
		xmiFolder = integrator.getEtlModelDir();
	}

	/**
	 * The package name is taken from the first design content that executes the runtime content.
	 * For example, package "Load" and task "Customers" give "Load/Customers". A null content gives
	 * the empty string.
	 */
	private String computeRefPath(MIRDiRuntimeContent content) {
		String refPath = "";
		if (content != null) {
			String taskName = content.getName();
			MIRContent package_ = (MIRContent) content.getExecutedByDiDesignContents().first();
			refPath = package_.getName() + "/" + taskName;
		}
		return refPath;
	}

	/**
	 * Set.add returns false for a path already present, so repeated maps for the same task log
	 * only once.
	 */
	private void processingContentReference(MIRDiRuntimeContent content) {
		String refPath = computeRefPath(content);
		if (refSet.add(refPath)) {
			log(Logging.Level.INFO, "Processing task '%s'...", refPath);
		}
	}

	/**
	 * With no integrator, the format is printed with printf and a line break is added after it.
	 */
	private void log(Logging.Level level, String format, Object... args) {
		if (etlIntegrator != null) {
			etlIntegrator.log(level, format, args);
		} else {
			System.out.printf(format, args);
			System.out.println("");
		}
	}

	/**
	 * With an integrator, the message and throwable go to its ERROR log. Otherwise the stack trace
	 * is printed, if there is one, and then the message.
	 */
	private void logException(Throwable th, String msg) {
		if (etlIntegrator != null) {
			etlIntegrator.log(Logging.Level.ERROR, msg, th);
		} else {
			if (th != null)
				th.printStackTrace();
			System.out.println(msg);
		}
	}

	/**
	 * The result has the form 'name' [elementTypeName,modelId,objectId]. objectDef is null here,
	 * so the ids print as -1 and 0.
	 */
	String formatObjectStats(MIRObject object) {
		if (object == null)
			return "<null object>";

		String objName = IntegratorUtil.getAdjustedTechnicalName(object);
		String elemName = MIRElementType.getName(object.getElementType());
		ObjectDefinition objectDef = null;
		int modelId = (objectDef == null) ? -1 : objectDef.getModelId();
		int objectId = (objectDef == null) ? 0 : objectDef.getObjectId();
		return String.format("'%s' [%s,%d,%d]", objName, elemName, modelId, objectId);
	}

	/**
	 * Throws IOException when the multi-model main file is missing from the folder. The cache
	 * built here serves every later model load and object lookup.
	 */
	private void doProcessModels() throws Exception {
		ObjectCollector oc;
		final short CONTENT_OF_LINEAGE_SUMMARY_CONTENT = 343;

		File multiModelFile = MIRMixManager.getMultiModelFile(xmiFolder);
		if (!multiModelFile.exists())
			throw new IOException("Multi-model main file does not exist: " + multiModelFile.getAbsolutePath());

		MIRMixManager mixMgr = new MIRMixManager(MIRLogger.getLogger(), multiModelFile);
		this.mixManager = new MIRMixCache(mixMgr);
		MIRDirectoryStructureModel directoryModel = mixManager.loadDirectoryStructure();

		oc = new ObjectCollector(new short[] { CONTENT_OF_LINEAGE_SUMMARY_CONTENT });
		Set summaryContents = oc.collect(directoryModel);
		// Only the first content returned by the set's iterator is processed. If there are
		// several, the set's iteration order decides which one is used.
		if (summaryContents.size() > 0) {
			MIRLineageSummaryContent content = (MIRLineageSummaryContent) summaryContents.iterator().next();
			processLineageSummaryContent(content);
		}

		// Reached with the flag still false when no summary content was found or the one found had
		// no summary maps.
		if (!importedData) {
			log(Logging.Level.WARNING,
					"No lineage was created for the imported ETL model: No runtime activities or mapping models were found");
		}
	}

	/**
	 * Loads the DI model of the summary content and collects its summary maps. The method returns
	 * early, leaving importedData false, when there are none.
	 */
	private void processLineageSummaryContent(MIRLineageSummaryContent content) throws Exception {
		final short SUMMARY_MAP = 262;
		log(Logging.Level.INFO, "ETL: processing runtime activity content '%s'...", content.getName());
		MIRDiModel model = (MIRDiModel) mixManager.loadModel(content);
		ObjectCollector oc = new ObjectCollector(new short[] { SUMMARY_MAP });
		Set summaryMaps = oc.collect(model);
		if (summaryMaps.size() == 0) {
			log(Logging.Level.WARNING, "No summary maps found for RT activity '%s'!", content.getName());
			return;
		}

		Iterator connections = content.getClientOfConnectionIterator();
		EtlSameObjects sameObjects = new EtlSameObjects();
		while (connections.hasNext()) {
			MIRConnection connection = (MIRConnection) connections.next();
			String connectionName = connection.getName();
			MIRStoreContent supplierStoreContent = connection.getSupplierStoreContent();
			// The supplier model is loaded here only so its technical name can be traced.
			MIRStoreModel supplierModel = (MIRStoreModel) mixManager.loadModel(supplierStoreContent);
			log(Logging.Level.APP_TRACE, "Connection: '%s', supplier store model: '%s'...", connectionName,
					IntegratorUtil.getTechnicalName(supplierModel));
			// The stitching result matches the runtime content to the supplier store through this
			// connection, and its whole tree is flattened into sameObjects.
			StitchingResult sr = matchModels(supplierStoreContent, content, connection);
			collectSameObjects(sameObjects, sr);
		}

		importedData = true;
		// The maps are processed only after every connection has been stitched, so a map can reach
		// objects matched through any connection.
		processSummaryMaps(summaryMaps, sameObjects);
		sameObjects.clear();
	}

	/**
	 * StitchingUtil takes the arguments in a different order: DI content, connection, then store
	 * content.
	 */
	private final StitchingResult matchModels(MIRStoreContent serverConn, MIRContent etlDiModel, MIRConnection connection)
			throws MIRException {
		StitchingResult sr = StitchingUtil.matchModels(etlDiModel, connection, serverConn);
		return sr;
	}

	/**
	 * A database schema holding a classifier of element type 13 or 25 yields a table object, and a
	 * flat text file in a file directory yields a file object. Every other combination returns
	 * null.
	 */
	private ConfigurationObject findOrCreateClassLevelObject(MIRDiRuntimeContent content, MIRClassifier cls)
			throws Exception {
		MIRDataPackage container = cls.getDataPackage();
		short classElemType = cls.getElementType();
		if (container instanceof MIRDatabaseSchema && (classElemType == 13 || classElemType == 25)) {
			return findOrCreateBommTableObject(content, (MIRDatabaseSchema) container, cls);
		} else if (container instanceof MIRFileDirectory) {
			if (cls instanceof MIRFlatTextFile)
				return findOrCreateBommFile(content, (MIRFileDirectory) container, (MIRFlatTextFile) cls);
		}
		return null;
	}

	private ConfigurationObject findOrCreateBommTableObject(MIRDiRuntimeContent content, MIRDatabaseSchema schema,
			MIRClassifier cls) throws Exception {
		ConfigurationObject boTableObject = null;
		if (etlIntegrator != null) {
			boTableObject = etlIntegrator.findOrCreateBommTableObject(content, schema, cls);
		}
		return boTableObject;
	}

	private ConfigurationObject findOrCreateBommFile(MIRDiRuntimeContent content, MIRFileDirectory directory,
			MIRFlatTextFile file) throws Exception {
		ConfigurationObject boFileObject = null;
		if (etlIntegrator != null) {
			boFileObject = etlIntegrator.findOrCreateBommFile(content, directory, file);
		}
		return boFileObject;
	}

	/**
	 * Looks the id up in the cache with model id 0. It returns null when the object is missing or
	 * is not a runtime content.
	 */
	private MIRDiRuntimeContent getContentReference(int id) {
		MIRDiRuntimeContent content = null;
		ObjectIdentifier oidMir = new ObjectIdentifier(0, id);
		MIRObject object = mixManager.getMirObject(oidMir);
		if (object instanceof MIRDiRuntimeContent) {
			content = (MIRDiRuntimeContent) object;
		}
		return content;
	}

	/**
	 * Integer.parseInt throws NumberFormatException if the external content id is not an integer.
	 * A missing runtime content gives an empty name.
	 */
	private String getMappingName(MIRSummaryMap map) {
		String mappingName = "";
		MIRDiRuntimeContent content = getContentReference(Integer.parseInt(map.getExternalContentId()));
		if (content != null) {
			mappingName = content.getName();
		}
		return mappingName;
	}

	/**
	 * Records the client/supplier pair of this match, then recurses into the child matches. This
	 * way the supplier of every nested element, down to attributes, becomes reachable from its
	 * client. The casts expect memory stitchable objects on both sides.
	 */
	private void collectSameObjects(EtlSameObjects sameObjects, StitchingResult sr) {
		sameObjects
				.addClientSupplier(((MemoryStitchableObject) sr.getClientObject()).getObject(),
						((MemoryStitchableObject) sr.getSupplierObject()).getObject());

		List list = (List) sr.getChildMatches();
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				StitchingResult sr2 = (StitchingResult) it.next();
				collectSameObjects(sameObjects, sr2);
			}
		}
	}

	/**
	 * For each map, the destination connection attribute is resolved to its stitched supplier
	 * objects. Maps with no runtime content or no suppliers are skipped, and so are supplier
	 * objects that are not features.
	 */
	private void processSummaryMaps(Set<MIRSummaryMap> summaryMaps, EtlSameObjects sameObjects) throws Exception {
		if (summaryMaps == null || sameObjects == null) {
			return;
		}

		for (MIRSummaryMap map : summaryMaps) {
			MIRConnectionDataAttribute cda = map.getDestinationConnectionDataAttribute();

			MIRDiRuntimeContent content = getContentReference(Integer.parseInt(map.getExternalContentId()));
			if (content == null)
				continue;

			Set destinationFeatures = sameObjects.getSuppliers(cda);
			if (destinationFeatures != null && !destinationFeatures.isEmpty()) {
				processingContentReference(content);

				for (Iterator it = destinationFeatures.iterator(); it.hasNext();) {
					MIRObject destObject = (MIRObject) it.next();
					if (!(destObject instanceof MIRFeature))
						continue;

					MIRFeature destinationFeature = (MIRFeature) destObject;
					MIRClassifier destinationCls = destinationFeature.getClassifier();
					ConfigurationObject cofBMM = null;
					ConfigurationObject cofFeatureBMM = null;
					// A destination feature yields links only when both its class-level object and
					// its own BOMM object exist. The second one requires an integrator, so the
					// builders below never run without one.
					ConfigurationObject destinationClsBMM = findOrCreateClassLevelObject(content, destinationCls);
					if (etlIntegrator != null) {
						cofBMM = etlIntegrator.getBommObject(destinationFeature);
					}
					if (destinationClsBMM != null && cofBMM != null) {
						String mappingName = getMappingName(map);
						// info objects might still be missing
						buildSummaryLineageLinks(map, mappingName, sameObjects, destinationClsBMM, cofBMM);
						buildSummaryControlLinks(map, mappingName, sameObjects, destinationClsBMM, cofBMM);
					}
				}
			}
		}
	}

	/**
	 * Every supplier feature of every source connection attribute is linked to the destination, at
	 * class level and at feature level. The map's operation is attached to the feature link.
	 */
	private void buildSummaryLineageLinks(MIRSummaryMap map, String mappingName, EtlSameObjects sameObjects,
			ConfigurationObject cofClsBMM, ConfigurationObject cofFeatureBMM) throws Exception {
		MIRConnectionDataAttribute sourceCda;
		MIRFeature sourceFeature;
		MIRClassifier sourceCls;
		ConfigurationObject sourceClsBMM;
		String op = null;

		op = map.getOperation();
		for (Iterator it = map.getSourceConnectionDataAttributeIterator(); it.hasNext();) {
			sourceCda = (MIRConnectionDataAttribute) it.next();
			Set sourceFeatures = sameObjects.getSuppliers(sourceCda);
			if (sourceFeatures == null)
				continue;

			for (Iterator j = sourceFeatures.iterator(); j.hasNext();) {
				MIRObject srcObject = (MIRObject) j.next();
				if (!(srcObject instanceof MIRFeature))
					continue;

				sourceFeature = (MIRFeature) srcObject;
				sourceCls = sourceFeature.getClassifier();
				// The runtime content is looked up again for each source feature. It is the same
				// one that processSummaryMaps resolved for this map.
				MIRDiRuntimeContent content = getContentReference(Integer.parseInt(map.getExternalContentId()));
				sourceClsBMM = findOrCreateClassLevelObject(content, sourceCls);

				etlIntegrator.createClassLineageLink(content, mappingName, sourceClsBMM, cofClsBMM);
				etlIntegrator.createFeatureLineageLink(mappingName, sourceFeature, cofFeatureBMM, op);
			}
		}
	}

	/**
	 * Mirrors buildSummaryLineageLinks but reads the map's control connection attributes instead
	 * of its sources. The class-level control link takes no content.
	 */
	private void buildSummaryControlLinks(MIRSummaryMap map, String mappingName, EtlSameObjects sameObjects,
			ConfigurationObject cofClsBMM, ConfigurationObject cofFeatureBMM) throws Exception {
		MIRConnectionDataAttribute sourceCda;
		MIRFeature sourceFeature;
		MIRClassifier sourceCls;
		ConfigurationObject sourceClsBMM;
		String op = null;

		op = map.getOperation();
		for (Iterator it = map.getControlConnectionDataAttributeIterator(); it.hasNext();) {
			sourceCda = (MIRConnectionDataAttribute) it.next();
			Set sourceFeatures = sameObjects.getSuppliers(sourceCda);
			if (sourceFeatures == null)
				continue;

			for (Iterator j = sourceFeatures.iterator(); j.hasNext();) {
				MIRObject srcObject = (MIRObject) j.next();
				if (!(srcObject instanceof MIRFeature))
					continue;

				sourceFeature = (MIRFeature) srcObject;
				sourceCls = sourceFeature.getClassifier();
				MIRDiRuntimeContent content = getContentReference(Integer.parseInt(map.getExternalContentId()));
				sourceClsBMM = findOrCreateClassLevelObject(content, sourceCls);

				etlIntegrator.createClassControlLink(mappingName, sourceClsBMM, cofClsBMM);
				etlIntegrator.createFeatureControlLink(mappingName, sourceFeature, cofFeatureBMM, op);
			}
		}
	}

	/**
	 * Pairs a leaf feature with the operation expression merged along the path that reached it.
	 */
	class FeatureInfo {
		MIRFeature feature;
		String operation = null;

		FeatureInfo(MIRFeature feature) {
			this.feature = feature;
		}
	}

	// recursive search through the summary topology... (if finds query table
	// nodes, additionally to list)
	private void getSourceFeaturesThrough(MIRFeature feature0, String operation, ArrayList<FeatureInfo> list,
			ArrayList<FeatureInfo> controlList, boolean isControlFeature) {
		// Stops when the feature is not the destination of a feature map. At each level the map's
		// operation is merged with the one passed down. Features of query tables are collected as
		// leaves, and other features are followed further back. Once the walk passes through a
		// control feature, every leaf below it goes to controlList.
		MIRFeatureMap fm = feature0.getDestinationOfFeatureMap();
		if (fm == null)
			return;

		operation = IntegratorUtil.getMergedExpression(fm.getOperation(), operation);
		for (Iterator it = fm.getSourceFeatureIterator(); it.hasNext();) {
			MIRFeature srcFeature = (MIRFeature) it.next();
			MIRClassifier cls = srcFeature.getClassifier();
			if (cls instanceof MIRQueryTable) {
				FeatureInfo fi = new FeatureInfo(srcFeature);
				fi.operation = operation;
				if (isControlFeature) {
					controlList.add(fi);
				} else {
					list.add(fi);
				}
			} else {
				getSourceFeaturesThrough(srcFeature, operation, list, controlList, isControlFeature);
			}
		}

		for (Iterator it = fm.getControlFeatureIterator(); it.hasNext();) {
			MIRFeature ctrlFeature = (MIRFeature) it.next();
			MIRClassifier cls = ctrlFeature.getClassifier();
			if (cls instanceof MIRQueryTable) {
				FeatureInfo fi = new FeatureInfo(ctrlFeature);
				fi.operation = operation;
				controlList.add(fi);
			} else {
				getSourceFeaturesThrough(ctrlFeature, operation, list, controlList, true);
			}
		}
	}

	/**
	 * The finally block runs destroy on both success and failure, so afterwards the instance holds
	 * no folder, cache, integrator or refSet.
	 */
	void processModels() throws Exception {
		try {
			doProcessModels();
		} catch (Exception e) {
			throw e;
		} finally {
			destroy();
		}
	}

	private void destroy() {
		mixManager = null;
		xmiFolder = null;
		etlIntegrator = null;
		// refSet is cleared before it is set to null, in case another reference to the set is
		// still held.
		refSet.clear();
		refSet = null;
	}
}
