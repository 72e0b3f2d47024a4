/*
 * Walks a parsed expression tree and attaches a decor to each node. Through the analyzer it
 * resolves element names, variables, function calls and data types, then turns the decorated
 * outputs into classifier, feature and element maps. run drives the flow: decorateExpression
 * visits every statement in position order, and decorateExpressionNode dispatches each node once,
 * by element type, to a type-specific method. The scope, condition and destination flags passed
 * down the recursion decide what each element node may resolve to or become. Decors live in the
 * shared MIRDecors collection and are reached through getDecor, while MIRVariables follows
 * statements, branches and variables through paired push and pop calls. Once decoration succeeds,
 * processClassifierMap, processOperationClassifierMap and processStatement read each output
 * statement's outputs to build feature maps, condition maps and supplier element maps, and delete
 * the maps that end up empty.
 */
package MITI.expression.analyzer.decoration;

import MITI.MIRException;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.parser.MIRParserHelper;
import MITI.expression.converter.MIRRefExpressionPrinter;
import MITI.expression.datatypes.MIRExpressionDataType;
import MITI.expression.datatypes.MIRExpressionDataTypeInfo;
import MITI.expression.functions.FunctionImplementation;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.expression.traversal.Operation;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Decorates expression nodes with information (decoration) obtained by
 * interfacing with database elements.
 */
public class MIRDecoration extends MIRFunctionMapping {

    // Interfaces to the database catalog and MIRAnalyzer settings.
    MIRExpressionAnalyzer analyzer = null;

    // Handler for variables within the expression.
    MIRVariables variables = null;
    
    // Collection of decoration items
    MIRDecors decors = new MIRDecors();

    /**
     * Copied from the parser options in the constructor.
     */
    boolean isCaseSensitive;

    /**
     * Tool and language types from the options go to the superclass, whose
     * getFunctionImplementation and isCastFunction this class calls. The same options object
     * configures the variable handler.
     */
    public MIRDecoration(MIRParserOptions options, MIRExpressionAnalyzer analyzer) {
        super(options.getToolType(), options.getLangType());
        this.isCaseSensitive = options.isCaseSensitive();
        this.analyzer = analyzer;
        this.variables = new MIRVariables(options);
    }

    /**
     * Entry point: decorates every statement first and builds maps from the results only
     * afterwards. A null expression, or one with no statements, is left untouched.
     */
    public void run(MIRExpression expression) throws MIRException {
        if (expression == null || expression.getStatementNodeCount() == 0) {
            return;
        }

        // Top-level statements start as scope arguments, with no condition and no destination
        // scope; the flags change as the recursion enters individual clauses.
        decorateExpression(expression, true, false, false);

        // Map building reads the decors and references produced above, so it is skipped entirely
        // once the analyzer reports a failure, leaving the expression decorated but with no new
        // maps.
        if (!analyzer.hasFailed()) {
            if (expression.getClassifierMap() != null) {
                // A classifier map that carries a database operation is handled in two passes; any
                // other classifier map goes straight through processClassifierMap and thus
                // processStatement.
                if (expression.getClassifierMap().getDatabaseOperation() != null) {
                    // Operation only: process the sub classifier maps first and the parent last.
                    for (MIRClassifierMap cm : Operation.getCms(expression, true)) {
                        // Each nested map from Operation.getCms goes through the same
                        // processStatement path as a plain classifier map.
                        processClassifierMap(cm);
                    }
                    processOperationClassifierMap(expression.getClassifierMap());
                } else {
                    // Feature data propagation detection algorithm and decoration.
                    processClassifierMap(expression.getClassifierMap());
                }
            } else if (expression.getFeatureMap() != null) {
                // Process a feature exclusive operation.
                // Each expression node belongs to the feature in the first
                // level of an expression element node.
                new MIRFeatureMapBuilder(decors, expression.getFeatureMap()).traverseExpression(expression);
            }
        }
    }

    /**
     * Handles the parent map of a database operation and acts only when the output statement has
     * type 5 and a FUNCTION or PROCEDURE part. In that case the first feature node of each output,
     * if it is an element node, is tied to a destination feature. A feature map is then built in
     * the classifier map whose destination is that feature's classifier. Finally an AS part is
     * mapped into cm through processStatement.
     */
    private void processOperationClassifierMap(MIRClassifierMap cm) throws MIRException {
        MIRStatementNode osn = getOutputStatement(cm.getExpression());
        MIRStatementDecor osd = getDecor(osn).getStatementDecor();

        int osoc = osd.getOutputCount();
        if (osn.getStatementType() == 5
                && (osn.getExpressionNode("FUNCTION") != null
                || osn.getExpressionNode("PROCEDURE") != null)) {
            for (int indoff = 0; indoff < osoc; indoff++) {
                // Only the first feature node of each output is used; each output must hold at
                // least one, because get(0) throws on an empty list.
                MIRExpressionNode loc = osd.getOutput(indoff).features.get(0);
                // Type 111 is the type decorateExpressionNode hands to decorateElementNode; any
                // other node has no name part to inspect and is skipped.
                if (loc.getElementType() != 111) {
                    continue;
                }
                MIRElementNamePart lastPart = MIRDecorUtil.getLastPart((MIRElementNode) loc);
                MIRFeature osf = null;
                // The first MIRFeature among the last name part's references is taken; references
                // of any other kind are ignored.
                for (MIRElement e : lastPart.getReferencedElements()) {
                    if (e instanceof MIRFeature) {
                        osf = (MIRFeature) e;
                        break;
                    }
                }
                // check for the destination feature
                if (osf == null) {
                    // Asks the analyzer for a feature of cm's destination classifier that matches
                    // this output's name, index and generated flag. The result is recorded on the
                    // node so that later lookups find it.
                    osf = analyzer.getDstFeature(cm.getDestinationClassifier(), computeOptions(osd, indoff));
                    ((MIRElementNode) loc).addElement(osf);
                }
                // A feature map is built only when the feature's classifier is itself the
                // destination of a classifier map; the new map is added to that map, not to cm.
                if (osf != null && osf.getClassifier().getDestinationOfClassifierMap() != null) {
                    MIRFeatureMap stfm = new MIRFeatureMap();
                    stfm.addDestinationFeature(osf);
                    osf.getClassifier().getDestinationOfClassifierMap().addFeatureMap(stfm);
                    // The new expression holds a single type 4 statement with no children. loc is
                    // registered as referenced by that statement, which links the element node to
                    // this feature map's expression.
                    MIRExpression expr = new MIRExpression();
                    MIRStatementNode set = new MIRStatementNode();
                    set.setStatementType(4);
                    expr.addStatementNode(set);
                    stfm.addExpression(expr);
                    // Detect and decorate, if possible, component feature maps.
                    loc.addReferencedByStatementNode(set);
                    // Every name part that references loc contributes: the builder traverses the
                    // element node owning that part into stfm. The printer then renders stfm, and
                    // the text is stored as the operation only when the printer reports it is not
                    // simple.
                    for (MIRElementNamePart lbp : loc.getReferencedByElementNameParts()) {
                        new MIRFeatureMapBuilder(decors, stfm).traverseExpression(lbp.getElementNode());
                        // Build the operation string.
                        MIRRefExpressionPrinter tp = new MIRRefExpressionPrinter();
                        String op = tp.convertExpression(stfm);
                        if (!tp.isSimple()) {
                            stfm.setOperation(op);
                        }
                    }
                    // Delete empty feature maps.
                    if (stfm.getSourceFeatureCount() == 0 && stfm.getControlFeatureCount() == 0
                            && stfm.getOperation().isEmpty()) {
                        // A map with no source feature, no control feature and no operation text
                        // carries nothing, so it is removed again.
                        stfm.delete();
                    }
                }
            }

            // An AS part that dispatches as a statement node (type 134) has its own outputs mapped
            // into cm.
            MIRExpressionNode aln = osn.getExpressionNode("AS");
            if (aln != null && aln.getElementType() == 134) {
                processStatement((MIRStatementNode) aln, cm);
            }
        }
    }

