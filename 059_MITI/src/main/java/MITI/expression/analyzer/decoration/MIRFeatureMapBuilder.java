/*
 * Walks the decorated expression nodes and records the model features their element nodes
 * reference in the feature map. The flag `control` is passed down each traversal; once a node
 * decorated as a condition is entered, every feature below it is added as a control feature rather
 * than a source feature. References that point to other expression nodes, such as variables or
 * outputs of inner statements, are followed through `traverse`. The `visited` set is shared by
 * every entry point of one builder, so a node already walked is never walked again, even with a
 * different control flag.
 */
package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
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

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Collects into a feature map the model features an expression reaches, following the references
 * the decoration put on element nodes: features used as data become source features, features used
 * in conditions control features. The classifiers of the features become source classifiers of
 * the classifier map.
 */
public class MIRFeatureMapBuilder {

	private final MIRDecors decors;
	private final MIRFeatureMap featureMap;
	/**
	 * Identity-based so that distinct nodes that compare equal are still each visited once; it
	 * also stops cycles through references between nodes.
	 */
	private final Set<MIRObject> visited = Collections.newSetFromMap(new IdentityHashMap<MIRObject, Boolean>());

	public MIRFeatureMapBuilder(MIRDecors decors, MIRFeatureMap featureMap) {
		this.decors = decors;
		this.featureMap = featureMap;
	}

	public void traverseExpression(MIRExpression expression) {
		for (MIRStatementNode statement : expression.getStatementNodeByPosition())
			traverse(statement, false);
	}

	public void traverseExpression(MIRExpressionNode node) {
		traverse(node, false);
	}

	/**
	 * Collects, as control features, the conditions that filter the rows of a statement: its own
	 * condition clauses, those of the queries it reads from and those of the statements around it.
	 */
	public void traverseExpressionPath(MIRStatementNode statement) {
		traverseStatementConditions(statement);
		// Around it, only the conditions themselves (not the other statements of a block).
		for (MIRObject node = statement.getParent(); node instanceof MIRExpressionNode; node = node.getParent()) {
			// An enclosing statement contributes only its condition clauses, so sibling statements
			// of a block add no features.
			if (node.getElementType() == 134) {
				for (MIRExpressionNode child : ((MIRStatementNode) node).getExpressionNodeByPosition()) {
					MIRDecor decor = decors.getDecor(child);
					if (decor != null && decor.isCondition() && !decor.isScope())
						traverse(child, true);
				}
			}
			else {
				// For an operator around the statement this is, for example, a join's condition; a
				// null result is ignored by `traverse`.
				traverse(((MIRExpressionNode) node).getConditionExpressionNode(), true);
			}
		}
	}

	/** The parts of a statement other than its outputs. */
	private void traverseStatementConditions(MIRStatementNode statement) {
		for (MIRExpressionNode child : statement.getExpressionNodeByPosition()) {
			// The SELECT list holds the outputs, which are data and not filters.
			if (!"SELECT".equals(child.getName()))
				traverseConditions(child);
		}
	}

	private void traverseConditions(MIRExpressionNode node) {
		if (node == null)
			return;
		MIRDecor decor = decors.getDecor(node);
		// A decorated condition clause, such as WHERE or GROUP BY, is collected whole as control;
		// other nodes are only searched for nested conditions.
		if (decor != null && decor.isCondition() && !decor.isScope()) {
			traverse(node, true);
			return;
		}
		// Only structural node types can hold inner statements or joins; any other type
		// contributes nothing here.
		switch (node.getElementType()) {
		case 134:
			traverseStatementConditions((MIRStatementNode) node);
			break;
		case 115:
			traverseConditions(((MIROperatorNode) node).getLeftExpressionNode());
			traverseConditions(((MIROperatorNode) node).getRightExpressionNode());
			traverseConditions(((MIROperatorNode) node).getConditionExpressionNode());
			break;
		case 339:
			traverseConditions(((MIRQueryNode) node).getQueryStatementNode());
			break;
		case 107:
			for (MIRExpressionNode child : ((MIRDelimiterNode) node).getExpressionNodeByPosition())
				traverseConditions(child);
			break;
		}
	}

