package MITI.bridges.Talend.Export;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Components.ExportRules;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.converter.etl.QueryToDataFlow;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * m_model and counter are instance state, so a second preProcess call on the same instance
 * overwrites m_model but keeps counting expression input names from where the first call stopped.
 */
public class ModelPreprocessor {

    /**
     * Set by preProcess before any pass runs. connectHashedReaderWriter adds and removes
     * transformations through this field rather than through a parameter, so it must already point
     * at the model being rewritten.
     */
    private MIRDiModel m_model;

    /**
     * Returns the model stored by the last preProcess call, which is the converted model when a
     * SQL query mapping was replaced, not the object the caller passed in. Returns null if
     * preProcess has not run.
     */
    public MIRDiModel getModel() {
        return m_model;
    }

    /**
     * Returns true when every pass completes and false when any pass throws. The passes mutate the
     * model directly, so after a false result the model may be partly rewritten.
     */
    public boolean preProcess(MIRDiModel model) {

        // A model whose only transformation is an MIRSqlQuery is converted into a data flow first.
        // The converted model takes the original's place in the same design content and the
        // original is deleted, so callers must read the result back through getModel.
        if (model.getTransformationCount() == 1 && model.getTransformations().first() instanceof MIRSqlQuery) {
            MIRDiModel result = convertQueryMapping(model);
            // The content is read before the old model is deleted, so that the replacement can be
            // attached to the same design content.
            MIRDiDesignContent content = (MIRDiDesignContent) model.getContent();
            content.removeModel();
            model.delete();
            content.addModel(result);
            model = result;
        }

        m_model = model;

        // Registers the current model with UserNotes, so that warnings raised by the later passes
        // are filed against it.
        UserNotes.setCurrentModel(model);

        BLIB.DBG_DEBUG.log("Pre Processing " + model.getName());
        try {
            // The passes run in this order and each sees the maps created by earlier ones. For
            // example, splitters are built only after sequence generators and file stages have
            // been rewired, and classifier maps are checked only after the schema-alignment
            // expressions are in place.
            removeUnusedReaderOutputFeatures(model);
            removeUnusedWriterOutputFeatures(model);
            processSequenceGenerators(model);
            // The Informatica flow step runs only when the metadata origin's bridge name contains
            // informatica, compared case-insensitively by lowercasing the name first.
            if (model.getMetadataOrigin().getBridgeName().toLowerCase().contains("informatica")) {
                InformaticaFlowPreprocessor flowPreprocessor = new InformaticaFlowPreprocessor();
                flowPreprocessor.preprocessFlow(model);
            }
            processFileStages(model);
            createSplitter(model);
            alignSchemaBeforeWriter(model);
            alignSchemaAfterReader(model);
            processClassifierMaps(model);
            processSortTransformation(model);
            processUpdateStrategies(model);
            createMissingCoordinatesDataStage(model);

            return true;
        } catch (Exception e) {
            // The exception is not rethrown. Its stack trace goes only to the debug log, an error
            // naming the model is logged, and the method falls through to return false.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            BLIB.DBG_DEBUG.log(sw.toString());

            MBE_TALEND.ERR_FAILED_TO_PREPROCESS_MODEL.log(model.getName());
        }
        return false;
    }

    /**
     * Delegates to QueryToDataFlow with the shared logger. The returned model is a separate object
     * that preProcess swaps in for the input.
     */
    private MIRDiModel convertQueryMapping(MIRDiModel model) {
        QueryToDataFlow converter = new QueryToDataFlow();
        return converter.convert(model, MIRLogger.getLogger());
    }

    /**
     * Creates StageXPos and StageYPos coordinates for a component based on its sources and targets
     *
     * @param model Model to process
     */
    private void createMissingCoordinatesDataStage(MIRDiModel model) {
        // Only transformations missing both StageXPos and StageYPos are positioned. One that has
        // just one of the two properties is left unchanged.
        for (MIRTransformation mir1 : model.getTransformations()) {
            MIRPropertyValue xpos = mir1.getPropertyValue("StageXPos");
            MIRPropertyValue ypos = mir1.getPropertyValue("StageYPos");
            if (xpos == null && ypos == null) {
                // Upstream neighbours are the parents of the source classifiers on each input data
                // set's incoming map. The HashSet stops a parent that feeds several inputs from
                // being counted twice in the average.
                Set<MIRTransformation> sources = new HashSet<>();
                for (MIRTransformationDataSet mirClassifier : mir1.getInputTransformationDataSets()) {
                    MIRClassifierMap classifierMap = mirClassifier.getDestinationOfClassifierMap();
                    if (classifierMap != null) {
                        for (MIRClassifier mirInClassifier : classifierMap.getSourceClassifiers()) {
                            if (mirInClassifier.getParent() != null && mirInClassifier.getParent() instanceof MIRTransformation) {
                                sources.add((MIRTransformation) mirInClassifier.getParent());
                            }
                        }
                    }
                }

                // Downstream neighbours are the parents of the destination classifiers of every
                // map leaving any output data set. A map without a destination is ignored.
                Set<MIRTransformation> targets = new HashSet<>();
                for (MIRTransformationDataSet mirOutDs : mir1.getOutputTransformationDataSets()) {
                    for (MIRClassifierMap classifierMap : mirOutDs.getSourceOfClassifierMaps()) {
                        MIRClassifier mirOutClassifier = classifierMap.getDestinationClassifier();
                        if (mirOutClassifier != null && mirOutClassifier.getParent() != null && mirOutClassifier.getParent() instanceof MIRTransformation) {
                            targets.add((MIRTransformation) mirOutClassifier.getParent());
                        }
                    }
                }

                int sxs = 0;
                int sys = 0;

                // Averages the upstream coordinates. If any source lacks either coordinate, both
                // sums reset to zero and the loop stops, which later prevents positioning.
                // Example: sources at (100,40) and (300,80) sum to (400,120) and average to
                // (200,60).
                for (MIRTransformation source : sources) {
                    MIRPropertyValue sourceXpos = source.getPropertyValue("StageXPos");
                    MIRPropertyValue sourceYpos = source.getPropertyValue("StageYPos");
                    if (sourceXpos == null || sourceYpos == null) {
                        sxs = 0;
                        sys = 0;
                        break;
                    }
                    // Integer.parseInt throws NumberFormatException on a non-numeric stored value.
                    // The exception propagates to preProcess, which then returns false.
                    sxs += Integer.parseInt(sourceXpos.getValue());
                    sys += Integer.parseInt(sourceYpos.getValue());
                }
                // Integer division truncates, so sums of 301 over two sources give 150. After a
                // break the sums are zero, and dividing them by the count still gives zero.
                if (sources.size() > 0) {
                    sxs = sxs / sources.size();
                    sys = sys / sources.size();
                }

                int txs = 0;
                int tys = 0;

                // Repeats the averaging for downstream neighbours. The variables named sourceXpos
                // and sourceYpos here hold target coordinates.
                for (MIRTransformation target : targets) {
                    MIRPropertyValue sourceXpos = target.getPropertyValue("StageXPos");
                    MIRPropertyValue sourceYpos = target.getPropertyValue("StageYPos");
                    if (sourceXpos == null || sourceYpos == null) {
                        txs = 0;
                        tys = 0;
                        break;
                    }
                    txs += Integer.parseInt(sourceXpos.getValue());
                    tys += Integer.parseInt(sourceYpos.getValue());
                }
                if (targets.size() > 0) {
                    txs = txs / targets.size();
                    tys = tys / targets.size();
                }

                // The new position is the midpoint of the two averages only when all four averages
                // are nonzero. With no sources, no targets, a neighbour missing coordinates or an
                // average that is exactly zero, the component is placed at (0,0). Example: a
                // source average of (200,60) and a target average of (600,100) give (400,80).
                int x = 0;
                int y = 0;
                if (sxs != 0 && sys != 0 && txs != 0 && tys != 0) {
                    x = (sxs + txs) / 2;
                    y = (sys + tys) / 2;
                }

                // Stores the coordinates as decimal strings on the transformation, using a
                // property type that MIRUdpLib obtains for the model. Because each write happens
                // immediately, a component positioned earlier in this loop already has coordinates
                // when a later neighbour is averaged, so the results depend on the order of
                // model.getTransformations().
                MIRUdpLib.setPropertyValue(MIRUdpLib
                                .fetchPropertyType(model, (short) 79, "StageXPos",
                                        (byte) 2, "USER", "", "SQL_CHAR", true),
                        Integer.toString(x), mir1);

                MIRUdpLib.setPropertyValue(MIRUdpLib
                                .fetchPropertyType(model, (short) 79, "StageYPos",
                                        (byte) 2, "USER", "", "SQL_CHAR", true),
                        Integer.toString(y), mir1);
            }
        }
    }

