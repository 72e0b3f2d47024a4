package MITI.bridges.ca.erwin8xml.Import;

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
import MITI.bridges.ca.erwin8xml.Common.Erwin8Common;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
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
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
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
import MITI.util.DateUtil;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This class imports erwin 8 XML models.
 */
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
				complainDatatypeNotFound(msgType, converter.getTargetDataStore().toString(), marks);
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

		public ObjectUserData() {
		}

		public ObjectUserData(String id) {
			this.id = id;
		}
	}




    /**
     * Copies the definition, notes, comment and UDP values of an XML entity onto a model object.
     * The definition becomes the comment for the listed element types and the description for all
     * others.
     */
    private void setTextualDescriptions(MIRDOMElement entity, MIRModelObject o) {
        // description
        String description = getXMLProperty(entity, MD.e_EMX_Definition);

        // comment
        if (o.getElementType() == 25 ||
            o.getElementType() == 26 ||
            o.getElementType() == 72 ||
            o.getElementType() == 49 ||
            o.getElementType() == 51 ||
            o.getElementType() == 68 ||
            o.getElementType() == 153 ||
            o.getElementType() == 67) {
            o.setComment(description);
        }
        else {
            o.setDescription(description);
        }




        // note

        MIRDOMElement notes = entity.getFirstElement(MD.e_EMX_Note_List_Array);

        if (notes != null) {
            int count = notes.getElementCount(MD.e_EMX_Note_List);
            for (int i = 0; i < count; i++) {
                MIRDOMElement note = notes.getElement(MD.e_EMX_Note_List, i);
                String s = note.getValue();
                // Note fields are positional; missing trailing fields default to "". Only the text
                // at index 6 is required, and the note id is read from index 10.
                String []ss = stringTokenizer(s);

                String desc_type = (ss.length > 0)? (ss[0]) : ("");
                String last_mod = (ss.length > 1)? (ss[1]) : ("");
                String mod_by = (ss.length > 2)? (ss[2]) : ("");
                String created_on = (ss.length > 3)? (ss[3]) : ("");
                String created_by = (ss.length > 4)? (ss[4]) : ("");
                String note_status = (ss.length > 5)? (ss[5]) : ("");
                String text = (ss.length > 6)? (ss[6]) : ("");
                String last_accessed_by = (ss.length > 7)? (ss[7]) : ("");
                String noteId = (ss.length > 10)? (ss[10]) : ("");

                // import only notes with text
                if (!text.isEmpty()) {
                    MIRNote n = new MIRNote();
                    // Position is the count before adding, so notes are numbered 0, 1, 2… in file
                    // order after earlier notes.
                    n.setPosition((short)o.getNoteCount());
                    n.setValue(text);
                    n.setNativeId(noteId);
                    n.setStatus(note_status);
                    n.setAuthor(created_by);
                    // The modification time is taken from field 3 of the note.
                    n.setModificationTime(convertLocalTimeStamp(created_on));
                    o.addNote(n);
                }
            }
        }


        // comment and UDP
        String comment = getXMLProperty(entity, MD.e_EMX_Comment);

        // A comment that is empty or starts with "%" is dropped; anything else is kept, and for
        // the element types listed above it replaces the definition already stored as the comment.
        if (comment.isEmpty() || comment.startsWith("%")) {
            // skip, no comment
        }
        else {
            // At design level 2 the comment fills the description only while the description is
            // still empty; otherwise it goes to the comment, so the definition is never
            // overwritten here.
            if ((model.getDesignLevel() == 2) && (o.getDescription().isEmpty())) {
                o.setDescription(comment);
            }
            else {
                o.setComment(comment);
            }
        }

        MIRDOMElement UDP = entity.getFirstElement(MD.e_EMX_UDP_Instance_Groups);
        if (UDP != null) {
            int designLevel = o.getDesignLevel();

            short elementType = o.getElementType();
            int udpLevel = 0;
            if (elementType == 21 ||
               (elementType == 22 ) )  {
                udpLevel = 1;
            }
            else if (elementType == 51) {
                udpLevel = 2;
            }


            // If the model has no scope for this element type, all UDP instances of the entity are
            // skipped.
            MIRPropertyElementTypeScope scope = MIRUdpLib.fetchPropertyElementTypeScope(model, elementType, false);
            if (scope != null) {
                int udpCount = UDP.getElementCount(MD.e_EMX_UDP_Instance);
                for (int i = 0; i < udpCount; i++) {
                    MIRDOMElement udp = UDP.getElement(MD.e_EMX_UDP_Instance, i);

                    String udpValue = getPCDATA(udp);
                    String udpName = getATT(udp, MD.a_name);
                    String udpLookUpCode = getId(udp);

                    // find property
                    MIRPropertyType type = getPropertyTypeById(scope, udpLookUpCode);

                    if (type != null) {
                        MIRPropertyValue oldValue = MIRUdpLib.getPropertyValue(type, o);
                        // Only an unset property is written, so when the same UDP appears more
                        // than once, the first instance wins.
                        if (oldValue == null) {
                            // SQL_DATE values are decoded as Erwin dates and reformatted; if
                            // decoding yields no calendar, the raw text is stored.
                            if (type.getDataType().equals("SQL_DATE") && !udpValue.isEmpty()) {
                                Calendar cal = MIRBridgeLib.decodeErwinDate(udpValue).get();
                                if (cal != null) {
                                    udpValue = DateUtil.formatSimpleDate(cal.getTimeInMillis(), false);
                                }
                            }
                            MIRUdpLib.setPropertyValue(type, udpValue, o);
                        }
                    }
                }
            }
        }

    }



    private MIRPropertyType getPropertyTypeById(MIRPropertyElementTypeScope scope, String id) {
        // The lookup key must use the same format as the keys in udpTypeMap: the UDP id, "_", then
        // the scope's element type string. For example, id "abc" with scope string "X" gives
        // "abc_X".
        String key = id + "_" + MIRElementType.toCppString(scope.getScope());
        return udpTypeMap.get(key);
    }

    private void setModelTime(MIRDOMElement entity) {
        MIRDOMElement notes = entity.getFirstElement(MD.e_EMX_Note_List_Array);
        if (notes != null) {
            int count = notes.getElementCount(MD.e_EMX_Note_List);
            for (int i = 0; i < count; i++) {
                MIRDOMElement note = notes.getElement(MD.e_EMX_Note_List, i);
                // note type 2 or 17:
                // field[1]: created on
                // field[3]: modified on

                boolean done = false;
                String s = note.getValue();
                String [] ss = stringTokenizer(s);
                // A note must have at least five fields, and its type must be "17" or "2"; only
                // fields 1 and 3 are read.
                if (ss.length > 4) {
                    if (ss[0].equals("17") || ss[0].equals("2")) {
                        Date created = DateUtil.parseSimpleDate(ss[1], false);
                        Date modified = DateUtil.parseSimpleDate(ss[3], false);
                        MIRDate cDate = new MIRDate(created);
                        MIRDate mDate = new MIRDate(modified);
                        model.setCreationTime(cDate);
                        model.setModificationTime(mDate);
                        done = true;
                    }
                }
                // The first matching note sets both model times; later notes are ignored.
                if (done) break; // take only the first matching note
            }
        }
    }


    private void importOwner(MIRDOMElement entity, MIRModelObject o_, MIRNamespaceElement ns) {
        MIRDatabaseSchema schema = null;


        String owner = getXMLProperty(entity, MD.e_EMX_DB_Owner);
        String schemaId = getXMLProperty(entity, MD.e_EMX_Schema_Ref);
        String teradataDatabaseId = getXMLProperty(entity, MD.e_EMX_Teradata_Database_Ref);
        String publicSynonym = getXMLProperty(entity, MD.e_EMX_Oracle_Is_Public_Synonym);

        // Owner sources are tried in a fixed order: schema reference, Teradata database reference,
        // public synonym, owner name, then the namespace's package. A non-empty owner ends the
        // chain even when getSchema returns null, so the namespace's package is not tried.
        if (!schemaId.isEmpty()) {
            // The referenced object is cast to a schema and must be one.
            schema = (MIRDatabaseSchema) findObject(schemaId);
        }
        else if (!teradataDatabaseId.isEmpty()) { // teradata database ref
            schema = (MIRDatabaseSchema) findObject(teradataDatabaseId);
        }
        else if (publicSynonym.equals("true")) { // public synonym
            schema = getSchema("PUBLIC");
        }
        else if (!owner.isEmpty()) {
            schema = getSchema(owner);
        }
        else if (ns != null) {
            // no owner -> if namespace owned by schema, then assign it to the schema
            MIRDataPackage dataPackage = ns.getDataPackage();
            // Only a package of element type 72 is taken, because it is cast to a schema.
            if (dataPackage != null && dataPackage.getElementType() == 72) {
                schema = (MIRDatabaseSchema) dataPackage;
            }
        }


        // Element type 5 objects without a schema return here, before the empty-name fallback
        // below.
        if (o_.getElementType() == 5 && schema == null) {
            // no schema found for this object: leave it without owner
            return;
        }


        if (o_.getElementType() == 100 && schema != null) {
            // associate the business rule with its schema
            schema.addAssociatedBusinessRule((MIRBusinessRule)o_);
        }


        if (o_ instanceof MIRNamespaceElement) {
            if (schema == null) {
                // fall back to the schema with an empty name
                schema = getSchema("");
            }

            setOwner((MIRNamespaceElement)o_, schema);
        }
    }

    private void setOwner(MIRNamespaceElement obj, MIRDatabaseSchema schema) {
        if (obj != null && schema != null) {
            try {
                obj.addImportedByPackage(schema);
            }
            catch (IllegalArgumentException ex) {
                String objName = obj.getPath();
                String schemaName = MIRBridgeLib.getPhysicalName(schema);
                MBI_ER8.COULD_NOT_ADD_OBJECT_TO_SCHEMA.log(log, objName, schemaName);
                detectedNameDuplication = true;
            }
        }
    }


    /**
     * Returns the cached schema whose name matches exactly (case-sensitive), creating and caching
     * one on first use. Returns null when owner schemas are not imported.
     */
    private MIRDatabaseSchema getSchema( String owner) {
        if (!bo_importOwnerSchemas) return null;
        MIRDatabaseSchema schema = null;
        for (int i = 0; i < schemas.size(); i++) {
            MIRDatabaseSchema s = schemas.get(i);
            if (s.getName().equals(owner)) {
                schema = s;
                break;
            }
        }

        if (schema == null) {
            schema = new MIRDatabaseSchema();
            schema.setName(owner);
            schemas.add(schema);
        }
        return schema;
    }


    private void importSpecificPhysicalInformation(MIRDOMElement entity, MIRModelObject o) {
        // Design level 1 objects carry no database-specific column properties.
        if (o.getDesignLevel() == 1) {
            // no specific physical information at this design level
            return;
        }

        /**
         * Teradata compression/case/format/character set are read from the column properties
         * This is an example for Teradata column properties
         *
            <EMX_UDP_Instance groupID="v2993-9a583-999">
                <Property_EMX_Property_Name_Ref IDREF="v2993-9a583-94g"/>
                <EMX_String_Value>LCH010</EMX_String_Value>
            </EMX_UDP_Instance>
            <IS_COLUMN_COMPRESSED>false</IS_COLUMN_COMPRESSED>
            <Format_Ref IDREF="v2993-9a583-94f"/>
            <CharacterSet_Ref IDREF="v2993-9a583-9ckf"/>
            <Char_Case>2</Char_Case>
            <Upper_Case>true</Upper_Case>
            <EMX_Teradata_Character_Set_Type>2</EMX_Teradata_Character_Set_Type>
         */

        if ((targetDatabase != null) && (targetDatabase.isTeradata()) &&
                (o.getElementType() == 14)) {
            String compressed = getXMLProperty(entity, MD.e_EMX_Is_Column_Compressed);
            MIRDOMElement compresses = entity.getFirstElement(MD.e_EMX_Compress_Values_Array);
            // The compressed flag with no non-empty values stores "NULL". Values "A", "", "B" give
            // "A,B".
            if (compressed.equals("true") || compresses != null) {
                StringBuilder sb = new StringBuilder();
                if (compresses != null) {
                    int count = compresses.getElementCount(MD.e_EMX_Compress);
                    for (int i = 0; i < count; i++) {
                        MIRDOMElement compress = compresses.getElement(MD.e_EMX_Compress, i);
                        String value = compress.getValue();
                        if (!value.isEmpty()) {
                            if (sb.length() > 0) sb.append(",");
                            sb.append(value);
                        }
                    }
                }
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "compress", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, (sb.length() == 0)? "NULL" : sb.toString(), o);
            }

            String caps = getXMLProperty(entity, MD.e_EMX_Char_Case);
            String upper = getXMLProperty(entity, MD.e_EMX_Upper_Case);
            if (!caps.isEmpty() || !upper.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "case", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                if (caps.equals("1")) {
                    MIRUdpLib.setPropertyValue(type, "C", o);
                }
                else if (caps.equals("2")) {
                    MIRUdpLib.setPropertyValue(type, "NC", o);
                }
                // "U" is written last, to the same "case" property that "C" or "NC" was written
                // to.
                if (upper.equals("true")) {
                    MIRUdpLib.setPropertyValue(type, "U", o);
                }
            }

            String formatId = getXMLProperty(entity, MD.e_EMX_Format);
            if (!formatId.isEmpty()) {
                // get format value
                MIRDOMElement formatNode = searchDisplayFormatNodeFromId(formatId, doc);
                if (formatNode != null) {
                    MIRDOMElement props = formatNode.getFirstElement(MD.e_EMX_Display_FormatProps);
                    if (props != null) {
                        String formatValue = getXMLProperty(props, MD.e_EMX_Server_Value);
                        if (!formatValue.isEmpty()) {
                            MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "format", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                            MIRUdpLib.setPropertyValue(type, formatValue, o);
                        }
                    }
                }
            }

            String charset = getXMLProperty(entity, MD.e_EMX_Teradata_Character_Set_Type);
            if (!charset.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "character set", (byte) 0, "NCR", "", "SQL_VARCHAR", true);
                String s = "";
                if (charset.equals("1")) {
                    s = "Latin";
                }
                else if (charset.equals("2")) {
                    s = "Unicode";
                }
                else if (charset.equals("3")) {
                    s = "Kanji-Shift JIS";
                }
                else if (charset.equals("4")) {
                    s = "Graphic";
                }
                else if (charset.equals("5")) {
                    s = "Kanji1";
                }
                // Codes outside 1–5 store an empty string.
                MIRUdpLib.setPropertyValue(type, s, o);
            }
        }
        else if ((targetDatabase != null) && (targetDatabase.isAS400()) &&
                      (o.getElementType() == 14)) {

            String label = getXMLProperty(entity, MD.e_EMX_Label);
            if (!label.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "Label", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, label, o);
            }

            String heading = getXMLProperty(entity, MD.e_EMX_Header);
            if (!heading.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "Heading", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, heading, o);
            }

            String systemName = getXMLProperty(entity, MD.e_EMX_System_Name);
            if (!systemName.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "System name", (byte) 2, "DB2", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, systemName, o);
            }
        }
        else if ((targetDatabase != null) && (targetDatabase.isSQLSERVER()) &&
                      (o.getElementType() == 14)) {

                // Collation is read only when the target major version is 9 or higher.
                if (targetDatabase.getMajorVersion() >= 9) {
                    String coll = getXMLProperty(entity, MD.e_EMX_Collation_Name);
                    if (!coll.isEmpty()) {
                        MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "collation", (byte) 2, "SQLSERVER", "", "SQL_VARCHAR", true);
                        MIRUdpLib.setPropertyValue(type, coll, o);
                    }
                }
        }
        else if ((targetDatabase != null) && (targetDatabase.isSAS()) &&
                      (o.getElementType() == 14)) {

            String format = getXMLProperty(entity, MD.e_EMX_Display_Format_String);
            if (!format.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "Format", (byte) 2, "SAS", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, format, o);
            }

            String informat = getXMLProperty(entity, MD.e_EMX_Display_Informat_Name);
            if (!informat.isEmpty()) {
                MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, (short) 14, "Informat", (byte) 2, "SAS", "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(type, informat, o);
            }
        }
    }



    // an attribute is a duplicate if its primary duplicate attribute is another attribute
    private boolean isDuplicateFeature(MIRFeature f) {
        if (f.getElementType() == 14) {
            return isDuplicateAttribute((MIRAttribute)f);
        }
        return false;
    }

    private boolean isDuplicateAttribute(MIRAttribute a) {
        MIRAttribute primary = getPrimaryDuplicateAttribute(a);
        return (primary != null) && (primary != a);
    }



    private MIRAttribute getPrimaryDuplicateAttribute(MIRAttribute a) {
        if (a == null) {
            return null;
        }

        ObjectUserData ud = getObjectUserData(a);
        // An attribute whose primary duplicate id equals its own id is its own primary; a null
        // attribute gives null.
        if (ud.primaryDuplicateAttribute.equals(ud.id)) { // if the id of the primary duplicate attribute is identical to this we know that it is non-duplicated
            return a;
        }
        else {
            // The referenced primary is cast to an attribute and must be one.
            return (MIRAttribute)findObject(ud.primaryDuplicateAttribute);
        }
    }


    private void postprocessAttributes(MIRDesignPackage pkg) {


        // assign discriminators
        for (MIRGeneralization g : generalizations) {
            ObjectUserData ud = getObjectUserData(g);
            // Discriminator ids are resolved to their primary attribute so that duplicates never
            // become discriminators; unresolved ids are skipped.
            for (int i = 0; i < ud.discriminators.size(); i++) {
                MIRAttribute a = (MIRAttribute)findObject(ud.discriminators.get(i));
                MIRAttribute primary = getPrimaryDuplicateAttribute(a);
                if (primary != null) {
                    g.addDiscriminatorAttribute(primary);
                }
            }
            // Cleared so that a repeated pass cannot add the same discriminators again.
            ud.discriminators.clear();
        }

    }

    private void postprocessSQLViewAttributes() {
        // assign source atributes and feature map
        for (MIRSQLViewAttribute a : sqlViewAttributes) {
            ObjectUserData ud = getObjectUserData(a);


            MIRModelObject parent = null;
            if (!ud.parentAttribute.isEmpty()) {
                parent = (MIRModelObject) findObject(ud.parentAttribute);
            }

            // A column parent (type 14, cast to an attribute) contributes its primary duplicate as
            // source; a view attribute parent (type 26) is used directly.
            if (parent != null && parent.getElementType() == 14) {
                // source is a "real" attribute
                MIRAttribute sourceAttr = (MIRAttribute)findObject(getObjectUserData(parent).primaryDuplicateAttribute);
                if (sourceAttr != null) {
                    a.addSourceFeature(sourceAttr);
                }
            }
            else if (parent != null && parent.getElementType() == 26) {
                a.addSourceFeature((MIRSQLViewAttribute)parent);
            }

            // The undefined placeholder type is dropped only when a source exists to supply the
            // type.
            if (a.getSourceFeature() != null && a.getType() == undefinedBaseType) {
                // remove base type from a
                a.removeType();
            }


            // A nameless view attribute inherits its parent's non-empty name.
            if (a.getName().isEmpty() && parent != null && !parent.getName().isEmpty()) {
                a.setName(parent.getName());
            }

            // The name is saved before adding, so an empty physical name receives the name the
            // attribute had before being added under a unique name.
            String sqlViewAttrName = a.getName();
            if (ud.sqlViewEntity.addFeatureUniqueName(a,'/')) { // add attribute
                // rename attribute if necessary
                if (a.getPhysicalName().isEmpty()) {
                    a.setPhysicalName(sqlViewAttrName);
                }
            }


            if (ud.propsNode != null) {
                String sourceComment = getXMLProperty(ud.propsNode, MD.e_EMX_Data_Source_Comment);
                if (!sourceComment.isEmpty()) {
                    MIRFeatureMap feat = MIRBridgeLib.getDestinationOfFeatureMap(a, true);
                    feat.setDescription(sourceComment);
                }
            }


            // add directly attached columns as source features
            for (int j = 0; j < ud.dataSourceColumns.size(); j++) {

                MIRFeature f = ud.dataSourceColumns.get(j);

                // Each direct data source column is attached to the destination of the feature
                // map, created if needed.
                MIRFeatureMap destFeature = MIRBridgeLib.getDestinationOfFeatureMap(a, true);
                MIRBridgeLib.addSourceFeature(destFeature, f);
            }
        }

        // Cleared so that the next pass starts with no pending view attributes.
        sqlViewAttributes.clear();
    }

    private void postProcessDiagramShapes() throws MIRException {

        ObjectCollector c_shapes = new ObjectCollector(new short[] {151});
        model.depthTraversal(c_shapes);

        // The unchecked cast relies on the collector returning only type 151 objects, which are
        // shapes.
        for (MIRShape s : (Set<MIRShape>) (Set) c_shapes.getObjects()) {
            // Only shapes of type 6 with stored XML properties are reshaped.
            if (s.getShapeType() != 6) continue;

            ObjectUserData ud = getObjectUserData(s);
            MIRDOMElement props = ud.propsNode;
            if (props == null) continue;

            String entityType = getXMLProperty(props, MD.e_EMX_Type);


            // create shape points
            if (entityType.equals("3") || entityType.equals("4") || entityType.equals("6")) {
                ArrayList<Point2D> points = new ArrayList<Point2D>();
                int x = s.getX();
                int y = s.getY();
                int w = s.getWidth();
                int h = s.getHeight();

                if (entityType.equals("3")) {
                    // pentagon
                    points.add(new Point2D(x, y - h / 2));
                    points.add(new Point2D(x + w / 2, y - h / 10));
                    points.add(new Point2D(x + 3 * w / 10, y + h / 2));
                    points.add(new Point2D(x - 3 * w / 10, y + h / 2));
                    points.add(new Point2D(x - w / 2, y - h / 10));
                }
                else if (entityType.equals("4")) {
                    // hexagon
                    points.add(new Point2D(x - w / 4, y - h / 2));
                    // For x=100, y=100, w=60, h=40 the hexagon is (85,80), (115,80), (130,100),
                    // (115,120), (85,120), (70,100).
                    points.add(new Point2D(x + w / 4, y - h / 2));
                    points.add(new Point2D(x + w / 2, y));
                    points.add(new Point2D(x + w / 4, y + h / 2));
                    points.add(new Point2D(x - w / 4, y + h / 2));
                    points.add(new Point2D(x - w / 2, y));
                }
                else if (entityType.equals("6")) {
                    // octagon
                    points.add(new Point2D(x - w / 6, y - h / 2));
                    points.add(new Point2D(x + w / 6, y - h / 2));
                    points.add(new Point2D(x + w / 2, y - h / 6));
                    points.add(new Point2D(x + w / 2, y + h / 6));
                    points.add(new Point2D(x + w / 6, y + h / 2));
                    points.add(new Point2D(x - w / 6, y + h / 2));
                    points.add(new Point2D(x - w / 2, y + h / 6));
                    points.add(new Point2D(x - w / 2, y - h / 6));
                }

                // encode points to string
                String s2 = Point2D.encodeLinePoints(points);
                s.setLinePoints(s2);

            }
            else {
                // default:no special representation assigned
            }
        }
    }

	/**
	 * A non-empty role physical name overrides the foreign key's. The referenced key comes from
	 * the role's candidateKeyId when that resolves to a candidate key. Otherwise it falls back to
	 * the supertype class's primary key. If neither exists, the foreign key gets no candidate key.
	 */
	private void connectForeignKeyGeneralizationRole(MIRForeignKey fk, MIRGeneralizationRole sr)
	{
		if (sr.getPhysicalName().isEmpty() == false)
			fk.setPhysicalName(sr.getPhysicalName());
				
		sr.addForeignKey(fk);
		
		ObjectUserData oud = this.getObjectUserData(sr);
		
		MIRObject refObj = null;
		if (oud.candidateKeyId.isEmpty() == false)
			refObj = this.findObject(oud.candidateKeyId);
	
		// 21: candidate key
		if ((refObj != null) && (refObj.getElementType() == 21))
			fk.addCandidateKey((MIRCandidateKey)refObj);
		else
		{
			MIRGeneralization g = sr.getSubtypeOfGeneralization();

			if (g.getSupertypeGeneralizationRoleCount() >= 1)
			{
				MIRGeneralizationRole psr = getSupertypeRole(g);
				
				MIRClass clazz = psr.getAssociatedClass();
				if (clazz != null)
				{
					MIRCandidateKey pck = clazz.getPrimaryCandidateKey();
					if (pck != null)
						fk.addCandidateKey(pck);
				}
			}
		}
	}

	private void connectForeignKeyAssociation(MIRForeignKey fk, MIRAssociation a)
	{
		if ((a.getPhysicalName().isEmpty() == false))
			fk.setPhysicalName(a.getPhysicalName());

		ObjectUserData oud = this.getObjectUserData(a);
		
		if (oud.generate == false)
			fk.setGenerate(false);
        
    	MIRAssociationRole rr = oud.parentRole;
    	MIRAssociationRole sr = oud.childRole;
    	
    	// A child role can carry only one foreign key. A second one is logged and queued for
    	// deletion, but it still goes through the candidate key and attribute pruning below.
    	if (sr.getForeignKey() != null)
    	{
    		BLIB.WRN_REMOVING_INVALID_OBJECT.log(this.log, fk.getPath());
    		this.objectsToDelete.add(fk);
    	}
    	else
    		fk.addAssociationRole(sr);
		
        MIRObject refObj = null;
		if (oud.candidateKeyId.isEmpty() == false)
			refObj = this.findObject(oud.candidateKeyId);
	
		if ((refObj != null) && (refObj.getElementType() == 21))
			fk.addCandidateKey((MIRCandidateKey)refObj);
		else
        {
        	MIRClass rclazz = rr.getAssociatedClass();
        	
	        MIRCandidateKey rck = rclazz.getPrimaryCandidateKey();
	        if (rck != null)
	        	rck.addForeignKey(fk);
        }
	        
    	// Drops foreign key attributes whose parent attribute is missing or is not in the
    	// referenced candidate key. They are gathered first and removed afterwards, so the
    	// attribute set is never changed while it is being iterated.
    	if (fk.getCandidateKey() != null)
    	{
    		TreeSet<MIRAttribute> toRemove = new TreeSet<>();
    		
    		SortedSet<MIRAttribute> fat = (SortedSet<MIRAttribute>)(SortedSet)fk.getAttributes();
    		for (MIRAttribute a0 : fat)
    		{
    			MIRAttribute a1 = MIRBridgeLib.findParentAttribute(a0, fk);
    			if ((a1 == null) || (fk.getCandidateKey().containsAttribute(a1) == false))
    				toRemove.add(a0);        				
    		}

    		for (MIRAttribute fa : toRemove)
    		{
    			MBI_ER8.ERW8_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE.log(this.log, fa.getPath(), fk.getName());

    			// Only the first index member on the removed attribute is deleted. An index left
    			// with no members is deleted too.
    			MIRIndex ix = fk.getIndex();
    			if (ix != null)
    			{
    				Iterator<MIRIndexMember> iit = ix.getIndexMemberIterator();
    				while (iit.hasNext() == true)
    				{
    					MIRIndexMember ixm = iit.next();
    					if (ixm.getAttribute() == fa)
    					{
    						ixm.removeAttribute();
    						ixm.delete();
    						break;
    					}
    				}

    				if (ix.getIndexMemberCount() == 0)
    					ix.delete();
    			}
    			
    			fk.removeAttribute(fa);
    		}
    		toRemove.clear();
    	}
	}
	
	/**
	 * Only an association or a generalization role is connected. An empty, unresolved or
	 * other-typed reference leaves the foreign key unconnected.
	 */
	private void connectForeignKey(MIRForeignKey fk) 
	{
		ObjectUserData oud = this.getObjectUserData(fk);
		
		MIRObject parentRelationship = null;
		if (oud.parentRelationship.isEmpty() == false)
			parentRelationship = this.findObject(oud.parentRelationship);

		// 17: association, 155: generalization role
	    if ((parentRelationship != null) && (parentRelationship.getElementType() == 17))
	    	this.connectForeignKeyAssociation(fk, (MIRAssociation)parentRelationship);
	    else if ((parentRelationship != null) && (parentRelationship.getElementType() == 155))
	    	this.connectForeignKeyGeneralizationRole(fk, (MIRGeneralizationRole)parentRelationship);
    }
	
	/**
	 * The key group type prefix picks the object: PK gives the unique primary candidate key, AK a
	 * unique candidate key, IF a foreign key and IE a non-unique candidate key. A missing props
	 * element or any other prefix creates nothing.
	 */
	private void importKeyGroup(MIRDOMElement erwinKeyGroup, MIRClass clazz) throws MIRException
	{
		MIRObject object = null;
		MIRIndex index = null;
		ObjectUserData ud = null;
		
		MIRDOMElement erwinKey = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_GroupProps);
		if (erwinKey == null)
			return;
		
		String id = this.getId(erwinKeyGroup);
		String keyGroupType = this.getXMLProperty(erwinKey, MD.e_EMX_Key_Group_Type);
		boolean unique = false;
		
		// 21: candidate key, 22: foreign key
		if (keyGroupType.startsWith("PK"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = true;
			
			object = ck;
			ud = getObjectUserData(object);
			
			clazz.addPrimaryCandidateKey(ck);
		}
		else if (keyGroupType.startsWith("AK"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = true;
			
			object = ck;
			ud = getObjectUserData(object);
		}
		else if (keyGroupType.startsWith("IF"))
		{
			MIRForeignKey fk = (MIRForeignKey)this.createObject((short)22, id);

			object = fk;
			ud = getObjectUserData(object);
			
			ud.parentRelationship = this.getXMLProperty(erwinKey, MD.e_EMX_Relationship_Ref);
			
			foreignKeys.add(fk);
		}
		else if (keyGroupType.startsWith("IE"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = false;
			
			object = ck;
			ud = getObjectUserData(object);
		}
		
		if ((object == null) || (ud == null))
			return;
		
		String att = this.getATT(erwinKeyGroup, MD.a_name);
				
		String logicalname = this.getXMLLogicalName(erwinKey);
		String physicalname = this.getXMLPhysicalName(erwinKey);
		String constraintname = this.getXMLProperty(erwinKey, MD.e_EMX_Constraint_Name);

		// A constraint name, when present, replaces the physical name of the key. The index below
		// always takes the plain physical name.
		if (constraintname.isEmpty() == true)
			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)object, att, logicalname, physicalname);
		else
			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)object, att, logicalname, constraintname);
		
		((MIRKey)object).setDesignLevel(this.computesDesignLevel(erwinKey));
		this.setTextualDescriptions(erwinKey, (MIRModelObject)object);

		if (((MIRKey)object).getElementType() == 21)
		{
			((MIRCandidateKey)object).setUniqueKey(unique);
		}
		
		// No index is built when the key or its class is at design level 1. The index native id is
		// the key id plus "_Index", so "K7" becomes "K7_Index".
		if ((((MIRKey)object).getDesignLevel() != 1) && (clazz.getDesignLevel() != 1))
		{
			index = new MIRIndex();
			
			ObjectUserData ud3 = new ObjectUserData();
			this.ouds.put(index, ud3);

			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)index, att, logicalname, physicalname);
			
			index.setDesignLevel(((MIRKey)object).getDesignLevel());
			
			String indexClustered = this.getXMLProperty(erwinKey, MD.e_EMX_Index_Clustered);
			if (indexClustered.equals("true") == true)
				index.setClustered(true);
			else
				index.setClustered(false);
			
			String doNotGenerate = this.getXMLProperty(erwinKey, MD.e_EMX_Do_Not_Generate);
			if (doNotGenerate.equals("true") == true)
				index.setGenerate(false);
			else
				index.setGenerate(true);
			
			index.setUnique(unique);
			index.setNativeId(id+"_Index");

			clazz.addIndex(index);
			((MIRKey)object).addIndex(index);
			
			// 51: index
			String db2percentfree = this.getXMLProperty(erwinKey, MD.e_EMX_UDB_Percent_Free);
			if (db2percentfree.isEmpty() == false)	
			{
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "PercentFree", (byte)0, "DB2", "", "SQL_VARCHAR", true), db2percentfree, index);
			}

			String partitionExpression = this.getXMLProperty(erwinKey, MD.e_EMX_Teradata_Partitioning_Expression);
			if (partitionExpression.isEmpty() == false)	
			{
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "partition expression", (byte)0, "NCR", "", "SQL_VARCHAR", true), partitionExpression, index);
			}
			
			// Clustering is read from the exact string "true" above, but Is_Primary_Index "true"
			// can still turn it on afterwards.
			String isPrimary = this.getXMLProperty(erwinKey, MD.e_EMX_Is_Primary_Index);
			if (isPrimary.equals("true") == true)
				index.setClustered(true);

			this.setTextualDescriptions(erwinKey, index);
		}
		
		clazz.addKey((MIRKey)object);
		
		// Non-unique candidate keys at design level 2 are queued for deletion.
		if ((((MIRKey)object).getDesignLevel() == 2) 
				&& (((MIRKey)object).getElementType() == 21) && (unique == false))
			objectsToDelete.add(object);
		
		MIRDOMElement erwinKeygroupMemberGroups = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_Group_Member_Groups);
		if (erwinKeygroupMemberGroups != null)
		{
			int count = erwinKeygroupMemberGroups.getElementCount(MD.e_EMX_Key_Group_Member);
			
			for (int j = 0; j < count; j++)
			{
				MIRDOMElement erwinKeyGroupMember = erwinKeygroupMemberGroups.getElement(MD.e_EMX_Key_Group_Member, j);
				this.importKeyGroupMember(erwinKeyGroupMember, (MIRKey)object, index);
			}
			
            // import index order list
			MIRDOMElement erwinKeyGroupPropsNode = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_GroupProps);
			if (erwinKeyGroupPropsNode != null)
			{
				// Members start at position -1, meaning unassigned. The index order list assigns
				// its value + 1, or 0 if unparseable, and previous tracks the highest value seen,
				// starting at 1. The key order list then appends the rest after it. For example,
				// entries 0 and 2 give positions 1 and 3, and the next key-order member gets 4.
				// Only members still at -1 are touched, so the first list wins.
				int previous = 1;
				MIRDOMElement erwinKOrderList = erwinKeyGroupPropsNode.getFirstElement(MD.e_EMX_Key_Group_Member_Order_List_Array);
				MIRDOMElement erwinIOrderList = erwinKeyGroupPropsNode.getFirstElement(MD.e_EMX_Index_Member_Order_List_Array);
				
				if (erwinIOrderList != null)
				{
					count = erwinIOrderList.getElementCount(MD.e_EMX_Index_Member_Order_List);
					
					for (int j = 0; j < count; ++j)
					{
						MIRDOMElement erwinAElmt = erwinIOrderList.getElement(MD.e_EMX_Index_Member_Order_List, j);
						String ida = this.getPCDATA(erwinAElmt);
						String indexType = this.getATT(erwinAElmt, MD.a_index);
										
						// 52: index member
						MIRIndexMember im = (MIRIndexMember)(Object)this.findObject(ida);
						if ((im != null) && (im.isInstanceOf((short)52) == true) && (im.getPosition() == -1))
						{
							int order = 0;
							try
							{
								order = Integer.parseInt(indexType) + 1;
							}
							catch(NumberFormatException  e)
							{
								
							}
							
							if (previous < order)
								previous = order; 

							im.setPosition((short)order);
						}
					}
				}
				
				if (erwinKOrderList != null)
				{			
					count = erwinKOrderList.getElementCount(MD.e_EMX_Key_Group_Member_Order_List);
					
					for (int j = 0; j < count; ++j)
					{
						MIRDOMElement erwinAElmt = erwinKOrderList.getElement(MD.e_EMX_Key_Group_Member_Order_List, j);
						String ida = this.getPCDATA(erwinAElmt);
						this.getATT(erwinAElmt, MD.a_index);
										
						MIRIndexMember im = (MIRIndexMember)(Object)this.findObject(ida);
						if ((im != null) && (im.isInstanceOf((short)52) == true) && (im.getPosition() == -1))
						{
							previous++;
							im.setPosition((short)previous);
						}
					}
				}
			}
		}			
		
		MIRClass primaryFeature = clazz;

		// For the primary key, every class attribute flagged primaryAttribute that is not yet in
		// the key is added to it, and to its index if there is one.
		if (object == primaryFeature.getPrimaryCandidateKey())
		{
			Iterator it = primaryFeature.getFeatureIterator();
			while (it.hasNext() == true)
			{
				MIRAttribute a = (MIRAttribute)it.next();
				ObjectUserData aud = this.getObjectUserData(a);
				
				MIRAttribute a0 = this.getPrimaryDuplicateAttribute(a);
				
				if ((aud.primaryAttribute == true) && (((MIRKey)object).containsAttribute(a0) == false))
				{
					if (index != null)
					{
						MIRIndexMember im = new MIRIndexMember();
						
						index.addIndexMember(im);
						im.setPosition((short)index.getIndexMemberCount());
						
						im.setDesignLevel(a0.getDesignLevel());
						im.addAttribute(a0);
					}
					
					((MIRKey)object).addAttribute(a0);
				}
			}
		}
		
		// Only the IF branch sets parentRelationship here, which is why the key can be cast to a
		// foreign key below. Class attributes that came from the same relationship are added to
		// the key.
		if (ud.parentRelationship.isEmpty() == false)
		{
			Iterator it = primaryFeature.getFeatureIterator();
			while (it.hasNext() == true)
			{
				MIRAttribute a = (MIRAttribute)it.next();
				ObjectUserData aud = this.getObjectUserData(a);
				
				if (aud.parentRelationship.equals(ud.parentRelationship) == false)
					continue;
				
				MIRAttribute a0 = this.getPrimaryDuplicateAttribute(a);

				if (((MIRKey)object).containsAttribute(a0) == false)
				{
					if (index != null)
					{
						MIRIndexMember im = new MIRIndexMember();
						index.addIndexMember(im);

						im.setPosition((short)index.getIndexMemberCount());
						
						im.setDesignLevel(a0.getDesignLevel());
						im.addAttribute(a0);
					}
					
					((MIRKey)object).addAttribute(a0);

					if (aud.parentAttribute.isEmpty() == false)
					{
						MIRAttribute pa = (MIRAttribute)this.findObject(aud.parentAttribute);
						
						pa = getPrimaryDuplicateAttribute(pa);
						
						// A name mapping to the parent attribute is created only when the two
						// names differ.
						if ((pa != null) && (pa.getName().equals(a0.getName()) == false))
							MIRRelationalLib.createARNM(pa, a0, ((MIRForeignKey)object), false);
					}
				}
			}
		}

		// The index drops to design level 1 only when every member attribute is at level 1. The
		// loop stops at the first logical or level-2 member. An empty index keeps its level.
		if (index != null)
		{
			int logical = 0;
			int physical = 0;
			int dataApplication = 0;
			
			Iterator<MIRIndexMember> iit = index.getIndexMemberIterator();
			while (iit.hasNext() == true)
			{
				MIRIndexMember im = iit.next();
				
				byte dl = im.getAttribute().getDesignLevel();
                if (dl == 0)
                	logical++;
                else if (dl == 1)
                	physical++;
                else if (dl == 2)
                	dataApplication++;

                if ((dataApplication != 0) || (logical != 0))
                	break;
			}

			if ((physical != 0) && (dataApplication == 0) && (logical == 0))
			    index.setDesignLevel((byte)1);
		}
		
		// Owners are imported only for named indexes that are not at design level 1.
		if ((index != null) && (index.getName().isEmpty() == false) && (index.getDesignLevel() != 1))		
			importOwner(erwinKey, index, index.getAssociatedClass());
		
		// A key that ended with no attributes is queued for deletion together with its index.
		if (((MIRKey)object).getAttributeCount() == 0)
		{
			objectsToDelete.add(object);
			if (index != null)
				objectsToDelete.add(index);
		}
	}

	/**
	 * The referenced attribute is replaced by its primary duplicate, and an attribute already in
	 * the key is not added again.
	 */
	private void importKeyGroupMember(MIRDOMElement erwinKeyGroupMember, MIRKey key, MIRIndex index) throws MIRException 
	{
		String attributeRef = null;
		MIRAttribute a = null;
		
		String id = this.getId(erwinKeyGroupMember);
		this.getATT(erwinKeyGroupMember, MD.a_name);

		MIRDOMElement member = erwinKeyGroupMember.getFirstElement(MD.e_EMX_Key_Group_MemberProps);
		if (member == null)
			return;
		
		attributeRef = this.getXMLProperty(member, MD.e_EMX_Attribute_Ref);
		if (attributeRef.isEmpty() == false)
			a = (MIRAttribute)this.findObject(attributeRef);
		
		if (a != null)
		{
			MIRAttribute a0 = getPrimaryDuplicateAttribute(a);
					
			if (key.containsAttribute(a0) == false)
			{
				if (index != null)
				{
					// 52: index member
					MIRIndexMember im = (MIRIndexMember)(Object)this.createObject((short)52, id);
					index.addIndexMember(im);
					
					// DB2 z/OS codes "0", "1" and "2" map to sort orders 1, 2 and 3. Elsewhere
					// "ASC" maps to 1 and "DESC" to 2. Anything else gives 0.
					if ((targetDatabase != null) && (targetDatabase.isDB2ZOS()))
					{
						String attSortorder = this.getXMLProperty(member, MD.e_EMX_DB2_Index_Member_Sort_Order);
						if (attSortorder.equals("0"))
							im.setSortOrder((byte)1);
						else if (attSortorder.equals("1"))
							im.setSortOrder((byte)2);
						else if (attSortorder.equals("2"))
							im.setSortOrder((byte)3);
						else
							im.setSortOrder((byte)0);						
					}
					else
					{
						String attSortorder = this.getXMLProperty(member, MD.e_EMX_Key_Group_Sort_Order);
						if (attSortorder.equals("ASC"))
							im.setSortOrder((byte)1);
						else if (attSortorder.equals("DESC"))
							im.setSortOrder((byte)2);
						else
							im.setSortOrder((byte)0);						
					}
					
					// A position of -1 marks the member as unplaced until the order lists in
					// importKeyGroup assign it.
					im.setPosition((short)-1);

					im.setDesignLevel(a0.getDesignLevel());
					im.addAttribute(a0);
				}
				
				key.addAttribute(a0);
			}
			
			// 22: foreign key
			if (key.getElementType() == 22)
			{
				// The parent attribute is looked up from the original attribute's data, not the
				// duplicate's. This runs even when the attribute was already in the key.
				ObjectUserData aud = this.getObjectUserData(a);
				
				if (aud.parentAttribute.isEmpty() == false)
				{
					MIRAttribute pa = (MIRAttribute)this.findObject(aud.parentAttribute);
					
					pa = getPrimaryDuplicateAttribute(pa);
					
					if ((pa != null) && (pa.getName().equals(a0.getName()) == false))
						MIRRelationalLib.createARNM(pa, a0, (MIRForeignKey)(Object)key, false);
				}
			}
		}
	}

    /**
     * Returns the type of an attribute: the existing type, or a new derived type
     * when the attribute's type properties differ from it.
     */
    private MIRConcreteType createAttributeType(MIRDOMElement node) {
        String domainId;
        MIRConcreteType type;
        String dataType;
        String logicalDataType;
        String sqlDataType; // native data type of the attribute
        int length;
        int scale;

        // Checking if the parent domain exists
        domainId = getXMLProperty(node, MD.e_EMX_Parent_Domain);
        type = null;
        if (!domainId.isEmpty()) {
            type = (MIRConcreteType) findObject(domainId);
        }
        if (null == type) {
            type = undefinedBaseType;
        }
        else if (!type.isInstanceOf((short) 50)) {
            type = undefinedBaseType;
        }

        // Fetching the data types
        sqlDataType = getXMLProperty(node, MD.e_EMX_Datatype);
        logicalDataType = getXMLProperty(node, MD.e_EMX_Logical_Datatype);
        // The physical data type wins over the logical one; only when both are empty are data
        // type, length, scale and native type taken from the type found above.
        if (!sqlDataType.isEmpty()) {
            MIRDataTypeLib.MIRParsedType parsedDataType = MIRDataTypeLib.MIRParsedType.parseSqlType(sqlDataType);
            // Only physical types report into unknownTargetDatatypes; the logical branch passes
            // null.
            dataType = retrieveDataTypeInfo(true, parsedDataType, physicalDataTypeConverter, unknownTargetDatatypes, "");
            // A length or scale that fails integer parsing is taken as 0.
            try {
                length = parsedDataType.getIntLength();
            }
            catch (NumberFormatException e) {
                length = 0;
            }
            try {
                scale = parsedDataType.getIntScale();
            }
            catch (NumberFormatException e) {
                scale = 0;
            }
        }
        else if (!logicalDataType.isEmpty()) {
            MIRDataTypeLib.MIRParsedType parsedDataType = MIRDataTypeLib.MIRParsedType.parseSqlType(logicalDataType);
            dataType = retrieveDataTypeInfo(false, parsedDataType, logicalDataTypeConverter, null, "");
            try {
                length = parsedDataType.getIntLength();
            }
            catch (NumberFormatException e) {
                length = 0;
            }
            try {
                scale = parsedDataType.getIntScale();
            }
            catch (NumberFormatException e) {
                scale = 0;
            }
            // no physical data type: the logical one is used as native data type
            sqlDataType = logicalDataType;
        }
        else {
            dataType = type.getDataType();
            length = type.getLength();
            scale = type.getScale();
            sqlDataType = type.getNativeDataType();
        }

        // Fixing-up the type for inheritance
        if (type == undefinedBaseType) {
            // When the domain was missing, unresolved or not of element type 50, the base type is
            // looked up from the resolved data type, so a derived type hangs under the matching
            // base type and not under the undefined one.
            type = getBaseType(MIRBaseTypeList.getLogicalName(dataType));
        }

        // Keeping the generated identity of the referenced derived type
        MIRIdentity identity = null;
        // When the type found is a derived type, its identity is compared with the one read below,
        // so an unchanged identity does not by itself force a new derived type.
        if (type.getElementType() == 5) {
            identity = ((MIRDerivedType) type).getIdentity();
        }

        // Retrieving Identity property
        MIRIdentity correctType = null;
        String isNullAttr = getXMLProperty(node, MD.e_EMX_Null_Option);
        String isGenerated = getXMLProperty(node, MD.e_EMX_Generated_Identity);
        String startValue = getXMLProperty(node, MD.e_EMX_Generated_Starting_Value);
        String incrementValue = getXMLProperty(node, MD.e_EMX_Generated_Increment_By);

        String cycle = getXMLProperty(node, MD.e_EMX_Generated_Is_Cycle_On);
        String minValue = getXMLProperty(node, MD.e_EMX_Generated_Min_Value);
        String maxValue = getXMLProperty(node, MD.e_EMX_Generated_Max_Value);
        String useCache = getXMLProperty(node, MD.e_EMX_Cache_Identity_Column_Values);
        String cachedCount = getXMLProperty(node, MD.e_EMX_Cache_Capacity);

        // A null option of "8" marks the column as identity just as Generated Identity does;
        // createAttribute also treats "8" as mandatory.
        if (isNullAttr.equals("8") || isGenerated.equals("true")) {
            // The identity is built before it is known whether a derived type will be made; if
            // none is made, it is deleted again at the end of the method.
            correctType = new MIRIdentity();
            if (!startValue.isEmpty()) {
                correctType.setStartValue(startValue);
            }
            else {
                // If no Start Value is found, it defaults to 1
                correctType.setStartValue("1");
            }
            if (!incrementValue.isEmpty()) {
                correctType.setIncrementValue(incrementValue);
            }
            else {
                // If no Increment Value is found, it defaults to 1
                correctType.setIncrementValue("1");
            }
            if (cycle.equals("true")) {
                correctType.setCycle(true);
            }
            correctType.setMinimumValue(minValue);
            correctType.setMaximumValue(maxValue);
            if (useCache.equals("true") && !cachedCount.isEmpty()) {
                correctType.setCache(cachedCount);
            }
        }

        // Default and check usages are read from the parent of node, not from node itself.
        MIRDOMElement defaultNode = node.getParent().getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        // Any check constraint usage forces a derived type even when every type property matches,
        // so the rules below get a type of their own to attach to. Otherwise one is made only when
        // data type, native type, logical type, length or scale differ, or when an identity was
        // read and the type found here carries none or a dissimilar one.
        MIRDOMElement checkNode = node.getParent().getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);

        // see if the type should be "moved" to a MIRDerivedType
        if ((null != checkNode && checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage) > 0)
            || (!type.getDataType().equals(dataType) || !type.getNativeDataType().equals(sqlDataType)
                || !type.getNativeLogicalDataType().equals(logicalDataType) || type.getLength() != length
                || type.getScale() != scale || (correctType != null
                && (identity == null || !identity.isSimilar(correctType))))) {
            // add the derived type
            MIRDerivedType attrType = new MIRDerivedType();
            type.addDerivedType(attrType);
            model.addType(attrType);

            attrType.setDataType(dataType);
            attrType.setNativeDataType(sqlDataType);
            attrType.setLength(length);
            attrType.setScale(scale);
            attrType.setUserDefined(false);
            attrType.setNativeLogicalDataType(logicalDataType);

            if (correctType != null) {
                attrType.addIdentity(correctType);
            }

            setTypeNames(attrType, dataType, length, scale);
            createLOBDerivedType(attrType);

            // Retrieving the Check constraints
            if (null != checkNode) {
                MIRDOMElement checkUsageNode;
                for (int i = 0; i < checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); ++i) {
                    checkUsageNode = checkNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);
                    checkUsageNode = checkUsageNode.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                    if (checkUsageNode != null) {
                        MIRBusinessRule rule;
                        rule = (MIRBusinessRule) findObject(getXMLProperty(checkUsageNode,
                            MD.e_EMX_Validation_Rule_Ref));
                        // A rule listed twice is attached and applied once.
                        if ((rule != null) && !attrType.containsAssociatedBusinessRule(rule)) {
                            attrType.addAssociatedBusinessRule(rule);

                            // The value kept for a type 3 rule is read back by createAttribute,
                            // which sets it on an entity attribute as extra constraint.
                            if (rule.getType() == 0) {
                                attrType.setLowerBound(rule.getLowerBound());
                                attrType.setUpperBound(rule.getUpperBound());
                            }
                            else if (rule.getType() == 3) {
                                // stores the rule to be assigned to the columns
                                getObjectUserData(attrType).extraConstraint = rule.getValue();
                            }
                            else if (rule.getType() == 1) {
                                // copies the type values of the rule into the derived type
                                MIRTypeValue newTypeValueRule;
                                for (MIRTypeValue typeValueRule : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues()) {
                                    // Values are matched by name; a name already on the type keeps
                                    // its existing value, so across several rules the first one
                                    // listing a name wins.
                                    if (attrType.getTypeValue(typeValueRule.getName()) != null) {
                                        // type value already exists
                                        continue;
                                    }
                                    // else clone the type value
                                    newTypeValueRule = new MIRTypeValue(typeValueRule);
                                    attrType.addTypeValue(newTypeValueRule);
                                }
                            }
                        }
                    }
                }
            }

            // Retrieving the DEFAULT constraints
            if (null != defaultNode) {
                MIRDOMElement defaultUsageNode;
                for (int i = 0; i < defaultNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); ++i) {
                    defaultUsageNode = defaultNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);
                    defaultUsageNode = defaultUsageNode.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                    if (defaultUsageNode != null) {
                        MIRBusinessRule rule;
                        rule = (MIRBusinessRule) findObject(getXMLProperty(defaultUsageNode,
                            MD.e_EMX_Default_Property));
                        if (rule != null) {
                            // Each default usage overwrites the previous one, so the last
                            // resolvable default becomes the initial value.
                            attrType.setInitialValue(rule.getValue());
                        }
                    }
                }
            }

            return attrType;
        }

        // This identity was not attached to any type, so it is deleted rather than left behind.
        if (correctType != null) {
            correctType.delete();
        }

        return type;
    }

    /**
     * Creates and associates a trigger to a table or a view.
     */
    private void createTrigger(MIRDOMElement node, MIRNamespaceElement parent) throws MIRException {
        MIRDOMElement parent_domainNode = null;

        MIRTrigger mir_trigger;

        String attr_key;
        String fireProperties;
        int temp;

        parent_domainNode = node.getFirstElement(MD.e_EMX_TriggerProps);
        // Without trigger props no trigger is created and nothing is added to the parent.
        if (parent_domainNode == null) {
            return;
        }

        fireProperties = getXMLProperty(parent_domainNode, MD.e_EMX_Type);

        mir_trigger = (MIRTrigger) createObject((short) 68, getId(node));

        // Name and Design Level Info
        SET_LOGICAL_AND_PHYSICAL_NAMES(mir_trigger, getATT(node, MD.a_name),
            getXMLLogicalName(parent_domainNode),
            getXMLPhysicalName(parent_domainNode));
        mir_trigger.setDesignLevel(computesDesignLevel(parent_domainNode));

        setTextualDescriptions(parent_domainNode, mir_trigger);

        // Trigger Body
        mir_trigger.setSemantics(getXMLProperty(parent_domainNode, MD.e_EMX_Trigger_Body));

        // Generate
        if (getXMLProperty(parent_domainNode, MD.e_EMX_Do_Not_Generate).equals("true")) {
            mir_trigger.setGenerate(false);
        }
        // Fire Type
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Trigger_Fire);
        // Fire codes "1" and "3" give trigger type 0, "4" gives 2, and every other value,
        // including an empty one, gives 1.
        if (attr_key.equals("1") || attr_key.equals("3")) {
            mir_trigger.setTriggerType((byte) 0);
        }
        else if (attr_key.equals("4")) {
            mir_trigger.setTriggerType((byte) 2);
        }
        else {
            mir_trigger.setTriggerType((byte) 1);
        }

        // Event to fire on
        try {
            // The trigger type property is a bit set of events: 4 delete, 2 insert, 1 update; for
            // example "6" fires on delete and insert, "7" on all three. A missing or non-numeric
            // value gives 0, so no event flag is set.
            temp = Integer.parseInt(fireProperties);
        }
        catch (NumberFormatException e) {
            temp = 0;
        }
        if ((temp & 4) == 4) {
            mir_trigger.setFireOnDelete(true);
        }
        if ((temp & 2) == 2) {
            mir_trigger.setFireOnInsert(true);
        }
        if ((temp & 1) == 1) {
            mir_trigger.setFireOnUpdate(true);
        }
        // Adding the trigger to the table
        if (parent.getElementType() == 13) {
            ((MIRClass) parent).addOperation(mir_trigger);
        }
        else if (parent.getElementType() == 25) {
            ((MIRSQLViewEntity) parent).addOperation(mir_trigger);
        }

        // Namespace
        importOwner(parent_domainNode, mir_trigger, parent);
    }

    /**
     * Creates and associates an attribute (or a view attribute) to the entity (or view entity).
     */
    private void createAttribute(MIRDOMElement node, MIRModelObject parent) throws MIRException {
        MIRDOMElement parent_domainNode = null;

        MIRClassifier parent_container;
        MIRFeature mir_attribute;
        MIRConcreteType datatype;
        MIRDOMElement checkNode;
        MIRDOMElement defaultNode;
        MIRDOMElement datatypeNode;

        String attr_key;
        String oid;

        parent_domainNode = node.getFirstElement(MD.e_EMX_AttributeProps);
        if (parent_domainNode == null) {
            return;
        }

        // Attribute Type
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Type);

        // MIR Attribute
        oid = getId(node);

        // An id already known means this node was imported before; returning keeps a second call
        // from creating or reattaching it.
        if (null != findObject(oid)) {// Attribute/SQLViewAtributte already exists
            return;
        }

        parent_container = (MIRClassifier) parent;

        // Only type "100" or "0" on an entity and "20" on a view are imported; any other pairing
        // is logged and the node is skipped with nothing created.
        if ((parent.getElementType() == 13)
            && (attr_key.equals("100") || attr_key.equals("0"))) {
            mir_attribute = (MIRAttribute) createObject((short) 14, oid);
        }
        else if ((parent.getElementType() == 25)
            && (attr_key.equals("20"))) {
            mir_attribute = (MIRSQLViewAttribute) createObject((short) 26, oid);
        }
        else {
            final String tid = MIRBridgeLib.getPhysicalName(parent) + "." + getXMLProperty(parent_domainNode, MD.e_EMX_Name);
            final String att = (attr_key.equals("20") ? "View Attribute" : "Entity Attribute");
            final String typ = (parent.getElementType() == 13 ? "Entity" : "View");
            MBI_ER8.ERW8_E_INVALID_ATTRIBUTE.log(log, tid, att, typ);
            return;
        }
        ObjectUserData objectUserData = getObjectUserData(mir_attribute);
        // Each attribute starts as its own primary; a duplicate found when adding it to the entity
        // is redirected to the existing attribute's id.
        objectUserData.primaryDuplicateAttribute = objectUserData.id;
        objectUserData.propsNode = parent_domainNode;

        ((MIRStructuralFeature) mir_attribute).setPosition((short) -1);

        // Name and Design Level Info
        SET_LOGICAL_AND_PHYSICAL_NAMES(mir_attribute, getATT(node, MD.a_name),
            getXMLLogicalName(parent_domainNode),
            getXMLPhysicalName(parent_domainNode));
        ((MIRStructuralFeature) mir_attribute).setDesignLevel(computesDesignLevel(parent_domainNode));

        // Textual Descriptions
        setTextualDescriptions(parent_domainNode, mir_attribute);

        // Specific physical information
        if (parent_container.getDesignLevel() != 1) {
            // Physical information is skipped only when the container's design level is 1.
            importSpecificPhysicalInformation(parent_domainNode, mir_attribute);
        }

        // Retrieving temporary reference to parent attribute (if foreign key)
        objectUserData.parentAttribute = getXMLProperty(parent_domainNode, MD.e_EMX_Parent_Attribute_Ref);

        // Retrieving temporary reference to the relationship that owns the primary key
        objectUserData.parentRelationship = getXMLProperty(parent_domainNode, MD.e_EMX_Parent_Relationship_Ref);

        // filter "null" references
        if (objectUserData.parentAttribute.equals("{00000000-0000-0000-0000-000000000000}+00000000")) {
            // The all-zero reference is stored as empty so it counts as no reference, the same as
            // an empty property.
            objectUserData.parentAttribute = "";
        }
        if (objectUserData.parentRelationship.equals("{00000000-0000-0000-0000-000000000000}+00000000")) {
            objectUserData.parentRelationship = "";
        }

        // Only type "100" makes a non-primary attribute; "0" and the view type "20" are primary.
        if (attr_key.equals("100")) {
            objectUserData.primaryAttribute = false;
        }
        else {
            objectUserData.primaryAttribute = true;
        }

        // Null Option (Mandatory Property)
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Null_Option);
        // Codes "1" and "8" make the attribute mandatory and "0" optional; any other non-empty
        // code leaves optionality as it was when the attribute was created.
        if (attr_key.equals("1")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(false);
        }
        else if (attr_key.equals("8")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(false);
        }
        else if (attr_key.equals("0")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(true);
        }
        // no null option: falling back on the Attribute Required property
        else if (attr_key.isEmpty()) {
            // Without a true or false Attribute Required, primary attributes default to mandatory
            // and others to optional.
            attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Attribute_Required);
            if (attr_key.equals("true")) {
                ((MIRStructuralFeature) mir_attribute).setOptional(false);
            }
            else if (attr_key.equals("false")) {
                ((MIRStructuralFeature) mir_attribute).setOptional(true);
            }
            // default is primaryAttribute
            else if (objectUserData.primaryAttribute) {
                ((MIRStructuralFeature) mir_attribute).setOptional(false);
            }
            else {
                ((MIRStructuralFeature) mir_attribute).setOptional(true);
            }
        }

        // Adding the attribute to the container
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
            // On IllegalArgumentException the attribute is compared with the feature of the same
            // name. Equal physical names make it a duplicate, queued for deletion and pointing at
            // the existing attribute, whose design level drops to 0 when the two levels differ.
            try {
                parent_container.addFeature(mir_attribute);
            }
            catch (IllegalArgumentException e) {
                MIRFeature existingAttribute = parent_container.getFeature(((MIRStructuralFeature) mir_attribute).getName());
                if (MIRBridgeLib.getPhysicalName(existingAttribute).equals(MIRBridgeLib.getPhysicalName(mir_attribute))) {
                    // same physical name: the attribute is a duplicate
                    objectUserData.primaryDuplicateAttribute = getObjectUserData(existingAttribute).id;
                    objectsToDelete.add(mir_attribute);
                    if (existingAttribute.getDesignLevel() != (((MIRStructuralFeature) mir_attribute).getDesignLevel())) {
                        existingAttribute.setDesignLevel((byte) 0);
                    }
                }

                if (((MIRStructuralFeature) mir_attribute).getPhysicalName().isEmpty()) {
                    ((MIRStructuralFeature) mir_attribute).setPhysicalName(((MIRStructuralFeature) mir_attribute).getName());
                }
                // The attribute is still added under a unique name in both cases, including a
                // duplicate queued for deletion.
                parent_container.addFeatureUniqueName(mir_attribute, '/');
            }
        }

        // Creating the type of the attribute
        datatype = createAttributeType(parent_domainNode);

        ((MIRStructuralFeature) mir_attribute).addType(datatype);
        // extraConstraint is set only on derived types built from a type 3 check rule; only entity
        // attributes take it.
        ObjectUserData datatypeUserData = getObjectUserData(datatype);
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
            ((MIRAttribute) mir_attribute).setExtraConstraint(datatypeUserData.extraConstraint);
        }

        // Retrieving the DEFAULT constraints
        defaultNode = node.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        // Each resolvable default rule not already attached overwrites the initial value, so the
        // last one wins.
        if (null != defaultNode) {
            MIRDOMElement defaultUsageNode;
            for (int i = 0; i < defaultNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); ++i) {
                defaultUsageNode = defaultNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);
                defaultUsageNode = defaultUsageNode.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                if (defaultUsageNode != null) {
                    MIRBusinessRule rule;
                    rule = (MIRBusinessRule) findObject(getXMLProperty(defaultUsageNode, MD.e_EMX_Default_Property));
                    if ((rule != null) && !((MIRStructuralFeature) mir_attribute).containsAssociatedBusinessRule(rule)) {
                        ((MIRStructuralFeature) mir_attribute).setInitialValue(rule.getValue());
                        ((MIRStructuralFeature) mir_attribute).addAssociatedBusinessRule(rule);
                    }
                }
            }
        }

        // Checking the CHECK constraints
        checkNode = node.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if (null != checkNode) {
            for (int i = 0; i < checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); ++i) {
                MIRDOMElement checkUsageNode = checkNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);
                checkUsageNode = checkUsageNode.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                if (checkUsageNode != null) {
                    MIRBusinessRule rule;
                    rule = (MIRBusinessRule) findObject(getXMLProperty(checkUsageNode, MD.e_EMX_Validation_Rule_Ref));
                    if ((rule != null) && !((MIRStructuralFeature) mir_attribute).containsAssociatedBusinessRule(rule)) {
                        ((MIRStructuralFeature) mir_attribute).addAssociatedBusinessRule(rule);

                        // physical name of the check constraint stored as a property of the attribute
                        String physicalName = getXMLPhysicalName(checkUsageNode);
                        // The check's physical name is kept in a property named after the rule; an
                        // empty physical name is not stored.
                        if (!physicalName.isEmpty()) {
                            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 14,
                                rule.getName(), (byte) 2, "ERwin", "", "SQL_VARCHAR", true), physicalName, mir_attribute);
                        }
                    }
                }
            }
        }

        // View Attribute: init the expression, add to the list
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 26) {

            // View Attribute Expression
            String expression = getXMLProperty(parent_domainNode, MD.e_EMX_View_Expression);
            if (!expression.isEmpty()) {
                ((MIRSQLViewAttribute) mir_attribute).setExpression(expression);
            }

            objectUserData.sqlViewEntity = (MIRSQLViewEntity) parent;
            sqlViewAttributes.add((MIRSQLViewAttribute) mir_attribute);
        }

        // Stores "Data Source Comment" as the description of the feature map
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Data_Source_Comment);
        // Only entity attributes get a feature map description; sources of view attributes go to
        // dataSourceColumns instead.
        if ((((MIRStructuralFeature) mir_attribute).getElementType() == 14)
            && !attr_key.isEmpty()) {
            MIRBridgeLib.getDestinationOfFeatureMap(mir_attribute, true).setDescription(attr_key);
        }

        // Data sources: attribute mapping for attributes, source columns in user data for view attributes
        datatypeNode = parent_domainNode.getFirstElement(MD.e_EMX_Data_Sources_Ref_Array);
        if (datatypeNode != null) {

            if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
                // duplicate attributes get no mapping
                if (!isDuplicateAttribute((MIRAttribute) mir_attribute)) {
                    for (int i = 0; i < datatypeNode.getElementCount(MD.e_EMX_Data_Sources_Ref); ++i) {
                        // Unresolved ids and sources that are not of element type 14 are skipped.
                        MIRFeature sourceFeature = (MIRFeature) findObject(getPCDATA(datatypeNode.getElement(MD.e_EMX_Data_Sources_Ref, i)));

                        // Updating Attribute Mapping
                        if ((sourceFeature != null) && (sourceFeature.getElementType() == 14)) {
                            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(mir_attribute, true),
                                sourceFeature);
                        }
                    }
                }
            }
            else if (((MIRStructuralFeature) mir_attribute).getElementType() == 26) {
                for (int i = 0; i < datatypeNode.getElementCount(MD.e_EMX_Data_Sources_Ref); ++i) {
                    // Unresolved ids and sources that are not of element type 14 are skipped.
                    MIRFeature sourceFeature = (MIRFeature) findObject(getPCDATA(datatypeNode.getElement(MD.e_EMX_Data_Sources_Ref, i)));

                    // Storing dataSourceColumns for the view
                    if ((sourceFeature != null) && (sourceFeature.getElementType() == 14)) {
                        getObjectUserData(mir_attribute).dataSourceColumns.add(sourceFeature);
                    }
                }
            }
        }
    }

	/**
	 * Creates a class for an entity of type "1" or "6" and adds it to the design package. Returns
	 * without effect when the entity has no properties element or is hidden at the model's design
	 * level.
	 */
	private void createEntity(MIRDOMElement e_EMX_Entity, MIRDesignPackage modPack) throws MIRException {

		MIRClass returnedClass = null;

		MIRDOMElement e_EMX_EntityProps = (MIRDOMElement) e_EMX_Entity.getFirstElement(MD.e_EMX_EntityProps);
		if(e_EMX_EntityProps == null) {
			return;
		}

		String p_EMX_Many_To_Many_Relationship = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Many_To_Many_Relationship);
		String p_EMX_Hide_in_Logical = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Hide_in_Logical);
		String p_EMX_Hide_in_Physical = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Hide_in_Physical);

		//If M:M Relationship and importing logical model OR Hidden in logical and importing logical model OR
		//Hidden in physical and importing physical model , skip
		if((!p_EMX_Many_To_Many_Relationship.isEmpty() && p_EMX_Hide_in_Logical.equals("true") && model.getDesignLevel() == 1)
				|| (p_EMX_Hide_in_Logical.equals("true") && model.getDesignLevel() == 1)
				|| (p_EMX_Hide_in_Physical.equals("true")) && model.getDesignLevel() == 2){
			return;
		}

		String p_EMX_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Type);
		// An entity with no type is treated as type "1". Only types "1" and "6" produce a class;
		// any other type is ignored without creating anything.
		if(p_EMX_Type.isEmpty()) {
			p_EMX_Type = "1";
		}

		String objectId = getId(e_EMX_Entity);

		if(p_EMX_Type.equals("1") || p_EMX_Type.equals("6")) {
			// create the class

			MIRClass mirclass = (MIRClass) createObject((short) 13, objectId);
			// returnedClass refers to the same object as mirclass; the Oracle warnings and the
			// external file list below use it.
			returnedClass = mirclass;
			classifiers.add(mirclass);

			getObjectUserData(mirclass).propsNode = e_EMX_EntityProps;

			// set names (logical and physical)

			SET_LOGICAL_AND_PHYSICAL_NAMES(mirclass, getATT(e_EMX_Entity, MD.a_name), 
				getXMLLogicalName(e_EMX_EntityProps), getXMLPhysicalName(e_EMX_EntityProps));

			// set whether or not to generate the object.
			// NB: by default the object is generated.
			String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Do_Not_Generate);
			if(p_EMX_Do_Not_Generate.equals("true")) {
				mirclass.setGenerate(false);
			}

			// set the design level
			byte designLevel;
			// the entity is a physical-only entity
			if(!p_EMX_Many_To_Many_Relationship.isEmpty() && p_EMX_Hide_in_Logical.equals("true")) {
				designLevel = 2;
			}
			else {
				designLevel = computesDesignLevel(e_EMX_EntityProps);
			}
			mirclass.setDesignLevel(designLevel);

			// set textual descriptions
			setTextualDescriptions(e_EMX_EntityProps, mirclass);

			// set the class type
			mirclass.setCppClassType((byte) 0);
			// set the persistence flag
			mirclass.setCppPersistent(true);

			// The name is read before insertion into the package. If insertion returns true and no
			// physical name was given, this pre-insertion name becomes the physical name.
			String uniqueName = mirclass.getName();
			if(modPack.addNamespaceElementUniqueName(mirclass, '/')) {
				if(mirclass.getPhysicalName().isEmpty()) {
					mirclass.setPhysicalName(uniqueName);
				}
			}

			// set the owner
			if(mirclass.getDesignLevel() != 1) importOwner(e_EMX_EntityProps, mirclass, null);

			//define row control
			String p_EMX_Teradata_Row_Control = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Teradata_Row_Control);
			if(!p_EMX_Teradata_Row_Control.isEmpty()) {
				// The property type is fetched for any non-empty value, but only "1" (multiset)
				// and "0" (set) store a value on the class.
				MIRPropertyType ptype = MIRUdpLib.fetchPropertyType(model,
					(short) 13, "row control", (byte) 0,
					"NCR", "", "SQL_VARCHAR", true);

				if(p_EMX_Teradata_Row_Control.equals("1")) {
					MIRUdpLib.setPropertyValue(ptype, "multiset", mirclass);
				} 
				else if(p_EMX_Teradata_Row_Control.equals("0")) {
					MIRUdpLib.setPropertyValue(ptype, "set", mirclass);
				}
			}

			//importe dimensional role
			String p_EMX_Dimensional_Notation_Role_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Dimensional_Notation_Role_Type);
			// Role codes map 4096 to 1, 8192 to 2 and 16384 to 3; "0" and any other code leave the
			// role unset.
			if(!p_EMX_Dimensional_Notation_Role_Type.isEmpty() && !p_EMX_Dimensional_Notation_Role_Type.equals("0")) {
				if(p_EMX_Dimensional_Notation_Role_Type.equals("8192")) {
					mirclass.setDimensionalRole((byte) 2);
				} 
				else if(p_EMX_Dimensional_Notation_Role_Type.equals("4096")) {
					mirclass.setDimensionalRole((byte) 1);
				} 
				else if(p_EMX_Dimensional_Notation_Role_Type.equals("16384")) {
					mirclass.setDimensionalRole((byte) 3);
				}
			}

			//importe dimensional updates
			String p_EMX_Dimensional_Notation_Update_Type = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_Dimensional_Notation_Update_Type);
			// Update codes "1" to "3" map to the same dimensional type; other codes leave it
			// unset.
			if(!p_EMX_Dimensional_Notation_Update_Type.isEmpty() && !p_EMX_Dimensional_Notation_Update_Type.equals("0")) {
				if(p_EMX_Dimensional_Notation_Update_Type.equals("1")) {
					mirclass.setDimensionalType((byte) 1);
				} 
				else if(p_EMX_Dimensional_Notation_Update_Type.equals("2")) {
					mirclass.setDimensionalType((byte) 2);
				} 
				else if(p_EMX_Dimensional_Notation_Update_Type.equals("3")) {
					mirclass.setDimensionalType((byte) 3);
				}
			}

			//importe related business rule
			MIRDOMElement c_EMX_Check_Constraint_Usage_Groups = e_EMX_Entity.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
			if(c_EMX_Check_Constraint_Usage_Groups!=null){
				//loop overt the EMX_Check_Constraint_Usage
				for(int i=0; i<c_EMX_Check_Constraint_Usage_Groups.getElementCount(MD.e_EMX_Check_Constraint_Usage);i++){
					MIRDOMElement e_EMX_Check_Constraint_Usage = c_EMX_Check_Constraint_Usage_Groups.getElement(MD.e_EMX_Check_Constraint_Usage, i);
					MIRDOMElement e_EMX_Check_Constraint_UsageProps = e_EMX_Check_Constraint_Usage.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
					//if properties exist
					if(e_EMX_Check_Constraint_UsageProps!=null){
						String p_EMX_Validation_Rule_Ref = getXMLProperty(e_EMX_Check_Constraint_UsageProps, MD.e_EMX_Validation_Rule_Ref); 
						MIRBusinessRule bru = (MIRBusinessRule) findObject(p_EMX_Validation_Rule_Ref);

						// The containment check keeps a rule referenced by several usages from
						// being attached more than once.
						if(bru!=null &&
								!mirclass.containsAssociatedBusinessRule(bru)){
							mirclass.addAssociatedBusinessRule(bru);
						}
					}
				}
			}

			// add associated physical object (SQL Server Table only)
			String p_EMX_SQLServer_Filegroup_Ref = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_SQLServer_Filegroup_Ref);
			if(!p_EMX_SQLServer_Filegroup_Ref.isEmpty()) {
				MIRPhysicalObject phyobj = (MIRPhysicalObject) findObject(p_EMX_SQLServer_Filegroup_Ref);
				if(phyobj != null) {
					mirclass.addAssociatedPhysicalObject(phyobj);
				}
			}

			// add synonyms
			createSynonyms(e_EMX_Entity, mirclass);

			// create triggers and connect procedures

			createTriggers(e_EMX_Entity, mirclass);
			connectProcedures(e_EMX_EntityProps, mirclass);

			//importe volumetric
			importVolumetrics(e_EMX_EntityProps, mirclass);

			// External-table locations are imported only when a target database is known and it is
			// Oracle.
			if((this.targetDatabase != null) && this.targetDatabase.isOracle()) {
				// import in MIR the Oracle Location Groups (External Tables)
				MIRDOMElement c_EMX_Oracle_Location_Groups = e_EMX_Entity.getFirstElement(MD.e_EMX_Oracle_Location_Groups);
				if(c_EMX_Oracle_Location_Groups != null) {


					// The entity-level directory reference is the fallback for every location that
					// has none of its own.
					String p_emx_oracle_directory_ref = getXMLProperty(e_EMX_EntityProps,
						MD.e_EMX_Oracle_Directory_Ref);

					for(int i = 0; i < c_EMX_Oracle_Location_Groups.getElementCount(MD.e_EMX_Oracle_Location); i++) {
						MIRDOMElement e_EMX_Oracle_Location = c_EMX_Oracle_Location_Groups.getElement(MD.e_EMX_Oracle_Location, i);
						MIRDOMElement e_EMX_Oracle_LocationProps = e_EMX_Oracle_Location.getFirstElement(MD.e_EMX_Oracle_LocationProps);

						if(e_EMX_Oracle_LocationProps != null) {
							String p_emx_ora_dir_ref = getXMLProperty(e_EMX_Oracle_LocationProps,
								MD.e_EMX_Oracle_Directory_Ref);

							// With no directory on either the location or the entity, a warning is
							// logged and only this location is skipped.
							if((p_emx_ora_dir_ref == null) || (p_emx_ora_dir_ref.isEmpty())) {
								if((p_emx_oracle_directory_ref != null) && !p_emx_oracle_directory_ref.isEmpty()) {
									// use the entity's Oracle Directory Ref if the location has none
									p_emx_ora_dir_ref = p_emx_oracle_directory_ref;
								} else {
									MBI_ER8.WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(
											returnedClass.getName(), "");
									continue;
								}
							}

							MIRObject relocObject = findObject(p_emx_ora_dir_ref);
							// The reference must resolve to an object of element type 215, which
							// is then used as the flat file's connection package; anything else
							// logs the same warning.
							if((relocObject != null) && (relocObject.getElementType() == 215)) {
								MIRConnectionPackage flatFileConnectionPackage = (MIRConnectionPackage) relocObject;

								String flatFileName = getATT(e_EMX_Oracle_Location, MD.a_name);
								// create the mirflat file
								MIRFlatTextFile mirfflx = importFlatFile(flatFileName, flatFileConnectionPackage);
								if(mirfflx != null) {
									// add to the list of external files associated with the class
									getObjectUserData(returnedClass).externalFiles.add(mirfflx);
								}
							} else {
								MBI_ER8.WRN8_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(returnedClass.getName(),
									"");
							}
						}
					}
				}
			}
		}
	}


	//import volumetrics from entity 
	private void importVolumetrics(MIRDOMElement e_EMX_EntityProps, MIRClass classifier) {
		String p_EMX_UDP_Initial_Row_Count = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Initial_Row_Count);
		importVolumetric(classifier, "initial rows", p_EMX_UDP_Initial_Row_Count);

		String p_EMX_UDP_Max_Rows = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Max_Rows);
		importVolumetric(classifier, "max rows", p_EMX_UDP_Max_Rows);

		String p_EMX_UDP_Growth_By_Month = getXMLProperty(e_EMX_EntityProps, MD.e_EMX_UDP_Growth_By_Month);
		// Growth type and period are written only together with a growth amount, so a class never
		// carries a period without an amount.
		if(!p_EMX_UDP_Growth_By_Month.isEmpty()){
			importVolumetric(classifier, "growth by", p_EMX_UDP_Growth_By_Month);
			importVolumetric(classifier, "growth type", "rows");
			importVolumetric(classifier, "growth period", "month");
		}
	}

	//create volumetrics on clasifier
	private void importVolumetric(MIRClass classifier, String name, String value) {
		// Empty values create no property; each name becomes its own property in the "Volumetrics"
		// group on the class.
		if(!value.isEmpty()){
			MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model,
				(short) 13, name, (byte) 0,
				"Volumetrics", "", "SQL_VARCHAR", true);

			MIRUdpLib.setPropertyValue(pt, value, classifier);
		}
	}

	private void createGeneralization(MIRDOMElement e_EMX_Generalization, MIRDesignPackage modPack) throws MIRException {

		MIRDOMElement e_EMX_Subtype_SymbolProps = (MIRDOMElement) e_EMX_Generalization.
			getFirstElement(MD.e_EMX_Subtype_SymbolProps);
		if(e_EMX_Subtype_SymbolProps == null) {
			return;
		}

		String p_EMX_Type = getXMLProperty(e_EMX_Subtype_SymbolProps, MD.e_EMX_Type);
		String objectId = getId(e_EMX_Generalization);
		String name = getATT(e_EMX_Generalization, MD.a_name);
		String p_EMX_Logical_Name, p_EMX_Physical_Name;

		p_EMX_Logical_Name = getXMLLogicalName(e_EMX_Subtype_SymbolProps);
		p_EMX_Physical_Name = getXMLPhysicalName(e_EMX_Subtype_SymbolProps);


		if(p_EMX_Type.equals("3") || p_EMX_Type.equals("8") || p_EMX_Type.equals("18")
				|| p_EMX_Type.equals("19"))
		{

			// create the MIRGeneralization
			MIRGeneralization mirgen = (MIRGeneralization) createObject((short) 16, objectId);

			MIRGeneralization ret = mirgen;

			ObjectUserData data = getObjectUserData(mirgen);
			data.propsNode = e_EMX_Subtype_SymbolProps;

			// Keeps the generalizations list free of duplicates if the same object is reached
			// again.
			if(!generalizations.contains(ret)) {
				generalizations.add(ret);
			}

			SET_LOGICAL_AND_PHYSICAL_NAMES(mirgen, name, p_EMX_Logical_Name, p_EMX_Physical_Name);

			// Types "3" and "18" give a non-exclusive, complete generalization; "8" and "19" give
			// an exclusive, incomplete one. Any other type creates nothing.
			if(p_EMX_Type.equals("3") || p_EMX_Type.equals("18"))
			{
				mirgen.setExclusive(false);
				mirgen.setComplete(true);
			} else if(p_EMX_Type.equals("8") || p_EMX_Type.equals("19"))
			{
				mirgen.setExclusive(true);
				mirgen.setComplete(false);
			}

			// set textual descriptions
			setTextualDescriptions(e_EMX_Subtype_SymbolProps, mirgen);

			// add the discriminator attributes
			MIRDOMElement e_EMX_Discriminator_Attributes_Ref_Array = e_EMX_Subtype_SymbolProps.
				getFirstElement(MD.e_EMX_Discriminator_Attributes_Ref_Array);
			if(e_EMX_Discriminator_Attributes_Ref_Array != null) {
				for(int i = 0; i < e_EMX_Discriminator_Attributes_Ref_Array.getElementCount(
						MD.e_EMX_Discriminator_Attributes_Ref); i++) {
					MIRDOMElement e_EMX_Discriminator_Attributes_Ref = e_EMX_Discriminator_Attributes_Ref_Array.
						getElement(MD.e_EMX_Discriminator_Attributes_Ref, i);
					// Discriminator and relationship references are stored as raw strings in the
					// user data, not resolved here; empty references are dropped.
					String val = e_EMX_Discriminator_Attributes_Ref.getValue();
					if(!val.isEmpty()) {
						getObjectUserData(mirgen).discriminators.add(new String(val));
					}
				}
			}

			// add the relationships
			MIRDOMElement e_EMX_Relationships_Ref_Array = e_EMX_Subtype_SymbolProps.
				getFirstElement(MD.e_EMX_Relationships_Ref_Array);
			if(e_EMX_Relationships_Ref_Array != null) {
				for(int i = 0; i < e_EMX_Relationships_Ref_Array.getElementCount(MD.e_EMX_Relationships_Ref);
						i++) {
					MIRDOMElement e_Relationship_Ref = e_EMX_Relationships_Ref_Array.getElement(
						MD.e_EMX_Relationships_Ref, i);
					String val = e_Relationship_Ref.getValue();
					if(!val.isEmpty()) {
						getObjectUserData(mirgen).relationships.add(new String(val));
					}
				}
			}

			// add the generalization to the namespace
			modPack.addNamespaceElementUniqueName(ret, '/');
		}
	}


	private void createView(MIRDOMElement e_EMX_View, MIRDesignPackage modPack) throws MIRException {
		MIRDOMElement e_EMX_ViewProps = null;
		// Plain and cached views keep their properties under different elements. Any other tag, or
		// missing properties, returns without creating a view.
		if(e_EMX_View.getTagName().equals(MD.e_EMX_View)) {
			e_EMX_ViewProps = (MIRDOMElement) e_EMX_View.getFirstElement(MD.e_EMX_ViewProps);
		} else if(e_EMX_View.getTagName().equals(MD.e_EMX_Cached_View)) {
			e_EMX_ViewProps = (MIRDOMElement) e_EMX_View.getFirstElement(MD.e_EMX_Cached_ViewProps);
		}
		if(e_EMX_ViewProps == null) {
			return;
		}

		// create the view
		MIRSQLViewEntity view = (MIRSQLViewEntity) createObject((short) 25, getId(e_EMX_View));
		classifiers.add(view);

		getObjectUserData(view).propsNode = e_EMX_ViewProps;

		// set whether or not to generate the object.
		// NB: by default the object is generated.
		String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Do_Not_Generate);
		if(p_EMX_Do_Not_Generate.equals("true")) {
			view.setGenerate(false);
		}

		// set names
		String name = getATT(e_EMX_View, MD.a_name);	// the view name from the tool
		// The name from the properties becomes the view name, and the tool's element name becomes
		// its physical name.
		String p_EMX_Name = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Name);
		view.setName(p_EMX_Name);
		view.setPhysicalName(name);

		// set the design level
		view.setDesignLevel((byte) 2);

		// set textual descriptions
		setTextualDescriptions(e_EMX_ViewProps, view);

		// check type of view
		if(e_EMX_View.getTagName().equals(MD.e_EMX_Cached_View)) {
			// Cached views map to view type 2 on Oracle and 3 on DB2 or Teradata; every other
			// case, including an unknown target, uses 0.
			if((this.targetDatabase != null) && this.targetDatabase.isOracle()) {
				view.setViewType((byte) 2);
			} else if((this.targetDatabase != null) && this.targetDatabase.isDB2()) {
				view.setViewType((byte) 3);
			} else if((this.targetDatabase != null) && this.targetDatabase.isTeradata()) {
				view.setViewType((byte) 3);
			} else {
				view.setViewType((byte) 0);
			}
		} else {
			view.setViewType((byte) 0);
		}

		// set view SQL
		String p_EMX_View_SQL = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_SQL);
		// A full SQL statement takes precedence; the separate where, group by, having and order by
		// clauses are set only when it is empty.
		if(p_EMX_View_SQL.isEmpty()) {			
			view.setWhereClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Where));
			view.setGroupByClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Group_By));
			view.setHavingClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Having));
			view.setOrderByClause(getXMLProperty(e_EMX_ViewProps, MD.e_EMX_View_Order_By));
		} else {
			view.setViewStatement(p_EMX_View_SQL);
			view.setViewStatementType((byte) 0);
		}


		// set view select type
		String p_EMX_Select_Type = getXMLProperty(e_EMX_ViewProps, MD.e_EMX_Select_Type);

		// Select type "3" maps to 4, not 3; anything unrecognized, including empty, maps to 0.
		if(p_EMX_Select_Type.equals("1")) {
			view.setSelectType((byte) 1);
		} else if(p_EMX_Select_Type.equals("2")) {
			view.setSelectType((byte) 2);
		} else if(p_EMX_Select_Type.equals("3")) {
			view.setSelectType((byte) 4);
		} else {
			view.setSelectType((byte) 0);
		}

		String uniqueName = view.getName();
		if(modPack.addNamespaceElementUniqueName(view, '/')) {
			if(view.getPhysicalName().isEmpty()) {
				view.setPhysicalName(uniqueName);
			}
		}

		// set the owner
		importOwner(e_EMX_ViewProps, view, null);

		// add synonyms
		createSynonyms(e_EMX_View, view);

		// create triggers and connect procedures
		createTriggers(e_EMX_View, view);
		connectProcedures(e_EMX_ViewProps, view);
	}

	private void createSynonyms(MIRDOMElement table, MIRModelObject obj) throws MIRException {
		MIRDOMElement e_EMX_Synonym_Groups = (MIRDOMElement) table.getFirstElement(MD.e_EMX_Synonym_Groups);
		if(e_EMX_Synonym_Groups == null) {
			return;
		}

		for(int i = 0; i < e_EMX_Synonym_Groups.getElementCount(MD.e_EMX_Synonym); i++) {
			MIRDOMElement e_EMX_Synonym = (MIRDOMElement) e_EMX_Synonym_Groups.getElement(MD.e_EMX_Synonym, i);

			// With no owning object, the synonym's remote object name is split into schema and
			// classifier and looked up in a data package of element type 72, the type created for
			// schemas here. Synonyms whose target cannot be found are skipped silently.
			if(obj != null) {
				importSynonym(e_EMX_Synonym, obj);
			} else {
				MIRDOMElement e_EMX_SynonymProps = (MIRDOMElement) e_EMX_Synonym.getFirstElement(
					MD.e_EMX_SynonymProps);
				if(e_EMX_SynonymProps != null) {
					String remObjName = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Remote_Object_Name);
					if(!remObjName.isEmpty()) {
						MIRRelationalLib.ClassifierParsedName cpn = MIRRelationalLib.splitClassifierQualifiedName(remObjName);
						MIRDataPackage dpack = model.getDataPackage(cpn.schemaName);
						if((dpack != null) && (dpack.getElementType() == 72)) {
							MIRNamespaceElement nselem = ((MIRDatabaseSchema) dpack).getImportedNamespaceElement(
								cpn.classifierName);
							if(nselem != null) {
								importSynonym(e_EMX_Synonym, nselem);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Nested synonyms are handled by recursion through createSynonyms with the new synonym as
	 * owner, so the recursion depth follows the XML nesting.
	 */
	private void importSynonym(MIRDOMElement e_EMX_Synonym, MIRModelObject obj) throws MIRException {
		MIRDOMElement e_EMX_SynonymProps = (MIRDOMElement) e_EMX_Synonym.getFirstElement(MD.e_EMX_SynonymProps);
		if(e_EMX_SynonymProps == null) {
			return;
		}

		// create the synonym
		MIRSynonym synonym = (MIRSynonym) createObject((short) 49, getId(e_EMX_Synonym));

		String name = getATT(e_EMX_Synonym, MD.a_name);	// the synonym name from the tool
		// This one property serves as both the logical and the physical name.
		String p_EMX_Name = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Name); // the
																			// physical
																			// name
																			// of
																			// the
																			// synonym
		SET_LOGICAL_AND_PHYSICAL_NAMES(synonym, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_SynonymProps, synonym);

		// add synonym
		obj.addSynonym(synonym);

		// set whether or not to generate the object.
		// NB: by default the object is generated.
		String p_EMX_Do_Not_Generate = getXMLProperty(e_EMX_SynonymProps, MD.e_EMX_Do_Not_Generate);
		if(p_EMX_Do_Not_Generate.equals("true")) {
			synonym.setGenerate(false);
		}

		// set the owner
		importOwner(e_EMX_SynonymProps, synonym, null);

		// create nested synonyms
		createSynonyms(e_EMX_Synonym, synonym);
	}

	private void importSchemas(MIRDOMElement e_EMX_Model) throws MIRException {
		MIRDOMElement e_EMX_Schema_Groups = (MIRDOMElement) e_EMX_Model.getFirstElement(MD.e_EMX_Schema_Groups);
		if(e_EMX_Schema_Groups != null) {
			for(int i = 0; i < e_EMX_Schema_Groups.getElementCount(MD.e_EMX_Schema); i++) {
				MIRDOMElement e_EMX_Schema = (MIRDOMElement) e_EMX_Schema_Groups.getElement(MD.e_EMX_Schema, i);
				importSchema(e_EMX_Schema);
			}
		}
	}

	private void importSchema(MIRDOMElement e_EMX_Schema) throws MIRException {
		MIRDOMElement e_EMX_SchemaProps = (MIRDOMElement) e_EMX_Schema.getFirstElement(MD.e_EMX_SchemaProps);
		if(e_EMX_SchemaProps == null) {
			return;
		}

		// create the schema
		MIRDatabaseSchema schema = (MIRDatabaseSchema) createObject((short) 72, getId(e_EMX_Schema));

		// set names
		String name = getATT(e_EMX_Schema, MD.a_name);
		String p_EMX_Name = getXMLProperty(e_EMX_SchemaProps, MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_SchemaProps, schema);

		// do NOT add it to the model yet
		// schemas are added later by connectSchemasToModel
		this.schemas.add(schema);
	}

	private void importTeradataDatabases(MIRDOMElement e_EMX_Model) throws MIRException {
		MIRDOMElement e_EMX_Teradata_Database_Groups = (MIRDOMElement) e_EMX_Model.getFirstElement(
			MD.e_EMX_Teradata_Database_Groups);
		if(e_EMX_Teradata_Database_Groups != null) {
			for(int i = 0; i < e_EMX_Teradata_Database_Groups.getElementCount(MD.e_EMX_Teradata_Database); i++) {
				MIRDOMElement e_EMX_Teradata_Database = (MIRDOMElement) e_EMX_Teradata_Database_Groups.getElement(
					MD.e_EMX_Teradata_Database, i);
				importTeradataDatabase(e_EMX_Teradata_Database);
			}
		}
	}

	/**
	 * Teradata databases become the same schema type as plain schemas and go into the same pending
	 * list.
	 */
	private void importTeradataDatabase(MIRDOMElement e_EMX_Teradata_Database) throws MIRException {
		MIRDOMElement e_EMX_Teradata_DatabaseProps = (MIRDOMElement) e_EMX_Teradata_Database.getFirstElement(
			MD.e_EMX_Teradata_DatabaseProps);
		if(e_EMX_Teradata_DatabaseProps == null) {
			return;
		}

		// create the teradata database schema
		MIRDatabaseSchema schema = (MIRDatabaseSchema) createObject((short) 72, getId(
			e_EMX_Teradata_Database));

		// set names
		String name = getATT(e_EMX_Teradata_Database, MD.a_name);
		String p_EMX_Name = getXMLProperty(e_EMX_Teradata_DatabaseProps, MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema, name, p_EMX_Name, p_EMX_Name);

		// set textual descriptions
		setTextualDescriptions(e_EMX_Teradata_DatabaseProps, schema);

		// do NOT add it to the model yet
		// schemas are added later by connectSchemasToModel
		this.schemas.add(schema);
	}

	/**
	 * Must run after every importSchema and importTeradataDatabase call. Schemas from both sources
	 * share one list and are attached to the model only here, in list order, so the first schema
	 * with a given name is the one kept.
	 */
	private void connectSchemasToModel() {
		for(int i = 0; i < this.schemas.size(); i++) {
			MIRDatabaseSchema newSchema = (MIRDatabaseSchema) this.schemas.get(i);

			// addDataPackage reports a name clash with IllegalArgumentException. The new schema is
			// then queued for deletion, and its imported elements are moved into the schema
			// already in the model, so nothing placed in the duplicate is lost.
			try {
				model.addDataPackage(newSchema);
			} catch(IllegalArgumentException e) {
				// a schema with the same name already exists: discard the new one
				objectsToDelete.add(newSchema);
				MIRDatabaseSchema existingSchema = (MIRDatabaseSchema) model.getDataPackage(newSchema.getName());
				if(existingSchema != null) {
					// The imported elements are copied into a separate set first because the loop
					// removes each one from newSchema, which would otherwise change the collection
					// being iterated.
					Set<MIRNamespaceElement> newSchemaImpNEs = new HashSet<MIRNamespaceElement>();
					newSchemaImpNEs.addAll(newSchema.getImportedNamespaceElements());
					for(MIRNamespaceElement namespaceElement : newSchemaImpNEs) {
						// remove the namespace element from the schema we are going
						// to delete
						newSchema.removeImportedNamespaceElement(namespaceElement);
						// put the namespace element into the schema already present
						// in the model
						setOwner(namespaceElement, existingSchema);
					}
				}
			}
		}
	}

    /**
     * Builds a generalization role, association or view relationship from one relationship
     * element, depending on its type. Other types and elements without props add nothing.
     */
    private void createRelationship(MIRDOMElement ROXElement,  MIRDesignPackage referringElement) throws MIRException{

        MIRDOMElement rootElement=null;
        rootElement=ROXElement.getFirstElement(MD.e_EMX_RelationshipProps);

        if(rootElement==null)
            return;

        String relType = getXMLProperty(rootElement,MD.e_EMX_Type);
        String xmlId = getId(ROXElement);
        String rlshName = getATT (ROXElement,MD.a_name);
        String logicalName="";
        String displayName="";
        // In derived-name mode displayName stays empty; it is only used for the label, which is
        // skipped in that mode.
        if (bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){
            logicalName = getXMLLogicalName(rootElement);
        } else{
            logicalName = getXMLProperty(rootElement,MD.e_EMX_Name);
            displayName = getXMLProperty(rootElement,MD.e_EMX_User_Formatted_Name);
        }

        String physicalName = getXMLProperty(rootElement,MD.e_EMX_Physical_Name);
        String displayPhysicalName = getXMLProperty(rootElement,MD.e_EMX_User_Formatted_Physical_Name);
        String childEntity = getXMLProperty(rootElement,MD.e_EMX_Child_Entity_Ref);
        String parentEntity = getXMLProperty(rootElement,MD.e_EMX_Parent_Entity_Ref);
        String parentUpdateRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Update_Rule);
        String parentDeleteRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Delete_Rule);
        String parentInsertRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Insert_Rule);
        String childUpdateRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Update_Rule);
        String childDeleteRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Delete_Rule);
        String childInsertRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Insert_Rule);
        String parentVerb = getXMLProperty(rootElement,MD.e_EMX_Parent_To_Child_Verb_Phrase);
        String childVerb = getXMLProperty(rootElement,MD.e_EMX_Child_To_Parent_Verb_Phrase);
        String cardType = getXMLProperty(rootElement,MD.e_EMX_Cardinality);
        String cardValue = getXMLProperty(rootElement,MD.e_EMX_Cardinality_Value);
        String noNulls = getXMLProperty(rootElement,MD.e_EMX_Relationship_No_Nulls);
        String logicalOnly = getXMLProperty(rootElement,MD.e_EMX_Logical_Only);
        String physicalOnly = getXMLProperty(rootElement,MD.e_EMX_Physical_Only);
        String relSequence = getXMLProperty(rootElement,MD.e_EMX_Relationship_Sequence);
        String candSequence = getXMLProperty(rootElement,MD.e_EMX_Key_Group_Ref);
        String aliasName = getXMLProperty(rootElement,MD.e_EMX_Alias_Name);
        String isMtoM = getXMLProperty(rootElement,MD.e_EMX_Many_To_Many_Relationship);
        String mtmTable = getXMLProperty(rootElement,MD.e_EMX_MTM_Association_Table);
        String hidelrlt = getXMLProperty(rootElement,MD.e_EMX_Hide_in_Logical);
        String hideprlt = getXMLProperty(rootElement,MD.e_EMX_Hide_in_Physical);

        // At design level 1 this stays empty, so the generate flag below is never cleared there.
        String notGenerateToSQL = "";  //Not for data dictionary database schema
        if ((model.getDesignLevel()!=1)){
            notGenerateToSQL = getXMLProperty(rootElement,MD.e_EMX_Do_Not_Generate);
        }

        MIRObject childObject = null;  // Reverse of XML
        if (!childEntity.isEmpty()){
            childObject = findObject(childEntity);
        }

        MIRObject parentObject = null;  // Reverse of XML
        if (!parentEntity.isEmpty()){
            parentObject = findObject(parentEntity);
        }

        // Orphans return before any object is created, so no half-built association is left
        // behind.
        if( parentObject == null || childObject == null){
            return;     // Ignore Orphaned relationship/Dependency
        }

        // Hidden relationships are dropped only at a matching design level; at level 0 neither
        // hide flag skips them here.
        if (((model.getDesignLevel()==1)&&(hidelrlt.equals("true"))) ||
           ((model.getDesignLevel()==2)&&(hideprlt.equals("true")))) {
             return;
        }

        MIRGeneralization sGen = findGeneralization(xmlId);
        // Type "2" is taken as subtype only when a generalization with this id already exists;
        // otherwise it falls through to the regular relationship branch.
        if( sGen != null && ( relType.equals("2")||relType.equals("9")) ){ // Subtype relationship

            // The class from the XML child entity receives the subtype role, so the names here run
            // opposite to the XML ends.
            MIRClass parentClass = (MIRClass) childObject;

            MIRGeneralizationRole parentGenRole = (MIRGeneralizationRole) createObject((short) 155, xmlId);
            parentGenRole.setName(rlshName);
            getObjectUserData(parentGenRole).propsNode = rootElement;
            parentGenRole.addSubtypeOfGeneralization(sGen);
            parentClass.addGeneralizationRole(parentGenRole);

            parentGenRole.setOnInsert(decodeConstraintRule(parentInsertRule));
            parentGenRole.setOnUpdate(decodeConstraintRule(parentUpdateRule));
            parentGenRole.setOnDelete(decodeConstraintRule(parentDeleteRule));
            getObjectUserData(parentGenRole).candidateKeyId = candSequence;
            parentGenRole.setPhysicalName(physicalName);  //parent shows subtype role's physical name
            setTextualDescriptions (rootElement, parentGenRole);  //parent shows subtype role's desc

            // Only the first subtype relationship met for a generalization adds its supertype
            // role; later relationships that share the generalization only add further subtype
            // roles.
            if (sGen.getSupertypeGeneralizationRoleCount()==0){  //Finish reverse engineering generalization placeholder
                MIRClass childClass = (MIRClass) parentObject;

                MIRGeneralizationRole childGenRole = new MIRGeneralizationRole();
                childClass.addGeneralizationRole(childGenRole);
                childGenRole.addSupertypeOfGeneralization(sGen);

                // Once the supertype role exists, the subtype role's props node is swapped for the
                // generalization's node, so the node assigned above holds only for later subtype
                // relationships.
                getObjectUserData(parentGenRole).propsNode = getObjectUserData(sGen).propsNode;  //same node/UserData
                ObjectUserData oud = new ObjectUserData();
                // This role is built with new rather than createObject, so its user data is put
                // into ouds directly.
                ouds.put(childGenRole, oud);
            }

        }else if (relType.equals("2") || relType.equals("4") || relType.equals("7")  ){ // Regular relationship
            // Both ends must pass this type check before the MIRClass casts below; otherwise the
            // relationship is skipped and nothing is created.
            if (!childObject.isInstanceOf ((short) 13) || !parentObject.isInstanceOf ((short) 13)){
                return;
            }

            MIRAssociation association = (MIRAssociation) createObject((short) 17, xmlId);
            getObjectUserData(association).propsNode = rootElement;

            SET_LOGICAL_AND_PHYSICAL_NAMES(association, rlshName, logicalName, physicalName);

            if (!bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){ //Display RLshp name
                MIRBridgeLib.setRelationshipLabel (association, displayName,model);
            }
            referringElement.addNamespaceElementUniqueName(association);

            ObjectUserData oud = getObjectUserData(association);
            oud.candidateKeyId = candSequence;  //Remember this for later (CK/UIDX)
            if (notGenerateToSQL.equals("true")){
                oud.generate = false;
            }

            // Create role which fans into the child.

            MIRClass tpcDest = (MIRClass) childObject;
            MIRAssociationRole role = null;

            // Role ids come from the relationship id plus a suffix so the association and its two
            // roles stay distinct, e.g. "R1", "R1_child_role", "R1_parent_role".
            role = (MIRAssociationRole) createObject((short) 18, xmlId+ "_child_role");
            // The role fanning into the child takes the parent-to-child verb and the parent rules.
            // The role fanning into the parent takes the child verb and child rules.
            SET_LOGICAL_AND_PHYSICAL_NAMES(role, parentVerb, parentVerb, "");

            role.setOnInsert (decodeConstraintRule (parentInsertRule));
            role.setOnUpdate (decodeConstraintRule (parentUpdateRule));
            role.setOnDelete (decodeConstraintRule (parentDeleteRule));

            association.addAssociationRole(role);
            role.addAssociatedClass(tpcDest);

            oud.childRole = role;

            // Create role which fans into the parent.

            MIRClass tpcPer = (MIRClass) parentObject;

            MIRAssociationRole parentRole = (MIRAssociationRole) createObject((short) 18, xmlId + "_parent_role");
            SET_LOGICAL_AND_PHYSICAL_NAMES(parentRole, childVerb, childVerb, "");

            parentRole.setOnInsert (decodeConstraintRule (childInsertRule));
            parentRole.setOnUpdate (decodeConstraintRule (childUpdateRule));
            parentRole.setOnDelete (decodeConstraintRule (childDeleteRule));

            association.addAssociationRole(parentRole);
            parentRole.addAssociatedClass(tpcPer);

            oud.parentRole = parentRole;

            // Set up source flags and multiplicity. The parent role is the source for types 2 and 7

            role.setSource(false);
            if (relType.equals("2") || relType.equals("7")) {
                parentRole.setSource(true);
            } else if (relType.equals("4")) {
                parentRole.setSource(false);
            }

            if (relType.equals("2") || relType.equals("7")) {
                if (relType.equals("2")) {   //Identifying   - Always 1..1
                    parentRole.setMultiplicity("1");

                } else if (relType.equals("7")) {  //Non-Identifying
                    // Only a value of exactly "100" makes the parent end optional; any other
                    // value, including empty, gives "1".
                    if (noNulls.equals("100")) {
                        parentRole.setMultiplicity("0..1");
                    } else {
                        parentRole.setMultiplicity("1");
                    }
                } //end parent Relationship

                if (cardType.equals("-3")) {  //child multiplicity "many"
                    role.setMultiplicity ("0..*");
                } else if (cardType.equals("-2")) {  //cardinality "n"
                    role.setMultiplicity("1..*");
                } else if (cardType.equals("-1")) {  //Zero or one
                    role.setMultiplicity ("0..1");
                } else {   //We have a cardinality value
                    // An empty or unparseable cardinality value leaves 0, giving
                    // buildMultiplicity(0,0). A value "3" gives buildMultiplicity(3,3), an exact
                    // count.
                    int cardOfRelationship = 0;
                    try {
                        cardOfRelationship = Integer.parseInt(cardValue);
                    } catch (NumberFormatException nfe) { }
                    role.setMultiplicity(MIRBridgeLib.buildMultiplicity (cardOfRelationship,cardOfRelationship));
                }   //end non-null cardinality

            } else if (relType.equals("4")) {
                parentRole.setMultiplicity("0..*");   //many-to-many on both ends
                role.setMultiplicity("0..*");
            }

            // Set aggregation

            if (relType.equals("2")) {
                association.setAggregation(true);
            } else if (relType.equals("4")|| relType.equals("7")  ) {
                association.setAggregation(false);
            }

            // Physical-only is tested first, so when both physical-only and logical-only are
            // "true" the level is 2.
            byte relLevel = 0;

            //default relationship : logicalphysicalRelationship "0"
            if((physicalOnly.equals("true"))||
               (!isMtoM.isEmpty() &&hidelrlt.equals("true")) //M-M logicalRel
            ) {
                 //physical only Relationship
                 relLevel = 2;

            }else if (logicalOnly.equals("true")|| //M-M RLshp
                (!mtmTable.isEmpty() && hideprlt.equals("true"))
            ) {
                 //logical only M-M Relationship
                 relLevel = 1;

            } else {
                 //default LogicalPhysicalRelationship '0'
                 relLevel = 0;
            }   //end if RelationshipHideBehavior
            // The association and both roles get the same level so neither end shows at a level
            // where the relationship is hidden.
            association.setDesignLevel(relLevel);
            parentRole.setDesignLevel(relLevel);
            role.setDesignLevel(relLevel);
            setTextualDescriptions (rootElement, association);   //read Relationship Description
        } else if (relType.equals("16")){  //View
            // The type checks guard the casts to MIRSQLViewEntity and MIRClassifier below.
            if (!childObject.isInstanceOf ((short) 25) || !parentObject.isInstanceOf ((short) 75)){
                return;
            }
            MIRSQLViewAssociation sqlViewRelationship = (MIRSQLViewAssociation) createObject ((short) 27,xmlId);
            getObjectUserData(sqlViewRelationship).propsNode = rootElement;

            if (!bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){
                MIRBridgeLib.setRelationshipLabel (sqlViewRelationship, displayPhysicalName,model);
            }else{
                // In derived-name mode the view relationship takes its physical name as logical
                // name and gets no label.
                logicalName = getXMLPhysicalName(rootElement);
            }
            SET_LOGICAL_AND_PHYSICAL_NAMES(sqlViewRelationship, rlshName, logicalName, physicalName);   //labelView

            sqlViewRelationship.addDestinationSQLViewEntity((MIRSQLViewEntity) childObject);
            sqlViewRelationship.addSourceClassifier((MIRClassifier) parentObject);

            referringElement.addNamespaceElementUniqueName(sqlViewRelationship);
            setTextualDescriptions (rootElement, sqlViewRelationship);   //Relationship Description

            // The sequence is stored one-based with a default of 0, e.g. "2" becomes 3.
            sqlViewRelationship.setSQLTableSequence ((short)(getIntValue(relSequence,0)+1));
            if(!aliasName.isEmpty())   // Sets View Relationship Alias
               sqlViewRelationship.setAliasName(aliasName);

        }
    }

    /**
     * Imports each subject area under the group element; does nothing when the group is absent.
     */
    private void importSubjectAreas(MIRDOMElement theElement, MIRDesignPackage referringElement) throws MIRException{

        MIRDOMElement rootElement = theElement.getFirstElement (MD.e_EMX_Subject_Area_Groups);
        if (rootElement==null)
            return;

        for (int elementCount = 0;  elementCount < rootElement.getElementCount(MD.e_EMX_Subject_Area); elementCount++){
            MIRDOMElement eSubjectArea = rootElement.getElement(MD.e_EMX_Subject_Area,elementCount);
            importSubjectArea (eSubjectArea,referringElement);
        }

    }

    /**
     * Creates a user-defined package for the subject area, attaches the listed objects, then
     * imports its diagrams.
     */
    private void importSubjectArea(MIRDOMElement subjectAreaOld, MIRDesignPackage referringNode) throws MIRException{

        MIRDOMElement rootElement = subjectAreaOld.getFirstElement (MD.e_EMX_Subject_AreaProps);
        if (rootElement == null)
            return;

        String displayName = getXMLProperty(rootElement,MD.e_EMX_Name);

        // The package takes the subject area's element id, so later lookups by that id resolve to
        // it.
        MIRDesignPackage package1 = (MIRDesignPackage) createObject((short) 9, getId(subjectAreaOld));
        package1.setName(displayName);
        package1.setUserDefined(true);
        referringNode.addNamespaceElementUniqueName(package1);

        //Erwin stereotype extension theme
        String themeRef = getXMLProperty(rootElement,MD.e_EMX_Theme_Ref);
        // An unknown theme reference makes the map lookup return null, leaving the package without
        // a theme.
        if (!themeRef.isEmpty()){
            (getObjectUserData(package1)).theme = themes.get(themeRef);
        }

        setTextualDescriptions (rootElement, package1);   //use subject area description as package description

        MIRDOMElement userAttachedNode = rootElement.getFirstElement (MD.e_EMX_User_Attached_Objects_Array);
        if (userAttachedNode != null){
            for (int attachedCount = 0;  attachedCount < userAttachedNode.getElementCount (MD.e_EMX_User_Attached_Objects); attachedCount++){
                MIRDOMElement attachedNode = userAttachedNode.getElement (MD.e_EMX_User_Attached_Objects,attachedCount);
                String objectRef = getPCDATA(attachedNode);

                MIRObject attachedObject = null;
                if (!objectRef.isEmpty()){
                    attachedObject = findObject(objectRef);
                }
                // Empty, unresolved or wrongly typed references are ignored. An object listed in
                // both the user and auto arrays reaches connectToPackage twice.
                if (attachedObject != null && attachedObject.isInstanceOf((short) 12)){
                    connectToPackage ((MIRModelElement) attachedObject, package1);
                }
            }
        }

        MIRDOMElement autoAttachedNode = rootElement.getFirstElement (MD.e_EMX_Auto_Attached_Objects_Array);
        if (autoAttachedNode != null){
            for (int attachedCount = 0;  attachedCount < autoAttachedNode.getElementCount (MD.e_EMX_Auto_Attached_Objects); attachedCount++){
                MIRDOMElement attachedNode = autoAttachedNode.getElement (MD.e_EMX_Auto_Attached_Objects,attachedCount);
                String objectRef = getPCDATA(attachedNode);

                MIRObject attachedObject = null;
                if (!objectRef.isEmpty()){
                    attachedObject = findObject(objectRef);
                }
                if( attachedObject != null && attachedObject.isInstanceOf((short) 12)){
                    connectToPackage((MIRModelElement) attachedObject, package1);
                }
            }
        }

        // Diagrams are imported after the attached objects are connected, and only when the
        // diagram option is not NONE.
        if (!bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId())){
            importDiagrams(subjectAreaOld,package1);
        }
    }

    /**
     * Imports each diagram that has a props element; diagrams without one are skipped.
     */
    private void importDiagrams(MIRDOMElement subjectAreaElement, MIRDesignPackage package1) throws MIRException{

        MIRDOMElement rootElement = subjectAreaElement.getFirstElement (MD.e_EMX_ER_Diagram_Groups);
        if (rootElement==null)
            return;

        for (int elementCount = 0; elementCount < rootElement.getElementCount (MD.e_EMX_ER_Diagram); elementCount++){
            MIRDOMElement eDiagram = rootElement.getElement(MD.e_EMX_ER_Diagram,elementCount);
            MIRDOMElement rootElementProps = eDiagram.getFirstElement (MD.e_EMX_ER_DiagramProps);
            if( rootElementProps != null){
                // Levels 1 and 2 import one view each. At level 0, ALL imports both views with "
                // Logical"/" Physical" suffixes to tell them apart. Otherwise the view mode flag
                // picks one: "0" logical, "1" physical, any other value neither.
                if (model.getDesignLevel() == 1){
                    importDiagram(eDiagram, package1, (byte) 1,"","L");
                }else if (model.getDesignLevel() == 2){
                    importDiagram(eDiagram, package1, (byte) 2,"","P");
                } else{  //0 Logical-physical
                    String logicalModeFlag = rootElementProps.getFirstElementValue(MD.e_EMX_Logical_Physical_View_Mode);
                    // With ALL the condition short-circuits, so the view mode flag is not
                    // compared.
                    if (bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || logicalModeFlag.equals("0")){   // logical view mode
                        importDiagram(eDiagram, package1, (byte) 1,
                            bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Logical" : "", "L");
                    }
                    if (bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || logicalModeFlag.equals("1")){   // physical view mode
                        importDiagram (eDiagram, package1, (byte) 2,
                            bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Physical" : "", "P");
                    }
                }
            }
        }
    }

	/**
	 * Builds one class diagram per view node that has a props node; otherwise nothing is created.
	 * The suffixes are appended to id and name, so distinct suffixes keep ids distinct when one
	 * view node yields several diagrams.
	 */
	private void importDiagram(MIRDOMElement viewNode, MIRDesignPackage designPackage, byte designLevel,
			String nameSuffix, String idSuffix) throws MIRException {
		MIRClassDiagram classDiagram;
		String strPropValue;
		String strDefiniationLength; // maxDefinitionLength 
		String classNodeId;

		MIRDOMElement diagramPropsNode = viewNode.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if (diagramPropsNode == null) {
			return;
		}
		classDiagram = (MIRClassDiagram) createObject((short) 11, getId(viewNode) + idSuffix);
		diagrams.add(classDiagram);
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Name);
		classDiagram.setName(strPropValue + nameSuffix);

		classDiagram.setDesignLevel(designLevel);
		// Only design levels 1 and 2 get a notation; any other level leaves it unset.
		if (designLevel == (byte) 1) {
			classDiagram.setNotation(logicalNotation);
		} else if (designLevel == (byte) 2) {
			classDiagram.setNotation(physicalNotation);
		}

		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Display_Ungenerated_Views);
		// Any value other than exactly "true", including empty, hides views whose generate flag is
		// off in the shape loop below.
		boolean bReportGeneratedViews = true;
		if (!strPropValue.equals("true")) {
			bReportGeneratedViews = false;
		}

		strDefiniationLength = getXMLProperty(diagramPropsNode, MD.e_EMX_Max_Definition_Display_Length);
		// An empty or non-numeric value is ignored and leaves the diagram's own maximum definition
		// length.
		try {
			classDiagram.setMaxDefinitionLength(Integer.parseInt(strDefiniationLength));
		}
		catch (NumberFormatException e) {};

		
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Display_Lines_On_Top);
		if (strPropValue.equals("true")) {

			MIRPropertyType displayLinesOnTopPropertyType = MIRUdpLib.fetchPropertyType(model, (short) 11,
					"Display lines on top", (byte) 0, "Diagram", "", "SQL_BOOLEAN",
					true);
			displayLinesOnTopPropertyType.setInitialValue("No");
			MIRUdpLib.setPropertyValue(displayLinesOnTopPropertyType, "Yes", classDiagram);

		}

		// Assign theme for the diagram
		ERWINTheme nodeTheme;
		// Kept so the diagram's properties can be read again after this method.
		getObjectUserData(classDiagram).propsNode = diagramPropsNode;
		strPropValue = getXMLProperty(diagramPropsNode, MD.e_EMX_Theme_Ref);
		if (!strPropValue.isEmpty()) {
			// The themes map is filled by importThemes, so that must run first. An unknown or not
			// yet loaded id gives null here, and getTheme then falls through to its later
			// fallbacks.
			nodeTheme = themes.get(strPropValue);
			getObjectUserData(classDiagram).theme = nodeTheme;
		}

		// Textual description of diagram
		setTextualDescriptions( diagramPropsNode, classDiagram);

		// Add diagram to parent node
		designPackage.addDiagram(classDiagram);

		// set diagram background color from Erwin xml model
		strPropValue = getXMLProperty(diagramPropsNode,
	            MD.e_EMX_Show_Background);
		// check if diagram has background enabled
		if (strPropValue.equals("true"))
		{
			strPropValue = getXMLProperty(diagramPropsNode,
					MD.e_EMX_ER_Diagram_Fill_Style);
			// Fill styles "2" and "4" take Color1; every other style, including empty, takes
			// Color2.
			if (strPropValue.equals("2") 
					|| strPropValue.equals("4")) 
			{
					
				strPropValue = getXMLProperty(diagramPropsNode,
						MD.e_EMX_ER_Diagram_Fill_Color1);
			}
			else
			{
				strPropValue = getXMLProperty(diagramPropsNode,
						MD.e_EMX_ER_Diagram_Fill_Color2);	 
			}
			if (!strPropValue.isEmpty()) {
				// Set background color for current Diagram, white by default
				classDiagram.setBackgroundColor(getIntValue(
						strPropValue, 16777215));
			}
		
		}
		// A shape is added only when it has props, a non-empty object reference that resolves and
		// passes the isInstanceOf check, passes showOnDiagram, and survives the ungenerated-view
		// filter.
		MIRDOMElement shapeGroupsNode = viewNode.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
		if (shapeGroupsNode != null) {
			List shapeNodesList = shapeGroupsNode.getElements(MD.e_EMX_ER_Model_Shape);
			for (int shapeIndex = 0; shapeIndex < shapeNodesList.size(); shapeIndex++) {
				MIRDOMElement shapeNode = (MIRDOMElement) shapeNodesList.get(shapeIndex);
				MIRDOMElement shapePropsNode = shapeNode.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
				if (shapePropsNode == null)
					continue;
				MIRDOMElement modelObjectRefNode = shapePropsNode.getFirstElement(MD.e_EMX_Model_Object_Ref);
				if (modelObjectRefNode == null)
					continue;
				classNodeId = getPCDATA(modelObjectRefNode);
				MIRObject classObject = null;
				if (!classNodeId.isEmpty()) {
					classObject = findObject(classNodeId);
				}
				if (classObject == null || !classObject.isInstanceOf((short) 12)) {
					continue;
				}
				if (!showOnDiagram(classDiagram, (MIRModelElement) classObject, shapePropsNode, diagramPropsNode)) {
					continue;
				}
				if (!bReportGeneratedViews) {
					MIRSQLViewEntity sqlViewEntity = null;
					// Type 25 is the view itself. For type 27 the destination view entity is
					// checked, so a link to an ungenerated view is hidden too. Other types are
					// never skipped here.
					if (classObject.getElementType() == 25) {
						sqlViewEntity = (MIRSQLViewEntity) classObject;
					} else if (classObject.getElementType() == 27) {
						MIRSQLViewAssociation asQQLViewAssoc = (MIRSQLViewAssociation) classObject;
						sqlViewEntity = asQQLViewAssoc.getDestinationSQLViewEntity();
					}
					if (sqlViewEntity != null) {
						if (!sqlViewEntity.getGenerate()) {
							continue;
						}
					}
				}

				// connectToDiagram checks containment, so two shapes referring to one object add
				// it only once.
				connectToDiagram((MIRModelElement) classObject, classDiagram);
			} // End: for each shape node
		} // End: if (shapeGroupsNode != null)
	}

	private void connectToDiagram(MIRModelElement modelElement, MIRClassDiagram classDiagram) {
		if (!classDiagram.containsModelElement(modelElement)) {
			classDiagram.addModelElement(modelElement);
		}
		connectToPackage(modelElement, classDiagram.getDesignPackage());
	}

	private void connectToPackage(MIRModelElement modelElement, MIRDesignPackage model) {
		// The parameter model hides the field of the same name; here it is the diagram's design
		// package. Nothing is imported when that package's parent has element type 2. Otherwise
		// the element is added only once.
		if (model.getParent().getElementType() != 2) {
			if (!model.containsImportedNamespaceElement(modelElement)) {
				model.addImportedNamespaceElement(modelElement);
			}
		}
	}

	private void createSQLServerDatabases(MIRDOMElement modelNode) throws MIRException {
		// Process SQL server information
		MIRDOMElement databaseTargetsGroup = modelNode.getFirstElement(MD.e_EMX_SQLServer_Database_Groups);
		if (databaseTargetsGroup == null)
			return;
		for (int targetNodeIndex = 0; targetNodeIndex < databaseTargetsGroup.getElementCount(MD.e_EMX_SQLServer_Database);
				++targetNodeIndex) 
		{
			MIRDOMElement targetNode = databaseTargetsGroup.getElement(MD.e_EMX_SQLServer_Database, targetNodeIndex);
			createSQLServerDatabase(targetNode);
		}
	}

	/**
	 * A database is created only when it has both a props node and a filegroup group; otherwise it
	 * is skipped silently. Its name comes from the name attribute, not from the props.
	 */
	private void createSQLServerDatabase(MIRDOMElement targetNode) throws MIRException {
		MIRDOMElement targetPropsNode = targetNode.getFirstElement(MD.e_EMX_SQLServer_DatabaseProps);
		if (targetPropsNode == null)
			return;
    	MIRDOMElement fileGroupsGroup = targetNode.getFirstElement(MD.e_EMX_SQLServer_Filegroup_Groups);
    	if (fileGroupsGroup == null)
    		return;
    	
    	MIRPhysicalTarget newTarget = (MIRPhysicalTarget) createObject((short) 53, getId(targetNode));
    
    	String atrValue = getATT(targetNode, "name");
    	newTarget.setName(atrValue);
    	newTarget.setTargetType((byte) 0);    	

    	// Import textual description
    	setTextualDescriptions( targetPropsNode, newTarget);
    	
    	model.addPhysicalTargetUniqueName(newTarget);

    	createFileGroups(fileGroupsGroup, newTarget);
	}

	private void createFileGroups(MIRDOMElement fileGroupsGroup, MIRPhysicalTarget newTarget) throws MIRException {
		for (int groupIndex = 0; groupIndex < fileGroupsGroup.getElementCount(MD.e_EMX_SQLServer_Filegroup); groupIndex++) {
			MIRDOMElement fileGroupNode = fileGroupsGroup.getElement(MD.e_EMX_SQLServer_Filegroup, groupIndex);
			createFileGroup(fileGroupNode, newTarget);
		}
	}

	/**
	 * A filegroup without props is skipped, and it is attached to its target only after its
	 * description is set.
	 */
	private void createFileGroup(MIRDOMElement fileGroupNode, MIRPhysicalTarget newTarget) throws MIRException {
		MIRDOMElement tablespacePropsNode = fileGroupNode.getFirstElement(MD.e_EMX_SQLServer_FilegroupProps);
		if (tablespacePropsNode == null)
			return;
		
   		MIRPhysicalObject newTablespace = (MIRPhysicalObject) createObject((short) 54, getId(fileGroupNode));
    
    	String atrValue = getATT(fileGroupNode, "name");
      	newTablespace.setName(atrValue);
    	newTablespace.setObjectType((byte) 4);    	

    	// Import textual description
    	setTextualDescriptions( tablespacePropsNode, newTablespace);
   	
    	newTarget.addPhysicalObject(newTablespace);
	}

	/**
	 * Get-or-create by name, so every directory lands in one connection per model. The lookup
	 * string must match the name set below, or each call adds another connection.
	 */
	private MIRStoreConnection getOracleDirectoriesConnection() {
		MIRStoreConnection connection = model
				.getStoreConnection("External Tables Connections");
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName("External Tables Connections");
			connection.setNativeType("External Tables Connections");
			connection.setStoreType((byte) 2);
			model.addStoreConnection(connection);

		}
		return connection;
	}
	
	/**
	 * Each directory becomes a connection package whose physical name is the directory path.
	 */
	private void createOracleDirectories(MIRDOMElement modelPackageNode) throws MIRException {
		MIRDOMElement directoriesGroupNode = modelPackageNode.getFirstElement(MD.e_EMX_Oracle_Directory_Groups);
		if(directoriesGroupNode == null)
			return;
		
		// The shared connection is created whenever the group node exists, even if it holds no
		// directory elements.
		MIRStoreConnection connection = getOracleDirectoriesConnection();
		for (int directoryNodeIndex = 0; directoryNodeIndex < directoriesGroupNode.getElementCount(MD.e_EMX_Oracle_Directory); directoryNodeIndex++) {
			MIRDOMElement directoryNode = directoriesGroupNode.getElement(MD.e_EMX_Oracle_Directory,
					directoryNodeIndex);
			createOracleDirectory(directoryNode, connection);
		}
		
	}

	private void createOracleDirectory(MIRDOMElement directoryNode, MIRStoreConnection connection) throws MIRException
	{
		MIRDOMElement directoryPropsNode = directoryNode.getFirstElement( MD.e_EMX_Oracle_DirectoryProps);
		if (directoryPropsNode == null)
			return;

		String oid = getId(directoryNode);
		String name = getXMLProperty(directoryPropsNode, MD.e_EMX_Name);
		String physicalName =getXMLProperty(directoryPropsNode, MD.e_EMX_Path);

		MIRConnectionPackage connectionPackage = (MIRConnectionPackage) createObject((short) 215, oid);
    		
		connectionPackage.setName(name);
		connectionPackage.setNativeType("External Connection Folder");
		connectionPackage.setDesignLevel((byte) 2);
		setTextualDescriptions(directoryPropsNode, connectionPackage);
		
		connectionPackage.setPhysicalName(physicalName);

		connection.addConnectionPackageUniqueName(connectionPackage);
		
	}

	private MIRFlatTextFile importFlatFile(String tableName, MIRConnectionPackage connectionPackage)
			throws MIRException {
		// An existing namespace element with the same name is reused, so repeated table names
		// share one flat file. Only a new file gets the descriptor with "." as decimal separator
		// and one skipped leading row.
		MIRFlatTextFile flatTextFile = (MIRFlatTextFile) connectionPackage.getNamespaceElement(tableName);

		if (flatTextFile == null) {
			flatTextFile = new MIRFlatTextFile();
			flatTextFile.setName(tableName);
			flatTextFile.setNativeType("EXTERNAL_FILE");

			MIRFixedWidthFileDescriptor descriptor = new MIRFixedWidthFileDescriptor();
			descriptor.setDecimalSeparator(".");
			descriptor.setFirstRowsToSkip(1);
			flatTextFile.addFlatFileDescriptor(descriptor);

			connectionPackage.addNamespaceElement(flatTextFile);
		}
		return flatTextFile;
	}

	/**
	 * Each external file recorded for the table is first linked as a source of the table's
	 * classifier map, then receives the table's columns.
	 */
	private void connectExternalFile(MIRClass table) {
		// connect corresponding flat files
		for (MIRFlatTextFile file : getObjectUserData(table).externalFiles) {
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(table, true), file);

			MIRRelationalLib.propagateExternalTableColumnsToFile(table, file);
		}
	}

	/**
	 * Subtypes are processed only after all entities, then views, then cached views, which go
	 * through the same createView.
	 */
	private void createEntities(MIRDOMElement modelNode, MIRDesignPackage target) throws MIRException 
	{
		MIRDOMElement entityGroupsNode = modelNode.getFirstElement(MD.e_EMX_Entity_Groups);
		// Process each Entity node
		if (entityGroupsNode != null) {
			for (int i = 0; i < entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
				MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
				createEntity(entityNode, target);
			}

		}
		MIRDOMElement subtypeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Subtype_Symbol_Groups);
		// Process each Subtype node
		if (subtypeGroupsNode != null)
		{
			for(int i=0; i < subtypeGroupsNode.getElementCount(MD.e_EMX_Subtype_Symbol); i++)
			{
			    MIRDOMElement subtypeNode = subtypeGroupsNode.getElement(MD.e_EMX_Subtype_Symbol, i);
				createGeneralization( subtypeNode, target);
			}			
		}

		MIRDOMElement viewGroupsNode = modelNode.getFirstElement(MD.e_EMX_View_Groups);
		// Process each View node
		if (viewGroupsNode != null)
		{
			for(int i=0; i < viewGroupsNode.getElementCount(MD.e_EMX_View); i++)
			{
			    MIRDOMElement viewNode = viewGroupsNode.getElement(MD.e_EMX_View, i);
				createView( viewNode, target);
			}
		}

		MIRDOMElement cachedViewGroupsNode = modelNode.getFirstElement(MD.e_EMX_Cached_View_Groups);
		// Process each cached View node
		if (cachedViewGroupsNode != null)
		{
			for(int i=0; i < cachedViewGroupsNode.getElementCount(MD.e_EMX_Cached_View); i++)
			{
				MIRDOMElement viewNode = cachedViewGroupsNode.getElement(MD.e_EMX_Cached_View, i);
				createView( viewNode, target);
			}
		}
	}

	private void createTriggers(MIRDOMElement modelNode, MIRNamespaceElement target) throws MIRException {
			MIRDOMElement triggersGroupsNode = modelNode.getFirstElement(MD.e_EMX_Trigger_Groups);
			// Process each Trigger node
			if (triggersGroupsNode != null) {
				for (int i = 0; i < triggersGroupsNode.getElementCount(MD.e_EMX_Trigger); i++) {
					MIRDOMElement triggerNode = triggersGroupsNode.getElement(MD.e_EMX_Trigger, i);
					createTrigger( triggerNode, target );
				}
			}
		}

	private void createSequences( MIRDOMElement modelNode ) throws MIRException
	{
		MIRDOMElement sequenceGroupsNode = modelNode.getFirstElement( MD.e_EMX_Sequence_Groups);
    
		// Sequences are skipped entirely at design level 1, the level that receives the logical
		// notation in importDiagram.
		if (sequenceGroupsNode == null || model.getDesignLevel() == (byte) 1)
			return;
    
    	int    sequenceNodeCnt = sequenceGroupsNode.getElementCount( MD.e_EMX_Sequence);
    	for (int sequenceNodeIdx = 0; sequenceNodeIdx < sequenceNodeCnt; sequenceNodeIdx++) 
    	{
    		MIRDOMElement    sequenceNode = sequenceGroupsNode.getElement( MD.e_EMX_Sequence, sequenceNodeIdx);
    		String    oid = getId(sequenceNode);
    		String    name = getATT(sequenceNode, MD.a_name);
    
        	// Create the sequence
       		MIRSequence    sequence = (MIRSequence) createObject((short) 153, oid);
       		sequence.setDataType("SQL_INTEGER");
        	sequence.setDesignLevel((byte) 2);
        	model.addType( sequence);
       	 	MIRIdentity    identity = new MIRIdentity();
        	sequence.addIdentity( identity);
         	
        	// Import the properties
        	MIRDOMElement    propsNode = sequenceNode.getFirstElement( MD.e_EMX_SequenceProps);
        
        	// distinguish between where sequence will be generated and where not generated
        	String    itemValue = (propsNode != null) ? getXMLProperty( propsNode, MD.e_EMX_Do_Not_Generate) : "";
        	if( itemValue.equals( "true"))
        		sequence.setGenerate( false);
        
        	// Without a props node the sequence gets no name, description, owner or identity
        	// values; it keeps SQL_INTEGER as its data type.
        	if( propsNode != null)
        	{
        		// The Name property is only a fallback when the name attribute is empty.
        		if( name.isEmpty())
        			name = getXMLProperty( propsNode, MD.e_EMX_Name);
        		sequence.setName( name);
        		sequence.setPhysicalName( name);
        	
        		// Import textual description
        		setTextualDescriptions( propsNode, sequence);
        	
        		// Set data type
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Datatype);
        		if( !itemValue.isEmpty())
        		{
        			String    nativeDataType = itemValue;
        			sequence.setNativeDataType(nativeDataType);
    				
        			// Find & map the data type
        			MIRDataTypeLib.MIRParsedType  type;    				// Parsed data type
        			int    length = 0;
        			int    scale = 0;
        			String    mirDataType;
        		
        			type = MIRDataTypeLib.MIRParsedType.parseSqlType( nativeDataType);
        			mirDataType = retrieveDataTypeInfo(true, type,
        					physicalDataTypeConverter, unknownTargetDatatypes, "");
        			// If parsing the length or scale throws NumberFormatException, that value
        			// stays 0.
        			try { length = type.getIntLength();} 
        			catch( NumberFormatException ignore) { }
        			try { scale = type.getIntScale();} 
        			catch( NumberFormatException ignore) { }
        			sequence.setDataType( mirDataType);
        			sequence.setLength( length);
        			sequence.setScale( scale);
        		}
        		
        		// set the owner
        		importOwner( propsNode, sequence, null);
				
        		// Set sequence identity
        		// Min Value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Min_On);
        		// Minimum and maximum are taken only when their on flag is exactly "true" and the
        		// value is non-empty; the increment, initial and cache values need only be
        		// non-empty.
        		if( itemValue.equals( "true"))
        		{
        			itemValue = getXMLProperty( propsNode, MD.e_EMX_Min_Val);
        			if( !itemValue.isEmpty())
        				identity.setMinimumValue( itemValue);
        		}
        	
        		// Max Value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Max_On);
        		if( itemValue.equals( "true"))
        		{
        			itemValue = getXMLProperty( propsNode, MD.e_EMX_Max_Val);
        			if( !itemValue.isEmpty())
        				identity.setMaximumValue( itemValue);
        		}
        	
        		// Increment value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Increment);
        		if( !itemValue.isEmpty())
        			identity.setIncrementValue( itemValue);
        	
        		// Initial value
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Initial);
        		if( !itemValue.isEmpty())
        			identity.setStartValue( itemValue);
        	
        		// Cache Capacity
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Cache_Capacity);
        		if( !itemValue.isEmpty())
        			identity.setCache( itemValue);
        	
        		// Cycle
        		itemValue = getXMLProperty( propsNode, MD.e_EMX_Cycle_On);
        		// Cycle is false unless the flag is exactly "true".
        		identity.setCycle( itemValue.equals( "true"));
        	}
    	}
	}
	
	private void connectProcedures(MIRDOMElement ruleNode, MIRClassifier klass) {
		MIRDOMElement proceduresNode = ruleNode.getFirstElement(MD.e_EMX_Stored_Procedures_Array);
		if (proceduresNode != null) {
			// Process each procedure.
			for (int procedureNodeIndex = 0; procedureNodeIndex < proceduresNode.getElementCount(MD.e_EMX_Stored_Procedures); procedureNodeIndex++) {
				MIRDOMElement procedureIdNode = proceduresNode.getElement(MD.e_EMX_Stored_Procedures,
						procedureNodeIndex);
				String procedureId = getPCDATA(procedureIdNode);

				MIRStoredProcedure procedure = null;
				if (!procedureId.isEmpty()) {
					procedure = (MIRStoredProcedure) findObject(procedureId);
				}
				if (procedure != null && getObjectUserData(procedure).propsNode != null) {
					MIRDOMElement propsNode = getObjectUserData(procedure).propsNode;
					if (procedure.getParent() != null) {
						// if procedure is placed into several groups than we have to make copy for each attach
						procedure = new MIRStoredProcedure(procedure);
						procedure.setNativeId("");
					}

					importOwner(propsNode, procedure, klass);
					// Only element types 13 and 25 receive the procedure as an operation. For any
					// other type importOwner still runs, but the procedure is attached nowhere.
					if (klass.getElementType() == 13) {
						((MIRClass) klass).addOperation(procedure);
					} else if (klass.getElementType() == 25) {
						((MIRSQLViewEntity) klass).addOperation(procedure);
					}
				}
			}
		}
	}

	/**
	 * Themes are keyed by element id. The one named "Default Theme" becomes the fallback, and if
	 * several share that name the last one wins. A duplicate id replaces the earlier theme.
	 */
	private void importThemes( MIRDOMElement modelNode)
	{
		MIRDOMElement themeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Theme_Groups);
		if( themeGroupsNode != null)
		{
			for( int i = 0; i < themeGroupsNode.getElementCount( MD.e_EMX_Theme); i++) 
			{
				MIRDOMElement    curNode = themeGroupsNode.getElement( MD.e_EMX_Theme, i);
				if( curNode == null)
					continue;
			
	        	String strId = getId( curNode);
	        	String strName = getATT( curNode, "name");    
	        
	        	// Create the theme
	        	ERWINTheme    theme = new ERWINTheme(curNode);
    			if( strName.equals( "Default Theme"))
    				defaultTheme = theme;			
    			
	        	themes.put( strId, theme);
			}
		}
	}
	
	/**
	 * Lookup order is the element itself, its subject model object, the diagram, the design
	 * package (only when user-defined), the model, then defaultTheme. A null diagram or element
	 * returns null without reaching the default. The result is still null when no default theme
	 * was imported.
	 */
	private ERWINTheme getTheme( MIRClassDiagram diagram, MIRPresentationElement presentationElement)
	{
		if( diagram == null || presentationElement == null)
			return null;
		
		ERWINTheme    theme = null;
		
		// Look in the element, its model object, the diagram, package and model
		if( presentationElement != null)
			theme = getTheme( presentationElement);
		MIRModelObject    modelObject = presentationElement.getSubjectModelObject();
		if( theme == null && modelObject != null)
			theme = getTheme( modelObject);
		if( theme == null)
			theme = getObjectUserData(diagram).theme;
		if( theme == null)
		{
			MIRDesignPackage    pkg = diagram.getDesignPackage();
			if( pkg.getUserDefined())
				theme = getObjectUserData(pkg).theme;
		}

		if( theme == null)
			theme = getObjectUserData(model).theme;
			
		// Cant locate specific theme, assign default one
		if( theme == null)
			theme = defaultTheme;
			
		return ( theme);
	}
	
	/**
	 * A theme is found only through the object's props node Theme_Ref. Missing props, an empty
	 * reference or an unknown id all give null.
	 */
	private ERWINTheme getTheme( MIRObject object)
	{
		ERWINTheme    theme = null;

		ObjectUserData uData = getObjectUserData(object);
		if (uData.propsNode != null)
		{
			// Get associated theme
			String themeId = getXMLProperty(uData.propsNode, MD.e_EMX_Theme_Ref);
			if (!themeId.isEmpty())
			{
				theme = themes.get( themeId);
			}
		}
		return theme;
	}

	//in this procedure we can import all business rules
	private void importBusinessRules(MIRDOMElement root) throws MIRException {
		MIRDOMElement defaultsNode = null;
		MIRDOMElement rulesNode = null;

		// Defaults are imported before validation rules, and either group may be absent.
		defaultsNode = root.getFirstElement( MD.e_EMX_Default_Groups );
		if(defaultsNode != null)
		{
			for (int i = 0; i < defaultsNode.getElementCount( MD.e_EMX_Default ); i++) {
				MIRDOMElement businessRuleNode = defaultsNode.getElement(MD.e_EMX_Default, i);
				importBusinessRule(businessRuleNode);
			}
		}

		rulesNode = root.getFirstElement( MD.e_EMX_Validation_Rule_Groups );
		if(rulesNode != null)
		{
			for (int i = 0; i < rulesNode.getElementCount( MD.e_EMX_Validation_Rule ); i++) {
				MIRDOMElement businessRuleNode = rulesNode.getElement(MD.e_EMX_Validation_Rule, i);
				importBusinessRule(businessRuleNode);
			}
		}
	}

	//this can be used to import a new business rule from DOM tree to the model
	private void importBusinessRule(MIRDOMElement businessRuleNode) throws MIRException {
		MIRDOMElement propsNode = null;
		boolean isDefault = false;
		boolean isValidationRule = false;

		MIRBusinessRule newBusinessRule = null;

		if(businessRuleNode.getTagName().equals(MD.e_EMX_Default))
		{
			propsNode = businessRuleNode.getFirstElement(MD.e_EMX_DefaultProps);
			isDefault = true;
		}
		else if(businessRuleNode.getTagName().equals(MD.e_EMX_Validation_Rule))
		{
			propsNode = businessRuleNode.getFirstElement(MD.e_EMX_Validation_RuleProps);
			isValidationRule = true;
		}

		if(propsNode != null)
		{
			boolean addInCreateScripts = false;
			String value = getXMLProperty(propsNode, MD.e_EMX_Is_Not_Server_side);
			// generateType is false only when Is_Not_Server_side is exactly "true". An empty or
			// any other value leaves it true.
			boolean generateType = (!value.isEmpty() && value.equals("true")) ? false:true;

			//store default values which are built-in for the targeted server
			//make sure it's supported by the target server
			if(isDefault && !getXMLProperty(propsNode, MD.e_EMX_Built_in_Id).isEmpty())
			{
				// The name attribute wins, and the props Name is only a fallback.
				String name = getATT(businessRuleNode, MD.a_name);
				if(name.isEmpty()) name = getXMLProperty(propsNode, MD.e_EMX_Name);
				// A built-in default that the target server does not know is logged and skipped
				// whole: no rule object is made, and its valid values are never read, because
				// newBusinessRule stays null.
				if(getServerDefaultValue(name) == null)
				{
					MBI_ER8.ERW8_I_INVALID_SERVER_DEFAULT.log(log, name, (targetDatabase != null) ? targetDatabase.TargetName : "");
					return;
				}
			}

			newBusinessRule = (MIRBusinessRule) createObject((short) 100, getId(businessRuleNode));
			model.addBusinessRule(newBusinessRule);

			// Set logical and physical name attributes
			SET_LOGICAL_AND_PHYSICAL_NAMES(newBusinessRule, getATT(businessRuleNode, MD.a_name), getXMLLogicalName(propsNode),getXMLPhysicalName(propsNode));

			setTextualDescriptions(propsNode, newBusinessRule);
			newBusinessRule.setDesignLevel( computesDesignLevel(propsNode));
			//Set owner
			if(newBusinessRule.getDesignLevel() != 1)
				importOwner(propsNode, newBusinessRule, null);

			if(isDefault)
			{
				// Rule type codes used here: 2 default, 0 range, 1 value list, 4 check constraint
				// at design level 1, otherwise 3.
				newBusinessRule.setType((byte) 2);
				newBusinessRule.setValue( getXMLProperty(propsNode, MD.e_EMX_Server_Value) );
			}
			else if(isValidationRule)
			{
				String type = getXMLProperty(propsNode, MD.e_EMX_Type);
				if(type.equals("1"))
				{
					// Range
					newBusinessRule.setType((byte) 0);

					String lowerBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Min_Value);
					String upperBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Max_Value);
					//lowerBound and upperBound are saved as string always
					newBusinessRule.setLowerBound(lowerBound);
					newBusinessRule.setUpperBound(upperBound);
				}
				else if(type.equals("2"))
				{
					// Value List
					newBusinessRule.setType((byte) 1);
				}
				else
				{
					//Check constraint
					if(newBusinessRule.getDesignLevel() == 1)
						newBusinessRule.setType((byte) 4);
					else
						newBusinessRule.setType((byte) 3);
					// Among validation rules, only check constraints take a server value.
					newBusinessRule.setValue( getXMLProperty(propsNode, MD.e_EMX_Server_Value) );
				}

				//this is the NOT option of an enumeration or a range or a constraint
				//save the property
				//be carefull if user has the same property added on a type 
				//or an attribute to not create a new user defined property!
				value = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Not);
				// The NOT property is written only when the flag is exactly "true". No value is
				// stored otherwise.
				if(value.equals("true"))
				{
					MIRPropertyType prop = MIRUdpLib.fetchPropertyType( model, (short) 100, "NOT Rule", (byte) 0,"ERwin", "", "SQL_VARCHAR", true );
					MIRUdpLib.setPropertyValue(prop, "NOT", newBusinessRule);
				}
			}

			// propsNode is set only for defaults and validation rules, so this flag is always true
			// inside this block.
			addInCreateScripts = isDefault || isValidationRule;
			if(addInCreateScripts && generateType == true && targetDatabase != null)
			{
				//build an udp on this business rule for knowing how user want to generate definition/checking inline or with bind
				MIRPropertyType udp = MIRUdpLib.fetchPropertyType( model, (short) 100, "Generate as", (byte) 0,
						"ERwin", "", "SQL_VARCHAR", true );

				value = getXMLProperty(propsNode, MD.e_EMX_Generate_Using_Bind);
				// Binding is chosen only when the target supports Transact-SQL and the bind flag
				// is "true". Every other case is stored as inline.
				if(targetDatabase.supportTransactSql == true)
				{
					//Generate it using binding
					if(value.equals("true"))
						MIRUdpLib.setPropertyValue(udp,"Transact-SQL binding", newBusinessRule);
					else
						MIRUdpLib.setPropertyValue(udp,"SQL-92 inline", newBusinessRule);
				}
				else
					MIRUdpLib.setPropertyValue(udp,"SQL-92 inline", newBusinessRule);
			}

		}

		// Valid values are read only when a rule object exists. A rule element without props
		// yields neither the rule nor its values.
		if(newBusinessRule != null)
		{
			//Find values
			MIRDOMElement valuesNode = businessRuleNode.getFirstElement( MD.e_EMX_Valid_Value_Groups );
			if(valuesNode != null)
			{
				for (int i=0; i<valuesNode.getElementCount(MD.e_EMX_Valid_Value); ++i)
				{
					MIRDOMElement value = valuesNode.getElement(MD.e_EMX_Valid_Value, i);
					MIRTypeValue newValue = new MIRTypeValue();
					propsNode = value.getFirstElement(MD.e_EMX_Valid_ValueProps);
					if(propsNode != null)
					{
						String pos = getXMLProperty(propsNode, MD.e_EMX_Order);
						String description = getXMLProperty(propsNode, MD.e_EMX_Definition);
						String valueName = getXMLProperty(propsNode, MD.e_EMX_Name);
						String displayValue = getXMLProperty(propsNode, MD.e_EMX_Display);
						// Without an explicit order, a value takes the current count as its
						// position, so with two values already added the next one gets 2. A value
						// that is skipped or deleted is not counted.
						if(!pos.isEmpty())
							newValue.setPosition( (short) getIntValue(pos, 0));
						else
							newValue.setPosition( (short)newBusinessRule.getTypeValueCount() );

						newValue.setValue(valueName);
						if(displayValue.isEmpty())	newValue.setName(valueName);
						else newValue.setName(displayValue);
						newValue.setDescription(description);

					}

					// Values with an empty value string are deleted rather than added to the rule.
					if(newValue.getValue().isEmpty())
					{
						newValue.delete();
					}
					else
					{
						// A duplicate value makes addTypeValue throw. It is logged, the orphan
						// value is deleted, and the loop moves on to the next value.
						try
						{
							//we can have a duplicate value
							newBusinessRule.addTypeValue(newValue);
						}
						catch(IllegalArgumentException ex)
						{
							MBI_ER8.ERW8_I_INVALID_ENUMERATION.log(log, newValue.getName(), newBusinessRule.getName());
							newValue.delete();
						}
					}
				}
			}
		}
	}

	/**
	 * This is called first with the model element, which recurses into each entity, view and
	 * cached view already created by id. Entities must have element type 13, and views and cached
	 * views 25. Elements with an empty id, no object or another type are skipped.
	 */
	private void createAttributes(MIRDOMElement modelNode, MIRModelObject owner) throws MIRException {
		if( modelNode.getTagName().equals(MD.e_EMX_Model))
		{
			MIRDOMElement entitiesNode;
			MIRDOMElement entitiesGroup;

			// entities
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Entity_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Entity); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_Entity, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 13)
						createAttributes(entitiesNode, mirObject);
				}

			// views
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_View_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_View); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_View, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 25)
						createAttributes(entitiesNode, mirObject);
				}
			// cached views
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Cached_View_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Cached_View); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_Cached_View, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 25)
						createAttributes(entitiesNode, mirObject);
				}
		}
		else if( modelNode.getTagName().equals(MD.e_EMX_Entity)
				|| modelNode.getTagName().equals(MD.e_EMX_View)
				|| modelNode.getTagName().equals(MD.e_EMX_Cached_View))
		{
			MIRDOMElement attributesNode;
			MIRDOMElement attributesGroup;

			//Create attributes
			if( null != (attributesGroup = modelNode.getFirstElement(MD.e_EMX_Attribute_Groups)))
				for (int i=0; i<attributesGroup.getElementCount(MD.e_EMX_Attribute); ++i)
				{
					attributesNode = attributesGroup.getElement(MD.e_EMX_Attribute, i);
					createAttribute(attributesNode, owner);
				}

			//we have to know the position of each attribute retrieved from an entity
			//we will import all features and at the end we will assign the position
			MIRDOMElement propsNode = null;
			if( modelNode.getTagName().equals(MD.e_EMX_Entity))
				propsNode = modelNode.getFirstElement(MD.e_EMX_EntityProps);
			else if( modelNode.getTagName().equals(MD.e_EMX_View))
				propsNode = modelNode.getFirstElement(MD.e_EMX_ViewProps);
			else if( modelNode.getTagName().equals(MD.e_EMX_Cached_View))
				propsNode = modelNode.getFirstElement(MD.e_EMX_Cached_ViewProps);
			if( propsNode != null)
			{
				MIRDOMElement physicalOrderNode = propsNode.getFirstElement(MD.e_EMX_Physical_Order_List_Array);
				MIRDOMElement columnOrderNode = propsNode.getFirstElement(MD.e_EMX_Column_Order_List_Array);
				MIRDOMElement attributeOrderNode = propsNode.getFirstElement(MD.e_EMX_Attribute_Order_List_Array);
				// Order indices are only stashed on each feature's user data here and applied
				// later by importFeaturesPosition. A non-numeric index leaves the stored order
				// unchanged.
				if( physicalOrderNode != null)
				{
					for (int i=0; i<physicalOrderNode.getElementCount(MD.e_EMX_Physical_Order_List); ++i)
					{
						MIRDOMElement currentNode = physicalOrderNode.getElement(MD.e_EMX_Physical_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.physicalOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}
						}
					}
				}
				if( columnOrderNode != null)
				{
					for (int i=0; i<columnOrderNode.getElementCount(MD.e_EMX_Column_Order_List); ++i)
					{
						MIRDOMElement currentNode = columnOrderNode.getElement(MD.e_EMX_Column_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.columnOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}

						}
					}
				}
				if( attributeOrderNode != null)
				{
					for (int i=0; i<attributeOrderNode.getElementCount(MD.e_EMX_Attribute_Order_List); ++i)
					{
						MIRDOMElement currentNode = attributeOrderNode.getElement(MD.e_EMX_Attribute_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.logicalOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}

							//create a user defined property which specify logical position of this attribute
							MIRPropertyType udp = MIRUdpLib.fetchPropertyType( model, (short) 14, "Logical position", (byte) 1,
									"ERwin", "", "SQL_INTEGER", true );
							// This property is written outside the try, so it receives the raw
							// index string even when that string did not parse.
							MIRUdpLib.setPropertyValue(udp, value, feature);
						}
					}
				}
			}
		}
	}

	/**
	 * Positions recorded by createAttributes are applied here, and -1 means "not given". When both
	 * physical and column order exist, bo_importColumnOrder picks one: the physical option id
	 * selects physical order, and any other value selects column order. When only one exists, that
	 * one wins. When neither exists, the logical order is used. Values are cast to short.
	 */
	private void importFeaturesPosition(MIRClassifier owner)
	{
		// The raw cast only adapts the untyped feature set for the loop, and only features of
		// element type 14 or 26 get a position.
		for(MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) owner.getFeatures())
		{
			if( feature.getElementType() == 14
				|| feature.getElementType() == 26)
			{
				ObjectUserData objectUserData = getObjectUserData(feature);
				if(objectUserData.physicalOrder != -1
						&& objectUserData.columnOrder != -1)
				{
					// bo_importColumnOrder must be set before this runs, since it is dereferenced
					// whenever both orders are present.
					if(bo_importColumnOrder.equals(MBI_ER8.BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL.getId()))
						feature.setPosition((short) objectUserData.physicalOrder);
					else
						feature.setPosition((short) objectUserData.columnOrder);
				}
				else if(objectUserData.physicalOrder == -1 && objectUserData.columnOrder != -1)
					feature.setPosition((short) objectUserData.columnOrder);
				else if(objectUserData.physicalOrder != -1 && objectUserData.columnOrder == -1)
					feature.setPosition((short) objectUserData.physicalOrder);
				else
					feature.setPosition((short) objectUserData.logicalOrder);
			}
		}
	}

	/**
	 * Key groups are read for entities only, never for views. Only objects of element type 13 are
	 * treated as MIRClass.
	 */
	private void importKeyGroups(MIRDOMElement modelNode, MIRModelObject owner) throws MIRException
	{
		MIRDOMElement entitiesNode;
		MIRDOMElement entitiesGroup;
		MIRDOMElement keysNode;
		MIRDOMElement keysGroup;

		if( null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Entity_Groups))){
			for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Entity); ++i)
			{
				entitiesNode = entitiesGroup.getElement(MD.e_EMX_Entity, i);
				MIRModelObject mirObject = (MIRModelObject) findObject(getId(entitiesNode));
				if( mirObject != null && mirObject.getElementType() == 13)
				{
					if( null != (keysGroup = entitiesNode.getFirstElement(MD.e_EMX_Key_Group_Groups)))
					{
						for (int j=0; j<keysGroup.getElementCount(MD.e_EMX_Key_Group); ++j)
						{
							keysNode = keysGroup.getElement(MD.e_EMX_Key_Group, j);
							importKeyGroup(keysNode,(MIRClass) mirObject);
						}
					}
				}
			}
		}
	}

	private void createRelationships(MIRDOMElement modelNode, MIRDesignPackage owner) throws MIRException {
		MIRDOMElement relationshipsNode;
		MIRDOMElement relationshipsGroup;

		if( null != (relationshipsGroup = modelNode.getFirstElement(MD.e_EMX_Relationship_Groups))){
			for (int i=0; i<relationshipsGroup.getElementCount(MD.e_EMX_Relationship); ++i)
			{
				relationshipsNode = relationshipsGroup.getElement(MD.e_EMX_Relationship, i);
				createRelationship(relationshipsNode, owner);
			}
		}
	}

	/**
	 * Creates the domains found under the given element, then processes them so that
	 * each parent domain is processed before its children.
	 * @param owner the element holding the domain definitions
	 */
	private void doCreateDomains(MIRDOMElement owner, MIRModelObject mirModelObject) throws MIRException
	{
		//create the domains
		for(int i = 0;i < owner.getElementCount( MD.e_EMX_Domain); i++)
		{
			MIRDOMElement domainNode = owner.getElement(MD.e_EMX_Domain, i);

			String nodeId = getId(domainNode);
			String name = getATT(domainNode, MD.a_name);
			String logicalName = "";
			String physicalName = "";
			String type = "";
			String builtin = "";
			String parent = "";
			String udd = "";
			String nullOption = "";
			String generatedIdentity = "";
			String generatedStartingValue = "";
			String generatedIncreamentBy  = "";
			String generatedIsCycleOn = "";
			String generatedMinValue = "";
			String generatedMaxValue = "";
			String cacheIdentity = "";
			String cacheCapacity = "";

			MIRDOMElement propsNode = domainNode.getFirstElement(MD.e_EMX_DomainProps);
			if (propsNode != null)
			{
				type = getXMLProperty(propsNode, MD.e_EMX_Type);
				builtin = getXMLProperty(propsNode, MD.e_EMX_Built_in_Id);
				parent = getXMLProperty(propsNode,MD.e_EMX_Parent_Domain);
				logicalName =getXMLLogicalName(propsNode);
				physicalName = getXMLPhysicalName(propsNode);
				udd = getXMLProperty(propsNode,MD.e_EMX_Generate_As_Udd);
				nullOption = getXMLProperty(propsNode, MD.e_EMX_Null_Option);

				generatedIdentity = getXMLProperty(propsNode, MD.e_EMX_Generated_Identity);
				generatedStartingValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Starting_Value);
				generatedIncreamentBy = getXMLProperty(propsNode, MD.e_EMX_Generated_Increment_By);
				generatedIsCycleOn = getXMLProperty(propsNode, MD.e_EMX_Generated_Is_Cycle_On);
				generatedMinValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Min_Value);
				generatedMaxValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Max_Value);

				cacheIdentity = getXMLProperty(propsNode, MD.e_EMX_Cache_Identity_Column_Values);
				cacheCapacity = getXMLProperty(propsNode, MD.e_EMX_Cache_Capacity);
			}

			MIRDerivedType newDT = (MIRDerivedType) createObject((short) 5,nodeId);

			//Set logical and physical names
			SET_LOGICAL_AND_PHYSICAL_NAMES(newDT, name, logicalName, physicalName);
			if (propsNode != null)
			{
				setTextualDescriptions(propsNode,newDT);
				newDT.setDesignLevel(computesDesignLevel(propsNode));
			}

			// The parent is kept as an id because it may be defined later in the list. It is
			// resolved in the loop below, and domainComplete marks domains already processed
			// there.
			ObjectUserData objectUserData = getObjectUserData(newDT);
			objectUserData.parentId = parent;
			objectUserData.domainComplete = false;

			//keep in systemDomains all built-in domains and those whose type is not 1
			if(type.equals("1") == false || builtin.isEmpty() == false)
				systemDomains.add(newDT);

			// All domains are "user defined"
			newDT.setUserDefined(true);
			// Every domain is added to the model before the parent loop, so findObject can resolve
			// parents regardless of their order in the file.
			model.addType(newDT);

			//udd property defined
			if( udd.equals("true") )
				newDT.setUserDataType(true);

			//find identity property inside the nullOption property --value is 8
			//find identity property from the direct generatedIdentity property, which is true/false
			//if another value is find, then it's the nullable value
			if( nullOption.equals("8") || generatedIdentity.equals("true"))
			{
				MIRIdentity identity = new MIRIdentity();
				newDT.addIdentity(identity);
				if( !generatedStartingValue.isEmpty())
					identity.setStartValue(generatedStartingValue);
				else
					identity.setStartValue("1");
				if( !generatedIncreamentBy.isEmpty())
					identity.setIncrementValue(generatedIncreamentBy);
				else
					identity.setIncrementValue("1");
				if( generatedIsCycleOn.equals("true"))
					identity.setCycle(true);
				identity.setMinimumValue(generatedMinValue);
				identity.setMaximumValue(generatedMaxValue);

				if( cacheIdentity.equals("true")
						&& !cacheCapacity.isEmpty())
					identity.setCache(cacheCapacity);

			}

			//importOwner functions does not take systemDomains
			//check if the model is not at logical design level
			if (model.getDesignLevel() != 1 && !systemDomains.contains(newDT))
				importOwner(propsNode, newDT, null);
		}

		boolean continueProccess = true;
		//parse between all domains
		//we can have valid domains with parents defined
		//but the parent can be defined after the currently processing domain
		//so we will continue the process until we have no domain to create
		//we suppose that we can't have an infinite loop between parent definitions
		while(continueProccess)
		{
			// Parent links must form no cycle: each pass handles only domains whose parent is
			// missing or already complete, and sets the flag again whenever one is deferred. A
			// cycle defers the same domains on every pass, so the loop never ends. Example: if a
			// child is listed before its parent, pass one completes the parent and pass two
			// completes the child.
			continueProccess = false;
			//create domain
			for(int i = 0;i < owner.getElementCount( MD.e_EMX_Domain); i++)
			{
				MIRDOMElement domainNode = owner.getElement(MD.e_EMX_Domain, i);
				MIRDerivedType currentDomain = (MIRDerivedType) findObject(getId(domainNode));
				if(currentDomain != null)
				{
					ObjectUserData objectUserData = getObjectUserData(currentDomain);
					//skip already processed domains
					if(objectUserData.domainComplete == false)
					{
						MIRDerivedType parentDomain = null;
						if(objectUserData.parentId.isEmpty() == false)
							parentDomain = (MIRDerivedType) findObject(objectUserData.parentId);
						// A parent id that is set but not found is treated like no parent, so the
						// domain is processed as a root instead of being held back.
						if(parentDomain == null)
						{
							doProcessDomain(currentDomain, domainNode, null);
							objectUserData.domainComplete = true;
						}
						else
						{
							//process only if the parent already processed
							if(getObjectUserData(parentDomain).domainComplete)
							{
								doProcessDomain(currentDomain, domainNode, parentDomain);
								objectUserData.domainComplete = true;
							}
							else
							{
								continueProccess = true;
							}
						}
					}
				}
			}
		}

		//for the system domains derived from another domain,
		//derive them instead from the base type matching their name;
		//this is done once all domains have been processed
		for(int i = 0; i < systemDomains.size(); i++)
		{
			MIRDerivedType derivedType = systemDomains.get(i);
			// Only system domains still derived from another domain (element type 5) are rebased
			// onto the base type named after them. System domains derived from anything else keep
			// their type.
			MIRConcreteType concreteType = derivedType.getDerivedFromConcreteType();
			if( concreteType != null && concreteType.getElementType() == 5)
			{
				derivedType.removeDerivedFromConcreteType();
				derivedType.addDerivedFromConcreteType(getBaseType( convertLogicalTypeErwinToMIR(derivedType.getName())));
			}
		}
	}
	
	/**
	 * Returns the base type with this name, creating it and adding it to the model only when it
	 * does not exist yet. Repeated calls therefore share one instance per name.
	 */
	private MIRBaseType getBaseType(String logicalName)
	{
		MIRType type = null;

		// Look for exiting BaseType:
		type = MIRTypeLib.getType(model, logicalName, (short)4);

		// Create non-existent type and add it to the model:
		if (type == null)
		{
			type = MIRTypeLib.createBaseType(logicalName);
			model.addType(type);
		}
		return (MIRBaseType) type;
		
	} //getBaseType()
	
	private void createLOBDerivedType(MIRDerivedType derivedType)
	{
		// Extract the size unit from the native data type, e.g. SQL_BLOB(2G)
		String sDT = derivedType.getNativeDataType();
		int nPos = sDT.indexOf(')');
		
		// Only the three LOB types are handled. nPos < 1 also covers a missing ')' (indexOf gives
		// -1) and a leading ')', either of which would make substring(nPos-1, nPos) throw.
		if (!(derivedType.getDataType().equals("SQL_BLOB")  ||
			  derivedType.getDataType().equals("SQL_CLOB")  ||
			  derivedType.getDataType().equals("SQL_NCLOB")) ||
			nPos < 1)
			return;
		
		// Only the single character before the closing parenthesis is kept as the size unit. For
		// example, "SQL_BLOB(2G)" has ')' at 11, so length becomes "G".
		String length = sDT.substring(nPos-1, nPos);
		
		// A purely numeric size such as "SQL_BLOB(100)" ends in a digit, so no property is created
		// for it.
		if (Character.isLetter(length.charAt(0)))
        {
            // Create UDP to specify additional properties for the SQL types:
            short headType = (short)5;
            String udpName = derivedType.getName();
            byte udpLength = 0;
            String vendor = "DB2";
            // This local shadows the model field, which is why the store model is passed as
            // this.model below.
            String model = "";
            String stereotype = "SQL_VARCHAR";
            boolean autocreate = true;

            MIRUdpLib.setPropertyValue(
            	MIRUdpLib.fetchPropertyType(this.model, headType, udpName, udpLength, vendor, model, stereotype, autocreate),
            	length, derivedType);

		}
		
	} //createLOBDerivedType()
	
	//---------------------------------------
	// MDD entities handling routines
	//---------------------------------------

	private void doProcessDomain(MIRDerivedType mtype, MIRDOMElement mddElem, MIRConcreteType supertype)
	{
		MIRDOMElement   mp = null;
		
		// A null supertype is replaced here, so the fallback branch below can always read its data
		// type, length and scale.
		if (supertype == null)
			// Domain not found - assume base type of the same name instead:
			supertype = getBaseType(convertLogicalTypeErwinToMIR(mtype.getName()));

		mtype.addDerivedFromConcreteType(supertype);
		
		// Initialize variables:
		String dataType = "";
		int length  = 0;
		int scale   = 0;
		String nativeDataType = "";
		
		mp = mddElem.getFirstElement(MD.e_EMX_DomainProps);

		// Process data types: we need to determine physical first, then logical to set both
		String pdt = (mp != null) ? getXMLProperty(mp, MD.e_EMX_Datatype) : "";
		String ldt = (mp != null) ? getXMLProperty(mp, MD.e_EMX_Logical_Datatype) : "";

		String tname = (mp != null) ? getXMLProperty(mp, MD.e_EMX_Name) : "";
		
		// Determine physical datatype and its string width
		if (!pdt.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(pdt);
			
            dataType = retrieveDataTypeInfo(true, pt, 
            		                       physicalDataTypeConverter, 
            		                       unknownTargetDatatypes, 
            		                       tname);
            
			// Parse datatype's length/scale
            try {length = pt.getIntLength();}
            catch (NumberFormatException len) {length = 0;}
            try {scale = pt.getIntScale();}
            catch (NumberFormatException len) {scale = 0;}
            
			nativeDataType = pdt;
		}
		// Determine logical datatype if there was no physical datatype
		else if (!ldt.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(ldt);

            // Logical types pass no unknown-datatype set and no name, unlike the physical path.
            dataType = retrieveDataTypeInfo(false, pt, 
            							   logicalDataTypeConverter, null, "");

            // Parse datatype's length/scale
            try {length = pt.getIntLength();}
            catch (NumberFormatException len) {length = 0;}
            try {scale = pt.getIntScale();}
            catch (NumberFormatException len) {scale = 0;}
            
			nativeDataType = ldt;
		}
		else // use base type's values for both logical and pdm
		{
			dataType = supertype.getDataType();
			length   = supertype.getLength();
			scale    = supertype.getScale();
			nativeDataType = supertype.getNativeDataType();
		}
		
		// Collect these parameters to the type
        mtype.setDataType(dataType);
        mtype.setLength(length);
        mtype.setScale(scale);
        mtype.setNativeDataType(nativeDataType);
        mtype.setNativeLogicalDataType(ldt);
        
		// This must run after the native data type is set, because it reads the size unit from it.
		createLOBDerivedType(mtype);
		
		// Parse check constraint usages:

		MIRDOMElement groups = mddElem.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
		
		// Go through check constraint usages and attach value ranges, expressions or value lists to the domain
		if (groups != null)
		{
			MIRBusinessRule rule = null;
			ObjectUserData data    = null;
			
			for (int i = 0; i < groups.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++)
			{
				MIRDOMElement ccu = groups.getElement(MD.e_EMX_Check_Constraint_Usage, i);
				
				mp = ccu.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
				if (mp == null) continue;
				
				rule = (MIRBusinessRule) findObject(getXMLProperty(mp, MD.e_EMX_Validation_Rule_Ref));
				
				// Skipping rules already attached stops bounds, expressions or values from being
				// applied twice when several usages point to the same rule.
				if (rule == null || mtype.containsAssociatedBusinessRule(rule)) continue;
				
				if (rule.getType() == 0)
				{
					mtype.setLowerBound(rule.getLowerBound());
					mtype.setUpperBound(rule.getUpperBound());
				}
				else if(rule.getType() == 3)
				{
					data = getObjectUserData(mtype);
					
					// Several expression rules are joined one per line. For example, "A" followed
					// by "B" gives "A\nB".
					if (!data.extraConstraint.isEmpty())
						data.extraConstraint += "\n";

					data.extraConstraint += rule.getValue();
				}
				else if (rule.getType() == 1)
				{
					// Each value is added as a new MIRTypeValue object, so the domain never holds
					// the rule's own instances.
					for (MIRTypeValue vh : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues())
						mtype.addTypeValue(new MIRTypeValue(vh));
				}
				// Rules of any other type are still attached, even though they set nothing on the
				// domain.
				mtype.addAssociatedBusinessRule(rule);
			}
		}
		
		// Process default constraint usages:
		groups = mddElem.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
		
		if (groups != null)
		{
			MIRBusinessRule rule = null;
			
			for (int i = 0; i < groups.getElementCount(MD.e_EMX_Default_Constraint_Usage); i++)
			{
				MIRDOMElement ccu = groups.getElement(MD.e_EMX_Default_Constraint_Usage, i);
				
				mp = ccu.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
				if (mp == null) continue;
				
				rule = (MIRBusinessRule) findObject(getXMLProperty(mp, MD.e_EMX_Default_Property));
				
				if (rule == null ||
					mtype.containsAssociatedBusinessRule(rule)) continue;
				
				// When several default usages exist, the last one processed sets the initial
				// value.
				mtype.setInitialValue(rule.getValue());
				mtype.addAssociatedBusinessRule(rule);
			}
		}
		
	} //doProcessDomain()

	/**
	 * When there are no domain groups, nothing is created.
	 */
	private void createDomains(MIRDOMElement dom, MIRModelObject parent) throws MIRException
	{
		MIRDOMElement groups = dom.getFirstElement(MD.e_EMX_Domain_Groups);
		if (groups != null)
			doCreateDomains(groups, parent);		
	}

	//---------------------------------------
	// Stored procedure and data source handling routines
	//---------------------------------------
	
	private void createStoredProcedure (MIRDOMElement mddElem, MIRDesignPackage parent) throws MIRException
	{
		MIRDOMElement mp = null;
		
		// Procedures of type "1" are set aside and processed later:
		boolean bIsOracleProcedure = false;
		
		String id = getId(mddElem);
		
		mp = mddElem.getFirstElement(MD.e_EMX_Stored_ProcedureProps);
		if (mp == null) return;

		bIsOracleProcedure = getXMLProperty(mp, MD.e_EMX_Type).equals("1");
				
		MIRStoredProcedure sp = (MIRStoredProcedure) createObject ((short)67, id);
		sp.setName(
			getXMLProperty(mp, MD.e_EMX_Name));
			
		setTextualDescriptions(mp, sp);

		sp.setSemantics(
			getXMLProperty(mp, MD.e_EMX_Template_Code));
		
		if (getXMLProperty(mp, MD.e_EMX_Do_Not_Generate).equals("true"))
			sp.setGenerate(false);

		// Deferred procedures are not added to the parent and have no owner imported yet. Only
		// their properties node is kept. Synonyms are created in both cases.
		if (bIsOracleProcedure)
			// Keep the properties node with the object for later processing:
			this.getObjectUserData(sp).propsNode = mp;
		else
		{
			// Create a usual logical stored procedure:
			parent.addNamespaceElementUniqueName(sp, '/');
			importOwner(mp, sp, null);
		}
		
		createSynonyms(mddElem, sp);

	} //createStoredProcedure(

	private void createStoredProcedures (MIRDOMElement store, MIRDesignPackage parent) throws MIRException
	{
		MIRDOMElement mddElem = store.getFirstElement(MD.e_EMX_Stored_Procedure_Groups);
		if (mddElem != null)
			for (int i = 0; i < mddElem.getElementCount(MD.e_EMX_Stored_Procedure); i++)
				createStoredProcedure(mddElem.getElement(MD.e_EMX_Stored_Procedure, i), parent);
	}

	private void importDataSourceObjects (MIRDOMElement dom) throws MIRException 
	{
		MIRDOMElement ds = dom.getFirstElement(MD.e_EMX_Data_Source_Object_Groups);
		if (ds != null) {
			// The message is logged once, and only when at least one data source object exists.
			if(ds.getElementCount(MD.e_EMX_Data_Source_Object) > 0)
				MBI_ER8.ERW8_I_CREATING_DATA_SOURCES.log(log);
			for (int i = 0; i < ds.getElementCount(MD.e_EMX_Data_Source_Object); i++)
				importDataSourceObject (ds.getElement(MD.e_EMX_Data_Source_Object, i));
		}
	}
	
	private void importDataSourceObject (MIRDOMElement dom) throws MIRException 
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_ObjectProps);
		if (mp == null)
			return;		
		
		String id  = getId(dom);
		String dsName = getXMLProperty(mp, MD.e_EMX_Name);
		
		// Create data source object:
		MIRStoreConnection ds = (MIRStoreConnection) createObject 
			((short)216, id);
		ds.setName(dsName);
		String dsObjectType = getXMLProperty(mp, MD.e_EMX_Data_Source_Type);
		if(!dsObjectType.isEmpty()) {
			// Only "0" and "1" change the store type. Any other value leaves the default in place.
			if(dsObjectType.equals("0"))
				ds.setStoreType((byte)0);
			else if(dsObjectType.equals("1"))
				ds.setStoreType((byte)2);
		}
		setTextualDescriptions (mp, ds);
		model.addStoreConnectionUniqueName(ds);
		
		// Create connection package:
		MIRConnectionPackage pkg = new MIRConnectionPackage();
		ds.addConnectionPackage(pkg);
		
		// Find database for this data source:
		String dbms = getXMLProperty(mp, MD.e_EMX_Data_Source_DBMS_Type);
		String dbmsVer = getXMLProperty(mp, MD.e_EMX_Data_Source_DBMS_Version);
		
		DatabaseMapping dbm = findSourceDatabase(dbms, dbmsVer);
		if (null == dbm) {
			// When the DBMS type and version match no known source database, the first target
			// database entry is used.
			dbm = DatabaseMapping.targetDatabaseArray[0];
		}
		MIRDataTypeConverter dtc = new MIRDataTypeConverter(dbm, "MIRGENERIC");
		
		// Attach data store object according to the database type found:
		MIRDataTypeLib.setDataStore(ds, dbm);
		
		// Create tables under it:
		HashSet<String> unknownMddxDatatypes = new HashSet<String>();
		createSourceTables (dom, pkg, dtc, unknownMddxDatatypes);
		unknownMddxDatatypes.clear();
		dtc = null;
	}

	private void createSourceTables (MIRDOMElement dom, MIRConnectionPackage parent, 
			MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement tables = dom.getFirstElement(MD.e_EMX_Data_Source_Table_Groups);
		if (tables != null)
			for (int i = 0; i < tables.getElementCount(MD.e_EMX_Data_Source_Table); i++)
				createSourceTable (tables.getElement(MD.e_EMX_Data_Source_Table, i), parent, dtc, unknown);
	}

	private void createSourceTable (MIRDOMElement dom, MIRConnectionPackage parent, 
			MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_TableProps);
		if (mp == null)
			return;

		String kId = getId(dom);
		String name = getATT(dom, MD.a_name);
		String logicalName = getXMLLogicalName(mp);
		String physicalName = getXMLPhysicalName(mp);
		
		MIRClass table = (MIRClass) createObject ((short)13, kId);
		table.setNativeType("Data Source Table");
		SET_LOGICAL_AND_PHYSICAL_NAMES(table, name, logicalName, physicalName);
		setTextualDescriptions (mp, table);
		parent.addNamespaceElementUniqueName(table, '/');
		
		createSourceColumns(dom, table, dtc, unknown);
	}

	private void createSourceColumns (MIRDOMElement dom, MIRClass parent,
		MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement cols = dom.getFirstElement(MD.e_EMX_Data_Source_Column_Groups);
		if (cols == null)
			return;

		for (int i = 0; i < cols.getElementCount(MD.e_EMX_Data_Source_Column); i++)
			createSourceColumn(cols.getElement(MD.e_EMX_Data_Source_Column, i), parent, dtc, unknown);
	}

	private void createSourceColumn (MIRDOMElement dom, MIRClass parent,
		MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_ColumnProps);
		if (mp == null)
			return;

		String kId = getId(dom);
		String name = getATT(dom, MD.a_name);
		String logicalName = getXMLLogicalName(mp);
		String physicalName = getXMLPhysicalName(mp);
		String type = getXMLProperty(mp, MD.e_EMX_Datatype);

		MIRAttribute col = (MIRAttribute) createObject ((short)14, kId);
		SET_LOGICAL_AND_PHYSICAL_NAMES(col, name, logicalName, physicalName);
		// The position is the feature count before this column is added, so columns get 0-based
		// positions in document order. For example, the third column gets 2.
		col.setPosition((short)parent.getFeatureCount());
		// Columns imported from data sources are always marked optional.
		col.setOptional(true);
		setTextualDescriptions (mp, col);
		parent.addFeatureUniqueName(col, '/');
		
		// Create type:
		
		String datatype = "undefined";
		int length = 0;
		int scale = 0;

		// Determine physical datatype and its string width
		if (!type.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(type);
			
            datatype = retrieveDataTypeInfo(true, pt, dtc, unknown, "");
            
            // Parse datatype's length/scale
			try {length = pt.getIntLength();} catch (NumberFormatException e) {};
			try {scale  = pt.getIntScale();} catch (NumberFormatException e) {};
		}

		MIRDerivedType derType = new MIRDerivedType();
		// The derived type is attached to a base type found or created by logical name before it
		// is added to the model.
		getBaseType(MIRBaseTypeList.getLogicalName(datatype)).addDerivedType(derType);
		model.addType(derType);
        derType.setDataType(datatype);
		// The native data type is set only when the column declared one.
		if (!type.isEmpty()) derType.setNativeDataType(type);
        derType.setLength(length);
        derType.setScale(scale);
        derType.setUserDefined(false);
        setTypeNames(derType, datatype, length, scale);
		createLOBDerivedType(derType);
        col.addType(derType);
	}
	
	//=========================================================
	// Various private services...
	//=========================================================

	// Reads the bend points of a relationship, view relationship or subtype line
	// and stores them as line points of the presentation element(s):
	private void prepareBendPoints (MIRPresentationElement pe, MIRDOMElement mddElem, MIRClassDiagram diag)
	{
		MIRModelObject subject = pe.getSubjectModelObject();
		if (subject == null)
			return;

		if (subject.getElementType() == 17)
		{
			// Association: split the points between the two role lines
			MIRAssociationRole srcRole = MIRBridgeLib.findSourceRole((MIRAssociation) subject);
			MIRAssociationRole revRole = MIRBridgeLib.findReverseRole(srcRole);
			MIRRelationshipProjection srcRolePE = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(srcRole, diag);
			MIRProjection srcClassPE = (MIRProjection) MIRBridgeLib.getPresentationElement(srcRole.getAssociatedClass(), diag);
			MIRRelationshipProjection revRolePE = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(revRole, diag);
			MIRProjection revClassPE = (MIRProjection) MIRBridgeLib.getPresentationElement(revRole.getAssociatedClass(), diag);

			if (srcClassPE != null && revClassPE != null)
			{
				ArrayList<Point2D> points = new ArrayList<Point2D>();
				getPoint2D(mddElem, srcClassPE, revClassPE, points);
				// With fewer than two points the role lines keep their previous points and verb
				// phrase coordinates are not set.
				if (points.size() > 1)
				{
					ArrayList<Point2D> srcPoints = new ArrayList<Point2D>();
					ArrayList<Point2D> revPoints = new ArrayList<Point2D>();
					// The guard above ensures at least two points, so mid is never negative. With
					// 5 points mid is 1: the source role gets points 1,0 and the reverse role gets
					// 2,3,4. With 2 points the source role gets point 0 and the reverse role gets
					// point 1.
					int mid = points.size()/2 - 1;

					// First half goes to the source role in reverse order, the rest to the reverse role
					for (int i = mid; i >= 0; i--)
						srcPoints.add(points.get(i));
					for (int i = mid + 1; i < points.size(); i++)
						revPoints.add(points.get(i));

					srcRolePE.setLinePoints(Point2D.encodeLinePoints(srcPoints));
					revRolePE.setLinePoints(Point2D.encodeLinePoints(revPoints));
					setVerbPhrasesCoordinates(mddElem, srcRolePE, revRolePE, points);
				}
				points.clear();
			}
		}
		else if (subject.getElementType() == 27)
		{
			// SQL view association:
			MIRSQLViewAssociation viewAssoc = (MIRSQLViewAssociation) subject;
			MIRProjection srcPE = (MIRProjection) MIRBridgeLib.getPresentationElement(viewAssoc.getSourceClassifier(), diag);
			MIRProjection destPE = (MIRProjection) MIRBridgeLib.getPresentationElement(viewAssoc.getDestinationSQLViewEntity(), diag);

			if (srcPE != null && destPE != null)
			{
				ArrayList<Point2D> points = new ArrayList<Point2D>();
				getPoint2D(mddElem, srcPE, destPE, points);
				if (points.size() > 1)
					((MIRRelationshipProjection) pe).setLinePoints(Point2D.encodeLinePoints(points));
			}
		}
		else if (subject.getElementType() == 155)
		{
			// Generalization role:
			MIRGeneralizationRole role = (MIRGeneralizationRole) subject;
			MIRGeneralization gen = role.getSubtypeOfGeneralization();
			ArrayList<Point2D> points = new ArrayList<Point2D>();

			if (gen != null)
			{
				MIRGeneralizationRole superRole = getSupertypeRole(gen);
				MIRClass superClass = superRole != null ? superRole.getAssociatedClass() : null;
				MIRProjection genPE = (MIRProjection) MIRBridgeLib.getPresentationElement(gen, diag);
				MIRProjection subPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getAssociatedClass(), diag);
				MIRProjection superPE = (MIRProjection) MIRBridgeLib.getPresentationElement(superClass, diag);

				// The line runs from the generalization symbol to the subtype when both are drawn.
				// Otherwise it falls back to the supertype class.
				if (genPE != null && subPE != null)
					getPoint2D(mddElem, genPE, subPE, points);
				else if (superPE != null && subPE != null)
					getPoint2D(mddElem, superPE, subPE, points);
			}
			else
			{
				// The role is not a subtype role here, so the line runs from its class to the
				// generalization it is the supertype of.
				MIRProjection genPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getSupertypeOfGeneralization(), diag);
				MIRProjection classPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getAssociatedClass(), diag);

				if (genPE != null && classPE != null)
					getPoint2D(mddElem, classPE, genPE, points);
			}

			if (points.size() > 1)
				((MIRRelationshipProjection) pe).setLinePoints(Point2D.encodeLinePoints(points));
		}

	} //prepareBendPoints()

	private class LineSegment {

		private LineSegment previousSegment = null;
		private LineSegment nextSegment = null;
		private Point2D sourcePoint = null;
		private int offset = 0;
		private int length = 0;
		private int xLength = 0;
		private int yLength = 0;

		/**
		 * Builds the whole chain recursively from paramIndex, one node per point, so recursion
		 * depth equals the point count.
		 */
		protected LineSegment(ArrayList<Point2D> paramPointArray, LineSegment paramPreviousSegment, int paramLength, int paramIndex) {

			if ((paramPointArray != null) && (paramPointArray.size() >= paramIndex)) {

				previousSegment = paramPreviousSegment;
				sourcePoint = paramPointArray.get(paramIndex);

				if (previousSegment != null) {
					xLength = Math.abs(sourcePoint.getX() - previousSegment.sourcePoint.getX());
					yLength = Math.abs(sourcePoint.getY() - previousSegment.sourcePoint.getY());
				}
				// Cumulative Manhattan distance from the first point to this one, so the last
				// segment holds the whole line length.
				length = paramLength + xLength + yLength;

				if (paramPointArray.size() > ++paramIndex)
					nextSegment = new LineSegment(paramPointArray, this, length, paramIndex);
			}
		}

		private int getMaxLength() {
			return nextSegment == null ? length : nextSegment.getMaxLength();
		}

		protected Point2D getVerbPhraseCoordinate(int paramOffset, int paramScatterX, int paramScatterY) {

			// Walks forward to the first point whose offset reaches the requested one. An offset
			// of 0 or less resolves to the first point. Above every offset (over 1000) the result
			// is null.
			if (offset >= paramOffset) {

				int newX = 0;
				int newY = 0;

				if (previousSegment == null) {
					newX = sourcePoint.getX() + paramScatterX;
					newY = sourcePoint.getY() + paramScatterY;

				} else {

					// Distance from the previous point, in the same units as length. Example:
					// total 100, offset 500 gives 50; with previousSegment.length 30 the label
					// sits 20 along this segment. The segment is stepped along X whenever it has
					// any X extent, otherwise along Y.
					int newLength = paramOffset * getMaxLength() / MAX_LINE_OFFSET - previousSegment.length;
					if (xLength != 0) {
						int multiplier = sourcePoint.getX() < previousSegment.sourcePoint.getX() ? -1 : 1;
						newX = previousSegment.sourcePoint.getX() + newLength * multiplier + paramScatterX;
						newY = previousSegment.sourcePoint.getY() + paramScatterY;

					} else {
						int multiplier = sourcePoint.getY() < previousSegment.sourcePoint.getY() ? -1 : 1;
						newX = previousSegment.sourcePoint.getX() + paramScatterX;
						newY = previousSegment.sourcePoint.getY() + newLength * multiplier + paramScatterY;
					}
				}
				return new Point2D(newX, newY);
			}

			return nextSegment != null ? nextSegment.getVerbPhraseCoordinate(paramOffset, paramScatterX, paramScatterY) : null;
		}
	}

	private void setVerbPhrasesCoordinates(MIRDOMElement paramRelationshipXMLNode, MIRRelationshipProjection paramChildToParentRole, MIRRelationshipProjection paramParentToChildRole, ArrayList<Point2D> paramPointArray) {

		if ((paramChildToParentRole == null) || (paramParentToChildRole == null) || (paramPointArray == null))
			return;

		List<LineSegment> segments = new ArrayList<LineSegment>();
		LineSegment currentSegment = new LineSegment(paramPointArray, null, 0, 0);
		while (currentSegment != null) {
			segments.add(currentSegment);
			currentSegment = currentSegment.nextSegment;
		}

		// offsets are expressed in thousandths of the whole line length
		for (int i = segments.size() - 1; i >= 0; --i) {
			currentSegment = segments.get(i);
			if (i == segments.size() - 1)
				currentSegment.offset = MAX_LINE_OFFSET;
			else
				currentSegment.offset = currentSegment.length * currentSegment.nextSegment.offset / ((currentSegment.nextSegment.length != 0) ? currentSegment.nextSegment.length : 1);
		}

		currentSegment = segments.get(0);

		if (currentSegment != null) {
			{
				String offset = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Parent_To_Child_Offset);
				String point = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Parent_To_Child_Point);

				int scatterOffset = 0;
				int scatterX = 0;
				int scatterY = 0;

				if (!offset.isEmpty()) {
					// Scanner reads whitespace-separated integers and throws if the text holds
					// fewer or non-numeric tokens.
					Scanner scanner = new Scanner(offset);
					scatterOffset = scanner.nextInt();
					scanner.close();
				}

				if (!point.isEmpty()) {
					Scanner scanner = new Scanner(point);
					scatterX = scanner.nextInt();
					scatterY = scanner.nextInt();
					scanner.close();
				}

				// Role coordinates are left unchanged unless at least one of the two properties is
				// present.
				if (!offset.isEmpty() || !point.isEmpty()) {
					Point2D resultPoint = currentSegment.getVerbPhraseCoordinate(scatterOffset, scatterX, scatterY);
					if (resultPoint != null) {
						paramParentToChildRole.setX(resultPoint.getX());
						paramParentToChildRole.setY(resultPoint.getY());
					}
				}
			}

			{
				String offset = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Child_To_Parent_Offset);
				String point = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Child_To_Parent_Point);

				int scatterOffset = 0;
				int scatterX = 0;
				int scatterY = 0;

				if (!offset.isEmpty()) {
					Scanner scanner = new Scanner(offset);
					scatterOffset = scanner.nextInt();
					scanner.close();
				}

				if (!point.isEmpty()) {
					Scanner scanner = new Scanner(point);
					scatterX = scanner.nextInt();
					scatterY = scanner.nextInt();
					scanner.close();
				}

				if (!offset.isEmpty() || !point.isEmpty()) {
					Point2D resultPoint = currentSegment.getVerbPhraseCoordinate(scatterOffset, scatterX, scatterY);
					if (resultPoint != null) {
						paramChildToParentRole.setX(resultPoint.getX());
						paramChildToParentRole.setY(resultPoint.getY());
					}
				}
			}
		}
	}

	private void getPoint2D(MIRDOMElement paramRelationshipXMLNode, MIRPresentationElement paramParentElement, MIRPresentationElement paramChildElement, ArrayList<Point2D> paramPointArray) {

		if ((paramParentElement == null) || (paramChildElement == null))
			return;

		String pac = null;

		int parentConnectorX = 0;
		int parentConnectorY = 0;
		int childConnectorX = 0;
		int childConnectorY = 0;

		pac = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Parent_Connector_Point);
		if (!pac.isEmpty()) {
			Scanner scanner = new Scanner(pac);
			parentConnectorX = scanner.nextInt();
			parentConnectorY = scanner.nextInt();
			scanner.close();
		}

		// Connector values are thousandths of half the element size, so ±1000 lands half a width
		// or height from getX()/getY(). Example: width 200 and connector 500 give X + 50.
		int parentX = parentConnectorX * paramParentElement.getWidth() / 2 / 1000 + paramParentElement.getX();
		int parentY = parentConnectorY * paramParentElement.getHeight() / 2 / 1000 + paramParentElement.getY();
		// Only element type 62 is cast to MIRProjection to read its auto-size flag.
		boolean parentAutoSize = paramParentElement.getElementType() == 62 && ((MIRProjection) paramParentElement).getAutoSize();

		pac = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Child_Connector_Point);
		if (!pac.isEmpty()) {
			Scanner scanner = new Scanner(pac);
			childConnectorX = scanner.nextInt();
			childConnectorY = scanner.nextInt();
			scanner.close();
		}

		int childX = childConnectorX * paramChildElement.getWidth() / 2 / 1000 + paramChildElement.getX();
		int childY = childConnectorY * paramChildElement.getHeight() / 2 / 1000 + paramChildElement.getY();
		boolean childAutoSize = paramChildElement.getElementType() == 62 && ((MIRProjection) paramChildElement).getAutoSize();

		int pointX = 0;
		int pointY = 0;
		ArrayList<Point2D> tmp_point_array = new ArrayList<Point2D>();

		MIRDOMElement childXMLNode = paramRelationshipXMLNode.getFirstElement(MD.e_EMX_Bend_Points_Array);
		if ((childXMLNode != null) && !(getATT(childXMLNode, MD.a_NullValue)).equals("Y")) {

			int bendPointCount = childXMLNode.getElementCount(MD.e_EMX_Bend_Points);
			for (int i = 0; i < bendPointCount; i++) {

				String value = childXMLNode.getElement(MD.e_EMX_Bend_Points, i).getValue();
				if (!value.isEmpty()) {
					Scanner scanner = new Scanner(value);
					pointX = scanner.nextInt();
					pointY = scanner.nextInt();
					scanner.close();
				}
				pointX = ScaleX(pointX);
				pointY = ScaleY(pointY);

				if (i == 0) {
					boolean parentFixedX = Math.abs(parentConnectorX) == 1000;
					boolean parentFixedY = Math.abs(parentConnectorY) == 1000;
					boolean lineIsVertical = Math.abs(pointY - parentY) < Math.abs(pointX - parentX);

					// A connector at ±1000 on X sits on a side edge. An auto-sized parent pulls
					// the bend point level with the connector. Otherwise the connector moves to
					// the bend point's Y.
					if (parentFixedX) {
						if (parentAutoSize) {
							if (!parentFixedY || lineIsVertical)
								pointY = parentY;
						} else
							parentY = pointY;
					}

					if (parentFixedY) {
						if (parentAutoSize) {
							// When both axes are at ±1000 on an auto-sized parent, lineIsVertical
							// picks exactly one coordinate to snap, here and above.
							if (!parentFixedX || !lineIsVertical)
								pointX = parentX;
						} else
							parentX = pointX;
					}
				}

				// Same rule for the child end. With a single bend point, both end adjustments
				// apply to that one point.
				if (i == bendPointCount - 1) {
					boolean chidlFixedX = Math.abs(childConnectorX) == 1000;
					boolean childFixedY = Math.abs(childConnectorY) == 1000;
					boolean lineIsVertical = Math.abs(pointY - childY) < Math.abs(pointX - childX);

					if (chidlFixedX) {
						if (childAutoSize) {
							if (!childFixedY || lineIsVertical)
								pointY = childY;
						} else
							childY = pointY;
					}

					if (childFixedY) {
						if (childAutoSize) {
							if (!chidlFixedX || !lineIsVertical)
								pointX = childX;
						} else
							childX = pointX;
					}
				}
				tmp_point_array.add(new Point2D(pointX, pointY));

			}
			// A single bend point is duplicated so there are always two middle points, as in the
			// no-bend-point branch. An empty bend array adds none, and then only the two connector
			// points are produced.
			if (bendPointCount == 1) {
				tmp_point_array.add(new Point2D(pointX, pointY));
			}

		} else {
			// With no usable bend points, the line passes twice through the midpoint of the two
			// connectors.
			int tmpX, tmpY;
			tmpX = (parentX + childX) / 2;
			tmpY = (parentY + childY) / 2;
			tmp_point_array.add(new Point2D(tmpX, tmpY));
			tmp_point_array.add(new Point2D(tmpX, tmpY));
		}
		// Points are appended in parent, bend, child order. The caller's list is not cleared
		// first.
		paramPointArray.add(new Point2D(parentX, parentY));

		for (int i = 0; i < tmp_point_array.size(); i++)
			paramPointArray.add(tmp_point_array.get(i));

		tmp_point_array.clear();

		paramPointArray.add(new Point2D(childX, childY));
	}

	private void importRelationshipGraphicalInfo(MIRClassDiagram paramPresentationDiagram, MIRDOMElement paramRelationshipXMLNode, MIRModelObject paramRelationship, int paramDisplayOptions) throws MIRException {
		String id = getId(paramRelationshipXMLNode.getParent()) + getNativeIdSuffix(paramPresentationDiagram);

		MIRRelationshipProjection relshipProjection = null;
		// A generalization role with a supertype gets a projection not registered under id. All
		// other relationships get one created by createObject under the relationship's parent id
		// plus the diagram suffix.
		if (paramRelationship.getElementType() == 155 && (((MIRGeneralizationRole) paramRelationship).getSupertypeOfGeneralization() != null))
			relshipProjection = new MIRRelationshipProjection();
		else
			relshipProjection = (MIRRelationshipProjection) createObject((short) 63, id);

		paramPresentationDiagram.addPresentationElement(relshipProjection);
		paramRelationship.addPresentationPresentationElement(relshipProjection);
		getObjectUserData(relshipProjection).propsNode = paramRelationshipXMLNode;
		relshipProjection.setDisplayOptions(paramDisplayOptions);
		
		if (paramRelationship.getElementType() == 17) {
			MIRAssociationRole parentToChildRole = null;
			MIRAssociationRole childToParentRole = null;
			MIRRelationshipProjection pTCRelshipProjection = null;
			MIRRelationshipProjection cTPRelshipProjection = null;
			MIRAssociation relationship = (MIRAssociation) paramRelationship;

			connectToDiagram(relationship, paramPresentationDiagram);
			importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);
			{
				parentToChildRole = MIRBridgeLib.findSourceRole(relationship);
				childToParentRole = MIRBridgeLib.findReverseRole(parentToChildRole);

				// Each association role gets its own projection, tracked in guiObjects alongside
				// the others.
				pTCRelshipProjection = new MIRRelationshipProjection();
				paramPresentationDiagram.addPresentationElement(pTCRelshipProjection);
				parentToChildRole.addPresentationPresentationElement(pTCRelshipProjection);
				guiObjects.add(pTCRelshipProjection);

				cTPRelshipProjection = new MIRRelationshipProjection();
				paramPresentationDiagram.addPresentationElement(cTPRelshipProjection);
				childToParentRole.addPresentationPresentationElement(cTPRelshipProjection);
				guiObjects.add(cTPRelshipProjection);

				prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
			}
		} else if (paramRelationship.getElementType() == 27) {
			MIRSQLViewAssociation relationship = (MIRSQLViewAssociation) paramRelationship;
			importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);

			connectToDiagram(relationship, paramPresentationDiagram);

			guiObjects.add(relshipProjection);

			prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
		} else if (paramRelationship.getElementType() == 155) {
			// Font and color come from the generalization's own projection on this diagram. If it
			// has none there, none are imported.
			MIRGeneralization sc = ((MIRGeneralizationRole) paramRelationship).getSupertypeOfGeneralization();
			if (sc != null) {
				MIRProjection sc_custom_line = (MIRProjection) MIRBridgeLib.getPresentationElement(sc, paramPresentationDiagram);
				if (sc_custom_line != null)
					importFontAndColor(relshipProjection, paramPresentationDiagram, getObjectUserData(sc_custom_line).propsNode);
			} else
				importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);

			guiObjects.add(relshipProjection);

			prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
		}
	}

	/**
	 * Lookup order: role property, then relationship property on the node, then the same two in
	 * the theme's props. Returns "" when none is set.
	 */
	private String getGraphicalOption(MIRDOMElement paramXMLNode, ERWINTheme paramTheme, String paramRoleXMLProperty, String paramRelationshipXMLProperty) {
		String returnValue = getXMLProperty(paramXMLNode, paramRoleXMLProperty);

		if (!returnValue.isEmpty())
			return returnValue;

		returnValue = getXMLProperty(paramXMLNode, paramRelationshipXMLProperty);
		if (!returnValue.isEmpty())
			return returnValue;

		if (paramTheme != null && paramTheme.themeNode != null) {
			MIRDOMElement themeProps = paramTheme.themeNode.getFirstElement(MD.e_EMX_ThemeProps);
			if (themeProps != null) {
				returnValue = getXMLProperty(themeProps, paramRoleXMLProperty);
				if (returnValue.isEmpty())
					returnValue = getXMLProperty(themeProps, paramRelationshipXMLProperty);

				if (!returnValue.isEmpty())
					return returnValue;
			}
		}
		return "";
	}

	/**
	 * Reads font, line and fill options for one presentation element from its XML node and theme
	 * and writes them onto the element. The subject's element type picks the option keys; each
	 * lookup passes a type-specific key followed by a General key. Options left empty get the
	 * defaults applied at the end.
	 */
	private void importFontAndColor(MIRPresentationElement p_pe, MIRClassDiagram p_diagram, MIRDOMElement p_node)
	{
		String fontName = "";
		String fontSize = "";
		String fontColor = "";
		String lineSize = "";
		String lineColor = "";
		String fillColor1 = "";
		String fillColor2 = "";
		String isFontBold = "";
		String isFontItalic = "";
		String isFontStrike = "";
		String isFontUnderline = "";
		String fillTransparency = "";
		String outlineStyle = "";
		String InheritedFromParent = "";
		MIRClassifier parent = null;
		MIRObject object = null;
		MIRProjection parentprojection = null;
		int themeBackgroundColor = -1;

		// The theme is looked up once and shared by every option lookup for this element.
		ERWINTheme theme = getTheme(p_diagram, p_pe);

		// A shape is its own subject
		if (p_pe.getElementType() == 151)
		{
			object = p_pe;
		}
		else
		{
			object = p_pe.getSubjectModelObject();
		}

		// The subject's element type picks the option set; a type matching no branch leaves every
		// option empty, so only the defaults below apply.
		if (object.getElementType() == 13)
		{
			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			// Display option 2 switches every outline and fill option to its Definition variant;
			// the font options are the same in both modes.
			if (p_pe.hasDisplayOption(2))
			{
				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Width,
						MD.e_EMX_General_Outline_Width);

				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				outlineStyle =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Style,
						MD.e_EMX_General_Outline_Style);

				fillColor1 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Color1,
						MD.e_EMX_General_Fill_Color1);

				fillColor2 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Color2,
						MD.e_EMX_General_Fill_Color2);

				fillTransparency =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Transparency,
						MD.e_EMX_General_Fill_Transparency);
			}
			else
			{
				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Width,
						MD.e_EMX_General_Outline_Width);

				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				outlineStyle =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Style,
						MD.e_EMX_General_Outline_Style);

				fillColor1 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Color1,
						MD.e_EMX_General_Fill_Color1);

				fillColor2 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Color2,
						MD.e_EMX_General_Fill_Color2);

				fillTransparency =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Transparency,
						MD.e_EMX_General_Fill_Transparency);
			}
		}
		else if (object.getElementType() == 25)
		{
			MIRSQLViewEntity v = (MIRSQLViewEntity)object;
			// View types 2 and 3 read the Cached_View option set, every other view type reads the
			// View set; both pass the same General keys.
			if (v.getViewType() == 2 || v.getViewType() == 3)
			{
				fontName =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Name,
						MD.e_EMX_General_Font_Name);

				fontSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Size,
						MD.e_EMX_General_Font_Size);

				fontColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Color,
						MD.e_EMX_General_Font_Color);

				isFontBold =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Is_Font_Bold,
						MD.e_EMX_General_Is_Font_Bold);

				isFontItalic =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Is_Font_Italic,
						MD.e_EMX_General_Is_Font_Italic);

				isFontStrike =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Strikethrough,
						MD.e_EMX_General_Font_Strikethrough);

				isFontUnderline =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Underscore,
						MD.e_EMX_General_Font_Underscore);

				if (p_pe.hasDisplayOption(2))
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
			}
			else
			{
				fontName =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Name,
						MD.e_EMX_General_Font_Name);

				fontSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Size,
						MD.e_EMX_General_Font_Size);

				fontColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Color,
						MD.e_EMX_General_Font_Color);

				isFontBold =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Is_Font_Bold,
						MD.e_EMX_General_Is_Font_Bold);

				isFontItalic =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Is_Font_Italic,
						MD.e_EMX_General_Is_Font_Italic);

				isFontStrike =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Strikethrough,
						MD.e_EMX_General_Font_Strikethrough);

				isFontUnderline =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Underscore,
						MD.e_EMX_General_Font_Underscore);

				if (p_pe.hasDisplayOption(2))
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
			}
		}
		else if (object.getElementType() == 16)
		{
			// The same key is passed twice, so the inherited flag has no General key behind it;
			// anything but the exact string "true" means the element's own line color is read.
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				// There may be no parent, or the parent may have no presentation element on this
				// diagram; either way parentprojection stays null and the element's own line color
				// option is used.
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				// The parent's line color becomes a decimal string so it goes through the same
				// getIntValue call as colors read from the file.
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Color,
					MD.e_EMX_General_Font_Color);

			fillColor1 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Color1,
					MD.e_EMX_General_Fill_Color1);

			fillColor2 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Color2,
					MD.e_EMX_General_Fill_Color2);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			fillTransparency =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Transparency,
					MD.e_EMX_General_Fill_Transparency);
		}
		else if (object.getElementType() == 155
			&& ((MIRGeneralizationRole)object).getSupertypeOfGeneralization() != null)
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 17
			|| (object.getElementType() == 155 && ((MIRGeneralizationRole)object)
				.getSubtypeOfGeneralization() != null))
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 27)
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}

			// lineColor is still empty here unless the parent's color was copied, so this works as
			// the else branch used for the other relationship types.
			if (lineColor.isEmpty())
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 151)
		{
			MIRShape s = (MIRShape)object;

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Color,
					MD.e_EMX_General_Font_Color);

			// Shape type 4 reads the Line color and width, all other shape types read the Outline
			// pair; either way the result lands in lineColor and lineSize.
			if (s.getShapeType() == 4)
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Line_Color,
						MD.e_EMX_General_Line_Color);

				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Line_Width,
						MD.e_EMX_General_Line_Width);
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Width,
						MD.e_EMX_General_Outline_Width);
			}

			fillColor1 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Color1,
					MD.e_EMX_General_Fill_Color1);

			fillColor2 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Color2,
					MD.e_EMX_General_Fill_Color2);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			fillTransparency =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Transparency,
					MD.e_EMX_General_Fill_Transparency);

			outlineStyle =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Style,
					MD.e_EMX_General_Outline_Style);
		}

		// An outline style of "-1" overrides whatever line color was resolved above, including one
		// copied from a parent.
		if (outlineStyle.equals("-1"))
		{
			lineColor = new Integer(16777215).toString();
		}

		// An empty font name, as when no branch matched the element type, becomes "Microsoft Sans
		// Serif".
		p_pe.setFontName(!fontName.isEmpty() ? fontName : "Microsoft Sans Serif");

		// Options are still strings here; the second argument of getIntValue is the value meant
		// for an option nothing supplied, such as font size 10 or line color 10066329.
		p_pe.setFontSize(getIntValue(fontSize, 10));
		p_pe.setFontColor(getIntValue(fontColor, 0));
		p_pe.setLineSize(getIntValue(lineSize, 1));
		p_pe.setLineColor(getIntValue(lineColor, 10066329));

		// Style flags are only ever switched on: a value other than "true" leaves the element's
		// current flag as it was instead of clearing it.
		if (isFontBold.equals("true"))
		{
			p_pe.setBold(true);
		}
		if (isFontItalic.equals("true"))
		{
			p_pe.setItalic(true);
		}
		if (isFontStrike.equals("true"))
		{
			p_pe.setStrike(true);
		}
		if (isFontUnderline.equals("true"))
		{
			p_pe.setUnderline(true);
		}
		// Only entities, views, subtype symbols and shapes get a background; relationship-styled
		// elements keep whatever background they already had.
		if ((object.getElementType() == 13) || (object.getElementType() == 25)
			|| (object.getElementType() == 16) || (object.getElementType() == 151))
		{
			// Exact string match: a transparency of "100" replaces both fill colors with 16777215
			// before the darker one is chosen; any other text, such as "100.0", leaves the fills
			// as read.
			if (fillTransparency.equals("100"))
			{
				fillColor1 = new Integer(16777215).toString();
				fillColor2 = new Integer(16777215).toString();
			}

			// With two fill colors, the darker one becomes the background
			if (!fillColor1.isEmpty() && !fillColor2.isEmpty())
			{
				// If either fill string fails to parse, the pair is dropped rather than using the
				// other one; for example "255" with "abc" leaves -1 and the background ends up 0.
				try{
					themeBackgroundColor =
						MIRGraphicsLib.getDarkestColor(Integer.parseInt(fillColor1),
							Integer.parseInt(fillColor2));
				} catch (NumberFormatException e) { }
			}
			else if (!fillColor1.isEmpty())
			{
				try{
					themeBackgroundColor = Integer.parseInt(fillColor1);
				} catch (NumberFormatException e) { }
			}
			else if (!fillColor2.isEmpty())
			{
				try{
					themeBackgroundColor = Integer.parseInt(fillColor2);
				} catch (NumberFormatException e) { }
			}
			// -1 means no usable fill color was found and becomes 0; a fill that itself parses to
			// -1 also becomes 0.
			p_pe.setBackgroundColor(themeBackgroundColor != -1 ? themeBackgroundColor
				: 0);
		}
	}
    
    /**
     * Returns the default for an empty or non-integer value. The value itself must not be null.
     */
    private int getIntValue(String value, int defaultValue) {
        if (!value.isEmpty()) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }
    
    /**
     * Returns the first supertype role only, or null when the generalization has none.
     */
    private MIRGeneralizationRole getSupertypeRole(MIRGeneralization generalization) {
        Iterator supertypeGeneralizationRoleIterator = generalization.getSupertypeGeneralizationRoleIterator();
        return supertypeGeneralizationRoleIterator.hasNext() ? (MIRGeneralizationRole) supertypeGeneralizationRoleIterator.next() : null;
    }
    
    private MIRClassifier getParentClassifier(MIRModelObject object) {
        MIRClassifier classifier = null;
        
        // Branch order matters for type 155. A role that is a supertype of a generalization
        // returns its own class before the subtype case is tried.
        if (object.getElementType() == 16) {
            MIRGeneralizationRole supertypeRole = getSupertypeRole((MIRGeneralization) object);
            if (supertypeRole != null)
                classifier = supertypeRole.getAssociatedClass();
        } else if (object.getElementType() == 155 &&
                ((MIRGeneralizationRole)object).getSupertypeOfGeneralization() != null) {
            classifier = ((MIRGeneralizationRole)object).getAssociatedClass();
        } else if (object.getElementType() == 155 &&
                ((MIRGeneralizationRole)object).getSubtypeOfGeneralization() != null) {
            // For a subtype role, the parent is the class on the generalization's first supertype
            // role.
            classifier = getSupertypeRole(((MIRGeneralizationRole)object).getSubtypeOfGeneralization()).getAssociatedClass();
        } else if (object.getElementType() == 17) {
            classifier = MIRBridgeLib.findSourceRole((MIRAssociation) object).getAssociatedClass();
        } else if (object.getElementType() == 27) {
            classifier = ((MIRSQLViewAssociation) object).getSourceClassifier();
        }
        
        return classifier;
    }
    
    private void importEntityGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement propsNode, MIRModelObject object, int displayOptions) throws MIRException {
        // The id joins the id of the props node's parent with the diagram's suffix, so it depends
        // on both the element and the diagram.
        MIRProjection projection = (MIRProjection) createObject((short) 62, getId(propsNode.getParent()) + getNativeIdSuffix(diagram));
        diagram.addPresentationElement(projection);
        object.addPresentationPresentationElement(projection);
        guiObjects.add(projection);
        
        // The props node is stored on the projection's user data for later steps to read.
        getObjectUserData(projection).propsNode = propsNode;
        
        // Set Z order
        if (object.getElementType() == 13 ||
                object.getElementType() == 25 ||
                object.getElementType() == 16)
            projection.setZ(getObjectUserData(diagram).zOrder++);
        
        // Compute display options
        if (!getERwinDisplayLevel(propsNode, diagram.getDesignLevel()).isEmpty())
            displayOptions = (displayOptions & ~0x3e) | computeDisplayLevel(object, propsNode, diagram.getDesignLevel());
        projection.setDisplayOptions(displayOptions);
            
        // Get font attributes
        importFontAndColor(projection, diagram, propsNode);
        
        int width = 0, height = 0, x = 0, y = 0;
        String anchorPoint = getXMLProperty(propsNode, MD.e_EMX_Anchor_Point);
        String fixedSizePoint = getXMLProperty(propsNode, MD.e_EMX_Fixed_Size_Point);
        
        // Both points must hold two whitespace-separated integers. Anything shorter or non-numeric
        // makes nextInt throw, and the import stops. An empty value keeps the default of 0.
        if (!anchorPoint.isEmpty()) {
            Scanner scan = new Scanner(anchorPoint);
            x = scan.nextInt();
            y = scan.nextInt();
            scan.close();
        }
        
        // An explicit fixed size takes precedence. Types 13 and 25 are then auto-sized, type 16
        // gets 49x30, and all other types keep a size of 0x0.
        if (!fixedSizePoint.isEmpty()) {
            Scanner scan = new Scanner(fixedSizePoint);
            width = scan.nextInt();
            height = scan.nextInt();
            scan.close();
        } else if (object.getElementType() == 13 ||
                   object.getElementType() == 25) {

            // Auto-size is set before computeClassifierSize, and width and height are then read
            // back from the projection, so the computed values are what get stored.
            projection.setAutoSize(true);
            computeClassifierSize(projection, propsNode, diagram.getDesignLevel());
            width = projection.getWidth();
            height = projection.getHeight();
        } else if (object.getElementType() == 16) {
                // Generalization symbols have a fixed size
                width = 49;
                height = 30;
        }
        
        projection.setX(x);
        projection.setY(y);
        projection.setWidth(width);
        projection.setHeight(height);
    }

    /**
     * Builds a detached projection that only carries font settings. It is never added to a diagram
     * here.
     */
    private MIRProjection getEntityOwnedAttributeFont(MIRDOMElement element, ERWINTheme theme) {
        // Get EntityOwnedAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        // An empty font name falls back to "Microsoft Sans Serif", and an empty or non-numeric
        // size falls back to 10.
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        // Each style is turned on only by the exact string "true". Any other value leaves the
        // projection's default.
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getViewOwnedAttributeFont(MIRDOMElement element, ERWINTheme theme) {
        // Get ViewOwnedAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getViewDefinitionFont(MIRDOMElement element, ERWINTheme theme) {
        // Get ViewDefinitionFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }

    private MIRProjection getEntityDefinitionFont(MIRDOMElement element, ERWINTheme theme) {
        // Get EntityDefinitionFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getEntityFKAttributeFont(MIRDOMElement element, ERWINTheme theme) {        
        // Get EntityFKAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    /**
     * Scan level 2 rejects objects of design level 1, and any other scan level rejects design
     * level 2, so objects of other design levels pass either way.
     */
    private boolean checkDesignLevel(MIRModelObject object, byte scanLevel) {
        if (scanLevel == 2)
            return object.getDesignLevel() != 1;
        else
            return object.getDesignLevel() != 2;
    }
    
    /**
     * Scan level 2 reads physical names, datatypes and display properties. Every other value reads
     * the logical ones.
     */
    private String getName(MIRModelObject object, byte scanLevel) {
        if (scanLevel == 2)
            return MIRBridgeLib.getPhysicalName(object);
        else
            return object.getName();
    }
    
    private String getDatatype(MIRFeature feature, byte scanLevel) {
        if (scanLevel == 2)
            return feature.getType().getNativeDataType();
        else
            return feature.getType().getNativeLogicalDataType();
    }
    
    private String getDisplayName(MIRProjection projection, MIRFeature feature, byte scanLevel) {
        String name = getName(feature, scanLevel);
        boolean displayDatatype = projection.hasDisplayOption(1048576),
                displayDomain = projection.hasDisplayOption(2097152),
                displayNullOption = projection.hasDisplayOption(4194304),
                displayFK = projection.hasDisplayOption(8388608),
                displayAK = projection.hasDisplayOption(33554432);
        
        // The colon is added only when datatype, domain or null option is shown. FK and AK
        // indicators are appended without it. For example, "ID" with only the datatype "int"
        // becomes "ID: int".
        if (displayDatatype || displayDomain || displayNullOption) {
            name += ":";
            
            if (displayDatatype)
                name += " " + getDatatype(feature, scanLevel);
            // The domain is the feature's type, named physically or logically to match the scan.
            if (displayDomain)
                name += " " + getName(feature.getType(), scanLevel);
            // The null option is shown only for features that are instances of type 99.
            if (displayNullOption && feature.isInstanceOf((short) 99))
                name += " " + MIRRelationalLib.getOptional(feature);
        }
        if (displayFK && MIRRelationalLib.isFk(feature))
            name += " " + MIRGraphicsLib.getFkIndicator(projection, feature);
        if (displayAK && MIRRelationalLib.isAk(feature))
            name += " " + MIRGraphicsLib.getAkIndicator(projection, feature, ",");
        
        return name;
    }
    
    private String getERwinDisplayLevel(MIRDOMElement element, byte scanLevel) {
        if (scanLevel == 2)
            return element.getFirstElementValue(MD.e_EMX_Display_Level_Physical);
        else
            return element.getFirstElementValue(MD.e_EMX_Display_Level_Logical);
    }
    
    /**
     * Returns 0 for every element type except 25 and 13.
     */
    private int computeDisplayLevel(MIRModelObject object, MIRDOMElement element, byte scanLevel) {
        int options = 0;
        
        if (object.getElementType() == 25 ||
                object.getElementType() == 13) {
            // An empty or non-numeric level counts as 1, so it yields 28. A level not listed below
            // leaves options at 0.
            int displayLevel = getIntValue(getERwinDisplayLevel(element, scanLevel), 1);
            
            if (displayLevel == 3)
                options = 2;
            else if (displayLevel == 1)
                options = 28;
            else if (displayLevel == 12)
                options = 12;
            else if (displayLevel == 5)
                options = 4;
            else if (displayLevel == 6)
                options = 48;
            
            // For type 25 the 0x4 and 0x8 bits are dropped, and 0x10 also turns on 0x20. For
            // example, level 1 gives 28 (0x1c), which becomes 0x10 and then 48 (0x30). Levels 12
            // and 5 end up as 0, level 3 stays 2, and level 6 stays 48.
            if (object.getElementType() == 25) {
                options &= ~0xc;

                if ((options & 0x10) == 16)
                    options |= 0x20;
            }
        }
        
        return options;
    }
    
    /**
     * The column bits set here are the ones getDisplayName tests: 0x100000 datatype, 0x200000
     * domain, 0x400000 null option, 0x800000 FK and 0x2000000 AK. getDisplayName does not read
     * 0x1000000.
     */
    private int computeClassifierDisplayOptions(MIRDOMElement element, MIRModelObject object, byte scanLevel) {
        int options = 0;
        options |= computeDisplayLevel(object, element, scanLevel);
        
        if (scanLevel == 2)
        {
            // Type 25 gets only the datatype and null bits, and only in a physical scan. A logical
            // scan sets no column bits for it.
            if (object.getElementType() == 25) {
                if (element.getFirstElementValue(MD.e_EMX_Display_View_Column_Data_Type).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_View_Column_Null_Option).equals("true"))
                    options |= 0x400000;
            } else if (object.getElementType() == 13) {
                if (element.getFirstElementValue(MD.e_EMX_Display_Datatype_Physical).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Domain_Physical).equals("true"))
                    options |= 0x200000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Table_Column_Nulls).equals("true"))
                    options |= 0x400000;
                if (element.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Physical).equals("true"))
                    options |= 0x800000;
                if (element.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Physical).equals("true"))
                    options |= 0x1000000;
                if (element.getFirstElementValue(MD.e_EMX_Display_AK_Physical).equals("true"))
                    options |= 0x2000000;
            }
            
            if (element.getFirstElementValue(MD.e_EMX_Display_Owner).equals("true"))
                options |= 0x400;
            // This test is inverted. A missing or non-"true" value sets 0x2000, so 0x2000 stays
            // clear only when ungenerated indexes are explicitly shown.
            if (!element.getFirstElementValue(MD.e_EMX_Display_Ungenerated_Indexes).equals("true"))
                options |= 0x2000;
        }
        else
        {
            if (object.getElementType() == 13) {
                if (element.getFirstElementValue(MD.e_EMX_Display_Datatype_Logical).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Domain_Logical).equals("true"))
                    options |= 0x200000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Attribute_Null_Option).equals("true"))
                    options |= 0x400000;
                if (element.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Logical).equals("true"))
                    options |= 0x800000;
                if (element.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Logical).equals("true"))
                    options |= 0x1000000;
                if (element.getFirstElementValue(MD.e_EMX_Display_AK_Logical).equals("true"))
                    options |= 0x2000000;
            }
        }
        
        if (element.getFirstElementValue(MD.e_EMX_Show_Attributes_As_Grid).equals("true"))
            options |= 0x800;
        // Only an explicit "false" sets 0x1000. A missing value leaves migrated attributes shown.
        if (element.getFirstElementValue(MD.e_EMX_Show_Migrated_Attributes).equals("false"))
            options |= 0x1000;
        if (element.getFirstElementValue(MD.e_EMX_Display_Shadow).equals("true"))
            options |= 0x4000;
        
        return options;
    }
    
    private int computeRelationshipDisplayOptions(MIRDOMElement element, byte scanLevel) {
        int options = 0;
        
        if (scanLevel == 2) {
            if (element.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Physical).equals("true"))
                options |= 2;
            if (element.getFirstElementValue(MD.e_EMX_Display_Cardinality_Physical).equals("true"))
                options |= 0x40;
        } else {
            if (element.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Logical).equals("true"))
                options |= 2;
            if (element.getFirstElementValue(MD.e_EMX_Display_Cardinality_Logical).equals("true"))
                options |= 0x40;
            
            // When names are not split, showing either verb phrase also sets 4. For example, both
            // phrases unsplit give 0x10 | 8 | 4 = 0x1c. A physical scan never reads the verb
            // phrases.
            boolean splitRelationshipNames = element.getFirstElementValue(MD.e_EMX_Display_Split_Relationship_Names).equals("true");
            if (element.getFirstElementValue(MD.e_EMX_Display_Child_To_Parent_Verb_Phrase).equals("true")) {
                options |= 0x10;
                if (!splitRelationshipNames)
                    options |= 4;
            }
            if (element.getFirstElementValue(MD.e_EMX_Display_Parent_To_Child_Verb_Phrase).equals("true")) {
                options |= 8;
                if (!splitRelationshipNames)
                    options |= 4;
            }
        }
        
        // Only the exact string "1" sets 0x400.
        if (element.getFirstElementValue(MD.e_EMX_Line_Orientation).equals("1"))
            options |= 0x400;
        
        return options;
    }

	
	/**
	 * Compute the size of the given classifier. 
	 * 
	 * @param p	 MIR of the MIR_DIA_CLASSIFIER to work with. 
	 * @param classShape the XML definition of the shape corresponding to the classifier
	 * @param installMode The design level.
	 */
	private void computeClassifierSize(final MIRProjection p, MIRDOMElement classShape, byte installMode)
	{
		// installMode 2 makes the definition block use the comment when it is non-empty, and the
		// description otherwise.
		boolean isPhysical = installMode == 2;

		MIRClassifier entityDt = (MIRClassifier)p.getSubjectModelObject();
		int entityKind = entityDt.getElementType();
		// Element type 25 is handled as a view and selects the view fonts instead of the entity
		// fonts.
		boolean isView = entityKind == 25;

		//////////////////////////////////////////////////////////////////
		// Check the design level.
		//////////////////////////////////////////////////////////////////		
		if( !checkDesignLevel(entityDt, installMode) )
			return;
		
		// compute the graphical environment. 
		int rowHeight = MIRGraphicsLib.getFontHeightPixel( p, DPI );
		// h only ever pads heights and h1 only widths. With a row height of 16 and a line size of
		// 1, integer division gives h 5 and h1 6.
		int h = rowHeight/4 + p.getLineSize();
		int h1 = rowHeight/3 + p.getLineSize();

		//////////////////////////////////////////////////////////////////
		// Get the entity title
		//////////////////////////////////////////////////////////////////
		String name = "";

		// The package prefix is added only when the package exists and has a non-empty name,
		// giving for example "Sales.Customer".
		if( p.hasDisplayOption(1024) )
		{
			MIRDataPackage pack = entityDt.getDataPackage();
			if( pack != null && !pack.getName().isEmpty() )
				name = pack.getName() + ".";
		}
		name += getName(entityDt, installMode);
		// The title gets one h1 of padding; attribute and definition lines get two.
		int width = MIRGraphicsLib.getTextWidth(name, p, false, DPI) + h1;
		int height = rowHeight;

		//////////////////////////////////////////////////////////////////
		// Get the entity attributes block size, width and height.
		//////////////////////////////////////////////////////////////////
		int[] attWidth = {0,0,0,0,0,0};
		int fkdiff = 0;

		// When this option is set, fkdiff adds 16 pixels to every attribute-based width.
		if( p.hasDisplayOption(16777216) )
		{ fkdiff =  16; }

		// Get the color, font and font id to produce this entity
		ERWINTheme t = getTheme((MIRClassDiagram)p.getDiagram(), p );
		
		if( p.hasDisplayOption(28) )
		{
			// After the loop, each of these flags that is still false reserves one empty row in
			// the owned-attribute font, so a block with no shown rows keeps its height.
			boolean pkShown = false;
			boolean notPkewn = false;

			// Take into consideration the font size and color in order to compute
			// the appropriate stuff.
			MIRProjection fEntity = isView ? getViewOwnedAttributeFont(classShape, t)
									 	   : getEntityOwnedAttributeFont(classShape, t);			
			// Take into consideration the fk color and font
			MIRProjection fid = getEntityFKAttributeFont(classShape, t);

			for(MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)entityDt.getFeatures() )
			{
				// Duplicate features and features outside the design level add neither height nor
				// width.
				if( isDuplicateFeature(f) ||
					!checkDesignLevel(f, installMode)  )							continue;
				
				// exclude fk's when that option is on. 
				if( p.hasDisplayOption( 4096 ) &&
					MIRRelationalLib.isFk( f ) )									continue;  // always exclude based upon this option.
																									
				// Decide whether this feature is shown for the selected display options.
				if( p.hasDisplayOption( 16 ) ||
					(p.hasDisplayOption( 8 ) &&
							(MIRRelationalLib.isPk(f) ||
							 MIRRelationalLib.isAk(f) ||
							 MIRRelationalLib.isFk(f)) ) ||
					( p.hasDisplayOption( 4 ) &&
							MIRRelationalLib.isPk( f )) )
				{
					// indicate we have entity attributes
					pkShown = !pkShown && !MIRRelationalLib.isPk( f ) ? false : true;
					// Both flags only ever switch from false to true: pkShown on the first shown
					// PK feature, notPkewn on the first shown non-PK feature.
					notPkewn =  !notPkewn && MIRRelationalLib.isPk( f ) ? false : true;

					MIRProjection use = fEntity;
					// FK features are measured in the FK font, so their rows can differ in height
					// and width from the others.
					if( MIRRelationalLib.isFk(f) )  // is this a fk ? 
						use = fid;

					// increase the height
					height += MIRGraphicsLib.getFontHeightPixel( use, DPI );
					
					// fit the text and data types into colums. 
					if( !p.hasDisplayOption( 2048 ) )
					{////////////////////////////////////////////////////////////
						// Single attribute column
						////////////////////////////////////////////////////////////
						int textWidth = MIRGraphicsLib.getTextWidth( 
								getDisplayName( p, f, installMode ),
								use , true, DPI );
						
						width = Math.max(width, textWidth + fkdiff + 2 * h1 );
					}
					else
					{////////////////////////////////////////////////////////////
						// Multiple attribute columns
						////////////////////////////////////////////////////////////
						MIRType dt = f.getType();

						// get the widths 
						attWidth[0] = Math.max( attWidth[0], MIRGraphicsLib.getTextWidth( getName(f, installMode), use , true, DPI ));
						if( p.hasDisplayOption( 1048576 ) ) 
							attWidth[1] = Math.max( attWidth[1], 
									MIRGraphicsLib.getTextWidth( getDatatype(f, installMode), use , true, DPI ) );						
						if( p.hasDisplayOption( 2097152 ) )
							attWidth[2] = Math.max( attWidth[2], 										 
									MIRGraphicsLib.getTextWidth(getName(dt, installMode), use , true, DPI ));						
						if( p.hasDisplayOption( 4194304 ) )
							attWidth[3] = Math.max( attWidth[3], 
									MIRGraphicsLib.getTextWidth( MIRRelationalLib.getOptional(f), use , true, DPI ));
						
						if( p.hasDisplayOption( 8388608 ) && MIRRelationalLib.isFk( f ) )
							attWidth[4] = Math.max( attWidth[4], 
									MIRGraphicsLib.getTextWidth( MIRGraphicsLib.getFkIndicator( p, f ) , use , true, DPI ));
						if( p.hasDisplayOption( 33554432 ) && MIRRelationalLib.isAk( f ) )
							attWidth[5] = Math.max( attWidth[5], 
									MIRGraphicsLib.getTextWidth( MIRGraphicsLib.getAkIndicator( p, f, "," )  , use , true, DPI ));
					}
				} // is this an attribute that gets shown. 
			} // for every attribute in the entity. 

			// In column mode the width is the sum of the widest value in each column, and columns
			// whose option is off stay 0. With columns of 80 and 40, fkdiff 16 and h1 6, the width
			// is at least 148.
			if( p.hasDisplayOption( 2048 ) )
			{ width = Math.max(width, attWidth[0] + attWidth[1] + attWidth[2] + attWidth[3] + attWidth[4] + attWidth[5] + fkdiff +  2 * h1 ); }
			
			// do we need a space for an empty pk row ?
			if( p.hasDisplayOption( 4 ) )
			{
				if( !pkShown )
					height += MIRGraphicsLib.getFontHeightPixel( fEntity, DPI );                                       
				height += 2 * h;
			}

			// do we need a space for an empty dlm row ?
			if( p.hasDisplayOption( 24 ) )
			{			if( !notPkewn )
						height += MIRGraphicsLib.getFontHeightPixel( fEntity, DPI );
			height += 2 * h;
			}
		}
		else	if( p.hasDisplayOption( 2 ) )
		{
			// Get the field font and color.
			MIRProjection use = isView ? getViewDefinitionFont(classShape, t)
										: getEntityDefinitionFont(classShape, t);

			// Work through the field. 
			String szDef = "";	
			
			// sometimes there is no definition. So just put a "." for now. 
			if( isPhysical && !entityDt.getComment().isEmpty() )
			{ szDef = entityDt.getComment().replace("\r", "").trim(); }
			else
			{ szDef = entityDt.getDescription().replace("\r", "").trim(); }

			// An empty definition becomes "." so the loop always counts at least one line and the
			// block keeps one row of height.
			if( szDef.isEmpty() )
				szDef = ".";

			int maxLen = 0;
			int count = 0;
			int lineStart = 0;
			// lineLen starts at 1 because it counts the character at i, so at the break test it is
			// the inclusive length from lineStart to i. After a break it is reset to 0, and the
			// increment at the bottom of the loop brings it back to 1 for the next character.
			int lineLen = 1;
			int lastWS=0;
			for( int i = 0; i< szDef.length(); i++)
			{	
				char c = szDef.charAt(i);

				// A line ends when it reaches the diagram's maximum definition length, at the last
				// character, or at a newline. A break in the middle of a word backs up to the last
				// whitespace after lineStart, and i rewinds there so the next line starts just
				// after it. With a limit of 10, "hello world again" breaks at index 9, measures
				// "hello", and resumes at index 6.
				if( lineLen ==  p.getDiagram().getMaxDefinitionLength() ||
					(i==szDef.length()-1) || c == (char)'\n' )
				{
					// Compute the size of the one line
					if( !Character.isWhitespace( c ) &&
							i != szDef.length()-1 && lastWS  > lineStart )
					{	lineLen = lastWS - lineStart;
					i = lastWS;
					}	

					int w = 2*h1 +
							MIRGraphicsLib.getTextWidth( szDef.substring( lineStart, lineStart + lineLen ),
										use, true, DPI );
					if( w > width )
						width = w;

					count++;
					lineStart = i+1;
					lineLen = 0;  // inc below . 
				} 

				if( Character.isWhitespace( c ) )	lastWS = i;			
				lineLen++;
			}

			// Height grows by one font row per counted line plus 2*h. Three lines at 14 pixels
			// with h of 5 add 52.
			height += (int)Math.ceil( (double) (count * MIRGraphicsLib.getFontHeightPixel( use, DPI )) )  + 2*h;
		}
		else
		{  height += 2*h; }   // just a title, no big deal. 

		// set the final results.
		p.setWidth( width );
		p.setHeight( height );

	} // Compute the size of the class. 

	/**
	 * Import the graphical information for an ERWin object.
	 * 
	 * @param erwin The erwin model tree.
	 * @throws MIRException
	 */
	private void importGraphicalInfo(final MIRDOMElement erwin)
			throws MIRException
	{
		MIRDOMElement groups = erwin.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
		if (groups == null)
			return;

		int i;
		for (i = 0; i < groups.getElementCount(MD.e_EMX_ER_Diagram); i++)
		{
			MIRDOMElement diagram = groups.getElement(MD.e_EMX_ER_Diagram, i);
			String id = getId(diagram);
			MIRModelObject mirObj = null;

			// Diagram objects are looked up by the erwin id plus "L" or "P" for the model's design
			// level. Any other level imports the same erwin diagram into both the logical and the
			// physical diagram, where each exists.
			if (model.getDesignLevel() == 1)	
			{
				mirObj = (MIRModelObject) findObject(id + "L");
				if (mirObj != null )
				{
					// Only objects of element type 11 are cast to a class diagram; anything else
					// found under the id is skipped.
					if( mirObj.getElementType() == 11 )
						importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				}
			} 
			else if (model.getDesignLevel() == 2)
			{
				mirObj = (MIRModelObject) findObject(id + "P");
				if (mirObj != null ) 
				{
					if( mirObj.getElementType() == 11 )
						importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				}
			} 
			else
			{
				mirObj = (MIRModelObject) findObject(id + "L");
				if (mirObj != null &&  mirObj.getElementType() == 11)
					importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				
				mirObj = (MIRModelObject) findObject(id + "P");
				if (mirObj != null &&  mirObj.getElementType() == 11  )
					importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
			}
		}
	}

	
	/**
	 * Determines if a shape should be shown on the diagram. 
	 *
	 * @param dia The MIR of the diagram. 
	 * @param mo The the model element that this shape references. Can be null.
	 * @param shapeProps The properties of the shape. (EMX_PROPERTIES)
	 * @param diaProps The properties of the diagram. (EMX_ER_DiagramPROPERTIES)
	 *
	 * @return True if it should be processed.  False otherwise.
	 */
	private boolean showOnDiagram(final MIRClassDiagram dia, 
							final MIRModelObject mo, 
			                final MIRDOMElement shapeProps, 
			                final MIRDOMElement diaProps ) 
	{
	    boolean result = true;

	    long fType = dia.getDesignLevel();	    

	    // The tag decides the sense of the test. Model shape props hide the shape on a Hide_in
	    // value of "true", while shape and annotation props hide it on an Only value of "false".
	    // Matching is exact, so any other value, including an empty one, leaves the shape shown.
	    if( shapeProps != null )
	    {
	        if( shapeProps.getTagName().equals( MD.e_EMX_ER_Model_ShapeProps ) )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Hide_in_Logical );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Hide_in_Physical );
	            
	            if( (fType == 1 &&  sLogical.equals( "true" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "true" ) ) )
	                
	                result = false;
	        }
	        else if( shapeProps.getTagName().equals( MD.e_EMX_ShapeProps )  )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Logical_Only );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Physical_Only );

	            if( (fType == 1 &&  sLogical.equals( "false" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "false" ) ) )
	                
	                result = false;
	        }
	        else if( shapeProps.getTagName().equals( MD.e_EMX_AnnotationProps )  )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Logical_Only );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Physical_Only );
	            
	            if( (fType == 1 &&  sLogical.equals( "false" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "false" ) ) )
	                
	                result = false;	            
	        }
	    }

	    // These display flags return at once, so no later check can restore the shape. Any value
	    // other than "true" hides views or relationships.
	    if( mo != null && diaProps != null)
	    {	    	
	    	if( mo.getElementType() == 25 )
	    	{
	    		String s =  getXMLProperty( diaProps, MD.e_EMX_Display_Views );
	    		if( !s.equals( "true" ))
	    			return false;
	    	}
	    	else if( mo.isInstanceOf( (short)15 ) ||
	                     mo.getElementType() == 155 )
	        {
	            String sRels =  getXMLProperty( diaProps, MD.e_EMX_Display_Relationships );

	            if( !sRels.equals( "true" ))
	                return false;

	            // Type 27 needs both the relationship flag and the view-relationship flag.
	            if( mo.getElementType() == 27 )
	            {
	                sRels =  getXMLProperty( diaProps, MD.e_EMX_Display_View_Relationships );

	                if( !sRels.equals( "true" ))
	                    return false;
	            }	            
	        }
	    }
	    
	    // finally check the design level of both the object and the 
	    // diagram. Note that the diagram may be null.
	    if( mo != null && dia != null) 
	    {
	        long eType = mo.getElementType();
	        long elLvl = mo.getDesignLevel();
	    
	        // This check only ever clears result. On a level 1 diagram it hides level 2 elements
	        // and types 25 and 27. On a level 2 diagram it hides level 1 elements and type 16. Any
	        // other diagram level skips it.
	        if( fType == 1 )
	        {
	            if( elLvl == 2 ||
	                eType == 25 || 
	                eType == 27  )
	            {	result = false; }
	        }
	        else if( fType == 2 )
	        {
	            if( elLvl == 1 ||
	            	eType ==  16 )
	            {	result = false; }
	        }
	    }

	    return result;
	}

	/**
	 * Import the graphical information for the given diagram. 
	 * 
	 * @param diagram the erwin diagram element.
	 * @param mirDiagram the #MIR_DIAGRAM to fill.
	 * @throws MIRException  Unable to correctly reach the different import objects.
	 */
	private void importDiagramGraphicalInfo(final MIRDOMElement diagram, 
			final MIRClassDiagram mirDiagram ) throws MIRException
	{
		MIRDOMElement dia_props = diagram
				.getFirstElement(MD.e_EMX_ER_DiagramProps);

		// Without diagram properties nothing of this diagram is imported, not even its z-order.
		if (dia_props == null)
			return;

		// does this one first. 
		setFirstZorder( mirDiagram, diagram );
				
		// The classifiers are processed before the relationships.

		MIRDOMElement e_EMX_ER_Model_Shape_Groups = diagram.getFirstElement( MD.e_EMX_ER_Model_Shape_Groups );
		if( e_EMX_ER_Model_Shape_Groups != null )
		{
			List<MIRDOMElement> shapes = e_EMX_ER_Model_Shape_Groups.getElements( MD.e_EMX_ER_Model_Shape );

			for( int i = 0; i<shapes.size(); i++  )
			{
				MIRDOMElement e_EMX_ER_Model_Shape = shapes.get( i );
				
				if( e_EMX_ER_Model_Shape == null ) continue;
				
				MIRDOMElement e_EMX_ER_Model_ShapeProps = e_EMX_ER_Model_Shape.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);

				if( e_EMX_ER_Model_ShapeProps == null )	continue;

				MIRModelObject mirObj = 
						 (MIRModelObject) findObject(getXMLProperty(e_EMX_ER_Model_ShapeProps,
									 MD.e_EMX_Model_Object_Ref));
				
						if( mirObj != null &&
							mirObj instanceof MIRModelElement )
						{
							if( mirDiagram.containsModelElement((MIRModelElement)mirObj) &&
								showOnDiagram(mirDiagram, mirObj, e_EMX_ER_Model_ShapeProps , dia_props)  )
							{
								// handle these shapes. 
								short shectype = mirObj.getElementType(); 									
								// Type 16 gets an entity shape here and is handled again in the
								// second pass, where its supertype role is drawn as a
								// relationship.
								if( shectype == 13 || 			
								    shectype == 25 ||	 
								    shectype == 16  )
								{
									importEntityGraphicalInfo(mirDiagram, 
											e_EMX_ER_Model_ShapeProps, mirObj,
											computeClassifierDisplayOptions( dia_props, mirObj, mirDiagram.getDesignLevel()  ));
								}
							}
						}
					}
				}

		// process the associations and the like. 
		if( e_EMX_ER_Model_Shape_Groups != null )
		{
			List<MIRDOMElement> shapes = e_EMX_ER_Model_Shape_Groups.getElements( MD.e_EMX_ER_Model_Shape );

			for( int i = 0; i<shapes.size(); i++)
			{
				MIRDOMElement e_EMX_ER_Model_Shape = shapes.get( i );
				
				if( e_EMX_ER_Model_Shape == null )
					continue;

				MIRDOMElement e_EMX_ER_Model_ShapeProps = e_EMX_ER_Model_Shape.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);

				if( e_EMX_ER_Model_ShapeProps == null )
					continue;

				MIRModelObject mirObj = (MIRModelObject)findObject( getXMLProperty(e_EMX_ER_Model_ShapeProps,MD.e_EMX_Model_Object_Ref) );						
				if( mirObj == null ||
					!showOnDiagram(mirDiagram, mirObj, e_EMX_ER_Model_ShapeProps, dia_props) )
					continue;
				
				int disOpt = computeRelationshipDisplayOptions( dia_props, mirDiagram.getDesignLevel() );

				short shectype = mirObj.getElementType(); 									

				if( shectype == 17 ||
				    shectype == 27 )
				{
					// In this pass only types 17 and 27 are checked for membership in the diagram;
					// types 16 and 155 are imported without that check.
					if( mirDiagram.containsModelElement( (MIRModelElement)mirObj ) )
					{
						importRelationshipGraphicalInfo(mirDiagram, e_EMX_ER_Model_ShapeProps, 
									mirObj, disOpt);
					}						
				}
				else if( shectype == 16 )
				{
					// A generalization is drawn through its supertype role with display options 0.
					// Without such a role it is skipped.
					MIRGeneralizationRole pRole = getSupertypeRole( (MIRGeneralization)mirObj );
					if( pRole != null )
					{
						importRelationshipGraphicalInfo(mirDiagram, e_EMX_ER_Model_ShapeProps, 
								pRole, 0);
					}
				}
				else if( shectype == 155  )
				{
					// this may be a subtype. But we do not know at this time. Lets sort that out 
					// at shape import time. This
					// is because the subtype information is stored in the geometry block for the shape 
					// not the relationship info.
					importRelationshipGraphicalInfo(mirDiagram, 
							e_EMX_ER_Model_ShapeProps,  
							(MIRGeneralizationRole)mirObj, 
							disOpt);					
				}

			}
		}
		
		// process the other shapes other than classifiers and relationships
		// and generalizations.
		this.importDiagramShapes(mirDiagram, diagram);
	}

	/**
	 * Records the number of z-order entries of the erwin diagram as the
	 * starting z-order of the diagram. 
	 * 
	 * @param dt  The MIR_DIA_CLASS that is the diagram. 
	 * @param erwDia The erwin root the erwin diagram.
	 * 
	 */
	private void setFirstZorder(final MIRClassDiagram dt, MIRDOMElement erwDia)
	{
		MIRDOMElement e_EMX_ER_DiagramProps = erwDia.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if( e_EMX_ER_DiagramProps != null )
		{
			MIRDOMElement e_EMX_Z_Order_List_Array = e_EMX_ER_DiagramProps.getFirstElement( MD.e_EMX_Z_Order_List_Array );
			if( e_EMX_Z_Order_List_Array != null )
			{
				// The number of z-order entries becomes the diagram's starting z-order. An empty
				// or missing list leaves the stored value unchanged.
				int maxIndex = e_EMX_Z_Order_List_Array.getElementCount( MD.e_EMX_Z_Order_List );
				
				if( maxIndex > 0 )
				{			
					ObjectUserData od = getObjectUserData( dt );
					od.zOrder = maxIndex;
				}
			}
		}
	}
	
	
	/**
	 * Handles the proper setting of the z-order of the shape per 
	 * the erwin model. 
	 * 
	 * @param erwDia Tree element of the diagram.
	 * @param dia The pdk diagram.
	 */
	private void processShapeZorders(final MIRClassDiagram dia, MIRDOMElement erwDia )
	{
		MIRDOMElement e_EMX_ER_DiagramProps = erwDia.getFirstElement(MD.e_EMX_ER_DiagramProps);

		if( e_EMX_ER_DiagramProps == null ) return;

		MIRDOMElement e_EMX_Z_Order_List_Array = e_EMX_ER_DiagramProps.getFirstElement( MD.e_EMX_Z_Order_List_Array );

		if( e_EMX_Z_Order_List_Array == null )	return;

		int count = e_EMX_Z_Order_List_Array.getElementCount( MD.e_EMX_Z_Order_List );

		for( int i = 0; i< count; i++ )
		{
			MIRDOMElement e_EMX_Z_Order_List = e_EMX_Z_Order_List_Array.getElement( MD.e_EMX_Z_Order_List, i );			
			if( e_EMX_Z_Order_List == null )		continue;

			String szIndex = getATT(e_EMX_Z_Order_List, MD.a_index );
			String szShapeID = e_EMX_Z_Order_List.getValue();

			// find the shape by its id within this diagram. 
			MIRShape s = (MIRShape)findObject( szShapeID + getNativeIdSuffix( dia ) );
			// Only objects of type 151 found under that id receive a z value.
			if( s != null && s.getElementType() == 151 )
				s.setZ( getIntValue( szIndex, 0 ) );
		}
	}


	

	/**
	 * Import the location of the given shape and set it accordingly.
	 * 
	 * @param shape #MIR_SHAPE to set the location of.
	 * @param propNode the shape properties node.
	 */
	private void importShapeLocation(final MIRShape shape, final MIRDOMElement propNode)
	{
		String s;
		int rel_x = 0;
		int rel_y = 0;
		int width = 0;
		int height = 0;
		ArrayList<Point2D> pts = new ArrayList<Point2D>();

		MIRClassDiagram dia = (MIRClassDiagram)shape.getDiagram();

		// s holds the first anchor point. In the unconnected-line branch it is overwritten by the
		// bend points and the second anchor, so the offset parse at the end runs only for non-line
		// shapes, where s is still the anchor.
		s = getXMLProperty(propNode, MD.e_EMX_Anchor_Point);

		String isConnector = getXMLProperty(propNode, MD.e_EMX_Is_Connector );

		if (shape.getShapeType() == 4 &&
				isConnector.equals( "true" ) )
		{ 
			String parent = getXMLProperty(propNode, MD.e_EMX_Parent_Shape_Ref);
			String child = getXMLProperty(propNode, MD.e_EMX_Child_Shape_Ref);

			MIRObject obj1 = findObject( parent + getNativeIdSuffix( dia ) );
			MIRObject obj2 = findObject( child + getNativeIdSuffix( dia ) );

			// Both ends must resolve to type 61 objects in this diagram. Otherwise the connector
			// keeps no points and no ends.
			if( obj1 != null && obj1.isInstanceOf( (short)61 ) &&  
				obj2 != null && obj2.isInstanceOf( (short)61 ) )
			{
				getPoint2D(propNode, (MIRPresentationElement)obj1,(MIRPresentationElement)obj2, pts);			

				// Add the line point list. Compute using the new ordinates
				shape.setLinePoints(Point2D.encodeLinePoints(pts));			

				// save the start and end points. These will mostly likely be shapes. 
				shape.addStartPresentationElement((MIRPresentationElement)obj1);
				shape.addEndPresentationElement((MIRPresentationElement)obj2);
			}
		}

		else if (shape.getShapeType() == 4  ) 
		{
			rel_x = 0;
			rel_y = 0;

			int xt = 0;
			int yt = 0;

			pts = new ArrayList<Point2D>();
			if (!s.isEmpty())
			{
				// Coordinates are two whitespace-separated integers, such as "120 45".
				// Scanner.nextInt throws if either value is missing or is not an integer.
				Scanner sc = new Scanner(s);
				xt = sc.nextInt();
				yt = sc.nextInt();
				sc.close();
			}

			// and set them as the starting point. 
			pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));

			MIRDOMElement arrPtNode = propNode.getFirstElement(MD.e_EMX_Bend_Points_Array);

			// Get the bend points from the dia 
			if (arrPtNode != null)
			{
				int j;
				for (j = 0; j < arrPtNode.getElementCount(MD.e_EMX_Bend_Points); j++)
				{
					MIRDOMElement bptNode = arrPtNode.getElement(MD.e_EMX_Bend_Points, j);
					s = bptNode.getValue();

					// An empty bend point keeps the previous xt and yt, so it repeats the prior
					// point instead of adding one at the origin. An empty end anchor behaves the
					// same way.
					if (!s.isEmpty())
					{
						Scanner sc = new Scanner(s);
						xt = sc.nextInt();
						yt = sc.nextInt();
						sc.close();
					}

					pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));
				}
			}

			// Get the end point. 
			s = getXMLProperty(propNode, MD.e_EMX_Anchor_Point_2);

			if (!s.isEmpty())
			{
				Scanner sc = new Scanner(s);
				xt = sc.nextInt();
				yt = sc.nextInt();
				sc.close();
			}

			pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));

			// Add the line point list. Compute using the new ordinates
			shape.setLinePoints(Point2D.encodeLinePoints(pts));
		}
		else
		{
			// Non-line shapes take their size from the fixed size point, and width and height stay
			// 0 when it is empty. Unlike line points, these values and the offsets below are not
			// passed through ScaleX or ScaleY.
			String size = getXMLProperty(propNode, MD.e_EMX_Fixed_Size_Point);
			
			if (!size.isEmpty())
			{
				Scanner sc = new Scanner(size);
				width = sc.nextInt();
				height = sc.nextInt();
				sc.close();
			}

			shape.setWidth(width);
			shape.setHeight(height);
		}

		// Set the offset values in the shape from its container. 
		if (!s.isEmpty() && shape.getShapeType() != 4  )
		{
			Scanner sc = new Scanner(s);
			rel_x = sc.nextInt();
			rel_y = sc.nextInt();
			sc.close();
		}

		// Line shapes always end with an offset of 0,0.
		shape.setX(rel_x);
		shape.setY(rel_y);
	}

    private void importDiagramShapes(MIRClassDiagram diagram, MIRDOMElement nodeDiagram) throws MIRException
    {
        // import shapes of annotations first
        MIRDOMElement shapesNode = nodeDiagram.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
        if (shapesNode != null)
        {
            List nodes = shapesNode.getElements(MD.e_EMX_ER_Model_Shape);

            for (int i = 0; i < nodes.size(); i++)
            {
                MIRDOMElement nde = (MIRDOMElement) nodes.get(i);
                if (nde != null)
                {
                    MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
                    if (props != null)
                    {
                        String ref = getXMLProperty(props, MD.e_EMX_Model_Object_Ref);
                        // shape for subview/text annotation
                        ERWINAnnotation intAnnot = annotations.get(ref);
                        if (intAnnot != null)
                        {
                            props = intAnnot.annotNode.getFirstElement(MD.e_EMX_AnnotationProps);
                            // Visibility is judged on the annotation's own properties, while
                            // regular shapes are filtered on their shape properties at line 115.
                            if (props != null && showOnDiagram(diagram, null, props, null))
                            {
                                importDiagramAnnotation(diagram, intAnnot.annotNode, nde);
                            }
                        }
                    }
                }
            }
        }

        // import shapes attached to erwin model parts (tables, objects, etc.)	
        shapesNode = nodeDiagram.getFirstElement(MD.e_EMX_Shape_Groups);
        if (shapesNode != null)
        {
            java.util.ArrayList<MIRDOMElement> regularShapes = new java.util.ArrayList<MIRDOMElement>();
            java.util.ArrayList<MIRDOMElement> connectorShapes = new java.util.ArrayList<MIRDOMElement>();

            for (int i = 0; i < shapesNode.getElementCount(MD.e_EMX_Shape); i++)
            {
                MIRDOMElement nde = shapesNode.getElement(MD.e_EMX_Shape, i);
                if (nde != null)
                {
                    MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ShapeProps);
                    if (props == null || !showOnDiagram(diagram, null, props, null))
                    {
                        continue;
                    }

                    String type = getXMLProperty(props, MD.e_EMX_Type);
                    String isConnector = getXMLProperty(props, MD.e_EMX_Is_Connector);

                    // Only a type 15 shape flagged as connector is deferred; a type 15 shape
                    // without the flag is imported with the regular shapes.
                    if (type.equals("15") && isConnector.equals("true"))
                    {
                        connectorShapes.add(nde);
                    }
                    else
                    {
                        regularShapes.add(nde);
                    }
                }
            }
            // Connector shapes are imported only after every other shape, so they come later in
            // guiObjects and in the diagram's presentation elements.
            for (MIRDOMElement element : regularShapes)
            {
                importDiagramShape(diagram, element);
            }
            for (MIRDOMElement element : connectorShapes)
            {
                importDiagramShape(diagram, element);
            }
        }

        // Runs after both passes so that every shape of this diagram already exists.
        processShapeZorders(diagram, nodeDiagram);
    }

    private void importShapeAlignment(MIRShape shape, MIRDOMElement shapeProps)
    {
        // Only shape types 0, 1, 3 and 6 carry text alignment; connectors (4) and shapes whose
        // type was never set are left alone.
        if (!(shape.getShapeType() == 0 || shape.getShapeType() == 1
                || shape.getShapeType() == 3 || shape.getShapeType() == 6))
        {
            return;
        }

        // horizontal
        String alignment = getXMLProperty(shapeProps, MD.e_EMX_Annotation_Text_Horizontal_Alignment);
        // Horizontal options use 2, 4 or 8 and vertical ones 16, 32 or 64, so the two groups never
        // share a bit.
        if (alignment.equals("2"))
        {
            shape.setDisplayOption(8);
        }
        else if (alignment.equals("4"))
        {
            shape.setDisplayOption(4);
        }
        else
        {
            shape.setDisplayOption(2);
        }

        // vertical 
        alignment = getXMLProperty(shapeProps, MD.e_EMX_Annotation_Text_Vertical_Alignment);
        if (alignment.equals("0"))
        {
            shape.setDisplayOption(32);
        }
        else if (alignment.equals("3"))
        {
            shape.setDisplayOption(64);
        }
        else
        {
            // ERwin default ends up here 
            shape.setDisplayOption(16);
        }
    }

    private void importDiagramShape(MIRClassDiagram diagram, MIRDOMElement nde) throws MIRException
    {
        MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ShapeProps);
        if (props == null)
        {
            return;
        }

        String type = getXMLProperty(props, MD.e_EMX_Type);
        // The design level suffix keeps one shape apart per level, e.g. id "123" becomes "123L" on
        // a logical diagram and "123P" on a physical one; level 0 adds nothing.
        String id = getId(nde) + getNativeIdSuffix(diagram);

        // The first shape with a given id wins; later ones are dropped together with their text
        // note.
        if (findObject(id) != null)
        {
            return; // ignore duplicated elements 
        }

        MIRShape shape = (MIRShape) createObject((short) 151, id);
        guiObjects.add(shape);//remember for later

        String name = getATT(nde, MD.a_name);
        if (name.isEmpty())
        {
            name = getXMLProperty(props, MD.e_EMX_Name);
        }

        shape.setName(name);
        getObjectUserData(shape).propsNode = props;

        // store free text as note of the shape
        String text = getXMLProperty(props, MD.e_EMX_Text);
        // The free text becomes one note attached both to the shape and to the diagram.
        if (!text.isEmpty())
        {
            MIRNote note = new MIRNote();
            note.setValue(text);
            shape.addSubjectNote(note);
            diagram.addNote(note);
        }

        // attribute shape
        if (type.equals("0"))
        {
            shape.setShapeType((byte) 0);
        }
        // attribute box shape
        else if (type.equals("1"))
        {
            shape.setShapeType((byte) 1);
        }
        else if (type.equals("2"))
        {
            shape.setShapeType((byte) 3);
        }
        //table attribute compartment shape  other shapes     
        else if (type.equals("3") || type.equals("4") || type.equals("6"))
        {
            shape.setShapeType((byte) 6);
        }
        else if (type.equals("15"))
        {
            shape.setShapeType((byte) 4);
        }

        //add shape to diagram
        diagram.addPresentationElement(shape);
        importShapeLocation(shape, props);

        // import font and colour information
        importFontAndColor(shape, diagram, props);

        // horizontal and vertical alignment on shape level
        importShapeAlignment(shape, props);

    }

    private String getNativeIdSuffix(MIRClassDiagram diagram)
    {
        String ind = "";
        // Level 0 adds no suffix, so its ids match the plain erwin ids.
        if (diagram.getDesignLevel() == 1)
        {
            ind = "L";
        }
        else if (diagram.getDesignLevel() == 2)
        {
            ind = "P";
        }

        return ind;
    }

    private void importDiagramAnnotation(MIRClassDiagram diagram, MIRDOMElement nde, MIRDOMElement diagramBox) throws MIRException
    {
        MIRDOMElement props = nde.getFirstElement(MD.e_EMX_AnnotationProps);
        if (props == null)
        {
            return;
        }

        MIRDOMElement ownerprops = diagramBox.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ownerprops == null)
        {
            return;
        }

        String type = getXMLProperty(props, MD.e_EMX_Type);
        // The id comes from the diagram box, not from the annotation, so an annotation placed on
        // several diagrams gets one shape per box.
        String id = getId(diagramBox) + getNativeIdSuffix(diagram);

        if (findObject(id) != null)
        {
            return; // ignore duplicated elements 
        }

        MIRShape shape = (MIRShape) createObject((short) 151, id);
        guiObjects.add(shape); //remember for later        

        // ERWin assigns empty names to subviews and text annotations - use ref 		
        String name = getATT(nde, MD.a_name);
        if (name.isEmpty())
        {
            name = getXMLProperty(props, MD.e_EMX_Name);
        }

        shape.setName(name);

        // emtpy text ref - label on the diagram
        String refva = getXMLProperty(ownerprops, MD.e_EMX_Theme_Ref);
        // A box with a theme reference keeps the box properties, otherwise the annotation
        // properties; location, font and alignment below always come from the box.
        if (!refva.isEmpty())
        {
            getObjectUserData(shape).propsNode = ownerprops; //  erw8DataObjectDiagramBoxClass props
        }
        else
        {
            getObjectUserData(shape).propsNode = props; // save annotation properties
        }

        String text = getXMLProperty(props, MD.e_EMX_Text);
        if (!text.isEmpty())
        {
            MIRNote noteValue = new MIRNote();
            noteValue.setValue(text);
            shape.addSubjectNote(noteValue);
            diagram.addNote(noteValue);
        }

        // attribute shape
        if (type.equals("0"))
        {
            shape.setShapeType((byte) 0);
        }
        // attribute box shape
        else if (type.equals("1"))
        {
            shape.setShapeType((byte) 1);
        }
        else if (type.equals("2"))
        {
            shape.setShapeType((byte) 3);
        }
        //table attribute compartment shape  other shapes     
        else if (type.equals("3") || type.equals("4") || type.equals("6"))
        {
            shape.setShapeType((byte) 6);
        }
        else if (type.equals("15"))
        {
            shape.setShapeType((byte) 4);
        }

        diagram.addPresentationElement(shape);

        // import DiagramBox size and position
        importShapeLocation(shape, ownerprops);

        // import font and colour information
        importFontAndColor(shape, diagram, ownerprops);

        // horizontal and vertical alignment on shape level
        importShapeAlignment(shape, ownerprops);

    }

    private void importAnnotations(MIRDOMElement annotationsNode)
    {
        MIRDOMElement nde = annotationsNode.getFirstElement(MD.e_EMX_Annotation_Groups);
        if (nde != null)
        {
            for (int i = 0; i < nde.getElementCount(MD.e_EMX_Annotation); i++)
            {
                MIRDOMElement diagram = nde.getElement(MD.e_EMX_Annotation, i);
                if (diagram != null)
                {
                    String id = getId(diagram);
                    ERWINAnnotation diag = new ERWINAnnotation(diagram);
                    // A later annotation with the same id replaces the earlier one.
                    annotations.put(id, diag);
                }
            }
        }
    }

    /**
     * Matches by prefix, so "8.1.3" counts as 8.1; "8.10" also matches "8.1".
     */
    private boolean isFileVersionInArray(String version, String[] arrayForCheck)
    {
        String[] versions = arrayForCheck;
        int count = versions.length;

        for (int i = 0; i < count; i++)
        {
            String choice = versions[i];
            if (version.startsWith(choice))
            {
                return true;
            }
        }
        return false;
    }

    private void processFileVersion(MIRDOMElement nodeElement)
    {
        fileVersion = getATT(nodeElement, MD.a_ERwin_FileVersion);
        // Only logged; files of an unknown version are still imported.
        if (isFileVersionInArray(fileVersion, supportedFileVersions))
        {
            MBI_ER8.ERW8_I_DETECTED_FILE_VERSION.log(log, fileVersion);
        }
        else
        {
            MBI_ER8.ERW8_I_UNKNOWN_FILE_VERSION.log(log, fileVersion);
        }
    }

    private void processFormat(MIRDOMElement nodeElement)
    {
        // if format is not CA_Repository then probably it was not saved with correct options
        String format = getATT(nodeElement, MD.a_ERwin_Format);
        // A missing format attribute gets the same warning as a different format.
        if (format == null || !format.equals("CA_Repository"))
        {
            MBI_ER8.ERW8_WAS_NOT_SAVED_IN_CA_REPOSITORY.log(log);
        }
    }

    private void processERwin8XMLHeader(MIRDOMElement nodeElement)
    {
        // root element must be <ERwin>
        if (nodeElement.getTagName().equals(MD.e_ERwin))
        {
            headerERwin8 = true;
            processFileVersion(nodeElement);
            processFormat(nodeElement);
        }
        return;
    }

    private void importModelProperties(MIRDOMElement modelElement) throws MIRException
    {
        // set basic properties
        String id = getId(modelElement);
        getObjectUserData(model).id = id;
        model.setNativeId(id);
        // Registers the model under its own id so references to it resolve like any other object.
        id2Objects.put(id, model);

        // MDS data store to support generic data types 
        MIRDataStoreVersion dts = new MIRDataStoreVersion("ERWIN.LOGICAL", 8, 0, 0);
        logicalDataTypeConverter = new MIRDataTypeConverter(dts, "ERWIN");
        MBI_ER8.ERW8_INITIALIZED_LOGICAL_TYPES.log(log);

        // first try to identify design level
        MIRDOMElement envProps = modelElement.getFirstElement(MD.e_EMX_ModelEnvProps);
        if (envProps != null)
        {
            // Design Level  
            String designLevel = getXMLProperty(envProps, MD.e_EMX_Model_Type);
            if (designLevel.equals("1")) // Logical
            {
                model.setDesignLevel((byte) 1);
            }
            else if (designLevel.equals("2")) // Physical
            {
                model.setDesignLevel((byte) 2);
            }
            else if (designLevel.equals("3")) // Logical & Physical
            {
                model.setDesignLevel((byte) 0);
            }

            // if physical, detect data store
            if (model.getDesignLevel() != 1)
            {
                String name = getXMLProperty(envProps, MD.e_EMX_Target_Server);
                String version = getXMLProperty(envProps, MD.e_EMX_Target_Server_Version);
                String minorVersion = getXMLProperty(envProps, MD.e_EMX_Target_Server_Minor_Version);
                targetDatabase = findTargetDatabase(name, getIntValue(version, 1), getIntValue(minorVersion, 1));

                if (targetDatabase != null)
                {
                    MBI_ER8.ERW8_I_DATABASE_DETECTED.log(log, targetDatabase.TargetName);
                }
                else
                {
                    // fallback to generic DBMS
                    targetDatabase = DatabaseMapping.targetDatabaseArray[0];
                    MBI_ER8.ERW8_I_UNKNOWN_DATABASE.log(log, targetDatabase.TargetName);
                }

                // initialize
                physicalDataTypeConverter = new MIRDataTypeConverter(targetDatabase, "MIRGENERIC");

                if (!bo_importOwnerSchemas)
                {
                    // ignore physical level
                    model.setDesignLevel((byte) 1);
                }
            }
        }

        // Null only when there are no environment properties or the model is purely logical; the
        // logical ERWIN store set up above is then used.
        if (targetDatabase == null)
        {

            MIRDataTypeLib.setDataStore(model, dts);
        }
        else
        {
            // The target database is kept even when the physical level is dropped at line 492, so
            // such a model still gets the physical data store and system type while its design
            // level reads logical.
            MIRDataTypeLib.setDataStore(model, targetDatabase);
            model.setSystemTypeOld(targetDatabase.TargetName);
        }

        // set names etc
        MIRDOMElement nameProps = modelElement.getFirstElement(MD.e_EMX_ModelProps);
        if (nameProps != null)
        {
            // name
            String name = getXMLProperty(nameProps, MD.e_EMX_Name);
            model.setName(name);

            // author
            String author = getXMLProperty(nameProps, MD.e_EMX_Author);
            model.setAuthor(author);

            // set theme
            String theme = getXMLProperty(nameProps, MD.e_EMX_Theme_Ref);
            if (!theme.isEmpty())
            {
                // Themes must already be loaded; an unknown reference stores null.
                getObjectUserData(model).theme = themes.get(theme);
            }

            // set time and description
            setTextualDescriptions(nameProps, model);
            setModelTime(nameProps);

            // Naming Standards File
            String namingStandardsFileName = getXMLProperty(nameProps, MD.e_EMX_Naming_Standards_File_Name);
            // The file is only checked for a warning; a repository reference anywhere in the text
            // skips the existence check.
            if (!namingStandardsFileName.trim().isEmpty())
            {
                // check for MM or path to file system
                int templ = namingStandardsFileName.indexOf("ModelMart://");
                int templ1 = namingStandardsFileName.indexOf("mmart://");
                java.io.File nsfn = new java.io.File(namingStandardsFileName.trim());
                // Existence is tested on the trimmed name, while the warning shows the name as
                // written.
                if (templ == -1 && templ1 == -1 && !nsfn.exists())
                {
                    MBI_ER8.ERW8_I_NAMING_STANDARDS_FILE_IS_NOT_FOUND.log(log, namingStandardsFileName);
                }
            }

            // Reset before the level checks, so a notation whose level is not imported stays 0,
            // e.g. physicalNotation of a logical-only model.
            physicalNotation = 0;
            logicalNotation = 0;

            // add properties for identifying Physical and Logical notations
            if (model.getDesignLevel() == 1 || model.getDesignLevel() == 0)
            {
                // Logical Notation Type
                String logicalNotation_ = getXMLProperty(nameProps, MD.e_EMX_Logical_Notation_Type); // 0 - IDEF1X 1 - IE if not present - IDEF1X as default
                String logicalNotationText = "IDEF1X";
                // A missing logical notation defaults to IDEF1X.
                if (logicalNotation_.isEmpty())
                {
                    logicalNotation_ = "0";
                }
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 2, "Logical Notation", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
                // Values other than 0 or 1 create the property type without a value and leave
                // logicalNotation at 0.
                if (logicalNotation_.equals("0"))
                {
                    logicalNotationText = "IDEF1X";
                    MIRUdpLib.setPropertyValue(pt, logicalNotationText, model);
                    logicalNotation = 0;
                }
                else if (logicalNotation_.equals("1"))
                {
                    logicalNotationText = "IE";
                    MIRUdpLib.setPropertyValue(pt, logicalNotationText, model);
                    logicalNotation = 1;
                }
            }

            if (model.getDesignLevel() == 2 || model.getDesignLevel() == 0)
            {
                // Physical Notation Type
                String physicalNotation_ = getXMLProperty(nameProps, MD.e_EMX_Physical_Notation_Type); // 0 - IDEF1X 1 - IE 2 - DM if not present - IE as default
                String physicalNotationText = "IE";
                // A missing physical notation defaults to IE.
                if (physicalNotation_.isEmpty())
                {
                    physicalNotation_ = "1"; // default
                }

                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 2, "Physical Notation", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
                // Values other than 0, 1 or 2 create the property type without a value and leave
                // physicalNotation at 0, so "5" yields 0 even though the text default is IE.
                if (physicalNotation_.equals("0"))
                {
                    physicalNotationText = "IDEF1X";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 0;
                }
                else if (physicalNotation_.equals("1"))
                {
                    physicalNotationText = "IE";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 1;
                }
                else if (physicalNotation_.equals("2"))
                {
                    physicalNotationText = "DM";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 2;
                }
            }
        }

        // Runs even without model properties, so a nameless model takes the file name.
        if (model.getName().isEmpty())
        {
            model.setName(file.getName());
        }
    }

    private void createPropertyType(final MIRDOMElement element)
    {
        String elementID= getId(element);
        MIRDOMElement UDP_DEFN= element.getFirstElement(MD.e_UDP_Property_TypeProps);
        if (UDP_DEFN==null) return;
        final String udpDataType= getXMLProperty(UDP_DEFN, MD.e_UDP_Udp_Datatype);
        final String parentElementType= element.getParent().getTagName();
        String name= getXMLProperty(UDP_DEFN, MD.e_UDP_Name);
        String isLogical= getXMLProperty(UDP_DEFN, MD.e_UDP_IsLogical);
        String isPhysical= getXMLProperty(UDP_DEFN, MD.e_UDP_IsPhysical);
        String initialValue= getXMLProperty(UDP_DEFN, MD.e_UDP_Udp_Default_Value);
        final String listOfValues= getXMLProperty(UDP_DEFN, MD.e_UDP_UdpValuesList);
        String description= getXMLProperty(UDP_DEFN, MD.e_UDP_Definition);
        String position= getXMLProperty(UDP_DEFN, MD.e_UDP_Order);
        
        //
        // Strip up to two dot separated prefixes from the property type name
        //
        int dotPosition= name.indexOf('.');
        // Two prefixes at most are removed. "A.B.C" becomes "C", but "A.B.C.D" becomes "C.D".
        if (dotPosition!=-1)
            name=name.substring(dotPosition+1);
        dotPosition= name.indexOf('.');
        if (dotPosition!=-1)
            name=name.substring(dotPosition+1);

        for (UdpScopeConversionRecord record : udpScopeConversionTable)
        {
            short docScope= record.mirScope;
            // One UDP can produce several property types, one for each table row whose group tag
            // matches its parent element. Attribute groups give scopes 14 and 26, and key groups
            // give 21, 22 and 51.
            if (!parentElementType.equals(record.erwinScope))
                continue;

            // 2 = physical, 1 = logical
            byte propertyTypeStatus= 0;
            // A physical UDP gets no type in scopes 21 and 22, and a logical UDP gets none in
            // scope 51. A UDP marked both physical and logical counts as physical (status 2). With
            // neither flag set, status stays 0 and no scope is skipped.
            if (((docScope==21 || docScope==22) && isPhysical.equals("true")) ||
                ((docScope==51) && isLogical.equals("true")))
                continue;
            if (isPhysical.equals("true"))
                propertyTypeStatus= 2;
            else if (isLogical.equals("true"))
            {
                propertyTypeStatus= 1;
                // A logical-only UDP gets no type in scopes 25 or 26, so an attribute-group UDP of
                // this kind yields only its scope 14 type.
                if (docScope==26 || docScope==25)
                    continue;
            }
            
            String dataType= "";
            // Only codes 1, 3 and 5 get integer, date and real types. Codes 2, 4, 6 and any
            // unknown code all map to SQL_LONGVARCHAR.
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

            // The key joins the UDP id with the scope's name, so each scope of the same UDP gets
            // its own type. The native id is this key in lower case.
            String uniquePropType_Key= elementID+"_"+MIRElementType.toCppString(docScope);
            // skip property types already created for this UDP and scope
            MIRPropertyType docPT= udpTypeMap.get(uniquePropType_Key);
            if (docPT!=null)
                continue;

            docPT= MIRUdpLib.fetchPropertyType(model, docScope, name,
                    propertyTypeStatus, "USER", "", dataType, true);
            // If the name was empty after stripping, the UDP id is used as the name instead.
            if (docPT.getName().isEmpty())
                docPT.setName(elementID);
            docPT.setNativeId(uniquePropType_Key.toLowerCase());
            udpTypeMap.put(uniquePropType_Key, docPT);

            ObjectUserData objectUserData = getObjectUserData(docPT);
            objectUserData.id=elementID;

            docPT.setDescription(description);
            // An explicit order is used as the position, with 0 as the fallback given to
            // getIntValue. Otherwise the type goes after those already in its scope.
            if (!position.isEmpty())
                docPT.setPosition((short)getIntValue(position, 0));
            else
                docPT.setPosition((short)docPT.getPropertyElementTypeScope().getPropertyTypeCount());
            
            // Only type 6 has a value list. It is split on commas, and empty entries are dropped.
            if (udpDataType.equals("6"))
            {
                if (!listOfValues.isEmpty())
                {
                    String[]listOfChoices= listOfValues.split(",");
                    for (String value : listOfChoices)
                        if (value!=null && !value.isEmpty())
                            addPropertyValue(docPT, value);
                }
            }
            
            // Date defaults are decoded from the ERwin format and reformatted. If decoding gives
            // null, the raw text is kept.
            if (docPT.getDataType().equals("SQL_DATE") && !initialValue.isEmpty())
            {
                Calendar result = MIRBridgeLib.decodeErwinDate(initialValue).get();
                if (result != null)
                    initialValue = DateUtil.formatSimpleDate(result.getTimeInMillis(), false);
            }
            docPT.setInitialValue(initialValue);
        }
    }  
    
    private String cleanUDPValue(String value)
    {
        value = MIRBridgeLib.trimSpaces(value);
        // Only one leading "~" is removed. An empty result becomes a single space, so "  ~ " ends
        // up as " ".
        if (value.startsWith("~"))
            value = value.substring(1);
        if (value.isEmpty())
            value = " ";
        return value;
    }
    
    private void addPropertyValue(MIRPropertyType pt, String value)
    {
        value=cleanUDPValue(value);
        MIRTypeValue val = new MIRTypeValue();
        val.setValue(value);
        val.setName(value);
        // The position is the current count, so values keep their list order: 0, 1, 2 and so on.
        val.setPosition((short)pt.getTypeValueCount());
        try
        {
            pt.addTypeValue(val);
        }
        catch (IllegalArgumentException e)
        {
            // ignore type values that cannot be added
        }
    }
    
    private void createPropertyTypes(final MIRDOMElement element)
    {

        // The table is rebuilt on each call and cleared after use. A group tag may appear in
        // several rows to map onto several scopes.
        udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Model_Groups, (short) 2));
        udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Entity_Groups, (short) 13));
        udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_View_Groups, (short) 25));
        udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Cached_View_Groups, (short) 25));
        
        udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Attribute_Groups, (short) 14));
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

        // UDP definitions are read from the document element passed in, not from the model
        // element.
        MIRDOMElement UDP_Definition_Groups= element.getFirstElement(MD.e_UDP_UDP_Definition_Groups);
        if (UDP_Definition_Groups==null)
            return;

        for (int i=0; i<UDP_Definition_Groups.getElementCount(); i++)
        {
            final MIRDOMElement udpTypes= UDP_Definition_Groups.getElement(i);

            for (int k=0; k<udpTypes.getElementCount(MD.e_UDP_Property_Type); k++)
                createPropertyType(udpTypes.getElement(MD.e_UDP_Property_Type, k));
        }
        
        udpScopeConversionTable.clear();
    }
 
    private void importModelSources(final MIRDOMElement element, boolean import2Model) throws MIRException
    {
        MIRDOMElement sources = element.getFirstElement(MD.e_EMX_Model_Source_Groups);
        if (sources == null)
            return;           
        for (int i = 0; i < sources.getElementCount(MD.e_EMX_Model_Source); ++i)
            importModelSource(sources.getElement(MD.e_EMX_Model_Source, i), import2Model);
    }

    private void importModelSource(final MIRDOMElement element, boolean import2Model) throws MIRException
    {
        MIRDOMElement properties = element.getFirstElement(MD.e_EMX_Model_SourceProps);
        if (properties == null)
            return;
        
        String nativeId = getId(element);
        String name = getXMLProperty(properties, MD.e_EMX_Name);   
        String sourceName = getXMLProperty(properties, MD.e_EMX_Source_Name);  
        
        // import only ModelMart connections
        if (!sourceName.startsWith("ModelMart") && !sourceName.startsWith("mmart"))
            return;

        if (!import2Model)
        {
            MIRStoreConnection connection = (MIRStoreConnection)createObject((short) 216, nativeId);
            connection.setName(name);
            connection.setStoreType((byte) 3);
            connection.setConnection(sourceName);
            model.addStoreConnectionUniqueName(connection);
            ObjectUserData objectUserData = getObjectUserData(connection);
            objectUserData.propsNode=properties;
            return;
        }
       
        // This expects the connection created by the first pass for the same native id.
        MIRStoreConnection connection = (MIRStoreConnection)findObject(nativeId);
        
        MIRDOMElement sourceIDArrayNode = properties.getFirstElement(MD.e_EMX_Source_ID_in_Object_Map_Array);
        MIRDOMElement targetIDArrayNode = properties.getFirstElement(MD.e_EMX_Target_ID_in_Object_Map_Array);
        
        if (sourceIDArrayNode != null && targetIDArrayNode != null)
        {
            List<MIRDOMElement> sourcesIDs = sourceIDArrayNode.getElements(MD.e_EMX_Source_ID_in_Object_Map);
            List<MIRDOMElement> targetsIDs = targetIDArrayNode.getElements(MD.e_EMX_Target_ID_in_Object_Map);
            int sourcesCount = sourcesIDs.size();
            int targetsCount = targetsIDs.size();
            // Source and target ids are paired by index, so mapping only happens when both arrays
            // are non-empty and the same length.
            if (sourcesCount > 0 && targetsCount > 0 && sourcesCount == targetsCount)
            {
                for (int i = 0; i < sourcesCount; ++i) 
                {       
                     String sourceID = sourcesIDs.get(i).getValue();
                     if (sourceID.equals("{00000000-0000-0000-0000-000000000000}+00000000"))
                         continue;
                     MIRObject target = findObject(targetsIDs.get(i).getValue());
                     // Ids that resolve to nothing, or to an object not of type 0, are ignored.
                     if (target == null || !target.isInstanceOf((short) 0))
                         continue;
                     createSemanticLineage((MIRElement)target, sourceID, connection);
                }
            }
        }

        // A connection that gained no connection elements is detached and queued for deletion.
        if (connection.getConnectionElementCount() == 0)
        {
            connection.removeModel();
            objectsToDelete.add(connection);
        }        
    }
    
    private void createSemanticLineage(MIRElement target, String sourceID, MIRStoreConnection connection)
    {
        short elementType = target.getElementType();
        MIRConnectionElement connectionElement = null;
        // Lineage is built only for element types 13, 25, 26 and 14. A type 14 attribute that is a
        // duplicate gets none.
        if (elementType == 13 || elementType == 25 ||
            elementType == 26)
            connectionElement = createConnectionElement(sourceID, target.getName(), connection);
        else if (elementType == 14)
        {  
            if (isDuplicateAttribute((MIRAttribute)target))
                return;
            connectionElement = createConnectionElement(sourceID, target.getName(), connection);
        }
        else
            return;
        createSemanticLineage(target, connectionElement);
    }
    
    private void createSemanticLineage(MIRElement target, MIRConnectionElement connectionElement)
    {
        MIRElementMap elementMap = null;
        // An existing map between this target and the connection element is reused, so repeated
        // source ids create only one map.
        for (MIRElementMap em : (SortedSet<MIRElementMap>)(SortedSet)target.getClientOfElementMaps())
            if (em.containsSupplierElement(connectionElement))
            {
                elementMap = em;
                break;
            }
        if (elementMap == null)
        {
            elementMap = new MIRElementMap();
            elementMap.addClientElement(target);
            elementMap.addSupplierElement(connectionElement);
        }
    }
    
    private MIRConnectionElement createConnectionElement(String sourceID, String sourceName, MIRStoreConnection connection)
    {
        MIRConnectionElement connectionElement = null;
        // Connection elements are shared by external id. A source id seen again reuses the
        // element, which keeps the name of the first target.
        for (MIRConnectionElement element : (SortedSet<MIRConnectionElement>)(SortedSet)connection.getConnectionElements())
            if (element.getExternalId().equals(sourceID))
            {
                connectionElement = element;
                break;
            }
        if (connectionElement == null)
        {
            connectionElement = new  MIRConnectionElement();
            connectionElement.setName(sourceName);
            connectionElement.setExternalId(sourceID);
            connection.addConnectionElement(connectionElement);
        }
        return connectionElement;
    }
    
    /**
     * Parses the ERwin 8 XML file and imports its model.
     * Returns 1 on success and 0 if the file holds no model.
     */
    private int processStream() throws MIRException
    {
        // This is whole megabytes, rounded down. A 35.7 MB file gives 35 and 350 for the
        // out-of-memory message, and files under 1 MB give 0.
        Long fileSize= file.length()/(1024*1024);
        Long max4Mb= fileSize*10;
        
        try
        {
            MBI_ER8.ERW8_I_PARSING_FILE.log(log);
            parser= new MIRDOM();
            doc= parser.parseFile(file, log);
        }
        catch (MIRException e)
        {
            // Rethrown as is, so the catch-all below does not wrap it a second time.
            throw e;
        }
        catch(OutOfMemoryError oom)
        {
            throw new MIRException(MBI_ER8.OUT_OF_MEMORY.getMessage(fileSize.toString(),max4Mb.toString()), oom);
        }
        catch(Throwable e)
        {
            throw new MIRException(MBI_ER8.ERW8_I_XML_ERROR.getMessage(e.toString()), e);
        }        

       // The header check runs before anything is created, and a file without the ERwin 8 header
       // is rejected.
       processERwin8XMLHeader(doc);
       if (headerERwin8==false)
           throw new MIRException(MBI_ER8.ERW8_I_BAD_ERWIN8HEADER_ERROR.getMessage(filePath));
       final MIRDOMElement modelNode= doc.getFirstElement(MD.e_EMX_Model);
       if (modelNode==null)
           return 0;

       // First pass: this only creates the store connections. The second pass at the end looks
       // them up by native id and links them to imported objects. That pass must stay last so the
       // targets it finds already exist.
       importModelSources(modelNode, false);
       
       MBI_ER8.ERW8_I_CREATING_PROPERTYTYPES.log(log);
       // Property types are created before themes, packages and every other model object.
       createPropertyTypes(doc);
       
       importThemes(modelNode);
       
       MBI_ER8.ERW8_I_CREATING_PACKAGE.log(log);
       importModelProperties(modelNode);

       if (bo_importOwnerSchemas)
       {
           importTeradataDatabases(modelNode);
           importSchemas(modelNode);
       }

       importBusinessRules(modelNode);
       
       MBI_ER8.ERW8_I_CREATING_SCRIPTS.log(log);
       createStoredProcedures(modelNode, rootPackage);
       createSQLServerDatabases(modelNode);
       if (this.targetDatabase != null && this.targetDatabase.isOracle())
           createOracleDirectories(modelNode);
       
       MBI_ER8.ERW8_I_CREATING_ENTITIES.log(log);
       createEntities(modelNode, rootPackage);

       MBI_ER8.ERW8_I_CREATING_RELATIONSHIPS.log(log);
       createRelationships(modelNode, rootPackage);
       
       MBI_ER8.ERW8_I_CREATING_DIAGRAMS.log(log);
       // Diagrams are skipped only when the option equals the NONE id.
       if (!bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
           importDiagrams(modelNode, rootPackage);
       
       importSubjectAreas(modelNode, rootPackage);
       
       MBI_ER8.ERW8_I_CREATING_TYPES.log(log);
       createDomains(modelNode, rootPackage);

       MBI_ER8.ERW8_I_CREATING_SEQUENCES.log(log);
       createSequences(modelNode);
       
       importDataSourceObjects(modelNode);
       
       MBI_ER8.ERW8_I_CREATING_ATTRIBUTES.log(log);
       createAttributes(modelNode, rootPackage);
       
       postprocessSQLViewAttributes();
       
       // This runs after attributes and view attributes are processed, so feature positions apply
       // to complete classifiers.
       for (MIRClassifier clazz : classifiers)
       {
           importFeaturesPosition(clazz);
           if (clazz.getElementType() == 13)
               connectExternalFile((MIRClass)clazz);
       }

       MBI_ER8.ERW8_I_CREATING_KEYS.log(log);
       importKeyGroups(modelNode, rootPackage);
       
       if (bo_importOwnerSchemas)
        connectSchemasToModel();
       
       // The duplicate-name message is only logged when owner schemas are imported.
       if (bo_importOwnerSchemas && detectedNameDuplication)
           MBI_ER8.DUPLICATE_NAMES.log(log);
       
       // Foreign keys are connected only after key groups are imported. The list is then cleared
       // so no key is connected twice.
       for (MIRForeignKey key : foreignKeys)
           connectForeignKey(key);
       foreignKeys.clear();

       postprocessAttributes(rootPackage);
       if (this.targetDatabase != null && (this.targetDatabase.isSQLSERVER() || this.targetDatabase.isSQLAZURE()))
           createSynonyms(modelNode, null);
       
       if (!bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
       {
           MBI_ER8.ERW8_I_IMPORTING_GRAPHICAL_INFORMATION.log(log);

           importAnnotations(modelNode);
           importGraphicalInfo(modelNode);
           MIRDOMElement subjectAreaGroups= modelNode.getFirstElement(MD.e_EMX_Subject_Area_Groups);
           if (subjectAreaGroups!=null)
               for (int i=0;i<subjectAreaGroups.getElementCount(MD.e_EMX_Subject_Area);i++)
                   importGraphicalInfo(subjectAreaGroups.getElement(MD.e_EMX_Subject_Area,i));
       }

       importModelSources(modelNode, true);
       
       return 1;
    }
    
    private void cleanupDuplicatedAttributes()
    {
        TreeSet<MIRObject>featureKeyRepoval= new TreeSet<MIRObject>();
        //
        // The index members and feature maps of duplicated attributes are deleted as well
        //
        for (MIRObject objectToRemove : objectsToDelete)
        {
            // Index members and the feature map of a deleted attribute are queued too.
            if (objectToRemove.getElementType()==14)
            {
                MIRAttribute duplicatedAttribute= (MIRAttribute)objectToRemove;
                SortedSet<MIRIndexMember> indexMembers = (SortedSet<MIRIndexMember>)(SortedSet)duplicatedAttribute.getIndexMembers();
                for (MIRIndexMember im : indexMembers)
                    featureKeyRepoval.add(im);
                MIRObject featureMap= duplicatedAttribute.getDestinationOfFeatureMap();
                if (featureMap!=null)
                    featureKeyRepoval.add(featureMap);
            }
        }
        if (featureKeyRepoval.size()>0)
            this.objectsToDelete.addAll(featureKeyRepoval);
        if (this.objectsToDelete.size()>0)
        {
            ArrayList<MIRObject> sortedDeletedList= new ArrayList<MIRObject>();
            for (MIRObject objectToRemove : objectsToDelete)
            {
                // 
                // If its parent is going to get deleted, it is deleted along with it, no need to do it twice
                //
                if (objectToRemove.getParent()!=null && objectsToDelete.contains(objectToRemove.getParent()))
                    continue;
                sortedDeletedList.add(objectToRemove);
            }
            
            for (MIRObject object : sortedDeletedList)
                try { cleanupObject(object); } catch(Throwable t) {}
        }
        objectsToDelete.clear();
    }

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
		// Only the language is compared, so any default locale of language "ja" matches,
		// whatever its country or variant.
		this.isJapaneseTarget = java.util.Locale.getDefault().getLanguage().equals(java.util.Locale.JAPANESE.getLanguage());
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
