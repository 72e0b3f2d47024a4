package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Common;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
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

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {

	// Stores information related to conversion of UDP scopes.
	private class UdpScopeConversionRecord {
		public String erwinScope;
		public short mirScope;

		public UdpScopeConversionRecord(String erwinScope, short mirScope) {
			this.erwinScope = erwinScope;
			this.mirScope = mirScope;
		}
	}

	private class ERWINAnnotation {
		public MIRDOMElement annotNode;

		public ERWINAnnotation(MIRDOMElement annotNode) {
			this.annotNode = annotNode;
		}
	}

	private class DetailingOperation implements MIR_Object.MIRTraversalOperation {
        public boolean traverse(MIRObject object) throws MIRException { return true; }

        public void pre_process(MIRObject object, boolean phaseStart) throws MIRException {
            switch (object.getElementType()) {
                case 14: {
                    MIRAttribute attribute = (MIRAttribute)object;
                    // remove all references to called attributes if necessary
                    String ownerId = getObjectUserData(attribute).parentAttribute;
                    if (!ownerId.isEmpty()) {
                        boolean isFKAttribute = false;
                        for (Iterator it = attribute.getKeyIterator(); it.hasNext();) {
                            MIRKey key = (MIRKey)it.next();
                            if (key.getElementType() == 22) {
                                isFKAttribute = true;
                                break;
                            }
                        }
                        if (!isFKAttribute) {
                            objectsToDelete.add(attribute);
                            for (Iterator it = attribute.getKeyIterator(); it.hasNext();) {
                                MIRKey key = (MIRKey)it.next();
                                // Only single-attribute keys are queued; keys with more attributes
                                // keep their other members.
                                if (key.getElementType() == 21 &&
                                    key.getAttributeCount() == 1)
                                    objectsToDelete.add(key);
                            }
                        }
                    }
                    // Relies on undefinedBaseType being set before the traversal runs, so that
                    // every attribute leaves with a type.
                    if (attribute.getType() == null)
                        attribute.addType(undefinedBaseType);
                }
                break;
                case 18: {
                    MIRAssociationRole r = (MIRAssociationRole)object;
                    MIRModelObject ass = r.getAssociatedClass();
                    // A role without an associated class is queued for deletion. Objects are only
                    // collected here, and the traversal itself deletes nothing.
                    if (ass == null) {
                        MBI_ER8.ERW8_I_INVALID_ASSOCIATION.log(getName(r));
                        objectsToDelete.add(r);
                        MIRAssociation a = r.getAssociation();
                        if (a != null) {
                            // The role is detached before its association's roles are counted, so
                            // the count covers only the remaining roles. An association left with
                            // one role or none is queued together with that remaining role.
                            r.removeAssociation();
                            if (a.getAssociationRoleCount() <= 1) {
                                MBI_ER8.ERW8_I_INVALID_ASSOCIATION.log(getName(a));
                                objectsToDelete.add(a);
                                // remove other role
                                for (Iterator it = a.getAssociationRoleIterator(); it.hasNext();) {
                                    MIRAssociationRole otherRole = (MIRAssociationRole)it.next();
                                    if (otherRole == null)
                                        continue; // strange - impossible case
                                    MBI_ER8.ERW8_I_INVALID_ASSOCIATION.log(getName(otherRole));
                                    objectsToDelete.add(otherRole);
                                }
                            }
                        }
                    }
                } break;
                default: break;
            }
        }

        public void post_process(MIRObject object) {}
	}

	private static final int X_FACTOR = 1;
	private static final int Y_FACTOR = 1;
	private static final int DPI = 96;
	private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);
	private static final String[] supportedFileVersions = { "8.0", "8.1", "8.2" };
	private static final String ERWIN_SHAPE_RECTANGLE = "0";
	private static final String ERWIN_SHAPE_ROUND_RECTANGLE = "1";
	private static final String ERWIN_SHAPE_ELLIPSE = "2";
	private static final String ERWIN_SHAPE_PENTAGON = "3";
	private static final String ERWIN_SHAPE_HEXAGON = "4";
	private static final String ERWIN_SHAPE_OCTAGON = "6";
	private static final String ERWIN_SHAPE_LINE = "15";

	private String filePath;
	private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<MIRSQLViewAttribute>();
	private ArrayList<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
	private ArrayList<MIRForeignKey> foreignKeys = new ArrayList<MIRForeignKey>();
	private ArrayList<MIRDerivedType> systemDomains = new ArrayList<MIRDerivedType>(); // system
																						// domains
	private ArrayList<MIRGeneralization> generalizations = new ArrayList<MIRGeneralization>();

	/**
	 * With a factor of 1 these return the coordinate unchanged.
	 */
	private static int ScaleX(int x) { return (int)(X_FACTOR * x); }
	private static int ScaleY(int y) { return (int)(Y_FACTOR * y); }

	private DatabaseMapping targetDatabase = null;
	private MIRDataTypeConverter logicalDataTypeConverter = null;
	private MIRDataTypeConverter physicalDataTypeConverter = null;
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	private MIRDesignPackage rootPackage = null;
	private File file;
	private MIRBaseType undefinedBaseType = null;
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	private TreeMap<String, MIRObject> id2Objects = new TreeMap<String, MIRObject>();
	private TreeMap<String, MIRPropertyType> udpTypeMap = new TreeMap<String, MIRPropertyType>();
	/**
	 * A TreeSet, so an object queued twice, for example a key reached from two attributes, is held
	 * once. It relies on MIRObject ordering.
	 */
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();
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
	private boolean headerERwin8 = false;
	private String fileVersion;
	private boolean isJapaneseTarget;
	private ERWINTheme defaultTheme = null;
	private HashMap<String, ERWINTheme> themes = new HashMap<String, ERWINTheme>(5);
	private HashMap<String, ERWINAnnotation> annotations = new HashMap<String, ERWINAnnotation>(5);
	private byte logicalNotation;
	private byte physicalNotation;

	/**
	 * Never returns null: missing user data is created with an empty id and stored. Lookups that
	 * call ouds.get directly can still see null.
	 */
	private ObjectUserData getObjectUserData(MIRObject object) {
		ObjectUserData out = ouds.get(object);
		if (out == null) {
			out = new ObjectUserData("");
			ouds.put(object, out);
		}
		return out;
	}

	/**
	 * A length of 0 adds no suffix and also drops the scale. For example, ptype "decimal" with
	 * length 10 and scale 2 gives the physical name "decimal_10_2", and with length 0 it gives
	 * "decimal".
	 */
	private void setTypeNames(MIRType type, String ptype, // src data type
			int length, int scale) { // additional parameters:
		// length and scale
		String logName = MIRBaseTypeList.getDataTypeDisplayName(ptype);
		String physName = ptype;
		// add length and scale
		if (length != 0) {
			logName = logName + "_" + length;
			physName = physName + "_" + length;
			if (scale != 0) {
				logName = logName + "_" + scale;
				physName = physName + "_" + scale;
			}
		}
		type.setName(logName);
		type.setPhysicalName(physName);
	}

	private static HashMap<String, String> LogicalTypeErwinToMIRArray = new HashMap<String, String>();
	private static HashMap<String, String> JapaneseLogicalTypeErwinToMIRArray = new HashMap<String, String>();
	static {
		LogicalTypeErwinToMIRArray.put("<root>", "undefined");
		LogicalTypeErwinToMIRArray.put("<default>", "undefined");
		LogicalTypeErwinToMIRArray.put("Blob", "binary");
		LogicalTypeErwinToMIRArray.put("String", "text");
		LogicalTypeErwinToMIRArray.put("Number", "number");
		LogicalTypeErwinToMIRArray.put("Datetime", "datetime");

		JapaneseLogicalTypeErwinToMIRArray.put("<root>", "undefined");
		JapaneseLogicalTypeErwinToMIRArray.put("<\u30c7\u30d5\u30a9\u30eb\u30c8>", "undefined");
		JapaneseLogicalTypeErwinToMIRArray.put("BLOB", "binary");
		JapaneseLogicalTypeErwinToMIRArray.put("\u6587\u5b57\u5217", "text");
		JapaneseLogicalTypeErwinToMIRArray.put("\u6570\u5024", "number");
		JapaneseLogicalTypeErwinToMIRArray.put("\u65e5\u4ed8/\u6642\u523b", "datetime");
	}

	/**
	 * Only the table matching isJapaneseTarget is consulted, with no fallback to the other one.
	 * Unknown names map to "undefined".
	 */
	private String convertLogicalTypeErwinToMIR(String erwinType) {
		String example = "undefined";
		if (isJapaneseTarget) {
			String type = JapaneseLogicalTypeErwinToMIRArray.get(erwinType);
			if (type != null)
				return type;
		} else {
			String type = LogicalTypeErwinToMIRArray.get(erwinType);
			if (type != null)
				return type;
		}
		return example;
	}

	/**
	 * Logs each data type at most once for a given marks set and records it there.
	 */
	private void complainDatatypeNotFound(String dtype, String dataStore, HashSet<String> marks) {
		if (!marks.contains(dtype)) {
			MBI_ER8.ERW8_I_UNKNOWN_DATATYPE.log(log, dtype, dataStore);
			marks.add(dtype);
		}
	}

	/**
	 * Returns the first generalization whose user data lists the relationship id, or null.
	 */
	private MIRGeneralization findGeneralization(String generalIdRelationship) {
		for (MIRGeneralization gn : generalizations) {
			ObjectUserData ou = ouds.get(gn);
			if (ou != null)
				if (ou.relationships.size() > 0)
					if (ou.relationships.contains(generalIdRelationship))
						return gn;
		}
		return null;
	}

	/**
	 * An empty type name returns "undefined" without a lookup. When the converter has no match,
	 * length and scale are cleared on ptype so they are not applied to the fallback. Physical
	 * misses are logged once per type, and logical misses are logged every time.
	 */
	private String retrieveDataTypeInfo(boolean forPhysical, MIRDataTypeLib.MIRParsedType ptype, MIRDataTypeConverter converter, HashSet<String> marks, String typeOwner) {
		String dtype = ptype.getTypeName();
		if (dtype.isEmpty()) {
			return "undefined";
		}
		// Try to find in type library
		String infoName = converter.getImportTypeName(dtype);
		if (MIRDataTypeConverter.isUndefined(infoName)) {
			if (forPhysical) {
				String msgType = dtype;
				if (!typeOwner.isEmpty())
					msgType = typeOwner + "." + dtype;
				complainDatatypeNotFound(dtype, converter.getTargetDataStore().toString(), marks);
			}
			else
				MBI_ER8.ERW8_I_UNKNOWN_LOGICAL_DATATYPE.log(log, dtype);

			ptype.setLength("");
			ptype.setScale("");
		}
		return infoName;
	}

	/**
	 * Returns null when there is no target database, the name is empty, no defaults are listed or
	 * nothing matches. The first match wins.
	 */
	private String getServerDefaultValue(String defaultName) {
		if (targetDatabase != null && !defaultName.isEmpty() && targetDatabase.DefaultValuesArray != null) {
			for (Erwin8Common.DefaultValueInfo defObject : targetDatabase.DefaultValuesArray) {
				if (defaultName.equals(defObject.DefaultValueName))
					return defObject.DefaultValue;
			}
		}
		return null;
	}

	/**
	 * Builds a label for log messages. For example, name "Customer" with id "E1" gives
	 * "\"Customer\" (type=...,id=E1)". When the name equals the id, only type and id are shown,
	 * and without an id only the quoted name or "<unnamed>" is shown.
	 */
	private String getName(MIRObject o) {
		String out = "<unnamed>";
		ObjectUserData ou = ouds.get(o);
		if (ou == null || ou.id.length() == 0) {
			if (o.getName().length() == 0)
				out = "<unnamed> (type=" + MIRElementType.getName(o.getElementType()) + ")";
			else
				out = "\"" + o.getName() + "\"";
		}
		else
			if (o.getName().equals(ou.id))
				out = "(type=" + MIRElementType.getName(o.getElementType()) + ",id=" + ou.id + ")";
			else
				out = "\"" + o.getName() + "\" (type=" + MIRElementType.getName(o.getElementType()) + ",id=" + ou.id + ")";
		return out;
	}

	private MIRObject findObject(String id) {
		return id2Objects.get(id);
	}

	/**
	 * Ids are unique across element types: the same id returns the same object, and a request for
	 * another element type throws. A new object is registered in both the user data and
	 * id2Objects.
	 */
	private MIRObject createObject(short elementType, String id) throws MIRException {
		MIRObject obj = id2Objects.get(id);
		if (obj != null) {
			if (obj.getElementType() != elementType) {
				throw new MIRException(MBI_ER8.ERW8_I_INVALID_OBJECT_TYPE.getMessage(getName(obj), MIRElementType.getName(obj.getElementType()), MIRElementType.getName(elementType)));
			}
		} else {
			obj = MIRAllClasses.createMIRObject(elementType);
			// don't set native id for association roles
			if (obj.isInstanceOf((short) 59) && !obj.isInstanceOf((short) 18))
				((MIRModelObject) obj).setNativeId(id);
			getObjectUserData(obj).id = id;
			id2Objects.put(id, obj);
		}
		return obj;
	}

	private String getATT(MIRDOMElement nd, String name) {
		return nd.getAttribute(name);
	}

	private String getId(MIRDOMElement nd) {
		return getATT(nd, "id");
	}

	private String getPCDATA(MIRDOMElement element) {
		return element.getValue();
	}

	private String getXMLProperty(MIRDOMElement element, String prop) {
		return element.getFirstElementValue(prop);
	}

	/**
	 * The user-formatted name takes precedence whenever it is non-empty.
	 */
	private String getXMLLogicalName(MIRDOMElement element) {
		String userFormattedName = getXMLProperty(element, MD.e_EMX_User_Formatted_Name);
		String name = getXMLProperty(element, MD.e_EMX_Name);
		if (!userFormattedName.isEmpty())
			return userFormattedName;
		return name;
	}

	/**
	 * The user-formatted physical name takes precedence whenever it is non-empty.
	 */
	private String getXMLPhysicalName(MIRDOMElement element) {
		String userFormattedPhysicalName = getXMLProperty(element, MD.e_EMX_User_Formatted_Physical_Name);
		String physicalName = getXMLProperty(element, MD.e_EMX_Physical_Name);
		if (!userFormattedPhysicalName.isEmpty())
			return userFormattedPhysicalName;
		return physicalName;
	}

	/**
	 * A name that is empty or starts with "%" counts as unset. The logical name then falls back to
	 * the id, while the physical name is left unchanged.
	 */
	private void SET_LOGICAL_AND_PHYSICAL_NAMES(MIRModelObject modelObject, String id, String logicalName, String physicalName) {
		if (!logicalName.isEmpty() && !logicalName.startsWith("%"))
			modelObject.setName(logicalName);
		else
			modelObject.setName(id);

		if (!physicalName.isEmpty() && !physicalName.startsWith("%"))
			modelObject.setPhysicalName(physicalName);
	}

	/**
	 * The server id is compared with the decimal text of TargetServer_Long, and the major and
	 * minor versions must also match exactly. The first entry that matches is returned.
	 */
	private DatabaseMapping findTargetDatabase(String srcTargetServerId, int targetVersion, int targetVersionMinor) {
		int k = 0;
		for (DatabaseMapping db : DatabaseMapping.targetDatabaseArray) {
			if (srcTargetServerId.equals(new Long(db.TargetServer_Long).toString())) {
				if (targetVersion == db.TargetVersion)
					if (targetVersionMinor == db.TargetVersionMinor)
						return db;
			}
			k++;
		}
		return null;
	}

	/**
	 * Matches name and version by exact, case-sensitive string comparison over the same
	 * targetDatabaseArray.
	 */
	private DatabaseMapping findSourceDatabase(String databaseName, String databaseVersion) {
		int k = 0;
		for (DatabaseMapping db : DatabaseMapping.targetDatabaseArray) {
			if (databaseName.equals(db.DataSourceDBMSType)) {
				if (databaseVersion.equals(db.DataSourceDBMSVersion))
					return db;
			}
			k++;
		}
		return null;
	}

	// returns 1 for logical only, 2 for physical only, 0 for both levels
	private byte computesDesignLevel(MIRDOMElement tableNode) {
		// Only the exact lowercase text "true" sets a flag.
		String logOnly = getXMLProperty(tableNode, MD.e_EMX_Logical_Only);
		String physOnly = getXMLProperty(tableNode, MD.e_EMX_Physical_Only);
		if (physOnly.equals("true") && logOnly.equals("true")) {
			// both flags set: treated as logical only below
		}
		if (logOnly.equals("true"))
			return 1;
		if (physOnly.equals("true"))
			return 2;
		return 0;
	}

	private byte decodeConstraintRule(String constraintRule) {
		int cr = 0;
		try {
			if (constraintRule.isEmpty())
				constraintRule = "0";
			cr = Integer.parseInt(constraintRule);
		} catch (NumberFormatException ex) {
			MBI_ER8.ERW8_I_UNRECOGNIZED_CODE.log(log, constraintRule);
			return 5;
		}
		// Codes outside 10000..10023 keep only their low 16 bits before the switch, so 75536
		// (65536 + 10000) becomes 10000 and returns 3. A negative code such as -1 becomes 65535,
		// falls to default, is logged and returns 5.
		if (cr < 10000 || cr > 10023) {
			cr = cr & 0xFFFF;
		}
		// Inside 10000..10023 the result repeats every four codes: offsets 0, 1, 2, 3 from a
		// multiple of four give 3, 2, 4, 5. For example, 10006 returns 4. Code 0, which an empty
		// string also yields, and 9994..9999 return 1.
		switch (cr) {
		case 0:
			return 1;
		case 10000:
			return 3;
		case 10001:
			return 2;
		case 10002:
			return 4;
		case 10003:
			return 5;

		case 10004:
			return 3;
		case 10005:
			return 2;
		case 10006:
			return 4;
		case 10007:
			return 5;

		case 10008:
			return 3;
		case 10009:
			return 2;
		case 10010:
			return 4;
		case 10011:
			return 5;

		case 10012:
			return 3;
		case 10013:
			return 2;
		case 10014:
			return 4;
		case 10015:
			return 5;

		case 10016:
			return 3;
		case 10017:
			return 2;
		case 10018:
			return 4;
		case 10019:
			return 5;

		case 10020:
			return 3;
		case 10021:
			return 2;
		case 10022:
			return 4;
		case 10023:
			return 5;

		// 99xx
		case 9994:
		case 9995:
		case 9996:
		case 9997:
		case 9998:
		case 9999:
			return 1;
		default:
			MBI_ER8.ERW8_I_UNRECOGNIZED_CODE.log(log, constraintRule);
			return 5;
		}
	}

	/**
	 * Returns null when the model or its display format groups are absent. Otherwise it returns
	 * the first format whose id attribute equals prefixId.
	 */
	private MIRDOMElement searchDisplayFormatNodeFromId(String prefixId, MIRDOMElement packageNode) {
		MIRDOMElement modelNode = packageNode.getFirstElement(MD.e_EMX_Model);
		if (modelNode == null)
			return null;
		MIRDOMElement displayFormatGroups = modelNode.getFirstElement(MD.e_EMX_Display_Format_Groups);
		if (displayFormatGroups == null)
			return null;
		for (int i = 0; i < displayFormatGroups.getElementCount(MD.e_EMX_Display_Format); i++) {
			MIRDOMElement fmt = displayFormatGroups.getElement(MD.e_EMX_Display_Format, i);
			if (getATT(fmt, MD.a_id).equals(prefixId)) {
				return fmt;
			}
		}
		return null;
	}

	// splits on the literal "\#x1F" separator
	private String[] stringTokenizer(String s) {
		// The regex matches a backslash followed by "#x1F". Input without a separator yields a
		// one-element array, and trailing empty tokens are dropped by String.split.
		return s.split("\\\\#x1F");
	}

	private MIRDate convertLocalTimeStamp(String dateString) {
		Date date = DateUtil.parseSimpleDate(dateString, false);
		return new MIRDate(date);
	}

	private static final String NULL_OBJECT = "{00000000-0000-0000-0000-000000000000}+00000000";
	private static final String DIAGRAM_ID_SUFFIX_LOGICAL = "L";
	private static final String DIAGRAM_ID_SUFFIX_PHYSICAL = "P";
	private static final int MAX_LINE_OFFSET = 1000;

	private class ERWINTheme {
		public MIRDOMElement themeNode;

		public ERWINTheme(MIRDOMElement themeNode) {
			this.themeNode = themeNode;
		}
	}

	private class ObjectUserData {
		public String id = "";
		public String extraConstraint = "";
		public String parentId = "";
		public boolean domainComplete = false;
		public String candidateKeyId = "";
		public String parentRelationship = "";
		public String parentAttribute = "";
		public ArrayList<String> discriminators = new ArrayList<String>();
		public ArrayList<String> relationships = new ArrayList<String>();
		public ArrayList<MIRFeature> dataSourceColumns = new ArrayList<MIRFeature>();
		public ArrayList<MIRFlatTextFile> externalFiles = new ArrayList<MIRFlatTextFile>();
		public boolean primaryAttribute = false;
		public String primaryDuplicateAttribute = "";
		public MIRSQLViewEntity sqlViewEntity = null;
		public MIRDOMElement propsNode;
		public ERWINTheme theme = null;
		public MIRAssociationRole parentRole = null;
		public MIRAssociationRole childRole = null;
		public int logicalOrder = -1;
		public int physicalOrder = -1;
		public int columnOrder = -1;
		public boolean generate = true;
		public int zOrder = 0;

		public ObjectUserData(String id) {
			this.id = id;
		}
	}

}
