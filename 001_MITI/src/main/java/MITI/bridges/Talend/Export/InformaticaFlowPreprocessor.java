/*
 * Rewrites a data-integration model so that parallel upstream branches feeding a join become one
 * linear chain. preprocessFlow starts at the input dataset of each collected writer, and
 * processFlow walks upstream depth-first, guarded by walkingStack. At each join,
 * discoverPassiveParralelFlows and getPassiveFlow trace every incoming branch back to a split or a
 * source-less classifier, embedding call transformations on the way. makeSingleFlow keeps one
 * branch and cuts or splices the others into it through reconnectFlow. rewireToLeft then recreates
 * the cut column links by cloning columns through the classifiers in between.
 */
package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

public class InformaticaFlowPreprocessor {

    /**
     * Model being rewritten. It is assigned in preprocessFlow and used by reconnectFlow to
     * register the classifier maps it creates, so rewiring depends on preprocessFlow having set it
     * first.
     */
    private MIRDiModel model;

    /**
     * Pending column links for rewireToLeft, keyed by target feature, each holding the one source
     * feature it must eventually be fed from. An entry is removed once a feature map reaches that
     * source, so count() falling to zero means the rewiring is complete.
     */
    class MappingAssociation {
    
        private HashMap<MIRFeature, MIRFeature> targetToSource = new HashMap<MIRFeature, MIRFeature>();

        public void dump() {
            BLIB.DBG_DEBUG.log("Association dump");
            String dmp = "";
            for (Map.Entry<MIRFeature, MIRFeature> entry : targetToSource.entrySet()) {
                dmp += getFullFeatureName(entry.getValue()) + " -> " + getFullFeatureName(entry.getKey()) + "; ";
            }
            BLIB.DBG_DEBUG.log("Source -> Target  " + dmp);
        }

        /**
         * A second source for the same target raises IllegalStateException, so callers must not
         * add a target twice.
         */
        public void addSourceToTarget(MIRFeature src, MIRFeature trgt) {
            if (targetToSource.containsKey(trgt) == false) {
                targetToSource.put(trgt, src);
            } else {
                throw new IllegalStateException("Already has source " + src.getName());
            }
        }

        public MIRFeature getSource(MIRFeature feature) {
            return targetToSource.get(feature);
        }

        /**
         * Only the target is looked up; source is used just for the error message, which is raised
         * when the target has no entry.
         */
        public void deleteAssociation(MIRFeature source, MIRFeature target) {
            if (targetToSource.containsKey(target) == true) {
                targetToSource.remove(target);
            } else {
                throw new IllegalStateException("No association " + " src=" + source.getName() + " trgt=" + target.getName());
            }
        }

        /**
         * Moves the pending source to a new target one step further left. An unknown oldTarget is
         * ignored without error, unlike in deleteAssociation.
         */
        public void updateTarget(MIRFeature oldTarget, MIRFeature newTarget) {
            if (targetToSource.containsKey(oldTarget) == true) {
                MIRFeature src = targetToSource.get(oldTarget);
                targetToSource.remove(oldTarget);
                targetToSource.put(newTarget, src);
            }
        }

        public int count() {
            return targetToSource.size();
        }
    }

    /**
     * Classifiers on the current processFlow path, pushed on entry and popped on both return
     * paths. A source already on it is skipped, which keeps the walk from looping on cyclic
     * classifier maps.
     */
    private Stack<MIRClassifier> walkingStack = new Stack<MIRClassifier>();

    public void preprocessFlow(MIRDiModel model) throws Exception {

        this.model = model;
        // get target tasks
        ObjectCollector collector = new ObjectCollector(new short[] {260});
        // The collector selects objects of element type 260, and the result is treated as writer
        // transformations whose input datasets start the upstream walk.
        Set<MIRWriterTransformation> targets = (Set<MIRWriterTransformation>) (Set) collector.collect(model);
        for (MIRWriterTransformation target : targets) {
            processFlow(target.getInputTransformationDataSet());
        }
    }

