/*
 * Exports metadata store models into Oracle Data Integrator models, datastores, columns, keys,
 * indexes and references. export picks a path by store type. The relational path checks the system
 * type, builds a data type converter and finds the catalog name and logical schema. It then
 * exports tables, then views, then runs a second pass over the tables for foreign keys. The file
 * path uses a fixed file converter and schema. State is shared through the export processor, which
 * maps each source classifier to its datastore, and through uniqueNamesManager, which records each
 * exported column name. Keys, indexes and references look columns up by those recorded names, so
 * columns must be exported first.
 */
package MITI.bridges.oracle.odi11.Export;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;

import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import oracle.odi.domain.DomainRuntimeException;
import oracle.odi.domain.OdiDomainException;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiKey;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiReference;
import oracle.odi.domain.model.ReferenceColumn;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.topology.OdiLogicalSchema;

/**
 * One instance keeps one names manager across every store model passed to export, so exported-name
 * lookups work across all of them.
 */
public class ModelExporter extends AbstractExporter
{
	//Data members 
	OdiStringValidator stringValidator;
	/**
	 * Maps each source object to the name it was exported under. Key, index and foreign-key code
	 * reads these back with getExportedName, so a column must be registered here before anything
	 * refers to it.
	 */
	OdiUniqueNamesManager uniqueNamesManager = new OdiUniqueNamesManager();
	
	//Constructor
	public ModelExporter(OdiExportProcessor exportProcessor)
	{
		 super(exportProcessor);
		 // The validator's rules for model, datastore, column, key and reference names are applied
		 // to every string before it becomes an ODI name.
		 stringValidator = this.exportProcessor.getStringValidator();
	}
	
	 // Checks whether this classifier is to be exported
	 boolean isExported(MIRClassifier classifier)
	 {
		  // Can't export objects inside the connection packages
		  if (classifier.getParent() instanceof MIRConnectionPackage)
		   return false;
		  
		  // Skip classifiers of design level 1
		  if (classifier.getDesignLevel()==1)
		   return false;
		  // A classifier must belong to a data package
		  if (classifier.getDataPackage()==null)
		   return false;
		 
		  // Reached only when the classifier is outside a connection package, has a design level
		  // other than 1 and belongs to a data package.
		  return true;
	 }
	 
