package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

public class OwbImpProject extends OwbImpObject {

   public static class Folder extends OwbImpObject {

      public static class MappingModel extends Model {

         /**
          * A source operator. Its groups are read from the engine when it is constructed.
          */
         public static class Reader extends DataAccess {

            public static class OutGroup extends DataAccess.OutGroup {

               public static class Attribute extends DataAccess.OutGroup.Attribute {

                  public Attribute(Operator.Group      pOwbGroup,
                                   OwbEngine           pOwbEngine,
                                   String              pOwbPhysicalName,
                                   short               pOwbFeatureDataType) throws MIRException {
                     super(pOwbGroup, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
                  }

               };

               public OutGroup(Reader     pOwbParent,
                               OwbEngine  pOwbEngine,
                               String     pOwbPhysicalName) throws MIRException {
                  super(pOwbParent, pOwbEngine, pOwbPhysicalName);
               }

               /**
                * This makes the group create the Reader attribute subclass rather than the base
                * DataAccess one.
                */
               @Override
               protected Operator.Group.Attribute createAttribute(OwbEngine           pOwbEngine,
                                                                  String              pOwbPhysicalName,
                                                                  short               pOwbFeatureDataType) throws MIRException {
                  return new Reader.OutGroup.Attribute(this, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
               }

               /**
                * This requires the transformation to be a MIRReaderTransformation and the data set
                * a MIRTransformationDataSet. Anything else throws ClassCastException.
                */
               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRReaderTransformation)pMirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet)pMirDataSet);
               }

               @Override
               public String makeOperation(MapObject.Progress pProgress) {
                  // For a non-relational source the operation is a path. With an empty path and
                  // record set CUST it is "CUST"; with path "dir" it is "dir/CUST". A relational
                  // source gets the select statement of the first OutGroup. The result is "" when
                  // no DataAccess or OutGroup is found.
                  DataAccess lDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
                  if (lDataAccess != null) {
                     if (lDataAccess.imvSrcIsRelation == false) {
                         return lDataAccess.imvSrcPath + (lDataAccess.imvSrcPath.isEmpty() ? "" : "/") + lDataAccess.imvSrcOwbRecSetName;
                     } else {
                        OutGroup lInnerOutGroup = (OutGroup)lDataAccess.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
                        if (lInnerOutGroup != null)
                            return lInnerOutGroup.makeSelectStatement(lDataAccess.imvSrcOwbRecSetName);
                     }
                  }
                  return "";
               }

            };

            public Reader(MappingModel    pOwbParent,
                          OwbEngine       pOwbEngine,
                          String          pName,
                          boolean         pBasic) throws MIRException {
               super(pOwbParent, pOwbEngine, pName, pBasic);

               // Only the first name returned is used. A Reader can get one OutGroup from its
               // input/output groups and another from its output groups, or none at all if both
               // queries return nothing.
               String [] lInOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
               if (lInOutGroupNames.length > 0)
                  addChild(new OutGroup(this, imvOwbEngine, lInOutGroupNames[0]));

               String [] lOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET       OUTPUT GROUPS");
               if (lOutGroupNames.length > 0)
                  addChild(new OutGroup(this, imvOwbEngine, lOutGroupNames[0]));
            }

            @Override
            protected MIRTransformation createMirTransformation() {
               return new MIRReaderTransformation();
            }

         };

         /**
          * A target operator. It has one input group and one connection output group.
          */
         public static class Writer extends DataAccess {

            public static class InGroup extends DataAccess.InGroup {

               /**
                * A writer input attribute. Its mapping depends on its role: a surrogate key is fed
                * by a sequence generator, and parent key roles are fed by a shared lookup.
                */
               public static class Attribute extends DataAccess.InGroup.Attribute {

