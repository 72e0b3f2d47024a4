/*
 * Builds a store model from the metadata a DatabaseImporter has gathered, through importMetadata,
 * which must be the entry point because it sets the bridge, importer and model fields that every
 * other method reads. It drains the importer's lists one kind of object at a time: schemas,
 * classifiers, constraints, columns, keys, indexes, procedures, triggers, arguments, sequences,
 * synonyms, SQL text and then dependencies. Each step finds the objects it attaches to through the
 * getSchema, getClassifier, getFeature, getProcedure and getTrigger lookups, so it only succeeds
 * for objects an earlier step already created. After these steps it prunes empty types and
 * schemas, links external tables to their files and runs the view and operation parsers.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Dependency;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ModelProcessor
{
  /**
   * Model name used when the importer reports no database name; createModel applies it for a null
   * or empty name.
   */
  private static final String DEAFULT_MODEL_NAME = "Database"; 
  
  /**
   * Model being built; createModel assigns it at the start of importMetadata, and every lookup
   * below reads it.
   */
  private MIRStoreModel model;
  private ImportBridge  bridge = null;
  private DatabaseImporter db = null;

  /**
   * External-table classes gathered by createClassifier; importMetadata uses them after columns
   * exist to copy each table's columns onto its mapped flat file.
   */
  private ArrayList<MIRClass> externalTables = new ArrayList<MIRClass>();
  
  /**
   * Synonyms whose names already exist in their schema; createSynonyms fills this list and
   * importMetadata drops them before resolving, so they are never linked.
   */
  ArrayList<Synonym> synonymsToRemove = new ArrayList<Synonym>();
  
  /**
   * Sets the SDK case-sensitivity flag before the model is created, so name lookups in its
   * collections follow the database's own rule. The DB_DOMAIN, HOST and DB_NAME property types are
   * fetched on every run, but a value is stored only when the matching string is non-null and
   * non-empty.
   */
  private MIRStoreModel createModel()
  {
    MIRObjectCollections.__setSdkCaseSensitive(db.isCaseSensitive());
    MIRStoreModel model = new MIRStoreModel();
    model.setSystemMajorVersion(db.getMajorVersion());
    model.setSystemMinorVersion(db.getMinorVersion());
    model.setSystemReleaseVersion(db.getSystemReleaseVersion());
    model.setSystemType(bridge.getSystemType());
    model.setSystemTypeOld(bridge.getSystemType());
    model.setComment(db.getDescription());
    
    model.setCreationTime(db.getCreationDate());
    model.setModificationTime(db.getModificationDate());
    
    String domainName = db.getDomainName();
    String hostName = db.getHostName();
    String dbName = db.getDbName();
    
    MIRPropertyType p = MIRUdpLib.fetchPropertyType(model, (short) 2, "DB_DOMAIN", (byte) 0, "", "", "SQL_VARCHAR", true);
    if (domainName != null && domainName.length() > 0)
    {
      MIRUdpLib.setPropertyValue(p, domainName, model);
    }
    
    p = MIRUdpLib.fetchPropertyType(model, (short) 2, "HOST", (byte) 0, "", "", "SQL_VARCHAR", true);
    if (hostName != null && hostName.length() > 0)
    {
      MIRUdpLib.setPropertyValue(p, hostName, model);
    }    
    
    p = MIRUdpLib.fetchPropertyType(model, (short) 2, "DB_NAME", (byte) 0, "", "", "SQL_VARCHAR", true);
    if (dbName != null && dbName.length() > 0)
    {
      MIRUdpLib.setPropertyValue(p, dbName, model);
    }
    
    if( dbName == null || ("").equals(dbName) ) 
      model.setName(DEAFULT_MODEL_NAME);
    else
      model.setName(dbName);
      
    return model;
  }
  
  /**
   * A schema belongs to the default catalog when it names no catalog or names the database itself,
   * ignoring case; e.g. catalog "sales" with database "SALES" counts as default.
   */
  private boolean isDefaultCatalog(Schema schema)
  {
    return ((schema.getCatalogName() == null) || (schema.getCatalogName().equalsIgnoreCase(db.getDbName())));
  }

  /**
   * True only for a default-catalog schema that createSchema has already added to the model.
   */
  private boolean isImportedSchema(Schema schema)
  {
    return isDefaultCatalog(schema) && model.getDataPackage(schema.getName()) != null;
  }
  
  /**
   * Default-catalog schemas resolve to model data packages, and other catalogs resolve to the
   * package of that name inside the store connection named by the catalog. Returns null when
   * neither exists yet.
   */
  private MIRDataPackage getSchema(Schema schema)
  {
    if (isDefaultCatalog(schema))
    {
      return model.getDataPackage(schema.getName());
    }
    else
    {
      MIRStoreConnection c = model.getStoreConnection(schema.getCatalogName());
      if (c != null)
      {
        return c.getConnectionPackage(schema.getName());
      }
      else
        return null;
    }
  }
  
  /**
   * Only default-catalog schemas become database schemas; other catalogs return null here and are
   * created on demand by createConnection. An existing package of the same name is reused, so a
   * repeated schema entry is harmless.
   */
  private MIRDataPackage createSchema(Schema schema)
  {
    if (isDefaultCatalog(schema))
    {
      MIRDataPackage res = model.getDataPackage(schema.getName());
      if (res == null)
      {
        res = new MIRDatabaseSchema();
        res.setName(schema.getName());
        res.setComment(schema.getComment());
        importObjectUDPS(schema, res);
        model.addDataPackage(res);
      }
      return res;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Creates, or reuses, the store connection named by the catalog and the connection package named
   * by the schema. resolveSynonyms calls it so that a synonym target in another catalog has a
   * place to live; a default-catalog schema gives null.
   */
  private MIRDataPackage createConnection(Schema schema)
  {
    if (!isDefaultCatalog(schema))
    {
      MIRStoreConnection c = model.getStoreConnection(schema.getCatalogName());
      if (c == null)
      {
        c = new MIRStoreConnection();
        c.setName(schema.getCatalogName());
        model.addStoreConnection(c);
      }
      
      MIRConnectionPackage p = c.getConnectionPackage(schema.getName());
      if (p == null)
      {
        p = new MIRConnectionPackage();
        p.setName(schema.getName());
        c.addConnectionPackage(p);
      }
      return p;
    }
    return null;
  }
  
  /**
   * Looks among the schema's own elements first and then among its imported elements, so a synonym
   * can point at another synonym, which createSynonyms stores as an imported element.
   */
  private MIRNamespaceElement getSynonymReference(Classifier c)
  {
    MIRDataPackage s = getSchema(c.getSchema());
    if (s != null)
    {
      MIRNamespaceElement e = s.getNamespaceElement(c.getName());
      if (e==null)
      {
        e = s.getImportedNamespaceElement(c.getName());
      }
      
      return e;
    }
    return null;
  }
  
  /**
   * Searches only the schema's own elements and returns null when the name belongs to something
   * that is not a classifier.
   */
  private MIRClassifier getClassifier(Classifier c)
  {
    MIRDataPackage s = getSchema(c.getSchema());
    if (s != null)
    {
      MIRNamespaceElement e = s.getNamespaceElement(c.getName());
      if (e instanceof MIRClassifier)
      {
        MIRClassifier ret = (MIRClassifier)e;
        return ret;
      }
      else
      {
        return null;
      }
    }
    return null;
  }
  
  /**
   * Element type 13 is the one on which the code casts to MIRClass; any other classifier, such as
   * a view, gives null.
   */
  private MIRClass getClass(Classifier c)
  {
    MIRClassifier ret = getClassifier(c);
    if (ret != null)
    {
      if (ret.getElementType() == 13)
      {
        return (MIRClass) ret;
      }
      else
      {
        return null;
      }
    }
    return null;
  }
  
  /**
   * Element type 25 is the one on which the code casts to MIRSQLViewEntity; tables and other
   * classifiers give null.
   */
  private MIRSQLViewEntity getView(Classifier c)
  {
    MIRClassifier ret = getClassifier(c);
    if (ret != null)
    {
      if (ret.getElementType() == 25)
      {
        return (MIRSQLViewEntity) ret;
      }
      else
      {
        return null;
      }
    }
    else
      return null;
  }

  /**
   * Describes the external file as having one header row to skip and "." as decimal separator,
   * named after the external name. The descriptor is attached only when the classifier is a
   * MIRFlatTextFile; for any other classifier it is dropped.
   */
  public static void setFileDescriptor(String interfaceMtxd, MIRClassifier flatFile)
  {
    MIRFixedWidthFileDescriptor desc = new MIRFixedWidthFileDescriptor();
    desc.setDecimalSeparator(".");
    desc.setFirstRowsToSkip(1);
    desc.setName(interfaceMtxd);
    
    if (flatFile instanceof MIRFlatTextFile)
    {
      ((MIRFlatTextFile) flatFile).addFlatFileDescriptor(desc);
    }
  }
  
  /**
   * Returns null when the schema package does not exist, so classifiers of unimported schemas are
   * silently skipped.
   */
  private MIRClassifier createClassifier(Classifier c) throws MIRException
  {
    MIRDataPackage s = getSchema(c.getSchema());
    if (s == null)
    {
      return null;
    }
    MIRClassifier cl = null;
    // Stays true unless an external table reuses a classifier already in the schema; in that case
    // naming, UDPs and the namespace add below are skipped so the existing element is not added
    // twice.
    boolean r = true;
    
    switch (c.getType())
    {
      case EXTERNAL_TABLE:
        MIRNamespaceElement existing = s.getNamespaceElement(c.getName());
        if (existing instanceof MIRClassifier)
          cl = (MIRClassifier) existing;
        if (cl == null)
        {
          cl = (MIRClassifier) new MIRClass();
          ((MIRClass) cl).setCppClassType((byte)0);
          ((MIRClass) cl).setCppPersistent(true);
        }
        else
        {
          r = false;
        }
        /* ---- Store model representation of external File. ---- */  
        String extName = c.getExternalName();
        
        // Create mirror connection for external tables
        MIRStoreConnection externalTableRoot = null;
        // All external files hang under one shared store connection, created on the first external
        // table and reused by later ones.
        externalTableRoot = model.getStoreConnection("External Tables Connections");
        if (externalTableRoot == null)
        {
          externalTableRoot = new MIRStoreConnection();
          externalTableRoot.setName("External Tables Connections");
          externalTableRoot.setStoreType((byte) 2);
          model.addStoreConnection(externalTableRoot);
        }
        
        MIRDataPackage flatFileFolder = null;
        String ownerName = c.getExternalOwnerPath();
        // One trailing backslash is trimmed so that owner paths written with and without it share
        // one folder; e.g. "dir\\" and "dir" both give the folder "dir".
        if (ownerName.endsWith("\\"))
          ownerName = ownerName.substring(0, ownerName.length()-1);
        
        flatFileFolder = externalTableRoot.getConnectionPackage(ownerName);
        
        if (flatFileFolder == null)
        {
          flatFileFolder = new MIRConnectionPackage();
          flatFileFolder.setNativeType("External Connection Folder");
          
          flatFileFolder.setName(ownerName);
          externalTableRoot.addConnectionPackage((MIRConnectionPackage)flatFileFolder);
        }
        
        
        // Files are keyed by external name within the folder, so two external tables over the same
        // file share one flat-file object.
        MIRClassifier flatFile = (MIRClassifier) flatFileFolder.getNamespaceElement(extName);
        if (flatFile == null)
        {
          flatFile = new MIRFlatTextFile();
          flatFile.setName(extName);
          flatFile.setNativeType("EXTERNAL_FILE");
          setFileDescriptor(c.getExternalName(), flatFile);
          flatFileFolder.addNamespaceElement(flatFile);
        }
        
        externalTables.add((MIRClass) cl);
        
        // Records the flat file as a source classifier of the map whose destination is this table;
        // the column propagation near the end of importMetadata walks that map.
        MIRBridgeLib.addSourceClassifier(
            MIRBridgeLib.getDestinationOfClassifierMap(cl, true), 
            flatFile);
        
        break;
      case TABLE:
        cl = new MIRClass();
        ((MIRClass) cl).setCppClassType((byte)0);
        ((MIRClass) cl).setCppPersistent(true);
        break;
      // Types and packages become non-persistent classes; importMetadata later deletes those that
      // end up holding no operations.
      case TYPE:
      case PACKAGE:
        cl = new MIRClass();
        ((MIRClass) cl).setCppClassType((byte) 0);
        ((MIRClass) cl).setCppPersistent(false);
        break;
      case VIEW:
        cl = new MIRSQLViewEntity();
        break;
      case MATERIALIZED_VIEW:
        cl = new MIRSQLViewEntity();
        ((MIRSQLViewEntity) cl).setViewType((byte) 2);
        break;
      default:
        cl = new MIRClass();
        break;
    }
    
    if (r)
    {
      cl.setName(c.getName());
      cl.setComment(c.getComment());
      
      cl.setNativeType(c.getType().toString());
      
      importObjectUDPS(c, cl);
      
      // Materialized views take the unique-name add, which does not throw on a clash. Every other
      // classifier uses the strict add, where a clash stops the import with a name-collision
      // message naming both elements.
      if (c.getType() == Classifier.ClassifierType.MATERIALIZED_VIEW)
        s.addNamespaceElementUniqueName(cl);
      else
      {
        try
        {
          s.addNamespaceElement(cl);
        }
        catch (IllegalArgumentException iae)
        {
          // The clashing element may be an own element or an imported one such as a synonym, so
          // both are checked to name it in the message.
          MIRNamespaceElement e = s.getNamespaceElement(cl.getName());
          if (e==null)
          {
            e = s.getImportedNamespaceElement(cl.getName());
          }
          throw new MIRException(duplicateNames(s, e));
        }
      }
    }
    return cl;
  }
  
  /**
   * Each UDP pair of the source object becomes a property on the model element, with the property
   * type keyed by that element's element type.
   */
  private void importObjectUDPS(DbObject c, MIRElement e)
  {
    Iterator<Map.Entry<String, String>> it = c.getUDPs().iterator();
    while(it.hasNext())
    {
      Map.Entry<String, String> entry = it.next();
      String key = entry.getKey();
      String value = entry.getValue();
      setProperty(model, e, e.getElementType(), key, value);
    }
  }
  
  /**
   * The property type is fetched for every key, even when the value is null or empty, but a value
   * is attached only when it is non-empty.
   */
  void setProperty(MIRStoreModel model, MIRElement e, short elementType, String key, String value)
  {
    MIRPropertyType p = MIRUdpLib.fetchPropertyType(model, elementType, key, (byte) 0, "", "", "SQL_VARCHAR", true);
    if (value != null && value.length() > 0)
    {
      MIRUdpLib.setPropertyValue(p, value, e);
    }
  }
  
  /**
   * Returns null when the owning classifier has not been created, for example because its schema
   * was not imported.
   */
  private MIRFeature getFeature(Feature f)
  {
    MIRClassifier c = getClassifier(f.getClassifier());
    if (c != null)
    {
      return c.getFeature(f.getName());
    }
    return null;
  }
  
  /**
   * Accepts only element type 14 features owned by element type 13 classifiers, the pair the code
   * then casts to MIRAttribute; view columns give null, so keys and foreign keys are never built
   * on views.
   */
  private MIRAttribute getAttribute(Feature f)
  {
    MIRFeature p = getFeature(f);
    if (p == null)
    {
      return null;
    }

    if (p.getElementType() == 14
        && p.getClassifier().getElementType() == 13)
    {
      return (MIRAttribute) p;
    }
    return null;
  }
  
  /**
   * Columns of element type 25 classifiers become view attributes; all others become plain
   * attributes.
   */
  private MIRFeature createFeature(Feature f) throws MIRException
  {
    MIRClassifier c = getClassifier(f.getClassifier());
    if (c == null)
      return null;
    
    MIRStructuralFeature p = null;
    switch (c.getElementType())
    {
      case 13:
        p =  new MIRAttribute();
        break;
      case 25:
        p = new MIRSQLViewAttribute();
        break;
      default:
        p = new MIRAttribute();
        break;
    }
    
    p.setName(f.getName());
    p.setComment(f.getComment());
    p.setInitialValue(f.getDefaultValue());
    p.setPosition((short) f.getPosition());
    p.setOptional(f.isNullable());

    importObjectUDPS(f, p);
    
    // The type is created before the identity is attached. For an identity column
    // createTypeOrReuse always registers a fresh type, so the identity settings stay private to
    // this column.
    boolean isIdentity = f.getIsIdentity();
    MIRDerivedType t = createTypeOrReuse(f.getType(), isIdentity);
    if (isIdentity)
    {
      MIRIdentity identity = new MIRIdentity();
      identity.setStartValue(f.getStartValue());
      identity.setIncrementValue(f.getIncrement());
      identity.setMaximumValue(f.getMaxValue());
      t.addIdentity(identity);
    }
    p.addType(t);
    
    try
    {
      // A name clash is handled in three ways: a column flagged as duplicate is dropped silently,
      // on NETEZZA the clash is logged as a warning and the column dropped, and in every other
      // case the import stops with a collision error.
      c.addFeature(p);
    }
    catch (IllegalArgumentException ex)
    {
      MIRFeature existFeature = c.getFeature(p.getName());
      if (f.isDuplicate())
      {
        p.delete();
        p = null;
      }
      else
      {
        if (bridge.getSystemType().equals("NETEZZA")) 
        {
          LogEvent event = MBI_JDBC4.ERR_NAME_COLLISION.generateLogEvent(null, getElementType(c), c.getName(), getElementType(existFeature), existFeature.getName());
          event.setLevel(MessageLiteral.WARNING);
          MIRLogger.getLogger().log(event);
          
          p.delete();
          p=null;
        }
        else 
          throw new MIRException(duplicateNames(c, existFeature));
      }
    }

    // Columns whose native type is still empty are marked as "COLUMN"; a dropped column (null)
    // skips this step.
    if (p != null && (p.getNativeType() == null || p.getNativeType().isEmpty()))
    {
      p.setNativeType("COLUMN");
    }

    return p;
  }
  
  /**
   * Called once per key column, so a multi-column key grows by one attribute per call. The key is
   * looked up by name on the class and created on first sight; it becomes the class's primary key
   * only when flagged primary and the class has no primary key yet.
   */
  private MIRCandidateKey createCandidateKey(KeyColumn pkColumn)
  {
    MIRAttribute a = getAttribute(pkColumn.getFeature());
    if (a == null)
    {
      return null;
    }
    else
    {
      MIRClass c = (MIRClass) a.getClassifier();
      // Nullable key columns are still accepted; the case is only written to the debug log.
      if( a.getOptional() )
      {    
          BLIB.DBG_DEBUG.log( "The attribute " +  c.getName() + "." + a.getName() + " is part" +
                            " of Primary Key, but can contains NULL values." );
      }
      
      MIRCandidateKey pk = (MIRCandidateKey) c.getKey(pkColumn.getKeyName());
      if (pk == null)
      {
        pk = new MIRCandidateKey();
        pk.setName(pkColumn.getKeyName());
        pk.setUniqueKey(pkColumn.getUnique());
        pk.addAssociatedClass(c);
        if (pkColumn.getPrimary() && c.getPrimaryCandidateKey()==null)
        {
          pk.addPrimaryOfClass(c);
        }
      }
      // Adding the same attribute twice to a key throws; that is logged as a duplicate entry and
      // the key is still returned.
      try
      {
        pk.addAttribute(a);
      }
      catch( IllegalArgumentException iae )
      {
        duplicateEntry( pk, a);
      }

      return pk;
    }
  }
  
  /**
   * Resolves both ends of one foreign-key column pair. A named referenced key is looked up by
   * name, an unnamed one falls back to the class's primary key, and if neither exists the pair is
   * skipped. Because of this lookup, candidate keys must already exist when this runs.
   */
  private MIRForeignKey createAssociation(Association asn)
  {
    KeyColumn pkCol = asn.getPkColumn();
    KeyColumn fkCol = asn.getFkColumn();

    MIRAttribute pkAttr = getAttribute(pkCol.getFeature());
    MIRAttribute fkAttr = getAttribute(fkCol.getFeature());
    
    if (pkAttr != null && fkAttr != null)
    {
      MIRClass pkClass = (MIRClass) pkAttr.getClassifier();
      MIRClass fkClass = (MIRClass) fkAttr.getClassifier();
      MIRCandidateKey pk = null;

      if (pkCol.getKeyName() != null)
        pk = (MIRCandidateKey) pkClass.getKey(pkCol.getKeyName());
      else
        pk = pkClass.getPrimaryCandidateKey();
      
      if (pk == null)
      {
        return null;
      }
      
      // A non-foreign key already holding the foreign key's name blocks the pair, so the call
      // returns null.
      MIRKey mirKey = fkClass.getKey(fkCol.getKeyName());
     if (mirKey != null &&  !(mirKey instanceof MIRForeignKey)) 
        return null;

      MIRForeignKey fk = (MIRForeignKey) mirKey;
      if (fk == null)
      {
        fk = new MIRForeignKey();
        fk.setName(fkCol.getKeyName());
        fk.addCandidateKey(pk);
        fk.addAssociatedClass(fkClass);
      }
      
      try
      {
        fk.addAttribute(fkAttr);
        
        // Map differently named key attributes to each other
        if( !fkAttr.getName().equals( pkAttr.getName() ) )
        {
          MIRAssociationRoleNameMap mirassociationrolenamemap = new MIRAssociationRoleNameMap();
          mirassociationrolenamemap.addSourceAttribute(pkAttr);
          mirassociationrolenamemap.addDestinationAttribute(fkAttr);
          fk.addAssociationRoleNameMap(mirassociationrolenamemap);
        }
      }
      catch (IllegalArgumentException ex)
      {
        duplicateEntry( fk, fkAttr);
      }
      
      return fk;
    }
    return null;
  }
  
  /**
   * Called once per index member; the index is created on its first member and reused by later
   * members through its name. Only table columns are indexed, since view columns fail the
   * element-type checks.
   */
  private MIRIndex createIndex(IndexMember im)
  {
    MIRFeature f = getFeature(im.getFeature());
    if (f != null
        && f.getElementType() == 14
        && f.getClassifier().getElementType() == 13)
    {
      MIRClass c = (MIRClass) f.getClassifier();
      MIRAttribute a = (MIRAttribute) f;

      MIRIndex ind = c.getIndex(im.getIndexName());
      if (ind == null)
      {
        ind = new MIRIndex();
        ind.setName(im.getIndexName());
        ind.setClustered(im.isClustered());
        ind.setUnique(im.isUnique());
        c.addIndex(ind);

        // Link the index to the key of the same name
        MIRKey key = c.getKey(ind.getName());
        if (key != null)
        {
          key.addIndex(ind);
        }
      }

      MIRIndexMember imember = new MIRIndexMember();
      imember.addAttribute(a);
      imember.setName(a.getName());
      // The ascending flag maps to sort order 1 and any other case to 2.
      imember.setSortOrder(im.isAscending() ? (byte) 1 : (byte) 2);
      imember.setPosition(im.getPosition());
      imember.addIndex(ind);

      return ind;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Procedures owned by a class are matched on name and position among the class's operations.
   * Schema-level ones are matched the same way, plus, when overloading is supported, on the id
   * that createProcedure stored in the description.
   */
  private MIRStoredProcedure getProcedure(Procedure procedure)
  {
    if (procedure.getClassifier() != null)
    {
      MIRClass c = getClass(procedure.getClassifier());
      if (c != null)
      {
        Iterator<MIROperation> it = c.getOperationIterator();
        while (it.hasNext())
        {
          MIROperation o = it.next();
          if (o instanceof MIRStoredProcedure)
          {
            MIRStoredProcedure p = (MIRStoredProcedure) o;
            if (p.getName().equals(procedure.getName()) && (p.getPosition() == procedure.getPosition()))
            {
              return p;
            }
          }
        }
      }
    }
    else
    {
      MIRDataPackage s = getSchema(procedure.getSchema());
      if (s != null)
      {
        Iterator<MIRNamespaceElement> it = s.getNamespaceElementIterator();
        while (it.hasNext())
        {
          MIRNamespaceElement ne = it.next();
          if (ne instanceof MIRStoredProcedure)
          {
            MIRStoredProcedure p = (MIRStoredProcedure) ne;
            if (db.supportsOperationsOverloading)
            {
              if (p.getName().equals(procedure.getName()) && (p.getPosition() == procedure.getPosition())
                  && p.getDescription().equals(procedure.getId()))
              {
                return p;
              }
            }
            else
            {
              if (p.getName().equals(procedure.getName()) && (p.getPosition() == procedure.getPosition()))
              {
                return p;
              }
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Logs and returns null when the schema, or the owning class of a member procedure, is missing.
   */
  private MIRStoredProcedure createProcedure(Procedure procedure)
  {
    MIRDataPackage s = getSchema(procedure.getSchema());
    if (s == null)
    {
      MBI_JDBC4.WRN_PROC_SCHEMA_NF.log(procedure.getSchema().getName());
      return null;
    }

    MIRClass c = null;
    Classifier cl = procedure.getClassifier();
    if (cl != null)
    {
      c = getClass(cl);
      if (c == null)
      {
        MBI_JDBC4.WRN_PROC_CLASSIFIER_NF.log(cl.getName(), procedure.getSchema().getName());
        return null;
      }
    }
    
    MIRStoredProcedure p = new MIRStoredProcedure();
    p.setName(procedure.getName());
    p.setComment(procedure.getComment());
    // With overloading, several procedures share a name, so the importer's id is kept in the
    // description for getProcedure to tell them apart. importMetadata clears it after dependencies
    // are built.
    if (db.supportsOperationsOverloading)
      p.setDescription(procedure.getId());
    p.setPosition((short) procedure.getPosition());
    p.setNativeType(procedure.getNativeType());

    // Every procedure gets a parameters data set named "<name>_params" and a result data set named
    // "<name>". createDependency later uses the result data set as the procedure's endpoint.
    MIRDataSet dspar = new MIRDataSet();
    dspar.setNativeType("parameters");
    dspar.setName(procedure.getName() + "_params");
    p.addParametersDataSet(dspar);

    MIRDataSet dsres = new MIRDataSet();
    dsres.setName(procedure.getName());
    dsres.setNativeType("result");
    p.addResultDataSet(dsres);

    if (c != null)
    {
      c.addOperation(p);
    }
    else
    {
      // Schema-level procedures use the unique-name add. The duplicate-names message is logged
      // only when that add returns true and overloading is unsupported, since shared names are
      // expected under overloading.
      if (s.addNamespaceElementUniqueName(p)&& !db.supportsOperationsOverloading ) 
       MBI_JDBC4.MSG_DUPLICATE_PROC_NAMES.log(procedure.getName());
    }
    return p;
  }
  
  /**
   * Needs the owning procedure to exist already, which is why importMetadata runs arguments after
   * procedures.
   */
  private MIRArgument createArgument(Argument a)
  {
    MIRStoredProcedure p = getProcedure(a.getProcedure());
    if (p == null)
    {
      MBI_JDBC4.WRN_ARG_PROC_NF.log(a.getName(), a.getProcedureName()) ;
      return null;
    }

    MIRDerivedType t = createTypeOrReuse(a.getType(), false);
    
    // A RESULT argument is not kept as an argument; its type becomes the procedure's return type
    // and null is returned.
    if (a.getKind() == Argument.ArgumentType.RESULT)
    {
      p.addReturnType(t);
      return null;
    }

    short pos = (short) a.getPosition();
    String name = a.getName();
    // Unnamed arguments are named from their position; e.g. an unnamed argument at position 3
    // becomes "arg3".
    if (name == null || name.isEmpty())
    {
      MBI_JDBC4.WRN_ARG_NONAME.log(a.getSchemaName()+"/"+a.getProcedureName());
      name = "arg" + String.valueOf(pos);
    }

    MIRArgument arg = new MIRArgument();
    arg.setName(name);
    arg.setComment(a.getComment());
    // IN, OUT and IN_OUT map to kinds 1, 2 and 3; any other kind maps to 0.
    switch (a.getKind())
    {
      case IN:
        arg.setKind((byte) 1);
        break;
      case OUT:
        arg.setKind((byte) 2);
        break;
      case IN_OUT:
        arg.setKind((byte) 3);
        break;
      default:
        arg.setKind((byte) 0);
        break;
    }
    arg.setPosition(pos);

    arg.addType(t);

    p.addArgumentUniqueName(arg);
    return arg;
  }
  
  /**
   * Only creates the synonym as an imported element of its schema. Linking it to its target waits
   * for resolveSynonyms, so that synonyms that point at synonyms can all be found first.
   */
  private MIRSynonym createSynonyms(Synonym s) throws MIRException
  {
    MIRDataPackage schema = getSchema(s.getSchema());
    if (schema == null)
    {
      MBI_JDBC4.WRN_ALIAS_SCHEMA_NF.log(s.getSchema().getName(), s.getName());
      return null;
    }
    
    MIRSynonym result = new MIRSynonym();
    result.setName(s.getName());
    try 
    {
      if (s.getSynonymType() == Synonym.SynonymType.PRIVATE) 
        result.setNativeType("Private Synonym");
      else
        result.setNativeType("Public Synonym");
      // Skip creation synonyms with same names in both imported and own elements
      if (schema.getNamespaceElement(result.getName())==null && schema.getImportedNamespaceElement(result.getName())==null) 
        schema.addImportedNamespaceElement(result);
      else {
        MBI_JDBC4.WRN_PUBLIC_SYNONYM_NAME_IS_DUPLICATE.log(s.getName(), s.getSchema().getName());
        synonymsToRemove.add(s);        
      }
      return result;
    }
    catch (IllegalArgumentException iae)
    {
      MIRNamespaceElement e = schema.getNamespaceElement(result.getName());
      if (e==null)
      {
        e = schema.getImportedNamespaceElement(result.getName());
      }
      throw new MIRException (duplicateNames(schema, e));
    }
  }

  /**
   * Links a synonym created by createSynonyms to its target. If the synonym is no longer an
   * imported synonym of its schema, the call does nothing.
   */
  private void resolveSynonyms(Synonym synonym) throws MIRException
  {
    MIRDataPackage schema = getSchema(synonym.getSchema());
    if (schema == null)
    {
      return;
    }
    
    MIRNamespaceElement el = schema.getImportedNamespaceElement(synonym.getName());
    if (!(el instanceof MIRSynonym))
      return;
    MIRSynonym importedSynonym = (MIRSynonym)el;
    
    Classifier c = synonym.getClassifier();
    MIRNamespaceElement newDep = getSynonymReference(c);
    if (newDep == null && !isImportedSchema(c.getSchema()))
    {
      createConnection(c.getSchema());
      newDep = createClassifier(c);
      if (newDep != null)
        newDep.setNativeType(MIRElementType.toCppString((short) 49));
    }
    if (newDep == null)
    {
      MBI_JDBC4.SYNONYM_NOREF.log(synonym.getName());
      importedSynonym.delete();
    }
    else
    {
      //-- prevent continuous linking with itself
      MIRModelObject mObj = newDep;
      while (mObj != null && mObj.getElementType() == 49)
      {
        if (mObj == importedSynonym)
        {
          MBI_JDBC4.ERR_SYNONYM_LOOP.log(synonym.getName(), synonym.getRefName());
          importedSynonym.delete();
          return;
        }
        mObj = ((MIRSynonym)mObj).getModelObject();
      }
      newDep.addSynonym(importedSynonym);
    }
  }
  
  /**
   * SQL text arrives in pieces, taken from the end of the importer's list, so each piece is put in
   * front of the text built so far; pieces A, B, C are read as C, B, A and rebuild ABC. Views,
   * procedures, types and triggers each get their text on a different property.
   */
  private void createSqlText(SqlText st)
  {
    if (st.getObjectType() == SqlText.ObjectType.VIEW)
    {
      MIRSQLViewEntity vs = getView(st.getClassifier());
      if (vs != null)
      {
        vs.setViewStatement(st.getSqlText()+vs.getViewStatement());
      }
    }
    else if (st.getObjectType() == SqlText.ObjectType.PROCEDURE)
    {
      MIRStoredProcedure p = getProcedure(st.getProcedure());
      if (p != null)
      {
        p.setSemantics(st.getSqlText()+p.getSemantics());
      }
    }
    else if (st.getObjectType() == SqlText.ObjectType.TYPE)
    {
      MIRClass c = getClass(st.getClassifier());
      if (c != null)
      {
        c.setComment(st.getSqlText()+c.getComment());
      }
    }
    else if (st.getObjectType() == SqlText.ObjectType.TRIGGER)
    {
      MIRTrigger tr = getTrigger(st.getTrigger());
      if (tr != null)
      {
        tr.setSemantics(st.getSqlText()+tr.getSemantics());
      }
      else
      {
        MIRStoredProcedure p = getProcedure(st.getProcedure());
        if (p != null)
        {
          p.setSemantics(st.getSqlText()+p.getSemantics());
        }
      }
    }
  }

  /**
   * With a type converter, the type is first converted from its reported name, length and scale.
   * If that is undefined, the name is parsed as an SQL type, and a positive parsed length or scale
   * overrides the reported one; e.g. parsed length 10 with reported size 0 gives 10. Without a
   * converter, the type has data type "undefined".
   */
  private MIRDerivedType createTypeOrReuse(Type t, boolean isIdentity)
  {
    MIRDerivedType dt = null;
    String nativeType = t.getDisplayName();
    String typeName = t.getName();
    int len = t.getSize();
    int scale = t.getScale();
    MIRDataTypeLib.MIRParsedType pt = null;

    if(db.getTypeConverter() != null)
    {
      dt = db.getTypeConverter().getImportType(typeName, len, scale, nativeType);
      if (MIRDataTypeConverter.isUndefined(dt))
      {
        pt = MIRDataTypeLib.MIRParsedType.parseSqlType(typeName);
        int tempLength = (pt.getIntLength() > 0) ? pt.getIntLength() : len;
        int tempScale = (pt.getIntScale() > 0) ? pt.getIntScale() : scale;
        dt = db.getTypeConverter().getImportType(pt.getTypeName(), tempLength, tempScale, nativeType);
      }
    }
    else
    {
      dt = new MIRDerivedType();
      dt.setName(typeName);
      dt.setLength(len);
      dt.setScale(scale);
      dt.setDataType("undefined");
    }

    // Reuse applies only to non-identity columns. An existing model type with the same element
    // type and name, no identity and the same native data type (ignoring case) replaces the new
    // one. Otherwise the new type is registered, so each identity column and each differing native
    // type gets its own type.
    MIRDerivedType otherDt = (MIRDerivedType) getType(dt);
    if (isIdentity) 
    {
      createDerivedType( model, dt);
    }
    else {
        if( otherDt != null ) 
        {
          MIRIdentity otherType = otherDt.getIdentity();
          if( otherType == null ) 
          {
            if ( otherDt.getNativeDataType().equalsIgnoreCase( nativeType ) ) 
              dt = otherDt;
            else 
              createDerivedType( model, dt);
          }
          else
            createDerivedType( model, dt);
        }
        else
        {   
            createDerivedType( model, dt);
        }
     }
    return dt;
  }
  
  /**
   * Returns the first model type matching the element type and name, where neither it nor the
   * candidate carries an identity; a same-named type with an identity is never returned.
   */
  private MIRType getType(MIRDerivedType dt)
  {
    MIRType otherType = null;
    for( MIRType t :  model.getTypes())
    {
      if(t.getElementType() == dt.getElementType() && t.getName().equals(dt.getName()))
      {
        MIRIdentity otherIdentity = ((MIRDerivedType)t).getIdentity();
        MIRIdentity identity = dt.getIdentity();
        if( otherIdentity == null && identity == null ) 
        {
          otherType = t;
        break;
        }
      }
    }
    return otherType;
  }
  
  /**
   * Derives the type from the model's base type for its logical data-type name, then adds it to
   * the model held in the field.
   */
  private void createDerivedType(MIRStoreModel model, MIRDerivedType t)
  {
    MIRType baseT = MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(t.getDataType()));
    t.addDerivedFromConcreteType(baseT);
    this.model.addType(t);
  }
    
  /**
   * Builds, without logging, the name-collision text that createClassifier, createFeature and
   * createSynonyms wrap in a MIRException.
   */
  private static String duplicateNames(MIRElement e1, MIRElement e2)
  {
    return MBI_JDBC4.ERR_NAME_COLLISION.getMessage(getElementType(e1), e1.getName(), getElementType(e2), e2.getName());
  }
  
  private static void duplicateEntry(MIRElement e1, MIRElement e2)
  {
    MBI_JDBC4.WRN_DUPLICATE_ENTRY.log(getElementType(e1), e1.getName(), getElementType(e2), e2.getName());
  }
  
  /**
   * Prefers the element's native type, e.g. "COLUMN" or "TABLE", and falls back to the generic
   * element-type name when that is empty.
   */
  private static String getElementType(MIRElement e)
  {
    if (!e.getNativeType().isEmpty())
      return e.getNativeType();
    else
      return MIRElementType.getName(e.getElementType());
  }

  /**
   * Entry point, and the only method that sets the bridge, db and model fields. Each list is
   * drained by removing its last element, so items are handled in reverse list order and the
   * importer's lists are empty afterwards. The step order matters: columns need classifiers,
   * foreign keys need candidate keys, indexes link to keys, arguments need procedures, and SQL
   * text and dependencies need everything before them.
   */
  MIRStoreModel importMetadata(final ImportBridge bridge, final DatabaseImporter db) throws MIRException
  {
    this.bridge = bridge;
    this.db = db; 
    MBI_JDBC4.MSG_SET_MODELPROP.log();
    
    this.model = createModel();
    //addMetadataOrigin
    MBI_JDBC4.MSG_CREATING_METAORIGIN.log();
    model.addMetadataOrigin(bridge.generateMetadataOrigin());
    
    for (Iterator<Schema> it = db.getSchemas().iterator(); it.hasNext();)
    {
      createSchema(it.next());
    }

    if(!db.getClassifiers().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_CLASSFIERS.log(db.getClassifiers().size());
      while (!db.getClassifiers().isEmpty())
      {
        // A classifier whose schema is missing returns null and is skipped without a message.
        createClassifier(db.getClassifiers().remove(db.getClassifiers().size()-1));
      }
    }
 
    if( !db.getConstraints().isEmpty() )
    {
      while (!db.getConstraints().isEmpty()) 
      {
        createConstraint(  db.getConstraints().remove(db.getConstraints().size()-1)  );
      }
    } 
    
    if(!db.getFeatures().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_FEATURES.log(db.getFeatures().size());
      while (!db.getFeatures().isEmpty())
      {
        createFeature(db.getFeatures().remove(db.getFeatures().size()-1));
      }
    }
    
    if(!db.getCandidateKeyColumns().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_PK.log(db.getCandidateKeyColumns().size());
      while (!db.getCandidateKeyColumns().isEmpty())
      {
        createCandidateKey(db.getCandidateKeyColumns().remove(db.getCandidateKeyColumns().size()-1));
      }
    }
    
    if(!db.getForeignKeyColumns().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_FK.log(db.getForeignKeyColumns().size());
      while (!db.getForeignKeyColumns().isEmpty())
      {
        createAssociation(db.getForeignKeyColumns().remove(db.getForeignKeyColumns().size()-1));
      }
    }
    
    if(!db.getIndexMembers().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_INDEXES.log(db.getIndexMembers().size());
      // createIndex returns the same index once per member, so the set keeps each index once for
      // the key check below.
      TreeSet<MIRIndex> indexes = new TreeSet<MIRIndex>();
      while (!db.getIndexMembers().isEmpty())
      {
        MIRIndex ind = createIndex(db.getIndexMembers().remove(db.getIndexMembers().size()-1));
        if (ind != null)
          indexes.add(ind);
      }
      
      for (MIRIndex i : indexes)
      {
        // A same-named key with a different column count is unlinked; e.g. a key on two columns
        // and an index on three lose their link.
        if (i.getKey() != null && i.getIndexMemberCount() != i.getKey().getAttributeCount())
        {
          i.removeKey();
        }
      }
    }
    
    if(!db.getProcedures().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_PROCEDURES.log(db.getProcedures().size());
      while (!db.getProcedures().isEmpty())
      {
        createProcedure(db.getProcedures().remove(db.getProcedures().size()-1));
      }
    }

    if(!db.getTriggers().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_TRIGGERS.log(db.getTriggers().size());
      while (!db.getTriggers().isEmpty())
      {
        createTrigger(db.getTriggers().remove(db.getTriggers().size()-1));
      }
    }
    
    if(!db.getArguments().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_ARGUMENTS.log(db.getArguments().size());
      while (!db.getArguments().isEmpty())
      {
        createArgument(db.getArguments().remove(db.getArguments().size()-1));
      }
    }
    
    if(!db.getSequences().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_SEQUENCES.log(db.getSequences().size());
      while (!db.getSequences().isEmpty())
      {
        createSequence(db.getSequences().remove(db.getSequences().size()-1));
      }
    }

    if(!db.getSynonyms().isEmpty())
    {
      MBI_JDBC4.MSG_CREATING_SYNONYMS.log(db.getSynonyms().size());
      // First pass creates every synonym before any is resolved, so a synonym can point at another
      // one whatever their order. The duplicates found are removed before the second pass.
      for (Synonym s : db.getSynonyms())
      {
        createSynonyms(s);
      }
      if (!synonymsToRemove.isEmpty())
        db.getSynonyms().removeAll(synonymsToRemove);
      
      while (!db.getSynonyms().isEmpty())
      {
        resolveSynonyms(db.getSynonyms().remove(db.getSynonyms().size()-1));
      }
    }

    if(!db.getSqlTexts().isEmpty()){
      MBI_JDBC4.MSG_CREATING_STATEMENT.log(db.getSqlTexts().size());
      while (!db.getSqlTexts().isEmpty())
      {
        createSqlText(db.getSqlTexts().remove(db.getSqlTexts().size()-1));
      }
    }

    // Drop types and packages without operations, then empty schemas
    ArrayList<MIRDataPackage> schemasToRemove = new ArrayList<MIRDataPackage>();
    
    // Type and package classes exist to hold procedures. Those left with no operations are
    // deleted, and then schemas with no own or imported elements are collected, both into separate
    // lists so that no collection is changed while it is being iterated.
    for (MIRDataPackage dp : model.getDataPackages())
    {
      ArrayList<MIRNamespaceElement> typesToRemove = new ArrayList<MIRNamespaceElement>();
      for (MIRNamespaceElement ne : dp.getNamespaceElements())
      {
        if (ne.getElementType() == 13)
        {
          if ((ne.getNativeType().equals(Classifier.ClassifierType.TYPE.toString()) || ne.getNativeType().equals(Classifier.ClassifierType.PACKAGE.toString()))
              && ((MIRClass)ne).getOperationCount()==0)
            typesToRemove.add(ne);
        }
      }

      for(MIRNamespaceElement r:typesToRemove )
        r.delete();

      if (dp.getNamespaceElementCount()+dp.getImportedNamespaceElementCount() == 0)
        schemasToRemove.add(dp);
    }
    
    for (MIRDataPackage r:  schemasToRemove)
    {
      MBI_JDBC4.WRN_EMPTY_DATASCHEMA.log(r.getName());
      
      // Remove UDPs from empty schema
      ArrayList<MIRPropertyValue> udpsToRemove = new ArrayList<MIRPropertyValue>();
      // Property values are copied to a list first because deleting them changes the schema's own
      // collection.
      for(MIRPropertyValue v:r.getPropertyValues())
        udpsToRemove.add(v);
      
      for(MIRPropertyValue v:udpsToRemove)
        v.delete();
      
      if(!model.removeDataPackage(r))
        BLIB.DBG_DEBUG.log("Can't remove empty database Schema "+r.getPath());
    }
        
    // Unify columns
    for (MIRClass exT : externalTables)
    {
      MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(exT, true);
      for (MIRClassifier f: map.getSourceClassifiers())
        if (f instanceof MIRFlatTextFile)
            MIRRelationalLib.propagateExternalTableColumnsToFile(exT, (MIRFlatTextFile)f);
    }

    SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, true, false, false, 0, 0);
    
    
    // Procedure lineage is parsed only when the importer asks for it.
    if (db.getIsSPLineage())
      OperationParser.processOperations(MIRLogger.getLogger(), model);

    
    // Dependencies run after the parsers and before descriptions are cleared, since getProcedure
    // still needs the stored ids to pick among overloads.
    if(!db.getDependencies().isEmpty())
    {
      while (!db.getDependencies().isEmpty())
      {
        createDependency(db.getDependencies().remove(db.getDependencies().size()-1));
      }
    }
    
    // The description held the procedure id used for overload matching; clear it
    if (db.supportsOperationsOverloading)
    {
      // Element type 67 is the one collected as MIRStoredProcedure; every such procedure's
      // description is emptied.
      Set<MIRStoredProcedure> procs = new ObjectCollector<MIRStoredProcedure>(new short[]{67}).collect(model);
      for (MIRStoredProcedure p : procs)
      {
        p.setDescription("");
      }
    }
    
    return model;
  }

  /**
   * Each constraint becomes a business rule of type 3 holding the constraint text, added to the
   * model and attached to its classifier. It is skipped when the classifier was not created.
   */
  private void createConstraint(Constraint constraint)
  {
    Classifier cl = constraint.getClassifier();
    MIRClassifier classifier = getClassifier(cl);
    
    if (classifier == null) 
      return;
    
    MIRBusinessRule rule = new MIRBusinessRule();
    rule.setName(constraint.getName());
    rule.setType( (byte) 3 );
    rule.setValue(constraint.getText());
    
    model.addBusinessRule(rule);
    classifier.addAssociatedBusinessRule(rule);
  }

  /**
   * Sequences of an unimported schema are skipped. The data type comes from the created type's
   * actual type, and when that is missing only a debug line is written.
   */
  private void createSequence(Sequence seq)
  {
    MIRDataPackage schema = getSchema(seq.getSchema());
    if (schema == null)
      return;
    
    MIRSequence s = new MIRSequence();
    s.setName(seq.getName());
    s.setDescription(seq.getComment());
    s.setDesignLevel((byte) 2);
    
    MIRIdentity identity = new MIRIdentity();
    s.addIdentity(identity);

    MIRType type = createTypeOrReuse(seq.getType(), false);
    if (type.getActualType() != null)
      s.setDataType(type.getActualType().getDataType());
    else
      BLIB.DBG_DEBUG.log("Can't create type '"+seq.getTypeName()+"' for a sequence");
    s.setNativeDataType(seq.getTypeDisplayName());
    s.setLength(seq.getSize());
    s.setScale(seq.getScale());

    // Start, increment, maximum, minimum and cache are copied only when present, while the cycle
    // option is always set.
    if( seq.getStartValue() != null ) identity.setStartValue( seq.getStartValue().toString() );
    if( seq.getIncrementalValue() != null ) identity.setIncrementValue( seq.getIncrementalValue().toString() );
    if( seq.getMaxValue() != null ) identity.setMaximumValue( seq.getMaxValue().toString() );
    if( seq.getMinValue() != null ) identity.setMinimumValue( seq.getMinValue().toString() );
    if( seq.getCacheOption() != null ) identity.setCache( seq.getCacheOption() );
    identity.setCycle( seq.getCycleOption() );
    
    s.setNativeType("SEQUENCE");
    // A sequence owned by the schema becomes a schema element. Otherwise it becomes a model type
    // that the schema package imports.
    if (seq.getParentIsSchema())
    {
      ((MIRPackage)schema).addNamespaceElement(s);
    }
    else
    {
      model.addType(s);
      s.addImportedByPackage((MIRPackage)schema);
    }
  }

  /**
   * Builds lineage from a referenced table, view or procedure to a view or procedure. For a
   * procedure the endpoint is its result data set, for a view the view itself; either gets a
   * classifier map as destination, created on first use. Other dependent kinds are left unlinked.
   */
  private void createDependency(Dependency dependency) throws MIRException
  {
    // Detect Schema
    MIRDataPackage schema = getSchema(dependency.getReferencedSchema());
    if (schema == null)
    {
      MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(dependency.getReferencedSchema().getName());
      return;
    }

    MIRNamespaceElement depended = getMIRObj(dependency.getType(), dependency.getClassifier(), dependency.getProcedure());
    MIRNamespaceElement column = getMIRObj(dependency.getReferencedType(), dependency.getReferencedClassifier(), dependency.getReferencedProcedure());
    if (depended == null || column == null)
    {
      BLIB.DBG_DEBUG.log("Can't build dependency from '"+ depended +"' to '"+ column +"'");
      return;
    }
    
    if (depended instanceof MIRStoredProcedure)
    {
      MIRStoredProcedure sp = (MIRStoredProcedure) depended;
      MIRDataSet d = sp.getResultDataSet();
      if (d != null)
      {
        MIRClassifierMap map = d.getDestinationOfClassifierMap();
        if (map == null)
        {
          map = new MIRClassifierMap();
          map.addDestinationClassifier(d);
          d.addClassifierMap(map);
        }
        linkDependedObject(map, column);
      }
      else
      {
        BLIB.DBG_DEBUG.log("The '"+sp.getPath()+"' has not result dataset.");
      }
    }
    else if (depended instanceof MIRSQLViewEntity)
    {
        MIRClassifierMap map = ((MIRSQLViewEntity) depended).getDestinationOfClassifierMap();
        if (map == null)
        {
          map = new MIRClassifierMap();
          map.addDestinationClassifier((MIRSQLViewEntity) depended);
          ((MIRSQLViewEntity) depended).addClassifierMap(map);
        }
        linkDependedObject(map, column);      
    }
  }

  /**
   * Adds the referenced object as a source of the map only once, checked by name; a referenced
   * procedure contributes its result data set, and nothing when it has none.
   */
  private void linkDependedObject(MIRClassifierMap map, MIRNamespaceElement column)
  {
    if (column instanceof MIRClass)
    {
      if (map.getSourceClassifier(column.getName()) == null)
        map.addSourceClassifier((MIRClassifier) column);
    } else if (column instanceof MIRSQLViewEntity)
    {
      if (map.getSourceClassifier(column.getName()) == null)
        map.addSourceClassifier((MIRClassifier) column);
    } else if (column instanceof MIRStoredProcedure)
    {
      MIRDataSet ds = ((MIRStoredProcedure) column).getResultDataSet();
      if (ds!=null)
        if (map.getSourceClassifier(ds.getName()) == null)
          map.addSourceClassifier(ds);
    }
  }

  /**
   * Resolves a dependency end by its kind; any kind other than TABLE, VIEW or PROCEDURE gives
   * null, and createDependency then skips the pair.
   */
  private MIRNamespaceElement getMIRObj(Dependency.DependencyType t, Classifier classifier, Procedure procedure) throws MIRException 
  {
    MIRNamespaceElement res = null;
    switch (t)
    {
      case TABLE:
        res = getClass(classifier);
        break;
      case VIEW:
        res = getView(classifier);
        break;
      case PROCEDURE:
        res = getProcedure(procedure);
        break;
      default:
        break;
    }
    return res;
  }

  /**
   * Triggers are matched to existing ones, so several trigger records for one trigger set several
   * event flags; e.g. an INSERT record and then an UPDATE record leave both flags on.
   */
  private MIRTrigger createTrigger(Trigger trigger)
  {
    MIRTrigger tr = null;
    
    MIRDataPackage schema = getSchema(trigger.getSchema());

    switch (trigger.getOwnerType())
    {
      // Database-level triggers are only noted in the debug log, and null is returned.
      case DATABASE:
        BLIB.DBG_DEBUG.log("The database trigger '"+trigger.getName()+"' is not supported");
        break;
      case SCHEMA:
        if (schema == null)
        {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        }

        tr = getTrigger(trigger);
        if (tr == null)
        {
          //no trigger in the schema, create
          tr = createTriggerObj(trigger);
          schema.addNamespaceElementUniqueName(tr);
        }
        break;
      case TABLE:
        if (schema == null)
        {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        }
        
        Classifier cl = trigger.getClassifier();
        if (cl != null)
        {
          MIRClass c = getClass(cl);
          if (c == null)
          {
            MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log(cl.getName(), trigger.getSchema().getName());
            return null;
          }
          
          // An operation of the same name that is not a trigger leaves the result null, so no
          // flags are set and nothing is added.
          MIROperation op = c.getOperation(trigger.getName());
          if (op == null)
          {
            //no trigger in the table, create
            tr = createTriggerObj(trigger);
            c.addOperation(tr);
          }
          else if (op instanceof MIRTrigger)
          {
            tr = (MIRTrigger)op;
          }
        }
      break;
      case VIEW:
        if (schema == null)
        {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        }
        Classifier c = trigger.getClassifier();
        if (c != null)
        {
          MIRSQLViewEntity vs = getView(c);
          if (vs == null)
          {
            MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log(c.getName(), trigger.getSchema().getName());
            return null;
          }
          MIROperation op = vs.getOperation(trigger.getName());
          if (op == null)
          {
            tr = createTriggerObj(trigger);
            vs.addOperation(tr);
          }
          else if (op instanceof MIRTrigger)
          {
            tr = (MIRTrigger)op;
          }
        }
        break;
      default:
        break;
    }
    
    if (tr != null)
    {
      switch (trigger.getEventType())
      {
        case INSERT:
          tr.setFireOnInsert(true);
          break;
        case UPDATE:
          tr.setFireOnUpdate(true);
          break;
        case DELETE:
          tr.setFireOnDelete(true);
          break;
        default:
      }
    }
    return tr;
  }

  /**
   * Builds a bare trigger at design level 2; the caller adds it to a schema, table or view and
   * sets its event flags.
   */
  private MIRTrigger createTriggerObj(Trigger trigger)
  {
    MIRTrigger tr;
    tr = new MIRTrigger();
    tr.setName(trigger.getName());
    tr.setComment(trigger.getComment());
    tr.setTriggerType(trigger.getType());
    tr.setDesignLevel((byte) 2);
    
    return tr;
  }
  
  /**
   * Table and view triggers are searched among the classifier's operations, schema triggers among
   * the schema's elements, each matched on name and position. Returns null when the owner is
   * missing or nothing matches.
   */
  private MIRTrigger getTrigger(Trigger trigger)
  {
    if (trigger.getClassifier() != null)
    {
      Iterator<MIROperation> it = null;
      MIRClass c = null;
      MIRSQLViewEntity vs = null;
      
      c = getClass(trigger.getClassifier());
      if (c != null)
        it = c.getOperationIterator();
      else
      {
        vs = getView(trigger.getClassifier());
        if (vs != null)
          it = vs.getOperationIterator();
      }

      if (it != null)
      {
        while (it.hasNext())
        {
          MIROperation o = it.next();
          if (o instanceof MIRTrigger)
          {
            MIRTrigger t =(MIRTrigger)o;
            if (t.getName().equals(trigger.getName()) && (t.getPosition() == trigger.getPosition()))
            {
              return t;
            }
          }
        }
      }
    }
    else
    {
      MIRDataPackage s = getSchema(trigger.getSchema());
      if (s != null)
      {
        Iterator<MIRNamespaceElement> it = s.getNamespaceElementIterator();
        while (it.hasNext())
        {
         MIRNamespaceElement ne = it.next();
          if (ne instanceof MIRTrigger)
          {
            MIRTrigger t = (MIRTrigger) ne;
            if (t.getName().equals(trigger.getName()) && (t.getPosition() == trigger.getPosition()))
            {
              return t;
            }
          }
        }
      }
    }
    return null;
  }
}
