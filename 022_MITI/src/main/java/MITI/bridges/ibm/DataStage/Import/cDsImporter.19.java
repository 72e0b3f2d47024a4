package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.statistics.Statistics;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class cDsImporter extends cObject
{
//===========================================================================
//ENUMERATORS
//===========================================================================
/** IBM DataStage job type. */
enum tJobType
{
    jtUndefined,
    jtParallel,
    jtServer,
    jtSequence,
    jtParameter,
    jtStore
}

//===========================================================================
//CLASS DEFINITIONS
//===========================================================================
//===========================================================================
/** IBM DataStage Database. */
static class cDatabase extends cFolder.cJob
{
//---------------------------------------------------------------------------
/** Specifies a schema in a database. */
static class cSchema extends cObject
{
//-----------------------------------------------------------------------
//ATTRIBUTES
//-----------------------------------------------------------------------
/** MIR Database Schema presentation equal. */
MIRDatabaseSchema imvDstMirDatabaseSchema;
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
//-----------------------------------------------------------------------
/** Represents a database table. */
static class cTable extends cRecordSet
{
//-----------------------------------------------------------------------
//ENUMERATORS
//-----------------------------------------------------------------------
enum eTableType
{
    /**
     * ettUndefined yields no classifier. The two file types map to flat text files rather than
     * classes.
     */
    ettUndefined,
    ettRelationalTable,
    ettDelimetedFile,
    ettFixedWidthFile
}
//-----------------------------------------------------------------------
//ATTRIBUTES
//-----------------------------------------------------------------------
/** Specifies a table type. */
eTableType imvSrcTableType;
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cDataField
{
public cColumn(cTable parent, cElement element)
{
    super(parent, element.findFirstElementValue("Property", "Name", "Name"));
    imvSrcDescr = element.findFirstElementValue("Property", "Name", "Description");
    imvSrcSqlType = element.findFirstElementValue("Property", "Name", "SqlType");
    imvSrcPrecision = element.findFirstElementValue("Property", "Name", "Precision");
    imvSrcScale = element.findFirstElementValue("Property", "Name", "Scale");
    imvSrcNullable = element.findFirstElementValue("Property", "Name", "nullable");
    // KeyPosition is stored here, and the primary key constructor reads it again from the same XML
    // element.
    imvSrcKeyPosition = element.findFirstElementValue("Property", "Name", "KeyPosition");
}

@Override
public MIRFeature createDstMirFeature()
{
    return new MIRAttribute();
}

@Override
public boolean mapToMir(int level) throws MIRException
{
    // Both flags receive the same result, which is true only if a MIR attribute was produced.
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirFeature(level) != null);
}

@Override
public MIRFeature mapToMirFeature(int level) throws MIRException
{
    // The attribute is built once. Later calls, including those from key columns, return the
    // cached feature.
    if(imvDstMirFeature == null)
    {
        MIRAttribute pDstMirAttribute = (MIRAttribute) super.mapToMirFeature(level);
        // Position comes from the column's index in its parent, narrowed to short. Nullable is
        // read by its first character only: "1" makes the attribute optional, any other value
        // mandatory, and an empty value leaves the default.
        if(pDstMirAttribute != null)
        {
            /* Set position of attribute. */
            pDstMirAttribute.setPosition((short)getIndex());
            /* Set optional flag of attribute. */
            if(imvSrcNullable.length() > 0) pDstMirAttribute.setOptional(imvSrcNullable.charAt(0) == '1');
        }
    }
    return imvDstMirFeature;
}
}
//---------------------------------------------------------------------------
abstract static class cKey extends cObject
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
/** MIR key presentation equal. */
protected MIRKey imvDstMirKey;
//-----------------------------------------------------------------------
abstract static class cColumn extends cObject
{
//-------------------------------------------------------------------
//ATTRIBUTES
//-------------------------------------------------------------------
/** MIR attribute presentation equal. */
MIRAttribute imvDstMirAttribute;
//-------------------------------------------------------------------
//MEMBERS
//-------------------------------------------------------------------
public cColumn(cKey parent, cElement element)
{
    super(parent, element);
}
//-------------------------------------------------------------------
public abstract MIRAttribute mapToMirAttribute(int level) throws MIRException;
//-------------------------------------------------------------------
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirAttribute(level) != null);
}
}
//-----------------------------------------------------------------------
public cKey(cTable parent, cElement element)
{
    super(parent, element);
}

@Override
public boolean mapToMir(int level) { return true; }

public abstract MIRKey createMirKey();

/**
 * Creates the key on the first call, named and described from the source, and adds it to the class
 * of the nearest table. It returns null while that table or its classifier cannot be mapped, so a
 * later call retries.
 */
MIRKey mapToMirKey(int level) throws MIRException
{
    if(imvDstMirKey == null)
    {
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            MIRClassifier pDstMirClassifier = pSrcTable.mapToMirClassifier(level);
            if(pDstMirClassifier != null)
            {
                // Cached in imvDstMirKey, so the key is created and added to the class once,
                // however many columns map through it.
                imvDstMirKey = createMirKey();
                imvDstMirKey.setName(imvSrcName);
                imvDstMirKey.setDescription(imvSrcDescr);
                ((MIRClass)pDstMirClassifier).addKey((MIRKey)imvDstMirKey);
                level++;
            }
        }
    }
    return imvDstMirKey;
    }
}
//---------------------------------------------------------------------------
static class cPrimaryKey extends cKey
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cKey.cColumn
{
//-------------------------------------------------------------------
public cColumn(cPrimaryKey parent, cElement element)
{
    super(parent, element);
    imvSrcName = element.findFirstElementValue("Property", "Name", "Name");
}
//-------------------------------------------------------------------
@Override
public MIRAttribute mapToMirAttribute(int level) throws MIRException
{
    /* Check if key column not mapped to MIR attribute. */
    if(imvDstMirAttribute == null)
    {
        /* Get parent table. */
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            /* Get table's column. */
            cTable.cColumn pSrcColumn = (cTable.cColumn) pSrcTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcName) });
            if(pSrcColumn != null)
            {
                /* Get parent primary key. */
                cPrimaryKey pSrcPrimaryKey = (cPrimaryKey) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.class) });
                if(pSrcPrimaryKey != null)
                {
                    /* Map primary key to MIR Candidate Key. */
                    MIRKey pDstMirKey = pSrcPrimaryKey.mapToMirKey(level);
                    if(pDstMirKey != null)
                    {
                        /* Map column to MIR Attribute. */
                        MIRFeature pDstMirFeature = pSrcColumn.mapToMirFeature(level);
                        if(pDstMirFeature != null)
                        {
                            imvDstMirAttribute = (MIRAttribute)pDstMirFeature;
                            // Overrides the column's nullable flag: a primary key attribute is
                            // made mandatory. The column feature is cached, so later mapping of
                            // the column does not reset it.
                            imvDstMirAttribute.setOptional(false);
                            /* Add mapped MIR attribute to mapped MIR candidate key. */
                            pDstMirKey.addAttribute(imvDstMirAttribute);
                            level++;
                        }
                    }
                }
            }
        }
    }
    return imvDstMirAttribute;
}
}
//-------------------------------------------------------------------
public cPrimaryKey(cTable parent, cElement element)
{
    super(parent, element);
    cElement pElement = element.findFirstElement("Collection", "Name", "Columns");
    if(pElement != null)
    {
        /* Iterate all child columns. */
        for(int i = 0; i < pElement.getElementsCount(); i++)
        {
            cElement pColumnElement = pElement.getElement(i);
            cElement pKeyPositionElement = pColumnElement.findFirstElement("Property", "Name", "KeyPosition");
            if(pKeyPositionElement != null)
            {
                String sKeyPosition = pKeyPositionElement.getValue();
                // Only a KeyPosition whose first character is '1' marks a primary key column, so
                // "1" and "12" both qualify. An empty or missing value excludes the column.
                if ((sKeyPosition.length() > 0) && (sKeyPosition.charAt(0) == '1')) addChild(new cPrimaryKey.cColumn(this, pColumnElement));
            }
        }
    }
}

