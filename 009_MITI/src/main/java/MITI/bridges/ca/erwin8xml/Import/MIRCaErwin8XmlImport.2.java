package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBusinessRule;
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
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeMap;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {
   private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

    private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<MIRSQLViewAttribute>();
    private ArrayList<MIRGeneralization> generalizations = new ArrayList<MIRGeneralization>();



	private DatabaseMapping targetDatabase = null;
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	private MIRBaseType undefinedBaseType = null;
	/**
	 * UDP property types keyed as "<id>_<scope element type>"; see getPropertyTypeById.
	 */
	private TreeMap<String, MIRPropertyType> udpTypeMap = new TreeMap<String, MIRPropertyType>();
	/**
	 * Cache of schemas created by getSchema, searched by exact name.
	 */
	private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<MIRDatabaseSchema>(5);
	private MIRDOMElement doc = null;
	private boolean bo_importOwnerSchemas;

    /**
     * Set when an object could not be added to its schema.
     */
    private boolean detectedNameDuplication = false;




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
                        String oldValue = MIRUdpLib.getPropertyValue(type, o);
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
                    MIRFeature feat = MIRBridgeLib.getDestinationOfFeatureMap(a, true);
                    feat.setDescription(sourceComment);
                }
            }


            // add directly attached columns as source features
            for (int j = 0; j < ud.dataSourceColumns.size(); j++) {

                MIRFeature f = ud.dataSourceColumns.get(j);

                // Each direct data source column is attached to the destination of the feature
                // map, created if needed.
                MIRFeature destFeature = MIRBridgeLib.getDestinationOfFeatureMap(a, true);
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


}