	//Main method to export the StoreModel (Datastore):
	 public void export(MIRStoreModel storeModel) throws Exception  
	 {
		 // Only store types 0 and 2 export anything; any other type logs a warning and leaves ODI
		 // untouched.
		 switch(storeModel.getStoreType())
		 {
		  	case 0: // database
		  		exportRelationalStore(storeModel);
		  		break;
		  	case 2: // file
		  		exportFileStore(storeModel);
		  		break;
		  	default:
		  		MBE_ODI.WARN_UNKNOWN_DATASTORE_TYPE.log(storeModel.getStoreType(), BridgeUtils.getObjectPhysicalName(storeModel));
		 }
	 }

	 
	 //Export Relational StoreModel to ODI
	 private void exportRelationalStore(MIRStoreModel storeModel) throws Exception
	 {
		 MIRDataTypeConverter dtc;
		  try {
		   String systemType = storeModel.getSystemType();
		   // The allow-list is compared case-insensitively. A null system type throws a
		   // NullPointerException here, which the RuntimeException handler below logs as an
		   // unsupported system type.
		   if (!(systemType.equalsIgnoreCase("ORACLE_DATA_INTEGRATOR_API.FILE") ||
				 systemType.equalsIgnoreCase("ORACLE") ||
				 systemType.equalsIgnoreCase("MICROSOFT SQL SERVER") ||
				 systemType.equalsIgnoreCase("DB2/UDB") ||
				 systemType.equalsIgnoreCase("TERADATA") ||
				 systemType.equalsIgnoreCase("ORACLE_DATA_INTEGRATOR_API.GENERIC_SQL") ||
				 systemType.equalsIgnoreCase("ORACLE_DATA_INTEGRATOR_API.COMPLEX_FILE") ||
				 systemType.equalsIgnoreCase("MYSQL") ||
				 systemType.equalsIgnoreCase("POSTGRESQL")))
		   {
		    MBE_ODI.WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE.log(BridgeUtils.getObjectPhysicalName(storeModel), systemType);
		    return;
		   }
		   // The source system's version triple says which source data types the converter maps to
		   // ODI API types.
		   MIRDataStoreVersion dsv = new MIRDataStoreVersion(systemType, storeModel.getSystemMajorVersion(), storeModel.getSystemMinorVersion(), storeModel.getSystemReleaseVersion());
		   dtc = new MIRDataTypeConverter(dsv, "ORACLE_DATA_INTEGRATOR_API");
		  } 
		  catch (RuntimeException e)
		  {
		   // Any runtime failure while building the converter ends the export of this store before
		   // any model or datastore is created.
		   MBE_ODI.WARN_UNSUPPORTED_SYSTEM_TYPE.log(BridgeUtils.getObjectPhysicalName(storeModel), storeModel.getSystemType());
		   return;
		  }
		  
		  // Get Catalog name
		  MIRContent content = storeModel.getContent();
		  if (content == null)
		  {
			   BridgeUtils.debugMsg("Can't get Content for StoreModel '" + storeModel + "'");
			   return;
		  }
		  // The catalog name becomes the prefix of every model name that exportClassifier builds
		  // for this store.
		  String catalogName = BridgeUtils.getObjectPhysicalName(content);
		  if (BridgeUtils.isNullOrEmpty(catalogName))
		  {
			   BridgeUtils.debugMsg("Can't get Catalog name for StoreModel '" + storeModel + "'");
			   return;
		  }
		  
		  // The converter also gives the ODI technology code, which picks the logical schema that
		  // the models are created under.
		  String odiTechCode = AbstractSystemTypesMapper.getOdiTechCode(dtc);
		  // Get Logical schema
		  OdiLogicalSchema xSchema = exportProcessor.getNewOdiLogicalSchema(odiTechCode);	  
		  if (xSchema == null)
		  {
			   BridgeUtils.debugMsg("Can't get logical schema for StoreModel '" + storeModel + "'");
			   return;
		  }
		  
		  //Export tables (element type 13)
		  ObjectCollector tablesCollector = new ObjectCollector(new short[] {13});
		  Set<?> tables = tablesCollector.collect(storeModel);
		  // Every datastore of a table is created and registered before the foreign-key pass
		  // below, because a foreign key needs the referenced table's datastore to exist already.
		  if (tables.size() > 0) 
		  {
			  MBE_ODI.MSG_EXPORTING_DBTABLES.log(tables.size());
			  for (Object uncasted : tables) 
			  {
				   MIRClass table = (MIRClass) uncasted;
				   if (isExported(table))
				   {
					    exportClassifier(catalogName, xSchema, table, dtc);
				   }
			  }
		  }

		  // Export Views (element type 25)
		  ObjectCollector viewsCollector = new ObjectCollector(new short[] {25});
		  Set<?> views = viewsCollector.collect(storeModel);
		  if (views.size() > 0) 
		  {
			   MBE_ODI.MSG_EXPORTING_DBVIEWS.log(views.size());
			   for (Object uncasted: views) 
			   {
				    MIRSQLViewEntity view = (MIRSQLViewEntity) uncasted;
				    if (isExported(view))
				    {
					     exportClassifier(catalogName, xSchema, view, dtc);
				    }
			   }
		  }
		  MBE_ODI.MSG_EXPORTING_FK.log();
		  // The same table set is filtered by isExported again, so excluded tables get no foreign
		  // keys. A key that points to an excluded table ends in the undefined-PK-datastore branch
		  // of exportForeignKeys.
		  for (Object o : tables) 
		  {
			   MIRClass TARTable = (MIRClass) o;
			   if (isExported(TARTable))
			   {
				    exportForeignKeys(TARTable, dtc);
			   }
		  }
	 }
	 
//Export the Classifier
void exportClassifier(String catalogName, OdiLogicalSchema XtargetSchema, MIRClassifier TARClassifier, MIRDataTypeConverter bridgeDataTypeConverter) throws Exception
{
	MIRNamespace space = TARClassifier.getNamespace();
	  
	// The datastore name comes from the physical name and the alias from the logical name, each
	// validated on its own.
	String datastoreName = stringValidator.getValidString(stringValidator.odiDatastoreName, BridgeUtils.getObjectPhysicalName(TARClassifier));	  
	String datastoreAlias = stringValidator.getValidString(stringValidator.odiDatastoreAlias, TARClassifier.getName());
	String modelDescription = "";
	String modelNameRaw = "";
	
	// Model name is the catalog name plus the namespace name
	if (space != null && !BridgeUtils.isNoNamed(space))
	{
		// For example, catalog SALES and namespace dbo give SALES.dbo. A missing or unnamed
		// namespace gives SALES.Tables, with an empty description.
		modelNameRaw = catalogName+"."+BridgeUtils.getObjectPhysicalName(space); 
		modelDescription = space.getDescription();
		if (BridgeUtils.isNullOrEmpty(modelDescription))
		{
			// If the namespace has no description, the root model's description is used.
			modelDescription = space.getRootModel().getDescription();
		}
	}
	else
	{ 
		modelNameRaw = catalogName+".Tables";
	}
	// Single quotes become backquotes only in the model name. The model code is validated from the
	// raw string, so O'Neil.dbo gives the name O`Neil.dbo but a code built from O'Neil.dbo.
	String modelName = stringValidator.getValidString(stringValidator.odiModelName, modelNameRaw.replace("'", "`"));
	String modelCode = stringValidator.getValidString(stringValidator.odiModelCode, modelNameRaw);
	
	// All classifiers in the same namespace and catalog pass the same name and code to the
	// processor.
	OdiModel XOdiModel = exportProcessor.getModel(XtargetSchema, modelName, modelCode, modelDescription);
	OdiDataStore XOdiDatastore = createDatastore(XOdiModel, TARClassifier, datastoreName, datastoreAlias, TARClassifier.getDescription());
	OdiDataStore.DataStoreType dataStoreType = null;
	
	// A classifier that is neither a table nor a view leaves dataStoreType null, and the datastore
	// type is then not set.
	if (TARClassifier instanceof MIRClass) 
	{
		dataStoreType = OdiDataStore.DataStoreType.TABLE; 
	} 
	else if (TARClassifier instanceof MIRSQLViewEntity)
	{ 
		dataStoreType = OdiDataStore.DataStoreType.VIEW; 
	}
	
	// createDatastore may hand back a datastore made earlier. exportColumns then stops if that
	// datastore already has columns, so repeated calls do not duplicate columns.
	if (XOdiDatastore != null)
	{
		exportColumns(TARClassifier, XOdiDatastore, bridgeDataTypeConverter);
		if (dataStoreType != null)
		{
			XOdiDatastore.setDataStoreType(dataStoreType);
		}
	}
}