@Override
public MIRKey createMirKey()
{
    return new MIRCandidateKey();
}
//-------------------------------------------------------------------
@Override
MIRKey mapToMirKey(int level) throws MIRException
{
    /* Check if table key not mapped to MIR candidate key. */
    if(imvDstMirKey == null)
    {
        /* Get parent table. */
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            /* Map table to MIR Class. */
            MIRClass pDstMirClass = (MIRClass)pSrcTable.mapToMirClassifier(level);
            if(pDstMirClass != null)
            {
                /* Map key to MIR Candidate Key. */
                MIRCandidateKey pDstMirCandidateKey = (MIRCandidateKey) super.mapToMirKey(level);
                /* Set attributes for candidate key. */
                pDstMirCandidateKey.setUniqueKey(true);
                /* Add candidate key to mapped class. */
                pDstMirClass.addPrimaryCandidateKey(pDstMirCandidateKey);
                level++;
            }
        }
    }
    return imvDstMirKey;
}
}
//---------------------------------------------------------------------------
static class cForeignKey extends cKey
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cKey.cColumn
{
//-------------------------------------------------------------------
//ATTRIBUTES
//-------------------------------------------------------------------
/** Identifier of primary table. */
protected String imvSrcPkTableId = "";
/** Identifier of primary table column. */
protected String imvSrcPkColumnId = "";
//-------------------------------------------------------------------
//MEMBERS
//-------------------------------------------------------------------
public cColumn(cForeignKey parent, cElement element)
{
    super(parent, element);
    imvSrcName = element.findFirstElementValue("Property", "Name", "Column");
    imvSrcPkTableId = element.findFirstElementValue("Property", "Name", "ReferencedTable");
    imvSrcPkColumnId = element.findFirstElementValue("Property", "Name", "ReferencedColumn");
}
//-------------------------------------------------------------------
@Override
public MIRAttribute mapToMirAttribute(int level) throws MIRException
{
    if(imvDstMirAttribute == null)
    {
        cDatabase pSrcDatabase = (cDatabase) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cDatabase.class) });
        if(pSrcDatabase != null)
        {
            /* Get parent table. */
            cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
            /* Get referenced primary table. */
            cTable pSrcPkTable = (cTable) pSrcDatabase.searchInTree(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class), new cSearchKeyByIdentifier(imvSrcPkTableId)});
            // The referenced table is matched by identifier anywhere under the database, so it may
            // sit in another schema. The referencing table is the nearest table up the path.
            if((pSrcTable != null) && (pSrcPkTable != null))
            {
                /* Get column. */
                cTable.cColumn pSrcColumn = (cTable.cColumn) pSrcTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcName) });
                /* Get referenced primary column. */
                cTable.cColumn pSrcPkColumn = (cTable.cColumn) pSrcPkTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcPkColumnId) });
                // The ReferencedColumn value is matched against column names, not identifiers. If
                // either column is missing, nothing is linked and the attribute stays null.
                if((pSrcColumn != null) && (pSrcPkColumn != null))
                {
                    /* Get primary key from primary table. */
                    cPrimaryKey pSrcPrimaryKey = (cPrimaryKey) pSrcPkTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.class) });
                    /* Get foreign key. */
                    cForeignKey pSrcForeignKey = (cForeignKey) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cForeignKey.class) });
                    // Without a primary key on the referenced table no link is made, and
                    // imvDstMirAttribute stays null, so every later call repeats the whole search.
                    if((pSrcPrimaryKey != null) && (pSrcForeignKey != null))
                    {
                        /* Map primary key to MIR Candidate Key. */
                        MIRCandidateKey pDstCandidateKey = (MIRCandidateKey) pSrcPrimaryKey.mapToMirKey(level);
                        /* Map key to MIR Foreign Key. */
                        MIRForeignKey pDstMirForeignKey = (MIRForeignKey) pSrcForeignKey.mapToMirKey(level);
                        /* Map columns to MIR Attributes. */
                        MIRAttribute pDstMirPkAttribute = (MIRAttribute) pSrcColumn.mapToMirFeature(level);
                        // The attribute above comes from this table's own column, and this one
                        // from the referenced column. The referenced one only has to map; it is
                        // never added to the foreign key or to a role name map.
                        MIRAttribute pDstMirFkAttribute = (MIRAttribute) pSrcPkColumn.mapToMirFeature(level);
                        /* Create relation between primary and foreign class. */
                        if ((pDstCandidateKey != null) && (pDstMirForeignKey != null) && (pDstMirPkAttribute != null) && (pDstMirFkAttribute != null)) {
                            /* Create link between primary and foreign key attributes. */
                            ArrayList list = pSrcPrimaryKey.selectInChild(new ArrayList<>(), new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.cColumn.class) } );
                            for (int i = 0; i < list.size(); i++) {
                                /* Get primary key attribute. */
                                MIRAttribute pAttribute = ((cPrimaryKey.cColumn) list.get(i)).mapToMirAttribute(level);
                                if (pAttribute != null) {
                                    MIRAssociationRoleNameMap pAssociationRoleNameMap = new MIRAssociationRoleNameMap();
                                    pAssociationRoleNameMap.addDestinationAttribute(pDstMirPkAttribute);
                                    pAssociationRoleNameMap.addSourceAttribute(pAttribute);
                                    pDstMirForeignKey.addAssociationRoleNameMap(pAssociationRoleNameMap);
                                }
                            }
                            // The foreign key keeps this table's column as its attribute and the
                            // referenced table's candidate key. Mapping both keys above also maps
                            // both tables, each through its own schema.
                            imvDstMirAttribute = pDstMirPkAttribute;
                            /* Add attribute to foreign key. */
                            pDstMirForeignKey.addAttribute(imvDstMirAttribute);
                            /* Add primary key to foreign key. */
                            pDstMirForeignKey.addCandidateKey(pDstCandidateKey);
                            level++;
                        }
                    }
                }
            }
        }
    }

    return imvDstMirAttribute;
}
}
//-------------------------------------------------------------------
public cForeignKey(cTable parent, cElement element)
{
    super(parent, element);
    addChild(new cForeignKey.cColumn(this, element));
}

