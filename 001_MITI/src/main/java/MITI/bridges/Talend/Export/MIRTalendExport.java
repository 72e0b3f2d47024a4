/*
 * Exports a loaded directory structure as a Talend project on disk: as jobs and joblets when it
 * holds any design content, or as store connections and file metadata when it holds none. run
 * copies the options into static fields, registers the EMF packages, creates the shared factories
 * and loads the structure through the cache, then takes one of the two paths. In the job path,
 * each design content is exported depth first, so every supplier reached through an embedding is
 * exported before its client. Each exported model becomes a process that is laid out, given a
 * Default context and written as an .item file plus a .properties file. The static logger, cache,
 * factories and job map are all set in run, so run must execute before any other static method
 * here is used.
 */
package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ContextParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Export.Components.ActivityModelExporter;
import MITI.bridges.Talend.Export.Components.ParameterModelExporter;
import MITI.bridges.Talend.Export.Layout.JGraphLayout;
import MITI.bridges.Talend.Export.Metadata.MIRClassExporter;
import MITI.bridges.Talend.Export.Metadata.MIRFlatFileExporter;
import MITI.bridges.Talend.Export.Metadata.MIRStoreModelExporter;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendProjectStructure;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.Talend.Export.Utils.TalendVersion;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.converter.etl.MIREtlModelProcessor;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.JobletProcessItem;
import org.talend.core.model.properties.ProcessItem;
import org.talend.core.model.properties.PropertiesFactory;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.User;
import org.talend.core.model.properties.impl.PropertiesPackageImpl;
import org.talend.cwm.relational.RelationalFactory;
import org.talend.cwm.relational.impl.RelationalFactoryImpl;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;
import org.talend.designer.joblet.model.JobletProcess;

public class MIRTalendExport extends JavaBridge implements MultiModelExport {
	static TalendStringValidator stringValidator = new TalendStringValidator();

	public static MIRTalendExport bridgeInstance = null;
	public static MIRLogger log;
	public static MIRMixCache xmiManager;
	public static MIRDirectoryStructureModel directoryStructureModel;

	/**
	 * Both factories are created in run; createCWMResource and processDatastores dereference them,
	 * so neither may be called before run.
	 */
	private static CwmResourceFactoryWrapper fileFactory = null;
	private static RelationalFactory relationalFactory = null;

	private final static String PathDelimiter = File.separator;
	/**
	 * Optional output folders taken from the options. In the job path an empty report folder is
	 * replaced by the project path before the statistics are printed.
	 */
	public static String dataFilesFolder = "";
	public static String reportFilesFolder = "";
	/**
	 * Held wrapped in double quotes, so an option value F is stored as "F" with the quotes
	 * included.
	 */
	private static String dateFormat = "";
	public static boolean useFirstLineHeader = true;
	public static HashMap<String, Property> mapStoreConnections_Property = new HashMap<String, Property>();
	static ArrayList<String> excelFunctionsCall = new ArrayList<String>();

