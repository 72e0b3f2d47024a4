package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.Alias;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataFile;
import ASCLModel.DataItemBase;
import ASCLModel.DataItemDef;
import ASCLModel.DataSchema;
import ASCLModel.Database;
import ASCLModel.HostSystem;
import ASCLModel.MainObject;
import ASCLModel.ODBCTypeEnum;
import ASCLModel.ParamUsageEnum;
import ASCLModel.ParameterDef;
import ASCLModel.StoredProcedure;
import ASCLModel.TypeCodeEnum;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.MIRType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Generates ASCL data stores model from an InfoSphere Metadata Workbench model.
 */
class DataStoreExport {
	// static strings to flag database types
    private static final String DATABASE_TYPE_RELATIONAL = "RELATIONAL";
    private static final String DATABASE_TYPE_SEQUENTIAL_FILE = "SEQUENTIAL";
    private static MIRDataTypeConverter CONVERTER = null;

	// raw information from imw export on the datastores
    private MappingHosts mappingHosts = null;

	// handles importing objects
    private ImwUtil util = null;
    // associates host names to HostSystem objects
    private Map<String, HostSystem> hostSystemMap = new HashMap<String, HostSystem>();
    // set of alias objects to process after all of the data objects have been imported
    private Set<MIRAliasClassifier> aliasClassifiers = new TreeSet<MIRAliasClassifier>();

    /**
	 * The constructor is package private so that class instances cannot be instantiated by other packages.
	 * 
	 * @param mappingHosts provides the DataStore mapping information
     * @param util the various classes that are needed for importing the IMW data stores
	 */
    DataStoreExport(MappingHosts mappingHosts, ImwUtil util) {
		this.mappingHosts = mappingHosts;
		this.util = util;
    }
    
    /**
     * Get or create the host system object corresponding to the specified host name. If the
     * host does not exist, then it will create a new host system object and associate it with
     * the specified host name.
     * 
     * @param hostName name of the host system being located
     * @return the ASCL host system corresponding to the host name
     */
	private HostSystem getHostSystem(String hostName) {
		// The cache is keyed by host name, so data stores on the same host share one HostSystem,
		// created and given an id only once.
		HostSystem hostSystem = hostSystemMap.get(hostName);
		if (hostSystem == null) {
			hostSystem = util.getModelFactory().createHostSystem();
			util.assignId(hostSystem);
			util.assignCreationTool(hostSystem);
			hostSystem.setName(hostName);
			hostSystemMap.put(hostName, hostSystem);
		}
		return hostSystem;
	}
	
    /**
     * Find the Host name corresponding to the MIR data package being processed and get the corresponding host system object.
     * If no data store information is found, the "Unknown Host" system is used.
     * 
     * @param mirDataPackage the MIR data package being processed
     * @return the ASCL host system corresponding to the host name
     */
	private HostSystem getHostSystem(MIRDataPackage mirDataPackage) {
		String storeId = ImwUtil.getStoreId(mirDataPackage);
        DataStoreInfo dataStoreInfo = mappingHosts.findDataStore(storeId);
        if (dataStoreInfo == null) {
            MBC_IBMIMW.ERR_CONNECTION_DETAILS.log(storeId);
            // All packages without data store information share the single "Unknown Host" system.
            return getHostSystem("Unknown Host");
  		}
    	return getHostSystem(dataStoreInfo.getHostName());
	}

    /**
	 * Write the ASCL data store model to the specified file.
	 * 
	 * @param filePath the path to the file to create
	 */
	private void saveDataStoreModel(String filePath) {
		FileOutputStream os = null;
		
		try {
			String name1 = new File(filePath).getName();
            // When the path names a directory, the parent is cut off before the name and its
            // separator. For example, "out/models/ds.xml" gives "out/models".
            if (!name1.equals(filePath)) {
                // ensure the parent directory exists
                String filePath1 = filePath.substring(0, filePath.length() - name1.length() - 1);
                (new File(filePath1)).mkdirs();
            }
            os = new FileOutputStream(filePath);
			util.saveDataStoreModels(os);
		}
		catch (IOException e) {
			// Write failures, including a parent directory that could not be created, are logged
			// rather than thrown, so the export still completes.
			MBC_IBMIMW.ERR_FAILED_TO_WRITE_FILE.log(filePath, e.getMessage());
		}
		finally {
			if (os != null) {
				try {
					os.close();
				}
				catch (Exception e) { }
			}
		}
	}