@Override
public MIRKey createMirKey()
{
    return new MIRForeignKey();
}
}
//-----------------------------------------------------------------------
//Class interface public methods
//-----------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name Table name.
     * @param element XML element.
     */
public cTable(cSchema parent, String name, cElement element)
{
    // The identifier read here is what foreign keys match through ReferencedTable. The constructor
    // always marks the table as relational.
    super(parent, element);
    imvSrcName = name;
    imvSrcIdentifier = element.getAttributeValue("Identifier");
    imvSrcTableType = eTableType.ettRelationalTable;
    /* Create table's columns. */
    boolean bPrimaryKey = false;
    cElement pElement = element.findFirstElement("Collection", "Name", "Columns");
    if(pElement != null)
    {
        for(int i = 0; i < pElement.getElementsCount(); i++)
        {
            cTable.cColumn pColumn = new cTable.cColumn(this, pElement.getElement(i));
            // check for keys
            bPrimaryKey |= pColumn.getIsKey();
            addChild(pColumn);
        }
    }

    // The primary key node is added after all columns, and only when at least one column reports
    // being a key.
    if(bPrimaryKey) addChild(new cTable.cPrimaryKey(this, element));
    /* foreign keys */
    pElement = element.findFirstElement("Collection", "Name", "ForeignKey");
    // Only the first element of the ForeignKey collection becomes a key, and cForeignKey builds a
    // single column from that element. A table therefore gets at most one foreign key, with one
    // column.
    if((pElement != null) && (pElement.getElementsCount() > 0)) addChild(new cTable.cForeignKey(this, pElement.getElement(0)));
}
//-----------------------------------------------------------------------
/**
     * Maps table to MIR Classifier.
     * 
     * @param level Trace level.

     * @return Reference to MIR Classifier.
     */
