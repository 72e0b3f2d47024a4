/*
 * Turns ODI models and their datastores into MIR store models, classifiers, candidate keys,
 * indexes and foreign keys. createModel resolves a type converter and a store model under the
 * parent folder that the inherited directoryProcessor supplies, then registers the model's logical
 * schema. importModelDataStore builds one classifier per datastore, has ColumnProcessor create its
 * attributes, and for tables adds primary-key, alternate-key and index membership column by
 * column. importForeignKey finds both ends by datastore id through searchClassifier, so it only
 * works once those classifiers have been imported. Shortcut datastores take their alias, filters
 * and columns from their base object.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi.subset.ForeignKey;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.odi.domain.model.AbstractOdiSubModel;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiDataStore.DataStoreType;
import oracle.odi.domain.model.OdiFilter;
import oracle.odi.domain.model.OdiKey;
import oracle.odi.domain.model.OdiKey.KeyType;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiReference;
import oracle.odi.domain.model.ReferenceColumn;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;
import oracle.odi.domain.xrefs.expression.Expression;

/**
 * Process all model elements.
 */
public class ModelProcessor extends ModelAbstract 
{
	public ModelProcessor(AbstractMetadataImporter importer) throws MIRException
	{
		super(importer);
	}

	/**
	 * Returns null when the model has no technology; otherwise the mapper gets the technology and
	 * a label made from the model's name and its string form.
	 */
	private MIRDataTypeConverter getTypeConverter(OdiModel odiModel) 
	{
		OdiTechnology technology = odiModel.getTechnology();
		if (technology == null)	return null;
		
		return AbstractSystemTypesMapper.getTypeConverter(technology, odiModel.getName() + " (" + odiModel + ")"); 
	}
	
	/**
	 * Returns null when the directory processor gives no parent folder; the file-access flag is
	 * derived from the model's technology.
	 */
	private MIRStoreModel getModel(OdiModel odiModel, MIRDataTypeConverter typeConverter) 
	{
		MIRFolder parentFolder = getModelParentFolder(odiModel);
		if (parentFolder == null) return null;
		
		boolean fileAccess = ModelAbstract.isFileModel(odiModel.getTechnology());
		MIRStoreModel mirModel = getOrCreateModel(parentFolder, typeConverter, odiModel.getCode(), fileAccess, odiModel);
		return mirModel;
	}

	protected MIRFolder getModelParentFolder(OdiModel odiModel)
	{
		return directoryProcessor.getModelParentFolder(odiModel);
	}

	/**
	 * Returns the sub-model name, or an empty string when the datastore has no sub-model.
	 */
	static String buildSchemaName(OdiDataStore mds)
	{
		String ret = "";
		AbstractOdiSubModel subModel = mds.getSubModel();
		if (subModel != null) ret = subModel.getName();
		return ret;
	}

	protected MIRClassifier getClassifier(String schemaName, MIRStoreModel mirModel, OdiDataStore dataStore)
	{
		// Emulate ODI for short-cuts
		String alias, name, code, resourceName;
		// For a shortcut, the alias starts as the shortcut's own name and is replaced by the base
		// datastore's default alias only when a base object exists.
		if (dataStore.isShortcut()) 
		{
			alias = dataStore.getName();
			//get the base object of shortcut, which is usually a datastore
			OdiDataStore baseObj = (OdiDataStore) dataStore.getShortcutBaseObject();
			if (baseObj != null)
				alias = baseObj.getDefaultAlias();
		}
		else 
		{
			alias = dataStore.getDefaultAlias();
		}

		// TODO: verify code and how it is assigned to class name and description
		name = dataStore.getName();
		resourceName = dataStore.getResourceName();
		// The datastore description is what gets passed in the code position of the classifier
		// call below.
		code = dataStore.getDescription();
		OdiDataStore.DataStoreType type = dataStore.getDataStoreType();
		StringBuilder sbFilters = new StringBuilder();
		
		//retrieve filters 
		Collection<OdiFilter> filters = null;
		// A shortcut whose base object is missing gets an empty list, so the filter loop adds
		// nothing.
		if(dataStore.isShortcut())
		{
			OdiDataStore baseDataStore = (OdiDataStore) dataStore.getShortcutBaseObject();
			filters = baseDataStore != null ? baseDataStore.getFilters() : new ArrayList<OdiFilter>();
		}else 
		{
			filters = dataStore.getFilters();
		}
		for(OdiFilter filter : filters)
		{
			Expression expression =  filter.getWhereClause();
			if (expression != null)
			{
				// Each non-null where clause is prefixed with " AND ", so filters A and B give "
				// AND A AND B", leading AND included.
				sbFilters.append(" AND ").append(expression.getAsString());
			}
		}
		// "undefined" stands in when the datastore has no OLAP type.
		String olapType = "undefined";
		if (dataStore.getOlapType() != null)
		{
			olapType = dataStore.getOlapType().name(); 
		}
		// The file descriptor is wrapped only when the datastore has one; otherwise null is
		// passed.
		MIRClassifier cls = getClassifier(schemaName, mirModel, name, resourceName, alias, code, type, getDatastoreId(dataStore), sbFilters, dataStore.getFileDescriptor() != null ? new ModelAbstract.OdiFileDescriptor(dataStore.getFileDescriptor()) : null, dataStore.getModel().getTechnology(), olapType);
		return cls;
	}
	
