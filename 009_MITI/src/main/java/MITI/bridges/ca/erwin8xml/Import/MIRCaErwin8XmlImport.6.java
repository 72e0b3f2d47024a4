package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import java.util.HashMap;
import java.util.TreeMap;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {

    private static Erwin8Xml MD=new Erwin8Xml(Erwin8Xml.MDD_8);

    private MIRStoreModel model = null;

    /**
     * TreeMap without a comparator needs keys that compare to each other; objects that don't
     * compare fail on put.
     */
    private TreeMap<MIRObject,ObjectUserData> ouds = new TreeMap<>();

    private String bo_importDiagrams, bo_importRlshName;

    private HashMap<String,ERWINTheme> themes = new HashMap<>(5);

    /**
     * Builds a generalization role, association or view relationship from one relationship
     * element, depending on its type. Other types and elements without props add nothing.
     */
    private void createRelationship(MIRDOMElement ROXElement,  MIRDesignPackage referringElement) throws MIRException{

        MIRDOMElement rootElement=null;
        rootElement=ROXElement.getFirstElement(MD.e_EMX_RelationshipProps);

        if(rootElement==null)
            return;

        String relType = getXMLProperty(rootElement,MD.e_EMX_Type);
        String xmlId = getId(ROXElement);
        String rlshName = getATT (ROXElement,MD.a_name);
        String logicalName="";
        String displayName="";
        // In derived-name mode displayName stays empty; it is only used for the label, which is
        // skipped in that mode.
        if (bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){
            logicalName = getXMLLogicalName(rootElement);
        } else{
            logicalName = getXMLProperty(rootElement,MD.e_EMX_Name);
            displayName = getXMLProperty(rootElement,MD.e_EMX_User_Formatted_Name);
        }

        String physicalName = getXMLProperty(rootElement,MD.e_EMX_Physical_Name);
        String displayPhysicalName = getXMLProperty(rootElement,MD.e_EMX_User_Formatted_Physical_Name);
        String childEntity = getXMLProperty(rootElement,MD.e_EMX_Child_Entity_Ref);
        String parentEntity = getXMLProperty(rootElement,MD.e_EMX_Parent_Entity_Ref);
        String parentUpdateRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Update_Rule);
        String parentDeleteRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Delete_Rule);
        String parentInsertRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Parent_Insert_Rule);
        String childUpdateRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Update_Rule);
        String childDeleteRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Delete_Rule);
        String childInsertRule = getXMLProperty(rootElement,MD.e_EMX_Relationship_Child_Insert_Rule);
        String parentVerb = getXMLProperty(rootElement,MD.e_EMX_Parent_To_Child_Verb_Phrase);
        String childVerb = getXMLProperty(rootElement,MD.e_EMX_Child_To_Parent_Verb_Phrase);
        String cardType = getXMLProperty(rootElement,MD.e_EMX_Cardinality);
        String cardValue = getXMLProperty(rootElement,MD.e_EMX_Cardinality_Value);
        String noNulls = getXMLProperty(rootElement,MD.e_EMX_Relationship_No_Nulls);
        String logicalOnly = getXMLProperty(rootElement,MD.e_EMX_Logical_Only);
        String physicalOnly = getXMLProperty(rootElement,MD.e_EMX_Physical_Only);
        String relSequence = getXMLProperty(rootElement,MD.e_EMX_Relationship_Sequence);
        String candSequence = getXMLProperty(rootElement,MD.e_EMX_Key_Group_Ref);
        String aliasName = getXMLProperty(rootElement,MD.e_EMX_Alias_Name);
        String isMtoM = getXMLProperty(rootElement,MD.e_EMX_Many_To_Many_Relationship);
        String mtmTable = getXMLProperty(rootElement,MD.e_EMX_MTM_Association_Table);
        String hidelrlt = getXMLProperty(rootElement,MD.e_EMX_Hide_in_Logical);
        String hideprlt = getXMLProperty(rootElement,MD.e_EMX_Hide_in_Physical);

        // At design level 1 this stays empty, so the generate flag below is never cleared there.
        String notGenerateToSQL = "";  //Not for data dictionary database schema
        if ((model.getDesignLevel()!=1)){
            notGenerateToSQL = getXMLProperty(rootElement,MD.e_EMX_Do_Not_Generate);
        }

        MIRObject childObject = null;  // Reverse of XML
        if (!childEntity.isEmpty()){
            childObject = findObject(childEntity);
        }

        MIRObject parentObject = null;  // Reverse of XML
        if (!parentEntity.isEmpty()){
            parentObject = findObject(parentEntity);
        }

        // Orphans return before any object is created, so no half-built association is left
        // behind.
        if( parentObject == null || childObject == null){
            return;     // Ignore Orphaned relationship/Dependency
        }

        // Hidden relationships are dropped only at a matching design level; at level 0 neither
        // hide flag skips them here.
        if (((model.getDesignLevel()==1)&&(hidelrlt.equals("true"))) ||
           ((model.getDesignLevel()==2)&&(hideprlt.equals("true")))) {
             return;
        }

        MIRGeneralization sGen = findGeneralization(xmlId);
        // Type "2" is taken as subtype only when a generalization with this id already exists;
        // otherwise it falls through to the regular relationship branch.
        if( sGen != null && ( relType.equals("2")||relType.equals("9")) ){ // Subtype relationship

            // The class from the XML child entity receives the subtype role, so the names here run
            // opposite to the XML ends.
            MIRClass parentClass = (MIRClass) childObject;

            MIRGeneralizationRole parentGenRole = (MIRGeneralizationRole) createObject((short) 155, xmlId);
            parentGenRole.setName(rlshName);
            getObjectUserData(parentGenRole).propsNode = rootElement;
            parentGenRole.addSubtypeOfGeneralization(sGen);
            parentClass.addGeneralizationRole(parentGenRole);

            parentGenRole.setOnInsert(decodeConstraintRule(parentInsertRule));
            parentGenRole.setOnUpdate(decodeConstraintRule(parentUpdateRule));
            parentGenRole.setOnDelete(decodeConstraintRule(parentDeleteRule));
            getObjectUserData(parentGenRole).candidateKeyId = candSequence;
            parentGenRole.setPhysicalName(physicalName);  //parent shows subtype role's physical name
            setTextualDescriptions (rootElement, parentGenRole);  //parent shows subtype role's desc

            // Only the first subtype relationship met for a generalization adds its supertype
            // role; later relationships that share the generalization only add further subtype
            // roles.
            if (sGen.getSupertypeGeneralizationRoleCount()==0){  //Finish reverse engineering generalization placeholder
                MIRClass childClass = (MIRClass) parentObject;

                MIRGeneralizationRole childGenRole = new MIRGeneralizationRole();
                childClass.addGeneralizationRole(childGenRole);
                childGenRole.addSupertypeOfGeneralization(sGen);

                // Once the supertype role exists, the subtype role's props node is swapped for the
                // generalization's node, so the node assigned above holds only for later subtype
                // relationships.
                getObjectUserData(parentGenRole).propsNode = getObjectUserData(sGen).propsNode;  //same node/UserData
                ObjectUserData oud = new ObjectUserData();
                // This role is built with new rather than createObject, so its user data is put
                // into ouds directly.
                ouds.put(childGenRole, oud);
            }

        }else if (relType.equals("2") || relType.equals("4") || relType.equals("7")  ){ // Regular relationship
            // Both ends must pass this type check before the MIRClass casts below; otherwise the
            // relationship is skipped and nothing is created.
            if (!childObject.isInstanceOf ((short) 13) || !parentObject.isInstanceOf ((short) 13)){
                return;
            }

            MIRAssociation association = (MIRAssociation) createObject((short) 17, xmlId);
            getObjectUserData(association).propsNode = rootElement;

            SET_LOGICAL_AND_PHYSICAL_NAMES(association, rlshName, logicalName, physicalName);

            if (!bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){ //Display RLshp name
                MIRBridgeLib.setRelationshipLabel (association, displayName,model);
            }
            referringElement.addNamespaceElementUniqueName(association);

            ObjectUserData oud = getObjectUserData(association);
            oud.candidateKeyId = candSequence;  //Remember this for later (CK/UIDX)
            if (notGenerateToSQL.equals("true")){
                oud.generate = false;
            }

            // Create role which fans into the child.

            MIRClass tpcDest = (MIRClass) childObject;
            MIRAssociationRole role = null;

            // Role ids come from the relationship id plus a suffix so the association and its two
            // roles stay distinct, e.g. "R1", "R1_child_role", "R1_parent_role".
            role = (MIRAssociationRole) createObject((short) 18, xmlId+ "_child_role");
            // The role fanning into the child takes the parent-to-child verb and the parent rules.
            // The role fanning into the parent takes the child verb and child rules.
            SET_LOGICAL_AND_PHYSICAL_NAMES(role, parentVerb, parentVerb, "");

            role.setOnInsert (decodeConstraintRule (parentInsertRule));
            role.setOnUpdate (decodeConstraintRule (parentUpdateRule));
            role.setOnDelete (decodeConstraintRule (parentDeleteRule));

            association.addAssociationRole(role);
            role.addAssociatedClass(tpcDest);

            oud.childRole = role;

            // Create role which fans into the parent.

            MIRClass tpcPer = (MIRClass) parentObject;

            MIRAssociationRole parentRole = (MIRAssociationRole) createObject((short) 18, xmlId + "_parent_role");
            SET_LOGICAL_AND_PHYSICAL_NAMES(parentRole, childVerb, childVerb, "");

            parentRole.setOnInsert (decodeConstraintRule (childInsertRule));
            parentRole.setOnUpdate (decodeConstraintRule (childUpdateRule));
            parentRole.setOnDelete (decodeConstraintRule (childDeleteRule));

            association.addAssociationRole(parentRole);
            parentRole.addAssociatedClass(tpcPer);

            oud.parentRole = parentRole;

            // Set up source flags and multiplicity. The parent role is the source for types 2 and 7

            role.setSource(false);
            if (relType.equals("2") || relType.equals("7")) {
                parentRole.setSource(true);
            } else if (relType.equals("4")) {
                parentRole.setSource(false);
            }

            if (relType.equals("2") || relType.equals("7")) {
                if (relType.equals("2")) {   //Identifying   - Always 1..1
                    parentRole.setMultiplicity("1");

                } else if (relType.equals("7")) {  //Non-Identifying
                    // Only a value of exactly "100" makes the parent end optional; any other
                    // value, including empty, gives "1".
                    if (noNulls.equals("100")) {
                        parentRole.setMultiplicity("0..1");
                    } else {
                        parentRole.setMultiplicity("1");
                    }
                } //end parent Relationship

                if (cardType.equals("-3")) {  //child multiplicity "many"
                    role.setMultiplicity ("0..*");
                } else if (cardType.equals("-2")) {  //cardinality "n"
                    role.setMultiplicity("1..*");
                } else if (cardType.equals("-1")) {  //Zero or one
                    role.setMultiplicity ("0..1");
                } else {   //We have a cardinality value
                    // An empty or unparseable cardinality value leaves 0, giving
                    // buildMultiplicity(0,0). A value "3" gives buildMultiplicity(3,3), an exact
                    // count.
                    int cardOfRelationship = 0;
                    try {
                        cardOfRelationship = Integer.parseInt(cardValue);
                    } catch (NumberFormatException nfe) { }
                    role.setMultiplicity(MIRBridgeLib.buildMultiplicity (cardOfRelationship,cardOfRelationship));
                }   //end non-null cardinality

            } else if (relType.equals("4")) {
                parentRole.setMultiplicity("0..*");   //many-to-many on both ends
                role.setMultiplicity("0..*");
            }

            // Set aggregation

            if (relType.equals("2")) {
                association.setAggregation(true);
            } else if (relType.equals("4")|| relType.equals("7")  ) {
                association.setAggregation(false);
            }

            // Physical-only is tested first, so when both physical-only and logical-only are
            // "true" the level is 2.
            byte relLevel = 0;

            //default relationship : logicalphysicalRelationship "0"
            if((physicalOnly.equals("true"))||
               (!isMtoM.isEmpty() &&hidelrlt.equals("true")) //M-M logicalRel
            ) {
                 //physical only Relationship
                 relLevel = 2;

            }else if (logicalOnly.equals("true")|| //M-M RLshp
                (!mtmTable.isEmpty() && hideprlt.equals("true"))
            ) {
                 //logical only M-M Relationship
                 relLevel = 1;

            } else {
                 //default LogicalPhysicalRelationship '0'
                 relLevel = 0;
            }   //end if RelationshipHideBehavior
            // The association and both roles get the same level so neither end shows at a level
            // where the relationship is hidden.
            association.setDesignLevel(relLevel);
            parentRole.setDesignLevel(relLevel);
            role.setDesignLevel(relLevel);
            setTextualDescriptions (rootElement, association);   //read Relationship Description
        } else if (relType.equals("16")){  //View
            // The type checks guard the casts to MIRSQLViewEntity and MIRClassifier below.
            if (!childObject.isInstanceOf ((short) 25) || !parentObject.isInstanceOf ((short) 75)){
                return;
            }
            MIRSQLViewAssociation sqlViewRelationship = (MIRSQLViewAssociation) createObject ((short) 27,xmlId);
            getObjectUserData(sqlViewRelationship).propsNode = rootElement;

            if (!bo_importRlshName.equals(MBI_ER8.BP_IMPORT_RELATIONSHIP_NAME_ENUM_FROM_DERIVED_NAME.getId())){
                MIRBridgeLib.setRelationshipLabel (sqlViewRelationship, displayPhysicalName,model);
            }else{
                // In derived-name mode the view relationship takes its physical name as logical
                // name and gets no label.
                logicalName = getXMLPhysicalName(rootElement);
            }
            SET_LOGICAL_AND_PHYSICAL_NAMES(sqlViewRelationship, rlshName, logicalName, physicalName);   //labelView

            sqlViewRelationship.addDestinationSQLViewEntity((MIRSQLViewEntity) childObject);
            sqlViewRelationship.addSourceClassifier((MIRClassifier) parentObject);

            referringElement.addNamespaceElementUniqueName(sqlViewRelationship);
            setTextualDescriptions (rootElement, sqlViewRelationship);   //Relationship Description

            // The sequence is stored one-based with a default of 0, e.g. "2" becomes 3.
            sqlViewRelationship.setSQLTableSequence ((short)(getIntValue(relSequence,0)+1));
            if(!aliasName.isEmpty())   // Sets View Relationship Alias
               sqlViewRelationship.setAliasName(aliasName);

        }
    }

    /**
     * Imports each subject area under the group element; does nothing when the group is absent.
     */
    private void importSubjectAreas(MIRDOMElement theElement, MIRDesignPackage referringElement) throws MIRException{

        MIRDOMElement rootElement = theElement.getFirstElement (MD.e_EMX_Subject_Area_Groups);
        if (rootElement==null)
            return;

        for (int elementCount = 0;  elementCount < rootElement.getElementCount(MD.e_EMX_Subject_Area); elementCount++){
            MIRDOMElement eSubjectArea = rootElement.getElement(MD.e_EMX_Subject_Area,elementCount);
            importSubjectArea (eSubjectArea,referringElement);
        }

    }

    /**
     * Creates a user-defined package for the subject area, attaches the listed objects, then
     * imports its diagrams.
     */
    private void importSubjectArea(MIRDOMElement subjectAreaOld, MIRDesignPackage referringNode) throws MIRException{

        MIRDOMElement rootElement = subjectAreaOld.getFirstElement (MD.e_EMX_Subject_AreaProps);
        if (rootElement == null)
            return;

        String displayName = getXMLProperty(rootElement,MD.e_EMX_Name);

        // The package takes the subject area's element id, so later lookups by that id resolve to
        // it.
        MIRDesignPackage package1 = (MIRDesignPackage) createObject((short) 9, getId(subjectAreaOld));
        package1.setName(displayName);
        package1.setUserDefined(true);
        referringNode.addNamespaceElementUniqueName(package1);

        //Erwin stereotype extension theme
        String themeRef = getXMLProperty(rootElement,MD.e_EMX_Theme_Ref);
        // An unknown theme reference makes the map lookup return null, leaving the package without
        // a theme.
        if (!themeRef.isEmpty()){
            (getObjectUserData(package1)).theme = themes.get(themeRef);
        }

        setTextualDescriptions (rootElement, package1);   //use subject area description as package description

        MIRDOMElement userAttachedNode = rootElement.getFirstElement (MD.e_EMX_User_Attached_Objects_Array);
        if (userAttachedNode != null){
            for (int attachedCount = 0;  attachedCount < userAttachedNode.getElementCount (MD.e_EMX_User_Attached_Objects); attachedCount++){
                MIRDOMElement attachedNode = userAttachedNode.getElement (MD.e_EMX_User_Attached_Objects,attachedCount);
                String objectRef = getPCDATA(attachedNode);

                MIRObject attachedObject = null;
                if (!objectRef.isEmpty()){
                    attachedObject = findObject(objectRef);
                }
                // Empty, unresolved or wrongly typed references are ignored. An object listed in
                // both the user and auto arrays reaches connectToPackage twice.
                if (attachedObject != null && attachedObject.isInstanceOf((short) 12)){
                    connectToPackage ((MIRModelElement) attachedObject, package1);
                }
            }
        }

        MIRDOMElement autoAttachedNode = rootElement.getFirstElement (MD.e_EMX_Auto_Attached_Objects_Array);
        if (autoAttachedNode != null){
            for (int attachedCount = 0;  attachedCount < autoAttachedNode.getElementCount (MD.e_EMX_Auto_Attached_Objects); attachedCount++){
                MIRDOMElement attachedNode = autoAttachedNode.getElement (MD.e_EMX_Auto_Attached_Objects,attachedCount);
                String objectRef = getPCDATA(attachedNode);

                MIRObject attachedObject = null;
                if (!objectRef.isEmpty()){
                    attachedObject = findObject(objectRef);
                }
                if( attachedObject != null && attachedObject.isInstanceOf((short) 12)){
                    connectToPackage((MIRModelElement) attachedObject, package1);
                }
            }
        }

        // Diagrams are imported after the attached objects are connected, and only when the
        // diagram option is not NONE.
        if (!bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId())){
            importDiagrams(subjectAreaOld,package1);
        }
    }

    /**
     * Imports each diagram that has a props element; diagrams without one are skipped.
     */
    private void importDiagrams(MIRDOMElement subjectAreaElement, MIRDesignPackage package1) throws MIRException{

        MIRDOMElement rootElement = subjectAreaElement.getFirstElement (MD.e_EMX_ER_Diagram_Groups);
        if (rootElement==null)
            return;

        for (int elementCount = 0; elementCount < rootElement.getElementCount (MD.e_EMX_ER_Diagram); elementCount++){
            MIRDOMElement eDiagram = rootElement.getElement(MD.e_EMX_ER_Diagram,elementCount);
            MIRDOMElement rootElementProps = eDiagram.getFirstElement (MD.e_EMX_ER_DiagramProps);
            if( rootElementProps != null){
                // Levels 1 and 2 import one view each. At level 0, ALL imports both views with "
                // Logical"/" Physical" suffixes to tell them apart. Otherwise the view mode flag
                // picks one: "0" logical, "1" physical, any other value neither.
                if (model.getDesignLevel() == 1){
                    importDiagram(eDiagram, package1, (byte) 1,"","L");
                }else if (model.getDesignLevel() == 2){
                    importDiagram(eDiagram, package1, (byte) 2,"","P");
                } else{  //0 Logical-physical
                    String logicalModeFlag = rootElementProps.getFirstElementValue(MD.e_EMX_Logical_Physical_View_Mode);
                    // With ALL the condition short-circuits, so the view mode flag is not
                    // compared.
                    if (bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || logicalModeFlag.equals("0")){   // logical view mode
                        importDiagram(eDiagram, package1, (byte) 1,
                            bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Logical" : "", "L");
                    }
                    if (bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) || logicalModeFlag.equals("1")){   // physical view mode
                        importDiagram (eDiagram, package1, (byte) 2,
                            bo_importDiagrams.equals(MBI_ER8.BP_IMPORT_DIAGRAMS_ENUM_ALL.getId()) ? " Physical" : "", "P");
                    }
                }
            }
        }
    }
}