@Override
public MIRClassifier mapToMirClassifier(int level) throws MIRException
{
    // Mapping a table first maps its schema, which maps the database model. Any node can therefore
    // be mapped on its own, with parents created on demand.
    if(imvDstMirClassifier == null)
    {
        /* Get parent database schema. */
        cSchema pSrcDatabaseSchema = (cSchema) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cSchema.class) });
        if(pSrcDatabaseSchema != null)
        {
            /* Map database schema to MIR Database Schema. */
            MIRDatabaseSchema pDstMirDatabaseSchema = pSrcDatabaseSchema.mapToMirDatabaseSchema(level);
            if(pDstMirDatabaseSchema != null)
            {
                /* Create MIR class instance. */
                switch(imvSrcTableType)
                {
                    // Relational tables become persistent classes, and delimited or fixed-width
                    // files become flat text files with the matching descriptor. ettUndefined hits
                    // no case and leaves the classifier null, so the table reports failure.
                    case ettRelationalTable:
                        imvDstMirClassifier = new MIRClass();
                        ((MIRClass)imvDstMirClassifier).setCppPersistent(true);
                        break;
                    case ettDelimetedFile:
                        imvDstMirClassifier = new MIRFlatTextFile();
                        ((MIRFlatTextFile)imvDstMirClassifier).addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
                        break;
                    case ettFixedWidthFile:
                        imvDstMirClassifier = new MIRFlatTextFile();
                        ((MIRFlatTextFile)imvDstMirClassifier).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
                        break;
                    default:
                        break;
                }

                if(imvDstMirClassifier != null)
                {
                    imvDstMirClassifier.setName(imvSrcName);
                    imvDstMirClassifier.setDescription(imvSrcDescr);
                    // The physical name equals the source name. The classifier is added to the
                    // schema under a unique name.
                    imvDstMirClassifier.setPhysicalName(imvSrcName);
                    /* Set MIR class to MIR Database Schema. */
                    pDstMirDatabaseSchema.addNamespaceElementUniqueName(imvDstMirClassifier);
                }
                level++;
            }
        }
    }
    return imvDstMirClassifier;
}
//-----------------------------------------------------------------------
/**
     * Maps table object to MIR class.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirClassifier(level) != null);
}
}
//---------------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name Schema name.
     */
