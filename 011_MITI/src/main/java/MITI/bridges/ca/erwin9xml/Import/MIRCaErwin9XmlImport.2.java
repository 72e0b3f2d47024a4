package MITI.bridges.ca.erwin9xml.Import;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeMap;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {

    private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);
    private ArrayList<MIRGeneralization> generalizations = new ArrayList<>();
    private boolean bo_importOwnerSchemas;
    private DatabaseMapping targetDatabase = null;
    private MIRStoreModel model = null;
    private MIRLogger log = null;
    private TreeMap<String, MIRPropertyType> udpTypeMap = new TreeMap<>();
    private boolean detectedNameDuplication = false;
    private MIRDOMElement doc;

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
     * This is a per-import cache of schemas, searched linearly by exact, case-sensitive name.
     */
    private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<>(5);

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
}
