package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPhysicalTarget;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIR_Object;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.LogEvent;
import MITI.util.DateUtil;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Importer for ERwin 9 XML models.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport,ModelTest
{
	private String				filePath;
	private static final int X_FACTOR = 1;
	private static final int Y_FACTOR = 1;
	private static final int DPI = 96;
	
	/**
	 * Pairs an erwin UDP scope string with the MIR scope code it converts to.
	 */
	private class UdpScopeConversionRecord
	{
		public UdpScopeConversionRecord(String erwinScope, short mirScope)
		{
			this.erwinScope = erwinScope;
			this.mirScope = mirScope;
		}
		public String erwinScope;
		public short mirScope;
	}
	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);
	private static final String supportedFileVersions[] = {"9.0","9.1","9.2","9.5","9.6"};
		
	private static final String ERWIN_SHAPE_RECTANGLE 		= "0";
	private static final String ERWIN_SHAPE_ROUND_RECTANGLE 	= "1";
	private static final String ERWIN_SHAPE_ELLIPSE 			= "2";
	private static final String ERWIN_SHAPE_PENTAGON 			= "3";
	private static final String ERWIN_SHAPE_HEXAGON 			= "4";
	private static final String ERWIN_SHAPE_OCTAGON 			= "6";
	private static final String ERWIN_SHAPE_LINE 				= "15";
	

	private class ERWINTheme
	{
		public ERWINTheme(MIRDOMElement themeNode)
		{
			this.themeNode = themeNode;
		}
		public MIRDOMElement themeNode;
	}
	
	private class ObjectUserData
	{
		public ObjectUserData()
		{
		}

		public ObjectUserData(String id)
		{
			this.id = id;
		}

		public String id = "";
		public String extraConstraint = "";
		public String parentId = "";
		public boolean domainComplete = false;
		public String candidateKeyId = "";
		public String parentRelationship = "";	// Relationship Id
		public String parentAttribute = "";		// Attribute Id
		public ArrayList<String> discriminators = new ArrayList<String>();
		public ArrayList<String> relationships = new ArrayList<String>();
		public ArrayList<MIRFeature> dataSourceColumns = new ArrayList<MIRFeature>();
		public ArrayList<MIRFlatTextFile> externalFiles = new ArrayList<MIRFlatTextFile>();
		public boolean primaryAttribute = false;
		public String primaryDuplicateAttribute = "";
		public MIRSQLViewEntity sqlViewEntity = null;
		public MIRDOMElement propsNode;
		public ERWINTheme theme = null;
		public MIRAssociationRole parentRole	= null;
		public MIRAssociationRole childRole	= null;
		public int logicalOrder = -1;
		public int physicalOrder = -1;
		public int columnOrder = -1;// column order;
		public boolean generate = true;
		public int zOrder = 0;
	}
	
	private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<MIRSQLViewAttribute>();
	private ArrayList<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
	private ArrayList<MIRForeignKey> foreignKeys = new ArrayList<MIRForeignKey>();
	private ArrayList<MIRDerivedType> systemDomains = new ArrayList<MIRDerivedType>();
	private ArrayList<MIRGeneralization> generalizations = new ArrayList<MIRGeneralization>();

	private class ERWINAnnotation
	{
		public ERWINAnnotation(MIRDOMElement annotNode)
		{
			this.annotNode = annotNode;
		}
		public MIRDOMElement annotNode;
	}

	/**
	 * With X_FACTOR at 1, coordinates pass through unchanged.
	 */
	private static int ScaleX(int x)
	{
		return x * X_FACTOR;
	}

	private static int ScaleY(int y)
	{
		return y * Y_FACTOR;
	}

	
	private DatabaseMapping targetDatabase = null;
	private MIRDataTypeConverter logicalDataTypeConverter = null;
	private MIRDataTypeConverter physicalDataTypeConverter = null;
	
	private MIRStoreModel model = null;
	private MIRLogger log = null;			// Logging
	private MIRDesignPackage rootPackage = null;		// Root package
	
	private java.io.File file;

	private MIRBaseType undefinedBaseType = null;
	
	// Object user data
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	// Import id map to MIR Objects
	private TreeMap<String, MIRObject> id2Objects = new TreeMap<String, MIRObject>();
	// Maps UDP ids to property types
	private TreeMap<String, MIRPropertyType> udpTypeMap = new TreeMap<String, MIRPropertyType>();
	// List of object that can be deleted
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();

	private class DetailingOperation implements MIR_Object.MIRTraversalOperation
	{		
		public void pre_process(MIRObject object, boolean root) throws MIRException
		{
			switch(object.getElementType())
			{
				// A role with no associated class is queued in objectsToDelete, and any
				// association it belonged to is checked next.
				case 18:	// association role
					{
						MIRAssociationRole role = (MIRAssociationRole)object;
						if(role.getAssociatedClass() == null)
						{
							MBI_ER9.ERW9_I_INVALID_ASSOCIATION.log(getName(role));
							objectsToDelete.add(role);

							// delete association, if only 1 role remains	
							MIRAssociation association = role.getAssociation();
							if (association != null)
							{
								// Detach this role before counting, so the count covers only the
								// roles still left. An association reduced to one role or none is
								// queued together with that last role.
								role.removeAssociation();
								if (association.getAssociationRoleCount() <= 1)
								{
									MBI_ER9.ERW9_I_INVALID_ASSOCIATION.log(getName(association));
									objectsToDelete.add(association);

									// delete the last role if only 1 role remains
									Iterator i = association.getAssociationRoleIterator();
									while(i.hasNext())
									{
										MIRAssociationRole lastRole = (MIRAssociationRole) i.next();
										if(lastRole != null)
										{
											MBI_ER9.ERW9_I_INVALID_ASSOCIATION.log(getName(lastRole));
											objectsToDelete.add(lastRole);
										}
									}
								}
							}
						}
					}
				break;
				case 14:	// attribute
					{
						MIRAttribute attribute = (MIRAttribute)object;

						// remove attributes inherited from a parent unless a key of element type 22 uses them
						ObjectUserData oud = getObjectUserData(attribute);
						if(!oud.parentAttribute.isEmpty())
						{
							boolean isAssociated = false;
							Iterator i = attribute.getKeyIterator();
							while(i.hasNext())
								if(((MIRKey)i.next()).getElementType() == 22)
								{
									isAssociated = true;
									break;
								}

							if(!isAssociated)
							{
								// Only attributes copied from a parent reach this point, and only
								// when no key of element type 22 references them.
								objectsToDelete.add(attribute);

								// also remove keys of element type 21 that hold only this attribute
								i = attribute.getKeyIterator();
								while(i.hasNext())
								{
									MIRKey key = (MIRKey)i.next();
									if(key.getElementType() == 21 &&
									   key.getAttributeCount() == 1)
									{
										objectsToDelete.add(key);
									}
								}
							}
						} 
						
						// if attribute has no type assign the default type
						if(attribute.getType() == null)
						{
							attribute.addType(undefinedBaseType);
						}
						return;
					}

				default:
					return;
			}
		}
		public void post_process(MIRObject object)
		{
		}
		public boolean traverse(MIRObject object) throws MIRException
		{
			return true;
		}
	}

	private HashSet<String> unknownTargetDatatypes = new HashSet<String>(5);
	private ArrayList<MIRClassDiagram> diagrams = new ArrayList<MIRClassDiagram>();
	private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<MIRPresentationElement>(15);
	private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<MIRDatabaseSchema>(5);
	private MIRDOM parser = null;
	private MIRDOMElement doc = null;
	private ArrayList<UdpScopeConversionRecord> udpScopeConversionTable = new ArrayList<UdpScopeConversionRecord>();
  
	private String bo_importUDP;
	private String bo_importDiagrams;
	private String bo_importRlshName;
	private String bo_importColumnOrder;
	private boolean bo_importOwnerSchemas;
	private boolean detectedNameDuplication = false;
	private boolean bo_moveEntities;
	private boolean headerERwin8		= false ;
	
  private String fileVersion;
  private boolean isJapaneseTarget;
  
  private ERWINTheme defaultTheme = null;
  private HashMap<String, ERWINTheme> themes = new HashMap<String, ERWINTheme>(5);
  private HashMap<String, ERWINAnnotation> annotations = new HashMap<String, ERWINAnnotation>(5);
  private byte logicalNotation;
  private byte physicalNotation;

	// Returns the user data of an object, creating it when missing
	private ObjectUserData getObjectUserData(MIRObject object)
	{
		ObjectUserData oud = ouds.get(object);
		if(oud == null)
			ouds.put(object, (oud = new ObjectUserData("")));

		return oud;
	}

	/**
	 * Precision is appended only when length is non-zero. For example, "decimal" with length 10
	 * and precision 2 gives the physical name "decimal_10_2", and "varchar" with length 10 and
	 * precision 0 gives "varchar_10".
	 */
	private void setTypeNames(MIRType type, String physicalName, int length, int precision)
	{
		String logicalName = MIRBaseTypeList.getDataTypeDisplayName(physicalName);
		if(length != 0)
		{
			logicalName += "_" +length;
			physicalName += "_" + length;
			if(precision != 0)
			{
				logicalName += "_" + precision;
				physicalName += "_" + precision;
			}
		}

		type.setName(logicalName);
		type.setPhysicalName(physicalName);
	}


	private static HashMap<String, String> LogicalTypeErwinToMIRArray = new HashMap<String, String>();
	private static HashMap<String, String> JapaneseLogicalTypeErwinToMIRArray = new HashMap<String, String>();
	private static final String NULL_OBJECT = "{00000000-0000-0000-0000-000000000000}+00000000";
	private static final String DIAGRAM_ID_SUFFIX_LOGICAL = "L";
	private static final String DIAGRAM_ID_SUFFIX_PHYSICAL = "P";
	private static final int MAX_LINE_OFFSET = 1000;
	private static final String protocol = "mart://";
	static
	{
		//Logical Erwin XML
		LogicalTypeErwinToMIRArray.put("<root>", 	"undefined");
		LogicalTypeErwinToMIRArray.put("<default>", "undefined");
		LogicalTypeErwinToMIRArray.put("Blob", "binary");
		LogicalTypeErwinToMIRArray.put("String", "text");
		LogicalTypeErwinToMIRArray.put("Number", "number");
		LogicalTypeErwinToMIRArray.put("Datetime", "datetime");

		JapaneseLogicalTypeErwinToMIRArray.put("<root>", 	"undefined");
		JapaneseLogicalTypeErwinToMIRArray.put("<デフォルト>", "undefined");
		JapaneseLogicalTypeErwinToMIRArray.put("BLOB", "binary");
		JapaneseLogicalTypeErwinToMIRArray.put("文字列", "text");
		JapaneseLogicalTypeErwinToMIRArray.put("数値", "number");
		JapaneseLogicalTypeErwinToMIRArray.put("日付/時刻", "datetime");
	}
	/**
	 * Only the table for the current target language is consulted, with no fallback to the other
	 * table. Any unmatched name, including null, yields "undefined".
	 */
	private String convertLogicalTypeErwinToMIR( String erwinType)
	{
		int erwinTypeIndex = 0;
		if(isJapaneseTarget)
		{
			String type = JapaneseLogicalTypeErwinToMIRArray.get(erwinType);
			if(type != null)
				return type;
		}
		else
		{
			String type = LogicalTypeErwinToMIRArray.get(erwinType);
			if(type != null)
				return type;
		}
		
		return "undefined";
	}

	/**
	 * Logs each unknown datatype at most once per set, and the caller owns the set.
	 */
	private void complainDatatypeNotFound(String datatype, String server, HashSet<String> unknownTargetDatatypes)
	{
		if(!unknownTargetDatatypes.contains(datatype))
		{
			MBI_ER9.ERW9_I_UNKNOWN_DATATYPE.log(log, datatype, server);
			unknownTargetDatatypes.add(datatype);
		}
	}
	
	/**
	 * Linear scan that returns the first generalization whose user data lists this relationship
	 * id, or null when none does.
	 */
	private MIRGeneralization findGeneralization(String id)
	{
		Iterator<MIRGeneralization> iter = generalizations.iterator();
		while(iter.hasNext())
		{
			MIRGeneralization g = iter.next();

			ObjectUserData oud = ouds.get(g);
			if(oud != null && oud.relationships.size() > 0)
			{
				if(oud.relationships.contains(id))
					return g;
			}
		}

		return null;
	}

	/**
	 * An empty type name returns "undefined" without logging anything. For an unknown physical
	 * type, only the first occurrence is reported per unknownTargetDatatypes set. An unknown
	 * logical type is logged on every call. In both unknown cases the parsed length and scale are
	 * cleared, so they are not carried onto the undefined type.
	 */
	private String retrieveDataTypeInfo(boolean errorMsg, MIRDataTypeLib.MIRParsedType dataType, MIRDataTypeConverter dtc, HashSet<String> unknownTargetDatatypes, String ownerName)
	{
		// Check DataType name
		String erwinType = dataType.getTypeName();	
		if (erwinType.isEmpty())
		{
				return "undefined";
		}
	
	    String erwinTypeOwner = erwinType;
	    
		// Resolve MIR Datatype
	    String dataTypeName = dtc.getImportTypeName(erwinType);
		
		if(MIRDataTypeConverter.isUndefined(dataTypeName))
		{
			if (errorMsg)
			{
				if (!ownerName.isEmpty())
				{
					erwinTypeOwner = ownerName + ".";
					erwinTypeOwner += erwinType;
				}
					
				complainDatatypeNotFound(erwinTypeOwner, dtc.getTargetDataStore().toString(), unknownTargetDatatypes);
			}
			else
			{
				MBI_ER9.ERW9_I_UNKNOWN_LOGICAL_DATATYPE.log(log, erwinType);
			}

			dataType.setLength("");
			dataType.setScale("");
		}

		return dataTypeName;

	}
	
	private  String getServerDefaultValue(String serverDefault)
	{
		// Look up the default in the target database's default values table
		if(targetDatabase != null && !serverDefault.isEmpty() && targetDatabase.DefaultValuesArray != null)
		{
			int defaultsTableLength = targetDatabase.DefaultValuesArray.length;
			for(int k=0; k<defaultsTableLength; k++)
			{
				if(serverDefault.equals(targetDatabase.DefaultValuesArray[k].DefaultValueName))
					return targetDatabase.DefaultValuesArray[k].DefaultValue;
			}
		}
		return null;
	}

	/**
	 * Formats an object for messages. With no recorded id it shows the quoted name, or <unnamed>
	 * with the type when the name is empty. When the name equals the id, it shows only the type
	 * and id. Otherwise it shows the quoted name plus type and id, e.g. "Customer"
	 * (type=...,id=E1).
	 */
	private String getName(MIRObject object)
	{
		ObjectUserData oud = ouds.get(object);
		if(oud == null || oud.id.length() == 0)
			return object.getName().length() == 0
				? "<unnamed> (type=" + MIRElementType.getName(object.getElementType()) + ")"
				: "\"" + object.getName() + "\"";
		else if(object.getName().equals(oud.id))
			return "(type=" + MIRElementType.getName(object.getElementType()) +",id=" + oud.id + ")";
		else
			return "\"" + object.getName() +
				"\" (type=" + MIRElementType.getName(object.getElementType()) +
				",id=" + oud.id + ")";
	}

	private MIRObject findObject(String id)
	{
		return id2Objects.get(id);
	}

	/**
	 * Returns the object already registered under this id when its element type matches, and
	 * throws when the types differ. A new object is registered in both id2Objects and its user
	 * data, so a later findObject or getName call sees the id.
	 */
	private MIRObject createObject(short type, String id) throws MIRException
	{
		MIRObject object = id2Objects.get(id);
		if(object != null)
		{
			if(object.getElementType() != type)
				throw new MIRException(MBI_ER9.ERW9_I_INVALID_OBJECT_TYPE.getMessage(
					getName(object),
					MIRElementType.getName(object.getElementType()),
					MIRElementType.getName(type)));
		}
		else
		{
			
			object = MIRAllClasses.createMIRObject(type);
			// element types 59 and 18: model objects other than association roles keep the native id
			if(object.isInstanceOf((short) 59) && !object.isInstanceOf((short) 18))
				((MIRModelObject)object).setNativeId(id);
				
			getObjectUserData(object).id = id;
			id2Objects.put(id, object);
		}

		return object;
	}
	
	private String getATT(MIRDOMElement node, String att){
		return node.getAttribute(att);
	}
	
	private String getId(MIRDOMElement node){
		return node.getAttribute("id");
	}
	private String getPCDATA(MIRDOMElement node){
		return node.getValue();
	}
	
	private String getXMLProperty(MIRDOMElement node,String tag) {
		return node.getFirstElementValue(tag);
	}
	
	/**
	 * The user-formatted name takes precedence over the plain name whenever it is non-empty.
	 */
	private String getXMLLogicalName(MIRDOMElement node) {
		String logicalName = getXMLProperty(node,MD.e_EMX_User_Formatted_Name);
		String name = getXMLProperty(node,MD.e_EMX_Name);
		if (!logicalName.isEmpty()) 
		{
			return logicalName;
		}
		return name;
	}

	/**
	 * The user-formatted physical name takes precedence over the plain physical name whenever it
	 * is non-empty.
	 */
	private String getXMLPhysicalName(MIRDOMElement node) {
		String physicalName = getXMLProperty(node,MD.e_EMX_User_Formatted_Physical_Name);
		String name = getXMLProperty(node,MD.e_EMX_Physical_Name);
		if (!physicalName.isEmpty()) 
		{
			return physicalName;
		}
		return name;
	}	
	
	/**
	 * A name that is empty or starts with "%" counts as unset. An unset logical name falls back to
	 * altName. An unset physical name leaves the current physical name untouched.
	 */
	private void SET_LOGICAL_AND_PHYSICAL_NAMES(MIRModelObject modelObject,String altName,String logicalName,String physicalName)
	{
		// logical name
		if(!logicalName.isEmpty() && !logicalName.startsWith("%"))
			modelObject.setName(logicalName);
		else
			modelObject.setName(altName);
		// physical name
		if(!physicalName.isEmpty() && !physicalName.startsWith("%"))
			modelObject.setPhysicalName(physicalName);
	}	
	
	/**
	 * The imported DBMS type is compared with the decimal text of TargetServer_Long. Type, major
	 * version and minor version must all match, and the first match in the array is returned.
	 */
	private DatabaseMapping findTargetDatabase(String dbmsTypeImported, int dbmsVersionImported, int dbmsVersionMinorImported)
	{
		int index = 0;
		for(DatabaseMapping mapping : DatabaseMapping.targetDatabaseArray)
		{
			if(dbmsTypeImported.equals(new Long(mapping.TargetServer_Long).toString()) && dbmsVersionImported == mapping.TargetVersion && dbmsVersionMinorImported == mapping.TargetVersionMinor)
				return mapping;
			index++;
		}
		return null;
	}
	
	/**
	 * Both strings must match exactly, and the first matching mapping is returned.
	 */
	private DatabaseMapping findSourceDatabase( String targetServer,String targetVersion)
	{
		int index = 0;
		for(DatabaseMapping mapping : DatabaseMapping.targetDatabaseArray)
		{
			if(targetServer.equals(mapping.DataSourceDBMSType) && targetVersion.equals(mapping.DataSourceDBMSVersion))
				return mapping;
			index++;
		}
		return null;
	}
	
	// Returns 1 for logical only, 2 for physical only, otherwise 0
	private byte computesDesignLevel(MIRDOMElement model) 
	{
		String logicalOnly = getXMLProperty(model,MD.e_EMX_Logical_Only);
		String physicalOnly = getXMLProperty(model,MD.e_EMX_Physical_Only);
		
		if (physicalOnly.equals("true") && logicalOnly.equals("true")) {
		}
	
		// When both flags are "true", logical only wins. The comparison is case-sensitive, so
		// "True" counts as not set.
		if (logicalOnly.equals("true")) {
			return 1;
		}
		if (physicalOnly.equals("true")) {
			return 2;
		}
		return 0;
	}
		
	/**
	 * Maps an erwin constraint code to a rule number. Empty text counts as 0 and yields 1. Text
	 * that does not parse is logged and yields 5. Inside 10000..10023 the result cycles with the
	 * code modulo 4: 10000 gives 3, 10001 gives 2, 10002 gives 4 and 10003 gives 5, and the same
	 * pattern repeats every four codes.
	 */
	private byte decodeConstraintRule(String string)
	{
		int code =0;
		
		try 
		{
			if(string.isEmpty())
			{
				string = "0";
			}
			code = Integer.parseInt(string);
		} 
		catch (NumberFormatException e) 
		{
			MBI_ER9.ERW9_I_UNRECOGNIZED_CODE.log(log, string);
			return 5;
		}
		
		// Codes outside 10000..10023 keep only their low 16 bits before the lookup. For example,
		// 75535 becomes 9999 and maps to 1, while -1 becomes 65535, is logged as unrecognized and
		// yields 5.
		if (code < 10000 || code > 10023)
		{
			code &= 0xFFFF;	// limit between 0 and FFFF
		}
		
		switch(code)
		{
			case 0:
			case 9994:
			case 9995:
			case 9996:
			case 9997:
			case 9998:
			case 9999:
				return 1;
				
			case 10000:
			case 10004:
			case 10008:
			case 10012:
			case 10016:
			case 10020:
				return 3;
				
			case 10001:
			case 10005:
			case 10009:
			case 10013:
			case 10017:
			case 10021:
				return 2;
				
			case 10002:
			case 10006:
			case 10010:
			case 10014:
			case 10018:
			case 10022:
				return 4;
				
			case 10003:
			case 10007:
			case 10011:
			case 10015:
			case 10019:
			case 10023:
			    return 5;
		}
			
		MBI_ER9.ERW9_I_UNRECOGNIZED_CODE.log(log, string);
		return 5;
	}

	
	/**
	 * Returns null when the model node, the display format groups node or a matching id is
	 * missing.
	 */
	private MIRDOMElement searchDisplayFormatNodeFromId(String displayFormatId, MIRDOMElement logicalModel) {
		MIRDOMElement displayFormatGroupsNode = null;
		
		MIRDOMElement modelNode = logicalModel.getFirstElement(MD.e_EMX_Model);
		if(modelNode == null) {
			return null;
		} else {
			displayFormatGroupsNode = modelNode.getFirstElement(MD.e_EMX_Display_Format_Groups);
			if(displayFormatGroupsNode == null)
				return null;
		}
		
		int nElements = displayFormatGroupsNode.getElementCount(MD.e_EMX_Display_Format);
		
		for(int i = 0; i < nElements; i++) 
		{
			MIRDOMElement element = displayFormatGroupsNode.getElement(MD.e_EMX_Display_Format, i);
			
			if(getATT(element, MD.a_id).equals(displayFormatId)) 
			{
				return element;
			}			
		}
		
		return null;
	}
	
	private String[] stringTokenizer(String str) {
		String delimiter = "\\\\#x1F";
		// The regex matches the literal text \#x1F. Text with no separator comes back as a single
		// element, and trailing empty tokens are dropped by String.split.
		String[] tokens = str.split(delimiter);
		return tokens;
	}

	private MIRDate convertLocalTimeStamp(String localTimeStamp) 
	{
		Date timeStamp = DateUtil.parseSimpleDate(localTimeStamp, false);
		return new MIRDate(timeStamp);
	}

    /**
     * The key is the internal id plus the C++ name of the scope, for example "id_Scope". Entries
     * must be stored under the same format or lookups return null.
     */
    private MIRPropertyType getPropertyTypeById(MIRPropertyElementTypeScope pets, String internalPropertyTypeId)
    {
        String key = internalPropertyTypeId + "_" + MIRElementType.toCppString(pets.getScope());
        return udpTypeMap.get(key);
    }

    /**
     * Only the model's creation and modification times are set here; an element with neither array
     * leaves them untouched.
     */
    private void setModelTime(MIRDOMElement elem)
    {
        MIRDOMElement HistoryList_Array = elem.getFirstElement(MD.e_EMX_History_List_Array);
        if (HistoryList_Array != null) {
            for (int index = 0; index < HistoryList_Array.getElementCount(MD.e_EMX_History_List); index++) {
                MIRDOMElement HistoryListElem = HistoryList_Array.getElement(MD.e_EMX_History_List, index);
                String history_event = getHistoryEventProperty(HistoryListElem.getValue(), "Event");
                // The first entry with event "17" ends the scan, even when its CreateTime is empty
                // and no creation time gets set.
                if (history_event.equals("17")) {
                    String createTimeString = getHistoryEventProperty(HistoryListElem.getValue(), "CreateTime");
                    if (!createTimeString.isEmpty())
                    {
                        Date dateCreationTime = DateUtil.parseSimpleDate(createTimeString, false);
                        model.setCreationTime(new MIRDate(dateCreationTime));
                    }
                    return;
                }
            }
        } else {
            // The note list is consulted only when the history array is absent entirely. An empty
            // history array sets no times and does not fall back here.
            MIRDOMElement NoteList_Array = elem.getFirstElement(MD.e_EMX_Note_List_Array);
            if (NoteList_Array != null) {
                for (int index = 0; index < NoteList_Array.getElementCount(MD.e_EMX_Note_List); index++) {
                    MIRDOMElement NoteListElem = NoteList_Array.getElement(MD.e_EMX_Note_List, index);
                    boolean dateDetected = false;
                    String[] arrStrings = stringTokenizer(NoteListElem.getValue());

                    // At least five tokens are required because indexes 1 and 3 are read. The
                    // first qualifying note sets both times and ends the loop.
                    if ((arrStrings.length > 4) && (arrStrings[0].equals("17") || arrStrings[0].equals("2"))) {
                        Date dateCreationTime = DateUtil.parseSimpleDate(arrStrings[1], false);
                        Date dateModificationTime = DateUtil.parseSimpleDate(arrStrings[3], false);
                        model.setCreationTime(new MIRDate(dateCreationTime));
                        model.setModificationTime(new MIRDate(dateModificationTime));
                        dateDetected = true;
                    }

                    if (dateDetected) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Definition goes to the comment for the listed element types and to the description for all
     * others.
     */
    private void setTextualDescriptions(MIRDOMElement elem_obj, MIRModelObject obj) {
        String Definition = getXMLProperty(elem_obj, MD.e_EMX_Definition);
        if (obj.getElementType() == 25
            || obj.getElementType() == 26
            || obj.getElementType() == 72
            || obj.getElementType() == 49
            || obj.getElementType() == 51
            || obj.getElementType() == 68
            || obj.getElementType() == 153
            || obj.getElementType() == 67) {
            obj.setComment(Definition);
        } else {
            obj.setDescription(Definition);
        }

        MIRDOMElement Note_List_Array = elem_obj.getFirstElement(MD.e_EMX_Note_List_Array);
        if (Note_List_Array != null) {
            for (int index = 0; index < Note_List_Array.getElementCount(MD.e_EMX_Note_List); index++) {
                MIRDOMElement elem = Note_List_Array.getElement(MD.e_EMX_Note_List, index);
                String val = elem.getValue();
                String[] arr = stringTokenizer(val);
                // Missing trailing tokens become empty strings, so short note lists never index
                // out of range.
                String Event_Type = arr.length > 0 ? arr[0] : "";
                String Timestamp = arr.length > 1 ? arr[1] : "";
                String Ext_ID = arr.length > 2 ? arr[2] : "";
                String Timestamp_1 = arr.length > 3 ? arr[3] : "";
                String Modifier = arr.length > 4 ? arr[4] : "";
                String Status = arr.length > 5 ? arr[5] : "";
                String Comment = arr.length > 6 ? arr[6] : "";
                String Importance = arr.length > 7 ? arr[7] : "";
                String Long_ID = arr.length > 10 ? arr[10] : "";

                if (!Comment.isEmpty()) {
                    MIRNote note = new MIRNote();
                    // Notes are numbered in the order they are added: 0, 1, 2 and so on across
                    // both note sources. The count is narrowed to short.
                    note.setPosition((short) obj.getNoteCount());
                    note.setValue(Comment);
                    note.setNativeId(Long_ID);
                    note.setStatus(Status);
                    note.setAuthor(Modifier);
                    note.setModificationTime(convertLocalTimeStamp(Timestamp_1));
                    obj.addNote(note);
                }
            }
        }

        // Extended notes are read from the parent of elem_obj, not from elem_obj itself, so the
        // parent must be non-null.
        MIRDOMElement Extended_Notes_Groups = elem_obj.getParent().getFirstElement(MD.e_EMX_Extended_Notes_Groups);
        if (Extended_Notes_Groups != null) {
            for (int index = 0; index < Extended_Notes_Groups.getElementCount(MD.e_EMX_Extended_Notes); index++) {
                MIRDOMElement Extended_Notes = Extended_Notes_Groups.getElement(MD.e_EMX_Extended_Notes, index);
                if (Extended_Notes != null) {
                    MIRDOMElement Extended_NotesProps = Extended_Notes.getFirstElement(MD.e_EMX_Extended_NotesProps);
                    if (Extended_NotesProps != null) {
                        String note_name = getATT(Extended_Notes, MD.a_name);
                        String Comment = getXMLProperty(Extended_NotesProps, MD.e_EMX_Comment);
                        String Modification_Time = getXMLProperty(Extended_NotesProps, MD.e_EMX_Modification_Time);
                        String Modifier = getXMLProperty(Extended_NotesProps, MD.e_EMX_Modifier);
                        String Status = getXMLProperty(Extended_NotesProps, MD.e_EMX_Status);
                        String Importance = getXMLProperty(Extended_NotesProps, MD.e_EMX_Note_Importance);
                        String Long_ID = getXMLProperty(Extended_NotesProps, MD.e_EMX_Long_Id);

                        if (!Comment.isEmpty()) {
                            MIRNote note = new MIRNote();
                            note.setName(note_name);
                            note.setPosition((short) obj.getNoteCount());
                            note.setValue(Comment);
                            note.setNativeId(Long_ID);
                            // Only codes 1 to 3 map to a status name; any other value leaves the
                            // status unset.
                            if ("1".equals(Status)) {
                                note.setStatus("Candidate");
                            } else if ("2".equals(Status)) {
                                note.setStatus("Approved");
                            } else if ("3".equals(Status)) {
                                note.setStatus("Rejected");
                            }
                            note.setAuthor(Modifier);
                            note.setModificationTime(convertLocalTimeStamp(Modification_Time));
                            note.setImportance(Importance);
                            obj.addNote(note);
                        }
                    }
                }
            }
        }

        MIRDOMElement History_Array = elem_obj.getFirstElement(MD.e_EMX_History_List_Array);
        if (History_Array != null) {
            int cnt = History_Array.getElementCount(MD.e_EMX_History_List);
            for (int i = 0; i < cnt; i++) {
                String history_data = History_Array.getElement(MD.e_EMX_History_List, i).getValue();
                String event = getHistoryEventProperty(history_data, "Event");
                String obj_path = getHistoryEventProperty(history_data, "SourceId");
                String source_path = getHistoryEventProperty(history_data, "SourcePath");

                // Both SourceId and SourcePath must be present. Event "3" links to a semantic
                // connection only if one is found for the path. Event "5" creates lineage only
                // when SourceId does not resolve to an imported object, and never for element type
                // 13.
                if (!obj_path.isEmpty() && !source_path.isEmpty()) {
                    if (event.equals("3")) {
                        MIRStoreConnection conn = lookupSemanticConnection(source_path);
                        if (conn != null) {
                            createSemanticLineage(obj, obj_path, conn);
                        }
                    } else if (event.equals("5")) {
                        if (findObject(obj_path) == null) {
                            if (obj.getElementType() != 13) {
                                createSemanticLineage(obj, obj_path);
                            }
                        }
                    }
                }
            }
        }

        String Comment = getXMLProperty(elem_obj, MD.e_EMX_Comment);
        // Comments starting with "%" are skipped. At design level 2 the comment becomes the
        // description only if Definition left it empty. Otherwise it replaces any comment already
        // set from Definition, so this step must stay after the Definition step.
        if (!Comment.isEmpty() && !Comment.startsWith("%")) {
            if (model.getDesignLevel() == 2 && obj.getDescription().isEmpty()) {
                obj.setDescription(Comment);
            } else {
                obj.setComment(Comment);
            }
        }

        MIRDOMElement UDP_Instance_Groups = elem_obj.getFirstElement(MD.e_EMX_UDP_Instance_Groups);
        if (UDP_Instance_Groups != null) {
            short target_scope = obj.getElementType();
            // Passing false means a missing scope is not created, so objects whose element type
            // has no scope skip UDP import.
            MIRPropertyElementTypeScope pets = MIRUdpLib.fetchPropertyElementTypeScope(model, target_scope, false);
            if (pets != null) {
                List<MIRDOMElement> lst_UDP_Instances = (List<MIRDOMElement>) (List) UDP_Instance_Groups.getElements(MD.e_EMX_UDP_Instance);
                for (MIRDOMElement elem_UDP_Instance : lst_UDP_Instances) {
                    String bRCode = getPCDATA(elem_UDP_Instance);
                    String sUDPType = getATT(elem_UDP_Instance, MD.a_name);
                    String id = getId(elem_UDP_Instance);
                    MIRPropertyType pt = getPropertyTypeById(pets, id);

                    // An existing value is never overwritten, so when the same UDP appears twice
                    // the first one wins. A null property type means no UDP type was registered
                    // for this id and scope.
                    if (pt != null && MIRUdpLib.getPropertyValue(pt, obj) == null) {
                        if (pt.getDataType().equals("SQL_DATE") && !bRCode.isEmpty()) {
                            // SQL_DATE values are re-encoded from the erwin date code to the
                            // simple date format. If the calendar is null, the raw code is stored.
                            Calendar calendar = MIRBridgeLib.decodeErwinDate(bRCode).get();
                            if (calendar != null) {
                                bRCode = DateUtil.formatSimpleDate(calendar.getTimeInMillis(), false);
                            }
                        }
                        MIRUdpLib.setPropertyValue(pt, bRCode, obj);
                    }
                }
            }
        }
    }

    /**
     * The schema is resolved in this order: schema ref, Teradata database ref, public synonym as
     * "PUBLIC", owner name, and finally the namespace's data package if it has element type 72.
     * The casts assume the referenced objects are schemas.
     */
    private void importOwner(MIRDOMElement elem_obj, MIRModelObject obj, MIRNamespaceElement ns) {
        MIRDatabaseSchema schema = null;
        String Owner = getXMLProperty(elem_obj, MD.e_EMX_DB_Owner);
        String ER_Schema_Ref = getXMLProperty(elem_obj, MD.e_EMX_Schema_Ref);
        String Teradata_Database_Ref = getXMLProperty(elem_obj, MD.e_EMX_Teradata_Database_Ref);
        String Oracle_Is_Public_Synonym = getXMLProperty(elem_obj, MD.e_EMX_Oracle_Is_Public_Synonym);

        if (!ER_Schema_Ref.isEmpty()) {
            schema = (MIRDatabaseSchema) findObject(ER_Schema_Ref);
        } else if (!Teradata_Database_Ref.isEmpty()) {
            schema = (MIRDatabaseSchema) findObject(Teradata_Database_Ref);
        } else if (Oracle_Is_Public_Synonym.equals("true")) {
            schema = getSchema("PUBLIC");
        } else if (!Owner.isEmpty()) {
            schema = getSchema(Owner);
        } else if (ns != null) {
            MIRDataPackage dataPackage = ns.getDataPackage();
            if (dataPackage != null && dataPackage.getElementType() == 72) {
                schema = (MIRDatabaseSchema) dataPackage;
            }
        }

        // Element type 5 objects without a resolved schema get no owner at all. Other namespace
        // elements fall back to the schema named "".
        if (obj.getElementType() == 5 && schema == null) {
            return;
        }

        // Business rules are also attached to their schema as associated rules, in addition to the
        // ownership set below.
        if (obj.getElementType() == 100 && schema != null) {
            schema.addAssociatedBusinessRule((MIRBusinessRule)obj);
        }

        if (obj instanceof MIRNamespaceElement) {
            if (schema == null) {
                // getSchema returns null when owner schemas are not imported; setOwner then does
                // nothing.
                schema = getSchema("");
            }
            setOwner((MIRNamespaceElement) obj, schema);
        }
    }

    private void setOwner(MIRNamespaceElement ns, MIRDatabaseSchema owner) {
        if(ns != null && owner != null ) {
            try {
                // A rejected add is logged and flagged as a name duplication instead of aborting
                // the import.
                ns.addImportedByPackage(owner);
            } catch (IllegalArgumentException IAE) {
                String objPath = ns.getPath();
                String schPath = MIRBridgeLib.getPhysicalName(owner);
                MBI_ER9.COULD_NOT_ADD_OBJECT_TO_SCHEMA.log(log, objPath, schPath);
                detectedNameDuplication = true;
            }
        }
    }

    /**
     * This returns null when owner schemas are not imported. Otherwise a schema is created on
     * first request, so each name maps to a single schema. The empty name yields a default schema
     * like any other name.
     */
    private MIRDatabaseSchema getSchema(String schemaName) {
        if (!bo_importOwnerSchemas) {
            return null;
        }
        MIRDatabaseSchema schema = null;
        for (int i = 0; i < schemas.size(); ++i) {
            MIRDatabaseSchema schemaInList = schemas.get(i);
            if (schemaInList.getName().equals(schemaName)) {
                schema = schemaInList;
                break;
            }
        }
        if (schema == null) {
            schema = new MIRDatabaseSchema();
            schema.setName(schemaName);
            schemas.add(schema);
        }
        return schema;
    }

    /**
     * Matching is case-insensitive on the physical name, unlike getSchema. If nothing matches, a
     * new package is added under the given name.
     */
    private MIRConnectionPackage getConnectionPackage(MIRStoreConnection connection, String packageName) {
        MIRConnectionPackage connectionPackage = null;
        SortedSet<MIRConnectionPackage> packages = (SortedSet<MIRConnectionPackage>) (SortedSet) connection.getConnectionPackages();
        for (MIRConnectionPackage connPack : packages) {
            if (MIRBridgeLib.getPhysicalName(connPack).compareToIgnoreCase(packageName) == 0) {
                connectionPackage = connPack;
                break;
            }
        }
        if (connectionPackage == null) {
            connectionPackage = new MIRConnectionPackage();
            connectionPackage.setName(packageName);
            connection.addConnectionPackage(connectionPackage);
        }
        return connectionPackage;
    }

    private void importSpecificPhysicalInformation(MIRDOMElement elem_obj, MIRModelObject obj) {
        // Design level 1 objects get no physical properties.
        if (obj.getDesignLevel() == 1) {
            return;
        }

        // Each database branch is exclusive and applies only to element type 14 objects.
        if (targetDatabase != null && targetDatabase.isTeradata() && obj.getElementType() == 14) {
            String Is_Column_Compressed = getXMLProperty(elem_obj, MD.e_EMX_Is_Column_Compressed);
            MIRDOMElement Compress_Values_Array = elem_obj.getFirstElement(MD.e_EMX_Compress_Values_Array);
            // The property is written when the flag is true or a values array is present. Values
            // "A", "" and "B" give "A,B". An empty result is stored as the literal "NULL".
            if (Is_Column_Compressed.equals("true") || Compress_Values_Array != null) {
                String str = "";
                if (Compress_Values_Array != null) {
                    for (int index = 0; index < Compress_Values_Array.getElementCount(MD.e_EMX_Compress); index++) {
                        String val = Compress_Values_Array.getElement(MD.e_EMX_Compress, index).getValue();
                        if (!val.isEmpty()) {
                            if (!str.isEmpty()) {
                                str += ",";
                            }
                            str += val;
                        }
                    }
                }
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14
                    , "compress", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, str.isEmpty() ? "NULL" : str, obj);
            }

            String Char_Case = getXMLProperty(elem_obj, MD.e_EMX_Char_Case);
            String Upper_Case = getXMLProperty(elem_obj, MD.e_EMX_Upper_Case);
            if (!Char_Case.isEmpty() || !Upper_Case.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "case", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                // Char case and upper case share one property, and "U" is written after "C" or
                // "NC".
                if (Char_Case.equals("1")) {
                    MIRUdpLib.setPropertyValue(pt, "C", obj);
                } else if (Char_Case.equals("2")) {
                    MIRUdpLib.setPropertyValue(pt, "NC", obj);
                }
                if (Upper_Case.equals("true")) {
                    MIRUdpLib.setPropertyValue(pt, "U", obj);
                }
            }

            String FormatId = getXMLProperty(elem_obj, MD.e_EMX_Format);
            if (!FormatId.isEmpty()) {
                // The format id is resolved against the whole document held in doc.
                MIRDOMElement obj_Display_Format = searchDisplayFormatNodeFromId(FormatId, doc);
                if (obj_Display_Format != null) {
                    MIRDOMElement Display_FormatProps = obj_Display_Format.getFirstElement(MD.e_EMX_Display_FormatProps);
                    if (Display_FormatProps != null) {
                        String Server_Value = getXMLProperty(Display_FormatProps, MD.e_EMX_Server_Value);
                        if (!Server_Value.isEmpty()) {
                            MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "format", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                            MIRUdpLib.setPropertyValue(pt, Server_Value, obj);
                        }
                    }
                }
            }

            String Teradata_Character_Set_Type = getXMLProperty(elem_obj, MD.e_EMX_Teradata_Character_Set_Type);
            if (!Teradata_Character_Set_Type.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "character set", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                String val = "";
                if (Teradata_Character_Set_Type.equals("1")) {
                    val = "Latin";
                } else if (Teradata_Character_Set_Type.equals("2")) {
                    val = "Unicode";
                } else if (Teradata_Character_Set_Type.equals("3")) {
                    val = "Kanji-Shift JIS";
                } else if (Teradata_Character_Set_Type.equals("4")) {
                    val = "Graphic";
                } else if (Teradata_Character_Set_Type.equals("5")) {
                    val = "Kanji1";
                }
                // Unknown character set codes store an empty string.
                MIRUdpLib.setPropertyValue(pt, val, obj);
            }
        } else if (targetDatabase != null && targetDatabase.isAS400() && obj.getElementType() == 14) {
            String Label = getXMLProperty(elem_obj, MD.e_EMX_Label);
            if (!Label.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "Label", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, Label, obj);
            }

            String Header = getXMLProperty(elem_obj, MD.e_EMX_Header);
            if (!Header.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "Heading", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, Header, obj);
            }

            String System_Name = getXMLProperty(elem_obj, MD.e_EMX_System_Name);
            if (!System_Name.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "System name", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, System_Name, obj);
            }
        } else if (targetDatabase != null && targetDatabase.isSQLSERVER() && obj.getElementType() == 14) {
            // Collation is read only for major version 9 and above.
            if (targetDatabase.getMajorVersion() >= 9)
            {
                String Collation_Name = getXMLProperty(elem_obj, MD.e_EMX_Collation_Name);
                if (!Collation_Name.isEmpty()) {
                    MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "collation", (byte) 2, "SQLSERVER", "", "SQL_VARCHAR", true);
                    MIRUdpLib.setPropertyValue(pt, Collation_Name, obj);
                }
            }
        } else if (targetDatabase != null && targetDatabase.isSAS() && obj.getElementType() == 14) {
            String Display_Format_String = getXMLProperty(elem_obj, MD.e_EMX_Display_Format_String);
            if (!Display_Format_String.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "Format", (byte) 2, "SAS", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, Display_Format_String, obj);
            }

            String Display_Informat_Name = getXMLProperty(elem_obj, MD.e_EMX_Display_Informat_Name);
            if (!Display_Informat_Name.isEmpty()) {
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 14, "Informat", (byte) 2, "SAS", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(pt, Display_Informat_Name, obj);
            }
        }
    }

    private boolean isDuplicateFeature(MIRFeature feature)
    {
        // Only element type 14 features can be duplicates.
        if(feature.getElementType() == 14)
            return isDuplicateAttribute((MIRAttribute)feature);

        return false;
    }

    private boolean isDuplicateAttribute(MIRAttribute attribute)
    {
        MIRAttribute primaryDupAttribute = getPrimaryDuplicateAttribute(attribute);

        // An attribute is a duplicate only when a different attribute is its primary. The primary
        // itself is not a duplicate, and an unresolved primary counts as no duplicate.
        return (primaryDupAttribute != null && primaryDupAttribute != attribute);
    }

    /**
     * This returns the attribute itself when its primary id equals its own id; otherwise it
     * resolves that id, which may give null.
     */
    private MIRAttribute getPrimaryDuplicateAttribute(MIRAttribute attribute)
    {
        if(attribute == null)
            return null;

        ObjectUserData attributeUD = getObjectUserData(attribute);
        if(attributeUD.primaryDuplicateAttribute.equals(attributeUD.id))
            return attribute;

        return (MIRAttribute)findObject(attributeUD.primaryDuplicateAttribute);
    }

    /**
     * Each discriminator id is replaced by its primary attribute, and ids that do not resolve are
     * skipped. The list is cleared afterwards, so a second call adds nothing again.
     */
    private void postprocessAttributes(MIRDesignPackage designPackage)
    {
        for (MIRGeneralization generalization : generalizations) {
            ObjectUserData generalizationUserData = getObjectUserData(generalization);

            for(int idx=0; idx < generalizationUserData.discriminators.size(); ++idx) {
                //look for primary attribute, and use it if primaryDuplicateAttribute is set
                MIRAttribute discriminator = getPrimaryDuplicateAttribute((MIRAttribute)findObject(generalizationUserData.discriminators.get(idx)));
                if(discriminator != null)
                    generalization.addDiscriminatorAttribute(discriminator);
            }

            generalizationUserData.discriminators.clear();
        }
    }


   //----------------------------------------------------------------------------
   // postprocessSQLViewAttributes
   //----------------------------------------------------------------------------

   private void postprocessSQLViewAttributes() {
      for (MIRSQLViewAttribute A : sqlViewAttributes) {
         ObjectUserData oud = getObjectUserData(A);
         MIRModelObject feature = null;
         if (!oud.parentAttribute.isEmpty()) {
            feature = (MIRModelObject)findObject(oud.parentAttribute);
         }

         // The element type check guards each cast. For type 14, the source is the primary
         // duplicate attribute recorded for the referenced feature; for type 26, it is the
         // referenced view attribute itself. A lookup that finds nothing adds no source.
         if (feature != null && feature.getElementType() == 14) {
            MIRAttribute parent = (MIRAttribute)findObject(getObjectUserData(feature).primaryDuplicateAttribute);
            if (parent != null) {
               A.addSourceFeature(parent);
            }
         }
         else if (feature != null && feature.getElementType() == 26) {
            A.addSourceFeature((MIRSQLViewAttribute)feature);
         }

         // if we have a source feature, remove the type if it is 'undefined'
         if (A.getSourceFeature() != null && A.getType() == this.undefinedBaseType) {
            A.removeType();
         }

         // The referenced feature's name is used only when the view attribute has no name of its
         // own.
         if (A.getName().isEmpty()) {
            if (feature != null && !feature.getName().isEmpty()) {
               A.setName(feature.getName());
            }
         }

         // The name is read before addFeatureUniqueName, so a physical name filled in here is the
         // name as it stood before that call.
         String attrName = A.getName();
         if (oud.sqlViewEntity.addFeatureUniqueName(A, '/')) {
            if (A.getPhysicalName().isEmpty()) {
               A.setPhysicalName(attrName);
            }
         }

         // use data source and comment
         if (oud.propsNode != null) {
            String propertyString = getXMLProperty(oud.propsNode, MD.e_EMX_Data_Source_Comment);
            if (!propertyString.isEmpty()) {
               MIRBridgeLib.getDestinationOfFeatureMap(A, true).setDescription(propertyString);
            }
         }

         for (int k = 0; k < oud.dataSourceColumns.size(); k++) {
            MIRFeature sourceColumn = oud.dataSourceColumns.get(k);
            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(A, true), sourceColumn);
         }
      }
      // The list is emptied after one pass, so a second call does nothing.
      sqlViewAttributes.clear();
   }

   //----------------------------------------------------------------------------
   // postProcessDiagramShapes
   //----------------------------------------------------------------------------

   private void postProcessDiagramShapes() throws MIRException {
      // store all relevant shapes in an ObjectCollector
      ObjectCollector shapes = new ObjectCollector(new short[] {151});
      model.depthTraversal(shapes);

      Iterator<MIRShape> sit = ((Set<MIRShape>)(Set)shapes.getObjects()).iterator();
      for (; sit.hasNext();) {
         MIRShape shape = sit.next();

         // Only shapes of type 6 are considered, and those without stored properties are skipped.
         if (shape.getShapeType() != 6) {
            continue;
         }

         ObjectUserData oud = getObjectUserData(shape);
         if (oud.propsNode == null) {
            continue;
         }

         String propertyString = getXMLProperty(oud.propsNode, MD.e_EMX_Type);

         // Only these three EMX types are reshaped. Points are placed around x and y as the
         // centre, and integer division drops remainders on odd sizes.
         if (propertyString.equals("3") || propertyString.equals("4") || propertyString.equals("6")) {
            ArrayList<Point2D> points = new ArrayList<Point2D>();
            Point2D Point = null;

            int x = shape.getX();
            int y = shape.getY();
            int width = shape.getWidth();
            int height = shape.getHeight();

            // Five vertices. With x=100, y=50, width=40 and height=20 they are (100,40), (120,48),
            // (112,60), (88,60) and (80,48).
            if (propertyString.equals("3")) {
               Point = new Point2D(x, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y - height / 10);
               points.add(Point);

               Point = new Point2D(x + (3 * width / 10), y + height / 2);
               points.add(Point);

               Point = new Point2D(x - (3 * width / 10), y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y - height / 10);
               points.add(Point);
            }
            else if (propertyString.equals("4")) {
               Point = new Point2D(x - width / 4, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 4, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y);
               points.add(Point);

               Point = new Point2D(x + width / 4, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 4, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y);
               points.add(Point);
            }
            else if (propertyString.equals("6")) {
               Point = new Point2D(x - width / 6, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 6, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y - height / 6);
               points.add(Point);

               Point = new Point2D(x + width / 2, y + height / 6);
               points.add(Point);

               Point = new Point2D(x + width / 6, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 6, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y + height / 6);
               points.add(Point);

               Point = new Point2D(x - width / 2, y - height / 6);
               points.add(Point);
            }

            String str = Point2D.encodeLinePoints(points);
            shape.setLinePoints(str);
         }
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKeyGeneralizationRole
   //----------------------------------------------------------------------------

   private void connectForeignKeyGeneralizationRole(MIRForeignKey fk, MIRGeneralizationRole generRole) {
      // The physical name of the role overrides the key's own only when it is not empty.
      if (!generRole.getPhysicalName().isEmpty()) {
         fk.setPhysicalName(generRole.getPhysicalName());
      }


      generRole.addForeignKey(fk);

      ObjectUserData roleOud = getObjectUserData(generRole);

      MIRObject ckAss = null;
      if (!roleOud.candidateKeyId.isEmpty()) {
         ckAss = findObject(roleOud.candidateKeyId);
      }
      // A reference resolving to another element type is ignored, and the supertype's primary
      // candidate key is used instead.
      if (ckAss != null && ckAss.getElementType() == 21) {
         fk.addCandidateKey((MIRCandidateKey)ckAss);
      }
      else {
         // check supertype
         MIRGeneralization gener = generRole.getSubtypeOfGeneralization();
         // Without a supertype role, or when the supertype has no primary candidate key, the
         // foreign key gets no candidate key.
         if (gener.getSupertypeGeneralizationRoleCount() >= 1) {
            MIRGeneralizationRole subtypeRole = getSupertypeRole(gener);
            MIRClass superTypeClass = subtypeRole.getAssociatedClass();
            if (superTypeClass != null) {
               MIRCandidateKey superTypeClassPk = superTypeClass.getPrimaryCandidateKey();
               if (superTypeClassPk != null) {
                  fk.addCandidateKey(superTypeClassPk);
               }
            }
         }
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKeyAssociation
   //----------------------------------------------------------------------------

   private void connectForeignKeyAssociation(MIRForeignKey fk, MIRAssociation ass) {
      // The physical name of the association overrides the key's own only when it is not empty.
      if (!ass.getPhysicalName().isEmpty()) {
         fk.setPhysicalName(ass.getPhysicalName());
      }

      ObjectUserData assOud = getObjectUserData(ass);
      if (!assOud.generate) {
         fk.setGenerate(false);
      }

      MIRAssociationRole parentRole = assOud.parentRole;
      MIRAssociationRole childRole = assOud.childRole;

      // A second foreign key is never attached to a child role that already has one. It is logged
      // and queued for deletion instead, and the remaining steps still run on it.
      if (childRole.getForeignKey() != null) {
         BLIB.WRN_REMOVING_INVALID_OBJECT.log(log, fk.getPath());
         objectsToDelete.add(fk);
      }
      else {
         fk.addAssociationRole(childRole);
      }

      MIRObject ckAss = null;
      if (!assOud.candidateKeyId.isEmpty()) {
         ckAss = findObject(assOud.candidateKeyId);
      }
      if (ckAss != null && ckAss.getElementType() == 21) {
         fk.addCandidateKey((MIRCandidateKey)ckAss);
      }
      else {
         // Without a usable reference, the parent class's primary candidate key is linked. If it
         // has none, the key stays without one and the attribute check below is skipped.
         MIRClass parentClass = parentRole.getAssociatedClass();
         MIRCandidateKey parentCK = parentClass.getPrimaryCandidateKey();

         if (parentCK != null) {
            parentCK.addForeignKey(fk);
         }
      }

      // do some minor checking: FK attributes MUST be in the candidate key
      if (fk.getCandidateKey() != null) {
         // Offending attributes are collected first and removed in a second pass, so the attribute
         // set is not changed while it is being iterated. An attribute with no parent attribute is
         // removed as well.
         TreeSet<MIRAttribute> toBeRemoved = new TreeSet<MIRAttribute>();

         SortedSet<MIRAttribute> fkAtts = (SortedSet<MIRAttribute>)(SortedSet)fk.getAttributes();
         for (MIRAttribute A : fkAtts) {
            MIRAttribute parentAtt = MIRBridgeLib.findParentAttribute(A, fk);
            if (parentAtt != null) {
               if (fk.getCandidateKey().containsAttribute(parentAtt)) {
                  continue; // we are ok, no action to take
               }
            }
            // here, we have a problem
            toBeRemoved.add(A);
         }

         Iterator<MIRAttribute> it = toBeRemoved.iterator();
         for (; it.hasNext();) {
            MIRAttribute A = it.next();
            MBI_ER9.ERW9_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE.log(log, A.getPath(), fk.getName());

            MIRIndex fkIndex = fk.getIndex();
            if (fkIndex != null) {
               Iterator indexMembers = fkIndex.getIndexMemberIterator();

               for (; indexMembers.hasNext();) {
                  MIRIndexMember indexMember = (MIRIndexMember)indexMembers.next();
                  // Only the first member pointing at the attribute is removed.
                  if (indexMember.getAttribute() == A) {
                     indexMember.removeAttribute();
                     indexMember.delete();
                     break;
                  }
               }

               // An index left without members is queued for nothing but deleted at once.
               if (fkIndex.getIndexMemberCount() == 0) {
                  fkIndex.delete();
               }
            }

            fk.removeAttribute(A);
         }

         toBeRemoved.clear();
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKey
   //----------------------------------------------------------------------------

   private void connectForeignKey(MIRForeignKey fk) {
      ObjectUserData fkOud = getObjectUserData(fk);

      MIRObject parentAss = null;

      // Without a relationship reference, or with one resolving to another element type, the
      // foreign key stays unconnected.
      if (!fkOud.parentRelationship.isEmpty()) {
         parentAss = findObject(fkOud.parentRelationship);
      }

      // need to establish the link between the foreign key & its generating association
      // in order to derive the index/primary key attributes
      if ((parentAss != null) && (parentAss.getElementType() == 17)) {
         MIRAssociation ass = (MIRAssociation)parentAss;
         connectForeignKeyAssociation(fk, ass);
      }
      else if ((parentAss != null) && (parentAss.getElementType() == 155)) {
         MIRGeneralizationRole generRole = (MIRGeneralizationRole)parentAss;
         connectForeignKeyGeneralizationRole(fk, generRole);
      }
   }

   //----------------------------------------------------------------------------
   // importKeyGroup
   //----------------------------------------------------------------------------

   private void importKeyGroup(MIRDOMElement keyGroupNode, MIRClass parentClass)
      throws MIRException {
      MIRObject ownerTable = null;
      // Stays null when the key or its class is at design level 1. Every later index step checks
      // for that.
      MIRIndex classIndex = null;
      ObjectUserData tableOud = null;

      MIRDOMElement keyGroupPropsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_GroupProps);
      if (keyGroupPropsNode == null) {
         return;
      }

      String keyId = getId(keyGroupNode);
      String keyGroupType = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Key_Group_Type);

      boolean uniqueKey = false;

      if (keyGroupType.startsWith("PK")) {
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = true;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
         // Only a PK group becomes the primary candidate key of the class. AK groups are unique
         // candidate keys, and IE groups are non-unique ones.
         parentClass.addPrimaryCandidateKey(CK);
      }
      else if (keyGroupType.startsWith("AK")) {
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = true;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
      }
      else if (keyGroupType.startsWith("IF")) {
         MIRForeignKey FK = (MIRForeignKey)createObject((short)22, keyId);
         ownerTable = FK;
         tableOud = getObjectUserData(ownerTable);
         tableOud.parentRelationship = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Relationship_Ref);
         foreignKeys.add(FK);
      }
      else if (keyGroupType.startsWith("IE")) {
         // class index
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = false;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
      }

      // A key group type starting with anything other than PK, AK, IF or IE creates nothing and
      // ends the import of this group.
      if (ownerTable == null || tableOud == null) {
         return;
      }

      String keyName = getATT(keyGroupNode, MD.a_name);
      String logicalUDPName = getXMLLogicalName(keyGroupPropsNode);
      String physicalUDPName = getXMLPhysicalName(keyGroupPropsNode);
      // if "EMX:Constraint_Name" is set, then use it instead of the physical name
      String constraintName = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Constraint_Name);
      if (constraintName.isEmpty()) {
         SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)ownerTable,
            keyName, logicalUDPName, physicalUDPName);
      }
      else
         SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)ownerTable,
            keyName, logicalUDPName, constraintName);

      // Design Level
      ((MIRKey)ownerTable).setDesignLevel(computesDesignLevel(keyGroupPropsNode));
      setTextualDescriptions(keyGroupPropsNode, (MIRModelObject)ownerTable);

      if (ownerTable.getElementType() == 21) {
         ((MIRCandidateKey)ownerTable).setUniqueKey(uniqueKey);
      }

      // class index
      if (((MIRKey)ownerTable).getDesignLevel() != 1
         && parentClass.getDesignLevel() != 1) {
         // only create the abstract index if the key is NOT logical
         classIndex = new MIRIndex();
         ObjectUserData classIndexOud = new ObjectUserData(null);
         ouds.put(classIndex, classIndexOud);

         SET_LOGICAL_AND_PHYSICAL_NAMES(classIndex, keyName, logicalUDPName, physicalUDPName);

         classIndex.setDesignLevel(((MIRKey)ownerTable).getDesignLevel());
         String clustered = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Index_Clustered);
         // Any value other than "true", including an absent property, gives a non-clustered index.
         if (clustered.equals("true")) {
            classIndex.setClustered(true);
         }
         else {
            classIndex.setClustered(false);
         }
         String generate = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Do_Not_Generate);
         // The flag is inverted: "true" turns generation off, and anything else turns it on.
         if (generate.equals("true")) {
            classIndex.setGenerate(false);
         }
         else {
            classIndex.setGenerate(true);
         }
         classIndex.setUnique(uniqueKey);
         // For example, a key id of K7 gives the native id K7_Index.
         classIndex.setNativeId(keyId + "_Index");
         parentClass.addIndex(classIndex);
         ((MIRKey)ownerTable).addIndex(classIndex);

         // UDP
         // PercentFree
         String zePropertyValue = getXMLProperty(keyGroupPropsNode, MD.e_EMX_UDB_Percent_Free);
         if (!zePropertyValue.isEmpty()) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "PercentFree", (byte)0,
               "DB2", "", "SQL_VARCHAR", true), zePropertyValue, classIndex);
         }

         // UDP
         // Teradata Partitioning Expression
         zePropertyValue = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Teradata_Partitioning_Expression);
         if (!zePropertyValue.isEmpty()) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "partition expression", (byte)0,
               "NCR", "", "SQL_VARCHAR", true), zePropertyValue, classIndex);
         }

         String primaryIndex = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Is_Primary_Index);
         // A primary index is always clustered, overriding the clustered flag read above.
         if (primaryIndex.equals("true")) {
            classIndex.setClustered(true);
         }
         setTextualDescriptions(keyGroupPropsNode, classIndex);
      }

      parentClass.addKey((MIRKey)ownerTable);

      // A non-unique candidate key at design level 2, as made for an IE group, is queued for
      // deletion. Its class index is not queued here.
      if (((MIRKey)ownerTable).getDesignLevel() == 2) {
         if ((((MIRKey)ownerTable).getElementType() == 21)) {
            if (!uniqueKey) {
               objectsToDelete.add(ownerTable);
            }
         }
      }

      MIRDOMElement keyGroupMemberGroupsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_Group_Member_Groups);
      if (keyGroupMemberGroupsNode != null) {
         for (int kk = 0; kk < keyGroupMemberGroupsNode.getElementCount(MD.e_EMX_Key_Group_Member); kk++) {
            MIRDOMElement keyGroupMemberNode = keyGroupMemberGroupsNode.getElement(MD.e_EMX_Key_Group_Member, kk);
            importKeyGroupMember(keyGroupMemberNode, (MIRKey)ownerTable, classIndex);
         }

         // the key group member order is taken into account only for members that
         // have no position yet
         keyGroupPropsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_GroupProps);
         if (keyGroupPropsNode != null) {
            // level starts at 1 and ends as the highest position set from the index order list,
            // and members placed from the key group member order list continue after it. For
            // example, index order entries with index 0 and 1 get positions 1 and 2, so the next
            // two members from the member order list get 3 and 4. With no index order list at all
            // they start at 2.
            short level = 1;
            MIRDOMElement memberOrderNode = keyGroupPropsNode.getFirstElement(MD.e_EMX_Key_Group_Member_Order_List_Array);
            MIRDOMElement memberIndexOrderNode = keyGroupPropsNode.getFirstElement(MD.e_EMX_Index_Member_Order_List_Array);

            // To order Class Index columns according to index position in XE
            if (memberIndexOrderNode != null) {
               for (int kk = 0; kk < memberIndexOrderNode.getElementCount(MD.e_EMX_Index_Member_Order_List); kk++) {
                  MIRDOMElement memberNode = memberIndexOrderNode.getElement(MD.e_EMX_Index_Member_Order_List, kk);
                  String memberRef = getPCDATA(memberNode);
                  String positionStr = getATT(memberNode, MD.a_index);
                  MIRIndexMember indexMember = (MIRIndexMember)findObject(memberRef);

                  // Only members still at position -1 are placed. Positions already set are kept,
                  // and a member listed in both order lists is placed by the index order list
                  // only.
                  if ((indexMember != null) && indexMember.isInstanceOf((short)52)
                     && (indexMember.getPosition() == -1)) {
                     int position = 0;
                     try {
                        // The stored index is shifted by one. A value that does not parse leaves
                        // the position at 0, because the increment is skipped. The result is cast
                        // to short, so it must fit that range.
                        position = Integer.parseInt(positionStr);
                        position++;
                     }
                     catch (NumberFormatException NaN) {
                     }
                     if (level < position) {
                        level = (short)position;
                     }
                     indexMember.setPosition((short)position);
                  }
               }
            }

            if (memberOrderNode != null) {
               for (int kk = 0; kk < memberOrderNode.getElementCount(MD.e_EMX_Key_Group_Member_Order_List); kk++) {
                  MIRDOMElement memberNode = memberOrderNode.getElement(MD.e_EMX_Key_Group_Member_Order_List, kk);
                  String memberRef = getPCDATA(memberNode);
                  getATT(memberNode, MD.a_index);
                  MIRIndexMember indexMember = (MIRIndexMember)findObject(memberRef);

                  if ((indexMember != null) && indexMember.isInstanceOf((short)52)
                     && (indexMember.getPosition() == -1)) {
                     level++;
                     indexMember.setPosition(level);
                  }
               }
            }
         }
      }

      // process primary attributes for the designated primary key group
      if (ownerTable == parentClass.getPrimaryCandidateKey()) {
         Iterator fit = parentClass.getFeatureIterator();
         for (; fit.hasNext();) {
            MIRAttribute A = (MIRAttribute)fit.next();
            ObjectUserData oud = getObjectUserData(A);

            MIRAttribute primaryAtt = getPrimaryDuplicateAttribute(A);

            // Attributes flagged as primary but missing from the key are added through their
            // primary duplicate attribute.
            if (oud.primaryAttribute && !((MIRKey)ownerTable).containsAttribute(primaryAtt)) {
               if (classIndex != null) {
                  MIRIndexMember indexMember = new MIRIndexMember();
                  // Here the position is the member count after adding, as in the foreign-key
                  // branch below.
                  classIndex.addIndexMember(indexMember);
                  indexMember.setPosition((short)classIndex.getIndexMemberCount());

                  indexMember.setDesignLevel(primaryAtt.getDesignLevel());

                  indexMember.addAttribute(primaryAtt);
               }
               ((MIRKey)ownerTable).addAttribute(primaryAtt);
            }
         }
      }

      // check whether any foreign attributes have been added to the FK
      // they are classified with the relationship of the FK, hence we can locate
      // them
      if (!tableOud.parentRelationship.isEmpty()) {
         Iterator fit = parentClass.getFeatureIterator();
         for (; fit.hasNext();) {
            MIRAttribute A = (MIRAttribute)fit.next();
            ObjectUserData columnOud = getObjectUserData(A);

            // Only attributes whose relationship reference equals this key's own are added.
            if (!columnOud.parentRelationship.equals(tableOud.parentRelationship)) {
               continue;
            }

            MIRAttribute primaryAtt = getPrimaryDuplicateAttribute(A);
            if (!((MIRKey)ownerTable).containsAttribute(primaryAtt)) {
               if (classIndex != null) {
                  MIRIndexMember indexMember = new MIRIndexMember();
                  classIndex.addIndexMember(indexMember);
                  // Here the position is the count after adding, so the third member of the index
                  // gets 3, as in the primary key branch above.
                  indexMember.setPosition((short)classIndex.getIndexMemberCount());

                  indexMember.setDesignLevel(primaryAtt.getDesignLevel());

                  indexMember.addAttribute(primaryAtt);
               }
               ((MIRKey)ownerTable).addAttribute(primaryAtt);

               // now we got to find whether we need to create an ARNM
               // Find the ARNM parent attribute if it exists
               if (!columnOud.parentAttribute.isEmpty()) {
                  MIRAttribute parent = (MIRAttribute)findObject(columnOud.parentAttribute);
                  parent = getPrimaryDuplicateAttribute(parent);
                  // An ARNM needs a parent attribute that was found and whose name differs from
                  // the primary duplicate attribute's name.
                  if (parent != null && !parent.getName().equals(primaryAtt.getName())) {
                     // create only if the names are different!!!
                     MIRRelationalLib.createARNM(parent, primaryAtt, (MIRForeignKey)ownerTable, false);
                  }
               }
            }
         }
      }

      if (classIndex != null) {
         // now find the design level of the class index:
         // if all member attributes are logical, make it a logical index
         int physAttributes = 0;
         int logAttributes = 0;
         int mixAttributes = 0;
         // access all index attributes & get their type

         Iterator indexMemberIterator = classIndex.getIndexMemberIterator();
         while (indexMemberIterator.hasNext()) {
            MIRIndexMember iMember = (MIRIndexMember)indexMemberIterator.next();
            MIRAttribute zeAttx = iMember.getAttribute();
            byte designLevel = zeAttx.getDesignLevel();
            if (designLevel == 0) {
               mixAttributes++;
            }
            else if (designLevel == 1) {
               logAttributes++;
            }
            else if (designLevel == 2) {
               physAttributes++;
            }
            // The scan stops at the first attribute at level 0 or 2, since one such attribute is
            // enough to keep the index from becoming logical.
            if (physAttributes != 0 || mixAttributes != 0) {
               break;
            }
         }

         // An index with no members keeps the design level copied from its key.
         if (logAttributes != 0 && physAttributes == 0 && mixAttributes == 0) {
            classIndex.setDesignLevel((byte)1);
         }

         if (!classIndex.getName().isEmpty()) {
            // process ownership
            // pay attention: the test on classIndex.Name also prevents from logical
            // indexes to be processed again&again
            if (classIndex.getDesignLevel() != 1) {
               importOwner(keyGroupPropsNode, classIndex, classIndex.getAssociatedClass());
            }
         }
      }

      // Deletion is deferred through objectsToDelete. An empty key takes its class index with it.
      if (((MIRKey)ownerTable).getAttributeCount() == 0) {
         // only delete index/key if really empty
         objectsToDelete.add(ownerTable);
         if (classIndex != null) {
            objectsToDelete.add(classIndex);
         }
      }
   }

  private void importKeyGroupMember(MIRDOMElement keyGroupMember, MIRKey key, MIRIndex index)
      throws MIRException {
    // The attribute is the only relevant thing for the database
    String memberId = getId(keyGroupMember);
    getATT(keyGroupMember, MD.a_name);
    MIRDOMElement keyGroupMemberProps = keyGroupMember
        .getFirstElement(MD.e_EMX_Key_Group_MemberProps);
    // A member without properties is skipped and adds nothing to the key or the index.
    if (keyGroupMemberProps == null) {
      return;
    }
    // An attribute member is necessary for any key
    String attributeref = getXMLProperty(keyGroupMemberProps, MD.e_EMX_Attribute_Ref);
    MIRAttribute attribute = null;
    MIRAttribute primaryAttribute = null;
    // An empty reference leaves the attribute null, so neither the key nor the index changes.
    if (!attributeref.isEmpty()) {
      attribute = (MIRAttribute) findObject(attributeref);
    }
    if (attribute != null) {
      // Add the attribute to the key
      primaryAttribute = getPrimaryDuplicateAttribute(attribute);
      // Membership is checked on the primary duplicate, so two members that resolve to the same
      // primary attribute add it once, and only the first creates an index member.
      boolean alreadyindex = key.containsAttribute(primaryAttribute);
      if (!alreadyindex) {
        // Not yet in the link
        if (index != null) {
          // Create a attribute order member if we are creating an index
          MIRIndexMember member = (MIRIndexMember) createObject((short) 52,
              memberId);
          // put the member into the index
          index.addIndexMember(member);
          // Get the sort order property
          if ((targetDatabase != null) && targetDatabase.isDB2ZOS()) {
            String order = getXMLProperty(keyGroupMemberProps,
                MD.e_EMX_DB2_Index_Member_Sort_Order);
            // DB2 z/OS codes are "0" to 1, "1" to 2 and "2" to 3. Any other value, empty included,
            // gives 0.
            if (order.equals("0")) {
              member.setSortOrder((byte) 1);
            } else {
              if (order.equals("1")) {
                member.setSortOrder((byte) 2);
              } else {
                if (order.equals("2")) {
                  member.setSortOrder((byte) 3);
                } else {
                  member.setSortOrder((byte) 0);
                }
              }
            }
          } else {
            String order = getXMLProperty(keyGroupMemberProps,
                MD.e_EMX_Key_Group_Sort_Order);
            // Only the exact strings "ASC" and "DESC" map, to 1 and 2. Anything else gives 0.
            if (order.equals("ASC")) {
              member.setSortOrder((byte) 1);
            } else {
              if (order.equals("DESC")) {
                member.setSortOrder((byte) 2);
              } else {
                member.setSortOrder((byte) 0);
              }
            }
          }
          // Key Group Member position is not used
          member.setPosition((short) -1);
          // The index member takes its design level from the primary attribute, not from the key
          // group member.
          member.setDesignLevel(primaryAttribute.getDesignLevel());
          member.addAttribute(primaryAttribute);
        }
        // Add it to the link ROLE
        key.addAttribute(primaryAttribute);
      }
      // This runs even when the attribute was already in the key, so every member of a key of this
      // element type gets an ARNM to its parent attribute. The user data is kept for later use.
      if (key.getElementType() == 22) {
        // createARNM.
        // Erwin 9 XML does not seem to create an INCLUDE_MEMBER for each key
        // group member but only for the ones needed. Because we cannot predict
        // which ones are needed in this routine, we will simple add an ARNM for
        // each Key Group Member when this information was available (and we are
        // dealing with a FK).
        ObjectUserData userdata = getObjectUserData(attribute);
        if (!userdata.parentAttribute.isEmpty()) {
          MIRAttribute parentAttribute = getPrimaryDuplicateAttribute((MIRAttribute) findObject(userdata.parentAttribute));
          if (parentAttribute != null) {
            if (!parentAttribute.getName().equals(primaryAttribute.getName())) {
              // Also for duplicates
              MIRRelationalLib.createARNM(parentAttribute, primaryAttribute, (MIRForeignKey)key, false);
            }

          }
          // Do not delete the userdata as it is needed to add the Primary keys for PK and AK
        }
      }
    }
  }


  private MIRConcreteType createAttributeType(MIRDOMElement attProps) {
    // Find the basetype
    String basetypeRef = getXMLProperty(attProps, MD.e_EMX_Parent_Domain);
    MIRConcreteType basetype = null;
    if (!basetypeRef.isEmpty()) {
      basetype = (MIRConcreteType) findObject(basetypeRef);
    }
    if (basetype == null) {
      basetype = undefinedBaseType;
    } else {
      // A referenced object that is not of type 50 is treated like a missing parent domain.
      if (!basetype.isInstanceOf((short) 50)) {
        // Would be very strange
        basetype = undefinedBaseType;
      }
    }
    // If the one on the attribute is different, we will create a derived.
    // Otherwise, it will reuse the basetype (parent domain)
    // Start with the physical types
    String dataType = getXMLProperty(attProps, MD.e_EMX_Datatype);
    String physicalDataType = getXMLProperty(attProps, MD.e_EMX_Logical_Datatype);
    // Erwin 9 XML contains various typename sets. We will use the physical/ Native
    // datatype list.
    boolean nativedatatypes = true;
    String targetDataType = "";
    int length = 0;
    int scale = 0;
    // The datatype takes precedence. The logical datatype is used only when the datatype is empty,
    // and the basetype is used only when both are empty.
    if (!dataType.isEmpty()) {
      MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(dataType);
      // In principle, the datatype is converted already by Erwin.
      // So we will do exactly the same but then using the converter in order
      // to:
      //  -  Make sure that we are not dealing with a user defined datatype, this
      //     is done using the converter.preservespecialtypes value;
      //  -  Avoid to derive a datatype if no derivation is needed (without the
      //     possibility to recognise the user defined one like UDTNUMBER in Orace,
      //     the routine would create a derived type each bridge time.
      //     If we know a list of specialtypes, this is not the case because all
      //     user defined types will mapped as if there was no specific datatype.
      targetDataType = retrieveDataTypeInfo(nativedatatypes, parsedType,
          physicalDataTypeConverter, unknownTargetDatatypes, "");
      // A length or scale that is not numeric keeps 0, which then counts as a difference from the
      // basetype.
      try {
        length = parsedType.getIntLength();
      } catch (NumberFormatException nfe) {
        // ignore
      }
      try {
        scale = parsedType.getIntScale();
      } catch (NumberFormatException nfe) {
        // ignore
      }
    } else {
      if (!physicalDataType.isEmpty()) {
        MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(physicalDataType);
        // The logical converter is called with the native flag false and no set for unknown
        // datatypes.
        targetDataType = retrieveDataTypeInfo(!nativedatatypes, parsedType,
            logicalDataTypeConverter, null, "");
        try {
          length = parsedType.getIntLength();
        } catch (NumberFormatException nfe) {
          // ignore
        }
        try {
          scale = parsedType.getIntScale();
        } catch (NumberFormatException nfe) {
          // ignore
        }
        // From here on the logical datatype is also used as the native datatype in the derived
        // type test and on the derived type.
        dataType = physicalDataType;
      } else {
        // We will inherit the basetype
        targetDataType = basetype.getDataType();
        length = basetype.getLength();
        scale = basetype.getScale();
        dataType = basetype.getNativeDataType();
      }
    }
    // Without a usable parent domain, the basetype is looked up from the logical name of the
    // resolved target datatype.
    if (basetype == undefinedBaseType) {
      basetype = getBaseType(MIRBaseTypeList.getLogicalName(targetDataType));
    }
    // Check if we need a derived type or if we can simply use the basetype
    // Possible identity rules.
    MIRIdentity previousIdentity = null;
    // An identity on the basetype is read only for element type 5. An equal identity then does not
    // force a new derived type.
    if (basetype.getElementType() == 5) {
      previousIdentity = ((MIRDerivedType) basetype).getIdentity();
    }

    MIRIdentity identity = null;
    String nullOption = getXMLProperty(attProps, MD.e_EMX_Null_Option);
    String generatedIdentity = getXMLProperty(attProps, MD.e_EMX_Generated_Identity);
    String startingValue = getXMLProperty(attProps, MD.e_EMX_Generated_Starting_Value);
    String increment = getXMLProperty(attProps, MD.e_EMX_Generated_Increment_By);
    String cycle = getXMLProperty(attProps, MD.e_EMX_Generated_Is_Cycle_On);
    String minValue = getXMLProperty(attProps, MD.e_EMX_Generated_Min_Value);
    String maxValue = getXMLProperty(attProps, MD.e_EMX_Generated_Max_Value);
    String cacheIdentity = getXMLProperty(attProps, MD.e_EMX_Cache_Identity_Column_Values);
    String cacheCount = getXMLProperty(attProps, MD.e_EMX_Cache_Capacity);
    // A null option of "8" or a generated identity of "true" builds an identity. Start and
    // increment default to "1", min and max are copied even when empty, and the cache count is
    // kept only when caching is "true" and a count is given.
    if (nullOption.equals("8") || generatedIdentity.equals("true")) {
      // Fill a MIRIdentity member with info in this case
      identity = new MIRIdentity();
      if (!startingValue.isEmpty()) {
        identity.setStartValue(startingValue);
      } else {
        identity.setStartValue("1");
      }
      if (!increment.isEmpty()) {
        identity.setIncrementValue(increment);
      } else {
        identity.setIncrementValue("1");
      }
      if (cycle.equals("true")) {
        identity.setCycle(true);
      }
      identity.setMinimumValue(minValue);
      identity.setMaximumValue(maxValue);
      if (cacheIdentity.equals("true") && !cacheCount.isEmpty()) {
        identity.setCache(cacheCount);
      }
    }
    // Collect the info of the check Groups
    MIRDOMElement defaultGroups = attProps.getParent().getFirstElement(
        MD.e_EMX_Default_Constraint_Usage_Groups);
    MIRDOMElement checkGroups = attProps.getParent().getFirstElement(
        MD.e_EMX_Check_Constraint_Usage_Groups);
    // A derived type is made only when a check usage exists, when the datatype, native datatype,
    // native logical datatype, length or scale differs from the basetype, or when an identity is
    // present that the basetype's identity is not similar to. Otherwise the basetype is reused, so
    // a rerun does not add one more derived type per attribute.
    MIRDerivedType derivedType = null;
    // Use the identity in the test
    if (((checkGroups != null) && (checkGroups
                                       .getElementCount(MD.e_EMX_Check_Constraint_Usage) > 0))
            || !basetype.getDataType().equals(targetDataType) || !basetype
                   .getNativeDataType().equals(dataType) || !basetype
                   .getNativeLogicalDataType().equals(physicalDataType) || (basetype
                   .getLength() != length) || (basetype.getScale() != scale) || ((identity != null)
                   && ((previousIdentity == null) || !previousIdentity.isSimilar(identity)))) {
      derivedType = new MIRDerivedType();
      basetype.addDerivedType(derivedType);
      model.addType(derivedType);
      derivedType.setDataType(targetDataType);
      derivedType.setNativeDataType(dataType);
      derivedType.setLength(length);
      derivedType.setScale(scale);
      derivedType.setUserDefined(false);
      derivedType.setNativeLogicalDataType(physicalDataType);
      if (identity != null) {
        derivedType.addIdentity(identity);
      }
      // Now that we know the basetype, we need to refill the names in case
      // no logical name is attached (Nativename, logical datatype, name)
      setTypeNames(derivedType, targetDataType, length, scale);
      createLOBDerivedType(derivedType);
      if (checkGroups != null) {
        // The routine handles the actual checks per property set
        for (int i = 0; i < checkGroups.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++) {
          MIRDOMElement checkGroupsProps = checkGroups.getElement(MD.e_EMX_Check_Constraint_Usage,
              i).getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
          if (checkGroupsProps != null) {
            // Points to the check constraint usage properties.
            // Only one validation rule is defined here
            String validationruleRef = getXMLProperty(checkGroupsProps,
                MD.e_EMX_Validation_Rule_Ref);
            MIRBusinessRule ruleValue = (MIRBusinessRule) findObject(validationruleRef);
            if (ruleValue != null) {
              // Attach the business rule to the derived type
              if (!derivedType.containsAssociatedBusinessRule(ruleValue)) {
                derivedType.addAssociatedBusinessRule(ruleValue);
                if (ruleValue.getType() == 0) {
                  derivedType.setLowerBound(ruleValue.getLowerBound());
                  derivedType.setUpperBound(ruleValue.getUpperBound());
                } else if (ruleValue.getType() == 3) {
                  // This rule has the relevant check value, so copy this one into the
                  // datatype.
                  ObjectUserData objectUserData = getObjectUserData(derivedType);
                  objectUserData.extraConstraint = ruleValue.getValue();
                } else if (ruleValue.getType() == 1) {
                  for (MIRTypeValue tv: (SortedSet<MIRTypeValue>) ruleValue.getTypeValues()) {
                    if (derivedType.getTypeValue(tv.getName()) != null) {
                      // Already there
                      continue;
                    }
                    derivedType.addTypeValue(new MIRTypeValue(tv));
                  }
                }
              }
            }
          }
        }
      }
      // Collect the info of the default Groups
      if (defaultGroups != null) {
        // Defaults are applied only when a derived type was created. When there are several
        // usages, the last one with a rule wins.
        for (int j = 0; j < defaultGroups.getElementCount(MD.e_EMX_Default_Constraint_Usage); j++) {
          MIRDOMElement defaultGroupsProps = defaultGroups.getElement(MD.e_EMX_Default_Constraint_Usage,
              j).getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
          if (defaultGroupsProps != null) {
            String defaultPropertyRef = getXMLProperty(defaultGroupsProps, MD.e_EMX_Default_Property);
            MIRBusinessRule defaultValue = (MIRBusinessRule) findObject(defaultPropertyRef);
            if (defaultValue != null) {
              // Use the rule value as the initial value of the derived type
              derivedType.setInitialValue(defaultValue.getValue());
            }
          }
        }
      }
    } else {
      // No derived type created, hence no identity needed
      if (identity != null) {
        // The identity built above is discarded because no derived type holds it.
        identity.delete();
      }
      identity = null;
      derivedType = null;
    }
    if (derivedType != null) {
      return derivedType;
    }
    // No derived type needed
    return basetype;
  }


  private void createTrigger(MIRDOMElement trigger, MIRNamespaceElement owner) throws MIRException {
    MIRTrigger objTrigger = null;
    MIRDOMElement triggerProps = trigger.getFirstElement(MD.e_EMX_TriggerProps);
    if (triggerProps == null) {
      return;
    }
    // The type property for the trigger (classification list) be seen as a bit flags property
    String type = getXMLProperty(triggerProps, MD.e_EMX_Type);
    objTrigger = (MIRTrigger) createObject((short) 68, getId(trigger));
    SET_LOGICAL_AND_PHYSICAL_NAMES(objTrigger, getATT(trigger, MD.a_name),
        getXMLLogicalName(triggerProps), getXMLPhysicalName(triggerProps));
    objTrigger.setDesignLevel(computesDesignLevel(triggerProps));
    setTextualDescriptions(triggerProps, objTrigger);
    objTrigger.setSemantics(getXMLProperty(triggerProps, MD.e_EMX_Trigger_Body));
    // Only the exact value "true" turns generation off. Any other value leaves it as it is.
    if (getXMLProperty(triggerProps, MD.e_EMX_Do_Not_Generate).equals("true")) {
      objTrigger.setGenerate(false);
    }
    String firingtype = getXMLProperty(triggerProps, MD.e_EMX_Trigger_Fire);
    // A firing type of "1" or "3" gives 0 and "4" gives 2. Any other value, empty included, gives
    // 1.
    if (firingtype.equals("1") || firingtype.equals("3")) {
      objTrigger.setTriggerType((byte) 0);
    } else if (firingtype.equals("4")) {
      objTrigger.setTriggerType((byte) 2);
    } else {
      // Any other value maps to the default trigger type
      objTrigger.setTriggerType((byte) 1);
    }
    // Convert the triggertype value
    int type_i = 0;
    try {
      // An empty or non-numeric type leaves 0, so no fire flag is set. Each bit stands alone: "5"
      // sets fire on delete and on update, and "6" sets delete and insert.
      type_i = Integer.parseInt(type);
    } catch (NumberFormatException nfe) {
      // Keep 0: no fire flags
    }
    if ((type_i & 0x04) == 0x04) {
      objTrigger.setFireOnDelete(true);
    }
    if ((type_i & 0x02) == 0x02) {
      objTrigger.setFireOnInsert(true);
    }
    if ((type_i & 0x01) == 0x01) {
      objTrigger.setFireOnUpdate(true);
    }
    // Owners of other element types get no operation, but the owner is still imported below.
    if (owner.getElementType() == 13) {
      ((MIRClass) owner).addOperation(objTrigger);
    } else if (owner.getElementType() == 25) {
      ((MIRSQLViewEntity) owner).addOperation(objTrigger);
    }
    importOwner(triggerProps, objTrigger, owner);
  }

    /**
     * Creates an entity attribute (type 14) under an entity (13) or a view attribute (26) under a
     * view (25). Returns with no object when the props node is missing, the id is already known or
     * the kind does not suit the owner.
     */
    private void createAttribute(MIRDOMElement rootNode, MIRModelObject parent) throws MIRException {
        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_AttributeProps);

        if( propsNode == null ) {
            return;
        }

        String attrKind = getXMLProperty(propsNode, MD.e_EMX_Type);
        String attrId   = getId(rootNode);

        // if we encounter twice an attribute with the same ID, this means this is a duplicate.
        if( findObject(attrId) != null ) {
            return;
        }

        MIRStructuralFeature attribute = null;

        // The cast runs before the kind checks, so a parent that is not a classifier throws
        // ClassCastException instead of reaching the error log.
        MIRClassifier owner = (MIRClassifier)parent;
        // Entities accept kinds "100" and "0"; views accept only "20". Any other pairing logs an
        // error and creates nothing.
        if( parent.getElementType() == 13 && (attrKind.equals("100") || attrKind.equals("0")) ) {
            attribute = (MIRAttribute)createObject((short)14, attrId);
        }
        else if( parent.getElementType() == 25 && attrKind.equals("20") ) {
            attribute = (MIRSQLViewAttribute)createObject((short)26, attrId);
        }
        else {
            String logicalName = getXMLProperty(propsNode, MD.e_EMX_Name);
            String objectName = MIRBridgeLib.getPhysicalName(parent) + "." + logicalName;
            String attrName = attrKind.equals("20") ? "View Attribute" : "Entity Attribute";
            String ownerName = (parent.getElementType() == 13) ? "Entity" : "View";
            MBI_ER9.ERW9_E_INVALID_ATTRIBUTE.log(log, objectName, attrName, ownerName);
            return;
        }

        ObjectUserData data = getObjectUserData(attribute);
        // Starts as the attribute's own id and is replaced by the surviving attribute's id if this
        // one is merged as a duplicate.
        data.primaryDuplicateAttribute = data.id;
        data.propsNode = propsNode;

        attribute.setPosition((short)-1);
        SET_LOGICAL_AND_PHYSICAL_NAMES(attribute, getATT(rootNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));
        attribute.setDesignLevel(computesDesignLevel(propsNode));
        setTextualDescriptions(propsNode, attribute);

        // Enriches the model with some specific physical information, unless the owner is logical only
        if( owner.getDesignLevel() != 1 ) {
            importSpecificPhysicalInformation(propsNode, attribute);
        }

        // Manages inherited attributes
        data.parentAttribute     = getXMLProperty(propsNode, MD.e_EMX_Parent_Attribute_Ref);
        data.parentRelationship  = getXMLProperty(propsNode, MD.e_EMX_Parent_Relationship_Ref);
        // Normalized to empty, so later code needs only an isEmpty test to see that there is no
        // parent reference.
        if( data.parentAttribute.equals("{00000000-0000-0000-0000-000000000000}+00000000") ) {
            data.parentAttribute = "";
        }
        if( data.parentRelationship.equals("{00000000-0000-0000-0000-000000000000}+00000000") ) {
            data.parentRelationship = "";
        }

        // Primary key
        // An attribute of type 100 is not marked as primary here
        if( attrKind.equals("100") ) {
            data.primaryAttribute = false;
        }
        else {
            // Every other kind, including "0" and "20", counts as primary and drives the
            // optionality fallback below.
            data.primaryAttribute = true;
        }

        // "1" and "8" make the attribute required and "0" makes it optional. Any other non-empty
        // value leaves optionality unchanged. Only an empty value falls back to Attribute_Required
        // and then to the primary flag.
        String nullOption = getXMLProperty(propsNode, MD.e_EMX_Null_Option);
        if( nullOption.equals("1") ) {
            attribute.setOptional(false);
        }
        else if( nullOption.equals("8") ) {
            attribute.setOptional(false);
        }
        else if( nullOption.equals("0") ) {
            attribute.setOptional(true);
        }
        else if( nullOption.isEmpty() ) {
            // If the "Attribute Required" property exists, set the attribute optionality
            // based on its value
            String optional = getXMLProperty(propsNode, MD.e_EMX_Attribute_Required);
            if (optional.equals("true")) {
                attribute.setOptional(false);
            } else if (optional.equals("false")) {
                attribute.setOptional(true);
            } else if (data.primaryAttribute) {
                attribute.setOptional(false);
            }
            else {
                attribute.setOptional(true);
            }
        }

        // Adds the new attribute into its owner
        if( attribute.getElementType() == 14 ) {
            try {
                owner.addFeature(attribute);
            }
            catch( IllegalArgumentException e ) {
                // another attribute with the same name already exists... Check if its physical name is the same. If so, consider them as identical
                MIRFeature otherAttribute = owner.getFeature(attribute.getName());

                // A name clash with the same physical name is a duplicate: it is queued for
                // deletion and points at the other attribute. It is still added under a unique
                // name below, so it stays in the owner until the deletion.
                if( MIRBridgeLib.getPhysicalName(otherAttribute).equals(MIRBridgeLib.getPhysicalName(attribute)) ) {
                    data.primaryDuplicateAttribute = getObjectUserData(otherAttribute).id;
                    objectsToDelete.add(attribute);

                    // Arbitrarily change the design level if the 2 attributes don't have the same
                    // design level
                    if( otherAttribute.getDesignLevel() != attribute.getDesignLevel() ) {
                        // Two attributes merged with differing design levels both end up at level
                        // 0 on the survivor.
                        otherAttribute.setDesignLevel((byte)0);
                    }
                }

                // Sets an arbitrary physical name if the attribute doesn't have one
                if( attribute.getPhysicalName().isEmpty() ) {
                    // The physical name is copied before addFeatureUniqueName, so it keeps the
                    // original name even when the logical name is changed to make it unique.
                    attribute.setPhysicalName(attribute.getName());
                }
                owner.addFeatureUniqueName(attribute, '/');
            }
        }

        MIRConcreteType attrType = createAttributeType(propsNode);
        attribute.addType(attrType);

        // The extra constraint computed for the type, if any, is stored on the attribute
        ObjectUserData typeData = getObjectUserData(attrType);
        // Only entity attributes carry the extra constraint; view attributes ignore it.
        if( attribute.getElementType() == 14 ) {
            ((MIRAttribute)attribute).setExtraConstraint(typeData.extraConstraint);
        }

        // Default property
        MIRDOMElement defaultsNode = rootNode.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        if( defaultsNode != null ) {
            for( int i=0; i<defaultsNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); i++ ) {
                MIRDOMElement node = defaultsNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);

                node = node.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                if( node != null ) {
                    String ruleId = getXMLProperty(node, MD.e_EMX_Default_Property);
                    // Unresolved ids are skipped, but an id that resolves to something other than
                    // a business rule throws ClassCastException.
                    MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                    if( rule != null && !attribute.containsAssociatedBusinessRule(rule) ) {
                        // With several default usages, each new rule overwrites the initial value,
                        // so the last one associated wins.
                        attribute.setInitialValue(rule.getValue());
                        attribute.addAssociatedBusinessRule(rule);
                    }
                }
            }
        }

        // Check constraint property
        MIRDOMElement checksNode = rootNode.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if( checksNode != null ) {
            for( int i=0; i<checksNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++ ) {
                MIRDOMElement node = checksNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);

                node = node.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                if( node != null ) {
                    String ruleId = getXMLProperty(node, MD.e_EMX_Validation_Rule_Ref);
                    MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                    if( rule != null && !attribute.containsAssociatedBusinessRule(rule) ) {
                        attribute.addAssociatedBusinessRule(rule);

                        // create a user-defined property holding the physical name of the usage,
                        // named after the associated rule
                        String nswName = getXMLPhysicalName(node);
                        if( !nswName.isEmpty() ) {
                            // One property type is fetched per rule name, so two rules named alike
                            // share a single property.
                            MIRPropertyType propType = MIRUdpLib.fetchPropertyType(model, (short)14, rule.getName(), (byte)2, "ERwin", "", "SQL_VARCHAR", true);
                            MIRUdpLib.setPropertyValue(propType, nswName, attribute);
                        }
                    }
                }
            }
        }

        // For a view attribute, the expression is set and the attribute is saved for later processing
        if( attribute.getElementType() == 26 ) {
            String expression = getXMLProperty(propsNode, MD.e_EMX_View_Expression);
            if( !expression.isEmpty() ) {
                ((MIRSQLViewAttribute)attribute).setExpression(expression);
            }
            // The view is recorded because the attribute is not added to it here.
            data.sqlViewEntity = (MIRSQLViewEntity)parent;

            sqlViewAttributes.add((MIRSQLViewAttribute)attribute);
        }

        // Comment is stored in the destination feature map (entity attributes only)
        String comment = getXMLProperty(propsNode, MD.e_EMX_Data_Source_Comment);
        if( attribute.getElementType() == 14 ) {
            if( !comment.isEmpty() ) {
                MIRBridgeLib.getDestinationOfFeatureMap(attribute, true).setDescription(comment);
            }
        }

        MIRDOMElement sourcesNode = propsNode.getFirstElement(MD.e_EMX_Data_Sources_Ref_Array);
        if( sourcesNode != null ) {
            if( attribute.getElementType() == 14 ) {
                // manage source attributes except for duplicate attributes
                if( !isDuplicateAttribute((MIRAttribute)attribute) ) {
                    for( int i=0; i<sourcesNode.getElementCount(MD.e_EMX_Data_Sources_Ref); i++ ) {
                        String key = getPCDATA(sourcesNode.getElement(MD.e_EMX_Data_Sources_Ref, i));
                        MIRFeature column = (MIRFeature)findObject(key);
                        // Only sources that resolve to entity attributes (type 14) are linked;
                        // other references are dropped without a message.
                        if( column != null && column.getElementType() == 14 ) {
                            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(attribute, true), column);
                        }
                    }
                }
            }
            else if( attribute.getElementType() == 26 ) {
                for( int i=0; i<sourcesNode.getElementCount(MD.e_EMX_Data_Sources_Ref); i++ ) {
                    String key = getPCDATA(sourcesNode.getElement(MD.e_EMX_Data_Sources_Ref, i));
                    MIRFeature column = (MIRFeature)findObject(key);
                    if( column != null && column.getElementType() == 14 ) {
                        // view attributes may refer to several source columns: they are stored for later linking
                        ObjectUserData attributeData = getObjectUserData(attribute);
                        // Several source columns accumulate here and are linked after all objects
                        // exist.
                        attributeData.dataSourceColumns.add(column);
                    }
                }
            }
        }
    }

    /**
     * Creates an entity only for types "1" and "6". Hidden entities and other types are skipped
     * without a log message.
     */
    private void createEntity(MIRDOMElement rootNode, MIRDesignPackage parent) throws MIRException {
        MIRClass entity = null;

        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_EntityProps);

        if( propsNode == null ) {
            return;
        }
        String m2m = getXMLProperty(propsNode, MD.e_EMX_Many_To_Many_Relationship);
        // to ignore entities in the physical model only (hide in logical)
        String property = getXMLProperty(propsNode, MD.e_EMX_Hide_in_Logical);
        String propertyphys = getXMLProperty(propsNode, MD.e_EMX_Hide_in_Physical);
        // A logical model (level 1) skips entities hidden in logical, and a physical model (level
        // 2) skips those hidden in physical. Other model levels keep both.
        if ((model.getDesignLevel() == 1 && property.equals("true"))
                || (model.getDesignLevel() == 2 && propertyphys.equals("true"))){
            return;
        }

        // Checks entity type (logical or OLAP entity)
        String entityType = getXMLProperty(propsNode, MD.e_EMX_Type);
        if( entityType.isEmpty() ) {
            // A missing type is treated as a plain entity.
            entityType = "1";
        }

        String entityId = getId(rootNode);
        if( entityType.equals("1") || entityType.equals("6") ) {
            entity = (MIRClass)createObject((short)13, entityId);

            classifiers.add(entity);

            ObjectUserData data = getObjectUserData(entity);
            data.propsNode = propsNode;

            SET_LOGICAL_AND_PHYSICAL_NAMES(entity, getATT(rootNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));

            String temp = getXMLProperty(propsNode, MD.e_EMX_Do_Not_Generate);
            if( temp.equals("true") ) {
                entity.setGenerate(false);
            }

            // Deduces the entity design level
            byte designLevel;
            // Because of the early return above, this is reached only when the model is not level
            // 1. A many-to-many entity hidden in logical is then forced to physical level 2,
            // whatever its own properties say.
            if( !m2m.isEmpty() && property.equals("true") ) {
                designLevel = 2;
            }
            else {
                designLevel = computesDesignLevel(propsNode);
            }
            entity.setDesignLevel(designLevel);

            setTextualDescriptions(propsNode, entity);

            entity.setCppClassType((byte)0);
            entity.setCppPersistent(true);

            String tmpName = entity.getName();
            // The physical name falls back to the name held before unique naming, and only when
            // the call returns true and no physical name was set.
            if( (parent.addNamespaceElementUniqueName(entity, '/') == true) && entity.getPhysicalName().isEmpty() ) {
                entity.setPhysicalName(tmpName);
            }
            // Owner is imported only when the entity is not logical only
            if( entity.getDesignLevel() != 1 ) {
                importOwner(propsNode, entity, null);
            }

            // For teradata bridge, set whether entity is stored as a MULTISET or a SET
            String rowControl = getXMLProperty(propsNode, MD.e_EMX_Teradata_Row_Control);
            // "1" stores multiset and "0" stores set. Any other non-empty value still creates the
            // property type but sets no value.
            if( !rowControl.isEmpty() ) {
                MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short)13, "row control", (byte)0, "NCR", "", "SQL_VARCHAR", true);
                if( rowControl.equals("1") ) {
                    MIRUdpLib.setPropertyValue(propertyType, "multiset", entity);
                }
                else if( rowControl.equals("0") ) {
                    MIRUdpLib.setPropertyValue(propertyType, "set", entity);
                }
            }

            // For dimensional modeling
            String ntable = getXMLProperty(propsNode, MD.e_EMX_Dimensional_Notation_Role_Type);
            // Role codes map as 4096 to 1, 8192 to 2 and 16384 to 3. Other non-zero codes leave
            // the role unset.
            if( !(ntable.isEmpty() || ntable.equals("0")) ) {
                if( ntable.equals("8192") ) {
                    entity.setDimensionalRole((byte)2);
                }
                else if( ntable.equals("4096") ) {
                    entity.setDimensionalRole((byte)1);
                }
                else if( ntable.equals("16384") ) {
                    entity.setDimensionalRole((byte)3);
                }
            }

            ntable = getXMLProperty(propsNode, MD.e_EMX_Dimensional_Notation_Update_Type);
            // Update types 1 to 3 map to the same numbers. Other codes leave the type unset.
            if( !(ntable.isEmpty() || ntable.equals("0")) ) {
                if( ntable.equals("1") ) {
                    entity.setDimensionalType((byte)1);
                }
                else if( ntable.equals("2") ) {
                    entity.setDimensionalType((byte)2);
                }
                else if( ntable.equals("3") ) {
                    entity.setDimensionalType((byte)3);
                }
            }

            // Check constraint property
            MIRDOMElement checksNode = rootNode.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
            if( checksNode != null ) {
                for( int i=0; i<checksNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++ ) {
                    MIRDOMElement node = checksNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);

                    node = node.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                    if( node != null ) {
                        String ruleId = getXMLProperty(node, MD.e_EMX_Validation_Rule_Ref);
                        MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                        if( rule != null && !entity.containsAssociatedBusinessRule(rule) ) {
                            entity.addAssociatedBusinessRule(rule);
                        }
                    }
                }
            }

            // Stores the physical object attached to the entity
            String poId = getXMLProperty(propsNode, MD.e_EMX_SQLServer_Filegroup_Ref);
            if( !poId.isEmpty() ) {
                // A filegroup reference that does not resolve is ignored.
                MIRPhysicalObject physicalObject = (MIRPhysicalObject)findObject(poId);
                if( physicalObject != null ) {
                    entity.addAssociatedPhysicalObject(physicalObject);
                }
            }

            // Synonyms and triggers
            createSynonyms(rootNode, entity);
            createTriggers(rootNode, entity);

            // Connects procedures to the entity
            connectProcedures(propsNode, entity);

            // Entity volumetrics as user-defined properties
            importVolumetrics(propsNode, entity);

            // Oracle external tables
            if (targetDatabase != null && targetDatabase.isOracle()) {
                MIRDOMElement locations = rootNode.getFirstElement(MD.e_EMX_Oracle_Location_Groups);
                if (locations != null) {
                    // In case of "null", saves the ref of the active directory in case the External Table
                    // inherits it
                    String activeDirectory = getXMLProperty(propsNode, MD.e_EMX_Oracle_Directory_Ref);

                    for (int i = 0; i < locations.getElementCount(MD.e_EMX_Oracle_Location); i++) {
                        MIRDOMElement location = locations.getElement(MD.e_EMX_Oracle_Location, i);
                        MIRDOMElement props = location.getFirstElement(MD.e_EMX_Oracle_LocationProps);

                        if (props != null) {
                            String parentId = getXMLProperty(props, MD.e_EMX_Oracle_Directory_Ref);
                            if (parentId == null || parentId.isEmpty()) {
                                if (activeDirectory != null && !activeDirectory.isEmpty()) {
                                    parentId = activeDirectory;
                                } else {
                                    MBI_ER9.WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(entity.getName(), "");
                                    // A location with no directory at either level is skipped
                                    // after a warning.
                                    continue;
                                }
                            }

                            MIRObject obj = findObject(parentId);
                            // Only a resolved connection package of type 215 serves as the
                            // directory; anything else only triggers the warning.
                            if (obj != null && obj.getElementType() == 215) {
                                MIRConnectionPackage directory = (MIRConnectionPackage) obj;
                                String fileName = getATT(location, MD.a_name);

                                MIRFlatTextFile file = importFlatFile(fileName, directory);
                                if (file != null)
                                    getObjectUserData(entity).externalFiles.add(file);
                            }
                            else {
                                // Issue a warning
                                MBI_ER9.WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(entity.getName(), "");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Imports entity volumetrics, if any.
     */
    private void importVolumetrics(MIRDOMElement propsNode, MIRClass entity) {
        // Stores the initial rows property
        importVolumetric(entity, "initial rows", getXMLProperty(propsNode, MD.e_EMX_UDP_Initial_Row_Count));

        // Stores the max rows property
        importVolumetric(entity, "max rows", getXMLProperty(propsNode, MD.e_EMX_UDP_Max_Rows));

        // Stores the growth by month and its type and period
        String value = getXMLProperty(propsNode, MD.e_EMX_UDP_Growth_By_Month);
        // Growth type and period are written only together with a growth value, always as rows per
        // month.
        if (!value.isEmpty()) {
            importVolumetric(entity, "growth by", value);
            importVolumetric(entity, "growth type", "rows");
            importVolumetric(entity, "growth period", "month");
        }
    }

    /**
     * Sets a volumetric user-defined property with the given name and value, if the value is not empty.
     */
    private void importVolumetric(MIRClass entity, String type, String value) {
        // Empty values create no property type at all.
        if (!value.isEmpty()) {
            MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short)13, type, (byte)0, "Volumetrics", "", "SQL_VARCHAR", true);
            MIRUdpLib.setPropertyValue(propertyType, value, entity);
        }
    }

    // Creates a generalization from a subtype symbol of a supported type
    private void createGeneralization(MIRDOMElement rootNode, MIRDesignPackage parent) throws MIRException {
        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_Subtype_SymbolProps);

        if( propsNode == null ) {
            return;
        }

        String mergeType = getXMLProperty(propsNode, MD.e_EMX_Type);
        String id        = getId(rootNode);
        String atName    = getATT(rootNode, MD.a_name);
        String logicalName  = getXMLLogicalName(propsNode);
        String physicalName = getXMLPhysicalName(propsNode);

        // Only subtype types 3, 8, 18 and 19 become generalizations; other types are ignored
        // silently.
        if( mergeType.equals("3") || mergeType.equals("8") || mergeType.equals("18") || mergeType.equals("19") ) {
            MIRGeneralization gen = (MIRGeneralization)createObject((short)16, id);

            ObjectUserData data = getObjectUserData(gen);
            data.propsNode = propsNode;

            if( !generalizations.contains(gen) ) {
                generalizations.add(gen);
            }
            SET_LOGICAL_AND_PHYSICAL_NAMES(gen, atName, logicalName, physicalName);

            // Types 3 and 18: inclusive and complete
            if( mergeType.equals("3") || mergeType.equals("18") ) {
                gen.setExclusive(false);
                gen.setComplete(true);
            }
            // Types 8 and 19: exclusive and incomplete
            else if( mergeType.equals("8") || mergeType.equals("19") ) {
                gen.setExclusive(true);
                gen.setComplete(false);
            }

            setTextualDescriptions(propsNode, gen);

            // Retrieves discriminator and stores their ids
            MIRDOMElement node = propsNode.getFirstElement(MD.e_EMX_Discriminator_Attributes_Ref_Array);
            if( node != null ) {
                for( int i=0; i<node.getElementCount(MD.e_EMX_Discriminator_Attributes_Ref); i++ ) {
                    MIRDOMElement discriminator = node.getElement(MD.e_EMX_Discriminator_Attributes_Ref, i);
                    String value = discriminator.getValue();
                    if( !value.isEmpty() ) {
                        getObjectUserData(gen).discriminators.add(new String(value));
                    }
                }
            }

            // Retrieves relationships and stores their ids
            node = propsNode.getFirstElement(MD.e_EMX_Relationships_Ref_Array);
            if( node != null ) {
                for( int i=0; i<node.getElementCount(MD.e_EMX_Relationships_Ref); i++ ) {
                    MIRDOMElement discriminator = node.getElement(MD.e_EMX_Relationships_Ref, i);
                    String value = discriminator.getValue();
                    if( !value.isEmpty() ) {
                        getObjectUserData(gen).relationships.add(new String(value));
                    }
                }
            }

            // Adds the generalization into the design
            parent.addNamespaceElementUniqueName(gen, '/');
        }
    }

	private void 
	createView(MIRDOMElement viewNode, MIRDesignPackage parentDP) 
		throws MIRException
	{
		MIRDOMElement	propsNode = null;
		// Only View and Cached_View nodes with a props child produce a view entity. Any other tag,
		// or a missing props node, creates nothing.
		if(viewNode.getTagName().equals(MD.e_EMX_View))
			propsNode = viewNode.getFirstElement(MD.e_EMX_ViewProps);
		else if(viewNode.getTagName().equals(MD.e_EMX_Cached_View))
			propsNode = viewNode.getFirstElement(MD.e_EMX_Cached_ViewProps);
		if(propsNode==null)
			return;
		MIRSQLViewEntity	viewEntity = (MIRSQLViewEntity)createObject((short)25,getId(viewNode));
		classifiers.add(viewEntity);
		getObjectUserData(viewEntity).propsNode = propsNode;
		if(getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate).equals("true"))
			viewEntity.setGenerate(false);
		String	physicalName = getATT(viewNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		viewEntity.setName(name);
		viewEntity.setPhysicalName(physicalName);
		viewEntity.setDesignLevel((byte)2);

		setTextualDescriptions(propsNode,viewEntity);

		// Only cached views take a database-specific view type. A null targetDatabase, or any
		// database not matched, leaves type 0.
		if(viewNode.getTagName().equals(MD.e_EMX_Cached_View))
		{
			if(targetDatabase!=null && targetDatabase.isOracle())
				viewEntity.setViewType((byte)2);
			else if(targetDatabase!=null && targetDatabase.isDB2())
				viewEntity.setViewType((byte)3);
			else if(targetDatabase!=null && targetDatabase.isTeradata())
				viewEntity.setViewType((byte)3);
			else
				viewEntity.setViewType((byte)0);
		}
		else
		{
			viewEntity.setViewType((byte)0);
		}
		String	viewSQL = getXMLProperty(propsNode,MD.e_EMX_View_SQL);
		// A non-empty full SQL statement takes precedence. The separate where, group by, having
		// and order by parts are read only when it is empty.
		if(viewSQL.isEmpty())
		{
			viewEntity.setWhereClause(getXMLProperty(propsNode,MD.e_EMX_View_Where));
			viewEntity.setGroupByClause(getXMLProperty(propsNode,MD.e_EMX_View_Group_By));
			viewEntity.setHavingClause(getXMLProperty(propsNode,MD.e_EMX_View_Having));
			viewEntity.setOrderByClause(getXMLProperty(propsNode,MD.e_EMX_View_Order_By));
		}
		else
		{
			viewEntity.setViewStatement(viewSQL);
			viewEntity.setViewStatementType((byte)0);
		}
		// "1" and "2" pass through and "3" is stored as 4. Anything else, including an empty
		// value, becomes 0.
		String	selectType = getXMLProperty(propsNode,MD.e_EMX_Select_Type);
		if(selectType.equals("1"))
			viewEntity.setSelectType((byte)1);
		else if(selectType.equals("2"))
			viewEntity.setSelectType((byte)2);
		else if(selectType.equals("3"))
			viewEntity.setSelectType((byte)4);
		else
			viewEntity.setSelectType((byte)0);
		
		// key holds the name before addNamespaceElementUniqueName. It becomes the physical name
		// only when the add returns true and the node gave no physical name.
		String	key = viewEntity.getName();
		if(parentDP.addNamespaceElementUniqueName(viewEntity,'/') && viewEntity.getPhysicalName().isEmpty())
			viewEntity.setPhysicalName(key);

		importOwner(propsNode,viewEntity,null);
		createSynonyms(viewNode,viewEntity);
		createTriggers(viewNode,viewEntity);
		connectProcedures(propsNode,viewEntity);
	}

	private void 
	createSynonyms(MIRDOMElement	parentNode,
			   MIRModelObject	owner)
		throws MIRException
	{
		MIRDOMElement	synonymGroupsNode = parentNode.getFirstElement(MD.e_EMX_Synonym_Groups);
		if(synonymGroupsNode==null)
			return;
		for(int s_index=0;s_index<synonymGroupsNode.getElementCount(MD.e_EMX_Synonym);++s_index)
		{
			MIRDOMElement	synonymNode = synonymGroupsNode.getElement(MD.e_EMX_Synonym,s_index);
			// With no owner, the synonym is attached to a classifier found by its remote
			// "schema.classifier" name. That lookup needs the schemas already connected to the
			// model.
			if(owner!=null)
				importSynonym(synonymNode,owner);
			else
			{
				MIRDOMElement	propsNode = synonymNode.getFirstElement(MD.e_EMX_SynonymProps);
				if(propsNode==null)
					continue;
				String	reference = getXMLProperty(propsNode,MD.e_EMX_Remote_Object_Name);
				if(reference.isEmpty())
					continue;
				MIRRelationalLib.ClassifierParsedName	cpn = MIRRelationalLib.splitClassifierQualifiedName(reference);
					// Add it to the previously added referenced schema
				MIRDataPackage		dp = model.getDataPackage(cpn.schemaName);
				// Only data packages of the element type created by importSchema qualify. The cast
				// below relies on this check.
				if(dp==null || dp.getElementType()!=72)
					continue;
				MIRNamespaceElement	ne = ((MIRDatabaseSchema)dp).getImportedNamespaceElement(cpn.classifierName);
				if(ne==null)
					continue;
				importSynonym(synonymNode,ne);
			}
		}
	}

	private void 
	importSynonym(MIRDOMElement	synonymNode,
			  MIRModelObject	owner)
		throws MIRException
	{
		MIRDOMElement	propsNode = synonymNode.getFirstElement(MD.e_EMX_SynonymProps);
		if(propsNode==null)
			return;
		MIRSynonym	synonym = (MIRSynonym)createObject((short)49,getId(synonymNode));
		String	physicalName = getATT(synonymNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(synonym,physicalName,name,name);
		setTextualDescriptions(propsNode,synonym);

		owner.addSynonym(synonym);

		if(getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate).equals("true"))
			synonym.setGenerate(false);
		importOwner(propsNode,synonym,null);
		// Synonyms can themselves carry synonym groups, so the import recurses with the new
		// synonym as owner.
		createSynonyms(synonymNode,synonym);
	}

	private void 
	importSchemas(MIRDOMElement parentNode)
		throws MIRException
	{
		MIRDOMElement	schemaGroupsNode = parentNode.getFirstElement(MD.e_EMX_Schema_Groups);
		if(schemaGroupsNode==null)
			return;
		for(int s_index=0;s_index<schemaGroupsNode.getElementCount(MD.e_EMX_Schema);++s_index)
			importSchema(schemaGroupsNode.getElement(MD.e_EMX_Schema,s_index));
	}

	private void 
	importSchema(MIRDOMElement schemaNode)
		throws MIRException
	{
		MIRDOMElement	propsNode = schemaNode.getFirstElement(MD.e_EMX_SchemaProps);
		if(propsNode==null)
			return;
		MIRDatabaseSchema	schema = (MIRDatabaseSchema)createObject((short)72,getId(schemaNode));
		String	physicalName = getATT(schemaNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema,physicalName,name,name);
		setTextualDescriptions(propsNode,schema);
		// Schemas and Teradata databases are only collected here. Name clashes are resolved later
		// in connectSchemasToModel.
		schemas.add(schema);
	}

	private void 
	importTeradataDatabases(MIRDOMElement parentNode)
		throws MIRException
	{
		MIRDOMElement	databasesNode = parentNode.getFirstElement(MD.e_EMX_Teradata_Database_Groups);
		if(databasesNode==null)
			return;
		for(int s_index=0;s_index<databasesNode.getElementCount(MD.e_EMX_Teradata_Database);++s_index)
			importTeradataDatabase(databasesNode.getElement(MD.e_EMX_Teradata_Database,s_index));
	}

	private void 
	importTeradataDatabase(MIRDOMElement databaseNode)
		throws MIRException
	{
		MIRDOMElement	propsNode = databaseNode.getFirstElement(MD.e_EMX_Teradata_DatabaseProps);
		if(propsNode==null)
			return;
		MIRDatabaseSchema	database = (MIRDatabaseSchema)createObject((short)72,getId(databaseNode));
		String	physicalName = getATT(databaseNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(database,physicalName,name,name);
		setTextualDescriptions(propsNode,database);
		schemas.add(database);
	}

	private void
	connectSchemasToModel()
	{
		for(int s_index=0;s_index<schemas.size();++s_index)
		{
			MIRDatabaseSchema		schema = schemas.get(s_index);
			try
			{
				model.addDataPackage(schema);
			}
			catch(IllegalArgumentException iae)
			{
				// a schema with this name already exists: move the contents into it
				objectsToDelete.add(schema);
				MIRDatabaseSchema	exist_schema = (MIRDatabaseSchema)model.getDataPackage(schema.getName());
				if(exist_schema==null)
				continue;
				// Iterate over our own copy, because each element is removed from the schema
				// inside the loop.
				Set<MIRNamespaceElement> 	nes = new HashSet<MIRNamespaceElement>();
				nes.addAll(schema.getImportedNamespaceElements());
				MIRNamespaceElement	ne;
				for(Iterator<MIRNamespaceElement> i = nes.iterator();i.hasNext();)
				{
					ne = i.next();
					schema.removeImportedNamespaceElement(ne);
					setOwner(ne,exist_schema);
				}
				
			}
		}
	}

	private void 
	createRelationship(MIRDOMElement		relationshipNode,
			   MIRDesignPackage	parentDP)
		throws MIRException
	{

		MIRDOMElement	propsNode = relationshipNode.getFirstElement(MD.e_EMX_RelationshipProps);
		if(propsNode==null)
			return;
		String	type = getXMLProperty(propsNode,MD.e_EMX_Type);
		String	id = getId(relationshipNode);
		String 	physicalName = getATT(relationshipNode,MD.a_name);
		String	name;
		String	Label;
		if(bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
		{
			name = getXMLLogicalName(propsNode);
			Label = "";
		}
		else
		{
			name = getXMLProperty(propsNode,MD.e_EMX_Name);
			Label = getXMLProperty(propsNode,MD.e_EMX_User_Formatted_Name);
		}
		String	physicalName2 = getXMLProperty(propsNode,MD.e_EMX_Physical_Name);
		String	physicalName3 = getXMLProperty(propsNode,MD.e_EMX_User_Formatted_Physical_Name);
		String	childEntity = getXMLProperty(propsNode,MD.e_EMX_Child_Entity_Ref);
		String	parentEntity = getXMLProperty(propsNode,MD.e_EMX_Parent_Entity_Ref);
		String	parentUpdateRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Update_Rule);
		String	parentDeleteRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Delete_Rule);
		String	parentInsertRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Insert_Rule);
		String	childUpdateRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Update_Rule);
		String	childDeleteRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Delete_Rule);
		String	childInsertRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Insert_Rule);
		String	parentPhrase = getXMLProperty(propsNode,MD.e_EMX_Parent_To_Child_Verb_Phrase);
		String	childPhrase = getXMLProperty(propsNode,MD.e_EMX_Child_To_Parent_Verb_Phrase);
		String	cardinality = getXMLProperty(propsNode,MD.e_EMX_Cardinality);
		String	cardinalityValue = getXMLProperty(propsNode,MD.e_EMX_Cardinality_Value);
		String	nullOption = getXMLProperty(propsNode,MD.e_EMX_Relationship_No_Nulls);
		String	propagateLogOnly = getXMLProperty(propsNode,MD.e_EMX_Logical_Only);
		String	propagatePhysOnly = getXMLProperty(propsNode,MD.e_EMX_Physical_Only);
		String	localPosition = getXMLProperty(propsNode,MD.e_EMX_Relationship_Sequence);
		String	indexingColumns = getXMLProperty(propsNode,MD.e_EMX_Key_Group_Ref);
		String	altName = getXMLProperty(propsNode,MD.e_EMX_Alias_Name);
		String	bManyToMany = getXMLProperty(propsNode,MD.e_EMX_Many_To_Many_Relationship);
		String	assocName = getXMLProperty(propsNode,MD.e_EMX_MTM_Association_Table);
		String	logIndepOnly = getXMLProperty(propsNode,MD.e_EMX_Hide_in_Logical);
		String	physIndepOnly = getXMLProperty(propsNode,MD.e_EMX_Hide_in_Physical);
		String	doNotGenerate = "";
		// At design level 1 this stays "", so oud.generate is never cleared for associations
		// there.
		if(model.getDesignLevel()!=1)
		{
			doNotGenerate = getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate);
		}
		MIRObject	childObject = null;
		if(!childEntity.isEmpty())
			childObject = findObject(childEntity);
		MIRObject	parentObject = null;
		if(!parentEntity.isEmpty())
			parentObject = findObject(parentEntity);
		// Relationships with an unresolved end are dropped without a message.
		if(childObject==null || parentObject==null)
			return;
		if((model.getDesignLevel()==1 && logIndepOnly.equals("true")) ||
		   (model.getDesignLevel()==2 && physIndepOnly.equals("true")))
		{
			return;
		}
		MIRGeneralization	gen = findGeneralization(id);
		// Type "2" is treated as inheritance only when a generalization with this id exists.
		// Otherwise it falls through to the association branch.
		if(gen!=null && 
		   (type.equals("2") || type.equals("9"))) // inheritance
		{
			MIRClass	child = (MIRClass)childObject;
			MIRGeneralizationRole	gr = (MIRGeneralizationRole)createObject(
												(short)155,id);
			gr.setName(physicalName);
			getObjectUserData(gr).propsNode = propsNode;
			gr.addSubtypeOfGeneralization(gen);
			child.addGeneralizationRole(gr);
			gr.setOnInsert(decodeConstraintRule(parentInsertRule));
			gr.setOnUpdate(decodeConstraintRule(parentUpdateRule));
			gr.setOnDelete(decodeConstraintRule(parentDeleteRule));
			getObjectUserData(gr).candidateKeyId = indexingColumns;
			gr.setPhysicalName(physicalName2);
			setTextualDescriptions(propsNode,gr);
			// Only the first subtype role for a generalization also creates the parent's supertype
			// role. Later ones attach as subtypes only.
			if(gen.getSupertypeGeneralizationRoleCount()==0)
			{
				MIRClass	parent = (MIRClass)parentObject;
				MIRGeneralizationRole	grole = new MIRGeneralizationRole();
				parent.addGeneralizationRole(grole);
				grole.addSupertypeOfGeneralization(gen);
				ObjectUserData	oud = new ObjectUserData();
				oud.propsNode = getObjectUserData(gen).propsNode;
				ouds.put(grole,oud);
			}
		}
		else if(type.equals("2") ||
				type.equals("4") ||
				type.equals("7"))
		{
			// Only ends passing this type check reach the MIRClass casts below.
			if(!childObject.isInstanceOf((short)13) ||
			   !parentObject.isInstanceOf((short)13))
			{
				return;
			}
			MIRAssociation	bi = (MIRAssociation)createObject(
										(short)17,id);
			getObjectUserData(bi).propsNode = propsNode;
			SET_LOGICAL_AND_PHYSICAL_NAMES(bi,physicalName,name,physicalName2);
			if(!bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
				MIRBridgeLib.setRelationshipLabel(bi,Label,model);
			parentDP.addNamespaceElementUniqueName(bi);
			ObjectUserData	oud = getObjectUserData(bi);
			oud.candidateKeyId = indexingColumns;
			if(doNotGenerate.equals("true"))
				oud.generate = false;
			MIRClass	child = (MIRClass)childObject;
			MIRAssociationRole	childRole = (MIRAssociationRole)createObject(
												(short)18,id+"_child_role");
			// Crossed on purpose: the child role takes the parent-to-child phrase and the parent
			// rules. The parent role takes the child-to-parent phrase and the child rules.
			SET_LOGICAL_AND_PHYSICAL_NAMES(childRole,parentPhrase,parentPhrase,"");
			childRole.setOnInsert(decodeConstraintRule(parentInsertRule));
			childRole.setOnUpdate(decodeConstraintRule(parentUpdateRule));
			childRole.setOnDelete(decodeConstraintRule(parentDeleteRule));
			bi.addAssociationRole(childRole);
			childRole.addAssociatedClass(child);
			oud.childRole = childRole;
			MIRClass	parent = (MIRClass)parentObject;
			MIRAssociationRole	parentRole = (MIRAssociationRole)createObject(
												(short)18,id+"_parent_role");
			SET_LOGICAL_AND_PHYSICAL_NAMES(parentRole,childPhrase,childPhrase,"");
			parentRole.setOnInsert(decodeConstraintRule(childInsertRule));
			parentRole.setOnUpdate(decodeConstraintRule(childUpdateRule));
			parentRole.setOnDelete(decodeConstraintRule(childDeleteRule));
			bi.addAssociationRole(parentRole);
			parentRole.addAssociatedClass(parent);
			oud.parentRole = parentRole;
			// The child role is never a source. The parent role is a source only for types "2" and
			// "7".
			childRole.setSource(false);
			if(type.equals("2") || type.equals("7"))
				parentRole.setSource(true);
			else if(type.equals("4"))
				parentRole.setSource(false);
			if(type.equals("2") || type.equals("7"))
			{
				if(type.equals("2"))
					parentRole.setMultiplicity("1");
				else if(type.equals("7"))
				{
					// For type "7", a no-nulls value of "100" makes the parent end optional,
					// "0..1". Any other value makes it "1".
					if(nullOption.equals("100"))
						parentRole.setMultiplicity("0..1");
					else
						parentRole.setMultiplicity("1");
				}
				// The negative codes map to fixed ranges. Any other code uses the numeric
				// cardinality value as both bounds, e.g. "3" gives buildMultiplicity(3,3).
				if(cardinality.equals("-3"))
					childRole.setMultiplicity("0..*");
				else if(cardinality.equals("-2"))
					childRole.setMultiplicity("1..*");
				else if(cardinality.equals("-1"))
					childRole.setMultiplicity("0..1");
				else
				{
					int	card;
					try
					{
						card = Integer.parseInt(cardinalityValue);
					}
					catch(NumberFormatException nfe)
					{
						// A missing or non-numeric value falls back to buildMultiplicity(0,0).
						card = 0;
					}
					childRole.setMultiplicity(
						MIRBridgeLib.buildMultiplicity(card,card));
				}
			}
			else if(type.equals("4"))
			{
				parentRole.setMultiplicity("0..*");
				childRole.setMultiplicity("0..*");
			}
			if(type.equals("2"))
				bi.setAggregation(true);
			else if(type.equals("4") || type.equals("7"))
				bi.setAggregation(false);
			// Physical-only tests are checked first, so they win when both apply. When neither
			// applies the level stays 0. The same level goes on the association and both roles.
			int	level = 0;
			if(propagatePhysOnly.equals("true") ||
			   (!bManyToMany.isEmpty() && logIndepOnly.equals("true")))
				level = 2;
			else if(propagateLogOnly.equals("true") ||
			        (!assocName.isEmpty() && physIndepOnly.equals("true")))
				level = 1;
			bi.setDesignLevel((byte)level);
			parentRole.setDesignLevel((byte)level);
			childRole.setDesignLevel((byte)level);
			setTextualDescriptions(propsNode,bi);
		}
		else if(type.equals("16")) // sql view referencing a table
		{
			// The child must be of the type createView creates, and the parent of type 75.
			// Otherwise no view association is made.
			if(!childObject.isInstanceOf((short)25) ||
			   !parentObject.isInstanceOf((short)75))
			{
				return;
			}
			MIRSQLViewAssociation	rsi = (MIRSQLViewAssociation)createObject(
											(short)27,id);
			getObjectUserData(rsi).propsNode = propsNode;
			// With derived names, no label is set and the logical name is replaced by the physical
			// name from the props.
			if(!bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
				MIRBridgeLib.setRelationshipLabel(rsi,physicalName3,model);
			else
				name = getXMLPhysicalName(propsNode);
			SET_LOGICAL_AND_PHYSICAL_NAMES(rsi,physicalName,name,physicalName2);
			rsi.addDestinationSQLViewEntity((MIRSQLViewEntity)childObject);
			rsi.addSourceClassifier((MIRClassifier)parentObject);
			parentDP.addNamespaceElementUniqueName(rsi);
			setTextualDescriptions(propsNode,rsi);
			// The stored sequence is one-based, e.g. "0" gives 1 and a missing value gives 1. The
			// sum is cast to short, so it must fit that range.
			rsi.setSQLTableSequence((short)(getIntValue(localPosition,0) + 1));
			if(!altName.isEmpty())
				rsi.setAliasName(altName);
		}
	}

	private void 
	importSubjectAreas(MIRDOMElement 		parentNode,
					   MIRDesignPackage		parentDP)
		throws MIRException
	{
		MIRDOMElement	subjectAreaGroupsNode = parentNode.getFirstElement(MD.e_EMX_Subject_Area_Groups);
		if(subjectAreaGroupsNode==null)
			return;
		for(int s_index=0;s_index<subjectAreaGroupsNode.getElementCount(MD.e_EMX_Subject_Area);++s_index)
			importSubjectArea(subjectAreaGroupsNode.getElement(MD.e_EMX_Subject_Area,s_index),parentDP);
	}

	
	/**
	 * A subject area without its props element creates no package at all, and its diagrams are
	 * then skipped too.
	 */
	private void importSubjectArea(MIRDOMElement subArea, MIRDesignPackage parent) throws MIRException {
		MIRDOMElement props = subArea.getFirstElement(MD.e_EMX_Subject_AreaProps);
		if (props == null) {
			return;
		}

		//find the subject area name
		String name = getXMLProperty(props, MD.e_EMX_Name);
		
		//create a package for the subject area
		MIRDesignPackage p = (MIRDesignPackage) createObject((short) 9, getId(subArea));
		p.setName(name);
		p.setUserDefined(true);

		//connect it to the parent
		parent.addNamespaceElementUniqueName(p);

		
		//set the theme reference
		String theme = getXMLProperty(props, MD.e_EMX_Theme_Ref);
		if (!theme.isEmpty()) {
			//use the global data structure...
			ERWINTheme usertheme = this.themes.get(theme);
			//...to set the data
			getObjectUserData(p).theme = usertheme;
		}

		//set the comments
		setTextualDescriptions(props, p);

		
		//process the user_attached_objects
		MIRDOMElement attachs = props.getFirstElement(MD.e_EMX_User_Attached_Objects_Array);
		if (attachs != null) {
			for (int n = 0; n < attachs.getElementCount(MD.e_EMX_User_Attached_Objects); n++) {
				MIRDOMElement obj = attachs.getElement(MD.e_EMX_User_Attached_Objects, n);
				
				String s = getPCDATA(obj);
				
				MIRObject mo = null;
				if (!s.isEmpty()) {
					mo = findObject(s);
				}
				
				// Only ids that resolve to type 12 objects are imported. Empty text and unresolved
				// ids are ignored.
				if (mo != null && mo.isInstanceOf((short) 12) == true) {
					connectToPackage((MIRModelElement) mo, p);					
				}
			
			}
		
		}


		//process the auto_attached_objects
		attachs = props.getFirstElement(MD.e_EMX_Auto_Attached_Objects_Array);
		if (attachs != null) {
			for (int n = 0; n < attachs.getElementCount(MD.e_EMX_Auto_Attached_Objects); n++) {
				MIRDOMElement obj = attachs.getElement(MD.e_EMX_Auto_Attached_Objects, n);
				
				String s = getPCDATA(obj);

				MIRObject mo = null;

				if (!s.isEmpty()) {
					mo = findObject(s);
				}
				
				if (mo != null && mo.isInstanceOf((short) 12) == true) {
					connectToPackage((MIRModelElement) mo, p);					
				}
			}
		}

		//process the diagrams
		if (!bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId())) {
			importDiagrams(subArea, p);
		}
	}

	/**
	 * Design level 1 gives only logical diagrams and level 2 only physical ones. Other levels
	 * follow the view mode ("0" logical, "1" physical) unless the option is ALL, which imports
	 * both. With ALL, a diagram with id "D" named "Main" yields "DL"/"Main Logical" and "DP"/"Main
	 * Physical". The id suffix keeps the two objects distinct.
	 */
	private void importDiagrams(MIRDOMElement subArea, MIRDesignPackage p) throws MIRException {
		MIRDOMElement groups = subArea.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
		if (groups == null) {
			return;
		}
		
		for (int i = 0; i < groups.getElementCount(MD.e_EMX_ER_Diagram); i++) {
			MIRDOMElement diagram = groups.getElement(MD.e_EMX_ER_Diagram, i);

			MIRDOMElement props = diagram.getFirstElement(MD.e_EMX_ER_DiagramProps);
			

			if (props != null) {
				if (model.getDesignLevel() == 1) {
					 importDiagram(diagram, p, (byte) 1, "", "L"); 
				}
				
				else if (model.getDesignLevel() == 2) {
					importDiagram(diagram, p, (byte) 2, "", "P");
				}
						
				else {	
					String s = props.getFirstElementValue(MD.e_EMX_Logical_Physical_View_Mode);
					
					if (bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || s.equals("0")) {
						importDiagram(diagram, p, (byte) 1, bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Logical" : "", "L");
					}
	
					if (bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || s.equals("1")) {
						importDiagram(diagram, p, (byte) 2, bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Physical" : "", "P");
					}
				}
			}
		}
	}


	private void importDiagram(MIRDOMElement diagram, MIRDesignPackage p, byte designlevel, String namePrefix, String idPrefix) throws MIRException {
		//find the diagram name
		String name;

		MIRDOMElement props = diagram.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if (props == null) {
			return;
		}
		

		//create a diagram from the XML id and the design level suffix
		MIRClassDiagram classdiagram = (MIRClassDiagram) createObject((short) 11, getId(diagram) + idPrefix);
		// Recorded even if no shape ends up placed on it.
		this.diagrams.add(classdiagram);
		
		name = getXMLProperty(props, MD.e_EMX_Name);
		classdiagram.setName(name + namePrefix);

		classdiagram.setDesignLevel(designlevel);
		
		if (designlevel == 1) {
			classdiagram.setNotation(this.logicalNotation);
		} else if (designlevel == 2) {
			classdiagram.setNotation(this.physicalNotation);
		}
		

		//import ungenerated SQL View Entities?
		String s = getXMLProperty(props, MD.e_EMX_Display_Ungenerated_Views);
		// Anything other than exactly "true", including an absent value, hides SQL view entities
		// that are not generated.
		boolean filter = !s.equals("true");
		
		//set max length for definition on diagram
		s = getXMLProperty(props, MD.e_EMX_Max_Definition_Display_Length);
		// An empty or non-numeric length leaves the diagram's existing maximum unchanged.
		try {
			classdiagram.setMaxDefinitionLength(Integer.parseInt(s));
		} catch (NumberFormatException nfe) {
		}

		//Display lines on top??
		s = getXMLProperty(props, MD.e_EMX_Display_Lines_On_Top);
		if (s.equals("true")) {
			// The property type is fetched once for the whole model with the initial value "No",
			// so only flagged diagrams carry "Yes".
			MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 11, "Display lines on top", (byte) 0, "Diagram", "", "SQL_BOOLEAN", true);
			pt.setInitialValue("No");
			MIRUdpLib.setPropertyValue(pt, "Yes", classdiagram);
		}

		
		//keep a reference to props for later use
		getObjectUserData(classdiagram).propsNode = props;
		
		//set up the theme reference
		s = getXMLProperty(props, MD.e_EMX_Theme_Ref);
		if (!s.isEmpty()) {
			//use the global data structure...
			ERWINTheme usertheme = this.themes.get(s);
			//...to set the data
			getObjectUserData(classdiagram).theme = usertheme;
		}
		
		//set the comments
		setTextualDescriptions(props, classdiagram);
		
		//connect the diagram to its package
		p.addDiagram(classdiagram);

		//set the background color
		s = getXMLProperty(props, MD.e_EMX_Show_Background);
		if (s.equals("true")) {
			//is it filled?
			s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Style);
			
			if (s.equals("2") || s.equals("4")) {
				//fill styles 2 and 4 use the first color
				s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Color1);
			} else {
				//only the 2nd color
				s = getXMLProperty(props, MD.e_EMX_ER_Diagram_Fill_Color2);
			}

			if (!s.isEmpty()) {
				classdiagram.setBackgroundColor(getIntValue(s, 0x00FFFFFF));
			}
		}
		
		
		MIRModelElement modelclass;


		
		//the diagram shapes
		MIRDOMElement shapes = diagram.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
		if (shapes != null) {
			List<MIRDOMElement> shapelist = shapes.getElements(MD.e_EMX_ER_Model_Shape);
			
			//process every shape
			for(int i = 0; i < shapelist.size(); i++) {
				MIRDOMElement shapeprops = shapelist.get(i).getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
				if (shapeprops == null) {
					continue;
				}
				
				//object ref
				MIRDOMElement xmlref = shapeprops.getFirstElement(MD.e_EMX_Model_Object_Ref);
				if (xmlref == null) {
					continue;
				}
				
				String ref = getPCDATA(xmlref);
				MIRObject mo = null;
				if (!ref.isEmpty()) {
					mo = findObject(ref);
				}
				
				//we are interested only in model elements
				if (mo == null || !mo.isInstanceOf((short) 12)) {
					continue;
				}
				modelclass = (MIRModelElement) mo;
				
				
				// Shapes that showOnDiagram rejects are dropped. Type 25 is the view entity
				// itself, and for type 27 the association's destination view entity is checked.
				if (showOnDiagram(classdiagram, modelclass, shapeprops, props)) {
					if (filter) {
						//is the SQL View Entity generated?
						MIRSQLViewEntity sveconnect = null;
						if (modelclass.getElementType() == 25) {
							sveconnect = (MIRSQLViewEntity) modelclass;
						} else if (modelclass.getElementType() == 27) {
							sveconnect = ((MIRSQLViewAssociation) modelclass).getDestinationSQLViewEntity();
						}
						
						if (sveconnect != null && !sveconnect.getGenerate()) {
							continue;
						}
					}
					
					connectToDiagram(modelclass, classdiagram);
				}
			}
		}	
	}

	
	/**
	 * Guards against adding the same element twice when several shapes refer to it.
	 */
	private void connectToDiagram(MIRModelElement elem, MIRClassDiagram m) {
		if (!m.containsModelElement(elem)) {
			m.addModelElement(elem);
		}
		connectToPackage(elem, m.getDesignPackage());
	}
	

	
	private void connectToPackage(MIRModelElement elem, MIRDesignPackage p) {
		// Nothing is imported when the package's parent has element type 2. Duplicate imports are
		// also avoided.
		if (p.getParent().getElementType() != 2 && !p.containsImportedNamespaceElement(elem)) {
			p.addImportedNamespaceElement(elem);
		}
	}


	private void createSQLServerDatabases(MIRDOMElement databases) throws MIRException {
		MIRDOMElement dbgroups = databases.getFirstElement(MD.e_EMX_SQLServer_Database_Groups);
		if (dbgroups != null) {
			for (int i = 0; i < dbgroups.getElementCount(MD.e_EMX_SQLServer_Database); i++) {
				createSQLServerDatabase(dbgroups.getElement(MD.e_EMX_SQLServer_Database, i));
			}
		}
	}


	/**
	 * A database lacking either props or filegroups produces no physical target.
	 */
	private void createSQLServerDatabase(MIRDOMElement database) throws MIRException {
		MIRDOMElement props = database.getFirstElement(MD.e_EMX_SQLServer_DatabaseProps);
		if (props == null) {
			return;
		}

		MIRDOMElement fg_groups = database.getFirstElement(MD.e_EMX_SQLServer_Filegroup_Groups);
		if (fg_groups == null) {
			return;
		}
		
		MIRPhysicalTarget db = (MIRPhysicalTarget) createObject((short) 53, getId(database));
		db.setName(getATT(database, "name"));
		db.setTargetType((byte) 0);
		
		
		setTextualDescriptions(props, db);
		model.addPhysicalTargetUniqueName(db);

		createFileGroups(fg_groups, db);
	}

	
	private void createFileGroups(MIRDOMElement filegroups, MIRPhysicalTarget db) throws MIRException {
		for (int i = 0; i < filegroups.getElementCount(MD.e_EMX_SQLServer_Filegroup); i++) {
			createFileGroup(filegroups.getElement(MD.e_EMX_SQLServer_Filegroup, i), db);
		}
	}
	
	
	private void createFileGroup(MIRDOMElement filegroup, MIRPhysicalTarget db) throws MIRException {
		MIRDOMElement props = filegroup.getFirstElement(MD.e_EMX_SQLServer_FilegroupProps);
		if (props == null) {
			return;
		}
		
		MIRPhysicalObject po = (MIRPhysicalObject) createObject((short) 54, getId(filegroup));
		po.setName(getATT(filegroup, "name"));
		po.setObjectType((byte) 4);

		setTextualDescriptions(props, po);
		db.addPhysicalObject(po);
	}

	
	/**
	 * Created lazily and found again by name, so every Oracle directory shares one connection.
	 */
	private MIRStoreConnection getOracleDirectoriesConnection() {
		MIRStoreConnection sc = model.getStoreConnection("External Tables Connections");
		if (sc == null) {
			sc = new MIRStoreConnection();
			sc.setName("External Tables Connections");
			sc.setNativeType("External Tables Connections");
			sc.setStoreType((byte) 2);
			model.addStoreConnection(sc);
		}
		
		return sc;
	}


	private void createOracleDirectories(MIRDOMElement directories) throws MIRException {
		MIRDOMElement dirgroups = directories.getFirstElement(MD.e_EMX_Oracle_Directory_Groups);
		if (dirgroups == null) {
			return;
		}
		
		// The shared connection is created only when directory groups exist.
		MIRStoreConnection sc = getOracleDirectoriesConnection();
		for (int i = 0; i < dirgroups.getElementCount(MD.e_EMX_Oracle_Directory); i++) {
			createOracleDirectory(dirgroups.getElement(MD.e_EMX_Oracle_Directory, i), sc);
		}
	}


	private void createOracleDirectory(MIRDOMElement directory, MIRStoreConnection sc) throws MIRException {
		MIRDOMElement props = directory.getFirstElement(MD.e_EMX_Oracle_DirectoryProps);
		if (props == null) {
			return;
		}
		
		String id = getId(directory);
		String name = getXMLProperty(props, MD.e_EMX_Name);
		String path = getXMLProperty(props, MD.e_EMX_Path);
		
		MIRConnectionPackage cp = (MIRConnectionPackage) createObject((short) 215, id);
		cp.setName(name);
		cp.setNativeType("External Connection Folder");
		cp.setDesignLevel((byte) 2);

		setTextualDescriptions(props, cp);
		
		// The directory path becomes the package's physical name.
		cp.setPhysicalName(path);
	
		sc.addConnectionPackageUniqueName(cp);
	}

	
	/**
	 * Reuses a file already registered under this name in the package, so repeated references
	 * share one object. A new file gets a fixed-width descriptor with "." as decimal separator and
	 * skips its first row.
	 */
	private MIRFlatTextFile importFlatFile(String filename, MIRConnectionPackage cp) throws MIRException {
		MIRFlatTextFile mftf = (MIRFlatTextFile) cp.getNamespaceElement(filename);
		if (mftf == null) {
			mftf = new MIRFlatTextFile();
			mftf.setName(filename);
			mftf.setNativeType("EXTERNAL_FILE");
			
			MIRFixedWidthFileDescriptor mfwfd = new MIRFixedWidthFileDescriptor();
			mfwfd.setDecimalSeparator(".");
			mfwfd.setFirstRowsToSkip(1);
			
			mftf.addFlatFileDescriptor(mfwfd);
			
			cp.addNamespaceElement(mftf);
		}
		
		return mftf;
	}

	
	/**
	 * Each external file recorded for the class becomes a source of the class's classifier map and
	 * receives the table's columns.
	 */
	private void connectExternalFile(MIRClass mc) {
		ObjectUserData stuff = getObjectUserData(mc);
		
		for (MIRFlatTextFile mftf : stuff.externalFiles) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(mc, true), mftf);
			MIRRelationalLib.propagateExternalTableColumnsToFile(mc, mftf);
		}
	}

	
	/**
	 * Views and cached views both go through createView, into the same package.
	 */
	private void createEntities(MIRDOMElement entities, MIRDesignPackage p) throws MIRException {
		//deal with entities
		MIRDOMElement entitygroups = entities.getFirstElement(MD.e_EMX_Entity_Groups);
		if (entitygroups != null) {
			for (int i = 0; i < entitygroups.getElementCount(MD.e_EMX_Entity); i++) {
				createEntity(entitygroups.getElement(MD.e_EMX_Entity, i), p);
			}
		}

		//generalizations
		MIRDOMElement subtypegroups = entities.getFirstElement(MD.e_EMX_Subtype_Symbol_Groups);
		if (subtypegroups != null) {
			for (int i = 0; i < subtypegroups.getElementCount(MD.e_EMX_Subtype_Symbol); i++) {
				createGeneralization(subtypegroups.getElement(MD.e_EMX_Subtype_Symbol, i), p);
			}
		}

		//deal with views
		MIRDOMElement viewgroups = entities.getFirstElement(MD.e_EMX_View_Groups);
		if (viewgroups != null) {
			for (int i = 0; i < viewgroups.getElementCount(MD.e_EMX_View); i++) {
				createView(viewgroups.getElement(MD.e_EMX_View, i), p);
			}
		}

		//deal with cached views
		MIRDOMElement cachedvgroups = entities.getFirstElement(MD.e_EMX_Cached_View_Groups);
		if (cachedvgroups != null) {
			for (int i = 0; i < cachedvgroups.getElementCount(MD.e_EMX_Cached_View); i++) {
				createView(cachedvgroups.getElement(MD.e_EMX_Cached_View, i), p);
			}
		}
	}
	

	private void createTriggers(MIRDOMElement triggers, MIRNamespaceElement modelclass) throws MIRException {
		MIRDOMElement triggergroups = triggers.getFirstElement(MD.e_EMX_Trigger_Groups);
		if (triggergroups != null) {
			for (int i = 0; i < triggergroups.getElementCount(MD.e_EMX_Trigger); i++) {
				createTrigger(triggergroups.getElement(MD.e_EMX_Trigger, i), modelclass);
			}
		}
	}

	/**
	 * Nothing is created for a logical model (design level 1) or when there are no sequence
	 * groups.
	 */
	private void createSequences(MIRDOMElement sequences) throws MIRException {
		MIRDOMElement seqgroups = sequences.getFirstElement(MD.e_EMX_Sequence_Groups);
		if (seqgroups == null) {
			return;
		}
		
		//skip if logical data model
		if (model.getDesignLevel() == 1) {
			return;
		}
		
		int n = seqgroups.getElementCount(MD.e_EMX_Sequence);
		for (int i = 0; i < n; i++) {
			MIRDOMElement se = seqgroups.getElement(MD.e_EMX_Sequence, i);
			
			//get the XML id
			String id = getId(se);
			String name = getATT(se, MD.a_name);
			
			// SQL_INTEGER is the default and is replaced only when the props give a datatype.
			MIRSequence mseq = (MIRSequence) createObject((short) 153, id);
			mseq.setDataType("SQL_INTEGER");
			mseq.setDesignLevel((byte) 2);
			
			model.addType(mseq);
			
			//add identity object
			MIRIdentity mid = new MIRIdentity();
			mseq.addIdentity(mid);
			
			
			MIRDOMElement props = se.getFirstElement(MD.e_EMX_SequenceProps);
		
			//do generate?
			String s = (props != null) ? getXMLProperty(props, MD.e_EMX_Do_Not_Generate) : "";
			// Only an explicit "true" turns generation off.
			if (s.equals("true")) {
				 mseq.setGenerate(false);
			}

			
			if (props != null) {

				//get the sequence name
				if (name.isEmpty()) {
					name = getXMLProperty(props, MD.e_EMX_Name);
				}
				mseq.setName(name);
				mseq.setPhysicalName(name);
				
				
				//set the comments
				setTextualDescriptions(props, mseq);
				
				//set the datatype
				s = getXMLProperty(props, MD.e_EMX_Datatype);
				if (!s.isEmpty()) {
					mseq.setNativeDataType(s);
					MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(s);
					
					//datatypelib
					String datatypename = retrieveDataTypeInfo(true, pt, this.physicalDataTypeConverter, unknownTargetDatatypes, "");
					
					// A length or scale that fails to parse as an integer stays 0 instead of
					// aborting the import.
					int length = 0;
					int scale = 0;
					try {
						length = pt.getIntLength();
					} catch (NumberFormatException nie) {
					}
					try {
						scale = pt.getIntScale();
					} catch (NumberFormatException nie) {
					}

					mseq.setDataType(datatypename);
					mseq.setLength(length);
					mseq.setScale(scale);
				}
				
				
				//set the owner
				importOwner(props, mseq, null);

				
				//set the identity behaviour
				
				//minvalue
				if (getXMLProperty(props, MD.e_EMX_Min_On).equals("true")) {
					s = getXMLProperty(props, MD.e_EMX_Min_Val);
					if (!s.isEmpty()) {
						mid.setMinimumValue(s);
					}
				}
				
				//maxvalue
				if (getXMLProperty(props, MD.e_EMX_Max_On).equals("true")) {
					s = getXMLProperty(props, MD.e_EMX_Max_Val);
					if (!s.isEmpty()) {
						mid.setMaximumValue(s);
					}
				}
				
				//increment
				s = getXMLProperty(props, MD.e_EMX_Increment);
				if (!s.isEmpty()) {
					mid.setIncrementValue(s);
				}
				
				// start with
				s = getXMLProperty(props, MD.e_EMX_Initial);
				if (!s.isEmpty()) {
					mid.setStartValue(s);
				}
				
				// cache
				s = getXMLProperty(props, MD.e_EMX_Cache_Capacity);
				if (!s.isEmpty()) {
					mid.setCache(s);
				}
				
				//cycle on/off
				mid.setCycle(getXMLProperty(props, MD.e_EMX_Cycle_On).equals("true"));				
			}
			
		}
	}

	/**
	 * Attaches the stored procedures referenced by the props node to the owner,
	 * copying a procedure that already has a parent.
	 */
	private void connectProcedures(MIRDOMElement propsNode, MIRClassifier owner) {
		MIRDOMElement storedProcedureArrayNode = propsNode.getFirstElement(MD.e_EMX_Stored_Procedures_Array);
		if (storedProcedureArrayNode != null) {
			for (int i=0; i<storedProcedureArrayNode.getElementCount(MD.e_EMX_Stored_Procedures); i++) {
				String xmlId = getPCDATA(storedProcedureArrayNode.getElement(MD.e_EMX_Stored_Procedures, i));
				MIRStoredProcedure storedProcedure = null;
				// An empty reference is not looked up, and unresolved procedures are skipped.
				if (!xmlId.isEmpty()) {
					storedProcedure = (MIRStoredProcedure)findObject(xmlId);
				}
				if (storedProcedure != null) {
					ObjectUserData data = getObjectUserData(storedProcedure);
					// Only procedures that carry a props node are attached, since importOwner
					// reads that node.
					if (data.propsNode != null) {
						MIRDOMElement storedProcedurePropsNode = data.propsNode;
						if (storedProcedure.getParent() != null) {
							// A procedure that already has a parent is copied rather than moved,
							// so each owner gets its own operation. The copy's native id is
							// cleared.
							MIRStoredProcedure newProcedure = new MIRStoredProcedure(storedProcedure);
							newProcedure.setNativeId("");
							storedProcedure  = newProcedure;
						}
						importOwner(storedProcedurePropsNode, storedProcedure, owner);
						// Owners of any other element type are given an owner but receive no
						// operation.
						if (owner.getElementType() == 13) {
							((MIRClass)owner).addOperation(storedProcedure);
						} else if (owner.getElementType() == 25) {
							((MIRSQLViewEntity)owner).addOperation(storedProcedure);
						}
					}
				}
			}
		}
	}

	/**
	 * @param modelNode
	 */
	private void importThemes(MIRDOMElement modelNode) {
		 MIRDOMElement themeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Theme_Groups);
		 if (themeGroupsNode != null) {
			for (int i=0; i<themeGroupsNode.getElementCount(MD.e_EMX_Theme); i++) {
				MIRDOMElement themeNode = themeGroupsNode.getElement(MD.e_EMX_Theme, i);
				if (themeNode != null) {
					String themeId = getId(themeNode);
					String themeName = getATT(themeNode, "name");
					ERWINTheme theme =new ERWINTheme(themeNode);
					// Matched case-sensitively by name. If several themes carry that name, the
					// last one read becomes the default. A repeated id replaces the earlier map
					// entry.
					if (themeName.equals("Default Theme")) {
						defaultTheme = theme;
					}
					themes.put(themeId, theme);
				}
			}
		 }
	}

	/**
	 * @param diagram
	 * @param presentationElement
	 * @return
	 */
	private ERWINTheme getTheme(MIRClassDiagram diagram,
			MIRPresentationElement presentationElement) {
		// Returns null when either argument is null. Otherwise the theme is looked up on the
		// element itself, then its subject, then the diagram, then a user-defined design package,
		// then the model. The last fallback is the theme named "Default Theme", which is null if
		// no such theme was imported.
		if (diagram != null && presentationElement != null) {
			ERWINTheme theme = null;
			if (presentationElement != null) {
				theme = getTheme(presentationElement);
			}
			MIRModelObject subject = presentationElement.getSubjectModelObject();
			if (theme == null && subject != null) {
				theme = getTheme(subject);
			}
			if (theme == null) {
				ObjectUserData data = getObjectUserData(diagram);
				theme = data.theme;
			}
			if (theme == null) {
				MIRDesignPackage design = diagram.getDesignPackage();
				if (design.getUserDefined()) {
					ObjectUserData data = getObjectUserData(design);
					theme = data.theme;
				}
			}
			if (theme == null) {
				ObjectUserData data = getObjectUserData(model);
				theme = data.theme;
			}
			if (theme == null) {
				theme = defaultTheme;
			}
			return theme;
		}
		return null;
	}

	/**
	 * @param object
	 * @return
	 */ 
	private ERWINTheme getTheme(MIRObject object) {
		ERWINTheme theme = null;
		ObjectUserData data = getObjectUserData(object);
		if (data.propsNode != null) {
			// An empty reference, or an id that is not in the themes map, yields null.
			String themeId = getXMLProperty(data.propsNode, MD.e_EMX_Theme_Ref);
			if (!themeId.isEmpty()) {
				theme = themes.get(themeId);
			}
		}
		return theme;
	}


	/**
	 * @param modelNode
	 * @throws MIRException 
	 */
	private void importBusinessRules(MIRDOMElement modelNode) throws MIRException {
		// Defaults are imported before validation rules, so they are added to the model first.
		MIRDOMElement defaultGroupsNode = modelNode.getFirstElement(MD.e_EMX_Default_Groups);
		if (defaultGroupsNode != null) {
			for (int i=0; i<defaultGroupsNode.getElementCount(MD.e_EMX_Default); i++) {
				importBusinessRule(defaultGroupsNode.getElement(MD.e_EMX_Default, i));
			}
		}
		MIRDOMElement validationRuleGroupsNode = modelNode.getFirstElement(MD.e_EMX_Validation_Rule_Groups);
		if (validationRuleGroupsNode != null) {
			for (int i=0; i<validationRuleGroupsNode.getElementCount(MD.e_EMX_Validation_Rule); i++) {
				importBusinessRule(validationRuleGroupsNode.getElement(MD.e_EMX_Validation_Rule, i));
			}
		}
	}

	/**
	 * @param businessRuleNode
	 * @throws MIRException 
	 */
	private void importBusinessRule(MIRDOMElement businessRuleNode) throws MIRException {
		MIRBusinessRule businessRule = null;
		MIRDOMElement propsNode =  null;
		boolean isDefault = false;
		boolean isValidationRule = false;
		if (businessRuleNode.getTagName().equals(MD.e_EMX_Default)) { 
			propsNode =  businessRuleNode.getFirstElement(MD.e_EMX_DefaultProps);
			isDefault = true;
		} else if (businessRuleNode.getTagName().equals(MD.e_EMX_Validation_Rule)) { 
			propsNode =  businessRuleNode.getFirstElement(MD.e_EMX_Validation_RuleProps);
			isValidationRule = true;
		}
		if (propsNode != null) {
			int xmlLinkedId = 0;
			boolean mustBeCreated = true;
			// Only the exact value "true" suppresses the "Generate as" property. The business rule
			// itself is still created.
			String isNotServerSide = getXMLProperty(propsNode, MD.e_EMX_Is_Not_Server_side);
			if (isNotServerSide.isEmpty() == false &&  isNotServerSide.equals("true")) {
				mustBeCreated = false;
			}
			if (isDefault) {
				String value  = getXMLProperty(propsNode, MD.e_EMX_Built_in_Id);
				// A built-in server default whose name the target database does not recognise is
				// logged and skipped completely. No business rule is created and its valid values
				// are never read. The name comes from the element's name attribute, or from the
				// Name property when that attribute is empty.
				if (!value.isEmpty()) { // Built-in Server default value
					String name = getATT(businessRuleNode, MD.a_name); 
					if (name.isEmpty()) {
						name = getXMLProperty(propsNode, MD.e_EMX_Name);
					}
					if (targetDatabase != null && getServerDefaultValue(name) == null) {
						MBI_ER9.ERW9_I_INVALID_SERVER_DEFAULT.log(log, name, targetDatabase.TargetName);
						return;
					}
				}
			}
			MIRBusinessRule newBusinessRule = (MIRBusinessRule) createObject((short) 100, getId(businessRuleNode));  
			model.addBusinessRule(newBusinessRule);
			businessRule = newBusinessRule;
			SET_LOGICAL_AND_PHYSICAL_NAMES(newBusinessRule, getATT(businessRuleNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));
			setTextualDescriptions(propsNode, newBusinessRule);
			businessRule.setDesignLevel(computesDesignLevel(propsNode));
			// The owner is imported only when the design level is not 1.
			if (businessRule.getDesignLevel() != 1) {
				importOwner(propsNode, businessRule, null);
			}
			if (isDefault) {
				newBusinessRule.setType((byte) 2);
				newBusinessRule.setValue(getXMLProperty(propsNode, MD.e_EMX_Server_Value));
			} else if (isValidationRule) {
				String xmlType = getXMLProperty(propsNode, MD.e_EMX_Type);
				// Any type other than "1" or "2", including an empty one, is treated as a check.
				if (xmlType.equals("1")) {
					// Range
					newBusinessRule.setType((byte) 0);
					String lowerBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Min_Value);
					String upperBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Max_Value);
					newBusinessRule.setLowerBound(lowerBound);
					newBusinessRule.setUpperBound(upperBound);
				} else if (xmlType.equals("2")) {
					// Enumeration
					newBusinessRule.setType((byte) 1);
				} else {
					// Check
					if (newBusinessRule.getDesignLevel() == 1) {
						newBusinessRule.setType((byte) 4);
					} else {
						newBusinessRule.setType((byte) 3);
					}
					newBusinessRule.setValue(getXMLProperty(propsNode, MD.e_EMX_Server_Value));
				}
				/* if NOT is checked */
				String notRule = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Not);
				// Only the exact value "true" records the NOT flag, as the "NOT Rule" property
				// with value "NOT".
				if (notRule.equals("true")) {
					String upname = "NOT";
					MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 100, "NOT Rule", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
					MIRUdpLib.setPropertyValue(key, upname, newBusinessRule);
				}
			}
			if ((isDefault || isValidationRule) && mustBeCreated)  {
				/* use or not "bind" */
				if (targetDatabase != null) { 
					MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 100, "Generate as", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
					String useBind = getXMLProperty(propsNode, MD.e_EMX_Generate_Using_Bind);
					// "Transact-SQL binding" is used only when the target supports Transact-SQL
					// and bind is "true". Every other case gets "SQL-92 inline", and nothing is
					// set when there is no target database.
					if (targetDatabase.supportTransactSql) {
						if (useBind.equals("true")) {
							String upBinding = "Transact-SQL binding";
							MIRUdpLib.setPropertyValue(key, upBinding, newBusinessRule);
						} else {
							String upInline = "SQL-92 inline";
							MIRUdpLib.setPropertyValue(key, upInline, newBusinessRule);					
						}
					} else {
						String upInline = "SQL-92 inline";
						MIRUdpLib.setPropertyValue(key, upInline, newBusinessRule);
					}
				}
			}
		}
		// Also reached when the node is neither a default nor a validation rule, or has no props
		// node. In that case nothing was created, so there are no valid values to attach.
		if (businessRule == null) {
			return;
		}
		MIRDOMElement validValueGroupsNode = businessRuleNode.getFirstElement(MD.e_EMX_Valid_Value_Groups);
		if (validValueGroupsNode != null) {
			for (int j=0; j<validValueGroupsNode.getElementCount(MD.e_EMX_Valid_Value); j++) {
				MIRDOMElement validValueNode = validValueGroupsNode.getElement(MD.e_EMX_Valid_Value, j);
				MIRTypeValue newTypeValue = new MIRTypeValue(); 
				MIRDOMElement validValuePropsNode = validValueNode.getFirstElement(MD.e_EMX_Valid_ValueProps);
				if (validValuePropsNode != null) {
					String order = getXMLProperty(validValuePropsNode, MD.e_EMX_Order);
					String comment = getXMLProperty(validValuePropsNode, MD.e_EMX_Definition);
					String value =  getXMLProperty(validValuePropsNode, MD.e_EMX_Name);
					String display =  getXMLProperty(validValuePropsNode, MD.e_EMX_Display);
					// A present Order is converted with getIntValue, passing 0 as its fallback.
					// Without an Order, the position is the number of values already added: the
					// third value with no Order gets position 2 if the first two were added. The
					// short cast truncates large orders.
					if (!order.isEmpty()) {
						newTypeValue.setPosition((short)getIntValue(order, 0));
					} else {
						// Counting uses values already accepted, so deleted or rejected values do
						// not advance the position.
						newTypeValue.setPosition((short)businessRule.getTypeValueCount());
					}
					newTypeValue.setValue(value);
					if (display.isEmpty()) {
						newTypeValue.setName(value);
					} else {
						newTypeValue.setName(display);
					}
					newTypeValue.setDescription(comment);
				}
				// A value left empty, including one whose node has no props, is deleted and never
				// added to the rule.
				if (newTypeValue.getValue().isEmpty()) {
					newTypeValue.delete();										
					continue;
				}
				// A value the rule rejects with IllegalArgumentException is logged by name and
				// deleted, and the loop goes on with the next value.
				try {
					businessRule.addTypeValue(newTypeValue);
				} catch (IllegalArgumentException ex) {
					MBI_ER9.ERW9_I_INVALID_ENUMERATION.log(log, newTypeValue.getName(), businessRule.getName());
					newTypeValue.delete();										
				}
			}
		}
	}

	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void createAttributes(MIRDOMElement parentNode, MIRModelObject owner)  throws MIRException {
		// Called with the model node, this recurses once for each entity, view and cached view
		// whose resolved object has the expected element type. Called with one of those nodes, it
		// creates the attributes and records their orders.
		if (parentNode.getTagName().equals(MD.e_EMX_Model)) {
			MIRDOMElement entityGroupsNode = parentNode.getFirstElement(MD.e_EMX_Entity_Groups); 
			if (entityGroupsNode != null) {
				for (int i=0; i<entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
					MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
					String xmlId = getId(entityNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					// Entities are only processed when their id is non-empty and resolves to
					// element type 13. Other nodes are skipped without a message.
					if (entity != null && entity.getElementType() == 13) {
						createAttributes(entityNode, entity);	
					}
				}
			}
			MIRDOMElement viewGroupsNode =  parentNode.getFirstElement(MD.e_EMX_View_Groups); 
			if (viewGroupsNode != null) {
				for (int i=0; i<viewGroupsNode.getElementCount(MD.e_EMX_View); i++) {
					MIRDOMElement viewNode = viewGroupsNode.getElement(MD.e_EMX_View, i);
					String xmlId = getId(viewNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					if (entity != null && entity.getElementType() == 25) {
						createAttributes(viewNode, entity);	
					}
				}
			}
			MIRDOMElement cachedViewGroupsNode =  parentNode.getFirstElement(MD.e_EMX_Cached_View_Groups); 
			if (cachedViewGroupsNode != null) {
				for (int i=0; i<cachedViewGroupsNode.getElementCount(MD.e_EMX_Cached_View); i++) {
					MIRDOMElement viewNode = cachedViewGroupsNode.getElement(MD.e_EMX_Cached_View, i);
					String xmlId = getId(viewNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					if (entity != null && entity.getElementType() == 25) {
						createAttributes(viewNode, entity);	
					}
				}
			}
		} else if (parentNode.getTagName().equals(MD.e_EMX_Entity) ||
				parentNode.getTagName().equals(MD.e_EMX_View)  ||
				parentNode.getTagName().equals(MD.e_EMX_Cached_View) ) {
				MIRDOMElement attributesGroupsNode = parentNode.getFirstElement(MD.e_EMX_Attribute_Groups);
				if (attributesGroupsNode != null) {
					for (int i=0; i<attributesGroupsNode.getElementCount(MD.e_EMX_Attribute); i++) {
						MIRDOMElement attributesNode = attributesGroupsNode.getElement(MD.e_EMX_Attribute, i);
						createAttribute(attributesNode,  owner);
					}
				}
				MIRDOMElement propsNode = null;
				if (parentNode.getTagName().equals(MD.e_EMX_Entity)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_EntityProps); 
				} else if (parentNode.getTagName().equals(MD.e_EMX_View)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_ViewProps);
				} else if (parentNode.getTagName().equals(MD.e_EMX_Cached_View)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_Cached_ViewProps); 
				}
				// The order lists are read after createAttribute runs above, so their id
				// references can resolve to the features just created.
				if (propsNode != null) {
					MIRDOMElement physicalPositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Physical_Order_List_Array);
					MIRDOMElement columnPositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Column_Order_List_Array);
					MIRDOMElement attributePositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Attribute_Order_List_Array);
					if (physicalPositionArrayNode != null) {
						for (int i=0; i<physicalPositionArrayNode.getElementCount(MD.e_EMX_Physical_Order_List); i++) {
							MIRDOMElement divisionPositionNode = physicalPositionArrayNode.getElement(MD.e_EMX_Physical_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								// A non-numeric index leaves the stored order unchanged.
								try {
									data.physicalOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
							}
						}
					}
					if (columnPositionArrayNode != null) {
						for (int i=0; i<columnPositionArrayNode.getElementCount(MD.e_EMX_Column_Order_List); i++) {
							MIRDOMElement divisionPositionNode = columnPositionArrayNode.getElement(MD.e_EMX_Column_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								try {
									data.columnOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
							}
						}
					}
					if (attributePositionArrayNode != null) {
						for (int i=0; i<attributePositionArrayNode.getElementCount(MD.e_EMX_Attribute_Order_List); i++) {
							MIRDOMElement divisionPositionNode = attributePositionArrayNode.getElement(MD.e_EMX_Attribute_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								try {
									data.logicalOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
								// The raw index string is stored as the logical position even when
								// it failed to parse as a number.
								MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 14, "Logical position", (byte) 1, "ERwin", "", "SQL_INTEGER", true);
								MIRUdpLib.setPropertyValue(key, sindex, feature);								
							}
						}
					}					
					
				}
		}
	}
	
		
	/**
	 * Sets the position of each attribute or column from the imported physical,
	 * column or logical order, according to the column order option.
	 */
	private void importFeaturesPosition(MIRClassifier classifier) {
		// Only features of element type 14 or 26 get a position, and -1 marks an order that was
		// not imported. If only one of the physical and column orders is set, that one is used.
		// For example, physical 3 and column -1 give position 3. If neither is set, the logical
		// order is used, and it can itself still be -1.
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures()) {
			if (feature.getElementType() != 14 && feature.getElementType() != 26) {
				continue;
			}
			ObjectUserData data = getObjectUserData(feature);
			if (data.physicalOrder == -1 || data.columnOrder == -1) {
				if (data.physicalOrder == -1 && data.columnOrder != -1) {
					feature.setPosition((short)data.columnOrder);
				} else if (data.physicalOrder != -1 && data.columnOrder == -1) {
					feature.setPosition((short)data.physicalOrder);
				} else {
					feature.setPosition((short)data.logicalOrder);	
				}
			} else {
				// When both orders are set, the import option chooses between them.
				// bo_importColumnOrder must be assigned before this runs, and any value other than
				// the physical option id selects the column order.
				if (bo_importColumnOrder.equals(MBI_ER9.BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL.getId())) {
					feature.setPosition((short)data.physicalOrder);
				} else {
					feature.setPosition((short)data.columnOrder);
					
				}

			}
		}
	}
	
	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void importKeyGroups(MIRDOMElement parentNode, MIRModelObject owner) throws MIRException {
		MIRDOMElement entityGroupsNode = parentNode.getFirstElement(MD.e_EMX_Entity_Groups); 
		if (entityGroupsNode == null) {
			return;
		}
		for (int i=0; i<entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
			MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
			// Here the id is passed to findObject even when it is empty, and only resolved type 13
			// objects are cast to MIRClass.
			MIRModelObject entity = (MIRModelObject)findObject(getId(entityNode));
			if (entity != null && entity.getElementType() == 13) {
				MIRDOMElement keyGroupsNode = entityNode.getFirstElement(MD.e_EMX_Key_Group_Groups);
				if (keyGroupsNode != null) {
					for (int j=0; j<keyGroupsNode.getElementCount(MD.e_EMX_Key_Group); j++) {
						MIRDOMElement keyGroupNode = keyGroupsNode.getElement(MD.e_EMX_Key_Group, j);
						importKeyGroup(keyGroupNode, (MIRClass)entity);
					}
				}
			}
		}
	}

	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void createRelationships(MIRDOMElement parentNode, MIRDesignPackage owner)  throws MIRException {
		MIRDOMElement relationshipGroupsNode = parentNode.getFirstElement(MD.e_EMX_Relationship_Groups);
		if (relationshipGroupsNode != null) {
			for (int i=0; i<relationshipGroupsNode.getElementCount(MD.e_EMX_Relationship); i++) {
				MIRDOMElement relationshipNode = relationshipGroupsNode.getElement(MD.e_EMX_Relationship, i);
				createRelationship(relationshipNode, owner);
			}
		}
	}

    
    private void doCreateDomains(MIRDOMElement domain_groups, MIRModelObject ns)
            throws MIRException {

        // First pass: every domain object is created and registered before any parent links are
        // resolved, so a child may appear before its parent in the document. Each one starts with
        // domainComplete false; the loop below sets it to true.
        for (int j = 0; j < domain_groups.getElementCount(MD.e_EMX_Domain); j++) {
            MIRDOMElement domain = domain_groups.getElement(MD.e_EMX_Domain, j);

            String id = getId(domain);
            String name = getATT(domain, MD.a_name);
            String logical_name = "";
            String physical_name = "";
            String type = "";
            String built_in_id = "";
            String parent_id = "";
            String generate_as_udd = "";
            String null_option = "";
            String generated_identity = "";
            String starting_value = "";
            String increment_by = "";
            String is_cycle_on = "";
            String min_value = "";
            String max_value = "";
            String cache_identity_column_values = "";
            String cache_capacity = "";

            MIRDOMElement domainProps = domain.getFirstElement(MD.e_EMX_DomainProps);
            if (domainProps != null) {
                type = getXMLProperty(domainProps, MD.e_EMX_Type);
                built_in_id = getXMLProperty(domainProps, MD.e_EMX_Built_in_Id);
                parent_id = getXMLProperty(domainProps, MD.e_EMX_Parent_Domain);
                logical_name = getXMLLogicalName(domainProps);
                physical_name = getXMLPhysicalName(domainProps);
                generate_as_udd = getXMLProperty(domainProps, MD.e_EMX_Generate_As_Udd);
                null_option = getXMLProperty(domainProps, MD.e_EMX_Null_Option);
                generated_identity = getXMLProperty(domainProps, MD.e_EMX_Generated_Identity);
                starting_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Starting_Value);
                increment_by = getXMLProperty(domainProps, MD.e_EMX_Generated_Increment_By);
                is_cycle_on = getXMLProperty(domainProps, MD.e_EMX_Generated_Is_Cycle_On);
                min_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Min_Value);
                max_value = getXMLProperty(domainProps, MD.e_EMX_Generated_Max_Value);
                cache_identity_column_values =
                        getXMLProperty(domainProps, MD.e_EMX_Cache_Identity_Column_Values);
                cache_capacity = getXMLProperty(domainProps, MD.e_EMX_Cache_Capacity);
            }

            MIRDerivedType dt = (MIRDerivedType) createObject((short) 5, id);
            SET_LOGICAL_AND_PHYSICAL_NAMES(dt, name, logical_name, physical_name);

            // description
            if (domainProps != null) {
                setTextualDescriptions(domainProps, dt);

                dt.setDesignLevel(computesDesignLevel(domainProps));
            }

            ObjectUserData td = getObjectUserData(dt);
            // The parent id and the completion flag drive the ordering pass below. An empty parent
            // id means the domain has no parent.
            td.parentId = parent_id;
            td.domainComplete = false;

            // save predefined/userdefined/systemdomains for
            // forefathers linking
            if (!type.equals("1") ||
                    // type = '1' predefined
                    !built_in_id.isEmpty())
                systemDomains.add(dt);

            // save user defined type
            dt.setUserDefined(true);
            model.addType(dt);

            if (generate_as_udd.equals("true"))
                dt.setUserDataType(true);

            // An identity is created when the null option is 8 (generated identity) or the
            // generated-identity flag is "true".
            if (null_option.equals("8") ||   // Generated Identity
                    generated_identity.equals("true")) {
                MIRIdentity identity = new MIRIdentity();
                dt.addIdentity(identity);

                // Start and increment default to "1" when absent. Minimum and maximum are copied
                // as given, even when empty.
                if (!starting_value.isEmpty())
                    identity.setStartValue(starting_value);
                else identity.setStartValue("1");
                if (!increment_by.isEmpty())
                    identity.setIncrementValue(increment_by);
                else identity.setIncrementValue("1");
                if (is_cycle_on.equals("true"))
                    identity.setCycle(true);
                identity.setMinimumValue(min_value);
                identity.setMaximumValue(max_value);
                // A cache size is set only when caching is enabled and a capacity is present.
                if (cache_identity_column_values.equals("true") &&
                        !cache_capacity.isEmpty())
                    identity.setCache(cache_capacity);
            }

            // Owners are imported only for domains that were not kept as predefined or system
            // domains, and never when the model's design level is 1.
            if (model.getDesignLevel() != 1 &&
                    !systemDomains.contains(dt)) {
                importOwner(domainProps, dt, null);
            }
        }

        // process domains once their parent domain is complete
        boolean loop = true;
        // Domains are finished in dependency order, and each pass finishes only those whose parent
        // is already complete. Any domain still waiting on its parent sets loop again, so the
        // passes repeat until no domain is left waiting. A parent id that names no object is
        // handled as if there were no parent.
        while (loop) {
            loop = false;
            for (int k = 0; k < domain_groups.getElementCount(MD.e_EMX_Domain); k++) {
                MIRDOMElement domain = domain_groups.getElement(MD.e_EMX_Domain, k);

                MIRDerivedType dt =
                        (MIRDerivedType) findObject(getId(domain));
                if (dt != null) {
                    ObjectUserData td = getObjectUserData(dt);

                    if (!td.domainComplete) {
                        MIRDerivedType parentdt = null;
                        if (!td.parentId.isEmpty())
                            parentdt =
                                    (MIRDerivedType) findObject(td.parentId);

                        if (parentdt == null) {
                            doProcessDomain(dt, domain, null);
                            td.domainComplete = true;
                        } else if (getObjectUserData(parentdt).domainComplete) {
                            doProcessDomain(dt, domain, parentdt);
                            td.domainComplete = true;
                        } else loop = true;
                    }
                }
            }
        }

        // For predefined and system domains whose concrete type is itself a derived type (the same
        // type code 5 used above to create domains), that link is replaced. The new link is to a
        // base type derived from the domain's own name, so these domains end up resting on a base
        // type.
        for (int l = 0; l < systemDomains.size(); ++l) {

            MIRDerivedType dt = systemDomains.get(l);
            MIRConcreteType _basetype = dt.getDerivedFromConcreteType();

            if (_basetype != null &&
                    _basetype.getElementType() == 5) {
                // replace DerivedType info with BaseType
                dt.removeDerivedFromConcreteType();
                dt.addDerivedFromConcreteType(getBaseType(convertLogicalTypeErwinToMIR(dt.getName())));
            }
        }
    }


    private MIRBaseType getBaseType(String nativeType) {
        // Base types are looked up by native name first, so repeated calls with the same name
        // reuse one model type. A new type is created and added only on a miss.
        MIRType type = MIRTypeLib.getType(model, nativeType, (short) 4);
        if(type == null) {
            type = MIRTypeLib.createBaseType(nativeType);
            model.addType(type);
        }
        return (MIRBaseType) type;
    }
    
    private void createLOBDerivedType(MIRDerivedType dt) {
        String nativeType = dt.getNativeDataType();
        int index = nativeType.indexOf(')');
        // Only BLOB, CLOB and NCLOB types are considered, and only when ')' is not the first
        // character. The single character just before ')' is taken. For "BLOB(2M)", ')' is at 7
        // and the character taken is "M". That is a letter, so it is stored as a DB2 property.
        // "CLOB(100)" gives "0", which is not a letter, so no property is set.
        if((dt.getDataType().equals("SQL_BLOB") || dt.getDataType().equals("SQL_CLOB") || dt.getDataType().equals("SQL_NCLOB")) && (index > 0)){
            String number = nativeType.substring(index - 1, index);
            if (Character.isLetter(number.charAt(0))) {
                MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 5, dt.getName(), (byte) 0, "DB2", "", "SQL_VARCHAR", true), number, dt);
            }  
        }
    }
    
    private void doProcessDomain(MIRDerivedType dt, MIRDOMElement domain,
                                 MIRConcreteType basetype) {
        
        // domain does not have a physical datatype!!!
        if (basetype == null){
            basetype = getBaseType(convertLogicalTypeErwinToMIR(dt.getName()));
        }
        dt.addDerivedFromConcreteType(basetype);
        
        String datatype = "";
        int len = 0;
        int scale = 0;
        String nativeDatatype = "";

        MIRDOMElement domainProps = domain.getFirstElement(MD.e_EMX_DomainProps);

        // physical and logical datatype
        String tmp = (domainProps != null) ? getXMLProperty(domainProps, MD.e_EMX_Datatype) : "";
        String tmp2 = (domainProps != null) ? getXMLProperty(domainProps, MD.e_EMX_Logical_Datatype) : "";
        String name = (domainProps != null) ? getXMLProperty(domainProps, MD.e_EMX_Name) : "";

        // The physical datatype takes precedence over the logical one. If neither is given, type,
        // length, scale and native type all come from the base type. A length or scale that does
        // not parse as an integer becomes 0.
        if (!tmp.isEmpty()) {
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(tmp);
            datatype = retrieveDataTypeInfo(true, type, physicalDataTypeConverter, unknownTargetDatatypes, name);

            try {
                len = type.getIntLength();
            } catch (java.lang.NumberFormatException e) {
                len = 0;
            }

            try {
                scale = type.getIntScale();
            } catch (java.lang.NumberFormatException e) {
                scale = 0;
            }

            nativeDatatype = tmp;
                        
        } else if(!tmp2.isEmpty()){
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(tmp2);
            datatype = retrieveDataTypeInfo(false, type, logicalDataTypeConverter, null, "");

            try {
                len = type.getIntLength();
            } catch (java.lang.NumberFormatException e) {
                len = 0;
            }

            try {
                scale = type.getIntScale();
            } catch (java.lang.NumberFormatException e) {
                scale = 0;
            }            
            
            nativeDatatype = tmp2;
        }
        // no datatype given: take it from the base type
        else {
            datatype = basetype.getDataType();
            len = basetype.getLength();
            scale = basetype.getScale();
            nativeDatatype = basetype.getNativeDataType();
        }
            
        dt.setDataType(datatype);
        dt.setLength(len);
        dt.setScale(scale);
        dt.setNativeDataType(nativeDatatype);
        // The logical datatype is always recorded, even when the physical one supplied the main
        // type information. It is empty when no logical datatype is given.
        dt.setNativeLogicalDataType(tmp2);
        
        //Create a UDP for LOB for the exporter
        createLOBDerivedType(dt);

        // find and Assign Check Constraint Usage Groups
        MIRDOMElement chkCnsrtUsgGroups = domain.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if (chkCnsrtUsgGroups != null)
            for (int k = 0; k < chkCnsrtUsgGroups.getElementCount(MD.e_EMX_Check_Constraint_Usage); k++) {
                MIRDOMElement chkCnsrtUsg =
                        chkCnsrtUsgGroups.getElement(MD.e_EMX_Check_Constraint_Usage, k);
                MIRDOMElement chkCnsrtUsgProps =
                        chkCnsrtUsg.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);

                MIRBusinessRule rule;
                if (chkCnsrtUsgProps != null) {
                    rule = (MIRBusinessRule) findObject
                            (getXMLProperty(chkCnsrtUsgProps, MD.e_EMX_Validation_Rule_Ref));
                    // containsAssociatedBusinessRule keeps a rule that is referenced twice from
                    // being applied and attached twice.
                    if (rule != null && !dt.containsAssociatedBusinessRule(rule)) {
                        // Rule type 0 is a range. Only one lower and upper bound is kept, so a
                        // later range rule overwrites an earlier one.
                        if (rule.getType() == 0) {

                            // no support for multiple lower/upper range
                            dt.setLowerBound(rule.getLowerBound());
                            dt.setUpperBound(rule.getUpperBound());
                        } else if (rule.getType() == 3) {
                            ObjectUserData td = getObjectUserData(dt);
                            String extra = td.extraConstraint;
                            if (!extra.isEmpty())
                                extra += "\n";
                            extra += rule.getValue();
                            td.extraConstraint = extra;
                        } else if (rule.getType() == 1) {

                            // Rule type 1 is a value list. Each value is copied onto the domain
                            // instead of being shared with the rule. The double cast through the
                            // raw type gives the set its element type.
                            for (MIRTypeValue value : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues())
                                dt.addTypeValue(new MIRTypeValue(value));
                        }

                        dt.addAssociatedBusinessRule(rule);
                    }
                }
            }

        // find and Assign Default Constraint Usage Groups
        MIRDOMElement defCnsrtUsgGroups = domain.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        if (defCnsrtUsgGroups != null)
            for (int k = 0; k < defCnsrtUsgGroups.getElementCount(MD.e_EMX_Default_Constraint_Usage); k++) {
                MIRDOMElement defCnsrtUsg =
                        defCnsrtUsgGroups.getElement(MD.e_EMX_Default_Constraint_Usage, k);
                MIRDOMElement defCnsrtUsgProps =
                        defCnsrtUsg.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);

                MIRBusinessRule rule;
                if (defCnsrtUsgProps != null) {
                    rule = (MIRBusinessRule) findObject
                            (getXMLProperty(defCnsrtUsgProps, MD.e_EMX_Default_Property));
                    if (rule != null && !dt.containsAssociatedBusinessRule(rule)) {
                        // If several default rules are attached, the last one processed sets the
                        // initial value.
                        dt.setInitialValue(rule.getValue());
                        dt.addAssociatedBusinessRule(rule);
                    }
                }
            }
    }

    private void createDomains(MIRDOMElement root, MIRModelObject ns)
            throws MIRException {

        MIRDOMElement domain_groups = root.getFirstElement(MD.e_EMX_Domain_Groups);
        if (domain_groups != null)
            doCreateDomains(domain_groups, ns);
    }


    private void createStoredProcedure(MIRDOMElement sp_elm, MIRDesignPackage pkg)
            throws MIRException {

        String id = getId(sp_elm);

        MIRDOMElement sp_propts = sp_elm.getFirstElement(MD.e_EMX_Stored_ProcedureProps);
        // A procedure without properties is skipped entirely, and no object is created for it.
        if (sp_propts == null)
            return;

        String type = getXMLProperty(sp_propts, MD.e_EMX_Type);

        MIRStoredProcedure sp = (MIRStoredProcedure) createObject((short) 67, id);
        sp.setName(getXMLProperty(sp_propts, MD.e_EMX_Name));

        // description
        setTextualDescriptions(sp_propts, sp);

        // Code->Semantics
        String code = getXMLProperty(sp_propts, MD.e_EMX_Template_Code);
        sp.setSemantics(code);

        // do not generate this SP ? The default is generation!!
        String donotgenerate = getXMLProperty(sp_propts, MD.e_EMX_Do_Not_Generate);
        // Generation stays on unless the flag is exactly "true".
        if (donotgenerate.equals("true"))
            sp.setGenerate(false);


        // Type "1" procedures are not added to the package here. Only their properties node is
        // kept on the object. All others get a unique name in the package and an owner.
        if (type.equals("1"))
            getObjectUserData(sp).propsNode = sp_propts;
        else {
            pkg.addNamespaceElementUniqueName(sp, '/');
            importOwner(sp_propts, sp, null);
        }

        createSynonyms(sp_elm, sp);
    }

    private void createStoredProcedures(MIRDOMElement root,MIRDesignPackage pkg)
           	throws MIRException {

    	MIRDOMElement sp_groups = root.getFirstElement(MD.e_EMX_Stored_Procedure_Groups);
    	if (sp_groups != null)
    		for (int j = 0; j < sp_groups.getElementCount(MD.e_EMX_Stored_Procedure); j++){
    			createStoredProcedure(sp_groups.getElement(MD.e_EMX_Stored_Procedure, j),pkg);
    		}
    }


    private void importDataSourceObjects(MIRDOMElement root) throws MIRException {

        MIRDOMElement data_source_object_groups =
                root.getFirstElement(MD.e_EMX_Data_Source_Object_Groups);
        if (data_source_object_groups != null) {
            // The progress message is logged only when at least one data source object exists.
            if ( data_source_object_groups.getElementCount(MD.e_EMX_Data_Source_Object) >  0){
                MBI_ER9.ERW9_I_CREATING_DATA_SOURCES.log(log);
            }
            for (int j = 0; j < data_source_object_groups.getElementCount(MD.e_EMX_Data_Source_Object); j++)
                importDataSourceObject(data_source_object_groups.getElement(MD.e_EMX_Data_Source_Object, j));
        }
    }


    private void importDataSourceObject(MIRDOMElement data_source_object_elm)
            throws MIRException {

        MIRStoreConnection conn;

        MIRDOMElement data_sourceObject_propts =
                data_source_object_elm.getFirstElement(MD.e_EMX_Data_Source_ObjectProps);
        if (data_sourceObject_propts == null) return;

        String id = getId(data_source_object_elm);

        String name = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Name);

        String dbms_type = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_DBMS_Type);
        String dbms_version = getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_DBMS_Version);

        conn = (MIRStoreConnection) createObject((short) 216, id);
        conn.setName(name);

        String datasource_type =
                getXMLProperty(data_sourceObject_propts, MD.e_EMX_Data_Source_Type);
        // Data source type "0" maps to store type 0 and "1" to store type 2. Any other or empty
        // value leaves the connection's store type unchanged.
        if (!datasource_type.isEmpty())
            if (datasource_type.equals("0"))
                conn.setStoreType((byte) 0);
            else if (datasource_type.equals("1"))
                conn.setStoreType((byte) 2);


        // description
        setTextualDescriptions(data_sourceObject_propts, conn);

        model.addStoreConnectionUniqueName(conn);

        DatabaseMapping dbMapping = findSourceDatabase(dbms_type, dbms_version);
        // An unrecognised DBMS type or version falls back to the first target database mapping.
        if (dbMapping == null) dbMapping = DatabaseMapping.targetDatabaseArray[0];
        // Each data source gets its own converter and its own set of unknown datatypes. These are
        // used only for that source's tables and are discarded afterwards.
        MIRDataTypeConverter localdatatypeConverter =
                    new MIRDataTypeConverter(dbMapping, "MIRGENERIC");
        MIRDataTypeLib.setDataStore(conn, dbMapping);

        HashSet<String> temporaryUnknownTargetDatatypes = new HashSet<String>();
        createSourceTables(data_source_object_elm, conn, localdatatypeConverter, temporaryUnknownTargetDatatypes);
        temporaryUnknownTargetDatatypes.clear();
        temporaryUnknownTargetDatatypes = null;

        localdatatypeConverter = null;
    }

    private void createSourceTables(MIRDOMElement data_source_object_elm,
                                    MIRStoreConnection conn, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_table_groups =
                data_source_object_elm.getFirstElement(MD.e_EMX_Data_Source_Table_Groups);
        if (data_source_table_groups != null)
            for (int j = 0; j < data_source_table_groups.getElementCount(MD.e_EMX_Data_Source_Table); j++)
                createSourceTable(data_source_table_groups.getElement(MD.e_EMX_Data_Source_Table, j),
                        conn, localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceTable(MIRDOMElement data_source_table_elm,
                                   MIRStoreConnection conn, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_table_propts =
                data_source_table_elm.getFirstElement(MD.e_EMX_Data_Source_TableProps);
        if (data_source_table_propts == null) return;

        String id = getId(data_source_table_elm);
        String name = getATT(data_source_table_elm, MD.a_name);
        String logical_name = getXMLLogicalName(data_source_table_propts);
        String physical_name = getXMLPhysicalName(data_source_table_propts);

        String nameSpace = getXMLProperty(data_source_table_propts, MD.e_EMX_Data_Source_Table_Schema_Name);

        MIRClass cl = (MIRClass) createObject((short) 13, id);
        cl.setNativeType("Data Source Table");
        SET_LOGICAL_AND_PHYSICAL_NAMES(cl, name, logical_name, physical_name);

        // description
        setTextualDescriptions(data_source_table_propts, cl);


        // Source tables are grouped into a package per schema name within their connection.
        getConnectionPackage(conn, nameSpace).addNamespaceElementUniqueName(cl, '/');

        createSourceColumns(data_source_table_elm, cl,
                localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceColumns(MIRDOMElement data_source_table_elm,
                                     MIRClass cl, MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        MIRDOMElement data_source_column_groups =
                data_source_table_elm.getFirstElement(MD.e_EMX_Data_Source_Column_Groups);
        if (data_source_column_groups != null)
            for (int j = 0; j < data_source_column_groups.getElementCount(MD.e_EMX_Data_Source_Column); j++)
                createSourceColumn(data_source_column_groups.getElement(MD.e_EMX_Data_Source_Column, j),
                        cl, localdatatypeConverter, temporaryUnknownTargetDatatypes);
    }

    private void createSourceColumn(MIRDOMElement data_source_column_elm, MIRClass cl,
                                    MIRDataTypeConverter localdatatypeConverter, HashSet<String> temporaryUnknownTargetDatatypes)
            throws MIRException {

        String dataTypeName = "";
        int len = 0, sca = 0;

        MIRDOMElement data_source_column_propts =
                data_source_column_elm.getFirstElement(MD.e_EMX_Data_Source_ColumnProps);
        if (data_source_column_propts == null) return;


        String id = getId(data_source_column_elm);
        String name = getATT(data_source_column_elm, MD.a_name);
        String logical_name = getXMLLogicalName(data_source_column_propts);
        String physical_name = getXMLPhysicalName(data_source_column_propts);

        String datatype = getXMLProperty(data_source_column_propts, MD.e_EMX_Datatype);

        MIRAttribute a = (MIRAttribute) createObject((short) 14, id);
        SET_LOGICAL_AND_PHYSICAL_NAMES(a, name, logical_name, physical_name);
        // Position is the feature count before this column is added. Columns are therefore
        // numbered from 0 in document order.
        a.setPosition((short) cl.getFeatureCount());
        // Data source columns are always marked optional, because no null option is read for them.
        a.setOptional(true);

        // description
        setTextualDescriptions(data_source_column_propts, a);

        cl.addFeatureUniqueName(a, '/');

        if (!datatype.isEmpty()) {
            MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(datatype);
            dataTypeName = retrieveDataTypeInfo(true, type, localdatatypeConverter, temporaryUnknownTargetDatatypes, "");
            try {
                len = type.getIntLength();
            } catch (NumberFormatException e) {
                len = 0;
            }
            try {
                sca = type.getIntScale();
            } catch (NumberFormatException e) {
                sca = 0;
            }
        } else {
            // A column without a datatype gets the type name "undefined", and no native datatype
            // is set on its derived type.
            dataTypeName = "undefined";
        }

        // Each column gets its own derived type. The type is attached under a base type looked up
        // through the logical name of the converted type name.
        MIRDerivedType derivedType = new MIRDerivedType();
        MIRConcreteType baseType = getBaseType(MIRBaseTypeList.getLogicalName(dataTypeName));        
        baseType.addDerivedType(derivedType);
        
        model.addType( derivedType );
        derivedType.setDataType( dataTypeName );
        if ( !datatype.isEmpty() ) derivedType.setNativeDataType( datatype );
        derivedType.setLength( len );
        derivedType.setScale( sca );
        derivedType.setUserDefined( false );
        setTypeNames( derivedType, dataTypeName, len, sca );        
        
        //Create a UDP for LOB for the exporter
        createLOBDerivedType(derivedType);

        a.addType( derivedType );
    }

	private void prepareBendPoints( MIRPresentationElement MIRPKGObject, MIRDOMElement propsNode, MIRClassDiagram diagram)
	{
	  MIRModelObject					MIRobject;
	  MIRAssociationRole				MIRAR1, MIRAR2;
	  MIRRelationshipProjection			MIRRP1, MIRRP2;
	  MIRClass							MIRPrntCls;
	  MIRProjection						MIRPrntPrj, MIRChldPrj;
	  MIRGeneralization					MIRGen;
	  MIRGeneralizationRole				MIRSprTpGeneRole;
	  ArrayList<Point2D>				MIRPoints = null;


	  // Objects without a subject model object get no line points.
	  MIRobject = MIRPKGObject.getSubjectModelObject();

	  if (MIRobject == null)
		               return;

	  if (MIRobject.getElementType() == 17)
		{
		  // ------------------------------------------------------------------------------------
		  MIRAR1 = MIRBridgeLib.findSourceRole( (MIRAssociation) MIRobject);
		  MIRAR2 = MIRBridgeLib.findReverseRole( MIRAR1);
		  MIRRP1 = (MIRRelationshipProjection)MIRBridgeLib.getPresentationElement( MIRAR1, diagram);
		  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRAR1.getAssociatedClass(), diagram);
		  MIRRP2 = (MIRRelationshipProjection)MIRBridgeLib.getPresentationElement( MIRAR2, diagram);
		  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRAR2.getAssociatedClass(), diagram);

		  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
		    {
			  MIRPoints = new ArrayList<Point2D>();
			  getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);

			  if (MIRPoints.size() > 1)
			    {
				  ArrayList<Point2D> MIRPoints1 = new ArrayList<Point2D>();	// Points For Bend Points Array
				  ArrayList<Point2D> MIRPoints2 = new ArrayList<Point2D>();	// Points For Bend Points Array

				  // The list runs parent connector, bend points, child connector. The first half
				  // is reversed so both role lines start at the middle. For p0..p3, role 1 gets
				  // p1,p0 and role 2 gets p2,p3.
				  int BPts1Len = (MIRPoints.size()/2)-1;					// Last point index of the first half
				  for (int BPCount=BPts1Len; BPCount>=0; BPCount--)
					   MIRPoints1.add( MIRPoints.get(BPCount));

				  for (int BPCount=BPts1Len+1; BPCount<MIRPoints.size(); BPCount++)
					   MIRPoints2.add( MIRPoints.get(BPCount));

				  // Set Line Points for RelationshipProjections
				  MIRRP1.setLinePoints( Point2D.encodeLinePoints( MIRPoints1));
				  MIRRP2.setLinePoints( Point2D.encodeLinePoints( MIRPoints2));

				  // Set Verb Phrases position on each Relationship projection
				  setVerbPhrasesCoordinates( propsNode, MIRRP1, MIRRP2, MIRPoints);
				}

			  MIRPoints.clear();
			}
		}
	  else if (MIRobject.getElementType() == 27)
	 	{
		  // ------------------------------------------------------------------------------------
		  MIRSQLViewAssociation MIRSQLVewAss = (MIRSQLViewAssociation)MIRobject;
		  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRSQLVewAss.getSourceClassifier(), diagram);
		  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRSQLVewAss.getDestinationSQLViewEntity(), diagram);

		  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
		    {
			  MIRPoints = new ArrayList<Point2D>();
			  getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);

			  if (MIRPoints.size() > 1)
				  ((MIRRelationshipProjection)MIRPKGObject).setLinePoints( Point2D.encodeLinePoints( MIRPoints));
			}
		}
	  else if (MIRobject.getElementType() == 155)
	    {
		  // ------------------------------------------------------------------------------------
		  MIRGeneralizationRole MIRGenRole = (MIRGeneralizationRole) MIRobject;
		  // A non-null subtype generalization means this role is the subtype side.
		  MIRGen = MIRGenRole.getSubtypeOfGeneralization();
		  
		  MIRPoints = new ArrayList<Point2D>();
		  
		  if (MIRGen != null)
		    {
			  // MIRGenRole is Sub-type
			  MIRSprTpGeneRole = getSupertypeRole( MIRGen);
			  MIRPrntCls = MIRSprTpGeneRole != null ? MIRSprTpGeneRole.getAssociatedClass() : null;
			  // The generalization's own projection is preferred as the line start. If it is
			  // missing, the supertype class projection is used instead.
			  MIRProjection MIRGenPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGen, diagram);
			  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getAssociatedClass(), diagram);
			  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRPrntCls, diagram);

			  if ((MIRGenPrj != null) && (MIRChldPrj != null))
			        getPoint2D( propsNode, MIRGenPrj, MIRChldPrj, MIRPoints);
			  else if ((MIRPrntPrj != null) && (MIRChldPrj != null))
			        getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);
			}
		  else
		    {
			  // MIRGenRole is Super-type
			  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getSupertypeOfGeneralization(), diagram);
			  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getAssociatedClass(), diagram);
			  
			  // The argument order is reversed here, so the class end becomes the line's first
			  // point.
			  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
					getPoint2D( propsNode, MIRChldPrj, MIRPrntPrj, MIRPoints);
		    }
			  
		  if (MIRPoints.size() > 1)
			  ((MIRRelationshipProjection)MIRPKGObject).setLinePoints( Point2D.encodeLinePoints( MIRPoints));
		}
	}  // prepareBendPoints

	private class LineSegment
	{
		private LineSegment prevSegment	= null;
		private LineSegment nextSegment	= null;
		private Point2D sPoint			= null;
		private int offset				= 0;
		private int length				= 0;
		private int xLength				= 0;
		private int yLength				= 0;

		/**
		 * Builds the whole chain recursively, one segment per point, so recursion depth equals the
		 * point count. length is the cumulative x+y distance from the first point.
		 */
		protected LineSegment( ArrayList<Point2D> points, LineSegment sgm, int len, int arrID)
		{
			if ((points != null) && (points.size() >= arrID))
			  {
				prevSegment = sgm;
				sPoint		= points.get(arrID);
				
				if( null != prevSegment)
				  {
					xLength = Math.abs(sPoint.getX() - prevSegment.sPoint.getX());
					yLength = Math.abs(sPoint.getY() - prevSegment.sPoint.getY());
				  }
	
				length = len + xLength + yLength;

				if ((points.size() > arrID+1))
					nextSegment = new LineSegment( points, this, length, arrID+1);
			  }
		}

		private int getMaxLength()
		{
			return (nextSegment == null) ? length : nextSegment.getMaxLength();
		}

		/**
		 * Walks to the first segment whose offset reaches verbPos and moves ofst units from that
		 * segment's start point. With the example above and verbPos 500: 500*70/1000-30 = 5,
		 * giving (30,5) plus the shifts. It returns the start point when verbPos <= 0 and null
		 * past 1000. Each segment moves only along x if it has any x length, otherwise along y.
		 */
		protected Point2D getVerbPhraseCoordinate( int verbPos, int xShift, int yShift)
		{
		  int xPos, yPos, ofst;

			if (offset >= verbPos)
			  {
				xPos = 0;	yPos = 0;

				if (prevSegment == null)
			      {
					xPos = sPoint.getX() + xShift;
					yPos = sPoint.getY() + yShift;
				  }
				else
				  { ofst = ((verbPos * getMaxLength())/MAX_LINE_OFFSET) - prevSegment.length;

				    if (xLength != 0)
					      {
						  	int offsetMult = ((sPoint.getX() < prevSegment.sPoint.getX()) ? -1 : 1);	// If < 0 then subtract
						  	xPos = prevSegment.sPoint.getX() + (ofst * offsetMult) + xShift;
						  	yPos = prevSegment.sPoint.getY() +					     yShift;
					      }
					else
					  {	int offsetMult = (ofst * ((sPoint.getY() < prevSegment.sPoint.getY()) ? -1 : 1));	// If < 0 then subtract
						xPos = prevSegment.sPoint.getX() +					     						 xShift;
						yPos = prevSegment.sPoint.getY() + offsetMult +					     			 yShift;
					  }
				  }


				return new Point2D( xPos, yPos);
			  }
			else if (nextSegment != null)
				return nextSegment.getVerbPhraseCoordinate( verbPos, xShift, yShift);

			return null;
		}
	}

	private void setVerbPhrasesCoordinates( MIRDOMElement propsNode, 
								    	    MIRRelationshipProjection MIRRP1, 
								    	    MIRRelationshipProjection MIRRP2, 
								    	    ArrayList<Point2D> MIRPoints)
		{
		  if ((MIRRP1 != null) && (MIRRP2 != null) && (MIRPoints != null))
		    {
			  // Fill segments with own's length and offset (from end to start) 
			  List<LineSegment> segments = new ArrayList<LineSegment>();
			  for (LineSegment lines = new LineSegment( MIRPoints, null, 0, 0); (lines != null); lines = lines.nextSegment)
				   segments.add( lines);

			  // Offsets are filled from the end back, giving each segment its cumulative length in
			  // thousandths of the total. For points (0,0),(30,0),(30,40) the lengths are 0,30,70
			  // and the offsets 0,428,1000. A zero next length divides by 1 instead.
			  for( int i=segments.size()-1; i>=0; i--)
			     {
				   LineSegment l = segments.get(i); 
				   if (i==segments.size()-1)
				     	   l.offset = MAX_LINE_OFFSET;
				     else
					       l.offset = (l.length * l.nextSegment.offset) / (l.nextSegment.length != 0 ? l.nextSegment.length : 1);
			     }

			  LineSegment firstSegment = segments.get(0);

			  if( null != firstSegment)
			    {
				  // ------------------ Begin Set Verb Phrases Parent-to-Child ---------------------------------------
				  String XML, vPTC_Offset;	int vrPrPtx = 0, vrPrOfs = 0, vrPrPty = 0;

				  vPTC_Offset = getXMLProperty( propsNode, MD.e_EMX_Relationship_Parent_To_Child_Offset);
				  XML = getXMLProperty( propsNode, MD.e_EMX_Relationship_Parent_To_Child_Point);

				  if( !vPTC_Offset.isEmpty())
				    {	
					  Scanner parseScanner = new Scanner(vPTC_Offset);    
					  vrPrOfs = parseScanner.nextInt();
					  parseScanner.close();
					}

				  if( !XML.isEmpty())
				    {	
					  Scanner parseScanner = new Scanner(XML);    
					  vrPrPtx = parseScanner.nextInt();
					  vrPrPty = parseScanner.nextInt();
					  parseScanner.close();
					}
				  			  
				  Point2D segPt;
				  // The projection keeps its current X/Y unless at least one verb phrase property
				  // is present. The parent-to-child phrase is placed on MIRRP2, and the
				  // child-to-parent phrase on MIRRP1 below.
				  if( (!vPTC_Offset.isEmpty()) || (!XML.isEmpty()))
				    {
					  // Both phrases are measured along the full parent-to-child point list, not
					  // along the role halves.
					  segPt = firstSegment.getVerbPhraseCoordinate( vrPrOfs, vrPrPtx, vrPrPty);
					  if( null != segPt)
						{ MIRRP2.setX( segPt.getX());
						  MIRRP2.setY( segPt.getY());
						}
					}
				  // ------------------ End Set Verb Phrases Parent-to-Child ---------------------------------------
	
				  
				  // ------------------ Begin Set Verb Phrases Child-to-Parent ---------------------------------------
				  int vrPCTP_Offset = 0, vrPCTP_Point_X = 0, vrPCTP_Point_Y = 0;
				  String vCTP_Offset = getXMLProperty( propsNode, MD.e_EMX_Relationship_Child_To_Parent_Offset);
				  String vCTP_Point  = getXMLProperty( propsNode, MD.e_EMX_Relationship_Child_To_Parent_Point);
				  
				  if( !vCTP_Offset.isEmpty())
					  {	// Offset of Verb Phrase along the line, in thousandths
						Scanner parseVROfScanner = new Scanner(vCTP_Offset);
						vrPCTP_Offset = parseVROfScanner.nextInt();
						parseVROfScanner.close();
					  }
				  
				  if( !vCTP_Point.isEmpty())
					  {	// X- and Y- shifts of Verb Phrase
						Scanner parseScanner = new Scanner(vCTP_Point);
						vrPCTP_Point_X = parseScanner.nextInt();
						vrPCTP_Point_Y = parseScanner.nextInt();
						parseScanner.close();
					  }
				  
				  if( (!vCTP_Offset.isEmpty()) || (!vCTP_Point.isEmpty()))
				    {
					  segPt = firstSegment.getVerbPhraseCoordinate( vrPCTP_Offset, vrPCTP_Point_X, vrPCTP_Point_Y);
					  if( null != segPt)
						{ MIRRP1.setX( segPt.getX());
						  MIRRP1.setY( segPt.getY());
						}
					}
			     }	
		    }
		}  // setVerbPhrasesCoordinates
	
	
	private void getPoint2D( MIRDOMElement propsNode, MIRPresentationElement startPrj, MIRPresentationElement endPrj, ArrayList<Point2D> pointsArr)
	{
		if (startPrj != null && endPrj != null)
		  {
			int prntPtx = 0, prntPty = 0, prntPtX, prntPtY;
			int chldPtx = 0, chldPty = 0, chldPtX, chldPtY;
			
			// Point on Parent Object -------------------------------------------------------------------------------
			String XML = getXMLProperty( propsNode, MD.e_EMX_Parent_Connector_Point);

			if( !XML.isEmpty())
			  {	
				Scanner parseScanner = new Scanner(XML);    
				prntPtx = parseScanner.nextInt();
				prntPty = parseScanner.nextInt();
				parseScanner.close();
			  }

			// Connector offsets are in thousandths of the half-size from the projection's X/Y. For
			// x=1000, width 200 and X 50 the result is 150. Bend points go through ScaleX/ScaleY,
			// but these points do not.
			prntPtX = (prntPtx * startPrj.getWidth()/2) /1000 + startPrj.getX();
			prntPtY = (prntPty * startPrj.getHeight()/2)/1000 + startPrj.getY();

			boolean bParentAuto = startPrj.getElementType() == 62    &&
					              ((MIRProjection)startPrj).getAutoSize();

			
			// Point on Child Object -------------------------------------------------------------------------------
			XML = getXMLProperty( propsNode, MD.e_EMX_Child_Connector_Point);

			if( !XML.isEmpty())
			  {	
				Scanner parseScanner = new Scanner(XML);    
				chldPtx = parseScanner.nextInt();
				chldPty = parseScanner.nextInt();
				parseScanner.close();
			  }

			chldPtX = (chldPtx * endPrj.getWidth()/2) 	/1000 + endPrj.getX();
			chldPtY = (chldPty * endPrj.getHeight()/2) 	/1000 + endPrj.getY();

			boolean bChildAuto = endPrj.getElementType() == 62	&&
					             ((MIRProjection)endPrj).getAutoSize();

			
			// Bend Points ------------------------------------------------------------------------------------------
			int beX_Pt=0, beY_Pt=0;
			ArrayList<Point2D> points = new ArrayList<Point2D>(); // Temporary bend points array


			MIRDOMElement BndPtsArr = propsNode.getFirstElement( MD.e_EMX_Bend_Points_Array);

			// An array flagged with NullValue "Y" is treated as absent, which falls back to the
			// midpoint.
			if ((BndPtsArr != null) && !getATT( BndPtsArr, MD.a_NullValue).equals("Y"))
			{
				int BNDPtsCnt = BndPtsArr.getElementCount( MD.e_EMX_Bend_Points);

				for( int i=0; i<BNDPtsCnt; i++)
				{
					XML = BndPtsArr.getElement( MD.e_EMX_Bend_Points, i).getValue();

					if( !XML.isEmpty())
					  {
						// A value holding fewer than two integers makes Scanner throw, which
						// aborts this relationship's geometry.
						Scanner parseScanner = new Scanner(XML);    
						beX_Pt = parseScanner.nextInt();
						beY_Pt = parseScanner.nextInt();
						parseScanner.close();
					  }

					beX_Pt = ScaleX( beX_Pt);
					beY_Pt = ScaleY( beY_Pt);

					
					/* Correct start and end Bend Points to fit on Source and Destination Classes */

					if (i == 0)
					{
						// A value of ±1000 puts the connector on an edge. An auto-sized projection
						// pulls the bend point into line with the connector. Otherwise the
						// connector slides to the bend point, so the end segment stays
						// axis-aligned. When both axes are ±1000, bNear picks which coordinate is
						// aligned.
						boolean bPrntPtVrt = Math.abs( prntPtx) == 1000;
						boolean bPrntPtHrz = Math.abs( prntPty) == 1000; 
						boolean bNear      = Math.abs( beY_Pt - prntPtY) < Math.abs(beX_Pt - prntPtX);

						if (bPrntPtVrt)
							{
							if( bParentAuto )
							   { if (!bPrntPtHrz || bNear)
									   beY_Pt = prntPtY;	// Fix Bend Pont Y_  			
								}
							 else
									prntPtY = beY_Pt;	// Fix Parent Connection Point Y
							}
						
						if (bPrntPtHrz)
							{
							if( bParentAuto )
							   { if (!bPrntPtVrt || !bNear)
									  beX_Pt = prntPtX;	    		// Fix Bend Pont X_
								}
							else 
									prntPtX = beX_Pt;				// Fix Parent Connection Point X
							}
					 }

					if (i == BNDPtsCnt-1)
					{
						// Same alignment rule as for the parent, applied to the last bend point
						// and the child connector.
						boolean bChldPtVrt = Math.abs( chldPtx) == 1000;
						boolean bChldPtHrz = Math.abs( chldPty) == 1000; 
						boolean bNear      = Math.abs( beY_Pt - chldPtY) < Math.abs( beX_Pt - chldPtX);

						if (bChldPtVrt)
							{
								if( bChildAuto )
								  { if (!bChldPtHrz || bNear)
										beY_Pt = chldPtY;				// Fix Bend Pont Y_
							       }
							    else
										chldPtY = beY_Pt;				// Fix Child Connection Point Y
							}
						
						if (bChldPtHrz)
							{
								if( bChildAuto)
								  { if (!bChldPtVrt || !bNear) 
										beX_Pt = chldPtX;    			// Fix Bend Pont X_			
							      }
							    else
										chldPtX = beX_Pt;		   		// Fix Child Connection Point X	
							 }		
					 }
					
					points.add( new Point2D( beX_Pt, beY_Pt));
				}

				// A single bend point is doubled for the same reason as the midpoint below: both
				// halves of the line then share it.
				if( 1 == BNDPtsCnt)
					points.add( new Point2D( beX_Pt, beY_Pt));
			}
			else	// No Bend Points specified; Bend Points Array is NULL
			{
				// For parent (100,50) and child (300,250) the midpoint is (200,150).
				beX_Pt = (prntPtX + chldPtX)/2;		// Get Bend Point X_ as middle of Parent and Child X_s
				beY_Pt = (prntPtY + chldPtY)/2;		// Get Bend Point Y_ as middle of Parent and Child Y_s
				
				points.add( new Point2D( beX_Pt, beY_Pt));
				// The duplicate keeps the point count even, so the split in prepareBendPoints
				// gives each role line its own copy of the midpoint.
				points.add( new Point2D( beX_Pt, beY_Pt));	/* Duplicate Bend Point */
			}

			pointsArr.add( new Point2D( prntPtX, prntPtY));	// The First Bend Point
			
			for( int i = 0; i < points.size(); i++)
				pointsArr.add( points.get(i));

			points.clear();

			pointsArr.add( new Point2D( chldPtX, chldPtY));	// The Last Bend Point
	   }
	}  // getPoint2D

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Import functions
	// Import relationship graphical info (line points, font and color)
	private void importRelationshipGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement propsNode,
	                                             MIRModelObject MIRobject, int displayOptions)
	    throws MIRException
	{
	  String id;
	  MIRAssociationRole				MIRAR1, MIRAR2;
	  MIRRelationshipProjection			MIRRP1, MIRRP2;
	  MIRGeneralization MIRGen;
	  MIRGeneralizationRole MIRGenRole;

	  id = getId( propsNode.getParent()) + getNativeIdSuffix( diagram);

	  // A supertype-side generalization role gets an unregistered projection with no id. All other
	  // cases get one keyed by the parent node id plus the diagram suffix.
	  if( (MIRobject.getElementType() == 155) &&
		  (((MIRGeneralizationRole)MIRobject).getSupertypeOfGeneralization() != null))
		         MIRRP1 = new MIRRelationshipProjection();
	  else
			 MIRRP1 = (MIRRelationshipProjection)createObject( (short) 63, id);

	  diagram.addPresentationElement( MIRRP1);
	  MIRobject.addPresentationPresentationElement( MIRRP1);

	  // Stored so that other roles can reuse this node's font and color, as the generalization
	  // branch below does.
	  getObjectUserData( MIRRP1).propsNode = propsNode;

	  MIRRP1.setDisplayOptions( displayOptions);

	  if (MIRobject.getElementType() == 17)
	    {
		  MIRAssociation MIRAss = (MIRAssociation)MIRobject;

		  connectToDiagram( MIRAss, diagram);
		  importFontAndColor( MIRRP1, diagram, propsNode);

		  // Create Presentation Objects
		  MIRAR1 = MIRBridgeLib.findSourceRole( MIRAss);
		  MIRAR2 = MIRBridgeLib.findReverseRole( MIRAR1);

		  // The two role projections must be attached before prepareBendPoints. That method finds
		  // them through getPresentationElement, and casts and uses them without a null check.
		  MIRRP2 = new MIRRelationshipProjection();
		  diagram.addPresentationElement( MIRRP2);
		  MIRAR1.addPresentationPresentationElement( MIRRP2);
		  guiObjects.add( MIRRP2);

		  MIRRP2 = new MIRRelationshipProjection();
		  diagram.addPresentationElement( MIRRP2);
		  MIRAR2.addPresentationPresentationElement( MIRRP2);
		  guiObjects.add( MIRRP2);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
	  else if (MIRobject.getElementType() == 27)
		{
		  MIRSQLViewAssociation MIRassoc = (MIRSQLViewAssociation)MIRobject;

		  importFontAndColor( MIRRP1, diagram, propsNode);

		  connectToDiagram( MIRassoc, diagram);

		  guiObjects.add( MIRRP1);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
  	  else if (MIRobject.getElementType() == 155)
	    {
		  MIRGenRole = (MIRGeneralizationRole)MIRobject;
		  MIRGen = MIRGenRole.getSupertypeOfGeneralization();
		  
		  if( null != MIRGen)
		     { MIRProjection MIRRP = (MIRProjection) MIRBridgeLib.getPresentationElement( MIRGen, diagram); 
			   
		       if( null != MIRRP)
		    	   importFontAndColor( MIRRP1, diagram, getObjectUserData( MIRRP).propsNode);
			 }
		  else
			  importFontAndColor( MIRRP1, diagram, propsNode);

		  guiObjects.add( MIRRP1);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
	}  // importRelationshipGraphicalInfo

	// Return the option set on the properties node
	// If not, search theme settings
	private String getGraphicalOption( MIRDOMElement propsNode, ERWINTheme theme,
			                           String property1, String property2)
	{
		String optValue;
		
		optValue = getXMLProperty( propsNode, property1);
		
		if( !optValue.isEmpty())
			return optValue;
		else
		    optValue = getXMLProperty( propsNode, property2);
		
		if( !optValue.isEmpty())
			return optValue;
		else
		  if (theme != null && theme.themeNode != null)
			{
				MIRDOMElement themeValues = theme.themeNode.getFirstElement(MD.e_EMX_ThemeProps);
				
				if( null != themeValues)
				  {
					optValue = getXMLProperty( themeValues, property1);
					
					if( optValue.isEmpty())
						optValue = getXMLProperty( themeValues, property2);
					
					if( !optValue.isEmpty())
						return optValue;
				  }
			}
	    
		return "";
	}  // getGraphicalOption
	
	/**
	 * Copies font, line and fill settings from a source presentation element onto the target. Each
	 * option is looked up with an element-specific key first and a general key as fallback, using
	 * the diagram's theme. The subject's element type decides which keys apply. Values are kept as
	 * strings and converted only at the end, where empty options get fixed defaults.
	 */
	private void importFontAndColor(MIRPresentationElement targetPresentationObject, MIRClassDiagram classDiagram, MIRDOMElement sourcePresentationObject)
	{
		String graphicalOptionFontName = "";
		String graphicalOptionFontSize = "";
		String graphicalOptionFontColor = "";
		String graphicalOptionFontLineSize = "";
		String graphicalOptionFontLineColor = "";
		String graphicalOptionFontFillColor1 = "";
		String graphicalOptionFontFillColor2 = "";
		String graphicalOptionFontIsBold = "";
		String graphicalOptionFontIsItalic = "";
		String graphicalOptionFontIsStrikethrough = "";
		String graphicalOptionFontIsUnderscore = "";
		String graphicalOptionFontTransparency = "";
		String graphicalOptionFontOutlineStyle = "";
		// -1 marks that no fill color was parsed, and it becomes 0 when the background is set. A
		// fill that parses to -1 itself is treated the same way.
		int color = -1;
		ERWINTheme theme = getTheme(classDiagram, targetPresentationObject);
		MIRObject subject = null;
		
		// shapes (151) are their own subject, other presentation elements show a model object
		if(targetPresentationObject.getElementType() == 151)
		{
			subject = targetPresentationObject;
		}
		else
		{
			subject = targetPresentationObject.getSubjectModelObject();
		}
		
		// The subject must not be null, because its element type is read without a check. A
		// subject whose type is not listed below leaves every option empty, so only the defaults
		// are applied.
		if(subject.getElementType() == 13)
		{
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Underscore, MD.e_EMX_General_Font_Underscore);
			
			// Display option 2 switches the outline and fill keys to their Definition variants.
			// The font keys are the same in both cases.
			if(targetPresentationObject.hasDisplayOption(2))
			{
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
				
				graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
				graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
				graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			}
			else
			{
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Width, MD.e_EMX_General_Outline_Width);
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Style, MD.e_EMX_General_Outline_Style);
				
				graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Color1, MD.e_EMX_General_Fill_Color1);
				graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Color2, MD.e_EMX_General_Fill_Color2);
				graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			}
		}
		else if(subject.getElementType() == 25)
		{
			// Element type 25 is cast to MIRSQLViewEntity with no further check.
			MIRSQLViewEntity view = (MIRSQLViewEntity)subject;
			
			// view types 2 and 3 use the cached view options
			if(view.getViewType() == 2 || view.getViewType() == 3)
			{
				graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Name, MD.e_EMX_General_Font_Name);
				graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Size, MD.e_EMX_General_Font_Size);
				graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Color, MD.e_EMX_General_Font_Color);
				graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
				graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
				graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
				graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Underscore, MD.e_EMX_General_Font_Underscore);
				
				if(targetPresentationObject.hasDisplayOption(2))
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
			}
			else
			{
				graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Name, MD.e_EMX_General_Font_Name);
				graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Size, MD.e_EMX_General_Font_Size);
				graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Color, MD.e_EMX_General_Font_Color);
				graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
				graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
				graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
				graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Underscore, MD.e_EMX_General_Font_Underscore);
				
				if(targetPresentationObject.hasDisplayOption(2))
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
			}
		}
		else if(subject.getElementType() == 16)
		{
			// The same key is passed as both the specific and the fallback option, so this flag
			// has no general default. Anything other than the exact string "true" counts as not
			// inherited.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);
			// When no parent classifier is found, there is nothing to inherit from and the option
			// lookup is used.
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			// Inheriting reads whatever line color the parent's presentation element holds at this
			// moment, so the result depends on the parent having been styled before this element.
			// When the flag is not exactly "true", or the parent has no presentation element in
			// this diagram, the option lookup below is used instead.
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				// The parent's line color is turned into a decimal string so it goes through the
				// same getIntValue conversion as colors read from options.
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color, MD.e_EMX_General_Line_Color);
			}

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Color1, MD.e_EMX_General_Fill_Color1);
			graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Color2, MD.e_EMX_General_Fill_Color2);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore, MD.e_EMX_General_Font_Underscore);		
			graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
		}
		else if(subject.getElementType() == 155 && ((MIRGeneralizationRole)subject).getSupertypeOfGeneralization() != null)
		{
			// This branch is tested before the relationship branch, so a generalization role that
			// has both a supertype and a subtype takes the subtype symbol options here. Unlike
			// element type 16 it reads no fill or transparency, and the background is never set
			// for type 155 anyway.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color, MD.e_EMX_General_Line_Color);
			}			

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore, MD.e_EMX_General_Font_Underscore);
		}
		else if(subject.getElementType() == 17 || (subject.getElementType() == 155 && ((MIRGeneralizationRole)subject).getSubtypeOfGeneralization() != null))
		{
			// Generalization roles that reach this branch have a subtype but no supertype. They
			// are styled with the relationship options, the same as elements of type 17.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color, MD.e_EMX_General_Line_Color);
			}

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Underscore, MD.e_EMX_General_Font_Underscore);			
		}
		else if(subject.getElementType() == 27)
		{
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}		
			
			// The variable starts empty, so this works as the else of the inheritance test above:
			// the option is read only when nothing was inherited.
			if(graphicalOptionFontLineColor.isEmpty())
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color, MD.e_EMX_General_Line_Color);
			}
						
			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Underscore, MD.e_EMX_General_Font_Underscore);
		}
		else if(subject.getElementType() == 151)
		{
			MIRShape annotation = (MIRShape)subject;
			
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Color, MD.e_EMX_General_Font_Color);
			
			// Shape type 4 takes its color and width from the line options. Every other shape uses
			// the outline options.
			if(annotation.getShapeType() == 4)
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Line_Color, MD.e_EMX_General_Line_Color);
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Line_Width, MD.e_EMX_General_Line_Width);
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Width, MD.e_EMX_General_Outline_Width);
			}
			
			graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Color1, MD.e_EMX_General_Fill_Color1);
			graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Color2, MD.e_EMX_General_Fill_Color2);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Underscore, MD.e_EMX_General_Font_Underscore);
			graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Style, MD.e_EMX_General_Outline_Style);
		}
		
		// an outline style of -1 means no visible outline: draw it in white
		if(graphicalOptionFontOutlineStyle.equals("-1"))
		{
			// The outline style is read only for element types 13, 25 and 151, so this never
			// applies to other types. 0xFFFFFF is stored as "16777215" so it goes through the same
			// integer conversion as the other colors.
			graphicalOptionFontLineColor = new Integer(0xFFFFFF).toString();
		}
		
		// Defaults for empty options: font name "Microsoft Sans Serif", size 10, font color 0,
		// line size 1 and line color 10066329 (0x999999). Each default is the second argument
		// passed to getIntValue.
		targetPresentationObject.setFontName(!graphicalOptionFontName.isEmpty() ? graphicalOptionFontName : "Microsoft Sans Serif");
		targetPresentationObject.setFontSize(getIntValue(graphicalOptionFontSize,10));	
		targetPresentationObject.setFontColor(getIntValue(graphicalOptionFontColor,0));
		targetPresentationObject.setLineSize(getIntValue(graphicalOptionFontLineSize,1));
		targetPresentationObject.setLineColor(getIntValue(graphicalOptionFontLineColor,10066329));
		
		// Font styles are only ever switched on. "false", an empty value or any other text leaves
		// the target's existing setting unchanged.
		if(graphicalOptionFontIsBold.equals("true")) 
		{ 
			targetPresentationObject.setBold(true); 
		}
		
		if(graphicalOptionFontIsItalic.equals("true")) 
		{ 
			targetPresentationObject.setItalic(true); 
		}
		
		if(graphicalOptionFontIsStrikethrough.equals("true")) 
		{ 
			targetPresentationObject.setStrike(true); 
		}
		
		if(graphicalOptionFontIsUnderscore.equals("true")) 
		{ 
			targetPresentationObject.setUnderline(true); 
		}
		
		// Only element types 13, 25, 16 and 151 receive a background color. Relationships and
		// generalization roles keep whatever background they already have.
		if(subject.getElementType() == 13 
			|| subject.getElementType() == 25
			|| subject.getElementType() == 16
			|| subject.getElementType() == 151)
		{
			// fully transparent fill is shown as white
			if(graphicalOptionFontTransparency.equals("100"))
			{
				// Both fills are overwritten, so the darkest-color pick below compares two equal
				// values whatever fill colors were stored.
				graphicalOptionFontFillColor1 = new Integer(0xFFFFFF).toString();
				graphicalOptionFontFillColor2 = new Integer(0xFFFFFF).toString();
			}
			
			if(!graphicalOptionFontFillColor1.isEmpty() && !graphicalOptionFontFillColor2.isEmpty())
			{
				try
				{
					// Both fills must parse. If either one is not a number, the exception leaves
					// color at -1 and the background ends as 0; there is no fallback to the fill
					// that did parse.
					color = MIRGraphicsLib.getDarkestColor(Integer.parseInt(graphicalOptionFontFillColor1),Integer.parseInt(graphicalOptionFontFillColor2));
				}
				catch(NumberFormatException e)
				{
				}
			}
			else if(!graphicalOptionFontFillColor1.isEmpty())
			{
				try
				{
					color = Integer.parseInt(graphicalOptionFontFillColor1);
				}
				catch(NumberFormatException e)
				{
				}
			}
			else if(!graphicalOptionFontFillColor2.isEmpty())
			{
				try
				{
					color = Integer.parseInt(graphicalOptionFontFillColor2);
				}
				catch(NumberFormatException e)
				{
				}
			}
							
			// No parsed fill color gives a background of 0.
			targetPresentationObject.setBackgroundColor((color != -1)?color:0);
		}
	}

	/**
	 * An empty or non-numeric string gives defaultValue. s must not be null, because isEmpty is
	 * called on it.
	 */
	private int getIntValue(String s, int defaultValue) {
		int result;
		if (!s.isEmpty()) {
			try {
				result = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				result = defaultValue;
			}
		} else
			result = defaultValue;
		return result;
	}

	/**
	 * Returns the first supertype role of the generalization, or null when it has none.
	 */
	private MIRGeneralizationRole getSupertypeRole(MIRGeneralization subtypeOfGeneralization) {
		Iterator i = subtypeOfGeneralization.getSupertypeGeneralizationRoleIterator();
		MIRGeneralizationRole supertypeRole = null;
		if (i.hasNext()) {
			supertypeRole = (MIRGeneralizationRole) i.next();
		}
		return supertypeRole;
	}

	/**
	 * Returns null for any element type not listed below. A role with a supertype-of
	 * generalization is matched before the subtype-of test, so a role with both set takes its own
	 * associated class.
	 */
	private MIRClassifier getParentClassifier(MIRModelObject object) {
		MIRClassifier parentClassifier = null;
		if (object.getElementType() == 16) {
			MIRGeneralizationRole supertypeRole = getSupertypeRole((MIRGeneralization) object);
			if (supertypeRole != null) {
				parentClassifier = supertypeRole.getAssociatedClass();
			}
		} else if (object.getElementType() == 155 && ((MIRGeneralizationRole) object).getSupertypeOfGeneralization() != null) {
			parentClassifier = ((MIRGeneralizationRole) object).getAssociatedClass();
		} else if (object.getElementType() == 155 && ((MIRGeneralizationRole) object).getSubtypeOfGeneralization() != null) {
			parentClassifier = getSupertypeRole(((MIRGeneralizationRole) object).getSubtypeOfGeneralization()).getAssociatedClass();
		} else if (object.getElementType() == 17) {
			parentClassifier = MIRBridgeLib.findSourceRole((MIRAssociation) object).getAssociatedClass();
		} else if (object.getElementType() == 27) {
			parentClassifier = ((MIRSQLViewAssociation) object).getSourceClassifier();
		}
		return parentClassifier;
	}

	private void importEntityGraphicalInfo(MIRClassDiagram container, MIRDOMElement gnode, MIRModelObject entityOrView, int displayOptions)
			throws MIRException {
		// The id joins the parent node's id with the diagram suffix, so the same entity shown in
		// several diagrams gets one projection id per diagram.
		MIRProjection entityGUI = (MIRProjection) createObject((short) 62,
				getId(gnode.getParent()) + getNativeIdSuffix(container));
		container.addPresentationElement(entityGUI);
		entityOrView.addPresentationPresentationElement(entityGUI);

		guiObjects.add(entityGUI);
		getObjectUserData(entityGUI).propsNode = gnode;

		if (entityOrView.getElementType() == 13 || entityOrView.getElementType() == 25
				|| entityOrView.getElementType() == 16) {
			// Post-increment gives each classifier or generalization the next z value in this
			// diagram, in import order.
			entityGUI.setZ(getObjectUserData(container).zOrder++);
		}

		String erwinDisplayLevel = getERwinDisplayLevel(gnode, container.getDesignLevel());
		// Without an ERwin display level, the caller's display-level bits are kept as passed.
		if (!erwinDisplayLevel.isEmpty()) {
			// Replace the display level bits with the ones from the ERwin display level
			displayOptions &= ~0x3e;
			displayOptions |= computeDisplayLevel(entityOrView, gnode, container.getDesignLevel());
		}
		entityGUI.setDisplayOptions(displayOptions);
		importFontAndColor(entityGUI, container, gnode);

		int x, y;
		int pw = 0, ph = 0;
		x = y = 0;
		String positionStr = getXMLProperty(gnode, MD.e_EMX_Anchor_Point);
		String sizeStr = getXMLProperty(gnode, MD.e_EMX_Fixed_Size_Point);
		if (!positionStr.isEmpty()) {
			// The anchor point must hold two whitespace-separated integers, or Scanner throws.
			// Without an anchor point the position stays 0,0.
			Scanner sc = new Scanner(positionStr);
			final int x1 = sc.nextInt();
			final int y1 = sc.nextInt();
			sc.close();
			// A scale of 1 leaves coordinates as read.
			final int guiArrowScale = 1;
			x = x1 * guiArrowScale;
			y = y1 * guiArrowScale;
		}

		// A fixed size wins. Otherwise tables and views are auto-sized from their content,
		// generalizations get 49x30, and anything else is 0x0.
		if (!sizeStr.isEmpty()) {
			Scanner sc = new Scanner(sizeStr);
			pw = sc.nextInt();
			ph = sc.nextInt();
			sc.close();
		} else if (entityOrView.getElementType() == 13 || entityOrView.getElementType() == 25) {
			entityGUI.setAutoSize(true);
			computeClassifierSize(entityGUI, gnode, container.getDesignLevel());
			pw = entityGUI.getWidth();
			ph = entityGUI.getHeight();
		} else if (entityOrView.getElementType() == 16) {
			pw = 49;
			ph = 30;
		}

		// A scale of 1 leaves the size as read.
		final int guiArrowScale = 1;
		int width = pw * guiArrowScale;
		int height = ph * guiArrowScale;

		entityGUI.setX(x);
		entityGUI.setY(y);
		entityGUI.setWidth(width);
		entityGUI.setHeight(height);
	}

	/**
	 * Builds a detached projection that only carries font settings; it is not added to any diagram
	 * here. An empty name falls back to "Microsoft Sans Serif", and an empty or non-numeric size
	 * falls back to 10. Style flags are set only on the exact text "true".
	 */
	private MIRProjection getEntityOwnedAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Strikethrough,
				MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for view-owned attributes.
	 */
	private MIRProjection getViewOwnedAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Strikethrough,
				MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for view definitions.
	 */
	private MIRProjection getViewDefinitionFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for entity definitions.
	 */
	private MIRProjection getEntityDefinitionFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for foreign-key attributes.
	 */
	private MIRProjection getEntityFKAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * At design level 2, objects of level 1 are rejected; otherwise objects of level 2 are
	 * rejected. Objects of any other level always pass.
	 */
	private boolean checkDesignLevel(MIRModelObject object, byte designLevel) {
		boolean status;
		if (designLevel == 2) {
			status = object.getDesignLevel() != 1;
		} else {
			status = object.getDesignLevel() != 2;
		}
		return status;
	}

	private String getName(MIRModelObject object, byte designLevel) {
		String name;
		if (designLevel == 2) {
			name = MIRBridgeLib.getPhysicalName(object);
		} else {
			name = object.getName();
		}
		return name;
	}

	private String getDatatype(MIRFeature f, byte designLevel) {
		String datatype;
		if (designLevel == 2) {
			datatype = f.getType().getNativeDataType();
		} else {
			datatype = f.getType().getNativeLogicalDataType();
		}
		return datatype;
	}

	/**
	 * The option bits tested here are the ones set in computeClassifierDisplayOptions. The PK bit
	 * 0x1000000 is not used. Example: "ID: INTEGER" followed by the FK indicator.
	 */
	private String getDisplayName(MIRProjection entityOrView, MIRFeature f, byte designLevel) {
		String displayedName = getName(f, designLevel);
		boolean displayDatatype = entityOrView.hasDisplayOption(1048576);
		boolean displayDomain = entityOrView.hasDisplayOption(2097152);
		boolean displayNn = entityOrView.hasDisplayOption(4194304);
		boolean displayFk = entityOrView.hasDisplayOption(8388608);
		boolean displayAk = entityOrView.hasDisplayOption(33554432);
		// A colon is added only when datatype, domain or null option is shown. FK and AK
		// indicators follow without one.
		if (displayDatatype || displayDomain || displayNn) {
			displayedName += ":";
			if (displayDatatype) {
				displayedName += " " + getDatatype(f, designLevel);
			}
			if (displayDomain) {
				displayedName += " " + getName(f.getType(), designLevel);
			}
			// The null option is appended only for features of type 99.
			if (displayNn && f.isInstanceOf((short) 99)) {
				displayedName += " " + MIRRelationalLib.getOptional(f);
			}
		}
		if (displayFk && MIRRelationalLib.isFk(f)) {
			displayedName += " " + MIRGraphicsLib.getFkIndicator(entityOrView, f);
		}
		if (displayAk && MIRRelationalLib.isAk(f)) {
			displayedName += " " + MIRGraphicsLib.getAkIndicator(entityOrView, f, ",");
		}
		return displayedName;
	}

	/**
	 * Chooses the physical or logical display-level element. Callers treat an empty result as no
	 * display level.
	 */
	private String getERwinDisplayLevel(MIRDOMElement gnode, byte designLevel) {
		if (designLevel == 2) {
			return gnode.getFirstElementValue(MD.e_EMX_Display_Level_Physical);
		}
		return gnode.getFirstElementValue(MD.e_EMX_Display_Level_Logical);
	}

	private int computeDisplayLevel(MIRModelObject entityOrView, MIRDOMElement gnode, byte designLevel) {
		int displayOptions = 0;

		if (entityOrView.getElementType() == 25 || entityOrView.getElementType() == 13) {
			// A missing or non-numeric level counts as 1 (28). An unrecognized level gives 0.
			int e_EMX_Display_Level = getIntValue(getERwinDisplayLevel(gnode, designLevel), 1);
			if (e_EMX_Display_Level == 3) {
				displayOptions = 2;
			} else if (e_EMX_Display_Level == 1) {
				displayOptions = 28;
			} else if (e_EMX_Display_Level == 12) {
				displayOptions = 12;
			} else if (e_EMX_Display_Level == 5) {
				displayOptions = 4;
			} else if (e_EMX_Display_Level == 6) {
				displayOptions = 48;
			}

			// Example: level 1 on a view gives 0x1C & ~0xC = 0x10, then 0x30, the same as level 6.
			// Level 12 on a view gives 0.
			if (entityOrView.getElementType() == 25) {
				// Views drop these display level bits
				displayOptions &= ~0xc;
				if ((displayOptions & 0x10) == 16) {
					displayOptions |= 0x20;
				}
			}
		}
		return displayOptions;
	}

	private int computeClassifierDisplayOptions(MIRDOMElement gnode, MIRModelObject entityOrView, byte designLevel) {
		// Classifiers display options
		int displayOptions = computeDisplayLevel(entityOrView, gnode, designLevel);
		// In physical mode, views get only the datatype and null-option bits. Owner and index bits
		// apply to every classifier type.
		if (designLevel == 2) {
			if (entityOrView.getElementType() == 25) {
				if (gnode.getFirstElementValue(MD.e_EMX_Display_View_Column_Data_Type).equals("true")) {
					displayOptions |= 0x100000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_View_Column_Null_Option).equals("true")) {
					displayOptions |= 0x400000;
				}
			} else if (entityOrView.getElementType() == 13) {
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Datatype_Physical).equals("true")) {
					displayOptions |= 0x100000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Domain_Physical).equals("true")) {
					displayOptions |= 0x200000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Table_Column_Nulls).equals("true")) {
					displayOptions |= 0x400000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Physical).equals("true")) {
					displayOptions |= 0x800000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Physical).equals("true")) {
					displayOptions |= 0x1000000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_AK_Physical).equals("true")) {
					displayOptions |= 0x2000000;
				}
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Owner).equals("true")) {
				displayOptions |= 0x400;
			}
			// The sense is inverted: 0x2000 is set unless the value is exactly "true", so it is
			// also set when the element is absent.
			if (!gnode.getFirstElementValue(MD.e_EMX_Display_Ungenerated_Indexes).equals("true")) {
				displayOptions |= 0x2000;
			}
		} else if (entityOrView.getElementType() == 13) {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Datatype_Logical).equals("true")) {
				displayOptions |= 0x100000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Domain_Logical).equals("true")) {
				displayOptions |= 0x200000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Attribute_Null_Option).equals("true")) {
				displayOptions |= 0x400000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Logical).equals("true")) {
				displayOptions |= 0x800000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Logical).equals("true")) {
				displayOptions |= 0x1000000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_AK_Logical).equals("true")) {
				displayOptions |= 0x2000000;
			}
		}

		// For any classifier type
		if (gnode.getFirstElementValue(MD.e_EMX_Show_Attributes_As_Grid).equals("true")) {
			displayOptions |= 0x800;
		}
		// Set only on an explicit "false"; an absent value leaves 0x1000 clear.
		if (gnode.getFirstElementValue(MD.e_EMX_Show_Migrated_Attributes).equals("false")) {
			displayOptions |= 0x1000;
		}
		if (gnode.getFirstElementValue(MD.e_EMX_Display_Shadow).equals("true")) {
			displayOptions |= 0x4000;
		}
		return displayOptions;
	}

	private int computeRelationshipDisplayOptions(MIRDOMElement gnode, byte designLevel) {
		// Relation display options
		int displayOptions = 0;
		if (designLevel == 2) {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Physical).equals("true")) {
				displayOptions |= 2;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Cardinality_Physical).equals("true")) {
				displayOptions |= 0x40;
			}
		} else {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Logical).equals("true")) {
				displayOptions |= 2;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Cardinality_Logical).equals("true")) {
				displayOptions |= 0x40;
			}
			// Bit 4 is set when either verb phrase is shown and names are not split. Split names
			// keep only the per-direction bits 0x10 and 8.
			boolean split = gnode.getFirstElementValue(MD.e_EMX_Display_Split_Relationship_Names).equals("true");
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Child_To_Parent_Verb_Phrase).equals("true")) {
				displayOptions |= 0x10;
				if (!split) {
					displayOptions |= 4;
				}
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Parent_To_Child_Verb_Phrase).equals("true")) {
				displayOptions |= 8;
				if (!split) {
					displayOptions |= 4;
				}
			}
		}
		// Only the exact value "1" sets 0x400.
		if (gnode.getFirstElementValue(MD.e_EMX_Line_Orientation).equals("1")) {
			displayOptions |= 0x400;
		}
		return displayOptions;
	}


  private void computeClassifierSize(MIRProjection proj, MIRDOMElement tp, byte designLevel) {
    // The physical level prefers the classifier comment for the definition text. Other levels, or
    // an empty comment, use the description.
    boolean useComment = designLevel == 2;
    MIRClassifier classifier = (MIRClassifier) proj.getSubjectModelObject();
    // Element type 25 marks views, which take the view fonts instead of the entity fonts.
    boolean isView = classifier.getElementType() == 25;
    if (!checkDesignLevel(classifier, designLevel)) {
      return;
    }
    // extra width taken by the attribute indicator icons
    int numIndicators = proj.hasDisplayOption(16777216) ? 16 : 0;
    int fontHeight = MIRGraphicsLib.getFontHeightPixel(proj, DPI);
    // Padding grows with the font and the border. Example: fontHeight 16 and line size 1 give padY
    // 5 and padX 6.
    int padY = fontHeight / 4 + proj.getLineSize();
    int padX = fontHeight / 3 + proj.getLineSize();
    int tHigh = 0;
    int tWide = 0;
    int nWide = 0;
    int typeWide = 0;
    int sWide = 0;
    int dWide = 0;
    int fkWide = 0;
    int akWide = 0;
    String qname = "";
    // Option 1024 prefixes the package name. A missing or empty package name adds nothing.
    if (proj.hasDisplayOption(1024)) {
      MIRDataPackage p = classifier.getDataPackage();
      if (p != null && !p.getName().isEmpty()) {
        qname = p.getName() + ".";
      }
    }
    String s_name = qname + getName(classifier, designLevel);
    tHigh = fontHeight;
    tWide = MIRGraphicsLib.getTextWidth(s_name, proj, false, DPI) + padX;

    ERWINTheme tp2 = getTheme((MIRClassDiagram) proj.getDiagram(), proj);
    if (proj.hasDisplayOption(28)) {
      MIRProjection entityAttrFont;
      MIRProjection entityFKAttrFont;

      if (isView) {
        entityAttrFont = getViewOwnedAttributeFont(tp, tp2);
      } else {
        entityAttrFont = getEntityOwnedAttributeFont(tp, tp2);
      }
      entityFKAttrFont = getEntityFKAttributeFont(tp, tp2);
      boolean key = false;
      boolean entityKey = false;
      // Attributes hidden by design level, duplicates, and FKs when option 4096 is set add neither
      // height nor width.
      for (MIRFeature a : (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures()) {
        if (isDuplicateFeature(a) || !checkDesignLevel(a, designLevel) ||
          (proj.hasDisplayOption(4096) && MIRRelationalLib.isFk(a))
        ) {
          continue;
        }
        // Counted attributes: all of them under option 16, PK, AK or FK ones under option 8, and
        // PK ones only under option 4.
        if (proj.hasDisplayOption(16) ||
          (proj.hasDisplayOption(8) &&
            (MIRRelationalLib.isPk(a) || MIRRelationalLib.isAk(a) || MIRRelationalLib.isFk(a))
          ) ||
          (proj.hasDisplayOption(4) &&
            MIRRelationalLib.isPk(a)
          )) {
          // key records a shown PK and entityKey a shown non-PK attribute. They decide the blank
          // lines for empty compartments below.
          key |= MIRRelationalLib.isPk(a);
          entityKey |= !MIRRelationalLib.isPk(a);

          MIRProjection af = entityAttrFont;
          if (MIRRelationalLib.isFk(a)) {
            af = entityFKAttrFont;
          }
          // Height
          tHigh += MIRGraphicsLib.getFontHeightPixel(af, DPI);

          // With option 2048, each column keeps its own widest entry and the box width is their
          // sum. Otherwise the widest full display string wins.
          if (proj.hasDisplayOption(2048)) {
              MIRType type = a.getType();

              nWide = Math.max(nWide, MIRGraphicsLib.getTextWidth(getName(a, designLevel), af, true, DPI));
              if (proj.hasDisplayOption(1048576)) {
                dWide = Math.max(dWide, MIRGraphicsLib.getTextWidth(getDatatype(a, designLevel), af, true, DPI));
              }
              if (proj.hasDisplayOption(2097152)) {
                typeWide = Math.max(typeWide, MIRGraphicsLib.getTextWidth(getName(type, designLevel), af, true, DPI));
              }
              if (proj.hasDisplayOption(4194304)) {
                sWide = Math.max(sWide, MIRGraphicsLib.getTextWidth(MIRRelationalLib.getOptional(a), af, true, DPI));
              }
              if (proj.hasDisplayOption(8388608) && MIRRelationalLib.isFk(a)) {
                fkWide = Math.max(fkWide, MIRGraphicsLib.getTextWidth(MIRGraphicsLib.getFkIndicator(proj, a), af, true, DPI));
              }
              if (proj.hasDisplayOption(33554432) && MIRRelationalLib.isAk(a)) {
                akWide = Math.max(akWide, MIRGraphicsLib.getTextWidth(MIRGraphicsLib.getAkIndicator(proj, a, ","), af, true, DPI));
              }
          } else {
            String s33 = getDisplayName(proj, a, designLevel);
            tWide = Math.max(tWide, MIRGraphicsLib.getTextWidth(s33, af, true, DPI) +
              numIndicators + padX + padX);
          }
        }
      }
      // Example: name 80, datatype 60, indicators 16 and padX 6 give at least 80 + 60 + 16 + 12 =
      // 168.
      if (proj.hasDisplayOption(2048)) {
        tWide = Math.max(tWide, nWide + dWide + typeWide + sWide + fkWide + akWide + numIndicators + padX + padX);
      }
      // Spacing for the non-key compartment
      if (proj.hasDisplayOption(24)) {
        if (!entityKey) {
          // Add blank line if there are no non-key attributes
          tHigh += MIRGraphicsLib.getFontHeightPixel(entityAttrFont, DPI);
        }
        tHigh += padY + padY;
      }
      // add the height of an empty key compartment
      if (proj.hasDisplayOption(4)) {
        if (!key) {
          // Add blank line if there are no PK
          tHigh += MIRGraphicsLib.getFontHeightPixel(entityAttrFont, DPI);
        }
        tHigh += padY + padY;
      }
    } else {
      if (proj.hasDisplayOption(2)) {
        MIRProjection nameFont;
        if (isView) {
          nameFont = getViewDefinitionFont(tp, tp2);
        } else {
          nameFont = getEntityDefinitionFont(tp, tp2);
        }

        String defstr;
        if (useComment && !classifier.getComment().isEmpty()) {
          defstr = classifier.getComment().replace("\r", "").trim();
        } else {
          defstr = classifier.getDescription().replace("\r", "").trim();
        }
        // An empty definition is measured as ".", so the loop still counts one line and the box
        // keeps one line of height.
        if (defstr.isEmpty()) {
          defstr = ".";
        }

        int tT = 0;
        int wrapDex = 0;
        int spaceDex = 0;
        int lineWidth = 1;
        int numLines = 0;
        // Wraps the definition as it is drawn. A line ends at the maximum definition length, at a
        // newline or at the last character, and each line's measured width can widen the box.
        // lineWidth counts the characters from tT through cnum inclusive.
        for (int cnum = 0; cnum < defstr.length(); cnum++) {
          char c = defstr.charAt(cnum);
          if (lineWidth == proj.getDiagram().getMaxDefinitionLength() || cnum == defstr.length() - 1 || (c == '\n')) {
            // When the break falls inside a word, the line is cut back to the last whitespace
            // after the line start, and scanning resumes just after it. Example with a limit of 10
            // on "hello world foo": at index 9 the line is cut to "hello" (5 chars), and the next
            // line starts at index 6.
            if (!Character.isWhitespace(c) && cnum != defstr.length() - 1 && spaceDex > tT) {
              lineWidth = spaceDex - tT;
              cnum = spaceDex;
            }
            int w = MIRGraphicsLib.getTextWidth(defstr.substring(tT, tT + lineWidth), nameFont, true, DPI) + padX + padX;
            if (w > tWide) {
              tWide = w;
            }
            numLines++;
            tT = wrapDex = cnum + 1;
            lineWidth = 0;
          }
          if (Character.isWhitespace(c)) {
            spaceDex = cnum;
          }
          lineWidth++;
        }
        // Example: a 16 px font over 3 lines with padY 5 adds 48 + 10 = 58 px.
        tHigh += (int) Math.ceil(MIRGraphicsLib.getFontHeightPixel(nameFont, DPI) * numLines) + padY + padY;
      } else {
        tHigh += padY + padY;
      }
    }
    proj.setWidth(tWide);
    proj.setHeight(tHigh);
  }

  private void importGraphicalInfo(MIRDOMElement tp) throws MIRException {
    String qid1 = null;
    MIRModelObject mo1 = null;
    MIRModelObject mo2 = null;

    MIRDOMElement grps = tp.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
    if (grps == null) {
      return;
    }
    // Each diagram id maps to up to two class diagrams: id + "L" at the logical level and id + "P"
    // at the physical level. Any other design level imports both.
    for (int i1 = 0; i1 < grps.getElementCount(MD.e_EMX_ER_Diagram); i1++) {
      MIRDOMElement cd = grps.getElement(MD.e_EMX_ER_Diagram, i1);
      qid1 = getId(cd);
      if (model.getDesignLevel() == 1) {
        mo1 = (MIRModelObject) findObject(qid1 + "L");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
      } else if (model.getDesignLevel() == 2) {
        mo1 = (MIRModelObject) findObject(qid1 + "P");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
      } else {
        mo1 = (MIRModelObject) findObject(qid1 + "L");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
        mo2 = (MIRModelObject) findObject(qid1 + "P");
        if (mo2 != null && mo2.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo2);
        }
      }
    }
  }

  /**
   * Returns false once any rule hides the object. The props rules only clear result, while the
   * display-option and design-level rules return at once. A null props, dProps or mo skips the
   * rules that need it.
   */
  private boolean showOnDiagram(MIRClassDiagram cd, MIRModelObject mo, MIRDOMElement props, MIRDOMElement dProps) {
    boolean result = true;
    byte designLevel = cd.getDesignLevel();
    if (props != null) {
      if (props.getTagName().equals(MD.e_EMX_ER_Model_ShapeProps)) {
        // Model ShapeProps carry the hide flags for each design level
        String hidel = getXMLProperty(props, MD.e_EMX_Hide_in_Logical);
        String hidep = getXMLProperty(props, MD.e_EMX_Hide_in_Physical);
        // Only the exact string "true" hides the object.
        if ((designLevel == 1 && hidel.equals("true")) ||
          (designLevel == 2 && hidep.equals("true"))) {
          result = false;
        }
      } else if (props.getTagName().equals(MD.e_EMX_ShapeProps)) {
        // ShapeProps carry the logical / physical only flags
        String logonl = getXMLProperty(props, MD.e_EMX_Logical_Only);
        String phonl = getXMLProperty(props, MD.e_EMX_Physical_Only);
        // Here "false" in the only-flag for the diagram's level hides the shape. Any other value,
        // including an empty one, keeps it.
        if ((designLevel == 1 && logonl.equals("false")) ||
          (designLevel == 2 && phonl.equals("false"))) {
          result = false;
        }
      } else if (props.getTagName().equals(MD.e_EMX_AnnotationProps)) {
        // AnnotationProps carry the logical / physical only flags
        String logonl = getXMLProperty(props, MD.e_EMX_Logical_Only);
        String phonl = getXMLProperty(props, MD.e_EMX_Physical_Only);
        if ((designLevel == 1 && logonl.equals("false")) ||
          (designLevel == 2 && phonl.equals("false"))) {
          result = false;
        }
      }
    }
    //Display_Views / Display_Relationships tags should be taken into account to resolve visibility of
    //views and relationships on generated diagram
    if (mo != null && dProps != null) {
      if (mo.getElementType() == 25) {
        if (!getXMLProperty(dProps, MD.e_EMX_Display_Views).equals("true")) {
          return false; // Views not shown, not imported
        }
      } else if (mo.isInstanceOf((short) 15) || mo.getElementType()==155) {
        if (!getXMLProperty(dProps, MD.e_EMX_Display_Relationships).equals("true")) {
          return false; // Relationships not shown, not imported
        }
        if (mo.getElementType() == 27 &&
          !getXMLProperty(dProps, MD.e_EMX_Display_View_Relationships).equals("true")) {
          return false; // View_Relationships not shown, not imported
        }
      }
    }
    if (mo != null && cd != null) {
      // logical diagrams leave out physical-only objects, views and view relationships
      if (designLevel == 1) {
        if (mo.getDesignLevel() == 2 || mo.getElementType() == 25 || mo.getElementType() == 27) {
          return false;
        }
      }
      // physical diagrams leave out logical-only objects and inheritances
      else if (designLevel == 2) {
        if (mo.getDesignLevel() == 1 || mo.getElementType() == 16) {
          return false;
        }
      }
    }
    return result;
  }

  private void importDiagramGraphicalInfo(MIRDOMElement cd, MIRClassDiagram mcd) throws MIRException {

    MIRModelObject mo = null;

    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) {
      return;
    }
    setFirstZorder(mcd, cd);

    int displayOpt = 0;

    MIRDOMElement shapeGroups = cd.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
    if (shapeGroups != null) {
      // Two passes run over the same shapes. Entities, views and generalizations come first, then
      // relationships and generalization roles, so connector lines are handled only after every
      // box of the diagram.
      List<MIRDOMElement> shapes = (List<MIRDOMElement>) shapeGroups.getElements(MD.e_EMX_ER_Model_Shape);
      for (int i1 = 0; i1 < shapes.size(); i1++) {
        MIRDOMElement shapeElement = shapes.get(i1);
        if (shapeElement == null) {
          continue;
        }
        MIRDOMElement ssprops = shapeElement.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ssprops == null) {
          continue;
        }
        String qid = getXMLProperty(ssprops, MD.e_EMX_Model_Object_Ref);
        mo = (MIRModelObject) findObject(qid);
        // Also skips null and objects that are not in this diagram, which guards the cast to
        // MIRModelElement.
        if (!(mo instanceof MIRModelElement) || !mcd.containsModelElement((MIRModelElement) mo)) {
          continue;
        }
        if (mo != null && showOnDiagram(mcd, mo, ssprops, props) &&
          (mo.getElementType() == 13 ||
          mo.getElementType() == 25 ||
          mo.getElementType() == 16)) {
          displayOpt = computeClassifierDisplayOptions(props, mo, mcd.getDesignLevel());
          importEntityGraphicalInfo(mcd, ssprops, mo, displayOpt);
        }
      }

      for (int i1 = 0; i1 < shapes.size(); i1++) {
        MIRDOMElement shapeElement = shapes.get(i1);
        if (shapeElement == null) {
          continue;
        }
        MIRDOMElement ssprops = shapeElement.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ssprops == null) {
          continue;
        }
        String qid = getXMLProperty(ssprops, MD.e_EMX_Model_Object_Ref);
        mo = (MIRModelObject) findObject(qid);
        if (mo != null && showOnDiagram(mcd, mo, ssprops, props)) {
          displayOpt = computeRelationshipDisplayOptions(props, mcd.getDesignLevel());
          if ((mo.getElementType() == 17 ||
            mo.getElementType() == 27)) {
            // Add relationship only if the diagram contains it
            if (mcd.containsModelElement((MIRModelElement) mo)) {
              importRelationshipGraphicalInfo(mcd, ssprops, mo, displayOpt);
            }
          } else if (mo.getElementType() == 16) {
            // A generalization is drawn through its supertype role and always with display options
            // 0.
            MIRGeneralizationRole r = getSupertypeRole((MIRGeneralization) mo);
            if (r != null) {
              importRelationshipGraphicalInfo(mcd, ssprops, r, 0);
            }
          } else if (mo.getElementType() == 155) {
            importRelationshipGraphicalInfo(mcd, ssprops, (MIRGeneralizationRole) mo, displayOpt);
          }
        }
      }
    }

    importDiagramShapes(mcd, cd);
  }

  private void setFirstZorder(MIRClassDiagram mcd, MIRDOMElement cd) {
    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) return;
    MIRDOMElement zoArray = props.getFirstElement(MD.e_EMX_Z_Order_List_Array);
    if (zoArray == null) return;
    int n1 = zoArray.getElementCount(MD.e_EMX_Z_Order_List);
    if (n1<=0) return;
    // Stores the number of Z-order entries on the diagram. Diagrams with none are left untouched.
    getObjectUserData(mcd).zOrder = n1;
  }

  private void processShapeZorders (MIRClassDiagram mcd, MIRDOMElement cd) {
    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) {
      return;
    }
    MIRDOMElement zOrderArray = props.getFirstElement(MD.e_EMX_Z_Order_List_Array);
    if (zOrderArray == null) {
      return;
    }
    int numOrderElements = zOrderArray.getElementCount(MD.e_EMX_Z_Order_List);
    for (int i=0; i<numOrderElements; i++) {
      MIRDOMElement ordEl = zOrderArray.getElement(MD.e_EMX_Z_Order_List, i);
      if (ordEl == null) {
        continue;
      }
      // Each entry names a shape by id, and the diagram's native id suffix picks the copy on this
      // diagram. 0 is passed as the default index. Only shapes of element type 151 take the z
      // value.
      String z = getATT (ordEl, MD.a_index);
      String qid = ordEl.getValue();
      MIRShape s = (MIRShape) findObject(qid+getNativeIdSuffix(mcd));
      if (s != null && s.getElementType() == 151) {
        s.setZ (getIntValue(z, 0));
      }
    }
  }

  private void importShapeLocation(MIRShape shape, MIRDOMElement props) {
    int x = 0;
    int y = 0;
    int w = 0;
    int h = 0;

    MIRClassDiagram mcd = (MIRClassDiagram) shape.getDiagram();

    String anchor = getXMLProperty(props, MD.e_EMX_Anchor_Point);
    String sep = getXMLProperty(props, MD.e_EMX_Is_Connector);

    // Connector lines take their points from the parent and child shapes. Both must already exist
    // for this diagram and be presentation elements (type 61), or the shape gets no points or
    // ends.
    if (shape.getShapeType() == 4 && sep.equals("true")) {
      String sp = getXMLProperty(props, MD.e_EMX_Parent_Shape_Ref) + getNativeIdSuffix(mcd);
      String cp = getXMLProperty(props, MD.e_EMX_Child_Shape_Ref) + getNativeIdSuffix(mcd);
      MIRObject ss = findObject(sp);
      MIRObject cs = findObject(cp);
      if (ss != null && ss.isInstanceOf((short) 61) &&
        cs != null && cs.isInstanceOf((short) 61)) {
        ArrayList<Point2D> cn = new ArrayList<Point2D>();
        getPoint2D(props, (MIRPresentationElement) ss, (MIRPresentationElement) cs, cn);
        shape.setLinePoints(Point2D.encodeLinePoints(cn));

        shape.addStartPresentationElement((MIRPresentationElement) ss);
        shape.addEndPresentationElement((MIRPresentationElement) cs);
      }
    } else if (shape.getShapeType() == 4) {
      x = y = 0;
      Scanner s1 = null;
      ArrayList<Point2D> cn = new ArrayList<Point2D>();
      // Each point string holds two whitespace-separated integers, and a value with fewer makes
      // nextInt throw. An empty anchor puts the first point at 0,0 before scaling.
      if (!anchor.isEmpty()) {
        s1 = new Scanner(anchor);
        x = s1.nextInt();
        y = s1.nextInt();
        s1.close();
      }
      cn.add(new Point2D(ScaleX(x), ScaleY(y)));

      MIRDOMElement bp = props.getFirstElement(MD.e_EMX_Bend_Points_Array);
      if (bp != null) {
        String s = null;
        for (int i1 = 0; i1 < bp.getElementCount(MD.e_EMX_Bend_Points); i1++) {
          s = bp.getElement(MD.e_EMX_Bend_Points, i1).getValue();
          // An empty bend point repeats the previous point's coordinates.
          if (!s.isEmpty()) {
            s1 = new Scanner(s);
            x = s1.nextInt();
            y = s1.nextInt();
            s1.close();
          }
          cn.add(new Point2D(ScaleX(x), ScaleY(y)));
        }
      }

      anchor = getXMLProperty(props, MD.e_EMX_Anchor_Point_2);
      if (!anchor.isEmpty()) {
        s1 = new Scanner(anchor);
        x = s1.nextInt();
        y = s1.nextInt();
        s1.close();
      }
      // An empty end anchor likewise repeats the last point read.
      cn.add(new Point2D(ScaleX(x), ScaleY(y)));
      shape.setLinePoints(Point2D.encodeLinePoints(cn));
    } else {

      // Without a fixed size the box is stored as 0 by 0.
      String size = getXMLProperty(props, MD.e_EMX_Fixed_Size_Point);
      if (!size.isEmpty()) {
        Scanner s = new Scanner(size);
        w = s.nextInt();
        h = s.nextInt();
        s.close();
      }
      shape.setWidth(w);
      shape.setHeight(h);
    }

    // Only box shapes get a position here, taken from the unscaled anchor. Line shapes are set to
    // 0,0 and carry their geometry in the line points.
    x = y = 0;
    if (!anchor.isEmpty() && shape.getShapeType() != 4) {
      Scanner s = new Scanner(anchor);
      x = s.nextInt();
      y = s.nextInt();
      s.close();
    }

    shape.setX(x);
    shape.setY(y);
  }

    private void importDiagramShapes(MIRClassDiagram cdm, MIRDOMElement cdmNode) throws MIRException {
        MIRDOMElement modelShapeGroupsNode = cdmNode.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
        if (modelShapeGroupsNode != null) {
            List shapeNodes = modelShapeGroupsNode.getElements(MD.e_EMX_ER_Model_Shape);

            for (int i = 0; i < shapeNodes.size(); i++) {
                MIRDOMElement annotRefNode = (MIRDOMElement)shapeNodes.get(i);
                if (annotRefNode != null) {
                    MIRDOMElement propsNode = annotRefNode.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
                    if (propsNode != null) {
                        String objectRefId = getXMLProperty(propsNode, MD.e_EMX_Model_Object_Ref);
                        // This relies on importAnnotations having filled the map beforehand. An
                        // unknown reference id is skipped silently.
                        ERWINAnnotation annotation = annotations.get(objectRefId);
                        if (annotation != null) {
                            MIRDOMElement annotationPropsNode = annotation.annotNode.getFirstElement(MD.e_EMX_AnnotationProps);
                            if (annotationPropsNode != null) {
                                boolean visible = showOnDiagram(cdm, null, annotationPropsNode, null);
                                if (visible) {
                                    importDiagramAnnotation(cdm, annotation.annotNode, annotRefNode);
                                }
                            }
                        }
                    }
                }
            }
        }

        MIRDOMElement shapeGroupsNode = cdmNode.getFirstElement(MD.e_EMX_Shape_Groups);
        if (shapeGroupsNode != null) {
            ArrayList<MIRDOMElement> objects = new ArrayList<>();
            ArrayList<MIRDOMElement> connectors = new ArrayList<>();

            // get all elements in the shapeGroup Node
            for (int i = 0; i < shapeGroupsNode.getElementCount(MD.e_EMX_Shape); i++) {
                MIRDOMElement shapeNode = shapeGroupsNode.getElement(MD.e_EMX_Shape, i);
                if (shapeNode == null)
                    continue;

                MIRDOMElement nodeProps = shapeNode.getFirstElement(MD.e_EMX_ShapeProps);
                if (nodeProps != null) {
                    boolean visible = showOnDiagram(cdm, null, nodeProps, null);
                    if (visible) {
                        String nodeType = getXMLProperty(nodeProps, MD.e_EMX_Type);
                        String nodeIsConnector = getXMLProperty(nodeProps, MD.e_EMX_Is_Connector);
                        // Only type 15 shapes that are also flagged as connectors are deferred. A
                        // type 15 shape without the flag is imported with the objects.
                        if (nodeType.equals("15") && nodeIsConnector.equals("true"))
                            connectors.add(shapeNode);
                        else
                            objects.add(shapeNode);
                    }
                }
            }

            // import objects first
            for (MIRDOMElement shapeNode : objects) {
                importDiagramShape(cdm, shapeNode);
            }

            // import connectors next
            for (MIRDOMElement shapeNode : connectors) {
                importDiagramShape(cdm, shapeNode);
            }
        }

        // import zorders
        processShapeZorders(cdm, cdmNode);
    }

    /**
     * Must run after setShapeType. Only types 0, 1, 3 and 6 get alignment, so connectors (type 4)
     * are left alone. Unknown codes fall back to 2 horizontally and 16 vertically.
     */
    private void importShapeAlignment(MIRShape shape, MIRDOMElement props) {
        if ((shape.getShapeType() == 0) || (shape.getShapeType() == 1) ||
            (shape.getShapeType() == 3) || (shape.getShapeType() == 6)) {
            String hAlignment = getXMLProperty(props, MD.e_EMX_Annotation_Text_Horizontal_Alignment);
            if (hAlignment.equals("2"))
                shape.setDisplayOption(8);
            else if (hAlignment.equals("4"))
                shape.setDisplayOption(4);
            else
                shape.setDisplayOption(2);

            String vAlignment = getXMLProperty(props, MD.e_EMX_Annotation_Text_Vertical_Alignment);
            if (vAlignment.equals("0"))
                shape.setDisplayOption(32);
            else if (vAlignment.equals("3"))
                shape.setDisplayOption(64);
            else
                shape.setDisplayOption(16);
        }
    }

    private void importDiagramShape(MIRClassDiagram cdm, MIRDOMElement shapeNode) throws MIRException {
        MIRDOMElement shapePropsNode = shapeNode.getFirstElement(MD.e_EMX_ShapeProps);
        if (shapePropsNode == null)
            return;
        String shapeType = getXMLProperty(shapePropsNode, MD.e_EMX_Type);

        // The design-level suffix keeps a shape that appears on both a logical and a physical
        // diagram as two objects. For example, id "abc" becomes "abcL" and "abcP". A repeat on the
        // same level is skipped.
        String shapeId = getId(shapeNode) + getNativeIdSuffix(cdm);
        if (findObject(shapeId) != null)
            return;

        MIRShape shape = (MIRShape)createObject((short)151, shapeId);
        guiObjects.add(shape);

        String name = getATT(shapeNode, MD.a_name);
        if (name.isEmpty())
            name = getXMLProperty(shapePropsNode, MD.e_EMX_Name);
        shape.setName(name);

        ObjectUserData udata = getObjectUserData(shape);
        udata.propsNode = shapePropsNode;

        String shapeText = getXMLProperty(shapePropsNode, MD.e_EMX_Text);
        if (!shapeText.isEmpty()) {
            MIRNote note = new MIRNote();
            note.setValue(shapeText);
            shape.addSubjectNote(note);
            cdm.addNote(note);
        }

        // ERwin shape types map as 2→3, 3/4/6→6 and 15→4. Any other code leaves the type the new
        // shape was created with.
        if (shapeType.equals("0"))
            shape.setShapeType((byte)0);
        else if (shapeType.equals("1"))
            shape.setShapeType((byte)1);
        else if (shapeType.equals("2"))
            shape.setShapeType((byte)3);
        else if (shapeType.equals("3") || shapeType.equals("4") || shapeType.equals("6"))
            shape.setShapeType((byte)6);
        else if (shapeType.equals("15"))
            shape.setShapeType((byte)4);

        cdm.addPresentationElement(shape);

        importShapeLocation(shape, shapePropsNode);
        importFontAndColor(shape, cdm, shapePropsNode);
        importShapeAlignment(shape, shapePropsNode);
    }

    /**
     * Design levels other than 1 and 2 get no suffix.
     */
    private String getNativeIdSuffix(MIRClassDiagram cdm) {
        if (cdm.getDesignLevel() == 1)
            return "L";

        if (cdm.getDesignLevel() == 2)
            return "P";

        return "";
    }

    /**
     * Text, type and name come from the annotation, while position, font and alignment come from
     * the diagram's reference shape. The id comes from the reference, so one annotation placed on
     * several diagrams yields several shapes.
     */
    private void importDiagramAnnotation(MIRClassDiagram cdm, MIRDOMElement annotNode, MIRDOMElement annotRefNode) throws MIRException {
        MIRDOMElement propsNode = annotNode.getFirstElement(MD.e_EMX_AnnotationProps);
        if (propsNode == null)
            return;

        MIRDOMElement shapePropsNode = annotRefNode.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (shapePropsNode == null)
            return;

        String shapeType = getXMLProperty(propsNode, MD.e_EMX_Type);

        String shapeId = getId(annotRefNode) + getNativeIdSuffix(cdm);
        if (findObject(shapeId) != null)
            return;

        MIRShape shape = (MIRShape)createObject((short)151, shapeId);
        guiObjects.add(shape);

        String name = getATT(annotNode, MD.a_name);
        if (name.isEmpty())
            name = getXMLProperty(propsNode, MD.e_EMX_Name);
        shape.setName(name);

        String refTheme = getXMLProperty(shapePropsNode, MD.e_EMX_Theme_Ref);
        ObjectUserData udata = getObjectUserData(shape);
        // With a theme reference, the diagram-level props are kept for later styling. Otherwise
        // the annotation's own props are kept.
        if (!refTheme.isEmpty())
            udata.propsNode = shapePropsNode;
        else
            udata.propsNode = propsNode;

        String shapeText = getXMLProperty(propsNode, MD.e_EMX_Text);
        if (!shapeText.isEmpty()) {
            MIRNote note = new MIRNote();
            note.setValue(shapeText);
            shape.addSubjectNote(note);
            cdm.addNote(note);
        }

        if (shapeType.equals("0"))
            shape.setShapeType((byte)0);
        else if (shapeType.equals("1"))
            shape.setShapeType((byte)1);
        else if (shapeType.equals("2"))
            shape.setShapeType((byte)3);
        else if (shapeType.equals("3") || shapeType.equals("4") || shapeType.equals("6"))
            shape.setShapeType((byte)6);
        else if (shapeType.equals("15"))
            shape.setShapeType((byte)4);

        cdm.addPresentationElement(shape);

        importShapeLocation(shape, shapePropsNode);
        importFontAndColor(shape, cdm, shapePropsNode);
        importShapeAlignment(shape, shapePropsNode);
    }

    /**
     * Must run before importDiagramShapes. If ids repeat, the last annotation with that id wins.
     */
    private void importAnnotations(MIRDOMElement root) {
        MIRDOMElement annotationsNode = root.getFirstElement(MD.e_EMX_Annotation_Groups);
        if (annotationsNode != null) {
            // get ids of all annotations
            for (int i = 0; i < annotationsNode.getElementCount(MD.e_EMX_Annotation); i++) {
                MIRDOMElement annotationNode = annotationsNode.getElement(MD.e_EMX_Annotation, i);
                if (annotationNode != null) {
                    String id = getId(annotationNode);
                    ERWINAnnotation annot = new ERWINAnnotation(annotationNode);
                    annotations.put(id, annot);
                }
            }
        }
    }

    /**
     * This is a prefix match, so "9.64" counts as 9.6 and "9.10" also counts as 9.1.
     */
    private boolean isFileVersionInArray(String fileVersionMajMin, String[] versionArray) {
        for (String supportedVersion: versionArray)
            if (fileVersionMajMin.startsWith(supportedVersion))
                return true;
        return false;
    }

    /**
     * An unknown version is only logged; the import goes on.
     */
    private void processFileVersion(MIRDOMElement root) {
        fileVersion = getATT(root, MD.a_ERwin_FileVersion);

        if (isFileVersionInArray(fileVersion, supportedFileVersions))
            MBI_ER9.ERW9_I_DETECTED_FILE_VERSION.log(log, fileVersion);
        else
            MBI_ER9.ERW9_I_UNKNOWN_FILE_VERSION.log(log, fileVersion);
    }

    private void processFormat(MIRDOMElement root) {
        String format = getATT(root, MD.a_ERwin_Format);
        if (format == null || !format.equals("CA_Repository"))
            MBI_ER9.ERW9_WAS_NOT_SAVED_IN_CA_REPOSITORY.log(log);
    }

    /**
     * Only a root tagged e_ERwin sets headerERwin8 and has its version and format read.
     */
    private void processERwin8XMLHeader(MIRDOMElement root) {
        if (root.getTagName().equals(MD.e_ERwin)) {
            headerERwin8 = true;
            processFileVersion(root);
            processFormat(root);
        }
    }

    private void importModelProperties(MIRDOMElement modelNode) throws MIRException {
        String id = getId(modelNode);
        ObjectUserData udata = getObjectUserData(model);
        udata.id = id;
        model.setNativeId(id);
        id2Objects.put(id, model);

        MIRDataStoreVersion logicalDataType = new MIRDataStoreVersion("ERWIN.LOGICAL", 9, 0, 0);
        logicalDataTypeConverter = new MIRDataTypeConverter(logicalDataType, "ERWIN");
        MBI_ER9.ERW9_INITIALIZED_LOGICAL_TYPES.log(log);

        // import the logical type and also target server
        MIRDOMElement modelEnvPropsNode = modelNode.getFirstElement(MD.e_EMX_ModelEnvProps);
        if (modelEnvPropsNode != null) {
            String modelType = getXMLProperty(modelEnvPropsNode, MD.e_EMX_Model_Type);
            // Model types other than "1", "2" and "3" leave the design level as it was.
            if (modelType.equals("1"))
                model.setDesignLevel((byte)1);
            else if (modelType.equals("2"))
                model.setDesignLevel((byte)2);
            else if (modelType.equals("3"))
                model.setDesignLevel((byte)0);

            if (model.getDesignLevel() != 1) {
                String targetServer = getXMLProperty(modelEnvPropsNode, MD.e_EMX_Target_Server);
                String serverVersion = getXMLProperty(modelEnvPropsNode, MD.e_EMX_Target_Server_Version);
                String serverMinorVersion = getXMLProperty(modelEnvPropsNode, MD.e_EMX_Target_Server_Minor_Version);

                // A version string that getIntValue cannot use falls back to 1 for both major and
                // minor.
                targetDatabase = findTargetDatabase(targetServer, getIntValue(serverVersion, 1), getIntValue(serverMinorVersion, 1));
                if (targetDatabase != null)
                    MBI_ER9.ERW9_I_DATABASE_DETECTED.log(log, targetDatabase.TargetName);
                else {
                    // use default
                    targetDatabase = DatabaseMapping.targetDatabaseArray[0];
                    MBI_ER9.ERW9_I_UNKNOWN_DATABASE.log(log, targetDatabase.TargetName);
                }

                physicalDataTypeConverter = new MIRDataTypeConverter(targetDatabase, "MIRGENERIC");

                // The design level is lowered only after the physical converter and target
                // database are set. The notation blocks below then treat the model as logical
                // only.
                if (!bo_importOwnerSchemas)
                    model.setDesignLevel((byte)1);
            }
        }

        // targetDatabase stays null only when there are no environment props or the model type is
        // "1".
        if (targetDatabase == null)
            MIRDataTypeLib.setDataStore(model, logicalDataType);
        else {
            MIRDataTypeLib.setDataStore(model, targetDatabase);
            model.setSystemTypeOld(targetDatabase.TargetName);
        }

        // import the rest of the props
        MIRDOMElement modelPropsNode = modelNode.getFirstElement(MD.e_EMX_ModelProps);
        if (modelPropsNode != null) {
            String name = getXMLProperty(modelPropsNode, MD.e_EMX_Name);
            model.setName(name);

            String author = getXMLProperty(modelPropsNode, MD.e_EMX_Author);
            model.setAuthor(author);

            String refTheme = getXMLProperty(modelPropsNode, MD.e_EMX_Theme_Ref);
            if (!refTheme.isEmpty()) {
                ObjectUserData modelUdata = getObjectUserData(model);
                modelUdata.theme = themes.get(refTheme);
            }

            setTextualDescriptions(modelPropsNode, model);
            setModelTime(modelPropsNode);

            physicalNotation = 0;
            logicalNotation = 0;

            if (model.getDesignLevel() == 1 || model.getDesignLevel() == 0) {
                String logicalNotationAttribute = getXMLProperty(modelPropsNode, MD.e_EMX_Logical_Notation_Type);
                // An empty logical notation means IDEF1X. A value other than "0" or "1" creates
                // the property with no value and leaves logicalNotation at 0.
                if (logicalNotationAttribute.isEmpty())
                    logicalNotationAttribute = "0";

                MIRPropertyType logicalNotationProperty = MIRUdpLib.fetchPropertyType(model, (short)2,
                                                                                      "Logical Notation", (byte)0, "ERwin",
                                                                                      "", "SQL_VARCHAR", true);
                if (logicalNotationAttribute.equals("0")) {
                    MIRUdpLib.setPropertyValue(logicalNotationProperty, "IDEF1X", model);
                    logicalNotation = 0;
                } else if (logicalNotationAttribute.equals("1")) {
                    MIRUdpLib.setPropertyValue(logicalNotationProperty, "IE", model);
                    logicalNotation = 1;
                }
            }

            if (model.getDesignLevel() == 2 || model.getDesignLevel() == 0) {
                String physicalNotationAttribute = getXMLProperty(modelPropsNode, MD.e_EMX_Physical_Notation_Type);
                // An empty physical notation defaults to IE, unlike the logical one, which
                // defaults to IDEF1X.
                if (physicalNotationAttribute.isEmpty())
                    physicalNotationAttribute = "1";

                MIRPropertyType physicalNotationProperty = MIRUdpLib.fetchPropertyType(model, (short)2,
                                                                                       "Physical Notation", (byte)0, "ERwin",
                                                                                       "", "SQL_VARCHAR", true);
                if (physicalNotationAttribute.equals("0")) {
                    MIRUdpLib.setPropertyValue(physicalNotationProperty, "IDEF1X", model);
                    physicalNotation = 0;
                }
                else if (physicalNotationAttribute.equals("1")) {
                    MIRUdpLib.setPropertyValue(physicalNotationProperty, "IE", model);
                    physicalNotation = 1;
                }
                else if (physicalNotationAttribute.equals("2")) {
                    MIRUdpLib.setPropertyValue(physicalNotationProperty, "DM", model);
                    physicalNotation = 2;
                }
            }
        }

        // This runs even when ModelProps is absent, so the model always gets a non-empty name if
        // the file name is non-empty.
        if (model.getName().isEmpty())
            model.setName(file.getName());
    }

    /**
     * One property type is created for each conversion record whose ERwin scope equals the parent
     * tag name. If no record matches, nothing is created.
     */
    private void createPropertyType(MIRDOMElement udpNode) {
        String id = getId(udpNode);

        MIRDOMElement udpPropsNode = udpNode.getFirstElement(MD.e_UDP_Property_TypeProps);
        if (udpPropsNode == null)
            return;

        // get attributes
        String udpDataType =  getXMLProperty(udpPropsNode, MD.e_UDP_Udp_Datatype);
        String udpTpropertyElementScope = udpNode.getParent().getTagName();
        String udpName =      getXMLProperty(udpPropsNode, MD.e_UDP_Name);
        String udpLogical =   getXMLProperty(udpPropsNode, MD.e_UDP_IsLogical);
        String udpPhysical =  getXMLProperty(udpPropsNode, MD.e_UDP_IsPhysical);
        String udpDefault =   getXMLProperty(udpPropsNode, MD.e_UDP_Udp_Default_Value);
        String udpValuesList = getXMLProperty(udpPropsNode, MD.e_UDP_UdpValuesList);
        String udpDefinition = getXMLProperty(udpPropsNode, MD.e_UDP_Definition);
        String udpOrder =     getXMLProperty(udpPropsNode, MD.e_UDP_Order);

        // UDP names may carry up to two dotted qualifiers, and each block below strips one. For
        // example, "a.b.c" becomes "b.c" and then "c", while "a.b.c.d" ends as "c.d".
        int pos = udpName.indexOf('.');
        if (pos != -1)
            udpName = udpName.substring(pos + 1);

        pos = udpName.indexOf('.');
        if (pos != -1)
            udpName = udpName.substring(pos + 1);

        for (UdpScopeConversionRecord rec : udpScopeConversionTable) {
            short mirElementType = rec.mirScope;

            if (!udpTpropertyElementScope.equals(rec.erwinScope))
                continue;

            int propertyElementFlags = 0;

            // physical UDPs are skipped for scopes 21 and 22, logical UDPs for scope 51
            if (((mirElementType == 21 || mirElementType == 22) && udpPhysical.equals("true")) ||
                (mirElementType == 51 && udpLogical.equals("true")))
                continue;

            // Physical wins over logical when both are "true". A UDP with neither flag gets flags
            // 0 and is kept for every matching scope.
            if (udpPhysical.equals("true"))
                propertyElementFlags = 2;
            else if (udpLogical.equals("true")) {
                propertyElementFlags = 1;

                // Logical UDPs are not created for scopes 25 and 26.
                if (mirElementType == 26 || mirElementType == 25)
                    continue;
            }

            // convert datatypes
            String dataType;
            // Codes "2", "4", "6" and anything unknown all become SQL_LONGVARCHAR.
            if (udpDataType.equals("1"))
                dataType = "SQL_INTEGER";
            else if (udpDataType.equals("2"))
                dataType = "SQL_LONGVARCHAR";
            else if (udpDataType.equals("3"))
                dataType = "SQL_DATE";
            else if (udpDataType.equals("4"))
                dataType = "SQL_LONGVARCHAR";
            else if (udpDataType.equals("5"))
                dataType = "SQL_REAL";
            else if (udpDataType.equals("6"))
                dataType = "SQL_LONGVARCHAR";
            else
                dataType = "SQL_LONGVARCHAR";

            // The dedupe key keeps the case of the ERwin id. The native id stored on the property
            // is lowercased, so later lookups must use this key and not prop.getNativeId().
            String nativeId = id + "_" + MIRElementType.toCppString(mirElementType);
            MIRPropertyType prop = udpTypeMap.get(nativeId);
            if (prop != null)
                continue;

            prop = MIRUdpLib.fetchPropertyType(model, mirElementType, udpName, (byte)propertyElementFlags, "USER", "", dataType, true);

            // An empty UDP name falls back to the ERwin id.
            if (prop.getName().isEmpty())
                prop.setName(id);

            prop.setNativeId(nativeId.toLowerCase());
            udpTypeMap.put(nativeId, prop);

            ObjectUserData udata = getObjectUserData(prop);
            udata.id = id;

            // import definition
            prop.setDescription(udpDefinition);

            // import position
            if (!udpOrder.isEmpty())
                prop.setPosition((short)getIntValue(udpOrder, 0));
            else
                prop.setPosition((short)prop.getPropertyElementTypeScope().getPropertyTypeCount());

            // import combo values
            if (udpDataType.equals("6") && !udpValuesList.isEmpty()) {
                String[] values = udpValuesList.split(",");
                for (String value : values) {
                    if ((value != null) && !value.isEmpty())
                        addPropertyValue(prop, value);
                }
            }

            // adjust and import initial value
            if (prop.getDataType().equals("SQL_DATE") && !udpDefault.isEmpty()) {
                Calendar ectime = MIRBridgeLib.decodeErwinDate(udpDefault).get();
                if (ectime != null) {
                    udpDefault = DateUtil.formatSimpleDate(ectime.getTimeInMillis(), false);
                }
            }
            prop.setInitialValue(udpDefault);
        }
    }

    /**
     * The result is never empty. For example, "~abc" becomes "abc", and "~" or "" becomes a single
     * space. Only one leading tilde is removed.
     */
    private String cleanUDPValue(String udpValue) {
        udpValue = MIRBridgeLib.trimSpaces(udpValue);
        if (udpValue.startsWith("~"))
            udpValue = udpValue.substring(1);

        if (udpValue.isEmpty())
            udpValue = " ";
        return udpValue;
    }

	/**
	 * Adds a value to the type
	 * 
	 * @param mirpt the type to add a value to
	 * @param erwinpt the erwin value
	 */
	private void addPropertyValue(MIRPropertyType mirpt, String erwinpt)
	{
		// The cleaned text is used as both value and name, so the two always match.
		erwinpt = cleanUDPValue(erwinpt);
		MIRTypeValue tv = new MIRTypeValue();
		tv.setValue(erwinpt);
		tv.setName(erwinpt);
		// The position is the count before adding, so values are numbered 0, 1, 2 in the order
		// they arrive.
		tv.setPosition((short) mirpt.getTypeValueCount());
		// A value that addTypeValue rejects is dropped and the rest of the import goes on.
		try
		{
			mirpt.addTypeValue(tv);
		}
		catch (IllegalArgumentException ae)
		{
		}
	}

	/**
	 * Create the UDP property types
	 * 
	 * @param parent parent element enclosing property type data
	 */
	private void createPropertyTypes(MIRDOMElement parent)
	{
		// The table is filled before the definitions are read and cleared at the end, so it holds
		// entries only while this method runs.
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Model_Groups, (short) 2));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Entity_Groups, (short) 13));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_View_Groups, (short) 25));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Cached_View_Groups, (short) 25));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Attribute_Groups, (short) 14));
		// This group name appears twice on purpose, so it yields two records with different
		// scopes.
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Attribute_Groups, (short) 26));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Domain_Groups, (short) 5));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 21));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 22));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 51));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Subject_Area_Groups, (short) 9));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_EMX_ER_Diagram_Groups, (short) 11));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Relationship_Groups, (short) 17));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Default_Groups, (short) 100));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Validation_Rule_Groups, (short) 100));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Stored_Procedure_Groups, (short) 67));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Trigger_Groups, (short) 68));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Synonym_Groups, (short) 49));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Sequence_Groups, (short) 153));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Schema_Groups, (short) 72));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Teradata_Database_Groups, (short) 72));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Oracle_Directory_Groups, (short) 215));
		
		
		//collect property types in model
		MIRDOMElement groups = parent.getFirstElement(MD.e_UDP_UDP_Definition_Groups);
		if(groups == null)
			return;
		
	    
		for(int i=0; i<groups.getElementCount(); i++)
		{
			MIRDOMElement udpDefinitionGroup = (MIRDOMElement)groups.getElement(i);
			for(int j=0; j < udpDefinitionGroup.getElementCount(MD.e_UDP_Property_Type); j++)
				createPropertyType((MIRDOMElement)udpDefinitionGroup.getElement(MD.e_UDP_Property_Type, j));
		}

		// This is not reached when there are no definition groups. The table is still cleared on
		// the next call only after being refilled, so entries from that call stay behind.
		udpScopeConversionTable.clear();
	}

	/**
	 * Imports model sources
	 * 
	 * @throws MIRException if an exception occurs
	 */
	private void importModelSources(MIRDOMElement parent, boolean create_connections) throws MIRException
	{
		MIRDOMElement groups = parent.getFirstElement(MD.e_EMX_Model_Source_Groups);

		if(groups == null)
			return;

		for(int i=0; i<groups.getElementCount(MD.e_EMX_Model_Source); i++)
		{
			MIRDOMElement element = groups.getElement(MD.e_EMX_Model_Source, i);
			importModelSource(element, create_connections);
		}
	}

	/**
	 * Imports a model source
	 * 
	 * @param element the element containing the model source data
	 * @param create_connections false to create the store connection, true to create its
	 * connection elements and lineage maps
	 * @throws MIRException if an exception occurs
	 */
	private void importModelSource(MIRDOMElement element, boolean create_connections) throws MIRException
	{
		MIRDOMElement props;
		MIRDOMElement elt1;
		MIRDOMElement elt2;
		List v1;
		List v2;
		int sz;
		int j;
		String sl;
		int ln =-1;

		props = element.getFirstElement(MD.e_EMX_Model_SourceProps);
		if(props==null)
			return;

		String id = getId(element);

		String nm = getXMLProperty(props, MD.e_EMX_Name);

		String sn = getXMLProperty(props, MD.e_EMX_Source_Name);
		String sl_id = getXMLProperty(props, MD.e_EMX_Source_Model_Long_Id);

		// Only sources whose name starts with "Mart" or "mart" are handled. Any other source
		// creates no connection and gets no lineage.
		if(sn.startsWith("Mart") || sn.startsWith("mart"))	//exclude other model sources
		{
			if(sn.indexOf("?")== -1)
				sn = sn + "?modelLongId=" + sl_id;

			// This method runs twice. The first pass (false) creates the connection and keeps its
			// props node. The second pass (true) looks it up by the same id, so the first pass
			// must have run.
			if(!create_connections)
			{
				MIRStoreConnection c = (MIRStoreConnection)createObject((short) 216, id);
				c.setName(nm);
				c.setStoreType((byte) 3);
				c.setConnection(sn);
				model.addStoreConnectionUniqueName(c);
				// createSemanticLineage(MIRElement, String) reads this node later to find the id
				// map arrays.
				getObjectUserData(c).propsNode = props;
			}
			else
			{
				MIRStoreConnection c = (MIRStoreConnection)findObject(id);

				/*create connection elements and element maps*/
				elt1 = props.getFirstElement(MD.e_EMX_Source_ID_in_Object_Map_Array);
				elt2 = props.getFirstElement(MD.e_EMX_Target_ID_in_Object_Map_Array);

				if(elt1 != null && elt2 != null)
				{
					v1 = elt1.getElements(MD.e_EMX_Source_ID_in_Object_Map);
					v2 = elt2.getElements(MD.e_EMX_Target_ID_in_Object_Map);

					sz = v1.size();
					ln = v2.size();
					// Source and target arrays are parallel: entry j of one pairs with entry j of
					// the other. Unequal or empty arrays are skipped as a whole.
					if(sz > 0 && ln > 0 && sz==ln)
					{
						for(j = 0; j < sz; j++)
						{
							elt1 = (MIRDOMElement)v1.get(j);
							sl = elt1.getValue();
							//skip zero id
							if(sl.equals("{00000000-0000-0000-0000-000000000000}+00000000"))
								continue;

							elt2 = (MIRDOMElement)v2.get(j);

							MIRObject obj = findObject(elt2.getValue());
							if(obj!=null && obj.isInstanceOf((short) 0))
							{
								createSemanticLineage((MIRElement)obj, sl, c);

							}
						}
					}
				}
				// A connection that ends up with no connection elements is taken out of the model
				// and queued for cleanup.
				if(c.getConnectionElementCount()==0)
				{
					c.removeModel();
					objectsToDelete.add(c);
				}

			}
		}
	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param id the id of the external element
	 */
	private void createSemanticLineage(MIRElement el, String id)
	{
		MIRStoreConnection obj;
		MIRDOMElement props;
		MIRDOMElement elt1;
		MIRDOMElement elt2;
		SortedSet<MIRStoreConnection> conns = (SortedSet<MIRStoreConnection>)(SortedSet)model.getStoreConnections();
		for(Iterator<MIRStoreConnection> iter = conns.iterator(); iter.hasNext();)
		{
			obj = (MIRStoreConnection)iter.next();
			// Only store type 3 connections are scanned, which is the type importModelSource sets.
			if(obj.getStoreType()!=3)
				continue;
			props = getObjectUserData((MIRObject)obj).propsNode;
			if(props==null)
				continue;

			elt1 = props.getFirstElement(MD.e_EMX_Source_ID_in_Object_Map_Array);
			elt2 = props.getFirstElement(MD.e_EMX_Target_ID_in_Object_Map_Array);

			if(elt1 == null || elt2 == null)
				continue;
			int cnt1 = elt1.getElementCount(MD.e_EMX_Source_ID_in_Object_Map);
			int cnt2 = elt2.getElementCount(MD.e_EMX_Target_ID_in_Object_Map);

			if(cnt1!=cnt2)
				continue;
			//link the source ids whose target id matches the given id
			for(int i = 0; i< cnt1; i++)
			{
				String sl = elt1.getElement(MD.e_EMX_Source_ID_in_Object_Map, i).getValue();
				if(!elt2.getElement(MD.e_EMX_Target_ID_in_Object_Map, i).getValue().equals(id))
					continue;
				createSemanticLineage(el, sl, obj);
			}
		}

	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param id the id of the external element
	 * @param store the store connection owning the external element
	 */
	private void createSemanticLineage(MIRElement el, String id, MIRStoreConnection store)
	{
		MIRConnectionElement ce = null;

		// Only these element types get lineage. Any other type is ignored without error.
		int type = el.getElementType();
		switch(type)
		{
		case 13:
		case 25:
		case 26:
			ce = createConnectionElement(id, el.getName(), store);
			createSemanticLineage(el, ce);
			break;

		case 14:
			// Duplicate attributes get no connection element and no map.
			if(!isDuplicateAttribute((MIRAttribute)el))
			{
				ce = createConnectionElement(id, el.getName(), store);
				createSemanticLineage(el, ce);
			}
			break;
		}
	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param ce the imported external connection element
	 */
	private void createSemanticLineage(MIRElement el, MIRConnectionElement ce)
	{
		MIRElementMap em = null;
		Iterator<MIRElementMap> iter;
		SortedSet<MIRElementMap> ems = (SortedSet<MIRElementMap>)(SortedSet)el.getClientOfElementMaps();

		// An existing map that already has this supplier is reused, so repeated calls never create
		// duplicate maps.
		for(iter = ems.iterator(); iter.hasNext();)
		{
			em = (MIRElementMap)iter.next();
			if(em.containsSupplierElement(ce))
				break;
			else
				em = null;
		}
		if(em == null)
		{
			em = new MIRElementMap();
			em.addClientElement(el);					
			em.addSupplierElement(ce);
		}
	}

	/**
	 * Get connection element or create it if not yet existing 
	 * 
	 * @param id the external id of the connection element
	 * @param nm the name of the connection element
	 * @param store the store connection owning the external element 
	 */
	private MIRConnectionElement createConnectionElement(String id, String nm, MIRStoreConnection store)
	{
		MIRConnectionElement ce = null;
		Iterator<MIRConnectionElement> iter;
		SortedSet<MIRConnectionElement> ces = (SortedSet<MIRConnectionElement>)(SortedSet)store.getConnectionElements();

		// This returns the element with the same external id if there is one. The name is set only
		// when the element is first created.
		for(iter = ces.iterator(); iter.hasNext();)
		{
			ce = (MIRConnectionElement)iter.next();
			if(ce.getExternalId().equals(id))
				break;
			else
				ce = null;
		}

		if(ce==null)
		{
			ce = new MIRConnectionElement();
			ce.setName(nm);
			ce.setExternalId(id);
			store.addConnectionElement(ce);
		}
		return ce;
	}

	/**
	 * Get values of the attributes of HistoryEvent
	 * 
	 * @param evt reference string containing values of undocumented HistoryEvents versionInfo attribute
	 * @param attr the name of the requested attribute
	 * @return the value of the attribute
	 */
	private String getHistoryEventProperty(String evt, String attr)
	{
		// Example: evt `a="1" b="22"` with attr "b" gives "22". A missing attribute or a missing
		// closing quote gives "".
		attr = attr + "=\"";
		int len = attr.length();
		String str = "";
		int beg = evt.indexOf(attr);
		if(beg!=-1)
		{
			int end = evt.indexOf("\"", beg+len);
			if(end!=-1)
				str = evt.substring(beg+len, end);
		}
		return str;
	}

	/**
	 * Strips off the parameters, the mart:// protocol name and the leading path segment of a locator
	 * @param str the locator
	 * @return the lower case remaining path
	 */
	private String getLocatorPath(String str)
	{
		// The text is lowercased first, so the protocol match and the final result do not depend
		// on case.
		str = str.toLowerCase();
		//remove parameters
		int ind = str.indexOf("?");
		if(ind!=-1)
			str = str.substring(0, ind);
		//remove protocol name
		String prot = "mart://";
		if(str.startsWith(prot))
			str = str.substring(prot.length());

		//remove module and model name
		ind = str.indexOf("/");
		if(ind !=-1)
			str = str.substring(ind+1);

		return str;
	}

	/**
	 * If present, returns the embedded GUID (Model Id or modelLongId) as follows:
	 * - trims leading and trailing spaces
	 * - removes a trailing "\" character and everything following it 
	 * 
	 * @param str the connection path
	 * @return a String containing the formatted GUID, or a zero-length string if no GUID is present
	 */
	private String getLocatorGUID(String str)
	{
		String GUID = "";

		int index = str.indexOf("?");	
		if(index != -1)
		{
			int ref_start = str.indexOf("Model Id=", index);
			// ref_len is the length of the key searched for: 9 for "Model Id=" and 12 for
			// "modelLongId=".
			int ref_len = 9;
			if(ref_start == -1)
			{
				ref_start = str.indexOf("modelLongId=", ref_start);
				ref_len = 12;
			}
			if(ref_start != -1)
			{
				// "&" ends the value first. ";" is used only when there is no "&". With neither,
				// the value runs to the end of the string.
				int ref_end = str.indexOf("&", ref_start);
				if(ref_end == -1)
					ref_end = str.indexOf(";", ref_start);

				// Example: "...?Model Id={G};x" gives "{G}". A locator without "?" always gives
				// "".
				if(ref_end == -1)
					GUID = str.substring(ref_start + ref_len);
				else
					GUID = str.substring(ref_start + ref_len, ref_end);
			}		
		}

		// trim off anything that follows backslash character
		index = GUID.indexOf("\\");
		if(index != -1)
			GUID = GUID.substring(0, index);

		return GUID.trim();
	}

	/**
	 * Compares two locators for equivalence; the Model Id is compared if present,
	 * otherwise the paths are compared
	 * @param str the first locator
	 * @param str2 the second locator
	 * @return true if the locators are equivalent
	 */
	private boolean equivalentLocators(String str, String str2)
	{
		String str1GUID = getLocatorGUID(str);
		String str2GUID = getLocatorGUID(str2);

		// An empty GUID never counts as a match. Different GUIDs still fall through to the path
		// comparison.
		if(!str1GUID.isEmpty() && str1GUID.equals(str2GUID))
			return true;

		if(getLocatorPath(str).equals(getLocatorPath(str2)))
			return true;

		return false;
	}

	/**
	 * Returns the first connection, in set order, whose locator is equivalent to conn, or null if
	 * there is none.
	 */
	private MIRStoreConnection lookupSemanticConnection(String conn)
	{
		MIRStoreConnection sc;
		Iterator<MIRStoreConnection> iter;
		SortedSet<MIRStoreConnection> scs = (SortedSet<MIRStoreConnection>)(SortedSet)model.getStoreConnections();

		for(iter = scs.iterator(); iter.hasNext();)
		{
			sc = (MIRStoreConnection)iter.next();
			if(equivalentLocators(sc.getConnection(), conn))
				return sc;
		}
		return null;
	}

	/**
	 * Imports the file containing the model
	 * 
	 * @return 1 if the model was imported, 0 if the document holds no model
	 * @throws MIRException if an exception occurs
	 */
	private int processStream() throws MIRException
	{
		// Whole megabytes, rounded down. Example: a 25.5 MB file gives 25 and a limit of 250 in
		// the out-of-memory message. Files under 1 MB give 0.
		Long fileSize_MB = file.length()/(1024*1024);
		Long maxSize = fileSize_MB*10;

		try
		{
			MBI_ER9.ERW9_I_PARSING_FILE.log(log);
			parser = new MIRDOM();
			doc = parser.parseFile(file, log);

		}
		catch(MIRException e)
		{
			// Rethrown as is, so the Throwable branch below does not wrap it a second time.
			throw e;
		}
		catch(OutOfMemoryError e)
		{
			throw new MIRException(MBI_ER9.OUT_OF_MEMORY.getMessage(fileSize_MB.toString(), maxSize.toString()), e);
		}
		catch(Throwable e)
		{
			throw new MIRException(MBI_ER9.ERW9_I_XML_ERROR.getMessage(e.toString()), e);
		}

		processERwin8XMLHeader(doc);
		if(!this.headerERwin8)
		{
			throw new MIRException(MBI_ER9.ERW9_I_BAD_ERWIN9HEADER_ERROR.getMessage(filePath) );
		}

		MIRDOMElement emxModel = doc.getFirstElement(MD.e_EMX_Model);
		if(emxModel==null)
			return 0;

		// The first source pass creates connections early. The lineage pass at the end runs after
		// every element exists, so target ids can be resolved by findObject.
		this.importModelSources(emxModel, false);
		MBI_ER9.ERW9_I_CREATING_PROPERTYTYPES.log(log);
		// UDP definitions are read from the whole document, not from the model element.
		createPropertyTypes(doc);
		importThemes(emxModel);
		MBI_ER9.ERW9_I_CREATING_PACKAGE.log(log);
		importModelProperties(emxModel);
		if(this.bo_importOwnerSchemas){
			importTeradataDatabases(emxModel);
			importSchemas(emxModel);
		}
		importBusinessRules(emxModel);
		MBI_ER9.ERW9_I_CREATING_SCRIPTS.log(log);
		createStoredProcedures(emxModel, rootPackage);
		createSQLServerDatabases(emxModel);
		if(this.targetDatabase != null && this.targetDatabase.isOracle())
			createOracleDirectories(emxModel);
		MBI_ER9.ERW9_I_CREATING_ENTITIES.log(log);
		createEntities(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_RELATIONSHIPS.log(log);
		createRelationships(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_DIAGRAMS.log(log);
		if(!this.bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
			importDiagrams(emxModel, rootPackage);
		importSubjectAreas(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_TYPES.log(log);
		createDomains(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_SEQUENCES.log(log);
		createSequences(emxModel);
		importDataSourceObjects(emxModel);
		MBI_ER9.ERW9_I_CREATING_ATTRIBUTES.log(log);
		createAttributes(emxModel, rootPackage);
		postprocessSQLViewAttributes();
		// This runs after attributes are created and covers every classifier collected up to this
		// point.
		for(Iterator<MIRClassifier> i = classifiers.iterator(); i.hasNext();)
		{
			MIRClassifier mirc = (MIRClassifier)i.next();
			importFeaturesPosition(mirc);
			if(mirc.getElementType() == 13)
				connectExternalFile((MIRClass)mirc);
		}
		MBI_ER9.ERW9_I_CREATING_KEYS.log(log);
		importKeyGroups(emxModel, rootPackage);

		if(this.bo_importOwnerSchemas){
			connectSchemasToModel();
		}

		if(this.bo_importOwnerSchemas && this.detectedNameDuplication){
			MBI_ER9.DUPLICATE_NAMES.log(log);
		}

		for(Iterator<MIRForeignKey> i = foreignKeys.iterator(); i.hasNext();)
			connectForeignKey((MIRForeignKey)i.next());
		// Cleared so that a later pass does not connect these keys again.
		foreignKeys.clear();

		/* Postprocessing modifications*/
		postprocessAttributes(rootPackage);

		if(this.targetDatabase != null && (this.targetDatabase.isSQLSERVER() || this.targetDatabase.isSQLAZURE()))
			createSynonyms(emxModel, null);

		if(!this.bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
		{
			MBI_ER9.ERW9_I_IMPORTING_GRAPHICAL_INFORMATION.log(log);
			importAnnotations(emxModel);
			importGraphicalInfo(emxModel);
			MIRDOMElement sag = emxModel.getFirstElement(MD.e_EMX_Subject_Area_Groups);
			if(sag != null)
			{
				// Each subject area's graphical information is imported in addition to the model's
				// own.
				for(int i = 0 ; i < sag.getElementCount(MD.e_EMX_Subject_Area) ; i++)
				{
					MIRDOMElement itm = sag.getElement(MD.e_EMX_Subject_Area, i);
					importGraphicalInfo(itm);
				}
			}
		}
		importModelSources(emxModel, true);
		return 1;
	}

	/**
	 * Cleanup delete duplicated attributes
	 */
	private void cleanupDuplicatedAttributes()
	{
		Iterator<MIRObject> iter;
		MIRObject object;
		MIRAttribute attr;
		MIRFeatureMap map;
		// Related objects are gathered here first, because adding them to objectsToDelete while
		// iterating it would throw ConcurrentModificationException.
		TreeSet<MIRObject> cache = new TreeSet<MIRObject>();

		for(iter = objectsToDelete.iterator(); iter.hasNext();)
		{
			object = (MIRObject)iter.next();
			if(object.getElementType()==14)
			{
				attr = (MIRAttribute)object;
				SortedSet<MIRIndexMember> members = (SortedSet<MIRIndexMember>)(SortedSet)attr.getIndexMembers();
				for(Iterator<MIRIndexMember> i = members.iterator(); i.hasNext();)
				{
					MIRIndexMember indexmember = (MIRIndexMember)i.next();
					cache.add(indexmember);
				}
				map = attr.getDestinationOfFeatureMap();
				if(map!=null)
					cache.add(map);
			}
		}
		if(cache.size() > 0)
			objectsToDelete.addAll(cache);

		if(objectsToDelete.size() > 0)
		{
			ArrayList<MIRObject> objsToDelete = new ArrayList<MIRObject>();
			for(iter = objectsToDelete.iterator(); iter.hasNext();)
			{
				object = (MIRObject)iter.next();
				// An object whose direct parent is also queued is left out, so only the parent is
				// passed to cleanupObject.
				if(object.getParent()!=null && objectsToDelete.contains(object.getParent()))
					continue;
				objsToDelete.add(object);
			}
			// The deletions run over a separate list, so the queued set is not changed while it is
			// being iterated.
			for(int i = 0; i < objsToDelete.size(); i++)
			{
				object = objsToDelete.get(i);
				try
				{
					// A failure on one object is ignored so the remaining objects are still
					// cleaned up.
					cleanupObject(object);
				}
				catch(Throwable t)
				{
				}
			}
		}
		objectsToDelete.clear();
	}

	/**
	 * Cleanup an object
	 */
	private void cleanupObject(MIRObject obj)
	{
		ObjectUserData oud = null;
		oud = ouds.get(obj);
		if(obj.getElementType()==14)
		{
			MIRAttribute attr = (MIRAttribute)obj;
			// Copied before the loop because the deletions below change the attribute's own map
			// set.
			SortedSet<MIRFeatureMap> ms = new TreeSet<MIRFeatureMap>(attr.getSourceOfFeatureMaps());
			for(Iterator<MIRFeatureMap> i2 = ms.iterator(); i2.hasNext();)
			{
				MIRFeatureMap m = (MIRFeatureMap)i2.next();
				MIRFeature f = m.getDestinationFeature();
				if(f!=null)
				{
					// Destinations that are already queued are left for the outer cleanup loop, so
					// they are not deleted here.
					if(!objectsToDelete.contains(f))
					{
						cleanupObject(f);
						cleanupObject(m);
					}
				}
			}
		}
		if(obj.isInstanceOf((short) 59))
		{
			MIRModelObject mod = (MIRModelObject)obj;
			// Copied for the same reason: deleting a value changes the live collection.
			SortedSet<MIRPropertyValue> pvs = new TreeSet<MIRPropertyValue>((SortedSet)mod.getPropertyValues());
			for(Iterator<MIRPropertyValue> i2 = pvs.iterator(); i2.hasNext();)
			{
				MIRPropertyValue pv = (MIRPropertyValue)i2.next();
				pv.delete();
			}
			SortedSet<MIRPresentationElement> presses = new TreeSet<MIRPresentationElement>((SortedSet)mod.getPresentationPresentationElements());
			for(Iterator<MIRPresentationElement> i2 = presses.iterator(); i2.hasNext();)
				((MIRPresentationElement)i2.next()).delete();
		}
		// The user data entry is dropped so that ouds keeps no key for a deleted object.
		ouds.remove(obj);
		obj.delete();
	}

  private void cleanup() throws MIRException {
    id2Objects.clear();
    guiObjects.clear();
    schemas.clear();
    themes.clear();
    annotations.clear();
    if (model != null)
      MIRBridgeLib.deleteEmptyDataPackages(model);
  }

  private File getFile() throws MIRException {
    File file = new File(filePath);
    if (!file.exists()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
    }
    if (file.isDirectory()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
    }
    if (!file.canRead()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
    }

    // Check the file header.
    if(filePath.toLowerCase().endsWith("xml") && !MIRBridgeLib.checkFileHeader(file, "<ERwin ")){
        throw new MIRException(MBI_ER9.ERW9_I_BAD_ERWIN9HEADER_ERROR.getMessage(filePath));
    }
    return file;
  }

  private void decodeOptions(BridgeOptions options) throws MIRException {
    filePath = options.getValue(MBI_ER9.BP_FILE, true);
    bo_importUDP = options.getValue(MBI_ER9.BP_IMPORT_UDPS, false);
    bo_importRlshName = options.getValue(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME, false);
    bo_importColumnOrder = options.getValue(MBI_ER9.BP_IMPORT_COLUMN_ORDER, false);
    bo_importOwnerSchemas = options.getBooleanValue(MBI_ER9.BP_IMPORT_OWNER_SCHEMAS);
    bo_importDiagrams = options.getValue(MBI_ER9.BP_IMPORT_DIAGRAMS, false);
    bo_moveEntities = options.getBooleanValue(MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS);
  }

  /**
   * This checks only the options and the input file's presence, readability and header. No
   * conversion or parsing is done.
   */
  public boolean test(BridgeOptions options) throws MIRException
  {
    decodeOptions(options);
    file = getFile();
    return true;
  }

  /**
   * Imports the erwin model file into generic MIR objects and returns them in a new model.
   *
   * @param options The options for this bridge.
   * @return The model that contains the extracted information.
   * @exception MIRException If there is a problem.
   */
  public MIRStoreModel run(BridgeOptions options) throws MIRException
  {
    log = MIRLogger.getLogger();
    decodeOptions(options);
    file = getFile();
    model = new MIRStoreModel();
    // Only the language of the default locale is compared, so any Japanese default locale
    // counts, with or without a country.
    isJapaneseTarget = Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage());
    File tmpFile = null;
    try {
      rootPackage = new MIRDesignPackage();
      rootPackage.setUserDefined(false);
      model.addDesignPackage(rootPackage);
      undefinedBaseType = getBaseType("undefined");
      // The path is lowercased and only its ending is tested, so "X.ERWIN" is converted. A name
      // like "myerwin" without a dot is also converted. Every other file is parsed directly as
      // XML.
      if (file.getPath().toLowerCase().endsWith("erwin")
          || file.getPath().toLowerCase().endsWith("erwin_tmpl")) {
        tmpFile = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "MIR", ".xml");
        tmpFile.delete();
        MBI_ER9.DETECTING_INSTALLATION.log(log);
        MIRLogger erLogger = MIRLogger.getLogger("erwinApi");
        BufferedLogEventHandler erwinApiLogs = new BufferedLogEventHandler();
        // The probe messages go into a buffer instead of the normal handlers. They are replayed
        // only when neither probe succeeds, so a machine with just one installation shows no error
        // for the other.
        erLogger.removeAllHandlers();
        erLogger.addHandler(erwinApiLogs);

        File dir = new File(MimbConfiguration.getBinPath());
        File erApi64Exe = new File(dir, "ERwinApi64.exe");
        File erApiExe = new File(dir, "ERwinApi.exe");
        // Both probes always run, even when the first succeeds, so the log can report the 64-bit
        // and the 32-bit installation together and the converter choice below can fall back.
        boolean run64 = callERwinApiUtility(erApi64Exe, erLogger);
        boolean run32 = callERwinApiUtility(erApiExe, erLogger);

        if (run64)
          MBI_ER9.FOUND_INSTALLATION.log(log, "64");
        if (run32)
          MBI_ER9.FOUND_INSTALLATION.log(log, "32");
        if (!run64 && !run32) {
          for (LogEvent logEvent : (List<LogEvent>) (List) erwinApiLogs.getEvents()) {
            log.log(logEvent);
          }
          erwinApiLogs.clear();
          throw new MIRException(MBI_ER9.CANNOT_DETECT_ERWIN_INSTALLATION.getMessage());
        }
        // The 64-bit converter is tried first, and the 32-bit one only if that fails. From here
        // on, "file" points at the generated XML, not at the user's input.
        saveErwinAsXml(file, tmpFile, run64, run32);
        file = tmpFile;
      }

      // Process
      processStream();

      if (tmpFile != null) {
        tmpFile.delete();
      }
      MBI_ER9.ERW9_I_POST_PROCESSING.log(log);

      // Process UDPs
      if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, true, true);
      } else if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, true, false);
      } else if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, false, false);
      }

      // Detail Operations
      DetailingOperation doOperation = new DetailingOperation();
      // A failure during the detailing traversal is swallowed, so the remaining post-processing
      // still runs on the partly detailed model.
      try {
        model.depthTraversal(doOperation);
      } catch(MIRException e) {
        // ignored
      }

      // Cleanup Duplicated Attributes
      cleanupDuplicatedAttributes();
      MIRBridgeLib.deleteDuplicateColumns(model, log);

      // Verify diagrams and process their presentation elements
      for (MIRClassDiagram d : diagrams) {
        MIRGraphicsLib.verifyDiagram(d);
        MIRGraphicsLib.processPresentationElements(d, true, true);
      }
      // The list is emptied once each diagram has been verified and its presentation elements
      // processed, so they are not handled twice.
      diagrams.clear();

      // Postprocess diagram shapes
      postProcessDiagramShapes();

      // Move the entities to their subject areas
      if (bo_moveEntities) {
        for (MIRClassifier classifier : classifiers) {
          MIRBridgeLib.dispatchObjectToSubjectArea(classifier);
        }
      }

      // Factorize Types
      MIRTypeLib.factorizeTypes(model);

      // warn about derived types with values whose datatype is not a string
      for (MIRType type : (SortedSet<MIRType>) (SortedSet) model.getTypes()) {
        if (type.getElementType() == 5) {
          MIRDerivedType domain = (MIRDerivedType)type;
          if (domain.getTypeValueCount() > 0 && !MIRBaseTypeList.isMIRString(domain.getDataType())) {
            // A domain that is not user-defined and has exactly one feature is reported under that
            // feature's name. Any other domain is reported under its own name.
            if (domain.getUserDefined() || domain.getFeatureCount() != 1) {
              MBI_ER9.ERW9_I_DATATYPE_SHOULD_BE_STRING.log(log, domain.getName(), domain.getNativeDataType());
            } else {
              MIRFeature feature = (MIRFeature) domain.getFeatureIterator().next();
              MBI_ER9.ERW9_I_DATATYPE_SHOULD_BE_STRING.log(log, feature.getName(), domain.getNativeDataType());
            }
          }
        }
      }

      // Set the system domains back to not being user-defined
      for (MIRDerivedType domain : systemDomains) {
        domain.setUserDefined(false);
      }

      //process SQL View definitions
      SQLViewParser.processSqlViewAssociations(log, model, false, false, false, 0, 0);

      //process Stored Procedures definitions
      OperationParser.processOperations(log, model);

      // Rename root design package name to name of model
      rootPackage.setName(model.getName());

      // Rename property element scopes to readable names
      for (MIRPropertyElementTypeScope scope : new TreeSet<MIRPropertyElementTypeScope>(
          model.getPropertyElementTypeScopes())) {
        switch (scope.getScope()) {
        case 14:
          scope.setName("Attribute/Column");
          break;

        case 26:
          scope.setName("Column");
          break;

        case 11:
          scope.setName("Diagram");
          break;

        case 5:
          scope.setName("Domain");
          break;

        case 51:
          scope.setName("Index");
          break;

        case 2:
          scope.setName("Model");
          break;

        case 17:
          scope.setName("Relationship");
          break;

        case 9:
          scope.setName("Subject Area");
          break;

        case 13:
          scope.setName("Table/Entity");
          break;

        case 25:
          scope.setName("View");
          break;

        case 27:
          scope.setName("View Relationship");
          break;

        case 100:
          scope.setName("Business Rule");
          break;

        default:
          break;
        }
      }

      // Set metadata
      MIRMetadataOrigin metadata_origin = generateMetadataOrigin();
      model.addMetadataOrigin(metadata_origin);
      metadata_origin.setFormatName("XML");
      metadata_origin.setFormatVersion(fileVersion);
      metadata_origin.setSource(filePath);
      metadata_origin.setEncoding("UTF-8");
      metadata_origin.setProfileId(ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);

      // set the fallback modification date, only if we could not extract a real modification date of the file
      if (model.getModificationTime().get() == null)
        MIRBridgeLib.setModelModificationTime(model, new File[]{file});

      // Fix
      MIRModelFix  modelFix = new MIRModelFix(log);
      modelFix.deleteInvalidObjects(model);
    } finally {
      if (tmpFile != null)
        tmpFile.delete();
    }
    cleanup();

    MIRBridgeLib.renameDuplicateFeatures(model, log);
    return model;
  }

  /**
   * Calls program that converts ERwin binary format to the XML format
   */
  private boolean callERwinXmlUtility(File xmlExe, File src, File dst) throws MIRException {
    // A missing executable is only a warning. Returning false lets the caller try the other
    // converter.
    if (!xmlExe.exists()) {
      BLIB.WRN_FILE_NOT_FOUND.log(log, xmlExe.getPath());
      return false;
    }

    // The converter's log file is removed after every run, whether it succeeded or not. Only
    // captured stdout and stderr reach the bridge log, and only on failure.
    File outputLog = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "MIR", ".txt");
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    File cwd = xmlExe.getParentFile();
    String[] cmd = {xmlExe.getPath(), "-version", "9", "-from", src.getPath(), "-to", dst.getPath(), "-log",
        outputLog.getPath()};
    Map env = null;
    boolean success = true;
    int exitCode = 0;
    try {
      exitCode = Exec.exec(cmd, env, cwd, new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8);
      if (exitCode != 0) {
        BLIB.ERR_PROCESS_FAILED.log(log, xmlExe.getPath(), exitCode);
        success = false;
      }
    } catch (IOException ex) {
      BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(log, ex, xmlExe.getPath(), "", ex.getMessage());
      success = false;
    }
    if (outputLog.exists()) {
      outputLog.delete();
    }
    if (!success) {
      if (stdout.size() > 0) {
        BLIB.MSG_PROCESS_STDOUT.log(log, stdout.toString());
      }
      if (stderr.size() > 0) {
        BLIB.MSG_PROCESS_STDERR.log(log, stderr.toString());
      }
    }
    return success;
  }

  /**
   * Saves ERwin model in ERwin binary format into specified XML path file
   *
   * @param srcfile Source file ERwin binary file in ERwin format
   * @param dstfile Destination file ERwin XML file
   * @throws MIRException If neither converter succeeds.
   */
  private void saveErwinAsXml(File srcfile, File dstfile, boolean run64, boolean run32) throws MIRException {
    MBI_ER9.ERW9_I_SAVING_AS_XML.log(log);
    boolean success = false;
    File dir = new File(MimbConfiguration.getBinPath());
    File erXml64Exe = new File(dir, "ERwinXml64.exe");
    File erXmlExe = new File(dir, "ERwinXml.exe");
    if(run64){
      if (callERwinXmlUtility(erXml64Exe, srcfile, dstfile)) {
        success = true;
      }
    }
    if(run32 && !success){
      if (callERwinXmlUtility(erXmlExe, srcfile, dstfile)) {
        success = true;
      }
    }

    if (!success) {
      throw new MIRException(MBI_ER9.ERW9_I_ERROR_WHEN_SAVING_AS_XML.getMessage());
    }
  }

  /**
   * Runs the ERwin API utility to check that an ERwin installation is available
   */
  private boolean callERwinApiUtility( File exe, MIRLogger logger) throws MIRException {
    if (!exe.exists()) {
      BLIB.WRN_FILE_NOT_FOUND.log(logger, exe.getPath());
      return false;
    }

    new File(MimbConfiguration.getTempPath());
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    File cwd = exe.getParentFile();
    String[] cmd = {exe.getPath(), "-version", "9"};
    Map env = null;
    boolean success = true;
    int exitCode = 0;
    try {
      exitCode = Exec.exec(cmd, env, cwd, new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8);
      if (exitCode != 0) {
        BLIB.ERR_PROCESS_FAILED.log(logger, exe.getPath(), exitCode);
        success = false;
      }
    } catch (IOException ex) {
      BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, ex, exe.getPath(), "", ex.getMessage());
      success = false;
    }
    if (!success) {
      if (stdout.size() > 0) {
        BLIB.MSG_PROCESS_STDOUT.log(logger, stdout.toString());
      }
      if (stderr.size() > 0) {
        BLIB.MSG_PROCESS_STDERR.log(logger, stderr.toString());
      }
    }
    return success;
  }

}
