package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
    private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);
    /**
     * Versions are compared as prefixes of the file's version attribute.
     */
    private static final String[] supportedFileVersions = { "9.0", "9.1", "9.2", "9.5", "9.6" };

    private DatabaseMapping targetDatabase = null;
    private MIRDataTypeConverter logicalDataTypeConverter = null;
    private MIRDataTypeConverter physicalDataTypeConverter = null;
    private MIRStoreModel model = null;
    private MIRLogger log = null;
    private File file;
    private TreeMap<String, MIRObject> id2Objects = new TreeMap<>();
    private TreeMap<String, MIRPropertyType> udpTypeMap = new TreeMap<>();
    private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<>(15);
    private ArrayList<UdpScopeConversionRecord> udpScopeConversionTable = new ArrayList<>();
    private boolean bo_importOwnerSchemas;
    private boolean headerERwin8 = false;
    private String fileVersion;
    private HashMap<String, ERWINTheme> themes = new HashMap<>(5);
    private HashMap<String, ERWINAnnotation> annotations = new HashMap<>(5);
    /**
     * 0 means IDEF1X and 1 means IE. Only the physical notation can also be 2 (DM).
     */
    private byte logicalNotation;
    private byte physicalNotation;

    private class ERWINAnnotation {
        public MIRDOMElement annotNode;

        public ERWINAnnotation(MIRDOMElement annotNode) {
            this.annotNode = annotNode;
        }
    }

    // Nested class UdpScopeConversionRecord
    //--------------------------------------
    private class UdpScopeConversionRecord {
        /**
         * One ERwin scope may appear in several records, one per MIR element type.
         */
        public String erwinScope;
        public short mirScope;

        public UdpScopeConversionRecord(String erwinScope, short mirScope) {
            this.erwinScope = erwinScope;
            this.mirScope = mirScope;
        }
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
    }}
