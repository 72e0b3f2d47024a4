/*
 * Turns one ODI interface into a data-integration model inside the design content that was
 * registered for it. importInterface resolves shortcuts and decides between a full model and an
 * empty placeholder. createInterfaceModel builds one SQL query per data set. Each query gets a
 * target table with a feature map per column, source tables or called interfaces, a left-deep
 * chain of joins, lookups and filters. When there are several data sets, their queries are chained
 * into unions under one final query. Store connections, connection elements, context links and
 * call embeddings tie each table back to its model or source interface. A static map counts the
 * user functions seen in target mappings across every instance.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.TypeImporter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryLookup;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRQueryUnion;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiUserFunction;
import oracle.odi.domain.project.interfaces.DataSet;
import oracle.odi.domain.project.interfaces.Filter;
import oracle.odi.domain.project.interfaces.Join;
import oracle.odi.domain.project.interfaces.SourceDataStore;
import oracle.odi.domain.project.interfaces.TargetColumn;
import oracle.odi.domain.project.interfaces.TargetMapping;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;
import oracle.odi.domain.xrefs.CrossRef;
import oracle.odi.domain.xrefs.expression.Expression;

/**
 * Reads ODI interface entities and writes MIR models, using the directory processor and import
 * processor from its base class to find related contents.
 */
public class InterfaceProcessor extends AbstractEntityProcessor
{
	// required for functions coverage checking
	static HashMap<String,Number> funcStats = new HashMap<String,Number>();

	/**
	 * Counts how often each name has been seen in the static funcStats map. The first call for a
	 * name stores 1 and each later call stores the old count plus one, so three calls for "TARGET:
	 * F" leave 3. A null name is ignored.
	 */
	static void registerUserFunc(String name)
	{
		if(name==null)
			return;
		Number value = funcStats.get(name);
		if(value!=null)
		{
			long i = value.longValue();
			i++;
			value = i;
			funcStats.remove(name);
		}
		else
			value = 1;
		
		funcStats.put(name, value);
	}
	
	/**
	 * Writes every counted name with its count as "name # count" to standard error, in the map's
	 * iteration order.
	 */
	public static void printUserFunctions()
	{
		for(Map.Entry<String,Number> e : funcStats.entrySet())
		{
			System.err.println(e.getKey() + " # " + e.getValue());
		}
	}	
	
	public InterfaceProcessor(AbstractMetadataImporter importProcessor) throws MIRException
	{
		super(importProcessor);
	}

