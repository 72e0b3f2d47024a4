package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.SortedSet;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport,ModelTest {

	// used to easily access Erwin8Xml tags and attributes
	private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

	// built-in domains and domains whose type is not 1; they are re-derived from a base type at the end
	private ArrayList<MIRDerivedType> systemDomains = new ArrayList<MIRDerivedType>();

	private DatabaseMapping targetDatabase = null;
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	private String bo_importColumnOrder;

	//in this procedure we can import all business rules
	private void importBusinessRules(MIRDOMElement root) throws MIRException {
		MIRDOMElement defaultsNode = null;
		MIRDOMElement rulesNode = null;

		// Defaults are imported before validation rules, and either group may be absent.
		defaultsNode = root.getFirstElement( MD.e_EMX_Default_Groups );
		if(defaultsNode != null)
		{
			for (int i = 0; i < defaultsNode.getElementCount( MD.e_EMX_Default ); i++) {
				MIRDOMElement businessRuleNode = defaultsNode.getElement(MD.e_EMX_Default, i);
				importBusinessRule(businessRuleNode);
			}
		}

		rulesNode = root.getFirstElement( MD.e_EMX_Validation_Rule_Groups );
		if(rulesNode != null)
		{
			for (int i = 0; i < rulesNode.getElementCount( MD.e_EMX_Validation_Rule ); i++) {
				MIRDOMElement businessRuleNode = rulesNode.getElement(MD.e_EMX_Validation_Rule, i);
				importBusinessRule(businessRuleNode);
			}
		}
	}

	//this can be used to import a new business rule from DOM tree to the model
	private void importBusinessRule(MIRDOMElement businessRuleNode) throws MIRException {
		MIRDOMElement propsNode = null;
		boolean isDefault = false;
		boolean isValidationRule = false;

		MIRBusinessRule newBusinessRule = null;

		if(businessRuleNode.getTagName().equals(MD.e_EMX_Default))
		{
			propsNode = businessRuleNode.getFirstElement(MD.e_EMX_DefaultProps);
			isDefault = true;
		}
		else if(businessRuleNode.getTagName().equals(MD.e_EMX_Validation_Rule))
		{
			propsNode = businessRuleNode.getFirstElement(MD.e_EMX_Validation_RuleProps);
			isValidationRule = true;
		}

		if(propsNode != null)
		{
			boolean addInCreateScripts = false;
			String value = getXMLProperty(propsNode, MD.e_EMX_Is_Not_Server_side);
			// generateType is false only when Is_Not_Server_side is exactly "true". An empty or
			// any other value leaves it true.
			boolean generateType = (!value.isEmpty() && value.equals("true")) ? false:true;

			//store default values which are built-in for the targeted server
			//make sure it's supported by the target server
			if(isDefault && !getXMLProperty(propsNode, MD.e_EMX_Built_in_Id).isEmpty())
			{
				// The name attribute wins, and the props Name is only a fallback.
				String name = getATT(businessRuleNode, MD.a_name);
				if(name.isEmpty()) name = getXMLProperty(propsNode, MD.e_EMX_Name);
				// A built-in default that the target server does not know is logged and skipped
				// whole: no rule object is made, and its valid values are never read, because
				// newBusinessRule stays null.
				if(getServerDefaultValue(name) == null)
				{
					MBI_ER8.ERW8_I_INVALID_SERVER_DEFAULT.log(log, name, targetDatabase.TargetName);
					return;
				}
			}

			newBusinessRule = (MIRBusinessRule) createObject((short) 100, getId(businessRuleNode));
			model.addBusinessRule(newBusinessRule);

			// Set logical and physical name attributes
			SET_LOGICAL_AND_PHYSICAL_NAMES(newBusinessRule, getATT(businessRuleNode, MD.a_name), getXMLLogicalName(propsNode),getXMLPhysicalName(propsNode));

			setTextualDescriptions(propsNode, newBusinessRule);
			newBusinessRule.setDesignLevel( computesDesignLevel(propsNode));
			//Set owner
			if(newBusinessRule.getDesignLevel() != 1)
				importOwner(propsNode, newBusinessRule, null);

			if(isDefault)
			{
				// Rule type codes used here: 2 default, 0 range, 1 value list, 4 check constraint
				// at design level 1, otherwise 3.
				newBusinessRule.setType((byte) 2);
				newBusinessRule.setValue( getXMLProperty(propsNode, MD.e_EMX_Server_Value) );
			}
			else if(isValidationRule)
			{
				String type = getXMLProperty(propsNode, MD.e_EMX_Type);
				if(type.equals("1"))
				{
					// Range
					newBusinessRule.setType((byte) 0);

					String lowerBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Min_Value);
					String upperBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Max_Value);
					//lowerBound and upperBound are saved as string always
					newBusinessRule.setLowerBound(lowerBound);
					newBusinessRule.setUpperBound(upperBound);
				}
				else if(type.equals("2"))
				{
					// Value List
					newBusinessRule.setType((byte) 1);
				}
				else
				{
					//Check constraint
					if(newBusinessRule.getDesignLevel() == 1)
						newBusinessRule.setType((byte) 4);
					else
						newBusinessRule.setType((byte) 3);
					// Among validation rules, only check constraints take a server value.
					newBusinessRule.setValue( getXMLProperty(propsNode, MD.e_EMX_Server_Value) );
				}

				//this is the NOT option of an enumeration or a range or a constraint
				//save the property
				//be carefull if user has the same property added on a type 
				//or an attribute to not create a new user defined property!
				value = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Not);
				// The NOT property is written only when the flag is exactly "true". No value is
				// stored otherwise.
				if(value.equals("true"))
				{
					MIRPropertyType prop = MIRUdpLib.fetchPropertyType( model, (short) 100, "NOT Rule", (byte) 0,"ERwin", "", "SQL_VARCHAR", true );
					MIRUdpLib.setPropertyValue(prop, "NOT", newBusinessRule);
				}
			}

			// propsNode is set only for defaults and validation rules, so this flag is always true
			// inside this block.
			addInCreateScripts = isDefault || isValidationRule;
			if(addInCreateScripts && generateType == true && targetDatabase != null)
			{
				//build an udp on this business rule for knowing how user want to generate definition/checking inline or with bind
				MIRPropertyType udp = MIRUdpLib.fetchPropertyType( model, (short) 100, "Generate as", (byte) 0,
						"ERwin", "", "SQL_VARCHAR", true );

				value = getXMLProperty(propsNode, MD.e_EMX_Generate_Using_Bind);
				// Binding is chosen only when the target supports Transact-SQL and the bind flag
				// is "true". Every other case is stored as inline.
				if(targetDatabase.supportTransactSql == true)
				{
					//Generate it using binding
					if(value.equals("true"))
						MIRUdpLib.setPropertyValue(udp,"Transact-SQL binding", newBusinessRule);
					else
						MIRUdpLib.setPropertyValue(udp,"SQL-92 inline", newBusinessRule);
				}
				else
					MIRUdpLib.setPropertyValue(udp,"SQL-92 inline", newBusinessRule);
			}

		}

		// Valid values are read only when a rule object exists. A rule element without props
		// yields neither the rule nor its values.
		if(newBusinessRule != null)
		{
			//Find values
			MIRDOMElement valuesNode = businessRuleNode.getFirstElement( MD.e_EMX_Valid_Value_Groups );
			if(valuesNode != null)
			{
				for (int i=0; i<valuesNode.getElementCount(MD.e_EMX_Valid_Value); ++i)
				{
					MIRDOMElement value = valuesNode.getElement(MD.e_EMX_Valid_Value, i);
					MIRTypeValue newValue = new MIRTypeValue();
					propsNode = value.getFirstElement(MD.e_EMX_Valid_ValueProps);
					if(propsNode != null)
					{
						String pos = getXMLProperty(propsNode, MD.e_EMX_Order);
						String description = getXMLProperty(propsNode, MD.e_EMX_Definition);
						String valueName = getXMLProperty(propsNode, MD.e_EMX_Name);
						String displayValue = getXMLProperty(propsNode, MD.e_EMX_Display);
						// Without an explicit order, a value takes the current count as its
						// position, so with two values already added the next one gets 2. A value
						// that is skipped or deleted is not counted.
						if(!pos.isEmpty())
							newValue.setPosition( (short) getIntValue(pos, 0));
						else
							newValue.setPosition( (short)newBusinessRule.getTypeValueCount() );

						newValue.setValue(valueName);
						if(displayValue.isEmpty())	newValue.setName(valueName);
						else newValue.setName(displayValue);
						newValue.setDescription(description);

					}

					// Values with an empty value string are deleted rather than added to the rule.
					if(newValue.getValue().isEmpty())
					{
						newValue.delete();
					}
					else
					{
						// A duplicate value makes addTypeValue throw. It is logged, the orphan
						// value is deleted, and the loop moves on to the next value.
						try
						{
							//we can have a duplicate value
							newBusinessRule.addTypeValue(newValue);
						}
						catch(IllegalArgumentException ex)
						{
							MBI_ER8.ERW8_I_INVALID_ENUMERATION.log(log, newValue.getName(), newBusinessRule.getName());
							newValue.delete();
						}
					}
				}
			}
		}
	}

	/**
	 * This is called first with the model element, which recurses into each entity, view and
	 * cached view already created by id. Entities must have element type 13, and views and cached
	 * views 25. Elements with an empty id, no object or another type are skipped.
	 */
	private void createAttributes(MIRDOMElement modelNode, MIRModelObject owner) throws MIRException {
		if( modelNode.getTagName().equals(MD.e_EMX_Model))
		{
			MIRDOMElement entitiesNode;
			MIRDOMElement entitiesGroup;

			// entities
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Entity_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Entity); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_Entity, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 13)
						createAttributes(entitiesNode, mirObject);
				}

			// views
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_View_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_View); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_View, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 25)
						createAttributes(entitiesNode, mirObject);
				}
			// cached views
			if (null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Cached_View_Groups)))
				for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Cached_View); ++i)
				{
					entitiesNode = entitiesGroup.getElement(MD.e_EMX_Cached_View, i);
					String id = getId(entitiesNode);
					MIRModelObject mirObject = null;
					if( !id.isEmpty())
						mirObject = (MIRModelObject) findObject(id);
					if( mirObject != null && mirObject.getElementType() == 25)
						createAttributes(entitiesNode, mirObject);
				}
		}
		else if( modelNode.getTagName().equals(MD.e_EMX_Entity)
				|| modelNode.getTagName().equals(MD.e_EMX_View)
				|| modelNode.getTagName().equals(MD.e_EMX_Cached_View))
		{
			MIRDOMElement attributesNode;
			MIRDOMElement attributesGroup;

			//Create attributes
			if( null != (attributesGroup = modelNode.getFirstElement(MD.e_EMX_Attribute_Groups)))
				for (int i=0; i<attributesGroup.getElementCount(MD.e_EMX_Attribute); ++i)
				{
					attributesNode = attributesGroup.getElement(MD.e_EMX_Attribute, i);
					createAttribute(attributesNode, owner);
				}

			//we have to know the position of each attribute retrieved from an entity
			//we will import all features and at the end we will assign the position
			MIRDOMElement propsNode = null;
			if( modelNode.getTagName().equals(MD.e_EMX_Entity))
				propsNode = modelNode.getFirstElement(MD.e_EMX_EntityProps);
			else if( modelNode.getTagName().equals(MD.e_EMX_View))
				propsNode = modelNode.getFirstElement(MD.e_EMX_ViewProps);
			else if( modelNode.getTagName().equals(MD.e_EMX_Cached_View))
				propsNode = modelNode.getFirstElement(MD.e_EMX_Cached_ViewProps);
			if( propsNode != null)
			{
				MIRDOMElement physicalOrderNode = propsNode.getFirstElement(MD.e_EMX_Physical_Order_List_Array);
				MIRDOMElement columnOrderNode = propsNode.getFirstElement(MD.e_EMX_Column_Order_List_Array);
				MIRDOMElement attributeOrderNode = propsNode.getFirstElement(MD.e_EMX_Attribute_Order_List_Array);
				// Order indices are only stashed on each feature's user data here and applied
				// later by importFeaturesPosition. A non-numeric index leaves the stored order
				// unchanged.
				if( physicalOrderNode != null)
				{
					for (int i=0; i<physicalOrderNode.getElementCount(MD.e_EMX_Physical_Order_List); ++i)
					{
						MIRDOMElement currentNode = physicalOrderNode.getElement(MD.e_EMX_Physical_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.physicalOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}
						}
					}
				}
				if( columnOrderNode != null)
				{
					for (int i=0; i<columnOrderNode.getElementCount(MD.e_EMX_Column_Order_List); ++i)
					{
						MIRDOMElement currentNode = columnOrderNode.getElement(MD.e_EMX_Column_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.columnOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}

						}
					}
				}
				if( attributeOrderNode != null)
				{
					for (int i=0; i<attributeOrderNode.getElementCount(MD.e_EMX_Attribute_Order_List); ++i)
					{
						MIRDOMElement currentNode = attributeOrderNode.getElement(MD.e_EMX_Attribute_Order_List, i);
						String id = getPCDATA(currentNode);
						String value = getATT(currentNode, MD.a_index);
						MIRFeature feature = (MIRFeature) findObject(id);
						if(feature != null && feature.isInstanceOf((short) 77))
						{
							try
							{
								int idx = Integer.parseInt(value);
								ObjectUserData objectUserData = getObjectUserData(feature);
								objectUserData.logicalOrder = idx;
							}
							catch(NumberFormatException nfe){
								//no exception here, invalid import
							}

							//create a user defined property which specify logical position of this attribute
							MIRPropertyType udp = MIRUdpLib.fetchPropertyType( model, (short) 14, "Logical position", (byte) 1,
									"ERwin", "", "SQL_INTEGER", true );
							// This property is written outside the try, so it receives the raw
							// index string even when that string did not parse.
							MIRUdpLib.setPropertyValue(udp, value, feature);
						}
					}
				}
			}
		}
	}

	/**
	 * Positions recorded by createAttributes are applied here, and -1 means "not given". When both
	 * physical and column order exist, bo_importColumnOrder picks one: the physical option id
	 * selects physical order, and any other value selects column order. When only one exists, that
	 * one wins. When neither exists, the logical order is used. Values are cast to short.
	 */
	private void importFeaturesPosition(MIRClassifier owner)
	{
		// The raw cast only adapts the untyped feature set for the loop, and only features of
		// element type 14 or 26 get a position.
		for(MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) owner.getFeatures())
		{
			if( feature.getElementType() == 14
				|| feature.getElementType() == 26)
			{
				ObjectUserData objectUserData = getObjectUserData(feature);
				if(objectUserData.physicalOrder != -1
						&& objectUserData.columnOrder != -1)
				{
					// bo_importColumnOrder must be set before this runs, since it is dereferenced
					// whenever both orders are present.
					if(bo_importColumnOrder.equals(MBI_ER8.BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL.getId()))
						feature.setPosition((short) objectUserData.physicalOrder);
					else
						feature.setPosition((short) objectUserData.columnOrder);
				}
				else if(objectUserData.physicalOrder == -1 && objectUserData.columnOrder != -1)
					feature.setPosition((short) objectUserData.columnOrder);
				else if(objectUserData.physicalOrder != -1 && objectUserData.columnOrder == -1)
					feature.setPosition((short) objectUserData.physicalOrder);
				else
					feature.setPosition((short) objectUserData.logicalOrder);
			}
		}
	}

	/**
	 * Key groups are read for entities only, never for views. Only objects of element type 13 are
	 * treated as MIRClass.
	 */
	private void importKeyGroups(MIRDOMElement modelNode, MIRModelObject owner) throws MIRException
	{
		MIRDOMElement entitiesNode;
		MIRDOMElement entitiesGroup;
		MIRDOMElement keysNode;
		MIRDOMElement keysGroup;

		if( null != (entitiesGroup = modelNode.getFirstElement(MD.e_EMX_Entity_Groups))){
			for (int i=0; i<entitiesGroup.getElementCount(MD.e_EMX_Entity); ++i)
			{
				entitiesNode = entitiesGroup.getElement(MD.e_EMX_Entity, i);
				MIRModelObject mirObject = (MIRModelObject) findObject(getId(entitiesNode));
				if( mirObject != null && mirObject.getElementType() == 13)
				{
					if( null != (keysGroup = entitiesNode.getFirstElement(MD.e_EMX_Key_Group_Groups)))
					{
						for (int j=0; j<keysGroup.getElementCount(MD.e_EMX_Key_Group); ++j)
						{
							keysNode = keysGroup.getElement(MD.e_EMX_Key_Group, j);
							importKeyGroup(keysNode,(MIRClass) mirObject);
						}
					}
				}
			}
		}
	}

	private void createRelationships(MIRDOMElement modelNode, MIRDesignPackage owner) throws MIRException {
		MIRDOMElement relationshipsNode;
		MIRDOMElement relationshipsGroup;

		if( null != (relationshipsGroup = modelNode.getFirstElement(MD.e_EMX_Relationship_Groups))){
			for (int i=0; i<relationshipsGroup.getElementCount(MD.e_EMX_Relationship); ++i)
			{
				relationshipsNode = relationshipsGroup.getElement(MD.e_EMX_Relationship, i);
				createRelationship(relationshipsNode, owner);
			}
		}
	}

	/**
	 * Creates the domains found under the given element, then processes them so that
	 * each parent domain is processed before its children.
	 * @param owner the element holding the domain definitions
	 */
	private void doCreateDomains(MIRDOMElement owner, MIRModelObject mirModelObject) throws MIRException
	{
		//create the domains
		for(int i = 0;i < owner.getElementCount( MD.e_EMX_Domain); i++)
		{
			MIRDOMElement domainNode = owner.getElement(MD.e_EMX_Domain, i);

			String nodeId = getId(domainNode);
			String name = getATT(domainNode, MD.a_name);
			String logicalName = "";
			String physicalName = "";
			String type = "";
			String builtin = "";
			String parent = "";
			String udd = "";
			String nullOption = "";
			String generatedIdentity = "";
			String generatedStartingValue = "";
			String generatedIncreamentBy  = "";
			String generatedIsCycleOn = "";
			String generatedMinValue = "";
			String generatedMaxValue = "";
			String cacheIdentity = "";
			String cacheCapacity = "";

			MIRDOMElement propsNode = domainNode.getFirstElement(MD.e_EMX_DomainProps);
			if (propsNode != null)
			{
				type = getXMLProperty(propsNode, MD.e_EMX_Type);
				builtin = getXMLProperty(propsNode, MD.e_EMX_Built_in_Id);
				parent = getXMLProperty(propsNode,MD.e_EMX_Parent_Domain);
				logicalName =getXMLLogicalName(propsNode);
				physicalName = getXMLPhysicalName(propsNode);
				udd = getXMLProperty(propsNode,MD.e_EMX_Generate_As_Udd);
				nullOption = getXMLProperty(propsNode, MD.e_EMX_Null_Option);

				generatedIdentity = getXMLProperty(propsNode, MD.e_EMX_Generated_Identity);
				generatedStartingValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Starting_Value);
				generatedIncreamentBy = getXMLProperty(propsNode, MD.e_EMX_Generated_Increment_By);
				generatedIsCycleOn = getXMLProperty(propsNode, MD.e_EMX_Generated_Is_Cycle_On);
				generatedMinValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Min_Value);
				generatedMaxValue = getXMLProperty(propsNode, MD.e_EMX_Generated_Max_Value);

				cacheIdentity = getXMLProperty(propsNode, MD.e_EMX_Cache_Identity_Column_Values);
				cacheCapacity = getXMLProperty(propsNode, MD.e_EMX_Cache_Capacity);
			}

			MIRDerivedType newDT = (MIRDerivedType) createObject((short) 5,nodeId);

			//Set logical and physical names
			SET_LOGICAL_AND_PHYSICAL_NAMES(newDT, name, logicalName, physicalName);
			setTextualDescriptions(propsNode,newDT);
			newDT.setDesignLevel(computesDesignLevel(propsNode));

			// The parent is kept as an id because it may be defined later in the list. It is
			// resolved in the loop below, and domainComplete marks domains already processed
			// there.
			ObjectUserData objectUserData = getObjectUserData(newDT);
			objectUserData.parentId = parent;
			objectUserData.domainComplete = false;

			//keep in systemDomains all built-in domains and those whose type is not 1
			if(type.equals("1") == false || builtin.isEmpty() == false)
				systemDomains.add(newDT);

			// All domains are "user defined"
			newDT.setUserDefined(true);
			// Every domain is added to the model before the parent loop, so findObject can resolve
			// parents regardless of their order in the file.
			model.addType(newDT);

			//udd property defined
			if( udd.equals("true") )
				newDT.setUserDataType(true);

			//find identity property inside the nullOption property --value is 8
			//find identity property from the direct generatedIdentity property, which is true/false
			//if another value is find, then it's the nullable value
			if( nullOption.equals("8") || generatedIdentity.equals("true"))
			{
				MIRIdentity identity = new MIRIdentity();
				newDT.addIdentity(identity);
				if( !generatedStartingValue.isEmpty())
					identity.setStartValue(generatedStartingValue);
				else
					identity.setStartValue("1");
				if( !generatedIncreamentBy.isEmpty())
					identity.setIncrementValue(generatedIncreamentBy);
				else
					identity.setIncrementValue("1");
				if( generatedIsCycleOn.equals("true"))
					identity.setCycle(true);
				identity.setMinimumValue(generatedMinValue);
				identity.setMaximumValue(generatedMaxValue);

				if( cacheIdentity.equals("true")
						&& !cacheCapacity.isEmpty())
					identity.setCache(cacheCapacity);

			}

			//importOwner functions does not take systemDomains
			//check if the model is not at logical design level
			if (model.getDesignLevel() != 1 && !systemDomains.contains(newDT))
				importOwner(propsNode, newDT, null);
		}

		boolean continueProccess = true;
		//parse between all domains
		//we can have valid domains with parents defined
		//but the parent can be defined after the currently processing domain
		//so we will continue the process until we have no domain to create
		//we suppose that we can't have an infinite loop between parent definitions
		while(continueProccess)
		{
			// Parent links must form no cycle: each pass handles only domains whose parent is
			// missing or already complete, and sets the flag again whenever one is deferred. A
			// cycle defers the same domains on every pass, so the loop never ends. Example: if a
			// child is listed before its parent, pass one completes the parent and pass two
			// completes the child.
			continueProccess = false;
			//create domain
			for(int i = 0;i < owner.getElementCount( MD.e_EMX_Domain); i++)
			{
				MIRDOMElement domainNode = owner.getElement(MD.e_EMX_Domain, i);
				MIRDerivedType currentDomain = (MIRDerivedType) findObject(getId(domainNode));
				if(currentDomain != null)
				{
					ObjectUserData objectUserData = getObjectUserData(currentDomain);
					//skip already processed domains
					if(objectUserData.domainComplete == false)
					{
						MIRDerivedType parentDomain = null;
						if(objectUserData.parentId.isEmpty() == false)
							parentDomain = (MIRDerivedType) findObject(objectUserData.parentId);
						// A parent id that is set but not found is treated like no parent, so the
						// domain is processed as a root instead of being held back.
						if(parentDomain == null)
						{
							doProcessDomain(currentDomain, domainNode, null);
							objectUserData.domainComplete = true;
						}
						else
						{
							//process only if the parent already processed
							if(getObjectUserData(parentDomain).domainComplete)
							{
								doProcessDomain(currentDomain, domainNode, parentDomain);
								objectUserData.domainComplete = true;
							}
							else
							{
								continueProccess = true;
							}
						}
					}
				}
			}
		}

		//for the system domains derived from another domain,
		//derive them instead from the base type matching their name;
		//this is done once all domains have been processed
		for(int i = 0; i < systemDomains.size(); i++)
		{
			MIRDerivedType derivedType = systemDomains.get(i);
			// Only system domains still derived from another domain (element type 5) are rebased
			// onto the base type named after them. System domains derived from anything else keep
			// their type.
			MIRConcreteType concreteType = derivedType.getDerivedFromConcreteType();
			if( concreteType != null && concreteType.getElementType() == 5)
			{
				derivedType.removeDerivedFromConcreteType();
				derivedType.addDerivedFromConcreteType(getBaseType( convertLogicalTypeErwinToMIR(derivedType.getName())));
			}
		}
	}

}