	protected String getDatastoreId(OdiDataStore dataStore) 
	{
		// The id is rendered as its long value in decimal digits, e.g. 1234 gives "1234".
		return String.valueOf(dataStore.getDataStoreId().longValue());
	}
	
	
	/**
	 * Add the primary key feature
	 */
	private void addPrimaryKeyFeature(OdiColumn odiColumn, MIRFeature feature) 
	{
		// Nothing is done for a missing feature or for a classifier that is not a MIRClass.
		if (feature == null) return;
		MIRClassifier cls = feature.getClassifier();
		if (cls == null || !(cls instanceof MIRClass)) 
			return;
		OdiDataStore ds = odiColumn.getDataStore();
		OdiKey pk = ds.getPrimaryKey();
		if (pk == null) 
			return;
		List<OdiColumn> columns = pk.getColumns();
		// A primary key with no columns adds nothing, not even an empty candidate key.
		if (columns.size() == 0) return;
		
		MIRClass mirClass =  (MIRClass)cls;
		MIRCandidateKey key = mirClass.getPrimaryCandidateKey();
		// A primary candidate key is created only when the class has none yet; otherwise the
		// existing one collects this column too.
		if (key == null) 
		{
			key = new MIRCandidateKey();
			key.setName(pk.getName());
			key.setUniqueKey(true);
			key.addAssociatedClass(mirClass); 
			key.addPrimaryOfClass(mirClass);
		}
			
		for (OdiColumn col :columns)
		{
			// Primary-key membership is matched by column name against the attribute name, and a
			// matching attribute is made mandatory.
			if (col.getName().equals(((MIRAttribute)(Object)feature).getName())) 
			{
				key.addAttribute((MIRAttribute)(Object)feature);
				setNullable((MIRAttribute)feature);
			}
		}

		Collection<OdiKey> keys = odiColumn.getDataStore().getKeys();

		// Alternate keys are handled here too: each is looked up on the class by name, created as
		// a unique candidate key when absent, and receives the attribute only if the key found is
		// a candidate key.
		for (OdiKey odiKey : keys) 
		{

			KeyType keyType = odiKey.getKeyType();
			if (keyType == KeyType.ALTERNATE_KEY) 
			{
				String keyName = odiKey.getName();
				MIRKey key2 = mirClass.getKey(keyName);
				if (key2 == null) 
				{
					key2 = new MIRCandidateKey();
					key2.setName(keyName);
					((MIRCandidateKey)key2).setUniqueKey(true);
					mirClass.addKey(key2);
				}
				if (key2 instanceof MIRCandidateKey)
				{
					List<OdiColumn> columnList = odiKey.getColumns(); 
					for (OdiColumn col : columnList) 
					{
						// Alternate-key membership is matched by column equality, not by name as
						// for the primary key.
						if (col.equals(odiColumn))
						{
							key2.addAttribute((MIRAttribute)(Object)feature);
						}
					}
				}
			}

		}
	}

	/**
	 * Clears the optional flag so primary-key attributes are never optional; attributes that are
	 * already mandatory are left as they are.
	 */
	protected void setNullable(MIRAttribute feature)
	{
		if (feature.getOptional())
		{
			feature.setOptional(false);
		}
	}