    /**
     * Generate the models for the data stores encountered in the export.
     * 
     * @param connectionpackages The set of connection packages and data package that defines the database structures.
     * @param filePath  The name of the file that is to be generated.
     */
    void saveDataStoreModel(Set<MIRConnectionPackage> connectionpackages, String filePath) throws MIRException {
        for (MIRConnectionPackage connectionpackage : connectionpackages) {
			processPackage(connectionpackage);
        }
        // Aliases are linked only after all packages, because an alias may point at a collection
        // created from another package.
        processAliases();
        saveDataStoreModel(filePath);
    }

    /**
     * Process each of the packages that was found during the import.
     * 
     * @param connectionPackage  The connection package to process.
     */
    private void processPackage(MIRConnectionPackage connectionPackage) throws MIRException {
        MIRStoreConnection storeConnection = connectionPackage.getStoreConnection();
        // Only store types 2 and 0 are exported; packages of any other type are passed over
        // without a message.
        if (storeConnection.getStoreType() == 2) {
            processFileDirectory(connectionPackage);
        } else if (storeConnection.getStoreType() == 0) {
        	processDatabaseSchema(connectionPackage);
        }
	}
	
    private void processFileDirectory(MIRConnectionPackage connectionPackage) throws MIRException {    
    	// find data store data associated with this file directory
		String storeId = ImwUtil.getStoreId(connectionPackage);
		DataStoreInfo dataStoreInfo = mappingHosts.findDataStore(storeId);
        if (dataStoreInfo == null) {
            MBC_IBMIMW.ERR_CONNECTION_DETAILS.log(storeId);
        	return;
  		}
        if (!dataStoreInfo.getGenerate()) {
            MBC_IBMIMW.MSG_SKIPPING_DATASTORE.log(dataStoreInfo.getName());
        	return;
        }
        // found a file for the current set of concrete classifiers
        MBC_IBMIMW.MSG_PROCESSING_FILE_DIRECTORY.log(dataStoreInfo.getQualifiedName());
        util.setCreationToolText(connectionPackage);

        DataFile dataFile = null;
        Iterator<MIRNamespaceElement> iterConcrete = connectionPackage.getAllNamespaceElementIterator();
		while (iterConcrete.hasNext()) {
			MIRNamespaceElement namespaceElement = iterConcrete.next();
           // Only elements of kind 75 can become data collections in a file directory.
           if (!namespaceElement.isInstanceOf((short) 75)) {
            	continue;
            }
    		MIRClassifier mirClassifier = (MIRClassifier) namespaceElement;
           DataCollection dataCollection = createDataCollection(mirClassifier);
           if (dataCollection != null) {
           	// The data file is created on the first collection only. A directory with no usable
           	// classifiers yields no DataFile, and all collections share the one created.
           	if (dataFile == null) {
           		// need to define the data file since at least one data collection has been created
                   dataFile = util.getModelFactory().createDataFile();
                   // The data file is mapped to the connection package itself.
                   util.processNewObject(connectionPackage, dataFile, true);
   				dataFile.setStoreType(DATABASE_TYPE_SEQUENTIAL_FILE);
               	dataFile.setName(dataStoreInfo.getName());
           		util.setDataStoreDescriptions(dataFile, dataStoreInfo);
           		// get the host system for this data file
           		dataFile.setHostedBy_HostSystem(getHostSystem(connectionPackage));
           	}
           	dataCollection.setOf_DataFile(dataFile);
           }
        }		
    }