    /**
     * Qualifies by the parent's name; a dataset "OUT" in a transformation "EXP" gives "EXP.OUT".
     */
    public static String getFullClassiferName(MIRClassifier classifier) {
        return classifier.getParent().getName() + "." + classifier.getName();
    }

    /**
     * Assumes the feature's parent is a classifier; otherwise the cast throws ClassCastException.
     */
    public static String getFullFeatureName(MIRFeature feature) {
        return getFullClassiferName((MIRClassifier) feature.getParent()) + '.' + feature.getName();
    }

    /**
     * Walks upstream through the classifiers listed in the incoming classifier map. A join reached
     * as a source is merged by processPassiveFlow and not walked further here; any other source is
     * recursed into.
     */
    private void processFlow(MIRClassifier classifier) throws MIRException {

        BLIB.DBG_DEBUG.log("looking for passive join at " + getFullClassiferName(classifier));
        walkingStack.push(classifier);
        // A classifier that is itself a join is merged before its map is read, so the loop below
        // sees the sources left after merging.
        if (IsJoin(classifier)) {
            processPassiveFlow(classifier);
        }
        MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
        if (map == null) {
            walkingStack.pop();
            return;
        }
        for (MIRClassifier next : (SortedSet<MIRClassifier>) (SortedSet) map.getSourceClassifiers()) {
            // Self-links and classifiers already on the current path are skipped.
            if (!next.equals(classifier) && !walkingStack.contains(next)) {
                if (IsJoin(next)) {
                    BLIB.DBG_DEBUG.log("passive join found at " + getFullClassiferName(next));
                    processPassiveFlow(next);
                } else {
                    processFlow(next);
                }
            }
        }
        walkingStack.pop();
    }

    /**
     * Merges the parallel branches feeding startClassifier. When all branches end at the same
     * classifier, they are merged in one call. Otherwise they are grouped by end classifier, each
     * group with two or more members is merged, and the branches are rediscovered.
     */
    private void processPassiveFlow(MIRClassifier startClassifier) throws MIRException {
        Set<List<MIRClassifier>> flows = discoverPassiveParralelFlows(startClassifier);
        dbgoutput(flows);
        if (!isValid(flows)) {
            BLIB.DBG_DEBUG.log("Passive flows has different start nodes. Grouping them into capable lists");
            int counter = 0;
            // at most 5 grouping rounds; the counter is only advanced while flows remain
            while (flows.size() > 1 && counter++ < 5) {
                Map<MIRClassifier, Set<List<MIRClassifier>>> flowsWithSameEnd = getFlowsWithSameEnd(flows);
                for (Set<List<MIRClassifier>> itm : flowsWithSameEnd.values()) {
                    if (itm.size() > 1) {
                        BLIB.DBG_DEBUG.log("Processing group items");
                        dbgoutput(itm);
                        makeSingleFlow(itm);
                    } else {
                        BLIB.DBG_DEBUG.log("Group has only 1 item. Skipping it");
                        dbgoutput(itm);
                    }
                }

                // Rediscovery is needed because makeSingleFlow has rewired the model, so the old
                // lists no longer describe it.
                flows = discoverPassiveParralelFlows(startClassifier);
            }
            // More than one branch left after the rounds means the shape could not be reduced, and
            // the whole preprocessing aborts.
            if (flows.size() > 1) {
                throw new MIRException("Complex passive flow.");
            }
        } else {
            BLIB.DBG_DEBUG.log("Passive flows are valid");
            makeSingleFlow(flows);
        }
    }