public cSchema(cDatabase parent, String name)
{
    super(parent, name);
}
//-----------------------------------------------------------------------
/**
     * Maps schema to MIR Database Schema.
     * 
     * @param level Trace level.

     * @return Reference to MIR Database Schema.
     */
MIRDatabaseSchema mapToMirDatabaseSchema(int level) throws MIRException
{
    if(imvDstMirDatabaseSchema == null)
    {
        /* Get parent database. */
        cDatabase pSrcDatabase = (cDatabase) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cDatabase.class) });
        if(pSrcDatabase != null)
        {
            /* Map parent database to MIR model. */
            MIRModel pDstMirModel = pSrcDatabase.mapToMirModel(level);
            if(pDstMirModel != null)
            {
                /* Create MIR Database Schema instance. */
                imvDstMirDatabaseSchema = new MIRDatabaseSchema();
                // The schema is created only once the database model exists, and it is added to
                // that model under a unique name.
                imvDstMirDatabaseSchema.setName(imvSrcName);
                /* Set namespace for MIR Database Schema. */
                ((MIRStoreModel)pDstMirModel).addDataPackageUniqueName(imvDstMirDatabaseSchema);
                level++;
            }
        }
    }
    return imvDstMirDatabaseSchema;
}
//-----------------------------------------------------------------------
/**
     * Maps schema object to MIR Database Schema.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirDatabaseSchema(level) != null);
}
}
//---------------------------------------------------------------------------
//ATTRIBUTES
//---------------------------------------------------------------------------
/** Database type. */
String imvSrcDbType = "";
/** Store type. */
byte imvSrcStoreType;
//---------------------------------------------------------------------------
//Class interface public methods
//---------------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name DataStage server database name.
     * @param dbType DataStage server database type.
     * @param element XML element.
     */
