package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.util.HashMap;
import java.util.SortedSet;

/**
 * MIRCaErwin9XmlImport is the Bridge class that implements the ERwin9 XML import function.
 *
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {

	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

	private class ERWINTheme {
		public MIRDOMElement themeNode;
		
		public ERWINTheme(MIRDOMElement themeNode) {
			this.themeNode = themeNode;
		}
	}

	private DatabaseMapping targetDatabase = null;
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	
	private String bo_importColumnOrder;
	private ERWINTheme defaultTheme = null;
	/**
	 * Themes keyed by XML id. The map is filled by importThemes, so it must run before any
	 * getTheme lookup or every lookup falls through to the default.
	 */
	private HashMap<String, ERWINTheme> themes = new HashMap<String, ERWINTheme>(5);

	/**
	 * Attaches the stored procedures referenced by the props node to the owner,
	 * copying a procedure that already has a parent.
	 */
	private void connectProcedures(MIRDOMElement propsNode, MIRClassifier owner) {
		MIRDOMElement storedProcedureArrayNode = propsNode.getFirstElement(MD.e_EMX_Stored_Procedures_Array);
		if (storedProcedureArrayNode != null) {
			for (int i=0; i<storedProcedureArrayNode.getElementCount(MD.e_EMX_Stored_Procedures); i++) {
				String xmlId = getPCDATA(storedProcedureArrayNode.getElement(MD.e_EMX_Stored_Procedures, i));
				MIRStoredProcedure storedProcedure = null;
				// An empty reference is not looked up, and unresolved procedures are skipped.
				if (!xmlId.isEmpty()) {
					storedProcedure = (MIRStoredProcedure)findObject(xmlId);
				}
				if (storedProcedure != null) {
					ObjectUserData data = getObjectUserData(storedProcedure);
					// Only procedures that carry a props node are attached, since importOwner
					// reads that node.
					if (data.propsNode != null) {
						MIRDOMElement storedProcedurePropsNode = data.propsNode;
						if (storedProcedure.getParent() != null) {
							// A procedure that already has a parent is copied rather than moved,
							// so each owner gets its own operation. The copy's native id is
							// cleared.
							MIRStoredProcedure newProcedure = new MIRStoredProcedure(storedProcedure);
							newProcedure.setNativeId("");
							storedProcedure  = newProcedure;
						}
						importOwner(storedProcedurePropsNode, storedProcedure, owner);
						// Owners of any other element type are given an owner but receive no
						// operation.
						if (owner.getElementType() == 13) {
							((MIRClass)owner).addOperation(storedProcedure);
						} else if (owner.getElementType() == 25) {
							((MIRSQLViewEntity)owner).addOperation(storedProcedure);
						}
					}
				}
			}
		}
	}

	/**
	 * @param modelNode
	 */
	private void importThemes(MIRDOMElement modelNode) {
		 MIRDOMElement themeGroupsNode = modelNode.getFirstElement(MD.e_EMX_Theme_Groups);
		 if (themeGroupsNode != null) {
			for (int i=0; i<themeGroupsNode.getElementCount(MD.e_EMX_Theme); i++) {
				MIRDOMElement themeNode = themeGroupsNode.getElement(MD.e_EMX_Theme, i);
				if (themeNode != null) {
					String themeId = getId(themeNode);
					String themeName = getATT(themeNode, "name");
					ERWINTheme theme =new ERWINTheme(themeNode);
					// Matched case-sensitively by name. If several themes carry that name, the
					// last one read becomes the default. A repeated id replaces the earlier map
					// entry.
					if (themeName.equals("Default Theme")) {
						defaultTheme = theme;
					}
					themes.put(themeId, theme);
				}
			}
		 }
	}

	/**
	 * @param diagram
	 * @param presentationElement
	 * @return
	 */
	private ERWINTheme getTheme(MIRClassDiagram diagram,
			MIRPresentationElement presentationElement) {
		// Returns null when either argument is null. Otherwise the theme is looked up on the
		// element itself, then its subject, then the diagram, then a user-defined design package,
		// then the model. The last fallback is the theme named "Default Theme", which is null if
		// no such theme was imported.
		if (diagram != null && presentationElement != null) {
			ERWINTheme theme = null;
			if (presentationElement != null) {
				theme = getTheme(presentationElement);
			}
			MIRModelObject subject = presentationElement.getSubjectModelObject();
			if (theme == null && subject != null) {
				theme = getTheme(subject);
			}
			if (theme == null) {
				ObjectUserData data = getObjectUserData(diagram);
				theme = data.theme;
			}
			if (theme == null) {
				MIRDesignPackage design = diagram.getDesignPackage();
				if (design.getUserDefined()) {
					ObjectUserData data = getObjectUserData(design);
					theme = data.theme;
				}
			}
			if (theme == null) {
				ObjectUserData data = getObjectUserData(model);
				theme = data.theme;
			}
			if (theme == null) {
				theme = defaultTheme;
			}
			return theme;
		}
		return null;
	}

	/**
	 * @param object
	 * @return
	 */ 
	private ERWINTheme getTheme(MIRObject object) {
		ERWINTheme theme = null;
		ObjectUserData data = getObjectUserData(object);
		if (data.propsNode != null) {
			// An empty reference, or an id that is not in the themes map, yields null.
			String themeId = getXMLProperty(data.propsNode, MD.e_EMX_Theme_Ref);
			if (!themeId.isEmpty()) {
				theme = themes.get(themeId);
			}
		}
		return theme;
	}


	/**
	 * @param modelNode
	 * @throws MIRException 
	 */
	private void importBusinessRules(MIRDOMElement modelNode) throws MIRException {
		// Defaults are imported before validation rules, so they are added to the model first.
		MIRDOMElement defaultGroupsNode = modelNode.getFirstElement(MD.e_EMX_Default_Groups);
		if (defaultGroupsNode != null) {
			for (int i=0; i<defaultGroupsNode.getElementCount(MD.e_EMX_Default); i++) {
				importBusinessRule(defaultGroupsNode.getElement(MD.e_EMX_Default, i));
			}
		}
		MIRDOMElement validationRuleGroupsNode = modelNode.getFirstElement(MD.e_EMX_Validation_Rule_Groups);
		if (validationRuleGroupsNode != null) {
			for (int i=0; i<validationRuleGroupsNode.getElementCount(MD.e_EMX_Validation_Rule); i++) {
				importBusinessRule(validationRuleGroupsNode.getElement(MD.e_EMX_Validation_Rule, i));
			}
		}
	}

	/**
	 * @param businessRuleNode
	 * @throws MIRException 
	 */
	private void importBusinessRule(MIRDOMElement businessRuleNode) throws MIRException {
		MIRBusinessRule businessRule = null;
		MIRDOMElement propsNode =  null;
		boolean isDefault = false;
		boolean isValidationRule = false;
		if (businessRuleNode.getTagName().equals(MD.e_EMX_Default)) { 
			propsNode =  businessRuleNode.getFirstElement(MD.e_EMX_DefaultProps);
			isDefault = true;
		} else if (businessRuleNode.getTagName().equals(MD.e_EMX_Validation_Rule)) { 
			propsNode =  businessRuleNode.getFirstElement(MD.e_EMX_Validation_RuleProps);
			isValidationRule = true;
		}
		if (propsNode != null) {
			int xmlLinkedId = 0;
			boolean mustBeCreated = true;
			// Only the exact value "true" suppresses the "Generate as" property. The business rule
			// itself is still created.
			String isNotServerSide = getXMLProperty(propsNode, MD.e_EMX_Is_Not_Server_side);
			if (isNotServerSide.isEmpty() == false &&  isNotServerSide.equals("true")) {
				mustBeCreated = false;
			}
			if (isDefault) {
				String value  = getXMLProperty(propsNode, MD.e_EMX_Built_in_Id);
				// A built-in server default whose name the target database does not recognise is
				// logged and skipped completely. No business rule is created and its valid values
				// are never read. The name comes from the element's name attribute, or from the
				// Name property when that attribute is empty.
				if (!value.isEmpty()) { // Built-in Server default value
					String name = getATT(businessRuleNode, MD.a_name); 
					if (name.isEmpty()) {
						name = getXMLProperty(propsNode, MD.e_EMX_Name);
					}
					if (getServerDefaultValue(name) == null) {
						MBI_ER9.ERW9_I_INVALID_SERVER_DEFAULT.log(log, name, targetDatabase.TargetName);
						return;
					}
				}
			}
			MIRBusinessRule newBusinessRule = (MIRBusinessRule) createObject((short) 100, getId(businessRuleNode));  
			model.addBusinessRule(newBusinessRule);
			businessRule = newBusinessRule;
			SET_LOGICAL_AND_PHYSICAL_NAMES(newBusinessRule, getATT(businessRuleNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));
			setTextualDescriptions(propsNode, newBusinessRule);
			businessRule.setDesignLevel(computesDesignLevel(propsNode));
			// The owner is imported only when the design level is not 1.
			if (businessRule.getDesignLevel() != 1) {
				importOwner(propsNode, businessRule, null);
			}
			if (isDefault) {
				newBusinessRule.setType((byte) 2);
				newBusinessRule.setValue(getXMLProperty(propsNode, MD.e_EMX_Server_Value));
			} else if (isValidationRule) {
				String xmlType = getXMLProperty(propsNode, MD.e_EMX_Type);
				// Any type other than "1" or "2", including an empty one, is treated as a check.
				if (xmlType.equals("1")) {
					// Range
					newBusinessRule.setType((byte) 0);
					String lowerBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Min_Value);
					String upperBound = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Max_Value);
					newBusinessRule.setLowerBound(lowerBound);
					newBusinessRule.setUpperBound(upperBound);
				} else if (xmlType.equals("2")) {
					// Enumeration
					newBusinessRule.setType((byte) 1);
				} else {
					// Check
					if (newBusinessRule.getDesignLevel() == 1) {
						newBusinessRule.setType((byte) 4);
					} else {
						newBusinessRule.setType((byte) 3);
					}
					newBusinessRule.setValue(getXMLProperty(propsNode, MD.e_EMX_Server_Value));
				}
				/* if NOT is checked */
				String notRule = getXMLProperty(propsNode, MD.e_EMX_Validation_Rule_Not);
				// Only the exact value "true" records the NOT flag, as the "NOT Rule" property
				// with value "NOT".
				if (notRule.equals("true")) {
					String upname = "NOT";
					MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 100, "NOT Rule", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
					MIRUdpLib.setPropertyValue(key, upname, newBusinessRule);
				}
			}
			if ((isDefault || isValidationRule) && mustBeCreated)  {
				/* use or not "bind" */
				if (targetDatabase != null) { 
					MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 100, "Generate as", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
					String useBind = getXMLProperty(propsNode, MD.e_EMX_Generate_Using_Bind);
					// "Transact-SQL binding" is used only when the target supports Transact-SQL
					// and bind is "true". Every other case gets "SQL-92 inline", and nothing is
					// set when there is no target database.
					if (targetDatabase.supportTransactSql) {
						if (useBind.equals("true")) {
							String upBinding = "Transact-SQL binding";
							MIRUdpLib.setPropertyValue(key, upBinding, newBusinessRule);
						} else {
							String upInline = "SQL-92 inline";
							MIRUdpLib.setPropertyValue(key, upInline, newBusinessRule);					
						}
					} else {
						String upInline = "SQL-92 inline";
						MIRUdpLib.setPropertyValue(key, upInline, newBusinessRule);
					}
				}
			}
		}
		// Also reached when the node is neither a default nor a validation rule, or has no props
		// node. In that case nothing was created, so there are no valid values to attach.
		if (businessRule == null) {
			return;
		}
		MIRDOMElement validValueGroupsNode = businessRuleNode.getFirstElement(MD.e_EMX_Valid_Value_Groups);
		if (validValueGroupsNode != null) {
			for (int j=0; j<validValueGroupsNode.getElementCount(MD.e_EMX_Valid_Value); j++) {
				MIRDOMElement validValueNode = validValueGroupsNode.getElement(MD.e_EMX_Valid_Value, j);
				MIRTypeValue newTypeValue = new MIRTypeValue(); 
				MIRDOMElement validValuePropsNode = validValueNode.getFirstElement(MD.e_EMX_Valid_ValueProps);
				if (validValuePropsNode != null) {
					String order = getXMLProperty(validValuePropsNode, MD.e_EMX_Order);
					String comment = getXMLProperty(validValuePropsNode, MD.e_EMX_Definition);
					String value =  getXMLProperty(validValuePropsNode, MD.e_EMX_Name);
					String display =  getXMLProperty(validValuePropsNode, MD.e_EMX_Display);
					// A present Order is converted with getIntValue, passing 0 as its fallback.
					// Without an Order, the position is the number of values already added: the
					// third value with no Order gets position 2 if the first two were added. The
					// short cast truncates large orders.
					if (!order.isEmpty()) {
						newTypeValue.setPosition((short)getIntValue(order, 0));
					} else {
						// Counting uses values already accepted, so deleted or rejected values do
						// not advance the position.
						newTypeValue.setPosition((short)businessRule.getTypeValueCount());
					}
					newTypeValue.setValue(value);
					if (display.isEmpty()) {
						newTypeValue.setName(value);
					} else {
						newTypeValue.setName(display);
					}
					newTypeValue.setDescription(comment);
				}
				// A value left empty, including one whose node has no props, is deleted and never
				// added to the rule.
				if (newTypeValue.getValue().isEmpty()) {
					newTypeValue.delete();										
					continue;
				}
				// A value the rule rejects with IllegalArgumentException is logged by name and
				// deleted, and the loop goes on with the next value.
				try {
					businessRule.addTypeValue(newTypeValue);
				} catch (IllegalArgumentException ex) {
					MBI_ER9.ERW9_I_INVALID_ENUMERATION.log(log, newTypeValue.getName(), businessRule.getName());
					newTypeValue.delete();										
				}
			}
		}
	}

	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void createAttributes(MIRDOMElement parentNode, MIRModelObject owner)  throws MIRException {
		// Called with the model node, this recurses once for each entity, view and cached view
		// whose resolved object has the expected element type. Called with one of those nodes, it
		// creates the attributes and records their orders.
		if (parentNode.getTagName().equals(MD.e_EMX_Model)) {
			MIRDOMElement entityGroupsNode = parentNode.getFirstElement(MD.e_EMX_Entity_Groups); 
			if (entityGroupsNode != null) {
				for (int i=0; i<entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
					MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
					String xmlId = getId(entityNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					// Entities are only processed when their id is non-empty and resolves to
					// element type 13. Other nodes are skipped without a message.
					if (entity != null && entity.getElementType() == 13) {
						createAttributes(entityNode, entity);	
					}
				}
			}
			MIRDOMElement viewGroupsNode =  parentNode.getFirstElement(MD.e_EMX_View_Groups); 
			if (viewGroupsNode != null) {
				for (int i=0; i<viewGroupsNode.getElementCount(MD.e_EMX_View); i++) {
					MIRDOMElement viewNode = viewGroupsNode.getElement(MD.e_EMX_View, i);
					String xmlId = getId(viewNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					if (entity != null && entity.getElementType() == 25) {
						createAttributes(viewNode, entity);	
					}
				}
			}
			MIRDOMElement cachedViewGroupsNode =  parentNode.getFirstElement(MD.e_EMX_Cached_View_Groups); 
			if (cachedViewGroupsNode != null) {
				for (int i=0; i<cachedViewGroupsNode.getElementCount(MD.e_EMX_Cached_View); i++) {
					MIRDOMElement viewNode = cachedViewGroupsNode.getElement(MD.e_EMX_Cached_View, i);
					String xmlId = getId(viewNode);
					MIRModelObject entity = null;
					if (!xmlId.isEmpty()) {
						entity = (MIRModelObject)findObject(xmlId);
					}
					if (entity != null && entity.getElementType() == 25) {
						createAttributes(viewNode, entity);	
					}
				}
			}
		} else if (parentNode.getTagName().equals(MD.e_EMX_Entity) ||
				parentNode.getTagName().equals(MD.e_EMX_View)  ||
				parentNode.getTagName().equals(MD.e_EMX_Cached_View) ) {
				MIRDOMElement attributesGroupsNode = parentNode.getFirstElement(MD.e_EMX_Attribute_Groups);
				if (attributesGroupsNode != null) {
					for (int i=0; i<attributesGroupsNode.getElementCount(MD.e_EMX_Attribute); i++) {
						MIRDOMElement attributesNode = attributesGroupsNode.getElement(MD.e_EMX_Attribute, i);
						createAttribute(attributesNode,  owner);
					}
				}
				MIRDOMElement propsNode = null;
				if (parentNode.getTagName().equals(MD.e_EMX_Entity)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_EntityProps); 
				} else if (parentNode.getTagName().equals(MD.e_EMX_View)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_ViewProps);
				} else if (parentNode.getTagName().equals(MD.e_EMX_Cached_View)) {
					propsNode = parentNode.getFirstElement(MD.e_EMX_Cached_ViewProps); 
				}
				// The order lists are read after createAttribute runs above, so their id
				// references can resolve to the features just created.
				if (propsNode != null) {
					MIRDOMElement physicalPositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Physical_Order_List_Array);
					MIRDOMElement columnPositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Column_Order_List_Array);
					MIRDOMElement attributePositionArrayNode =  propsNode.getFirstElement(MD.e_EMX_Attribute_Order_List_Array);
					if (physicalPositionArrayNode != null) {
						for (int i=0; i<physicalPositionArrayNode.getElementCount(MD.e_EMX_Physical_Order_List); i++) {
							MIRDOMElement divisionPositionNode = physicalPositionArrayNode.getElement(MD.e_EMX_Physical_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								// A non-numeric index leaves the stored order unchanged.
								try {
									data.physicalOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
							}
						}
					}
					if (columnPositionArrayNode != null) {
						for (int i=0; i<columnPositionArrayNode.getElementCount(MD.e_EMX_Column_Order_List); i++) {
							MIRDOMElement divisionPositionNode = columnPositionArrayNode.getElement(MD.e_EMX_Column_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								try {
									data.columnOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
							}
						}
					}
					if (attributePositionArrayNode != null) {
						for (int i=0; i<attributePositionArrayNode.getElementCount(MD.e_EMX_Attribute_Order_List); i++) {
							MIRDOMElement divisionPositionNode = attributePositionArrayNode.getElement(MD.e_EMX_Attribute_Order_List, i);
							String idref = getPCDATA(divisionPositionNode);
							String sindex = getATT(divisionPositionNode, MD.a_index);
							MIRFeature feature = (MIRFeature) findObject(idref);
							if (feature != null && feature.isInstanceOf((short) 77)) {
								ObjectUserData data = getObjectUserData(feature); 
								try {
									data.logicalOrder = Integer.parseInt(sindex);
								} catch (NumberFormatException e) {
								}
								// The raw index string is stored as the logical position even when
								// it failed to parse as a number.
								MIRPropertyType key = MIRUdpLib.fetchPropertyType(model, (short) 14, "Logical position", (byte) 1, "ERwin", "", "SQL_INTEGER", true);
								MIRUdpLib.setPropertyValue(key, sindex, feature);								
							}
						}
					}					
					
				}
		}
	}
	
		
	/**
	 * Sets the position of each attribute or column from the imported physical,
	 * column or logical order, according to the column order option.
	 */
	private void importFeaturesPosition(MIRClassifier classifier) {
		// Only features of element type 14 or 26 get a position, and -1 marks an order that was
		// not imported. If only one of the physical and column orders is set, that one is used.
		// For example, physical 3 and column -1 give position 3. If neither is set, the logical
		// order is used, and it can itself still be -1.
		for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures()) {
			if (feature.getElementType() != 14 && feature.getElementType() != 26) {
				continue;
			}
			ObjectUserData data = getObjectUserData(feature);
			if (data.physicalOrder == -1 || data.columnOrder == -1) {
				if (data.physicalOrder == -1 && data.columnOrder != -1) {
					feature.setPosition((short)data.columnOrder);
				} else if (data.physicalOrder != -1 && data.columnOrder == -1) {
					feature.setPosition((short)data.physicalOrder);
				} else {
					feature.setPosition((short)data.logicalOrder);	
				}
			} else {
				// When both orders are set, the import option chooses between them.
				// bo_importColumnOrder must be assigned before this runs, and any value other than
				// the physical option id selects the column order.
				if (bo_importColumnOrder.equals(MBI_ER9.BP_IMPORT_COLUMN_ORDER_ENUM_PHYSICAL.getId())) {
					feature.setPosition((short)data.physicalOrder);
				} else {
					feature.setPosition((short)data.columnOrder);
					
				}

			}
		}
	}
	
	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void importKeyGroups(MIRDOMElement parentNode, MIRModelObject owner) throws MIRException {
		MIRDOMElement entityGroupsNode = parentNode.getFirstElement(MD.e_EMX_Entity_Groups); 
		if (entityGroupsNode == null) {
			return;
		}
		for (int i=0; i<entityGroupsNode.getElementCount(MD.e_EMX_Entity); i++) {
			MIRDOMElement entityNode = entityGroupsNode.getElement(MD.e_EMX_Entity, i);
			// Here the id is passed to findObject even when it is empty, and only resolved type 13
			// objects are cast to MIRClass.
			MIRModelObject entity = (MIRModelObject)findObject(getId(entityNode));
			if (entity != null && entity.getElementType() == 13) {
				MIRDOMElement keyGroupsNode = entityNode.getFirstElement(MD.e_EMX_Key_Group_Groups);
				if (keyGroupsNode != null) {
					for (int j=0; j<keyGroupsNode.getElementCount(MD.e_EMX_Key_Group); j++) {
						MIRDOMElement keyGroupNode = keyGroupsNode.getElement(MD.e_EMX_Key_Group, j);
						importKeyGroup(keyGroupNode, (MIRClass)entity);
					}
				}
			}
		}
	}

	/**
	 * @param parentNode
	 * @param owner
	 * @throws MIRException 
	 */
	private void createRelationships(MIRDOMElement parentNode, MIRDesignPackage owner)  throws MIRException {
		MIRDOMElement relationshipGroupsNode = parentNode.getFirstElement(MD.e_EMX_Relationship_Groups);
		if (relationshipGroupsNode != null) {
			for (int i=0; i<relationshipGroupsNode.getElementCount(MD.e_EMX_Relationship); i++) {
				MIRDOMElement relationshipNode = relationshipGroupsNode.getElement(MD.e_EMX_Relationship, i);
				createRelationship(relationshipNode, owner);
			}
		}
	}

}
