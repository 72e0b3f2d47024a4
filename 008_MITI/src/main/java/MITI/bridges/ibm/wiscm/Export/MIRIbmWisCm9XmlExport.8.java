package MITI.bridges.ibm.wiscm.Export;
import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.EntityKey;
import ASCLModel.ASCLLogicalModel.Generalization;
import ASCLModel.ASCLLogicalModel.IntegrityRuleEnum;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.Relationship;
import ASCLModel.ASCLLogicalModel.RelationshipEnd;
import ASCLModel.ASCLLogicalModel.RelationshipTypeEnum;
import ASCLModel.ASCLLogicalModel.Subtype;
import ASCLModel.Alias;
import ASCLModel.CandidateKey;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataItemDef;
import ASCLModel.Index;
import ASCLModel.PhysicalModel;
import ASCLModel.TypeCodeEnum;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Builds physical DataCollections and logical Entities from MIR classes. Objects handled later,
 * such as views, some keys, synonyms, aliases, generalizations and associations, are queued in the
 * two post-process sets.
 */
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport
{		
	/**
	 * Both util and the two post-process sets are dereferenced without null checks, so they must
	 * be assigned before any create method runs.
	 */
	private ExportUtil util = null;
	private boolean is115Version = false;
	private boolean doQualifyTableNames = false;
	private HashSet<MIRModelObject> postProcessObjects;
	private HashSet<MIRModelObject> postProcessLogicalObjects;

	@ExportMap ({	
		@ClassMap(
			mirClass = MIRClass.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRFlatTextFile.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRSQLViewEntity.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType"),
					 @AttrMap(mirName="viewStatement", toolName="viewExpression")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRDatabaseSchema.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="name", toolName="nameQualifier")}),
		@ClassMap(
			mirClass = MIRAttribute.class, 
			toolClass = DataField.class,
			attrs = { @AttrMap(mirName="position", toolName="sequence"),
					  @AttrMap(mirName="initialValue", toolName="defaultValue"),
					  @AttrMap(mirName="optional", toolName="isNullable")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRSQLViewAttribute.class, 
			toolClass = DataField.class,
			attrs = { @AttrMap(mirName="position", toolName="sequence"),
					  @AttrMap(mirName="initialValue", toolName="defaultValue"),
					  @AttrMap(mirName="optional", toolName="isNullable")},
			calls = "ExportUtil.processNewObject")	
	})
	private DataCollection createDataCollection(MIRClassifier classifier, PhysicalModel model) throws MIRException
	{
		// The cached collection is returned, so repeat calls never create a second DataCollection
		// or add its fields, keys and triggers twice.
		DataCollection mdsObject = (DataCollection)util.getMdsObject(classifier);
		if (mdsObject != null) {
			return mdsObject;
		}
		DataCollection collection = util.getModelFactory().createDataCollection();
		util.processNewObject(classifier, collection, true);
		collection.setSubtype(classifier.getStereotype());
		
		if (is115Version) {
			collection.setLogicalName(classifier.getName());						
		}
			
		// With a null model the collection is neither qualified nor attached to any model.
		if (model != null)
		{
			// qualify the collection with the name of its schema
			MIRDataPackage dataPackage = classifier.getDataPackage();
			// An empty schema name leaves both the qualifier and the name unchanged. For example,
			// schema "SALES" with table "ORDERS" gives qualifier "SALES", and with
			// doQualifyTableNames the name becomes "SALES.ORDERS".
			if (dataPackage != null && dataPackage.getName().length() > 0) {
				collection.setNameQualifier(dataPackage.getName());	
				if (doQualifyTableNames && dataPackage.getName().length() > 0) {
					collection.setName(dataPackage.getName() + "." + collection.getName());
				}
			}
			collection.setOf_PhysicalModel(model);
		}
		
		if (classifier.isInstanceOf((short) 25)) {
			collection.setIsView(Boolean.TRUE);
			MIRSQLViewEntity entity = (MIRSQLViewEntity)classifier;
			// Use the stored view statement when it has a usable statement type,
			// otherwise compute the view statement.
			if (entity.getViewStatement().length() > 0 && (entity.getViewStatementType() == 2 || entity.getViewStatementType() == 0)) {
				collection.setViewExpression(entity.getViewStatement());
			}
			else {
				collection.setViewExpression(MIRBridgeLib.computeSqlViewCreateStatement(entity));
			}
			// views are kept for post processing
			postProcessObjects.add(classifier);
		}
		else {
			collection.setIsView(Boolean.FALSE);
		}
		
		// Fields are created in feature position order, and that position is also stored as the
		// field's sequence.
		for (MIRFeature feature : (List<MIRFeature>) (List) classifier.getFeatureByPosition())
		{
			if (feature.isInstanceOf ((short) 84)) {
				continue;
			}
						
			// A null field means this feature gets no DataField; every later write below checks
			// for it.
			DataField field = null;
			// features at design level 1 get no data field
			if (util.getDesignLevel(feature) != (short)1) {
				field = util.getModelFactory().createDataField();
				util.processNewObject(feature, field, true);
				field.setSequence(new Integer(feature.getPosition()));
				if (is115Version) {
					field.setLogicalName(feature.getName());						
				}
			}
						
			MIRType type = null;			
			// A view attribute takes its type from its source feature when one exists, otherwise
			// from its own type.
			if (feature.isInstanceOf((short) 26)) {
				MIRFeature sourceFeature = ((MIRSQLViewAttribute)feature).getSourceFeature();
				if (sourceFeature != null) {
					type = sourceFeature.getType();						
				}						
			}			
			if (type == null) {
				type = feature.getType();
			}
			
			// Any other type, or no type at all, only sets the fixed type code.
			if (type != null && type.isInstanceOf ((short) 50)) {
				if (field != null) {
					processDataType ((MIRConcreteType)type, feature, field, model);
					MIRDerivedType domain = MIRBridgeLib.getDomain(feature);
					if (domain != null) {
						DataItemDef dataItemDef = (DataItemDef)util.getMdsObject(domain);
						// If the domain has no DataItemDef yet, processDataType is called with a
						// null feature and field only to build it, and the lookup is then
						// repeated.
						if (dataItemDef == null) {
							processDataType(domain, null, null, model);
							dataItemDef = (DataItemDef)util.getMdsObject(domain);
						}
						if (field.getBasedOn_DataItemDef()!= dataItemDef)
							field.setBasedOn_DataItemDef(dataItemDef);
					}
				}	
			}
			else if (field != null) {
				field.setTypeCode(TypeCodeEnum.get(20));
			}
			
			if (field != null) {
				if (feature.isInstanceOf((short) 99)) {
					field.setDefaultValue(((MIRStructuralFeature)feature).getInitialValue());
					field.setIsNullable(new Boolean(((MIRStructuralFeature)feature).getOptional()));
				}			
				// The field is attached to the collection only after its type, default value and
				// nullability are set.
				field.setOf_DataCollection(collection);
			}
		}
		
		// process only if this class has been not mapped before as reused.
		if (classifier.isInstanceOf((short) 13) && util.getReusedMirObjectsIterator(classifier) == null) {
			MIRClass mirc = (MIRClass)classifier;
			for (Iterator i = mirc.getKeyIterator();  i.hasNext();)
			{
				MIRKey key = (MIRKey)i.next();
				if (key.isInstanceOf ((short) 21)) {
					CandidateKey candidateKey = createCandidateKey((MIRCandidateKey)key);
					// The name is made unique against the keys already on the collection before
					// this key is attached.
					util.makeNameUnique(collection.getHas_Key(), candidateKey);
					candidateKey.setOf_DataCollection(collection);
				}
				else {
					postProcessObjects.add(key);
				}			
			}
			// Index names are made unique per collection: a second "IX" becomes "IX_1" and a third
			// "IX_2". An index for which createIndex returns null is skipped.
			HashSet set = new HashSet();
			for (Iterator i = mirc.getIndexIterator();  i.hasNext();)
			{
				Index index = createIndex((MIRIndex) i.next());
				if (index != null) {
					String name = index.getName();
					String s = name;
					int idx = 1;
					while (set.contains(s)) {
						s = name + "_" + (idx++);
					}				
					set.add(s);
					index.setName(s);		
					index.setOf_DataCollection(collection);
				}
			}
		}
		
		// Only classes and view entities contribute operations, and among those only triggers are
		// exported.
		Set set = Collections.emptySet();
		if (classifier instanceof MIRSQLViewEntity) {
			set = ((MIRSQLViewEntity)classifier).getOperations();			
		}
		else if (classifier instanceof MIRClass) {
			set = ((MIRClass)classifier).getOperations();
		}
		
		for (Iterator it = set.iterator(); it.hasNext();) {
			MIROperation operation = (MIROperation)it.next();
			if (operation instanceof MIRTrigger) {
				createTrigger((MIRTrigger)operation, collection);
			}
		}							
		
		// Synonyms are only queued here; nothing is created for them in this method.
		for (Iterator i = classifier.getSynonymIterator(); i.hasNext();)		
		{
			MIRSynonym synonym = (MIRSynonym)i.next();			
			postProcessObjects.add(synonym);
		}
		return collection;
	}
	
	@ExportMap ({	
			@ClassMap(
				mirClass = MIRClass.class,
				toolClass = Entity.class,
				attrs = {@AttrMap(mirName="stereotype", toolName="subType"), @AttrMap(mirName="cppAbstract", toolName="isAbstract")},
				calls = "ExportUtil.processNewObject"),
			@ClassMap(
				mirClass = MIRAttribute.class, 
				toolClass = Attribute.class,
				attrs = { @AttrMap(mirName="position", toolName="sequence"),
						  @AttrMap(mirName="initialValue", toolName="defaultValue"),
						  @AttrMap(mirName="optional", toolName="isNullable")},
				calls = "ExportUtil.processNewObject"),
			@ClassMap(
			    mirClass = MIRGeneralization.class, 
			    toolClass = Generalization.class,
			    attrs = {@AttrMap(mirName="complete", toolName="isComplete"), @AttrMap(mirName="exclusive", toolName="isDisjoint")},
			    calls = "ExportUtil.processNewObject"),
			@ClassMap(
				mirClass = MIRAssociationRole.class, 
				toolClass = RelationshipEnd.class,
				attrs = {@AttrMap(mirName="multiplicity", toolName="minimumCardinality, maximumCardinality"),
						 @AttrMap(mirName="onInsert", toolName="insertRule"), 
						 @AttrMap(mirName="onUpdate", toolName="updateRule"),
						 @AttrMap(mirName="onDelete", toolName="deleteRule")},
						calls ="ExportUtil.processNewObject")
		})
		
	private Entity createEntity(MIRClass mirc, LogicalModel model)
	{
		// The cached entity is returned, so each class maps to at most one Entity.
		Entity logicalMdsObject = (Entity)util.getLogicalMdsObject(mirc);
		if (logicalMdsObject != null) {
			return logicalMdsObject;
		}
		Entity entity = util.getLogicalModelFactory().createEntity();
		util.processNewObject(mirc, entity , true);
		entity.setOf_LogicalModel(model);
		
		// isAbstract metadata mapped from the cppAbstract extended attribute
		if (mirc.getCppAbstract()) {
			entity.setIsAbstract(true);
		}
		
		// This finds a collection only if createDataCollection already ran for this class;
		// otherwise the entity has no implementing collection. The same holds for fields below.
		DataCollection mdsObject = (DataCollection)util.getMdsObject(mirc);		
		if (mdsObject != null) {
			entity.getImplementedBy_DataCollection().add(mdsObject);
		}
		
		for (MIRStructuralFeature feature : (List<MIRStructuralFeature>) (List) mirc.getFeatureByPosition())
		{
			Attribute attribute = util.getLogicalModelFactory().createAttribute();
			util.processNewObject(feature, attribute, true);
			attribute.setDefaultValue(feature.getInitialValue());
			// isRequired is the inverse of the feature's optional flag.
			attribute.setIsRequired(!feature.getOptional());
			attribute.setSequence(new Integer(feature.getPosition()));
			
			DataField dataField = (DataField)util.getMdsObject(feature);
			if (dataField != null) {
				attribute.getImplementedBy_DataField().add(dataField);
			}			
			
			attribute.setOf_Entity(entity);
			
			MIRType type = feature.getType();
			if (type != null && type instanceof MIRConcreteType) {
				processLogicalDataType ((MIRConcreteType)type, feature, attribute, model);
			}			
		}
		
		for (Iterator i =mirc.getKeyIterator();  i.hasNext();)
		{
			MIRKey key = (MIRKey)i.next();
			if (key.isInstanceOf ((short) 21)) {
				// Keys failing this check are not built here but are queued in the physical
				// postProcessObjects set.
				EntityKey entityKey = createUniqueOrInversionKey((MIRCandidateKey)key);
				util.makeNameUnique(entity.getHas_EntityKey(), entityKey);
				entityKey.setOf_Entity(entity);
			}
			else {
				postProcessObjects.add(key);
			}			
		}				
		
		for (Iterator it = mirc.getGeneralizationRoleIterator(); it.hasNext();) 
		{
			MIRGeneralizationRole role = (MIRGeneralizationRole) it.next();
			MIRGeneralization subtypeOfGeneralization = role.getSubtypeOfGeneralization();
			MIRGeneralization supertypeOfGeneralization = role.getSupertypeOfGeneralization();
			
			if (subtypeOfGeneralization != null)
			{
				Subtype subtype = util.getLogicalModelFactory().createSubtype();
				util.processNewObject(role, subtype, util.getDisplayName(role));
				subtype.setIsa_Entity(entity);
			}
			
			// The logical-object lookup ensures a generalization is created once, even when
			// several roles reach it. Each one created is queued for logical post-processing.
			if (supertypeOfGeneralization != null && util.getLogicalMdsObject(supertypeOfGeneralization) == null) 
			{
				Generalization generalization = util.getLogicalModelFactory().createGeneralization();
				util.processNewObject(supertypeOfGeneralization, generalization, util.getDisplayName(supertypeOfGeneralization));
				generalization.setOf_Entity(entity);
				generalization.setIsComplete(supertypeOfGeneralization.getComplete());
				generalization.setIsDisjoint(supertypeOfGeneralization.getExclusive());
				((HashSet) postProcessLogicalObjects).add(supertypeOfGeneralization);	
			}						
		}	
		
		for (Iterator it = mirc.getAssociationRoleIterator(); it.hasNext();) {
			MIRAssociationRole role = (MIRAssociationRole)it.next();			
			MIRAssociation association = role.getAssociation();			
			boolean isOnPhysicalModel = false;
			
			// If any class on the association is at design level 2, the warning is logged and this
			// role gets no RelationshipEnd at all.
			for (Iterator it2 = association.getAssociationRoleIterator(); it2.hasNext();) {
				MIRAssociationRole role2 = (MIRAssociationRole)it2.next();
				MIRClass associatedClass = role2.getAssociatedClass();
				if (util.getDesignLevel(associatedClass) == (short)2) {
					MBC_IBMCM.WRN_ASSOCIATION_TO_PHYSICAL_CLASS.log(mirc.getName(), associatedClass.getName());
					isOnPhysicalModel = true;
					break;
				}
			}
			if (isOnPhysicalModel) {
				continue;
			}
			// Only binary associations get ends. Because of this check, getRelationship is never
			// reached from here with any other role count.
			int numRoles = association.getAssociationRoleCount();
			if (numRoles != 2) {
				MBC_IBMCM.WRN_ASSOCIATION_WRONG_ROLES.log(association.getName(), String.valueOf(numRoles));
				continue;
			}			
			RelationshipEnd end = util.getLogicalModelFactory().createRelationshipEnd();
			util.processNewObject(role, end, util.getDisplayName(role));			
			// Any multiplicity not matched below is copied unchanged into both cardinalities, so
			// "2..5" becomes minimum "2..5" and maximum "2..5".
			String multiplicity = role.getMultiplicity();
			if ("n".equals(multiplicity) || "n..m".equals(multiplicity) || "0".equals(multiplicity)) {
				end.setMinimumCardinality("MANY");
				end.setMaximumCardinality("MANY");
			}
			else if ("1..*".equals(multiplicity)) {
				end.setMinimumCardinality("ONE");
				end.setMaximumCardinality("MANY");
			}
			else if ("0..*".equals(multiplicity)) {
				end.setMinimumCardinality("ZERO");
				end.setMaximumCardinality("MANY");
			}
			else if ("1".equals(multiplicity)) {
				end.setMinimumCardinality("ONE");
				end.setMaximumCardinality("ONE");
			}
			else if ("0..1".equals(multiplicity)) {
				end.setMinimumCardinality("ZERO");
				end.setMaximumCardinality("ONE");
			}
			else {
				end.setMinimumCardinality(multiplicity);
				end.setMaximumCardinality(multiplicity);
			}
			end.setInsertRule(convertIntegityRule (role.getOnInsert()));
			end.setUpdateRule(convertIntegityRule (role.getOnUpdate()));
			end.setDeleteRule(convertIntegityRule (role.getOnDelete()));
			// Both ends of one association share the same Relationship, because getRelationship
			// returns the cached one on the second call.
			end.setOf_Relationship(getRelationship(association));		
		}
		return entity;
	}
	
	@ExportMap ({
			@ClassMap(
			    mirClass = MIRAssociation.class, 
			    toolClass = Relationship.class,
			    attrs = {
			    		@AttrMap(mirName="multiplicity", toolName="relationshipType, existanceDependency", description="calculated based on multiplicity")
			    },
			    calls = "ExportUtil.processNewObject")
	})
	private Relationship getRelationship(MIRAssociation association)
	{
		// Relationships are cached per association, so the second role's end attaches to the
		// relationship the first one created.
		Relationship logicalMdsObject = (Relationship)util.getLogicalMdsObject(association);
		if (logicalMdsObject != null) {
			return logicalMdsObject;
		}
		int numRoles = association.getAssociationRoleCount();
		if (numRoles != 2) {			
			// The number of roles was checked for when processing the association
		}
		Relationship relationship = util.getLogicalModelFactory().createRelationship();
		util.processNewObject(association, relationship, util.getDisplayName(association));
		
		// relationshipType calculated -- based on cardinality and aggregation properties
		RelationshipTypeEnum relationshipType = RelationshipTypeEnum.UNDEFINED_LITERAL;				
		
		// Non-aggregations are NON_SPECIFIC unless any role has multiplicity "1" or "0..1", which
		// makes them NON_IDENTIFYING. For example, roles "0..*" and "1" give NON_IDENTIFYING,
		// while "0..*" and "n" give NON_SPECIFIC. Aggregations are always IDENTIFYING.
		if (association.getAggregation() == false)
		{
			relationshipType = RelationshipTypeEnum.NON_SPECIFIC_LITERAL;

			for (Iterator it=association.getAssociationRoleIterator(); it.hasNext();)
			{
				String multiplicity = ((MIRAssociationRole) it.next()).getMultiplicity();
				
				if ("1".equals(multiplicity) || "0..1".equals(multiplicity))
				{
					relationshipType = RelationshipTypeEnum.NON_IDENTIFYING_LITERAL;
					break;
				}
			}
		}
		else {
			relationshipType = RelationshipTypeEnum.IDENTIFYING_LITERAL;
		}
		
		relationship.setRelationshipType(relationshipType);
		// existenceDependency starts as true, and only the first role marked as source is checked.
		// It stays true only if that role's multiplicity is "n", "n..m", "1..*" or "1". For
		// example, a source role of "0..1" gives false. With no source role it stays true.
		relationship.setExistenceDependency(true);
		
		for (Iterator it = association.getAssociationRoleIterator(); it.hasNext();)
		{
			MIRAssociationRole role = (MIRAssociationRole) it.next();
			
			if (role.getSource())
			{
				String multiplicity = role.getMultiplicity();
				
				if (!("n".equals(multiplicity) || "n..m".equals(multiplicity) || "1..*".equals(multiplicity) || "1".equals(multiplicity)))
				{
					relationship.setExistenceDependency(false);
				}
				
				break;
			}
		}
		
		((HashSet) postProcessLogicalObjects).add(association);
		return relationship;
	}
	
	/**
	 *	A convenience method to convert from the MIR integrity rules to the 
	 * equivalent tool rules.
	 *
	 */
	IntegrityRuleEnum convertIntegityRule (byte rule)
	{
		// Rules 2, 3 and 5 map to cascade, restrict and default. Rules 0, 1 and 4, and any value
		// outside 0 to 5, map to set-null.
		switch (rule ) {
			case 0:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 1:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 2:
				return IntegrityRuleEnum.CASCADE_LITERAL;
			case 3:
				return IntegrityRuleEnum.RESTRICT_LITERAL;
			case 4:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 5:
				return IntegrityRuleEnum.DEFAULT_LITERAL;
		}
		return IntegrityRuleEnum.SETNULL_LITERAL;
	}	

	@ExportMap ({	
		@ClassMap(
			mirClass = MIRAliasClassifier.class,
			toolClass = Alias.class,
			attrs = {},
			calls = "ExportUtil.processNewObject")
		})
	private Alias createAlias(MIRAliasClassifier classifier)
	{
		Alias mdsObject = (Alias)util.getMdsObject(classifier);
		if (mdsObject != null) {
			return mdsObject;
		}
		// If part of a classifier map from a type 89 source don't create alias
		MIRClassifierMap destinationOfClassifierMap = classifier.getDestinationOfClassifierMap();
		// Only the first source classifier of the map is checked. The null return is not cached,
		// so every call repeats this test, and callers must accept a null alias.
		if (destinationOfClassifierMap != null && destinationOfClassifierMap.getSourceClassifierCount() > 0 && ((MIRClassifier)destinationOfClassifierMap.getSourceClassifierIterator().next()).isInstanceOf((short) 89)) {
			return null;
		}
		Alias alias = util.getModelFactory().createAlias();
		util.processNewObject(classifier, alias, true);		
		// The alias is queued for post-processing and is not attached to any model here.
		postProcessObjects.add(classifier);
		return alias;
	}



}