	@Override
	public void run(MIRDirectoryStructureModel directoryStructureModel, BridgeOptions options, MIRMixManager manager)
			throws MIRException {
		// These statics outlive one call, so the function list and the model counter are reset at
		// the start of every run.
		excelFunctionsCall.clear();
		exportedModelsCount = 0;
		String projectFolder = options.getValue(MBE_TALEND.BP_PROJECT_FOLDER, true);
		dateFormat = "\"" + options.getValue(MBE_TALEND.BP_DATE_FORMAT, true) + "\"";
		dataFilesFolder = options.getValue(MBE_TALEND.BP_DATA_FILES_FOLDER, false);
		reportFilesFolder = options.getValue(MBE_TALEND.BP_REPORT_FILES_FOLDER, false);
		String bpMisc = options.getValue(MBE_TALEND.BP_MISCELLANEOUS, false);
		// The version is read from the install folder before any object is exported.
		TalendVersion.setTalendVersion(options.getValue(MBE_TALEND.BP_INSTALL_DIR, true));
		boolean cleanProjectData = true;

		bridgeInstance = this;
		// Every later model load goes through this cache, which wraps the manager passed in.
		xmiManager = new MIRMixCache(manager);
		log = MIRLogger.getLogger();

		// The EMF packages are registered before any Talend property or connection object is
		// created or saved.
		ConnectionPackageImpl.init();
		PropertiesPackageImpl.init();

		fileFactory = new CwmResourceFactoryWrapper();
		relationalFactory = RelationalFactoryImpl.init();
		MIRTalendExport.directoryStructureModel = directoryStructureModel;

		// Load DirectoryStructure
		MIRTalendExport.directoryStructureModel = xmiManager.loadDirectoryStructure();

		// If no structure is loaded, run returns without exporting anything and without raising
		// the no-models error.
		if (MIRTalendExport.directoryStructureModel != null) {

			// Create project structure or override content directories
			TalendProjectStructure.init(MIRTalendExport.directoryStructureModel.getName(), projectFolder,
					cleanProjectData, MIRTalendExport.directoryStructureModel.getDescription());

			// The presence of at least one design content selects the job path; otherwise only
			// datastores are exported.
			if (isMappingMode(MIRTalendExport.directoryStructureModel)) {
				processParameterModels(MIRTalendExport.directoryStructureModel);
				processETL();

				if (BridgeUtils.isNullOrEmpty(reportFilesFolder)) {
					reportFilesFolder = TalendProjectStructure.getProjectPath();
				}
				// The folder is created, with any missing parents, before the statistics are
				// written into it.
				if (!new File(reportFilesFolder).exists()) {
					new File(reportFilesFolder).mkdirs();
				}
				UserNotes.printStats(reportFilesFolder);
			} else {
				processDatastores(MIRTalendExport.directoryStructureModel);
			}

			// Any miscellaneous value that contains "debug" also writes the models and the
			// directory structure under the project's xmi folder.
			if (bpMisc.contains("debug")) {
				saveDirectoryStructure(TalendProjectStructure.getProjectPath());
			}

			// In the job path, only exportDiModel raises this count, and only for a process that
			// has nodes or joblet nodes. A structure whose models all end up empty therefore fails
			// here.
			if (exportedModelsCount == 0) {
				throw new MIRException(MBE_TALEND.FATAL_NO_MODELS_TO_EXPORT.getMessage());
			}
		}

	}

	/**
	 * Saves each collected model as a partial model first, then stamps the contents, detaches
	 * their models and saves the directory structure itself. A structure with no modification time
	 * gets the current date, and every content without a last-modification time copies the
	 * structure's time.
	 */
	private void saveDirectoryStructure(String outputPath) throws MIRException {
		File outputFolder = Paths.get(outputPath, "xmi").toFile();
		outputFolder.mkdirs();
		MIRMixManager mixManager = new MIRMixManager(MIRLogger.getLogger(), outputFolder, (byte) 1);
		ObjectCollector oc = new ObjectCollector(new short[] { 2, 258 });
		Set<MIRModel> models = oc.collect(MIRTalendExport.directoryStructureModel);
		for (MIRModel m : models) {
			mixManager.savePartialModel(m.getContent());
		}
		if (MIRTalendExport.directoryStructureModel.getModificationTime().isNull()) {
			MIRTalendExport.directoryStructureModel.setModificationTime(MIRDate.getCurrentDate());
		}
		ObjectCollector ob = new ObjectCollector(new short[] { 159 });
		MIRTalendExport.directoryStructureModel.depthTraversal(ob);
		Set<MIRContent> contents = ob.getObjects();
		for (MIRContent c : contents) {
			if (c.getLastModificationTime().isNull()) {
				c.setLastModificationTime(MIRTalendExport.directoryStructureModel.getModificationTime());
			}
			c.removeModel();
		}
		mixManager.saveDirectoryStructure(MIRTalendExport.directoryStructureModel);
	}

	/**
	 * True when the structure holds at least one design content; run uses this to pick the job
	 * path.
	 */
	private static boolean isMappingMode(MIRDirectoryStructureModel dsm) throws MIRException {
		ObjectCollector collector = new ObjectCollector(new short[] { 278 });
		Set<MIRDiDesignContent> diDesignContents = collector.collect(dsm);
		return diDesignContents.size() > 0;
	}

	private static void processParameterModels(MIRDirectoryStructureModel directoryStructureModel) throws MIRException {
		ParameterModelExporter parameterExporter = new ParameterModelExporter();
		parameterExporter.export(directoryStructureModel);
	}