    /**
     * The output statement comes from the decor of the last statement by position, so e must hold
     * at least one statement; otherwise get(count - 1) throws.
     */
    private MIRStatementNode getOutputStatement(MIRExpression e) {
        return getDecor(e.getStatementNodeByPosition()
                .get(e.getStatementNodeCount() - 1)).getStatementDecor().getOutputStatement();
    }
    
    /**
     * Expressions that are null are skipped; all further mapping work is delegated to
     * processStatement on the output statement.
     */
    private void processClassifierMap(MIRClassifierMap cm) throws MIRException {
        MIRExpression e = cm.getExpression();
        if (e == null) {
            return;
        }
        // The last statement provides the output statement.
        MIRStatementNode osn = getOutputStatement(e);
        processStatement(osn, cm);
    } // processClassifierMap

    /**
     * Returns true if any decor in sds, or any ancestor reached through getParent, has
     * hasCondition set. The proc set checks each decor only once, so a parent shared by two
     * outputs is walked only once, and a chain that loops back stops instead of running forever.
     */
    private boolean hasCondition(Set<MIRStatementDecor> sds) {
        Set<MIRStatementDecor> proc = new HashSet<MIRStatementDecor>();
        for (MIRStatementDecor sd : sds) {
            MIRStatementDecor parent = sd;
            while (parent != null && proc.add(parent)) {
                if (parent.hasCondition) {
                    return true;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }
    
    /**
     * Processes a statement and its output statements.
     *
     * @param pcsn A statement.
     * @param pcm A classifier map.
     */
    private void processStatement(MIRStatementNode pcsn, MIRClassifierMap pcm) throws MIRException {
        // Without a destination classifier no destination feature can be resolved, so nothing is
        // mapped.
        if (pcm == null || pcm.getDestinationClassifier() == null) {
            return;
        }
        MIRClassifier dc = pcm.getDestinationClassifier();

        MIRStatementDecor sd = getDecor(pcsn).getStatementDecor();
        int indoff = 0;
        int oc = sd.getOutputCount();
        // Each output's name, index and generated flag select one destination feature; an output
        // with no matching feature is skipped.
        for (int ii = 0; ii < oc; ii++) {
            // Output loop
            MIRStatementOutput so = sd.getOutput(ii);
            MIRFeature osf = analyzer.getDstFeature(dc, computeOptions(sd, ii));
            if (osf == null) {
                continue;
            }
            // An existing map on the feature is reused only if it already belongs to pcm. A map
            // owned by another classifier map is left alone, and a new map positioned at the
            // output index ii is created instead.
            MIRFeatureMap stfm = osf.getDestinationOfFeatureMap();
            if (stfm != null && stfm.getClassifierMap() != pcm) {
                stfm = null;
            }
            if (stfm == null) {
                stfm = new MIRFeatureMap();
                stfm.addDestinationFeature(osf);
                stfm.setPosition((short) ii);
                pcm.addFeatureMap(stfm);
            }
            // The output fills stfm from its decorated feature nodes, using the shared decors.
            so.buildFeatureMap(decors, stfm);
            // Get data type information.
            MIRType destType = osf.getType();
            // Convert logical type
            if (destType != null) {
                // The destination's base type is turned into a logical name, matched to expression
                // type info and rebuilt with the destination's length and scale. The serialized
                // result is stored on the output, so each output takes its type from the
                // destination feature.
                String t = MIRBaseTypeList.getLogicalName(destType.getDataType());
                MIRExpressionDataType dt = new MIRExpressionDataType(
                        MIRExpressionDataTypeInfo.fromName(t),
                        destType.getLength(), destType.getScale());
                so.setDataType(dt.serialize());
            }
        } // Output loop

        // Detect and decorate, if possible, component feature maps.
        Set<MIRStatementDecor> osds = sd.getOutputStatementDecors();
        // When there are no separate output statement decors, the statement stands in for itself,
        // so that hasCondition and the traversal below still have one decor to inspect.
        if (osds.size() == 0) {
            osds.add(sd);
        }

        // A second map, which has no destination, collects the features reached by traversing
        // every output statement path.
        if (hasCondition(osds)) {
            // Only if one of the output decors indicate an enclosing condition.
            MIRFeatureMap stfm = new MIRFeatureMap();
            pcm.addFeatureMap(stfm);
            for (MIRStatementDecor osd : osds) {
                new MIRFeatureMapBuilder(decors, stfm).traverseExpressionPath(osd.getOutputStatement());
            }
            // All control features are source features at the highest level.
            while (stfm.getControlFeatureCount() > 0) {
                // Control features are taken one at a time, in sorted order, and moved into the
                // source features, with duplicates dropped. After the loop stfm has no control
                // features, and each moved feature appears once as a source.
                MIRFeature cf = stfm.getControlFeatures().first();
                stfm.removeControlFeature(cf);
                if (!stfm.containsSourceFeature(cf)) {
                    stfm.addSourceFeature(cf);
                }
            }

            // Add all source conditions to the destination condition.
            if (stfm.getSourceFeatureCount() != 0) {
                // The analyzer's destination condition receives the sources. If the condition has
                // no feature map yet, stfm becomes that map by taking the condition as its
                // destination. Otherwise each source is moved into the condition's existing map,
                // skipping any already present, which leaves stfm empty for the cleanup below.
                MIRCondition dcst = analyzer.getDstCondition(dc);
                if (dcst != null) {
                    if (dcst.getDestinationOfFeatureMap() == null) {
                        stfm.addDestinationFeature(dcst);
                    } else {
                        while (stfm.getSourceFeatureCount() > 0) {
                            MIRFeature scf = stfm.getSourceFeatures().first();
                            stfm.removeSourceFeature(scf);
                            if (!dcst.getDestinationOfFeatureMap().containsSourceFeature(scf)) {
                                dcst.getDestinationOfFeatureMap().addSourceFeature(scf);
                            }
                        }
                    }
                }
            }
        }

        // Detect source package elements [EL_SUPPLIER_ELEMENT].
        MIRElementMap em = new MIRElementMap();
        // The element map has dc as its client and gets suppliers from the element nodes in pcm's
        // expression; it is deleted when no supplier is found.
        em.addClientElement(dc);
        // The collector is given element type 111, the type dispatched to decorateElementNode, and
        // the raw Set cast below re-types its result for iteration.
        ObjectCollector co = new ObjectCollector(new short[]{111});
        co.collect(pcm.getExpression());
        for (MIRElementNode nd : (Set<MIRElementNode>) (Set) co.getObjects()) {
            // Get the last name part for right side type diagnosis.
            if (nd.getDestinationElementType() == 75
                    && nd.getKind() != 2) {
                MIRElementNamePart nmp = MIRDecorUtil.getLastPart(nd);
                for (MIRElement r : nmp.getReferencedElements()) {
                    if (r.getElementType() == 49
                            && !em.containsSupplierElement(r)) {
                        em.addSupplierElement(r);
                    }
                }
            }
        }
        if (em.getSupplierElementCount() == 0) {
            em.delete();
        }

        // Cleanup
        List<MIRFeatureMap> dfs = new ArrayList<>();
        // A feature map survives only if it has a destination feature and at least one source
        // feature, control feature or operation text. All other maps are deleted after the scan,
        // including the condition map whenever it did not take the destination condition as its
        // destination.
        for (MIRFeatureMap fm : pcm.getFeatureMaps()) {
            if (fm.getDestinationFeature() != null
                    && (fm.getSourceFeatureCount() != 0
                    || fm.getControlFeatureCount() != 0
                    || !fm.getOperation().isEmpty())) {
                continue;
            }
            dfs.add(fm);
        }
        for (MIRFeatureMap fm : dfs) {
            fm.delete();
        }
    }

    private void decorateExpression(MIRExpression expression,
                                    boolean scope,
                                    boolean condition,
                                    boolean destination) {
        // Statements are taken in position order, and each is announced to the analyzer through
        // startStatement before its tree is decorated with the same flags.
        for (MIRStatementNode statement : expression.getStatementNodeByPosition()) {
            analyzer.startStatement(statement);
            decorateExpressionNode(statement,
                    scope,
                    condition,
                    destination);
        }
    }

    private void decorateExpressionNode(MIRExpressionNode n,
                                        boolean scope,
                                        boolean condition,
                                        boolean destination) {

        // Nodes that are null or already carry a decor return at once, so a node reachable through
        // several parents or references is decorated only once.
        if (n == null || decors.hasDecor(n)) {
            return;
        }
        // The decor is built with the caller's scope and condition flags before any child is
        // visited. Later getDecor calls with other flags return this decor unchanged.
        getDecor(n, scope, condition);
        // Element types not listed here get a decor but no further decoration.
        switch (n.getElementType()) {
            case 103:
                decorateBranchingNode((MIRBranchingNode) n, scope, condition, destination);
                break;
            case 104:
                decorateConstantNode((MIRConstantNode) n, scope, condition, destination);
                break;
            case 107:
                decorateDelimiterNode((MIRDelimiterNode) n, scope, condition, destination);
                break;
            case 111:
                decorateElementNode((MIRElementNode) n, scope, condition, destination);
                break;
            case 114:
                decorateOperationNode((MIROperationNode) n, scope, condition, destination);
                break;
            case 115:
                decorateOperatorNode((MIROperatorNode) n, scope, condition, destination);
                break;
            case 118:
                decoratePredicateNode((MIRPredicateNode) n, scope, condition, destination);
                break;
            case 134:
                decorateStatementNode((MIRStatementNode) n, scope, condition, destination);
                break;
            case 339:
                decorateQueryNode((MIRQueryNode) n, scope, condition, destination);
        }
    }

    private void decorateBranchingNode(MIRBranchingNode pbn,
                                       boolean scope,
                                       boolean condition,
                                       boolean destination) {

        // The condition is decorated as a condition, with scope off; the branch bodies keep the
        // caller's flags.
        decorateExpressionNode(pbn.getConditionExpressionNode(), false, true, destination);
        for (MIRExpressionNode nd : pbn.getExpressionNodeByPosition()) {
            decorateExpressionNode(nd, scope, condition, destination);
        }

        // The branching node's type is combined from its children through getDataType and is
        // stored only when the analyzer applies data types.
        MIRExpressionDataType dt = getDataType(pbn);
        if (analyzer.getApplyDataTypes() && dt != null) {
            pbn.setDataType(dt.serialize());
        }
    }

    /**
     * Constants receive only the decor built in decorateExpressionNode.
     */
    private void decorateConstantNode(MIRConstantNode pcn,
                                      boolean scope,
                                      boolean condition,
                                      boolean destination) {
    }

    private void decorateDelimiterNode(MIRDelimiterNode pdn,
                                       boolean scope,
                                       boolean condition,
                                       boolean destination) {
        // A "*" delimiter is first expanded by processStarNode, so the loop below visits whatever
        // nodes that expansion leaves under pdn.
        if (pdn.getName().equals("*")) {
            processStarNode(pdn, scope, condition);
        }
        MIRStatementDecor psd = getDecor(pdn).getStatementDecor();
        boolean branch = false;
        // THEN and ELSE delimiters open a branch only in type 19 statements. pushBranch receives
        // true for ELSE, and each push is matched by the popBranch after the children, which keeps
        // the variable handler's branch stack balanced.
        if (psd.getStatementType() == 19
                && (pdn.getName().equals("THEN")
                || pdn.getName().equals("ELSE"))) {
            branch = true;
        }
        if (branch) {
            // Register a new branch (THEN, ELSE).
            variables.pushBranch(pdn.getName().equals("ELSE"));
        }
        for (MIRExpressionNode nd : pdn.getExpressionNodeByPosition()) {
            decorateExpressionNode(nd, scope, condition, destination);
        }
        if (branch) {
            variables.popBranch();
        }
        // This should be the last statement.
        decorateExpressionNode(pdn.getConditionExpressionNode(), false, true, destination);
    }

    /**
     * Resolves one element node in several steps: variable detection, name resolution against the
     * analyzer, registration with the statement decor, destination classifier handling, and
     * finally its data type. Nodes that are neither scope nor condition arguments are left alone.
     */
    private void decorateElementNode(MIRElementNode pen,
                                     boolean scope,
                                     boolean condition,
                                     boolean destinationScope) {

        if (!scope && !condition) {
            return;
        }

        MIRElementNamePart lnp = MIRDecorUtil.getLastPart(pen);
        MIRDecor pd = getDecor(pen);
        MIRStatementDecor psd = pd.getStatementDecor();

        // For statement type 5 with destination type 24, the analyzer's source elements become
        // references of the last name part, each added once, before variable handling.
        if (psd.getStatementType() == 5
                && pen.getDestinationElementType() == 24) {
            // These can be either variables or fields
            Set<MIRClassifier> qualifiers = new TreeSet<>();
            Set<MIRElement> output = new TreeSet<>();
            analyzer.getSrcElements(pen, qualifiers, output);
            for (MIRElement cl : output) {
                if (cl != null && !lnp.containsReferencedElement(cl)) {
                    lnp.addReferencedElement(cl);
                }
            }
            // Kinds 2 and 3 are registered here as statement outputs and are added again as
            // element nodes further down.
            if (pen.getKind() == 2
                    || pen.getKind() == 3) {
                psd.addOutputElementNode(pen);
            }

            // ########################
            // Alias parsing patch.
            // ########################
            String name = variables.getOptions().getParameterAlias(pen.getPosition());
            // Variables use names and not positions but in some cases a parameter
            // name is undefined or does not coincide with the functional alias.
            pd.isVariable = variables.handle(pen);
            // Register an alias under the current scope.
            if (name != null) {
                // When a parameter alias exists for this position, the node is renamed and handled
                // a second time, so the variable is also known under the alias. isVariable keeps
                // the result of the first call, made with the old name.
                pen.setName(name);
                variables.handle(pen);
            }
        } else {
            // Identify variables. Variable feature nodes
            // do not trigger a search for qualifying classifiers.
            // A variable whose name is the same as a classifier can be parsed
            // as a feature node.
            //
            // 1. This is the outermost variable test on the stack.
            // 2. This scope applies to regular statements. Subqueries
            // containing a variable reference but that do not declare it
            // locally will not be detected by this check.
            //
            // There are isVariable checks throughout the decoration code.
            if (!pd.isGenerated(pen)) {
                // Generated nodes are never checked as variables, so their isVariable keeps the
                // value the decor already holds.
                pd.isVariable = variables.handle(pen);
            }
        }

        // Assign the class as the qualifier.
        if (lnp.getReferencedElementCount() == 0) {
            // For a still unresolved node, the statement decor picks a qualifying classifier; for
            // destination type 77 it also qualifies the feature, taking destinationScope into
            // account.
            psd.qualifyClassifier(pen, variables);

            if (pen.getDestinationElementType() == 77) {
                // Detect unqualified column names, taking the destination scope into account.
                psd.qualifyFeature(pen, destinationScope, variables);
            }
        }

        // Note: This algorithm is worth comparing with that in psd.propagateFeatures(...).
        // Add input and output elements.
        // The propagation algorithm builds on the determination
        // of a statement's input and output elements.
        if (pen.getKind() == 2
                || pen.getKind() == 3) {
            // Kinds 2 and 3 go into the statement decor's element lists, which
            // computeOutputFeatures and propagate read later.
            psd.addElementNode(pen);
        }

        // Process destination elements.
        boolean destinationCandidate = !pd.isVariable
                && destinationScope
                && pen.getDestinationElementType() == 75;
        // This switch fixes which statement types may set a destination. Types 2, 3, 5, 8, 18 and
        // 21 always may; type 13 may only when the analyzer has no classifier map or that map has
        // no operation; every other type never may.
        boolean processDestination = false;
        if (destinationCandidate) {
            switch (psd.getStatementType()) {
                case 2:
                case 3:
                case 5:
                case 8:
                case 18:
                case 21:
                    // These will set the destination classifier.
                    processDestination = true;
                    break;
                case 13:
                    // Skipped when the classifier map carries an operation.
                    processDestination = analyzer.getClassifierMap() == null
                            || (analyzer.getClassifierMap().getOperation()) == null;
                    break;
                default:
                    processDestination = false;
            }
        }

        if (processDestination) {
            MIRElement c = null;
            byte kind = pen.getKind();

            // When the node already resolves, getLastReference is followed for as long as it
            // yields element nodes (type 111), reaching the deepest node in the chain. That node
            // replaces pen unless its decor marks it as a variable. Example: A references B and B
            // references classifier C; nnd stops at B, and B becomes pen.
            if (lnp.getReferencedElementCount() != 0) {
                // Follow the references down to the last element node.
                MIRElement elm = MIRDecorUtil.getLastReference(pen);
                MIRElementNode nnd = null;
                while (elm != null && elm.getElementType() == 111) {
                    nnd = (MIRElementNode) elm;
                    elm = MIRDecorUtil.getLastReference(nnd);
                }
                // Use it unless it is a variable.
                if (nnd != null && !getDecor(nnd).isVariable) {
                    pen = nnd;
                }
            }

            // lnp is read again because pen may now be the deeper node; every later step,
            // including the data type step at the end, works on that node and its last part.
            lnp = MIRDecorUtil.getLastPart(pen);
            // For a database operation, the destination is the node's type 75 reference. If the
            // name part is unresolved, the analyzer's source element is used instead, but only
            // when exactly one is found; zero or several candidates leave c as getReference
            // returned it.
            if (analyzer.getClassifierMap() != null
                    && analyzer.getClassifierMap().getDatabaseOperation() != null) {
                // Destination classifier for a database operation
                c = MIRDecorUtil.getReference(pen, (short) 75);

                if (lnp.getReferencedElementCount() == 0) {
                    // Use the single source element, if the name part is unresolved.
                    Set<MIRClassifier> qualifiers = new TreeSet<MIRClassifier>();
                    TreeSet<MIRElement> output = new TreeSet<MIRElement>();
                    psd.buildQualifierList(pen, qualifiers);
                    analyzer.getSrcElements(pen, qualifiers, output);
                    if (output.size() == 1) {
                        c = output.first();
                    }
                }

                // For kind 2 with a classifier found, a separate classifier map is built with the
                // same operation and c as its destination. Its expression's single type 4
                // statement references this statement's output statement.
                if (c != null && c instanceof MIRClassifier
                        && kind == 2) {
                    MIRClassifierMap p_cm2 = new MIRClassifierMap();
                    p_cm2.addDatabaseOperation(analyzer.getClassifierMap().getDatabaseOperation());
                    p_cm2.addDestinationClassifier((MIRClassifier) c);
                    MIRStatementNode set2 = new MIRStatementNode();
                    set2.setStatementType(4);
                    set2.addReferencedExpressionNode(psd.getOutputStatement());
                    MIRExpression expr2 = new MIRExpression();
                    expr2.addStatementNode(set2);
                    p_cm2.addExpression(expr2);
                }
            } else {
                // In every other case the analyzer derives the destination from the node, and c is
                // read back from its classifier map, or is null when there is no map.
                analyzer.setDstClassifier(pen);
                c = analyzer.getClassifierMap() != null
                        ? analyzer.getClassifierMap().getDestinationClassifier() : null;
            }

            // An element already on the node is kept; c is added only when the node has none.
            if (c != null) {
                // Add destination elements.
                if (pen.getElement() == null) {
                    pen.addElement(c);
                }
                // Manual input propagation for these statement types.
                if (psd.getStatementType() == 3
                        || psd.getStatementType() == 8
                        || psd.getStatementType() == 2
                        || psd.getStatementType() == 18) {
                    // For statement types 2, 3, 8 and 18 the last name part also gets c as a
                    // reference, added once.
                    lnp = MIRDecorUtil.getLastPart(pen);
                    if (!lnp.containsReferencedElement(c)) {
                        lnp.addReferencedElement(c);
                    }
                }
            }
        } else if (!pd.isVariable
                && !destinationCandidate
                && pen.getKind() != 2
                && lnp.getReferencedElementCount() == 0) {
            // Find qualifying classifiers.
            Set<MIRClassifier> qualifiers = new TreeSet<>();
            Set<MIRElement> outputElements = new TreeSet<>();
            // Source resolution runs only for nodes that are not variables, not destination
            // candidates, of a kind other than 2, and still unresolved. Every element the analyzer
            // finds for the qualifier list is added as a reference.
            psd.buildQualifierList(pen, qualifiers);
            analyzer.getSrcElements(pen, qualifiers, outputElements);
            for (MIRElement e : outputElements) {
                if (e != null && !lnp.containsReferencedElement(e)) {
                    lnp.addReferencedElement(e);
                }
            }
            // Manual propagation.
            if (psd.getStatementType() == 16) {
                if (pen.getKind() == 3) {
                    analyzer.setDstClassifier(pen);
                }
                // Detect and register the source classifier, if any is found.
                if (analyzer.getClassifierMap() != null) {
                    for (MIRElement e : outputElements) {
                        if (e != null && e.isInstanceOf((short) 75)) {
                            MIRClassifier c = (MIRClassifier) e;
                            if (!analyzer.getClassifierMap().containsSourceClassifier(c)) {
                                analyzer.getClassifierMap().addSourceClassifier(c);
                            }
                            // Set the destination classifier if it is not set already.
                            if (pen.getKind() == 3
                                    && analyzer.getClassifierMap().getDestinationClassifier() == null) {
                                analyzer.getClassifierMap().addDestinationClassifier(c);
                            }
                        }
                    }
                }
            }
        }

        // Only the first reference of the last name part is consulted. A feature (type 77)
        // supplies its declared type, converted to a logical type; an expression node (type 113)
        // passes its datatype string on unchanged.
        if (analyzer.getApplyDataTypes() && pen.getDataType().isEmpty()
                && lnp.getReferencedElementCount() > 0) {
            // Retrieve type information if possible.
            // Never overwrite expression types with other definition types.
            // Only basic deterministic features are treated here.
            MIRElement ref = lnp.getReferencedElements().first();
            if (ref.isInstanceOf((short) 77)) {
                MIRType dt = ((MIRFeature) ref).getType();
                if (dt != null) {
                    // Convert logical type
                    String t = MIRBaseTypeList.getLogicalName(dt.getDataType());
                    MIRExpressionDataType mdt = new MIRExpressionDataType(
                            MIRExpressionDataTypeInfo.fromName(t),
                            dt.getLength(),
                            dt.getScale());
                    pen.setDataType(mdt.serialize());
                }
            } else if (ref.isInstanceOf((short) 113)) {
                // Get the datatype attribute of the referenced node.
                MIRExpressionNode enr = (MIRExpressionNode) ref;
                pen.setDataType(enr.getDataType());
            }
        }
    }

    /**
     * Decorates a function call. Calls that the variable handler reports as variable uses only get
     * their arguments decorated. All other calls are looked up by name and argument count, renamed
     * or reported as unknown, have their arguments decorated with per-argument flags, and get a
     * return type and length.
     */
    private void decorateOperationNode(MIROperationNode pon,
                                       boolean scope,
                                       boolean condition,
                                       boolean destinationScope) {

        MIRDecor pd = getDecor(pon);
        pd.isVariable = variables.use(pon);
        
        if (pd.isVariable) {
            // Parse function arguments.
            for (MIRExpressionNode nd : pon.getExpressionNodeByPosition()) {
                decorateExpressionNode(nd, scope, condition, destinationScope);
            }
            return;
        }

        // Function argument handling. User defined functions bypass it.
        int argcount = pon.getExpressionNodeCount();
        // The lookup takes the argument count, so the same name with a different number of
        // arguments is a separate lookup.
        FunctionImplementation fi = getFunctionImplementation(pon.getName(), argcount);
        if (fi != null) {
            // Recognized functions.
            pon.setName(fi.getMirName());
        } else {
            // Unknown standard functions and user defined.
            analyzer.setUnknownOperation(pon);
        }


        // Obtain the type argument.
        MIRExpressionDataType argdt = null;
        List<MIRExpressionNode> args = pon.getExpressionNodeByPosition();
        // For a recognised function, an argument is a scope argument only if the call is in scope
        // and the implementation marks it as data. It is a condition argument if it is marked as a
        // condition, or if it is data inside a condition. Unknown functions pass the caller's
        // flags unchanged. Example: in scope and outside any condition, a condition argument gets
        // scope false and condition true.
        for (int st = 0; st < argcount; st++) {
            boolean _scope = scope;
            boolean _condition = condition;
            if (fi != null) {
                _scope = scope && fi.isDataArgument(st);
                _condition = fi.isConditionArgument(st)
                        || (condition && fi.isDataArgument(st));
            }
            // args is indexed up to argcount, which is the child count of the same node.
            MIRExpressionNode arg = args.get(st);
            // Decorate arguments only.
            decorateExpressionNode(arg, _scope, _condition, destinationScope);
            // Retrieve the return type argument value.
            if (fi != null
                    && fi.isReturnTypeArgument(st)) {
                // For a cast, the return type comes from the analyzer's lookup of the argument's
                // name as a type. For any other function, each return-type argument's datatype is
                // merged into argdt through convert, so several such arguments combine.
                if (isCastFunction(fi.getName(), argcount)) {
                    // Cast function.
                    MIRType t = analyzer.getDataType(arg.getName());
                    if (t != null) {
                        // Convert logical type
                        String s = MIRBaseTypeList.getLogicalName(t.getDataType());
                        argdt = new MIRExpressionDataType(
                                MIRExpressionDataTypeInfo.fromName(s),
                                t.getLength(), t.getScale());
                    }
                } else {
                    argdt = MIRExpressionDataType.convert(argdt,
                            MIRExpressionDataType.deserialize(arg.getDataType()),
                            null);
                }
            }
        }

        // Set datatype attributes.
        if (analyzer.getApplyDataTypes() && fi != null) {
            // When the arguments give no type, the implementation's declared return type is used;
            // an undefined type is never written. A length computed from the return length rule
            // replaces the type's length.
            if (argdt == null) {
                argdt = MIRExpressionDataType
                        .deserialize(fi.getReturnType());
            }
            if (argdt != null
                    && argdt.getInfo() != MIRExpressionDataTypeInfo.TYPE_UNDEFINED) {
                Integer l = getFunctionReturnLength(fi, pon);
                if (l != null) {
                    argdt.setLength(l);
                }
                pon.setDataType(argdt.serialize());
            }
        }

        // Collect all possible elements allocated under the function for further resolution.
        // Applies to unknown and lookup functions.
        if (fi == null || fi.isLookupFunction()) {
            // Unknown functions and lookup functions get every element the analyzer finds under
            // the call as a reference, in the order the analyzer returns them.
            ArrayList<MIRElement> elms = new ArrayList<>();
            analyzer.getSrcElements(pon, elms);
            // Add the collected elements as references.
            for (MIRElement r : elms) {
                pon.addReferencedElement(r);
            }
        }

        if (fi == null && pon.getReferencedElementCount() == 0) {
        }
    } // decorateOperationNode

    private void decorateOperatorNode(MIROperatorNode pon,
                                      boolean scope,
                                      boolean condition,
                                      boolean destinationScope) {

        // When the left operand is an element node of kind 2, the right operand is decorated
        // first, so its decor and references exist by the time the left node is decorated;
        // otherwise the left operand precedes the right.
        if (pon.getLeftExpressionNode() != null
                && pon.getLeftExpressionNode().getElementType() == 111
                && (((MIRElementNode) pon.getLeftExpressionNode()).getKind() == 2)) {
            decorateExpressionNode(pon.getRightExpressionNode(),
                    scope,
                    condition,
                    destinationScope);
            decorateExpressionNode(pon.getLeftExpressionNode(),
                    scope,
                    condition,
                    destinationScope);
        } else {
            decorateExpressionNode(pon.getLeftExpressionNode(),
                    scope,
                    condition,
                    destinationScope);
            decorateExpressionNode(pon.getRightExpressionNode(),
                    scope,
                    condition,
                    destinationScope);
        }
        // The condition expression comes after both operands and is always decorated as a
        // condition, with scope off.
        decorateExpressionNode(pon.getConditionExpressionNode(),
                false,
                true,
                destinationScope);

        // A type is derived only when the operator has none. Both operand types, or null for an
        // absent operand, are combined by convert together with the operator name.
        if (analyzer.getApplyDataTypes() && pon.getDataType().isEmpty()) {
            MIRExpressionDataType dt = MIRExpressionDataType.convert(
                    pon.getLeftExpressionNode() != null
                            ? MIRExpressionDataType.deserialize(pon.getLeftExpressionNode().getDataType())
                            : null,
                    pon.getRightExpressionNode() != null
                            ? MIRExpressionDataType.deserialize(pon.getRightExpressionNode().getDataType())
                            : null,
                    pon.getName());
            if (dt != null) {
                pon.setDataType(dt.serialize());
            }
        }
    } // decorateOperatorNode

    private void decoratePredicateNode(MIRPredicateNode ppn,
                                       boolean scope,
                                       boolean condition,
                                       boolean destinationScope) {
        // The caller's flags pass straight through to the single child.
        decorateExpressionNode(ppn.getExpressionNode(), scope, condition, destinationScope);
    }

    private void decorateQueryNode(MIRQueryNode pqn,
                                   boolean scope,
                                   boolean condition,
                                   boolean destinationScope) {
        // The source [FROM | UPDATE] element0, dlm0 | classifier, feature expression pair.
        MIRElementNode el0 = pqn.getClassifierElementNode();
        // The query is decorated in a fixed order: its statement, then its classifier element,
        // then feature propagation into the feature delimiter. The delimiter's columns come last,
        // so their decoration sees the propagated features.
        MIRDelimiterNode dlm0 = pqn.getFeatureDelimiterNode();
        // The query statement of the node.
        MIRStatementNode dst = pqn.getQueryStatementNode();
        // Decorate source elements
        if (dst != null) {
            // The nested statement is decorated as a plain scope, with no condition or
            // destination, whatever flags the caller passed.
            decorateExpressionNode(dst, true, false, false);
        }
        decorateExpressionNode(el0, true, false, destinationScope);
        MIRStatementDecor psd = getDecor(pqn).getStatementDecor();

        // Find source package reference from the nested definition.
        MIRElement e0 = MIRDecorUtil.getLastReference(el0);
        // The classifier element's last reference decides where features come from: an element
        // node propagates with false as the last argument, and another query node propagates with
        // true. A reference back to this same query node is skipped.
        if (e0 != null) {
            if (e0.getElementType() == 111) {
                // Forward propagation of source package features to qualifying table elements.
                psd.propagateFeatures((MIRElementNode) e0, dlm0, null, false);
            } else if (e0.getElementType() == 339) {
                // Should have been decorated under its own scope in this case.
                if (e0 != pqn) {
                    psd.propagateFeatures((MIRQueryNode) e0, dlm0, null, true);
                }
            }
        }

        // Subqueries are resolved separately
        psd.propagateFeatures(dst, dlm0, null, true);

        // Decorate columns last.
        decorateExpressionNode(dlm0, true, false, false);
    }

    private void decorateStatementNode(MIRStatementNode psn,
                                       boolean scope,
                                       boolean condition,
                                       boolean destination) {

        // Decorates one statement and uses its type to decide which parts are scope, condition or
        // destination arguments. Afterwards it computes the outputs, resolves destination features
        // when another statement references this one, and propagates unless it sits in a
        // condition.
        MIRStatementDecor psd = getDecor(psn).getStatementDecor();

        // Paired with the popStatement at the end of the method; every type branch below falls
        // through to it.
        variables.pushStatement(psn);
        int psntype = psn.getStatementType();
        // Type 1: WITH, FROM and SELECT are decorated in that order with the caller's flags. Every
        // other part is a condition argument, and only ORDER BY and HAVING get destination scope.
        if (psntype == 1) {
            // Separate elements into scope arguments.
            MIRExpressionNode with = psn.getExpressionNode("WITH");
            decorateExpressionNode(with, scope, condition, false);

            MIRExpressionNode from = psn.getExpressionNode("FROM");
            decorateExpressionNode(from, scope, condition, false);
            
            MIRExpressionNode select = psn.getExpressionNode("SELECT");
            decorateExpressionNode(select, scope, condition, false);

            // All other elements are condition arguments.
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                if (elm == select || elm == with || elm == from) {
                    continue;
                }
                decorateExpressionNode(elm, false, true, elm.getName().equals("ORDER BY")
                        || elm.getName().equals("HAVING"));
            }
        } else if (psntype == 18) {
            // Type 18: INTO is decorated as a destination and USING without destination scope. The
            // first node of each, or its right operand when that node is an operator, is kept so
            // the MERGE branches can be linked to them. Both parts must be present and must be
            // delimiter nodes.
            MIRExpressionNode into = psn.getExpressionNode("INTO");
            decorateExpressionNode(into, scope, condition, true);
            MIRExpressionNode localintonode = (MIRExpressionNode) ((MIRDelimiterNode) into).
                    getExpressionNodeByPosition().get(0);
            if (localintonode instanceof MIROperatorNode) {
                localintonode = ((MIROperatorNode) localintonode).
                        getRightExpressionNode();
            }
            MIRExpressionNode using = psn.getExpressionNode("USING");
            decorateExpressionNode(using, scope, condition, false);
            MIRExpressionNode localusingnode = (MIRExpressionNode) ((MIRDelimiterNode) using).
                    getExpressionNodeByPosition().get(0);
            if (localusingnode instanceof MIROperatorNode) {
                localusingnode = ((MIROperatorNode) localusingnode).
                        getRightExpressionNode();
            }
            MIRBranchingNode merge = (MIRBranchingNode) psn.getExpressionNode("MERGE");
            // Each MERGE child is a branching node whose first child is a statement. Depending on
            // that statement's type, reference links are added between its target or source node
            // and the kept INTO or USING node. Types other than 2, 3 and 8 add no links.
            for (MIRExpressionNode delim : merge.getExpressionNodes()) {
                MIRStatementNode localmstatemnet = (MIRStatementNode) ((MIRBranchingNode) delim)
                        .getExpressionNodeByPosition().get(0);
                switch (localmstatemnet.getStatementType()) {
                    case 2:
                        MIRQueryNode localintoquery = (MIRQueryNode) ((MIRDelimiterNode) localmstatemnet
                                .getExpressionNode("INTO")).getExpressionNodeByPosition().get(0);
                        MIRParserHelper.ADD_REFERENCED_NODE(localintoquery.getClassifierElementNode(), localintonode);
                        MIRParserHelper.ADD_REFERENCED_NODE(
                                (MIRExpressionNode) localintoquery.getQueryStatementNode().getExpressionNodeByPosition().get(0), localusingnode);
                        break;
                    case 3:
                        MIRParserHelper.ADD_REFERENCED_NODE(
                                (MIRExpressionNode) ((MIRDelimiterNode) localmstatemnet.getExpressionNode("FROM")).getExpressionNodeByPosition().get(0), localusingnode);
                        MIRParserHelper.ADD_REFERENCED_NODE(
                                (MIRExpressionNode) ((MIRDelimiterNode) localmstatemnet.getExpressionNode("UPDATE")).getExpressionNodeByPosition().get(0), localintonode);
                        break;
                    case 8:
                        MIRParserHelper.ADD_REFERENCED_NODE(
                                (MIRExpressionNode) ((MIRDelimiterNode) ((MIRDelimiterNode) localmstatemnet.getExpressionNode("DELETE")).getExpressionNode("FROM")).getExpressionNodeByPosition().get(0), localintonode);
                        break;
                }
            }
            // MERGE is decorated with destination scope only after every link exists, so its
            // branch statements are decorated with the links already in place.
            decorateExpressionNode((MIRExpressionNode) merge, scope, condition, true);
        } else if (psntype == 3) {
            // Separate elements into scope arguments.
            MIRExpressionNode from = psn.getExpressionNode("FROM");
            // Type 3: FROM is decorated, then UPDATE as a destination, then SET. The remaining
            // parts are conditions, and only ORDER BY and HAVING get destination scope.
            decorateExpressionNode(from, scope, condition, false);
            MIRExpressionNode update = psn.getExpressionNode("UPDATE");
            decorateExpressionNode(update, scope, condition, true);
            MIRExpressionNode set = psn.getExpressionNode("SET");
            decorateExpressionNode(set, scope, condition, false);
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                if (elm == update || elm == from || elm == set) {
                    continue;
                }
                decorateExpressionNode(elm, false, true, elm.getName()
                        .equals("ORDER BY") || elm.getName().equals("HAVING"));
            }
        } else if (psntype == 8) {
            // Separate elements into scope arguments.
            MIRExpressionNode from = psn.getExpressionNode("FROM");
            // Type 8: FROM is decorated, then DELETE as a destination. The remaining parts are
            // conditions, treated as for type 3.
            decorateExpressionNode(from, scope, condition, false);
            MIRExpressionNode delete = psn.getExpressionNode("DELETE");
            decorateExpressionNode(delete, scope, condition, true);
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                if (elm == delete || elm == from) {
                    continue;
                }
                decorateExpressionNode(elm, false, true, elm.getName()
                        .equals("ORDER BY") || elm.getName().equals("HAVING"));
            }
        } else if (psntype == 10) {
            // :[CLCUR] cl AS SELECT ...
            MIRObject eltree = psn.getParent().getParent();
            // Type 10: when the statement's grandparent is an operator (type 115), its left
            // operand is examined, or that operand's right side when the left operand is itself an
            // operator. If the result is an element node (type 111), it is added to the statement
            // decor. SELECT and IN are then decorated as scope parts, and FOR as a condition part.
            if (eltree.getElementType() == 115) {
                // Get the variable.
                MIRExpressionNode varnode0 = ((MIROperatorNode) eltree).getLeftExpressionNode();
                if (varnode0.getElementType() == 115) {
                    varnode0 = ((MIROperatorNode) varnode0).getRightExpressionNode();
                }
                if (varnode0.getElementType() == 111) {
                    psd.addElementNode((MIRElementNode) varnode0);
                }
            }
            MIRExpressionNode select = psn.getExpressionNode("SELECT");
            decorateExpressionNode(select, true, false, false);
            // FOR clause.
            MIRExpressionNode elm = psn.getExpressionNode("FOR");
            decorateExpressionNode(elm, false, true, false);
            // IN cursor expression.
            elm = psn.getExpressionNode("IN");
            decorateExpressionNode(elm, true, false, false);
        } else if(psntype == 6){
            // Type 6: WITH is decorated with the caller's flags, then the first child always as a
            // scope. The rest are conditions, with destination scope only for ORDER BY and HAVING.
            // If WITH is itself the first child, the second call returns at once on its existing
            // decor.
            MIRExpressionNode with = psn.getExpressionNode("WITH");
            decorateExpressionNode(with, scope, condition, false);
            MIRExpressionNode firstExpressionNode = psn.getExpressionNodeByPosition().get(0);
            decorateExpressionNode(firstExpressionNode, true, false, false);

            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                if (elm==firstExpressionNode || elm==with){
                    continue;
                }
                decorateExpressionNode(elm, false, true, elm.getName()
                    .equals("ORDER BY") || elm.getName().equals("HAVING"));
            }
        } else if (psntype == 5
                || psntype == 13
        ) { 
            
            // Separate elements depending on table, view, or procedure definition scopes.
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                // Types 5 and 13: every part keeps the caller's flags, and destination scope is on
                // only for parts named TABLE, VIEW or PROCEDURE.
                decorateExpressionNode(elm,
                        scope,
                        condition,
                        elm.getName().equals("TABLE")
                        || elm.getName().equals("VIEW")
                        || elm.getName().equals("PROCEDURE"));
            }
        } else if (psntype == 2) {
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                // Type 2: only the part named INTO is decorated with destination scope.
                decorateExpressionNode(elm, scope, condition, elm.getName().equals("INTO"));
            }
        } else if (psntype == 21) {
            // Type 21: the first child must be a statement. After it is decorated, its destination
            // element node is added to this decor; that node is null when nothing references the
            // child statement. When an INTO part exists, its first child must be a query node.
            // Features are propagated from OUTPUT into that query's feature delimiter before INTO
            // is decorated as a destination.
            MIRStatementNode output = (MIRStatementNode) psn.getExpressionNodeByPosition().get(0);
            decorateExpressionNode(output, scope, condition, false);
            psd.addElementNode(getDestinationElementNode(output));

            MIRExpressionNode t = psn.getExpressionNode("OUTPUT");
            decorateExpressionNode(t, scope, condition, false);
            MIRExpressionNode intonode = psn.getExpressionNode("INTO");
            if (intonode != null) {
                MIRQueryNode intoqnode = (MIRQueryNode) ((MIRDelimiterNode) intonode).
                        getExpressionNodeByPosition().get(0);
                psd.propagateFeatures((MIRDelimiterNode) t, intoqnode.getFeatureDelimiterNode(), null, true);
                decorateExpressionNode(intonode, scope, condition, true);
            }
        }
        else if (psntype == 22){
            // Type 22: FOR is decorated first. If its first child is an operator whose left side
            // is a delimiter, the features of the right side, a statement or an element node, are
            // propagated into that delimiter. The remaining parts are then decorated without
            // destination scope.
            MIRDelimiterNode delimiterNode = (MIRDelimiterNode)psn.getExpressionNode("FOR");
            decorateExpressionNode(delimiterNode, scope, condition, false);
            
            MIRExpressionNode forUpdateExpr =(MIRExpressionNode)delimiterNode.getExpressionNodeByPosition().get(0);
            if (forUpdateExpr != null && forUpdateExpr instanceof MIROperatorNode) {
                MIROperatorNode fView =(MIROperatorNode)forUpdateExpr;
                if (fView.getLeftExpressionNode() instanceof MIRDelimiterNode){
                    //statements found in the FROM clause has been decorated
                    //need to propagate these
                    MIRExpressionNode statementOrElementNode = fView.getRightExpressionNode();
                    MIRExpressionNode delimiterNode1 = fView.getLeftExpressionNode();
                    if (delimiterNode1 instanceof MIRDelimiterNode) {
                        if (statementOrElementNode instanceof MIRStatementNode) {
                            MIRStatementNode statementNode = (MIRStatementNode) statementOrElementNode;
                            psd.propagateFeatures(statementNode, (MIRDelimiterNode)delimiterNode1, null, true);
                        } else if(statementOrElementNode instanceof MIRElementNode) {
                            MIRElementNode elementNode = (MIRElementNode) statementOrElementNode;
                            psd.propagateFeatures(elementNode, (MIRDelimiterNode)delimiterNode1, null, true);
                        }
                    }
                }
            }
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                if (elm == delimiterNode){
                    continue;
                }
               decorateExpressionNode(elm, scope, condition, false);
            }
        } else if (psntype == 15) {
            List<MIRExpressionNode> ch = psn.getExpressionNodeByPosition();
            // Type 15 with INTO as the second part: the first part is the source, and an element
            // source gets a destination type before it is decorated. Each INTO target also gets a
            // destination type, and targets of type 75 receive a reference link to the source.
            // found stays true only when no target has type 75; in that case features are
            // propagated from the source, a statement (134) or an element (111), into INTO before
            // INTO is decorated.
            if(ch.size() > 1 && "INTO".equals(ch.get(1).getName())) {
                MIRDelimiterNode into = (MIRDelimiterNode) ch.get(1);
                MIRExpressionNode merge = ch.get(0);
                if (merge.getElementType() == 111) {
                    setDestinationElementType((MIRElementNode) merge);
                }
                decorateExpressionNode(merge, scope, condition, false);
                boolean found = true;
                for (MIRExpressionNode target : into.getExpressionNodeByPosition()) {
                    // INTO targets are cast to element nodes, so every child of INTO must be one.
                    setDestinationElementType((MIRElementNode) target);
                    if (((MIRElementNode) target).getDestinationElementType() == 75) {
                        MIRParserHelper.ADD_REFERENCED_NODE(target, merge);
                        found = false;
                    }
                }
                if (found) {
                    //we have an inline query
                    //pass all the inputs to this node
                    if (merge.getElementType() == 134) {
                        psd.propagateFeatures((MIRStatementNode) merge, into, null, true);
                    } else if(merge.getElementType() == 111) {
                        psd.propagateFeatures((MIRElementNode) merge, into, null, true);
                    }
                }
                decorateExpressionNode(into, scope, condition, false);

            } else {
                // When INTO is not the second part, all parts are decorated in order without
                // destination scope.
                for (int i = 0; i < ch.size(); i++) {
                    decorateExpressionNode(ch.get(i), scope, condition, false);
                }
            }

        } else if (psntype == 14 ) {
            // Type 14: the last part, if it is an element node, gets a destination type before
            // decoration; all parts then keep the caller's flags.
            if (psn.getExpressionNodeCount() > 0) {
                MIRExpressionNode with = psn.getExpressionNodeByPosition().get(psn.getExpressionNodeCount() - 1);
                if (with.getElementType() == 111) {
                    setDestinationElementType((MIRElementNode) with);
                }
            }

            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                decorateExpressionNode(elm, scope, condition, false);
            }
        } else {
            // Every other statement type decorates all parts in order with the caller's flags and
            // no destination scope.
            for (MIRExpressionNode elm : psn.getExpressionNodeByPosition()) {
                decorateExpressionNode(elm, scope, condition, false);
            }
        }

        // Build input and column lists. However don't propagate these.
        psd.computeOutputFeatures();

        
        // Resolve the destination features of the outputs when the statement
        // is referenced by another statement.
        MIRStatementNode statementNode00 = psn.getReferencedByStatementNode();
        // When another statement with an expression references this one, a destination feature is
        // looked up for each output in that expression's destination classifier. Position-based
        // outputs are numbered consecutively among themselves only. Example: outputs that are
        // named, positional and positional get positions 0 and 1 for the two positional ones.
        if (statementNode00 != null && statementNode00.getExpression() != null) {
            MIRClassifier dstClassifier = statementNode00.getExpression().getClassifierMap().getDestinationClassifier();

            int columnPosition = 0;
            int oc = psd.getOutputCount();
            for (int ii = 0; ii < oc; ii++){
                MIRExpressionAnalyzer.ExpressionOptions opt = computeOptions(psd, ii);
                if (opt.isPositionBased()) {
                    opt.setPosition(columnPosition++);
                }
                MIRFeature osf = analyzer.getDstFeature(dstClassifier, opt);
            }
        }

        // Propagate unless in a condition scope.
        if (!condition) {
            // Statements decorated as conditions compute their outputs but do not propagate them.
            psd.propagate();
        }
        variables.popStatement();
    }
    
    /**
     * Assigns a destination element type only to nodes that have none, that is, type 0. If the
     * variable handler returns a node whose type is not 24, that type is copied; in every other
     * case, including when no variable is returned, the node gets 77.
     */
    private void setDestinationElementType(MIRElementNode merge) {
        if (merge.getDestinationElementType() != 0) {
            return;
        }
        MIRElementNode varNode = variables.get(merge);
        if(varNode != null && varNode.getDestinationElementType() != 24){
            MIRParserHelper.SET_ELEMENT_NODE_TYPE(merge, varNode.getDestinationElementType());
        } else {
            MIRParserHelper.SET_ELEMENT_NODE_TYPE(merge, (short) 77);
        }
    }

    /**
     * Creates an expression options object for a statement output. The output
     * is marked as generated when the statement is of type 2 or 18 and one of
     * its element nodes is generated.
     *
     * @param pSd The statement decorator.
     * @param pI The output index.
     *
     * @return A new expression options object for the output.
     */
    private MIRExpressionAnalyzer.ExpressionOptions
    computeOptions(MIRStatementDecor pSd, int pI) {
        boolean isGenerated = false;
        MIRStatementOutput lo = pSd.getOutput(pI);
        if (pSd.getStatementType() == 2
                || pSd.getStatementType() == 18) {
            // Scan for a generated element node.
            for (MIRExpressionNode loc : lo.features) {
                if (loc.getElementType() == 111) {
                    MIRDecor lnc_pd = getDecor(loc);
                    if (lnc_pd.isGenerated((MIRElementNode) loc)) {
                        isGenerated = true;
                        break;
                    }
                }
            }
        }
        // The options carry the generated flag, the output's name and its index pI.
        // processStatement and decorateStatementNode use them to select destination features, and
        // the latter may replace the position.
        return new MIRExpressionAnalyzer.ExpressionOptions(isGenerated, lo.getName(), pI);
    }

    /**
     * Among the element nodes that name the destination classifier of the statement referencing
     * sn, finds the one decorated under the same statement decor as sn. Returns null when sn is
     * not referenced or no such node exists; the referencing statement must have an expression and
     * a classifier map.
     */
    private MIRElementNode getDestinationElementNode(MIRStatementNode sn) {
        MIRStatementDecor dsd = getDecor(sn).getStatementDecor();
        MIRStatementNode root = sn.getReferencedByStatementNode();
        if (root == null) {
            // Output statements are optional.
            return null;
        }

        MIRClassifier output = root.getExpression().getClassifierMap().getDestinationClassifier();
        for (MIRElementNamePart np : output.getReferencedByElementNameParts()) {
            if (getDecor(np.getElementNode()).getStatementDecor() == dsd) {
                return np.getElementNode();
            }
        }
        return null;
    }

    private void processStarNode(MIRDelimiterNode pdn,
                                 boolean scope,
                                 boolean condition) {
        // Only a "*" delimiter with exactly one child is expanded, and that child must be an
        // element node. The child is detached, qualified and, in scope arguments, replaced by
        // feature nodes; it is deleted whether or not any expansion took place.
        if (pdn.getExpressionNodeCount() == 1) {
            MIRElementNode pen = (MIRElementNode) pdn.getExpressionNodes().first();
            pen.removeDelimiterNode();
            MIRStatementDecor psd = getDecor(pdn).getStatementDecor();

            MIRElementNode pen_c = psd.qualifyClassifier(pen, variables);
            if (scope) {
                // Star definitions are only possible in scope arguments.
                if (!psd.propagateFeatures(pen_c, pdn, pen, false)) {
                    // Referenced nodes are unknown: add the columns of the qualifying
                    // classifiers, or of the destination classifier if they cannot be determined.
                    Set<MIRClassifier> qualifiers = new TreeSet<>();
                    // Reached when propagateFeatures reports failure. If any qualifying classifier
                    // is unknown to the analyzer, all qualifiers are dropped and the classifier
                    // map's destination, if any, is used instead; when neither is available, no
                    // columns are added.
                    psd.buildQualifierList(pen, qualifiers);
                    boolean qualifierCouldBeDetermined = true;
                    for (MIRClassifier classifier : qualifiers) {
                        if (!analyzer.isClassifierDefined(classifier)) {
                            qualifierCouldBeDetermined = false;
                            break;
                        }
                    }
                    if (!qualifierCouldBeDetermined) {
                        qualifiers.clear();
                        if (analyzer.getClassifierMap() != null
                                && analyzer.getClassifierMap().getDestinationClassifier() != null) {
                            qualifiers.add(analyzer.getClassifierMap().getDestinationClassifier());
                        }
                    }
                    // Each feature accepted by isStarCandidate becomes a feature node under pdn,
                    // in feature position order. It is named by its physical name, or by its name
                    // when the physical name is empty. The flag tells isStarCandidate whether the
                    // qualifiers came from the query or from the fallback destination.
                    for (MIRClassifier cl : qualifiers) {
                        for (MIRFeature res : cl.getFeatureByPosition()) {
                            if (!analyzer.isStarCandidate(res, qualifierCouldBeDetermined)) {
                                continue;
                            }
                            String name = res.getPhysicalName();
                            if (name.isEmpty()) {
                                name = res.getName();
                            }
                            psd.buildFeatureNode(pdn, name, pen);
                        }
                    }
                }
            }
            pen.delete();
        }
    } // processStarNode

    /**
     * Uses the default flags, scope on and condition off, which matter only when the node has no
     * decor yet.
     */
    private MIRDecor getDecor(MIRExpressionNode pn) {
        return getDecor(pn, true, false);
    }

    private MIRDecor getDecor(MIRExpressionNode pn,
                              boolean scope,
                              boolean condition) {
        // Decors are created lazily, once per node; an existing decor is returned unchanged
        // whatever flags are passed.
        MIRDecor pd = decors.getDecor(pn);
        if (pd == null) {
            pd = decors.buildDecor(pn, scope, condition);
        }
        return pd;
    }

    /**
     * Returns data type information for a node. The datatype attribute of the
     * node is used if present; otherwise the type is derived from the children
     * of branching and delimiter nodes or from the SELECT / '*' part of
     * statement nodes. For other elements 'null' is returned.
     *
     * @param pn A MIR expression node.
     * @return The data type of the node, or 'null'.
     */
    private MIRExpressionDataType getDataType(MIRExpressionNode pn) {
        if (pn == null) {
            return null;
        }
        if (!pn.getDataType().isEmpty()) {
            return MIRExpressionDataType.deserialize(pn.getDataType());
        }
        MIRExpressionDataType kv = null;
        List<MIRExpressionNode> a = null;
        if (pn.getElementType() == 103) {
            a = ((MIRBranchingNode) pn).getExpressionNodeByPosition();
        } else if (pn.getElementType() == 107) {
            a = ((MIRDelimiterNode) pn).getExpressionNodeByPosition();
        } else if (pn.getElementType() == 134
                && ((MIRStatementNode) pn).getStatementType() == 1) {
            kv = getDataType(((MIRStatementNode) pn).getExpressionNode("SELECT"));
        } else if (pn.getElementType() == 134
                && ((MIRStatementNode) pn).getStatementType() == 17) {
             kv = getDataType(((MIRStatementNode) pn).getExpressionNode("*"));
        }
        if (a != null) {
            for (MIRExpressionNode nd : a) {
                // Children are folded left to right: kv starts as null, and convert merges each
                // child's type, itself derived recursively, into it.
                kv = MIRExpressionDataType.convert(kv, getDataType(nd), null);
            }
        }
        return kv;
    }

    /**
     * Returns the result value length of an implemented function. This is
     * determined by the function return length attribute whose base rule is
     * '$x+$y+n' in which 'x, y' are one-based expression arguments and 'n' is a
     * numeric constant. The method evaluates lengths in arguments that are
     * typed.
     *
     * @param pFi A function implementation.
     * @param pOn The operation node providing the arguments.
     * @return An integer if the return length can be determined or 'null'
     * otherwise.
     */
    private Integer getFunctionReturnLength(FunctionImplementation pFi, MIROperationNode pOn) {
        Integer l = null;
        // Returns null when there is no function, no length rule or no node.
        if (pFi == null || pFi.getReturnLength().isEmpty() || pOn == null) {
            return l;
        }
        List<MIRExpressionNode> a = pOn.getExpressionNodeByPosition();
        // The rule is split on '+'. Each term is either "$n", read as the length of argument n
        // counted from one, or an integer constant. Example: "$1+$2+3" with argument lengths 10
        // and 20 gives 10, then 30, then 33.
        String[] ss = pFi.getReturnLength().split("[\\+]");
        for (int i = 0, pos = 0; i < ss.length; i++) {
            String s = ss[i];
            int num;
            if (s.startsWith("$")) {
                MIRExpressionDataType ldt = MIRExpressionDataType.
                        deserialize(a.get(Integer.valueOf(s.substring(1)) - 1).getDataType());
                // One referenced argument without a length makes the whole result unknown.
                if (!ldt.hasLength()) {
                    return null;
                }
                num = ldt.getLength();
            } else {
                // A term that is not an integer makes Integer.valueOf throw NumberFormatException,
                // and an "$n" beyond the argument count makes a.get throw.
                num = Integer.valueOf(s);
            }

            if (l == null) {
                l = num;
            } else if ("+".equals(pFi.getReturnLength().substring(pos, pos + 1))) {
                l += num;
                pos++;
            } else {
                // Invalid pattern.
                return null;
            }
            pos += s.length();
        }

        return l;
    }

} // MIRDecoration