	/**
	 * Add Index feature
	 */
	private void addIndexFeature(OdiColumn odiColumn, MIRAttribute attribute) 
	{
		MIRClassifier cls = attribute.getClassifier();
		if (cls == null || !(cls instanceof MIRClass)) 
			return;
		
		MIRClass mirClass =  (MIRClass)cls;

		Collection<OdiKey> keys = odiColumn.getDataStore().getKeys();

		for (OdiKey odiKey : keys) 
		{

			KeyType keyType = odiKey.getKeyType();
			if (keyType == KeyType.INDEX) 
			{
				String indexName = odiKey.getName();
				// An unnamed index gets a name built from its columns: columns A and B give "IDX_"
				// + "_A" + "_B" = "IDX__A_B".
				if (indexName == null || indexName.length() == 0) 
				{
					indexName = "IDX_";
					@SuppressWarnings("unchecked")
					List<OdiColumn> columnList = odiKey.getColumns();
					for (OdiColumn col : columnList) 
					{
						indexName = indexName + "_" + col.getName();
					}
				}
				@SuppressWarnings("unchecked")
				List<OdiColumn> columnList = odiKey.getColumns();
				for (OdiColumn col : columnList) 
				{
					if (col.equals(odiColumn))
					{
						// The index is created by the first member column processed and reused by
						// later columns of the same datastore.
						MIRIndex index = mirClass.getIndex(indexName);
						if (index == null) 
						{
							index = new MIRIndex();
							index.setName(indexName);
							mirClass.addIndex(index);
						}
						MIRIndexMember indexMember = new MIRIndexMember();
						indexMember.addIndex(index);
						// The sort order is fixed at 1, so the member name always ends in "_ASC";
						// position 3 and attribute ID give "3_ID_ASC".
						indexMember.setSortOrder((byte) 1);
						indexMember.setPosition(attribute.getPosition());
						indexMember.setName(String.valueOf(indexMember.getPosition()) + "_" + attribute.getName() + (indexMember.getSortOrder() == 1 ? "_ASC": "_DESC"));
						indexMember.addAttribute(attribute);
					}
				}
			}

		}
	}
	
	/**
	 * When no store model can be obtained, null content is returned, but the logical schema is
	 * still imported with that null parent.
	 */
	public MIRContent createModel(OdiModel odiModel)
	{
		MIRContent modelParent = null;
		MIRDataTypeConverter typeConverter = getTypeConverter(odiModel);
		MIRStoreModel model = getModel(odiModel, typeConverter);
		if (model == null)
		{
			BridgeUtils.debugMsg("Can't get MIRStoreModel for OdiModel " + odiModel.getName());
		} 
		else 
		{
			modelParent = model.getContent();
			model.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__MODEL);
		}
		importLogicalSchema(odiModel, modelParent);
		