    /**
     * Entry point for one interface. The returned content is looked up by the interface's unique
     * id before any shortcut is resolved, so a shortcut's model is attached to the shortcut's own
     * content.
     */
    public MIRContent importInterface(final OdiInterface odiInterface) throws MIRException {
    	OdiInterface currentInterface = odiInterface;
        final MIRDiDesignContent diContent = (MIRDiDesignContent) getContent((AbstractRepositoryEntity)currentInterface);
        
        // A shortcut is swapped for its base interface, so every later step reads the data sets,
        // target and staging area of the base.
        if (currentInterface.isShortcut()) {   
            final OdiInterface baseOdiInterface = currentInterface.getShortcutBaseObject();
            MBI_ODI.WARN_SHORTCUT_IMPORTING.log(currentInterface.getName(), currentInterface.getInterfaceId().intValue(), baseOdiInterface.getInterfaceId().intValue());        
            currentInterface = baseOdiInterface;
        }
        
        // When several data sets lack sources, each one overwrites the reason, so the message for
        // the last such data set becomes the description.
        String emptyModelReason = "";
        boolean hasNoSources = false;
        
        // A single data set without source datastores is enough to switch the whole interface to
        // the empty placeholder model.
        for(DataSet ds : currentInterface.getDataSets()) {
            Collection<SourceDataStore> sources = ds.getSourceDataStores();
            if(sources.size() == 0)
            {
            	MBI_ODI.WARN_NOSOURCES_INTERFACE.log(currentInterface.getName(), ds.getName());
            	hasNoSources = true;
            	emptyModelReason = MBI_ODI.WARN_NOSOURCES_INTERFACE.getMessage(currentInterface.getName(), ds.getName());
            }
        }
        
        MIRDiModel diModel = null;
        
        if(!hasNoSources) {
            diModel = createInterfaceModel(diContent, currentInterface);
            // A null model means createInterfaceModel rejected the interface structure; nothing is
            // attached in that case and the content is returned unchanged.
            if (diModel == null) {
            	BridgeUtils.debugMsg("Interface '" + currentInterface.getName() + "' was not imported");
            	hasNoSources = true;
            	emptyModelReason = "Interface is incompleted or has a wrong structure";
            }
        }
        else {
        	// The placeholder keeps one default query so the interface still appears, and its
        	// description is replaced by the reason for the missing sources.
        	diModel = createEmptyInterfaceModel(diContent, currentInterface);
        	
        	diModel.setDescription(emptyModelReason);
        }
        
        // The model is attached only when a content was registered for this interface, because
        // getContent can yield null.
        if (diContent != null && diModel != null) {
            attachModelToContent(diModel, diContent);
            diModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__INTERFACE);
            diModel.setNativeType(diContent.getNativeType());
        }
        return diContent;
    }

    /**
     * Returns the interface name as it stands. Query technical names, union names and log messages
     * all build on this value.
     */
    private String buildInterfaceName(final OdiInterface odiInterface) {
        final String name = odiInterface.getName();
        String shortName = name;
        return shortName;
    }

    /**
     * Builds empty interface model without transformations.
     * 
     * @param diContent - interface design content
     * @param currentInterface - ODI interface
     * @param interfaceName - ODI interface name
     * @return empty interface model
     */
    private MIRDiModel createEmptyInterfaceModel(MIRDiDesignContent diContent, final OdiInterface currentInterface, String interfaceName)
    {       

        // Common skeleton for both the full and the empty model: name, times copied from the
        // content when present, description, native id, metadata origin and system type.
        final MIRDiModel diModel = new MIRDiModel();
        diModel.setName(interfaceName);
        if (diContent != null) {
            diModel.setCreationTime(diContent.getCreationTime());
            diModel.setModificationTime(diContent.getLastModificationTime());
        }
        diModel.setDescription(currentInterface.getDescription());
        // The native id prefixes the interface id, so interface 42 gives "INM_42".
        diModel.setNativeId("INM_" + currentInterface.getInterfaceId());

        createMetaOrigin(diModel);
        
        setSystemType(diModel);
        
        return diModel;
    }

	/**
	 * Name of the interface's target datastore, or null when the interface has none. For an
	 * interface used as a source, this name becomes that source's model name.
	 */
	public static String buildInterfaceTargetDatastoreName(OdiInterface interfaceIx) {
		OdiInterface.TargetDataStore targetDataStore = null;
		targetDataStore = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(interfaceIx);
		String targetContent = targetDataStore != null ? targetDataStore.getName() : null;
		return targetContent;
	}
    
	public static OdiLogicalSchema getTargetLogicalSchema(OdiInterface.TargetDataStore targetDataStore)
    {
        return targetDataStore.getLogicalSchema();
    }
    
    final String internalIdPropertyValueName = "Internal Id";
    final String modelPropertyValueName = "Model";
	/**
	 * Builds interface model with target and source datastores, joins, lookups, filters and unions.
	 * 
	 * @param diContent - interface design content
	 * @param currentInterface - ODI interface
	 * @return interface model or null if the interface has a wrong structure
	 * @throws MIRException 
	 */
	private MIRDiModel createInterfaceModel(MIRDiDesignContent diContent, final OdiInterface currentInterface) throws MIRException
	{
		// The debug path is built as project/folder path/interface name. The folder and its
		// project are read without a null check.
		OdiFolder folder = currentInterface.getFolder();
		String folderPath = BridgeUtils.buildFullPath(folder);
		String messagePath = folder.getProject().getName() + "/" + folderPath + "/"  + currentInterface.getName();
		MBI_ODI.DBG_INTERFACE_IMPORTING.log(messagePath);
		
		// The substitution parser is bound to the target datastore here and to the current data
		// set inside the loop. It expands ODI reference macros in mapping text.
		OdiInterface.TargetDataStore targetDataStore = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(currentInterface);
		SubstitutionParser odiParser = targetDataStore != null ? new SubstitutionParser(targetDataStore) : null;
		boolean hasVariables = false;
		String mirInterfaceName = buildInterfaceName(currentInterface);

		String origTargetDatastoreName = buildInterfaceTargetDatastoreName(currentInterface);
		String modelInternalIdPropertyValue = null;
		String mirFinalQueryDefaultAlias = "";
		String resourceName = "";
		ModelAbstract.OdiFileDescriptor odiFileDescr = null;
		
		// Everything below needs a target datastore; without one the method logs a warning and
		// returns null at its end.
		if (targetDataStore != null) {
			if(targetDataStore.getLogicalSchema() == null) {
				MBI_ODI.DBG.log("Empty Logical Schema on target");
				return null;				
			}
			Object[] targetColumns = null;
			AbstractDirectoryProcessor.ImportedContentInfo targetContentInfo = null;
			Number targetDataStoreId = null;

			// A temporary target has no underlying datastore. Its columns come from the interface
			// target, its content info is created for the interface, and the interface id stands
			// in as the datastore id.
			if (targetDataStore.isTemporaryDataStore()) {
				targetColumns = targetDataStore.getColumns().toArray();
				targetContentInfo = getDirectoryProcessor().createContentInfo(currentInterface, null);
				resourceName = targetDataStore.getName();

				// For a temporary target the file check looks at the staging area technology,
				// because no model exists to ask.
				OdiLogicalSchema stagingAreaSchema = currentInterface.getStagingArea().getLogicalSchema();
				if(stagingAreaSchema.getTechnology().isFileTechnology()){
					odiFileDescr = InterfaceTempModelProcessor.createEmptyFileDescriptor();
				}
				targetDataStoreId = currentInterface.getInterfaceId();
			} else {
				// A permanent target must resolve to a real datastore and model. Otherwise the
				// interface is rejected with a warning naming the missing piece.
				OdiDataStore odiDataStoreUnderlying = targetDataStore.getUnderlyingOdiDataStore();
				if (odiDataStoreUnderlying == null){
					MBI_ODI.WARN_INTERFACE_WRONG.log(mirInterfaceName, "Underlying Odi DataStore");
					return null; 
				}
				OdiModel targetOdiModel = odiDataStoreUnderlying.getModel();

				if (targetOdiModel == null) {
					MBI_ODI.WARN_INTERFACE_WRONG.log(mirInterfaceName, "Target Classifier Model");
					return null;
				}
				// The target model id is later stored as the comment of a newly created store
				// connection for this model.
				modelInternalIdPropertyValue = targetOdiModel.getModelId().toString();
				targetDataStoreId = odiDataStoreUnderlying.getDataStoreId();
				targetContentInfo = getDirectoryProcessor().getStoreModelContent(targetOdiModel);

				// The datastore's default alias and resource name are used when the target table
				// and its connection element are named.
				mirFinalQueryDefaultAlias = odiDataStoreUnderlying.getDefaultAlias();
				resourceName = odiDataStoreUnderlying.getResourceName();

				OdiDataStore odiTargetDatastore = odiDataStoreUnderlying;
				targetColumns = odiTargetDatastore.getColumns().toArray();

				if(ModelAbstract.isFileModel(odiDataStoreUnderlying.getModel().getTechnology())){
					odiFileDescr = new ModelAbstract.OdiFileDescriptor(odiDataStoreUnderlying.getFileDescriptor());
				}
			}

			// Content info and columns are both required before any table can be built. Either gap
			// rejects the interface with the same warning.
			if (targetContentInfo == null) {
				MBI_ODI.WARN_INTERFACE_WRONG.log(mirInterfaceName, "Target DataStore Content");
				return null;
			} else if (targetColumns == null) {
				MBI_ODI.WARN_INTERFACE_WRONG.log(mirInterfaceName, "Target DataStore Content");
				return null;
			}

			List<DataSet> processingDslist = null;

			// A shortcut reads the data sets of its base. If the base is missing the list stays
			// null and the interface is rejected.
			if(currentInterface.isShortcut()) {
				if(currentInterface.getShortcutBaseObject() != null) {
					processingDslist = currentInterface.getShortcutBaseObject().getDataSets();
				}
			} else {
				processingDslist = currentInterface.getDataSets();
			}

			if(processingDslist == null){
				return null;
			}

			// From here on the model exists, so later failures either skip a data set or delete
			// the model before returning null.
			final MIRDiModel diModel = createEmptyInterfaceModel(diContent, currentInterface, mirInterfaceName);

			// Target columns that are disabled or have no mapping expression in any data set. Only
			// the union branch below reads this set, to mark the union output columns inactive.
			final HashSet<String> unmappedTargetColumns = new HashSet<String>();

			// Native ids already given to queries. Each data set's order is bumped until it is
			// free, so the orders 1, 1, 2 become the ids 1, 2, 3.
			final HashSet<Integer> dataSetsOrders = new HashSet<Integer>();

			// Target tables in data-set order, one per query that got a target. Index 0 supplies
			// the shape of the union output, and the rest are chained onto it.
			List<MIRQueryTable> mirQueryTargetTables = new ArrayList<MIRQueryTable>();

			// Queries built so far. This list drives the duplicate-name check and decides between
			// a union and a single final query.
			List<MIRSqlQuery> mirQueries = new ArrayList<MIRSqlQuery>();

			order_processing:
				for (final DataSet dataSet : processingDslist)
				{
					// xRef mapping resolver
					odiParser.setDataSet(dataSet);

					// Data-set names must be unique among the queries. A clash appends '_' and a
					// random UUID, so a second "DS" becomes "DS_<uuid>". Only the first match is
					// checked.
					String dataSetName = dataSet.getName();

					duplicate_data_sets_name_check:
						for(MIRSqlQuery mirQuery : mirQueries) {
							if(mirQuery.getName().equals(dataSetName)) {
								String newName = dataSetName + '_' + UUID.randomUUID().toString();
								BridgeUtils.debugMsg("The Interface Dataset '" + dataSetName + "' name was changed to '" + newName + "' due to duplicated DataSets names");
								dataSetName = newName;
								break duplicate_data_sets_name_check;
							}
						}

					final MIRSqlQuery mirQuery = new MIRSqlQuery();
					mirQuery.setName(dataSetName);

					mirQuery.setDescription(currentInterface.getDescription());
					mirQuery.setNativeType(dataSet.getOperator());

					Integer order = dataSet.getOrder();
					while(!dataSetsOrders.add(order)) {
						order++;
					}
					mirQuery.setNativeId(String.valueOf(order));
					// Example technical name: interface "LOAD_X", data set "DS" and id 7 give
					// "[LOAD_X].[DS] Interface Id:7".
					mirQuery.setTechnicalName("[" + mirInterfaceName + "].[" + dataSetName + "]" + " Interface Id:" + currentInterface.getInterfaceId());

					// Builds the target table of this query and links it to the target model and
					// context. A null result skips the whole data set rather than rejecting the
					// interface.
					final MIRQueryTable tableTarget = buildTargetConnection(diContent, diModel, mirQuery, targetContentInfo, mirInterfaceName, origTargetDatastoreName, mirFinalQueryDefaultAlias, resourceName, targetDataStoreId, targetColumns, targetDataStore.getForcedTargetContext(), targetDataStore.isTemporaryDataStore(), modelInternalIdPropertyValue);

					if(tableTarget == null) {
						BridgeUtils.debugMsg("Can't create Store Connection for target Of '" + mirInterfaceName + "' Interface");
						continue order_processing;
					}

					// The target is recorded before its columns are mapped, so the union step sees
					// every data set that got a target.
					mirQueryTargetTables.add(tableTarget);

					if(odiFileDescr != null){
						ModelAbstract.setFileDescriptor(tableTarget.getName(), tableTarget, odiFileDescr);
					}

					// One classifier map per query collects every feature map: column mappings,
					// joins, lookups and filters. The target table is its destination classifier.
					MIRClassifierMap classifierMap = tableTarget.getClassifierMap();
					if (classifierMap == null) {
						classifierMap = new MIRClassifierMap();
						classifierMap.setName("mapping-links");
						mirQuery.addClassifierMap(classifierMap);
						classifierMap.addDestinationClassifier(tableTarget);
					}

					// New two strategies for working with objects sources and target objects
					// 1 - target driven. Mapping is taken from target: if target is enable then the mapping expression should be found
					//                                                  disabled targets should be setup [inactive] condition
					// 2 - source object driven. MIRFeatureMap should be converted into MIRQueryJoin condition.
					for(MIRFeature feature : tableTarget.getFeatures()) {

						// Joins, lookups, filters and unions are stored as features of the target
						// table through addConstraint, so they appear in this feature list.
						if(feature instanceof MIRCondition) {
							// scipping MIRCondition, MIRQueryFilter and mapped JOINs on interface import stage
							continue;
						}

						boolean unmappedTargetColumn = false;

						String targetFeatureName = feature.getName();

						TargetColumn targetColumn = null;

						column_setup:
							try {
								// The target column is looked up by the feature's name. An unknown
								// name throws ColumnNotFoundException, which is only logged and
								// does not mark the column unmapped.
								targetColumn = targetDataStore.getColumn(targetFeatureName);

								boolean simpleMapping = false;
								String mappingText = "";
								OdiInterface.ExecutionLocation mappingLocation = targetColumn.getExecutionLocation();

								// A disabled column has "inactive" added to its comment, is
								// recorded as unmapped, and gets no feature map.
								importEnableOption(diModel, feature, targetColumn.isEnable());

								if(! targetColumn.isEnable()) {
									BridgeUtils.debugMsg("Interface mapping is disabled for target column '" + targetColumn.getName() + "'");
									unmappedTargetColumn = true;
									break column_setup;
								}

								OdiLogicalSchema odiLogicalSchema = null;
								Expression finalExpression = null;
								final Expression sqlExp;

								// For target-side execution, the expression comes from the column
								// itself. The dialect schema is the staging area for a temporary
								// target and the target schema otherwise.
								if(mappingLocation == OdiInterface.ExecutionLocation.TARGET) {
									if(targetDataStore.isTemporaryDataStore()) {
										OdiInterface.StagingArea areal = currentInterface.getStagingArea();
										if(areal != null) {
											odiLogicalSchema = areal.getLogicalSchema();
										}
									}
									else {
										odiLogicalSchema = targetDataStore.getLogicalSchema();
									}

									sqlExp = targetColumn.getTargetSqlMappingExpression();
								} else {
									// For other locations, the expression is the data set's own
									// mapping for this column. Its dialect is resolved from the
									// mapping's execution location and the data set's sources.
									final TargetMapping mapping = dataSet.getMapping(targetColumn.getName());

									if(!mapping.getTargetColumn().isEnable()) {
										System.err.println("DISABLED " + mapping.getTargetColumn().getName());
									}

									sqlExp = mapping.getSqlExpression();
									if(sqlExp != null)
									{
										odiLogicalSchema = getMappingLogicalSchema(currentInterface, dataSet.getSourceDataStores(), targetColumn, mapping.getExecutionLocation());
									}
								}

								
								// A column with no expression counts as unmapped for this data
								// set.
								if (sqlExp != null) {
									finalExpression = sqlExp;
									mappingText = sqlExp.getAsString();
									
									// A mapping counts as simple when it has no cross references
									// and contains none of the characters | + - * / ( ) { }. For
									// example "SRC.COL" is simple and "UPPER(SRC.COL)" is not.
									if(sqlExp.getCrossRefs() == null && isNotComplexExpression(mappingText))
									{
										simpleMapping = true;
									}
								} else {
									unmappedTargetColumn = true;
									break column_setup;
								}

								if(finalExpression != null) {
									// An existing feature map for the column is reused and only
									// its operation is replaced. The database type is set just
									// once, when the map is created and the text is not empty.
									MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
									if(featureMap == null) {
										featureMap = new MIRFeatureMap();
										featureMap.addDestinationFeature(feature);
										classifierMap.addFeatureMap(featureMap);

										if (!mappingText.isEmpty()) {
											String dbExpressionType = getDbExpressionType(odiLogicalSchema);
											setExpressionDatabaseType(featureMap, dbExpressionType);
										}
									}

									// ODI reference macros are expanded against the data set bound
									// to the parser. The expanded text, not the raw expression,
									// becomes the operation.
									String modifiedStatement = odiParser.evaluateOdiRefMacro(mappingText);

									// Once any mapping text contains '#' or ':', the flag stays
									// true for the rest of the interface.
									hasVariables = updateVariables(modifiedStatement, hasVariables);

									// A simple mapping also becomes the initial value of a query
									// column. Both branches set the same operation.
									if(simpleMapping) {
										featureMap.setOperation(modifiedStatement);
										if(feature instanceof MIRQueryColumn) {
											((MIRQueryColumn)feature).setInitialValue(modifiedStatement);
										}
									}
									else
									{
										featureMap.setOperation(modifiedStatement);
									}

									// User functions referenced by target mappings are counted
									// under the prefix "TARGET: " for the coverage statistics.
									CrossRef[] crossRefs = finalExpression.getCrossRefs();
									if(crossRefs != null)
									{
										for(CrossRef ref : crossRefs)
										{
											Object obj = ref.getReferencedObject();
											if(obj != null)
											{
												if(obj instanceof OdiUserFunction)
												{
													registerUserFunc("TARGET: " + ((OdiUserFunction)obj).getName());	                                                            
												}
											}
										}
									}
								} else if(simpleMapping) {
									if(feature instanceof MIRQueryColumn) {
										((MIRQueryColumn)feature).setInitialValue(mappingText);
									}
								}
								else
								{
									unmappedTargetColumn = true;
								}

							} catch (ColumnNotFoundException e1) {
								BridgeUtils.debugMsg("The target feature '" + targetFeatureName + "' was not found (removed)");
							}

							// Unmapped names accumulate across data sets, so a column unmapped in
							// any one data set is marked inactive on the union output.
							if(unmappedTargetColumn)
								unmappedTargetColumns.add(targetFeatureName);
					}

					// Sources processing
					final HashMap<SourceDataStore, MIRQueryTable> storesAndElements = new HashMap<SourceDataStore, MIRQueryTable>();
					// Maps each non-lookup source datastore to its table. Join building below
					// resolves the two sides of each join through this map.
					final Collection<SourceDataStore> sources = dataSet.getSourceDataStores();
					// A comma-separated list of every source alias, including lookups. It becomes
					// the FROM list when a filter expression is wrapped.
					final String allSources = buildAllSourcesStatement(sources);

					processing_source:
					for (final SourceDataStore currentDataStore : sources) {


						// The model name defaults to the source datastore name. For an interface
						// source it is replaced by that interface's target datastore name.
						String modelName = currentDataStore.getName();

						AbstractDirectoryProcessor.ImportedContentInfo sourceContent = null;
						Object[] sourceColumns = currentDataStore.getColumns().toArray();
						Number sourceDataStoreId;
						boolean isSrcInterface = false;
						MIRDiDesignContent sourceInterfaceDiConent = null;

						String sourceResourceName = currentDataStore.getName();
						String concreteSourceType = "Datastore";
						String sourceModel = null;

						// A source either has an underlying datastore, whose model supplies
						// content, id and resource name, or it refers to another interface.
						final OdiDataStore sourceOdiDataStore = currentDataStore.getUnderlyingOdiDataStore();
						if (sourceOdiDataStore != null) {
							final OdiModel sourceOdiModel = sourceOdiDataStore.getModel();
							sourceModel = sourceOdiModel.getModelId().toString();
							sourceContent = getDirectoryProcessor().getStoreModelContent(sourceOdiModel);
							sourceResourceName = sourceOdiDataStore.getResourceName();
							sourceDataStoreId = sourceOdiDataStore.getDataStoreId();
						} else {
							// An interface source is named "<interface>.<its target datastore>"
							// and identified by its instance id. It is built as a call to that
							// interface's design content.
							concreteSourceType = "Interface";

							final OdiInterface sourceOdiInterface = currentDataStore.getUnderlyingOdiInterface();
							sourceContent = getDirectoryProcessor().createContentInfo(sourceOdiInterface, null);

							String sourceOrigName;
							if (sourceOdiInterface != null) {
								sourceDataStoreId = sourceOdiInterface.getInstanceId();
								sourceOrigName = buildInterfaceTargetDatastoreName(sourceOdiInterface);
								sourceResourceName = sourceOdiInterface.getName() + "." + sourceOrigName;
								sourceInterfaceDiConent = getDirectoryProcessor().getInterfaceDesignContent(sourceOdiInterface);

								modelName = sourceOrigName;

								isSrcInterface = true;
							}
							else
							{
								BridgeUtils.debugMsg("Can't get underlying Odi Interface for source DataStore '" + currentDataStore.getName() + "'");
								continue processing_source;
							}
						}

						// Skip log messages show the source as "<data set>.<model name>".
						String internalName = dataSetName;

						if (currentDataStore.getLogicalSchema() == null)
						{
							BridgeUtils.debugMsg("Empty source logical Schema");
							continue processing_source;
						}

						final String sourceAlias = currentDataStore.getAlias();

						if (sourceContent == null)
						{
							BridgeUtils.debugMsg("Can't get Content for source <" + concreteSourceType + "> " + internalName + "." + modelName);
							continue processing_source;
						}
						else if (sourceColumns == null)
						{
							BridgeUtils.debugMsg("Can't get columns for source datastore " + internalName + "." + modelName);
							continue processing_source;
						}
						else if(sourceColumns.length != currentDataStore.getColumns().size())
						{
							// Both counts come from the same getColumns collection; a mismatch is
							// only reported on standard error and the source is still processed.
							System.err.println("Source: " + internalName + "." + modelName + " with " + sourceColumns.length + " columns has wrong set of source columns (" + currentDataStore.getColumns().size() + ")!");
						}

						// The alias becomes the table name, so a source without one is skipped.
						// The alias is not checked for null before isEmpty.
						if (sourceAlias.isEmpty())
						{
							BridgeUtils.debugMsg("Can't create Connection for source datastore " + internalName + "." + modelName + " wihtout Alias.");
							continue processing_source;
						}

						// Builds the source table (or the call to another interface) and links it
						// to its model and context. A null result is only logged.
						final MIRQueryTable sourceTable = buildSourceConnection(diContent, diModel, mirQuery, sourceContent, internalName,
								modelName, sourceAlias, sourceResourceName, sourceDataStoreId, sourceColumns, currentDataStore.getForcedContext(), sourceInterfaceDiConent, isSrcInterface, sourceModel);

						if (sourceTable != null) {

							// File-technology sources also carry their ODI file descriptor on the
							// table.
							if(sourceOdiDataStore != null){
								if(ModelAbstract.isFileModel(sourceOdiDataStore.getModel().getTechnology())){
									ModelAbstract.setFileDescriptor(sourceTable.getName(), sourceTable, new ModelAbstract.OdiFileDescriptor(sourceOdiDataStore.getFileDescriptor()) );
								}
							}

							// A lookup source becomes a MIRQueryLookup feature named by its alias,
							// with the source table attached. The lookup joins further down match
							// these features by name.
							if (currentDataStore.isLookup()) {
								final MIRQueryLookup lookup = new MIRQueryLookup();
								lookup.setName(currentDataStore.getAlias());
								addConstraint(diModel, tableTarget, lookup, dataSet.getName());

								classifierMap.addSourceClassifier(sourceTable);
								lookup.addSourceQueryTable(sourceTable);
							} else {
								// Non-lookup sources are the only ones the join chain can reach.
								// Each is added once as a source classifier, checked by table
								// name.
								storesAndElements.put(currentDataStore, sourceTable);
								if(classifierMap.getSourceClassifier(sourceTable.getName()) == null) {
									classifierMap.addSourceClassifier(sourceTable);
								}
							}
						}
						else
						{
							BridgeUtils.debugMsg("Source datastore '"+modelName+"' was not imported.");
						}
					}

					// Filled while scanning the joins. Lookup joins are kept out of the join chain
					// and handled afterwards.
					final HashSet<Join> lookupJoins = new HashSet<Join>();

					// The first join built becomes the query's top join. Later joins nest under it
					// by taking the previous join as one side.
					MIRQueryJoin topJoin = null;

					// The most recent join built. When a join touches a datastore already in the
					// chain, that side becomes this join, which gives a left-deep tree.
					MIRElement currentJoin = null;

					// Joins already turned into query joins, and the datastores they cover. A
					// datastore is recorded as soon as it is resolved, even if the other side of
					// that join fails.
					final HashSet<Join> addedJoins = new HashSet<Join>();
					final HashSet<SourceDataStore> addedJoinsStores = new HashSet<SourceDataStore>();
					final Collection<Join> joins = dataSet.getJoins();


					// Bounds the number of passes over the join list to its size, so joins that
					// can never connect to the chain cannot loop forever.
					int trie = 0;

					// Loops until every non-lookup join is placed. For the joins A-B, C-D, B-C:
					// pass one builds A-B, skips C-D, and builds B-C on top of A-B. Pass two
					// builds C-D on top of that. On the first check the lookup count is still 0.
					while(addedJoins.size() != joins.size() - lookupJoins.size())
					{
						++trie;
						if(trie > joins.size())                
						{                
							break;                
						}

						joins_processing:
							for (final Join join : joins) {

								// Lookup joins are set aside on each pass. The set removes
								// repeats.
								if(join.isLookup()) {
									lookupJoins.add(join);
									continue;
								}

								if(addedJoins.contains(join))
								{
									continue;
								}


								final SourceDataStore dataStoreLeft = join.getAttachedDataStore1();
								final SourceDataStore dataStoreRight = join.getAttachedDataStore2();

								if (dataStoreLeft == null || dataStoreRight == null) {
									BridgeUtils.debugMsg("Wrong JOIN '" + join.getSql() + "' structure. Not found left/right attached data store!");
									continue joins_processing;
								}
								MIRElement leftElement = null;
								MIRElement rightElement = null;

								final boolean leftWasUsed = addedJoinsStores.contains(dataStoreLeft);
								final boolean rightWasUsed = addedJoinsStores.contains(dataStoreRight);

								// After the first join, a join is only placed once one of its
								// datastores is already in the chain. This keeps the chain
								// connected, and disconnected joins wait for a later pass.
								if(!leftWasUsed && !rightWasUsed && addedJoins.size() > 0)
								{
									continue;
								}

								boolean failed = false;
								// A side that is already in the chain is replaced by the latest
								// join. A new side is looked up among the non-lookup source
								// tables.
								if(leftWasUsed)
								{
									leftElement = currentJoin;
								}
								else
								{
									leftElement = storesAndElements.get(dataStoreLeft);
									if(leftElement == null)
									{
										failed = true;
										BridgeUtils.debugMsg("JOIN: not found left source " + dataStoreLeft.getName());
									}
									addedJoinsStores.add(dataStoreLeft);
								}

								if(rightWasUsed)
								{
									rightElement = currentJoin;
								}
								else
								{
									rightElement = storesAndElements.get(dataStoreRight);
									if(rightElement == null)
									{
										BridgeUtils.debugMsg("JOIN: not found right source " + dataStoreRight.getName());
										failed = true;
									}
									addedJoinsStores.add(dataStoreRight);
								}

								// If either side has no source table, the join is skipped, but its
								// datastores stay marked as used.
								if(failed)                         
								{
									continue;
								}

								MIRQueryJoin mirQueryJoin = null;

								// A side that is neither a table nor a join, for example when
								// currentJoin is still null, rejects the whole interface and
								// deletes the model built so far.
								if((!(leftElement instanceof MIRQueryTable) && !(leftElement instanceof MIRQueryJoin)) || (!(rightElement instanceof MIRQueryTable) && !(rightElement instanceof MIRQueryJoin)))
								{
									BridgeUtils.debugMsg("Some JOIN has a wrong structure. The Interface is not imported.");
									diModel.delete();
									return null;
								}

								// When both stores are already in the chain, both sides resolve to
								// the same latest join, and the join is not added again.
								if((leftElement instanceof MIRQueryJoin) && (rightElement instanceof MIRQueryJoin))
								{
									continue;
								}


								final String joinTechnicalDescription = join.getTechnicalDescription();
								mirQueryJoin = new MIRQueryJoin();
								mirQueryJoin.setName("Join");
								mirQueryJoin.setDescription(joinTechnicalDescription);
								// The join's internal id is its native id. It is also the key used
								// to check whether this join already has a feature map.
								mirQueryJoin.setNativeId(join.getInternalId().toString());
								// Like the filters and lookups, the join is added to the target
								// table as a constraint feature, with a CHAR type of length 1.
								addConstraint(diModel, tableTarget, mirQueryJoin, dataSet.getName());
								importEnableOption(diModel, mirQueryJoin, join.isEnabled());

								// Only the first join becomes the top join, because every later
								// one is nested under it through currentJoin.
								if(topJoin == null)
								{
									topJoin = mirQueryJoin;
								}

								final Expression sqlExpression = join.getSqlExpression();

								if (sqlExpression == null) {
									BridgeUtils.debugMsg("JOIN warning: join expression is null. Interface: " + mirInterfaceName);
								}
								else
								{
									if(classifierMap.getFeatureMap(mirQueryJoin.getNativeId()) == null)
									{
										final MIRFeatureMap joinMirFeatureMap = new MIRFeatureMap();
										joinMirFeatureMap.addDestinationFeature(mirQueryJoin);

										String operation = sqlExpression.getAsString();
										joinMirFeatureMap.setOperation(operation);
										classifierMap.addFeatureMap(joinMirFeatureMap);

										String dbExpressionType = null;
										// The dialect of the join text is taken from its location.
										// For a source location it uses the left datastore's
										// schema, and for the work location it uses the staging
										// area.
										OdiInterface.ExecutionLocation joinLocation = join.getExecutionLocation();
										if(joinLocation != null)
										{
											Collection<SourceDataStore> joinStores = new ArrayList<SourceDataStore>();
											joinStores.add(dataStoreLeft);
											OdiLogicalSchema joinSchema = getMappingLogicalSchema(currentInterface, joinStores, null, joinLocation);
											dbExpressionType = getDbExpressionType(joinSchema);                                    
										}
										setExpressionDatabaseType(joinMirFeatureMap, dbExpressionType);

										// The join text is also stored as the "Join Condition"
										// user-defined property of the join.
										importJoinCondition(diModel, mirQueryJoin, joinMirFeatureMap.getOperation());
									}
								}

								// JOIN TYPES
								if (join.isCross())
									mirQueryJoin.setJoinType((byte) 4);
								else if (join.isNatural())
									mirQueryJoin.setJoinType((byte) 1);
								else if (join.isOuter1()) {
									// With both outer flags set, the join gets the same code as
									// the natural-join branch. With only the first flag set, it
									// gets its own code.
									if (join.isOuter2()) {
										mirQueryJoin.setJoinType((byte) 1);
									} else {
										mirQueryJoin.setJoinType((byte) 2);
									}
								} else {
									if (join.isOuter2()) {
										mirQueryJoin.setJoinType((byte) 3);
									} else {
										mirQueryJoin.setJoinType((byte) 0);
									}
								}

								// A table side is also registered as a source classifier when the
								// map lacks it by name; a join side only nests.
								if(leftElement instanceof MIRQueryTable)
								{
									mirQueryJoin.addLeftQueryTable((MIRQueryTable) leftElement);
									if(classifierMap.getSourceClassifier(leftElement.getName()) == null) {
										classifierMap.addSourceClassifier((MIRQueryTable) leftElement);
									}
								}
								else if(leftElement instanceof MIRQueryJoin)
								{
									mirQueryJoin.addLeftQueryJoin((MIRQueryJoin) leftElement);
								}

								if(rightElement instanceof MIRQueryTable)
								{
									mirQueryJoin.addRightQueryTable((MIRQueryTable) rightElement);
									if(classifierMap.getSourceClassifier(rightElement.getName()) == null) {
										classifierMap.addSourceClassifier((MIRQueryTable) rightElement);
									}
								}
								else if(rightElement instanceof MIRQueryJoin)
								{
									mirQueryJoin.addRightQueryJoin((MIRQueryJoin) rightElement);
								}

								// This join becomes the element that the next connecting join
								// attaches to.
								currentJoin = mirQueryJoin;

								addedJoins.add(join);
							}
					}

					// With no placed joins, the query has no top join and its sources stay as
					// separate input tables.
					if(topJoin != null)
					{
						mirQuery.addTopQueryJoin(topJoin);
					}

					// Each lookup join is matched to a lookup feature on the query's outputs. It
					// tries "lookup " plus the left alias first, then the bare right alias, and
					// compares names without regard to case.
					for (final Join join : lookupJoins) {
						if (join.isLookup()) {
							final SourceDataStore dataStoreLeft = join.getAttachedDataStore1();
							final SourceDataStore dataStoreRight = join.getAttachedDataStore2();

							if (dataStoreLeft == null || dataStoreRight == null) {
								MBI_ODI.WARN_LOOKUP_CANT_FIND_SOURCES.log(mirInterfaceName);
								continue;
							}

							// Example: left alias "CUST" gives the search name "lookup CUST"; if
							// that fails, right alias "REG" is tried as "REG".
							String lookupSearchName = "lookup " + dataStoreLeft.getAlias();

							MIRQueryLookup searchedLookup = searchLookup(lookupSearchName, mirQuery);
							if(searchedLookup == null)
							{
								lookupSearchName = dataStoreRight.getAlias();
								searchedLookup = searchLookup(lookupSearchName, mirQuery);
							}

							if(searchedLookup == null)
							{
								MBI_ODI.WARN_LOOKUP_CANT_FIND_LOOKUP.log(lookupSearchName, mirInterfaceName);
								continue;
							}

							importEnableOption(diModel, searchedLookup, join.isEnabled());

							if(join.getSqlExpression() != null)
							{
								// The feature map is keyed by the search name that matched, so a
								// second lookup join with that name adds no second map.
								if(classifierMap.getFeatureMap(lookupSearchName) == null)
								{
									MIRFeatureMap lookupFeatureMap = new MIRFeatureMap();
									lookupFeatureMap.setName(lookupSearchName);
									lookupFeatureMap.addDestinationFeature(searchedLookup);
									lookupFeatureMap.setOperation(join.getSqlExpression().getAsString());
									classifierMap.addFeatureMap(lookupFeatureMap);
								}
							}
							else
							{
								BridgeUtils.debugMsg("wrong lookup expression");
							}
						}
					}

					// Each filter becomes a MIRQueryFilter on the target table, with a feature map
					// holding its text. Filters whose expression or cross references are missing
					// are skipped.
					Collection<Filter> filters = dataSet.getFilters();

					if(filters.size() > 0)
					{
						for(Filter filter : filters)
						{
							Expression filterExpr = filter.getSqlExpression();

							if(filterExpr == null)
							{
								BridgeUtils.debugMsg("wrong filter expression");
								continue;
							}

							if(filterExpr.getCrossRefs() == null)
							{
								BridgeUtils.debugMsg("wrong filter expression");
								continue;
							}

							MIRQueryFilter queryFilter = new MIRQueryFilter();
							queryFilter.setName("Filter");
							queryFilter.setDescription(filter.getTechnicalDescription());
							// The data-set name is passed as the type-converter argument, as it is
							// for the joins and lookups of this data set.
							addConstraint(diModel, tableTarget, queryFilter, dataSet.getName());

							importEnableOption(diModel, queryFilter, filter.isEnabled());

							MIRFeatureMap filterMap = new MIRFeatureMap();
							filterMap.setName(queryFilter.getName());
							filterMap.addDestinationFeature(queryFilter);
							// A filter whose text ends in "--" or "#" is wrapped as a full SELECT
							// over every source alias. See fixFilterExpression.
							filterMap.setOperation(fixFilterExpression(allSources, filterExpr.getAsString()));
							filterMap.setDescription(filter.getTechnicalDescription());
							classifierMap.addFeatureMap(filterMap);

							OdiInterface.ExecutionLocation filterLocation = filter.getExecutionLocation();

							// The filter's dialect is set only when it is attached to one
							// datastore, using that datastore with the filter's location.
							SourceDataStore currentStore = filter.getAttachedDataStore();
							if(currentStore != null)
							{
								Collection<SourceDataStore> filterStores = new ArrayList<SourceDataStore>();
								filterStores.add(currentStore);
								OdiLogicalSchema filterSchema = getMappingLogicalSchema(currentInterface, filterStores, null, filterLocation);
								String dbExpressionType = getDbExpressionType(filterSchema);
								setExpressionDatabaseType(filterMap, dbExpressionType);
							}
						}
					}

					// Only data sets that got a target table reach this point, so mirQueries and
					// mirQueryTargetTables stay the same length and order.
					mirQueries.add(mirQuery);
				}


			MIRSqlQuery finalQuery = null;
			// With several queries, a new final query holds an output table copied from the first
			// target. Each query becomes a sub query, and the queries are chained as unions.
			if(mirQueries.size() > 1) {
				finalQuery = new MIRSqlQuery();
				finalQuery.setName(mirInterfaceName);
				finalQuery.setType((byte) 0);
				finalQuery.setNativeType("UnionDataset");
				// The union output copies the name and native type of the first data set's target
				// table, and later its columns.
				MIRQueryTable unionDataSet = mirQueryTargetTables.get(0);
				MIRQueryTable queryUnionDataSet = new MIRQueryTable();
				queryUnionDataSet.setNativeType(unionDataSet.getNativeType());
				queryUnionDataSet.setName(unionDataSet.getName());
				finalQuery.addOutputTransformationDataSet(queryUnionDataSet);

				// The first target's connection element is moved to the union output, so the model
				// keeps one connection for the interface target.
				MIRConnectionElement definedBy = unionDataSet.getDefinedByConnectionElement();
				if(definedBy != null)
				{
					unionDataSet.removeDefinedByConnectionElement();
					definedBy.addDefinedElement(queryUnionDataSet);
				}

				// Each target table's parent query is added as a sub query of the final query.
				for(int i=0;i<mirQueryTargetTables.size();i++) {
					MIRObject parentQuery = mirQueryTargetTables.get(i).getParent();
					if(parentQuery != null) {
						if(parentQuery instanceof MIRSqlQuery)
							finalQuery.addSubSqlQuery((MIRSqlQuery)parentQuery);
					}
				}

				ColumnProcessor.copyColumns(unionDataSet, queryUnionDataSet);

				// A column unmapped in any data set is marked inactive on the union output.
				for(String entry : unmappedTargetColumns)
				{
					MIRFeature feat = queryUnionDataSet.getFeature(entry);
					if(feat != null)
					{
						importEnableOption(diModel, feat, false);
					}
				}

				MIRQueryUnion currentUnion = null;

				// The unions form a left-deep chain: for i = 1 the first two queries are joined,
				// and for each later i the previous union is joined with query i. With three data
				// sets this gives (DS1 op DS2) op DS3.
				for(int i=1;i<mirQueryTargetTables.size();i++) {
					MIRQueryTable targetTable = mirQueryTargetTables.get(i);
					if(i == 1)
						currentUnion = buildUnionPart(diModel, finalQuery, queryUnionDataSet, mirQueryTargetTables.get(i-1), targetTable);
					else currentUnion = buildUnionPart(diModel, finalQuery, queryUnionDataSet, currentUnion, targetTable);

					// Connection elements of the second and later targets are deleted, leaving
					// only the one moved to the union output.
					MIRConnectionElement definedByElement = targetTable.getDefinedByConnectionElement();
					if(definedByElement != null)
					{
						targetTable.removeDefinedByConnectionElement();
						definedByElement.delete();
					}
				}
			} else if(mirQueries.size() == 1) {
				// without union
				finalQuery = mirQueries.get(0);   
			}

			// The single query, or the union query, becomes the model's only transformation added
			// here.
			diModel.addTransformation(finalQuery);

			// Gives the model a SESSSTARTTIME parameter definition unless it already has one.
			buildParametersConnection(diModel, "ParametersOf" + diModel.getName());

			return diModel;
		}
		// Reached only when no target datastore exists, after nothing has been built.
		MBI_ODI.WARN_INTERFACE_WRONG.log(mirInterfaceName, "Target DataStore");
		return null;
	}

	/**
	 * Creates empty interface model with single default query corresponding to
	 * result dataset and without any dataset structure within. 
	 * 
	 * @param diContent - interface design content
	 * @param currentInterface - ODI interface   
	 * @return empty MITI model
	 */
	private MIRDiModel createEmptyInterfaceModel(MIRDiDesignContent diContent, final OdiInterface currentInterface)
	{
		// Used when a data set has no sources. The placeholder keeps the model skeleton and one
		// query that stands for the interface result.
		String currentInterfaceName = buildInterfaceName(currentInterface);

		final MIRDiModel diModel = createEmptyInterfaceModel(diContent, currentInterface, currentInterfaceName);
		
		String defaultQueryName = "Default";
		Collection<DataSet> dataSets = null;
		// The shortcut base is resolved again here, because the data sets belong to the base
		// interface.
		if(currentInterface.isShortcut())
		{
			final OdiInterface baseOdiInterface = currentInterface.getShortcutBaseObject();
			if(baseOdiInterface != null)
			{
				dataSets = baseOdiInterface.getDataSets();            
			}               
		}
		else
		{
			dataSets = currentInterface.getDataSets();
		}
        
		DataSet firstDataset = null;
		
		// The first data set in iteration order supplies the query name and operator. With no data
		// sets, "Default" and "UNION" are used.
		if(dataSets != null && dataSets.size() > 0)
		{
			firstDataset = (DataSet) dataSets.iterator().next();
			defaultQueryName = firstDataset.getName();
		}

		String origOperator = "UNION";
		if(firstDataset != null)
		{
			origOperator = firstDataset.getOperator();
		}
		
		final MIRSqlQuery mirQuery = new MIRSqlQuery();
		mirQuery.setName(defaultQueryName);
		mirQuery.setDescription(currentInterface.getDescription());
		mirQuery.setNativeType(origOperator);
		// The native id is fixed at "1" because this is the only query in the model.
		mirQuery.setNativeId(String.valueOf(1));
		mirQuery.setTechnicalName("[" + diModel.getName() + "].[" + defaultQueryName + "]" + " Interface Id:" + currentInterface.getInterfaceId());
		diModel.addTransformation(mirQuery);
        
		return diModel;
	}
    
    /**
     * Picks the schema whose technology sets the dialect of a mapping, join or filter. Source
     * location uses a source datastore, work location uses the staging area, and any other
     * location gives null, which getDbExpressionType turns into "ORACLE".
     */
    private OdiLogicalSchema getMappingLogicalSchema(OdiInterface currentInterface, Collection<SourceDataStore> sources, TargetColumn currentTargetColumn, OdiInterface.ExecutionLocation location)
    {
        OdiLogicalSchema result = null;
        // With a target column, the first of its mappings that has an attached source datastore
        // gives the schema. Without one, the first entry of sources is used, and an empty
        // collection gives null.
        if(location == OdiInterface.ExecutionLocation.SOURCE)
        {
            if(currentTargetColumn != null)
            {
                for(TargetMapping mapping : currentTargetColumn.getTargetMappings()) {
                    // This compares the column's target-column id with its own internal id, not a
                    // value of the mapping. It gives the same result for every mapping in the
                    // loop.
                    if(currentTargetColumn.getTargetColumnId().equals(currentTargetColumn.getInternalId())) {
                        final SourceDataStore attachedDS = mapping.getAttachedSourceDataStore();
                        if(attachedDS != null) {
                            result = attachedDS.getLogicalSchema();
                            break;
                        }
                    }
                }
            }
            else
            {
                if(!sources.isEmpty())
                {
                    result = sources.iterator().next().getLogicalSchema();
                }
            }
        }
        else if(location == OdiInterface.ExecutionLocation.WORK)
        {
            // The work location resolves to the staging area schema. A missing staging area gives
            // null.
            OdiInterface.StagingArea area = currentInterface.getStagingArea();
            if(area != null)
            {
                result = area.getLogicalSchema();
            }
        }
        return result;
    }

    /**
     * Records the expression dialect twice: as the description text "MIRExpressionDbType:<type>"
     * and as the native type. For example "ORACLE" gives the description
     * "MIRExpressionDbType:ORACLE".
     */
    private void setExpressionDatabaseType(MIRFeatureMap joinMirFeatureMap, String type) {
        joinMirFeatureMap.setDescription("MIRExpressionDbType:" + type);
        joinMirFeatureMap.setNativeType(type);
    }

    /**
     * Maps a data set's operator text to a union type code. "UNION" and "UNION ALL" share the same
     * code, and only these four spellings are present.
     */
    private static final HashMap<String, Byte> odiUnionTypes_mirUnionTypes = new HashMap<String, Byte>();

    
    /**
     * Prefix and suffix wrapped around a name by buildConnectionParameterName, so "DEV" becomes
     * "Design:DEV".
     */
    public static final String executionContextPrefix = "Design:";
    public static final String executionContextSuffix = "";

    static
    {

        odiUnionTypes_mirUnionTypes.put("UNION ALL"    , (byte) 0);
        odiUnionTypes_mirUnionTypes.put("MINUS"        , (byte) 2);
        odiUnionTypes_mirUnionTypes.put("INTERSECT"    , (byte) 1);
        odiUnionTypes_mirUnionTypes.put("UNION"        , (byte) 0);
    }
    
    /**
     * Extends the union chain. The previous union is the left side and the query that owns the
     * right table is the right side.
     */
    MIRQueryUnion buildUnionPart(MIRDiModel diModel, MIRSqlQuery sqlQuery, MIRQueryTable tableTarget, MIRQueryUnion leftUnion, MIRQueryTable right) {
        MIRQueryUnion union = new MIRQueryUnion();
        MIRSqlQuery dataSet11 = getQueryTransformation(diModel, right);

        union.addLeftQueryUnion(leftUnion);
        union.addRightSqlQuery(dataSet11);
        union.setName(dataSet11.getNativeType() + " '" + dataSet11.getName() + "'");
        // The union type comes from the right query's operator. An empty operator gives code 0.
        if(dataSet11.getNativeType().isEmpty())
            union.setUnionType((byte) 0);
        else 
            union.setUnionType(odiUnionTypes_mirUnionTypes.get(dataSet11.getNativeType()));

        addConstraint(diModel, tableTarget, union, union.getName());

        // The previous top union is removed first, so after each step only the newest union, which
        // contains all the earlier ones, is the query's top union.
        sqlQuery.removeTopQueryUnion();
        sqlQuery.addTopQueryUnion(union);
        
        return union;
    }
    
    /**
     * Starts the union chain from the queries that own the first two target tables. It is named
     * "'left' OP 'right'", for example "'DS1' MINUS 'DS2'".
     */
    private MIRQueryUnion buildUnionPart(MIRDiModel diModel, MIRSqlQuery sqlQuery, MIRQueryTable tableTarget, MIRQueryTable left, MIRQueryTable right) {
        MIRQueryUnion union = new MIRQueryUnion();
        MIRSqlQuery leftQuery = getQueryTransformation(diModel, left);
        MIRSqlQuery rightQuery = getQueryTransformation(diModel, right);

        union.addLeftSqlQuery(leftQuery);
        union.addRightSqlQuery(rightQuery);
        union.setName("'" + leftQuery.getName() + "' " + rightQuery.getNativeType() + " '" + rightQuery.getName() + "'");
        if(rightQuery.getNativeType().isEmpty())
            union.setUnionType((byte) 0);
        else 
            union.setUnionType(odiUnionTypes_mirUnionTypes.get(rightQuery.getNativeType()));

        addConstraint(diModel, tableTarget, union, union.getName());

        sqlQuery.addTopQueryUnion(union);
        
        return union;
    }
    
    /**
     * Each target table must sit directly under its SQL query. Any other parent throws
     * IllegalStateException and stops the union build.
     */
    private MIRSqlQuery getQueryTransformation(MIRDiModel diModel, MIRQueryTable table) {
        MIRObject parent = table.getParent();
        if (parent instanceof MIRSqlQuery) {
        	MIRSqlQuery mirSqlQuery = (MIRSqlQuery)parent;
            return mirSqlQuery;
        }
        throw new IllegalStateException("Interface UNION processing error: The QueryTable " + table + " has incorrect parent");
    }
    
    /**
     * Marks a feature as disabled through its comment. An empty comment becomes "inactive" and an
     * existing comment "x" becomes "x;inactive;". Enabled features are left unchanged.
     */
    private void importEnableOption(MIRModel diModel, MIRFeature feature, boolean isEnabled) {
        if(!isEnabled) {
            String comment = feature.getComment();
            if(BridgeUtils.isNullOrEmpty(comment)) {
                feature.setComment("inactive");
            }
            else {
                feature.setComment(comment + ";inactive;");
            }
        }
    }
    
    
    /**
     * Fetches, creating it when needed, a varchar "Join Condition" user property for the element's
     * type in the model, then sets it to the given text.
     */
    private void importJoinCondition(MIRModel diModel, MIRElement element, String joinCondition) {
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(diModel, element.getElementType(), "Join Condition", (byte) 0, "USER", "", "varchar", true), joinCondition, element);
    }
    
    /**
     * Joins the aliases with ", " and strips the trailing separator, so aliases A and B give "A,
     * B". An empty collection gives an empty string.
     */
    private String buildAllSourcesStatement(Collection<SourceDataStore> sources)
    {
        String result = "";
        for(SourceDataStore dataStore : sources)
        {
            result += dataStore.getAlias() + ", "; 
        }
        if(!result.isEmpty())
        {
            result = result.replaceAll(", $", "");
        }
        return result;
    }
    
    /**
     * Only text whose trimmed end is "--" or "#" is wrapped. With sources "A, B", "A.X=1 --"
     * becomes "SELECT * FROM A, B WHERE (A.X=1 --)"; other text is returned unchanged.
     */
    private String fixFilterExpression(String allSources, String filter)
    {
        if(filter.trim().endsWith("--") || filter.trim().endsWith("#"))
        {
            filter = "SELECT * FROM " + allSources + " WHERE (" + filter + ")";            
        }
        return filter;
    }
    
    /**
     * Adds a join, lookup, filter or union to the target table as a feature. It gets a CHAR type
     * of length 1 from the Oracle type converter and the position after the current last feature,
     * so a table with 5 features puts it at 6.
     */
    private void addConstraint(MIRModel diModel, MIRQueryTable tableTarget, MIRFeature abstractFeature, String dbmsType) {
        String targetConstraintType = "CHAR";
        abstractFeature.addType(TypeImporter.importType(AbstractSystemTypesMapper.getTypeConverter("ORACLE", dbmsType), diModel, targetConstraintType,
                targetConstraintType, 1L, 0L));        
        int featureCount = tableTarget.getFeatureCount() + 1;
        abstractFeature.setPosition((short) featureCount);
        tableTarget.addFeatureUniqueName(abstractFeature);             
    }
    
    /**
     * Scans every feature of every output data set of the query and keeps the first lookup whose
     * name matches without regard to case. The break leaves only the inner loop, and null means
     * none matched.
     */
    private MIRQueryLookup searchLookup(String name, MIRSqlQuery diModel)
    {
        MIRQueryLookup lookup = null;
        
        Iterator iterator = diModel.getOutputTransformationDataSets().iterator();
        while(iterator.hasNext()) {
            MIRTransformationDataSet output = (MIRTransformationDataSet)iterator.next();
            for(MIRFeature feature : output.getFeatures()) {
                if(feature instanceof MIRQueryLookup) {
                    if(feature.getName().equalsIgnoreCase(name)) {
                        lookup = (MIRQueryLookup) feature;
                        break;
                    }
                }
            }
        }
        
        return lookup;
    }
    
    /**
     * A table and column pair taken from join text. The stripped forms remove double quotes,
     * single quotes and square brackets, so "[T]" gives T.
     */
    static class JoinConditionItem {
        public final String table;
        public final String feature;
        
        public JoinConditionItem(String table, String feature) {
            this.table = table;
            this.feature = feature;
        }
        
        public Object getStrippedTable() {
            return table.replaceAll("[\\\"\\'\\[\\]']", "");
        }
        
        public String getStrippedFeature() {
            return feature.replaceAll("[\\\"\\'\\[\\]']", "");
        }

        public String getExpressionText() {
            return table + '.' + feature;
        }
    }
    
    /**
     * Two sides of one comparison in join text, kept in left-right order.
     */
    static class JoinConditionPair {
        public final JoinConditionItem left;
        public final JoinConditionItem right;
        
        public JoinConditionPair(JoinConditionItem left, JoinConditionItem right) {
            this.left = left;
            this.right = right;
        }
    }
    

    @SuppressWarnings("unused")
    class JoinExpressionParser {
        ArrayList<JoinConditionPair> conditions = new ArrayList<JoinConditionPair>();
        
        /**
         * Splits the text at the comparison operators and then at AND/OR. It strips brackets and
         * spaces and keeps only pieces of the form table.column. Neighbouring pieces are paired,
         * so "A.X = B.Y" gives the pair (A,X) and (B,Y).
         */
        public void parse(String sql) {
            ArrayList<JoinConditionItem> items = new ArrayList<JoinConditionItem>();
            
            // At each position the alternatives are tried in the order given, so "<=" and ">=" are
            // still matched whole because no shorter alternative matches their first character.
            String[] blocks = sql.split("(=)|(<>)|(<=)|(>=)|(>)|(<)");
            for(String block : blocks) {
                String[] logicBlocks = block.split("(AND)|(OR)");
                for(String logicBlock : logicBlocks) {
                    // A piece without exactly one dot, such as a literal, is stored as null. This
                    // keeps the pairing positions aligned, and any pair with a null side is
                    // dropped.
                    String[] tables = logicBlock.replaceAll("[\\(\\)\\s]", "").split("\\.");
                    
                    if(tables.length == 2) {
                        String table = tables[0];
                        String feature = tables[1];
                        items.add(new JoinConditionItem(table, feature));
                    }
                    else {
                        items.add(null);
                    }
                }
            }
    
            for(int i=0;i<items.size();i+=2) {
                JoinConditionItem left = items.get(i);
                if(i+1 < items.size()) {
                    JoinConditionItem right = items.get(i+1);
    
                    if(left != null && right != null) {
                        JoinConditionPair pair = new JoinConditionPair(left, right);
                        conditions.add(pair);
                    }
                }
            }
        }
        
        
        ArrayList<JoinConditionPair> getConditions() {
            return conditions;
        }
    };
    

    /**
     * True when removing the characters | + - * / ( ) { } leaves the text unchanged, that is, when
     * none of them occurs.
     */
    private boolean isNotComplexExpression(String text)
    {
        String test = text.replaceAll("[|+\\-*/(){}]", "");
        return test.equals(text);        
    }
    

    /**
     * Once true, the result stays true. Otherwise it becomes true when the statement contains '#'
     * or ':'.
     */
    private boolean updateVariables(String modifiedStatement, boolean hasVariables) {
    	return hasVariables ? true : modifiedStatement.indexOf('#')>-1 || modifiedStatement.indexOf(':')>-1;
	}
    
	/**
	 * Maps a schema's technology to its dialect code. A null schema or technology gives "ORACLE",
	 * and a null schema is also logged.
	 */
	private String getDbExpressionType(OdiLogicalSchema odiLogicalSchema) {
		String expressionType = "ORACLE";
        if(odiLogicalSchema != null)
        {
            OdiTechnology odiTechnology = odiLogicalSchema.getTechnology();
            if (odiTechnology != null) {
                expressionType = AbstractSystemTypesMapper.getTechnologyCode(odiTechnology);
            }
        }
        else
        {
            BridgeUtils.debugMsg("Found null odi schema during Interface importing");
        }
        
        return expressionType;
	}
    
    /**
     * Wraps a context name with the design-time prefix and suffix.
     */
    public static String buildConnectionParameterName(String s) {
        return executionContextPrefix + s + executionContextSuffix;
    }

    /**
     * Links the design content to the physical schema that the content's logical schema resolves
     * to in the given context. It does nothing when no folder exists for that context, and it
     * references the context folder at most once by name.
     */
    void createContextLink(final MIRDiDesignContent diContent, final OdiContext context, final AbstractDirectoryProcessor.ImportedContentInfo sourceContent, final String targetId, final byte linkType) {

        final MIRFolder contextFolder = getDirectoryProcessor().getContextFolder(buildUniqueId(context));
        if (contextFolder != null) {
            if (diContent.getReferencedByFolder(contextFolder.getName()) == null) {
                diContent.addReferencedByFolder(contextFolder);
            }
 
            // The physical schema name is resolved from the logical schema name and the numeric
            // context id.
            String psName = getImportProcessor().getPhysicalSchema(sourceContent.logicalSchemaName, context.getContextId().longValue());  
            getDirectoryProcessor().addLink(diContent, psName, targetId, linkType);                
        }
    }


    /**
     * Builds the target table of one query. Link type 1 marks the table as an output; the source
     * side uses 0.
     */
    private MIRQueryTable buildTargetConnection(final MIRDiDesignContent diContent, final MIRDiModel diModel, final MIRSqlQuery mirQuery, AbstractDirectoryProcessor.ImportedContentInfo targetContentInfo,
        String targetItemName, String origTargetDatastoreName, String finalQueryDefaultAlias, String targetResourceName, Number targetDataStoreId, Object[] targetColumns, final OdiContext forcedTargetContext, boolean isTemporaryDataStore, String internalIdPropertyValue) {

        final byte linkType = (byte) 1;
        final MIRDataTypeConverter dataTypeConverter = AbstractSystemTypesMapper.getTypeConverter(targetContentInfo.technologyInternalName, targetItemName);
        if (dataTypeConverter == null) {
            BridgeUtils.debugMsg("Can't create type converter to build connection '" + targetItemName + "' for technology " + targetContentInfo.technologyInternalName);
        }
        
        String linkName = targetContentInfo.modelName;
        String finalLinkName = linkName;

        MIRQueryTable tableTarget = null;
        // A temporary target is built from the interface's own columns and gets no model link,
        // while a permanent one goes through a store connection for its model. Both get a context
        // link.
        if (isTemporaryDataStore) {
            tableTarget = buildTempMappingDataSet(diModel, mirQuery, linkType, origTargetDatastoreName, finalQueryDefaultAlias, targetResourceName, targetColumns, dataTypeConverter);
        } else {
            tableTarget = buildMappingDataSet(diModel, mirQuery, linkType, targetContentInfo, origTargetDatastoreName, finalQueryDefaultAlias, targetResourceName, targetDataStoreId,
                targetColumns,
                linkName,
                internalIdPropertyValue,
                dataTypeConverter,
                forcedTargetContext);
            if (targetContentInfo.modelContent != null) {
                getDirectoryProcessor().addLink(diContent, targetContentInfo.modelContent, finalLinkName, linkType);
            }
        }
        createContextLink(diContent, forcedTargetContext, targetContentInfo, finalLinkName, linkType);

        return tableTarget;
    }

    /**
     * Builds one source table. An interface source becomes a call to that interface's content, and
     * any other source becomes an input table on its model's store connection. Both get a context
     * link.
     */
    private MIRQueryTable buildSourceConnection(final MIRDiDesignContent diContent, final MIRDiModel diModel, final MIRSqlQuery mirQuery, AbstractDirectoryProcessor.ImportedContentInfo sourceContentInfo,
        String itemName, String origSrcModelName, String finalQueryDefaultAlias, String sourceResourceName, Number sourceDataStoreId, Object[] sourceColumns, final OdiContext forcedSourceContext,
        MIRDiDesignContent sourceInterfaceDiConent, boolean isSrcInterface, String sourceModel) {

        final byte linkType = (byte) 0;
        final MIRDataTypeConverter dataTypeConverter = AbstractSystemTypesMapper.getTypeConverter(sourceContentInfo.technologyInternalName, itemName);
        if (dataTypeConverter == null) {
            BridgeUtils.debugMsg("Can't create type converter to build connection '" + itemName + "' for technology " + sourceContentInfo.technologyInternalName);
        }

        String linkName = sourceContentInfo.modelName;
        String finalLinkName = linkName;

        MIRQueryTable tableSourceCon = null;
        if (isSrcInterface) {
            tableSourceCon = buildCallMappingDataSet(diContent, sourceInterfaceDiConent, diModel, mirQuery, finalQueryDefaultAlias, dataTypeConverter, sourceColumns);
        } else {
            tableSourceCon = buildMappingDataSet(diModel, mirQuery, linkType, sourceContentInfo, origSrcModelName, finalQueryDefaultAlias, sourceResourceName, sourceDataStoreId, sourceColumns, linkName, sourceModel,
                dataTypeConverter, forcedSourceContext);
            if (sourceContentInfo.modelContent != null) {
                getDirectoryProcessor().addLink(diContent, sourceContentInfo.modelContent, finalLinkName, linkType);
            }

        }
        createContextLink(diContent, forcedSourceContext, sourceContentInfo, finalLinkName, linkType);

        return tableSourceCon;
    }

    /**
     * Returns the call table for an interface source, keyed by alias within the query. A new one
     * gets the alias as both name and physical name, imported columns, and an embedding between
     * the two design contents.
     */
    private MIRQueryTable buildCallMappingDataSet(final MIRDiDesignContent diContent, final MIRDiDesignContent sourceInterfaceDiConent, final MIRDiModel diModel, final MIRSqlQuery mirQuery,
        String finalQueryDefaultAlias, final MIRDataTypeConverter dataTypeConverter, Object[] sourceColumns) {

        MIRQueryTable tableCall = null;
        String origCallName = finalQueryDefaultAlias;
        tableCall = mirQuery.getCallQueryTable(finalQueryDefaultAlias);
        if (tableCall != null) {
            // An existing call whose physical name and name both equal the alias is reused. Any
            // other clash logs a generated alias and returns null, and the caller then logs the
            // source as not imported.
            if (tableCall.getPhysicalName().equals(finalQueryDefaultAlias) && tableCall.getName().equals(origCallName)) {
                BridgeUtils.debugMsg(". . . Used existing Interface Source with Physical Name '" + tableCall.getPhysicalName() + "' and Name '" + origCallName + "'");
            } else {
                String duplicateCallAlias = finalQueryDefaultAlias + '_' + UUID.randomUUID().toString();
                MBI_ODI.DUPLICATED_DATASTORE_ALIAS.log(tableCall.getPhysicalName(), duplicateCallAlias);
                tableCall = null;
            }
        } else {
            tableCall = new MIRQueryTable();
            tableCall.setNativeType("SourceInterface");
            tableCall.setName(finalQueryDefaultAlias);
            tableCall.setPhysicalName(finalQueryDefaultAlias);
            BridgeUtils.debugMsg(". . . Created new Interface Source with Physical Name '" + tableCall.getPhysicalName() + "' and Name '" + tableCall.getName() + "'");
            // Case-sensitive collections are switched on before the columns are imported, as in
            // the other table builders.
            MIRObjectCollections.__setSdkCaseSensitive(true);
            ColumnProcessor.importColumns(tableCall, sourceColumns, dataTypeConverter, diModel);

            mirQuery.addCallQueryTable(tableCall);

            // The embedding is named "<query>.<alias>" and created once per name. The source
            // interface's content is attached as supplier only when it was found.
            String embeddingName = mirQuery.getName() + "." + tableCall.getName();
            MIRDiEmbedding diEmbedding = diContent.getClientOfDiEmbedding(embeddingName);
            if(diEmbedding == null)
            {
                diEmbedding = new MIRDiEmbedding();
                diEmbedding.setName(embeddingName);
                diEmbedding.addClientDiDesignContent(diContent);
                if(sourceInterfaceDiConent != null)
                {
                    diEmbedding.addSupplierDiDesignContent(sourceInterfaceDiConent);
                }
            }
        }
        return tableCall;
    }

    /**
     * Adds one input or output table for a datastore. It creates or reuses the store connection
     * named after the model, registers the connection on the matching side of the model, imports
     * the columns, and records the datastore id on a new connection element.
     */
    private MIRQueryTable buildMappingDataSet(final MIRDiModel diModel, final MIRSqlQuery mirQuery, final byte linkType, AbstractDirectoryProcessor.ImportedContentInfo sourceContentInfo, String origSrcModelName,
        String defaultAlias, String sourceResourceName, Number sourceDataStoreId, Object[] sourceColumns, String linkName, String sourceModel, final MIRDataTypeConverter dataTypeConverter,
        final OdiContext forcedSourceContext) {

        // Store connections are shared per model name, so several tables from one model in the
        // same interface use one connection.
        MIRStoreConnection mirStoreConnection = diModel.getStoreConnection(linkName);
        if (mirStoreConnection == null) {
            mirStoreConnection = new MIRStoreConnection();
            mirStoreConnection.setName(linkName);
            mirStoreConnection.setStoreType((byte) 3);

            // Without a type converter, the connection keeps no system type or version, and the
            // technology name and model id are not stored on it.
            if (dataTypeConverter != null) {
                MIRDataStoreVersion diDsv = dataTypeConverter.getTargetDataStore();

                mirStoreConnection.setSystemType(diDsv.getDataStoreType());
                mirStoreConnection.setSystemReleaseVersion(diDsv.getReleaseVersion());
                mirStoreConnection.setSystemMajorVersion(diDsv.getMajorVersion());
                mirStoreConnection.setSystemMinorVersion(diDsv.getMinorVersion());
                
                mirStoreConnection.setDescription(sourceContentInfo.technologyName);
                mirStoreConnection.setNativeType("Model Connection");
                
                if(!BridgeUtils.isNullOrEmpty(sourceModel)) {
                    mirStoreConnection.setComment(sourceModel);
                }
            }

            mirStoreConnection.addModel(diModel);

            mirStoreConnection.setMatchingRule((short) 13);

            BridgeUtils.debugMsg(". . Created new Store Connection '" + linkName + "'");
        } else {
            BridgeUtils.debugMsg(". . Used existing Store Connection '" + linkName + "'");
        }

        MIRQueryTable tableSourceCon = new MIRQueryTable();

        // Naming happens with case-insensitive collections, and column import with case-sensitive
        // ones. The switch is global, so the order of these calls matters.
        MIRObjectCollections.__setSdkCaseSensitive(false);

        String typeOfTable = "target";
        // Link type 0 adds the connection to the model's sources and the table to the query
        // inputs. Any other value uses destinations and outputs. Each connection is registered
        // once per side, checked by name.
        if (linkType == 0) {
            typeOfTable = "source";

            if(diModel.getSourceStoreConnection(mirStoreConnection.getName()) == null)
            {
            	diModel.addSourceStoreConnection(mirStoreConnection);            	
            }
            
            mirQuery.addInputTransformationDataSet(tableSourceCon);
        }
        else
        {
            if(diModel.getDestinationStoreConnection(mirStoreConnection.getName()) == null)
            {
            	diModel.addDestinationStoreConnection(mirStoreConnection);
            }
            
            mirQuery.addOutputTransformationDataSet(tableSourceCon);
        }

        tableSourceCon.setNativeType(linkType == 0 ? SourceDataStore.class.getSimpleName() : OdiInterface.TargetDataStore.class.getSimpleName());
        setDataStoreName(tableSourceCon, defaultAlias, sourceResourceName, linkType);
        tableSourceCon.setComment("ODI name is " + origSrcModelName);

        BridgeUtils.debugMsg(". . . Created new " + typeOfTable + " DataStore with Physical Name '" + tableSourceCon.getPhysicalName() + "' and Name '" + tableSourceCon.getName() + "'");

        MIRObjectCollections.__setSdkCaseSensitive(true);

        ColumnProcessor.importColumns(tableSourceCon, sourceColumns, dataTypeConverter, diModel);

        // The datastore id becomes the connection element's external id, and the forced context's
        // unique id its description when a context exists. The id is read without a null check.
        String internalId = sourceDataStoreId.toString();
        String description = null;
        if (forcedSourceContext != null) {
            description = buildUniqueId(forcedSourceContext);
        }
        
        addConnectionElement(mirStoreConnection, tableSourceCon.getName(), tableSourceCon, internalId, description);

        return tableSourceCon;
    }

    /**
     * Creates a connection element that ties one table to its store connection. It carries the
     * datastore id as external id and the optional context description.
     */
    @SuppressWarnings("deprecation")
    private void addConnectionElement(MIRStoreConnection mirStoreConnection, String origSpecId, MIRQueryTable tableSource, String internalId, String description) {
        MIRConnectionElement mirConnectionElement = new MIRConnectionElement();
        mirConnectionElement.setExternalId(internalId);
        mirConnectionElement.addStoreConnection(mirStoreConnection);
        mirConnectionElement.setName(tableSource.getName());
        if (description != null) {
            mirConnectionElement.setDescription(description);
        }
        
        mirConnectionElement.addDefinedElement(tableSource);
    }

    // Creates TempOutputDs for target of odi TargetObject
    private MIRQueryTable buildTempMappingDataSet(MIRDiModel diModel, MIRSqlQuery mirQuery, final byte linkType, String origOutName, String outName, String resourceName, Object[] targetColumns,
        MIRDataTypeConverter dataTypeConverter) {
        // A temporary output with this name is reused when the query already has one, and in that
        // case no columns are imported again.
        MIRObjectCollections.__setSdkCaseSensitive(false);

        // The lookup uses the outName argument, while a new table is named from origOutName.
        MIRQueryTable tableSourceCon = (MIRQueryTable) mirQuery.getOutputTransformationDataSet(outName);
        if (tableSourceCon == null) {
            tableSourceCon = new MIRQueryTable();

            tableSourceCon.setNativeType(linkType == 0 ? SourceDataStore.class.getSimpleName() : OdiInterface.TargetDataStore.class.getSimpleName());
            setDataStoreName(tableSourceCon, origOutName, resourceName, linkType);
            tableSourceCon.setComment(outName);

            BridgeUtils.debugMsg(". . . Created new temporary output with Physical Name '" + tableSourceCon.getPhysicalName() + "' and Name '" + tableSourceCon.getName() + "'");

            mirQuery.addOutputTransformationDataSet(tableSourceCon);

            MIRObjectCollections.__setSdkCaseSensitive(true);

            ColumnProcessor.importColumns(tableSourceCon, targetColumns, dataTypeConverter, diModel);
        }

        return tableSourceCon;
    }

    /**
     * The table name is always the ODI name passed in; the resource name and link type do not
     * affect it.
     */
    private void setDataStoreName(MIRQueryTable table, String odiName, String resourceName, final byte linkType) {
        table.setName(odiName);
    }
    
    /**
     * Adds a SESSSTARTTIME parameter definition with a fixed value, at most once per model. The
     * link name is not used.
     */
    private void buildParametersConnection(MIRDiModel diModel, String linkName) {
        if(diModel.getParameterDefinition("SESSSTARTTIME") == null) {
            final MIRParameterDefinition param = new MIRParameterDefinition();
            param.setName("SESSSTARTTIME");
            param.setValue("'2012-01-01'");
            diModel.addParameterDefinition(param);
        }
    }
    
    
	/**
	 * The technology of the staging area's logical schema, taken from the base interface for a
	 * shortcut. None of the steps are checked for null.
	 */
	public static OdiTechnology getTechnology(OdiInterface currentInterface)
	{
	    if(currentInterface.isShortcut())
        {
        	return currentInterface.getShortcutBaseObject().getStagingArea().getLogicalSchema().getTechnology();
        }
		return currentInterface.getStagingArea().getLogicalSchema().getTechnology();
	}

	public static String getInterfaceName(OdiInterface currentInterface) {
		return currentInterface.getName();
	}
	
	protected String getName(AbstractRepositoryEntity entry) {
		return getInterfaceName((OdiInterface) entry);
	}
	
	public static String getInterfaceDescription(OdiInterface currentInterface) {
		return currentInterface.getDescription();
	}

	protected String getDescription(AbstractRepositoryEntity entry) {
		return getInterfaceDescription((OdiInterface) entry);
	}

	/**
	 * Returns "OdiInterfaceTempTarget" for a temporary target, "OdiInterface" for a permanent one,
	 * and null when the interface has no target datastore.
	 */
	public static String getInterfaceNativeType(OdiInterface odiInterface) {
		String interfaceType = null;
		final OdiInterface.TargetDataStore targetDs = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(odiInterface);
		if (targetDs != null) {
			if (targetDs.isTemporaryDataStore()) {
				interfaceType = OdiInterface.class.getSimpleName() + "TempTarget";
			} else {
				interfaceType = OdiInterface.class.getSimpleName();
			}
		}
		return interfaceType;
	}

	protected String getNativeType(AbstractRepositoryEntity entry) {
		return getInterfaceNativeType((OdiInterface)entry);
	}

	/**
	 * Finds the content created earlier for this entity by its generated unique id. It returns
	 * null when the evaluator has nothing for that id.
	 */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity repositoryEntity) {
		MIRContent mirContent = null;
		String entityUniqueId = "";
		entityUniqueId = idGenerator.buildUniqueId(repositoryEntity);
		mirContent = getImportProcessor().contextEvaluator.getExecutedById(entityUniqueId);
		return mirContent;
	}
	

}