    /**
     * Process the database schema corresponding to the connection package. If no schema object is found, the
     * classifiers of the package are attached to a data schema created for the package.
     * 
     * @param mirConnectionPackage the connection package being processed
     * @throws MIRException
     */
    private void processDatabaseSchema(MIRConnectionPackage mirConnectionPackage) throws MIRException {
    	// find data store data associated with this database
		String storeId = ImwUtil.getStoreId(mirConnectionPackage);
		DataStoreInfo dataStoreInfo = mappingHosts.findDataStore(storeId);
        if (dataStoreInfo == null) {
            MBC_IBMIMW.ERR_CONNECTION_DETAILS.log(storeId);
        	return;
  		}
        if (!dataStoreInfo.getGenerate()) {
            MBC_IBMIMW.MSG_SKIPPING_DATASTORE.log(dataStoreInfo.getName());
        	return;
        }
        // found a database for the current set of concrete classifiers
        MBC_IBMIMW.MSG_PROCESSING_DATABASE_SCHEMA.log(dataStoreInfo.getQualifiedName());
        util.setCreationToolText(mirConnectionPackage);

        // Only a matched object of kind 72 is walked as a database schema. Otherwise, the
        // package's own classifiers are attached to a schema created for the package.
        MIRObject schemaObject = util.findSameObject(mirConnectionPackage);
        if (schemaObject != null && schemaObject.isInstanceOf((short) 72)) {
        	processDatabaseSchema((MIRDatabaseSchema) schemaObject, dataStoreInfo);
        } else { // no schema?
        	Iterator<MIRNamespaceElement> iterConcrete = mirConnectionPackage.getAllNamespaceElementIterator();
        	while (iterConcrete.hasNext()) {
        		MIRNamespaceElement namespaceElement = iterConcrete.next();
                if (!namespaceElement.isInstanceOf((short) 75)) {
                 	continue;
                }
        		MIRClassifier mirClassifier = (MIRClassifier) namespaceElement;
                DataCollection dataCollection = createDataCollection(mirClassifier);
                if (dataCollection != null) {
                	// A schema, and with it a database, is created only once a collection exists,
                	// so packages without usable classifiers add neither.
                	dataCollection.setOf_DataSchema(getOrCreateDataSchema(mirConnectionPackage, dataStoreInfo));
                }

        	}
        }
    }
    
    /**
     * Process the tables, views, aliases and stored procedures of the database schema.
     * 
     * @param mirDatabaseSchema the database schema being processed
     * @param dataStoreInfo the raw export information for the IMW data store
     * @throws MIRException
     */
    private void processDatabaseSchema(MIRDatabaseSchema mirDatabaseSchema, DataStoreInfo dataStoreInfo) throws MIRException {        
        Iterator<MIRNamespaceElement> iterNamespaceElements = mirDatabaseSchema.getAllNamespaceElementIterator();
        while (iterNamespaceElements.hasNext()) {
        	MIRNamespaceElement namespaceElement = iterNamespaceElements.next();
           // Elements of kinds 13 and 25 that are not skipped fall through to the collection
           // creation at the end of the loop.
           if (namespaceElement.isInstanceOf((short) 13) ||
           	    namespaceElement.isInstanceOf((short) 25)) {
           	if (namespaceElement.isInstanceOf((short) 13) && ((MIRClass) namespaceElement).getClassType() != null) {
           		// skip tables associated with a class type
           		continue;
           	}
           } else if (namespaceElement.isInstanceOf((short) 101)) {
               // The alias is only created here and linked later; continue keeps it from also
               // becoming a data collection.
               createAlias((MIRAliasClassifier) namespaceElement);
        	   continue;
           } else if (namespaceElement.isInstanceOf((short) 67)) {
           	StoredProcedure storedProcedure = processStoredProcedure((MIRStoredProcedure) namespaceElement);
           	if (null != storedProcedure) {
           		DataSchema dataSchema = getOrCreateDataSchema(mirDatabaseSchema, dataStoreInfo);
           		storedProcedure.setOf_DataSchema(dataSchema);
           		// Collections produced by the procedure are placed in the same schema as the
           		// procedure.
           		if (storedProcedure.getProduces_DataCollection().size() > 0) {
           			for (Iterator<DataCollection> iter = storedProcedure.getProduces_DataCollection().iterator(); iter.hasNext();) {
           				DataCollection dataCollection = iter.next();
           				dataCollection.setOf_DataSchema(dataSchema);
           			}
           			
           		}
           		
           	}
           	// stored procedures are fully handled here
           	continue;
        	  
           } else {
           	// skip items that are not tables, alias's or stored procedures
           	continue;
           }
           DataCollection dataCollection = createDataCollection((MIRClassifier) namespaceElement);
           if (dataCollection != null) {
           	dataCollection.setOf_DataSchema(getOrCreateDataSchema(mirDatabaseSchema, dataStoreInfo));
           }
        }
    }
    
