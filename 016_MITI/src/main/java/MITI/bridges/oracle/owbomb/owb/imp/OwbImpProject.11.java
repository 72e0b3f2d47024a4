package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;

public class OwbImpProject extends OwbImpObject {

    public static class Folder extends OwbImpObject {

        public static class MappingModel extends Model {

            /**
             * A joiner maps to a MIRJoinTransformation with a left input, a right input and a
             * single output group.
             */
            public static class Joiner extends Operator {

                protected String imvSrcJoinCondition = "";

                public Joiner(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    // This must run before the output group is built, because the OutGroup
                    // constructor copies imvSrcJoinCondition into its JOIN CONDITION child. An
                    // empty property result throws here rather than leaving the default empty
                    // string.
                    imvSrcJoinCondition = retrieveOwbProperties("JOIN_CONDITION")[0];
                    String[] inGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() +
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT GROUPS");
                    // Only the first two input groups are used: the first becomes the left side of
                    // the join and the second the right side. With fewer than two groups, no input
                    // group is added at all.
                    if (inGroupIDs.length > 1) {
                        addChild(new GroupLeft(this, imvOwbEngine, inGroupIDs[0]));
                        addChild(new GroupRight(this, imvOwbEngine, inGroupIDs[1]));
                    }
                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() +
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    // Only the first output group is used; any others are ignored.
                    if (outGroupIDs.length > 0) {
                        addChild(new OutGroup(this, imvOwbEngine, outGroupIDs[0]));
                    }
                }

                /**
                 * propertyNames is placed inside the parentheses as given, so several names can be
                 * passed as one comma-separated string.
                 */
                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    return new MIRJoinTransformation();
                }

