/*
 * Imports an Oracle Data Modeler design into MIR store models. A design is a .dmd file plus a
 * folder of XML files with the same name. The import can produce the Logical Model alone, one
 * chosen relational model, or, through ManyModelsImport, the logical model and every relational
 * model saved into a directory structure. Each model is built in a fixed order: model properties
 * and type converter, domains, schemas, tables or entities with their columns and keys,
 * relationships, notes, foreign key wiring, then diagrams and subviews. The order matters because
 * each later step finds earlier objects by native id in id2Objects, and cleanup2 resets that
 * per-model state after each model.
 */
package MITI.bridges.oracle.odm.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.oracle.odm.common.ODM4Xml;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataModeler.MBI_ODM;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Base of both import entry points. The nested SingleModelImport and ManyModelsImport supply run
 * and test, while this class holds the parsing state shared by all models of one run. That state
 * is reset per model by cleanup2 and per run by cleanup, so a new model never sees ids from the
 * previous one.
 */
public abstract class MIROracleDataModeler4Import extends JavaBridge implements ModelTest {
	/**
	 * Platform separator used to build every path inside the design folder; defineTypesDirectory
	 * also uses it as the delimiter set when splitting the installation path into components.
	 */
	private final String SEPARATOR = File.separator;
	
	/**
	 * Has three roles: the name given to the logical model, its root package and the relational
	 * store connection; the key under which parseTypes stores each type's logical name; and the
	 * value of dataSourceDBMSVersion for logical imports, so getType finds logical names with that
	 * same key.
	 */
	private final String LOGICAL_MODEL = "Logical Model";
	//
	// Bridge Options
	//
	/**
	 * A string containing the path to the .dmd file.
	 */
	protected String bo_FilePath;

	/**
	 * Selects whether the logical model or a relational model is imported.
	 */
	private String bo_modelSelection;

	/**
	 * A string containing the name of the relational model to import.
	 */
	private String bo_modelName;

	/**
	 * A string containing the path to the installation directory of ODM.
	 */
	protected String bo_ODMPath;
	
	/**
	 * File object for the chosen .dmd project file.
	 */
	protected File theFile;
	
	/**
	 * File object from the .dmd directory.
	 */
	protected File theDirectory;
	
	
	/**
	 * File object from the ODM installation directory.
	 */
	protected File theODMDirectory;
	
	/**
	 * Directory containing types.xml and defaultdomains.xml.
	 */
	protected File currentTypesDirectory;

	/**
	 * Initial capacity of id2Objects, so large designs need fewer rehashes while objects are
	 * registered.
	 */
	private final int OBJECTS_HASH_SIZE = 16384;
	/**
	 * Chosen by importModelProperties for relational models from the selectedRDBMSSite value,
	 * falling back to the first supported entry.
	 */
	private DatabaseMapping targetDatabase = null;
	/**
	 * Both converters are created by importModelProperties: the logical one for logical models,
	 * the physical one for relational models. createType picks one by design level, so
	 * importModelProperties must run before any domain or column is typed.
	 */
	private MIRDataTypeConverter logicalDataTypeConverter = null;
	private MIRDataTypeConverter physicalDataTypeConverter = null;
	/**
	 * Key into each entry of types in getType: LOGICAL_MODEL for logical imports, the target's
	 * DataSourceDBMSVersion for relational ones; it must equal an rdbms attribute value from
	 * types.xml for physical type names to be found.
	 */
	private String dataSourceDBMSVersion = "";
	protected MIRLogger log = MIRLogger.getLogger();
	/**
	 * Model under construction, replaced at the start of createLogicalModel and
	 * createPhysicalModel and used by helpers such as createType, getBaseType and the UDP code
	 * that attach things to the model.
	 */
	private MIRStoreModel currentModel = null;
	private MIRDesignPackage rootPackage = null; // default package
	protected MIRMixManager xmiManager = null;

	/**
	 * Holds the element and attribute names used for every lookup in the design and installation
	 * XML files.
	 */
	private ODM4Xml MD = new ODM4Xml(ODM4Xml.MDD4_TAG);
	private final String NATIVE_TYPE_LOGICAL_MODEL = "Logical Model";
	private final String NATIVE_TYPE_PHYSICAL_MODEL = "Physical Model";

	/**
	 * Side data per MIR object, created on demand. cleanup2 does not clear this map, which is why
	 * createModelContent can still read hasSemanticLinks of a model after createPhysicalModel has
	 * finished and reset everything else.
	 */
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	/**
	 * Import-time bookkeeping. Associations keep their candidate key id, foreign key index id and
	 * both roles for connectForeignKey. Foreign keys keep column-to-referred-id pairs. Note shapes
	 * keep their text, classes a z order, relational tables, views and columns the generator id
	 * used for semantic links, and models whether any link was made.
	 */
	private class ObjectUserData {
		public String candidateKeyId = "";
		public String fkIndexId = "";
		public String text = "";
		public HashMap<MIRAttribute, String> attributes = new HashMap<MIRAttribute, String>(); // key is attribute from FK. Value is attribute id from parent (will be used to create ARNM)
		public MIRAssociationRole srcRole = null;
		public MIRAssociationRole tgtRole = null;
		public int z = 0;
		public String generatorID = "";
		boolean hasSemanticLinks = false;
	}
	
	/**
	 * Never returns null: the first call for an object creates and stores an empty record, so
	 * reading a field such as generatorID on an object that never had one yields its default.
	 */
	private ObjectUserData getObjectUserData(MIRObject obj) {
		ObjectUserData oud = ouds.get(obj);
		if (oud == null) {
			oud = new ObjectUserData();
			ouds.put(obj, oud);
		}
		return oud;
	}
	
	/**
	 * Native id to MIR object for the model being built. Many helpers also put objects under the
	 * null key, which HashMap allows; each such put replaces the previous one, so only ids read
	 * from the files are useful for lookups.
	 */
	private HashMap<String, MIRObject> id2Objects = new HashMap<String, MIRObject>(OBJECTS_HASH_SIZE);
	/**
	 * Objects queued by foreign key processing for removal in cleanup2, after all lookups for the
	 * model are done.
	 */
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();

	private MIRObject findObject(String id) {
		MIRObject r = id2Objects.get(id);
		return r;
	}
	
	/**
	 * Returns the object already registered for the id, or creates one of element type t, gives it
	 * the id as native id when it is an instance of type 59 (then used as MIRModelObject), and
	 * registers it. Reusing an id for another element type throws a fatal MIRException, so ids
	 * must be unique across object kinds within one model.
	 */
	private MIRObject createObject (short t, String id) throws MIRException {
		MIRObject r = id2Objects.get(id);
		if (r != null) {
			short rt = r.getElementType();
			if (rt != t) {
				throw new MIRException(MBI_ODM.FTL_INVALID_OBJECT_TYPE.getMessage(r.getName(), MIRElementType.getName(r.getElementType()), MIRElementType.getName(t)));
			}
		}
		else {
			r = MIRAllClasses.createMIRObject(t);
			if (r.isInstanceOf((short) 59)) {
				MIRModelObject mo = (MIRModelObject) r;
				mo.setNativeId(id);
			}
			id2Objects.put(id, r);
		}
		return r;
	}

	///////////////////////////////////////////////////
	// builds an id from a parent id and an id local to that parent
	private String buildFullUniqueID(String parentId, String localID) {
		// Columns are registered under this composite so the same local id in two tables cannot
		// collide; parent 'T1' and local 'C3' give 'T1__C3'. Keys, indexes and role name maps
		// rebuild the same form to find their columns.
		return parentId + "__" + localID;
	}
	
	/**
	 * Snapshot of id2Objects taken at the end of createLogicalModel. It stays null until a logical
	 * model has been imported, so in a relational-only run findLogicalObject returns null and no
	 * semantic links are made.
	 */
	private HashMap<String, MIRObject> id2LogicalObjects = null;
	
	private MIRObject findLogicalObject(String id) {
		MIRObject r = null;
		if (id2LogicalObjects != null) {
			r = id2LogicalObjects.get(id);
		}
		return r;
	}
	
	/**
	 * Reads the style code from the given font element, or from the class defaults when no font
	 * element was found. Code '1' gives bold, '2' italic, '3' both; any other value, including an
	 * empty one, gives neither.
	 */
	private FontStyle getFontStyle(MIRDOMElement font, String clsName) {
		String s = "";

		if (font != null) {
			s = getXMLProperty(font, MD.e_fontStyle);
		} else {
			s = getDefaultFontsAndColors(font, MD.e_fontStyle, clsName,
					MD.a_font_style, "Title");
		}

		FontStyle fs = new FontStyle();
		if (s.equals("1")) {
			fs.fontBold = "true";
		} else if (s.equals("2")) {
			fs.fontItalic = "true";
		} else if (s.equals("3")) {
			fs.fontBold = "true";
			fs.fontItalic = "true";
		} else {
			fs.fontBold = "false";
			fs.fontItalic = "false";
		}

		return fs;
	}
	/**
	 * Style flags kept as 'true' or 'false' strings, both 'false' unless getFontStyle sets them.
	 */
	private class FontStyle {
		public String fontBold = "false";
		public String fontItalic = "false";
	}


	/**
	 * A value on the element itself wins. Otherwise the first default line entry whose class name
	 * matches supplies the named attribute. Returns empty when there are no default settings or no
	 * match, and the caller then applies its own default. obj must not be null here.
	 */
	private String getDefaultLineWidthsAndColors(MIRDOMElement obj, String lwcIdentifier, String lwcIdentifierName, String lwcIdentifierNameValue) {
		// check if the element has particular line width and color
		String s = getXMLProperty(obj, lwcIdentifier);
		if (!s.isEmpty()) {
			return s;
		}

		if (defaultSettings != null) {
			MIRDOMElement lwcArray = defaultSettings.defaultSettingsNode.getFirstElement(MD.e_default_line_widths_and_colors);
			if (lwcArray != null) {
				for (int i = 0; i < lwcArray.getElementCount(MD.e_lwc_object); i++) {
					MIRDOMElement lwcObject = lwcArray.getElement(MD.e_lwc_object, i);
					if (getATT(lwcObject, MD.a_classname).equals(lwcIdentifierName)) {
						s = getATT(lwcObject, lwcIdentifierNameValue);
						return s;
					}
				}
			}

		}

		return "";
	}
	
	/**
	 * Same lookup for fills and fonts, except obj may be null when no font element was found, and
	 * then only defaults are consulted. For background and foreground the class entry's attribute
	 * is returned; for font values the entry's font object with the given type is searched. The
	 * first class entry with a matching name ends the search even when it holds no such font.
	 */
	private String getDefaultFontsAndColors(MIRDOMElement obj, String fncIdentifier, String fncIdentifierName, String fncIdentifierNameValue, String fontObjectName) {
		// check if the element has particular font, color or its style
		if (obj != null) {
			String s = getXMLProperty(obj, fncIdentifier);
			if (!s.isEmpty()) {
				return s;
			}
		}
		if (defaultSettings != null) {
			MIRDOMElement lwcArray = defaultSettings.defaultSettingsNode.getFirstElement(MD.e_default_fonts_and_colors);
			if (lwcArray != null) {
				for (int i = 0; i < lwcArray.getElementCount(MD.e_fc_object); i++) {
					MIRDOMElement lwcObject = lwcArray.getElement(MD.e_fc_object, i);
					if (getATT(lwcObject, MD.a_classname).equals(fncIdentifierName)) {
						if (fncIdentifierNameValue.equals(MD.a_background)
								|| fncIdentifierNameValue.equals(MD.a_foreground)) {
							String s = getATT(lwcObject, fncIdentifierNameValue);
							return s;
						} else {
							MIRDOMElement fontObject = lwcObject.getFirstElement(MD.e_fonts);
							if (fontObject != null) {
								for (int j = 0; j < fontObject.getElementCount(MD.e_font_object); j++) {
									MIRDOMElement elObject = fontObject.getElement(MD.e_font_object, j);
									if (getATT(elObject, MD.a_fo_type).equals(fontObjectName)) {
										String s = getATT(elObject, fncIdentifierNameValue);
										return s;
									}
								}
							}
							return "";
						}
					}
				}
			}
		}

		return "";
	}

	private String getATT(MIRDOMElement element, String tag) {
		return element.getAttribute(tag);
	}
	
	private String getXMLProperty(MIRDOMElement element, String tag) {
		return element.getFirstElementValue(tag);
	}
	
	/**
	 * Wraps the root of dl_settings.xml. defaultSettings stays null when that file is missing or
	 * empty, and both default lookups then return empty strings.
	 */
	private class ODMDefaultSettings
	{
		public MIRDOMElement defaultSettingsNode;

		public ODMDefaultSettings(MIRDOMElement defaultSettingsNode)
		{
			this.defaultSettingsNode = defaultSettingsNode;
		}
	}

	private ODMDefaultSettings defaultSettings = null;

	/**
	 * Strips the last extension: 'design.dmd' gives 'design', and a name without a dot is returned
	 * as is. Used as the root folder name in multi-model imports.
	 */
	private String getFileName(File f) {
		String r = f.getName();
		int pos = r.lastIndexOf(".");
		if (pos != -1) {
			r = r.substring(0, pos);
		}
		return r;
	}

	/**
	 * Must run first in every run and test method, since every later step reads these four option
	 * values.
	 */
	protected void decodeOptions(BridgeOptions bridgeOptions) throws MIRException {
		bo_FilePath = bridgeOptions.getValue(MBI_ODM.BP_FILE, true);
		bo_modelSelection = bridgeOptions.getValue(MBI_ODM.BP_MODEL_SELECTION, false);
		bo_modelName = bridgeOptions.getValue(MBI_ODM.BP_RELATIONAL_MODEL_NAME, false);
		bo_ODMPath = bridgeOptions.getValue(MBI_ODM.BP_INSTALLATION_DIRECTORY, true);
	}

	/**
	 * Every file parsed while building a model is appended here and handed to
	 * setModelModificationTime; helpers that parse files only to list models remove them again so
	 * they do not count.
	 */
	private ArrayList<File> currentModelFiles = new ArrayList<File>(5);

	/**
	 * Returns null for a null path or a directory, so callers can skip absent objects without
	 * failing. Parse errors become fatal MIRExceptions. Running out of memory reports the size in
	 * whole megabytes and ten times that as an estimate: a 26,214,400-byte file gives 25 and 250.
	 */
	private MIRDOMElement parseFile(File f) throws MIRException {
		MIRDOMElement r = null;
		if (f == null || f.isDirectory()) {
			return r;
		}
		// a missing file is only reported
		if (!f.exists())
		{
			MBI_ODM.WRN_FILE_NOT_FOUND.log(this.log, f.getPath());
			return r;
		}
		
		// Long division, so a file under one megabyte reports 0.
		Long sizeMb = f.length() / 1048576;
		Long sizeEstimated = sizeMb * 10;
		try {
			MIRDOM dom = new MIRDOM();
			r = dom.parseFile(f, log);
			// Only files that parsed are recorded for the modification time.
			currentModelFiles.add(f);
		} catch (MIRException e) {
			throw e;
		} catch (OutOfMemoryError e) {
			throw new MIRException(MBI_ODM.FTL_OUT_OF_MEMORY.getMessage(
					sizeMb.toString(), sizeEstimated.toString()), e);
		} catch (Throwable e) {
			throw new MIRException(MBI_ODM.FTL_XML_ERROR.getMessage(e.toString()), e);
		}
		return r;
	}
	
    protected File getFile(String path) throws MIRException {
		File fileF = new File(path);
		return fileF;
    }
    
    protected File getFile(File folder, String fileName) throws MIRException {
    	File fileF = new File(folder, fileName);
		return fileF;
    }
	
	/**
	 * Checks existence, not-a-directory and readability in that order, each with its own message.
	 * A path ending in .dmd, in any letter case, must also begin with the '<OSDM_Design ' header.
	 * Returns the same File so calls chain, as in checkFile(getFile(path)).
	 */
	protected File checkFile(File f) throws MIRException {
		String fName = f.getPath();

		if (!f.exists()) {
			throw new MIRException(MBI_ODM.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(fName, "The file does not exist."));
		}
		
		if (f.isDirectory()) {
			throw new MIRException(MBI_ODM.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(fName, "The file is a directory."));
		}
		
		if (!f.canRead()) {
			throw new MIRException(MBI_ODM.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(fName, "The file is not readable."));
		}

		if (fName.toLowerCase().endsWith(".dmd") && !MIRBridgeLib.checkFileHeader(f, "<OSDM_Design ")) {
			throw new MIRException(MBI_ODM.FTL_BAD_ODM_HEADER_ERROR.getMessage(fName));
		}
		
		return f;
	}


	/**
	 * Fails with a fatal message when the path is missing or is a plain file; otherwise returns it
	 * unchanged for chaining.
	 */
	protected File checkDirectory(File d) throws MIRException {
		String fName = d.getPath();

		if (!d.exists()) {
			throw new MIRException(MBI_ODM.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(fName, "The directory does not exist."));
		}
		
		if (!d.isDirectory()) {
			throw new MIRException(MBI_ODM.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(fName, "The directory is a file."));
		}
		
		return d;
	}
	


	/**
	 * The sqldeveloper test compares whole path components, so a component named 'sqldeveloper2'
	 * does not match. When no candidate exists, the last one tried is still passed to
	 * checkDirectory, which throws with that path in the message.
	 */
	protected void defineTypesDirectory() throws MIRException {
		// types.xml is expected in oracle.datamodeler/types, otherwise in datamodeler/types
        File tmpTypeFile = getFile(theODMDirectory, "oracle.datamodeler/types/");
		if (!tmpTypeFile.exists()) {
	        tmpTypeFile = getFile(theODMDirectory, "datamodeler/types/");
	        if (!tmpTypeFile.exists()) {
	        	// inside an sqldeveloper installation fall back to extensions/oracle.datamodeler/types
	    		 String str = theODMDirectory.getPath();
	    		 StringTokenizer tokens = new StringTokenizer(str, SEPARATOR);
	    		 boolean sqlDeveloperFound = false;
	    		 while (tokens.hasMoreTokens()) {
	    			 if (tokens.nextToken().equals("sqldeveloper")) {
	    				 sqlDeveloperFound = true;
	    				 break;
	    			 }
		         }
	    		 if (sqlDeveloperFound) {
	    			 tmpTypeFile = getFile(theODMDirectory, "extensions/oracle.datamodeler/types/");
	    		 }
	        }
         }
		currentTypesDirectory = checkDirectory(tmpTypeFile);
	}	
	