 //Export file Store
 private void exportFileStore(MIRStoreModel storeModel) throws MIRException
 {
  //Get set of files (element type 209) under the storeModel
  ObjectCollector filesCollector = new ObjectCollector(new short[] {209});
  Set<?> files = filesCollector.collect(storeModel);
  
  //Export Files
  MBE_ODI.MSG_EXPORTING_FILES.log(files.size());
  // Files always use version 1.0.0 of the ODI file system type, whatever the store model declares.
  MIRDataStoreVersion dataStoreVer = new MIRDataStoreVersion("ORACLE_DATA_INTEGRATOR_API.FILE", 1, 0, 0);
  MIRDataTypeConverter bridgeDataTypeConverter = new MIRDataTypeConverter(dataStoreVer, "ORACLE_DATA_INTEGRATOR_API");

  OdiLogicalSchema XOdiLogicalSchema = exportProcessor.getNewOdiLogicalSchema("FILE");  
  // Exit if logical schema is undefined
  if (XOdiLogicalSchema==null) 
  {
   BridgeUtils.debugMsg("Can't get logical schema for File '" + storeModel + "'");
   return;
  }
  
  for (Object uncasted: files) 
  {
   MIRFlatTextFile TARFile = (MIRFlatTextFile) uncasted;

   BridgeUtils.debugMsg("Exporting File '" + TARFile.toString() + "'");
   // The file must pass the same checks as tables and views; for example, a file inside a
   // connection package is skipped.
   if (isExported(TARFile))
   {
    exportFile(XOdiLogicalSchema, TARFile, bridgeDataTypeConverter);
   }
   else
   {
    BridgeUtils.debugMsg(". this file is not exportable");
   }
  }
 }
 