	/**
	 * Builds an XMI resource for a file path through the shared factory; nothing reaches disk
	 * until save is called on the resource.
	 */
	public static XMIResourceImpl createCWMResource(String filePath) {
		URI fileNameURI = URI.createFileURI(filePath);
		return fileFactory.createResource(fileNameURI);
	}

	private static void processETL() throws MIRException {
		ObjectCollector oc = new ObjectCollector(new short[] { 278 });
		Set<MIRDiDesignContent> diContents = oc.collect(directoryStructureModel);

		for (MIRDiDesignContent diContent : diContents) {

			// Contents that have any parameter design contents attached are skipped at the top
			// level. They are still exported if another content reaches them as a supplier.
			if (diContent.getParameterOfDiDesignContents().size() > 0)
				continue;

			processDependecyModels(diContent);
		}
	}

	/**
	 * Guards processDependecyModels, so a content reached from several clients, or again from the
	 * top-level loop, is exported only once.
	 */
	static Set<MIRDiDesignContent> processedItems = new HashSet<MIRDiDesignContent>();

	/**
	 * Exports this content's suppliers first, recursively through its embeddings, and only then
	 * loads and exports the content itself. The content is marked as done only after its own
	 * export.
	 */
	private static void processDependecyModels(MIRDiDesignContent diContent) throws MIRException {
		// check item is already processed
		if (processedItems.contains(diContent)) {
			// already processed
			return;
		}

		SortedSet<MIRDiEmbedding> diEmbeddings = diContent.getClientOfDiEmbeddings();
		for (MIRDiEmbedding diEmbedding : diEmbeddings) {
			MIRDiDesignContent supplierDiDesignContent = diEmbedding.getSupplierDiDesignContent();
			BLIB.DBG_DEBUG.log("'" + diContent.getName() + "' has supplier '" + supplierDiDesignContent.getName()
					+ "' activity content");
			processDependecyModels(supplierDiDesignContent);
		}

		// Loaded through the cache; the cast requires the loaded model to be a DI model.
		MIRModel model = (MIRModel) xmiManager.loadModel(diContent);
		MIRDiModel tmodel = (MIRDiModel) model;

		exportDiModel(tmodel);

		processedItems.add(diContent);
	}

	@SuppressWarnings("unused")
	static String mapDataTypeToTalend(MIRFeature feature, MIRDataTypeConverter typeConverter) {
		String result = "id_String";

		if (feature != null) {
			MIRType t = feature.getType();
			// Try to get datatype from the source side of the feature map if it is not defined here
			if (t == null) {
				MIRFeatureMap destinationOfFeatureMap = feature.getDestinationOfFeatureMap();
				if (destinationOfFeatureMap != null) {
					Set<MIRFeature> sourceFeatures = destinationOfFeatureMap.getSourceFeatures();
					for (MIRFeature f : sourceFeatures) {
						t = f.getType();
						if (t != null) {
							break;
						}
					}
				}
			}
			// Try to get datatype from the destination side of the feature maps if it is still not defined
			if (t == null) {
				SortedSet<MIRFeatureMap> featureMaps = feature.getSourceOfFeatureMaps();
				for (MIRFeatureMap featureMap : featureMaps) {
					MIRFeature destinationFeature = featureMap.getDestinationFeature();
					if (destinationFeature != null) {
						t = destinationFeature.getType();
						if (t != null) {
							break;
						}
					}
				}
			}
			
			if (t != null) {
				try {
					MIRDataTypeConverter dataTypeConverter = typeConverter;
					ExportDataTypeInfo edti = dataTypeConverter.getExportType(t);
					if (edti != null) {
						result = edti.getStoreDatatype();
					}
				} catch (MIRException e) {
					MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(),
							t.getDataType());
				}
			}
		}

