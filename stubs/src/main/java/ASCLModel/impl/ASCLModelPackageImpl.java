/* Stand-in for the information server's common model API (ASCLModel, ASCLModel.ASCLBI,
 * ASCLModel.ASCLLogicalModel, com.ibm.xmeta.model.ASCLCT; not served by a registry): the model
 * the exports make, as an EMF package (namespace http://standin/ASCLModel) whose objects EMF writes
 * as XMI. Each interface's property (getX/setX) is a feature x of its class: text, numbers, flags
 * and dates are attributes (enumeration values by name), other objects references; a list of Ts
 * on S ("has_T", "contains_T", ...) is the opposite of the reference "of_S" of a T when T has one.
 * A CreationTool (name, of_MainObject) names the tool an object came from. */
package ASCLModel.impl;

import com.ibm.xmeta.model.ASCLCT.CreationTool;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

/**
 * Builds one EMF package at runtime and hands out one factory for it. init() first declares every
 * class with p.type, then wires supertypes, attributes and references, and finally copies the
 * finished EClasses into a single Factory that every create method uses. The static factory field
 * is the only shared state, and it also marks that the package has been built. ASCLObject holds
 * all getters and setters as lookups by feature name, and the empty Impl classes only join it to
 * each interface. Callers get the factory through factory() or ASCLModelFactory.eINSTANCE, and
 * both run the synchronized init() first.
 */
public class ASCLModelPackageImpl {

	/**
	 * init() sets this once, near its end. Once it is non-null, every later init() call returns at
	 * once.
	 */
	private static Factory factory;