	private StoredProcedure processStoredProcedure(MIRStoredProcedure storedProcedure) throws MIRException {
		// if the stored procedure does not return a class type, then do nothing
		MIRType returnType = storedProcedure.getReturnType();
		// Procedures whose return type is not of kind 66 yield nothing, and their parameters are
		// not exported either.
		if (returnType == null || !returnType.isInstanceOf((short) 66)) {
			return null;
		}
		StoredProcedure sd = util.getModelFactory().createStoredProcedure();
		util.processNewObject(storedProcedure, sd, true);
		// process the parameters (arguments) to the stored procedure
		processStoredProcedureParameters(storedProcedure, sd);
		// the class associated with the return type of this stored procedure is a collection item. find it and
		// associate it with this stored procedure.
		createDataCollection(((MIRClassType) returnType).getAssociatedClass()).setResultOf_StoredProcedure(sd);
		return sd;
	}

	private void processStoredProcedureParameters(MIRStoredProcedure mirStoredProcedure, StoredProcedure sd) throws MIRException {
		Iterator<MIRArgument> iterArguments = mirStoredProcedure.getArgumentIterator();
		while (iterArguments.hasNext()) {
			MIRArgument mirArgument = iterArguments.next();
			ParameterDef parameterDef = util.getModelFactory().createParameterDef();
			util.processNewObject(mirArgument, parameterDef, true);
			// The sequence follows the argument position. Kinds other than 1 to 4 leave the usage
			// unset.
			parameterDef.setSequence(new Integer(mirArgument.getPosition()));
			if (mirArgument.getKind() == 1) {
				parameterDef.setUsage(ParamUsageEnum.IN_LITERAL);
			} else if (mirArgument.getKind() == 2) {
				parameterDef.setUsage(ParamUsageEnum.OUT_LITERAL);
			} else if (mirArgument.getKind() == 3) {
				parameterDef.setUsage(ParamUsageEnum.INOUT_LITERAL);
			} else if (mirArgument.getKind() == 4) {
				parameterDef.setUsage(ParamUsageEnum.RETURN_LITERAL);
			}
			setMdsType(mirArgument.getType(), parameterDef);
		}		
	}

