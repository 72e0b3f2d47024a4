/*
 * Builds a store model from the metadata a DatabaseImporter has collected, driven by
 * importMetadata. It first sets the model's version fields and its DB_DOMAIN, HOST and DB_NAME
 * properties, then adds schemas. After that it drains the importer's lists of classifiers,
 * features, primary key columns, index members and SQL texts, in that order. Each create method
 * finds its parent by name through the matching get helper, so a later phase only sees objects
 * made by earlier phases, and anything whose parent is missing is skipped. The fields model,
 * bridge, db and externalTables hold the shared state. A final pass drops TYPE and PACKAGE classes
 * that have no operations, removes empty schemas, copies external table columns to their files,
 * and runs the view and operation parsers.
 */
package MITI.bridges.cassandra.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.cassandra.Import.objects.Classifier;
import MITI.bridges.cassandra.Import.objects.DbObject;
import MITI.bridges.cassandra.Import.objects.Feature;
import MITI.bridges.cassandra.Import.objects.IndexMember;
import MITI.bridges.cassandra.Import.objects.KeyColumn;
import MITI.bridges.cassandra.Import.objects.Schema;
import MITI.bridges.cassandra.Import.objects.SqlText;
import MITI.bridges.cassandra.Import.objects.Type;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRApacheCassandra.MBI_APACHE_CASSANDRA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class process database metadata and registers MIT objects to the model.
 * 
 */
public class ModelProcessor {
    /**
     * Name given to the model when the database name is null or empty.
     */
    private static final String DEAFULT_MODEL_NAME = "Database";
    
    /**
     * Model under construction; importMetadata creates it through createModel, and every get and
     * create helper reads it, so none of them can run before importMetadata has set it.
     */
    private MIRStoreModel model;
    
    /**
     * Set at the start of importMetadata; createModel and createType dereference both fields.
     */
    private ImportBridge bridge = null;
    private DatabaseImporter db = null;
    /**
     * Classes made for EXTERNAL_TABLE classifiers; importMetadata walks them after all features
     * exist so their columns can be propagated to the linked flat files.
     */
    private ArrayList<MIRClass> externalTables = new ArrayList<MIRClass>();
    
    /**
     * Creates MIT model, import name and version and UDPs.
     * 
     * @return model
     */
    private MIRStoreModel createModel() {
        // Case sensitivity is set on the SDK collections before any model object exists, so every
        // later name lookup (getDataPackage, getNamespaceElement, getFeature, getKey) follows the
        // database's rule.
        MIRObjectCollections.__setSdkCaseSensitive(db.isCaseSensitive());
        
        MIRStoreModel modelTmp = new MIRStoreModel();
        modelTmp.setSystemMajorVersion(db.getMajorVersion());
        modelTmp.setSystemMinorVersion(db.getMinorVersion());
        modelTmp.setSystemReleaseVersion(db.getSystemReleaseVersion());
        modelTmp.setSystemType(bridge.getSystemType());
        modelTmp.setSystemTypeOld(bridge.getSystemType());
        modelTmp.setComment(db.getDescription());  
        modelTmp.setCreationTime(db.getCreationDate());
        modelTmp.setModificationTime(db.getModificationDate());
        
        String domainName = db.getDomainName();
        String hostName = db.getHostName();
        String dbName = db.getDbName();
        
        MIRPropertyType pt;
        // Each of the three property types is fetched whether or not a value exists; a value is
        // set only for a non-empty string, so a null or empty domain, host or database name leaves
        // its property without a value.
        pt = MIRUdpLib.fetchPropertyType(modelTmp, (short) 2
                , "DB_DOMAIN"
                , (byte) 0
                , ""
                , ""
                , "SQL_VARCHAR", true);
        if (domainName != null && domainName.length() > 0){
            MIRUdpLib.setPropertyValue(pt, domainName, modelTmp);  
        }
        pt = MIRUdpLib.fetchPropertyType(modelTmp, (short) 2
                , "HOST"
                , (byte) 0
                , ""
                , ""
                , "SQL_VARCHAR", true);        
        if (hostName != null && hostName.length() > 0){
            MIRUdpLib.setPropertyValue(pt, hostName, modelTmp); // Host name of the system, if known.
        }
        pt = MIRUdpLib.fetchPropertyType(modelTmp, (short) 2
                , "DB_NAME"
                , (byte) 0
                , ""
                , ""
                , "SQL_VARCHAR", true);
        if (dbName != null && dbName.length() > 0){
            MIRUdpLib.setPropertyValue(pt, dbName, modelTmp);
        }
        
        // Example: dbName "sales" names the model "sales"; null or "" gives "Database".
        if (dbName != null && !"".equals(dbName)){
            modelTmp.setName(dbName);
        }
        else{
            modelTmp.setName(DEAFULT_MODEL_NAME);
        }
        
        return modelTmp;
    }
    