public cDatabase(cObject parent, String name, String dbType, byte storeType, cElement element)
{
    // A database is handled as a job of type jtStore.
    super(parent, name, element, tJobType.jtStore);
    imvSrcDbType = dbType;
    imvSrcStoreType = storeType;
}
//---------------------------------------------------------------------------
@Override
MIRModel mapToMirModel(int level) throws MIRException
{
    // System type and version are set only on the first call, while imvDstMirModel is still null.
    if(imvDstMirModel == null)
    {
        MIRStoreModel pDstJobDesignModel = (MIRStoreModel) super.mapToMirModel(level);
        if(pDstJobDesignModel != null)
        {
            // The DataStage database type is translated and passed with no version information
            // (0.0.0), and the closest import version known for DataStage is chosen.
            MIRDataStoreVersion sMirDataStoreVersion = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(translateDsStageTypeToMirDbType(imvSrcDbType), 0, 0, 0), "IBM ASCENTIAL DATA STAGE");
            /* Set system type. */
            pDstJobDesignModel.setSystemType(sMirDataStoreVersion.getDataStoreType());
            pDstJobDesignModel.setSystemMajorVersion(sMirDataStoreVersion.getMajorVersion());
            pDstJobDesignModel.setSystemMinorVersion(sMirDataStoreVersion.getMinorVersion());
            pDstJobDesignModel.setSystemReleaseVersion(sMirDataStoreVersion.getReleaseVersion());
            // When no known system type results, the raw DataStage database type is kept as the
            // system type.
            if (pDstJobDesignModel.getSystemType().isEmpty()) pDstJobDesignModel.setSystemType(imvSrcDbType);
        }
    }
    return imvDstMirModel;
}
//---------------------------------------------------------------------------
/**
     * Allocates an MIR Model content implementation instance.
     * 
     * @return Pointer to MIR Content instance.
     */
@Override
public MIRContent createMirContentInstance()
{
    return new MIRStoreContent();
}
//---------------------------------------------------------------------------
/**
     * Allocates an MIR Model implementation instance.
     * 
     * @return Pointer to MIR Model instance.
     */
@Override
public MIRModel createMirModelInstance()
{
    return new MIRStoreModel();
}
//---------------------------------------------------------------------------
/**
     * Maps database to MIR Store Model.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirModel(level) != null);
}
}
//---------------------------------------------------------------------------
//===========================================================================
//ATTRIBUTES
//===========================================================================
/** Global ETL Statistics. */
public static Statistics smvEtlStat = null;
/** MIX Manager. */
public static MIRMixManager smvMixManager = null;
/** Pointer to DataStage importer. */
protected IbmDataStageImport imvIbmDataStageImport;
/** DataStage import data file. */
protected String imvSrcDataFilePath;
/** DataStgae import data definitions data file. */
protected String imvSrcVarsFilePath;
/** Specifies import scope. */
protected eImportScope imvSrcImportScope;
/** Pointer to MIR Directory Structure Model. */
protected MIRDirectoryStructureModel imvDstMirDirectoryStructure;
/** Pointer to MIR Metadata Origin. */
protected MIRMetadataOrigin imvDstMirMetadataOrigin;
//===========================================================================
//Class interface protected methods
//===========================================================================
/**
     * Object constructor.
     * 
     * @param importer Pointer to DataStage importer.
     * @param mixManager MIX Manager.
     * @param dataFilePath DataStage data file path.
     * @param varsFilePath DataStage data definitions file path.
     * @param importScope DataStage import scope.
     * @param metadataOriginName MIR Metadata Origin name.
     * @throws MIRException
     */
public cDsImporter(IbmDataStageImport importer, MIRMixManager mixManager, String metadataOriginName, String dataFilePath, String varsFilePath, eImportScope importScope, String userSuppliedRelationsFilePath) throws MIRException
{
    // The importer is the root node: it has no parent and uses the metadata origin name as its
    // name.
    super(null, metadataOriginName);
    // Both statics are overwritten by every new importer, so the most recently constructed
    // instance's MIX manager and statistics are shared by all code.
    smvMixManager = mixManager;
    imvIbmDataStageImport = importer;
    imvSrcDataFilePath = dataFilePath;
    imvSrcVarsFilePath = varsFilePath;
    imvSrcImportScope = importScope;

    //Create statistics object for import operation
    smvEtlStat = new Statistics(
            "IBM InfoSphere DataStage 7.5 to 9.1 (http://www.ibm.com/software/data/infosphere/datastage/)", 
            "'AscentialDataStage' 8.1.0 - 2015-06-26 08:54:10", 
            metadataOriginName + "/" + "Jobs");
}
//---------------------------------------------------------------------------
/**
     * Parses the DataStage input files and maps them to the MIR model.
     * 
     * @throws MIRException
     */