	/**
     * Locate the data schema associated with the IMW data store. If it doesn't find the data schema, then 
     * create a new data schema and associate it with the corresponding database model and the IMW data store.
     * 
     * @param mirDataPackage the data package for the data store
     * @param dataStoreInfo the raw export information for the IMW data store
     * @return the data store object in the ASCL model.
     * @throws MIRException
     */
	private DataSchema getOrCreateDataSchema(MIRDataPackage mirDataPackage, DataStoreInfo dataStoreInfo) throws MIRException {
		// The schema is created once per MIR package. Later calls return the same object, so all
		// collections of a package share it.
		DataSchema dataSchema = (DataSchema)util.getMdsObject(mirDataPackage);
		if (dataSchema != null) {
			return dataSchema;
		}
		// not already mapped. we will create it.
		dataSchema = util.getModelFactory().createDataSchema();
		util.processNewObject(mirDataPackage, dataSchema, true);
		// The schema is named from the data store information, not from the MIR package.
		dataSchema.setName(dataStoreInfo.getSchema());
		// The database is keyed by the schema's parent package. The first schema of a database
		// creates it with that schema's store name, descriptions and host; later schemas reuse it.
		Database database = (Database)util.getMdsObject(mirDataPackage.getParent());
		if (database == null) {
        	HostSystem hostSystem = getHostSystem(dataStoreInfo.getHostName());
			database = createDatabase((MIRSystemPackage) mirDataPackage.getParent(), hostSystem);
			// get MappingHosts information specified by the user
			util.setDataStoreDescriptions(database, dataStoreInfo);
			database.setName(dataStoreInfo.getName());
		}
		dataSchema.setOf_Database(database);
		return dataSchema;
	}

	/**
     * Get or create an alias object in the ASCL model to correspond with alias classifiers in the IBM Common model.
     * The alias object is related to the object it represents later in processAliases.
     * 
	 * @param mirAliasClassifier the alias classifier being processed
	 * @return the corresponding ASCL alias object, or null if the alias is skipped
	 */
	private Alias createAlias(MIRAliasClassifier mirAliasClassifier) {
		Alias alias = (Alias) util.getMdsObject(mirAliasClassifier);
		if (alias != null) {
			return alias;
		}
		// not already mapped. we will create it.
		MIRClassifierMap classifierMap = mirAliasClassifier.getDestinationOfClassifierMap();
		// Only the first source classifier is tested. A skipped alias is never queued, so
		// processAliases never links it.
		if ((classifierMap != null) && classifierMap.getSourceClassifierCount() > 0) {
			MIRClassifier classifier = (MIRClassifier) classifierMap.getSourceClassifierIterator().next();
			if (classifier.isInstanceOf((short) 89)) {
				// skip the alias when its first source classifier is of kind 89
				return null;
			}
		}
		alias = util.getModelFactory().createAlias();
		util.processNewObject(mirAliasClassifier, alias, true);
		aliasClassifiers.add(mirAliasClassifier);
		return alias;
	}

	/**
	 * Update the model with the interconnects between the MIR alias classifiers and their related data store objects.
	 * 
	 */
	private void processAliases() {
        // Runs only after every package has been processed, so each source classifier already has
        // its ASCL object. The alias list is filled in createAlias.
        for (MIRAliasClassifier mirAliasClassifier : aliasClassifiers) {
			MIRClassifierMap classifierMap = mirAliasClassifier.getDestinationOfClassifierMap();
			// if there is no source classifier, then we can skip this one
			if ((classifierMap == null) || classifierMap.getSourceClassifierCount() <= 0) {
				continue;
			}
			Alias alias = (Alias) util.getMdsObject(mirAliasClassifier);
			Iterator<MIRClassifier> iterClasifiers = classifierMap.getSourceClassifierIterator();
			while (iterClasifiers.hasNext()) {
				MainObject mainObject = util.getMdsObject(iterClasifiers.next());
				// The first mapped source that is not an OLAPFilter wins and later sources are
				// ignored. A source with no mapped object leaves the link empty, so the next
				// source can still fill it.
				if ((alias.getOf_MainObject() == null) && !(mainObject instanceof OLAPFilter)) {
					alias.setOf_MainObject(mainObject);
				}
			}
		}
	}