		return modelParent;
	}

	/**
	 * Skips the import when the model lacks either a technology or a logical schema.
	 */
	protected void importLogicalSchema(OdiModel odiModel, MIRContent modelParent)
	{
		OdiLogicalSchema logicalSchema = odiModel.getLogicalSchema();
		OdiTechnology technology = odiModel.getTechnology();
		if (technology == null || logicalSchema == null) return;
		getDirectoryProcessor().importLogicalSchema(technology.getName(), technology.getTechnologyId().toString(), logicalSchema.getName(), modelParent);
	}
	
	
	public void importModelDataStore(MIRStoreModel model, OdiModel odiModel, String schemaName, OdiDataStore dataStore) 
	{
		// System tables produce no classifier and no columns.
		if (dataStore.getDataStoreType() == DataStoreType.SYSTEM_TABLE)
		{
			//don't create system table
			return;
		}

		MIRDataTypeConverter typeConverter = getTypeConverter(odiModel);
		importDataStoreColumns(dataStore, getDataStoreColumns(dataStore), model, schemaName, typeConverter);
	}

	/**
	 * Returns null for a shortcut whose base object is missing; for a shortcut with a base object,
	 * the base datastore's columns are used.
	 */
	private List<OdiColumn> getDataStoreColumns(OdiDataStore ds)
	{
		List<OdiColumn> columns = null;
		OdiDataStore baseObj;
		// Emulate ODI for short-cuts
		if (ds.isShortcut()) 
		{
			//get the base object of shortcut, which is usually a datastore
			baseObj = (OdiDataStore) ds.getShortcutBaseObject();
			if (baseObj != null) 
				columns = baseObj.getColumns();
		}
		else 
		{
			columns = ds.getColumns();
		}
		
		return columns;
	}
	
	/**
	 * Imports the columns of a datastore and their keys and indexes.
	 */
	protected void importDataStoreColumns(OdiDataStore dataStore, List<OdiColumn> columns, MIRStoreModel mirModel, String schemaName, MIRDataTypeConverter typeConverter)
	{
		// The classifier must exist before ColumnProcessor runs, because features are attached to
		// it and then looked up by column name below.
		MIRClassifier mirClass = getClassifier(schemaName, mirModel, dataStore);

		ColumnProcessor.importColumns(mirClass, columns.toArray(), typeConverter, mirModel);

		for (OdiColumn odiColumn : columns) 
		{
			MIRFeature feature = mirClass.getFeature(odiColumn.getName());
			// Mirror should have been created for this class
			if (feature != null) 
			{
				// SQL view entities get no keys or indexes.
				if (mirClass instanceof MIRSQLViewEntity)
				{

				} else
				{
					// Only TABLE datastores get primary-key, alternate-key and index membership.
					if (dataStore.getDataStoreType() == DataStoreType.TABLE) 
					{
						addPrimaryKeyFeature(odiColumn, feature);
						addIndexFeature(odiColumn, (MIRAttribute) feature);
					}	 
					else if (dataStore.getDataStoreType() == DataStoreType.VIEW && odiColumn.getTable().getKeys().size() > 0) 
					{
					}
				}
			}
			}
		}
	
	// Checks that the reference columns match the parent's primary key columns
	public static boolean validateOdiReference(OdiDataStore child, OdiDataStore parent, Collection<ReferenceColumn> befColumns, OdiReference fk)
	{		
		// A parent without a primary key can never validate.
		OdiKey pk = parent.getPrimaryKey();
		if(pk == null) return false;
		
		@SuppressWarnings("unchecked")
		List<OdiColumn> pkColumns = pk.getColumns();
		
		// Column counts must match; a mismatch is logged with the child, reference, parent and
		// model names.
		if(pkColumns.size() != befColumns.size())
		{
			MBI_ODI.DBG_CANT_ADD_DIFF_SZ_FK_PK.log(child.getName(), fk.getName(), parent.getName(), child.getModel().getName());
			return false;
		}
		
		// Each reference column's primary-key column must be in the parent's key; order is not
		// checked, so a reference to (B, A) validates against a key on (A, B).
		for(ReferenceColumn befc : befColumns)
		{
			OdiColumn parentColumn = befc.getPrimaryKeyColumn();
			if(!pkColumns.contains(parentColumn)) return false;
		}
		
		return true;
	}
	
	/**
	 * Creates the foreign key from the link table to the target table's primary key
	 */
	public void importForeignKey(String fkName, OdiDataStore linkTable, OdiDataStore trgtTable, MIRStoreModel model, ArrayList<ForeignKey.Entry> entries)
	{
		// Both ends must resolve to a MIRClass; otherwise the failure is logged and the whole
		// foreign key is abandoned.
		MIRClassifier refObject = searchClassifier(model, linkTable.getDataStoreId().toString());
		if (refObject == null || !(refObject instanceof MIRClass)) 
		{
			MBI_ODI.DBG_CANT_MAKE_FK_NONCLASS.log(fkName, linkTable.getName());
			return;
		}
		MIRClass linkClass = (MIRClass) refObject;
		
		refObject = searchClassifier(model, trgtTable.getDataStoreId().toString());
		if (refObject == null || !(refObject instanceof MIRClass))
		{
			MBI_ODI.DBG_CANT_MAKE_FK_NONCLASS.log(fkName, trgtTable.getName());
			return;
		}
		MIRClass trgtClass = (MIRClass) refObject;
		// When the target has no primary candidate key, every entry is skipped below.
		MIRCandidateKey PK = trgtClass.getPrimaryCandidateKey();
		
		for(ForeignKey.Entry entry : entries)
		{
			String fkColName = entry.getFKColumnName();
			
			MIRAttribute fkCol = (MIRAttribute) linkClass.getFeature(fkColName);
			
			String pkColName = entry.getPKColumnName();
			
			MIRAttribute pkCol = (MIRAttribute) trgtClass.getFeature(pkColName);
			
			// A missing attribute skips only this entry; the remaining entries are still
			// processed.
			if (fkCol == null || pkCol == null)
			{
				MBI_ODI.DBG.log("Foreign key '" + fkName +  
					"' importing problem: foreign key attribute or primary key attribute not found.");
				continue;
			}
			
			if (PK == null)
			{
				continue;
			}
			
			MIRForeignKey foreignKey = null;
			
			// The generated name is assigned to fkName, so later entries reuse it; ORDERS.CUST_ID
			// to CUSTOMERS.ID gives "FK_ORDERS@CUST_ID_CUSTOMERS@ID".
			if (fkName == null || fkName.length() == 0)
			{
				fkName = "FK_" + linkClass.getName() + "@" + fkCol.getName() + "_" + trgtClass.getName() + "@"+ pkCol.getName();
			}

			// An existing foreign key on the link class with the same candidate key and name is
			// reused, so the entries of a multi-column reference accumulate into one key.
			Iterator kdi = linkClass.getKeyIterator();
			while (kdi.hasNext())
			{
				MIRKey key = (MIRKey) kdi.next();
				// 22 is the foreign key element type
				if (key.getElementType() == 22 && 
						((MIRForeignKey)key).getCandidateKey() == PK && key.getName().equals(fkName))
				{
					foreignKey = (MIRForeignKey)key;
					break;
				}
			}


			if (foreignKey == null)
			{
				foreignKey = new MIRForeignKey();
				foreignKey.setName(fkName);
				foreignKey.addCandidateKey(PK);
				foreignKey.addAssociatedClass(linkClass);
			}


			// add the column to the foreign key
			foreignKey.addAttribute((MIRAttribute) fkCol);

			// if FK and PK column names differ, map them to each other
			if (!fkCol.getName().equals(pkCol.getName()))
			{
				MIRAssociationRoleNameMap roleNameMap = new MIRAssociationRoleNameMap();
				roleNameMap.setName(fkCol.getName());
				roleNameMap.addDestinationAttribute(fkCol);
				roleNameMap.addSourceAttribute(pkCol);

				foreignKey.addAssociationRoleNameMap(roleNameMap);
			}

			// The association is placed in the target class's parent package, with a unique name
			// there.
			MIRDesignPackage parentPackage = (MIRDesignPackage) trgtClass.getParent();

			// The association is created only once per foreign key: a 0..1 "Parent" role on the
			// target class and a 0..* "Child" role on the link class, and only the child role is
			// attached to the key.
			if (foreignKey.getAssociationRole() == null)
			{
				// Create parent assoc role
				MIRAssociation association = new MIRAssociation();
				association.setAggregation(false);
				association.setName(fkName);
	
				parentPackage.addNamespaceElementUniqueName(association);
	
				MIRAssociationRole parentRole = new MIRAssociationRole();
				parentRole.setName("Parent");
				parentRole.setSource(true);
				parentRole.setMultiplicity("0..1");
				parentRole.addAssociation(association);
				parentRole.addAssociatedClass(trgtClass);
	
				MIRAssociationRole childRole = new MIRAssociationRole();
				childRole.setName("Child");
				childRole.setSource(false);
				childRole.setMultiplicity("0..*");
				childRole.addAssociation(association);
				childRole.addAssociatedClass(linkClass);
	
				foreignKey.addAssociationRole(childRole);
			}
			
		}	// end of loop iterating over columns
	}

	/**
	 * Search for MIRClassifier using elementId
	 */
	@Override
	protected MIRClassifier searchClassifier(MIRStoreModel model, String systemId)
	{
		// Lookup is delegated to the directory processor, keyed by the datastore id string.
		MIRClassifier cls = directoryProcessor.searchClassifier(model, systemId);
		return cls;
	}

	
	// ////////////////////////// AbstractRepositoryEntity methods///////////////////////////////
	public static String createName(AbstractOdiEntity entity)
	{
		// The name is returned as is, with no decoration.
		String name = entity.getName();

		return name;
	}

	protected String getName(AbstractRepositoryEntity entity)
	{
		return createName((AbstractOdiEntity) entity);
	}

	protected String getDescription(AbstractRepositoryEntity entity)
	{
		// Only OdiModel entities yield a description; any other entity gives null.
		if (entity instanceof OdiModel) 
		{
			return ((OdiModel) entity).getDescription();
		}
		return null;
	}
	
	protected String getNativeType(AbstractRepositoryEntity entity)
	{
		// Returns "OdiModel" whatever the entity's actual class.
		return OdiModel.class.getSimpleName();
	}

	/**
	 * Returns the store content of a model, creating and registering it when needed.
	 */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity absElem)
	{
		// Returns null unless the element is an OdiModel with a parent folder; the content is
		// created and registered on first request and taken from the registered entry afterwards.
		MIRStoreContent content = null;
		MIRFolder parentFolder = null;

		if (absElem instanceof OdiModel) 
		{
			OdiModel sqlSource = (OdiModel) absElem;

			parentFolder = directoryProcessor.getModelParentFolder(sqlSource);
			if (parentFolder != null) 
			{
				AbstractDirectoryProcessor.ImportedContentInfo contentInfo = getDirectoryProcessor().getStoreModelContent((AbstractOdiEntity)absElem);
				if (contentInfo == null) 
				{
					content = new MIRStoreContent();
					initContent(parentFolder, content, absElem);
					content.setNativeId(getDirectoryProcessor().registerDatastoreContent((AbstractOdiEntity)absElem, content));
				} else
				{
					content = contentInfo.modelContent;
				}
			}
		}
		return content;
	}

}