    /**
     * When a Classifier has exactly one MIRClassifierMap mapping it to view (or table)
     * and the view has exactly one mapping towards a MIRWriterTransformation we want to ensure
     * that Transformation has a schema matching the Table it writes to.
     *
     * @param model Model to process
     */
    private void alignSchemaBeforeWriter(MIRDiModel model) throws MIRException {
        // Collects, by the type code given, the objects typed here as writer transformations. For
        // each writer, the single map feeding its input data set is examined.
        Set<MIRWriterTransformation> writers = new ObjectCollector<MIRWriterTransformation>(new short[]{260}).collect(model);
        List<MIRClassifierMap> candidateMaps = new ArrayList<>();
        for (MIRWriterTransformation writer : writers) {
            boolean reasonFound = false;
            // Precondition: every collected writer has an input data set, because writerInput is
            // used directly.
            MIRClassifier writerInput = writer.getInputTransformationDataSet();
            MIRClassifierMap writerInputClassifierMap = writerInput.getDestinationOfClassifierMap();
            if (writerInputClassifierMap != null) {
                if (writerInputClassifierMap.getSourceClassifierCount() > 1) {
                    reasonFound = false;//these are too wild to define rules
                }
                // Only a map with exactly one source classifier is analysed. Maps with several
                // sources never become candidates, whatever reasonFound was set to above.
                if (writerInputClassifierMap.getSourceClassifierCount() == 1) {
                    MIRClassifier oneDownstream = writerInputClassifierMap.getSourceClassifiers().first();
                    List<MIRFeature> positionallySorted = oneDownstream.getFeatureByPosition();
                    List<MIRFeature> writerInputFeatures = writerInput.getFeatureByPosition();

                    //If tables don't match by position they do not match at all and we will need schema aligner
                    reasonFound = schemaAlignNeeded(positionallySorted, writerInputFeatures);

                    if (!reasonFound) {
                        List<MIRFeature> allFeatures = new ArrayList<MIRFeature>(oneDownstream.getFeatures());
                        reasonFound = schemaAlignNeeded(allFeatures, writerInputFeatures);
                    }

                    if (reasonFound) {
                        candidateMaps.add(writerInputClassifierMap);
                    }
                }
            }
        }
        // Rewiring waits until every writer has been examined, so each decision is made against
        // the model as it was before any expression was inserted.
        for (MIRClassifierMap map : candidateMaps) {
            MIRExpressionTransformation expression = createExpression(map, model);
            if (expression != null) {
                expression.setDescription("This component created automatically to align schema by position between nearby components ");
                // Only expressions placed in front of writers are registered with ExportRules for
                // positional export. Those created after readers in alignSchemaAfterReader are not
                // registered.
                ExportRules.putExpressionToExportPositionally(expression);
            }
        }
    }

    /**
     * Collects, by type code 251, the objects typed as readers, and prunes each reader's output
     * data set.
     */
    private void removeUnusedReaderOutputFeatures(MIRDiModel model) throws MIRException {
        Set<MIRReaderTransformation> readers = new ObjectCollector<MIRReaderTransformation>(new short[]{251}).collect(model);
        for (MIRReaderTransformation reader : readers) {
            MIRClassifier readerOutput = reader.getOutputTransformationDataSet();
            removeUnusedFeatures(readerOutput);
        }
    }

    /**
     * Applies the same pruning to each writer's input data set. The local variable readerOutput
     * holds a writer input here.
     */
    private void removeUnusedWriterOutputFeatures(MIRDiModel model) throws MIRException {
        Set<MIRWriterTransformation> writers = new ObjectCollector<MIRWriterTransformation>(new short[]{260}).collect(model);
        for (MIRWriterTransformation writer : writers) {
            MIRClassifier readerOutput = writer.getInputTransformationDataSet();
            removeUnusedFeatures(readerOutput);
        }
    }

    /**
     * A feature is removed only when it is the source of no feature map and the destination of
     * none. Matches are gathered into a list first, so no feature is deleted while the
     * classifier's feature set is being iterated. Each removal is reported as a warning against
     * the classifier's parent, which is captured before any feature is deleted.
     */
    private void removeUnusedFeatures(MIRClassifier classifier) {
        MIRObject parent = classifier.getParent();
        List<MIRFeature> features = new ArrayList<>();
        for (MIRFeature feature : classifier.getFeatures()) {
            if (feature.getSourceOfFeatureMapCount()==0 && feature.getDestinationOfFeatureMap()==null) {
                features.add(feature);
            }
        }
        for (MIRFeature feature : features) {
            UserNotes.noteWarn("'"+feature.getName()+"' column is not connected and has been removed.",parent);
            // Detaches the feature from its classifier before deleting it.
            feature.removeClassifier();
            feature.delete();
        }
    }