 //Export File
 void exportFile(OdiLogicalSchema XOdiLogicalSchema, MIRFlatTextFile TARFile, MIRDataTypeConverter bridgeDataTypeConverter)
 {
  // The model is named after the file's root model, so every file under one root model passes the
  // same model name and code, with an empty description.
  String modelNameRaw = BridgeUtils.getObjectPhysicalName(TARFile.getRootModel());
  String modelName = stringValidator.getValidString(stringValidator.odiModelName, modelNameRaw);
  String modelCode = stringValidator.getValidString(stringValidator.odiModelCode, modelNameRaw);
  String modelDescription = "";
  OdiModel XOdiModel = exportProcessor.getModel(XOdiLogicalSchema, modelName, modelCode, modelDescription);
  
  String datastoreName = stringValidator.getValidString(stringValidator.odiDatastoreName, BridgeUtils.getObjectPhysicalName(TARFile));
  String datastoreAlias = stringValidator.getValidString(stringValidator.odiDatastoreAlias, TARFile.getName());
  
  OdiDataStore XOdiDataStore = createDatastore(XOdiModel, TARFile, datastoreName, datastoreAlias, TARFile.getDescription());
  
  if (XOdiDataStore != null)
  {
   exportColumns(TARFile, XOdiDataStore, bridgeDataTypeConverter);
   // File datastores are always typed as tables.
   XOdiDataStore.setDataStoreType(OdiDataStore.DataStoreType.TABLE);
  }
 }
	 		
//Create Datastore
private OdiDataStore createDatastore(OdiModel XOdiModel, MIRClassifier TARClassifier , String datastoreName, String datastoreAlias, String datastoreDescription)
{
	OdiDataStore XOdiDatastore = null;
	// The processor is asked first, so a classifier met a second time reuses its datastore and
	// none of the naming below runs again.
	XOdiDatastore = exportProcessor.getDatastore(TARClassifier);
	if (XOdiDatastore == null)
	{
		// The name is made unique among the datastores of the model's global sub-model. The
		// original and unique names are then recorded against the classifier.
		String simpleName = uniqueNamesManager.getCollectionUniqueName(XOdiModel.getGlobalSubModel().getDataStores(), datastoreName, stringValidator.odiDatastoreName);
		uniqueNamesManager.registerUniqueName(TARClassifier, datastoreName, simpleName);
		XOdiDatastore = new OdiDataStore(XOdiModel, simpleName);
		
		// Alias and Description
		if (!BridgeUtils.isNullOrEmpty(datastoreAlias))
			XOdiDatastore.setDefaultAlias(datastoreAlias);
		
		// An explicit description wins. Otherwise the classifier's own description is used; both
		// callers pass that same value.
		if (BridgeUtils.isNullOrEmpty(datastoreDescription)) 
		{
			if (!BridgeUtils.isNullOrEmpty(TARClassifier.getDescription()))
			   XOdiDatastore.setDescription(TARClassifier.getDescription());
		} 
		else
			XOdiDatastore.setDescription(datastoreDescription);

		// Registering the datastore lets later calls and the foreign-key pass find it by
		// classifier.
		exportProcessor.addDataStore(TARClassifier, XOdiDatastore);
	}
	return XOdiDatastore;
}
	 
// Export Columns	
	void exportColumns(MIRClassifier TARClassifier, OdiDataStore XOdiDataStore, MIRDataTypeConverter bridgeDataTypeConverter)
	{
		// Columns are exported only into a datastore that has none yet and whose model has a
		// logical schema. Otherwise the classifier's columns, keys and indexes are all skipped.
		if (XOdiDataStore == null || XOdiDataStore.getColumns().size() > 0 || XOdiDataStore.getModel() == null || XOdiDataStore.getModel().getLogicalSchema() == null)
		{
			 BridgeUtils.debugMsg(".can't export columns for Classifier '" + TARClassifier + "'");
			 return;
		}
		for (Iterator<?> it = TARClassifier.getFeatureIterator(); it.hasNext();)
		{
			MIRFeature TARFeature = (MIRFeature) it.next();
			// A view's SQL condition (element type 84) is not a column
			if (TARFeature.getElementType() == 84)
				continue;
			// Each column is registered in uniqueNamesManager here, before the key and index code
			// below looks columns up by exported name.
			exportOdiColumn(TARFeature, XOdiDataStore, bridgeDataTypeConverter);
		}
		
		// Export Primary and Alternate keys and Indexes for Tables (element type 13) only
		if (TARClassifier.getElementType() == 13) 
		{
			MIRClass TARTable = (MIRClass) TARClassifier;
			
			// Export keys
			MIRCandidateKey TARPK = TARTable.getPrimaryCandidateKey();
			for (Iterator<?> it = TARTable.getKeys().iterator(); it.hasNext(); ) 
			{
			    MIRKey TARKey = (MIRKey) it.next();
			    if ((TARKey instanceof MIRCandidateKey))
			    {
			      // The candidate key equal to the table's primary candidate key becomes the
			      // primary key; every other candidate key becomes an alternate key. Foreign keys
			      // are not candidate keys and are left to exportForeignKeys.
			      boolean bIsPK = TARKey.equals(TARPK);

			      exportOdiKey(TARKey, bIsPK, XOdiDataStore);
			    }
			}
			
			// Export indices
			for (Iterator<?> it = TARTable.getIndexes().iterator(); it.hasNext(); ) 
			{
			    MIRIndex TARIndex = (MIRIndex) it.next();
			    OdiKey XOdiIndex = null;
			    // The ODI index is passed through each call: the first member creates it and later
			    // members only add columns. An index with no members creates no ODI key.
			    for (Iterator<?> it2 = TARIndex.getIndexMembers().iterator(); it2.hasNext(); ) 
			    {
			      MIRIndexMember TARIndexMember = (MIRIndexMember) it2.next();
			      MIRAttribute TARAttribute = TARIndexMember.getAttribute();
			      XOdiIndex = exportOdiIndex(TARIndex, TARAttribute, XOdiDataStore, XOdiIndex);
			    }
			}
		}
	}
	 
