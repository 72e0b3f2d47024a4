package MITI.bridges.ibm.models.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * MIR bridge to IBM Rational DataArchitect.
 */
public class MIRIbmRationalDataArchitectExport extends JavaBridge implements ModelExport, ModelTest, MultiModelExport {
	/**
	 * These maps are static, so every bridge instance and every export shares them.
	 */
	public static HashMap<String, Attribute> Mir2RdaEntityAttributes = new HashMap();
	public static HashMap<MIRType, Domain> Mir2RdaDomains = new HashMap();
	/**
	 * This is static and set by each run call before any export uses it.
	 */
	public static MIRMixManager xmiManager = null;

	/**
	 * The counter and the used names live with the instance, so names stay unique across every
	 * model this bridge object exports.
	 */
	private int fileNameCounter = 0;
	private HashSet<String> filesNames = new HashSet();

/**
 * BridgeOption 'BP_BASE_FILE_NAME'.
 */
	private String baseFileName;
/**
 * BridgeOption 'BP_DIRECTORY'.
 */
	private String directoryPath;
/**
 * BridgeOption 'BP_DESIGN_LEVEL'.
 */
	private String designLevel;
/**
 * BridgeOption 'BP_TARGET_DATABASE'.
 */
	private String targetDatabase;

//	--------------------------- <bridge-implementation-methods> ------------------------

	/**
	 * Export one model.
	 * 
	 * @param MirModel Model to export.
	 * @param Options Options supplied to the bridge.
	 * @param MixManager XMI Analyst file manager.
	 * 
	 * @throws MITI.MIRException Export error.
	 */
	public void run(MIRStoreModel MirModel, BridgeOptions Options, MIRMixManager MixManager) throws MIRException {
		decodeOptions(Options);
		xmiManager = MixManager;
		// An empty base file name falls back to the model name. Both go through getValidFileName.
		if (0 == baseFileName.length()) baseFileName = MirModel.getName();
		process(MirModel, Options, MixManager, getValidFileName(baseFileName));
	}

	/**
	 * Export a directory structure.
	 * 
	 * @param MirModel Directory structure model to export.
	 * @param Options Options supplied to the bridge.
	 * @param MixManager XMI Analyst file manager.
	 * 
	 * @throws MITI.MIRException Export error.
	 */
	public void run(MIRDirectoryStructureModel MirModel, BridgeOptions Options, MIRMixManager MixManager)
			throws MIRException {
		decodeOptions(Options);
		xmiManager = MixManager;
		MIRDirectoryStructureModel directoryModel = MirModel;
		// The passed model is replaced by the one the manager loads. A null result exports
		// nothing.
		MirModel = xmiManager.loadDirectoryStructure();
		if (MirModel != null) {
			exportDirectoryStructure(MirModel, Options, MixManager);
		}
	}

	/**
	 * Sort the store contents on their name and on their dependencies.
	 */
	private class StoreContentComparator implements Comparator<MIRStoreContent> {
		public int compare(MIRStoreContent Content1, MIRStoreContent Content2) {
			// A content that is a client of the other sorts after its supplier, so suppliers are
			// exported first. Only direct connections are checked; otherwise the order is by name,
			// then by hash code.
			Iterator clientOfIter = Content1.getClientOfConnections().iterator();
			while (clientOfIter.hasNext()) {
				MIRConnection connection = (MIRConnection)clientOfIter.next();
				if (connection.getSupplierStoreContent() == Content2) return(1);
			}
			clientOfIter = Content2.getClientOfConnections().iterator();
			while (clientOfIter.hasNext()) {
				MIRConnection connection = (MIRConnection)clientOfIter.next();
				if (connection.getSupplierStoreContent() == Content1) return(-1);
			}
			int diff = Content1.getName().compareTo(Content2.getName());
			if (diff != 0) return(diff);
			return(Integer.compare(Content1.hashCode(), Content2.hashCode()));
		}
	}
	/**
	 * Export all store models inside a directory structure.
	 * 
	 * @param MirModel Directory structure model that contains the models.
	 * @param Options Options supplied to the bridge.
	 * @param MixManager XMI Analyst file manager.
	 * 
	 * @throws MITI.MIRException Export error.
	 */
	private void exportDirectoryStructure(MIRDirectoryStructureModel MirModel, BridgeOptions Options,
			MIRMixManager MixManager) throws MIRException {
		// collect the store contents of the directory structure
		ObjectCollector collector = new ObjectCollector(new short[] { 295 });
		// The contents are copied into a list so they can be sorted.
		ArrayList storeContents = new ArrayList();
		storeContents.addAll(collector.collect(MirModel));
		Collections.sort(storeContents, new StoreContentComparator());
		Iterator iter = storeContents.iterator();
		while (iter.hasNext()) {
			MIRStoreContent content = (MIRStoreContent)iter.next();
			MIRStoreModel storeModel = (MIRStoreModel)content.getModel();
			// The model is loaded through the manager when it is not already in memory.
			if (storeModel == null) storeModel = (MIRStoreModel)xmiManager.loadModel(content);
			process(storeModel, Options, MixManager, getValidFileName(storeModel.getName()));
		}
	}

	private static String invalidFileNameChars = "\\/:*?\"<>|";
	/**
	 * Return a valid unique file name based on a model name.
	 * Invalid file name characters are removed and a unique number is appended if needed.
	 * 
	 * @param ModelName Base name to export as a file.
	 * @return Valid file name.
	 */
	private String getValidFileName(String ModelName) {
		StringBuffer validModelName = new StringBuffer();
		for (int j = 0; j < ModelName.length(); j++) {
			char nameChar = ModelName.charAt(j);
			// Listed characters are dropped, so "a/b:c" becomes "abc".
			if (invalidFileNameChars.indexOf(nameChar) >= 0) continue;
			validModelName.append(nameChar);
		}
		String fileName = validModelName.toString();
		// The counter is shared by all names, not kept per name. For example, "Sales", "Sales",
		// "Orders", "Orders" yield "Sales", "Sales_1", "Orders", "Orders_2".
		while (filesNames.contains(fileName)) {
			fileNameCounter = fileNameCounter + 1;
			fileName = validModelName.toString() + "_" + fileNameCounter;
		}
		filesNames.add(fileName);
		return(fileName);
	}