	/** Builds and registers the package once. */
	public static synchronized void init() {
		// Later calls return here. So do callers that waited on the lock while the first call was
		// building, so the EClasses and the Factory are made only once.
		if (factory != null)
			return;
		StandinPackage p = new StandinPackage("ASCLModel", "http://standin/ASCLModel", "ASCLModel");
		// Every class is declared before any supertype or feature is wired, because a supertype
		// such as MainObject is declared further down the list than the BI classes that extend it.
		// The second argument supplies instances: each constructor reference builds the matching
		// empty Impl class at the end of this file.
		EClass c_ASCLModel_ASCLBI_BIFolder = p.type("BIFolder", BIFolderImpl::new);
		EClass c_ASCLModel_ASCLBI_BIServer = p.type("BIServer", BIServerImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPAggregation = p.type("OLAPAggregation", OLAPAggregationImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPCollection = p.type("OLAPCollection", OLAPCollectionImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPCollectionSource = p.type("OLAPCollectionSource", OLAPCollectionSourceImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPCube = p.type("OLAPCube", OLAPCubeImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPCubeDimension = p.type("OLAPCubeDimension", OLAPCubeDimensionImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPCubeMeasure = p.type("OLAPCubeMeasure", OLAPCubeMeasureImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPFilter = p.type("OLAPFilter", OLAPFilterImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPHierarchy = p.type("OLAPHierarchy", OLAPHierarchyImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPHierarchyAssociation = p.type("OLAPHierarchyAssociation", OLAPHierarchyAssociationImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPHierarchyMember = p.type("OLAPHierarchyMember", OLAPHierarchyMemberImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPJoin = p.type("OLAPJoin", OLAPJoinImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPLevel = p.type("OLAPLevel", OLAPLevelImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPLevelElement = p.type("OLAPLevelElement", OLAPLevelElementImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPMember = p.type("OLAPMember", OLAPMemberImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPMemberSource = p.type("OLAPMemberSource", OLAPMemberSourceImpl::new);
		EClass c_ASCLModel_ASCLBI_OLAPModel = p.type("OLAPModel", OLAPModelImpl::new);
		// Ten types get null instead of a supplier: OLAPModelGroup, ReportObject, EntityKey,
		// LogicalObject, ValidationConstraint, DataItemBase, DataStore, DataValues, Key and
		// MainObject. They have no Impl class, no Factory field and no create method, and they
		// appear only as supertypes and as the targets of references.
		EClass c_ASCLModel_ASCLBI_OLAPModelGroup = p.type("OLAPModelGroup", null);
		EClass c_ASCLModel_ASCLBI_ReportDataItem = p.type("ReportDataItem", ReportDataItemImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportDataItemSource = p.type("ReportDataItemSource", ReportDataItemSourceImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportDataSet = p.type("ReportDataSet", ReportDataSetImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportDataSetSource = p.type("ReportDataSetSource", ReportDataSetSourceImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportDef = p.type("ReportDef", ReportDefImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportField = p.type("ReportField", ReportFieldImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportGroup = p.type("ReportGroup", ReportGroupImpl::new);
		EClass c_ASCLModel_ASCLBI_ReportObject = p.type("ReportObject", null);
		EClass c_ASCLModel_ASCLLogicalModel_Attribute = p.type("Attribute", AttributeImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_Domain = p.type("Domain", DomainImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_Entity = p.type("Entity", EntityImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_EntityConstraint = p.type("EntityConstraint", EntityConstraintImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_EntityKey = p.type("EntityKey", null);
		EClass c_ASCLModel_ASCLLogicalModel_Generalization = p.type("Generalization", GeneralizationImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_InversionKey = p.type("InversionKey", InversionKeyImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_LogicalModel = p.type("LogicalModel", LogicalModelImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_LogicalObject = p.type("LogicalObject", null);
		EClass c_ASCLModel_ASCLLogicalModel_Relationship = p.type("Relationship", RelationshipImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_RelationshipEnd = p.type("RelationshipEnd", RelationshipEndImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_SubjectArea = p.type("SubjectArea", SubjectAreaImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_Subtype = p.type("Subtype", SubtypeImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_UniqueKey = p.type("UniqueKey", UniqueKeyImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_ValidationConstraint = p.type("ValidationConstraint", null);
		EClass c_ASCLModel_ASCLLogicalModel_ValidationList = p.type("ValidationList", ValidationListImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_ValidationRange = p.type("ValidationRange", ValidationRangeImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_ValidationRule = p.type("ValidationRule", ValidationRuleImpl::new);
		EClass c_ASCLModel_ASCLLogicalModel_ValidationValue = p.type("ValidationValue", ValidationValueImpl::new);
		EClass c_ASCLModel_Alias = p.type("Alias", AliasImpl::new);
		EClass c_ASCLModel_CandidateKey = p.type("CandidateKey", CandidateKeyImpl::new);
		EClass c_ASCLModel_DataCollection = p.type("DataCollection", DataCollectionImpl::new);
		EClass c_ASCLModel_DataField = p.type("DataField", DataFieldImpl::new);
		EClass c_ASCLModel_DataFile = p.type("DataFile", DataFileImpl::new);
		EClass c_ASCLModel_DataItemBase = p.type("DataItemBase", null);
		EClass c_ASCLModel_DataItemDef = p.type("DataItemDef", DataItemDefImpl::new);
		EClass c_ASCLModel_DataSchema = p.type("DataSchema", DataSchemaImpl::new);
		EClass c_ASCLModel_DataStore = p.type("DataStore", null);
		EClass c_ASCLModel_DataValues = p.type("DataValues", null);
		EClass c_ASCLModel_Database = p.type("Database", DatabaseImpl::new);
		EClass c_ASCLModel_ForeignKey = p.type("ForeignKey", ForeignKeyImpl::new);
		EClass c_ASCLModel_HostSystem = p.type("HostSystem", HostSystemImpl::new);
		EClass c_ASCLModel_Index = p.type("Index", IndexImpl::new);
		EClass c_ASCLModel_IndexMember = p.type("IndexMember", IndexMemberImpl::new);
		EClass c_ASCLModel_Key = p.type("Key", null);
		EClass c_ASCLModel_MainObject = p.type("MainObject", null);
		EClass c_ASCLModel_ModelPackage = p.type("ModelPackage", ModelPackageImpl::new);
		EClass c_ASCLModel_ParameterDef = p.type("ParameterDef", ParameterDefImpl::new);
		EClass c_ASCLModel_PhysicalModel = p.type("PhysicalModel", PhysicalModelImpl::new);
		EClass c_ASCLModel_StoredProcedure = p.type("StoredProcedure", StoredProcedureImpl::new);
		EClass c_ASCLModel_Trigger = p.type("Trigger", TriggerImpl::new);
		EClass c_ASCLModel_ValueList = p.type("ValueList", ValueListImpl::new);
		EClass c_ASCLModel_ValueRange = p.type("ValueRange", ValueRangeImpl::new);
		EClass c_ASCLModel_ValueRule = p.type("ValueRule", ValueRuleImpl::new);
		// Supertypes follow the interfaces' extends clauses, so a feature declared once on
		// MainObject or DataItemBase reaches every class below it. Dropping a line here would
		// leave that class without that supertype's features.
		c_ASCLModel_ASCLBI_BIFolder.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_BIServer.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPAggregation.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPCollection.getESuperTypes().add(c_ASCLModel_MainObject);
		// A class with two supertypes mirrors an interface that extends two. OLAPCollection gets
		// MainObject both directly and through OLAPModelGroup, which itself extends MainObject a
		// few lines further down.
		c_ASCLModel_ASCLBI_OLAPCollection.getESuperTypes().add(c_ASCLModel_ASCLBI_OLAPModelGroup);
		c_ASCLModel_ASCLBI_OLAPCollectionSource.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPCube.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPCube.getESuperTypes().add(c_ASCLModel_ASCLBI_OLAPModelGroup);
		c_ASCLModel_ASCLBI_OLAPCubeDimension.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPCubeMeasure.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPFilter.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPFilter.getESuperTypes().add(c_ASCLModel_ASCLBI_OLAPModelGroup);
		c_ASCLModel_ASCLBI_OLAPHierarchy.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPHierarchy.getESuperTypes().add(c_ASCLModel_ASCLBI_OLAPModelGroup);
		c_ASCLModel_ASCLBI_OLAPHierarchyAssociation.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPHierarchyMember.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPJoin.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPJoin.getESuperTypes().add(c_ASCLModel_ASCLBI_OLAPModelGroup);
		c_ASCLModel_ASCLBI_OLAPLevel.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPLevelElement.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPMember.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPMemberSource.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPModel.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_OLAPModelGroup.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportDataItem.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportDataItemSource.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportDataSet.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportDataSetSource.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportDef.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportField.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportField.getESuperTypes().add(c_ASCLModel_ASCLBI_ReportObject);
		c_ASCLModel_ASCLBI_ReportGroup.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLBI_ReportGroup.getESuperTypes().add(c_ASCLModel_ASCLBI_ReportObject);
		c_ASCLModel_ASCLBI_ReportObject.getESuperTypes().add(c_ASCLModel_MainObject);
		// Logical-model classes reach MainObject only through LogicalObject. InversionKey and
		// UniqueKey also take EntityKey, which lets Entity.has_EntityKey, a list of EntityKey,
		// hold either kind of key.
		c_ASCLModel_ASCLLogicalModel_Attribute.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_Domain.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_Entity.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_EntityConstraint.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_EntityKey.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_Generalization.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_InversionKey.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_InversionKey.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_EntityKey);
		c_ASCLModel_ASCLLogicalModel_LogicalModel.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_LogicalObject.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ASCLLogicalModel_Relationship.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_RelationshipEnd.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_SubjectArea.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_Subtype.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_UniqueKey.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_UniqueKey.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_EntityKey);
		c_ASCLModel_ASCLLogicalModel_ValidationConstraint.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_ValidationList.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_ValidationList.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_ValidationConstraint);
		c_ASCLModel_ASCLLogicalModel_ValidationRange.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_ValidationRange.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_ValidationConstraint);
		c_ASCLModel_ASCLLogicalModel_ValidationRule.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_ASCLLogicalModel_ValidationRule.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_ValidationConstraint);
		c_ASCLModel_ASCLLogicalModel_ValidationValue.getESuperTypes().add(c_ASCLModel_ASCLLogicalModel_LogicalObject);
		c_ASCLModel_Alias.getESuperTypes().add(c_ASCLModel_MainObject);
		// CandidateKey and ForeignKey both extend Key, the element type of DataCollection.has_Key,
		// so one list can hold both kinds of key.
		c_ASCLModel_CandidateKey.getESuperTypes().add(c_ASCLModel_Key);
		c_ASCLModel_DataCollection.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_DataField.getESuperTypes().add(c_ASCLModel_DataItemBase);
		c_ASCLModel_DataFile.getESuperTypes().add(c_ASCLModel_DataStore);
		c_ASCLModel_DataItemBase.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_DataItemDef.getESuperTypes().add(c_ASCLModel_DataItemBase);
		c_ASCLModel_DataSchema.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_DataStore.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_DataValues.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_Database.getESuperTypes().add(c_ASCLModel_DataStore);
		c_ASCLModel_ForeignKey.getESuperTypes().add(c_ASCLModel_Key);
		c_ASCLModel_HostSystem.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_Index.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_IndexMember.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_Key.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ModelPackage.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ParameterDef.getESuperTypes().add(c_ASCLModel_DataItemBase);
		c_ASCLModel_PhysicalModel.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_StoredProcedure.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_Trigger.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ValueList.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ValueList.getESuperTypes().add(c_ASCLModel_DataValues);
		c_ASCLModel_ValueRange.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ValueRange.getESuperTypes().add(c_ASCLModel_DataValues);
		c_ASCLModel_ValueRule.getESuperTypes().add(c_ASCLModel_MainObject);
		c_ASCLModel_ValueRule.getESuperTypes().add(c_ASCLModel_DataValues);
		// Features whose setters take an enumeration object are STRING here because ASCLObject
		// stores the value's name. These are collectionType, joinType, memberType, groupType,
		// relationshipType, the three RelationshipEnd rules, ODBCType, typeCode, usage,
		// actionGranularity and activationTime. EcorePackage's EDATE, EINTEGER_OBJECT and
		// EBOOLEAN_OBJECT are used where the setter takes a Date, Integer or Boolean.
		p.attribute(c_ASCLModel_ASCLBI_BIServer, "serverType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPAggregation, "aggregationRule", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPCollection, "collectionType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPCollection, "queryExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPCube, "author", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPCube, "sourceCreationDate", EcorePackage.Literals.EDATE);
		p.attribute(c_ASCLModel_ASCLBI_OLAPCube, "sourceModificationDate", EcorePackage.Literals.EDATE);
		// sequence is EINTEGER_OBJECT on every class that has it except IndexMember, whose
		// sequence is INT (declared below). This matches the two setSequence overloads in
		// ASCLObject.
		p.attribute(c_ASCLModel_ASCLBI_OLAPCubeMeasure, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPFilter, "filterExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPHierarchyMember, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPJoin, "joinCondition", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPJoin, "joinType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPLevel, "levelDepth", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPLevelElement, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "dataType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "defaultAggregation", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "isComputed", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "isExcluded", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "isSorted", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "length", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "memberType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "scale", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_OLAPMember, "sourceExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "author", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "nameSpace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "sourceCreationDate", EcorePackage.Literals.EDATE);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "sourceModificationDate", EcorePackage.Literals.EDATE);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "vendor", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModel, "version", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_OLAPModelGroup, "nameSpace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDataItem, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_ReportDataItem, "valueExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDataSet, "condition", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDataSet, "nameSpace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDataSet, "queryExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDef, "author", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDef, "nameSpace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportDef, "sourceCreationDate", EcorePackage.Literals.EDATE);
		p.attribute(c_ASCLModel_ASCLBI_ReportDef, "sourceModificationDate", EcorePackage.Literals.EDATE);
		p.attribute(c_ASCLModel_ASCLBI_ReportField, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLBI_ReportGroup, "groupType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLBI_ReportGroup, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "datatype", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "defaultValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "isRequired", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "length", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "nativeType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "scale", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Attribute, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "datatype", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "defaultValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "isTypeDef", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "length", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "nativeType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Domain, "scale", StandinPackage.INT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Entity, "isAbstract", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_EntityConstraint, "expression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Generalization, "isComplete", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Generalization, "isDisjoint", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_LogicalModel, "author", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_LogicalModel, "designTool", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_LogicalModel, "namespace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_LogicalModel, "physicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Relationship, "existenceDependency", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_Relationship, "relationshipType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "deleteRule", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "insertRule", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "maximumCardinality", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "minimumCardinality", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "updateRule", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_UniqueKey, "isPrimary", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_ASCLLogicalModel_ValidationRange, "maximumValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_ValidationRange, "minimumValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_ValidationRule, "ruleExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ASCLLogicalModel_ValidationValue, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ASCLLogicalModel_ValidationValue, "value", StandinPackage.STRING);
		p.attribute(c_ASCLModel_CandidateKey, "isIndexed", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_CandidateKey, "isPrimary", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_DataCollection, "isView", EcorePackage.Literals.EBOOLEAN_OBJECT);
		p.attribute(c_ASCLModel_DataCollection, "logicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataCollection, "nameQualifier", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataCollection, "viewExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataField, "derivationExpression", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataField, "isNullable", EcorePackage.Literals.EBOOLEAN_OBJECT);
		p.attribute(c_ASCLModel_DataField, "logicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataField, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_DataItemBase, "ODBCType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataItemBase, "defaultValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataItemBase, "fractionDigits", StandinPackage.INT);
		p.attribute(c_ASCLModel_DataItemBase, "isSigned", EcorePackage.Literals.EBOOLEAN_OBJECT);
		p.attribute(c_ASCLModel_DataItemBase, "maximumLength", StandinPackage.INT);
		p.attribute(c_ASCLModel_DataItemBase, "minimumLength", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_DataItemBase, "nativeType", StandinPackage.STRING);
		// typeCode holds a name, not a number. For example, setTypeCode(TypeCodeEnum.get(3))
		// stores "INTEGER", the name at index 3 of TypeCodeEnum.
		p.attribute(c_ASCLModel_DataItemBase, "typeCode", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataItemDef, "logicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataStore, "storeType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_DataValues, "nameQualifier", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Database, "DBMS", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Database, "server", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Database, "version", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Index, "isClustered", StandinPackage.BOOLEAN);
		p.attribute(c_ASCLModel_Index, "isUnique", StandinPackage.BOOLEAN);
		// IndexMember's interface setter takes an int, so it resolves to the int overload of
		// setSequence that writes this INT attribute.
		p.attribute(c_ASCLModel_IndexMember, "sequence", StandinPackage.INT);
		// The four MainObject attributes are declared once here and reach every class through the
		// supertype chain. So setName on any created object writes this one feature.
		p.attribute(c_ASCLModel_MainObject, "longDescription", StandinPackage.STRING);
		p.attribute(c_ASCLModel_MainObject, "name", StandinPackage.STRING);
		p.attribute(c_ASCLModel_MainObject, "shortDescription", StandinPackage.STRING);
		p.attribute(c_ASCLModel_MainObject, "subtype", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ModelPackage, "namespace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ParameterDef, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		p.attribute(c_ASCLModel_ParameterDef, "usage", StandinPackage.STRING);
		p.attribute(c_ASCLModel_PhysicalModel, "author", StandinPackage.STRING);
		p.attribute(c_ASCLModel_PhysicalModel, "logicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_PhysicalModel, "namespace", StandinPackage.STRING);
		p.attribute(c_ASCLModel_PhysicalModel, "targetDBMS", StandinPackage.STRING);
		p.attribute(c_ASCLModel_PhysicalModel, "targetDatabase", StandinPackage.STRING);
		p.attribute(c_ASCLModel_StoredProcedure, "logicalName", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Trigger, "actionGranularity", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Trigger, "activationTime", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Trigger, "triggerAction", StandinPackage.STRING);
		p.attribute(c_ASCLModel_Trigger, "triggerCondition", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ValueRange, "maximumValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ValueRange, "minimumValue", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ValueRule, "ruleCode", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ValueRule, "ruleType", StandinPackage.STRING);
		p.attribute(c_ASCLModel_ValueRule, "sequence", EcorePackage.Literals.EINTEGER_OBJECT);
		// References take the owning class, a name, the target class and two flags. The third
		// argument is true for list-valued references read through list(...), such as
		// uses_OLAPJoin, and false for single links such as of_BIFolder. The last argument is
		// false in every call here.
		p.reference(c_ASCLModel_ASCLBI_BIFolder, "hostedBy_BIServer", c_ASCLModel_ASCLBI_BIServer, false, false);
		// The target is BIFolder's own class, so folders can nest inside folders.
		p.reference(c_ASCLModel_ASCLBI_BIFolder, "of_BIFolder", c_ASCLModel_ASCLBI_BIFolder, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPAggregation, "of_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCollection, "uses_OLAPJoin", c_ASCLModel_ASCLBI_OLAPJoin, true, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCollectionSource, "isa_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCollectionSource, "isa_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCollectionSource, "of_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCubeDimension, "isa_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCubeDimension, "of_OLAPCube", c_ASCLModel_ASCLBI_OLAPCube, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCubeMeasure, "isa_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPCubeMeasure, "of_OLAPCube", c_ASCLModel_ASCLBI_OLAPCube, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPFilter, "of_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPFilter, "usedBy_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, true, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchy, "isDefaultFor_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchy, "of_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyAssociation, "child_OLAPLevel", c_ASCLModel_ASCLBI_OLAPLevel, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyAssociation, "of_OLAPHierarchyMember", c_ASCLModel_ASCLBI_OLAPHierarchyMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyAssociation, "parent_OLAPLevel", c_ASCLModel_ASCLBI_OLAPLevel, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyMember, "isTopOf_OLAPHierarchy", c_ASCLModel_ASCLBI_OLAPHierarchy, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyMember, "isa_OLAPLevel", c_ASCLModel_ASCLBI_OLAPLevel, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPHierarchyMember, "of_OLAPHierarchy", c_ASCLModel_ASCLBI_OLAPHierarchy, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPJoin, "from_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPJoin, "to_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPLevel, "of_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPLevelElement, "isKey_OLAPLevel", c_ASCLModel_ASCLBI_OLAPLevel, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPLevelElement, "isa_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPLevelElement, "of_OLAPLevel", c_ASCLModel_ASCLBI_OLAPLevel, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMember, "detailOf_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMember, "has_OLAPAggregation", c_ASCLModel_ASCLBI_OLAPAggregation, true, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMember, "of_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMemberSource, "isa_DataField", c_ASCLModel_DataField, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMemberSource, "isa_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPMemberSource, "of_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPModel, "of_BIFolder", c_ASCLModel_ASCLBI_BIFolder, false, false);
		p.reference(c_ASCLModel_ASCLBI_OLAPModelGroup, "of_OLAPModel", c_ASCLModel_ASCLBI_OLAPModel, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataItem, "of_ReportDataSet", c_ASCLModel_ASCLBI_ReportDataSet, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataItemSource, "isa_DataField", c_ASCLModel_DataField, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataItemSource, "isa_OLAPMember", c_ASCLModel_ASCLBI_OLAPMember, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataItemSource, "isa_ReportDataItem", c_ASCLModel_ASCLBI_ReportDataItem, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataItemSource, "of_ReportDataItem", c_ASCLModel_ASCLBI_ReportDataItem, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSet, "of_ReportDef", c_ASCLModel_ASCLBI_ReportDef, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSet, "uses_OLAPFilter", c_ASCLModel_ASCLBI_OLAPFilter, true, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSetSource, "isa_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSetSource, "isa_OLAPCollection", c_ASCLModel_ASCLBI_OLAPCollection, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSetSource, "isa_ReportDataSet", c_ASCLModel_ASCLBI_ReportDataSet, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDataSetSource, "of_ReportDataSet", c_ASCLModel_ASCLBI_ReportDataSet, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDef, "of_BIFolder", c_ASCLModel_ASCLBI_BIFolder, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportDef, "referencedBy_BIFolder", c_ASCLModel_ASCLBI_BIFolder, true, false);
		p.reference(c_ASCLModel_ASCLBI_ReportField, "of_ReportDef", c_ASCLModel_ASCLBI_ReportDef, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportField, "of_ReportGroup", c_ASCLModel_ASCLBI_ReportGroup, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportField, "uses_ReportDataItem", c_ASCLModel_ASCLBI_ReportDataItem, true, false);
		p.reference(c_ASCLModel_ASCLBI_ReportGroup, "of_ReportDef", c_ASCLModel_ASCLBI_ReportDef, false, false);
		p.reference(c_ASCLModel_ASCLBI_ReportGroup, "of_ReportGroup", c_ASCLModel_ASCLBI_ReportGroup, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Attribute, "has_Domain", c_ASCLModel_ASCLLogicalModel_Domain, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Attribute, "has_ValidationConstraint", c_ASCLModel_ASCLLogicalModel_ValidationConstraint, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Attribute, "implementedBy_DataField", c_ASCLModel_DataField, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Attribute, "of_Entity", c_ASCLModel_ASCLLogicalModel_Entity, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Domain, "hasParent_Domain", c_ASCLModel_ASCLLogicalModel_Domain, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Domain, "has_ValidationConstraint", c_ASCLModel_ASCLLogicalModel_ValidationConstraint, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Domain, "of_LogicalModel", c_ASCLModel_ASCLLogicalModel_LogicalModel, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Entity, "has_EntityConstraint", c_ASCLModel_ASCLLogicalModel_EntityConstraint, true, false);
		// Opposite pairs are built by nesting both p.reference calls inside one
		// StandinPackage.opposite call, as here and for DataSchema.of_Database with
		// Database.has_DataSchema. An EntityKey's of_Entity and the Entity's has_EntityKey list
		// are therefore declared as the two ends of one link.
		StandinPackage.opposite(p.reference(c_ASCLModel_ASCLLogicalModel_EntityKey, "of_Entity", c_ASCLModel_ASCLLogicalModel_Entity, false, false), p.reference(c_ASCLModel_ASCLLogicalModel_Entity, "has_EntityKey", c_ASCLModel_ASCLLogicalModel_EntityKey, true, false));
		p.reference(c_ASCLModel_ASCLLogicalModel_Entity, "implementedBy_DataCollection", c_ASCLModel_DataCollection, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Entity, "of_LogicalModel", c_ASCLModel_ASCLLogicalModel_LogicalModel, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_EntityKey, "uses_Attribute", c_ASCLModel_ASCLLogicalModel_Attribute, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Generalization, "of_Entity", c_ASCLModel_ASCLLogicalModel_Entity, false, false);
		// The target is EcorePackage's EOBJECT, so the list is typed to accept any EMF object, not
		// only logical-model classes.
		p.reference(c_ASCLModel_ASCLLogicalModel_LogicalModel, "contains_LogicalConstruct", EcorePackage.Literals.EOBJECT, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_LogicalModel, "implementedBy_PhysicalModel", c_ASCLModel_PhysicalModel, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_LogicalModel, "in_ModelPackage", c_ASCLModel_ModelPackage, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_LogicalModel, "isSubOf_LogicalModel", c_ASCLModel_ASCLLogicalModel_LogicalModel, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "of_Entity", c_ASCLModel_ASCLLogicalModel_Entity, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "of_Relationship", c_ASCLModel_ASCLLogicalModel_Relationship, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_RelationshipEnd, "uses_Attribute", c_ASCLModel_ASCLLogicalModel_Attribute, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_SubjectArea, "includes_Entity", c_ASCLModel_ASCLLogicalModel_Entity, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_SubjectArea, "of_LogicalModel", c_ASCLModel_ASCLLogicalModel_LogicalModel, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Subtype, "isa_Entity", c_ASCLModel_ASCLLogicalModel_Entity, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_Subtype, "of_Generalization", c_ASCLModel_ASCLLogicalModel_Generalization, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_ValidationConstraint, "for_Attribute", c_ASCLModel_ASCLLogicalModel_Attribute, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_ValidationConstraint, "for_Domain", c_ASCLModel_ASCLLogicalModel_Domain, true, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_ValidationConstraint, "of_LogicalModel", c_ASCLModel_ASCLLogicalModel_LogicalModel, false, false);
		p.reference(c_ASCLModel_ASCLLogicalModel_ValidationValue, "of_ValidationList", c_ASCLModel_ASCLLogicalModel_ValidationList, false, false);
		// The target is the root class MainObject, so an alias may point at an object of any class
		// in the package. CreationTool's of_MainObject below works the same way.
		p.reference(c_ASCLModel_Alias, "of_MainObject", c_ASCLModel_MainObject, false, false);
		p.reference(c_ASCLModel_CandidateKey, "of_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_CandidateKey, "uses_DataField", c_ASCLModel_DataField, true, false);
		p.reference(c_ASCLModel_DataCollection, "derivedFrom_DataCollection", c_ASCLModel_DataCollection, true, false);
		p.reference(c_ASCLModel_DataCollection, "has_Key", c_ASCLModel_Key, true, false);
		p.reference(c_ASCLModel_DataCollection, "of_DataFile", c_ASCLModel_DataFile, false, false);
		p.reference(c_ASCLModel_DataCollection, "of_DataSchema", c_ASCLModel_DataSchema, false, false);
		p.reference(c_ASCLModel_DataCollection, "of_PhysicalModel", c_ASCLModel_PhysicalModel, false, false);
		p.reference(c_ASCLModel_DataCollection, "resultOf_StoredProcedure", c_ASCLModel_StoredProcedure, false, false);
		p.reference(c_ASCLModel_DataField, "derivedFrom_DataField", c_ASCLModel_DataField, true, false);
		p.reference(c_ASCLModel_DataField, "of_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_DataItemBase, "basedOn_DataItemDef", c_ASCLModel_DataItemDef, false, false);
		p.reference(c_ASCLModel_DataItemBase, "validatedBy_DataValues", c_ASCLModel_DataValues, true, false);
		p.reference(c_ASCLModel_DataItemDef, "of_PhysicalModel", c_ASCLModel_PhysicalModel, false, false);
		StandinPackage.opposite(p.reference(c_ASCLModel_DataSchema, "of_Database", c_ASCLModel_Database, false, false), p.reference(c_ASCLModel_Database, "has_DataSchema", c_ASCLModel_DataSchema, true, false));
		p.reference(c_ASCLModel_DataStore, "hostedBy_HostSystem", c_ASCLModel_HostSystem, false, false);
		p.reference(c_ASCLModel_DataValues, "validates_DataItemBase", c_ASCLModel_DataItemBase, true, false);
		p.reference(c_ASCLModel_ForeignKey, "of_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_ForeignKey, "references_CandidateKey", c_ASCLModel_CandidateKey, false, false);
		p.reference(c_ASCLModel_ForeignKey, "uses_DataField", c_ASCLModel_DataField, true, false);
		p.reference(c_ASCLModel_Index, "of_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_IndexMember, "of_Index", c_ASCLModel_Index, false, false);
		p.reference(c_ASCLModel_IndexMember, "uses_DataField", c_ASCLModel_DataField, false, false);
		p.reference(c_ASCLModel_PhysicalModel, "contains_DataValues", c_ASCLModel_DataValues, true, false);
		p.reference(c_ASCLModel_PhysicalModel, "in_ModelPackage", c_ASCLModel_ModelPackage, false, false);
		p.reference(c_ASCLModel_StoredProcedure, "of_DataSchema", c_ASCLModel_DataSchema, false, false);
		p.reference(c_ASCLModel_StoredProcedure, "of_PhysicalModel", c_ASCLModel_PhysicalModel, false, false);
		p.reference(c_ASCLModel_StoredProcedure, "produces_DataCollection", c_ASCLModel_DataCollection, true, false);
		p.reference(c_ASCLModel_Trigger, "of_PhysicalModel", c_ASCLModel_PhysicalModel, false, false);
		p.reference(c_ASCLModel_Trigger, "target_DataCollection", c_ASCLModel_DataCollection, false, false);
		p.reference(c_ASCLModel_ValueRule, "of_ValueList", c_ASCLModel_ValueList, false, false);
		// CreationTool is declared last, in this same package, although its interface lives in
		// another Java package. It has no supertype, only its own name attribute and its reference
		// to MainObject.
		EClass creationTool = p.type("CreationTool", CreationToolImpl::new);
		p.attribute(creationTool, "name", StandinPackage.STRING);
		p.reference(creationTool, "of_MainObject", c_ASCLModel_MainObject, false, false);
		// The Factory is made only after every type and feature exists, and each EClass it needs
		// is then copied into a field. A create method whose field is not copied here would pass
		// null to p.create.
		factory = new Factory(p);
		factory.creationTool = creationTool;
		factory.c_ASCLModel_ASCLBI_BIFolder = c_ASCLModel_ASCLBI_BIFolder;
		factory.c_ASCLModel_ASCLBI_BIServer = c_ASCLModel_ASCLBI_BIServer;
		factory.c_ASCLModel_ASCLBI_OLAPAggregation = c_ASCLModel_ASCLBI_OLAPAggregation;
		factory.c_ASCLModel_ASCLBI_OLAPCollection = c_ASCLModel_ASCLBI_OLAPCollection;
		factory.c_ASCLModel_ASCLBI_OLAPCollectionSource = c_ASCLModel_ASCLBI_OLAPCollectionSource;
		factory.c_ASCLModel_ASCLBI_OLAPCube = c_ASCLModel_ASCLBI_OLAPCube;
		factory.c_ASCLModel_ASCLBI_OLAPCubeDimension = c_ASCLModel_ASCLBI_OLAPCubeDimension;
		factory.c_ASCLModel_ASCLBI_OLAPCubeMeasure = c_ASCLModel_ASCLBI_OLAPCubeMeasure;
		factory.c_ASCLModel_ASCLBI_OLAPFilter = c_ASCLModel_ASCLBI_OLAPFilter;
		factory.c_ASCLModel_ASCLBI_OLAPHierarchy = c_ASCLModel_ASCLBI_OLAPHierarchy;
		factory.c_ASCLModel_ASCLBI_OLAPHierarchyAssociation = c_ASCLModel_ASCLBI_OLAPHierarchyAssociation;
		factory.c_ASCLModel_ASCLBI_OLAPHierarchyMember = c_ASCLModel_ASCLBI_OLAPHierarchyMember;
		factory.c_ASCLModel_ASCLBI_OLAPJoin = c_ASCLModel_ASCLBI_OLAPJoin;
		factory.c_ASCLModel_ASCLBI_OLAPLevel = c_ASCLModel_ASCLBI_OLAPLevel;
		factory.c_ASCLModel_ASCLBI_OLAPLevelElement = c_ASCLModel_ASCLBI_OLAPLevelElement;
		factory.c_ASCLModel_ASCLBI_OLAPMember = c_ASCLModel_ASCLBI_OLAPMember;
		factory.c_ASCLModel_ASCLBI_OLAPMemberSource = c_ASCLModel_ASCLBI_OLAPMemberSource;
		factory.c_ASCLModel_ASCLBI_OLAPModel = c_ASCLModel_ASCLBI_OLAPModel;
		factory.c_ASCLModel_ASCLBI_ReportDataItem = c_ASCLModel_ASCLBI_ReportDataItem;
		factory.c_ASCLModel_ASCLBI_ReportDataItemSource = c_ASCLModel_ASCLBI_ReportDataItemSource;
		factory.c_ASCLModel_ASCLBI_ReportDataSet = c_ASCLModel_ASCLBI_ReportDataSet;
		factory.c_ASCLModel_ASCLBI_ReportDataSetSource = c_ASCLModel_ASCLBI_ReportDataSetSource;
		factory.c_ASCLModel_ASCLBI_ReportDef = c_ASCLModel_ASCLBI_ReportDef;
		factory.c_ASCLModel_ASCLBI_ReportField = c_ASCLModel_ASCLBI_ReportField;
		factory.c_ASCLModel_ASCLBI_ReportGroup = c_ASCLModel_ASCLBI_ReportGroup;
		factory.c_ASCLModel_ASCLLogicalModel_Attribute = c_ASCLModel_ASCLLogicalModel_Attribute;
		factory.c_ASCLModel_ASCLLogicalModel_Domain = c_ASCLModel_ASCLLogicalModel_Domain;
		factory.c_ASCLModel_ASCLLogicalModel_Entity = c_ASCLModel_ASCLLogicalModel_Entity;
		factory.c_ASCLModel_ASCLLogicalModel_EntityConstraint = c_ASCLModel_ASCLLogicalModel_EntityConstraint;
		factory.c_ASCLModel_ASCLLogicalModel_Generalization = c_ASCLModel_ASCLLogicalModel_Generalization;
		factory.c_ASCLModel_ASCLLogicalModel_InversionKey = c_ASCLModel_ASCLLogicalModel_InversionKey;
		factory.c_ASCLModel_ASCLLogicalModel_LogicalModel = c_ASCLModel_ASCLLogicalModel_LogicalModel;
		factory.c_ASCLModel_ASCLLogicalModel_Relationship = c_ASCLModel_ASCLLogicalModel_Relationship;
		factory.c_ASCLModel_ASCLLogicalModel_RelationshipEnd = c_ASCLModel_ASCLLogicalModel_RelationshipEnd;
		factory.c_ASCLModel_ASCLLogicalModel_SubjectArea = c_ASCLModel_ASCLLogicalModel_SubjectArea;
		factory.c_ASCLModel_ASCLLogicalModel_Subtype = c_ASCLModel_ASCLLogicalModel_Subtype;
		factory.c_ASCLModel_ASCLLogicalModel_UniqueKey = c_ASCLModel_ASCLLogicalModel_UniqueKey;
		factory.c_ASCLModel_ASCLLogicalModel_ValidationList = c_ASCLModel_ASCLLogicalModel_ValidationList;
		factory.c_ASCLModel_ASCLLogicalModel_ValidationRange = c_ASCLModel_ASCLLogicalModel_ValidationRange;
		factory.c_ASCLModel_ASCLLogicalModel_ValidationRule = c_ASCLModel_ASCLLogicalModel_ValidationRule;
		factory.c_ASCLModel_ASCLLogicalModel_ValidationValue = c_ASCLModel_ASCLLogicalModel_ValidationValue;
		factory.c_ASCLModel_Alias = c_ASCLModel_Alias;
		factory.c_ASCLModel_CandidateKey = c_ASCLModel_CandidateKey;
		factory.c_ASCLModel_DataCollection = c_ASCLModel_DataCollection;
		factory.c_ASCLModel_DataField = c_ASCLModel_DataField;
		factory.c_ASCLModel_DataFile = c_ASCLModel_DataFile;
		factory.c_ASCLModel_DataItemDef = c_ASCLModel_DataItemDef;
		factory.c_ASCLModel_DataSchema = c_ASCLModel_DataSchema;
		factory.c_ASCLModel_Database = c_ASCLModel_Database;
		factory.c_ASCLModel_ForeignKey = c_ASCLModel_ForeignKey;
		factory.c_ASCLModel_HostSystem = c_ASCLModel_HostSystem;
		factory.c_ASCLModel_Index = c_ASCLModel_Index;
		factory.c_ASCLModel_IndexMember = c_ASCLModel_IndexMember;
		factory.c_ASCLModel_ModelPackage = c_ASCLModel_ModelPackage;
		factory.c_ASCLModel_ParameterDef = c_ASCLModel_ParameterDef;
		factory.c_ASCLModel_PhysicalModel = c_ASCLModel_PhysicalModel;
		factory.c_ASCLModel_StoredProcedure = c_ASCLModel_StoredProcedure;
		factory.c_ASCLModel_Trigger = c_ASCLModel_Trigger;
		factory.c_ASCLModel_ValueList = c_ASCLModel_ValueList;
		factory.c_ASCLModel_ValueRange = c_ASCLModel_ValueRange;
		factory.c_ASCLModel_ValueRule = c_ASCLModel_ValueRule;
	}

	/**
	 * This calls init() every time, and init() returns at once after the first build. Callers,
	 * including ASCLModelFactory's eINSTANCE initializer, therefore get a factory whose package is
	 * complete without calling init() themselves.
	 */
	public static Factory factory() {
		init();
		return factory;
	}

	/**
	 * One Factory object implements the BI, logical-model and core factory interfaces together. A
	 * value obtained through any of the three is this same object.
	 */
	public static class Factory implements ASCLModel.ASCLBI.ASCLBIFactory, ASCLModel.ASCLLogicalModel.ASCLLogicalModelFactory, ASCLModel.ASCLModelFactory {
		private final StandinPackage p;
		/**
		 * There is one EClass field per class that has an Impl, plus creationTool. Classes
		 * declared with a null supplier have no field. Each field stays null until init() copies
		 * it in.
		 */
		private EClass creationTool, c_ASCLModel_ASCLBI_BIFolder, c_ASCLModel_ASCLBI_BIServer, c_ASCLModel_ASCLBI_OLAPAggregation, c_ASCLModel_ASCLBI_OLAPCollection, c_ASCLModel_ASCLBI_OLAPCollectionSource, c_ASCLModel_ASCLBI_OLAPCube, c_ASCLModel_ASCLBI_OLAPCubeDimension, c_ASCLModel_ASCLBI_OLAPCubeMeasure, c_ASCLModel_ASCLBI_OLAPFilter, c_ASCLModel_ASCLBI_OLAPHierarchy, c_ASCLModel_ASCLBI_OLAPHierarchyAssociation, c_ASCLModel_ASCLBI_OLAPHierarchyMember, c_ASCLModel_ASCLBI_OLAPJoin, c_ASCLModel_ASCLBI_OLAPLevel, c_ASCLModel_ASCLBI_OLAPLevelElement, c_ASCLModel_ASCLBI_OLAPMember, c_ASCLModel_ASCLBI_OLAPMemberSource, c_ASCLModel_ASCLBI_OLAPModel, c_ASCLModel_ASCLBI_ReportDataItem, c_ASCLModel_ASCLBI_ReportDataItemSource, c_ASCLModel_ASCLBI_ReportDataSet, c_ASCLModel_ASCLBI_ReportDataSetSource, c_ASCLModel_ASCLBI_ReportDef, c_ASCLModel_ASCLBI_ReportField, c_ASCLModel_ASCLBI_ReportGroup, c_ASCLModel_ASCLLogicalModel_Attribute, c_ASCLModel_ASCLLogicalModel_Domain, c_ASCLModel_ASCLLogicalModel_Entity, c_ASCLModel_ASCLLogicalModel_EntityConstraint, c_ASCLModel_ASCLLogicalModel_Generalization, c_ASCLModel_ASCLLogicalModel_InversionKey, c_ASCLModel_ASCLLogicalModel_LogicalModel, c_ASCLModel_ASCLLogicalModel_Relationship, c_ASCLModel_ASCLLogicalModel_RelationshipEnd, c_ASCLModel_ASCLLogicalModel_SubjectArea, c_ASCLModel_ASCLLogicalModel_Subtype, c_ASCLModel_ASCLLogicalModel_UniqueKey, c_ASCLModel_ASCLLogicalModel_ValidationList, c_ASCLModel_ASCLLogicalModel_ValidationRange, c_ASCLModel_ASCLLogicalModel_ValidationRule, c_ASCLModel_ASCLLogicalModel_ValidationValue, c_ASCLModel_Alias, c_ASCLModel_CandidateKey, c_ASCLModel_DataCollection, c_ASCLModel_DataField, c_ASCLModel_DataFile, c_ASCLModel_DataItemDef, c_ASCLModel_DataSchema, c_ASCLModel_Database, c_ASCLModel_ForeignKey, c_ASCLModel_HostSystem, c_ASCLModel_Index, c_ASCLModel_IndexMember, c_ASCLModel_ModelPackage, c_ASCLModel_ParameterDef, c_ASCLModel_PhysicalModel, c_ASCLModel_StoredProcedure, c_ASCLModel_Trigger, c_ASCLModel_ValueList, c_ASCLModel_ValueRange, c_ASCLModel_ValueRule;

		/**
		 * The constructor is package-private, so only init() builds the Factory, and only once the
		 * package is complete.
		 */
		Factory(StandinPackage p) {
			this.p = p;
		}

		/**
		 * Each create method asks the package to instantiate the EClass and casts the result. The
		 * cast relies on init() having registered that EClass with the Impl supplier for the same
		 * interface, for example creationTool with CreationToolImpl::new.
		 */
		public CreationTool createCreationTool() { return (CreationTool) p.create(creationTool); }
		public ASCLModel.ASCLBI.BIFolder createBIFolder() { return (ASCLModel.ASCLBI.BIFolder) p.create(c_ASCLModel_ASCLBI_BIFolder); }
		public ASCLModel.ASCLBI.BIServer createBIServer() { return (ASCLModel.ASCLBI.BIServer) p.create(c_ASCLModel_ASCLBI_BIServer); }
		public ASCLModel.ASCLBI.OLAPAggregation createOLAPAggregation() { return (ASCLModel.ASCLBI.OLAPAggregation) p.create(c_ASCLModel_ASCLBI_OLAPAggregation); }
		public ASCLModel.ASCLBI.OLAPCollection createOLAPCollection() { return (ASCLModel.ASCLBI.OLAPCollection) p.create(c_ASCLModel_ASCLBI_OLAPCollection); }
		public ASCLModel.ASCLBI.OLAPCollectionSource createOLAPCollectionSource() { return (ASCLModel.ASCLBI.OLAPCollectionSource) p.create(c_ASCLModel_ASCLBI_OLAPCollectionSource); }
		public ASCLModel.ASCLBI.OLAPCube createOLAPCube() { return (ASCLModel.ASCLBI.OLAPCube) p.create(c_ASCLModel_ASCLBI_OLAPCube); }
		public ASCLModel.ASCLBI.OLAPCubeDimension createOLAPCubeDimension() { return (ASCLModel.ASCLBI.OLAPCubeDimension) p.create(c_ASCLModel_ASCLBI_OLAPCubeDimension); }
		public ASCLModel.ASCLBI.OLAPCubeMeasure createOLAPCubeMeasure() { return (ASCLModel.ASCLBI.OLAPCubeMeasure) p.create(c_ASCLModel_ASCLBI_OLAPCubeMeasure); }
		public ASCLModel.ASCLBI.OLAPFilter createOLAPFilter() { return (ASCLModel.ASCLBI.OLAPFilter) p.create(c_ASCLModel_ASCLBI_OLAPFilter); }
		public ASCLModel.ASCLBI.OLAPHierarchy createOLAPHierarchy() { return (ASCLModel.ASCLBI.OLAPHierarchy) p.create(c_ASCLModel_ASCLBI_OLAPHierarchy); }
		public ASCLModel.ASCLBI.OLAPHierarchyAssociation createOLAPHierarchyAssociation() { return (ASCLModel.ASCLBI.OLAPHierarchyAssociation) p.create(c_ASCLModel_ASCLBI_OLAPHierarchyAssociation); }
		public ASCLModel.ASCLBI.OLAPHierarchyMember createOLAPHierarchyMember() { return (ASCLModel.ASCLBI.OLAPHierarchyMember) p.create(c_ASCLModel_ASCLBI_OLAPHierarchyMember); }
		public ASCLModel.ASCLBI.OLAPJoin createOLAPJoin() { return (ASCLModel.ASCLBI.OLAPJoin) p.create(c_ASCLModel_ASCLBI_OLAPJoin); }
		public ASCLModel.ASCLBI.OLAPLevel createOLAPLevel() { return (ASCLModel.ASCLBI.OLAPLevel) p.create(c_ASCLModel_ASCLBI_OLAPLevel); }
		public ASCLModel.ASCLBI.OLAPLevelElement createOLAPLevelElement() { return (ASCLModel.ASCLBI.OLAPLevelElement) p.create(c_ASCLModel_ASCLBI_OLAPLevelElement); }
		public ASCLModel.ASCLBI.OLAPMember createOLAPMember() { return (ASCLModel.ASCLBI.OLAPMember) p.create(c_ASCLModel_ASCLBI_OLAPMember); }
		public ASCLModel.ASCLBI.OLAPMemberSource createOLAPMemberSource() { return (ASCLModel.ASCLBI.OLAPMemberSource) p.create(c_ASCLModel_ASCLBI_OLAPMemberSource); }
		public ASCLModel.ASCLBI.OLAPModel createOLAPModel() { return (ASCLModel.ASCLBI.OLAPModel) p.create(c_ASCLModel_ASCLBI_OLAPModel); }
		public ASCLModel.ASCLBI.ReportDataItem createReportDataItem() { return (ASCLModel.ASCLBI.ReportDataItem) p.create(c_ASCLModel_ASCLBI_ReportDataItem); }
		public ASCLModel.ASCLBI.ReportDataItemSource createReportDataItemSource() { return (ASCLModel.ASCLBI.ReportDataItemSource) p.create(c_ASCLModel_ASCLBI_ReportDataItemSource); }
		public ASCLModel.ASCLBI.ReportDataSet createReportDataSet() { return (ASCLModel.ASCLBI.ReportDataSet) p.create(c_ASCLModel_ASCLBI_ReportDataSet); }
		public ASCLModel.ASCLBI.ReportDataSetSource createReportDataSetSource() { return (ASCLModel.ASCLBI.ReportDataSetSource) p.create(c_ASCLModel_ASCLBI_ReportDataSetSource); }
		public ASCLModel.ASCLBI.ReportDef createReportDef() { return (ASCLModel.ASCLBI.ReportDef) p.create(c_ASCLModel_ASCLBI_ReportDef); }
		public ASCLModel.ASCLBI.ReportField createReportField() { return (ASCLModel.ASCLBI.ReportField) p.create(c_ASCLModel_ASCLBI_ReportField); }
		public ASCLModel.ASCLBI.ReportGroup createReportGroup() { return (ASCLModel.ASCLBI.ReportGroup) p.create(c_ASCLModel_ASCLBI_ReportGroup); }
		public ASCLModel.ASCLLogicalModel.Attribute createAttribute() { return (ASCLModel.ASCLLogicalModel.Attribute) p.create(c_ASCLModel_ASCLLogicalModel_Attribute); }
		public ASCLModel.ASCLLogicalModel.Domain createDomain() { return (ASCLModel.ASCLLogicalModel.Domain) p.create(c_ASCLModel_ASCLLogicalModel_Domain); }
		public ASCLModel.ASCLLogicalModel.Entity createEntity() { return (ASCLModel.ASCLLogicalModel.Entity) p.create(c_ASCLModel_ASCLLogicalModel_Entity); }
		public ASCLModel.ASCLLogicalModel.EntityConstraint createEntityConstraint() { return (ASCLModel.ASCLLogicalModel.EntityConstraint) p.create(c_ASCLModel_ASCLLogicalModel_EntityConstraint); }
		public ASCLModel.ASCLLogicalModel.Generalization createGeneralization() { return (ASCLModel.ASCLLogicalModel.Generalization) p.create(c_ASCLModel_ASCLLogicalModel_Generalization); }
		public ASCLModel.ASCLLogicalModel.InversionKey createInversionKey() { return (ASCLModel.ASCLLogicalModel.InversionKey) p.create(c_ASCLModel_ASCLLogicalModel_InversionKey); }
		public ASCLModel.ASCLLogicalModel.LogicalModel createLogicalModel() { return (ASCLModel.ASCLLogicalModel.LogicalModel) p.create(c_ASCLModel_ASCLLogicalModel_LogicalModel); }
		public ASCLModel.ASCLLogicalModel.Relationship createRelationship() { return (ASCLModel.ASCLLogicalModel.Relationship) p.create(c_ASCLModel_ASCLLogicalModel_Relationship); }
		public ASCLModel.ASCLLogicalModel.RelationshipEnd createRelationshipEnd() { return (ASCLModel.ASCLLogicalModel.RelationshipEnd) p.create(c_ASCLModel_ASCLLogicalModel_RelationshipEnd); }
		public ASCLModel.ASCLLogicalModel.SubjectArea createSubjectArea() { return (ASCLModel.ASCLLogicalModel.SubjectArea) p.create(c_ASCLModel_ASCLLogicalModel_SubjectArea); }
		public ASCLModel.ASCLLogicalModel.Subtype createSubtype() { return (ASCLModel.ASCLLogicalModel.Subtype) p.create(c_ASCLModel_ASCLLogicalModel_Subtype); }
		public ASCLModel.ASCLLogicalModel.UniqueKey createUniqueKey() { return (ASCLModel.ASCLLogicalModel.UniqueKey) p.create(c_ASCLModel_ASCLLogicalModel_UniqueKey); }
		public ASCLModel.ASCLLogicalModel.ValidationList createValidationList() { return (ASCLModel.ASCLLogicalModel.ValidationList) p.create(c_ASCLModel_ASCLLogicalModel_ValidationList); }
		public ASCLModel.ASCLLogicalModel.ValidationRange createValidationRange() { return (ASCLModel.ASCLLogicalModel.ValidationRange) p.create(c_ASCLModel_ASCLLogicalModel_ValidationRange); }
		public ASCLModel.ASCLLogicalModel.ValidationRule createValidationRule() { return (ASCLModel.ASCLLogicalModel.ValidationRule) p.create(c_ASCLModel_ASCLLogicalModel_ValidationRule); }
		public ASCLModel.ASCLLogicalModel.ValidationValue createValidationValue() { return (ASCLModel.ASCLLogicalModel.ValidationValue) p.create(c_ASCLModel_ASCLLogicalModel_ValidationValue); }
		public ASCLModel.Alias createAlias() { return (ASCLModel.Alias) p.create(c_ASCLModel_Alias); }
		public ASCLModel.CandidateKey createCandidateKey() { return (ASCLModel.CandidateKey) p.create(c_ASCLModel_CandidateKey); }
		public ASCLModel.DataCollection createDataCollection() { return (ASCLModel.DataCollection) p.create(c_ASCLModel_DataCollection); }
		public ASCLModel.DataField createDataField() { return (ASCLModel.DataField) p.create(c_ASCLModel_DataField); }
		public ASCLModel.DataFile createDataFile() { return (ASCLModel.DataFile) p.create(c_ASCLModel_DataFile); }
		public ASCLModel.DataItemDef createDataItemDef() { return (ASCLModel.DataItemDef) p.create(c_ASCLModel_DataItemDef); }
		public ASCLModel.DataSchema createDataSchema() { return (ASCLModel.DataSchema) p.create(c_ASCLModel_DataSchema); }
		public ASCLModel.Database createDatabase() { return (ASCLModel.Database) p.create(c_ASCLModel_Database); }
		public ASCLModel.ForeignKey createForeignKey() { return (ASCLModel.ForeignKey) p.create(c_ASCLModel_ForeignKey); }
		public ASCLModel.HostSystem createHostSystem() { return (ASCLModel.HostSystem) p.create(c_ASCLModel_HostSystem); }
		public ASCLModel.Index createIndex() { return (ASCLModel.Index) p.create(c_ASCLModel_Index); }
		public ASCLModel.IndexMember createIndexMember() { return (ASCLModel.IndexMember) p.create(c_ASCLModel_IndexMember); }
		public ASCLModel.ModelPackage createModelPackage() { return (ASCLModel.ModelPackage) p.create(c_ASCLModel_ModelPackage); }
		public ASCLModel.ParameterDef createParameterDef() { return (ASCLModel.ParameterDef) p.create(c_ASCLModel_ParameterDef); }
		public ASCLModel.PhysicalModel createPhysicalModel() { return (ASCLModel.PhysicalModel) p.create(c_ASCLModel_PhysicalModel); }
		public ASCLModel.StoredProcedure createStoredProcedure() { return (ASCLModel.StoredProcedure) p.create(c_ASCLModel_StoredProcedure); }
		public ASCLModel.Trigger createTrigger() { return (ASCLModel.Trigger) p.create(c_ASCLModel_Trigger); }
		public ASCLModel.ValueList createValueList() { return (ASCLModel.ValueList) p.create(c_ASCLModel_ValueList); }
		public ASCLModel.ValueRange createValueRange() { return (ASCLModel.ValueRange) p.create(c_ASCLModel_ValueRange); }
		public ASCLModel.ValueRule createValueRule() { return (ASCLModel.ValueRule) p.create(c_ASCLModel_ValueRule); }
	}

	/** The members of the interfaces, read from and written to the object's features. */
	static class ASCLObject extends StandinObject {
		/**
		 * Every accessor reads or writes a feature by its name string through StandinObject's get,
		 * list, integer or set. The compiler does not check these strings, so each must match a
		 * name declared in init() exactly, including case.
		 */
		public ASCLModel.DataItemDef getBasedOn_DataItemDef() { return (ASCLModel.DataItemDef) get("basedOn_DataItemDef"); }
		public String getCondition() { return (String) get("condition"); }
		public EList getContains_DataValues() { return list("contains_DataValues"); }
		public EList getContains_LogicalConstruct() { return list("contains_LogicalConstruct"); }
		public String getDefaultAggregation() { return (String) get("defaultAggregation"); }
		public EList getDerivedFrom_DataCollection() { return list("derivedFrom_DataCollection"); }
		public EList getDerivedFrom_DataField() { return list("derivedFrom_DataField"); }
		public EList getFor_Attribute() { return list("for_Attribute"); }
		public EList getFor_Domain() { return list("for_Domain"); }
		/**
		 * int getters go through integer(...) instead of casting get(...), because their result is
		 * returned as a primitive.
		 */
		public int getFractionDigits() { return integer("fractionDigits"); }
		public EList getHas_DataSchema() { return list("has_DataSchema"); }
		public EList getHas_EntityConstraint() { return list("has_EntityConstraint"); }
		public EList getHas_EntityKey() { return list("has_EntityKey"); }
		public EList getHas_Key() { return list("has_Key"); }
		public EList getHas_OLAPAggregation() { return list("has_OLAPAggregation"); }
		public EList getHas_ValidationConstraint() { return list("has_ValidationConstraint"); }
		public EList getImplementedBy_DataCollection() { return list("implementedBy_DataCollection"); }
		public EList getImplementedBy_DataField() { return list("implementedBy_DataField"); }
		public EList getImplementedBy_PhysicalModel() { return list("implementedBy_PhysicalModel"); }
		public EList getIncludes_Entity() { return list("includes_Entity"); }
		public int getMaximumLength() { return integer("maximumLength"); }
		public String getName() { return (String) get("name"); }
		public ASCLModel.ASCLLogicalModel.Entity getOf_Entity() { return (ASCLModel.ASCLLogicalModel.Entity) get("of_Entity"); }
		public ASCLModel.MainObject getOf_MainObject() { return (ASCLModel.MainObject) get("of_MainObject"); }
		public ASCLModel.ASCLBI.OLAPHierarchy getOf_OLAPHierarchy() { return (ASCLModel.ASCLBI.OLAPHierarchy) get("of_OLAPHierarchy"); }
		public ASCLModel.PhysicalModel getOf_PhysicalModel() { return (ASCLModel.PhysicalModel) get("of_PhysicalModel"); }
		public ASCLModel.ASCLBI.ReportDef getOf_ReportDef() { return (ASCLModel.ASCLBI.ReportDef) get("of_ReportDef"); }
		public EList getProduces_DataCollection() { return list("produces_DataCollection"); }
		public EList getReferencedBy_BIFolder() { return list("referencedBy_BIFolder"); }
		public java.util.Date getSourceCreationDate() { return (java.util.Date) get("sourceCreationDate"); }
		public java.util.Date getSourceModificationDate() { return (java.util.Date) get("sourceModificationDate"); }
		public EList getUsedBy_OLAPCollection() { return list("usedBy_OLAPCollection"); }
		public EList getUses_Attribute() { return list("uses_Attribute"); }
		public EList getUses_DataField() { return list("uses_DataField"); }
		public EList getUses_OLAPFilter() { return list("uses_OLAPFilter"); }
		public EList getUses_OLAPJoin() { return list("uses_OLAPJoin"); }
		public EList getUses_ReportDataItem() { return list("uses_ReportDataItem"); }
		public EList getValidatedBy_DataValues() { return list("validatedBy_DataValues"); }
		public EList getValidates_DataItemBase() { return list("validates_DataItemBase"); }
		public String getVersion() { return (String) get("version"); }
		/**
		 * Enumeration setters store the value's name, or null when given null. For example,
		 * setActionGranularity(TriggerGranularityEnum.ROW_LITERAL) writes "ROW". This is why these
		 * features are declared as STRING attributes in init().
		 */
		public void setActionGranularity(ASCLModel.TriggerGranularityEnum value) { set("actionGranularity", value == null ? null : value.getName()); }
		public void setActivationTime(ASCLModel.TriggerActivationEnum value) { set("activationTime", value == null ? null : value.getName()); }
		public void setAggregationRule(java.lang.String value) { set("aggregationRule", value); }
		public void setAuthor(java.lang.String value) { set("author", value); }
		public void setBasedOn_DataItemDef(ASCLModel.DataItemDef value) { set("basedOn_DataItemDef", value); }
		public void setChild_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value) { set("child_OLAPLevel", value); }
		public void setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum value) { set("collectionType", value == null ? null : value.getName()); }
		public void setCondition(java.lang.String value) { set("condition", value); }
		public void setDBMS(java.lang.String value) { set("DBMS", value); }
		/**
		 * "dataType" is OLAPMember's attribute, while "datatype", written by the next setter,
		 * belongs to Attribute and Domain. The two keys differ only in case and are separate
		 * features.
		 */
		public void setDataType(java.lang.String value) { set("dataType", value); }
		public void setDatatype(java.lang.String value) { set("datatype", value); }
		public void setDefaultAggregation(java.lang.String value) { set("defaultAggregation", value); }
		public void setDefaultValue(java.lang.String value) { set("defaultValue", value); }
		public void setDeleteRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value) { set("deleteRule", value == null ? null : value.getName()); }
		public void setDerivationExpression(java.lang.String value) { set("derivationExpression", value); }
		public void setDesignTool(java.lang.String value) { set("designTool", value); }
		public void setDetailOf_OLAPMember(ASCLModel.ASCLBI.OLAPMember value) { set("detailOf_OLAPMember", value); }
		/**
		 * Primitive boolean and int arguments are boxed before reaching set(...), so these setters
		 * can never clear a feature to null. The Boolean and Integer setters, such as
		 * setIsNullable and setMinimumLength, can.
		 */
		public void setExistenceDependency(boolean value) { set("existenceDependency", value); }
		public void setExpression(java.lang.String value) { set("expression", value); }
		public void setFilterExpression(java.lang.String value) { set("filterExpression", value); }
		public void setFractionDigits(int value) { set("fractionDigits", value); }
		public void setFrom_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value) { set("from_OLAPCollection", value); }
		public void setGroupType(ASCLModel.ASCLBI.GroupTypeEnum value) { set("groupType", value == null ? null : value.getName()); }
		public void setHasParent_Domain(ASCLModel.ASCLLogicalModel.Domain value) { set("hasParent_Domain", value); }
		public void setHas_Domain(ASCLModel.ASCLLogicalModel.Domain value) { set("has_Domain", value); }
		public void setHostedBy_BIServer(ASCLModel.ASCLBI.BIServer value) { set("hostedBy_BIServer", value); }
		public void setHostedBy_HostSystem(ASCLModel.HostSystem value) { set("hostedBy_HostSystem", value); }
		public void setIn_ModelPackage(ASCLModel.ModelPackage value) { set("in_ModelPackage", value); }
		public void setInsertRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value) { set("insertRule", value == null ? null : value.getName()); }
		public void setIsAbstract(boolean value) { set("isAbstract", value); }
		public void setIsClustered(boolean value) { set("isClustered", value); }
		public void setIsComplete(boolean value) { set("isComplete", value); }
		public void setIsComputed(boolean value) { set("isComputed", value); }
		public void setIsDefaultFor_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value) { set("isDefaultFor_OLAPCollection", value); }
		public void setIsDisjoint(boolean value) { set("isDisjoint", value); }
		public void setIsExcluded(boolean value) { set("isExcluded", value); }
		public void setIsIndexed(boolean value) { set("isIndexed", value); }
		public void setIsKey_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value) { set("isKey_OLAPLevel", value); }
		public void setIsNullable(java.lang.Boolean value) { set("isNullable", value); }
		public void setIsPrimary(boolean value) { set("isPrimary", value); }
		public void setIsRequired(boolean value) { set("isRequired", value); }
		public void setIsSigned(java.lang.Boolean value) { set("isSigned", value); }
		public void setIsSorted(byte value) { set("isSorted", value); }
		public void setIsSubOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value) { set("isSubOf_LogicalModel", value); }
		public void setIsTopOf_OLAPHierarchy(ASCLModel.ASCLBI.OLAPHierarchy value) { set("isTopOf_OLAPHierarchy", value); }
		public void setIsTypeDef(boolean value) { set("isTypeDef", value); }
		public void setIsUnique(boolean value) { set("isUnique", value); }
		public void setIsView(java.lang.Boolean value) { set("isView", value); }
		public void setIsa_DataCollection(ASCLModel.DataCollection value) { set("isa_DataCollection", value); }
		public void setIsa_DataField(ASCLModel.DataField value) { set("isa_DataField", value); }
		public void setIsa_Entity(ASCLModel.ASCLLogicalModel.Entity value) { set("isa_Entity", value); }
		public void setIsa_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value) { set("isa_OLAPCollection", value); }
		public void setIsa_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value) { set("isa_OLAPLevel", value); }
		public void setIsa_OLAPMember(ASCLModel.ASCLBI.OLAPMember value) { set("isa_OLAPMember", value); }
		public void setIsa_ReportDataItem(ASCLModel.ASCLBI.ReportDataItem value) { set("isa_ReportDataItem", value); }
		public void setIsa_ReportDataSet(ASCLModel.ASCLBI.ReportDataSet value) { set("isa_ReportDataSet", value); }
		public void setJoinCondition(java.lang.String value) { set("joinCondition", value); }
		public void setJoinType(ASCLModel.ASCLBI.JoinTypeEnum value) { set("joinType", value == null ? null : value.getName()); }
		public void setLength(int value) { set("length", value); }
		public void setLevelDepth(int value) { set("levelDepth", value); }
		public void setLogicalName(java.lang.String value) { set("logicalName", value); }
		public void setLongDescription(java.lang.String value) { set("longDescription", value); }
		public void setMaximumCardinality(java.lang.String value) { set("maximumCardinality", value); }
		public void setMaximumLength(int value) { set("maximumLength", value); }
		public void setMaximumValue(java.lang.String value) { set("maximumValue", value); }
		public void setMemberType(ASCLModel.ASCLBI.MemberTypeEnum value) { set("memberType", value == null ? null : value.getName()); }
		public void setMinimumCardinality(java.lang.String value) { set("minimumCardinality", value); }
		public void setMinimumLength(java.lang.Integer value) { set("minimumLength", value); }
		public void setMinimumValue(java.lang.String value) { set("minimumValue", value); }
		public void setName(java.lang.String value) { set("name", value); }
		public void setNameQualifier(java.lang.String value) { set("nameQualifier", value); }
		/**
		 * "nameSpace" is the BI spelling, used by OLAPModel, OLAPModelGroup, ReportDataSet and
		 * ReportDef. "namespace" is the spelling for ModelPackage, PhysicalModel and LogicalModel.
		 * Each setter writes only its own spelling.
		 */
		public void setNameSpace(java.lang.String value) { set("nameSpace", value); }
		public void setNamespace(java.lang.String value) { set("namespace", value); }
		public void setNativeType(java.lang.String value) { set("nativeType", value); }
		/**
		 * ODBCTypeEnum keeps the canonical upper-case name, so getByName("sql_char") followed by
		 * this setter stores "SQL_CHAR".
		 */
		public void setODBCType(ASCLModel.ODBCTypeEnum value) { set("ODBCType", value == null ? null : value.getName()); }
		public void setOf_BIFolder(ASCLModel.ASCLBI.BIFolder value) { set("of_BIFolder", value); }
		public void setOf_DataCollection(ASCLModel.DataCollection value) { set("of_DataCollection", value); }
		public void setOf_DataFile(ASCLModel.DataFile value) { set("of_DataFile", value); }
		public void setOf_DataSchema(ASCLModel.DataSchema value) { set("of_DataSchema", value); }
		public void setOf_Database(ASCLModel.Database value) { set("of_Database", value); }
		public void setOf_Entity(ASCLModel.ASCLLogicalModel.Entity value) { set("of_Entity", value); }
		public void setOf_Generalization(ASCLModel.ASCLLogicalModel.Generalization value) { set("of_Generalization", value); }
		public void setOf_Index(ASCLModel.Index value) { set("of_Index", value); }
		public void setOf_LogicalModel(ASCLModel.ASCLLogicalModel.LogicalModel value) { set("of_LogicalModel", value); }
		public void setOf_MainObject(ASCLModel.MainObject value) { set("of_MainObject", value); }
		public void setOf_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value) { set("of_OLAPCollection", value); }
		public void setOf_OLAPCube(ASCLModel.ASCLBI.OLAPCube value) { set("of_OLAPCube", value); }
		public void setOf_OLAPHierarchy(ASCLModel.ASCLBI.OLAPHierarchy value) { set("of_OLAPHierarchy", value); }
		public void setOf_OLAPHierarchyMember(ASCLModel.ASCLBI.OLAPHierarchyMember value) { set("of_OLAPHierarchyMember", value); }
		public void setOf_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value) { set("of_OLAPLevel", value); }
		public void setOf_OLAPMember(ASCLModel.ASCLBI.OLAPMember value) { set("of_OLAPMember", value); }
		public void setOf_OLAPModel(ASCLModel.ASCLBI.OLAPModel value) { set("of_OLAPModel", value); }
		public void setOf_PhysicalModel(ASCLModel.PhysicalModel value) { set("of_PhysicalModel", value); }
		public void setOf_Relationship(ASCLModel.ASCLLogicalModel.Relationship value) { set("of_Relationship", value); }
		public void setOf_ReportDataItem(ASCLModel.ASCLBI.ReportDataItem value) { set("of_ReportDataItem", value); }
		public void setOf_ReportDataSet(ASCLModel.ASCLBI.ReportDataSet value) { set("of_ReportDataSet", value); }
		public void setOf_ReportDef(ASCLModel.ASCLBI.ReportDef value) { set("of_ReportDef", value); }
		public void setOf_ReportGroup(ASCLModel.ASCLBI.ReportGroup value) { set("of_ReportGroup", value); }
		public void setOf_ValidationList(ASCLModel.ASCLLogicalModel.ValidationList value) { set("of_ValidationList", value); }
		public void setOf_ValueList(ASCLModel.ValueList value) { set("of_ValueList", value); }
		public void setParent_OLAPLevel(ASCLModel.ASCLBI.OLAPLevel value) { set("parent_OLAPLevel", value); }
		public void setPhysicalName(java.lang.String value) { set("physicalName", value); }
		public void setQueryExpression(java.lang.String value) { set("queryExpression", value); }
		public void setReferences_CandidateKey(ASCLModel.CandidateKey value) { set("references_CandidateKey", value); }
		public void setRelationshipType(ASCLModel.ASCLLogicalModel.RelationshipTypeEnum value) { set("relationshipType", value == null ? null : value.getName()); }
		public void setResultOf_StoredProcedure(ASCLModel.StoredProcedure value) { set("resultOf_StoredProcedure", value); }
		public void setRuleCode(java.lang.String value) { set("ruleCode", value); }
		public void setRuleExpression(java.lang.String value) { set("ruleExpression", value); }
		public void setRuleType(java.lang.String value) { set("ruleType", value); }
		public void setScale(int value) { set("scale", value); }
		/**
		 * Both overloads write the one "sequence" key. IndexMember's interface uses the int
		 * overload to match its INT attribute. DataField, ParameterDef, ValueRule and
		 * ValidationValue use the Integer overload for their EINTEGER_OBJECT attributes.
		 */
		public void setSequence(int value) { set("sequence", value); }
		public void setSequence(java.lang.Integer value) { set("sequence", value); }
		public void setServer(java.lang.String value) { set("server", value); }
		public void setServerType(java.lang.String value) { set("serverType", value); }
		public void setShortDescription(java.lang.String value) { set("shortDescription", value); }
		public void setSourceCreationDate(java.util.Date value) { set("sourceCreationDate", value); }
		public void setSourceExpression(java.lang.String value) { set("sourceExpression", value); }
		public void setSourceModificationDate(java.util.Date value) { set("sourceModificationDate", value); }
		public void setStoreType(java.lang.String value) { set("storeType", value); }
		public void setSubtype(java.lang.String value) { set("subtype", value); }
		public void setTargetDBMS(java.lang.String value) { set("targetDBMS", value); }
		public void setTargetDatabase(java.lang.String value) { set("targetDatabase", value); }
		public void setTarget_DataCollection(ASCLModel.DataCollection value) { set("target_DataCollection", value); }
		public void setTo_OLAPCollection(ASCLModel.ASCLBI.OLAPCollection value) { set("to_OLAPCollection", value); }
		public void setTriggerAction(java.lang.String value) { set("triggerAction", value); }
		public void setTriggerCondition(java.lang.String value) { set("triggerCondition", value); }
		public void setTypeCode(ASCLModel.TypeCodeEnum value) { set("typeCode", value == null ? null : value.getName()); }
		public void setUpdateRule(ASCLModel.ASCLLogicalModel.IntegrityRuleEnum value) { set("updateRule", value == null ? null : value.getName()); }
		public void setUsage(ASCLModel.ParamUsageEnum value) { set("usage", value == null ? null : value.getName()); }
		/**
		 * This single-valued setter serves IndexMember, whose uses_DataField is a single
		 * reference. On CandidateKey and ForeignKey the same feature name is a list, reached
		 * through getUses_DataField instead.
		 */
		public void setUses_DataField(ASCLModel.DataField value) { set("uses_DataField", value); }
		public void setValue(java.lang.String value) { set("value", value); }
		public void setValueExpression(java.lang.String value) { set("valueExpression", value); }
		public void setVendor(java.lang.String value) { set("vendor", value); }
		public void setVersion(java.lang.String value) { set("version", value); }
		public void setViewExpression(java.lang.String value) { set("viewExpression", value); }
	}

	/**
	 * The Impl classes add nothing of their own. Each inherits every accessor of ASCLObject,
	 * including ones its own interface does not declare, and the interface it names decides which
	 * accessors callers see through that type.
	 */
	static class CreationToolImpl extends ASCLObject implements CreationTool {}
	static class BIFolderImpl extends ASCLObject implements ASCLModel.ASCLBI.BIFolder {}
	static class BIServerImpl extends ASCLObject implements ASCLModel.ASCLBI.BIServer {}
	static class OLAPAggregationImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPAggregation {}
	static class OLAPCollectionImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPCollection {}
	static class OLAPCollectionSourceImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPCollectionSource {}
	static class OLAPCubeImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPCube {}
	static class OLAPCubeDimensionImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPCubeDimension {}
	static class OLAPCubeMeasureImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPCubeMeasure {}
	static class OLAPFilterImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPFilter {}
	static class OLAPHierarchyImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPHierarchy {}
	static class OLAPHierarchyAssociationImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPHierarchyAssociation {}
	static class OLAPHierarchyMemberImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPHierarchyMember {}
	static class OLAPJoinImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPJoin {}
	static class OLAPLevelImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPLevel {}
	static class OLAPLevelElementImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPLevelElement {}
	static class OLAPMemberImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPMember {}
	static class OLAPMemberSourceImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPMemberSource {}
	static class OLAPModelImpl extends ASCLObject implements ASCLModel.ASCLBI.OLAPModel {}
	static class ReportDataItemImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportDataItem {}
	static class ReportDataItemSourceImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportDataItemSource {}
	static class ReportDataSetImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportDataSet {}
	static class ReportDataSetSourceImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportDataSetSource {}
	static class ReportDefImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportDef {}
	static class ReportFieldImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportField {}
	static class ReportGroupImpl extends ASCLObject implements ASCLModel.ASCLBI.ReportGroup {}
	static class AttributeImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Attribute {}
	static class DomainImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Domain {}
	static class EntityImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Entity {}
	static class EntityConstraintImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.EntityConstraint {}
	static class GeneralizationImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Generalization {}
	static class InversionKeyImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.InversionKey {}
	static class LogicalModelImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.LogicalModel {}
	static class RelationshipImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Relationship {}
	static class RelationshipEndImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.RelationshipEnd {}
	static class SubjectAreaImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.SubjectArea {}
	static class SubtypeImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.Subtype {}
	static class UniqueKeyImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.UniqueKey {}
	static class ValidationListImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.ValidationList {}
	static class ValidationRangeImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.ValidationRange {}
	static class ValidationRuleImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.ValidationRule {}
	static class ValidationValueImpl extends ASCLObject implements ASCLModel.ASCLLogicalModel.ValidationValue {}
	/**
	 * The core-model classes, from Alias to ValueRule, likewise only join ASCLObject to their
	 * interface. Their instances come only from the Factory's create methods above.
	 */
	static class AliasImpl extends ASCLObject implements ASCLModel.Alias {}
	static class CandidateKeyImpl extends ASCLObject implements ASCLModel.CandidateKey {}
	static class DataCollectionImpl extends ASCLObject implements ASCLModel.DataCollection {}
	static class DataFieldImpl extends ASCLObject implements ASCLModel.DataField {}
	static class DataFileImpl extends ASCLObject implements ASCLModel.DataFile {}
	static class DataItemDefImpl extends ASCLObject implements ASCLModel.DataItemDef {}
	static class DataSchemaImpl extends ASCLObject implements ASCLModel.DataSchema {}
	static class DatabaseImpl extends ASCLObject implements ASCLModel.Database {}
	static class ForeignKeyImpl extends ASCLObject implements ASCLModel.ForeignKey {}
	static class HostSystemImpl extends ASCLObject implements ASCLModel.HostSystem {}
	static class IndexImpl extends ASCLObject implements ASCLModel.Index {}
	static class IndexMemberImpl extends ASCLObject implements ASCLModel.IndexMember {}
	static class ModelPackageImpl extends ASCLObject implements ASCLModel.ModelPackage {}
	static class ParameterDefImpl extends ASCLObject implements ASCLModel.ParameterDef {}
	static class PhysicalModelImpl extends ASCLObject implements ASCLModel.PhysicalModel {}
	static class StoredProcedureImpl extends ASCLObject implements ASCLModel.StoredProcedure {}
	static class TriggerImpl extends ASCLObject implements ASCLModel.Trigger {}
	static class ValueListImpl extends ASCLObject implements ASCLModel.ValueList {}
	static class ValueRangeImpl extends ASCLObject implements ASCLModel.ValueRange {}
	static class ValueRuleImpl extends ASCLObject implements ASCLModel.ValueRule {}
}