	private OdiColumn exportOdiColumn(MIRFeature TARFeature, OdiDataStore XOdiDataStore, MIRDataTypeConverter bridgeDataTypeConverter)
	{
		OdiColumn XOdiColumn = null;
		String unformattedName = BridgeUtils.getObjectPhysicalName(TARFeature);
		// An empty validated name throws an IllegalStateException that is not caught in this
		// class, so it stops the whole export.
		String validName = stringValidator.getValidString(stringValidator.odiColumnName, unformattedName);
		if (BridgeUtils.isNullOrEmpty(validName))
		{
			throw new IllegalStateException("Unnamed column in '" + XOdiDataStore + "', in exportOdiColumn(...)");
		}
		// The name is made unique within this datastore's columns. The unique name is recorded for
		// the feature, so later lookups by feature get the name that was actually used.
		String simpleName = uniqueNamesManager.getCollectionUniqueName(XOdiDataStore.getColumns(), validName, stringValidator.odiColumnName);
		uniqueNamesManager.registerUniqueName(TARFeature, validName, simpleName);
		XOdiColumn = new OdiColumn(XOdiDataStore, simpleName);
		MIRType type = TARFeature.getType();
		if (type != null)
		{
			String odiDataTypeCode = "";
			try
			{
			   // If conversion fails, only a debug message is logged, and the empty code is still
			   // passed to setDataTypeCode below.
			   odiDataTypeCode = bridgeDataTypeConverter.getExportType(type).getStoreDatatype();
			} 
			catch (MIRException e)
			{
			    MBE_ODI.DBG_WRONG_DATATYPE_CODE.log(XOdiDataStore.getName(), TARFeature.getName(), odiDataTypeCode);
			}
    
			try
			{
			    XOdiColumn.setDataTypeCode(odiDataTypeCode);
			}
			catch (DomainRuntimeException e)
			{
			    // An ODI rejection of the data type code becomes an IllegalStateException carrying
			    // the datastore, column and code.
			    throw new IllegalStateException(MBE_ODI.DBG_DATATYPE_CHANGED.getMessage(XOdiDataStore.getName(), TARFeature.getName(), odiDataTypeCode));
			}
    
			// Length and scale are copied as they are. The initial value passes through the
			// validator's default-value rule first.
			XOdiColumn.setLength(type.getLength());
			XOdiColumn.setDefaultValue(stringValidator.getValidString(stringValidator.odiColumnDefaultValue, type.getInitialValue()));
			XOdiColumn.setScale(type.getScale());
			
			if ((TARFeature instanceof MIRStructuralFeature)) 
			{
			   // Only structural features carry an optional flag. The column is mandatory exactly
			   // when the feature is not optional; other features leave the mandatory flag unset.
			   boolean optional = ((MIRStructuralFeature)TARFeature).getOptional();
			   XOdiColumn.setMandatory(!optional);
			}
			// Without a type, the column keeps only its name: no data type, length, scale,
			// default, mandatory flag or description.
			XOdiColumn.setDescription(TARFeature.getDescription());
		}
		return XOdiColumn;
	}
	 
//Export odi index
	private OdiKey exportOdiIndex(MIRIndex TARIndex, MIRAttribute TARAttribute, OdiDataStore XOdiDatastore, OdiKey XOdiIndex)
	{
		// The key is built once, on the first member. Later calls skip straight to adding a
		// column.
		if (XOdiIndex == null) 
		{
			String indexNameTemplate = "IDX_";
        
			String indexName = "";
			
			if (BridgeUtils.isNoNamed(TARIndex)) 
			{
				String parentName = BridgeUtils.getObjectPhysicalName(TARIndex.getParent());
				// For example, an unnamed index on table ORDERS with members CUST_ID and ODATE
				// becomes IDX_ORDERS_CUST_ID_ODATE. A single member gives IDX_ORDERS_CUST_ID. All
				// member names are read here at once, not only the current attribute.
				if (TARIndex.getIndexMemberCount() > 1) 
				{
					String attrNamesList = "";
					Iterator<?> attrsIt = TARIndex.getIndexMemberIterator();
					while (attrsIt.hasNext()) 
					{
						MIRAttribute joinAttribute = ((MIRIndexMember)attrsIt.next()).getAttribute();
						attrNamesList = attrNamesList + "_" + BridgeUtils.getObjectPhysicalName(joinAttribute);
					}
					indexName = parentName + attrNamesList;
				} 
				else 
				{
					indexName = parentName + "_" + BridgeUtils.getObjectPhysicalName(TARAttribute);
				}
			} 
			else 
			{
				indexName = BridgeUtils.getObjectPhysicalName(TARIndex);
			}
			
			String unformattedName = indexNameTemplate + indexName;
			String validIndexName = stringValidator.getValidString(stringValidator.odiKeyName, unformattedName);
			// The index name is made unique among the datastore's keys, so it cannot clash with a
			// primary or alternate key exported earlier.
			String simpleIndexName = uniqueNamesManager.getCollectionUniqueName(XOdiDatastore.getKeys(), validIndexName, stringValidator.odiKeyName);
			XOdiIndex = new OdiKey(XOdiDatastore, simpleIndexName);
    
			// A unique index is typed as an alternate key; any other index is typed as a plain
			// index.
			if (TARIndex.getUnique())
				XOdiIndex.setKeyType(OdiKey.KeyType.ALTERNATE_KEY);
			else 
			{
				XOdiIndex.setKeyType(OdiKey.KeyType.INDEX);
			}
			BridgeUtils.debugMsg("Created Index '" + XOdiIndex.getName() + "'");
		}
    
		// Search for the ODI column for the given TAR attribute
		String TARAttributeName = uniqueNamesManager.getExportedName(TARAttribute);
		OdiColumn xColumn = null;
    
		try 
		{
			// The column is looked up by the attribute's exported name. If it is not found, the
			// index is returned without that column.
			xColumn = (OdiColumn)XOdiDatastore.getColumn(TARAttributeName);
			if (xColumn == null)
			{
				BridgeUtils.debugMsg("Can't get ODI Index column '" + TARAttribute.getPhysicalName() + "'");
				return XOdiIndex;
			}
			//make sure that the column is not yet included into index
			boolean fIncluded = false;
      
			// The check means an attribute listed twice in one index adds its column only once.
			for (Iterator<?> it = XOdiIndex.getColumns().iterator(); it.hasNext(); ) 
			{
				OdiColumn cl = (OdiColumn) it.next();
        
				if (cl.equals(xColumn)) 
				{
              fIncluded = true;
              
              break;
				}
			}
      
			if (!fIncluded) 
			{
			     XOdiIndex.addColumn(xColumn);
			     BridgeUtils.debugMsg("Added Index column '" + xColumn.getName() + "'");
			}
		} 
		catch (OdiDomainException ex) 
		{
			// A failed lookup only logs a debug message, and the index is returned without that
			// column.
			BridgeUtils.debugMsg("Can't get ODI Column '" + TARAttributeName + "' in ODI Datastore '" + XOdiDatastore + "'");
		}
		return XOdiIndex;
	}
	 
//Export odi key
	private void exportOdiKey(MIRKey mirKey, boolean bIsPK, OdiDataStore xDatastore)
	{
		String keyName = "";
		String str1 = BridgeUtils.getObjectPhysicalName(mirKey);
		String prefix = bIsPK ? "PK_" : "AK_";
    
		// An unnamed key is called PK_ or AK_ plus a random UUID, so its name differs from run to
		// run.
		if (str1 == null || str1.length() == 0)
		{
			UUID guid = UUID.randomUUID();
			keyName = prefix + guid;
			keyName = stringValidator.getValidString(stringValidator.odiKeyName, keyName);
		}
		else 
		{
			keyName = stringValidator.getValidString(stringValidator.odiKeyName, str1);
		}
		
		// The key name is made unique among the keys already on this datastore, including indexes.
		keyName = uniqueNamesManager.getCollectionUniqueName(xDatastore.getKeys(), keyName, stringValidator.odiKeyName);
		
		OdiKey xKey = new OdiKey(xDatastore, keyName);
    
		xKey.setKeyType(bIsPK ? OdiKey.KeyType.PRIMARY_KEY : OdiKey.KeyType.ALTERNATE_KEY);
    
		BridgeUtils.debugMsg("Created " + xKey.getKeyType().toString() + " " + keyName);
		// Each key column is found through its exported name. A column that is not found is
		// reported and left out of the key.
		for (Iterator<?> it = mirKey.getAttributes().iterator(); it.hasNext();) 
		{
			MIRAttribute TARAttributeInKey = (MIRAttribute) it.next();
			try 
			{
				String TARAttributeInKeyName = uniqueNamesManager.getExportedName(TARAttributeInKey);
				xKey.addColumn((OdiColumn)xDatastore.getColumn(TARAttributeInKeyName));
			}
			catch (ColumnNotFoundException localColumnNotFoundException) 
			{
				localColumnNotFoundException.printStackTrace();
			}
		}
	}
	 
