package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

//***************************************************************************
/**
 * <code>MIRCaErwin9XmlImport</code> provides MITI import capabilities for the <i>CA ERwin Data
 * Modeler M9 Xml</i> model format.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
   /**
    * A single shared instance serves every import.
    */
   static private Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

   private ArrayList<MIRSQLViewAttribute> sqlViewAttributes = new ArrayList<MIRSQLViewAttribute>(); // xml-objects
   private ArrayList<MIRForeignKey> foreignKeys = new ArrayList<MIRForeignKey>(); // xml-objects

   private MIRStoreModel model = null;
   private MIRLogger log = null;

   private MIRBaseType undefinedBaseType = null;

   private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
   /**
    * Objects are only queued here, not deleted, and an object queued by several checks is held
    * once.
    */
   private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();


   //----------------------------------------------------------------------------
   // postprocessSQLViewAttributes
   //----------------------------------------------------------------------------

   private void postprocessSQLViewAttributes() {
      for (MIRSQLViewAttribute A : sqlViewAttributes) {
         ObjectUserData oud = getObjectUserData(A);
         MIRModelObject feature = null;
         if (!oud.parentAttribute.isEmpty()) {
            feature = (MIRModelObject)findObject(oud.parentAttribute);
         }

         // The element type check guards each cast. For type 14, the source is the primary
         // duplicate attribute recorded for the referenced feature; for type 26, it is the
         // referenced view attribute itself. A lookup that finds nothing adds no source.
         if (feature != null && feature.getElementType() == 14) {
            MIRAttribute parent = (MIRAttribute)findObject(getObjectUserData(feature).primaryDuplicateAttribute);
            if (parent != null) {
               A.addSourceFeature(parent);
            }
         }
         else if (feature != null && feature.getElementType() == 26) {
            A.addSourceFeature((MIRSQLViewAttribute)feature);
         }

         // if we have a source feature, remove the type if it is 'undefined'
         if (A.getSourceFeature() != null && A.getType() == this.undefinedBaseType) {
            A.removeType();
         }

         // The referenced feature's name is used only when the view attribute has no name of its
         // own.
         if (A.getName().isEmpty()) {
            if (feature != null && !feature.getName().isEmpty()) {
               A.setName(feature.getName());
            }
         }

         // The name is read before addFeatureUniqueName, so a physical name filled in here is the
         // name as it stood before that call.
         String attrName = A.getName();
         if (oud.sqlViewEntity.addFeatureUniqueName(A, '/')) {
            if (A.getPhysicalName().isEmpty()) {
               A.setPhysicalName(attrName);
            }
         }

         // use data source and comment
         if (oud.propsNode != null) {
            String propertyString = getXMLProperty(oud.propsNode, MD.e_EMX_Data_Source_Comment);
            if (!propertyString.isEmpty()) {
               MIRBridgeLib.getDestinationOfFeatureMap(A, true).setDescription(propertyString);
            }
         }

         for (int k = 0; k < oud.dataSourceColumns.size(); k++) {
            MIRFeature sourceColumn = oud.dataSourceColumns.get(k);
            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(A, true), sourceColumn);
         }
      }
      // The list is emptied after one pass, so a second call does nothing.
      sqlViewAttributes.clear();
   }

   //----------------------------------------------------------------------------
   // postProcessDiagramShapes
   //----------------------------------------------------------------------------

   private void postProcessDiagramShapes() throws MIRException {
      // store all relevant shapes in an ObjectCollector
      ObjectCollector shapes = new ObjectCollector(new short[] {151});
      model.depthTraversal(shapes);

      Iterator<MIRShape> sit = ((Set<MIRShape>)(Set)shapes.getObjects()).iterator();
      for (; sit.hasNext();) {
         MIRShape shape = sit.next();

         // Only shapes of type 6 are considered, and those without stored properties are skipped.
         if (shape.getShapeType() != 6) {
            continue;
         }

         ObjectUserData oud = getObjectUserData(shape);
         if (oud.propsNode == null) {
            continue;
         }

         String propertyString = getXMLProperty(oud.propsNode, MD.e_EMX_Type);

         // Only these three EMX types are reshaped. Points are placed around x and y as the
         // centre, and integer division drops remainders on odd sizes.
         if (propertyString.equals("3") || propertyString.equals("4") || propertyString.equals("6")) {
            ArrayList<Point2D> points = new ArrayList<Point2D>();
            Point2D Point = null;

            int x = shape.getX();
            int y = shape.getY();
            int width = shape.getWidth();
            int height = shape.getHeight();

            // Five vertices. With x=100, y=50, width=40 and height=20 they are (100,40), (120,48),
            // (112,60), (88,60) and (80,48).
            if (propertyString.equals("3")) {
               Point = new Point2D(x, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y - height / 10);
               points.add(Point);

               Point = new Point2D(x + (3 * width / 10), y + height / 2);
               points.add(Point);

               Point = new Point2D(x - (3 * width / 10), y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y - height / 10);
               points.add(Point);
            }
            else if (propertyString.equals("4")) {
               Point = new Point2D(x - width / 4, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 4, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y);
               points.add(Point);

               Point = new Point2D(x + width / 4, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 4, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y);
               points.add(Point);
            }
            else if (propertyString.equals("6")) {
               Point = new Point2D(x - width / 6, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 6, y - height / 2);
               points.add(Point);

               Point = new Point2D(x + width / 2, y - height / 6);
               points.add(Point);

               Point = new Point2D(x + width / 2, y + height / 6);
               points.add(Point);

               Point = new Point2D(x + width / 6, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 6, y + height / 2);
               points.add(Point);

               Point = new Point2D(x - width / 2, y + height / 6);
               points.add(Point);

               Point = new Point2D(x - width / 2, y - height / 6);
               points.add(Point);
            }

            String str = Point2D.encodeLinePoints(points);
            shape.setLinePoints(str);
         }
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKeyGeneralizationRole
   //----------------------------------------------------------------------------

   private void connectForeignKeyGeneralizationRole(MIRForeignKey fk, MIRGeneralizationRole generRole) {
      // The physical name of the role overrides the key's own only when it is not empty.
      if (!generRole.getPhysicalName().isEmpty()) {
         fk.setPhysicalName(generRole.getPhysicalName());
      }


      generRole.addForeignKey(fk);

      ObjectUserData roleOud = getObjectUserData(generRole);

      MIRObject ckAss = null;
      if (!roleOud.candidateKeyId.isEmpty()) {
         ckAss = findObject(roleOud.candidateKeyId);
      }
      // A reference resolving to another element type is ignored, and the supertype's primary
      // candidate key is used instead.
      if (ckAss != null && ckAss.getElementType() == 21) {
         fk.addCandidateKey((MIRCandidateKey)ckAss);
      }
      else {
         // check supertype
         MIRGeneralization gener = generRole.getSubtypeOfGeneralization();
         // Without a supertype role, or when the supertype has no primary candidate key, the
         // foreign key gets no candidate key.
         if (gener.getSupertypeGeneralizationRoleCount() >= 1) {
            MIRGeneralizationRole subtypeRole = getSupertypeRole(gener);
            MIRClass superTypeClass = subtypeRole.getAssociatedClass();
            if (superTypeClass != null) {
               MIRCandidateKey superTypeClassPk = superTypeClass.getPrimaryCandidateKey();
               if (superTypeClassPk != null) {
                  fk.addCandidateKey(superTypeClassPk);
               }
            }
         }
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKeyAssociation
   //----------------------------------------------------------------------------

   private void connectForeignKeyAssociation(MIRForeignKey fk, MIRAssociation ass) {
      // The physical name of the association overrides the key's own only when it is not empty.
      if (!ass.getPhysicalName().isEmpty()) {
         fk.setPhysicalName(ass.getPhysicalName());
      }

      ObjectUserData assOud = getObjectUserData(ass);
      if (!assOud.generate) {
         fk.setGenerate(false);
      }

      MIRAssociationRole parentRole = assOud.parentRole;
      MIRAssociationRole childRole = assOud.childRole;

      // A second foreign key is never attached to a child role that already has one. It is logged
      // and queued for deletion instead, and the remaining steps still run on it.
      if (childRole.getForeignKey() != null) {
         BLIB.WRN_REMOVING_INVALID_OBJECT.log(log, fk.getPath());
         objectsToDelete.add(fk);
      }
      else {
         fk.addAssociationRole(childRole);
      }

      MIRObject ckAss = null;
      if (!assOud.candidateKeyId.isEmpty()) {
         ckAss = findObject(assOud.candidateKeyId);
      }
      if (ckAss != null && ckAss.getElementType() == 21) {
         fk.addCandidateKey((MIRCandidateKey)ckAss);
      }
      else {
         // Without a usable reference, the parent class's primary candidate key is linked. If it
         // has none, the key stays without one and the attribute check below is skipped.
         MIRClass parentClass = parentRole.getAssociatedClass();
         MIRCandidateKey parentCK = parentClass.getPrimaryCandidateKey();

         if (parentCK != null) {
            parentCK.addForeignKey(fk);
         }
      }

      // do some minor checking: FK attributes MUST be in the candidate key
      if (fk.getCandidateKey() != null) {
         // Offending attributes are collected first and removed in a second pass, so the attribute
         // set is not changed while it is being iterated. An attribute with no parent attribute is
         // removed as well.
         TreeSet<MIRAttribute> toBeRemoved = new TreeSet<MIRAttribute>();

         SortedSet<MIRAttribute> fkAtts = (SortedSet<MIRAttribute>)(SortedSet)fk.getAttributes();
         for (MIRAttribute A : fkAtts) {
            MIRAttribute parentAtt = MIRBridgeLib.findParentAttribute(A, fk);
            if (parentAtt != null) {
               if (fk.getCandidateKey().containsAttribute(parentAtt)) {
                  continue; // we are ok, no action to take
               }
            }
            // here, we have a problem
            toBeRemoved.add(A);
         }

         Iterator<MIRAttribute> it = toBeRemoved.iterator();
         for (; it.hasNext();) {
            MIRAttribute A = it.next();
            MBI_ER9.ERW9_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE.log(log, A.getPath(), fk.getName());

            MIRIndex fkIndex = fk.getIndex();
            if (fkIndex != null) {
               Iterator indexMembers = fkIndex.getIndexMemberIterator();

               for (; indexMembers.hasNext();) {
                  MIRIndexMember indexMember = (MIRIndexMember)indexMembers.next();
                  // Only the first member pointing at the attribute is removed.
                  if (indexMember.getAttribute() == A) {
                     indexMember.removeAttribute();
                     indexMember.delete();
                     break;
                  }
               }

               // An index left without members is queued for nothing but deleted at once.
               if (fkIndex.getIndexMemberCount() == 0) {
                  fkIndex.delete();
               }
            }

            fk.removeAttribute(A);
         }

         toBeRemoved.clear();
      }
   }

   //----------------------------------------------------------------------------
   // connectForeignKey
   //----------------------------------------------------------------------------

   private void connectForeignKey(MIRForeignKey fk) {
      ObjectUserData fkOud = getObjectUserData(fk);

      MIRObject parentAss = null;

      // Without a relationship reference, or with one resolving to another element type, the
      // foreign key stays unconnected.
      if (!fkOud.parentRelationship.isEmpty()) {
         parentAss = findObject(fkOud.parentRelationship);
      }

      // need to establish the link between the foreign key & its generating association
      // in order to derive the index/primary key attributes
      if ((parentAss != null) && (parentAss.getElementType() == 17)) {
         MIRAssociation ass = (MIRAssociation)parentAss;
         connectForeignKeyAssociation(fk, ass);
      }
      else if ((parentAss != null) && (parentAss.getElementType() == 155)) {
         MIRGeneralizationRole generRole = (MIRGeneralizationRole)parentAss;
         connectForeignKeyGeneralizationRole(fk, generRole);
      }
   }

   //----------------------------------------------------------------------------
   // importKeyGroup
   //----------------------------------------------------------------------------

   private void importKeyGroup(MIRDOMElement keyGroupNode, MIRClass parentClass)
      throws MIRException {
      MIRObject ownerTable = null;
      // Stays null when the key or its class is at design level 1. Every later index step checks
      // for that.
      MIRIndex classIndex = null;
      ObjectUserData tableOud = null;

      MIRDOMElement keyGroupPropsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_GroupProps);
      if (keyGroupPropsNode == null) {
         return;
      }

      String keyId = getId(keyGroupNode);
      String keyGroupType = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Key_Group_Type);

      boolean uniqueKey = false;

      if (keyGroupType.startsWith("PK")) {
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = true;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
         // Only a PK group becomes the primary candidate key of the class. AK groups are unique
         // candidate keys, and IE groups are non-unique ones.
         parentClass.addPrimaryCandidateKey(CK);
      }
      else if (keyGroupType.startsWith("AK")) {
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = true;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
      }
      else if (keyGroupType.startsWith("IF")) {
         MIRForeignKey FK = (MIRForeignKey)createObject((short)22, keyId);
         ownerTable = FK;
         tableOud = getObjectUserData(ownerTable);
         tableOud.parentRelationship = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Relationship_Ref);
         foreignKeys.add(FK);
      }
      else if (keyGroupType.startsWith("IE")) {
         // class index
         MIRCandidateKey CK = (MIRCandidateKey)createObject((short)21, keyId);
         uniqueKey = false;
         ownerTable = CK;
         tableOud = getObjectUserData(ownerTable);
      }

      // A key group type starting with anything other than PK, AK, IF or IE creates nothing and
      // ends the import of this group.
      if (ownerTable == null || tableOud == null) {
         return;
      }

      String keyName = getATT(keyGroupNode, MD.a_name);
      String logicalUDPName = getXMLLogicalName(keyGroupPropsNode);
      String physicalUDPName = getXMLPhysicalName(keyGroupPropsNode);
      // if "EMX:Constraint_Name" is set, then use it instead of the physical name
      String constraintName = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Constraint_Name);
      if (constraintName.isEmpty()) {
         SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)ownerTable,
            keyName, logicalUDPName, physicalUDPName);
      }
      else
         SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)ownerTable,
            keyName, logicalUDPName, constraintName);

      // Design Level
      ((MIRKey)ownerTable).setDesignLevel(computesDesignLevel(keyGroupPropsNode));
      setTextualDescriptions(keyGroupPropsNode, (MIRModelObject)ownerTable);

      if (ownerTable.getElementType() == 21) {
         ((MIRCandidateKey)ownerTable).setUniqueKey(uniqueKey);
      }

      // class index
      if (((MIRKey)ownerTable).getDesignLevel() != 1
         && parentClass.getDesignLevel() != 1) {
         // only create the abstract index if the key is NOT logical
         classIndex = new MIRIndex();
         ObjectUserData classIndexOud = new ObjectUserData(null);
         ouds.put(classIndex, classIndexOud);

         SET_LOGICAL_AND_PHYSICAL_NAMES(classIndex, keyName, logicalUDPName, physicalUDPName);

         classIndex.setDesignLevel(((MIRKey)ownerTable).getDesignLevel());
         String clustered = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Index_Clustered);
         // Any value other than "true", including an absent property, gives a non-clustered index.
         if (clustered.equals("true")) {
            classIndex.setClustered(true);
         }
         else {
            classIndex.setClustered(false);
         }
         String generate = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Do_Not_Generate);
         // The flag is inverted: "true" turns generation off, and anything else turns it on.
         if (generate.equals("true")) {
            classIndex.setGenerate(false);
         }
         else {
            classIndex.setGenerate(true);
         }
         classIndex.setUnique(uniqueKey);
         // For example, a key id of K7 gives the native id K7_Index.
         classIndex.setNativeId(keyId + "_Index");
         parentClass.addIndex(classIndex);
         ((MIRKey)ownerTable).addIndex(classIndex);

         // UDP
         // PercentFree
         String zePropertyValue = getXMLProperty(keyGroupPropsNode, MD.e_EMX_UDB_Percent_Free);
         if (!zePropertyValue.isEmpty()) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "PercentFree", (byte)0,
               "DB2", "", "SQL_VARCHAR", true), zePropertyValue, classIndex);
         }

         // UDP
         // Teradata Partitioning Expression
         zePropertyValue = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Teradata_Partitioning_Expression);
         if (!zePropertyValue.isEmpty()) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "partition expression", (byte)0,
               "NCR", "", "SQL_VARCHAR", true), zePropertyValue, classIndex);
         }

         String primaryIndex = getXMLProperty(keyGroupPropsNode, MD.e_EMX_Is_Primary_Index);
         // A primary index is always clustered, overriding the clustered flag read above.
         if (primaryIndex.equals("true")) {
            classIndex.setClustered(true);
         }
         setTextualDescriptions(keyGroupPropsNode, classIndex);
      }

      parentClass.addKey((MIRKey)ownerTable);

      // A non-unique candidate key at design level 2, as made for an IE group, is queued for
      // deletion. Its class index is not queued here.
      if (((MIRKey)ownerTable).getDesignLevel() == 2) {
         if ((((MIRKey)ownerTable).getElementType() == 21)) {
            if (!uniqueKey) {
               objectsToDelete.add(ownerTable);
            }
         }
      }

      MIRDOMElement keyGroupMemberGroupsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_Group_Member_Groups);
      if (keyGroupMemberGroupsNode != null) {
         for (int kk = 0; kk < keyGroupMemberGroupsNode.getElementCount(MD.e_EMX_Key_Group_Member); kk++) {
            MIRDOMElement keyGroupMemberNode = keyGroupMemberGroupsNode.getElement(MD.e_EMX_Key_Group_Member, kk);
            importKeyGroupMember(keyGroupMemberNode, (MIRKey)ownerTable, classIndex);
         }

         // the key group member order is taken into account only for members that
         // have no position yet
         keyGroupPropsNode = keyGroupNode.getFirstElement(MD.e_EMX_Key_GroupProps);
         if (keyGroupPropsNode != null) {
            // level starts at 1 and ends as the highest position set from the index order list,
            // and members placed from the key group member order list continue after it. For
            // example, index order entries with index 0 and 1 get positions 1 and 2, so the next
            // two members from the member order list get 3 and 4. With no index order list at all
            // they start at 2.
            short level = 1;
            MIRDOMElement memberOrderNode = keyGroupPropsNode.getFirstElement(MD.e_EMX_Key_Group_Member_Order_List_Array);
            MIRDOMElement memberIndexOrderNode = keyGroupPropsNode.getFirstElement(MD.e_EMX_Index_Member_Order_List_Array);

            // To order Class Index columns according to index position in XE
            if (memberIndexOrderNode != null) {
               for (int kk = 0; kk < memberIndexOrderNode.getElementCount(MD.e_EMX_Index_Member_Order_List); kk++) {
                  MIRDOMElement memberNode = memberIndexOrderNode.getElement(MD.e_EMX_Index_Member_Order_List, kk);
                  String memberRef = getPCDATA(memberNode);
                  String positionStr = getATT(memberNode, MD.a_index);
                  MIRIndexMember indexMember = (MIRIndexMember)findObject(memberRef);

                  // Only members still at position -1 are placed. Positions already set are kept,
                  // and a member listed in both order lists is placed by the index order list
                  // only.
                  if ((indexMember != null) && indexMember.isInstanceOf((short)52)
                     && (indexMember.getPosition() == -1)) {
                     int position = 0;
                     try {
                        // The stored index is shifted by one. A value that does not parse leaves
                        // the position at 0, because the increment is skipped. The result is cast
                        // to short, so it must fit that range.
                        position = Integer.parseInt(positionStr);
                        position++;
                     }
                     catch (NumberFormatException NaN) {
                     }
                     if (level < position) {
                        level = (short)position;
                     }
                     indexMember.setPosition((short)position);
                  }
               }
            }

            if (memberOrderNode != null) {
               for (int kk = 0; kk < memberOrderNode.getElementCount(MD.e_EMX_Key_Group_Member_Order_List); kk++) {
                  MIRDOMElement memberNode = memberOrderNode.getElement(MD.e_EMX_Key_Group_Member_Order_List, kk);
                  String memberRef = getPCDATA(memberNode);
                  getATT(memberNode, MD.a_index);
                  MIRIndexMember indexMember = (MIRIndexMember)findObject(memberRef);

                  if ((indexMember != null) && indexMember.isInstanceOf((short)52)
                     && (indexMember.getPosition() == -1)) {
                     level++;
                     indexMember.setPosition(level);
                  }
               }
            }
         }
      }

      // process primary attributes for the designated primary key group
      if (ownerTable == parentClass.getPrimaryCandidateKey()) {
         Iterator fit = parentClass.getFeatureIterator();
         for (; fit.hasNext();) {
            MIRAttribute A = (MIRAttribute)fit.next();
            ObjectUserData oud = getObjectUserData(A);

            MIRAttribute primaryAtt = getPrimaryDuplicateAttribute(A);

            // Attributes flagged as primary but missing from the key are added through their
            // primary duplicate attribute.
            if (oud.primaryAttribute && !((MIRKey)ownerTable).containsAttribute(primaryAtt)) {
               if (classIndex != null) {
                  MIRIndexMember indexMember = new MIRIndexMember();
                  // Here the position is the member count before adding, so the first added member
                  // gets 0.
                  indexMember.setPosition((short)classIndex.getIndexMemberCount());
                  classIndex.addIndexMember(indexMember);

                  indexMember.setDesignLevel(primaryAtt.getDesignLevel());

                  indexMember.addAttribute(primaryAtt);
               }
               ((MIRKey)ownerTable).addAttribute(primaryAtt);
            }
         }
      }

      // check whether any foreign attributes have been added to the FK
      // they are classified with the relationship of the FK, hence we can locate
      // them
      if (!tableOud.parentRelationship.isEmpty()) {
         Iterator fit = parentClass.getFeatureIterator();
         for (; fit.hasNext();) {
            MIRAttribute A = (MIRAttribute)fit.next();
            ObjectUserData columnOud = getObjectUserData(A);

            // Only attributes whose relationship reference equals this key's own are added.
            if (!columnOud.parentRelationship.equals(tableOud.parentRelationship)) {
               continue;
            }

            MIRAttribute primaryAtt = getPrimaryDuplicateAttribute(A);
            if (!((MIRKey)ownerTable).containsAttribute(primaryAtt)) {
               if (classIndex != null) {
                  MIRIndexMember indexMember = new MIRIndexMember();
                  classIndex.addIndexMember(indexMember);
                  // Here the position is the count after adding, so the third member of the index
                  // gets 3, unlike the primary key branch above.
                  indexMember.setPosition((short)classIndex.getIndexMemberCount());

                  indexMember.setDesignLevel(primaryAtt.getDesignLevel());

                  indexMember.addAttribute(primaryAtt);
               }
               ((MIRKey)ownerTable).addAttribute(primaryAtt);

               // now we got to find whether we need to create an ARNM
               // Find the ARNM parent attribute if it exists
               if (!columnOud.parentAttribute.isEmpty()) {
                  MIRAttribute parent = (MIRAttribute)findObject(columnOud.parentAttribute);
                  parent = getPrimaryDuplicateAttribute(parent);
                  // An ARNM needs a parent attribute that was found and whose name differs from
                  // the primary duplicate attribute's name.
                  if (parent != null && !parent.getName().equals(primaryAtt.getName())) {
                     // create only if the names are different!!!
                     MIRRelationalLib.createARNM(parent, primaryAtt, (MIRForeignKey)ownerTable, false);
                  }
               }
            }
         }
      }

      if (classIndex != null) {
         // now find the design level of the class index:
         // if all member attributes are logical, make it a logical index
         int physAttributes = 0;
         int logAttributes = 0;
         int mixAttributes = 0;
         // access all index attributes & get their type

         Iterator indexMemberIterator = classIndex.getIndexMemberIterator();
         while (indexMemberIterator.hasNext()) {
            MIRIndexMember iMember = (MIRIndexMember)indexMemberIterator.next();
            MIRAttribute zeAttx = iMember.getAttribute();
            byte designLevel = zeAttx.getDesignLevel();
            if (designLevel == 0) {
               mixAttributes++;
            }
            else if (designLevel == 1) {
               logAttributes++;
            }
            else if (designLevel == 2) {
               physAttributes++;
            }
            // The scan stops at the first attribute at level 0 or 2, since one such attribute is
            // enough to keep the index from becoming logical.
            if (physAttributes != 0 || mixAttributes != 0) {
               break;
            }
         }

         // An index with no members keeps the design level copied from its key.
         if (logAttributes != 0 && physAttributes == 0 && mixAttributes == 0) {
            classIndex.setDesignLevel((byte)1);
         }

         if (!classIndex.getName().isEmpty()) {
            // process ownership
            // pay attention: the test on classIndex.Name also prevents from logical
            // indexes to be processed again&again
            if (classIndex.getDesignLevel() != 1) {
               importOwner(keyGroupPropsNode, classIndex, classIndex.getAssociatedClass());
            }
         }
      }

      // Deletion is deferred through objectsToDelete. An empty key takes its class index with it.
      if (((MIRKey)ownerTable).getAttributeCount() == 0) {
         // only delete index/key if really empty
         objectsToDelete.add(ownerTable);
         if (classIndex != null) {
            objectsToDelete.add(classIndex);
         }
      }
   }
}