	/**
	 * Used to check any system file we might be processing from the ODM installation
	 * @throws MIRException if types.xml can't be found or read
	 */
	protected void checkSystemFiles() throws MIRException{
		// Check types.xml. It must be always present.
		File tmpFile = getFile(currentTypesDirectory, "types.xml");
		// types.xml is mandatory, so checkFile throws when it is missing or unreadable;
		// defaultdomains.xml below is only logged when it is usable and never fails the check.
		tmpFile = checkFile(tmpFile);
		MBI_ODM.INFO_DETECTED_ODM_SYSTEM_FILE.log(log, tmpFile.getPath());
		// Check defaultdomains.xml if present.
		tmpFile = getFile(currentTypesDirectory, "defaultdomains.xml");
		if (tmpFile.exists() && !tmpFile.isDirectory() && tmpFile.canRead()) {
			MBI_ODM.INFO_DETECTED_ODM_SYSTEM_FILE.log(log, tmpFile.getPath());
		}
	}
	/**
	 * Sets the main properties of the current model
	 * @param element model file root element
	 * @param designLevel 2 for a relational model, otherwise logical
	 */
	private void importModelProperties(MIRDOMElement element, byte designLevel) throws MIRException {
		// The model is registered under its own id, so findObject on that id returns the model
		// itself.
		String id = getATT(element, MD.a_id);
		currentModel.setNativeId(id);
		id2Objects.put(id, currentModel);
		// Relational models pick the target database from selectedRDBMSSite, and the physical
		// converter maps from it into MIRGENERIC. Logical models use a fixed store version and set
		// dataSourceDBMSVersion to LOGICAL_MODEL, the key parseTypes used for logical names.
		if (designLevel == 2) {
			String s = getXMLProperty(element, MD.e_selectedRDBMSSite);
			targetDatabase = findTargetDatabase(s);
			if (targetDatabase == null) {
				// unknown target database: fall back to the first supported one
				targetDatabase = DatabaseMapping.targetDatabaseArray[0];
				MBI_ODM.WRN_UNKNOWN_DATABASE.log(log, targetDatabase.TargetName);
			}
			dataSourceDBMSVersion = targetDatabase.DataSourceDBMSVersion;
			physicalDataTypeConverter = new MIRDataTypeConverter(targetDatabase, "MIRGENERIC");
			MIRDataTypeLib.setDataStore(currentModel, targetDatabase);
			currentModel.setSystemTypeOld(targetDatabase.TargetName);
		}
		else {
			dataSourceDBMSVersion = LOGICAL_MODEL;
			MIRDataStoreVersion DataStoreVersion = 
				new MIRDataStoreVersion("ORACLE DATA MODELER.LOGICAL", 4, 0, 0);
			logicalDataTypeConverter = new MIRDataTypeConverter(DataStoreVersion, "ORACLE DATA MODELER");
			MIRDataTypeLib.setDataStore(currentModel, DataStoreVersion);
		}
		String name = getATT(element, MD.a_name);
		currentModel.setName(name);
		String author = getXMLProperty(element, MD.e_createdBy);
		currentModel.setAuthor(author);
		setTextualDescriptions(element, currentModel);
		String time = getXMLProperty(element, MD.e_createdTime);
		Date date = DateUtil.parseSimpleDate(time, false);
		currentModel.setCreationTime(new MIRDate(date));
	}
	/**
	 * Linear search by Rdbms_ID; returns null when no entry matches, including when the site value
	 * is empty.
	 */
	private DatabaseMapping findTargetDatabase(String targetRdbmsId) {
		for (DatabaseMapping target : DatabaseMapping.targetDatabaseArray) {
			if (targetRdbmsId.equals(target.Rdbms_ID)) {
				return target;
			}
		}
		return null;
	}

	/**
	 * Adds '.xml' only when the name has no dot anywhere: 'ABC' gives 'ABC.xml', while 'A.B' is
	 * returned unchanged.
	 */
	private String addXMLExtension(String name) throws MIRException {
		String r = name;
		if (name.indexOf(".") == -1) {
			r = name + ".xml";
		}
		return r;
	}

	/**
	 * Schemas are only collected here; connectSchemasToModel adds them to the model after all
	 * tables and diagrams exist. Registering each by id lets importOwner resolve a table's
	 * schemaObject reference.
	 */
	private void createSchema(MIRDOMElement element, MIRDesignPackage parentPackage) throws MIRException {
		String name = getATT(element, MD.a_name);
		String id = getATT(element, MD.a_id);
		MIRDatabaseSchema elt = (MIRDatabaseSchema) createObject((short) 72, id);
		elt.setName(name);
		setTextualDescriptions(element, elt);
		schemas.add(elt);
	}
	
	/**
	 * Runs once per model after every owner link is set. When addDataPackage rejects a schema
	 * because the name is taken, its elements are first copied into a set, because removing them
	 * changes the collection being iterated, and each is then owned by the existing schema.
	 */
	private void connectSchemasToModel() throws MIRException {
		for (int i = 0; i < schemas.size(); i++) {
			MIRDatabaseSchema schema = schemas.get(i);
			try {
				currentModel.addDataPackage(schema);
			} catch (IllegalArgumentException e) {
				// schema with that name already exists in the model: move its elements there
				MIRDatabaseSchema existingSchema = (MIRDatabaseSchema) currentModel.getDataPackage(schema.getName());
				if (existingSchema != null) {
					Set<MIRNamespaceElement> existingElements = new HashSet<MIRNamespaceElement>();
					existingElements.addAll(schema.getImportedNamespaceElements());
					for (MIRNamespaceElement elem: existingElements) {
						schema.removeImportedNamespaceElement(elem);
						setOwner(elem, existingSchema);
					}
				}
			}
		}
	}
	
	/**
	 * Collects the classes on the diagram (element type 13) that take part in at least one
	 * generalization.
	 */
	private ArrayList<MIRClass> getEntitiesWithGeneralizationRole(MIRClassDiagram diagram) {
		ArrayList<MIRClass> list = new ArrayList<MIRClass>(5);
		Iterator<MIRModelElement> it = diagram.getModelElementIterator();
		while (it.hasNext()) {
			MIRModelElement modelElement = it.next();
			if (modelElement.getElementType() == 13) {
				MIRClass entity = (MIRClass) modelElement;
				if (entity.getGeneralizationRoleCount() > 0) {
					list.add(entity);
				}
			}
		}
		return list;
	}

	/**
	 * Set relative position of classes having inheritance relationship only
	 * @param diagram
	 */
	private void orderDiagram(MIRClassDiagram diagram) {
		// Sorting with EntityComparator gives each class in a hierarchy its list index as z order.
		// Only classes with generalization roles and a projection on this diagram get it. Called
		// only for logical diagrams, before verifyDiagram.
		MIRBridgeLib.EntityComparator ec = new MIRBridgeLib.EntityComparator();
		ArrayList<MIRClass> elements = getEntitiesWithGeneralizationRole(diagram);
		Collections.sort(elements, ec);
		//
		for (int i = 0; i < elements.size(); i++) {
			MIRClass entity = elements.get(i);
			ObjectUserData oud = getObjectUserData(entity);
			oud.z = i;
		}
		//
		Iterator<MIRModelElement> it = diagram.getModelElementIterator();
		while (it.hasNext()) {
			MIRModelElement modelElement = it.next();
			if (modelElement.getElementType() == 13) {
				MIRClass entity = (MIRClass) modelElement;
				if (entity.getGeneralizationRoleCount() > 0) {
					MIRProjection pe = (MIRProjection) MIRBridgeLib.getPresentationElement(modelElement, diagram);
					if (pe != null) {
						ObjectUserData oud = getObjectUserData(entity);
						pe.setZ(oud.z);
					}
				}
			}
		}
	}
	
