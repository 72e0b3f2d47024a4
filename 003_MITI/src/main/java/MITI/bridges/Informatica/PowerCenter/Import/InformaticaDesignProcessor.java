/*
 * Adapts the generic design-tree processor to PowerCenter imports: the constructor installs the
 * parameter finders, and the overrides resolve parameter names, format their values, locate lookup
 * and sequence return attributes, and rebuild flat-file descriptors from operation strings.
 * Runtime resolution builds a path of embeddings and content ancestors from the call stack, plus a
 * list of parameter models, then searches each model's nested parameter contexts recursively and
 * keeps the hit at the smallest path index. Design resolution walks the call stack from its root
 * forward, letting later definitions override earlier ones. Parameter files come from static maps
 * in MIRInformaticaPowerCenterImport, so file-based definitions are found only once those maps are
 * filled.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRPredefinedParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUsedParameter;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class InformaticaDesignProcessor extends DesignTreeProcessor {
    /**
     * Kept here as well as in the superclass so logParseErrorEntriesInformatica can pass it to the
     * message loggers.
     */
    private MIRLogger log;

    public InformaticaDesignProcessor(MIRLogger log, MIRMixManager imvMixManager, MIRDirectoryStructureModel dirModel, String category) {
        super(log, imvMixManager, null, 10, dirModel, category);
        this.log = log;
        // The finders are stored in this order and replace whatever list the superclass set: the
        // predefined names come first, then the prefix-based finders.
        ArrayList arrayList = new ArrayList();
        // Registers the four listed names as predefined parameters, so they are recognised without
        // any prefix.
        MIRPredefinedParameterFinder ipfinder = new MIRPredefinedParameterFinder(false);
        ipfinder.addParameter("$$$SessStartTime");
        ipfinder.addParameter("SESSSTARTTIME");
        ipfinder.addParameter("SYSDATE");
        ipfinder.addParameter("WORKFLOWSTARTTIME");
        
        arrayList.add(ipfinder);
        // The two "$" finders differ only in whether '.' is among the third-argument characters,
        // so both the dotted and the undotted reading of a "$" token are produced.
        arrayList.add(new MIRSimpleParameterFinder("$", "", " ,;()[]+-=*/|\\\"'!`~%^&$#?<>\t\n\r"));
        arrayList.add(new MIRSimpleParameterFinder("$", "", " .,;()[]+-=*/|\\\"'!`~%^&$#?<>\t\n\r"));
        // The "$$" finder also lists '@' in its third argument, and the "~" finder passes "~" as
        // its second argument while leaving '~' out of the third.
        arrayList.add(new MIRSimpleParameterFinder("$$", "", " .,;()[]+-=*/|\\\"'!`~%^&$#@?<>\t\n\r"));
        arrayList.add(new MIRSimpleParameterFinder("~", "~", " .,;()[]+-=*/|\\\"'!`%^&$#@?<>\t\n\r"));
        super.imvParameterFinder = arrayList;
    }

    public void onRuntimeCompleted(MIRModel runtimeModel, CallStackEntry callEntry) {
    }

    @Override
    public void onRuntimeModelCreated(MIRModel dtpModel) {
        super.onRuntimeModelCreated(dtpModel);
    }

    /**
     * Search order follows the models list: models from the entry nearest callEntry come first and
     * the default global parameter content comes last, so the first model that yields a definition
     * wins.
     */
    protected MIRParameterDefinition resolveRuntimeParameter(String paramName, CallStackEntry callEntry) throws MIRException {
        ArrayList<MIRObject> list = new ArrayList<MIRObject>();
        ArrayList<MIRDiModel> models = new ArrayList<MIRDiModel>();
        // ordered target to source
        for (CallStackEntry e = callEntry; e != null; e = e.getPrev()) {
            // An embedding entry adds the embedding itself to the path and looks up a parameter
            // file by the embedding's description, or by the client design content's author when
            // the description is empty.
            if (e.getEmbedding() != null) {
                list.add(e.getEmbedding());
                String name = e.getEmbedding().getDescription();
                if (name.isEmpty()) {
                    name = ((MIRContent) e.getEmbedding().getClientDiDesignContent()).getAuthor();
                }
                if (!name.isEmpty()) {
                    // this transformation has parameter file
                    MIRDiDesignContent content = MIRInformaticaPowerCenterImport.loadedParameterModels.get(name);
                    if (content != null) {
                        MIRDiModel model = (MIRDiModel) imvMixManager.loadModel(content);
                        models.add(model);
                    }
                }
            } else {
                // design content
                if (e.getModel().getContent().isInstanceOf((short) 278)) {
                    if (null != ((MIRDiDesignContent) e.getModel().getContent()).getParameterDiDesignContent()) {
                        MIRDiModel model = (MIRDiModel) imvMixManager.loadModel(((MIRDiDesignContent) e.getModel().getContent()).getParameterDiDesignContent());
                        models.add(model);
                    }

                    MIRObject obj = e.getModel().getContent();
                    MIRDiDesignContent content = MIRInformaticaPowerCenterImport.contentParameterModels.get(obj.getPath(false));
                    if (content != null) {
                        MIRDiModel model = (MIRDiModel) imvMixManager.loadModel(content);
                        models.add(model);
                    }

                    for (; obj != null; obj = obj.getParent()) {
                        list.add(obj);
                    }
                }
            }
        }

        if (MIRInformaticaPowerCenterImport.defaultGlobalParamContent != null) {
            MIRDiModel model = (MIRDiModel) imvMixManager.loadModel(MIRInformaticaPowerCenterImport.defaultGlobalParamContent);
            models.add(model);
        }

        // 100000 acts as "nothing found yet", because any real hit records a path index, which is
        // far smaller.
        int distance = 100000;
        for (MIRDiModel p : models) {
            // The search starts at the last path index, which is the entry farthest back from
            // callEntry, and works down toward index 0, the entry for callEntry itself.
            GetParameterValueResult pathResult = getParameterValue(p, list, list.size() - 1, distance, paramName);
            if (pathResult.parameterDefinition != null) {
                return pathResult.parameterDefinition;
            }
        }

        return null;
    }

    protected MIRParameterDefinition resolveDesignParameter(String paramName, CallStackEntry callEntry) throws MIRException {
        MIRParameterDefinition parameterDefinition = getDesignParameter(paramName, callEntry);
        return parameterDefinition;
    }

    /**
     * Walks to the root of the call stack, then moves forward entry by entry; at each entry it
     * checks the model's own definitions and then descends the model's parameter contexts named
     * after each later embedding. Any non-null hit replaces the previous one, so the deepest match
     * wins. Example: for stack A, B, C it checks A, then A's context B, then B's child context C,
     * then B, B's context C, and finally C, returning the last one found.
     */
    protected MIRParameterDefinition getDesignParameter(String paramName, CallStackEntry callEntry) throws MIRException {
        CallStackEntry startCallEntry = callEntry;

        int count = 0;
        while (startCallEntry.getPrev() != null) {
            startCallEntry = startCallEntry.getPrev();
            count++;
        }

        // find nearest parameter
        int minPos = 0;
        int maxPos = 0;
        // A name with a '.' after its first character counts as qualified, and the search then
        // stops at the first stack entry where any definition has been found.
        boolean exactMatching = paramName.indexOf(".") > 0;

        MIRParameterDefinition definition = null;
        CallStackEntry currentCallEntry = startCallEntry;
        while (currentCallEntry != null) {
            int currentPosition = count;
            MIRDiModel model = currentCallEntry.getModel();
            MIRParameterDefinition definition2 = model.getParameterDefinition(paramName);
            if (definition2 != null) {
                definition = definition2;
            }

            MIRParameterContext context = null;
            for (CallStackEntry nextCallEntry = currentCallEntry.getNext(); nextCallEntry != null; nextCallEntry = nextCallEntry.getNext()) {
                String name = nextCallEntry.getEmbedding().getName();
                // The first later embedding is looked up among the model's top-level contexts, and
                // each following one among the children of the previous context; the first missing
                // level ends the descent for this entry.
                context = context != null ? context.getChildParameterContext(name) : model.getParameterContext(name);
                if (context != null) {
                    currentPosition--;
                    MIRParameterDefinition definition3 = context.getParameterDefinition(paramName);
                    if (definition3 != null) {
                        definition = definition3;
                    }
                } else {
                    break;
                }
            }

            if (exactMatching && definition != null) {
                break;
            }
            currentCallEntry = currentCallEntry.getNext();
            count--;
        }
        return definition;
    }

    /**
     * Pairs a found definition with the path index at which it was found; a null definition means
     * no match, and 100000 means no index was recorded.
     */
    private class GetParameterValueResult {
        public MIRParameterDefinition parameterDefinition;
        public int contextDistance;

        public GetParameterValueResult(MIRParameterDefinition parameterDefinition, int distance) {
            this.parameterDefinition = parameterDefinition;
            this.contextDistance = distance;
        }
    }

    /**
     * Recursive search: checks element itself at path position pos, then tries its child contexts
     * at lower positions and keeps a child hit only if its index is strictly smaller than the
     * current distance. Example: a model at pos 2 defining X gives distance 2; a child context
     * matching path[1] that also defines X gives 1, and 1 < 2, so the child's definition replaces
     * the model's.
     */
    private GetParameterValueResult getParameterValue(MIRElement element, ArrayList<MIRObject> path, int pos, int distance, String name) {
        MIRParameterDefinition definition = null;
        MIRElement auxElement = (MIRElement) path.get(pos);

        if (element.isInstanceOf((short) 258)) {
            MIRParameterDefinition definition2 = ((MIRDiModel) element).getParameterDefinition(name);
            if (definition2 != null) {
                distance = pos;
                definition = definition2;
            }
        } else if (element.isInstanceOf((short) 303)) {
            MIRParameterContext contextParam = (MIRParameterContext) element;
            // Contexts passing the 302 check are bound to a path element and must match its name
            // case-insensitively, and its native type when theirs is non-empty; a mismatch returns
            // null, which prunes the whole branch.
            if (contextParam.isInstanceOf((short) 302)) {
                // must be of the same name
                if (!contextParam.getName().equalsIgnoreCase(auxElement.getName())) {
                    return null;
                }

                if (!contextParam.getNativeType().isEmpty() && !contextParam.getNativeType().equals(auxElement.getNativeType())) {
                    return null;
                }
            }

            MIRParameterDefinition definition2 = contextParam.getParameterDefinition(name);
            if (definition2 != null) {
                distance = pos;
                definition = definition2;
            }
        }

        int backLimit = 0;
        int leftLimit, rightLimit;
        // Contexts passing the 298 check let their children match at any position from pos down to
        // 0. Every other element only tries its children at pos - 1, so at pos 0 its children are
        // never examined.
        if (element.isInstanceOf((short) 298)) // source context should be looked at in its relative position
        {
            leftLimit = pos;
            rightLimit = 0;
        } else {
            leftLimit = pos - 1;
            rightLimit = leftLimit;
        }

        // from last model
        // get current level context param
        if (leftLimit >= 0) {
            Iterator<?> paramContextIterator = null;
            if (element.isInstanceOf((short) 258)) {
                paramContextIterator = ((MIRDiModel) element).getParameterContextIterator();
            } else {
                if (element.isInstanceOf((short) 303)) {
                    // context param must be processed here
                    paramContextIterator = ((MIRParameterContext) element).getChildParameterContextIterator();
                }
            }

            if (paramContextIterator != null) {
                for (; paramContextIterator.hasNext();) {
                    MIRParameterContext childContextParam = (MIRParameterContext) paramContextIterator.next();
                    for (int i = leftLimit; i >= rightLimit; i--) {
                        // Each child starts with distance 100000, so only a child that actually
                        // finds a definition can compete with the current distance.
                        GetParameterValueResult tempValueResult = getParameterValue(childContextParam, path, i, 100000, name);
                        if (tempValueResult != null) {
                            if (tempValueResult.parameterDefinition != null) {
                                if (tempValueResult.contextDistance < distance) {
                                    definition = tempValueResult.parameterDefinition;
                                    distance = tempValueResult.contextDistance;
                                }
                            }
                        }
                    }
                }
            }
        }
        return new GetParameterValueResult(definition, distance);
    }

    /**
     * Returns "" for a null definition. The type check uses the outer definition's native type
     * when one is given, otherwise the definition's own type. Example: a "date/time" value a-b
     * becomes CONVERT(CHAR, 'a-b'); a value that already contains a quote, or has no '/', space or
     * '-', is returned unchanged.
     */
    protected String getParameterValue(MIRParameterDefinition parameterDefinition,
            MIRParameterDefinition outerParameterDefinition) {
        if (parameterDefinition == null) {
            return "";
        }
        String value = parameterDefinition.getValue();
        if (value.isEmpty())
            return value;
        String type;
        if (outerParameterDefinition != null) {
            type = outerParameterDefinition.getNativeType();
        } else {
            type = parameterDefinition.getNativeType();
        }

        if (type.equals("date/time")) {
            if (value.contains("'"))
                return value;
            if (value.contains("/") || value.contains(" ") || value.contains("-")) {
                value = "CONVERT(CHAR, '" + value + "')";
            }
        }
        return value;
    }

    /**
     * Only values whose native type is "NotExprVar" are changed, and only when the parsed map
     * passes the 78 check: an unquoted value abc becomes 'abc'. Empty values and values that
     * already contain a quote are returned as they are.
     */
    protected String getUsedParameterValue(MIRUsedParameter parameter) {
        String value = parameter.getValue();
        if (value.isEmpty())
            return value;
        if (parameter.getNativeType().equals("NotExprVar")) {
            MIRElement model = super.imvParsedMap;
            if (model != null) {
                if (model.isInstanceOf((short) 78)) {
                    if (!value.contains("'"))
                        value = "'" + value + "'";
                }
            }
        }
        return value;
    }

    @Override
    protected void updateNewRuntimeContent(MIRDiRuntimeContent resultContent, MIRDiEmbedding instance) {
        // The superclass update runs first, whether or not an embedding instance is given.
        super.updateNewRuntimeContent(resultContent, instance);
        if (instance != null) {
            String name = instance.getDescription();
            if (name.isEmpty())
                name = ((MIRContent) instance.getClientDiDesignContent()).getAuthor();
            if (!name.isEmpty()) {
                MIRDiDesignContent content = MIRInformaticaPowerCenterImport.loadedParameterModels.get(name);
                if (content != null) {
                }
            }
        }
    }

    public String getDefaultRelationalStoreType() {
        return MIRInformaticaPowerCenterImport.defaultDbType;
    }

    protected int getModelProfileId(MIRModel model) {
        return Util.getModelProfileId(model);
    }

    /**
     * Entries whose store system type is ODBC or XML ODBC, in any letter case, get the
     * ODBC-specific message; all others get the generic one. Both messages receive the connection
     * name and the error count as text.
     */
    public void logParseErrorEntriesInformatica() {
        for (ParseErrorEntry pee : (ArrayList<ParseErrorEntry>) (ArrayList) imvParseErrorEntries) {
            if (pee.imvStoreSystemType.equalsIgnoreCase("ODBC") || pee.imvStoreSystemType.equalsIgnoreCase("XML ODBC")) {
                MBI_IPC.MSG_PARSE_ERROR_ODBC.log(log, pee.imvConnectionName, Integer.toString(pee.imvErrorCount));
            } else {
                MBI_IPC.MSG_PARSE_ERROR.log(log, pee.imvConnectionName, Integer.toString(pee.imvErrorCount));
            }
        }
    }

    /**
     * get db type of a transformation expression
     * 
     * @param targetFeatureMap
     *            feature map
     * @return db type
     */
    public int getTransformationExpressionDbType(MIRFeatureMap targetFeatureMap) {
        // Returns the same fixed code for every feature map; the argument is not read.
        return 9;
    }

    // return the enclosing task content located directly under a directory
    MIRContent GetParentTaskContent(MIRContent p_cnt) {
        MIRContent o_TaskContent = p_cnt;
        while ((o_TaskContent.getParent().isInstanceOf((short) 159))) {
            o_TaskContent = (MIRContent) o_TaskContent.getParent();
            if ((o_TaskContent != null && (o_TaskContent.getParent() != null))) {
                if (o_TaskContent.getParent().getElementType() == 283) {
                    return o_TaskContent;
                }
            }
            if (o_TaskContent == null) {
                break;
            }
        }
        return null;
    }

    public MIRFeature getFunctionReturnAttribute(MIRTransformation inTrans, MIRExpressionNode p_node) {
        String name = p_node.getName().toUpperCase();
        // The name was upper-cased, so the text after ":LKP." is compared case-sensitively with
        // each transformation's technical name, or with its plain name when the technical name is
        // empty.
        if (name.startsWith(":LKP.")) {
            String tectnicalName = name.substring(5);

            // find lookup procedure in model in the workflow
            MIRDiModel model = (MIRDiModel) inTrans.getDiModel();
            assert (model != null);

            SortedSet<?> transformations = model.getTransformations();
            MIRClassifier classifier = null;
            MIRFeature outputFeature = null;
            Iterator<?> i = transformations.iterator();
            while (i.hasNext()) {
                MIRTransformation trans = (MIRTransformation) i.next();
                // lookup transformations, or lookup procedures with a matching name
                if (!trans.isInstanceOf((short) 241) && (!trans.isInstanceOf((short) 257)
                        || !trans.getNativeType().equals("Lookup Procedure")
                        || !(trans.getTechnicalName().equals(tectnicalName)
                                || (trans.getTechnicalName().isEmpty() && trans.getName().equals(tectnicalName))))) {
                    continue;
                }
                // Calls that pass the 257 check read their first output connection data set; other
                // transformations read their first output transformation data set.
                if (trans.isInstanceOf((short) 257)) {
                    // use connection output
                    classifier = (MIRClassifier) ((MIRCallTransformation) trans).getOutputConnectionDataSets().first();
                } else {
                    classifier = (MIRClassifier) trans.getOutputTransformationDataSets().first();
                }
                if (classifier != null) {
                    // output feature
                    SortedSet<?> features = classifier.getFeatures();
                    outputFeature = null;
                    Iterator<?> f_it = features.iterator();
                    while (f_it.hasNext()) {
                        MIRFeature f = (MIRFeature) f_it.next();
                        // A feature whose native type contains "RETURN" wins at once. Otherwise
                        // the first feature whose type contains both "OUTPUT" and "LOOKUP" is
                        // kept. If neither exists, the search goes on to the next transformation.
                        if (f.getNativeType().indexOf("RETURN") >= 0) {
                            outputFeature = f;
                            break;
                        } else {
                            if ((outputFeature == null) && (f.getNativeType().indexOf("OUTPUT") >= 0)
                                    && (f.getNativeType().indexOf("LOOKUP") >= 0))
                                outputFeature = f; // Save in case there's no OUT_RETURN_VAL
                        }
                    }
                    if (outputFeature != null) {
                        return outputFeature;
                    }
                }
            }
        } else if (name.startsWith(":SEQ.")) {
            // find sequence in model in the workflow
            String sequence = name.substring(5) + " [" + "Sequence" + "]";
            MIRDiModel model = (MIRDiModel) inTrans.getDiModel();
            assert (model != null);

            SortedSet<?> transformations = model.getTransformations();
            MIRTransformation trans = null;
            // Try exact match
            Iterator<?> i = transformations.iterator();
            while (i.hasNext()) {
                trans = (MIRTransformation) i.next();
                if (trans.isInstanceOf((short) 252)) {
                    if (trans.getTechnicalName().equals(sequence)) {
                        MIRTransformationDataSet set = (MIRTransformationDataSet) trans.getOutputTransformationDataSets().first();
                        if (set != null) {
                            // output feature
                            MIRFeature attr = null;
                            // The attribute is chosen by the suffix of the whole upper-cased name.
                            // The method returns at the first transformation with a matching
                            // technical name and a data set, even when neither suffix matches and
                            // attr stays null.
                            if (name.endsWith("CURRVAL")) {
                                attr = set.getFeature("CURRVAL");
                            } else if (name.endsWith("NEXTVAL")) {
                                attr = set.getFeature("NEXTVAL");
                            }
                            return attr;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Example: ":lkp.x" returns ":LKP.X()"; a ":SEQ." name is returned upper-cased as it is; any
     * other name gives "".
     */
    public String getFunctionReturnAttributeName(MIRExpressionNode p_node) {
        String name = p_node.getName().toUpperCase();
        if (name.startsWith(":LKP.")) {
            StringBuilder inId = new StringBuilder();
            inId.append(name).append("()");
            return inId.toString();
        } else if (name.startsWith(":SEQ.")) {
            return name;

        }
        return "";
    }

    /**
     * Only for SETMAXVARIABLE, SETMINVARIABLE and SETCOUNTVARIABLE with at least one argument.
     * Example: SetMaxVariable($$V, x) gives "SETMAXVARIABLE($$V)"; the argument name keeps its
     * original case. Otherwise "" is returned.
     */
    public String getFunctionUpdateAttributeName(MIROperationNode p_node) {
        String name = p_node.getName().toUpperCase();
        String id = "";
        if (name.compareToIgnoreCase("SETMAXVARIABLE") == 0 || name.compareToIgnoreCase("SETMINVARIABLE") == 0
                || name.compareToIgnoreCase("SETCOUNTVARIABLE") == 0) {
            // get first argument
            List<?> args = p_node.getExpressionNodeByPosition();
            if (args.size() > 0) {
                MIRExpressionNode arg1 = (MIRExpressionNode) args.get(0);
                StringBuilder inId = new StringBuilder();
                inId.append(name).append("(").append(arg1.getName()).append(")");
                return inId.toString();
            }
        }
        return id;
    }

    /**
     * For the same three functions, it appends to feats the first element referenced by the last
     * name part of the first argument. Nothing is added unless that argument passes the 111 check
     * and has at least one name part.
     */
    public void getFunctionUpdateArguments(MIRTransformation trans, MIROperationNode p_node,
            ArrayList<MIRFeature> feats) {
        String name = p_node.getName().toUpperCase();
        if (name.compareToIgnoreCase("SETMAXVARIABLE") == 0 || name.compareToIgnoreCase("SETMINVARIABLE") == 0
                || name.compareToIgnoreCase("SETCOUNTVARIABLE") == 0) {
            // get first argument
            List<?> args = p_node.getExpressionNodeByPosition();
            if (args.size() > 0) {
                MIRExpressionNode arg1 = (MIRExpressionNode) args.get(0);
                if (arg1.isInstanceOf((short) 111)) {
                    MIRElementNode enode = (MIRElementNode) arg1;
                    List<?> nodeParts = enode.getElementNamePartByPosition();
                    if (nodeParts.size() > 0) {
                        // assign last feature
                        MIRFeature feature = (MIRFeature) ((MIRElementNamePart) nodeParts.get(nodeParts.size() - 1))
                                .getReferencedElements().first();
                        if (feature != null)
                            feats.add(feature);
                    }
                }
            }
        }
    }

    /**
     * Returns varName only when model passes the 258 check, the name starts with "$$", and the
     * model's variable connection data set has a feature with exactly that name; in every other
     * case it returns "".
     */
    public String getTransformationTaskVariableName(MIRElement model, String varName) {
        if (!model.isInstanceOf((short) 258))
            return "";
        if (varName.startsWith("$$")) {
            MIRConnectionDataSet dataSet = ((MIRDiModel) model).getVariableConnectionDataSet();
            if (dataSet != null) {
                MIRFeature feature = dataSet.getFeature(varName);
                if (feature != null)
                    return varName;
            }
        }
        return "";
    }

    public String getQueryParameterName(String name) {
        // Example: "?P?" gives "P", and ":tu.abc" gives "abc" because the prefix test ignores case
        // while the rest keeps its case. "??" and anything else give "".
        if (name.length() > 2 && name.startsWith("?") && name.endsWith("?"))
            return name.substring(1, name.length() - 1);
        else if (name.toUpperCase().startsWith(":TU."))
            return name.substring(4);
        return "";
    }

    /**
     * Reads the operation string as a token sequence: file name, file type code, code page, date
     * format, decimal separator, rows to skip, null string, trim flag, then type-specific fields.
     * A null token leaves that setting unset. A non-numeric type or skip count makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void processFlatFileQuery(MIRConnectionDataSet dataSet, MIRClassifierMap map) {
        String query = ((MIRClassifierMap) map).getOperation();
        if (query == null || query.isEmpty())
            return;

        int lengthFileType = 0;
        EscapedStringTokenizer st = new EscapedStringTokenizer(query);

        String fileName = st.getNextToken();
        // The data set is renamed before the type is validated, so an unknown or missing type code
        // still leaves the new name in place.
        dataSet.setName(fileName);

        String temp = st.getNextToken();
        if (temp == null) {
            // error
            return;
        }

        MIRFlatFileDescriptor flatFileDescriptor = null;

        int fileType = Integer.parseInt(temp);
        // The same two codes are later passed to isInstanceOf to choose which type-specific fields
        // to read.
        if (fileType == 326) {
            flatFileDescriptor = new MIRFixedWidthFileDescriptor();
        } else if (fileType == 325) {
            flatFileDescriptor = new MIRDelimitedFileDescriptor();
        } else {
            // error
            return;
        }

        // code page
        temp = st.getNextToken();
        if (temp != null)
            flatFileDescriptor.setCodePage(temp);

        // Date Format
        temp = st.getNextToken();
        if (temp != null)
            flatFileDescriptor.setDateFormat(temp);

        // Decimal Separator
        temp = st.getNextToken();
        if (temp != null)
            flatFileDescriptor.setDecimalSeparator(temp);

        // first rows to skip
        temp = st.getNextToken();
        if (temp != null) {
            int firstRowsToSkip = Integer.parseInt(temp);
            flatFileDescriptor.setFirstRowsToSkip(firstRowsToSkip);
        }

        // Null character type
        temp = st.getNextToken();
        if (temp != null) {
            flatFileDescriptor.setNullCharacterString(temp);
        }

        // Trim Spaces
        temp = st.getNextToken();
        if (temp != null) {
            boolean trimSpaces = Boolean.parseBoolean(temp);
            flatFileDescriptor.setTrimSpaces(trimSpaces);
        }

        if (flatFileDescriptor.isInstanceOf((short) 326)) {
            // Prefix Length
            if (lengthFileType > 0) {
                temp = st.getNextToken();
                ((MIRFixedWidthFileDescriptor) flatFileDescriptor).setPrefixLength(Integer.parseInt(temp));
            }
            // Suffix Length
            if (lengthFileType > 0) {
                temp = st.getNextToken();
                ((MIRFixedWidthFileDescriptor) flatFileDescriptor).setSuffixLength(Integer.parseInt(temp));
            }
        }
        else if (flatFileDescriptor.isInstanceOf((short) 325)) {
            // Delimiter
            temp = st.getNextToken();
            if (temp != null) {
                ((MIRDelimitedFileDescriptor) flatFileDescriptor).setDelimiter(temp);
            }
            // Escape Character
            temp = st.getNextToken();
            if (temp != null) {
                ((MIRDelimitedFileDescriptor) flatFileDescriptor).setEscapeCharacter(temp);
            }
            // Preserve Delimiters
            temp = st.getNextToken();
            if (temp != null) {
                boolean preserveDelimiters = Boolean.parseBoolean(temp);
                ((MIRDelimitedFileDescriptor) flatFileDescriptor).setPreserveDelimiters(preserveDelimiters);
            }
        }
        MIRConnectedTransformation ctrans = dataSet.getConnectedTransformation();
        // Any existing descriptor is deleted before the new one is added, so the connected
        // transformation ends up holding only the descriptor built here.
        MIRFlatFileDescriptor descriptor = ctrans.getFlatFileDescriptor();
        if (descriptor != null) {
            descriptor.delete();
        }
        ctrans.addFlatFileDescriptor(flatFileDescriptor);
    }
    
    /**
     * Acts only on statements whose expression has a classifier map whose transformation has
     * native type "SQL Transform"; statements of any other kind return without changes.
     */
    public void startStatement(MIRStatementNode stmtNode) {
        if (stmtNode.getExpression() == null
                || stmtNode.getExpression().getClassifierMap() == null) {
            return;
        }
        MIRClassifierMap classifierMap = stmtNode.getExpression()
                .getClassifierMap();
        if (classifierMap.getTransformation() != null
                && classifierMap.getTransformation().getNativeType()
                        .equals("SQL Transform")) {
            // SQL Transform
            MIRGenericConnectedTransformation ctrans = (MIRGenericConnectedTransformation) classifierMap
                    .getTransformation();
            // Statement type 1 marks the SQL transform's query as position-based; every other
            // statement type clears that flag.
            if (stmtNode.getStatementType() == 1) {
                ctrans.setPositionBasedQuery(true);
            } else {
                ctrans.setPositionBasedQuery(false);
                // query
                MIRConnectionDataSet cds = ctrans
                        .getConnectionDataSet("QUERY OUTPUT");
                if (cds != null) {
                    ArrayList<MIRConnectionDataAttribute> c_cda = new ArrayList<MIRConnectionDataAttribute>();
                    SortedSet<?> attrs = cds.getFeatures();
                    Iterator<?> it = attrs.iterator();
                    while (it.hasNext()) {
                        MIRFeature attr = (MIRFeature) it.next();
                        if (attr.getNativeType().equals("output port")) {
                            MIRConnectionDataAttribute cda = (MIRConnectionDataAttribute) attr;
                            c_cda.add(cda);
                        }
                    }
                }
            }
        }
    }
}
