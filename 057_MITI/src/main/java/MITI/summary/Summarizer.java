/*
 * Builds a lineage summary model from data-integration runtime models: for each destination
 * attribute it traces feature maps back to source connection attributes, records them on a
 * MIRSummaryMap, and prints a compact text expression for the operation.
 * summarizeDirectoryStructure creates the summary content and model, summarizeFolder walks folders
 * down to runtime contents, and summarizeRuntime loads each runtime model. It then builds
 * per-model summary maps (buildSummaryLinks, processDataSet, traceFeature, buildSummaryExpression)
 * and merges connections, joins and maps into the shared summary model (summarizeModel).
 * featureSummaries memoizes printed expressions and is shared with the printer; featureAttributes
 * links original features to merged attributes. The merge must fill featureAttributes before
 * summary maps are copied.
 */
package MITI.summary;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.converter.MIRRefExpressionPrinter;
import MITI.lineage.links.ModelLineageAugmenter;
import MITI.messages.MIRSummaryUtil.SUMMY;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIREmbeddedCallTransformation;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRJoinRelationship;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The traversals are recursive over feature maps; state lives in instance fields, so one instance
 * should run one summarization at a time.
 */
public class Summarizer {

    /**
     * Expression printer that replaces each referenced element with the summary expression already
     * memoized for that feature, and records whether an aggregation function or an aggregated
     * input appears. It reads the same TreeMap instance it is given, so entries added to the map
     * after construction are seen on the next conversion.
     */
    public class SummaryExpressionPrinter extends MIRRefExpressionPrinter {
        /**
         * Looked up by element in getElementName; when built from the outer field this is the very
         * same map as featureSummaries.
         */
        TreeMap<MIRFeature, SummaryInfo> imvFeatureSummaries;
        /**
         * Reset at the start of each printExpression and by clearExpression; set by aggregation
         * operation nodes or by referencing an aggregated summary.
         */
        boolean aggregation = false;

        public SummaryExpressionPrinter(TreeMap<MIRFeature, SummaryInfo> featureSummaries) {
            this.imvFeatureSummaries = featureSummaries;
        }

        protected boolean handleElement() {
            return true;
        }

        /**
         * A new printer created here shares the same summary map, so nested printers resolve
         * references against the same memo.
         */
        protected MIRRefExpressionPrinter getNewExpressionPrinter() {
            return new SummaryExpressionPrinter(imvFeatureSummaries);
        }

        /**
         * Combines the peer's aggregation flag with OR before the base merge, so a nested
         * aggregation is not lost: false here and true in the peer gives true.
         */
        protected void merge(MIRRefExpressionPrinter peerPrinter) {
            this.aggregation |= ((SummaryExpressionPrinter) peerPrinter).aggregation;
            super.merge(peerPrinter);
        }

        /**
         * A memoized summary wins. Without one, elements of type code 75 print their own name,
         * while anything else logs a warning with its path and prints the literal NULL. Because
         * the map lookup takes the element, a feature not yet summarized falls into the first
         * branch.
         */
        protected String getElementName(MIRElement element) {
            String elementReference;
            SummaryInfo summaryInfo= imvFeatureSummaries.get(element);
            if (summaryInfo == null) {
                if(element.isInstanceOf((short) 75)) {
                    elementReference= element.getName();
                } else {
                    SUMMY.WRN_SUMMARY_EXPRESSION_ISSUE.log(Summarizer.this.log, element.getPath());
                    elementReference= "NULL";
                }
            } else {
                // A summary that is not a plain reference is wrapped in parentheses and marks the
                // result complex. Example: memo "a + b" with isPassThrough false prints as "(a +
                // b)"; memo "ORDERS.ID" with isPassThrough true prints unchanged.
                elementReference= summaryInfo.expression;
                // An aggregated input makes the whole printed expression aggregated, even if no
                // aggregation function appears at this level.
                if (summaryInfo.isAggregated) {
                    setAggregation(true);
                }
                if (!summaryInfo.isPassThrough) {
                    setComplex();
                    elementReference= "(" + elementReference + ")";
                }
            }
            return elementReference;
        }

        /**
         * Clearing before the base call keeps a flag left from the previous expression from
         * leaking into this one.
         */
        protected void printExpression(MIRExpression expression) {
            aggregation= false;
            super.printExpression(expression);
        }

        /**
         * The node name and its argument count are passed to the inherited aggregation check; a
         * match sets the flag before the base printer emits the node.
         */
        protected void printOperationNode(MIROperationNode element) {
            if (isAggregationFunction(element.getName(), element.getExpressionNodeCount())) {
                aggregation= true;
            }
            super.printOperationNode(element);
        }

        protected boolean isAggregation() {
            return aggregation;
        }

        protected void setAggregation(boolean agregation) {
            this.aggregation= agregation;
        }

        /**
         * Keeps the aggregation flag in step with the cleared expression text.
         */
        protected void clearExpression() {
            super.clearExpression();
            aggregation = false;
        }

    }

    /**
     * Memo record for one feature: the printed text, whether it is a plain reference
     * (pass-through, printed without parentheses and never stored as a summary-map operation), and
     * whether it aggregates rows.
     */
    class SummaryInfo {
        String expression;
        boolean isPassThrough;
        boolean isAggregated;

        SummaryInfo(String expression, boolean isExpressionPassThrough, boolean isExpressionAnAggregation) {
            this.expression= expression;
            this.isPassThrough= isExpressionPassThrough;
            this.isAggregated= isExpressionAnAggregation;
        }
    }

    /**
     * Names given to the content and model created by summarizeDirectoryStructure.
     */
    public final static String SUMMARY_CONTENT_NAME= "Summary Content";
    public final static String SUMMARY_MODEL_NAME= "Summary Model";

    protected MIRLogger log;

    /**
     * Used to load, save and drop models and to obtain the object ids used as external content
     * ids.
     */
    protected MIRMixCache mixCache;
    /**
     * Memo of feature to printed expression. buildSummaryExpression also stores a placeholder here
     * before recursing, to stop cycles. processDataSet clears it after each destination attribute.
     */
    protected TreeMap<MIRFeature, SummaryInfo> featureSummaries= new TreeMap<MIRFeature, SummaryInfo>();
    /**
     * Original feature to its merged attribute in the summary model. mergeClassifier fills it;
     * summarizeModel and traceForSourceConnectionDataAttribute read it. Nothing in this class
     * clears it.
     */
    protected TreeMap<MIRFeature, MIRConnectionDataAttribute> featureAttributes = new TreeMap<MIRFeature, MIRConnectionDataAttribute>();
    /**
     * Built over the same featureSummaries instance, so clearing or filling the field is seen by
     * the printer.
     */
    protected SummaryExpressionPrinter printer= new SummaryExpressionPrinter(featureSummaries);
    boolean imvBuildControl;

    /**
     * Returns the same profile id whatever model is passed.
     */
    public int getModelProfileId(MIRModel model) {
        return ProfileIds.META_INTEGRATION;
    }

    /**
     * Only stores its arguments; no model is touched until one of the summarize methods runs.
     */
    public Summarizer(MIRLogger log, MIRMixCache mixCache, boolean buildControl) {
        this.mixCache= mixCache;
        this.log = log;
        this.imvBuildControl= buildControl;
    }

    /**
     * Wraps a name in double quotes when it contains a space or a dot, so a qualified "a.b" name
     * stays unambiguous. Example: ORDER ID becomes "ORDER ID", and x.y becomes "x.y" in quotes; ID
     * is returned as is. A null name throws.
     */
    protected String makeNameSafe(String name) {
        if (name.indexOf(" ") >= 0 || name.indexOf(".") >= 0) {
            name= "\"" + name + "\"";
        }
        return name;
    }