public void process() throws MIRException
{
    /* Read input XML file. */
    new DsXmlParser(this).parse(MIRLogger.getLogger(), new File(imvSrcDataFilePath));
    /* Read parameters file. */
    if(!imvSrcVarsFilePath.isEmpty())
    {
        /* Create root parent virtual parameter job. */
        cFolder.cParametersJob pParametersJob = new cFolder.cParametersJob(this, imvSrcVarsFilePath);
        // Parameter definitions are attached to every sequence job before the tree is processed
        // and mapped. This whole step is skipped when no parameters file path is given.
        int level = 0;
        /* Map DataStage parameters manager parameter definitions to MIR Parameter Definitions.  */
        MIRDiDesignContent pDstMirParameterDefs = (MIRDiDesignContent) pParametersJob.mapToMirParameterDefinitions(level);
        if(pDstMirParameterDefs != null)
        {
            /* Iterate all sequence jobs. */
            ArrayList list = selectInTree(new ArrayList<>(), new MapSearchKey[]{ new MapSearchKeyByClass(cFolder.cSequenceJob.class) } );
            for (int i = 0; i < list.size(); i++) {
                /* Assign mapped parameter defs to sequence job. */
                MIRDiDesignContent pDstMirJob = (MIRDiDesignContent) ((cFolder.cSequenceJob) list.get(i)).mapToMirContent(level);
                if (pDstMirJob != null) pDstMirJob.addParameterDiDesignContent(pDstMirParameterDefs);
            }
        }
    }
    /* Map model hierarchy. */
    ArrayList list = selectInTree(new ArrayList<>(), new MapSearchKey[] { new MapSearchKeyByClass(cFolder.cSequenceJob.class) } );
    // Tree processing of sequence jobs runs after parsing and parameter attachment, and before the
    // directory structure is mapped.
    for (int i = 0; i < list.size(); i++) {
        ((cMapObject) list.get(i)).processTree();
    }
    int level = 0;
    /* Map and translate all DataStage XML job definitions into MIR model. */
    MIRDirectoryStructureModel pDstMirDirectoryStructureModel = mapToMirDirectoryStructureModel(level);
    if(pDstMirDirectoryStructureModel != null)
    {
        /* Mark sequence jobs in Directory Structure Model as executable. */
        boolean bSequenceNotFound = true;
        /* Collect all MIR DI design contents (type 278). */
        ObjectCollector objectCollector = new ObjectCollector( new short[] {278} );
        pDstMirDirectoryStructureModel.depthTraversal(objectCollector);
        // The cast through a raw Set is unchecked; an element that is not a MIRDiDesignContent
        // would fail at next().
        Iterator<MIRDiDesignContent> iterator = ((Set<MIRDiDesignContent>) (Set) objectCollector.getObjects()).iterator();
        while(iterator.hasNext())
        {
            MIRDiDesignContent pDstMirJob = iterator.next();
            // Jobs whose native type contains "Sequence" become executable. If any exist, mapping
            // jobs are left unchanged.
            if(pDstMirJob.getNativeType().contains("Sequence"))
            {
                pDstMirJob.setExecutable(true);
                bSequenceNotFound = false;
            }
        }

        /* If no sequence job exists then mark all mapping jobs as executable. */
        if(bSequenceNotFound)
        {
            // A fresh iterator is needed because the first loop exhausted the previous one. This
            // branch runs only when no sequence job was found, and it makes every job whose native
            // type contains "Mapping" executable.
            iterator = ((Set<MIRDiDesignContent>) (Set) objectCollector.getObjects()).iterator();
            while(iterator.hasNext())
            {
                MIRDiDesignContent pDstMirJob = iterator.next();
                if(pDstMirJob.getNativeType().contains("Mapping")) pDstMirJob.setExecutable(true);
            }
        }

        /* Store import statistics in metadata origin description. */
        MIRMetadataOrigin pDupMirMetadataOrigin = mapToMirMetadataOrigin(level);
        // The metadata origin description is replaced by the statistics in CSV form. When no
        // statistics object exists, the current description is kept.
        pDupMirMetadataOrigin.setDescription(smvEtlStat != null ? smvEtlStat.printCsv() : pDupMirMetadataOrigin.getDescription());
    }
}
//---------------------------------------------------------------------------
}
