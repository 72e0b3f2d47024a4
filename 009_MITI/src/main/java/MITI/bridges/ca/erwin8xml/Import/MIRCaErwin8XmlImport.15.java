package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;
import MITI.util.DateUtil;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This class imports erwin 8 XML models.
 */
public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest
{

    /**
     * Converts ERwin UDP scopes to MIR UDP scopes.
     */
    private class UdpScopeConversionRecord
    {
        /**
         * This is the tag name of the UDP definition's parent element.
         */
        public String erwinScope;
        public short mirScope;
        
        public UdpScopeConversionRecord(String erwinScope, short mirScope)
        {
            this.erwinScope = erwinScope;
            this.mirScope=mirScope;
        }
    }
    
    /**
     * Path of the file being imported.
     */
    private String filePath;
    
    /**
     * Erwin 8 XML metadata definitions.
     */
    private static Erwin8Xml MD= new Erwin8Xml(Erwin8Xml.MDD_8);
    
    /**
     * Classes
     */
    private ArrayList<MIRClassifier> classifiers= new ArrayList<MIRClassifier>();

    /**
     * Foreign Keys
     */
    private ArrayList<MIRForeignKey> foreignKeys= new ArrayList<MIRForeignKey>();

    /**
     * Target Database
     */
    private DatabaseMapping targetDatabase= null;

    /**
     * Model being created.
     */
    private MIRStoreModel model= null;
    
    /**
     * Log.
     */
    private MIRLogger log = null;
    
    /**
     * Root package.
     */
    private MIRDesignPackage rootPackage = null;

    /**
     * File object for the model being imported.
     */
    private File file;
    
    /**
     * Maps the UDP id and its scope to the property type created for it.
     */
    private TreeMap<String,MIRPropertyType> udpTypeMap= new TreeMap<String,MIRPropertyType>();

    /**
     * Objects that are going to be deleted.
     */
    private TreeSet<MIRObject> objectsToDelete= new TreeSet<MIRObject>();

    /**
     * Parser
     */
    private MIRDOM parser = null;

    /**
     * Document
     */
    private MIRDOMElement doc = null;
    
    /**
     * Table used for converting ERwin UDP scopes to MIRScopes
     */
    private ArrayList<UdpScopeConversionRecord> udpScopeConversionTable=new ArrayList<UdpScopeConversionRecord>();

    /**
     * Import diagrams
     */
    private String bo_importDiagrams;
    
    /**
     * Import Schemas
     */
    private boolean bo_importOwnerSchemas;

    /**
     * True if duplicated names were detected.
     */
    private boolean detectedNameDuplication = false;
    
    /**
     * Used determine if the xml file being imported correspond to an ERwin8 xml file or not.
     */
    private boolean headerERwin8= false;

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
    
}