	/**
	 * Builds one relational model from its Objects.local index (docModel) and the per-object files
	 * under rel/<fileName>/<kind>/<seqName>/<objectID>.xml. The index is walked once per phase
	 * because each phase needs the previous one: schemas before tables, for owner lookup; tables
	 * and views before foreign key relationships, for both ends; everything before diagrams. Ends
	 * with cleanup2, so id2Objects is empty on return.
	 */
	private MIRStoreModel createPhysicalModel(MIRDOMElement docModel, String fileName) throws MIRException {
		currentModel = new MIRStoreModel();
		currentModel.setDesignLevel((byte) 2);
		File physicalModelFile = getFile(theDirectory, "rel" + SEPARATOR
				+ addXMLExtension(fileName));
		MIRDOMElement rootElement = parseFile(physicalModelFile);
		// When the model file is missing, importModelProperties is skipped, so no name or target
		// database is read for this model.
		if (rootElement != null) {
			importModelProperties(rootElement, (byte) 2);
		}
		currentModel.setNativeType(NATIVE_TYPE_PHYSICAL_MODEL);
		// Objects.local is added by hand because getDocPhysicalModels parsed it earlier and then
		// removed it from the list.
		currentModelFiles.add(getFile(theDirectory, "rel" + SEPARATOR + fileName + SEPARATOR + "Objects.local"));
			
			MBI_ODM.STS_IMPORTING_MODEL.log(log, currentModel.getName());
			// root package
			MBI_ODM.STS_CREATING_PACKAGES.log(log);
			rootPackage = new MIRDesignPackage();
			id2Objects.put(null, rootPackage);
			rootPackage.setName(currentModel.getName());
			rootPackage.setUserDefined(false);
			currentModel.addDesignPackage(rootPackage);
			
			// import domains
			createDomains((byte) 2);
			
			// import schemas
			for (int i = 0; i < docModel.getElementCount(); i++) {
				MIRDOMElement element = docModel.getElement(i);
				String objectType = getATT(element, MD.a_objectType);
				String objectID = getATT(element, MD.a_objectID);
				String seqName = getATT(element, MD.a_seqName);
				if (objectType.equals("SchemaObject")) {
					File sf = getFile(theDirectory, "rel" + SEPARATOR + fileName 
							+ SEPARATOR + "schema" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
					MIRDOMElement docObject = parseFile(sf);
					if (docObject != null) {
						createSchema(docObject, rootPackage);
					}
				}
			}
			
			// import classes
			MBI_ODM.STS_CREATING_CLASSES.log(log);
			for (int i = 0; i < docModel.getElementCount(); i++) {
				MIRDOMElement element = docModel.getElement(i);
				String objectType = getATT(element, MD.a_objectType);
				String objectID = getATT(element, MD.a_objectID);
				String seqName = getATT(element, MD.a_seqName);
				if (objectType.equals("Table")) {
					File sf = getFile(theDirectory, "rel" + SEPARATOR + fileName 
							+ SEPARATOR + "table" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
					MIRDOMElement docObject = parseFile(sf);
					if (docObject != null) {
						createEntity(docObject, rootPackage, (byte) 2);
					}
				} else if (objectType.equals("EntityView") || objectType.equals("View")) {
					File sf = getFile(theDirectory, "rel" + SEPARATOR + fileName 
							+ SEPARATOR + "view" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
					MIRDOMElement docObject = parseFile(sf);
					if (docObject != null) {
						createSQLViewEntity(docObject, rootPackage, (byte) 2);
					}
				} else if (objectType.equals("Note")) {
					
				}
			}
			// import relationships from the foreign keys
			MBI_ODM.STS_CREATING_RELATIONSHIPS.log(log);
			for (int i = 0; i < docModel.getElementCount(); i++) {
				MIRDOMElement element = docModel.getElement(i);
				String objectType = getATT(element, MD.a_objectType);
				String objectID = getATT(element, MD.a_objectID);
				String seqName = getATT(element, MD.a_seqName);
				if (objectType.equals("FKIndexAssociation")) {
					File sf = getFile(theDirectory, "rel" + SEPARATOR + fileName 
							+ SEPARATOR + "foreignkey" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
					MIRDOMElement docObject = parseFile(sf);
					if (docObject != null) {
						// figure out parents from availables entities
						String keyID = getXMLProperty(docObject, MD.e_keyObject); 
						MIRObject obj = findObject(keyID);
						// Only key objects owned by a class (element type 13) yield a
						// relationship. The key's owner becomes the parent end and
						// containerWithKeyObject names the child table. localFKIndex is passed on
						// so connectForeignKey can name the foreign key after its index entry.
						if (obj != null 
								&& obj.getParent() != null 
								&& obj.getParent().getElementType() == 13) {
							MIRClass parentEntity = (MIRClass) obj.getParent();
							String sourceID = parentEntity.getNativeId(); 
							String tableId = getXMLProperty(docObject, MD.e_containerWithKeyObject);
							String fkIndexId = getXMLProperty(docObject, MD.e_localFKIndex); 
							createAssociation(docObject, rootPackage, sourceID, tableId, fkIndexId, (byte) 2);
						}
					}
				}
			}
			// import notes
			int noteIndex = 0;
			for (int i = 0; i < docModel.getElementCount(); i++) {
				MIRDOMElement element = docModel.getElement(i);
				String objectType = getATT(element, MD.a_objectType);
				String objectID = getATT(element, MD.a_objectID);
				String seqName = getATT(element, MD.a_seqName);
				if (objectType.equals("Note")) {
					File sf = getFile(theDirectory, "rel" + SEPARATOR + fileName 
							+ SEPARATOR + "note" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
					MIRDOMElement docObject = parseFile(sf);
					if (docObject != null) {
						createDiagramShape(docObject, noteIndex);
						noteIndex++;
					}
				}
			}
			// Runs after all relationships exist: each map key is the id of the relationship its
			// foreign key belongs to, and connectForeignKey finds that association by it. Role
			// name maps are built before postprocessForeignKey, which uses them to match foreign
			// key columns to key columns.
			Iterator<Map.Entry<String, MIRForeignKey>> it = mirForeignKeys.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, MIRForeignKey> pairs = it.next();
				MIRForeignKey fk = pairs.getValue();
				// connect foreign key to association role
				String id = pairs.getKey();
				connectForeignKey(fk, id);
				createAssociationRoleNameMap(fk);
				postprocessForeignKey(fk);
			}
			
			MBI_ODM.STS_CREATING_DIAGRAMS.log(log);
			// Diagrams come after every model object and note shape so object and connector
			// references in the subview files resolve by id.
			importSubViews(fileName, (byte) 2);
			connectSchemasToModel();
			
			File ddlFile = getFile(theDirectory, "rel" + SEPARATOR + fileName 
					+ SEPARATOR + "DDLSelection.local");
			
			// DDLSelection.local carries a markedGenerate flag per object id; it is read after all
			// objects are registered, and a missing file leaves every generate flag unchanged.
			rootElement = parseFile(ddlFile);
			if (rootElement != null) {
				for (int i = 0; i < rootElement.getElementCount(); i++) {
					MIRDOMElement element = rootElement.getElement(i);
					setGenerateOfObject(element);
				}
			}
			
			// Manage semantic links
			// create MIRStoreConnection object (to populate later with model elements)
			MIRStoreConnection conn = new MIRStoreConnection();
			conn.setName(LOGICAL_MODEL);
			conn.setStoreType((byte) 3);
			currentModel.addStoreConnectionUniqueName(conn);
			// map tables, views and their columns to the Logical Model
			createTableSemanticLinks(conn);
			createSQLViewSemanticLinks(conn);
			
			if (conn.getConnectionElementCount() > 0) {
				getObjectUserData(currentModel).hasSemanticLinks = true;
			} else {
				conn.delete();
			}			
			
			Iterator<MIRAssociation> it1 = associations.iterator();
			while (it1.hasNext()) {
				MIRAssociation rel = it1.next();
				MIRBridgeLib.setAggregationProperty(rel);
			}
			
			// The model-wide library passes run on the complete model: duplicate columns removed,
			// types factorized, view associations derived, then each diagram checked and its
			// presentation elements processed.
			MIRBridgeLib.deleteDuplicateColumns(currentModel, log);
			MIRTypeLib.factorizeTypes(currentModel);
			SQLViewParser.processSqlViewAssociations(log, currentModel, false, true, false, 0, 0);
			
			Iterator<MIRClassDiagram> it2 = diagrams.iterator();
			while (it2.hasNext()) {
				MIRClassDiagram diagram = it2.next();
				MIRGraphicsLib.verifyDiagram(diagram);
				MIRGraphicsLib.processPresentationElements(diagram, false, true);
			}
			
			// The modification time is derived from all files parsed for this model.
			MIRBridgeLib.setModelModificationTime(currentModel, currentModelFiles.toArray(new File[currentModelFiles.size()]));
			setMetadataOrigin(currentModel);
			currentModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_MODELER__RELATIONAL_MODEL);
			
			cleanup2();
		
		return currentModel;
	}
	
	/**
	 * Create semantic map between Physical Model table / column and Logical Model entity / attribute 
	 * @param storeConnection
	 * @throws MIRException 
	 */
	private void createTableSemanticLinks(MIRStoreConnection storeConnection) throws MIRException {
		// Collects all classes (type 13) in the model. A table is linked only when its generatorID
		// names an object in the logical snapshot, and its columns are examined only when the
		// table itself was linked; createSemanticMap always returns true, so every linked table
		// goes on to its columns.
		ObjectCollector oc = new ObjectCollector(new short[]{13});
		currentModel.depthTraversal(oc);
		
		for (MIRClass table: (Set<MIRClass>) (Set) oc.getObjects()) {
			boolean tableGenerate = true;
			String generatorID = getObjectUserData(table).generatorID;
			if (!generatorID.isEmpty()) { 
				MIRObject mLObj = findLogicalObject(generatorID);
				if (mLObj != null) {
					tableGenerate = createSemanticMap(table, generatorID, storeConnection);
					if (tableGenerate) {
						createColumnSemanticLinks(table, storeConnection);
					}
				}
			}
		}
	}
	
	/**
	 * Create semantic map between Physical Model column and Logical Model attribute 
	 * @param table
	 * @param storeConnection
	 * @throws MIRException 
	 */
	private void createColumnSemanticLinks(MIRClass table, MIRStoreConnection storeConnection) throws MIRException {
		// Each column is checked on its own: a column whose generatorID is empty or unknown in the
		// snapshot stays unlinked while its siblings still get links.
		Iterator<MIRAttribute> itAtt = table.getFeatureIterator();
		while (itAtt.hasNext()) {
			MIRAttribute column = itAtt.next();
			
			String generatorID = getObjectUserData(column).generatorID;
			if (!generatorID.isEmpty()) { 
				MIRObject mLObj = findLogicalObject(generatorID);
				if (mLObj != null) {
					createSemanticMap(column, generatorID, storeConnection);
				}
			}
		}
	}
	
	/**
	 * Create semantic map between Physical Model view / view column and Logical Model view / view column
	 * @param storeConnection
	 * @throws MIRException 
	 */
	private void createSQLViewSemanticLinks(MIRStoreConnection storeConnection) throws MIRException {
		// Same steps as for tables, applied to SQL view entities (type 25) and their view columns.
		ObjectCollector oc = new ObjectCollector(new short[]{25});
		currentModel.depthTraversal(oc);
		
		for (MIRSQLViewEntity view: (Set<MIRSQLViewEntity>) (Set) oc.getObjects()) {
			boolean tableGenerate = true;
			String generatorID = getObjectUserData(view).generatorID;
			if (!generatorID.isEmpty()) { 
				MIRObject mLObj = findLogicalObject(generatorID);
				if (mLObj != null) {
					tableGenerate = createSemanticMap(view, generatorID, storeConnection);
					if (tableGenerate) {
						createSQLViewAttributeSemanticLinks(view, storeConnection);
					}
				}
			}
		}
	}
	
	/**
	 * Create semantic map between Physical Model view column and Logical Model view column
	 * @param table
	 * @param storeConnection
	 * @throws MIRException 
	 */
	private void createSQLViewAttributeSemanticLinks(MIRSQLViewEntity table, MIRStoreConnection storeConnection) throws MIRException {
		Iterator<MIRSQLViewAttribute> itAtt = table.getFeatureIterator();
		while (itAtt.hasNext()) {
			MIRSQLViewAttribute column = itAtt.next();
			
			String generatorID = getObjectUserData(column).generatorID;
			if (!generatorID.isEmpty()) { 
				MIRObject mLObj = findLogicalObject(generatorID);
				if (mLObj != null) {
					createSemanticMap(column, generatorID, storeConnection);
				}
			}
		}
	}

	/**
	 * Adds one connection element per linked object, carrying the logical generator id as external
	 * id, plus an element map with the physical object as client and that element as supplier. The
	 * connection thus holds one element per linked table, view or column, and createPhysicalModel
	 * keeps it only when at least one was added.
	 */
	private Boolean createSemanticMap(MIRModelObject physicalObj, String generatorID, MIRStoreConnection storeConnection) {
		// object that is used as semantic link
		MIRConnectionElement slLObj = new MIRConnectionElement();
		slLObj.setExternalId(generatorID);
		storeConnection.addConnectionElement(slLObj);
		MIRElementMap elMap = new MIRElementMap();
		elMap.addClientElement(physicalObj);
		elMap.addSupplierElement(slLObj);
    	return true;
	}
	
	/**
	 * Only a markedGenerate value of 'false' changes anything, and only for classes, views and
	 * indexes; unknown ids and other object kinds are ignored, so they keep their generate
	 * default.
	 */
	private void setGenerateOfObject(MIRDOMElement element) throws MIRException{
		String objectID = getATT(element, MD.a_objectID);
		String markedGenerate = getATT(element, MD.a_markedGenerate);
		MIRObject obj = findObject(objectID);
		if (obj == null) {
			return;
		}
		if (markedGenerate.equals("false")) {
			if (obj.isInstanceOf((short) 13)) {
				MIRClass entity = (MIRClass) obj;
				entity.setGenerate(false);
			} else if (obj.isInstanceOf((short) 25)) {
				MIRSQLViewEntity view = (MIRSQLViewEntity) obj;
				view.setGenerate(false);
			} else if (obj.isInstanceOf((short) 51)) {
				MIRIndex index = (MIRIndex) obj;
				index.setGenerate(false);
			}
			
		}
	}
	
	/**
	 * Builds the Logical Model from logical/Objects.local and per-object files under
	 * logical/<kind>/<seqName>/. The phases follow createPhysicalModel: relationships and
	 * hierarchy relations both need their entities first, and foreign keys here come from each
	 * attribute's referedAttribute and generatorID. The model's design level is 0 while
	 * importModelProperties receives 1, which selects its logical branch.
	 */
	private MIRStoreModel createLogicalModel(MIRDOMElement docModel) throws MIRException {
		currentModel = new MIRStoreModel();
		currentModel.setDesignLevel((byte) 0); 
		File logicalModelFile = getFile(theDirectory, "logical" + SEPARATOR + "Logical.xml");
		MIRDOMElement rootElement = parseFile(logicalModelFile);
		if (rootElement != null) {
			importModelProperties(rootElement, (byte) 1);
		}
			
		// The name read from Logical.xml is replaced, so the model always carries the fixed
		// LOGICAL_MODEL name, which is the name createModelContent uses when looking up the
		// logical content.
		currentModel.setName(LOGICAL_MODEL);
		currentModel.setNativeType(LOGICAL_MODEL);
		
		MBI_ODM.STS_IMPORTING_MODEL.log(log, currentModel.getName());
		
		// root package
		MBI_ODM.STS_CREATING_PACKAGES.log(log);
		rootPackage = new MIRDesignPackage();
		id2Objects.put(null, rootPackage);
		rootPackage.setName(LOGICAL_MODEL);
		rootPackage.setUserDefined(false);
		currentModel.addDesignPackage(rootPackage);
		
		// import domains
		createDomains((byte) 1);
		
		// import classes
		MBI_ODM.STS_CREATING_CLASSES.log(log);
		for (int i = 0; i < docModel.getElementCount(); i++) {
			MIRDOMElement element = docModel.getElement(i);
			String objectType = getATT(element, MD.a_objectType);
			String objectID = getATT(element, MD.a_objectID);
			String seqName = getATT(element, MD.a_seqName);
			if (objectType.equals("Entity")) {
				File entityFile = getFile(theDirectory, "logical" + SEPARATOR + "entity" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
				MIRDOMElement entityElement = parseFile(entityFile);
				if (entityElement != null) {
					createEntity(entityElement, rootPackage, (byte) 1);
				}
			} else if (objectType.equals("EntityView") || objectType.equals("View")) {
				File entityFile = getFile(theDirectory, "logical" + SEPARATOR + "view" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
				MIRDOMElement entityElement = parseFile(entityFile);
				if (entityElement != null) {
					createSQLViewEntity(entityElement, rootPackage, (byte) 1);
				}
			} else if (objectType.equals("Note")) {
				
			}
		}
		
		// import relationships
		MBI_ODM.STS_CREATING_RELATIONSHIPS.log(log);
		for (int i = 0; i < docModel.getElementCount(); i++) {
			MIRDOMElement element = docModel.getElement(i);
			String objectType = getATT(element, MD.a_objectType);
			String objectID = getATT(element, MD.a_objectID);
			String seqName = getATT(element, MD.a_seqName);
			if (objectType.equals("Relation")) {
				File sourceFile = getFile(theDirectory, "logical" + SEPARATOR + "relation" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
				MIRDOMElement sourceElement = parseFile(sourceFile);
				if (sourceElement != null) {
					String sourceID = getXMLProperty(sourceElement, MD.e_sourceEntity); 
					String tableId = getXMLProperty(sourceElement, MD.e_targetEntity);
					createAssociation(sourceElement, rootPackage, sourceID, tableId, "", (byte) 1);
				}
			} else if (objectType.equals("Hierarchy relation")) {
				File sourceFile = getFile(theDirectory, "logical" + SEPARATOR + "inheritance" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
				MIRDOMElement sourceElement = parseFile(sourceFile);
				if (sourceElement != null) {
					createGeneralization(sourceElement, rootPackage);
				}
			}
		}
		
		// import notes
		int noteIndex = 0;
		for (int i = 0; i < docModel.getElementCount(); i++) {
			MIRDOMElement element = docModel.getElement(i);
			String objectType = getATT(element, MD.a_objectType);
			String objectID = getATT(element, MD.a_objectID);
			String seqName = getATT(element, MD.a_seqName);
			if (objectType.equals("Note")) {
				File sf = getFile(theDirectory, "logical" + SEPARATOR + "note" + SEPARATOR + seqName + SEPARATOR + addXMLExtension(objectID));
				MIRDOMElement docObject = parseFile(sf);
				if (docObject != null) {
					createDiagramShape(docObject, noteIndex);
					noteIndex++;
				}
			}
		}
				
		Iterator<Map.Entry<String, MIRForeignKey>> it = mirForeignKeys.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, MIRForeignKey> pairs = it.next();
			MIRForeignKey fk = pairs.getValue();
			// connect foreign key to association role
			String id = pairs.getKey();
			connectForeignKey(fk, id);
			createAssociationRoleNameMap(fk);
			postprocessForeignKey(fk);
		}
		
		MBI_ODM.STS_CREATING_DIAGRAMS.log(log);
		importSubViews("", (byte) 1);
		connectSchemasToModel();
		
		MIRBridgeLib.deleteDuplicateColumns(currentModel, log);
		MIRTypeLib.factorizeTypes(currentModel);
		SQLViewParser.processSqlViewAssociations(log, currentModel, false, true, false, 0, 0);
		Iterator<MIRClassDiagram> it2 = diagrams.iterator();
		while (it2.hasNext()) {
			MIRClassDiagram diagram = it2.next();
			orderDiagram(diagram);
			MIRGraphicsLib.verifyDiagram(diagram);
			MIRGraphicsLib.processPresentationElements(diagram, false, true);
		}
		
		MIRBridgeLib.setModelModificationTime(currentModel, currentModelFiles.toArray(new File[currentModelFiles.size()]));
		setMetadataOrigin(currentModel);
		currentModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_MODELER__LOGICAL_MODEL);
		
		// keep the logical objects. They will be used to map physical objects to logical ones
		id2LogicalObjects = new HashMap<String, MIRObject>(id2Objects);
		
		cleanup2();
		
		return currentModel;
	}
	
	/**
	 * Import the diagrams and subviews of a model.
	 * @param fileName relational model name, empty for the Logical Model
	 * @throws MIRException 
	 */
	private void importSubViews(String fileName, byte designLevel) throws MIRException {
		File directory = null;
		File subviewsDirectory = null;
		if (designLevel == 1) {
			directory = getFile(theDirectory, "logical" + SEPARATOR);
			subviewsDirectory = getFile(directory, "subviews" + SEPARATOR);
		} else {
			directory = getFile(theDirectory, "rel" + SEPARATOR + fileName + SEPARATOR);
			subviewsDirectory = getFile(directory, "subviews" + SEPARATOR);
		}
		// Diagrams.local lists each diagram with its type and id, and the content of each is in
		// subviews/<id>.xml. The 'main_view' entry fills the root package; every other entry
		// becomes its own subview package.
		File diagramDirectory = getFile(directory, "Diagrams.local");
		MIRDOMElement rootElement = parseFile(diagramDirectory);
		if (rootElement != null && rootElement.getElementCount() > 0) {
			for (int i = 0; i < rootElement.getElementCount(); i++) {
				MIRDOMElement docDiagram = rootElement.getElement(i);
				String type = getATT(docDiagram, MD.a_objectType);
				String id = getATT(docDiagram, MD.a_objectID);
				File tmpFile = getFile(subviewsDirectory, addXMLExtension(id));
				MIRDOMElement docSubview = null;
				try {
					docSubview = parseFile(tmpFile);
				} catch (MIRException e) {
					// an unreadable subview is skipped
				}
				if (docSubview != null) {
					if (type.equals("main_view")) {
						createDiagrams(docSubview, rootPackage, designLevel);
					} else {
						importSubView(docSubview, rootPackage, designLevel);
					}
				}
			}
		}
	}
	
	/**
	 * Each subview becomes a user-defined package under the parent. The objects and connectors it
	 * shows are imported into it by reference through connectToPackage, not moved, and its
	 * diagrams are then built inside the subview package.
	 */
	private void importSubView(MIRDOMElement docSubView, MIRDesignPackage parentPackage, byte designLevel) throws MIRException {
		String name = getATT(docSubView, MD.a_name);
		MIRDesignPackage subView = new MIRDesignPackage();
		subView.setName(name);
		id2Objects.put(null, subView);
		subView.setUserDefined(true);
		parentPackage.addNamespaceElementUniqueName(subView);
		
		setTextualDescriptions(docSubView, subView);
		
		// import objects to show on subview
		// some objects set can be empty or have not valid id (object already deleted)
		MIRDOMElement docSubViewObjects = docSubView.getFirstElement(MD.e_objectViews);
		if (docSubViewObjects != null) {
			for (int i = 0; i < docSubViewObjects.getElementCount(MD.e_OView); i++) {
				MIRDOMElement docSubviewObject = docSubViewObjects.getElement(MD.e_OView, i);
				String objectID = getATT(docSubviewObject, MD.a_oid);
				MIRObject obj = null;
				if (!objectID.isEmpty()) {
					obj = findObject(objectID);
				}
				if (obj == null) {
					continue;
				}
				if (obj.isInstanceOf((short) 12)) {
					MIRModelElement modelElement = (MIRModelElement) obj;
					connectToPackage(modelElement, subView);
				}
			}
		}
		
		MIRDOMElement docSubViewConnectors = docSubView.getFirstElement(MD.e_connectors);
		if (docSubViewConnectors != null) {
			for (int i = 0; i < docSubViewConnectors.getElementCount(MD.e_Connector); i++) {
				MIRDOMElement docSubviewObject = docSubViewConnectors.getElement(MD.e_Connector, i);
				String objectID = getATT(docSubviewObject, MD.a_oid);
				MIRObject obj = null;
				if (!objectID.isEmpty()) {
					obj = findObject(objectID);
				}
				if (obj == null) {
					continue;
				}
				if (obj.isInstanceOf((short) 12)) {
					MIRModelElement modelElement = (MIRModelElement) obj;
					connectToPackage(modelElement, subView);
				}
			}
		}
		
		createDiagrams(docSubView, subView, designLevel);
	}
	
	/**
	 * Notes become shapes (element type 151) registered by id so diagrams can place them; the z
	 * value is the note's order among parsed notes, and the text is stored with <br/> already
	 * turned into line breaks.
	 */
	private void createDiagramShape(MIRDOMElement docDiagram, int z) throws MIRException {
		String name = getATT(docDiagram, MD.a_name);
		String id = getATT(docDiagram, MD.a_id);
		MIRShape shape = (MIRShape) createObject((short) 151, id);
		shape.setName(name);
		shape.setZ(z);
		shape.setShapeType((byte) 7);
		
		// the comment is shown as a note of the shape on each diagram
		ObjectUserData oud = getObjectUserData(shape);
		oud.text = replaceTagBR(getXMLProperty(docDiagram, MD.e_comment));
		shapes.add(shape);
	}
	
	/**
	 * The subview element itself becomes the default diagram of the package; each Display inside
	 * it becomes another, non-default diagram in the same package.
	 */
	private void createDiagrams(MIRDOMElement docSubView, MIRDesignPackage parentPackage, byte designLevel) throws MIRException {
		createDiagram(docSubView, parentPackage, true, designLevel);
		
		MIRDOMElement docDisplays = docSubView.getFirstElement(MD.e_displays);
		if (docDisplays != null) {
			for (int i = 0; i < docDisplays.getElementCount(MD.e_Display); i++) {
				MIRDOMElement docDisplay = docDisplays.getElement(MD.e_Display, i);
				createDiagram(docDisplay, parentPackage, false, designLevel);
			}
		}
	}
		
	/**
	 * Logical diagrams store design level 0 and take their notation from the file: '0' gives 0,
	 * '1' or '2' give 1, anything else leaves it unset. Relational diagrams always use notation 1.
	 * A missing or non-numeric background color falls back to 0xFFFFFF through getColor.
	 */
	private void createDiagram(MIRDOMElement docDiagram, 
			MIRDesignPackage parentPackage, boolean isDefault, byte designLevel) throws MIRException {
		String name = getATT(docDiagram, MD.a_name);
		String id = getATT(docDiagram, MD.a_id);
		MIRClassDiagram diagram = (MIRClassDiagram) createObject((short) 11, id);
		diagram.setName(name);
		if (designLevel == 1) {
			diagram.setDesignLevel((byte) 0);
		}
		else {
			diagram.setDesignLevel(designLevel);
		}
		diagrams.add(diagram);
		
		if (designLevel == 1) {
			String notation = getXMLProperty(docDiagram, MD.e_notation);
			if (notation.equals("0")) {
				diagram.setNotation((byte) 0);
			} else if (notation.equals("1") || notation.equals("2")) {
				diagram.setNotation((byte) 1);
			}
		} else {
			diagram.setNotation((byte) 1);
		}
		diagram.setMaxDefinitionLength(0);
		
		// add diagram text properties (comment, notes)
		setTextualDescriptions(docDiagram, diagram);
		
		parentPackage.addDiagram(diagram);
		
		String backgroundColor = getXMLProperty(docDiagram, MD.e_diagramColor);
		diagram.setBackgroundColor(getColor(backgroundColor, 0xFFFFFF));
		
		if (isDefault) {
			parentPackage.addDefaultDiagram(diagram);
		}
		
		// import objects to show on diagram
		// some objects set can be empty or have not valid id (object already deleted)
		
		// first process object views...
		MIRDOMElement docObjectViews = docDiagram.getFirstElement(MD.e_objectViews);
		if (docObjectViews != null) {
			for (int i = 0; i < docObjectViews.getElementCount(MD.e_OView); i++) {
				MIRDOMElement docObjectView = docObjectViews.getElement(MD.e_OView, i);
				String objectID = getATT(docObjectView, MD.a_oid);
				MIRObject mirObj = null;
				if (!objectID.isEmpty()) {
					mirObj = findObject(objectID);
				}
				if (mirObj != null) {
					// A model element gets a projection with display options computed per object,
					// because the key flags depend on that class's own keys; a note shape is
					// placed by a separate path.
					if (mirObj.isInstanceOf((short) 12)) {
						MIRModelElement modelElement = (MIRModelElement) mirObj;
						connectToDiagram(modelElement, diagram);
						int displayOptions = computeClassifierDisplayOptions(docDiagram, modelElement, designLevel);
						importEntityGraphicalInfo(diagram, docObjectView, modelElement, displayOptions, designLevel);
					} else if (mirObj.getElementType() == 151) {
						MIRShape shape = (MIRShape) mirObj;
						importShapeGraphicalInfo(diagram, docObjectView, shape);
					}
				}
			}
		}
		
		// ...and process connectors second (they reference the objects placed above)
		MIRDOMElement docConnectors = docDiagram.getFirstElement(MD.e_connectors);
		if (docConnectors != null) {
			// Relationship options depend only on the diagram, so they are computed once for all
			// its connectors.
			int displayOptions = computeRelationshipDisplayOptions(docDiagram, designLevel);
			for (int i = 0; i < docConnectors.getElementCount(MD.e_Connector); i++) {
				MIRDOMElement docConnector = docConnectors.getElement(MD.e_Connector, i);
				String objectID = getATT(docConnector, MD.a_oid);
				MIRObject mirObj = null;
				if (!objectID.isEmpty()) {
					mirObj = findObject(objectID);
				}
				if (mirObj == null) {
					continue;
				}
				if (mirObj.isInstanceOf((short) 12)) {
					MIRModelElement modelElement = (MIRModelElement) mirObj;
					// Generalizations (type 16) are placed only when the connector has points. The
					// generalization gets a box projection, then its supertype role and each
					// subtype role get a line projection from the same points, which
					// prepareBendPoints splits per role.
					if (modelElement.getElementType() == 16) {
						MIRDOMElement docPoints = docConnector.getFirstElement(MD.e_points);
						if (docPoints == null || docPoints.getElementCount(MD.e_point) <=0) {
							continue;
						}
						connectToDiagram(modelElement, diagram);
						MIRGeneralization generalization = ( MIRGeneralization) modelElement;
						importEntityGraphicalInfo(diagram, docConnector, modelElement, 0, designLevel);
						MIRGeneralizationRole grSpr = (MIRGeneralizationRole)
								generalization.getSupertypeGeneralizationRoleIterator().next();
						importRelationshipGraphicalInfo(diagram, docConnector, grSpr, displayOptions, designLevel);
						Iterator<MIRGeneralizationRole> itSubt = generalization.getSubtypeGeneralizationRoleIterator();
						while (itSubt.hasNext()) {
							importRelationshipGraphicalInfo(diagram, docConnector, itSubt.next(), displayOptions, designLevel);
						}
					} else {
						connectToDiagram(modelElement, diagram);
						importRelationshipGraphicalInfo(diagram, docConnector, modelElement, displayOptions, designLevel);
					}
				}
			}
		}
	}

	/**
	 * Adds label bits only when showLabels is 'true': 0x18 for logical diagrams and 2 for
	 * relational ones; otherwise the result is 0.
	 */
	private int computeRelationshipDisplayOptions(MIRDOMElement docDiagram, byte designLevel) {
		int rValue = 0;
		// show labels, i.e. object names (of this kind) on the diagram
		boolean showLabels = getXMLProperty(docDiagram, MD.e_showLabels).equals("true");
		if (showLabels) {
			if (designLevel == 1) {
				rValue |= 0x18;
			} else {
				rValue |= 2;
			}
		}
		
		return rValue;
	}

	/**
	 * Only classes and views (types 13 and 25) get detail bits. showAllDetails counts as on unless
	 * it is exactly 'false', so a missing value gives 1048604, which equals 28 | 0x100000.
	 * Otherwise showElements gives 28 and showKeyElements gives 12, each plus 0x100000 when
	 * showDatatype is 'true'; with none set the result is 0.
	 */
	private int computeDisplayDetails(MIRDOMElement docDiagram, MIRModelObject modelObject, byte designLevel) {
		int r = 0;
		if (modelObject.getElementType() == 25
				|| modelObject.getElementType() == 13) {
			String showAllDetails = getXMLProperty(docDiagram, MD.e_showAllDetails);
			String showElements = getXMLProperty(docDiagram, MD.e_showElements);
			String showKeyElements = getXMLProperty(docDiagram, MD.e_showKeyElements);
			String showDatatype = getXMLProperty(docDiagram, MD.e_showDatatype);
			
			if (!showAllDetails.equals("false")) { // default value
				r = 1048604;
			}
			else if (showElements.equals("true")) {
				r = 28;
				if (showDatatype.equals("true")) {
					r |= 0x100000;
				}
			}
			else if (showKeyElements.equals("true")) {
				r = 12;
				if (showDatatype.equals("true")) {
					r |= 0x100000;
				}
			}
		}
		return r;
	}

	/**
	 * For classes, adds one bit each for having a primary key, another candidate key and a foreign
	 * key; the primary key is skipped during the scan so it does not also count as another
	 * candidate key. 0x800 is always set, and relational diagrams add 0x400 unless showSchemaName
	 * is present with a value other than 'true'.
	 */
	private int computeClassifierDisplayOptions(MIRDOMElement docDiagram, MIRModelObject modelObject, byte designLevel) {
		int r = 0 | computeDisplayDetails(docDiagram, modelObject, designLevel);
		if (modelObject.getElementType() == 13) {
			MIRClass entity = (MIRClass) modelObject;
			boolean hasCandidateKey = false;
			boolean hasForeignKey = false;
			MIRCandidateKey pk = entity.getPrimaryCandidateKey();
			Iterator<MIRKey> itKey = entity.getKeyIterator();
			while (itKey.hasNext()) {
				MIRKey key = itKey.next();
				if (pk != null && pk == key) {
					continue;
				}
				if (key.getElementType() == 21) {
					hasCandidateKey = true;
				} else if (key.getElementType() == 22) {
					hasForeignKey = true;
				}
				if (hasCandidateKey && hasForeignKey) {
					break;
				}
			}
			if (pk != null) {
				r |= 0x1000000;
			}
			if (hasCandidateKey) {
				r |= 0x2000000;
			}
			if (hasForeignKey) {
				r |= 0x800000;
			}
		}
		r |= 0x800;
		if (designLevel == 2) {
			String showSchemaName = getXMLProperty(docDiagram, MD.e_showSchemaName);
			if (showSchemaName.isEmpty() || showSchemaName.equals("true")) {
				r |= 0x400;
			}
		}
		return r;
	}

	/**
	 * Keeps an element from being added twice when it appears in several object views or
	 * connectors of one diagram.
	 */
	private void connectToDiagram(MIRModelElement modelElement, MIRClassDiagram diagram) {
		if (!diagram.containsModelElement(modelElement)) {
			diagram.addModelElement(modelElement);
		}
	}

	/**
	 * Creates the line projection for the object. For an association (type 17), each of its two
	 * roles also gets an empty projection on the diagram; these must exist before
	 * prepareBendPoints looks them up and fills each with its half of the line.
	 */
	private void importRelationshipGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement docConnector,
			MIRModelObject modelObject, int displayOptions, byte designLevel) throws MIRException {
		MIRRelationshipProjection pe = new MIRRelationshipProjection();
		id2Objects.put(null, pe);
		diagram.addPresentationElement(pe);
		modelObject.addPresentationPresentationElement(pe);
		pe.setDisplayOptions(displayOptions);
		importFontAndColor(pe, diagram, docConnector, designLevel);
		if (modelObject.getElementType() == 17) {
			// each association role gets its own projection holding its part of the line
			MIRAssociationRole srcRole = MIRBridgeLib.findSourceRole((MIRAssociation) modelObject);
			MIRAssociationRole tgtRole = MIRBridgeLib.findReverseRole(srcRole);
			MIRRelationshipProjection srcPe = new MIRRelationshipProjection();
			diagram.addPresentationElement(srcPe);
			srcRole.addPresentationPresentationElement(srcPe);
			MIRRelationshipProjection tgtPe = new MIRRelationshipProjection();
			diagram.addPresentationElement(tgtPe);
			tgtRole.addPresentationPresentationElement(tgtPe);
		}
		prepareBendPoints(pe, docConnector, diagram);
	}

	/**
	 * For an association, the points are split at middle = size / 2 - 1. With five points, the
	 * source role gets points 1 and 0 in that order and the target role gets points 2 to 4. With
	 * two points each side gets one, and with fewer than two nothing is set.
	 */
	private void prepareBendPoints(MIRPresentationElement pe, MIRDOMElement docConnector, MIRClassDiagram diagram) {
		MIRModelObject subject = pe.getSubjectModelObject();
		if (subject == null) {
			return;
		}
		if (subject.getElementType() == 17) {
			MIRAssociationRole srcRole = MIRBridgeLib.findSourceRole((MIRAssociation) subject);
			MIRAssociationRole tgtRole = MIRBridgeLib.findReverseRole(srcRole);
			MIRRelationshipProjection srcPe = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(srcRole,
					diagram);
			MIRRelationshipProjection tgtPe = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(tgtRole,
					diagram);
			ArrayList<Point2D> points = new ArrayList<Point2D>();
			getPoint2D(docConnector, subject, points);
			if (points.size() > 1) {
				// first half of the line (reversed) goes to the source role, second half to the target role
				ArrayList<Point2D> srcPoints = new ArrayList<Point2D>();
				ArrayList<Point2D> tgtPoints = new ArrayList<Point2D>();
				int middle = points.size() / 2 - 1;
				for (int i = middle; i >= 0; i--) {
					srcPoints.add(points.get(i));
				}
				for (int i = middle + 1; i < points.size(); i++) {
					tgtPoints.add(points.get(i));
				}
				srcPe.setLinePoints(Point2D.encodeLinePoints(srcPoints));
				tgtPe.setLinePoints(Point2D.encodeLinePoints(tgtPoints));
			}
			points.clear();
		} else if (subject.getElementType() == 155) {
			MIRGeneralizationRole role = (MIRGeneralizationRole) subject;
			// For a generalization role the split index is 1. The supertype role keeps points 0
			// and 1 and moves the generalization's projection to point 1, but only when there are
			// more than two points. A subtype role keeps points from index 1 on. A two-point line
			// (0,0),(10,20) becomes (0,0),(5,10),(10,20): the supertype gets (0,0),(5,10), the
			// generalization sits at (5,10), the subtype gets (5,10),(10,20).
			int splitIndex = 1;
			ArrayList<Point2D> linePoints = new ArrayList<Point2D>();
			ArrayList<Point2D> allPoints = new ArrayList<Point2D>();
			MIRGeneralization generalization = role.getSupertypeOfGeneralization();
			if (generalization != null) {
				// supertype side: the line ends at the generalization, which is placed there
				getPoint2D(docConnector, subject, allPoints);
				if (allPoints.size() > splitIndex + 1) {
					for (int i = 0; i <= splitIndex; i++) {
						linePoints.add(allPoints.get(i));
					}
					MIRProjection genPe = (MIRProjection) MIRBridgeLib.getPresentationElement(generalization,
							diagram);
					Point2D point = linePoints.get(splitIndex);
					genPe.setX(point.getX());
					genPe.setY(point.getY());
				}
			} else {
				getPoint2D(docConnector, subject, allPoints);
				for (int i = splitIndex; i < allPoints.size(); i++) {
					linePoints.add(allPoints.get(i));
				}
			}
			// A single point is not a line, so the projection then keeps no points.
			if (linePoints.size() > 1) {
				((MIRRelationshipProjection) pe).setLinePoints(Point2D.encodeLinePoints(linePoints));
			}
			allPoints.clear();
		}
	}

	/**
	 * Appends the connector's points in file order to the list the caller passes, usually empty; a
	 * coordinate that is missing or not an integer becomes 0. The inserted point for a two-point
	 * role line uses integer halves of the coordinate sums.
	 */
	private void getPoint2D(MIRDOMElement docConnector, MIRModelObject modelObject, ArrayList<Point2D> points) {
		MIRDOMElement docPoints = docConnector.getFirstElement(MD.e_points);
		if (docPoints == null) {
			return;
		}
		int count = docPoints.getElementCount(MD.e_point);
		for (int i = 0; i < count; i++) {
			MIRDOMElement docPoint = docPoints.getElement(MD.e_point, i);
			int x = 0;
			int y = 0;
			try {
				x = Integer.parseInt(getATT(docPoint, MD.a_x));
			} catch (NumberFormatException e) { }
			try {
				y = Integer.parseInt(getATT(docPoint, MD.a_y));
			} catch (NumberFormatException e) { }
			// a generalization line of two points gets a middle point for the generalization
			if (count == 2 && i == 1 && modelObject.getElementType() == 155) {
				Point2D first = points.get(0);
				points.add(new Point2D((first.getX() + x) / 2, (first.getY() + y) / 2));
			}
			points.add(new Point2D(x, y));
		}
	}

	/**
	 * Classes get 0x20 added. Views have 0xc cleared and get 0x20 only when 0x10 is set, so the
	 * detail bits 28 become 16 and then 48 while other bits stay; views also use shape type 1.
	 * Fonts, colors and position are then read from the object view.
	 */
	private void importEntityGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement docObjectView,
			MIRModelObject modelObject, int displayOptions, byte designLevel) throws MIRException {
		MIRProjection pe = new MIRProjection();
		id2Objects.put(null, pe);
		diagram.addPresentationElement(pe);
		modelObject.addPresentationPresentationElement(pe);
		if (modelObject.getElementType() == 13) {
			displayOptions |= 0x20;
		} else if (modelObject.getElementType() == 25) {
			displayOptions &= ~0xc;
			if ((displayOptions & 0x10) == 16) {
				displayOptions |= 0x20;
			}
			pe.setShapeType((byte) 1);
		}
		pe.setDisplayOptions(displayOptions);
		importFontAndColor(pe, diagram, docObjectView, designLevel);
		importObjectLocation(pe, docObjectView);
	}

	/**
	 * Bounds x=100, y=40, width=101, height=60 give x=150 and y=70, because width / 2 is integer
	 * division before Math.ceil. Missing or non-integer values count as 0. Without bounds the
	 * position is 0,0, and only a generalization (type 16) gets a 1 by 1 size.
	 */
	private void importObjectLocation(MIRPresentationElement pe, MIRDOMElement docObjectView) throws MIRException {
		int height = 0;
		int width = 0;
		int y = 0;
		int x = 0;
		MIRDOMElement docBounds = docObjectView.getFirstElement(MD.e_bounds);
		if (docBounds != null) {
			try {
				x = Integer.parseInt(getATT(docBounds, MD.a_x));
			} catch (NumberFormatException e) { }
			try {
				y = Integer.parseInt(getATT(docBounds, MD.a_y));
			} catch (NumberFormatException e) { }
			try {
				width = Integer.parseInt(getATT(docBounds, MD.a_width));
			} catch (NumberFormatException e) { }
			try {
				height = Integer.parseInt(getATT(docBounds, MD.a_height));
			} catch (NumberFormatException e) { }
			// the location is the center of the object
			x += (int) Math.ceil(width / 2);
			y += (int) Math.ceil(height / 2);
		} else {
			MIRModelObject subject = pe.getSubjectModelObject();
			if (subject != null && subject.getElementType() == 16) {
				width = 1;
				height = 1;
			}
		}
		pe.setX(x);
		pe.setY(y);
		pe.setWidth(width);
		pe.setHeight(height);
	}

	/**
	 * A note shape can sit on one diagram only: the first placement uses the shape itself, later
	 * ones a copy that is also tracked in shapes. When the note has text, a note object holding it
	 * is attached to the shape and added to the diagram. Fonts are read with design level 0, which
	 * the note branch of importFontAndColor does not use.
	 */
	private void importShapeGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement docObjectView, MIRShape shape)
			throws MIRException {
		String text = getObjectUserData(shape).text;
		if (shape.getDiagram() != null) {
			// the shape is already on another diagram: use a copy
			shape = new MIRShape(shape);
			id2Objects.put(null, shape);
			shapes.add(shape);
		}
		if (!text.isEmpty()) {
			MIRNote note = new MIRNote();
			note.setValue(text);
			shape.addSubjectNote(note);
			diagram.addNote(note);
		}
		diagram.addPresentationElement(shape);
		importObjectLocation(shape, docObjectView);
		importFontAndColor(shape, diagram, docObjectView, (byte) 0);
		shape.setDisplayOption(16);
		shape.setDisplayOption(2);
	}

	/**
	 * Picks the defaults class name by subject type and design level: entity or table, logical or
	 * relational view, relation or foreign key, inheritance, note. A shape is its own subject.
	 * Boxes read fill, line color and their 'Title' font; lines read color and width. Missing
	 * values fall back to 16711680 for line and font color, 16769444 for fill, 'Dialog', size 10
	 * and width 1.
	 */
	private void importFontAndColor(MIRPresentationElement pe, MIRClassDiagram diagram, MIRDOMElement docObjectView,
			byte designLevel) {
		MIRModelObject subject;
		if (pe.getElementType() == 151) {
			subject = pe;
		} else {
			subject = pe.getSubjectModelObject();
		}
		String fontName = "";
		String fontSize = "";
		String fontColor = "";
		String fontBold = "";
		String fontItalic = "";
		String lineWidth = "";
		String backgroundColor = "";
		String lineColor = "";
		if (subject.getElementType() == 13) {
			String clsName;
			if (designLevel == 1) {
				clsName = "Entity";
			} else {
				clsName = "Table";
			}
			backgroundColor = getDefaultFontsAndColors(docObjectView, MD.e_backgroundColor, clsName, MD.a_background, "Title");
			lineColor = getDefaultFontsAndColors(docObjectView, MD.e_foregroundColor, clsName, MD.a_foreground, "Title");
			MIRDOMElement titleFont = null;
			MIRDOMElement docFonts = docObjectView.getFirstElement(MD.e_fonts);
			if (docFonts != null) {
				for (int i = 0; i < docFonts.getElementCount(MD.e_FontObject); i++) {
					MIRDOMElement docFont = docFonts.getElement(MD.e_FontObject, i);
					if (getXMLProperty(docFont, MD.e_foType).equals("Title")) {
						titleFont = docFont;
						break;
					}
				}
			}
			fontName = getDefaultFontsAndColors(titleFont, MD.e_fontName, clsName, MD.a_font_name, "Title");
			fontSize = getDefaultFontsAndColors(titleFont, MD.e_fontSize, clsName, MD.a_font_size, "Title");
			fontColor = getDefaultFontsAndColors(titleFont, MD.e_colorRGB, clsName, MD.a_font_color, "Title");
			FontStyle fs = getFontStyle(titleFont, clsName);
			fontBold = fs.fontBold;
			fontItalic = fs.fontItalic;
		} else if (subject.getElementType() == 25) {
			String clsName;
			if (designLevel == 1) {
				clsName = "Logical View";
			} else {
				clsName = "Relational View";
			}
			backgroundColor = getDefaultFontsAndColors(docObjectView, MD.e_backgroundColor, clsName, MD.a_background, "Title");
			lineColor = getDefaultFontsAndColors(docObjectView, MD.e_foregroundColor, clsName, MD.a_foreground, "Title");
			MIRDOMElement titleFont = null;
			MIRDOMElement docFonts = docObjectView.getFirstElement(MD.e_fonts);
			if (docFonts != null) {
				for (int i = 0; i < docFonts.getElementCount(MD.e_FontObject); i++) {
					MIRDOMElement docFont = docFonts.getElement(MD.e_FontObject, i);
					if (getXMLProperty(docFont, MD.e_foType).equals("Title")) {
						titleFont = docFont;
						break;
					}
				}
			}
			fontName = getDefaultFontsAndColors(titleFont, MD.e_fontName, clsName, MD.a_font_name, "Title");
			fontSize = getDefaultFontsAndColors(titleFont, MD.e_fontSize, clsName, MD.a_font_size, "Title");
			fontColor = getDefaultFontsAndColors(titleFont, MD.e_colorRGB, clsName, MD.a_font_color, "Title");
			FontStyle fs = getFontStyle(titleFont, clsName);
			fontBold = fs.fontBold;
			fontItalic = fs.fontItalic;
		} else if (subject.getElementType() == 17) {
			String clsName;
			if (designLevel == 1) {
				clsName = "Logical Relation";
			} else {
				clsName = "Relational Foreign Key";
			}
			lineColor = getDefaultLineWidthsAndColors(docObjectView, MD.e_backgroundColor, clsName, MD.a_color);
			lineWidth = getDefaultLineWidthsAndColors(docObjectView, MD.e_lineWidth, clsName, MD.a_width);
		} else if (subject.getElementType() == 155) {
			String clsName = "Logical Inheritance";
			lineColor = getDefaultLineWidthsAndColors(docObjectView, MD.e_backgroundColor, clsName, MD.a_color);
			lineWidth = getDefaultLineWidthsAndColors(docObjectView, MD.e_lineWidth, clsName, MD.a_width);
		} else if (subject.getElementType() == 151) {
			backgroundColor = getDefaultFontsAndColors(docObjectView, MD.e_backgroundColor, "Note", MD.a_background, "Title");
			lineColor = getDefaultFontsAndColors(docObjectView, MD.e_foregroundColor, "Note", MD.a_foreground, "Title");
			MIRDOMElement titleFont = null;
			MIRDOMElement docFonts = docObjectView.getFirstElement(MD.e_fonts);
			if (docFonts != null) {
				for (int i = 0; i < docFonts.getElementCount(MD.e_FontObject); i++) {
					MIRDOMElement docFont = docFonts.getElement(MD.e_FontObject, i);
					if (getXMLProperty(docFont, MD.e_foType).equals("Title")) {
						titleFont = docFont;
						break;
					}
				}
			}
			fontName = getDefaultFontsAndColors(titleFont, MD.e_fontName, "Note", MD.a_font_name, "Title");
			fontSize = getDefaultFontsAndColors(titleFont, MD.e_fontSize, "Note", MD.a_font_size, "Title");
			fontColor = getDefaultFontsAndColors(titleFont, MD.e_colorRGB, "Note", MD.a_font_color, "Title");
			FontStyle fs = getFontStyle(titleFont, "Note");
			fontBold = fs.fontBold;
			fontItalic = fs.fontItalic;
		}
		pe.setLineColor(getColor(lineColor, 16711680));
		pe.setBackgroundColor(getColor(backgroundColor, 16769444));
		pe.setFontName(!fontName.isEmpty() ? fontName : "Dialog");
		pe.setFontColor(getColor(fontColor, 16711680));
		int size = getIntValue(fontSize, 10);
		// Sizes above 5 are reduced by 3: '12' gives 9, a missing size gives 10 and then 7, and
		// '5' stays 5.
		pe.setFontSize(size > 5 ? size - 3 : size);
		pe.setLineSize(getIntValue(lineWidth, 1));
		if (fontItalic.equals("true")) {
			pe.setItalic(true);
		}
		// Bold is also set when no style was read, which is the case for relationship and
		// generalization lines, since only the box branches fill fontBold.
		if (fontBold.equals("true") || fontBold.isEmpty()) {
			pe.setBold(true);
		}
	}

	/**
	 * Returns the default for empty text and for text that is not an integer.
	 */
	private int getIntValue(String value, int defaultValue) {
		if (!value.isEmpty()) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		return defaultValue;
	}

	/**
	 * Moves the top byte down: 0xFF0000FF gives 0xFF, and any value from 0 to 0xFFFFFF gives 0.
	 */
	private int getAlphaRGB(int color) {
		return (color & ~0xffffff) >>> 24;
	}

	/**
	 * Moves bits 16 to 23 down to the low byte.
	 */
	private int getRedRGB(int color) {
		return (color & 0xff0000) >>> 16;
	}

	/**
	 * Keeps the middle byte in place.
	 */
	private int getGreenRGB(int color) {
		return color & 0xff00;
	}

	/**
	 * Moves the low byte up to bits 16 to 23.
	 */
	private int getBlueRGB(int color) {
		return (color & 0xff) << 16;
	}

	// converts an ARGB value to a color with red and blue swapped; transparent colors become white
	private int getColor(String color, int defaultColor) {
		int value;
		try {
			value = Integer.parseInt(color);
		} catch (NumberFormatException e) {
			return defaultColor;
		}
		if (getAlphaRGB(value) == 0) {
			return 16777215;
		}
		return getRedRGB(value) | getGreenRGB(value) | getBlueRGB(value);
	}

	/**
	 * Imports the element into the subview by reference, once; nothing is added when the subview's
	 * parent has element type 2.
	 */
	private void connectToPackage(MIRModelElement modelElement, MIRDesignPackage subView) {
		if (subView.getParent().getElementType() != 2 && !subView.containsImportedNamespaceElement(modelElement)) {
			subView.addImportedNamespaceElement(modelElement);
		}
	}

	/**
	 * Uses the referred ids that createAssociation rewrote to parentId__localId form, so it must
	 * run after relationships exist. A map is made only when the referenced column exists and its
	 * name differs from the foreign key column; same-name pairs are matched by name later in
	 * postprocessForeignKey.
	 */
	private void createAssociationRoleNameMap(MIRForeignKey fk) throws MIRException {
		for (Map.Entry<MIRAttribute, String> entry : getObjectUserData(fk).attributes.entrySet()) {
			MIRAttribute fkAttribute = entry.getKey();
			MIRAttribute ckAttribute = (MIRAttribute) findObject(entry.getValue());
			if (ckAttribute != null && !ckAttribute.getName().equals(fkAttribute.getName())) {
				MIRRelationalLib.createARNM(ckAttribute, fkAttribute, fk, false);
			}
		}
	}

	// foreign keys by id of the association they belong to
	private HashMap<String, MIRForeignKey> mirForeignKeys = new HashMap<String, MIRForeignKey>();
	/**
	 * Index id to name for relational indexes in state 'Foreign Key', filled by createKeys and
	 * read by connectForeignKey through an association's fkIndexId.
	 */
	private HashMap<String, String> odmForeignKeys = new HashMap<String, String>();
	/**
	 * All relationships of the model, kept for the aggregation pass in createPhysicalModel.
	 */
	private ArrayList<MIRAssociation> associations = new ArrayList<MIRAssociation> (5);
	/**
	 * Schemas read from files plus the default one from getSchema, all connected to the model by
	 * connectSchemasToModel.
	 */
	private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<MIRDatabaseSchema>(5);
	private ArrayList<MIRClassDiagram> diagrams = new ArrayList<MIRClassDiagram> ();
	private ArrayList<MIRShape> shapes = new ArrayList<MIRShape>(5); 
	
	private HashSet<String> domainIdsNotFound = new HashSet<String> ();

	// logical type id from types.xml -> (logical model or RDBMS -> type name)
	private HashMap<String, HashMap<String, String>> types = new HashMap<String, HashMap<String, String>> (5);
	/**
	 * Element types whose file entries may carry user-defined properties; filled by
	 * initializeUdpScope before any import and checked in setTextualDescriptions.
	 */
	private ArrayList<Short> udpScopes = new ArrayList<Short>(5);
	
	/**
	 * Reads every entry of the design's domains folder, then the installation's
	 * defaultdomains.xml; subfolders yield nothing because parseFile returns null for directories.
	 * createDomain puts each domain under its id directly, so a default domain sharing an id with
	 * a project domain replaces it in the map. Needs the converter from importModelProperties.
	 */
	private void createDomains(byte designLevel) throws MIRException {
		File tmpDirectory = getFile(theDirectory, "domains");
		if (tmpDirectory.exists() && tmpDirectory.isDirectory()) {
			File tmpFile;
			
			File[] listOfDomainsDirs = tmpDirectory.listFiles();
			for (int i = 0; i < listOfDomainsDirs.length; i++) {
				tmpFile = getFile(theDirectory, "domains" + SEPARATOR + listOfDomainsDirs[i].getName());
				MIRDOMElement docModel = parseFile(tmpFile);
				if (docModel != null) {
					MIRDOMElement docElement = docModel.getFirstElement(MD.e_domains);
					if (docElement != null) {
						for (int j = 0; j < docElement.getElementCount(MD.e_Domain); j++) {
							MIRDOMElement docObj = docElement.getElement(MD.e_Domain, j);
							createDomain(docObj, designLevel);
						}
					}
				}
			}
		}
		
		// import default domains
		File tmpFile = getFile(currentTypesDirectory, "defaultdomains.xml");
		if (tmpFile.exists() && !tmpFile.isDirectory() && tmpFile.canRead()) {
			MIRDOMElement docModel = parseFile(tmpFile);
			if (docModel != null && docModel.getElementCount() > 0) {
				MIRDOMElement docElement = docModel.getFirstElement(MD.e_domains);
				if (docElement != null) {
					for (int i = 0; i < docElement.getElementCount(MD.e_Domain); i++) {
						MIRDOMElement docObj = docElement.getElement(MD.e_Domain, i);
						createDomain(docObj, designLevel);
					}
				}
			}
		}
	}

	/**
	 * A domain becomes a user-defined derived type built from its own type fields through getType,
	 * then renamed to the domain name, given its default value and registered by id so columns can
	 * reference it.
	 */
	private void createDomain(MIRDOMElement obj, byte designLevel) throws MIRException {
		String name = getATT(obj, MD.a_name);
		String id = getATT(obj, MD.a_id);
		if (name.equalsIgnoreCase("Unknown")) {
			// don't import "Unknown" domain
			return;
		}
		
		MIRDerivedType dType = getType(obj, designLevel);
		dType.setNativeId(id);
		dType.setName(name);
		dType.setUserDefined(true);
		String tmpS = getXMLProperty(obj, MD.e_defaultValue);
		if (!tmpS.isEmpty()) {
			dType.setInitialValue(tmpS);
		}
		setTextualDescriptions(obj, dType);
		id2Objects.put(id, dType);
	}
	
	/**
	 * The comment, with <br/> turned into line breaks, goes to the comment field for the listed
	 * element types and to the description for all others. Non-empty notes text becomes one note
	 * appended after existing notes. Property map entries are read only for types in udpScopes;
	 * each property type is fetched or created per element type and name, and a value already on
	 * the object is kept.
	 */
	private void setTextualDescriptions(MIRDOMElement obj, MIRModelObject o) {
		String comment = getXMLProperty(obj, MD.e_comment);
		comment = replaceTagBR(comment);
		if (o.getElementType() != 25
				&& o.getElementType() != 26
				&& o.getElementType() != 72
				&& o.getElementType() != 49
				&& o.getElementType() != 51
				&& o.getElementType() != 68
				&& o.getElementType() != 153
				&& o.getElementType() != 67) {
			o.setDescription(comment);
		} else {
			o.setComment(comment);
		}
		
		String notesContent = getXMLProperty(obj, MD.e_notes);
		if (!notesContent.isEmpty()) {
			MIRNote note = new MIRNote();
			note.setPosition((short)o.getNoteCount());
			note.setValue(notesContent);
			o.addNote(note);
		}
		
		// User Defined Properties
		if (udpScopes.contains(o.getElementType())) {
			MIRDOMElement docTagedValues = obj.getFirstElement(MD.e_propertyMap);
			if (docTagedValues != null) {
				for (int i = 0; i < docTagedValues.getElementCount(); i++) {
					MIRDOMElement docTagedValue = docTagedValues.getElement(i);
					String name = getATT(docTagedValue, MD.a_name);
					String value = getATT(docTagedValue, MD.a_value);

					// Fetch Property type.
					// If not available, let's create it.
					byte appType = o.getDesignLevel();
					short elementType = o.getElementType();
					MIRPropertyType udp = MIRUdpLib.fetchPropertyType(
							currentModel, elementType, name, appType, 
							"USER", value, "SQL_LONGVARCHAR", true);
					// The position is set to the current number of property types in the scope
					// each time the property is seen.
					short udpPos = (short) udp.getPropertyElementTypeScope().getPropertyTypeCount(); 
					udp.setPosition(udpPos);
					// Set the property value unless it is already there.
					if (MIRUdpLib.getPropertyValue(udp, o) == null) {
						MIRUdpLib.setPropertyValue(udp, value, o);
					}
				}
			}
		}
	}
		
	/**
	 * Create generalization object together with the generalization roles of supertype and subtype
	 * @param docRelation
	 * @param parentFolder
	 * @throws MIRException 
	 */
	private void createGeneralization(MIRDOMElement docRelation, MIRDesignPackage parentFolder) throws MIRException {
		String sourceEntityID = getXMLProperty(docRelation, MD.e_sourceEntity);
		String targetEntityID = getXMLProperty(docRelation, MD.e_targetEntity);
		MIRClass sourceEntity = (MIRClass) findObject(sourceEntityID);
		MIRClass targetEntity = (MIRClass) findObject(targetEntityID);
		
		// Both entities must already exist, so hierarchy relations are read after all entities;
		// otherwise the relation is skipped without a message.
		if (sourceEntity == null
				|| targetEntity == null) {
			return;
		}
		
		String name = getATT(docRelation, MD.a_name);
		String id = getATT(docRelation, MD.a_id);
		String srcRoleName = getXMLProperty(docRelation, MD.e_nameOnSource);
		String tgtRoleName = getXMLProperty(docRelation, MD.e_nameOnTarget);
		MIRGeneralization generalization = (MIRGeneralization) createObject((short) 16, id);
		generalization.setName(name);
		setTextualDescriptions(docRelation, generalization);
		parentFolder.addNamespaceElementUniqueName(generalization);
		
		// The source entity takes the supertype role and the target entity the subtype role, named
		// from nameOnSource and nameOnTarget.
		MIRGeneralizationRole srcRole = new MIRGeneralizationRole();
		srcRole.setName(srcRoleName);
		id2Objects.put(null, srcRole);
		sourceEntity.addGeneralizationRole(srcRole);
		srcRole.addSupertypeOfGeneralization(generalization);
		
		MIRGeneralizationRole tgtRole =  new MIRGeneralizationRole();
		tgtRole.setName(tgtRoleName);
		id2Objects.put(null, tgtRole);
		targetEntity.addGeneralizationRole(tgtRole);
		tgtRole.addSubtypeOfGeneralization(generalization);
	}
	
	// In the logical model the candidate key is found from the source pk id.
	// In the physical model the key object id is used and the fk index id is kept in fkIndexId,
	// the fk will be linked to the association when the foreign keys are connected
	private void createAssociation(MIRDOMElement docRelation, MIRDesignPackage parentFolder, 
			String parentId, String tableId, String fkIndexId, byte designLevel) throws MIRException {
		// Both ends must already be registered or nothing is created. The source role is named
		// from nameOnTarget and the target role from nameOnSource.
		MIRClass parentEntity = (MIRClass) findObject(parentId);
		MIRClass childEntity = (MIRClass) findObject(tableId);
		
		if (parentEntity == null
				|| childEntity == null) {		
			return;
		}
		
		String name = getATT(docRelation, MD.a_name);
		String id = getATT(docRelation, MD.a_id);
		String srcRoleName = getXMLProperty(docRelation, MD.e_nameOnTarget);
		String tgtRoleName = getXMLProperty(docRelation, MD.e_nameOnSource);
		String deleteRule = getXMLProperty(docRelation, MD.e_deleteRule);
		String sourceNulls = getXMLProperty(docRelation, MD.e_optionalSource);
		String targetNulls = getXMLProperty(docRelation, MD.e_optionalTarget);
		String sourceMultiplicity = getXMLProperty(docRelation, MD.e_sourceCardinality);
		String targetMultiplicity = getXMLProperty(docRelation, MD.e_targetCardinalityString);
		
		String keyObject = "";
		if (designLevel == 1) {
			keyObject = getXMLProperty(docRelation, MD.e_sourcePk);
		} else {
			keyObject = getXMLProperty(docRelation, MD.e_keyObject);
		}
		
		MIRAssociation association = (MIRAssociation) createObject((short) 17, id);
		association.setName(name);
		setTextualDescriptions(docRelation, association);
		parentFolder.addNamespaceElementUniqueName(association);
		
		ObjectUserData oud = getObjectUserData(association);
		oud.candidateKeyId = keyObject;
		oud.fkIndexId = fkIndexId;
		
		// Update map info to have reference pointing to the parent attribute ids
		MIRForeignKey fk = mirForeignKeys.get(id);
		if (fk != null) {
			ObjectUserData fkOud = getObjectUserData(fk);
			for (Map.Entry<MIRAttribute, String> entry : fkOud.attributes.entrySet()) {
				String newID = buildFullUniqueID(parentId, entry.getValue());
				entry.setValue(newID);
			}
		}
		
		// Roles get ids derived from the association id, for example 'R1_source_role' and
		// 'R1_target_role', so createObject returns the same roles if the association id comes
		// back.
		MIRAssociationRole srcRole = (MIRAssociationRole) createObject((short) 18, id + "_source_role");
		srcRole.setName(srcRoleName);
		association.addAssociationRole(srcRole);
		srcRole.addAssociatedClass(parentEntity);
		oud.srcRole = srcRole;
		
		MIRAssociationRole tgtRole = (MIRAssociationRole) createObject((short) 18, id + "_target_role");
		tgtRole.setName(tgtRoleName);
		association.addAssociationRole(tgtRole);
		tgtRole.addAssociatedClass(childEntity);
		oud.tgtRole = tgtRole;
		
		srcRole.setOnDelete(decodeConstraintRule(deleteRule));
		tgtRole.setOnDelete(decodeConstraintRule(deleteRule));
		
		// The source role is flagged as source unless both cardinalities are '*': source '1' with
		// target '*' sets it, '*' with '*' does not.
		if (!sourceMultiplicity.equals("*") || !targetMultiplicity.equals("*")) {
			srcRole.setSource(true);
		}
		tgtRole.setSource(false);
		
		// Logical multiplicities pair each side's cardinality with the other side's optional flag:
		// the source role uses optionalTarget with sourceCardinality, the target role
		// optionalSource with targetCardinality.
		if (designLevel == 1) {
			srcRole.setMultiplicity(decodeCardinality(targetNulls, sourceMultiplicity)); 
			tgtRole.setMultiplicity(decodeCardinality(sourceNulls, targetMultiplicity));
		} else {
			// set default Multiplicity property on association role
			srcRole.setMultiplicity("0..1"); 
			tgtRole.setMultiplicity("0..*");
		}
		
		associations.add(association);
		
		String aggregation = getXMLProperty(docRelation, MD.e_identifying);
		if (aggregation.equals("true"))
			association.setAggregation(true);
	}
	
	/**
	 * Lower bound is 1 unless nulls is 'true'. Upper bound is CARD_N for '*', the parsed number
	 * otherwise, and 0 when the text is not a number. ('false', '1') builds from 1 and 1; ('true',
	 * '*') from 0 and CARD_N.
	 */
	private String decodeCardinality(String nulls, String multiplicity) {
		int bottom = 0;
		int up = 0;
		if (nulls.equals("true")) {
			bottom = 0;
		} else {
			bottom = 1;
		}
		
		if (multiplicity.equals("*")) {
			up = MIRBridgeLib.CARD_N;
		} else {
			try {
				up = Integer.parseInt(multiplicity);
			} catch (NumberFormatException e) {
				
			}
		}
		String rValue = MIRBridgeLib.buildMultiplicity(bottom, up);
		
		return rValue;
	}
	
	/**
	 * Maps 'NO ACTION' to 1, 'CASCADE' to 2 and 'SET NULL' to 4; any other text, including an
	 * empty rule, gives 3.
	 */
	private byte decodeConstraintRule(String delRule) {
		if (delRule.equals("NO ACTION"))
			return 1;
			
		if (delRule.equals("CASCADE"))
			return 2;
			
		if (delRule.equals("SET NULL"))
			return 4;
		
		return 3;
	}
	
	/**
	 * Used for logical entities and relational tables alike. Columns are created before keys
	 * because keys and indexes find members by parentId__localId. Only relational objects keep
	 * generatorID for semantic links. The name is read before the unique-name add; when the add
	 * returns true and the class has no physical name yet, that name is stored as physical name.
	 */
	private void createEntity(MIRDOMElement docEntity, MIRDesignPackage parentFolder, byte designLevel) throws MIRException {
		String name = getATT(docEntity, MD.a_name);
		String id = getATT(docEntity, MD.a_id);
		MIRClass parentClass = (MIRClass) createObject((short) 13, id);
		parentClass.setName(name);
		setTextualDescriptions(docEntity, parentClass);
		parentClass.setCppClassType((byte) 0);
		parentClass.setCppPersistent(true);
		if (designLevel == 2) {
			String generatorID = getXMLProperty(docEntity, MD.e_generatorID);
			getObjectUserData(parentClass).generatorID = generatorID;
		}
		String physicalName = parentClass.getName();
		boolean storeClassOrPackage = parentFolder.addNamespaceElementUniqueName(parentClass, '/');
		if (storeClassOrPackage && parentClass.getPhysicalName().isEmpty()) {
			parentClass.setPhysicalName(physicalName);
		}
		
		// dimensional role of the entity
		String typeID = getXMLProperty(docEntity, MD.e_typeID);
		// typeID '1' and '2' set dimensional roles 1 and 2; any other value leaves the role unset.
		if (!typeID.isEmpty()) {
			if (typeID.equals("1")) {
				parentClass.setDimensionalRole((byte) 1);
			} else if (typeID.equals("2")) {
				parentClass.setDimensionalRole((byte) 2);
			}
		}
		
		importOwner(docEntity, parentClass, null);
		
		createAttributes(docEntity, parentClass, designLevel);
		createKeys(docEntity, parentClass, designLevel);
		importVolumetrics(docEntity, parentClass);
	}

	// "Volumetrics" category
	private void importVolumetrics(MIRDOMElement docEntity,
			MIRClass parentClass) {
		// inital rows
		String minVolumes = getXMLProperty(docEntity, MD.e_minVolumes);
		// Each value present becomes a 'Volumetrics' property on the class, while empty ones are
		// skipped by importVolumetric. Growth type is recorded as 'percent' only when a percent
		// value exists, and growth period maps 'Day', 'Month' and 'Year' to lower case, ignoring
		// any other value.
		importVolumetric(parentClass, "initial rows", minVolumes);
		
		// growth by
		String expectedVolumes = getXMLProperty(docEntity, MD.e_expectedVolumes);
		importVolumetric(parentClass, "growth by", expectedVolumes);
		
		// max rows
		String maxVolumes = getXMLProperty(docEntity, MD.e_maxVolumes);
		importVolumetric(parentClass, "max rows", maxVolumes);
		
		// growth type (percent if we have a value)
		String growthPercent = getXMLProperty(docEntity, MD.e_growthPercent);
		if (!growthPercent.isEmpty()) {
			importVolumetric(parentClass, "growth type", "percent");
		}
		
		// growth period
		String growthType = getXMLProperty(docEntity, MD.e_growthType); 
				if (growthType.equals("Day")) {
					importVolumetric(parentClass, "growth period", "day");
				} else if (growthType.equals("Month")) {
					importVolumetric(parentClass, "growth period", "month");
				} else if (growthType.equals("Year")) {
					importVolumetric(parentClass, "growth period", "year");
				}
	}

	/**
	 * The property type is fetched or created per label for element type 13 in the model, so all
	 * classes share one property type per label.
	 */
	private void importVolumetric(MIRClass parentClass, String label, String volValue) {
		if (!volValue.isEmpty()) {
			MIRPropertyType volPropType = MIRUdpLib.fetchPropertyType(
					currentModel, (short) 13, label, (byte) 0, "Volumetrics", "", "SQL_VARCHAR", true);
			MIRUdpLib.setPropertyValue(volPropType, volValue, parentClass);
		}
	}

	/**
	 * Views are registered by id like tables and get view type 0; the optional query text has
	 * <br/> replaced before it is stored. Owner and columns follow the same steps as tables, but
	 * views get no keys.
	 */
	private void createSQLViewEntity(MIRDOMElement docEntity, MIRDesignPackage parentFolder, byte designLevel) throws MIRException {
		String name = getATT(docEntity, MD.a_name);
		String id = getATT(docEntity, MD.a_id);
		MIRSQLViewEntity parentClass = (MIRSQLViewEntity) createObject((short) 25, id);
		parentClass.setName(name);
		setTextualDescriptions(docEntity, parentClass);
		if (designLevel == 2) {
			String generatorID = getXMLProperty(docEntity, MD.e_generatorID);
			getObjectUserData(parentClass).generatorID = generatorID;
		}
		
		byte viewType = 0;
		parentClass.setViewType(viewType);
		
		// the SQL statement of the view is optional
		String viewQueryStatement = getXMLProperty(docEntity, MD.e_userDefinedSQL);
		if (!viewQueryStatement.isEmpty()) {
			parentClass.setViewStatement(replaceTagBR(viewQueryStatement));
			parentClass.setViewStatementType((byte) 0);
		}
		
		String physicalName = parentClass.getName();
		boolean storeClassOrPackage = parentFolder.addNamespaceElementUniqueName(parentClass, '/');
		if (storeClassOrPackage && parentClass.getPhysicalName().isEmpty()) {
			parentClass.setPhysicalName(physicalName);
		}
		
		importOwner(docEntity, parentClass, null);
		
		createSQLViewAttributes(docEntity, parentClass, designLevel);

	}
	
	private void createSQLViewAttributes(MIRDOMElement docEntity, MIRSQLViewEntity parentClass, byte designLevel) throws MIRException {
		MIRDOMElement docElement = docEntity.getFirstElement(MD.e_viewElements);
		if (docElement != null) {
			for (int i = 0; i < docElement.getElementCount(MD.e_viewElement); i++) {
				MIRDOMElement docObj = docElement.getElement(MD.e_viewElement, i);
				createSQLViewAttribute(docObj, parentClass, i, designLevel);
			}
		}
	}
	
	/**
	 * View columns are registered under their own id, not the parentId__localId form used for
	 * table columns. Position is the index among view elements, and no type is added when dataType
	 * is empty.
	 */
	private void createSQLViewAttribute(MIRDOMElement docAttribute, MIRSQLViewEntity parentClass, int position, byte designLevel) throws MIRException {
			String name = getATT(docAttribute, MD.a_name);
			String harmonicID = getATT(docAttribute, MD.a_id);
			MIRSQLViewAttribute attribute = (MIRSQLViewAttribute) createObject((short) 26, harmonicID);
			attribute.setName(name);
			attribute.setPosition((short) position);
			if (designLevel == 2) {
				String generatorID = getXMLProperty(docAttribute, MD.e_generatorID);
				getObjectUserData(attribute).generatorID = generatorID;
			}
			String nullable = getXMLProperty(docAttribute, MD.e_nullsAllowed);
			if (nullable.equals("true")) {
				attribute.setOptional(true);
			}
			
			// Set derived type
			MIRDerivedType dType = getSQLViewAttributeType(docAttribute, designLevel);
			if (dType != null) {
				attribute.addType(dType);
			}

			parentClass.addFeatureUniqueName(attribute);
	}

	/**
	 * 'a<br/>b' becomes 'a', CR LF, 'b'; replaceAll treats the pattern as a regular expression,
	 * which here matches the literal tag.
	 */
	private String replaceTagBR(String origin) {
		String r = origin;
		if (!r.isEmpty()) {
			r = r.replaceAll("<br/>", "\r\n");
		}
		return r;
	}

	/**
	 * The schema is found in this order: the element's schemaObject id, then the data package of
	 * parentNE when that package has type 72, then the default schema that getSchema returns or
	 * creates.
	 */
	private void importOwner(MIRDOMElement docObject, MIRNamespaceElement obj, MIRNamespaceElement parentNE) {
		MIRDatabaseSchema schema = null;
		String schemaObject = getXMLProperty(docObject, MD.e_schemaObject);
		if (!schemaObject.isEmpty()) {
			MIRObject schemaObj = findObject(schemaObject);
			if (schemaObj != null) {
				schema = (MIRDatabaseSchema) schemaObj;
			}
		} else if (parentNE != null) {
				MIRDataPackage dpackage = (MIRDataPackage) parentNE.getDataPackage();
				if (dpackage != null
						&& dpackage.getElementType() == 72) {
					schema = (MIRDatabaseSchema) dpackage;
				}
		}
		// add to default schema otherwise
		if (schema == null) {
			schema = getSchema("");
		}
		setOwner(obj, schema);
	}
	
	/**
	 * Does nothing for null arguments or when the element is already owned by that schema; if the
	 * library rejects the addition with IllegalArgumentException, a warning with both physical
	 * names is logged and the import continues.
	 */
	private void setOwner(MIRNamespaceElement elt, MIRDatabaseSchema schema) {
		if (elt == null || schema == null
				|| elt.containsImportedByPackage(schema)) {
			return;
		}
		try {
			elt.addImportedByPackage(schema);
		} catch (IllegalArgumentException e) {
			String eName = MIRBridgeLib.getPhysicalName(elt);
			String sName = MIRBridgeLib.getPhysicalName(schema);
			MBI_ODM.WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA.log(log, eName, sName);
		}
		
	}
	
	/**
	 * Returns the first collected schema with exactly this name, or creates and collects one; a
	 * created schema has no id entry and is connected to the model with the others.
	 */
	private MIRDatabaseSchema getSchema(String name) {
		MIRDatabaseSchema r = null;
		for (int i = 0; i < schemas.size(); i++) {
			MIRDatabaseSchema tmpSchema = schemas.get(i);
			if (tmpSchema.getName().equals(name)) {
				r = tmpSchema;
				break;
			}
		}
		if (r == null) {
			r = new MIRDatabaseSchema();
			id2Objects.put(null, r);
			r.setName(name);
			schemas.add(r);
		}
		return r;
	}

	/**
	 * Skips a column with no referred column id or no foreign key id. One foreign key is kept per
	 * fkId, owned by the class of the first column that names it. Each column is added and its
	 * referred local id recorded; createAssociation later rewrites that id to full form.
	 */
	private void createForeignKey(MIRDOMElement docAttribute, MIRAttribute attribute, MIRClass parentClass, String attrId, String fkId) throws MIRException {
		if (attrId.isEmpty() || fkId.isEmpty()) {
			return;
		}
		
		MIRForeignKey fk = mirForeignKeys.get(fkId);
		if (fk == null) {
			fk = new MIRForeignKey();
			id2Objects.put(null, fk);
			parentClass.addKey(fk);
			mirForeignKeys.put(fkId, fk);
		}
		// add attribute to fk
		fk.addAttribute(attribute);
		ObjectUserData oud = getObjectUserData(fk);
		oud.attributes.put(attribute, attrId);
	}
	
	/**
	 * An index with a non-empty expression is not imported at all, and only named indexes get an
	 * owner. Logical members come from attributeRef texts and relational members from columnID
	 * attributes; both are resolved as parentId__localId and unknown columns are skipped.
	 */
	private void createIndex(MIRDOMElement docKey, MIRClass parentClass, boolean isUnique, byte designLevel) throws MIRException {
		String expression = getXMLProperty(docKey, MD.e_indexExpression);
		if (!expression.isEmpty()) {
			return;
		}
		String name = getATT(docKey, MD.a_name);
		String id = getATT(docKey, MD.a_id);
		MIRIndex index = (MIRIndex) createObject((short) 51, id);
		index.setName(name);
		index.setUnique(isUnique);
		setTextualDescriptions(docKey, index);
		if (!index.getName().isEmpty()) {
			importOwner(docKey, index, parentClass);
		}
		parentClass.addIndex(index);
		if (designLevel == 1) {
			// logical model
			MIRDOMElement docKeyMembers = docKey.getFirstElement(MD.e_usedAttributes);
			if (docKeyMembers != null) {
				for (int i = 0; i < docKeyMembers.getElementCount(MD.e_attributeRef); i++) {
					MIRDOMElement docKeyMember = docKeyMembers.getElement(MD.e_attributeRef, i);
					String key = docKeyMember.getValue();
					if (key.isEmpty()) {
						continue;
					}
					String attrId = buildFullUniqueID(parentClass.getNativeId(), key);
					MIRAttribute attribute = (MIRAttribute) findObject(attrId);
					if (attribute != null) {
						createIndexMember(docKeyMember, index, attribute, designLevel);
					}
				}
			}
		}
		else if (designLevel == 2) {
			// physical model
			MIRDOMElement docKeyMembers = docKey.getFirstElement(MD.e_indexColumnUsage);
			if (docKeyMembers != null) {
				for (int i = 0; i < docKeyMembers.getElementCount(MD.e_colUsage); i++) {
					MIRDOMElement docKeyMember = docKeyMembers.getElement(MD.e_colUsage, i);
					String keyMemberID = getATT(docKeyMember, MD.a_columnID);
					if (keyMemberID.isEmpty()) {
						continue;
					}
					String key = buildFullUniqueID(parentClass.getNativeId(), keyMemberID);
					MIRAttribute attribute = (MIRAttribute) findObject(key);
					if (attribute != null) {
						createIndexMember(docKeyMember, index, attribute, designLevel);
					}
				}
			}
		}
	}
	
	/**
	 * Position is the member count before adding, so members are numbered 0, 1, 2 in file order;
	 * only relational members marked 'DESC' get sort order 0x2, all others 0.
	 */
	private void createIndexMember(MIRDOMElement docKeyMember, MIRIndex index, MIRAttribute attribute, byte designLevel) {
		int sortOrder = 0;
		if (designLevel == 2) {
			if (getATT(docKeyMember, MD.a_sortOrder).equals("DESC")) {
				sortOrder = 0x2;
			}
		}
		MIRIndexMember indexMember = new MIRIndexMember();
		indexMember.setSortOrder((byte)sortOrder);
		indexMember.setPosition((short) index.getIndexMemberCount());
		id2Objects.put(null, indexMember);
		index.addIndexMember(indexMember);
		indexMember.addAttribute(attribute);
	}
	
	/**
	 * Logical identifiers all become candidate keys. Relational indexes are sorted by indexState:
	 * 'Primary Constraint' and 'Unique Constraint' become candidate keys, 'Unique Plain Index' a
	 * unique index, an empty state a non-unique index, and any other state is ignored.
	 */
	private void createKeys(MIRDOMElement docEntity, MIRClass parentClass, byte designLevel) throws MIRException {
		if (designLevel == 1) {
			MIRDOMElement docIdentifiers = docEntity.getFirstElement(MD.e_identifiers);
			if (docIdentifiers != null) {
				for (int i = 0; i < docIdentifiers.getElementCount(MD.e_identifier); i++) {
					MIRDOMElement docIdentifier = docIdentifiers.getElement(MD.e_identifier, i);
					createCandidateKey(docIdentifier, parentClass, designLevel);
				}
			}
		} else if (designLevel == 2) { 
			MIRDOMElement docKeys = docEntity.getFirstElement(MD.e_indexes);
			if (docKeys != null) {
				for (int i = 0; i < docKeys.getElementCount(MD.e_ind_PK_UK); i++) {
					MIRDOMElement docKey = docKeys.getElement(MD.e_ind_PK_UK, i);
					String type = getXMLProperty(docKey, MD.e_indexState);
					if (type.equals("Foreign Key")) {
						// foreign key names are applied when the foreign keys are connected
						String name = getATT(docKey, MD.a_name);
						String id = getATT(docKey, MD.a_id);
						odmForeignKeys.put(id, name);
					} else if (type.equals("Primary Constraint") 
							|| type.equals("Unique Constraint")) {
						createCandidateKey(docKey, parentClass, designLevel);
					} else if (type.equals("Unique Plain Index")) {
						createIndex(docKey, parentClass, true, designLevel);
					} else if (type.equals("")) {
						createIndex(docKey, parentClass, false, designLevel);
					}
				}
			} 
		}
	}
		
		/**
		 * The key is made primary when its pk element is 'true'. Members are resolved like index
		 * members, and a column listed twice is added once.
		 */
		private void createCandidateKey(MIRDOMElement docKey, MIRClass parentClass, byte designLevel) throws MIRException {
			String name = getATT(docKey, MD.a_name);
			String id = getATT(docKey, MD.a_id);
			MIRCandidateKey key = (MIRCandidateKey) createObject((short) 21, id);
			key.setName(name);
			key.setUniqueKey(true);
			setTextualDescriptions(docKey, key);
			
			boolean isPK = getXMLProperty(docKey, MD.e_pk).equals("true");
			if (isPK) {
				parentClass.addPrimaryCandidateKey(key);
			}
			parentClass.addKey(key);
			
			// create members
			if (designLevel == 1) {
				MIRDOMElement docKeyMembers = docKey.getFirstElement(MD.e_usedAttributes);
				if (docKeyMembers != null) {
					for (int i = 0; i < docKeyMembers.getElementCount(MD.e_attributeRef); i++) {
						MIRDOMElement docKeyMember = docKeyMembers.getElement(MD.e_attributeRef, i);
						String key_local = docKeyMember.getValue();
						if (key_local.isEmpty()) {
							continue;
						}
						String keyId = buildFullUniqueID(parentClass.getNativeId(), key_local);
						MIRAttribute attribute = (MIRAttribute) findObject(keyId);
						if (attribute != null && !key.containsAttribute(attribute)) {
							key.addAttribute(attribute);
						}
					}
				}
			}
			else if (designLevel == 2) {
				MIRDOMElement docKeyMembers = docKey.getFirstElement(MD.e_indexColumnUsage);
				if (docKeyMembers != null) {
					for (int i = 0; i < docKeyMembers.getElementCount(MD.e_colUsage); i++) {
						MIRDOMElement docKeyMember = docKeyMembers.getElement(MD.e_colUsage, i);
						String attributeID = getATT(docKeyMember, MD.a_columnID);
						if (attributeID.isEmpty()) {
							continue;
						}
						String attrId = buildFullUniqueID(parentClass.getNativeId(), attributeID);
						MIRAttribute attribute = (MIRAttribute) findObject(attrId);
						if (attribute != null && !key.containsAttribute(attribute)) {
							key.addAttribute(attribute);
						}
					}
				}
			}
		}
		
		/**
		 * fkID is the id of the relationship the key belongs to; a foreign key whose id names no
		 * association stays unconnected. A second foreign key for a target role that already holds
		 * one is queued for deletion instead. Name and native id come from the relational index
		 * named by fkIndexId. The referenced key is the candidate key stored on the association,
		 * otherwise the source class's primary key.
		 */
		private void connectForeignKey(MIRForeignKey fk, String fkID) {
			MIRObject fkObj = findObject(fkID); 
			MIRAssociation rel = fkObj != null && fkObj.getElementType() == 17
					? (MIRAssociation)fkObj : null;
			if (rel == null) {
				return;
			}
			
			ObjectUserData oud = getObjectUserData(rel);
			MIRAssociationRole tgtRole = oud.tgtRole;
			MIRAssociationRole srcRole = oud.srcRole; 
			if (tgtRole.getForeignKey() != null) {
				// tgt role already has a foreign key instance
				BLIB.WRN_REMOVING_INVALID_OBJECT.log(log, fk.getPath());
				objectsToDelete.add(fk);
			} else {
				fk.addAssociationRole(tgtRole);
			}
			
			if (!oud.fkIndexId.isEmpty()) {
				String candidateKeyName = odmForeignKeys.get(oud.fkIndexId);
				String candidateKeyID = oud.fkIndexId;
				fk.setName(candidateKeyName);
				fk.setNativeId(candidateKeyID);
			}
			// add foreign key to candidate key
			MIRObject ckObj = null;
			MIRCandidateKey ck = null;
			if (!oud.candidateKeyId.isEmpty()) {
				ckObj = findObject(oud.candidateKeyId);
			}
			if (ckObj != null && ckObj.getElementType() == 21) {
				ck = (MIRCandidateKey)ckObj;
			}
			if (ck != null) {
				fk.addCandidateKey(ck);	
			} else {
				// use the primary key of the source class
				MIRClass pecls = srcRole.getAssociatedClass();
				ck = pecls.getPrimaryCandidateKey();
				if (ck != null) {
					ck.addForeignKey(fk);	
				}
			}
		}
		
		/**
		 * Each foreign key column is matched to a referenced column, first through role name maps
		 * made for this key, then by an equal-named column of the candidate key; unmatched columns
		 * are removed with a warning. With candidate key (A, B) and foreign key columns A and X
		 * where X matches nothing, X is removed, only A is matched, and since B is not covered the
		 * key is queued for deletion.
		 */
		private void postprocessForeignKey(MIRForeignKey fk) {
			TreeSet<MIRAttribute> brokenAtts = new TreeSet<MIRAttribute>();
			TreeSet<MIRAttribute> fkSourceAtts = new TreeSet<MIRAttribute>();
			
			Iterator<MIRAttribute> it = fk.getAttributeIterator();
			while (it.hasNext()) {
				MIRAttribute attribute = it.next();
				ArrayList<MIRAttribute> sAtts = new ArrayList<MIRAttribute>();
				MIRAttribute sAtt = null;
				// attributes from alternative attribute
				Iterator<MIRAssociationRoleNameMap> it1 = attribute.getDestinationOfAssociationRoleNameMapIterator();
				while (it1.hasNext()) {
					MIRAssociationRoleNameMap arnm = it1.next();
					if (arnm.getForeignKey() == fk && arnm.getSourceAttribute() != null) {
						sAtt = arnm.getSourceAttribute();
						sAtts.add(sAtt);
					}				
				}
				// attributes from candidate key
				if (sAtts.size() == 0 && fk.getCandidateKey() != null) {
					sAtt = fk.getCandidateKey().getAttribute(attribute.getName());
					if (sAtt != null && sAtt.getName().equals(attribute.getName())) {
						sAtts.add(sAtt);
					}
				}
				if (sAtts.size() == 0) {
					brokenAtts.add(attribute);
				} else if (sAtt != null) {
					// Only the last source found for a column is counted toward the coverage check
					// below.
					fkSourceAtts.add(sAtt);
				}
			}
			for (MIRAttribute attribute: brokenAtts) {
				MBI_ODM.WRN_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE.log(log, attribute.getPath(), fk.getName());
				fk.removeAttribute(attribute);
			}
			brokenAtts.clear();
			brokenAtts = null;
			
			// remove the fk if it doesn't reference all attributes of its candidate key
			MIRCandidateKey ck = fk.getCandidateKey();
			if (ck != null && ck.getAttributeCount() != fkSourceAtts.size()) {
				boolean removeFK = false;
				Iterator<MIRAttribute> it2 = ck.getAttributeIterator();
				while (it2.hasNext()) {
					if (!fkSourceAtts.contains(it2.next())) {
						removeFK = true;
						break;
					}
				}
				if (removeFK) {
					MBI_ODM.WRN_FOREIGN_KEY_IS_REMOVED.log(log, fk.getPath());	
					objectsToDelete.add(fk);
				}
			}		

			if (fk.getAttributeCount() == 0) {
				// fk without an attributes are not allowed 
				// don't mark object twice
				if (!objectsToDelete.contains(fk)) {
					objectsToDelete.add(fk);
				}
			}
		}
			
		/**
		 * Logical entities read Attribute elements and relational tables read Column elements;
		 * each one's index in its list becomes its position.
		 */
		private void createAttributes(MIRDOMElement docEntity, MIRClass parentClass, byte designLevel) throws MIRException {
			// create attributes
			if (designLevel == 1) {
				// Logical
				MIRDOMElement docAttributes = docEntity.getFirstElement(MD.e_attributes);
				if (docAttributes != null) {
					for (int i = 0; i < docAttributes.getElementCount(MD.e_Attribute); i++) {
						MIRDOMElement docAttribute = docAttributes.getElement(MD.e_Attribute, i);
						createAttribute(docAttribute, parentClass, i, designLevel);
					}
				}
			} else if (designLevel == 2) {
				// Physical
				MIRDOMElement docColumns = docEntity.getFirstElement(MD.e_columns);
				if (docColumns != null) {
					for (int i = 0; i < docColumns.getElementCount(MD.e_Column); i++) {
						MIRDOMElement docAttribute = docColumns.getElement(MD.e_Column, i);
						createAttribute(docAttribute, parentClass, i, designLevel);
					}
				}
			}
		}
		
		/**
		 * Relational defaults are used only when usesDefaultValue is 'true'; logical models use
		 * any non-empty default. The type comes from a referenced domain, otherwise from the
		 * column's own fields. Foreign key links come from referedAttribute and generatorID in
		 * logical models and from each colAssociation in relational ones, so one column can join
		 * several foreign keys.
		 */
		private void createAttribute(MIRDOMElement docAttribute, MIRClass parentClass, 
				int position, byte designLevel) throws MIRException {
			String name = getATT(docAttribute, MD.a_name);
			String harmonicID = getATT(docAttribute, MD.a_id);
			String id = buildFullUniqueID(parentClass.getNativeId(), harmonicID);
			MIRAttribute attribute = (MIRAttribute) createObject((short) 14, id);
			attribute.setName(name);
			attribute.setPosition((short) position);
			
			setTextualDescriptions(docAttribute, attribute);
			if (designLevel == 2) {
				String generatorID = getXMLProperty(docAttribute, MD.e_generatorID);
				getObjectUserData(attribute).generatorID = generatorID;
			}
			
			String nullable = getXMLProperty(docAttribute, MD.e_nullsAllowed);
			if (nullable.equals("true")) {
				attribute.setOptional(true);
			}
			
			boolean useDefaultInitialValue = true;
			if (designLevel == 2) {
				String usesDefaultValue = getXMLProperty(docAttribute, MD.e_usesDefaultValue);
				useDefaultInitialValue = usesDefaultValue.equals("true"); 
			}
			String initialValue = getXMLProperty(docAttribute, MD.e_defaultValue);
			if (useDefaultInitialValue && !initialValue.isEmpty()) {
				attribute.setInitialValue(initialValue);
			}
			
			// Derived type
			MIRDerivedType dType = getAttributeType(docAttribute, designLevel);
			attribute.addType(dType);
			
			// create fk
			if (designLevel == 1) {
				createForeignKey(docAttribute, attribute, parentClass, 
						getXMLProperty(docAttribute, MD.e_referedAttribute), 
						getXMLProperty(docAttribute, MD.e_generatorID));
			} else if (designLevel == 2) {
				MIRDOMElement docAssociations = docAttribute.getFirstElement(MD.e_associations);
				if (docAssociations != null) {
					for (int i = 0; i < docAssociations.getElementCount(MD.e_colAssociation); i++) {
						MIRDOMElement docAssociation = docAssociations.getElement(MD.e_colAssociation, i);
						createForeignKey(docAttribute, attribute, parentClass,
								getATT(docAssociation, MD.a_referredColumn),
								getATT(docAssociation, MD.a_fkAssociation));
					}
				}
			}		
			parentClass.addFeatureUniqueName(attribute);
		}
		
	/**
	 * A domain id found in the id map returns that shared domain type; an unknown id gets a
	 * warning and the column's inline type is built instead.
	 */
	private MIRDerivedType getAttributeType(MIRDOMElement docAttribute, byte designLevel) {
		// Derived type
		String dTypeID = getXMLProperty(docAttribute, MD.e_domain);
		if (!dTypeID.isEmpty()) {
			MIRDerivedType dType = (MIRDerivedType) findObject(dTypeID);
			if (dType != null) {
				return dType;
			}
			// report each missing domain once
			if (!domainIdsNotFound.contains(dTypeID)) {
				domainIdsNotFound.add(dTypeID);
				MBI_ODM.WRN_DOMAIN_NOT_FOUND.log(log, dTypeID);
			}
		}
		return getType(docAttribute, designLevel);
	}
	
		/**
		 * The size comes from dataTypeSize unless that is empty or a scale is given, in which case
		 * precision is used; text after the first space is dropped, so '10 X' gives 10. Unparsable
		 * size or scale becomes 0. The type id is mapped through types to the name for
		 * dataSourceDBMSVersion, and 'undefined' is used when there is no mapping.
		 */
		private MIRDerivedType getType(MIRDOMElement docAttribute, byte designLevel) {
			String typeName = getXMLProperty(docAttribute, MD.e_logicalDatatype);
			String logicalDataTypeScale = getXMLProperty(docAttribute, MD.e_dataTypeScale);
			String logicalDataTypeSize = getXMLProperty(docAttribute, MD.e_dataTypeSize);
			if (logicalDataTypeSize.isEmpty() || !logicalDataTypeScale.isEmpty()) {
				logicalDataTypeSize = getXMLProperty(docAttribute, MD.e_dataTypePrecision);
			}
			int spaceIndex = logicalDataTypeSize.indexOf(" ");
			if (spaceIndex != -1) {
				logicalDataTypeSize = logicalDataTypeSize.substring(0, spaceIndex);
			}
			int precision = 0;
			int scale = 0;
			try {
				precision = Integer.parseInt(logicalDataTypeSize);
			} catch (NumberFormatException e) { }
			try {
				scale = Integer.parseInt(logicalDataTypeScale);
			} catch (NumberFormatException e) { }
			
			String tName = null;
			HashMap<String, String> vendorValues = types.get(typeName);
			if (vendorValues != null) {
				tName = vendorValues.get(dataSourceDBMSVersion);
			}
			if (tName == null || tName.isEmpty()) {
				tName = "undefined";
			}
			
			MIRDerivedType dType = createType(tName, precision, scale, designLevel);
			return dType;
		}

	/**
	 * Parses a full SQL type text into name, length and scale, each non-numeric number becoming 0.
	 * Returns null for an empty dataType, and the caller then adds no type.
	 */
	private MIRDerivedType getSQLViewAttributeType(MIRDOMElement docAttribute, byte designLevel) {
		MIRDerivedType dType = null; 
		
		String typeName = getXMLProperty(docAttribute, MD.e_dataType);
		if (typeName.isEmpty()) {
			return dType;
		}
		
		MIRDataTypeLib.MIRParsedType pType = MIRDataTypeLib.MIRParsedType.parseSqlType(typeName);
		int size = 0;
		int scale = 0;
		try {
			size = pType.getIntLength();
		} catch (NumberFormatException e) { }
		try {
			scale = pType.getIntScale();
		} catch (NumberFormatException e) { }
		
		dType = createType(pType.getTypeName(), size, scale, designLevel);
		
		return dType;
	}
	
		/**
		 * The converter is chosen by design level, so the matching one must have been created by
		 * importModelProperties for this model. Each derived type is linked to a shared base type
		 * and added to the current model.
		 */
		private MIRDerivedType createType(String typeName, int logicalDataTypeSize,
				int logicalDataTypeScale, byte designLevel) {
			MIRDerivedType dType = null;
			if (designLevel == 2) {
				dType = physicalDataTypeConverter.getImportType(typeName, logicalDataTypeSize, logicalDataTypeScale, typeName);
			} else {
				dType = logicalDataTypeConverter.getImportType(typeName, logicalDataTypeSize, logicalDataTypeScale, typeName);
			}
			MIRBaseType basicType = getBaseType(dType.getDataType());
			dType.addDerivedFromConcreteType(basicType);
			currentModel.addType(dType);
			
			return dType;
		}
	
		private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
		/**
		 * The map is cleared by cleanup2, so each model gets its own base types, each added to
		 * that model once.
		 */
		private MIRBaseType getBaseType(String typeName) {
			// base types are shared by logical name
			String key = MIRBaseTypeList.getLogicalName(typeName);
			MIRBaseType type = baseTypes.get(key);
			if (type == null) {
				type = new MIRBaseType();
				type.setName(key);
				type.setDataType(typeName);
				type.setPhysicalName(typeName);
				currentModel.addType(type);
				baseTypes.put(key, type);
			}
			return type;
		}
		

	/**
	 * Returns the logical index, or null when logical/Objects.local is missing.
	 */
	private MIRDOMElement getDocLogicalModel() throws MIRException {
		File logicalFile = getFile(theDirectory, "logical" + SEPARATOR + "Objects.local");
		MIRDOMElement rootElement = parseFile(logicalFile);
		
		return rootElement;
	}
	
	private HashMap<MIRDOMElement, String> getDocPhysicalModels() throws MIRException {
		HashMap<MIRDOMElement, String> rValue = new HashMap<MIRDOMElement, String>(0);
		File tmpFile = getFile(theDirectory, "rel");
		if (tmpFile.exists() && tmpFile.isDirectory()) {
			FilenameFilter MDDFilter = new FilenameFilter() {
				// Accepts only names ending exactly in lower-case '.xml' with at least one
				// character before the last dot.
				public boolean accept(File dir, String name) {
					String XML = ".xml";
					if ((name.lastIndexOf('.') > 0) && name.substring(name.lastIndexOf('.')).equals(XML)) {
						return true;
					}
				    return false;
				}
			};
			File[] listOfDirs = tmpFile.listFiles(MDDFilter);
			for (int i = 0; i < listOfDirs.length; i++) {
				// each model file has a folder of the same name containing Objects.local
				tmpFile = getFile(theDirectory, "rel" + SEPARATOR + 
						listOfDirs[i].getName().substring(0, listOfDirs[i].getName().lastIndexOf(".")) + SEPARATOR + "Objects.local");
				MIRDOMElement docModel = parseFile(tmpFile);
				currentModelFiles.remove(tmpFile);
				if (docModel != null && docModel.getElementCount() > 0) {
					// put pair document - model file name
					rValue.put(docModel, listOfDirs[i].getName().substring(0, listOfDirs[i].getName().lastIndexOf(".")));
				}
			}
		}
		return rValue;
	}
		
		
	protected MIRStoreModel processSingleModelStream() throws MIRException {
		MIRStoreModel rValue = null;
		currentModelFiles.clear();
		if (bo_modelSelection.equals(MBI_ODM.BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL.getId())) {
			// import only a logical model
			MIRDOMElement docModel = null; 
			docModel = getDocLogicalModel();
			if (docModel != null && docModel.getElementCount() > 0) {
				rValue = createLogicalModel(docModel);
			}
		} else if (bo_modelSelection.equals(MBI_ODM.BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL.getId())) {
			HashMap<MIRDOMElement, String> docModels = getDocPhysicalModels();
			if (docModels.size() > 0) {
				MIRDOMElement docModel = null;
				String fileName = "";
				String physicalName = "";
				if (!bo_modelName.isEmpty()) {
					for (Map.Entry<MIRDOMElement, String> pairs : docModels.entrySet()) {
						String tmpName = getPhysicalModelName(pairs.getValue());
						if (bo_modelName.equals(tmpName)) {
							docModel = pairs.getKey();
							fileName = pairs.getValue();
							physicalName = tmpName;
							break;
						}
					}
				} else {
					for (Map.Entry<MIRDOMElement, String> pairs : docModels.entrySet()) {
						if (fileName.isEmpty() || pairs.getValue().compareTo(fileName) < 0) {
							docModel = pairs.getKey();
							fileName = pairs.getValue();
						}
					}
					physicalName = getPhysicalModelName(fileName);
				}
				String physicalNamesList = "";
				for (Map.Entry<MIRDOMElement, String> pairs : docModels.entrySet()) {
					String tmpName = getPhysicalModelName(pairs.getValue());
					if (!physicalNamesList.isEmpty()) {
						physicalNamesList += ", ";
					}
					physicalNamesList += "'" + tmpName + "'";
				}
				if (!physicalNamesList.isEmpty()) {
					MBI_ODM.STS_AVAILABLE_RELATIONAL_MODELS.log(log, physicalNamesList);
				}
				if (!physicalName.isEmpty()) {
					MBI_ODM.STS_FOUND_MODEL.log(log, physicalName);
				} else {
					MBI_ODM.FTL_MODEL_NOT_FOUND.log(log, bo_modelName);
				}
				if (docModel != null && !fileName.isEmpty()) {
					rValue = createPhysicalModel(docModel, fileName);
				}
			}
		} 
		
		return rValue;
	}
	
	/**
	 * 
	 * Returns the physical model name from the model xml file
	 * @param fileName
	 * @return  physical model name
	 * @throws MIRException
	 */
	private String getPhysicalModelName(String fileName) throws MIRException {
		MIRDOMElement rootElement = null;
		String rValue = "";
		
		// Reads the name attribute of rel/<fileName>.xml, or returns empty when the file is
		// missing; the parse is removed from currentModelFiles because it is only a lookup. Each
		// model file is parsed once for the listing and again for matching.
		File physicalModelFile = getFile(theDirectory, "rel" + SEPARATOR
				+ addXMLExtension(fileName));
		rootElement = parseFile(physicalModelFile);
		currentModelFiles.remove(physicalModelFile);
		if (rootElement != null) {
			rValue = getATT(rootElement, MD.a_name);
		}
		return rValue;
	}
	
	/**
	 * multi-model stream
	 * @throws MIRException
	 */
	protected void processMultimodelStream(MIRDirectoryStructureModel rootFolder) throws MIRException {
		// The logical model is imported first, so its id snapshot exists when each relational
		// model is built and can be linked to it; relational models then follow in the map's
		// iteration order, each saved inside createModelContent.
		initDirectoryStructure(rootFolder);
		currentModelFiles.clear();

		MIRDOMElement docModel = null; 
		
		docModel = getDocLogicalModel();
		if (docModel != null && docModel.getElementCount() > 0) {
			createModelContent(rootFolder, docModel, "", (byte) 1);
		}
		
		HashMap<MIRDOMElement, String> docModels = getDocPhysicalModels();
		for (Map.Entry<MIRDOMElement, String> pairs : docModels.entrySet()) {
			createModelContent(rootFolder, pairs.getKey(), pairs.getValue(), (byte) 2);
		}
	}
	
	private void initDirectoryStructure(MIRDirectoryStructureModel rootFolder) throws MIRException {
		// Names the root folder after the .dmd file without its extension, and takes descriptions
		// and author from the .dmd root only when it has child elements.
		rootFolder.setName(getFileName(theFile));
		MIRDOMElement rootElement = parseFile(theFile);
		if (rootElement != null && rootElement.getElementCount() > 0) {
			setTextualDescriptions(rootElement, rootFolder);
			String s = getXMLProperty(rootElement, MD.e_createdBy);
			rootFolder.setAuthor(s);
		}
		rootFolder.setType((byte) 2);
		
		rootFolder.setImportDate(MIRDate.getCurrentDate());
		setMetadataOrigin(rootFolder);
		rootFolder.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_MODELER__DESIGN);
	}
	
	protected void importDefaultSettings() throws MIRException
	{
		// dl_settings.xml holds the default fonts, colors and line widths
		MIRDOMElement defaultsRoot = null;
		// Leaves defaultSettings null when dl_settings.xml is missing or empty, so only
		// element-level values and the hard-coded defaults apply.
		File tmpFile = getFile(theDirectory, "dl_settings.xml");
		defaultsRoot = parseFile(tmpFile);
		if (defaultsRoot != null && defaultsRoot.getElementCount() > 0)
		{
			defaultSettings = new ODMDefaultSettings(defaultsRoot);
		}
	}
	
	/**
	 * Wraps a freshly built model in a store content. Logical content goes to the root folder.
	 * Relational content goes to the 'Relational Models' folder, created once by createFolder, and
	 * is connected to the logical content when the model recorded semantic links and the root
	 * folder already holds content under LOGICAL_MODEL. The model is saved at once through
	 * xmiManager.
	 */
	private void createModelContent(MIRDirectoryStructureModel rootFolder, MIRDOMElement docModel, String fileName, byte designLevel) throws MIRException {
		MIRStoreModel rModel;
		if (designLevel == 1) {
			rModel = createLogicalModel(docModel);
		} else {
			rModel = createPhysicalModel(docModel, fileName);
		}
		MIRStoreContent modelContent = new MIRStoreContent();
		modelContent.setName(MIRBridgeLib.getPhysicalName(rModel));
		modelContent.setDescription(rModel.getDescription());
		modelContent.setNativeType(rModel.getNativeType());
		modelContent.setLastModificationTime(MIRDate.getCurrentDate());
		if (rModel.getDesignLevel() == 2) {
			// add "Relational Models" subfolder
			MIRFolder folder = createFolder(rootFolder, "Relational Models");
			folder.addFolderContent(modelContent);
			// connect Relational Models folder with logical models
			MIRStoreContent logicalContent = (MIRStoreContent) rootFolder.getFolderContent(LOGICAL_MODEL);
			// if have semantic link
			if (getObjectUserData(rModel).hasSemanticLinks && logicalContent != null) {
				MIRConnection mirConnection = new MIRConnection();
				mirConnection.setName(logicalContent.getName());
				mirConnection.addClientContent(modelContent);
				mirConnection.addSupplierStoreContent(logicalContent);
				mirConnection.setUsage((byte) 0);
			}
		} else {
			// add logical model to root folder
			rootFolder.addFolderContentUniqueName(modelContent);
		}
		MBI_ODM.STS_SAVING_MODEL.log(log, currentModel.getName());
		modelContent.addModel(rModel);
		xmiManager.saveModel(modelContent);
	}
	
	// Set types tag from the types.xml file
	protected void parseTypes() throws MIRException {
			// For each logical type in types.xml, maps its object id to a table of names:
			// LOGICAL_MODEL to the logical name, with 'unknown' turned into 'undefined', and each
			// mapping's rdbms attribute to the mapped text cut at the first comma, so 'A,B' gives
			// 'A'. getType reads this table with dataSourceDBMSVersion.
			MIRDOMElement rootElement = null;
			
			File typesF = getFile(currentTypesDirectory, "types.xml");
			rootElement = parseFile(typesF);
			
			if (rootElement != null && rootElement.getElementCount() != 0) {
				for (int i = 0; i < rootElement.getElementCount(MD.e_types_logicaltype); i++) {
					MIRDOMElement tmpTypeElement = rootElement.getElement(MD.e_types_logicaltype, i);
					
					// the logical type id is the key to the types map structure
					String tmptypes_objectid = getATT(tmpTypeElement, MD.a_types_objectid);
					String tmpLogicalName = getATT(tmpTypeElement, MD.a_name);
					String vendorKey = LOGICAL_MODEL;
					HashMap<String, String> vendorValues = new HashMap<String, String> (5);
					if (tmpLogicalName.equals("unknown")) {
						tmpLogicalName = "undefined";
					}
					vendorValues.put(vendorKey, tmpLogicalName);
					
					for (int j = 0; j < tmpTypeElement.getElementCount(MD.e_types_mapping); j++) {
						MIRDOMElement tmpDBElement = tmpTypeElement.getElement(MD.e_types_mapping, j);
						vendorKey = getATT(tmpDBElement, MD.a_types_rdbms);
						String tmpVendorValue = tmpDBElement.getValue();
						int vPos = tmpVendorValue.indexOf(",");
						if (vPos != -1) {
							tmpVendorValue = tmpVendorValue.substring(0, vPos);
						}
						vendorValues.put(vendorKey, tmpVendorValue);
					}
					
					types.put(tmptypes_objectid, vendorValues);
				}
			}
		
	}
	
	/**
	 * Returns the existing root-level content with that name, or creates and adds the folder; an
	 * existing content of that name is cast to MIRFolder.
	 */
	private MIRFolder createFolder(MIRDirectoryStructureModel rootFolder, String name) {
		MIRFolder folder = (MIRFolder) rootFolder.getFolderContent(name);
		if (folder == null) {
			folder = new MIRFolder();
			folder.setName(name);
			rootFolder.addFolderContent(folder);
		}
		return folder;
	}
	
	// Element types that may carry user-defined properties
	protected void initializeUdpScope() {
		// Stored as boxed shorts so setTextualDescriptions can match element types through
		// List.contains. Must run before any model is imported, or no user-defined properties are
		// read.
		udpScopes.add(Short.valueOf((short) 13));
		udpScopes.add(Short.valueOf((short) 25));
		udpScopes.add(Short.valueOf((short) 14));
		udpScopes.add(Short.valueOf((short) 21));
		udpScopes.add(Short.valueOf((short) 51));
		udpScopes.add(Short.valueOf((short) 17));
		udpScopes.add(Short.valueOf((short) 72));
	}
	
	
	//////////////////////////////////////////////////////////////
	// Interface realization
	public static class SingleModelImport extends MIROracleDataModeler4Import implements ModelImport {
		/**
		 * Validates the .dmd file and installation folder and finds types.xml, then derives the
		 * design folder by dropping the extension, e.g. '/data/design.dmd' gives '/data/design'.
		 * Lookup tables are built before the model, and cleanup runs even when the import fails.
		 */
		public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		MIRStoreModel rValue = null;
		decodeOptions(bridgeOptions);
		this.theFile = checkFile(getFile(bo_FilePath));
		this.theODMDirectory = checkDirectory(getFile(bo_ODMPath));
		this.defineTypesDirectory();
		this.checkSystemFiles();
		String path = bo_FilePath;
		int pos = path.lastIndexOf(".");
		if (pos != -1) {
			path = path.substring(0, pos);
		}
		this.theDirectory = checkDirectory(getFile(path));
		
		MBI_ODM.STS_BEGINNING_PROCESSING.log();
		try {
			// hashes and lookup tables initialization
			parseTypes();
			importDefaultSettings();
			this.initializeUdpScope();
			
			rValue = processSingleModelStream();
		} finally {
			cleanup();
		}
		return rValue;
	}
		
		/**
		 * Runs only the file and installation checks of run; success returns true and any failed
		 * check throws MIRException.
		 */
		public boolean test(BridgeOptions bridgeOptions) throws MIRException {
			decodeOptions(bridgeOptions);
			this.theFile = checkFile(getFile(bo_FilePath));
			this.theODMDirectory = checkDirectory(getFile(bo_ODMPath));
			this.defineTypesDirectory();
			this.checkSystemFiles();
			return true;
		}
	}

