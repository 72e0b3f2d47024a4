package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.SortedSet;
import java.util.TreeSet;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {
    private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);
    // view attributes created during the import
    private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<MIRSQLViewAttribute>();
    private MIRDataTypeConverter logicalDataTypeConverter = null;
    private MIRDataTypeConverter physicalDataTypeConverter = null;
    private MIRStoreModel model = null;
    private MIRLogger log = null;
    private MIRBaseType undefinedBaseType = null;

    /**
     * Duplicate attributes found in createAttribute are queued here rather than deleted at once.
     */
    private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();
    /**
     * Filled only from physical data types, never from logical ones.
     */
    private HashSet<String> unknownTargetDatatypes = new HashSet<String>(5);

    /**
     * Returns the type of an attribute: the existing type, or a new derived type
     * when the attribute's type properties differ from it.
     */
    private MIRConcreteType createAttributeType(MIRDOMElement node) {
        String domainId;
        MIRConcreteType type;
        String dataType;
        String logicalDataType;
        String sqlDataType; // native data type of the attribute
        int length;
        int scale;

        // Checking if the parent domain exists
        domainId = getXMLProperty(node, MD.e_EMX_Parent_Domain);
        type = null;
        if (!domainId.isEmpty()) {
            type = (MIRConcreteType) findObject(domainId);
        }
        if (null == type) {
            type = undefinedBaseType;
        }
        else if (!type.isInstanceOf((short) 50)) {
            type = undefinedBaseType;
        }

        // Fetching the data types
        sqlDataType = getXMLProperty(node, MD.e_EMX_Datatype);
        logicalDataType = getXMLProperty(node, MD.e_EMX_Logical_Datatype);
        // The physical data type wins over the logical one; only when both are empty are data
        // type, length, scale and native type taken from the type found above.
        if (!sqlDataType.isEmpty()) {
            MIRDataTypeLib.MIRParsedType parsedDataType = MIRDataTypeLib.MIRParsedType.parseSqlType(sqlDataType);
            // Only physical types report into unknownTargetDatatypes; the logical branch passes
            // null.
            dataType = retrieveDataTypeInfo(true, parsedDataType, physicalDataTypeConverter, unknownTargetDatatypes, "");
            // A length or scale that fails integer parsing is taken as 0.
            try {
                length = parsedDataType.getIntLength();
            }
            catch (NumberFormatException e) {
                length = 0;
            }
            try {
                scale = parsedDataType.getIntScale();
            }
            catch (NumberFormatException e) {
                scale = 0;
            }
        }
        else if (!logicalDataType.isEmpty()) {
            MIRDataTypeLib.MIRParsedType parsedDataType = MIRDataTypeLib.MIRParsedType.parseSqlType(logicalDataType);
            dataType = retrieveDataTypeInfo(false, parsedDataType, logicalDataTypeConverter, null, "");
            try {
                length = parsedDataType.getIntLength();
            }
            catch (NumberFormatException e) {
                length = 0;
            }
            try {
                scale = parsedDataType.getIntScale();
            }
            catch (NumberFormatException e) {
                scale = 0;
            }
            // no physical data type: the logical one is used as native data type
            sqlDataType = logicalDataType;
        }
        else {
            dataType = type.getDataType();
            length = type.getLength();
            scale = type.getScale();
            sqlDataType = type.getNativeDataType();
        }

        // Fixing-up the type for inheritance
        if (type == undefinedBaseType) {
            // When the domain was missing, unresolved or not of element type 50, the base type is
            // looked up from the resolved data type, so a derived type hangs under the matching
            // base type and not under the undefined one.
            type = getBaseType(MIRBaseTypeList.getLogicalName(dataType));
        }

        // Keeping the generated identity of the referenced derived type
        MIRIdentity identity = null;
        // When the type found is a derived type, its identity is compared with the one read below,
        // so an unchanged identity does not by itself force a new derived type.
        if (type.getElementType() == 5) {
            identity = ((MIRDerivedType) type).getIdentity();
        }

        // Retrieving Identity property
        MIRIdentity correctType = null;
        String isNullAttr = getXMLProperty(node, MD.e_EMX_Null_Option);
        String isGenerated = getXMLProperty(node, MD.e_EMX_Generated_Identity);
        String startValue = getXMLProperty(node, MD.e_EMX_Generated_Starting_Value);
        String incrementValue = getXMLProperty(node, MD.e_EMX_Generated_Increment_By);

        String cycle = getXMLProperty(node, MD.e_EMX_Generated_Is_Cycle_On);
        String minValue = getXMLProperty(node, MD.e_EMX_Generated_Min_Value);
        String maxValue = getXMLProperty(node, MD.e_EMX_Generated_Max_Value);
        String useCache = getXMLProperty(node, MD.e_EMX_Cache_Identity_Column_Values);
        String cachedCount = getXMLProperty(node, MD.e_EMX_Cache_Capacity);

        // A null option of "8" marks the column as identity just as Generated Identity does;
        // createAttribute also treats "8" as mandatory.
        if (isNullAttr.equals("8") || isGenerated.equals("true")) {
            // The identity is built before it is known whether a derived type will be made; if
            // none is made, it is deleted again at the end of the method.
            correctType = new MIRIdentity();
            if (!startValue.isEmpty()) {
                correctType.setStartValue(startValue);
            }
            else {
                // If no Start Value is found, it defaults to 1
                correctType.setStartValue("1");
            }
            if (!incrementValue.isEmpty()) {
                correctType.setIncrementValue(incrementValue);
            }
            else {
                // If no Increment Value is found, it defaults to 1
                correctType.setIncrementValue("1");
            }
            if (cycle.equals("true")) {
                correctType.setCycle(true);
            }
            correctType.setMinimumValue(minValue);
            correctType.setMaximumValue(maxValue);
            if (useCache.equals("true") && !cachedCount.isEmpty()) {
                correctType.setCache(cachedCount);
            }
        }

        // Default and check usages are read from the parent of node, not from node itself.
        MIRDOMElement defaultNode = node.getParent().getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        // Any check constraint usage forces a derived type even when every type property matches,
        // so the rules below get a type of their own to attach to. Otherwise one is made only when
        // data type, native type, logical type, length or scale differ, or when an identity was
        // read and the type found here carries none or a dissimilar one.
        MIRDOMElement checkNode = node.getParent().getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);

        // see if the type should be "moved" to a MIRDerivedType
        if ((null != checkNode && checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage) > 0)
            || (!type.getDataType().equals(dataType) || !type.getNativeDataType().equals(sqlDataType)
                || !type.getNativeLogicalDataType().equals(logicalDataType) || type.getLength() != length
                || type.getScale() != scale || (correctType != null
                && (identity == null || !identity.isSimilar(correctType))))) {
            // add the derived type
            MIRDerivedType attrType = new MIRDerivedType();
            type.addDerivedType(attrType);
            model.addType(attrType);

            attrType.setDataType(dataType);
            attrType.setNativeDataType(sqlDataType);
            attrType.setLength(length);
            attrType.setScale(scale);
            attrType.setUserDefined(false);
            attrType.setNativeLogicalDataType(logicalDataType);

            if (correctType != null) {
                attrType.addIdentity(correctType);
            }

            setTypeNames(attrType, dataType, length, scale);
            createLOBDerivedType(attrType);

            // Retrieving the Check constraints
            if (null != checkNode) {
                MIRDOMElement checkUsageNode;
                for (int i = 0; i < checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); ++i) {
                    checkUsageNode = checkNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);
                    checkUsageNode = checkUsageNode.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                    if (checkUsageNode != null) {
                        MIRBusinessRule rule;
                        rule = (MIRBusinessRule) findObject(getXMLProperty(checkUsageNode,
                            MD.e_EMX_Validation_Rule_Ref));
                        // A rule listed twice is attached and applied once.
                        if ((rule != null) && !attrType.containsAssociatedBusinessRule(rule)) {
                            attrType.addAssociatedBusinessRule(rule);

                            // The value kept for a type 3 rule is read back by createAttribute,
                            // which sets it on an entity attribute as extra constraint.
                            if (rule.getType() == 0) {
                                attrType.setLowerBound(rule.getLowerBound());
                                attrType.setUpperBound(rule.getUpperBound());
                            }
                            else if (rule.getType() == 3) {
                                // stores the rule to be assigned to the columns
                                getObjectUserData(attrType).extraConstraint = rule.getValue();
                            }
                            else if (rule.getType() == 1) {
                                // copies the type values of the rule into the derived type
                                MIRTypeValue newTypeValueRule;
                                for (MIRTypeValue typeValueRule : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues()) {
                                    // Values are matched by name; a name already on the type keeps
                                    // its existing value, so across several rules the first one
                                    // listing a name wins.
                                    if (attrType.getTypeValue(typeValueRule.getName()) != null) {
                                        // type value already exists
                                        continue;
                                    }
                                    // else clone the type value
                                    newTypeValueRule = new MIRTypeValue(typeValueRule);
                                    attrType.addTypeValue(newTypeValueRule);
                                }
                            }
                        }
                    }
                }
            }

            // Retrieving the DEFAULT constraints
            if (null != defaultNode) {
                MIRDOMElement defaultUsageNode;
                for (int i = 0; i < defaultNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); ++i) {
                    defaultUsageNode = defaultNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);
                    defaultUsageNode = defaultUsageNode.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                    if (defaultUsageNode != null) {
                        MIRBusinessRule rule;
                        rule = (MIRBusinessRule) findObject(getXMLProperty(defaultUsageNode,
                            MD.e_EMX_Default_Property));
                        if (rule != null) {
                            // Each default usage overwrites the previous one, so the last
                            // resolvable default becomes the initial value.
                            attrType.setInitialValue(rule.getValue());
                        }
                    }
                }
            }

            return attrType;
        }

        // This identity was not attached to any type, so it is deleted rather than left behind.
        if (correctType != null) {
            correctType.delete();
        }

        return type;
    }

    /**
     * Creates and associates a trigger to a table or a view.
     */
    private void createTrigger(MIRDOMElement node, MIRNamespaceElement parent) throws MIRException {
        MIRDOMElement parent_domainNode = null;

        MIRTrigger mir_trigger;

        String attr_key;
        String fireProperties;
        int temp;

        parent_domainNode = node.getFirstElement(MD.e_EMX_TriggerProps);
        // Without trigger props no trigger is created and nothing is added to the parent.
        if (parent_domainNode == null) {
            return;
        }

        fireProperties = getXMLProperty(parent_domainNode, MD.e_EMX_Type);

        mir_trigger = (MIRTrigger) createObject((short) 68, getId(node));

        // Name and Design Level Info
        SET_LOGICAL_AND_PHYSICAL_NAMES(mir_trigger, getATT(node, MD.a_name),
            getXMLLogicalName(parent_domainNode),
            getXMLPhysicalName(parent_domainNode));
        mir_trigger.setDesignLevel(computesDesignLevel(parent_domainNode));

        setTextualDescriptions(parent_domainNode, mir_trigger);

        // Trigger Body
        mir_trigger.setSemantics(getXMLProperty(parent_domainNode, MD.e_EMX_Trigger_Body));

        // Generate
        if (getXMLProperty(parent_domainNode, MD.e_EMX_Do_Not_Generate).equals("true")) {
            mir_trigger.setGenerate(false);
        }
        // Fire Type
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Trigger_Fire);
        // Fire codes "1" and "3" give trigger type 0, "4" gives 2, and every other value,
        // including an empty one, gives 1.
        if (attr_key.equals("1") || attr_key.equals("3")) {
            mir_trigger.setTriggerType((byte) 0);
        }
        else if (attr_key.equals("4")) {
            mir_trigger.setTriggerType((byte) 2);
        }
        else {
            mir_trigger.setTriggerType((byte) 1);
        }

        // Event to fire on
        try {
            // The trigger type property is a bit set of events: 4 delete, 2 insert, 1 update; for
            // example "6" fires on delete and insert, "7" on all three. A missing or non-numeric
            // value gives 0, so no event flag is set.
            temp = Integer.parseInt(fireProperties);
        }
        catch (NumberFormatException e) {
            temp = 0;
        }
        if ((temp & 4) == 4) {
            mir_trigger.setFireOnDelete(true);
        }
        if ((temp & 2) == 2) {
            mir_trigger.setFireOnInsert(true);
        }
        if ((temp & 1) == 1) {
            mir_trigger.setFireOnUpdate(true);
        }
        // Adding the trigger to the table
        if (parent.getElementType() == 13) {
            ((MIRClass) parent).addOperation(mir_trigger);
        }
        else if (parent.getElementType() == 25) {
            ((MIRSQLViewEntity) parent).addOperation(mir_trigger);
        }

        // Namespace
        importOwner(parent_domainNode, mir_trigger, parent);
    }

    /**
     * Creates and associates an attribute (or a view attribute) to the entity (or view entity).
     */
    private void createAttribute(MIRDOMElement node, MIRModelObject parent) throws MIRException {
        MIRDOMElement parent_domainNode = null;

        MIRClassifier parent_container;
        MIRFeature mir_attribute;
        MIRConcreteType datatype;
        MIRDOMElement checkNode;
        MIRDOMElement defaultNode;
        MIRDOMElement datatypeNode;

        String attr_key;
        String oid;

        parent_domainNode = node.getFirstElement(MD.e_EMX_AttributeProps);
        if (parent_domainNode == null) {
            return;
        }

        // Attribute Type
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Type);

        // MIR Attribute
        oid = getId(node);

        // An id already known means this node was imported before; returning keeps a second call
        // from creating or reattaching it.
        if (null != findObject(oid)) {// Attribute/SQLViewAtributte already exists
            return;
        }

        parent_container = (MIRClassifier) parent;

        // Only type "100" or "0" on an entity and "20" on a view are imported; any other pairing
        // is logged and the node is skipped with nothing created.
        if ((parent.getElementType() == 13)
            && (attr_key.equals("100") || attr_key.equals("0"))) {
            mir_attribute = (MIRAttribute) createObject((short) 14, oid);
        }
        else if ((parent.getElementType() == 25)
            && (attr_key.equals("20"))) {
            mir_attribute = (MIRSQLViewAttribute) createObject((short) 26, oid);
        }
        else {
            final String tid = MIRBridgeLib.getPhysicalName(parent) + "." + getXMLProperty(parent_domainNode, MD.e_EMX_Name);
            final String att = (attr_key.equals("20") ? "View Attribute" : "Entity Attribute");
            final String typ = (parent.getElementType() == 13 ? "Entity" : "View");
            MBI_ER8.ERW8_E_INVALID_ATTRIBUTE.log(log, tid, att, typ);
            return;
        }
        ObjectUserData objectUserData = getObjectUserData(mir_attribute);
        // Each attribute starts as its own primary; a duplicate found when adding it to the entity
        // is redirected to the existing attribute's id.
        objectUserData.primaryDuplicateAttribute = objectUserData.id;
        objectUserData.propsNode = parent_domainNode;

        ((MIRStructuralFeature) mir_attribute).setPosition((short) -1);

        // Name and Design Level Info
        SET_LOGICAL_AND_PHYSICAL_NAMES(mir_attribute, getATT(node, MD.a_name),
            getXMLLogicalName(parent_domainNode),
            getXMLPhysicalName(parent_domainNode));
        ((MIRStructuralFeature) mir_attribute).setDesignLevel(computesDesignLevel(parent_domainNode));

        // Textual Descriptions
        setTextualDescriptions(parent_domainNode, mir_attribute);

        // Specific physical information
        if (parent_container.getDesignLevel() != 1) {
            // Physical information is skipped only when the container's design level is 1.
            importSpecificPhysicalInformation(parent_domainNode, mir_attribute);
        }

        // Retrieving temporary reference to parent attribute (if foreign key)
        objectUserData.parentAttribute = getXMLProperty(parent_domainNode, MD.e_EMX_Parent_Attribute_Ref);

        // Retrieving temporary reference to the relationship that owns the primary key
        objectUserData.parentRelationship = getXMLProperty(parent_domainNode, MD.e_EMX_Parent_Relationship_Ref);

        // filter "null" references
        if (objectUserData.parentAttribute.equals("{00000000-0000-0000-0000-000000000000}+00000000")) {
            // The all-zero reference is stored as empty so it counts as no reference, the same as
            // an empty property.
            objectUserData.parentAttribute = "";
        }
        if (objectUserData.parentRelationship.equals("{00000000-0000-0000-0000-000000000000}+00000000")) {
            objectUserData.parentRelationship = "";
        }

        // Only type "100" makes a non-primary attribute; "0" and the view type "20" are primary.
        if (attr_key.equals("100")) {
            objectUserData.primaryAttribute = false;
        }
        else {
            objectUserData.primaryAttribute = true;
        }

        // Null Option (Mandatory Property)
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Null_Option);
        // Codes "1" and "8" make the attribute mandatory and "0" optional; any other non-empty
        // code leaves optionality as it was when the attribute was created.
        if (attr_key.equals("1")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(false);
        }
        else if (attr_key.equals("8")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(false);
        }
        else if (attr_key.equals("0")) {
            ((MIRStructuralFeature) mir_attribute).setOptional(true);
        }
        // no null option: falling back on the Attribute Required property
        else if (attr_key.isEmpty()) {
            // Without a true or false Attribute Required, primary attributes default to mandatory
            // and others to optional.
            attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Attribute_Required);
            if (attr_key.equals("true")) {
                ((MIRStructuralFeature) mir_attribute).setOptional(false);
            }
            else if (attr_key.equals("false")) {
                ((MIRStructuralFeature) mir_attribute).setOptional(true);
            }
            // default is primaryAttribute
            else if (objectUserData.primaryAttribute) {
                ((MIRStructuralFeature) mir_attribute).setOptional(false);
            }
            else {
                ((MIRStructuralFeature) mir_attribute).setOptional(true);
            }
        }

        // Adding the attribute to the container
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
            // On IllegalArgumentException the attribute is compared with the feature of the same
            // name. Equal physical names make it a duplicate, queued for deletion and pointing at
            // the existing attribute, whose design level drops to 0 when the two levels differ.
            try {
                parent_container.addFeature(mir_attribute);
            }
            catch (IllegalArgumentException e) {
                MIRFeature existingAttribute = parent_container.getFeature(((MIRStructuralFeature) mir_attribute).getName());
                if (MIRBridgeLib.getPhysicalName(existingAttribute).equals(MIRBridgeLib.getPhysicalName(mir_attribute))) {
                    // same physical name: the attribute is a duplicate
                    objectUserData.primaryDuplicateAttribute = getObjectUserData(existingAttribute).id;
                    objectsToDelete.add(mir_attribute);
                    if (existingAttribute.getDesignLevel() != (((MIRStructuralFeature) mir_attribute).getDesignLevel())) {
                        existingAttribute.setDesignLevel((byte) 0);
                    }
                }

                if (((MIRStructuralFeature) mir_attribute).getPhysicalName().isEmpty()) {
                    ((MIRStructuralFeature) mir_attribute).setPhysicalName(((MIRStructuralFeature) mir_attribute).getName());
                }
                // The attribute is still added under a unique name in both cases, including a
                // duplicate queued for deletion.
                parent_container.addFeatureUniqueName(mir_attribute, '/');
            }
        }

        // Creating the type of the attribute
        datatype = createAttributeType(parent_domainNode);

        ((MIRStructuralFeature) mir_attribute).addType(datatype);
        // extraConstraint is set only on derived types built from a type 3 check rule; only entity
        // attributes take it.
        ObjectUserData datatypeUserData = getObjectUserData(datatype);
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
            ((MIRAttribute) mir_attribute).setExtraConstraint(datatypeUserData.extraConstraint);
        }

        // Retrieving the DEFAULT constraints
        defaultNode = node.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        // Each resolvable default rule not already attached overwrites the initial value, so the
        // last one wins.
        if (null != defaultNode) {
            MIRDOMElement defaultUsageNode;
            for (int i = 0; i < defaultNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); ++i) {
                defaultUsageNode = defaultNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);
                defaultUsageNode = defaultUsageNode.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                if (defaultUsageNode != null) {
                    MIRBusinessRule rule;
                    rule = (MIRBusinessRule) findObject(getXMLProperty(defaultUsageNode, MD.e_EMX_Default_Property));
                    if ((rule != null) && !((MIRStructuralFeature) mir_attribute).containsAssociatedBusinessRule(rule)) {
                        ((MIRStructuralFeature) mir_attribute).setInitialValue(rule.getValue());
                        ((MIRStructuralFeature) mir_attribute).addAssociatedBusinessRule(rule);
                    }
                }
            }
        }

        // Checking the CHECK constraints
        checkNode = node.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if (null != checkNode) {
            for (int i = 0; i < checkNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); ++i) {
                MIRDOMElement checkUsageNode = checkNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);
                checkUsageNode = checkUsageNode.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                if (checkUsageNode != null) {
                    MIRBusinessRule rule;
                    rule = (MIRBusinessRule) findObject(getXMLProperty(checkUsageNode, MD.e_EMX_Validation_Rule_Ref));
                    if ((rule != null) && !((MIRStructuralFeature) mir_attribute).containsAssociatedBusinessRule(rule)) {
                        ((MIRStructuralFeature) mir_attribute).addAssociatedBusinessRule(rule);

                        // physical name of the check constraint stored as a property of the attribute
                        String physicalName = getXMLPhysicalName(checkUsageNode);
                        // The check's physical name is kept in a property named after the rule; an
                        // empty physical name is not stored.
                        if (!physicalName.isEmpty()) {
                            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 14,
                                rule.getName(), (byte) 2, "ERwin", "", "SQL_VARCHAR", true), physicalName, mir_attribute);
                        }
                    }
                }
            }
        }

        // View Attribute: init the expression, add to the list
        if (((MIRStructuralFeature) mir_attribute).getElementType() == 26) {

            // View Attribute Expression
            String expression = getXMLProperty(parent_domainNode, MD.e_EMX_View_Expression);
            if (!expression.isEmpty()) {
                ((MIRSQLViewAttribute) mir_attribute).setExpression(expression);
            }

            objectUserData.sqlViewEntity = (MIRSQLViewEntity) parent;
            sqlViewAttributes.add((MIRSQLViewAttribute) mir_attribute);
        }

        // Stores "Data Source Comment" as the description of the feature map
        attr_key = getXMLProperty(parent_domainNode, MD.e_EMX_Data_Source_Comment);
        // Only entity attributes get a feature map description; sources of view attributes go to
        // dataSourceColumns instead.
        if ((((MIRStructuralFeature) mir_attribute).getElementType() == 14)
            && !attr_key.isEmpty()) {
            MIRBridgeLib.getDestinationOfFeatureMap(mir_attribute, true).setDescription(attr_key);
        }

        // Data sources: attribute mapping for attributes, source columns in user data for view attributes
        datatypeNode = parent_domainNode.getFirstElement(MD.e_EMX_Data_Sources_Ref_Array);
        if (datatypeNode != null) {

            if (((MIRStructuralFeature) mir_attribute).getElementType() == 14) {
                // duplicate attributes get no mapping
                if (!isDuplicateAttribute((MIRAttribute) mir_attribute)) {
                    for (int i = 0; i < datatypeNode.getElementCount(MD.e_EMX_Data_Sources_Ref); ++i) {
                        // Unresolved ids and sources that are not of element type 14 are skipped.
                        MIRFeature sourceFeature = (MIRFeature) findObject(getPCDATA(datatypeNode.getElement(MD.e_EMX_Data_Sources_Ref, i)));

                        // Updating Attribute Mapping
                        if ((sourceFeature != null) && (sourceFeature.getElementType() == 14)) {
                            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(mir_attribute, true),
                                sourceFeature);
                        }
                    }
                }
            }
            else if (((MIRStructuralFeature) mir_attribute).getElementType() == 26) {
                for (int i = 0; i < datatypeNode.getElementCount(MD.e_EMX_Data_Sources_Ref); ++i) {
                    // Unresolved ids and sources that are not of element type 14 are skipped.
                    MIRFeature sourceFeature = (MIRFeature) findObject(getPCDATA(datatypeNode.getElement(MD.e_EMX_Data_Sources_Ref, i)));

                    // Storing dataSourceColumns for the view
                    if ((sourceFeature != null) && (sourceFeature.getElementType() == 14)) {
                        getObjectUserData(mir_attribute).dataSourceColumns.add(sourceFeature);
                    }
                }
            }
        }
    }
}