    /**
     * Memoized recursive builder. It returns the cached text if present; otherwise it first
     * summarizes every source and control feature of the incoming map, then either copies the
     * single source's summary (pure pass-through) or prints the map through the shared printer. A
     * feature with no incoming map is summarized from its own initial value or name.
     */
    public String buildSummaryExpression(MIRFeature feature) throws MIRException {
        SummaryInfo summary= featureSummaries.get(feature);
        if (summary != null) {
            return summary.expression;
        } else {
            // Do not build expression from peers
            MIRFeatureMap mainMap= feature.getDestinationOfFeatureMap();
            // Only the single map from getDestinationOfFeatureMap is followed here; traceFeature
            // walks all incoming maps.
            if (mainMap != null) {
                // The placeholder is stored before recursing, so a cycle that leads back here
                // finds a memo entry and stops. Any reference inside the cycle prints this text,
                // and the entry is replaced once this feature's own expression is ready.
                featureSummaries.put(feature, new SummaryInfo("([expression is too complext or refers to itself])", false, false));
                // Sources and controls are summarized first, because both the pass-through branch
                // and the printer only read memo entries and never recurse themselves.
                Iterator<MIRFeature> iter= mainMap.getSourceFeatures().iterator();
                while (iter.hasNext()) {
                    MIRFeature sourceFeature= iter.next();
                    buildSummaryExpression(sourceFeature);
                }
                iter= mainMap.getControlFeatures().iterator();
                while (iter.hasNext()) {
                    MIRFeature controlFeature= iter.next();
                    buildSummaryExpression(controlFeature);
                }
                // isSimple ends up as the memo's isPassThrough flag, which decides whether later
                // references get parentheses and whether an operation is stored.
                String expression= null;
                boolean isSimple= false;
                boolean isAggregation= false;
                // If the end of pass trough, the operation will be empty and main map is reference to the same object
                // or will be the first reference operation, which will translate to just a reference
                if (mainMap.getOperation().isEmpty() && mainMap.getSourceFeatureCount() == 1 && (
                        mainMap.getExpression() == null ||
                                mainMap.getExpression().getStatementNodeCount() < 1 ||
                                ((MIRStatementNode) mainMap.getExpression().getStatementNodes().first())
                                                               .getReferencedExpressionNodeCount() == 0)) {
                    // Pass-through case: empty operation text, exactly one source, and either no
                    // expression, no statements, or a first statement with no referenced nodes.
                    // The source's memo is then inherited unchanged, so a chain A to B to C
                    // carries C's text up to A. If the source has no memo a MIRException naming
                    // its path is thrown.
                    if (featureSummaries.get(mainMap.getSourceFeatures().first()) == null) {
                        throw new MIRException(SUMMY.ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY.getMessage(((MIRFeature) mainMap.getSourceFeatures().first()).getPath()));
                    }
                    SummaryInfo info= featureSummaries.get(mainMap.getSourceFeatures().first());
                    expression= info.expression;
                    isSimple= info.isPassThrough;
                    isAggregation= info.isAggregated;
                } else {
                    // The printer is a single shared instance; reading isSimple and isAggregation
                    // right after convertExpression works because the recursion above has already
                    // finished and nothing else prints in between.
                    expression= printer.convertExpression(mainMap);
                    isSimple= ((SummaryExpressionPrinter) printer).isSimple();
                    isAggregation= ((SummaryExpressionPrinter) printer).isAggregation();
                }
                // Text over 1000 characters is cut to its first and last 100 characters joined by
                // "... ..." in parentheses. Example: a 1500-character expression becomes 209
                // characters (100 + 7 + 100 + 2 parentheses).
                if (expression.length() > 1000) {
                    expression="("+expression.substring(0,100)+"... ..."+expression.substring(expression.length()-100, expression.length())+")";
                }
                // Overwrites the cycle placeholder stored above.
                summary= new SummaryInfo(expression, isSimple, isAggregation);
                featureSummaries.put(feature, summary);
            } else if (featureSummaries.get(feature) == null) {
                // No map - may be a pure initial value form the feature
                String operation = "";
                // Preference order for a feature with no incoming map: the initial value of a
                // type-code-99 feature when non-empty, else the physical name when non-empty, else
                // the logical name. The result is stored as a pass-through, so it prints bare.
                if (feature.isInstanceOf((short) 99) && !((MIRStructuralFeature) feature).getInitialValue().isEmpty()) {
                    operation = ((MIRStructuralFeature) feature).getInitialValue();
                } else if (!feature.getPhysicalName().isEmpty()) {
                    operation = feature.getPhysicalName();
                } else {
                    operation = feature.getName();
                }
                featureSummaries.put(feature, new SummaryInfo(operation, true, false));
            }
            // Read back from the memo so both branches return the stored text.
            summary = featureSummaries.get(feature);
            if (summary != null) {
                return summary.expression;
            }
        }
        return "";
    }