	public static class ManyModelsImport extends MIROracleDataModeler4Import implements MultiModelImport {
		/**
		 * Same checks as the single import, plus the save manager used by createModelContent for
		 * each model. Type table, default settings and UDP scopes are prepared before any model,
		 * and cleanup runs in finally even when saving fails.
		 */
		public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager xmiManager_)  throws MIRException {

			decodeOptions(bridgeOptions);
			this.theFile = checkFile(getFile(bo_FilePath));
			this.theODMDirectory = checkDirectory(getFile(bo_ODMPath));
			this.defineTypesDirectory();
			this.checkSystemFiles();
			xmiManager = xmiManager_;
			
			String path = bo_FilePath;
			int pos = path.lastIndexOf(".");
			if (pos != -1) {
				path = path.substring(0, pos);
			}
			this.theDirectory = checkDirectory(getFile(path));

			MBI_ODM.STS_BEGINNING_PROCESSING.log();
			MIRDirectoryStructureModel rootFolder = new MIRDirectoryStructureModel();
			
			try {

				// hashes and lookup tables initialization
				parseTypes();
				
				this.importDefaultSettings();

				this.initializeUdpScope();
			
				processMultimodelStream(rootFolder);
				///////////////////////////////
				// the models are saved already: detach them from their contents
				ObjectCollector oc = new ObjectCollector(new short[]{159});
				rootFolder.depthTraversal(oc);
				for (MIRContent mod: (Set<MIRContent>) (Set) oc.getObjects()) {
					mod.removeModel();
				}
				///////////////////////////////
				this.xmiManager.saveDirectoryStructure(rootFolder);
			} finally {
				cleanup();
			}
			return rootFolder;
		}
		