                  public Attribute(     Operator.Group      pOwbGroup,
                                        OwbEngine           pOwbEngine,
                                        String              pOwbPhysicalName,
                                        short               pOwbFeatureDataType) throws MIRException {
                     super(pOwbGroup, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
                  }

                  @Override
                  public MIRFeature mapToMirFeature(MapObject.Progress pProgress) throws MIRException {
                     // The role-specific wiring runs only while this attribute has no destination
                     // feature yet. Later calls skip straight to the final super call.
                     if (imvDstMirFeature == null) {
                        InGroup lInnerGroup = (InGroup)this.searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
                        MIRFeature lInnerDstMirFeature = super.mapToMirFeature(pProgress);

                        if (lInnerDstMirFeature != null) {
                           MIRModel lInnerMirDstModel = lInnerDstMirFeature.getRootModel();
                           // The cast to MIRDiModel below depends on this type check, so the
                           // sequence and lookup wiring is only built when the destination's root
                           // model passes it.
                           if ((lInnerMirDstModel != null) && lInnerMirDstModel.isInstanceOf((short) 258)) {
                              MIRDiModel lInnerMirDiDstModel = (MIRDiModel)lInnerMirDstModel;
                              if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
                                 MIRSequenceGeneratorTransformation lInnerMirSequenceGeneratorTransformation = new MIRSequenceGeneratorTransformation();
                                 lInnerMirSequenceGeneratorTransformation.setName("CLASS_DIM_SEQ");
                                 lInnerMirDiDstModel.addTransformationUniqueName(lInnerMirSequenceGeneratorTransformation);

                                 MIRTransformationDataSet lInnerMirSequenceGeneratorOutputDataSet = new MIRTransformationDataSet();
                                 lInnerMirSequenceGeneratorOutputDataSet.setName("OUTGRP1");
                                 lInnerMirSequenceGeneratorOutputDataSet.addOutputOfSequenceGeneratorTransformation(lInnerMirSequenceGeneratorTransformation);

                                 MIRTransformationDataAttribute lInnerMirSequenceGeneratorOutputAttribute = new MIRTransformationDataAttribute();
                                 lInnerMirSequenceGeneratorOutputAttribute.setName("NEXTVALUE");
                                 lInnerMirSequenceGeneratorOutputAttribute.addClassifier(lInnerMirSequenceGeneratorOutputDataSet);
                                 lInnerMirSequenceGeneratorOutputAttribute.addType(lInnerDstMirFeature.getType());

                                 // This has the same reuse rule as in mapToLookup: the sequence
                                 // output is added as another source of the destination's existing
                                 // classifier map, and a new map is created only when none exists.
                                 MIRClassifierMap lInnerMirClassifierMap = lInnerDstMirFeature.getClassifier().getDestinationOfClassifierMap();
                                 if (lInnerMirClassifierMap == null) {
                                    lInnerMirClassifierMap = new MIRClassifierMap();
                                    lInnerMirClassifierMap.addDiModel(lInnerMirDiDstModel);
                                    lInnerMirClassifierMap.addDestinationClassifier(lInnerDstMirFeature.getClassifier());
                                 }
                                 lInnerMirClassifierMap.addSourceClassifier(lInnerMirSequenceGeneratorOutputDataSet);

                                 MIRFeatureMap lInnerMirSequenceGeneratorFeatureMap = new MIRFeatureMap();
                                 lInnerMirSequenceGeneratorFeatureMap.addClassifierMap(lInnerMirClassifierMap);
                                 lInnerMirSequenceGeneratorFeatureMap.addSourceFeature(lInnerMirSequenceGeneratorOutputAttribute);
                                 lInnerMirSequenceGeneratorFeatureMap.addDestinationFeature(lInnerDstMirFeature);
                                 // For an output attribute named NEXTVALUE this yields the
                                 // operation "-1*NEXTVALUE".
                                 lInnerMirSequenceGeneratorFeatureMap.setOperation("-1*" + lInnerMirSequenceGeneratorOutputAttribute.getName());
                              } else {
                                 if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentSurrogateKey) {
                                    // The parent surrogate key pairs with the attribute in the
                                    // same group whose role is parent natural key. mapToLookup
                                    // always takes the surrogate-key attribute first and the
                                    // natural-key attribute second, whichever of the two triggers
                                    // it.
                                    Attribute lInnerParent = (Attribute)lInnerGroup.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Attribute.class), new OwbImpObject.SearchKeyByAttributeRole(Operator.Group.Attribute.eAttributeRole.earParentNaturalKey)});
                                    if (lInnerParent != null) {
                                       // The partner is mapped first so that its imvDstMirFeature
                                       // is set before mapToLookup reads its type and classifier.
                                       // If the partner maps to null, no lookup is built from this
                                       // side.
                                       MIRFeature lInnerParentMirFeature = lInnerParent.mapToMirFeature(pProgress);
                                       if (lInnerParentMirFeature != null)
                                          lInnerGroup.mapToLookup(this, lInnerParent, pProgress);
                                    }
                                 } else {
                                    if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalKey) {
                                       Attribute lInnerParent = (Attribute)lInnerGroup.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Attribute.class), new OwbImpObject.SearchKeyByAttributeRole(Operator.Group.Attribute.eAttributeRole.earParentSurrogateKey)});
                                       if (lInnerParent != null) {
                                          // This is the same precondition as the surrogate-key
                                          // branch, with the argument order reversed, so both
                                          // attributes lead to the same single lookup.
                                          MIRFeature lInnerParentMapToLookup = lInnerParent.mapToMirFeature(pProgress);
                                          if (lInnerParentMapToLookup != null)
                                             lInnerGroup.mapToLookup(lInnerParent, this, pProgress);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // This is called again after the role-specific wiring, which may have
                     // replaced imvDstMirFeature on a natural-key attribute.
                     return super.mapToMirFeature(pProgress);
                  }

               };
               /**
                * This is the lookup for this group. It is built at most once, by mapToLookup.
                */
               public MIRLookupTransformation imvDstLookup = null;