    /**
     * Walks both collections in step and stops at the shorter one, so extra trailing features on
     * either side never trigger alignment. Returns true as soon as a downstream feature has no
     * incoming feature map, or its map does not list the upstream feature at the same index among
     * its sources. Example: upstream [A,B] and downstream [X,Y] with X fed by B return true at the
     * first pair.
     */
    private boolean schemaAlignNeeded(Collection<MIRFeature> positionallySorted, Collection<MIRFeature> writerInputFeatures) {
        Iterator<MIRFeature> psi = positionallySorted.iterator();
        Iterator<MIRFeature> wii = writerInputFeatures.iterator();
        while (psi.hasNext() && wii.hasNext()) {
            MIRFeature psnext = psi.next();
            MIRFeature wiinext = wii.next();
            MIRFeatureMap map = wiinext.getDestinationOfFeatureMap();
            if (map == null) {
                return true;//Feature at this position is not fed by any mapping
            }
            SortedSet<MIRFeature> oneDownstreamFeatures = map.getSourceFeatures();
            if (!oneDownstreamFeatures.contains(psnext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When a MIRReaderTransformation output has exactly one MIRClassifierMap towards another
     * component we want to ensure that the component's schema matches the reader output by position.
     *
     * @param model Model to process
     */
    private void alignSchemaAfterReader(MIRDiModel model) throws MIRException {
        // Collects, by type code 251, the objects typed as reader transformations. Each reader's
        // output is checked against the single component it feeds.
        Set<MIRReaderTransformation> readers = new ObjectCollector<MIRReaderTransformation>(new short[]{251}).collect(model);
        List<MIRClassifierMap> candidateMaps = new ArrayList<>();
        for (MIRReaderTransformation reader : readers) {
            boolean reasonFound = false;
            MIRClassifier readerOutput = reader.getOutputTransformationDataSet();
            if (readerOutput.getSourceOfClassifierMapCount() > 1) {
                reasonFound = false;//these are too wild to define rules
            }
            // Only readers whose output feeds exactly one classifier map are analysed. Readers
            // feeding several maps never become candidates.
            if (readerOutput.getSourceOfClassifierMapCount() == 1) {
                MIRClassifierMap androidMap = readerOutput.getSourceOfClassifierMaps().first();
                MIRClassifier oneDownstream = androidMap.getDestinationClassifier();
                // The map is skipped when it has no destination classifier or when the
                // destination's parent has element type 236.
                if (oneDownstream != null && oneDownstream.getParent().getElementType() != 236) {
                    // The reader output is the upstream side here, and the downstream classifier's
                    // features take the place of the writer inputs in schemaAlignNeeded.
                    List<MIRFeature> positionallySorted = readerOutput.getFeatureByPosition();
                    List<MIRFeature> writerInputFeatures = oneDownstream.getFeatureByPosition();
                    reasonFound = schemaAlignNeeded(positionallySorted, writerInputFeatures);
                    if (!reasonFound) {
                        // The second check uses the reader output features in getFeatures order
                        // instead of by position.
                        Set<MIRFeature> oneUpstreamFeatures = readerOutput.getFeatures();
                        reasonFound = schemaAlignNeeded(oneUpstreamFeatures, writerInputFeatures);
                    }

                    if (reasonFound) {
                        candidateMaps.add(androidMap);
                    }
                }
            }
        }
        // As with writers, rewiring happens only after every reader has been examined. These
        // expressions get a description but are not registered for positional export.
        for (MIRClassifierMap map : candidateMaps) {
            MIRExpressionTransformation expression = createExpression(map, model);
            if (expression != null) {
                expression.setDescription("This component created automatically to align schema by position between nearby components ");
            }
        }
    }

    /**
     * Gathers every output data set and every error data set of every transformation. The loops
     * below work on this snapshot, so splitter data sets created during the pass are not split
     * themselves.
     */
    private void createSplitter(MIRDiModel model) {
        List<MIRTransformationDataSet> outputs = new ArrayList<MIRTransformationDataSet>();
        for (MIRTransformation transformation : model.getTransformations()) {
            for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets()) {
                outputs.add(output);
            }
            MIRTransformationDataSet errorDataSet = transformation.getErrorTransformationDataSet();
            if (errorDataSet != null) {
                outputs.add(errorDataSet);
            }
        }

        // Renames destination classifiers so that each name reached from these outputs is
        // distinct. The first occurrence keeps its name, and later duplicates get a suffix from
        // one counter shared across all names. Example: three destinations named row become row,
        // row_1 and row_2, and a later duplicate row becomes row_3.
        Set<String> uniqueNameList = new HashSet<String>();
        int counter = 1;
        for (MIRTransformationDataSet sourceClassifier : outputs) {
            for (MIRClassifierMap map : sourceClassifier.getSourceOfClassifierMaps()) {
                MIRClassifier destClassifier = map.getDestinationClassifier();
                if (destClassifier != null) {
                    String uniqueName = destClassifier.getName();
                    String name = uniqueName;
                    while (uniqueNameList.contains(uniqueName)) {
                        uniqueName = name + "_" + counter++;
                    }
                    uniqueNameList.add(uniqueName);
                    if (!uniqueName.equals(name)) {
                        destClassifier.setName(uniqueName);
                    }
                }
            }
        }
        for (MIRTransformationDataSet sourceClassifier : outputs) {
            int destClassifierCount = sourceClassifier.getSourceOfClassifierMapCount();

            // Any output feeding more than one classifier map gets a splitter. The splitter is a
            // generic transformation whose single input copies the output's features and which has
            // one output for each original map.
            if (destClassifierCount > 1) {
                MIRGenericTransformation splitter = new MIRGenericTransformation();
                splitter.setName(sourceClassifier.getParent().getName() + ".splitter");
                model.addTransformationUniqueName(splitter);
                MIRTransformationDataSet splitterInput = new MIRTransformationDataSet();
                splitterInput.setName("input");
                // features maps each original source feature to its copy in the splitter input.
                // Features with element type 84 are not copied, so they have no entry.
                Map<MIRFeature, MIRFeature> features = copyDataSet(sourceClassifier, splitterInput);
                splitter.addInputTransformationDataSet(splitterInput);
                // Each iteration takes the first remaining map and deletes it at the end, so
                // destClassifierCount, read before the loop, sets the number of iterations while
                // the set shrinks. The replacement map starts at the splitter output, so it never
                // reappears among the source's maps.
                for (int i = 0; i < destClassifierCount; i++) {
                    MIRClassifierMap sourceClassifierMap = sourceClassifier.getSourceOfClassifierMaps().first();
                    MIRClassifier destClassifier = sourceClassifierMap.getDestinationClassifier();
                    MIRTransformationDataSet output = new MIRTransformationDataSet();
                    output.setName("output" + i);
                    // The splitter output copies the destination's features, not the source's, so
                    // each branch carries the schema of the component it feeds.
                    Map<MIRFeature, MIRFeature> outfeatures = copyDataSet(destClassifier, output);
                    splitter.addOutputTransformationDataSet(output);
                    MIRClassifierMap metrix = new MIRClassifierMap();
                    metrix.addSourceClassifier(splitterInput);
                    metrix.addDestinationClassifier(output);
                    splitter.addClassifierMap(metrix);

                    // Inside the splitter, each old feature map is reproduced between the copies:
                    // its first source is looked up in the input copy and its destination in the
                    // output copy. Maps whose ends were not copied are dropped, and only the first
                    // source of a multi-source map is kept.
                    for (MIRFeatureMap featureMap : sourceClassifierMap.getFeatureMaps()) {
                        if (featureMap.getSourceFeatureCount() > 0) {
                            MIRFeature sourceFeature = featureMap.getSourceFeatures().first();
                            MIRFeature destinationFeature = featureMap.getDestinationFeature();
                            if (destinationFeature != null) {
                                MIRFeature metriFStart = features.get(sourceFeature);
                                MIRFeature metriFEnd = outfeatures.get(destinationFeature);
                                if (metriFStart != null && metriFEnd != null) {
                                    MIRFeatureMap metrFM = new MIRFeatureMap();
                                    metrFM.addSourceFeature(metriFStart);
                                    metrFM.addDestinationFeature(metriFEnd);
                                    metrix.addFeatureMap(metrFM);
                                }
                            }
                        }
                    }

                    // The original map is deleted, and a new model-level map joins the splitter
                    // output to the original destination.
                    sourceClassifierMap.delete();
                    sourceClassifierMap = new MIRClassifierMap();
                    model.addClassifierMap(sourceClassifierMap);
                    sourceClassifierMap.addSourceClassifier(output);
                    sourceClassifierMap.addDestinationClassifier(destClassifier);
                    // Maps each copied output feature back to the destination feature it was
                    // cloned from. The key is the original destination feature and the value is
                    // its copy, which is why the source and destination roles appear swapped here.
                    for (Map.Entry<MIRFeature, MIRFeature> outfeature : outfeatures.entrySet()) {
                        MIRFeature sourceFeature = outfeature.getKey();
                        MIRFeature destinationFeature = outfeature.getValue();
                        MIRFeatureMap featureMap = new MIRFeatureMap();
                        sourceClassifierMap.addFeatureMap(featureMap);
                        featureMap.addSourceFeature(destinationFeature);
                        featureMap.addDestinationFeature(sourceFeature);
                    }
                }
                // Finally, the original output feeds the splitter input through one new map. Each
                // feature without element type 84 is matched to the input copy of the same name,
                // and a feature map without a destination is still added when no copy has that
                // name.
                MIRClassifierMap metrixInit = new MIRClassifierMap();
                model.addClassifierMap(metrixInit);
                metrixInit.addSourceClassifier(sourceClassifier);
                metrixInit.addDestinationClassifier(splitterInput);
                for (MIRFeature feature : sourceClassifier.getFeatures()) {
                    if (feature.getElementType() == 84)
                        continue;
                    MIRFeatureMap metrixInitFM = new MIRFeatureMap();
                    metrixInit.addFeatureMap(metrixInitFM);
                    metrixInitFM.addSourceFeature(feature);
                    MIRFeature destFeature = splitterInput.getFeature(feature.getName());
                    if (destFeature != null)
                        metrixInitFM.addDestinationFeature(destFeature);
                }
            }
        }

    }

    /**
     * Clones every feature of origin except those with element type 84 into copy, and returns a
     * map from each original feature to its clone. Callers use this map to translate feature maps
     * onto the copies. Each clone goes through clone(), which warns about untyped features.
     */
    private Map<MIRFeature, MIRFeature> copyDataSet(MIRClassifier origin, MIRClassifier copy) {
        Map<MIRFeature, MIRFeature> features = new HashMap<>();

        for (MIRFeature feature : origin.getFeatures()) {
            if (feature.getElementType() == 84) {
                continue;
            }
            MIRFeature feature2 = clone(feature);
            features.put(feature, feature2);
            copy.addFeature(feature2);
        }

        return features;
    }

    /**
     * Collects, by type code 253, the objects typed as sort transformations. Each one is checked
     * for maps that change a feature's name or type.
     */
    private void processSortTransformation(MIRDiModel model) throws MIRException {

        Set<MIRSortingTransformation> moduleSort = new ObjectCollector<MIRSortingTransformation>(new short[]{253}).collect(model);

        for (MIRSortingTransformation ms : moduleSort) {
            processDiffNameAndTypes(model, ms);
        }
    }

    /**
     * Warns when the feature has no type. The warning is filed against the parent of the feature's
     * parent. The copy itself is made by BridgeUtils.clone.
     */
    private MIRFeature clone(MIRFeature original) {
        if (original.getType() == null) {
            UserNotes.noteWarn("Feature " + original.getName() + "does not have a type. Type 'String' will be used instead.", original.getParent().getParent());
        }
        return BridgeUtils.clone(original);
    }

    /**
     * When a feature map inside the sort renames or retypes a feature, an expression is inserted
     * before the sort to carry that change. The sort's input features are then renamed and retyped
     * to match its outputs. The break at the end stops scanning the current classifier map, so at
     * most one expression is inserted for each of the sort's classifier maps.
     */
    private void processDiffNameAndTypes(MIRDiModel model, MIRTransformation sort) throws MIRException {

        for (MIRClassifierMap cm : sort.getClassifierMaps()) {
            for (MIRFeatureMap fm : cm.getFeatureMaps()) {
                if (fm.getSourceFeatureCount() > 1) {
                    BLIB.DBG_DEBUG.log("FeatureMap has more than one source Feauture");
                }
                if (fm.getSourceFeatureCount() == 0) {
                    BLIB.DBG_DEBUG.log("FeatureMap has no source feature. Skipping map...");
                    continue;
                }
                // Triggers only for a map that has a destination, where neither end has element
                // type 84 and isEqualFeatures reports a difference in name, physical name or
                // export storage type.
                if (fm.getDestinationFeature() != null && fm.getDestinationFeature().getElementType() != 84 &&
                        fm.getSourceFeatures().first().getElementType() != 84 &&
                        !isEqualFeatures(fm.getDestinationFeature(), fm.getSourceFeatures().first())) {
                    MIRExpressionTransformation expression = new MIRExpressionTransformation();
                    expression.setName(sort.getName() + ".expression");
                    model.addTransformationUniqueName(expression);
                    // Only the first input data set and the first output data set of the sort are
                    // rewired.
                    MIRTransformationDataSet sortInput = sort.getInputTransformationDataSets().first();
                    MIRTransformationDataSet sortOutput = sort.getOutputTransformationDataSets().first();

                    // The expression input is a clone of the sort input, and the map that fed the
                    // sort is moved to point at that clone.
                    MIRTransformationDataSet expressionInput = (MIRTransformationDataSet) sortInput.clone();
                    expression.addInputTransformationDataSet(expressionInput);
                    MIRClassifierMap cm2 = sortInput.getDestinationOfClassifierMap();
                    cm2.removeDestinationClassifier();  //Rewire
                    cm2.addDestinationClassifier(expressionInput);
                    MIRTransformationDataSet expressionOutput = (MIRTransformationDataSet) sortOutput.clone();
                    expression.addOutputTransformationDataSet(expressionOutput);

                    // cmin joins the expression input to the expression output. cmout carries the
                    // expression output back into the sort, and its destination is set feature by
                    // feature below.
                    MIRClassifierMap cmin = new MIRClassifierMap();
                    cmin.addSourceClassifier(expressionInput);
                    cmin.addDestinationClassifier(expressionOutput);
                    expression.addClassifierMap(cmin);


                    MIRClassifierMap cmout = new MIRClassifierMap();
                    cmout.addSourceClassifier(expressionOutput);
                    model.addClassifierMap(cmout);

                    // For every sort input feature, a clone is added to the expression input
                    // unless a feature with that name already exists there. For each feature
                    // without element type 84 that the sort maps it to, a clone of that target is
                    // added to the expression output and fed from the input clone, and the sort
                    // feature takes the target's type.
                    for (MIRFeature sortFeature : sortInput.getFeatures()) {
                        MIRFeature expressionFeature = clone(sortFeature);
                        if (expressionInput.getFeature(expressionFeature.getName()) == null) {
                            expressionInput.addFeature(expressionFeature);
                        }
                        MIRFeature sortOutputFeature = null;
                        if (sortFeature.getSourceOfFeatureMaps().size() > 0) {
                            for (MIRFeatureMap map : sortFeature.getSourceOfFeatureMaps()) {
                                MIRFeature dest = map.getDestinationFeature();

                                if (dest != null && dest.getElementType() != 84) {
                                    MIRFeatureMap fm1 = new MIRFeatureMap();
                                    cmin.addFeatureMap(fm1);
                                    sortOutputFeature = clone(dest);
                                    expressionOutput.addFeature(sortOutputFeature);
                                    fm1.addSourceFeature(expressionFeature);
                                    fm1.addDestinationFeature(sortOutputFeature);
                                    sortFeature.removeType();
                                    sortFeature.addType(dest.getType());
                                }
                            }
                        }
                        // The upstream feature map that fed the sort feature is repointed to the
                        // expression input clone.
                        MIRFeatureMap nextSm = sortFeature.getDestinationOfFeatureMap();
                        if (nextSm != null) {
                            nextSm.removeDestinationFeature();
                            nextSm.addDestinationFeature(expressionFeature);
                        }

                        // When an output clone was made, it is mapped back into the sort feature.
                        // The sort input is then detached from its incoming classifier maps and
                        // attached as cmout's destination, which leaves cmout as the sort input's
                        // only incoming map.
                        if (sortOutputFeature != null) {
                            MIRFeatureMap cmMapping = new MIRFeatureMap();
                            cmMapping.addSourceFeature(sortOutputFeature);
                            cmMapping.addDestinationFeature(sortFeature);
                            cmout.addFeatureMap(cmMapping);
                            sortFeature.getClassifier().removeDestinationOfClassifierMaps();
                            cmout.addDestinationClassifier(sortFeature.getClassifier());
                        }
                    }

                    // Each sort input feature then takes the name and type of the feature (without
                    // element type 84) that it maps to, so the sort's own maps join equal
                    // features. When a feature maps to several such targets, the last one wins.
                    SortedSet<MIRFeature> sortFeatures = new TreeSet<MIRFeature>();
                    sortFeatures.addAll(sortInput.getFeatures());

                    for (MIRFeature feature : sortFeatures) {
                        if (feature.getSourceOfFeatureMaps().size() > 0) {
                            for (MIRFeatureMap map : feature.getSourceOfFeatureMaps()) {
                                MIRFeature dest = map.getDestinationFeature();
                                if (dest != null && dest.getElementType() != 84) {
                                    feature.setName(dest.getName());
                                    feature.removeType();
                                    feature.addType(dest.getType());
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Cuts the data set name, and anything after it, from the last place it occurs in the
     * transformation name, but only when that place is after the first character. Example: a
     * transformation named HashStage1Link2 with a data set named Link2 gives HashStage1. A name
     * that starts with the data set name, or does not contain it, is returned unchanged.
     */
    private String getStageName(MIRConnectedTransformation hashedTransformation) {

        String stageName = hashedTransformation.getName();
        MIRTransformationDataSet ds = null;
        if (hashedTransformation instanceof MIRReaderTransformation) {
            ds = ((MIRReaderTransformation) hashedTransformation).getOutputTransformationDataSet();
        }
        if (hashedTransformation instanceof MIRWriterTransformation) {
            ds = ((MIRWriterTransformation) hashedTransformation).getInputTransformationDataSet();
        }
        if (ds != null) {
            int idx = stageName.lastIndexOf(ds.getName());
            if (idx > 0) {
                stageName = stageName.substring(0, idx);
            }
        }

        return stageName;
    }

    /**
     * Searches for CHashedFileStage and CSeqFileStage readers and writers and connects those sharing the same stage
     *
     * @param model to process
     */
    private void processFileStages(MIRDiModel model) throws MIRException {
        BLIB.DBG_DEBUG.log("processFileStages of '" + model.getName() + "'");
        ObjectCollector<MIRWriterTransformation> writerCollector = new ObjectCollector<>(new short[]{260});
        // Readers and writers are collected by type codes 251 and 260 and then grouped by file
        // stage.
        Set<MIRReaderTransformation> hashStageReader = new ObjectCollector<MIRReaderTransformation>(new short[]{251}).collect(model);
        Set<MIRWriterTransformation> hashStageWriter = writerCollector.collect(model);

        // Groups are keyed by stage name plus connection name. Only keys that have readers are
        // processed, and connectHashedReaderWriter leaves a reader group untouched when no writer
        // group shares its key.
        Map<String, Set<MIRReaderTransformation>> hashedReader = filterHashedStages(hashStageReader);
        Map<String, Set<MIRWriterTransformation>> hashedWriter = filterHashedStages(hashStageWriter);

        for (Map.Entry<String, Set<MIRReaderTransformation>> hReader : hashedReader.entrySet()) {
            Set<MIRWriterTransformation> hWriters = hashedWriter.get(hReader.getKey());
            connectHashedReaderWriter(hReader.getKey(), hReader.getValue(), hWriters);
        }
    }

    /**
     * Collapses all writers and readers of one file stage into a direct flow. Several writers are
     * merged through a union, several readers are fed through a splitter, and a single reader's
     * outgoing map is reattached straight to the writer input. Returns without change when either
     * group is null or empty.
     */
    private void connectHashedReaderWriter(String hashedStageName, Set<MIRReaderTransformation> hReaders, Set<MIRWriterTransformation> hWriters) {
        if (hWriters == null || hReaders == null || hWriters.size() == 0 || hReaders.size() == 0) {
            return;
        }

        // With only one writer, that writer's input becomes the point the readers' downstream
        // components are connected to.
        MIRTransformationDataSet hashInput = hWriters.iterator().next().getInputTransformationDataSet();

        // With several writers, the one whose input has the most features is kept. On a tie the
        // first writer returned by the set's iterator is kept, and HashSet iteration order is
        // unspecified.
        if (hWriters.size() > 1) {
            MIRWriterTransformation maxWriter = hWriters.iterator().next();
            for (MIRWriterTransformation hw : hWriters) {
                if (hw.getInputTransformationDataSet().getFeatureCount() > maxWriter.getInputTransformationDataSet().getFeatureCount()) {
                    maxWriter = hw;
                }
            }
            //INSERT UNION
            MIRUnionTransformation unionTransformation = new MIRUnionTransformation();
            // The union output copies the kept writer's input schema. One union input per writer
            // is added, each copying that output schema and mapped to the output by position.
            unionTransformation.setName(hashedStageName + ".union");
            m_model.addTransformationUniqueName(unionTransformation);

            MIRTransformationDataSet unionOutputTDS = new MIRTransformationDataSet();
            unionOutputTDS.setName("output");
            unionTransformation.addOutputTransformationDataSet(unionOutputTDS);
            MIRClassifierMap cmUnion = new MIRClassifierMap();
            unionTransformation.addClassifierMap(cmUnion);
            cmUnion.addDestinationClassifier(unionOutputTDS);

            hashInput = maxWriter.getInputTransformationDataSet();

            copyDataSet(hashInput, unionOutputTDS);
            MIRTransformationDataSet unionMaxInputTDS = new MIRTransformationDataSet();
            unionMaxInputTDS.setName(hashInput.getName());
            unionTransformation.addInputTransformationDataSet(unionMaxInputTDS);
            cmUnion.addSourceClassifier(unionMaxInputTDS);
            // The kept writer's union input copies the union output rather than the writer input.
            // The output is itself a copy of that writer input, so the two schemas still match.
            copyDataSet(unionOutputTDS, unionMaxInputTDS);   //We are making uniontrans input = it's output, but we will cheat
            connectClassifiersByPosition(unionMaxInputTDS, unionOutputTDS, cmUnion);
            // The map that fed the kept writer is moved onto its union input, and each feature map
            // stays at the same position. A new map then connects the union output back into the
            // kept writer's input, which places the union in front of that writer.
            redirectFeatueMaps(hashInput.getDestinationOfClassifierMap(), unionMaxInputTDS);

            MIRClassifierMap cmToMax = new MIRClassifierMap();
            m_model.addClassifierMap(cmToMax);
            cmToMax.addSourceClassifier(unionOutputTDS);
            cmToMax.addDestinationClassifier(hashInput);
            connectClassifiersByPosition(unionOutputTDS, hashInput, cmToMax);

            // Every other writer's incoming map is moved onto its own union input by position, and
            // that writer is removed from the model and deleted. Feature maps that point past the
            // union's width lose their destination.
            for (MIRWriterTransformation hWriter : hWriters) {
                if (hWriter == maxWriter) {
                    continue;
                }
                MIRTransformationDataSet unionInputTDS = new MIRTransformationDataSet();
                unionInputTDS.setName(hWriter.getInputTransformationDataSet().getName());
                unionTransformation.addInputTransformationDataSet(unionInputTDS);
                copyDataSet(unionOutputTDS, unionInputTDS);
                connectClassifiersByPosition(unionInputTDS, unionOutputTDS, cmUnion);
                redirectFeatueMaps(hWriter.getInputTransformationDataSet().getDestinationOfClassifierMap(), unionInputTDS);
                m_model.removeTransformation(hWriter);
                hWriter.delete();
            }
        }

        // With several readers, a splitter gets an input that copies the writer input and is
        // linked from it by name. Each reader's detached output data set becomes a splitter output
        // fed by position, and the readers are then deleted.
        if (hReaders.size() > 1) {
            //INSERT SPLITTER
            MIRGenericTransformation hashedSplitter = new MIRGenericTransformation();
            hashedSplitter.setName(hashedStageName + ".splitter");

            MIRTransformationDataSet splitterInput = new MIRTransformationDataSet();
            splitterInput.setName(hashInput.getName());
            hashedSplitter.addInputTransformationDataSet(splitterInput);
            copyDataSet(hashInput, splitterInput);

            MIRClassifierMap cmLinkInput = new MIRClassifierMap();
            cmLinkInput.addSourceClassifier(hashInput);
            cmLinkInput.addDestinationClassifier(splitterInput);
            m_model.addClassifierMap(cmLinkInput);

            connectClassifiersByName(hashInput, splitterInput, cmLinkInput);

            m_model.addTransformationUniqueName(hashedSplitter);

            for (MIRReaderTransformation hReader : hReaders) {
                // The detached output keeps its outgoing maps, so once it is attached to the
                // splitter the components the reader used to feed now receive splitter data.
                MIRTransformationDataSet output = extractHashedReaderOutput(hReader);
                hashedSplitter.addOutputTransformationDataSet(output);
                MIRClassifierMap cm = new MIRClassifierMap();
                hashedSplitter.addClassifierMap(cm);
                cm.addSourceClassifier(splitterInput);
                cm.addDestinationClassifier(output);
                connectClassifiersByPosition(splitterInput, output, cm);

                hReader.delete();
                m_model.removeTransformation(hReader);
            }
        } else { // Now only One reader. Find the 'rightest' CM and replace
            // With exactly one reader, its output is detached and the reader is deleted. The first
            // map leaving that output is given the writer input as its source, and each feature
            // map swaps its first source for the writer-input feature of the same name, or loses
            // that source when no feature matches.
            MIRReaderTransformation hReader = hReaders.iterator().next();
            MIRTransformationDataSet output = extractHashedReaderOutput(hReader);
            m_model.removeTransformation(hReader);
            hReader.delete();
            MIRClassifierMap cm = output.getSourceOfClassifierMaps().first();
            if (cm != null) {
                cm.removeSourceClassifier(output);
                cm.addSourceClassifier(hashInput);
                for (MIRFeatureMap fm : cm.getFeatureMaps()) {
                    MIRFeature sf = fm.getSourceFeatures().first();
                    if (sf != null) {
                        MIRFeature hashedFeature = hashInput.getFeature(sf.getName());
                        fm.removeSourceFeature(sf);
                        if (hashedFeature != null) {
                            fm.addSourceFeature(hashedFeature);
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves a map's destination to another classifier and relinks each feature map to the feature
     * at the same position index there. A destination whose position lies past the end of the new
     * classifier is removed without replacement. Example: a feature map ending at position 3, on a
     * target with three features, loses its destination. Does nothing when either argument is
     * null.
     */
    private void redirectFeatueMaps(MIRClassifierMap hashInputClassifier, MIRClassifier unionInputTDS) {
        if (hashInputClassifier==null || unionInputTDS==null) {
            return;
        }
        hashInputClassifier.removeDestinationClassifier();
        hashInputClassifier.addDestinationClassifier(unionInputTDS);
        for (MIRFeatureMap fm : hashInputClassifier.getFeatureMaps()) {
            MIRFeature destinationFeature = fm.getDestinationFeature();
            if (destinationFeature!=null) {
                List<MIRFeature> featureByPosition = unionInputTDS.getFeatureByPosition();
                MIRFeature unionInputFeature = destinationFeature.getPosition() < featureByPosition.size() ? featureByPosition.get(destinationFeature.getPosition()) : null;
                fm.removeDestinationFeature();
                if (unionInputFeature!=null) {
                    fm.addDestinationFeature(unionInputFeature);
                }
            }
        }
    }

    /**
     * Detaches the output data set from its reader, deletes its incoming classifier map and strips
     * any remaining incoming maps. Outgoing maps are left in place, so the caller can attach the
     * data set elsewhere. Returns null when the reader had no output.
     */
    private MIRTransformationDataSet extractHashedReaderOutput(MIRReaderTransformation hReader) {
        MIRTransformationDataSet output = hReader.getOutputTransformationDataSet();
        hReader.removeOutputTransformationDataSet();
        if (output != null) {
            MIRClassifierMap dcm = output.getDestinationOfClassifierMap();
            if (dcm != null) {
                dcm.delete();
            }
            output.removeDestinationOfClassifierMaps();
        }
        return output;
    }

    /**
     * For each source feature, finds the target feature at the same position index and adds the
     * source to that feature's incoming map, creating the map inside resultMap when there is none.
     * A target feature that already has an incoming map gains an extra source instead of a new
     * map. Example: when from has positions 0 to 3 and to has 0 to 2, position 3 is skipped.
     */
    private void connectClassifiersByPosition(MIRClassifier from, MIRClassifier to, MIRClassifierMap resultMap) {
        List<MIRFeature> featureByPosition = to.getFeatureByPosition();

        for (MIRFeature feature : from.getFeatures()) {
            if (featureByPosition.size() > feature.getPosition()) {
                MIRFeature having = featureByPosition.get(feature.getPosition());
                if (having != null) {
                    MIRFeatureMap hashedWriterInputFM = having.getDestinationOfFeatureMap();
                    if (hashedWriterInputFM == null) {
                        hashedWriterInputFM = new MIRFeatureMap();
                        hashedWriterInputFM.addDestinationFeature(having);
                        resultMap.addFeatureMap(hashedWriterInputFM);
                    }
                    hashedWriterInputFM.addSourceFeature(feature);
                }
            }
        }
    }

    /**
     * Same merging rule as connectClassifiersByPosition, but features are paired by exact name.
     * Source features without a target of the same name are skipped.
     */
    private void connectClassifiersByName(MIRClassifier from, MIRClassifier to, MIRClassifierMap resultMap) {
        for (MIRFeature feature : from.getFeatures()) {
            MIRFeature having = to.getFeature(feature.getName());
            if (having != null) {
                MIRFeatureMap hashedWriterInputFM = having.getDestinationOfFeatureMap();
                if (hashedWriterInputFM == null) {
                    hashedWriterInputFM = new MIRFeatureMap();
                    hashedWriterInputFM.addDestinationFeature(having);
                    resultMap.addFeatureMap(hashedWriterInputFM);
                }
                hashedWriterInputFM.addSourceFeature(feature);
            }
        }
    }

    /**
     * Keeps only transformations whose native type is CHashedFileStage or CSeqFileStage, and
     * groups them under the stage name followed directly by the connection name. Readers and
     * writers of one stage and connection therefore share a key. Example: stage name HS1 and
     * connection conn give the key HS1conn.
     */
    private <T extends MIRConnectedTransformation> Map<String, Set<T>> filterHashedStages(Set<T> stageTransforms) {
        Map<String, Set<T>> hashedStages = new HashMap<>();
        for (MIRConnectedTransformation mirTransform : stageTransforms) {
            if (mirTransform.getNativeType().equals("CHashedFileStage") || mirTransform.getNativeType().equals("CSeqFileStage")) {
                String hashedName = getStageName(mirTransform);
                String connectionName = mirTransform.getConnectionName();
                hashedName = hashedName + connectionName;
                Set<T> stageTransList = hashedStages.get(hashedName);
                if (stageTransList == null) {
                    stageTransList = new HashSet<T>();
                    hashedStages.put(hashedName, stageTransList);
                }
                stageTransList.add((T) mirTransform);
            }
        }

        return hashedStages;
    }

    /**
     * Collects objects by type code 79 and handles each one whose native type is Sequence, unless
     * an earlier destination has already queued it for deletion. Queued transformations are
     * deleted only after the loop, so the collected set is not changed while it is being iterated.
     */
    private void processSequenceGenerators(MIRDiModel model) throws MIRException {
        BLIB.DBG_DEBUG.log("Processing Sequence generators of '" + model.getName() + "' model");

        Set<MIRTransformation> transformations = new ObjectCollector<MIRTransformation>(new short[]{79}).collect(model);
        List<MIRTransformation> tobeDeletedTransforms = new ArrayList<>();

        for (MIRTransformation transformation : transformations) {
            if (transformation.getNativeType().equals("Sequence")) {
                BLIB.DBG_DEBUG.log("Processing '" + transformation.getName() + "' Sequence generator transformation");
                if (!tobeDeletedTransforms.contains(transformation)) {
                    processSequenceGenerator(model, transformation, tobeDeletedTransforms);
                }
            }
        }

        for (MIRTransformation transToDel : tobeDeletedTransforms) {
            transToDel.delete();
        }
    }

    /**
     * Each map leaving the generator's output is rewired through a new expression and then removed
     * from its owner. A generator exposed as a call transformation uses its first output
     * connection data set instead. The transformation is deleted afterwards, whichever branch ran.
     */
    private void processSequenceGenerator(MIRDiModel model, MIRTransformation transformation, List<MIRTransformation> tobeDeletedTransforms) throws MIRException {

        if ((Object) transformation instanceof MIRSequenceGeneratorTransformation) {
            MIRSequenceGeneratorTransformation seqTrans = (MIRSequenceGeneratorTransformation) (Object) transformation;
            MIRTransformationDataSet seqOutputTDS = seqTrans.getOutputTransformationDataSet();
            SortedSet<MIRClassifierMap> classifierMaps = seqOutputTDS.getSourceOfClassifierMaps();
            for (MIRClassifierMap seqOutputCm : classifierMaps) {
                processSequenceGeneratorDestination(seqOutputCm, transformation.getName(), model, tobeDeletedTransforms);
                seqOutputCm.removeClassifier();
            }
        } else  if (transformation instanceof MIRCallTransformation) {
            MIRCallTransformation call = (MIRCallTransformation) transformation;
            MIRConnectionDataSet outputConnection = call.getOutputConnectionDataSets().first();
            SortedSet<MIRClassifierMap> classifierMaps = outputConnection.getSourceOfClassifierMaps();
            for (MIRClassifierMap seqOutputCm : classifierMaps) {
                processSequenceGeneratorDestination(seqOutputCm, transformation.getName(), model , tobeDeletedTransforms);
                seqOutputCm.removeClassifier();
            }
        }

        transformation.delete();
    }

    /**
     * Builds one expression between a sequence generator and the destination of one of its
     * outgoing maps. Each destination feature with a sourced incoming map gets an output clone. If
     * that source belongs to a Sequence transformation, the clone's map gets a Numeric.sequence
     * operation; otherwise an input clone passes the value through unchanged.
     */
    private void processSequenceGeneratorDestination(MIRClassifierMap seqOutputCm, String seqTranscaformationName, MIRDiModel model, List<MIRTransformation> tobeDeletedTransforms) throws MIRException {
        MIRClassifier seqDestClassifier = seqOutputCm.getDestinationClassifier();

        MIRExpressionTransformation expressionTrans = new MIRExpressionTransformation();//create expression transformation
        // The expression is named after the destination's parent and classifier, with a .Sequence
        // suffix. addTransformationUniqueName then adds it to the model.
        expressionTrans.setName(seqDestClassifier.getParent().getName() + "." + seqDestClassifier.getName() + ".Sequence");
        expressionTrans.setDescription("This component created to represent sequence generators");
        model.addTransformationUniqueName(expressionTrans);

        MIRTransformationDataSet expressionOutputTDS = new MIRTransformationDataSet();
        expressionOutputTDS.setName("OUTPUT");
        expressionTrans.addOutputTransformationDataSet(expressionOutputTDS);

        MIRTransformationDataSet expressionInputTDS = new MIRTransformationDataSet();
        expressionInputTDS.setName("INPUT");
        expressionTrans.addInputTransformationDataSet(expressionInputTDS);

        MIRClassifierMap expressionCM = new MIRClassifierMap();
        expressionCM.addDestinationClassifier(expressionOutputTDS);
        expressionCM.addSourceClassifier(expressionInputTDS);
        expressionTrans.addClassifierMap(expressionCM);

        for (MIRFeature seqDestFeature : seqDestClassifier.getFeatures()) { // Add features
            // Destination features with no incoming map, or with an incoming map that has no
            // sources, get no clone in the expression.
            if (seqDestFeature.getDestinationOfFeatureMap() != null && seqDestFeature.getDestinationOfFeatureMap().getSourceFeatures().size() > 0) {
                MIRFeature nextvalSeqFeature = clone(seqDestFeature);
                expressionOutputTDS.addFeature(nextvalSeqFeature);
                MIRFeatureMap nextVMap = new MIRFeatureMap();
                expressionCM.addFeatureMap(nextVMap);
                nextVMap.addDestinationFeature(nextvalSeqFeature);
                MIRObject seqGenerator = seqDestFeature.getDestinationOfFeatureMap().getSourceFeatures().first().getClassifier().getParent();
                // The generator found upstream is queued for deletion, so
                // processSequenceGenerators skips it if it comes up later in its own loop.
                if (seqGenerator instanceof MIRTransformation && ((MIRTransformation) seqGenerator).getNativeType().equals("Sequence")) {
                    if (!tobeDeletedTransforms.contains(seqGenerator)) {
                        tobeDeletedTransforms.add((MIRTransformation) seqGenerator);
                    }
                    // The defaults are a start and increment of 1 and the caller's transformation
                    // name. A sequence generator supplies its own start, increment and
                    // folder-qualified name. A call transformation takes these values from the
                    // sequence generators of the embedded model it calls, and the last one found
                    // wins when there are several.
                    String expressionString = "1";
                    String incrementString = "1";
                    String sequenceName = seqTranscaformationName;
                    if ((Object) seqGenerator instanceof MIRSequenceGeneratorTransformation) {
                        MIRContent contentFolder = model.getContent();
                        sequenceName = getUniqueSequentorName((MIRSequenceGeneratorTransformation) (Object) seqGenerator, contentFolder);
                        expressionString = ((MIRSequenceGeneratorTransformation) (Object) seqGenerator).getStartValue();
                        incrementString = ((MIRSequenceGeneratorTransformation) (Object) seqGenerator).getIncrement();
                    } else if (seqGenerator instanceof MIRCallTransformation) {
                        MIRContent contentFolder = model.getContent();
                        if (contentFolder != null) {
                            MIRDiEmbedding diEmbedding = ((MIRDiDesignContent) contentFolder).getClientOfDiEmbedding(seqGenerator.getName());
                            if (diEmbedding != null) {
                                MIRDiModel supplierModel = null;
                                MIRDiDesignContent dsContent = (MIRDiDesignContent) diEmbedding.getSupplierDiDesignContent();
                                // If loading the embedded model fails, the error is printed and
                                // the default name, start and increment remain.
                                try {
                                    supplierModel = (MIRDiModel) MIRTalendExport.xmiManager.loadModel(dsContent);
                                } catch (MIRException e) {
                                    e.printStackTrace();
                                }
                                if (supplierModel != null) {
                                    Set<MIRSequenceGeneratorTransformation> sequemceGenerators = new ObjectCollector<MIRSequenceGeneratorTransformation>(new short[]{252}).collect(supplierModel);
                                    for (MIRSequenceGeneratorTransformation sequentor : sequemceGenerators) {
                                        sequenceName = getUniqueSequentorName(sequentor, dsContent);
                                        expressionString = sequentor.getStartValue();
                                        incrementString = sequentor.getIncrement();
                                    }
                                }

                            }
                        }
                    }
                    MIRFeature functionFeature = seqDestFeature.getDestinationOfFeatureMap().getSourceFeatures().first();
                    // NEXTVAL becomes Numeric.sequence(name, start, increment), and CURRVAL
                    // becomes the same call with an increment of 0. Other feature names get no
                    // operation. Example: name S, start 10 and increment 5 give
                    // Numeric.sequence("S",10,5).
                    if (functionFeature.getName().equalsIgnoreCase("NEXTVAL")) {
                        nextVMap.setOperation("Numeric.sequence(\"" + sequenceName + "\"," + expressionString + "," + incrementString + ")");
                    } else if (functionFeature.getName().equalsIgnoreCase("CURRVAL")) {
                        nextVMap.setOperation("Numeric.sequence(\"" + sequenceName + "\"," + expressionString + ",0)");
                    }
                } else {
                    MIRFeature someOtherFeature = clone(seqDestFeature);
                    expressionInputTDS.addFeature(someOtherFeature);
                    nextVMap.addSourceFeature(someOtherFeature);
                }
            }
        }

        // The generator's map is redirected into the expression input, and a new map carries the
        // expression output on to the old destination. The feature maps are then rewired to match.
        MIRClassifierMap cmToNextval = rewireClassifierMap(seqOutputCm, seqDestClassifier, expressionOutputTDS, expressionInputTDS);  //Rewire to go to ExpressionTrasn input
        rewireFeatureMaps(seqOutputCm, expressionOutputTDS, expressionInputTDS, cmToNextval);
    }

    /**
     * Repoints each feature map of the generator's map to the expression input feature named like
     * its old destination. Maps with no such input, which are those whose destination was fed by a
     * Sequence, are deleted after the loop. For every old destination, a new feature map from the
     * expression output feature of the same name is added to cmToNextval.
     */
    private void rewireFeatureMaps(MIRClassifierMap seqOutputCm, MIRTransformationDataSet expressionOutputTDS, MIRTransformationDataSet expressionInputTDS, MIRClassifierMap cmToNextval) {

        Set<MIRFeatureMap> featureMapsToDelete = new HashSet<>();
        for (MIRFeatureMap fm : seqOutputCm.getFeatureMaps()) {
            MIRFeature destFeature = fm.getDestinationFeature();
            if (destFeature != null) {
                MIRFeature inputFeature = expressionInputTDS.getFeature(destFeature.getName());  // Rewiring feature maps between Sequence and the expression input
                fm.removeDestinationFeature();
                if (inputFeature != null) {
                    fm.addDestinationFeature(inputFeature);
                }else{
                    featureMapsToDelete.add(fm);
                }

                MIRFeature functionParam = expressionOutputTDS.getFeature(destFeature.getName());  // connect expression output to the old destination
                MIRFeatureMap ntcf = new MIRFeatureMap();
                ntcf.addDestinationFeature(destFeature);
                ntcf.addSourceFeature(functionParam);
                cmToNextval.addFeatureMap(ntcf);
            }
        }
        // Deletion waits until the loop ends, so the feature maps of seqOutputCm are not removed
        // while they are being iterated.
        for (MIRFeatureMap dmap:featureMapsToDelete) {
            dmap.delete();
        }
    }

    /**
     * Move destination of source ClassifierMap to our expression component
     * @param seqOutputCm seq nextval classifier map w/o destination
     * @param seqDestClassifier destination classifier
     * @param expressionOutputTDS our extra expression transformation ds output link
     * @param expressionInputTDS our extra expression transformation ds input link
     * @return new ClassifierMap
     */
    private MIRClassifierMap rewireClassifierMap(MIRClassifierMap seqOutputCm, MIRClassifier seqDestClassifier, MIRTransformationDataSet expressionOutputTDS, MIRTransformationDataSet expressionInputTDS) {
        seqOutputCm.removeDestinationClassifier(); //Rewiring
        seqOutputCm.addDestinationClassifier(expressionInputTDS);

        MIRClassifierMap cmToNextval = new MIRClassifierMap(); // Rewiring
        cmToNextval.addSourceClassifier(expressionOutputTDS);
        cmToNextval.addDestinationClassifier(seqDestClassifier);
        ((MIRDiModel) seqOutputCm.getRootModel()).addClassifierMap(cmToNextval);
        return cmToNextval;
    }

    /**
     * Joins the name of the folder holding the content's folder and the name of the first source
     * classifier on the generator output's incoming map, separated by @. Returns an empty string
     * when that map has no source. Example: folder Proj and classifier SEQ give Proj@SEQ.
     */
    private String getUniqueSequentorName(MIRSequenceGeneratorTransformation sequentor, MIRContent contentFolder) {
        String result = "";
        MIRClassifier dest = sequentor.getOutputTransformationDataSet().getDestinationOfClassifierMap().getSourceClassifiers().first();
        if (dest != null) {
            result = contentFolder.getFolder().getFolder().getName() + "@" + dest.getName();
        }
        return result;
    }

    /**
     * Marks a map for an inserted expression in two cases. The first is when its first source has
     * a different number of data-attribute features than the destination's total feature count.
     * The second is when the counts match but a sourced feature map joins features that
     * isEqualFeatures reports as different. Example: a source with four data attributes and one
     * other feature, against a destination with four features, counts as equal, so its feature
     * maps are compared next.
     */
    private void processClassifierMaps(MIRDiModel model) throws MIRException {
        List<MIRClassifierMap> classifierMapsIncompatibleNames = new ArrayList<MIRClassifierMap>();
        // The maps are only collected here. createExpression deletes each collected map, so it
        // runs after the scan over model.getClassifierMaps() has finished.
        for (MIRClassifierMap cm : model.getClassifierMaps()) {
            boolean positionalMapping = false;
            if (cm.getSourceClassifierCount() > 0) {
                MIRClassifier source = cm.getSourceClassifiers().first();
                MIRClassifier destination = cm.getDestinationClassifier();

                int sourceCount = 0;
                for (MIRFeature feature : source.getFeatures()) {
                    if (feature instanceof MIRConnectionDataAttribute || feature instanceof MIRTransformationDataAttribute) { //Skip expression only columns
                        sourceCount++;
                    }
                }

                boolean differentNumberColumns = (sourceCount != destination.getFeatureCount());

                positionalMapping = differentNumberColumns;
            }
            if (!positionalMapping) {
                for (MIRFeatureMap fm : cm.getFeatureMaps()) {
                    if (fm.getSourceFeatureCount() > 1) {
                        BLIB.DBG_DEBUG.log("FeatureMap has more than one source Feauture");
                    }
                    if (fm.getSourceFeatureCount() == 0) {
                        BLIB.DBG_DEBUG.log("FeatureMap has no source feature. Skipping map...");
                        continue;
                    }

                    MIRFeature source = fm.getSourceFeatures().first();
                    MIRFeature destination = fm.getDestinationFeature();
                    positionalMapping = !isEqualFeatures(source, destination);
                    if (positionalMapping) {
                        break;
                    }
                }
            }
            if (positionalMapping) {
                classifierMapsIncompatibleNames.add(cm);
            }
        }

        BLIB.DBG_DEBUG.log("Found " + classifierMapsIncompatibleNames.size() + " classfier maps to insert expression");

        for (MIRClassifierMap cm : classifierMapsIncompatibleNames) {
            createExpression(cm, model);
        }
    }

    private void processUpdateStrategies(MIRDiModel model) throws MIRException {
        BLIB.DBG_DEBUG.log("Processing Update Strategy of '" + model.getName() + "' model");

        // Collects objects by type code 239 and handles those whose native type is Update
        // Strategy.
        Set<MIRGenericTransformation> transformations = new ObjectCollector<MIRGenericTransformation>(new short[]{239}).collect(model);

        for (MIRGenericTransformation transformation : transformations) {
            if (transformation.getNativeType().equals("Update Strategy")) {
                BLIB.DBG_DEBUG.log("Processing '" + transformation.getName() + "' Update Strategy transformation");
                processUpdateStrategy(model, transformation);
            }
        }
    }

    /**
     * Appends Update Strategy Expression=<value> to the description, on a new CRLF-separated line
     * when a description already exists, and then searches downstream for writers. The property
     * must exist. Example: description Flags rows and expression DD_UPDATE give Flags rows, CRLF,
     * then Update Strategy Expression=DD_UPDATE.
     */
    private void processUpdateStrategy(MIRDiModel model, MIRGenericTransformation transformation) {

        MIRPropertyValue updateStrategyPropertyValue = transformation.getPropertyValue("Update Strategy Expression");
        String updateExpression = updateStrategyPropertyValue.getValue();
        if (updateExpression != null && !updateExpression.isEmpty()) {
            String description = transformation.getDescription();

            if (!description.isEmpty()) {
                description = description + "\r\n";
            }

            transformation.setDescription(description + "Update Strategy Expression=" + updateExpression);
        }

        // The search runs even when the expression is empty, so writers still receive ActionOnData
        // with the raw property value.
        findWritterForUpdateStrategy(transformation, transformation, model);
    }

    /**
     * Depth-first walk from the first output data set of current, along each outgoing map. A
     * destination whose parent has element type 260 gets ActionOnData set to the starting
     * transformation's expression, and any other parent is recursed into. Meeting another Update
     * Strategy returns from the current level only: that level's remaining maps are skipped, but
     * the caller's loop continues. No visited set is kept, so a component reachable by two paths
     * is visited twice.
     */
    private void findWritterForUpdateStrategy(MIRTransformation current, MIRGenericTransformation transformation, MIRDiModel model) {
        {  //Depth first search for writers
            if (current.getOutputTransformationDataSetCount() > 0) {
                MIRClassifier output = current.getOutputTransformationDataSets().first();
                SortedSet<MIRClassifierMap> cMaps = output.getSourceOfClassifierMaps();
                for (MIRClassifierMap cm : cMaps) {
                    MIRClassifier destination = cm.getDestinationClassifier();
                    MIRTransformation parent = (MIRTransformation) destination.getParent();
                    if (parent != null && parent.getNativeType().equals("Update Strategy")) {
                        return;   // Break this search
                    } else if (parent != null && parent.getElementType() == 260) {  //Attach to Writer
                        MIRPropertyValue updateStrategyPropertyValue = transformation.getPropertyValue("Update Strategy Expression");
                        String updateExpression = updateStrategyPropertyValue.getValue();
                        MIRUdpLib
                                .setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 79,
                                        "ActionOnData",
                                        (byte) 2,
                                        "USER", "", "SQL_CHAR", true), updateExpression, parent);
                    } else if (parent != null) {
                        findWritterForUpdateStrategy(parent, transformation, model);  //Depth First search
                    }
                }
            }
        }
    }

    /**
     * Two features are equal when their names and physical names match exactly and their types
     * export to the same Talend storage datatype. A derived type with an empty data type is first
     * replaced by the concrete type it derives from. If either type is then missing, the features
     * are equal only when both are missing.
     */
    private boolean isEqualFeatures(MIRFeature source, MIRFeature destination) throws MIRException {
        if (!source.getName().equals(destination.getName())) {
            return false;
        }
        if (!source.getPhysicalName().equals(destination.getPhysicalName())) {
            return false;
        }
        MIRDataTypeConverter converter = BridgeUtils.getTypeConverter("TALEND", 4, 2, 0, "TALEND");

        MIRType sourceType = source.getType();
        MIRType destinationType = destination.getType();

        if (sourceType != null && sourceType.getDataType().isEmpty() && sourceType instanceof MIRDerivedType) {
            sourceType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
        }
        if (destinationType != null && destinationType.getDataType().isEmpty() && destinationType instanceof MIRDerivedType) {
            destinationType = ((MIRDerivedType) destinationType).getDerivedFromConcreteType();
        }

        if (sourceType == null || destinationType == null) {
            return sourceType == destinationType;
        }

        return converter.getExportType(sourceType).getStoreDatatype().equals(converter.getExportType(destinationType).getStoreDatatype());
    }

    /**
     * Numbers the expression input data sets in1, in2 and so on across all createExpression calls
     * on this instance. It is never reset.
     */
    int counter = 1;

    /**
     * Inserts a 1-in 1-out expression transformation between the source and the destination of a classifier map
     *
     * @param cm    Classifier Map whose first source is connected to the destination through the new expression
     * @param model where the map lived
     * @return the created expression, or null when the map has no source classifier
     */
    private MIRExpressionTransformation createExpression(MIRClassifierMap cm, MIRDiModel model) {
        // The destination and its parent's name are captured before cm loses its destination
        // during rewiring.
        MIRClassifier destination = cm.getDestinationClassifier();

        if (cm.getSourceClassifierCount() > 1) {
            BLIB.DBG_DEBUG.log("MIRClassifierMap has more than one source Classifier.");
        }
        if (cm.getSourceClassifierCount() == 0) {
            BLIB.DBG_DEBUG.log("MIRClassifierMap '" + destination.getParent().getName() + "' has no source Classifier.");
            return null;
        }
        // Only the first source is connected through the expression. Any other source of a
        // multi-source map loses its link when cm is deleted at the end.
        MIRClassifier source = cm.getSourceClassifiers().first();
        String destinationName = cm.getDestinationClassifier().getParent().getName();
        cm.removeDestinationClassifier(); //Rewiring
        BLIB.DBG_DEBUG.log("Creating expression between '" + source.getParent().getName() + "' and '" + destination.getParent().getName() + "'");
        MIRExpressionTransformation exprTransform = new MIRExpressionTransformation();
        exprTransform.setDescription("This component created automatically to align schema between nearby components ");
        exprTransform.setName(destinationName + ".expression");
        MIRTransformationDataSet expressionInputTDS = new MIRTransformationDataSet();
        // For example, the first expression created by this instance gets input in1 and the next
        // one gets in2.
        expressionInputTDS.setName("in" + Integer.toString(counter++));
        exprTransform.addInputTransformationDataSet(expressionInputTDS);

        MIRTransformationDataSet expressionOutputTDS = new MIRTransformationDataSet();
        expressionOutputTDS.setName("out");
        exprTransform.addOutputTransformationDataSet(expressionOutputTDS);

        MIRClassifierMap cmin = new MIRClassifierMap();
        cmin.addSourceClassifier(expressionInputTDS);
        cmin.addDestinationClassifier(expressionOutputTDS);
        exprTransform.addClassifierMap(cmin);

        model.addTransformationUniqueName(exprTransform);

        //Now relink the source and destination classifier
        MIRClassifierMap cmNewToOld = new MIRClassifierMap();
        cmNewToOld.addSourceClassifier(source);
        cmNewToOld.addDestinationClassifier(expressionInputTDS);
        model.addClassifierMap(cmNewToOld);

        MIRClassifierMap cmNewToDest = new MIRClassifierMap();
        cmNewToDest.addSourceClassifier(expressionOutputTDS);
        cmNewToDest.addDestinationClassifier(destination);
        model.addClassifierMap(cmNewToDest);

        // oddNewFeatures maps each original source feature to its clone in the expression input.
        // It is used below to reproduce the old source-to-destination pairings inside the
        // expression.
        Map<MIRFeature, MIRFeature> oddNewFeatures = new HashMap<MIRFeature, MIRFeature>();

        // Source data attributes without element type 84 are cloned into the expression input,
        // renamed to their physical name when it is non-empty, and fed one-to-one from the
        // original source feature. Other kinds of feature are not carried.
        for (MIRFeature sourceFeature : source.getFeatures()) { //add input/output feature and links
            if (sourceFeature.getElementType() == 84) {
                continue;
            }
            if (sourceFeature instanceof MIRTransformationDataAttribute || sourceFeature instanceof MIRConnectionDataAttribute) {  // Only data attributes are copied
                MIRFeature input = clone(sourceFeature);
                if (!input.getPhysicalName().isEmpty()) {
                    input.setName(input.getPhysicalName());
                }
                oddNewFeatures.put(sourceFeature, input);
                expressionInputTDS.addFeature(input);
                MIRFeatureMap fminp = new MIRFeatureMap(); //input mapping
                cmNewToOld.addFeatureMap(fminp);
                fminp.addSourceFeature(sourceFeature);
                fminp.addDestinationFeature(input);
            }
        }
        // Every destination data attribute gets an output clone, renamed to its physical name only
        // when it is a connection data attribute. If the first source of the old incoming map was
        // cloned into the input, that input clone maps to this output clone inside cmin,
        // reproducing the old pairing.
        for (MIRFeature destinationFeature : destination.getFeatures()) {
            if (destinationFeature instanceof MIRTransformationDataAttribute || destinationFeature instanceof MIRConnectionDataAttribute) {  // Only data attributes are copied
                MIRFeature output = clone(destinationFeature);
                if (!output.getPhysicalName().isEmpty() && output instanceof MIRConnectionDataAttribute) {
                    output.setName(output.getPhysicalName());
                }
                expressionOutputTDS.addFeature(output);

                MIRFeatureMap destinationOfFeatureMap = destinationFeature.getDestinationOfFeatureMap();
                if (destinationOfFeatureMap != null) {
                    if (destinationOfFeatureMap.getSourceFeatureCount() > 0) {
                        MIRFeature oldFrom = destinationOfFeatureMap.getSourceFeatures().first();
                        MIRFeature newFrom = oddNewFeatures.get(oldFrom);
                        if (newFrom != null) {
                            MIRFeatureMap outfm = new MIRFeatureMap();
                            outfm.addSourceFeature(newFrom);
                            outfm.addDestinationFeature(output);
                            cmin.addFeatureMap(outfm);
                        }
                    }
                }

                MIRFeatureMap fmin = new MIRFeatureMap(); //output mapping
                cmNewToDest.addFeatureMap(fmin);
                fmin.addSourceFeature(output);
                // The destination feature's old incoming maps are cleared before the new map from
                // the output clone is attached, because getDestinationOfFeatureMap returns a
                // single map.
                destinationFeature.removeDestinationOfFeatureMaps();
                fmin.addDestinationFeature(destinationFeature);
            }
        }

        // The old map is deleted and removed from the model only after its feature maps have been
        // read, since the new internal pairings were taken from them.
        cm.delete();
        model.removeClassifierMap(cm);
        return exprTransform;
    }

}