		/**
		 * Runs only the file and installation checks of run; success returns true and any failed
		 * check throws MIRException.
		 */
		public boolean test(BridgeOptions bridgeOptions) throws MIRException {
			decodeOptions(bridgeOptions);
			this.theFile = checkFile(getFile(bo_FilePath));
			this.theODMDirectory = checkDirectory(getFile(bo_ODMPath));
			this.defineTypesDirectory();
			this.checkSystemFiles();
			return true;
		}
	}

	/**
	 * End-of-run reset: the per-model reset plus the type table, UDP scopes and logical snapshot,
	 * so the next run starts empty.
	 */
	protected void cleanup() throws MIRException {
		cleanup2();
		udpScopes.clear();
		types.clear();
		if (id2LogicalObjects != null) {
			id2LogicalObjects.clear();
		}
	}
	/**
	 * Per-model reset, run at the end of each model build. A failure while deleting one queued
	 * object is ignored so the remaining ones still go. The object user data map and the shapes
	 * list are not cleared here.
	 */
	private void cleanup2() throws MIRException {
		if (objectsToDelete.size() > 0) {
			ArrayList<MIRObject> objectsToDeleteList = new ArrayList<MIRObject>(); 
			Iterator<MIRObject> iter = objectsToDelete.iterator();
			while (iter.hasNext()) {
				MIRObject obj = iter.next();
				// skip elements with parent also marked as to be deleted, they will be removed automatically
				if (obj.getParent() != null
						&& objectsToDelete.contains(obj.getParent())) {
					continue;
				}
				objectsToDeleteList.add(obj);
			}
			iter = objectsToDeleteList.iterator();
			while (iter.hasNext()) {
				MIRObject obj = iter.next();
				try {
					cleanupObject(obj);
				} catch (Throwable e) {
					
				}
			}
		}
		objectsToDelete.clear();

		id2Objects.clear();
		schemas.clear();
		baseTypes.clear();
		mirForeignKeys.clear();
		odmForeignKeys.clear();
		associations.clear();
		diagrams.clear();
		domainIdsNotFound.clear();
		currentModelFiles.clear();
	}
	
	/**
	 * Property values and presentation elements are copied into sets before deletion because each
	 * delete changes the collection being read; the object's user data is dropped before the
	 * object itself is deleted.
	 */
	private void cleanupObject(MIRObject obj) {
		// cleanup model
		if (obj.isInstanceOf((short) 59)) {
			MIRModelObject mObj = (MIRModelObject) obj;
			TreeSet<MIRPropertyValue> pValues = new TreeSet<MIRPropertyValue>(mObj.getPropertyValues());
			Iterator<MIRPropertyValue> pValueIt = pValues.iterator();
			while (pValueIt.hasNext()) {
				MIRPropertyValue pValue = pValueIt.next();
				pValue.delete();
			}
			TreeSet<MIRPresentationElement> ppElements = new TreeSet<MIRPresentationElement>(mObj.getPresentationPresentationElements());
			Iterator<MIRPresentationElement> ppIt = ppElements.iterator();
			while (ppIt.hasNext()) {
				MIRPresentationElement element = ppIt.next();
				element.delete();
			}
		}
		ouds.remove(obj); 
		obj.delete();
	}
	
	/**
	 * Records 'XML' as format and the .dmd path as source on the model's metadata origin.
	 */
	private void setMetadataOrigin(MIRModel model) {
		MIRMetadataOrigin sourceInfo = generateMetadataOrigin();
		model.addMetadataOrigin(sourceInfo);
		sourceInfo.setFormatName("XML");
		sourceInfo.setSource(bo_FilePath);
		generateMetadataOrigin();
	}
	
	public static void main(String[] args) {
	}
}