               public InGroup(Writer     pOwbParent,
                              OwbEngine  pOwbEngine,
                              String     pOwbPhysicalName) throws MIRException {
                  super(pOwbParent, pOwbEngine, pOwbPhysicalName);
               }

               // Builds, once per group, the lookup that resolves the parent level's
               // surrogate key (first attribute) from its natural key (second attribute).
               public MIRLookupTransformation mapToLookup(Attribute     pParentAttribute,
                                                          Attribute     pChildAttribute,
                                                          MapObject.Progress pProgress) throws MIRException {

                  // Both the parent surrogate key and the parent natural key call this method. The
                  // null check makes the second call return the lookup built by the first. It
                  // stays null, and is retried on the next call, when no MappingModel is on the
                  // path or its model maps to null.
                  if (imvDstLookup == null) {
                     MappingModel lInnerMirModel = (MappingModel)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(MappingModel.class)});
                     if (lInnerMirModel != null) {
                        MIRDiModel lInnerMirDiDstModel = (MIRDiModel)lInnerMirModel.mapToMirModel(pProgress);
                        if (lInnerMirDiDstModel != null) {
                           Writer lInnerParent = (Writer)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Writer.class)});

                           imvDstLookup = new MIRLookupTransformation();
                           imvDstLookup.setName("PARENT_LEVEL_LOOKUP");
                           imvDstLookup.setConnectionName(lInnerParent.imvSrcOwbModuleName);
                           lInnerMirDiDstModel.addTransformationUniqueName(imvDstLookup);

                           MIRTransformationDataSet lInnerMirDataSetInput = new MIRTransformationDataSet();
                           lInnerMirDataSetInput.setName("INGRP1");
                           lInnerMirDataSetInput.addControlOfLookupTransformation(imvDstLookup);

                           MIRTransformationDataSet lInnerMirDataSetLookup = new MIRTransformationDataSet();
                           lInnerMirDataSetLookup.setName("INGRP2");
                           lInnerMirDataSetLookup.addDataOfLookupTransformation(imvDstLookup);

                           MIRTransformationDataSet lInnerMirDataSetOutput = new MIRTransformationDataSet();
                           lInnerMirDataSetOutput.setName("OUTGRP1");
                           lInnerMirDataSetOutput.addOutputOfLookupTransformation(imvDstLookup);

