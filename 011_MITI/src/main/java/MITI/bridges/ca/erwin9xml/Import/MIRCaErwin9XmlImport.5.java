package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPhysicalObject;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
    /**
     * Shared element and attribute names for the MDD_9 format, used by every instance of this
     * bridge.
     */
    private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

    /**
     * Collected here for processing after all attributes are read, because view attributes are
     * never added to their view by createAttribute.
     */
    private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<>();
    private ArrayList<MIRClassifier>       classifiers   = new ArrayList<>();
    /**
     * Each generalization is held once, guarded by the contains check in createGeneralization.
     */
    private ArrayList<MIRGeneralization>   generalizations = new ArrayList<>();

    private DatabaseMapping targetDatabase = null;
    private MIRStoreModel model    = null;
    private MIRLogger log = null;
    private File file;

    /**
     * Attributes merged into an existing one with the same name and physical name are recorded
     * here instead of being removed on the spot.
     */
    private TreeSet<MIRObject> objectsToDelete = new TreeSet<>();

    /**
     * Creates an entity attribute (type 14) under an entity (13) or a view attribute (26) under a
     * view (25). Returns with no object when the props node is missing, the id is already known or
     * the kind does not suit the owner.
     */
    private void createAttribute(MIRDOMElement rootNode, MIRModelObject parent) throws MIRException {
        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_AttributeProps);

        if( propsNode == null ) {
            return;
        }

        String attrKind = getXMLProperty(propsNode, MD.e_EMX_Type);
        String attrId   = getId(rootNode);

        // if we encounter twice an attribute with the same ID, this means this is a duplicate.
        if( findObject(attrId) != null ) {
            return;
        }

        MIRStructuralFeature attribute = null;

        // The cast runs before the kind checks, so a parent that is not a classifier throws
        // ClassCastException instead of reaching the error log.
        MIRClassifier owner = (MIRClassifier)parent;
        // Entities accept kinds "100" and "0"; views accept only "20". Any other pairing logs an
        // error and creates nothing.
        if( parent.getElementType() == 13 && (attrKind.equals("100") || attrKind.equals("0")) ) {
            attribute = (MIRAttribute)createObject((short)14, attrId);
        }
        else if( parent.getElementType() == 25 && attrKind.equals("20") ) {
            attribute = (MIRSQLViewAttribute)createObject((short)26, attrId);
        }
        else {
            String logicalName = getXMLProperty(propsNode, MD.e_EMX_Name);
            String objectName = MIRBridgeLib.getPhysicalName(parent) + "." + logicalName;
            String attrName = attrKind.equals("20") ? "View Attribute" : "Entity Attribute";
            String ownerName = (parent.getElementType() == 13) ? "Entity" : "View";
            MBI_ER9.ERW9_E_INVALID_ATTRIBUTE.log(log, objectName, attrName, ownerName);
            return;
        }

        ObjectUserData data = getObjectUserData(attribute);
        // Starts as the attribute's own id and is replaced by the surviving attribute's id if this
        // one is merged as a duplicate.
        data.primaryDuplicateAttribute = data.id;
        data.propsNode = propsNode;

        attribute.setPosition((short)-1);
        SET_LOGICAL_AND_PHYSICAL_NAMES(attribute, getATT(rootNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));
        attribute.setDesignLevel(computesDesignLevel(propsNode));
        setTextualDescriptions(propsNode, attribute);

        // Enriches the model with some specific physical information, unless the owner is logical only
        if( owner.getDesignLevel() != 1 ) {
            importSpecificPhysicalInformation(propsNode, attribute);
        }

        // Manages inherited attributes
        data.parentAttribute     = getXMLProperty(propsNode, MD.e_EMX_Parent_Attribute_Ref);
        data.parentRelationship  = getXMLProperty(propsNode, MD.e_EMX_Parent_Relationship_Ref);
        // Normalized to empty, so later code needs only an isEmpty test to see that there is no
        // parent reference.
        if( data.parentAttribute.equals("{00000000-0000-0000-0000-000000000000}+00000000") ) {
            data.parentAttribute = "";
        }
        if( data.parentRelationship.equals("{00000000-0000-0000-0000-000000000000}+00000000") ) {
            data.parentRelationship = "";
        }

        // Primary key
        // An attribute of type 100 is not marked as primary here
        if( attrKind.equals("100") ) {
            data.primaryAttribute = false;
        }
        else {
            // Every other kind, including "0" and "20", counts as primary and drives the
            // optionality fallback below.
            data.primaryAttribute = true;
        }

        // "1" and "8" make the attribute required and "0" makes it optional. Any other non-empty
        // value leaves optionality unchanged. Only an empty value falls back to Attribute_Required
        // and then to the primary flag.
        String nullOption = getXMLProperty(propsNode, MD.e_EMX_Null_Option);
        if( nullOption.equals("1") ) {
            attribute.setOptional(false);
        }
        else if( nullOption.equals("8") ) {
            attribute.setOptional(false);
        }
        else if( nullOption.equals("0") ) {
            attribute.setOptional(true);
        }
        else if( nullOption.isEmpty() ) {
            // If the "Attribute Required" property exists, set the attribute optionality
            // based on its value
            String optional = getXMLProperty(propsNode, MD.e_EMX_Attribute_Required);
            if (optional.equals("true")) {
                attribute.setOptional(false);
            } else if (optional.equals("false")) {
                attribute.setOptional(true);
            } else if (data.primaryAttribute) {
                attribute.setOptional(false);
            }
            else {
                attribute.setOptional(true);
            }
        }

        // Adds the new attribute into its owner
        if( attribute.getElementType() == 14 ) {
            try {
                owner.addFeature(attribute);
            }
            catch( IllegalArgumentException e ) {
                // another attribute with the same name already exists... Check if its physical name is the same. If so, consider them as identical
                MIRFeature otherAttribute = owner.getFeature(attribute.getName());

                // A name clash with the same physical name is a duplicate: it is queued for
                // deletion and points at the other attribute. It is still added under a unique
                // name below, so it stays in the owner until the deletion.
                if( MIRBridgeLib.getPhysicalName(otherAttribute).equals(MIRBridgeLib.getPhysicalName(attribute)) ) {
                    data.primaryDuplicateAttribute = getObjectUserData(otherAttribute).id;
                    objectsToDelete.add(attribute);

                    // Arbitrarily change the design level if the 2 attributes don't have the same
                    // design level
                    if( otherAttribute.getDesignLevel() != attribute.getDesignLevel() ) {
                        // Two attributes merged with differing design levels both end up at level
                        // 0 on the survivor.
                        otherAttribute.setDesignLevel((byte)0);
                    }
                }

                // Sets an arbitrary physical name if the attribute doesn't have one
                if( attribute.getPhysicalName().isEmpty() ) {
                    // The physical name is copied before addFeatureUniqueName, so it keeps the
                    // original name even when the logical name is changed to make it unique.
                    attribute.setPhysicalName(attribute.getName());
                }
                owner.addFeatureUniqueName(attribute, '/');
            }
        }

        MIRConcreteType attrType = createAttributeType(propsNode);
        attribute.addType(attrType);

        // The extra constraint computed for the type, if any, is stored on the attribute
        ObjectUserData typeData = getObjectUserData(attrType);
        // Only entity attributes carry the extra constraint; view attributes ignore it.
        if( attribute.getElementType() == 14 ) {
            ((MIRAttribute)attribute).setExtraConstraint(typeData.extraConstraint);
        }

        // Default property
        MIRDOMElement defaultsNode = rootNode.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
        if( defaultsNode != null ) {
            for( int i=0; i<defaultsNode.getElementCount(MD.e_EMX_Default_Constraint_Usage); i++ ) {
                MIRDOMElement node = defaultsNode.getElement(MD.e_EMX_Default_Constraint_Usage, i);

                node = node.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
                if( node != null ) {
                    String ruleId = getXMLProperty(node, MD.e_EMX_Default_Property);
                    // Unresolved ids are skipped, but an id that resolves to something other than
                    // a business rule throws ClassCastException.
                    MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                    if( rule != null && !attribute.containsAssociatedBusinessRule(rule) ) {
                        // With several default usages, each new rule overwrites the initial value,
                        // so the last one associated wins.
                        attribute.setInitialValue(rule.getValue());
                        attribute.addAssociatedBusinessRule(rule);
                    }
                }
            }
        }

        // Check constraint property
        MIRDOMElement checksNode = rootNode.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
        if( checksNode != null ) {
            for( int i=0; i<checksNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++ ) {
                MIRDOMElement node = checksNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);

                node = node.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                if( node != null ) {
                    String ruleId = getXMLProperty(node, MD.e_EMX_Validation_Rule_Ref);
                    MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                    if( rule != null && !attribute.containsAssociatedBusinessRule(rule) ) {
                        attribute.addAssociatedBusinessRule(rule);

                        // create a user-defined property holding the physical name of the usage,
                        // named after the associated rule
                        String nswName = getXMLPhysicalName(node);
                        if( !nswName.isEmpty() ) {
                            // One property type is fetched per rule name, so two rules named alike
                            // share a single property.
                            MIRPropertyType propType = MIRUdpLib.fetchPropertyType(model, (short)14, rule.getName(), (byte)2, "ERwin", "", "SQL_VARCHAR", true);
                            MIRUdpLib.setPropertyValue(propType, nswName, attribute);
                        }
                    }
                }
            }
        }

        // For a view attribute, the expression is set and the attribute is saved for later processing
        if( attribute.getElementType() == 26 ) {
            String expression = getXMLProperty(propsNode, MD.e_EMX_View_Expression);
            if( !expression.isEmpty() ) {
                ((MIRSQLViewAttribute)attribute).setExpression(expression);
            }
            // The view is recorded because the attribute is not added to it here.
            data.sqlViewEntity = (MIRSQLViewEntity)parent;

            sqlViewAttributes.add((MIRSQLViewAttribute)attribute);
        }

        // Comment is stored in the destination feature map (entity attributes only)
        String comment = getXMLProperty(propsNode, MD.e_EMX_Data_Source_Comment);
        if( attribute.getElementType() == 14 ) {
            if( !comment.isEmpty() ) {
                MIRBridgeLib.getDestinationOfFeatureMap(attribute, true).setDescription(comment);
            }
        }

        MIRDOMElement sourcesNode = propsNode.getFirstElement(MD.e_EMX_Data_Sources_Ref_Array);
        if( sourcesNode != null ) {
            if( attribute.getElementType() == 14 ) {
                // manage source attributes except for duplicate attributes
                if( !isDuplicateAttribute((MIRAttribute)attribute) ) {
                    for( int i=0; i<sourcesNode.getElementCount(MD.e_EMX_Data_Sources_Ref); i++ ) {
                        String key = getPCDATA(sourcesNode.getElement(MD.e_EMX_Data_Sources_Ref, i));
                        MIRFeature column = (MIRFeature)findObject(key);
                        // Only sources that resolve to entity attributes (type 14) are linked;
                        // other references are dropped without a message.
                        if( column != null && column.getElementType() == 14 ) {
                            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(attribute, true), column);
                        }
                    }
                }
            }
            else if( attribute.getElementType() == 26 ) {
                for( int i=0; i<sourcesNode.getElementCount(MD.e_EMX_Data_Sources_Ref); i++ ) {
                    String key = getPCDATA(sourcesNode.getElement(MD.e_EMX_Data_Sources_Ref, i));
                    MIRFeature column = (MIRFeature)findObject(key);
                    if( column != null && column.getElementType() == 14 ) {
                        // view attributes may refer to several source columns: they are stored for later linking
                        ObjectUserData attributeData = getObjectUserData(attribute);
                        // Several source columns accumulate here and are linked after all objects
                        // exist.
                        attributeData.dataSourceColumns.add(column);
                    }
                }
            }
        }
    }

    /**
     * Creates an entity only for types "1" and "6". Hidden entities and other types are skipped
     * without a log message.
     */
    private void createEntity(MIRDOMElement rootNode, MIRDesignPackage parent) throws MIRException {
        MIRClass entity = null;

        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_EntityProps);

        if( propsNode == null ) {
            return;
        }
        String m2m = getXMLProperty(propsNode, MD.e_EMX_Many_To_Many_Relationship);
        // to ignore entities in the physical model only (hide in logical)
        String property = getXMLProperty(propsNode, MD.e_EMX_Hide_in_Logical);
        String propertyphys = getXMLProperty(propsNode, MD.e_EMX_Hide_in_Physical);
        // A logical model (level 1) skips entities hidden in logical, and a physical model (level
        // 2) skips those hidden in physical. Other model levels keep both.
        if ((model.getDesignLevel() == 1 && property.equals("true"))
                || (model.getDesignLevel() == 2 && propertyphys.equals("true"))){
            return;
        }

        // Checks entity type (logical or OLAP entity)
        String entityType = getXMLProperty(propsNode, MD.e_EMX_Type);
        if( entityType.isEmpty() ) {
            // A missing type is treated as a plain entity.
            entityType = "1";
        }

        String entityId = getId(rootNode);
        if( entityType.equals("1") || entityType.equals("6") ) {
            entity = (MIRClass)createObject((short)13, entityId);

            classifiers.add(entity);

            ObjectUserData data = getObjectUserData(entity);
            data.propsNode = propsNode;

            SET_LOGICAL_AND_PHYSICAL_NAMES(entity, getATT(rootNode, MD.a_name), getXMLLogicalName(propsNode), getXMLPhysicalName(propsNode));

            String temp = getXMLProperty(propsNode, MD.e_EMX_Do_Not_Generate);
            if( temp.equals("true") ) {
                entity.setGenerate(false);
            }

            // Deduces the entity design level
            byte designLevel;
            // Because of the early return above, this is reached only when the model is not level
            // 1. A many-to-many entity hidden in logical is then forced to physical level 2,
            // whatever its own properties say.
            if( !m2m.isEmpty() && property.equals("true") ) {
                designLevel = 2;
            }
            else {
                designLevel = computesDesignLevel(propsNode);
            }
            entity.setDesignLevel(designLevel);

            setTextualDescriptions(propsNode, entity);

            entity.setCppClassType((byte)0);
            entity.setCppPersistent(true);

            String tmpName = entity.getName();
            // The physical name falls back to the name held before unique naming, and only when
            // the call returns true and no physical name was set.
            if( (parent.addNamespaceElementUniqueName(entity, '/') == true) && entity.getPhysicalName().isEmpty() ) {
                entity.setPhysicalName(tmpName);
            }
            // Owner is imported only when the entity is not logical only
            if( entity.getDesignLevel() != 1 ) {
                importOwner(propsNode, entity, null);
            }

            // For teradata bridge, set whether entity is stored as a MULTISET or a SET
            String rowControl = getXMLProperty(propsNode, MD.e_EMX_Teradata_Row_Control);
            // "1" stores multiset and "0" stores set. Any other non-empty value still creates the
            // property type but sets no value.
            if( !rowControl.isEmpty() ) {
                MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short)13, "row control", (byte)0, "NCR", "", "SQL_VARCHAR", true);
                if( rowControl.equals("1") ) {
                    MIRUdpLib.setPropertyValue(propertyType, "multiset", entity);
                }
                else if( rowControl.equals("0") ) {
                    MIRUdpLib.setPropertyValue(propertyType, "set", entity);
                }
            }

            // For dimensional modeling
            String ntable = getXMLProperty(propsNode, MD.e_EMX_Dimensional_Notation_Role_Type);
            // Role codes map as 4096 to 1, 8192 to 2 and 16384 to 3. Other non-zero codes leave
            // the role unset.
            if( !(ntable.isEmpty() || ntable.equals("0")) ) {
                if( ntable.equals("8192") ) {
                    entity.setDimensionalRole((byte)2);
                }
                else if( ntable.equals("4096") ) {
                    entity.setDimensionalRole((byte)1);
                }
                else if( ntable.equals("16384") ) {
                    entity.setDimensionalRole((byte)3);
                }
            }

            ntable = getXMLProperty(propsNode, MD.e_EMX_Dimensional_Notation_Update_Type);
            // Update types 1 to 3 map to the same numbers. Other codes leave the type unset.
            if( !(ntable.isEmpty() || ntable.equals("0")) ) {
                if( ntable.equals("1") ) {
                    entity.setDimensionalType((byte)1);
                }
                else if( ntable.equals("2") ) {
                    entity.setDimensionalType((byte)2);
                }
                else if( ntable.equals("3") ) {
                    entity.setDimensionalType((byte)3);
                }
            }

            // Check constraint property
            MIRDOMElement checksNode = rootNode.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
            if( checksNode != null ) {
                for( int i=0; i<checksNode.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++ ) {
                    MIRDOMElement node = checksNode.getElement(MD.e_EMX_Check_Constraint_Usage, i);

                    node = node.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
                    if( node != null ) {
                        String ruleId = getXMLProperty(node, MD.e_EMX_Validation_Rule_Ref);
                        MIRBusinessRule rule = (MIRBusinessRule)findObject(ruleId);
                        if( rule != null && !entity.containsAssociatedBusinessRule(rule) ) {
                            entity.addAssociatedBusinessRule(rule);
                        }
                    }
                }
            }

            // Stores the physical object attached to the entity
            String poId = getXMLProperty(propsNode, MD.e_EMX_SQLServer_Filegroup_Ref);
            if( !poId.isEmpty() ) {
                // A filegroup reference that does not resolve is ignored.
                MIRPhysicalObject physicalObject = (MIRPhysicalObject)findObject(poId);
                if( physicalObject != null ) {
                    entity.addAssociatedPhysicalObject(physicalObject);
                }
            }

            // Synonyms and triggers
            createSynonyms(rootNode, entity);
            createTriggers(rootNode, entity);

            // Connects procedures to the entity
            connectProcedures(propsNode, entity);

            // Entity volumetrics as user-defined properties
            importVolumetrics(propsNode, entity);

            // Oracle external tables
            if (targetDatabase != null && targetDatabase.isOracle()) {
                MIRDOMElement locations = rootNode.getFirstElement(MD.e_EMX_Oracle_Location_Groups);
                if (locations != null) {
                    // In case of "null", saves the ref of the active directory in case the External Table
                    // inherits it
                    String activeDirectory = getXMLProperty(propsNode, MD.e_EMX_Oracle_Directory_Ref);

                    for (int i = 0; i < locations.getElementCount(MD.e_EMX_Oracle_Location); i++) {
                        MIRDOMElement location = locations.getElement(MD.e_EMX_Oracle_Location, i);
                        MIRDOMElement props = location.getFirstElement(MD.e_EMX_Oracle_LocationProps);

                        if (props != null) {
                            String parentId = getXMLProperty(props, MD.e_EMX_Oracle_Directory_Ref);
                            if (parentId == null || parentId.isEmpty()) {
                                if (activeDirectory != null && !activeDirectory.isEmpty()) {
                                    parentId = activeDirectory;
                                } else {
                                    MBI_ER9.WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(entity.getName(), "");
                                    // A location with no directory at either level is skipped
                                    // after a warning.
                                    continue;
                                }
                            }

                            MIRObject obj = findObject(parentId);
                            // Only a resolved connection package of type 215 serves as the
                            // directory; anything else only triggers the warning.
                            if (obj != null && obj.getElementType() == 215) {
                                MIRConnectionPackage directory = (MIRConnectionPackage) obj;
                                String fileName = getATT(location, MD.a_name);

                                MIRFlatTextFile file = importFlatFile(fileName, directory);
                                if (file != null)
                                    getObjectUserData(entity).externalFiles.add(file);
                            }
                            else {
                                // Issue a warning
                                MBI_ER9.WRN9_ORACLE_EXTERNAL_TABLE_MISSING_DIRECTORY.log(entity.getName(), "");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Imports entity volumetrics, if any.
     */
    private void importVolumetrics(MIRDOMElement propsNode, MIRClass entity) {
        // Stores the initial rows property
        importVolumetric(entity, "initial rows", getXMLProperty(propsNode, MD.e_EMX_UDP_Initial_Row_Count));

        // Stores the max rows property
        importVolumetric(entity, "max rows", getXMLProperty(propsNode, MD.e_EMX_UDP_Max_Rows));

        // Stores the growth by month and its type and period
        String value = getXMLProperty(propsNode, MD.e_EMX_UDP_Growth_By_Month);
        // Growth type and period are written only together with a growth value, always as rows per
        // month.
        if (!value.isEmpty()) {
            importVolumetric(entity, "growth by", value);
            importVolumetric(entity, "growth type", "rows");
            importVolumetric(entity, "growth period", "month");
        }
    }

    /**
     * Sets a volumetric user-defined property with the given name and value, if the value is not empty.
     */
    private void importVolumetric(MIRClass entity, String type, String value) {
        // Empty values create no property type at all.
        if (!value.isEmpty()) {
            MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short)13, type, (byte)0, "Volumetrics", "", "SQL_VARCHAR", true);
            MIRUdpLib.setPropertyValue(propertyType, value, entity);
        }
    }

    // Creates a generalization from a subtype symbol of a supported type
    private void createGeneralization(MIRDOMElement rootNode, MIRDesignPackage parent) throws MIRException {
        MIRDOMElement propsNode = rootNode.getFirstElement(MD.e_EMX_Subtype_SymbolProps);

        if( propsNode == null ) {
            return;
        }

        String mergeType = getXMLProperty(propsNode, MD.e_EMX_Type);
        String id        = getId(rootNode);
        String atName    = getATT(rootNode, MD.a_name);
        String logicalName  = getXMLLogicalName(propsNode);
        String physicalName = getXMLPhysicalName(propsNode);

        // Only subtype types 3, 8, 18 and 19 become generalizations; other types are ignored
        // silently.
        if( mergeType.equals("3") || mergeType.equals("8") || mergeType.equals("18") || mergeType.equals("19") ) {
            MIRGeneralization gen = (MIRGeneralization)createObject((short)16, id);

            ObjectUserData data = getObjectUserData(gen);
            data.propsNode = propsNode;

            if( !generalizations.contains(gen) ) {
                generalizations.add(gen);
            }
            SET_LOGICAL_AND_PHYSICAL_NAMES(gen, atName, logicalName, physicalName);

            // Types 3 and 18: inclusive and complete
            if( mergeType.equals("3") || mergeType.equals("18") ) {
                gen.setExclusive(false);
                gen.setComplete(true);
            }
            // Types 8 and 19: exclusive and incomplete
            else if( mergeType.equals("8") || mergeType.equals("19") ) {
                gen.setExclusive(true);
                gen.setComplete(false);
            }

            setTextualDescriptions(propsNode, gen);

            // Retrieves discriminator and stores their ids
            MIRDOMElement node = propsNode.getFirstElement(MD.e_EMX_Discriminator_Attributes_Ref_Array);
            if( node != null ) {
                for( int i=0; i<node.getElementCount(MD.e_EMX_Discriminator_Attributes_Ref); i++ ) {
                    MIRDOMElement discriminator = node.getElement(MD.e_EMX_Discriminator_Attributes_Ref, i);
                    String value = discriminator.getValue();
                    if( !value.isEmpty() ) {
                        getObjectUserData(gen).discriminators.add(new String(value));
                    }
                }
            }

            // Retrieves relationships and stores their ids
            node = propsNode.getFirstElement(MD.e_EMX_Relationships_Ref_Array);
            if( node != null ) {
                for( int i=0; i<node.getElementCount(MD.e_EMX_Relationships_Ref); i++ ) {
                    MIRDOMElement discriminator = node.getElement(MD.e_EMX_Relationships_Ref, i);
                    String value = discriminator.getValue();
                    if( !value.isEmpty() ) {
                        getObjectUserData(gen).relationships.add(new String(value));
                    }
                }
            }

            // Adds the generalization into the design
            parent.addNamespaceElementUniqueName(gen, '/');
        }
    }
}
