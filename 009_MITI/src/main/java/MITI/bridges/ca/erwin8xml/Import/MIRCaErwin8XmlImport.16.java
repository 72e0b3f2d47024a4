package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {
	private String filePath;
	private ArrayList<MIRClassifier>    classifiers = new ArrayList<MIRClassifier>();
	private ArrayList<MIRDerivedType>   systemDomains = new ArrayList<MIRDerivedType>();
	private MIRStoreModel    model = null;
	private MIRLogger        log = null;
	private MIRDesignPackage rootPackage = null;
	private java.io.File     file;
	private MIRBaseType      undefinedBaseType = null;
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	private TreeMap<String, MIRObject> id2Objects = new TreeMap<String, MIRObject>();
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();
	private ArrayList<MIRClassDiagram> diagrams = new ArrayList<MIRClassDiagram>();
	private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<MIRPresentationElement>(15);
	private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<MIRDatabaseSchema>(5);
	private String bo_importUDP;
	private String bo_importDiagrams;
	private String bo_importRlshName;
	private String bo_importColumnOrder;
	private boolean bo_importOwnerSchemas;
	private boolean bo_moveEntities;
	private String fileVersion;
	private boolean isJapaneseTarget;
	private HashMap<String, ERWINTheme> themes = new HashMap<String, ERWINTheme>(5);
	private HashMap<String, ERWINAnnotation> annotations = new HashMap<String, ERWINAnnotation>(5);

	/**
	 * Remove all UDPs and presentation elements of the object, then delete it
	 */
	private void cleanupObject(MIRObject obj) {
		ObjectUserData oud = ouds.get(obj);
		// 14: attribute
		if(obj.getElementType() == 14) {
			MIRAttribute attribute = (MIRAttribute)obj;
			// Iterates over a copy because the recursive calls delete feature maps of this
			// attribute while the loop runs. Destination features already in objectsToDelete are
			// skipped, and each destination is cleaned up before the map that points to it.
			for(MIRFeatureMap fme : new TreeSet<MIRFeatureMap>(attribute.getSourceOfFeatureMaps())) {
				MIRFeature destinationF = fme.getDestinationFeature();
				if(destinationF != null && !objectsToDelete.contains(destinationF)) {
					cleanupObject(destinationF);
					cleanupObject(fme);
				}
			}
		}
		// 59: model object
		if(obj.isInstanceOf((short) 59)) {
			MIRModelObject mobj = (MIRModelObject)obj;
			// Copies are iterated so that deleting property values and presentation elements does
			// not change the collection being walked.
			for(MIRPropertyValue up : new TreeSet<MIRPropertyValue>(mobj.getPropertyValues())) {
				up.delete();
			}
			for(MIRPresentationElement pe : new TreeSet<MIRPresentationElement>(mobj.getPresentationPresentationElements())) {
				pe.delete();
			}
		}
		// The user data entry is dropped before the object is deleted, so the map keyed by the
		// object no longer holds it.
		ouds.remove(obj);
		obj.delete();
	}

	/***
	 * Clear caches and delete empty data packages
	 */
	private void cleanup() throws MIRException {
		id2Objects.clear();
		guiObjects.clear();
		schemas.clear();
		themes.clear();
		annotations.clear();
		if(model != null) {
			MIRBridgeLib.deleteEmptyDataPackages(model);
		}
	}

	/**
	 * Validate file.
	 */
	private java.io.File getFile() throws MIRException {
		java.io.File f = new java.io.File(filePath);
		if(!f.exists()) {
			throw new MIRException(MBI_ER8.ERW8_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
		}
		if(f.isDirectory()) {
			throw new MIRException(MBI_ER8.ERW8_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
		}
		if(!f.canRead()) {
			throw new MIRException(MBI_ER8.ERW8_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
		}

		// Only paths whose lower-cased name ends in "xml" get the header check. Binary .erwin and
		// .erwin_tmpl files are converted later in run, so they skip it.
		if(filePath.toLowerCase().endsWith("xml") && !MIRBridgeLib.checkFileHeader(f, "<ERwin ")) {
			throw new MIRException(MBI_ER8.ERW8_I_BAD_ERWIN8HEADER_ERROR.getMessage(filePath));
		}
		return f;
	}

	/**
	 * Decode bridge options
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		this.filePath = options.getValue(MBI_ER8.BP_FILE, true);
		this.bo_importUDP = options.getValue(MBI_ER8.BP_IMPORT_UDPS, false);
		this.bo_importRlshName = options.getValue(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME, false);
		this.bo_importColumnOrder = options.getValue(MBI_ER8.BP_IMPORT_COLUMN_ORDER, false);
		this.bo_importOwnerSchemas = options.getBooleanValue(MBI_ER8.BP_IMPORT_OWNER_SCHEMAS);
		this.bo_importDiagrams = options.getValue(MBI_ER8.BP_IMPORT_DIAGRAMS, false);
		this.bo_moveEntities = options.getBooleanValue(MBI_ER8.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS);
	}
	
	public boolean test(BridgeOptions options) throws MIRException {
		decodeOptions(options);
		this.file = getFile();
		return true;
	}

	/**
	 * Main import entry point
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		this.log = MIRLogger.getLogger();
		decodeOptions(options);
		java.io.File inputFile = getFile();
		model = new MIRStoreModel();
		// Locale.equals compares every field, so this is true only for a default locale of
		// language "ja" with no country or variant.
		this.isJapaneseTarget = java.util.Locale.getDefault().equals(java.util.Locale.JAPANESE);
		java.io.File tempERwinFile = null;
		try {
			this.rootPackage = new MIRDesignPackage();
			rootPackage.setUserDefined(false);
			model.addDesignPackage(rootPackage);
			this.undefinedBaseType = getBaseType("undefined");

			//check if file is binary erwin file
			if (inputFile.getPath().toLowerCase().endsWith("erwin") || inputFile.getPath().toLowerCase().endsWith("erwin_tmpl")) {
				tempERwinFile = MIRBridgeLib.makeTempFile(new java.io.File(MimbConfiguration.getTempPath()), "MIR", ".xml");
				// Only the temp name is kept. The file at that path is removed before the
				// converter writes its XML there.
				tempERwinFile.delete();
				saveErwinAsXml(inputFile, tempERwinFile);
				file = tempERwinFile;
			}
			else
			{
				file = inputFile;
			}

			//== Decode XML ==========================================================
			processStream();
			// The converted file is removed as soon as it has been parsed. The finally block
			// repeats the deletion for runs that fail earlier.
			if (tempERwinFile!=null)
			{
				tempERwinFile.delete();
			}

			//== Post-Processing =====================================================
			// Process UDPs
			MBI_ER8.ERW8_I_POST_PROCESSING.log(log);
			// Each option value selects a different set of flags. Any other value leaves UDPs as
			// parsed.
			if(this.bo_importUDP.equals(MBI_ER8.BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES.getId())) {
				MIRUdpLib.processModelUDPs(model, true, true, true);
			} else
			if(this.bo_importUDP.equals(MBI_ER8.BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES.getId())) {
				MIRUdpLib.processModelUDPs(model, true, true, false);
			} else
			if(this.bo_importUDP.equals(MBI_ER8.BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES.getId())) {
				MIRUdpLib.processModelUDPs(model, true, false, false);
			}

			// Use custom traversal to see all connected objects
			DetailingOperation op = new DetailingOperation();
			// Exceptions from the traversal are swallowed, so a failure stops detailing but not
			// the import.
			try {
				model.depthTraversal(op);
			} catch (MIRException exc) {
				// Do nothing
			}

			cleanupDuplicatedAttributes();
			// Delete columns having the same name
			MIRBridgeLib.deleteDuplicateColumns(model, log);
			for(MIRClassDiagram d : diagrams) {
				MIRGraphicsLib.verifyDiagram(d);
				MIRGraphicsLib.processPresentationElements(d, true, true);
			}
			// The list is emptied once each diagram has been verified and processed, so no diagram
			// is processed a second time.
			diagrams.clear();
			postProcessDiagramShapes();
			if(bo_moveEntities) {
				// Move entities to subject area
				for(MIRClassifier t : classifiers) {
					MIRBridgeLib.dispatchObjectToSubjectArea(t);
				}
			}

			// Factorize domains and rules
			MIRTypeLib.factorizeTypes(model);

			// Process domains
			for (MIRType type : (SortedSet<MIRType>) (SortedSet) model.getTypes()) {
				// 5: derived type
				if(type.getElementType() == 5) {
					MIRDerivedType t = (MIRDerivedType)type;
					// A warning is logged only for a domain that lists values but has a non-string
					// data type. It names the single feature when the domain is not user defined
					// and has exactly one feature.
					if(t.getTypeValueCount() > 0 && !MIRBaseTypeList.isMIRString(t.getDataType())) {
						if(t.getUserDefined() || t.getFeatureCount() != 1) {
							MBI_ER8.ERW8_I_DATATYPE_SHOULD_BE_STRING.log(log, t.getName(), t.getNativeDataType());
						} else {
							MIRFeature f = (MIRFeature)t.getFeatureIterator().next();
							MBI_ER8.ERW8_I_DATATYPE_SHOULD_BE_STRING.log(log, f.getName(), t.getNativeDataType());
						}
					}
				}
			}
			// Set system domains to non user defined
			for(MIRDerivedType sd : systemDomains) {
				// This runs after the warning loop, which reads getUserDefined to choose which
				// name to report.
				sd.setUserDefined(false);
			}
			
			SQLViewParser.processSqlViewAssociations(log, model, false, false, false, 0, 0);
			
			OperationParser.processOperations(log, model);

			this.rootPackage.setName(model.getName());
			for (MIRPropertyElementTypeScope ps : new TreeSet<MIRPropertyElementTypeScope>(model.getPropertyElementTypeScopes())) {
				// Scope codes not listed here keep their current name.
				switch(ps.getScope()) {
					case 2: ps.setName("Model"); break;
					case 5: ps.setName("Domain"); break;
					case 9: ps.setName("Subject Area"); break;
					case 11: ps.setName("Diagram"); break;
					case 13: ps.setName("Table/Entity"); break;
					case 14: ps.setName("Attribute/Column"); break;
					case 25: ps.setName("View"); break;
					case 26: ps.setName("Column"); break;
					case 100:ps.setName("Business Rule"); break;
					case 17:ps.setName("Relationship"); break;
					case 27:ps.setName("View Relationship"); break;
					case 51:ps.setName("Index"); break;
				}
			}
			MIRMetadataOrigin mo = this.generateMetadataOrigin();
			model.addMetadataOrigin(mo);
			mo.setFormatName("XML");
			mo.setFormatVersion(this.fileVersion);
			mo.setSource(filePath);
			mo.setEncoding("UTF-8");
			mo.setProfileId(ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
			
			// The file time is used only when the input supplied no modification time.
			if ((this.model.getModificationTime()).get() == null) {
				MIRBridgeLib.setModelModificationTime(this.model, new java.io.File[] { this.file });
			}

			new MIRModelFix(log).deleteInvalidObjects(this.model);
		} finally {
			if (tempERwinFile!=null)
			{
				tempERwinFile.delete();
			}
		}
		// This sits after the finally block, so caches are cleared and empty packages deleted only
		// when the import succeeds.
		cleanup();
		
		MIRBridgeLib.renameDuplicateFeatures(this.model, this.log) ;
		return model;
	}
	
	/**
	 * Call ERwin's utility to convert binary file into XML
	 */
	private boolean callERwinXmlUtility(java.io.File exe, java.io.File from, java.io.File to) throws MIRException {
		// A missing executable is logged as a warning and reported as false. saveErwinAsXml turns
		// that into an exception.
		if(!exe.exists()) {
			BLIB.WRN_FILE_NOT_FOUND.log(log, exe.getPath());
			return false;
		}
		// Create log file path
		java.io.File logFile = MIRBridgeLib.makeTempFile(new java.io.File(MimbConfiguration.getTempPath()), "MIR", ".txt");
		// Callback Streams
		ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
		ByteArrayOutputStream errorStream = new ByteArrayOutputStream();
		// Parameters
		String[] p = new String[] {
			exe.getPath(), "-version", "8", "-from", from.getPath(), "-to", to.getPath(), "-log", logFile.getPath()
		};
		Map      e = null;
		boolean  isOK = true;
		int      r = 0;
		try {
			// Run the executable
			r = Exec.exec(p, e, exe.getParentFile(), new java.io.PrintStream(dataStream), new java.io.PrintStream(errorStream), FileUtil.UTF8);
			// Any non-zero exit code counts as failure. The captured stdout and stderr are logged
			// only in that case.
			if(r != 0) {
				BLIB.ERR_PROCESS_FAILED.log(log, exe.getPath(), r);
				isOK = false;
			}
		} catch(java.io.IOException iox) {
			BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(log, iox, exe.getPath(), "", iox.getMessage());
			isOK = false;
		}
		// Delete log
		if(logFile.exists()) {
			logFile.delete();
		}

		// In case of failure dump stream datas to log
		if(!isOK) {
			if(dataStream.size() > 0)
				BLIB.MSG_PROCESS_STDOUT.log(log, dataStream.toString());
			if(errorStream.size() > 0)
				BLIB.MSG_PROCESS_STDERR.log(log, errorStream.toString());
		}
		return isOK;
	}

	/**
	 * Save ERwin file, which is binary file,  as xml.
	 * If tools does not exists this method fails
	 */
	private void saveErwinAsXml(java.io.File eFile, java.io.File xmlFile) throws MIRException {
		MBI_ER8.ERW8_I_SAVING_AS_XML.log(log);
		java.io.File MimbConfig = new java.io.File( MimbConfiguration.getBinPath() );
		// The converter is expected as ERwinXml.exe in the configured bin directory.
		if(!callERwinXmlUtility(new java.io.File(MimbConfig, "ERwinXml.exe") , eFile, xmlFile)) {
			throw new MIRException(MBI_ER8.ERW8_I_ERROR_WHEN_SAVING_AS_XML.getMessage());
		}
	}

}