                           // The output group OUTGRP1 carries the surrogate key and natural key.
                           // INGRP1 carries the incoming natural key, and INGRP2 carries the
                           // looked-up pair.
                           MIRTransformationDataAttribute lInnerMirInputAttributeId = new MIRTransformationDataAttribute();
                           lInnerMirInputAttributeId.setName(pParentAttribute.imvSrcOwbPhysicalName);
                           lInnerMirInputAttributeId.addClassifier(lInnerMirDataSetOutput);
                           lInnerMirInputAttributeId.addType(pParentAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirInputAttributeNatKey = new MIRTransformationDataAttribute();
                           lInnerMirInputAttributeNatKey.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirInputAttributeNatKey.addClassifier(lInnerMirDataSetOutput);
                           lInnerMirInputAttributeNatKey.addType(pChildAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirOutputAttributeNatKey = new MIRTransformationDataAttribute();
                           lInnerMirOutputAttributeNatKey.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirOutputAttributeNatKey.addClassifier(lInnerMirDataSetInput);
                           lInnerMirOutputAttributeNatKey.addType(pParentAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirDataAttribute1 = new MIRTransformationDataAttribute();
                           lInnerMirDataAttribute1.setName(pParentAttribute.imvSrcOwbPhysicalName);
                           lInnerMirDataAttribute1.addClassifier(lInnerMirDataSetLookup);
                           lInnerMirDataAttribute1.addType(pParentAttribute.imvDstMirFeature.getType());


                           MIRTransformationDataAttribute lInnerMirDataAttribute2 = new MIRTransformationDataAttribute();
                           lInnerMirDataAttribute2.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirDataAttribute2.addClassifier(lInnerMirDataSetLookup);
                           lInnerMirDataAttribute2.addType(pParentAttribute.imvDstMirFeature.getType());

                           MIRCondition lInnerMirLookupCondition = new MIRCondition();
                           lInnerMirLookupCondition.setName("LOOKUP CONDITION");
                           lInnerMirLookupCondition.addClassifier(lInnerMirDataSetLookup);

                           MIRClassifierMap lInnerMirClassifierMap = new MIRClassifierMap();
                           lInnerMirClassifierMap.addDestinationClassifier(lInnerMirDataSetOutput);
                           lInnerMirClassifierMap.addSourceClassifier(lInnerMirDataSetInput);
                           lInnerMirClassifierMap.addSourceClassifier(lInnerMirDataSetLookup);
                           lInnerMirClassifierMap.addTransformation(imvDstLookup);

                           MIRClassifierMap lInnerMirClassifierMapInput = new MIRClassifierMap();
                           lInnerMirClassifierMapInput.addDestinationClassifier(lInnerMirDataSetInput);
                           lInnerMirClassifierMapInput.addDiModel(lInnerMirDiDstModel);

                           MIRClassifierMap lInnerMirClassifierMapLookup = new MIRClassifierMap();
                           lInnerMirClassifierMapLookup.addDestinationClassifier(lInnerMirDataSetLookup);
                           // With a surrogate key ID, a natural key CODE and record set LEVEL_T,
                           // this gives "SELECT ID,CODE FROM LEVEL_T". It uses the Writer's record
                           // set name, which the dimension-level constructor may have replaced.
                           lInnerMirClassifierMapLookup.setOperation("SELECT " + pParentAttribute.getSrcOwbPhysicalName() + "," + pChildAttribute.getSrcOwbPhysicalName() + " FROM " + lInnerParent.imvSrcOwbRecSetName);
                           lInnerMirClassifierMapLookup.addTransformation(imvDstLookup);

                           MIRFeatureMap lInnerMirFeatureMapInputOutput = new MIRFeatureMap();
                           lInnerMirFeatureMapInputOutput.addDestinationFeature(lInnerMirInputAttributeId);
                           lInnerMirFeatureMapInputOutput.addSourceFeature(lInnerMirDataAttribute1);
                           lInnerMirFeatureMapInputOutput.addClassifierMap(lInnerMirClassifierMap);

                           MIRFeatureMap lInnerMirFeatureMapOutputParent = new MIRFeatureMap();
                           lInnerMirFeatureMapOutputParent.addDestinationFeature(lInnerMirInputAttributeNatKey);
                           // This gives "INGRP1.CODE": the output natural key is passed through
                           // from the input group.
                           lInnerMirFeatureMapOutputParent.setOperation(lInnerMirDataSetInput.getName() + "." + lInnerMirInputAttributeNatKey.getName());
                           lInnerMirFeatureMapOutputParent.addClassifierMap(lInnerMirClassifierMap);

                           MIRFeatureMap lInnerMirFeatureMapLookupCondition = new MIRFeatureMap();
                           lInnerMirFeatureMapLookupCondition.addDestinationFeature(lInnerMirLookupCondition);
                           // With the names above this becomes "INGRP2.CODE = INGRP1.CODE",
                           // matching the lookup row to the incoming natural key.
                           lInnerMirFeatureMapLookupCondition.setOperation(lInnerMirDataAttribute2.getParent().getName() + "." + lInnerMirDataAttribute2.getName() + " = " + lInnerMirOutputAttributeNatKey.getParent().getName() + "." + lInnerMirOutputAttributeNatKey.getName());
                           lInnerMirFeatureMapLookupCondition.addClassifierMap(lInnerMirClassifierMapLookup);

                           // This reuses the classifier map that already targets the parent's
                           // classifier, if there is one, so every source feeding that classifier
                           // shares one map. Only a new map is attached to the DI model here.
                           MIRClassifierMap lInnerMirChildClassifierMap = pParentAttribute.imvDstMirFeature.getClassifier().getDestinationOfClassifierMap();
                           if (lInnerMirChildClassifierMap == null) {
                              lInnerMirChildClassifierMap = new MIRClassifierMap();
                              lInnerMirChildClassifierMap.addDiModel(lInnerMirDiDstModel);
                              lInnerMirChildClassifierMap.addDestinationClassifier(pParentAttribute.imvDstMirFeature.getClassifier());
                           }
                           lInnerMirChildClassifierMap.addSourceClassifier(lInnerMirDataSetOutput);

                           MIRFeatureMap lInnerMirFeatureMapInputChildParent = new MIRFeatureMap();
                           lInnerMirFeatureMapInputChildParent.addClassifierMap(lInnerMirChildClassifierMap);
                           lInnerMirFeatureMapInputChildParent.addSourceFeature(lInnerMirInputAttributeId);
                           lInnerMirFeatureMapInputChildParent.addDestinationFeature(pParentAttribute.imvDstMirFeature);
                           // For a natural key named CODE this yields "-1*CODE".
                           lInnerMirFeatureMapInputChildParent.setOperation("-1*" + lInnerMirInputAttributeNatKey.getName());

                           MIRFeatureMap lInnerMirFeatureMapInputChildNatKey = new MIRFeatureMap();
                           lInnerMirFeatureMapInputChildNatKey.addClassifierMap(lInnerMirChildClassifierMap);
                           lInnerMirFeatureMapInputChildNatKey.addSourceFeature(lInnerMirInputAttributeNatKey);
                           // This reads the child's destination feature before the next statement
                           // replaces it, so these two steps must stay in this order.
                           lInnerMirFeatureMapInputChildNatKey.addDestinationFeature(pChildAttribute.imvDstMirFeature);

                           // From here on the natural key's destination is the lookup's INGRP1
                           // attribute rather than the original target column. Any earlier feature
                           // map is deleted so the attribute is not left feeding two destinations.
                           pChildAttribute.imvDstMirFeature = lInnerMirOutputAttributeNatKey;
                           if (pChildAttribute.imvDstMirFeatureMap != null)
                              pChildAttribute.imvDstMirFeatureMap.delete();
                           pChildAttribute.imvDstMirFeatureMap = new MIRFeatureMap();
                           pChildAttribute.imvDstMirFeatureMap.addDestinationFeature(lInnerMirOutputAttributeNatKey);
                           pChildAttribute.imvDstMirFeatureMap.addClassifierMap(lInnerMirClassifierMapInput);
                        }
                     }
                  }
                  return imvDstLookup;
               }

               /**
                * This makes the group create the Writer attribute subclass, whose mapToMirFeature
                * adds the sequence and lookup wiring.
                */
               @Override
               protected Operator.Group.Attribute createAttribute(OwbEngine           pOwbEngine,
                                                                  String              pOwbPhysicalName,
                                                                  short               pOwbFeatureDataType) throws MIRException {
                  return new Writer.InGroup.Attribute(this, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
               }

               /**
                * This requires a MIRWriterTransformation and a MIRTransformationDataSet.
                */
               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRWriterTransformation)pMirTransformation).addInputTransformationDataSet((MIRTransformationDataSet)pMirDataSet);
               }

            };

            public static class OutGroup extends DataAccess.OutGroup {

               public OutGroup(Writer     pOwbParent,
                               OwbEngine  pOwbEngine) throws MIRException {
                  super(pOwbParent, pOwbEngine);
                  
                  // This group has no physical name from the engine, so its business name is
                  // fixed.
                  imvSrcOwbBusinessName = "Connected";
               }

               /**
                * This requires a MIRWriterTransformation. The data set comes from createDataSet
                * below, so it is a MIRConnectionDataSet.
                */
               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRWriterTransformation)pMirTransformation).addConnectionDataSet((MIRConnectionDataSet)pMirDataSet);
               }

               @Override
               protected MIRClassifier createDataSet() {
                  return new MIRConnectionDataSet();
               }

               @Override
               public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
                  // Short-circuit evaluation means the classifier map is built only after the base
                  // mapping succeeds. Both steps must succeed for this to return true.
                  return (super.mapToMir(pProgress) && (mapToMirClassifierMap(pProgress) != null));
               }

               @Override
               public String makeOperation(MapObject.Progress pProgress) {
                  // This mirrors the reader's operation, but a relational target gets the insert
                  // statement of its InGroup.
                  DataAccess lDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
                  if (lDataAccess != null) {
                     if (lDataAccess.imvSrcIsRelation == false) {
                         return lDataAccess.imvSrcPath + (lDataAccess.imvSrcPath.isEmpty() ? "" : "/") + lDataAccess.imvSrcOwbRecSetName;
                     } else {
                        InGroup lInnerInGroup = (InGroup)lDataAccess.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
                        if (lInnerInGroup != null)
                            return lInnerInGroup.makeInsertStatement(lDataAccess.imvSrcOwbRecSetName);
                     }
                  }
                  return "";
               }

            };

            public Writer(MappingModel    pOwbParent,
                          OwbEngine       pOwbEngine,
                          String          pName,
                          boolean         pBasic) throws MIRException {
               super(pOwbParent, pOwbEngine, pName, pBasic);

               // Only the first input/output group becomes an InGroup. If there is none, the
               // Writer has only its connection OutGroup.
               String [] lInOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
               if (lInOutGroupNames.length > 0)
                  addChild(new InGroup(this, imvOwbEngine, lInOutGroupNames[0]));

               // Every Writer gets a connection OutGroup, whatever groups the query returned.
               addChild(new OutGroup(this, imvOwbEngine));
            }

            public Writer(MappingModel    pOwbParent,
                          OwbEngine     pOwbEngine,
                          String        pOwbPhysicalName,
                          String        pGroupName) throws MIRException {
               // This constructor binds to one named group of a dimension operator and always
               // passes true for pBasic.
               super(pOwbParent, pOwbEngine, pOwbPhysicalName, true);

               // The dimension query below uses imvSrcOwbRecSetName while it still holds the value
               // set by the superclass. It is overwritten only afterwards.
               String [] lBoundNameProperty = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GROUP '" + pGroupName + "' GET PROPERTIES(BOUND_NAME)");
               if (lBoundNameProperty.length > 0) {
                  String [] lImplementedObject = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" + imvSrcOwbRecSetName + "' LEVEL '" + lBoundNameProperty[0] + "' GET IMPLEMENTED_OBJECT");
                  // The second element of the result becomes the record set name, so fewer than
                  // two results leave the name unchanged.
                  if (lImplementedObject.length > 1)
                     imvSrcOwbRecSetName = lImplementedObject[1];
               }

               addChild(new InGroup(this, imvOwbEngine, pGroupName));
               addChild(new OutGroup(this, imvOwbEngine));
            }

            @Override
            protected MIRTransformation createMirTransformation() {
               MIRWriterTransformation lWriterTransformation = new MIRWriterTransformation();
               // Every writer transformation built here is flagged position-based.
               lWriterTransformation.setPositionBasedQuery(true);
               return lWriterTransformation;
            }

         };

      };

   };

}
