package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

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
					
				complainDatatypeNotFound(erwinType, dtc.getTargetDataStore().toString(), unknownTargetDatatypes);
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

}