    /**
     * Lookup only: returns null when no data package has the schema's name, and callers treat that
     * as a reason to skip the object.
     */
    private MIRDataPackage getSchema(Schema schema){
        return model.getDataPackage(schema.getName());
    }
    
    /**
     * Creates the schema in the model.
     * 
     * @param schema to register
     */
    private MIRDataPackage createSchema (Schema schema){
        // Reusing an existing package makes repeated Schema entries harmless: the first one's
        // comment and UDPs are kept, and later ones change nothing.
        MIRDataPackage result = model.getDataPackage(schema.getName());
        if (result == null){
            result = new MIRDatabaseSchema();
            result.setName(schema.getName());
            result.setComment(schema.getComment());
            importObjectUDPS(schema, result);
           
            model.addDataPackage(result);
        }
        
        return result;
    }
    
    /**
     * Resolves the schema by name and then the element by name; returns null if either is missing
     * or if the name belongs to an element that is not a classifier.
     */
    private MIRClassifier getClassifier(Classifier classifier){
        MIRDataPackage schema = getSchema(classifier.getSchema());
        if (schema != null){
            MIRNamespaceElement o = schema.getNamespaceElement(classifier.getName());
            if (o instanceof MIRClassifier){
                return (MIRClassifier)o;
            }
        }
        return null;
    }
    
    private MIRSQLViewEntity getView(Classifier classifier){
        MIRClassifier result = getClassifier(classifier);
        // Only classifiers with element type 25 are returned, which the cast requires; any other
        // classifier gives null, so createSqlText ignores it.
        if (result != null && result.getElementType() == 25){
            return (MIRSQLViewEntity)result;
        }
        return null;
    }
    
    /**
     * Create a fixed width file descriptor.
     * Name of the descriptor is based on source name
     * 
     * @param name source name
     * @param result file destination
     */
    public static void setFileDescriptor(String name, MIRClassifier result){
        // The descriptor uses "." as decimal separator and skips one leading row; it is attached
        // only when result is a MIRFlatTextFile, and otherwise it is created and dropped.
        MIRFixedWidthFileDescriptor fwfd = new MIRFixedWidthFileDescriptor();
        fwfd.setDecimalSeparator(".");
        fwfd.setFirstRowsToSkip(1);
        fwfd.setName(name);
        if (result instanceof MIRFlatTextFile){
            ((MIRFlatTextFile)result).addFlatFileDescriptor(fwfd);
        }
    }
    