	/**
	 * Export a model to IBM Rational DataArchitect.
	 * 
	 * @param MirModel Model to export.
	 * @param Options Options supplied to the bridge.
	 * @param MixManager XMI Analyst file manager.
	 * @param FileName Name of the file without its extension.
	 * 
	 * @throws MITI.MIRException Export error.
	 */
	private void process(MIRStoreModel MirModel, BridgeOptions Options, MIRMixManager MixManager, String FileName)
			throws MIRException {
		try {
			// FileName has no extension; ".ldm" or ".dbm" is appended below.
			String absoluteFileName = directoryPath + File.separator + FileName;
			boolean exportLDM = false;
			boolean exportPDM = false;
			// An unmatched option value, or auto-detect with a model level other than 0, 1 or 2,
			// leaves both flags false and exports nothing.
			if (designLevel.equals(MBC_RDA.BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY.getId())) {
				exportLDM = true;
			} else if (designLevel.equals(MBC_RDA.BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY.getId())) {
				exportPDM = true;
			} else if (designLevel.equals(MBC_RDA.BP_DESIGN_LEVEL_ENUM_AUTO_DETECT.getId())) {
				// design level 1 is logical, 2 physical, 0 exports both
				if (1 == MirModel.getDesignLevel()) {
					exportLDM = true;
				} else if (2 == MirModel.getDesignLevel()) {
					exportPDM = true;
				} else if (0 == MirModel.getDesignLevel()) {
					exportLDM = true;
					exportPDM = true;
				}
			}

			MIRDatabaseSchema databaseSchema = null;
			// Only the first database schema package is looked for. Here it just gates the
			// physical export.
			Iterator iter = MirModel.getDataPackageIterator();
			while (iter.hasNext()) {
				MIRDataPackage dataPackage = (MIRDataPackage)iter.next();
				if (dataPackage instanceof MIRDatabaseSchema) {
					databaseSchema = (MIRDatabaseSchema)dataPackage;
					break;
				}
			}

			// The logical export runs first, so it is already written if the physical one stops
			// for lack of a schema.
			if (exportLDM) {
				LogicalModelExport logicalExport = new LogicalModelExport(MIRLogger.getLogger());
				logicalExport.exportModel(MirModel, absoluteFileName + ".ldm");
			}

			if (exportPDM) {
				if (databaseSchema == null) {
					MBC_RDA.WRN_NO_DATABASES.log(MIRLogger.getLogger());
					// Without a schema, a warning is logged and the physical file is skipped
					// without an error.
					return;
				}
				PhysicalModelExport diagramExport = new PhysicalModelExport(MIRLogger.getLogger());
				diagramExport.exportModel(MirModel, absoluteFileName + ".dbm", targetDatabase);
			}
		} catch (Throwable e) {
			// The log level is set to DEBUG only while the exception is logged, then restored. Any
			// Throwable, errors included, is rethrown as MIRException.
			int currentLogLevel = MIRLogger.getLogger().getLevel();
			MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
			MIRSDK.EXCEPTION.log(e, e.toString());
			MIRLogger.getLogger().setLocalLevel(currentLogLevel);
			throw new MIRException(MIRSDK.EXCEPTION.getMessage(e.toString()), e);
		}
	}

	/**
	 * Decode options needed by the bridge.
	 * 
	 * @param Options Options supplied to the bridge.
	 * 
	 * @throws MITI.MIRException Error retrieving an option.
	 */
	private void decodeOptions(BridgeOptions Options) throws MIRException {
		baseFileName = Options.getValue(MBC_RDA.BP_BASE_FILE_NAME, false);
		directoryPath = Options.getValue(MBC_RDA.BP_DIRECTORY, true);
		designLevel = Options.getValue(MBC_RDA.BP_DESIGN_LEVEL, false);
		targetDatabase = Options.getValue(MBC_RDA.BP_TARGET_DATABASE, false);
	}

	/**
	 * Test if the bridge can export.
	 * 
	 * @param Options Options supplied to the bridge.
	 * @return True or false.
	 * 
	 * @throws MITI.MIRException Test error.
	 */
	public boolean test(BridgeOptions Options) throws MIRException {
		try {
			LogicalModelExport logicalExport = new LogicalModelExport(MIRLogger.getLogger());
			// Both the logical and the physical test must pass.
			boolean testResult = logicalExport.test();
			if (!testResult) return(false);
			PhysicalModelExport diagramExport = new PhysicalModelExport(MIRLogger.getLogger());
			testResult = diagramExport.test();
			if (testResult) return(true);
		} catch (Throwable e) {
			int currentLogLevel = MIRLogger.getLogger().getLevel();
			MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
			MIRSDK.EXCEPTION.log(e, e.toString());
			MIRLogger.getLogger().setLocalLevel(currentLogLevel);
			throw new MIRException(MIRSDK.EXCEPTION.getMessage(e.toString()), e);
		}
		// This is reached only when the physical test returns false.
		return(false);
	}

	//	--------------------------- </bridge-implementation-methods> ------------------------

	/**
	 * Main method.
	 * 
	 * @param Argv Arguments
	 */
	public static void main(String[] Argv) {
		System.out.println("please use test cases to test this bridge.");
	}
}