                @Override
                public MIRTransformation mapToTransformation(MapObject.Progress progress) throws MIRException {

                    // The transformation is built once and cached. If no enclosing MappingModel or
                    // MIR model is found, it stays null and the next call tries again.
                    if (imvDstMirTransformation== null) {
                        MappingModel mappingModel = (MappingModel)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(MappingModel.class)});
                        if (mappingModel != null) {
                            MIRModel mirModel = mappingModel.mapToMirModel(progress);
                            if (mirModel != null) {
                                imvDstMirTransformation = super.mapToTransformation(progress);
                                if (imvDstMirTransformation != null) {
                                    // Every joiner is marked as having unsorted input and a
                                    // LEFT_OUTER join type, whatever the source join condition
                                    // says. The progress count rises only when a new
                                    // transformation is made, never on a cached return.
                                    MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mirModel, imvDstMirTransformation.getElementType(), "Is input sorted", (byte)0, "USER", "", "SQL_BOOLEAN", true), "false", imvDstMirTransformation);
                                    MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mirModel, imvDstMirTransformation.getElementType(), "Join type", (byte)0, "USER", "", "SQL_CHAR", true), "LEFT_OUTER", imvDstMirTransformation);
                                    progress.imvProgress += 1;
                                }
                            }
                        }
                    }
                    return imvDstMirTransformation;
                }

                /**
                 * A group built from the first input group ID; its data set is added on the left
                 * side of the join.
                 */
                public static class GroupLeft extends InGroup {

                    public GroupLeft(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addLeftTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(GroupLeft owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }

                /**
                 * A group built from the second input group ID; its data set is added on the right
                 * side of the join.
                 */
                public static class GroupRight extends InGroup {
                    public GroupRight(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addRightTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(GroupRight owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }

                public static class OutGroup extends Operator.OutGroup {

                    public OutGroup(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);

                        // The condition text comes from the owning joiner, which reads it before
                        // this group is constructed.
                        addChild(new Condition(this, imvOwbEngine, "JOIN CONDITION", ((Joiner)owner).imvSrcJoinCondition));
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }


                    public static class Attribute extends Operator.OutGroup.Attribute {

                        public Attribute(Joiner.OutGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);

                            // The first EXPRESSION value becomes the operation. If none comes
                            // back, the value set by the base constructor is kept.
                            String[] propertyValues = retrieveOwbProperties("EXPRESSION");
                            if (propertyValues != null && propertyValues.length > 0) {
                                imvSrcOperation = propertyValues[0];
                            }
                        }

                    }
                }

            }

            /**
             * A sequencer has no input groups; only its first output group is mapped.
             */
            public static class Sequencer extends Operator {

                public Sequencer(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    if (outGroupIDs.length > 0) {
                        // Only the first output group is used; any others are ignored.
                        addChild(new OutGroup(this, imvOwbEngine, outGroupIDs[0]));
                    }
                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+ "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    return new MIRSequenceGeneratorTransformation();
                }

                public static class OutGroup extends Operator.OutGroup {
                    public OutGroup(Sequencer owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSequenceGeneratorTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends Operator.OutGroup.Attribute {
                        public Attribute(Sequencer.OutGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }

                }
            }

            /**
             * A sort maps each INPUT_OUTPUT group to one input and one output data set of a
             * MIRSortingTransformation.
             */
            public static class Sort extends Operator {

                protected String imvSrcOrderByClause = "";

                public Sort(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    // This must be read before the OutputGroup children are built, because their
                    // constructor builds the ORDER BY condition from imvSrcOrderByClause. An empty
                    // property result throws here.
                    imvSrcOrderByClause = retrieveOwbProperties("ORDER_BY_CLAUSE")[0];
                    String[] inOutGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
                    for (int i = 0; i < inOutGroupIDs.length; i ++) {
                        addChild(new InputGroup(this, imvOwbEngine, inOutGroupIDs[i]));
                    }

                    // The same INPUT_OUTPUT group IDs are fetched again, so each ID becomes both
                    // an InputGroup and an OutputGroup. All input children are added before any
                    // output child.
                    inOutGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
                    for (int i = 0; i < inOutGroupIDs.length; i ++) {
                        addChild(new OutputGroup(this, imvOwbEngine, inOutGroupIDs[i]));
                    }
                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    return new MIRSortingTransformation();
                }

                public static class InputGroup extends InGroup {

                    public InputGroup(Sort owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSortingTransformation)mirTransformation).addInputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(InputGroup ownwer, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(ownwer, engine, objectID, nrType);
                        }

                        @Override
                        public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress progress) throws MIRException {

                            // This builds an empty feature map without calling the inherited
                            // mapping, and caches it so every call returns the same object.
                            if (imvDstMirFeatureMap == null) {
                                imvDstMirFeatureMap = new MIRFeatureMap();
                            }
                            return imvDstMirFeatureMap;
                        }

                    }

                }


                public static class OutputGroup extends OutGroup {

                    public OutputGroup(Sort owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);

                        // The ORDER BY clause is wrapped as a query, so a clause of "ID DESC"
                        // gives "SELECT * ORDER BY ID DESC".
                        addChild(new Condition(this, imvOwbEngine, "GROUP BY CONDITION", "SELECT * ORDER BY " + ((Sort)owner).imvSrcOrderByClause));
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSortingTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends OutGroup.Attribute {

                        public Attribute(OutputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);

                            // The operation is the group name joined to the attribute name, so
                            // group "G" and attribute "ID" give "G.ID".
                            imvSrcOperation = owner.imvSrcOwbPhysicalName + "." + imvSrcOwbPhysicalName;
                        }
                    }
                }

            }

            /**
             * A set operator maps every input group and every output group onto a
             * MIRUnionTransformation.
             */
            public static class Set extends Operator {

                public Set(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    String[] inGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT  GROUPS");
                    // Unlike the joiner, every input group is kept, in the order the query returns
                    // them.
                    for (int i = 0; i < inGroupIDs.length; i ++) {
                        addChild(new InputGroup(this, imvOwbEngine, inGroupIDs[i]));
                    }
                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    for (int i = 0; i < outGroupIDs.length; i ++) {
                        addChild(new OutputGroup(this, imvOwbEngine, outGroupIDs[i]));
                    }

                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    return new MIRUnionTransformation();
                }

                public static class InputGroup extends InGroup {

                    public InputGroup(Set owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRUnionTransformation)mirTransformation).addInputTransformationDataSetUniqueName(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {

                        public Attribute(InputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }


                }

                public static class OutputGroup extends OutGroup {

                    public OutputGroup(Set owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRUnionTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends OutGroup.Attribute {
                        public Attribute(OutputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }


                }

            }

        }

    }

}
