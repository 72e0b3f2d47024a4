package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSynonym;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Import bridge that builds a store model from an erwin 9 XML document. Schemas are collected
 * first and attached to the model only in connectSchemasToModel.
 */
public class MIRCaErwin9XmlImport extends JavaBridge
	implements ModelImport, ModelTest
{

	private static	Erwin9Xml	MD = new Erwin9Xml(Erwin9Xml.MDD_9);

	private ArrayList<MIRClassifier>		classifiers = new ArrayList<MIRClassifier>();

	private DatabaseMapping		targetDatabase = null;

	private MIRStoreModel		model = null;

	/**
	 * Per-object extra state, such as the source props node and key and role references. TreeMap
	 * is built with no comparator, so MIRObject keys must be Comparable.
	 */
	private TreeMap<MIRObject,ObjectUserData>		ouds = new TreeMap<MIRObject,ObjectUserData>();

	private TreeSet<MIRObject>		objectsToDelete = new TreeSet<MIRObject>();

	private ArrayList<MIRDatabaseSchema>		schemas = new ArrayList<MIRDatabaseSchema>(5);

	/**
	 * Must be set before createRelationship runs, since equals is called on it there and a null
	 * value throws.
	 */
	private String bo_importRlshName = null;

	private void 
	createView(MIRDOMElement viewNode, MIRDesignPackage parentDP) 
		throws MIRException
	{
		MIRDOMElement	propsNode = null;
		// Only View and Cached_View nodes with a props child produce a view entity. Any other tag,
		// or a missing props node, creates nothing.
		if(viewNode.getTagName().equals(MD.e_EMX_View))
			propsNode = viewNode.getFirstElement(MD.e_EMX_ViewProps);
		else if(viewNode.getTagName().equals(MD.e_EMX_Cached_View))
			propsNode = viewNode.getFirstElement(MD.e_EMX_Cached_ViewProps);
		if(propsNode==null)
			return;
		MIRSQLViewEntity	viewEntity = (MIRSQLViewEntity)createObject((short)25,getId(viewNode));
		classifiers.add(viewEntity);
		getObjectUserData(viewEntity).propsNode = propsNode;
		if(getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate).equals("true"))
			viewEntity.setGenerate(false);
		String	physicalName = getATT(viewNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		viewEntity.setName(name);
		viewEntity.setPhysicalName(physicalName);
		viewEntity.setDesignLevel((byte)2);

		setTextualDescriptions(propsNode,viewEntity);

		// Only cached views take a database-specific view type. A null targetDatabase, or any
		// database not matched, leaves type 0.
		if(viewNode.getTagName().equals(MD.e_EMX_Cached_View))
		{
			if(targetDatabase!=null && targetDatabase.isOracle())
				viewEntity.setViewType((byte)2);
			else if(targetDatabase!=null && targetDatabase.isDB2())
				viewEntity.setViewType((byte)3);
			else if(targetDatabase!=null && targetDatabase.isTeradata())
				viewEntity.setViewType((byte)3);
			else
				viewEntity.setViewType((byte)0);
		}
		else
		{
			viewEntity.setViewType((byte)0);
		}
		String	viewSQL = getXMLProperty(propsNode,MD.e_EMX_View_SQL);
		// A non-empty full SQL statement takes precedence. The separate where, group by, having
		// and order by parts are read only when it is empty.
		if(viewSQL.isEmpty())
		{
			viewEntity.setWhereClause(getXMLProperty(propsNode,MD.e_EMX_View_Where));
			viewEntity.setGroupByClause(getXMLProperty(propsNode,MD.e_EMX_View_Group_By));
			viewEntity.setHavingClause(getXMLProperty(propsNode,MD.e_EMX_View_Having));
			viewEntity.setOrderByClause(getXMLProperty(propsNode,MD.e_EMX_View_Order_By));
		}
		else
		{
			viewEntity.setViewStatement(viewSQL);
			viewEntity.setViewStatementType((byte)0);
		}
		// "1" and "2" pass through and "3" is stored as 4. Anything else, including an empty
		// value, becomes 0.
		String	selectType = getXMLProperty(propsNode,MD.e_EMX_Select_Type);
		if(selectType.equals("1"))
			viewEntity.setSelectType((byte)1);
		else if(selectType.equals("2"))
			viewEntity.setSelectType((byte)2);
		else if(selectType.equals("3"))
			viewEntity.setSelectType((byte)4);
		else
			viewEntity.setSelectType((byte)0);
		
		// key holds the name before addNamespaceElementUniqueName. It becomes the physical name
		// only when the add returns true and the node gave no physical name.
		String	key = viewEntity.getName();
		if(parentDP.addNamespaceElementUniqueName(viewEntity,'/') && viewEntity.getPhysicalName().isEmpty())
			viewEntity.setPhysicalName(key);

		importOwner(propsNode,viewEntity,null);
		createSynonyms(viewNode,viewEntity);
		createTriggers(viewNode,viewEntity);
		connectProcedures(propsNode,viewEntity);
	}

	private void 
	createSynonyms(MIRDOMElement	parentNode,
			   MIRModelObject	owner)
		throws MIRException
	{
		MIRDOMElement	synonymGroupsNode = parentNode.getFirstElement(MD.e_EMX_Synonym_Groups);
		if(synonymGroupsNode==null)
			return;
		for(int s_index=0;s_index<synonymGroupsNode.getElementCount(MD.e_EMX_Synonym);++s_index)
		{
			MIRDOMElement	synonymNode = synonymGroupsNode.getElement(MD.e_EMX_Synonym,s_index);
			// With no owner, the synonym is attached to a classifier found by its remote
			// "schema.classifier" name. That lookup needs the schemas already connected to the
			// model.
			if(owner!=null)
				importSynonym(synonymNode,owner);
			else
			{
				MIRDOMElement	propsNode = synonymNode.getFirstElement(MD.e_EMX_SynonymProps);
				if(propsNode==null)
					continue;
				String	reference = getXMLProperty(propsNode,MD.e_EMX_Remote_Object_Name);
				if(reference.isEmpty())
					continue;
				MIRRelationalLib.ClassifierParsedName	cpn = MIRRelationalLib.splitClassifierQualifiedName(reference);
					// Add it to the previously added referenced schema
				MIRDataPackage		dp = model.getDataPackage(cpn.schemaName);
				// Only data packages of the element type created by importSchema qualify. The cast
				// below relies on this check.
				if(dp==null || dp.getElementType()!=72)
					continue;
				MIRNamespaceElement	ne = ((MIRDatabaseSchema)dp).getImportedNamespaceElement(cpn.classifierName);
				if(ne==null)
					continue;
				importSynonym(synonymNode,ne);
			}
		}
	}

	private void 
	importSynonym(MIRDOMElement	synonymNode,
			  MIRModelObject	owner)
		throws MIRException
	{
		MIRDOMElement	propsNode = synonymNode.getFirstElement(MD.e_EMX_SynonymProps);
		if(propsNode==null)
			return;
		MIRSynonym	synonym = (MIRSynonym)createObject((short)49,getId(synonymNode));
		String	physicalName = getATT(synonymNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(synonym,physicalName,name,name);
		setTextualDescriptions(propsNode,synonym);

		owner.addSynonym(synonym);

		if(getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate).equals("true"))
			synonym.setGenerate(false);
		importOwner(propsNode,synonym,null);
		// Synonyms can themselves carry synonym groups, so the import recurses with the new
		// synonym as owner.
		createSynonyms(synonymNode,synonym);
	}

	private void 
	importSchemas(MIRDOMElement parentNode)
		throws MIRException
	{
		MIRDOMElement	schemaGroupsNode = parentNode.getFirstElement(MD.e_EMX_Schema_Groups);
		if(schemaGroupsNode==null)
			return;
		for(int s_index=0;s_index<schemaGroupsNode.getElementCount(MD.e_EMX_Schema);++s_index)
			importSchema(schemaGroupsNode.getElement(MD.e_EMX_Schema,s_index));
	}

	private void 
	importSchema(MIRDOMElement schemaNode)
		throws MIRException
	{
		MIRDOMElement	propsNode = schemaNode.getFirstElement(MD.e_EMX_SchemaProps);
		if(propsNode==null)
			return;
		MIRDatabaseSchema	schema = (MIRDatabaseSchema)createObject((short)72,getId(schemaNode));
		String	physicalName = getATT(schemaNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(schema,physicalName,name,name);
		setTextualDescriptions(propsNode,schema);
		// Schemas and Teradata databases are only collected here. Name clashes are resolved later
		// in connectSchemasToModel.
		schemas.add(schema);
	}

	private void 
	importTeradataDatabases(MIRDOMElement parentNode)
		throws MIRException
	{
		MIRDOMElement	databasesNode = parentNode.getFirstElement(MD.e_EMX_Teradata_Database_Groups);
		if(databasesNode==null)
			return;
		for(int s_index=0;s_index<databasesNode.getElementCount(MD.e_EMX_Teradata_Database);++s_index)
			importTeradataDatabase(databasesNode.getElement(MD.e_EMX_Teradata_Database,s_index));
	}

	private void 
	importTeradataDatabase(MIRDOMElement databaseNode)
		throws MIRException
	{
		MIRDOMElement	propsNode = databaseNode.getFirstElement(MD.e_EMX_Teradata_DatabaseProps);
		if(propsNode==null)
			return;
		MIRDatabaseSchema	database = (MIRDatabaseSchema)createObject((short)72,getId(databaseNode));
		String	physicalName = getATT(databaseNode,MD.a_name);
		String	name = getXMLProperty(propsNode,MD.e_EMX_Name);
		SET_LOGICAL_AND_PHYSICAL_NAMES(database,physicalName,name,name);
		setTextualDescriptions(propsNode,database);
		schemas.add(database);
	}

	private void
	connectSchemasToModel()
	{
		for(int s_index=0;s_index<schemas.size();++s_index)
		{
			MIRDatabaseSchema		schema = schemas.get(s_index);
			try
			{
				model.addDataPackage(schema);
			}
			catch(IllegalArgumentException iae)
			{
				// a schema with this name already exists: move the contents into it
				objectsToDelete.add(schema);
				MIRDatabaseSchema	exist_schema = (MIRDatabaseSchema)model.getDataPackage(schema.getName());
				if(exist_schema==null)
				continue;
				// Iterate over our own copy, because each element is removed from the schema
				// inside the loop.
				Set<MIRNamespaceElement> 	nes = new HashSet<MIRNamespaceElement>();
				nes.addAll(schema.getImportedNamespaceElements());
				MIRNamespaceElement	ne;
				for(Iterator<MIRNamespaceElement> i = nes.iterator();i.hasNext();)
				{
					ne = i.next();
					schema.removeImportedNamespaceElement(ne);
					setOwner(ne,exist_schema);
				}
				
			}
		}
	}

	private void 
	createRelationship(MIRDOMElement		relationshipNode,
			   MIRDesignPackage	parentDP)
		throws MIRException
	{

		MIRDOMElement	propsNode = relationshipNode.getFirstElement(MD.e_EMX_RelationshipProps);
		if(propsNode==null)
			return;
		String	type = getXMLProperty(propsNode,MD.e_EMX_Type);
		String	id = getId(relationshipNode);
		String 	physicalName = getATT(relationshipNode,MD.a_name);
		String	name;
		String	Label;
		if(bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
		{
			name = getXMLLogicalName(propsNode);
			Label = "";
		}
		else
		{
			name = getXMLProperty(propsNode,MD.e_EMX_Name);
			Label = getXMLProperty(propsNode,MD.e_EMX_User_Formatted_Name);
		}
		String	physicalName2 = getXMLProperty(propsNode,MD.e_EMX_Physical_Name);
		String	physicalName3 = getXMLProperty(propsNode,MD.e_EMX_User_Formatted_Physical_Name);
		String	childEntity = getXMLProperty(propsNode,MD.e_EMX_Child_Entity_Ref);
		String	parentEntity = getXMLProperty(propsNode,MD.e_EMX_Parent_Entity_Ref);
		String	parentUpdateRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Update_Rule);
		String	parentDeleteRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Delete_Rule);
		String	parentInsertRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Parent_Insert_Rule);
		String	childUpdateRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Update_Rule);
		String	childDeleteRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Delete_Rule);
		String	childInsertRule = getXMLProperty(propsNode,MD.e_EMX_Relationship_Child_Insert_Rule);
		String	parentPhrase = getXMLProperty(propsNode,MD.e_EMX_Parent_To_Child_Verb_Phrase);
		String	childPhrase = getXMLProperty(propsNode,MD.e_EMX_Child_To_Parent_Verb_Phrase);
		String	cardinality = getXMLProperty(propsNode,MD.e_EMX_Cardinality);
		String	cardinalityValue = getXMLProperty(propsNode,MD.e_EMX_Cardinality_Value);
		String	nullOption = getXMLProperty(propsNode,MD.e_EMX_Relationship_No_Nulls);
		String	propagateLogOnly = getXMLProperty(propsNode,MD.e_EMX_Logical_Only);
		String	propagatePhysOnly = getXMLProperty(propsNode,MD.e_EMX_Physical_Only);
		String	localPosition = getXMLProperty(propsNode,MD.e_EMX_Relationship_Sequence);
		String	indexingColumns = getXMLProperty(propsNode,MD.e_EMX_Key_Group_Ref);
		String	altName = getXMLProperty(propsNode,MD.e_EMX_Alias_Name);
		String	bManyToMany = getXMLProperty(propsNode,MD.e_EMX_Many_To_Many_Relationship);
		String	assocName = getXMLProperty(propsNode,MD.e_EMX_MTM_Association_Table);
		String	logIndepOnly = getXMLProperty(propsNode,MD.e_EMX_Hide_in_Logical);
		String	physIndepOnly = getXMLProperty(propsNode,MD.e_EMX_Hide_in_Physical);
		String	doNotGenerate = "";
		// At design level 1 this stays "", so oud.generate is never cleared for associations
		// there.
		if(model.getDesignLevel()!=1)
		{
			doNotGenerate = getXMLProperty(propsNode,MD.e_EMX_Do_Not_Generate);
		}
		MIRObject	childObject = null;
		if(!childEntity.isEmpty())
			childObject = findObject(childEntity);
		MIRObject	parentObject = null;
		if(!parentEntity.isEmpty())
			parentObject = findObject(parentEntity);
		// Relationships with an unresolved end are dropped without a message.
		if(childObject==null || parentObject==null)
			return;
		if((model.getDesignLevel()==1 && logIndepOnly.equals("true")) ||
		   (model.getDesignLevel()==2 && physIndepOnly.equals("true")))
		{
			return;
		}
		MIRGeneralization	gen = findGeneralization(id);
		// Type "2" is treated as inheritance only when a generalization with this id exists.
		// Otherwise it falls through to the association branch.
		if(gen!=null && 
		   (type.equals("2") || type.equals("9"))) // inheritance
		{
			MIRClass	child = (MIRClass)childObject;
			MIRGeneralizationRole	gr = (MIRGeneralizationRole)createObject(
												(short)155,id);
			gr.setName(physicalName);
			getObjectUserData(gr).propsNode = propsNode;
			gr.addSubtypeOfGeneralization(gen);
			child.addGeneralizationRole(gr);
			gr.setOnInsert(decodeConstraintRule(parentInsertRule));
			gr.setOnUpdate(decodeConstraintRule(parentUpdateRule));
			gr.setOnDelete(decodeConstraintRule(parentDeleteRule));
			getObjectUserData(gr).candidateKeyId = indexingColumns;
			gr.setPhysicalName(physicalName2);
			setTextualDescriptions(propsNode,gr);
			// Only the first subtype role for a generalization also creates the parent's supertype
			// role. Later ones attach as subtypes only.
			if(gen.getSupertypeGeneralizationRoleCount()==0)
			{
				MIRClass	parent = (MIRClass)parentObject;
				MIRGeneralizationRole	grole = new MIRGeneralizationRole();
				parent.addGeneralizationRole(grole);
				grole.addSupertypeOfGeneralization(gen);
				getObjectUserData(gr).propsNode = getObjectUserData(gen).propsNode;
				ObjectUserData	oud = new ObjectUserData();
				ouds.put(grole,oud);
			}
		}
		else if(type.equals("2") ||
				type.equals("4") ||
				type.equals("7"))
		{
			// Only ends passing this type check reach the MIRClass casts below.
			if(!childObject.isInstanceOf((short)13) ||
			   !parentObject.isInstanceOf((short)13))
			{
				return;
			}
			MIRAssociation	bi = (MIRAssociation)createObject(
										(short)17,id);
			getObjectUserData(bi).propsNode = propsNode;
			SET_LOGICAL_AND_PHYSICAL_NAMES(bi,physicalName,name,physicalName2);
			if(!bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
				MIRBridgeLib.setRelationshipLabel(bi,Label,model);
			parentDP.addNamespaceElementUniqueName(bi);
			ObjectUserData	oud = getObjectUserData(bi);
			oud.candidateKeyId = indexingColumns;
			if(doNotGenerate.equals("true"))
				oud.generate = false;
			MIRClass	child = (MIRClass)childObject;
			MIRAssociationRole	childRole = (MIRAssociationRole)createObject(
												(short)18,id+"_child_role");
			// Crossed on purpose: the child role takes the parent-to-child phrase and the parent
			// rules. The parent role takes the child-to-parent phrase and the child rules.
			SET_LOGICAL_AND_PHYSICAL_NAMES(childRole,parentPhrase,parentPhrase,"");
			childRole.setOnInsert(decodeConstraintRule(parentInsertRule));
			childRole.setOnUpdate(decodeConstraintRule(parentUpdateRule));
			childRole.setOnDelete(decodeConstraintRule(parentDeleteRule));
			bi.addAssociationRole(childRole);
			childRole.addAssociatedClass(child);
			oud.childRole = childRole;
			MIRClass	parent = (MIRClass)parentObject;
			MIRAssociationRole	parentRole = (MIRAssociationRole)createObject(
												(short)18,id+"_parent_role");
			SET_LOGICAL_AND_PHYSICAL_NAMES(parentRole,childPhrase,childPhrase,"");
			parentRole.setOnInsert(decodeConstraintRule(childInsertRule));
			parentRole.setOnUpdate(decodeConstraintRule(childUpdateRule));
			parentRole.setOnDelete(decodeConstraintRule(childDeleteRule));
			bi.addAssociationRole(parentRole);
			parentRole.addAssociatedClass(parent);
			oud.parentRole = parentRole;
			// The child role is never a source. The parent role is a source only for types "2" and
			// "7".
			childRole.setSource(false);
			if(type.equals("2") || type.equals("7"))
				parentRole.setSource(true);
			else if(type.equals("4"))
				parentRole.setSource(false);
			if(type.equals("2") || type.equals("7"))
			{
				if(type.equals("2"))
					parentRole.setMultiplicity("1");
				else if(type.equals("7"))
				{
					// For type "7", a no-nulls value of "100" makes the parent end optional,
					// "0..1". Any other value makes it "1".
					if(nullOption.equals("100"))
						parentRole.setMultiplicity("0..1");
					else
						parentRole.setMultiplicity("1");
				}
				// The negative codes map to fixed ranges. Any other code uses the numeric
				// cardinality value as both bounds, e.g. "3" gives buildMultiplicity(3,3).
				if(cardinality.equals("-3"))
					childRole.setMultiplicity("0..*");
				else if(cardinality.equals("-2"))
					childRole.setMultiplicity("1..*");
				else if(cardinality.equals("-1"))
					childRole.setMultiplicity("0..1");
				else
				{
					int	card;
					try
					{
						card = Integer.parseInt(cardinalityValue);
					}
					catch(NumberFormatException nfe)
					{
						// A missing or non-numeric value falls back to buildMultiplicity(0,0).
						card = 0;
					}
					childRole.setMultiplicity(
						MIRBridgeLib.buildMultiplicity(card,card));
				}
			}
			else if(type.equals("4"))
			{
				parentRole.setMultiplicity("0..*");
				childRole.setMultiplicity("0..*");
			}
			if(type.equals("2"))
				bi.setAggregation(true);
			else if(type.equals("4") || type.equals("7"))
				bi.setAggregation(false);
			// Physical-only tests are checked first, so they win when both apply. When neither
			// applies the level stays 0. The same level goes on the association and both roles.
			int	level = 0;
			if(propagatePhysOnly.equals("true") ||
			   (!bManyToMany.isEmpty() && logIndepOnly.equals("true")))
				level = 2;
			else if(propagateLogOnly.equals("true") ||
			        (!assocName.isEmpty() && physIndepOnly.equals("true")))
				level = 1;
			bi.setDesignLevel((byte)level);
			parentRole.setDesignLevel((byte)level);
			childRole.setDesignLevel((byte)level);
			setTextualDescriptions(propsNode,bi);
		}
		else if(type.equals("16")) // sql view referencing a table
		{
			// The child must be of the type createView creates, and the parent of type 75.
			// Otherwise no view association is made.
			if(!childObject.isInstanceOf((short)25) ||
			   !parentObject.isInstanceOf((short)75))
			{
				return;
			}
			MIRSQLViewAssociation	rsi = (MIRSQLViewAssociation)createObject(
											(short)27,id);
			getObjectUserData(rsi).propsNode = propsNode;
			// With derived names, no label is set and the logical name is replaced by the physical
			// name from the props.
			if(!bo_importRlshName.equals(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId()))
				MIRBridgeLib.setRelationshipLabel(rsi,physicalName3,model);
			else
				name = getXMLPhysicalName(propsNode);
			SET_LOGICAL_AND_PHYSICAL_NAMES(rsi,physicalName,name,physicalName2);
			rsi.addDestinationSQLViewEntity((MIRSQLViewEntity)childObject);
			rsi.addSourceClassifier((MIRClassifier)parentObject);
			parentDP.addNamespaceElementUniqueName(rsi);
			setTextualDescriptions(propsNode,rsi);
			// The stored sequence is one-based, e.g. "0" gives 1 and a missing value gives 1. The
			// sum is cast to short, so it must fit that range.
			rsi.setSQLTableSequence((short)(getIntValue(localPosition,0) + 1));
			if(!altName.isEmpty())
				rsi.setAliasName(altName);
		}
	}

	private void 
	importSubjectAreas(MIRDOMElement 		parentNode,
					   MIRDesignPackage		parentDP)
		throws MIRException
	{
		MIRDOMElement	subjectAreaGroupsNode = parentNode.getFirstElement(MD.e_EMX_Subject_Area_Groups);
		if(subjectAreaGroupsNode==null)
			return;
		for(int s_index=0;s_index<subjectAreaGroupsNode.getElementCount(MD.e_EMX_Subject_Area);++s_index)
			importSubjectArea(subjectAreaGroupsNode.getElement(MD.e_EMX_Subject_Area,s_index),parentDP);
	}

}