	/**
	 * Create a Database object in the data stores model and associate it with the given host system.
	 * 
	 * @param mirSystemPackage the system package used to identify the database being created.
	 * @param hostSystem the host system to which this database is associated.
	 * @return the created database.
	 * @throws MIRException
	 */
	private Database createDatabase(MIRSystemPackage mirSystemPackage, HostSystem hostSystem) throws MIRException {
		Database database = null;
    	database = util.getModelFactory().createDatabase();
        util.processNewObject(mirSystemPackage, database, true); 
        MIRDataStoreVersion dataStoreVersion = MIRDataTypeLib.getDataStore(mirSystemPackage);
    	database.setStoreType(dataStoreVersion.getDataStoreType());
        // The version is written only when the major version is above zero. For example, major 10,
        // minor 5, release 2 gives "10.5.2".
        if (dataStoreVersion.getMajorVersion() > 0) {
    		database.setVersion(
    			dataStoreVersion.getMajorVersion() + "." + dataStoreVersion.getMinorVersion() + "." + 
    			dataStoreVersion.getReleaseVersion());
        }
       	database.setServer("");
       	String dbmsType = dataStoreVersion.getDataStoreType();
       	if (ImwUtil.isEmpty(dbmsType)) {
       		dbmsType = mirSystemPackage.getSystemTypeOld();
       	}
		// JDBC, ODBC, or any name containing "UNKNOWN" in any case counts as no DBMS, so the
		// database falls back to the unknown DBMS.
		if ("JDBC".equals(dbmsType) || "ODBC".equals(dbmsType) || (dbmsType != null && dbmsType.toUpperCase().contains("UNKNOWN"))) {
			dbmsType = null;
		}
       	if (!ImwUtil.isEmpty(dbmsType)) {
       		database.setDBMS(ImwUtil.getDbmsName(dbmsType));
       	} else {
       		// can't find a DBMS. default to unknown.
       		database.setDBMS(ImwUtil.getDbmsName("Unknown"));
       		// With an unknown DBMS, any version set from the data store version is dropped.
       		database.setVersion(null);
       	}
       	// This replaces the store type set from the data store version, so every database is
       	// written as relational.
       	database.setStoreType(DATABASE_TYPE_RELATIONAL);
       	database.setHostedBy_HostSystem(hostSystem);
		return database;	
	}
	