	/**
	 * Returns the primary-key attribute that the given foreign-key attribute refers to, or null if
	 * neither approach finds one.
	 */
	private MIRAttribute findPkAttributeForFk(MIRForeignKey fk, MIRCandidateKey PK, MIRAttribute fkAttr)
	{
		// Trying to map PK-FK columns. Approach 1: search through Destinations of ARNMap
		MIRAttribute pkAttribute = null;
		// The first role-name map that has this attribute as its destination and belongs to this
		// foreign key gives the source attribute.
		for (Iterator<?> itomap = fkAttr.getDestinationOfAssociationRoleNameMaps().iterator(); itomap.hasNext();)
		{
			MIRAssociationRoleNameMap arnMap = (MIRAssociationRoleNameMap) itomap.next();
			MIRForeignKey mirfk = arnMap.getForeignKey();
			        
			if (mirfk.equals(fk)) 
			{
			   pkAttribute = arnMap.getSourceAttribute();
			   break;
			}
		}
		
		// Trying to map PK-FK columns. Approach 2: simple search
		// through primary key attributes for columns with same exported names
		if (pkAttribute == null) 
		{
			// The fallback pairs attributes by exported name. For example, FK column CUST_ID
			// matches the PK column exported as CUST_ID.
			String fkAttrExportedName = uniqueNamesManager.getExportedName(fkAttr);
			for (Iterator<?> it = PK.getAttributes().iterator(); it.hasNext();) 
			{
				MIRAttribute curPkAttr = (MIRAttribute) it.next();
				if (uniqueNamesManager.getExportedName(curPkAttr).equals(fkAttrExportedName)) 
				{
		          pkAttribute = (MIRAttribute)curPkAttr;
		          break;
				}
			}
		}
		return pkAttribute;
	}
	 