    /* classifier can be MIRClass or Abstract class (for views)*/
    private MIRClassifier createClassifier(Classifier classifier) throws MIRException {
        MIRDataPackage schema = getSchema(classifier.getSchema());
          
        // A classifier whose schema was never created is skipped without error, and null is
        // returned.
        if (schema == null) {
            return null;
        }        
        
        MIRClassifier result = null;
        
        switch (classifier.getType()){
            case TABLE:
                result = new MIRClass();
                ((MIRClass)result).setCppClassType((byte) 0);
                ((MIRClass)result).setCppPersistent(true);
                break;
            case EXTERNAL_TABLE:
                result = new MIRClass();
                ((MIRClass)result).setCppClassType((byte) 0);
                ((MIRClass)result).setCppPersistent(true);
                
                String fileName = classifier.getExternalName();
                // One store connection with this name is shared by every external table in the
                // model; it is created when the first external table is seen.
                MIRStoreConnection sc = this.model.getStoreConnection("External Tables Connections");
                if (sc == null){
                    sc = new MIRStoreConnection();
                    sc.setName("External Tables Connections");
                    sc.setStoreType((byte) 2);
                    this.model.addStoreConnection(sc);
                }
                String path = classifier.getExternalOwnerPath();
                // One trailing backslash is stripped, so the owner paths "C:\data\" and "C:\data"
                // map to the same connection package.
                if (path.endsWith("\\")){
                    path = path.substring(0, path.length() - 1);
                }
                MIRDataPackage cp = sc.getConnectionPackage(path);
                if (cp == null){
                    cp = new MIRConnectionPackage();
                    cp.setNativeType("External Connection Folder");
                    cp.setName(path);
                    sc.addConnectionPackage((MIRConnectionPackage)cp);
                }
                MIRClassifier toClassifierTmp = null;
                // An existing file in the folder is reused, so two external tables on the same
                // file share one MIRFlatTextFile and one descriptor.
                toClassifierTmp = (MIRClassifier)cp.getNamespaceElement(fileName);
                if (toClassifierTmp == null){
                    toClassifierTmp = new MIRFlatTextFile();
                    toClassifierTmp.setName(fileName);
                    toClassifierTmp.setNativeType("EXTERNAL_FILE");
                    setFileDescriptor(classifier.getExternalName(),toClassifierTmp);
                    cp.addNamespaceElement(toClassifierTmp);
                }
                // Recorded so that importMetadata can copy this table's columns to its file once
                // all features have been created.
                externalTables.add((MIRClass)result);
                
                // Registers the file as a source of the table's classifier map; importMetadata
                // reads these sources back to find the files.
                MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(result, true), toClassifierTmp);
                
                break;
            case VIEW:
                result = new MIRSQLViewEntity();
                break;
            case MATERIALIZED_VIEW:
                result = new MIRSQLViewEntity();
                ((MIRSQLViewEntity)result).setViewType((byte) 2);
                break;
        case TYPE:
            result = new MIRClass();
            ((MIRClass)result).setCppClassType((byte) 0);
            ((MIRClass)result).setCppPersistent(false);
            break;
        case PACKAGE:
            result = new MIRClass();
            ((MIRClass)result).setCppClassType((byte) 0);
            ((MIRClass)result).setCppPersistent(false);         
            break;
        default:
            // Any other classifier type becomes a plain MIRClass with no C++ class settings.
            result = new MIRClass();
        }

        result.setName(classifier.getName());
        result.setComment(classifier.getComment());
        // The native type is the enum constant's string; the cleanup in importMetadata compares it
        // with the TYPE and PACKAGE strings.
        result.setNativeType(classifier.getType().toString());
        importObjectUDPS(classifier, result);
        
        try{
            // addNamespaceElement throws IllegalArgumentException when the name is already taken;
            // the clashing element is looked for among the schema's own elements and then its
            // imported ones, and the whole import stops with a MIRException naming both.
            schema.addNamespaceElement(result);
        }
        catch (IllegalArgumentException e){
            MIRNamespaceElement usedClassifier =  schema.getNamespaceElement(result.getName());
            if (usedClassifier == null){
                usedClassifier = schema.getImportedNamespaceElement(result.getName());
            }
            
            throw new MIRException(duplicateNames(schema, usedClassifier));
        }
               