    // Usage codes: 0 for source or none, 1 for destination, 2 for both
    protected byte getMappingConnectionUsage(MIRStoreConnection storeConnection) {
        // Only the two mapping-model links are checked: source-only and neither both give 0,
        // destination-only gives 1, both give 2. Example: a connection linked only as destination
        // returns 1; after ensureSourceOfLink adds the source link it returns 2.
        boolean isSource= storeConnection.getSourceOfMappingModel() != null;
        boolean isDestination= storeConnection.getDestinationOfMappingModel() != null;
        if (isSource) {
            if (isDestination) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if (isDestination) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Bit flags OR-ed together per feature in traceFeature's visited map, so a feature is walked
     * at most once for each kind of path. Example: visited on the data path (1) and then as column
     * control (2) leaves the value 3.
     */
    private static final int DATA_PATH= 0x01;
    private static final int COLUMN_CONTROL_PATH= 0x02;
    private static final int ROW_CONTROL_PATH= 0x04;

    /** Creates the SummaryMap and add the source and control subgraph for the
     * destination attribute by iterative collecting the attributes on the path.
     *
     * @param feature  current feature
     * @param summaryMap target summaryMap for source and control parts construction
     *                   (created previously, only in case of real data path
     * @param path       type of path to add: DATA_PATH, or COLUMN_CONTROL_PATH,
     *                   or ROW_CONTROL_PATH
     * @param visitedFeatures features already assigned in summaryMap during this run
     */
    protected void traceFeature(MIRFeature feature, MIRSummaryMap summaryMap, int path,
                                TreeMap<MIRFeature, Integer> visitedFeatures) {
        // Walks backwards from a feature through every incoming feature map. Leaf connection
        // attributes are recorded on the summary map in the list matching the path kind, and leaf
        // expressions get memo entries. Control inputs switch the path to a control kind, and
        // sibling features of type code 84 are pulled in as extra control inputs.
        Integer pathFlag= visitedFeatures.get(feature);
        int fpf= 0;
        if (pathFlag != null) {
            fpf= pathFlag.intValue();
        }
        // Stops only if every bit of this path kind is already recorded. Example: stored 3 with
        // path 2 gives 3 & 2 = 2, so it returns; stored 1 with path 4 gives 0, so it continues and
        // stores 5.
        if ((fpf & path) == path) {
            return;
        }
        visitedFeatures.put(feature, Integer.valueOf(fpf | path));

        // Looks up the masking rule property type on the feature's root model. When the feature
        // has a value, it adds a decoration of the form M(value) to the summary map.
        MIRPropertyType maskingPropertyType = MIRUdpLib.fetchPropertyType(feature.getRootModel(), feature.getElementType(), "Masking Rules",(byte) 0,"INFA", "Data Masking Domain", "SQL_VARCHAR", true);
        if (maskingPropertyType != null) {
            MIRPropertyValue maskingPropertyValue = MIRUdpLib.getPropertyValue(maskingPropertyType, feature);
            if (maskingPropertyValue != null) {
                String maskonValue = "M(" + maskingPropertyValue.getValue() + ")";
                // Decorations form a comma-separated list: the first entry has no separator, later
                // ones are added with ", ", and an entry already present as text is not added
                // again.
                if (!maskonValue.isEmpty() && summaryMap.getDecorations().indexOf(maskonValue) == -1) {
                    summaryMap.setDecorations(summaryMap.getDecorations() + (summaryMap.getDecorations().isEmpty()? "" : ", ") + maskonValue);
                }
            }
        }

        // A feature with no incoming maps is a leaf, where the trace ends.
        if (feature.getDestinationOfFeatureMapCount() == 0) {
            // Leaf attributes of type code 261, other than the map's own destination, go into one
            // list: row control adds a control attribute, column control a data-control attribute,
            // and the data path a source attribute. Each list is checked first, so no attribute is
            // added twice.
            if (feature.isInstanceOf((short) 261)) {
                // FindConnectionDataAttribute
                if (summaryMap.getDestinationConnectionDataAttribute() != feature) {
                    if (path == ROW_CONTROL_PATH) {
                        if (!summaryMap.containsControlConnectionDataAttribute((MIRConnectionDataAttribute) feature)) {
                            summaryMap.addControlConnectionDataAttribute((MIRConnectionDataAttribute) feature);
                        }
                    } else {
                        if (path == COLUMN_CONTROL_PATH) {
                            if (!summaryMap.containsDataControlConnectionDataAttribute((MIRConnectionDataAttribute) feature)) {
                                summaryMap.addDataControlConnectionDataAttribute((MIRConnectionDataAttribute) feature);
                            }
                        } else {
                            if (!summaryMap.containsSourceConnectionDataAttribute((MIRConnectionDataAttribute) feature)) {
                                summaryMap.addSourceConnectionDataAttribute((MIRConnectionDataAttribute) feature);
                            }
                        }
                    }
                }
            } else {
                // Compose Name no peers, only path
                SummaryInfo summary= featureSummaries.get(feature);
                // A leaf that is not an attribute gets a memo entry only once: the initial value
                // for type code 99, otherwise an empty string, marked as not pass-through, so
                // printers wrap it in parentheses.
                if (summary == null) {
                    String expression= "";
                    if (feature.isInstanceOf((short) 99)) {
                        // Get initial value exists
                        expression= ((MIRStructuralFeature) feature).getInitialValue();
                    }
                    featureSummaries.put(feature, new SummaryInfo(expression, false, false));
                    // On the data path such a leaf names the summary map after its own path,
                    // because it stands for a value computed without any source attribute.
                    if (path == DATA_PATH) {
                        summaryMap.setName(feature.getPath());
                    }
                }
            }
        } else {
            // Navigate to source
            Iterator<MIRFeatureMap> iter = feature.getDestinationOfFeatureMaps().iterator();
            // Unlike buildSummaryExpression, every incoming map is followed here, not only the
            // first.
            while (iter.hasNext()) {
                MIRFeatureMap nextMap= iter.next();
                // A map with neither sources nor controls is a composed value. If no memo exists
                // yet, its operation text is memoized, and on the data path the summary map takes
                // the feature's path as name.
                if (nextMap.getSourceFeatureCount() == 0 && nextMap.getControlFeatureCount() == 0) {
                    // this is a dangling composed map
                    if (featureSummaries.get(feature) == null) {
                        // Compose Name by operation
                        String operation = nextMap.getOperation();
                        // No peers
                        featureSummaries.put(feature, new SummaryInfo(operation, false, false));
                        if (path == DATA_PATH) {
                            summaryMap.setName(feature.getPath());
                        }
                    }
                } else {
                    // Sources keep the current path kind. Control features move to row control
                    // when already on a row control path, else to column control. Example: a
                    // filter's control input reached on the data path is traced as column control.
                    Iterator<MIRFeature> subIter= nextMap.getSourceFeatures().iterator();
                    while (subIter.hasNext()) {
                        MIRFeature sourceFeature= subIter.next();
                        traceFeature(sourceFeature, summaryMap, path, visitedFeatures);
                    }
                    subIter= nextMap.getControlFeatures().iterator();
                    while (subIter.hasNext()) {
                        MIRFeature controlFeature= subIter.next();
                        traceFeature(controlFeature, summaryMap, path == ROW_CONTROL_PATH ? ROW_CONTROL_PATH : COLUMN_CONTROL_PATH, visitedFeatures);
                    }
                    // For features not of type code 84, every sibling of type code 84 in the same
                    // classifier is traced as a control input, because it governs all features of
                    // that classifier.
                    if (!feature.isInstanceOf((short) 84)) {
                        // Control dependencies with all friends - need summary
                        MIRClassifier featureClassifier = feature.getClassifier();
                        boolean columnControl = false;
                        // A classifier whose parent has type code 241 gives column control; a row
                        // control path always overrides this to row control.
                        if (featureClassifier.getParent().isInstanceOf((short) 241)) {
                            // Column Dependency
                            columnControl = true;
                        }
                        if (path == ROW_CONTROL_PATH) {
                            columnControl = false;
                        }
                        Iterator<MIRFeature> siblingIter = featureClassifier.getFeatures().iterator();
                        while (siblingIter.hasNext()) {
                            MIRFeature sibling = siblingIter.next();
                            if (sibling.isInstanceOf((short) 84)) {
                                // Preserve data path
                                traceFeature(sibling, summaryMap, columnControl ? COLUMN_CONTROL_PATH : ROW_CONTROL_PATH, visitedFeatures);
                                // When the siblings were traced as row control, the summary map is
                                // renamed to this feature's path; a column-control trace leaves
                                // the name as it is.
                                if (!columnControl) {
                                    summaryMap.setName(feature.getPath());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks back through the single incoming map of each feature until it reaches a feature that
     * has a merged attribute in featureAttributes, then adds that attribute as source when simple
     * is true, or as control when false. A null feature or one already visited returns
     * immediately.
     */
    void traceForSourceConnectionDataAttribute(MIRFeature feature, MIRSummaryMap summaryMap, boolean simple, 
                                           TreeSet<MIRFeature> visitedFeatures) {
        if (feature == null || visitedFeatures.contains(feature)){
            return;
        }
        visitedFeatures.add(feature);
        // Features merged by mergeClassifier stop the walk here, so their own upstream maps are
        // not explored.
        MIRConnectionDataAttribute hasSCDA = this.featureAttributes.get(feature);
        if (hasSCDA != null) {
            if (simple) {
                if (!summaryMap.containsSourceConnectionDataAttribute(hasSCDA)) {
                    summaryMap.addSourceConnectionDataAttribute(hasSCDA);
                }
            } else {
                if (!summaryMap.containsControlConnectionDataAttribute(hasSCDA)) {
                    summaryMap.addControlConnectionDataAttribute(hasSCDA);
                }
            }
        } else {
            MIRFeatureMap map = feature.getDestinationOfFeatureMap();
            if (map != null) {
                Iterator<MIRFeature> iter = map.getSourceFeatures().iterator();
                while (iter.hasNext()) {
                    MIRFeature sourceFeature = iter.next();
                    traceForSourceConnectionDataAttribute(sourceFeature, summaryMap, simple, visitedFeatures);
                }
                // On a data trace the control branch works on a copy of the visited set, so
                // features it touches can still be reached as data through a later source of a
                // parent map. On a control trace everything is control anyway, so the set is
                // shared.
                TreeSet<MIRFeature> features = visitedFeatures;
                if (simple) {
                    features = new TreeSet<MIRFeature>();
                    features.addAll(visitedFeatures);
                }
                iter = map.getControlFeatures().iterator();
                while (iter.hasNext()) {
                    MIRFeature controlFeature = iter.next();
                    // Control inputs are always traced with simple false, so everything behind
                    // them lands in the control list.
                    traceForSourceConnectionDataAttribute(controlFeature, summaryMap, false, features);
                }
            }
        }
    }

    /**
     * Object id of the mapping model's content, taken from the cache, as a decimal string; empty
     * when the model has no content. It tags summary maps and join contexts with the runtime
     * content they came from.
     */
    private String getContentId(MIRMappingModel mappingModel) {
        String result= new String();
        MIRContent content = mappingModel.getContent();
        if (content != null ) {
            result= Integer.toString(mixCache.getObjectIdentifier(content).getObjectId());
        }
        return result;
    }

    /**
     * Entry point for one data set. For each attribute with an incoming map it creates a summary
     * map, traces it back to its sources, and seeds the memo with minimally qualified source
     * names. It then prints the target's expression and stores it as the map's operation.
     */
    protected void processDataSet(MIRMappingModel mappingModel, MIRClassifier dataSet) throws MIRException {
        String contentId= getContentId(mappingModel);
        // Entry Point - Summarize each feature in data set
        Iterator<MIRFeature> iter2= dataSet.getFeatures().iterator();
        while (iter2.hasNext()) {
            MIRFeature targetFeature= iter2.next();
            // Only features that have an incoming map and are of type code 261 are summarized; the
            // rest of the data set is skipped.
            if (!(targetFeature.getDestinationOfFeatureMap() != null && targetFeature.isInstanceOf((short) 261))) {
                continue;
            }
            // The new map is attached to the model through its destination attribute; nothing else
            // references it here.
            MIRSummaryMap summaryMap= new MIRSummaryMap();
            summaryMap.setExternalContentId(contentId);
            summaryMap.addDestinationConnectionDataAttribute((MIRConnectionDataAttribute)targetFeature);
            // Trace to sources
            traceFeature(targetFeature, summaryMap, DATA_PATH, new TreeMap<MIRFeature, Integer>());
            // reorganize all summaries in list for
            // reusing of summarized expressions
            boolean hostDifferent= false;
            // First pass over the traced sources: names are compared case-insensitively with the
            // first source's host, package and classifier. A different host marks all three levels
            // and stops the loop; a different package marks package and classifier; a different
            // classifier marks classifier only.
            boolean packageDifferent= false;
            boolean classifierDifferent= false;
            String hostName= "";
            String packageName= "";
            String classifierName= "";
            boolean first= true;
            // Find first if different
            Iterator<MIRFeature> iter3= summaryMap.getSourceConnectionDataAttributes().iterator();
            while (iter3.hasNext()) {
                MIRFeature nextTraceSource= iter3.next();
                String currentHostName= "";
                String currentPackageName= "";
                String currentClassifierName= "";
                MIRClassifier currentClassifier= nextTraceSource.getClassifier();
                currentClassifierName = MIRBridgeLib.getPhysicalName(currentClassifier);
                MIRConnectionPackage currentPackage = currentClassifier.getConnectionPackage();
                if (currentPackage != null) {
                    currentPackageName= MIRBridgeLib.getPhysicalName(currentPackage);
                    MIRNamespace currentNamespace= currentPackage.getNamespace();
                    if (currentNamespace != null) {
                        currentHostName= MIRBridgeLib.getPhysicalName(currentNamespace);
                    }
                }
                // The first source sets the reference names and is never compared against itself.
                if (first) {
                    hostName= currentHostName;
                    packageName= currentPackageName;
                    classifierName= currentClassifierName;
                } else {
                    if (hostName.compareToIgnoreCase(currentHostName) != 0) {
                        hostDifferent= true;
                        packageDifferent= true;
                        classifierDifferent= true;
                        break;
                    } else {
                        if (packageName.compareToIgnoreCase(currentPackageName) != 0) {
                            packageDifferent= true;
                            classifierDifferent= true;
                        } else {
                            if (classifierName.compareToIgnoreCase(currentClassifierName) != 0) {
                                classifierDifferent = true;
                            }
                        }
                    }
                }
                first= false;
            }
            // Second pass: each source name is prefixed only as far as the detected differences
            // require. Example: ORDERS.ID and CUSTOMERS.ID in one package print with their table
            // prefix, while two columns of one table print as bare names.
            iter3= summaryMap.getSourceConnectionDataAttributes().iterator();
            while (iter3.hasNext()) {
                MIRFeature nextTraceSource= iter3.next();
                String name= MIRBridgeLib.getPhysicalName(nextTraceSource);
                name= makeNameSafe(name);
                // Each level is escaped through makeNameSafe before joining with a dot, so a
                // qualified name keeps its parts apart even when a part contains a space or dot.
                if (classifierDifferent) {
                    MIRClassifier currentClassifier= nextTraceSource.getClassifier();
                    name= makeNameSafe(MIRBridgeLib.getPhysicalName(currentClassifier)) + "." + name;
                    if (packageDifferent) {
                        MIRConnectionPackage currentPackage = currentClassifier.getConnectionPackage();
                        if (currentPackage != null) {
                            name= makeNameSafe(MIRBridgeLib.getPhysicalName(currentPackage)) + "." + name;
                            if (hostDifferent) {
                                MIRNamespace currentNamespace= currentPackage.getNamespace();
                                if (currentNamespace != null) {
                                    name= makeNameSafe(MIRBridgeLib.getPhysicalName(currentNamespace)) + "." + name;
                                }
                            }
                        }
                    }
                }
                // Fill summary by temporary information
                featureSummaries.put(nextTraceSource, new SummaryInfo(name, true, false));
            }
            // Now trace summary for the target feature by assigned names
            buildSummaryExpression(targetFeature);
            // The seeded source names are stored as pass-throughs, so the printed operation refers
            // to them bare. A target that is itself a pass-through gets no operation.
            SummaryInfo summaryInfo = featureSummaries.get(targetFeature);
            if (!summaryInfo.isPassThrough) {
                // One outer pair of parentheses is removed when the text starts with '(' and ends
                // with ')'. Example: "(a + b)" is stored as "a + b".
                if (summaryInfo.expression.length() > 1 && summaryInfo.expression.charAt(0) == '(' &&
                        summaryInfo.expression.charAt(summaryInfo.expression.length() - 1) == ')') {
                    summaryInfo.expression= summaryInfo.expression.substring(1, summaryInfo.expression.length() - 1);
                }
                summaryMap.setOperation(summaryInfo.expression);
            }
            summaryMap.setAggregated(summaryInfo.isAggregated);
            // Clearing the memo makes the next target start fresh, so names qualified for this
            // target's sources are not reused with another qualification.
            this.featureSummaries.clear();
        }
    }
    
    /**
     * Dispatches on each nested transformation: type code 220 processes its connection data sets,
     * type code 257 its input data sets, and type code 320 recurses into the nested embedded call.
     * The embedded call's root model supplies the content id.
     */
    protected void buildSummaryLinks(MIREmbeddedCallTransformation embeddedCallTransformation) throws MIRException {
        Iterator<MIRTransformation> itTask= embeddedCallTransformation.getTransformations().iterator();
        while(itTask.hasNext()) {
            MIRTransformation transformation= (MIRTransformation)itTask.next();
            if (transformation.isInstanceOf((short) 220)) {
                Iterator<MIRConnectionDataSet> iter = ((MIRConnectedTransformation)transformation).getConnectionDataSets().iterator();
                while (iter.hasNext()) {
                    MIRConnectionDataSet dataSet = iter.next();
                    this.processDataSet((MIRDiModel) embeddedCallTransformation.getRootModel(), dataSet);
                }
            } else if (transformation.isInstanceOf((short) 257)) {
                Iterator<MIRConnectionDataSet> iter = ((MIRCallTransformation) transformation).getInputConnectionDataSets().iterator();
                while (iter.hasNext()) {
                    MIRConnectionDataSet dataSet = iter.next();
                    this.processDataSet((MIRDiModel) embeddedCallTransformation.getRootModel(), dataSet);
                }
            } else if (transformation.isInstanceOf((short) 320)) {
                this.buildSummaryLinks((MIREmbeddedCallTransformation) transformation);
            }
        }
    }

    /**
     * Processes the model's output data sets, then the variable data set when present, and then
     * each transformation. The transformations use the same dispatch as the embedded-call
     * overload.
     */
    protected void buildSummaryLinks(MIRDiModel diModel) throws MIRException {
        Iterator<MIRConnectionDataSet> it= diModel.getOutputConnectionDataSets().iterator();
        while(it.hasNext()) {
            MIRConnectionDataSet dataSet= (MIRConnectionDataSet)it.next();
            this.processDataSet(diModel, dataSet);
        }
        if (diModel.getVariableConnectionDataSet() != null) {
            this.processDataSet(diModel, diModel.getVariableConnectionDataSet());
        }
        Iterator<MIRTransformation> itTask= diModel.getTransformations().iterator();
        while(itTask.hasNext()) {
            MIRTransformation transformation= (MIRTransformation)itTask.next();
            if (transformation.isInstanceOf((short) 220)) {
                Iterator<MIRConnectionDataSet> iter = ((MIRConnectedTransformation)transformation).getConnectionDataSets().iterator();
                while (iter.hasNext()) {
                    MIRConnectionDataSet dataSet = iter.next();
                    this.processDataSet(diModel, dataSet);
                }
            } else if (transformation.isInstanceOf((short) 257)) {
                Iterator<MIRConnectionDataSet> iter = ((MIRCallTransformation) transformation).getInputConnectionDataSets().iterator();
                while (iter.hasNext()) {
                    MIRConnectionDataSet dataSet = iter.next();
                    this.processDataSet(diModel, dataSet);
                }
            } else if (transformation.isInstanceOf((short) 320)) {
                this.buildSummaryLinks((MIREmbeddedCallTransformation) transformation);
            }
        }
    }

    /**
     * Links the store connection as source of its parent mapping model (parent of type code 80) if
     * no source link exists, so getMappingConnectionUsage reports it.
     */
    void ensureSourceOfLink(MIRStoreConnection storeConnection) {
        MIRObject owner= storeConnection.getParent();
        if(owner.isInstanceOf((short) 80)) {
            if(storeConnection.getSourceOfMappingModel() == null) {
                storeConnection.addSourceOfMappingModel((MIRMappingModel)owner);
            }
        } else {
            assert(false);
        }
    }

    /**
     * Same as ensureSourceOfLink but for the destination link.
     */
    void ensureDestinationOfLink(MIRStoreConnection storeConnection) {
        MIRObject owner= storeConnection.getParent();
        if(owner.isInstanceOf((short) 80)) {
            if(storeConnection.getDestinationOfMappingModel() == null) {
                storeConnection.addDestinationOfMappingModel((MIRMappingModel)owner);
            }
        } else {
            assert(false);
        }
    }

    /**
     * Infers from the connection's packages whether the connection is read, written or both, and
     * records the result as mapping-model links. It returns as soon as usage reaches 2, so later
     * elements are not inspected once both links exist. It is run on each store connection before
     * merging and again on the summary model at the end.
     */
    byte detectMappingConnectionUsage(MIRStoreConnection storeConnection) {
        if(getMappingConnectionUsage(storeConnection) == 2) {
            return 2;
        }
        Iterator<MIRConnectionPackage> itConnectionPackage= storeConnection.getConnectionPackages().iterator();
        while(itConnectionPackage.hasNext()) {
            MIRConnectionPackage connectionPackage= (MIRConnectionPackage)itConnectionPackage.next();
            Iterator<MIRClassifier> it= connectionPackage.getClassifiers().iterator();
            while(it.hasNext()) {
                MIRClassifier classifier= (MIRClassifier)it.next();
                // For data sets of type code 254, the connected transformation decides: type codes
                // 251 and 241 mark the connection as source, 260 as destination. Otherwise
                // classifier maps decide: a source-of map means source, a destination-of map means
                // destination.
                if(classifier.isInstanceOf((short) 254)) {
                    MIRConnectedTransformation transformation =
                            ((MIRConnectionDataSet)classifier).getConnectedTransformation();
                    if(transformation != null &&
                            (transformation.isInstanceOf((short) 251) ||
                             transformation.isInstanceOf((short) 241))) {
                        // Lookup is a source - because is table and imported
                        ensureSourceOfLink(storeConnection);
                    } else if(transformation != null &&
                            (transformation.isInstanceOf((short) 260))) {
                        ensureDestinationOfLink(storeConnection);
                    } else {
                        if(((MIRConnectionDataSet)classifier).getSourceOfClassifierMapCount() > 0) {
                            ensureSourceOfLink(storeConnection);
                        }
                        if(((MIRConnectionDataSet)classifier).getDestinationOfClassifierMap() != null) {
                            ensureDestinationOfLink(storeConnection);
                        }
                    }
                    if(getMappingConnectionUsage(storeConnection) == 2) {
                        return 2;
                    }
                }
            }
            Iterator<MIRNamespaceElement> itNamespaceElement= connectionPackage.getNamespaceElements().iterator();
            while(itNamespaceElement.hasNext()) {
                MIRNamespaceElement namespaceElement= (MIRNamespaceElement)itNamespaceElement.next();
                // Elements of type code 75 count as read when they feed or control a classifier
                // map, and as written when a map with at least one source classifier targets them.
                if(namespaceElement.isInstanceOf((short) 75)) {
                    MIRClassifier classifier= (MIRClassifier)namespaceElement;
                    if(classifier.getSourceOfClassifierMapCount() > 0) {
                        ensureSourceOfLink(storeConnection);
                    }
                    if(classifier.getControlOfClassifierMapCount() > 0) {
                        ensureSourceOfLink(storeConnection);
                    }
                    MIRClassifierMap classifierMap= classifier.getDestinationOfClassifierMap();
                    if(classifierMap != null &&
                            classifierMap.getSourceClassifierCount() > 0) {
                        ensureDestinationOfLink(storeConnection);
                    }
                    if(getMappingConnectionUsage(storeConnection) == 2) {
                        return 2;
                    }
                    // Data sets of type code 254 also look at summary maps on each feature, so
                    // attributes already summarized in processDataSet contribute their source,
                    // control or destination role.
                    if(namespaceElement.isInstanceOf((short) 254)) {
                        MIRFeature feature;
                        Iterator<MIRFeature> itFeature= ((MIRConnectionDataSet)namespaceElement).getFeatures().iterator();
                        while(itFeature.hasNext()) {
                            feature= (MIRFeature)itFeature.next();
                            MIRConnectionDataAttribute connectionDataAttribute=
                                    (MIRConnectionDataAttribute)feature;
                            if(connectionDataAttribute.getSourceOfSummaryMapCount() > 0) {
                                ensureSourceOfLink(storeConnection);
                            }
                            if(connectionDataAttribute.getControlOfSummaryMapCount() > 0) {
                                ensureSourceOfLink(storeConnection);
                            }
                            if(connectionDataAttribute.getDestinationOfSummaryMapCount() > 0) {
                                ensureDestinationOfLink(storeConnection);
                            }
                            if(getMappingConnectionUsage(storeConnection) == 2) {
                                return 2;
                            }
                        }
                    }
                    if(getMappingConnectionUsage(storeConnection) == 2) {
                        return 2;
                    }
                }
            }
        }
        return getMappingConnectionUsage(storeConnection);
    }

    /**
     * Builds a slash-separated path of physical names from the outermost ancestor down, stopping
     * below any ancestor of type code 218. An object of type code 218 itself yields an empty
     * string. Each name has '/' escaped with a backslash so a separator inside a name is not read
     * as a level break.
     */
    String getReference(MIRObject mirObject) {
        if(mirObject.isInstanceOf((short) 218)) {
            return "";
        }
        String reference= EscapedStringTokenizer.escapeChar(MIRBridgeLib.getPhysicalName(mirObject), '/', '\\');
        if(mirObject.getParent() != null && !mirObject.getParent().isInstanceOf((short) 218)) {
            return getReference(mirObject.getParent()) + "/" + reference;
        }
        return reference;
    }

    /**
     * Embedded call steps use the full escaped path from getReference.
     */
    String getActivityStepReference(MIREmbeddedCallStep embeddedCallStep) {
        return getReference(embeddedCallStep);
    }

    /**
     * Store connections are keyed by physical name only. mergeStoreConnections uses this key to
     * find the matching connection in the summary content.
     */
    String getStoreConnectionReference(MIRStoreConnection storeConnection) {
        return MIRBridgeLib.getPhysicalName(storeConnection);
    }

    /**
     * Transformation task calls also use the full escaped path.
     */
    String getTransformationTaskCallReference(MIRCallTransformation transformationTaskCall) {
        return getReference(transformationTaskCall);
    }

    /**
     * Fills gaps in target from source. The comment is copied only when the target has none. A
     * blank target description takes the source's. Otherwise the source description is appended
     * after a space unless its trimmed text already occurs in the target, ignoring case. Example:
     * target "Orders table" with source "orders" stays unchanged; source "Daily load" gives
     * "Orders table Daily load".
     */
    void mergeAttributes(MIRModelObject source, MIRModelObject target) {
        if(target.getComment().isEmpty() && !source.getComment().isEmpty()) {
            target.setComment(source.getComment());
        }
        if(target.getDescription().trim().isEmpty()) {
            if(!source.getDescription().trim().isEmpty()) {
                target.setDescription(source.getDescription());
            }
        } else {
            if(!source.getDescription().trim().isEmpty() &&
                    target.getDescription().trim().toUpperCase().indexOf(source.getDescription().toUpperCase().trim()) == -1) {
                target.setDescription(target.getDescription() + " " + source.getDescription());
            }
        }
    }

    /**
     * Copies a type into newModel. For a derived type it copies the base chain first and links the
     * new derived type to that copy; a base type is copied alone. Every copy is added to newModel,
     * and any other kind of type, or null, returns null without adding anything. Each call makes
     * fresh copies, so a type reached twice is copied twice.
     */
    protected MIRConcreteType copyTypesChain(MIRType type, MIRModel newModel) {
        MIRConcreteType concreteType= null;
        if (type != null) {
            if (type.isInstanceOf((short) 5)) {
                MIRDerivedType derivedType = (MIRDerivedType) type;
                MIRConcreteType fromType= copyTypesChain(derivedType.getDerivedFromConcreteType(), newModel);
                MIRDerivedType newDerivedType = new MIRDerivedType(derivedType);
                concreteType= newDerivedType;
                newDerivedType.addDerivedFromConcreteType(fromType);
            } else if (type.isInstanceOf((short) 4)) {
                MIRBaseType newBaseType= new MIRBaseType((MIRBaseType)type);
                concreteType= newBaseType;
            }
            if (concreteType != null ) {
                newModel.addType(concreteType);
            }
        }
        return concreteType;
    }

    void mergeClassifier(MIRElement classifierContainer, MIRElement classifier,
                                 MIRNamespace connectionNamespace,
                                 TreeSet<MIRFeature> mergedFeatures) {
        // First step, for data sets of type code 254 only: SQL context from a user-defined query
        // is added to the original data set's description.
        if (classifier.isInstanceOf((short) 254)) {
            MIRConnectionDataSet connectionDataSet= (MIRConnectionDataSet)classifier;
            MIRConnectedTransformation connectedTransformation = connectionDataSet.getConnectedTransformation();
            // With no connected transformation, a parent of type code 79 is used instead, so a
            // data set imported under a query transformation still gets its SQL noted.
            if (connectedTransformation == null) {
                MIRObject cdsParent= connectionDataSet.getParent();
                if (cdsParent.isInstanceOf((short) 79)) {
                    // For imported source query
                    connectedTransformation = (MIRConnectedTransformation) cdsParent;
                }
            }
            if (connectedTransformation != null) {
                // Only transformations with a user-defined query and a root model qualify. The
                // root model's path is appended once, checked by text containment, followed by a
                // newline.
                if (connectedTransformation.getUserDefinedQuery() && connectedTransformation.getRootModel() != null) {
                    String parameterDescription= connectedTransformation.getRootModel().getPath();
                    if (!parameterDescription.isEmpty()) {
                        if (connectionDataSet.getDescription().indexOf(parameterDescription) == -1) {
                            connectionDataSet.setDescription(connectionDataSet.getDescription() +
                                    parameterDescription + "\n");
                        }
                    }
                    // Where the SQL text is read depends on the transformation: type codes 251 and
                    // 241 take the operation of every classifier map the data set is a source of,
                    // and 260 takes the operation of the map it is the destination of. Each
                    // non-empty operation becomes a line of the form "SQL (name) : text".
                    if (connectedTransformation.isInstanceOf((short) 251)) {
                        // When SQL is defined in SQ, but used as RDBMS afterwards
                        Iterator<MIRClassifierMap> iter2 = connectionDataSet.getSourceOfClassifierMaps().iterator();
                        while (iter2.hasNext()) {
                            MIRClassifierMap map = iter2.next();
                            String descr = map.getOperation();
                            if (!descr.isEmpty()) {
                                // Form SQL expression
                                connectionDataSet.setDescription(connectionDataSet.getDescription() + "SQL (" + connectedTransformation.getName() + ") : " + descr + "\n");
                            }
                        }
                    } else if (connectedTransformation.isInstanceOf((short) 260)) {
                        MIRClassifierMap classifierMap = connectionDataSet.getDestinationOfClassifierMap();
                        if (classifierMap != null) {
                            String descr = classifierMap.getOperation();
                            if (!descr.isEmpty()) {
                                // Form SQL expression
                                connectionDataSet.setDescription(connectionDataSet.getDescription() + "SQL (" + connectedTransformation.getName() + ") : " + descr + "\n");
                            }
                        }
                    } else if (connectedTransformation.isInstanceOf((short) 241)) {
                        // When SQL is defined directly in LKP, and will be material later on
                        Iterator<MIRClassifierMap> iter2 = connectionDataSet.getSourceOfClassifierMaps().iterator();
                        while (iter2.hasNext()) {
                            MIRClassifierMap map = iter2.next();
                            String descr = map.getOperation();
                            if (!descr.isEmpty()) {
                                // Form SQL expression
                                connectionDataSet.setDescription(connectionDataSet.getDescription() + "SQL (" + connectedTransformation.getName() + ") : " + descr + "\n");
                            }
                        }
                    }
                }
            }
        }
        // Second step: classifiers of type code 254 or 243 are merged into the summary namespace;
        // any other element is logged as a wrong object type.
        if (classifier.isInstanceOf((short) 254) ||
                classifier.isInstanceOf((short) 243)) {
            MIRClassifier currentClassifier= (MIRClassifier)classifier;
            String name= MIRBridgeLib.getPhysicalName(currentClassifier);
            // Merged data sets are keyed by the original's physical name, so the same table seen
            // through several mapping models merges into one data set. A new one copies the
            // original, takes the physical name as its name and has its physical name cleared.
            MIRConnectionDataSet cds= (MIRConnectionDataSet)connectionNamespace.getNamespaceElement(name);
            if (cds == null) {
                cds= new MIRConnectionDataSet();
                cds.setFrom(currentClassifier);
                cds.setName(name);
                cds.setPhysicalName("");
                connectionNamespace.addNamespaceElement(cds);
            }
            mergeAttributes(currentClassifier, cds);
            Iterator<MIRFeature> iteratorCurrentClassifier= currentClassifier.getFeatures().iterator();
            while(iteratorCurrentClassifier.hasNext()) {
                MIRFeature currentFeature= (MIRFeature)iteratorCurrentClassifier.next();
                // Features of types 333, 334, 335 and 337 are skipped without a message
                if (!currentFeature.isInstanceOf((short) 334) &&
                        !currentFeature.isInstanceOf((short) 335) &&
                        !currentFeature.isInstanceOf((short) 333) &&
                        !currentFeature.isInstanceOf((short) 337)) {
                    // Of the features not skipped, only type codes 261 and 242 are merged; any
                    // other feature is logged with the container's path.
                    if (currentFeature.isInstanceOf((short) 261) ||
                            currentFeature.isInstanceOf((short) 242)) {
                        String attributeName= MIRBridgeLib.getPhysicalName(currentFeature);
                        // Attributes are also keyed by physical name within the merged data set.
                        // Types are copied only when the attribute is first created, into the
                        // namespace's root model.
                        MIRConnectionDataAttribute cda= (MIRConnectionDataAttribute)cds.getFeature(attributeName);
                        if (cda == null) {
                            cda= new MIRConnectionDataAttribute();
                            cda.setFrom(currentFeature);
                            cda.setName(attributeName);
                            cda.setPhysicalName("");
                            cds.addFeature(cda);
                            MIRConcreteType concreteType= copyTypesChain(currentFeature.getType(), connectionNamespace.getRootModel());
                            if (concreteType != null) {
                                cda.addType(concreteType);
                            }
                        }
                        // Every original feature is recorded, even when it maps to an attribute
                        // that already existed. summarizeModel later walks mergedFeatures, and
                        // featureAttributes translates each one to its merged counterpart.
                        mergeAttributes(currentFeature, cda);
                        mergedFeatures.add(currentFeature);
                        this.featureAttributes.put(currentFeature, cda);
                    } else {
                        SUMMY.ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE.log(this.log, classifierContainer.getPath(), currentFeature.getPath());
                    }
                }
            }
        } else {
            SUMMY.ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE.log(this.log, classifierContainer.getPath(), classifier.getPath());
        }
    }

    /**
     * Copies each store connection, its packages and classifiers into the summary model, matching
     * by physical name at each level so repeated runs merge. It also keeps a connection between
     * the summary content and the supplier store with a usage value. Finally it copies the mapping
     * model's join relationships onto the merged data sets.
     */
    void mergeStoreConnections(MIRMappingModel mappingModel, MIRMappingModel merged, TreeSet<MIRFeature> mergedFeatures) throws MIRException {
        // Get all connections
        Iterator<MIRStoreConnection> itStoreConnection= mappingModel.getStoreConnections().iterator();
        while(itStoreConnection.hasNext()) {
            MIRStoreConnection origin= itStoreConnection.next();
            // Called first so that the usage value reflects links inferred from the original
            // model's maps.
            byte usage= detectMappingConnectionUsage(origin);
            String originUDI= "";
            // When the summary content's root model has type code 286, the store content with the
            // connection's name supplies a native type. It is used only if the copied connection
            // has none.
            MIRContent summaryContent= merged.getRootModel().getContent();
            if(summaryContent.getRootModel().isInstanceOf((short) 286)) {
                MIRStoreContent storeContent= ((MIRDirectoryStructureModel)summaryContent.getRootModel()).getConnectionStoreContent(origin.getName());
                if(storeContent != null) {
                    originUDI= storeContent.getNativeType();
                }
            }
            // The merged connection is looked up by physical name; only a connection not yet
            // present in the summary model is copied and gets a new content connection.
            MIRStoreConnection merged_origin= merged.getStoreConnection(MIRBridgeLib.getPhysicalName(origin));
            if(merged_origin == null) {
                merged_origin= new MIRStoreConnection(origin);
                if(merged_origin.getNativeType().isEmpty()) {
                    merged_origin.setNativeType(originUDI);
                }
                merged.addStoreConnection(merged_origin);
                String closeRef= getStoreConnectionReference(merged_origin);
                MIRConnection accessedConnection= summaryContent.getClientOfConnection(closeRef);
                // If the summary content has no connection under this name yet, the original
                // content's connection under the physical name is used as template. The new
                // connection points to the same supplier store content and carries the computed
                // usage.
                if(accessedConnection == null) {
                    accessedConnection= mappingModel.getRootModel().getContent().getClientOfConnection(MIRBridgeLib.getPhysicalName(origin));
                    if(accessedConnection != null) {
                        MIRConnection closeSubject= new MIRConnection();
                        closeSubject.setName(closeRef);
                        closeSubject.addClientContent(summaryContent);
                        closeSubject.addSupplierStoreContent(accessedConnection.getSupplierStoreContent());
                        closeSubject.setUsage(usage);
                    }
                } else {
                    // Differing usages are widened to 2. Example: one runtime reads the store (0)
                    // and a later one writes it (1), so the connection ends up with usage 2.
                    if(accessedConnection.getUsage() != usage) {
                        accessedConnection.setUsage((byte) 2);
                    }
                }
            } else {
                // Create connection as added
                MIRConnection accessedConnection= summaryContent.getClientOfConnection(getStoreConnectionReference(merged_origin));
                if (accessedConnection != null) {
                    if (accessedConnection.getUsage() != usage) {
                        accessedConnection.setUsage((byte) 2);
                    }
                }
            }
            // Packages are matched by physical name and copied when missing. Classifiers,
            // namespace elements and imported namespace elements of each original package are all
            // passed through mergeClassifier.
            Iterator<MIRConnectionPackage> itConnectionPackage= origin.getConnectionPackages().iterator();
            while(itConnectionPackage.hasNext()) {
                MIRConnectionPackage originConnectionPackage= itConnectionPackage.next();
                MIRConnectionPackage mergedConnectionPackage= merged_origin.getConnectionPackage(MIRBridgeLib.getPhysicalName(originConnectionPackage));
                if(mergedConnectionPackage == null) {
                    mergedConnectionPackage= new MIRConnectionPackage(originConnectionPackage);
                    merged_origin.addConnectionPackage(mergedConnectionPackage);
                }
                Iterator<MIRClassifier> itClassifier= originConnectionPackage.getClassifiers().iterator();
                while(itClassifier.hasNext()) {
                    MIRClassifier classifier= (MIRClassifier)itClassifier.next();
                    mergeClassifier(originConnectionPackage, classifier, mergedConnectionPackage, mergedFeatures);
                }
                Iterator<MIRNamespaceElement> itNamespace= originConnectionPackage.getNamespaceElements().iterator();
                while(itNamespace.hasNext()) {
                    MIRNamespaceElement namespaceElement= itNamespace.next();
                    mergeClassifier(originConnectionPackage, namespaceElement, mergedConnectionPackage, mergedFeatures);
                }
                // The package is cast to MIRDataPackage to reach its imported elements.
                itNamespace= ((MIRDataPackage)originConnectionPackage).getImportedNamespaceElements().iterator();
                while(itNamespace.hasNext()) {
                    MIRNamespaceElement importedNamespaceElement= itNamespace.next();
                    mergeClassifier(originConnectionPackage, importedNamespaceElement, mergedConnectionPackage, mergedFeatures);
                }
            }
        }
        // Join relationships of type code 346 anywhere in the mapping model are carried over onto
        // the merged data sets. Pairs whose data sets have no summary counterpart are dropped by
        // mergeJoinRelationship.
        ObjectCollector joinCollector= new ObjectCollector(new short[] {346});
        mappingModel.depthTraversal(joinCollector);
        Iterator<MIRJoinRelationship> joinRelIter= joinCollector.getObjects().iterator();
        while (joinRelIter.hasNext()) {
            MIRJoinRelationship origRel= joinRelIter.next();
            mergeJoinRelationship(merged,
                    searchSummyConnectionDataSet(origRel.getLeftConnectionDataSet(),merged),
                    searchSummyConnectionDataSet(origRel.getRightConnectionDataSet(),merged),
                    origRel.getType(),
                    origRel.getCondition(),
                    origRel.getContexts());
        }
    }
    
    /**
     * Finds or creates one join between two merged data sets. An existing relationship is reused
     * when it starts at left, ends at right, has the same type and a condition that matches
     * exactly, including case. A reuse adds the context to the comma-separated contexts unless the
     * text already occurs there. If either side is null, nothing is created and null is returned.
     */
    private MIRJoinRelationship mergeJoinRelationship(MIRMappingModel merged, MIRConnectionDataSet left,
                                                      MIRConnectionDataSet right, byte joinType, String condition,
                                                      String context) {
        MIRJoinRelationship mergedRel= null;
        if (left != null && right != null) {
            Iterator<MIRJoinRelationship> plainIter= left.getLeftOfJoinRelationships().iterator();
            while (plainIter.hasNext()) {
                MIRJoinRelationship checkedRelationship= plainIter.next();
                if (checkedRelationship.getRightConnectionDataSet() != null &&
                        checkedRelationship.getRightConnectionDataSet() == right &&
                        // For non LNK join conditions must be the same
                        checkedRelationship.getCondition().compareTo(condition) == 0 &&
                        checkedRelationship.getType() == joinType) {
                    mergedRel = checkedRelationship;
                    break;
                }
            }
            if (mergedRel == null) {
                mergedRel= new MIRJoinRelationship();
                mergedRel.addLeftConnectionDataSet(left);
                mergedRel.addRightConnectionDataSet(right);
                mergedRel.setType(joinType);
                mergedRel.setCondition(condition);
                mergedRel.setContexts(context);
            } else {
                // Example: contexts "12" with a new context "15" become "12, 15".
                if (mergedRel.getContexts().indexOf(context) == -1) {
                    mergedRel.setContexts(mergedRel.getContexts() +
                        (mergedRel.getContexts().isEmpty()? "" : ", ") + context);
                }
            }
            return mergedRel;
        }
        return null;
    }

    /**
     * Walks back through source features until it reaches a feature whose classifier has type code
     * 254, and adds that data set to conditionCDSs. Only the single incoming map is followed.
     * Removing the feature from visited after its walk means the set guards only the current path
     * against cycles, so a feature shared by two paths is walked twice. The passed set is
     * returned.
     */
    TreeSet<MIRConnectionDataSet> traceCondition(TreeSet<MIRConnectionDataSet>conditionCDSs, MIRFeature startFeature,
                                                 TreeSet<MIRFeature> visitedFeatures) {
        if (!visitedFeatures.contains(startFeature)) {
            visitedFeatures.add(startFeature);
            MIRClassifier parentClassifier= startFeature.getClassifier();
            if (parentClassifier != null && parentClassifier.isInstanceOf((short) 254)) {
                if (!conditionCDSs.contains((MIRConnectionDataSet) parentClassifier)) {
                    conditionCDSs.add((MIRConnectionDataSet) parentClassifier);
                }
            } else {
                MIRFeatureMap map = startFeature.getDestinationOfFeatureMap();
                if (map != null) {
                    Iterator<MIRFeature> iter = map.getSourceFeatures().iterator();
                    while (iter.hasNext()) {
                        traceCondition(conditionCDSs, iter.next(), visitedFeatures);
                    }
                }
            }
            visitedFeatures.remove(startFeature);
        }
        return conditionCDSs;
    }
    
    /**
     * Finds the summary model's counterpart of an original data set using the same physical-name
     * keys as mergeStoreConnections: store connection, then package, then data set. When the data
     * set has no connection package, a namespace of type code 215 serves as package. It returns
     * null when any level is missing.
     */
    private MIRConnectionDataSet searchSummyConnectionDataSet(MIRConnectionDataSet cds,
                                                              MIRMappingModel summyModel) {
        if (cds != null && summyModel != null) {
            MIRConnectionPackage parent = cds.getConnectionPackage();
            if (parent == null) {
                MIRNamespaceElement namespace = cds.getNamespace();
                if (namespace != null && namespace.isInstanceOf((short) 215)) {
                    // LNK conditions
                    parent = (MIRConnectionPackage) namespace;
                }
            }
            if (parent != null) {
                MIRStoreConnection storeConnection = parent.getStoreConnection();
                if (storeConnection != null) {
                    MIRStoreConnection summyStoreConnection= summyModel.getStoreConnection(MIRBridgeLib.getPhysicalName(storeConnection));
                    if (summyStoreConnection != null) {
                        MIRConnectionPackage summyPackage= summyStoreConnection.getConnectionPackage(MIRBridgeLib.getPhysicalName(parent));
                        if (summyPackage != null) {
                            return (MIRConnectionDataSet)summyPackage.getNamespaceElement(MIRBridgeLib.getPhysicalName(cds));
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * For each object of type code 84 inside the join transformation that has an incoming map, the
     * map's operation becomes the join condition. Each source is traced back to original data
     * sets: sources contained in leftTDS go left, all others go right. Every left-right pair then
     * becomes a join relationship in the summary model.
     */
    private void processJoinTransformations (MIRMappingModel diModel,
        MIRDiModel summyModel, MIRTransformation joinTransformation, 
        byte joinType, MIRTransformationDataSet leftTDS, MIRTransformationDataSet rightTDS) throws MIRException {

        if (leftTDS != null && rightTDS != null) {
            ObjectCollector conditionCollector = new ObjectCollector(new short[] {84});
            joinTransformation.depthTraversal(conditionCollector);
            Iterator<MIRCondition> iter3= conditionCollector.getObjects().iterator();
            while (iter3.hasNext()) {
                MIRCondition condition= iter3.next();
                MIRFeatureMap conditionMap= condition.getDestinationOfFeatureMap();
                if (conditionMap != null) {
                    String conditionString= conditionMap.getOperation();
                    TreeSet<MIRConnectionDataSet> leftConditionPartCDSs= new TreeSet<MIRConnectionDataSet>();
                    TreeSet<MIRConnectionDataSet> rightConditionPartCDSs= new TreeSet<MIRConnectionDataSet>();
                    Iterator<MIRFeature> mapIter= conditionMap.getSourceFeatures().iterator();
                    while (mapIter.hasNext()) {
                        // The condition should be filed of two sets separated by the MIR model
                        MIRFeature nextIgnorableFeature= mapIter.next();
                        if (leftTDS.containsFeature(nextIgnorableFeature)) {
                            traceCondition(leftConditionPartCDSs, nextIgnorableFeature, new TreeSet<MIRFeature>());
                        } else {
                            traceCondition(rightConditionPartCDSs, nextIgnorableFeature, new TreeSet<MIRFeature>());
                        }
                    }
                    // Both sides must have found at least one data set. Example: left {A} and
                    // right {B, C} give the joins A-B and A-C, each tagged with this content's id.
                    if (leftConditionPartCDSs.size() > 0 && rightConditionPartCDSs.size() > 0) {
                        // Translate to mapping
                        Iterator<MIRConnectionDataSet> leftIter= leftConditionPartCDSs.iterator();
                        while (leftIter.hasNext()) {
                            MIRConnectionDataSet leftCDS= leftIter.next();
                            Iterator<MIRConnectionDataSet> rightIter= rightConditionPartCDSs.iterator();
                            while (rightIter.hasNext()) {
                                MIRConnectionDataSet rightCDS= rightIter.next();
                                // Create Mapping
                                mergeJoinRelationship(summyModel,
                                    searchSummyConnectionDataSet((MIRConnectionDataSet)leftCDS, summyModel),
                                    searchSummyConnectionDataSet((MIRConnectionDataSet)rightCDS, summyModel),
                                    joinType,
                                    conditionString,
                                    getContentId(diModel));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three passes over the model: join transformations (type code 240) use their own join type
     * and left/right sets. Lookups (type code 241) use join type 5 with the control set as left
     * and the data set as right. Reader transformations (type code 251) join data sets that share
     * a classifier map.
     */
    private void processJoinRelationship(MIRMappingModel diModel, MIRDiModel summyModel) throws MIRException {
        ObjectCollector joinCollector= new ObjectCollector(new short[] {240});
        diModel.depthTraversal(joinCollector);
        Iterator<MIRJoinTransformation> iter1= joinCollector.getObjects().iterator();
        while (iter1.hasNext()) {
            MIRJoinTransformation joinTransformation= iter1.next();
            byte joinType= joinTransformation.getType();
            MIRTransformationDataSet leftTDS= joinTransformation.getLeftTransformationDataSet();
            MIRTransformationDataSet rightTDS= joinTransformation.getRightTransformationDataSet();
            processJoinTransformations(diModel, summyModel, joinTransformation, joinType, leftTDS, rightTDS);
        }
        ObjectCollector lookupCollector= new ObjectCollector(new short[] {241});
        diModel.depthTraversal(lookupCollector);
        Iterator<MIRLookupTransformation> iter2= lookupCollector.getObjects().iterator();
        while (iter2.hasNext()) {
            MIRLookupTransformation lookupTransformation= iter2.next();
            byte joinType= (byte) 5;
            MIRTransformationDataSet leftTDS= lookupTransformation.getControlTransformationDataSet();
            MIRTransformationDataSet rightTDS= lookupTransformation.getDataTransformationDataSet();
            processJoinTransformations(diModel, summyModel, lookupTransformation, joinType, leftTDS, rightTDS);
        }
        ObjectCollector sourceQueryCollector= new ObjectCollector(
            new short[] {251});
        diModel.depthTraversal(sourceQueryCollector);
        Iterator<MIRReaderTransformation> iter3= sourceQueryCollector.getObjects().iterator();
        while (iter3.hasNext()) {
            MIRReaderTransformation queryTransformation= iter3.next();
            Iterator<MIRClassifierMap> iterMap= queryTransformation.getClassifierMaps().iterator();
            while (iterMap.hasNext()) {
                MIRClassifierMap classifierMap= iterMap.next();
                // For readers, the first data-set source in iteration order is the left side and
                // every later distinct one is a right side. Example: sources T1, T2, T3 give T1-T2
                // and T1-T3, with join type 0 and the map's operation as condition.
                TreeSet<MIRConnectionDataSet> leftTDS= new TreeSet<MIRConnectionDataSet>();
                TreeSet<MIRConnectionDataSet> rightTDS= new TreeSet<MIRConnectionDataSet>();
                Iterator<MIRClassifier> iter4= classifierMap.getSourceClassifiers().iterator();
                while (iter4.hasNext()) {
                    MIRClassifier sourceClassifier= iter4.next();
                    if (sourceClassifier.isInstanceOf((short) 254)) {
                        if (leftTDS.size() == 0) {
                            leftTDS.add((MIRConnectionDataSet)sourceClassifier);
                        } else {
                            // Preserve fresh order
                            if (!rightTDS.contains(sourceClassifier)) {
                                rightTDS.add((MIRConnectionDataSet) sourceClassifier);
                            }
                        }
                    }
                }
                if (leftTDS.size() > 0 && rightTDS.size() > 0) {
                    // Start to merge in model
                    Iterator<MIRConnectionDataSet> leftIter= leftTDS.iterator();
                    while (leftIter.hasNext()) {
                        MIRConnectionDataSet leftCDS= leftIter.next();
                        Iterator<MIRConnectionDataSet> rightIter= rightTDS.iterator();
                        while (rightIter.hasNext()) {
                            MIRConnectionDataSet rightCDS= rightIter.next();
                            mergeJoinRelationship(
                               summyModel,
                               searchSummyConnectionDataSet((MIRConnectionDataSet) leftCDS, summyModel),
                               searchSummyConnectionDataSet((MIRConnectionDataSet) rightCDS, summyModel),
                               (byte) 0,
                               classifierMap.getOperation(),
                               getContentId(diModel));
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds one runtime model into the summary model. Store connections and classifiers are merged
     * first so featureAttributes is filled, then joins are derived. After that, each merged
     * feature's summary information is copied or computed on its merged attribute.
     */
    public void summarizeModel(MIRMappingModel diModel, MIRDiModel summyModel) throws MIRException {
        // The content is cast to a runtime content; its object id tags summary maps created for
        // type-code-242 features.
        MIRDiRuntimeContent content= (MIRDiRuntimeContent) diModel.getContent();
        String contentId= Integer.toString(mixCache.getObjectIdentifier(content).getObjectId());
        TreeSet<MIRFeature> mergedFeatures= new TreeSet<MIRFeature>();
        // step 1. Caclulate summary
        // copy store connections to summy
        mergeStoreConnections(diModel, summyModel, mergedFeatures);
        // calculate real joins
        processJoinRelationship(diModel, summyModel);
        // Copy summary maps
        Iterator<MIRFeature> mergedFeatureIterator= mergedFeatures.iterator();
        while (mergedFeatureIterator.hasNext()) {
            MIRFeature nextFeature= (MIRFeature)mergedFeatureIterator.next();
            MIRConnectionDataAttribute cda= this.featureAttributes.get(nextFeature);
            // Type-code-261 features already carry summary maps from processDataSet; each is
            // copied onto the merged attribute.
            if (nextFeature.isInstanceOf((short) 261)) {
                Iterator<MIRSummaryMap> iter= ((MIRConnectionDataAttribute)nextFeature).getDestinationOfSummaryMaps().iterator();
                while (iter.hasNext()) {
                    MIRSummaryMap nextMap= (MIRSummaryMap)iter.next();
                    // Find out is such map is already summarized in updated model
                    MIRSummaryMap summyMap= null;
                    // An existing summary map on the merged attribute is reused when operation and
                    // external content id match, ignoring case. With several matches, the last one
                    // wins, so one mapping run's identical maps merge rather than duplicate.
                    Iterator<MIRSummaryMap> mapIter= cda.getDestinationOfSummaryMaps().iterator();
                    while (mapIter.hasNext()) {
                        MIRSummaryMap currentSummyMap = mapIter.next();
                        if (currentSummyMap.getOperation().compareToIgnoreCase(nextMap.getOperation()) == 0 &&
                                currentSummyMap.getExternalContentId().compareToIgnoreCase(nextMap.getExternalContentId()) == 0) {
                            summyMap= currentSummyMap;
                        }
                    }
                    // A new map copies the original, keeps its content id and targets the merged
                    // attribute.
                    if (summyMap == null) {
                        summyMap= new MIRSummaryMap(nextMap);
                        summyMap.setExternalContentId(nextMap.getExternalContentId());
                        summyMap.addDestinationConnectionDataAttribute(cda);
                    }
                    // Source, control and data-control attributes are translated through
                    // featureAttributes. Attributes that were never merged are skipped, and
                    // attributes already listed are not added twice.
                    Iterator<MIRConnectionDataAttribute> mapIter2= nextMap.getSourceConnectionDataAttributes().iterator();
                    while (mapIter2.hasNext()) {
                        MIRConnectionDataAttribute sourceCDA= mapIter2.next();
                        MIRConnectionDataAttribute summySourceCDA= this.featureAttributes.get(sourceCDA);
                        if (summySourceCDA != null && !summyMap.containsSourceConnectionDataAttribute(summySourceCDA)) {
                            summyMap.addSourceConnectionDataAttribute(summySourceCDA);
                        }
                    }
                    mapIter2= nextMap.getControlConnectionDataAttributes().iterator();
                    while (mapIter2.hasNext()) {
                        MIRConnectionDataAttribute controlCDA = mapIter2.next();
                        MIRConnectionDataAttribute summyControlCDA= this.featureAttributes.get(controlCDA);
                        if (summyControlCDA != null && !summyMap.containsControlConnectionDataAttribute(summyControlCDA)) {
                            summyMap.addControlConnectionDataAttribute(summyControlCDA);
                        }
                    }
                    mapIter2= nextMap.getDataControlConnectionDataAttributes().iterator();
                    while (mapIter2.hasNext()) {
                        MIRConnectionDataAttribute dataControlCDA = mapIter2.next();
                        MIRConnectionDataAttribute summyDataControlCDA= this.featureAttributes.get(dataControlCDA);
                        if (summyDataControlCDA != null && !summyMap.containsDataControlConnectionDataAttribute(summyDataControlCDA)) {
                            summyMap.addDataControlConnectionDataAttribute(summyDataControlCDA);
                        }
                    }
                    // A map left with no inputs and no operation carries no information, so it is
                    // detached from its destination.
                    if (summyMap.getSourceConnectionDataAttributeCount() == 0 &&
                            summyMap.getControlConnectionDataAttributeCount() == 0 &&
                            summyMap.getDataControlConnectionDataAttributeCount() == 0 && 
                            summyMap.getOperation().isEmpty()) {
                        // Pass Trough
                        summyMap.removeDestinationConnectionDataAttribute();
                    }
                }
            } else if (nextFeature.isInstanceOf((short) 242)) {
                // Lookup by first map
                MIRFeatureMap srcMap= nextFeature.getDestinationOfFeatureMap();
                // Type-code-242 features get a fresh summary map built from their single incoming
                // map, since processDataSet did not create one for them.
                if (srcMap != null) {
                    MIRSummaryMap summyMap= new MIRSummaryMap();
                    summyMap.setExternalContentId(contentId);
                    summyMap.addDestinationConnectionDataAttribute(cda);
                    // When the owning table has a group-by, a column is aggregated exactly when it
                    // has no group-by of its own.
                    if (((MIRQueryTable) nextFeature.getClassifier()).getQueryGroupBy() != null) {
                        summyMap.setAggregated(((MIRQueryColumn) nextFeature).getQueryGroupBy() == null);
                    }
                    // Inputs are translated by walking back to the nearest merged feature; sources
                    // are traced as data and controls as control.
                    Iterator<MIRFeature> mapIter= srcMap.getSourceFeatures().iterator();
                    while (mapIter.hasNext()) {
                        MIRFeature sourceFeature= mapIter.next();
                        traceForSourceConnectionDataAttribute(sourceFeature, summyMap, true, new TreeSet<MIRFeature>());
                    }
                    mapIter= srcMap.getControlFeatures().iterator();
                    while (mapIter.hasNext()) {
                        MIRFeature controlFeature= mapIter.next();
                        traceForSourceConnectionDataAttribute(controlFeature, summyMap, false, new TreeSet<MIRFeature>());
                    }
                    if (summyMap.getSourceConnectionDataAttributeCount() == 0 &&
                            summyMap.getControlConnectionDataAttributeCount() == 0 &&
                            summyMap.getDataControlConnectionDataAttributeCount() == 0 &&
                            summyMap.getOperation().isEmpty()) {
                        // Pass Trough
                        summyMap.removeDestinationConnectionDataAttribute();
                    }
                    // Now trace summary for the target feature by assigned names
                    buildSummaryExpression(nextFeature);
                    // The expression comes from the memo left by buildSummaryExpression. A
                    // pass-through gets no operation, while the aggregation flag from the printer
                    // replaces the group-by result set above.
                    SummaryInfo sumString = this.featureSummaries.get(nextFeature);
                    if (!sumString.isPassThrough) {
                        summyMap.setOperation(sumString.expression);
                    }
                    summyMap.setAggregated(sumString.isAggregated);
                }
            }
        }
    }

    /**
     * Analyzes informatic objects for fields tracing from source to target.
     * @param content - the runtime content to load and summarize
     * @param summyModel - the summary model to fill
     */
    protected void summarizeRuntime(MIRDiRuntimeContent content, MIRDiModel summyModel) throws MIRException {
        // Loads the runtime model through the cache and runs ModelLineageAugmenter on it only for
        // the constructor's effect on the model. Summary links are built before summarizeModel,
        // because summarizeModel copies the summary maps that buildSummaryLinks attaches.
        MIRDiModel diModel= (MIRDiModel)this.mixCache.loadModel(content);
        new ModelLineageAugmenter(diModel);
        buildSummaryLinks(diModel);
        // Add to model and calculate flow summary
        this.summarizeModel(diModel, summyModel);
        // After summarizing, classifier-map expressions on every type-code-220 object are detached
        // and deleted.
        ObjectCollector hackedSQL= new ObjectCollector(new short[] {220});
        diModel.depthTraversal(hackedSQL);
        Iterator<MIRConnectedTransformation> iter= hackedSQL.getObjects().iterator();
        while (iter.hasNext()) {
            MIRConnectedTransformation transformation= iter.next();
            Iterator<MIRClassifierMap> iterCM= transformation.getClassifierMaps().iterator();
            while (iterCM.hasNext()) {
                MIRClassifierMap classifierMap= iterCM.next();
                MIRExpression expression= classifierMap.getExpression();
                if (expression != null) {
                    classifierMap.removeExpression();
                    expression.delete();
                }
            }
        }
        // Removed unused and uninstanced model
        this.mixCache.removeModel(diModel);
        diModel.delete();
    }

    /** Look recurcively for the ETL forlders and summarize them to MIRLineageSummaryContent
     *  @param parentContent - the location where the execution is performed or exported file from
     */
    protected void summarizeFolder(MIRFolderContent parentContent, MIRDiModel summyModel) throws MIRException {
        // Recursion over folder contents: folders (type code 157) recurse into their children, and
        // executable design contents (type code 278) summarize each runtime content they executed.
        // Runtime contents (type code 283) are summarized directly, and any other content is
        // ignored.
        if (parentContent.isInstanceOf((short) 157)) {
            Iterator<MIRFolderContent> iter= ((MIRFolder)parentContent).getFolderContents().iterator();
            while (iter.hasNext()) {
                summarizeFolder(iter.next(), summyModel);
            }
        } else if (parentContent.isInstanceOf((short) 278) && ((MIRDiDesignContent)parentContent).getExecutable()) {
            Iterator<MIRDiRuntimeContent> iterDiRuntimeContent= ((MIRDiDesignContent)parentContent).
                    getExecutedDiRuntimeContents().iterator();
            while(iterDiRuntimeContent.hasNext()) {
                summarizeRuntime(iterDiRuntimeContent.next(), summyModel);
            }
        } else if (parentContent.isInstanceOf((short) 283)) {
                // This is an bad case, when a raw models are used in specifications, if/then is used to prevent
                // the second summarization, although it can be used twice
                summarizeRuntime((MIRDiRuntimeContent)parentContent, summyModel);
        }
    }

    /**
     * Creates the summary content, named and timestamped, inside the directory model, with a new
     * summary model. The metadata origin is copied from the directory model when present and then
     * given the runtime-summary profile id. Every top-level folder content is summarized into the
     * model, which is then finalized, saved through the cache and released.
     */
    public MIRLineageSummaryContent summarizeDirectoryStructure(MIRDirectoryStructureModel partModel) throws MIRException {
        MIRLineageSummaryContent summaryContent = new MIRLineageSummaryContent();
        // Store the folder content which can be saved to view the model
        summaryContent.setName(SUMMARY_CONTENT_NAME);
        summaryContent.setLastModificationTime(MIRDate.getCurrentDate());
        partModel.addFolderContent(summaryContent);
        // Save new version
        MIRDiModel summyModel = new MIRDiModel();
        summyModel.setName(SUMMARY_MODEL_NAME);
        summaryContent.addModel(summyModel);
        MIRMetadataOrigin metadataOrigin = new MIRMetadataOrigin();
        summyModel.addMetadataOrigin(metadataOrigin);
        if(partModel.getMetadataOrigin() != null) {
            metadataOrigin.setFrom(partModel.getMetadataOrigin());
        }
        metadataOrigin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__RUNTIME_SUMMARY);
        // step 1. For each existing execution in folder calculate summary
        Iterator<MIRFolderContent> iter1= partModel.getFolderContents().iterator();
        while (iter1.hasNext()) {
            MIRFolderContent current = iter1.next();
            summarizeFolder(current, summyModel);
        }
        // find all server connections and add to the summary model
        Iterator<MIRStoreConnection> iter3= summyModel.getStoreConnections().iterator();
        while (iter3.hasNext()) {
            MIRStoreConnection sc = iter3.next();
            detectMappingConnectionUsage(sc);
        }
        // append types to reuse types and avoid
        // duplicated types in memory and in file
        MIRTypeLib.factorizeTypes(summyModel, true, true);
        // Store new model for existing content - it will cache model into model File and
        // keep folder content model in memory
        this.mixCache.saveModel(summaryContent);
        // Removed unused and uninstanced model
        this.mixCache.removeModel(summyModel);
        summyModel.delete();
        return summaryContent;
    }
}