    /**
     * Groups branches by their last element, the classifier where each one stopped. For example,
     * branches ending at S, S and T give S mapped to two branches and T to one.
     */
    private Map<MIRClassifier, Set<List<MIRClassifier>>> getFlowsWithSameEnd(Set<List<MIRClassifier>> flows) {
        Map<MIRClassifier, Set<List<MIRClassifier>>> grouping = new HashMap<MIRClassifier, Set<List<MIRClassifier>>>();
        for (List<MIRClassifier> flow : flows) {
            MIRClassifier last = flow.get(flow.size() - 1);
            if (grouping.containsKey(last)) {
                grouping.get(last).add(flow);
            } else {
                Set<List<MIRClassifier>> newFlowList = new HashSet<List<MIRClassifier>>();
                newFlowList.add(flow);
                grouping.put(last, newFlowList);
            }
        }
        return grouping;
    }

    /**
     * Picks a branch longer than two elements as the one to keep, falling back to any branch, and
     * removes it from the given set, which belongs to the caller. A two-element branch [join, X]
     * has nothing between the join and X, so X is cut from the join and its columns are rerouted
     * along the kept branch. Longer branches are spliced in by reconnectFlow.
     */
    private void makeSingleFlow(Set<List<MIRClassifier>> flows) {

        List<MIRClassifier> flowToWire = flows.iterator().next();
        for (List<MIRClassifier> flow : flows) {
            if (flow.size() > 2) {
                flowToWire = flow;
                break;
            }
        }

        // Element 0 of every branch is the join, so element 1 is the kept branch's first upstream
        // classifier, the one reconnectFlow detaches from the join.
        MIRClassifier startClassifier = flowToWire.get(1);
        flows.remove(flowToWire);
        if (flows.size() > 0) {
            for (List<MIRClassifier> flow : flows) {
                if (flow.size() == 2) {
                    // Element 0 is the join itself. Its incoming feature maps are recorded before
                    // X's columns are removed from them, so rewireToLeft knows which source column
                    // fed each join feature.
                    MIRClassifier splitClassifier = flow.get(0);
                    BLIB.DBG_DEBUG.log("Creating associations for " + getFullClassiferName(splitClassifier));
                    MappingAssociation association = new MappingAssociation();
                    for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) splitClassifier.getFeatures()) {
                        MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
                        if (featureMap != null && featureMap.getSourceFeatureCount() > 0) {
                            // Only the first source feature of each map is recorded.
                            association.addSourceToTarget((MIRFeature) featureMap.getSourceFeatures().first(), feature);
                        }
                    }

                    MIRClassifierMap classifierMap = splitClassifier.getDestinationOfClassifierMap();
                    classifierMap.removeSourceClassifier(flow.get(1));
                    Set<MIRFeatureMap> featureMapsToDelete = new HashSet<>();
                    for (MIRFeatureMap flowFeatureMap : (SortedSet<MIRFeatureMap>) (SortedSet) classifierMap.getFeatureMaps()) {
                        Set<MIRFeature> featuresToRemove = new HashSet<>();
                        for (MIRFeature sourceFeature : (SortedSet<MIRFeature>) (SortedSet) flowFeatureMap.getSourceFeatures()) {
                            if (sourceFeature.getParent() == flow.get(1)) {
                                featuresToRemove.add(sourceFeature);
                            }
                        }
                        for (MIRFeature sourceFeatureToRemove : featuresToRemove) {
                            flowFeatureMap.removeSourceFeature(sourceFeatureToRemove);
                        }
                        // Maps left with no source once X's columns are gone are gathered here and
                        // deleted after the iteration ends.
                        if (flowFeatureMap.getSourceFeatureCount() == 0) {
                            featureMapsToDelete.add(flowFeatureMap);
                        }
                    }

                    for (MIRFeatureMap flowFeatureMap : featureMapsToDelete) {
                        flowFeatureMap.removeClassifierMap();
                        flowFeatureMap.delete();
                    }
                    BLIB.DBG_DEBUG.log("Rewiring from " + getFullClassiferName(splitClassifier));
                    association.dump();
                    rewireToLeft(splitClassifier, association, flowToWire);
                } else {
                    reconnectFlow(startClassifier, flow, flowToWire);
                    // reconnectFlow inserted the spliced classifiers at index 1 of flowToWire, so
                    // the next branch attaches in front of the first of them.
                    startClassifier = flowToWire.get(1);
                }
            }
        }
    }

    /**
     * Splices sourceFlow into destinationFlow. Example: with kept [J, A1, A2, S] and other [J, B1,
     * B2, S], A1 is cut from J and B2 is fed from A1 instead of S. The kept list becomes [J, B1,
     * B2, A1, A2, S], the chain J←B1←B2←A1←A2←S.
     */
    private void reconnectFlow(MIRClassifier startClassifier, List<MIRClassifier> sourceFlow, List<MIRClassifier> destinationFlow) {
        // The first outgoing classifier map of startClassifier is taken as its link into the join.
        // Its destination is kept as nextToStart for the first rewiring pass.
        MIRClassifierMap map = (MIRClassifierMap) startClassifier.getSourceOfClassifierMaps().first();
        map.removeSourceClassifier(startClassifier);
        MIRClassifier nextToStart = map.getDestinationClassifier();

        BLIB.DBG_DEBUG.log("Creating associations for " + getFullClassiferName(startClassifier));

        MappingAssociation association = new MappingAssociation();
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) startClassifier.getFeatures()) {
            // The first outgoing feature map of each column is recorded as target→this column and
            // then deleted. This leaves the target feature with no incoming map, so rewireToLeft
            // will pick it up.
            if (feature.getSourceOfFeatureMaps().size() > 0) {
                MIRFeatureMap featureMap = (MIRFeatureMap) feature.getSourceOfFeatureMaps().first();
                if (featureMap.getDestinationFeature() != null) {
                    association.addSourceToTarget(feature, featureMap.getDestinationFeature());
                } else {
                    BLIB.DBG_DEBUG.log("Feature map has no destination for source feature" + feature.getPath());
                }
                featureMap.removeClassifierMap();
                featureMap.delete();
            }
        }

        // This is the element before the end of sourceFlow, read before the list is trimmed. Its
        // incoming links are recorded and then dropped along with the whole classifier map.
        MIRClassifier activeJoin = sourceFlow.get(sourceFlow.size() - 2);
        BLIB.DBG_DEBUG.log("Creating associations for " + getFullClassiferName(activeJoin));
        MappingAssociation newassociation = new MappingAssociation();
        for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) activeJoin.getFeatures()) {
            MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
            if (featureMap != null && featureMap.getSourceFeatureCount() > 0) {
                newassociation.addSourceToTarget((MIRFeature) featureMap.getSourceFeatures().first(), feature);
            }
        }

        MIRClassifierMap activeJoinClassifierMap = activeJoin.getDestinationOfClassifierMap();
        activeJoinClassifierMap.removeSourceClassifiers();
        activeJoinClassifierMap.removeDestinationClassifier();
        activeJoinClassifierMap.delete();

        // The new map feeds activeJoin from startClassifier. It has no feature maps yet;
        // rewireToLeft adds them.
        MIRClassifierMap newActiveJoinMap = new MIRClassifierMap();
        newActiveJoinMap.addSourceClassifier(startClassifier);
        newActiveJoinMap.addDestinationClassifier(activeJoin);
        model.addClassifierMap(newActiveJoinMap);
        BLIB.DBG_DEBUG.log("Created map between " + getFullClassiferName(startClassifier) + " and " + getFullClassiferName(activeJoin));
        // Drops the join and the shared end, so only the middle classifiers are inserted after the
        // join.
        sourceFlow.remove(0);
        sourceFlow.remove(sourceFlow.size() - 1);
        destinationFlow.addAll(1, sourceFlow);
        String strt = "";
        for (MIRClassifier c : destinationFlow) {
            strt += "->" + getFullClassiferName(c);
        }
        BLIB.DBG_DEBUG.log("reconnectFlow " + strt);
        activeJoinClassifierMap.removeClassifier();
        BLIB.DBG_DEBUG.log("Rewiring from " + getFullClassiferName(nextToStart));
        association.dump();
        // The first pass carries the join's cut columns from nextToStart through the inserted
        // classifiers back to startClassifier. The second pass carries activeJoin's columns
        // through the kept branch to the shared end.
        rewireToLeft(nextToStart, association, destinationFlow);
        BLIB.DBG_DEBUG.log("Rewiring from " + getFullClassiferName(activeJoin));
        newassociation.dump();
        rewireToLeft(activeJoin, newassociation, destinationFlow);
        
    }

    /**
     * Walks leftON from startFrom toward its end, one classifier pair at a time. A feature of cur
     * that has no incoming map but has a pending source is linked directly when next owns that
     * source, which ends its entry. Otherwise it is fed from a clone added to next, and the entry
     * moves to the clone. Example: J.c with source A1.c over [J, B1, A1] gives J.c←B1.c, then
     * B1.c←A1.c.
     */
    private void rewireToLeft(MIRClassifier startFrom, MappingAssociation mapping, List<MIRClassifier> leftON) {

        int index = 0;
        // If startFrom is not in the list, index ends at the list size and nothing is rewired.
        while (index < leftON.size() && !leftON.get(index).equals(startFrom)) {
            ++index;
        }

        BLIB.DBG_DEBUG.log("Found " + getFullClassiferName(startFrom) + " at " + index + " position");

        

        // Stops when every entry is resolved or cur is the last element, which has no next.
        while ((mapping.count() > 0) && (index < (leftON.size() - 1))) {
            
            MIRClassifier cur = leftON.get(index);
            MIRClassifier next =  leftON.get(index + 1);
            BLIB.DBG_DEBUG.log("Cur = " + getFullClassiferName(cur) + " Next = " + getFullClassiferName(next));
            MIRClassifierMap currentMap = cur.getDestinationOfClassifierMap();
            if (currentMap != null) {
                for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) cur.getFeatures()) {
                    if (feature.getDestinationOfFeatureMap() == null) { // feature came from left
                        MIRFeature sourceFromLeft = mapping.getSource(feature);
                        if (sourceFromLeft != null) {
                            if (next.getFeatures().contains(sourceFromLeft)) {

                                BLIB.DBG_DEBUG.log("Source " + getFullClassiferName(next) + "contains feature" + sourceFromLeft.getName() + ". End of wiring");
                                MIRFeatureMap newfm = new MIRFeatureMap();
                                newfm.addDestinationFeature(feature);
                                newfm.addSourceFeature(sourceFromLeft);
                                currentMap.addFeatureMap(newfm);
                                mapping.deleteAssociation(sourceFromLeft, feature);                                
                            } else {
                                BLIB.DBG_DEBUG.log("Source " + getFullClassiferName(next) + "does not contain feature" + sourceFromLeft.getName() + ". Continue wiring");
                                MIRFeature newFeature = clone(feature);
                                next.addFeatureUniqueName(newFeature);
                                MIRFeatureMap newfm = new MIRFeatureMap();
                                newfm.addDestinationFeature(feature);
                                newfm.addSourceFeature(newFeature);
                                currentMap.addFeatureMap(newfm);
                                mapping.updateTarget(feature, newFeature);
                                BLIB.DBG_DEBUG.log("Updated target of association for source feature " + sourceFromLeft.getName() + " : " + feature.getName() + " -> " + newFeature.getName());

                            }   
                        }
                    }
                }
            } else {
                BLIB.DBG_DEBUG.log("No DestinationOfClassifierMap for " + getFullClassiferName(startFrom));
            }
            ++index;
        }

        // Entries left here found no matching source along the list; they are only logged.
        if (mapping.count() > 0) {
            BLIB.DBG_DEBUG.log("Failed to rewire");
            mapping.dump();
        }
    }

    /**
     * Warns about a column without a data type, attaching the note to the feature's grandparent,
     * then delegates the copy to BridgeUtils.
     */
    private MIRFeature clone(MIRFeature feature) {
        if (feature.getType() == null) {
            UserNotes.noteWarn("Column " + feature.getName() + " does not have data type. Using 'String' type.", feature.getParent().getParent());
        }
        return BridgeUtils.clone(feature);
    }

    /**
     * All branches must share the first and last classifier by identity. Since getPassiveFlow
     * starts every branch with the join, this in effect compares the end classifiers.
     */
    private boolean isValid(Set<List<MIRClassifier>> flows) {
        MIRClassifier start = null;
        MIRClassifier last = null;
        for (List<MIRClassifier> flow : flows) {
            MIRClassifier cur = flow.get(0);
            MIRClassifier lst = flow.get(flow.size() - 1);
            if (start == null && last == null) {
                start = cur;
                last = lst;
            }
            if (start != cur || last != lst) {
                return false;
            }
        }
        return true;
    }

    private void dbgoutput(Set<List<MIRClassifier>> flows) {
        BLIB.DBG_DEBUG.log("Flows count=" + flows.size());
        int count = 0;
        for (List<MIRClassifier> flow : flows) {

            BLIB.DBG_DEBUG.log("#" + ++count + " flow" + " >>>>>");

            for (MIRClassifier classifier : flow) {
                BLIB.DBG_DEBUG.log(getFullClassiferName(classifier));
            }
            BLIB.DBG_DEBUG.log(">>>>>>" + "#" + count  + " flow");
        }
    }

    /**
     * Builds one branch per distinct classifier feeding join, each list starting with join.
     */
    private Set<List<MIRClassifier>> discoverPassiveParralelFlows(MIRClassifier join) throws MIRException {

        Set<List<MIRClassifier>> allFlows = new HashSet<List<MIRClassifier>>();

        MIRClassifierMap map = join.getDestinationOfClassifierMap();
        // Sources are copied into a separate set before the walk. getPassiveFlow can embed call
        // transformations and merge nested joins, which changes the model during the loop.
        Set<MIRClassifier> startClassifiers = new HashSet<MIRClassifier>();
        for (MIRClassifier passiveClassifier : (SortedSet<MIRClassifier>) (SortedSet) map.getSourceClassifiers()) {
            startClassifiers.add(passiveClassifier);
        }
        for (MIRClassifier passiveClassifier : startClassifiers) {
            List<MIRClassifier> flow = new ArrayList<MIRClassifier>();
            flow.add(join);
            allFlows.add(getPassiveFlow(flow, passiveClassifier));
        }

        return allFlows;
    }

    /**
     * Appends classifiers to flow while walking upstream through getSource. It stops after the
     * first split, or at a classifier with no source. A join met upstream is merged first by
     * processPassiveFlow, and the walk then continues through it.
     */
    private List<MIRClassifier> getPassiveFlow(List<MIRClassifier> flow, MIRClassifier passiveClassifier) throws MIRException {

        if ((passiveClassifier == null) || (passiveClassifier.getParent() == null)) {
            throw new MIRException("Unable to process passive flow");
        }

        // call transformations are embedded first and the flow continues on the embedded copy
        if (passiveClassifier.getParent().getElementType() == 257) {
            Map<MIRClassifier, MIRClassifier> cloningMapping = embedTaskCall((MIRCallTransformation) passiveClassifier.getParent());
            if (cloningMapping.get(passiveClassifier) == null) {
                throw new MIRException("Embedding failed " + passiveClassifier.getParent().getName());
            }
            // From here on, the branch refers to the embedded copy rather than the classifier
            // inside the call.
            passiveClassifier = cloningMapping.get(passiveClassifier);
        }

        flow.add(passiveClassifier);

        // A split reached directly ends the branch, with itself as the last element.
        if (IsSplit(passiveClassifier)) {
            return flow;
        }

        MIRClassifier source = getSource(passiveClassifier);
        if (source != null) {

            if (IsJoin(source)) {
                processPassiveFlow(source);
            }

            if (IsSplit(source)) {
                flow.add(source);
                return flow;
            } else {
                return getPassiveFlow(flow, source);
            }
        } else {
            BLIB.DBG_DEBUG.log("");
        }
         return flow;
    }

    private Map<MIRClassifier, MIRClassifier> embedTaskCall(MIRCallTransformation ct) throws MIRException {
        return new ModelEmbedder().embed(ct);
    }

    /**
     * Returns the first feeding classifier, or null when nothing feeds this one. Within a
     * transformation of type 241, handled as a lookup, the control dataset is returned instead,
     * even when the map does not list it.
     */
    private MIRClassifier getSource(MIRClassifier classifier) throws MIRException {
        MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
        if (map == null || map.getSourceClassifierCount() == 0) {
            return null;
        }
        MIRClassifier source = (MIRClassifier) map.getSourceClassifiers().first();
        if (classifier.getParent() == source.getParent()) {
            MIRObject curTransformation = classifier.getParent();
            if (curTransformation.getElementType() == 236 && map.getSourceClassifiers().size() > 1) {
                BLIB.DBG_DEBUG.log("Expression Transformation +" + curTransformation.getName() + "' has more than 1 input");
            }
            if (curTransformation.getElementType() == 241) {
                MIRClassifier controlClassifier = ((MIRLookupTransformation) curTransformation).getControlTransformationDataSet();
                if (map.getSourceClassifiers().contains(controlClassifier) == false) {
                    BLIB.DBG_DEBUG.log("Lookup transformation '" + curTransformation.getName() + "' has no classifier map between control dataset and output dataset");
                }
                source = controlClassifier;
            }
        }
        return source;

    }

    /**
     * Method to detect the joiner like transformation. It returns true only for
     * Transformation datasets that have more than one classifier inbound link
     * from other, non-Sequence transformations.
     */
    private boolean IsJoin(MIRClassifier classifier) {

        // Example: sources from two other transformations plus one from the same transformation
        // give 3 - 1 = 2, so this is a join. A single source skips the count and leaves cnt at 0.
        int cnt = 0;
        MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
        if ((map != null) && (map.getSourceClassifiers().size() > 1)) {
            cnt = map.getSourceClassifiers().size();
            for (MIRClassifier item : (SortedSet<MIRClassifier>) (SortedSet) map.getSourceClassifiers()) {
                if (item.getParent() == classifier.getParent()) {
                    --cnt;
                    continue;
                }

                // Sources whose parent is not a transformation never count.
                if (item.getParent() instanceof MIRTransformation) {
                    if (((MIRTransformation) item.getParent()).getNativeType().equals("Sequence")) {
                        --cnt;
                    }
                } else {
                    --cnt;
                }
            }
        }
        BLIB.DBG_DEBUG.log("isJoin on " + getFullClassiferName(classifier) + "=" + ((cnt > 1) ? "true" : "false"));
        return cnt > 1;
    }

    /**
     * Method to detect the splitter like transformation. It returns true only
     * for Transformation datasets that have port classifier outbound links to
     * another transformations
     */
    private boolean IsSplit(MIRClassifier classifier) {
        // Fewer than two outgoing classifier maps is never a split, even if the single map leads
        // to another transformation.
        if (classifier.getSourceOfClassifierMaps().size() < 2) {
            return false;
        }

        for (MIRClassifierMap map : (SortedSet<MIRClassifierMap>) (SortedSet) classifier.getSourceOfClassifierMaps()) {
            if (map.getDestinationClassifier().getParent() != classifier.getParent()) {
                return true;
            }
        }
        return false;
    }

}