	/**
     * Get the corresponding ASCL data collection object for the IBM Common Model table. If no such ASCL collection
     * has been defined, then create a new ASCL data collection object and return it. If the table is a view
     * entity, then set the view expression for that view.
     * 
	 * @param mirClassifier the IBM Common Model table being processed
	 * @return the ASCL data collection object to which the class corresponds
	 * @throws MIRException
	 */
	private DataCollection createDataCollection(MIRClassifier mirClassifier) throws MIRException {
		DataCollection dataCollection = (DataCollection)util.getMdsObject(mirClassifier);
		if (dataCollection != null) {
			return dataCollection;
		}
		// not already mapped. we will create it.
		dataCollection = util.getModelFactory().createDataCollection();
		util.processNewObject(mirClassifier, dataCollection, true);
        dataCollection.setSubtype(mirClassifier.getStereotype());
        if (mirClassifier.isInstanceOf((short) 25)) {
          	dataCollection.setIsView(Boolean.TRUE);
            MIRSQLViewEntity mirViewEntity = (MIRSQLViewEntity)mirClassifier;
    		// if there is a view statement of statement type 2 or 0, then set the
            // view statement. otherwise, compute it
    		if ((mirViewEntity.getViewStatement().length() > 0) && 
    			((mirViewEntity.getViewStatementType() == 2) ||
    			 (mirViewEntity.getViewStatementType() == 0)
    		   )) {
    			dataCollection.setViewExpression(mirViewEntity.getViewStatement());
    		} else {
    			dataCollection.setViewExpression(MIRBridgeLib.computeSqlViewCreateStatement(mirViewEntity));
    		}
        } else {
        	dataCollection.setIsView(Boolean.FALSE);
        }
        
        // process the columns for the table
    	for (MIRFeature feature : (List<MIRFeature>) (List) mirClassifier.getFeatureByPosition()) {
            if (feature.isInstanceOf((short) 84)) {
               // skip features of kind 84
            	continue;
        	}

            DataField dataField = util.getModelFactory().createDataField();
            util.processNewObject(feature, dataField, true);
            dataField.setSequence(new Integer(feature.getPosition()));
            MIRType type = null;
            // View attributes take the type of their source feature when there is one and fall
            // back to their own type.
            if (feature.isInstanceOf((short) 26)) {
            	MIRFeature sourceFeature = ((MIRSQLViewAttribute)feature).getSourceFeature();
            	if (sourceFeature != null) {
            		type = sourceFeature.getType();
            	}
            }
            if (type == null) {
            	type = feature.getType();
            }
            // A null or non-concrete type gets type code 20 and no domain link.
            if (type != null && type.isInstanceOf((short) 50)) {
        	  	processDataType((MIRConcreteType) type, feature, dataField);
        	  	MIRDerivedType domain = MIRBridgeLib.getDomain(feature);
        	  	if (null != domain) {
        	  		DataItemDef dataItemDef = (DataItemDef)util.getMdsObject(domain);
        	  		if (dataItemDef == null) {
        	  			// If the domain is not user defined, processDataType maps nothing, and
        	  			// dataItemDef stays null.
        	  			processDataType(domain, null, null);
        	  			dataItemDef = (DataItemDef)util.getMdsObject(domain);
        	  		}
        	  		if (dataField.getBasedOn_DataItemDef() != dataItemDef) {
        	  			dataField.setBasedOn_DataItemDef(dataItemDef);
        	  		}
        	  	}
            } else {
        	  // the feature type is not a concrete type: use the default type code
        	  dataField.setTypeCode(TypeCodeEnum.get(20));
            }
            // Only features of kind 99 carry a default value and nullability; other fields leave
            // both unset.
            if (feature.isInstanceOf((short) 99)) {
           	dataField.setDefaultValue(((MIRStructuralFeature)feature).getInitialValue());
        		dataField.setIsNullable(new Boolean(((MIRStructuralFeature)feature).getOptional()));
        	}
      	  	dataField.setOf_DataCollection(dataCollection);
      }
        
      // add alias based on the synonyms
      Iterator<MIRSynonym> iterSynonym = mirClassifier.getSynonymIterator();
      while (iterSynonym.hasNext()) {
      	MIRSynonym synonym = iterSynonym.next();
      	Alias alias = util.getModelFactory().createAlias();
          util.processNewObject(synonym, alias, true);
          alias.setOf_MainObject(dataCollection);
      }
      return dataCollection;
    }
	