	private void exportForeignKeys(MIRClass TARTable, MIRDataTypeConverter bridgeDataTypeConverter)
	{
		// Without a technology code no foreign keys are exported for the table.
		String technologyName = AbstractSystemTypesMapper.getOdiTechCode(bridgeDataTypeConverter);
		if (technologyName == null)
		{
			 BridgeUtils.debugMsg("Can't export Foreign Keys for unknown technology. DataStore type: " + bridgeDataTypeConverter.getTargetDataStore().getDataStoreType());
			 return;
		}
		// The foreign-key table's datastore was registered by exportClassifier during the table
		// pass.
		OdiDataStore XOdiFKDataStore = (OdiDataStore) exportProcessor.getDatastore(TARTable);
		for (Iterator<?> it = TARTable.getKeys().iterator(); it.hasNext();)
		{
			MIRKey xKey = (MIRKey) it.next();
			String fkName = "";
			// element type 22: foreign key
			if (xKey.getElementType() == 22) 
			{
			   MIRForeignKey fk = (MIRForeignKey) xKey;
			   MIRClass mirElementFKTable = (MIRClass) fk.getParent();
			   MIRCandidateKey PK = fk.getCandidateKey();
			   if (PK == null) 
			   {
			      MBE_ODI.WARN_CANT_ADD_FK_NONPK.log(BridgeUtils.getObjectPhysicalName(mirElementFKTable), fk.toString());
			      continue;
			   }
			   MIRClass mirElementPKTable = (MIRClass) PK.getParent();
			   // For example, a two-column foreign key pointing to a one-column key is logged and
			   // skipped.
			   if (fk.getAttributeCount() != PK.getAttributeCount()) 
			   {
			     MBE_ODI.WARN_CANT_ADD_DIFF_SZ_FK_PK.log(BridgeUtils.getObjectPhysicalName(mirElementFKTable), fk.toString(), mirElementPKTable.getName());
			     continue;
			   }
    
			   // Map source and target datastores
			   String xFKRefSuffix = "";
    
			   if (BridgeUtils.isNoNamed(fk)) 
			   {
			     UUID FKUUID = UUID.randomUUID();
			     // An unnamed key becomes FK_, then a random UUID, then the foreign-key table's
			     // name and the primary-key table's name, joined by underscores.
			     fkName = "FK_" + FKUUID.toString() + "_" + BridgeUtils.getObjectPhysicalName(mirElementFKTable) + "_" + BridgeUtils.getObjectPhysicalName(mirElementPKTable);
			   }
			   else 
			   {
			     fkName = BridgeUtils.getObjectPhysicalName(fk);
			   }
    
			   String tempTargetDatastoreName = fkName;
			   String validTempTargetDatastoreName = stringValidator.getValidString(stringValidator.odiReferenceName, tempTargetDatastoreName);
			   // The reference name is made unique among this datastore's outbound references.
			   String simpleName = uniqueNamesManager.getCollectionUniqueName(XOdiFKDataStore.getOutboundReferences(), validTempTargetDatastoreName, stringValidator.odiReferenceName);
    
			   OdiDataStore TargetDatastore = (OdiDataStore) exportProcessor.getDatastore(mirElementPKTable);
			   if (TargetDatastore == null)
			   {
			     MBE_ODI.DBG_UNDEFINED_PK_DATASTORE.log(simpleName, BridgeUtils.getObjectPhysicalName(mirElementPKTable));
			     continue;
			   }
    
			   // Search for existing TargetDatastore among already created references
			   OdiReference XOdiReference = null;
			   // If the table already has a reference to the same primary datastore, it is kept
			   // and this foreign key adds no columns to it. So only the first of two keys between
			   // the same pair of tables is exported.
			   for (Iterator<?> ref = XOdiFKDataStore.getOutboundReferences().iterator(); ref.hasNext(); ) 
			   {
			     OdiReference xRef = (OdiReference) ref.next();
			     OdiDataStore prTargetDatastore = xRef.getPrimaryDataStore();
			     if (prTargetDatastore.equals(TargetDatastore)) 
			     {
			        XOdiReference = xRef;
			        break;
			     }
			   }
    
			   if (XOdiReference == null) 
			   {
			     // Iterate through FK-PK columns
			     for (Iterator<?> it1 = fk.getAttributes().iterator(); it1.hasNext();)
			     {
			        MIRAttribute fkAttr = (MIRAttribute) it1.next();
			        // A null result is logged in the else branch below, and that attribute pair is
			        // skipped.
			        MIRAttribute pkAttr = findPkAttributeForFk(fk, PK, fkAttr);
			        
			        if (pkAttr != null) 
			        {
		            // Resolve Source column name
		            OdiColumn xPKColumn = null;
		            OdiColumn xFKColumn = null;
		            			              
		            String fkAttrName = uniqueNamesManager.getExportedName(fkAttr);
		            try 
		            {
		               xPKColumn = (OdiColumn)XOdiFKDataStore.getColumn(fkAttrName);
		            }
		            catch (OdiDomainException e) 
		            {
		               // A lookup failure is only logged; the column stays null and this pair is
		               // skipped below.
		               MBE_ODI.DBG_CANT_GET_COLUMNS.log(simpleName, fkAttrName, XOdiFKDataStore.getName());
		            }
		              
		            String pkAttrName = uniqueNamesManager.getExportedName(pkAttr);
		            try
		            {
		               xFKColumn = (OdiColumn)TargetDatastore.getColumn(pkAttrName);
		            } 
		            catch (OdiDomainException e)
		            { 
		               MBE_ODI.DBG_CANT_GET_COLUMNS.log(simpleName, pkAttrName, TargetDatastore.getName());
		            }
		              
		            // Depending on resolution of columns either create new
		            // XOdireference or add reference-to-column for existing one
		            if (xFKColumn!=null && xPKColumn!=null)
		            {
		               // The reference is created lazily on the first pair that resolves. A
		               // foreign key whose pairs all fail to resolve leaves no reference behind.
		               if (XOdiReference==null)
		               {
		                 XOdiReference = new OdiReference(XOdiFKDataStore, TargetDatastore, simpleName);
		               }
		        
		               // Building the ReferenceColumn attaches the column pair to the reference;
		               // the object itself is not kept.
		               new ReferenceColumn(XOdiReference, xPKColumn, xFKColumn);
		            }						              
			        }
			        else 
			        {
			          // Reference cannot be mapped because parent table has no
			          // FK-PK join defined for this FK column
			          MBE_ODI.DBG_CANT_FK_PARENT.log(simpleName, BridgeUtils.getObjectPhysicalName(fkAttr), TARTable.getName());
			        }
			     }
			   }
			  }
		}
	}	
}