		return result;
	}

	/**
	 * Maps a job label to its Property. save registers every exported process here, and a repeated
	 * label replaces the earlier entry.
	 */
	static HashMap<String, Property> _jobs = new HashMap<String, Property>();

	/**
	 * Returns the id of the Property registered under this label, or null when the label is
	 * unknown.
	 */
	public static String getJobID(String jobLabel) {
		if (_jobs.containsKey(jobLabel)) {
			return _jobs.get(jobLabel).getId();
		}
		return null;
	}

	public static void addJobId(String jobLabel, Property id) {
		BLIB.DBG_DEBUG.log("Name = '" + jobLabel + "' id=" + id.getId());
		_jobs.put(jobLabel, id);
	}

	static HashMap<String, MIRTransformation> readersNames = new HashMap<String, MIRTransformation>();
	public static int exportedModelsCount = 0;

	/**
	 * Walks up every parent but prepends only folder names, with spaces turned into underscores
	 * and the name validated, each followed by the file separator. With path "" and folders Root >
	 * My Jobs, the result is "Root/My_Jobs/" on Linux if the validator keeps the names.
	 */
	public static String computeFolderPath(MIRObject object, String path) {
		String result = path;
		MIRObject parentFolder = object.getParent();
		if (parentFolder != null) {
			// element type 157 is a folder
			if (parentFolder.getElementType() == 157) {
				result = stringValidator.getValidString(stringValidator.talendProcessName,
						parentFolder.getName().replace(" ", "_")) + PathDelimiter + result;
			}
			result = computeFolderPath(parentFolder, result);
		}
		return result;
	}

	/**
	 * A model is exported as a joblet only when its content's folder is named exactly
	 * Transformations or Mapplets; a model with no folder becomes a job.
	 */
	private static boolean isJoblet(MIRDiModel tmodel) {
		MIRFolder folder = tmodel.getContent().getFolder();
		if (folder == null)
			return false;

		if (folder.getName().equals("Transformations") || folder.getName().equals("Mapplets")) {
			return true;
		}

		return false;
	}

	/**
	 * The node and connection counters are reset for each model, so the ids in every process start
	 * over.
	 */
	private static void exportDiModel(MIRDiModel tmodel) throws MIRException {
		NodeTypeWrapper.resetUniqCounter();
		ConnectionTypeWrapper.resetUniqCounter();
		UserNotes.setCurrentModel(tmodel);
		BLIB.DBG_DEBUG.log("Processing TransformationTaskModel " + tmodel.getName());
		MIREtlModelProcessor.simplifyAggregation(tmodel, log);
		MIRDataTypeConverter dataTypeConverter = null;
		try {
			dataTypeConverter = BridgeUtils.getTypeConverter("ORACLE", 4, 2, 0, "TALEND");
		} catch (MIRException e) {
			e.printStackTrace();
		}
		
		// A converter failure above is only printed, so the model is skipped here: it is neither
		// saved nor counted.
		if (dataTypeConverter == null)
			return;

		ModelPreprocessor modelPreprocessorAction = new ModelPreprocessor();
		// Export runs only when the preprocessor accepts the model, and it then uses the model the
		// preprocessor returns.
		if (modelPreprocessorAction.preProcess(tmodel)) {
			tmodel = modelPreprocessorAction.getModel();
			ActivityModelExporter activityModelExporter = new ActivityModelExporter();
			ProcessTypeWrapper processTypeWrapper;
			boolean hasJobletNodes = false;
			if (!isJoblet(tmodel)) {
				processTypeWrapper = activityModelExporter.export(tmodel, ProcessTypeWrapper.create());
			} else {
				processTypeWrapper = activityModelExporter.export(tmodel, JobletProcessWrapper.create());
				// A joblet counts as non-empty through its joblet nodes even when it has no
				// ordinary nodes.
				hasJobletNodes = ((JobletProcessWrapper) processTypeWrapper).getJobletNodes().size() > 0;
				BLIB.DBG_DEBUG.log("Joblet INPUTs " + tmodel.getInputConnectionDataSets().size() + " " + (((JobletProcessWrapper)processTypeWrapper).getJobletNodes().size()));
			}
			ProcessType processType = processTypeWrapper.getProcessType();

			// A process with no nodes and no joblet nodes is dropped without being saved or
			// counted.
			if ((processType.getNode().size() > 0) || hasJobletNodes) {
				exportedModelsCount++;
				exportVariableDataSet(tmodel, processTypeWrapper);
				// Variable nodes are added before the layout runs, so they are positioned with the
				// rest of the process.
				JGraphLayout layout = new JGraphLayout(processTypeWrapper);
				layout.execute();
				ContextType defaultContext = TalendFileFactory.eINSTANCE.createContextType();
				defaultContext.setName("Default"); 
				// Exactly one context is created, and it is made the default by name; every
				// context parameter gathered by the exporter is placed in it.
				processType.getContext().add(defaultContext);
				processType.setDefaultContext("Default");

				for (ContextParameterTypeWrapper cptWrapper : activityModelExporter.getContextParameters()) {
					defaultContext.getContextParameter().add(cptWrapper.getContextParameterType());
	 			}
				save(processType, tmodel);
			}
		}
	}

	/**
	 * Does nothing when the model has no variable connection dataset. Otherwise it adds a
	 * tSetGlobalVar node that sets, for each feature, a KEY holding the validated name in quotes
	 * and an empty quoted VALUE, and a tPrejob node joined to it by an OnComponentOk connection.
	 */
	private static void exportVariableDataSet(MIRDiModel tmodel, ProcessTypeWrapper processTypeWrapper) {
		MIRConnectionDataSet variableConnection = tmodel.getVariableConnectionDataSet();
		if (variableConnection == null)
			return;
		NodeTypeWrapper nodeTypeWrapper = new NodeTypeWrapper("tSetGlobalVar");
		processTypeWrapper.addNode(nodeTypeWrapper);
		TalendStringValidator sv = new TalendStringValidator();
		for (MIRFeature f : variableConnection.getFeatures()) {
			nodeTypeWrapper.setParameterTable("VARIABLES", "KEY", "\"" + sv.getValidString(sv.mirClassifierName, f.getName()) + "\"");
			nodeTypeWrapper.setParameterTable("VARIABLES", "VALUE", "\"" + "\"");
		}
		NodeTypeWrapper prejobWrapper = new NodeTypeWrapper("tPrejob");
		processTypeWrapper.addNode(prejobWrapper);
		ConnectionTypeWrapper connectionTypeWrapper = ConnectionTypeWrapper.createTalendConnection("OnComponentOk", "COMPONENT_OK", "OnComponentOk",
				3, prejobWrapper.getId(), prejobWrapper.getId(), nodeTypeWrapper.getId());
		processTypeWrapper.addConnection(connectionTypeWrapper);
	}

	/**
	 * Writes the process under the process or joblet folder, nested in the model's folder path.
	 * For name "My Job" it first tries buildVersionNumber("My_Job") + ".item". If that file exists
	 * it tries "My_Job1", then "My_Job2" and so on, and the label takes the same number, for
	 * example a validated My_Job plus "1". The .properties file shares the chosen base name.
	 */
	private static void save(ProcessType processType, MIRDiModel tmodel) throws MIRException {
		String path = TalendProjectStructure.processPath;

		boolean isJoblet = false;
		// Joblets are recognised by the runtime type of the process, not by the folder test in
		// isJoblet.
		if (processType instanceof JobletProcess) {
			path = TalendProjectStructure.jobletsPath;
			isJoblet = true;
		}
		String processFolderPath = computeFolderPath(tmodel, "");
		String uniqPostfix = TalendProjectStructure.buildVersionNumber(tmodel.getName().replace(" ", "_"));
		String talendProcessName = stringValidator.getValidString(stringValidator.talendProcessName,
				tmodel.getName().replace(" ", "_"));
		// processFolderPath is empty or already ends with the separator, so no extra delimiter is
		// needed before the postfix.
		String fileNameWO = path + PathDelimiter + processFolderPath + uniqPostfix;
		String fileName = fileNameWO + ".item";
		File f = new File(fileName);
		int jobId = 0;
		while (f.exists()) {
			uniqPostfix = TalendProjectStructure.buildVersionNumber(tmodel.getName().replace(" ", "_") + ++jobId);
			fileNameWO = path + PathDelimiter + processFolderPath + uniqPostfix;
			fileName = fileNameWO + ".item";
			f = new File(fileName);
		}

		XMIResourceImpl itemResource = createCWMResource(fileName);
		itemResource.getContents().add(processType);

		XMIResourceImpl propertiesResource = createCWMResource(fileNameWO + ".properties");

		String finalTalendProcessName = (jobId > 0) ? (talendProcessName + jobId): talendProcessName;
				
		Property properties = null;
		if (isJoblet == false) {
			properties = createProcessProperties(propertiesResource, (ProcessType) processType,
					TalendProjectStructure.getUser(), finalTalendProcessName, tmodel.getDescription(),
					processFolderPath);
		} else {
			properties = createJobletProperties(propertiesResource, (JobletProcess) processType,
					TalendProjectStructure.getUser(), finalTalendProcessName, tmodel.getDescription(),
					processFolderPath);
		}

		// Registered by final label before the files are written. An IOException ends the export.
		_jobs.put(properties.getLabel(), properties);

		try {
			itemResource.save(null);
			propertiesResource.save(null);
		} catch (IOException e) {
			throw new MIRException(MBE_TALEND.ERR_CAN_NOT_EXPORT.getMessage(finalTalendProcessName), e);
		}
	}

	/**
	 * Builds the class exporter and the flat-file exporter from the project paths, the shared
	 * factories and the date format, then hands both to the store-model exporter, which exports
	 * the whole structure.
	 */
	private static void processDatastores(MIRDirectoryStructureModel directoryStructureModel) throws MIRException {
		User user = TalendProjectStructure.getUser();
		MIRClassExporter classExporter = new MIRClassExporter(log, stringValidator, user, relationalFactory,
				fileFactory, TalendProjectStructure.connectionPath, dateFormat);

		MIRFlatFileExporter flatFileExporter = new MIRFlatFileExporter(log, stringValidator, user, relationalFactory,
				fileFactory, TalendProjectStructure.fileDelimitedPath, TalendProjectStructure.filePositionalPath,
				useFirstLineHeader, TalendProjectStructure.autoGenerateDataFiles,
				TalendProjectStructure.templateDataFilesPath, dataFilesFolder, dateFormat);

		MIRStoreModelExporter mirClassExporter = new MIRStoreModelExporter(xmiManager, log, stringValidator, user,
				fileFactory, TalendProjectStructure.connectionPath, TalendProjectStructure.validationRulesPath,
				classExporter, flatFileExporter);
		mirClassExporter.export(directoryStructureModel);
	}

	/**
	 * Fills the .properties resource with three top-level objects: an item state holding the
	 * folder path, a Property with a new UUID, the label, the description, status DEV and version
	 * 0.1, and a ProcessItem that links the process to the property. The process itself belongs to
	 * the .item resource that save creates.
	 */
	public static Property createProcessProperties(XMIResourceImpl resource, ProcessType process, User user,
			String label, String description, String statePath) {
		EList<EObject> resourceContents = resource.getContents();
		// create processItem
		ProcessItem processItem = PropertiesFactory.eINSTANCE.createProcessItem();
		processItem.setProcess(process);

		// create property
		Property property = PropertiesFactory.eINSTANCE.createProperty();
		property.setAuthor(user);
		// create state
		ItemState state = PropertiesFactory.eINSTANCE.createItemState();
		state.setPath(statePath);
		resourceContents.add(state);
		processItem.setState(state);

		property.setId(EcoreUtil.generateUUID());
		property.setLabel(label);
		property.setDescription(description);
		property.setStatusCode("DEV");
		property.setItem(processItem);
		property.setVersion("0.1");
		resourceContents.add(property);
		processItem.setProperty(property);
		resourceContents.add(processItem);

		return property;
	}

	/**
	 * Builds the same three objects as createProcessProperties, except that a JobletProcessItem
	 * holds the joblet process.
	 */
	public static Property createJobletProperties(XMIResourceImpl resource, JobletProcess process, User user,
			String label, String description, String statePath) {
		EList<EObject> resourceContents = resource.getContents();
		// create processItem
		JobletProcessItem processItem = PropertiesFactory.eINSTANCE.createJobletProcessItem();
		processItem.setJobletProcess(process);

		// create property
		Property property = PropertiesFactory.eINSTANCE.createProperty();
		property.setAuthor(user);
		// create state
		ItemState state = PropertiesFactory.eINSTANCE.createItemState();
		state.setPath(statePath);
		resourceContents.add(state);
		processItem.setState(state);

		property.setId(EcoreUtil.generateUUID());
		property.setLabel(label);
		property.setDescription(description);
		property.setStatusCode("DEV");
		property.setItem(processItem);
		property.setVersion("0.1");
		resourceContents.add(property);
		processItem.setProperty(property);
		resourceContents.add(processItem);

		return property;
	}
}