	private void traverse(MIRExpressionNode node, boolean control) {
		// `add` returns false for a node already seen, which ends the walk at repeats.
		if (node == null || !visited.add(node))
			return;
		MIRDecor decor = decors.getDecor(node);
		if (decor != null) {
			// A node that is in neither data nor condition scope, such as a cast's type argument,
			// names no feature.
			if (!decor.isScope() && !decor.isCondition())
				return;
			// For example, a column under a WHERE clause reached with control false continues with
			// control true, and it can never be reset to false further down.
			control |= decor.isCondition();
		}
		switch (node.getElementType()) {
		case 111: {
			// The alias of a select item, or the target of an assignment, stands for its value.
			MIRObject parent = node.getParent();
			// Kind 2 is tested together with the left side of "=", so `x = a + b` yields the
			// features of `a + b` and not `x` itself.
			if (((MIRElementNode) node).getKind() == 2 && parent != null && parent.getElementType() == 115
					&& "=".equals(parent.getName()) && ((MIROperatorNode) parent).getLeftExpressionNode() == node) {
				traverse(((MIROperatorNode) parent).getRightExpressionNode(), control);
				break;
			}
			MIRElementNamePart part = MIRDecorUtil.getLastPart((MIRElementNode) node);
			if (part != null) {
				// The last name part may reference several elements; each one is taken.
				for (Object reference : part.getReferencedElements())
					reference((MIRObject) reference, control);
			}
			break;
		}
		case 115:
			traverse(((MIROperatorNode) node).getLeftExpressionNode(), control);
			traverse(((MIROperatorNode) node).getRightExpressionNode(), control);
			traverse(((MIROperatorNode) node).getConditionExpressionNode(), control);
			break;
		case 114:
			for (MIRExpressionNode child : ((MIROperationNode) node).getExpressionNodeByPosition())
				traverse(child, control);
			break;
		case 103:
			traverse(((MIRBranchingNode) node).getConditionExpressionNode(), control);
			for (MIRExpressionNode child : ((MIRBranchingNode) node).getExpressionNodeByPosition())
				traverse(child, control);
			break;
		case 107:
			for (MIRExpressionNode child : ((MIRDelimiterNode) node).getExpressionNodeByPosition())
				traverse(child, control);
			traverse(((MIRDelimiterNode) node).getConditionExpressionNode(), control);
			break;
		case 118:
			traverse(((MIRPredicateNode) node).getExpressionNode(), control);
			break;
		case 339:
			traverse(((MIRQueryNode) node).getFeatureDelimiterNode(), control);
			break;
		case 134: {
			MIRStatementNode statement = (MIRStatementNode) node;
			// Type 4 is the reference statement built by `MIRStatementOutput.buildFeatureMap`; it
			// only points to the nodes of one output.
			if (statement.getStatementType() == 4) {
				for (Object reference : statement.getReferencedExpressionNodes())
					traverse((MIRExpressionNode) reference, control);
				break;
			}
			MIRDecor statementDecor = decors.getDecor(statement);
			// With no decoration or no outputs, the statement is walked like any other node, with
			// every child taken under the current flag.
			if (statementDecor == null || statementDecor.getStatementDecor().getOutputCount() == 0) {
				for (MIRExpressionNode child : statement.getExpressionNodeByPosition())
					traverse(child, control);
				break;
			}
			// A query used as a value: its outputs are data, its conditions control.
			MIRStatementDecor sd = statementDecor.getStatementDecor();
			for (int i = 0; i < sd.getOutputCount(); i++) {
				for (MIRExpressionNode output : sd.getOutput(i).features)
					traverse(output, control);
			}
			// The outputs above are walked as data, and the rest of the statement is searched only
			// for conditions.
			traverseStatementConditions(statement);
			break;
		}
		}
	}

	private void reference(MIRObject reference, boolean control) {
		if (reference instanceof MIRFeature) {
			add((MIRFeature) reference, control);
		}
		else if (reference instanceof MIRExpressionNode && reference.getElementType() != 339) {
			traverse((MIRExpressionNode) reference, control);
		}
	}

	private void add(MIRFeature feature, boolean control) {
		// The destination feature is never its own source or control.
		if (feature == featureMap.getDestinationFeature())
			return;
		// A feature can appear both as a control feature and as a source feature; each list is
		// only checked for duplicates within itself.
		if (control) {
			if (!featureMap.getControlFeatures().contains(feature))
				featureMap.addControlFeature(feature);
		}
		else if (!featureMap.containsSourceFeature(feature)) {
			featureMap.addSourceFeature(feature);
		}
		// The classifier is recorded for control features too, unless it is the destination
		// classifier or is already listed.
		MIRClassifierMap classifierMap = featureMap.getClassifierMap();
		MIRClassifier classifier = feature.getClassifier();
		if (classifierMap != null && classifier != null && classifier != classifierMap.getDestinationClassifier()
				&& !classifierMap.containsSourceClassifier(classifier))
			classifierMap.addSourceClassifier(classifier);
	}
}