    /**
     * Record the data type definition that is being processed. For user defined derived types, get or create the
     * corresponding data item definition and relate it to the types it is based on.
     * 
     * @param mirConcreteType the concrete data type or domain to from which the type is derived.
     * @param mirFeature the feature from which this data type originates
     * @param dataItem a previously created database artifact for this data type that needs to base its definition
     *                 on this data item definition. If this is null, a new data item definition will be created.
     * @throws MIRException
     *             If an IBM Metadata Interface error occurs.
     */
    private void processDataType(MIRConcreteType mirConcreteType, MIRFeature mirFeature, DataItemBase dataItem) throws MIRException {
   	// dataItem is null when a domain is processed alone, so no type is copied onto a caller's item
   	// here.
   	if (dataItem != null) {
   		setMdsType(mirConcreteType, dataItem);
   	}
   		
  		// if the type is not a derived type, then exit
       if (!mirConcreteType.isInstanceOf((short) 5)) {
       	return;
       } else {
       	// first check to see if we should generate this domain? If not, then skip it.
       	if (!mirConcreteType.getUserDefined()) {
       		return;
       	}
       }
       
       DataItemBase actualDataItem;
       // Only a definition that is not a field is used as the definition itself. Fields and
       // domain-only calls share one DataItemDef per type, looked up by the MIR type.
       if ((dataItem != null) && !(dataItem instanceof DataField)) {
    	  	actualDataItem = dataItem;
       } else {
      	 	// first check to see if we have already defined a first level domain for this domain
      	 	actualDataItem = (DataItemDef) util.getMdsObject(mirConcreteType); 
      	   if (actualDataItem == null) {
          		// not already mapped. we will create it.
          		actualDataItem = util.getModelFactory().createDataItemDef();
          		util.processNewObject(mirConcreteType, (MainObject) actualDataItem, true);
          		actualDataItem.setNativeType(mirConcreteType.getName());
    			setMdsType(mirConcreteType, actualDataItem);
      	   }
       		if (dataItem != null) {
       			// the data type for this column is based on the domain definition
       			dataItem.setBasedOn_DataItemDef((DataItemDef) actualDataItem);
       		} else {
       			setMdsType(mirConcreteType, actualDataItem);
       		}
      }
       // now, let's see if there is a base type that we need to explicitly process
       MIRConcreteType baseType = ((MIRDerivedType)mirConcreteType).getDerivedFromConcreteType();
       if (baseType != null && baseType.isInstanceOf((short) 5) &&
           baseType.getUserDefined()) {
           // just process this one base type.
           DataItemDef baseDataItem = (DataItemDef) util.getMdsObject(baseType);
           if (baseDataItem == null) {
           	// not already mapped. we will create it.
           	baseDataItem = util.getModelFactory().createDataItemDef();
           	util.processNewObject(baseType, baseDataItem, true);
               setMdsType(baseType, baseDataItem);
               // The new definition is passed as dataItem, so in the recursive call it becomes
               // actualDataItem and the chain continues with its own base type. A base that is
               // already mapped is only linked and is not walked again.
               processDataType((MIRConcreteType) baseType, mirFeature, baseDataItem);
           }
           actualDataItem.setBasedOn_DataItemDef(baseDataItem);
       }
    }

	private void setMdsType(MIRType mirType, DataItemBase dataItem) throws MIRException {
		// The converter is built on first use and then shared by every instance, because the field
		// is static.
		if (CONVERTER == null) {
			MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion("IBM COMMON MODEL", 8, 5, 0);
			CONVERTER = new MIRDataTypeConverter(dataStoreVersion, "IBM COMMON MODEL");
		}
		// A missing type gets type code 20 and no length, scale or native type.
		if (mirType == null) {
			dataItem.setTypeCode(TypeCodeEnum.get(20));
			return;
		}
		ExportDataTypeInfo exportType = CONVERTER.getExportType(mirType);
		// The type code is looked up by the store data type name that the converter reports.
		dataItem.setTypeCode((TypeCodeEnum.getByName(exportType.getStoreDatatype())));
		dataItem.setNativeType(mirType.getNativeDataType());
		if (exportType.getHasLength()) {
			dataItem.setMaximumLength(mirType.getLength());
		}
		if (exportType.getHasScale()) {
			dataItem.setFractionDigits(mirType.getScale());
		}
		String toolData = exportType.getToolData();
		if ((toolData != null) && (toolData.length() > 0)) {
			// String.split drops trailing empty fields, so tool data such as "X,," yields one part
			// and leaves the lengths and fraction digits as set above. The parts are read in
			// order: ODBC type name, minimum length, maximum length, fraction digits.
			String[] parts = toolData.split(",");
			if (parts[0] != null && parts[0].length() > 0) {
				dataItem.setODBCType(ODBCTypeEnum.getByName(parts[0]));
			}
			if (parts.length > 1) {
				// The minimum length is derived from the maximum length set from the type above,
				// so it must run before part three replaces that maximum.
				dataItem.setMinimumLength(ImwUtil.getLength(dataItem.getMaximumLength(), parts[1]));
			}
			if (parts.length > 2) {
				dataItem.setMaximumLength(ImwUtil.getLength(dataItem.getMaximumLength(), parts[2]));
			}
			if (parts.length > 3) {
				dataItem.setFractionDigits(ImwUtil.getLength(dataItem.getFractionDigits(), parts[3]));
			}
		}
		dataItem.setIsSigned(ImwUtil.isSigned(mirType));
	}

}