        return result;
    }
    
    /**
     * Adds an UDPs from source object to MIT element. 
     * 
     * @param src Object with UDPs to import
     * @param dst MIT element for UDPs
     */
    private void importObjectUDPS(DbObject src, MIRElement dst) {
        // Each UDP of the source becomes a property value on dst, keyed by dst's element type.
        for (final Map.Entry<String, String> udp : src.getUDPs()){
            String name  = udp.getKey();
            String value = udp.getValue();

            setProperty(model, dst, dst.getElementType(), name, value);
        }
    }
    
    
    
    void setProperty(MIRStoreModel model, MIRElement dst, short elementType, String name, String value){
        // The property type is keyed by elementType, so a UDP name used on different kinds of
        // elements yields separate property types; an empty or null value fetches the type but
        // sets nothing.
        MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, elementType, name
                , (byte) 0
                , "" //help
                , ""
                , "SQL_VARCHAR", true);

        if (value != null && value.length() > 0){
                MIRUdpLib.setPropertyValue(pt, value, dst);
        }
    }
    
    /**
     * Returns null when the owning classifier or the named feature is not found.
     */
    private MIRFeature getFeature(Feature feature){
        final MIRClassifier classifier = getClassifier(feature.getClassifier());
        if (classifier != null)
        {
            MIRFeature f = classifier.getFeature(feature.getName());
                
            if (f != null){
               return f;        
            }
        }
        return null;
    }
    
    private MIRFeature createFeature(Feature feature) throws MIRException {
        MIRClassifier classifier = getClassifier(feature.getClassifier());
        // A feature whose classifier was never created is skipped, and null is returned.
        if (classifier == null){
            return null;
        }
            
        MIRStructuralFeature result = null;
        // The attribute class follows the owner's element type: type 25, the same value getView
        // checks, gives a MIRSQLViewAttribute; every other value gives a MIRAttribute.
        switch (classifier.getElementType()){
            case 13:
              result = new MIRAttribute();
              break;
            case 25: 
              result = new MIRSQLViewAttribute();
              break;
            default:
              result = new MIRAttribute();
        }
        
        result.setName(feature.getName());
        result.setComment(feature.getComment());
        result.setInitialValue(feature.getDefaultValue());
        result.setPosition((short)feature.getPosition());
        // Nullable columns become optional attributes; createPrimaryKey only logs when such an
        // attribute is part of a key.
        result.setOptional(feature.isNullable());
        importObjectUDPS(feature, result);
        
        // The type is resolved, and registered in the model if needed, before the feature is
        // attached to its classifier.
        MIRDerivedType type = createType(feature.getType());

        result.addType(type);
        
        try{ 
            // A name clash on a feature marked duplicate deletes the new attribute and returns
            // null; an unmarked clash stops the import with a MIRException.
            classifier.addFeature(result);
        }
        catch (IllegalArgumentException e){
            MIRFeature usedFeature = classifier.getFeature(result.getName());
                
            if (!feature.isDuplicate()){
                throw new MIRException(duplicateNames(classifier, usedFeature));
            }
            else{
                result.delete();
                result = null;
            }
        }
        // "COLUMN" is used only when no native type has been set, so any non-empty value is kept.
        if (result != null && (result.getNativeType() == null || result.getNativeType().isEmpty())){
            result.setNativeType("COLUMN");
        }
        
        return result;
    }
    
    private MIRAttribute getAttribute(Feature feature){
        MIRFeature f = getFeature(feature);
        // Both element type checks gate the cast; a feature that fails either one, or is missing,
        // yields null, and the key column is then skipped.
        if (f != null && f.getElementType() == 14){
            if (f.getClassifier().getElementType() == 13){
               return (MIRAttribute)f;
            }
        }
        return null;
    }
    
    private static void duplicateEntry(MIRElement a, MIRElement b){
        // The warning names both elements by native type, or by element type name when the native
        // type is empty.
        MBI_APACHE_CASSANDRA.WRN_DUPLICATE_ENTRY.log(
                getElementType(a), a.getName(),
                getElementType(b), b.getName());
    }
    /**
     * Key columns arrive one by one. The first column seen for a key name creates the key, and the
     * key becomes the class's primary key only if the class has none yet. Example: two columns of
     * key "pk" on table t give one key on t holding both attributes.
     */
    private MIRCandidateKey createPrimaryKey(KeyColumn keyColumn)  {
        MIRAttribute attribute = getAttribute(keyColumn.getFeature());
               
        if (attribute == null){
            return null;
        }
        
        final MIRClass mirClass = (MIRClass)attribute.getClassifier();
        
        // A nullable key column is only logged at debug level; it is still added to the key.
        if (attribute.getOptional()){
            BLIB.DBG_DEBUG.log("The attribute "
                    + mirClass.getName() + "." + attribute.getName()
                    + " is part of Primary Key, but can contains NULL values.");
        }
        
        // The cast assumes that any key found under this name on the class is a MIRCandidateKey.
        MIRCandidateKey index  = (MIRCandidateKey)mirClass.getKey(keyColumn.getKeyName());
        
        if (index == null){
            index = new MIRCandidateKey();
            index.setName(keyColumn.getKeyName());
            index.setUniqueKey(true);
            index.addAssociatedClass(mirClass);
            if (mirClass.getPrimaryCandidateKey() == null){
                index.addPrimaryOfClass(mirClass);
            }
        }
       
        try{
            // Adding an attribute the key already holds throws; the clash is logged as a warning
            // and the key is returned unchanged.
            index.addAttribute(attribute);
        }
        catch (IllegalArgumentException e){
            duplicateEntry(index, attribute);
        }
        return index;
    }
    
    /**
     * Create an index.
     * 
     * @param indexMember information about the index member.
     */
    private MIRIndex createIndex(IndexMember indexMember) {
        MIRFeature f = getFeature(indexMember.getFeature());
        
        // Members whose feature is missing or fails the element type checks are skipped with a
        // debug message, which keeps the casts below valid.
        if (f == null || f.getElementType() != 14 || f.getClassifier().getElementType() != 13){
            BLIB.DBG_DEBUG.log("Can't create index "+indexMember.getIndexName()+" without feature");
            return null;
        }
        
        
        final MIRClass classifier = (MIRClass)f.getClassifier();
        final MIRAttribute attribute = (MIRAttribute)f;
        
        // Members that share an index name collect into one index; its clustered and unique flags
        // come from the first member processed, which is the last one in the importer's list
        // because importMetadata drains from the end.
        MIRIndex index = classifier.getIndex(indexMember.getIndexName());
        
        if (index == null){
            index = new MIRIndex();
            index.setName(indexMember.getIndexName());
            index.setClustered(indexMember.isClustered());
            index.setUnique(indexMember.isUnique());
            classifier.addIndex(index);
            // A key with the same name as the index is linked to it; importMetadata later removes
            // the link if the member counts differ.
            MIRKey key = classifier.getKey(index.getName());
            if (key != null){
                key.addIndex(index);
            }
        }
        
        MIRIndexMember member = new MIRIndexMember();
        member.addAttribute(attribute);
        member.setName(attribute.getName());
        // The sort order byte is chosen by the member's ascending flag.
        member.setSortOrder(indexMember.isAscending() ? (byte) 1 : (byte) 2 );
        member.setPosition(indexMember.getPosition());
        member.addIndex(index);
        // The native type is rewritten for every member, so the last member processed decides it.
        if (indexMember.isClustered()){
            index.setNativeType("Clustered");
        }else{
           index.setNativeType("Secondary Index"); 
        }
        
        return index;
    }
    
    private void createSqlText(SqlText sqlText){
        if (sqlText.getObjectType() == SqlText.ObjectType.VIEW){
            MIRSQLViewEntity view = getView(sqlText.getClassifier());
            if (view != null){
                // Each chunk goes in front of the existing statement. importMetadata takes chunks
                // from the end of its list, so chunks ["SELECT a ", "FROM t"] are applied as "FROM
                // t" and then "SELECT a ", giving "SELECT a FROM t" in front of the view's first
                // statement.
                view.setViewStatement(sqlText.getSqlText() + view.getViewStatement());
            }
        }
    }    
    
    private MIRDerivedType createType(Type type) {
        String displayName = type.getDisplayName();
        String name = type.getName();
        int size = type.getSize();
        int scale = type.getScale();
 
        MIRDerivedType toType  = null;
        if (db.getTypeConverter() != null)
        {
        	// The converter is first asked with the raw name, size and scale.
        	toType = db.getTypeConverter().getImportType(name, size, scale, displayName);
        	
        	if (MIRDataTypeConverter.isUndefined(toType)){
        		
 	       	   // When that gives an undefined type, the name is parsed, and any length or scale
 	       	   // read from it replaces size and scale before a second lookup using the parsed base
 	       	   // name. For instance, a parsed length 10 and scale 2 replace size 0 and scale 0.
 	       	   MIRDataTypeLib.MIRParsedType parsedType =  MIRDataTypeLib.MIRParsedType.parseSqlType(name);
	       	   int length = size;
	       	   int parsedScale = scale;
     	   
	       	   /* Length and scale written in the type name take precedence */
	       	   
	    	   if (parsedType.getIntLength() > 0){
	    		   length = parsedType.getIntLength();
	    	   }
	    	
	    	   if (parsedType.getIntScale() > 0){
	    		   parsedScale = parsedType.getIntScale();
	    	   }

	    	   toType = db.getTypeConverter().getImportType(parsedType.getTypeName(), length, parsedScale, displayName);
        	}
        	
        }
        else
        {
        	// With no converter, a bare derived type is built with data type "undefined".
        	toType = new MIRDerivedType();
	        toType.setName(name);
	        toType.setLength(size);
	        toType.setScale(scale);
	        toType.setDataType("undefined");
        }
        
        // An existing model type with the same name and element type is reused only if its native
        // data type matches displayName, ignoring case; otherwise the new type is registered.
        MIRDerivedType derivedType =  (MIRDerivedType) MIRTypeLib.getType(model, toType.getName(), toType.getElementType());
         
        if (derivedType == null){
            createDerivedType(model, toType);
        }
        else{
            if (derivedType.getNativeDataType().equalsIgnoreCase(displayName)){
                toType = derivedType;
            }
            else{
                createDerivedType(model, toType);
            }
        }
        
        return toType;
    }
    
    private void createDerivedType(MIRStoreModel model, MIRDerivedType type){
        // The derived type is linked to the base type found by the logical name of its data type,
        // then added to the model.
        type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model
        		, MIRBaseTypeList.getLogicalName(type.getDataType())));

        this.model.addType(type);
    }
    
    /**
     * Builds the name collision message from the parent's type and name and the clashing item's
     * type and name.
     */
    private static  String duplicateNames(MIRElement parent, MIRElement item){ 
        String pt = getElementType(parent);
        String pn = parent.getName();
        String it = getElementType(item);
        String in = item.getName();
        
        return MBI_APACHE_CASSANDRA.ERR_NAME_COLLISION.getMessage(pt, pn, it, in);
    }
    
    private static String getElementType(MIRElement element){
        // The native type is preferred; an empty one falls back to the element type's name.
        if (!element.getNativeType().isEmpty()){
            return element.getNativeType();
        }
        else{
            return MIRElementType.getName(element.getElementType());
        }
    }

    /**
     * Call the processing objects from source side and register them in MIT repository.
     * 
     * @return Model with all collected objects.
     */
    MIRStoreModel importMetadata(ImportBridge bridge, DatabaseImporter db) throws MIRException {
        // Fields are set first because createModel and all later helpers read them.
        this.bridge = bridge;
        this.db = db;
        
        MBI_APACHE_CASSANDRA.MSG_SET_MODELPROP.log();
        this.model = createModel();
        
        MBI_APACHE_CASSANDRA.MSG_CREATING_METAORIGIN.log();
        
        model.addMetadataOrigin(bridge.generateMetadataOrigin());
        
        // Schemas come before classifiers, because createClassifier skips any classifier whose
        // schema lookup fails.
        for (Schema schema : db.getSchemas()) {
            createSchema(schema);
        }

        if (!db.getClassifiers().isEmpty()) {
            MBI_APACHE_CASSANDRA.MSG_CREATING_CLASSFIERS.log(db.getClassifiers().size());
            // Each list is emptied by removing its last element, so objects are handled in reverse
            // list order and the importer's lists are empty afterwards. The phase order matters:
            // features need classifiers, and keys and indexes need attributes.
            while (!db.getClassifiers().isEmpty()) {
                createClassifier(db.getClassifiers().remove(db.getClassifiers().size() - 1));
            }
        }
        
        if (!db.getFeatures().isEmpty()) {
            MBI_APACHE_CASSANDRA.MSG_CREATING_FEATURES.log(db.getFeatures().size());
            while (!db.getFeatures().isEmpty()) {
                createFeature(db.getFeatures().remove(db.getFeatures().size() - 1));
            }
        }

        if (!db.getPrimaryKeyColumns().isEmpty()) {
            MBI_APACHE_CASSANDRA.MSG_CREATING_PK.log(db.getPrimaryKeyColumns().size());
            while(!db.getPrimaryKeyColumns().isEmpty()){
                createPrimaryKey(db.getPrimaryKeyColumns().remove(db.getPrimaryKeyColumns().size()-1));
            } 
        }
        
        if (!db.getIndexMembers().isEmpty()) {
            MBI_APACHE_CASSANDRA.MSG_CREATING_INDEXES.log(db.getIndexMembers().size());
            // The TreeSet keeps each index once, however many members it received, using the
            // ordering of MIRIndex.
            TreeSet<MIRIndex> indexes = new TreeSet<MIRIndex>(); 
            while (!db.getIndexMembers().isEmpty()) {
                MIRIndex index = createIndex(db.getIndexMembers().remove(db.getIndexMembers().size() - 1));
                if (index != null){
                    indexes.add(index);
                }
            }
            
            // Key object must have the same number of member as the index
            for (MIRIndex index : indexes){
                // Example: a key with 2 attributes linked to an index with 1 member loses the
                // link.
                if (index.getKey() != null &&
                    index.getIndexMemberCount() != index.getKey().getAttributeCount()){
                    index.removeKey();
                }
            }
        }
        
        if (!db.getSqlTexts().isEmpty()){
            MBI_APACHE_CASSANDRA.MSG_CREATING_STATEMENT.log(db.getSqlTexts().size());
            while (!db.getSqlTexts().isEmpty()){
                createSqlText(db.getSqlTexts().remove(db.getSqlTexts().size() - 1));
            }
        }
        
        //filtering Type system
        ArrayList<MIRDataPackage> emptyPackages = new ArrayList<MIRDataPackage>();
        
        for (MIRDataPackage dp : model.getDataPackages()){
            ArrayList<MIRNamespaceElement> unusedNamespaceElement = new ArrayList<MIRNamespaceElement>();
            // TYPE and PACKAGE classes without operations are collected first and deleted
            // afterwards, so the element collection is not changed while it is iterated.
            for (MIRNamespaceElement element : dp.getNamespaceElements()){
                if (element.getElementType() == 13 
                    && (element.getNativeType().equals(Classifier.ClassifierType.TYPE.toString())
                    || element.getNativeType().equals(Classifier.ClassifierType.PACKAGE.toString()))
                    && ((MIRClass)element).getOperationCount() == 0){
                    
                    unusedNamespaceElement.add(element);
                }
            }
            
            for (MIRNamespaceElement element : unusedNamespaceElement){
                element.delete();
            }
            
            // A package with no own and no imported elements after pruning is queued for removal.
            if (dp.getNamespaceElementCount() + dp.getImportedNamespaceElementCount() == 0){
                emptyPackages.add(dp);
            }
        }
        
        for (MIRDataPackage dp : emptyPackages){
            MBI_APACHE_CASSANDRA.WRN_EMPTY_DATASCHEMA.log(dp.getName());
            
            ArrayList<MIRPropertyValue> values = new ArrayList<MIRPropertyValue>();
            // Property values are copied to a list before they are deleted, so the collection is
            // not changed while it is iterated.
            for (MIRPropertyValue value : dp.getPropertyValues()){
                values.add(value);
            }
            
            for (MIRPropertyValue value : values){
                value.delete();
            }
            
            // A schema that cannot be removed is only logged; the import continues.
            if (!this.model.removeDataPackage(dp)){
                BLIB.DBG_DEBUG.log("Can't remove empty database Schema " + dp.getPath());
            }
        }
        
        // This runs after the feature phase, so each external table's columns exist and can be
        // copied to every flat file among its map sources.
        for (MIRClass toClass : this.externalTables){
           for (MIRClassifier sourceClassifier : MIRBridgeLib.getDestinationOfClassifierMap(toClass, true).getSourceClassifiers()){
               if (sourceClassifier instanceof MIRFlatTextFile){
                   MIRRelationalLib.propagateExternalTableColumnsToFile(toClass, (MIRFlatTextFile)sourceClassifier);
               }
           } 
        }
        
        // View associations are parsed over the whole model once all views and their statements
        // are in place.
        SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, true, false, false, 0, 15);
        
        // process all the functions and procedures in the bridge model
        MIRLogger logger = MIRLogger.getLogger();
        // Operations are processed last, over the finished model.
        OperationParser.processOperations(logger, model) ;
       
        return model;
    }
}
