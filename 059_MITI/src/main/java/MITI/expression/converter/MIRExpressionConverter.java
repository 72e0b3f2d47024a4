/*
 * Turns an expression tree into text, collected in one buffer that every print method appends to.
 * convertExpression resets the buffer, printExpression walks the statements, printStatementNode
 * walks their nodes, and printExpressionNode picks a printer by element type code; those printers
 * call printExpressionNode again for child nodes. All output passes through addText, addDelimiter
 * and addNode, so subclasses can override how each piece is written, and toString returns what has
 * been collected. Each convertExpression call discards the text of the one before.
 */
package MITI.expression.converter;

import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes expression trees as text for a tool and language type. Subclasses change how nodes and
 * referenced elements are written; by default an element node is written as the name of the model
 * element it refers to, or as written when it refers to none.
 */
public class MIRExpressionConverter extends MIRFunctionMapping {

	/**
	 * Nested print calls append in call order, so a child's text lands exactly where its parent's
	 * printer reached when it recursed.
	 */
	private StringBuilder text = new StringBuilder();

	public MIRExpressionConverter(int toolType, int langType) {
		super(toolType, langType);
	}

	/** @return the text of the feature map's expression, or its operation if it has none */
	public String convertExpression(MIRFeatureMap featureMap) {
		// Reset first so text from an earlier conversion does not end up in this result;
		// MIRRefExpressionPrinter overrides this to also reset its simple flag.
		clearExpression();
		if (featureMap.getExpression() != null)
			printExpression(featureMap.getExpression());
		else
			addText(featureMap.getOperation());
		return toString();
	}

	protected void clearExpression() {
		text = new StringBuilder();
	}

	public String toString() {
		return text.toString();
	}

	protected void addText(String s) {
		text.append(s);
	}

	protected void addDelimiter(String s) {
		text.append(s);
	}

	/** Writes the node's name. */
	protected void addNode(MIRExpressionNode node) {
		text.append(node.getName());
	}

	protected String getElementName(MIRElement element) {
		return element.getName();
	}

	protected void printExpression(MIRExpression expression) {
		List<MIRStatementNode> statements = expression.getStatementNodeByPosition();
		for (int i = 0; i < statements.size(); i++) {
			// The separator goes before every statement but the first, so two statements A and B
			// give "A; B" with no trailing separator.
			if (i > 0)
				addDelimiter("; ");
			printStatementNode(statements.get(i));
		}
	}

	/** A reference statement (type 4) writes the nodes it refers to; others their parts. */
	protected void printStatementNode(MIRStatementNode statement) {
		// The referenced nodes are copied into a list for indexed access, in the order the
		// collection returns them.
		List<MIRExpressionNode> nodes = statement.getStatementType() == 4
				? new ArrayList<MIRExpressionNode>(statement.getReferencedExpressionNodes())
				: statement.getExpressionNodeByPosition();
		for (int i = 0; i < nodes.size(); i++) {
			if (i > 0)
				addDelimiter(statement.getStatementType() == 4 ? ", " : " ");
			printExpressionNode(nodes.get(i));
		}
	}

	protected void printExpressionNode(MIRExpressionNode node) {
		if (node == null)
			return;
		// Each case casts to the node class handled by its printer. A statement nested inside an
		// expression is bracketed so it reads as one subexpression. Any other type writes its
		// original text, or its name when the original text is empty.
		switch (node.getElementType()) {
		case 103:
			printBranchingNode((MIRBranchingNode) node);
			break;
		case 104:
			printConstantNode((MIRConstantNode) node);
			break;
		case 107:
			printDelimiterNode((MIRDelimiterNode) node);
			break;
		case 111:
			printElementNode((MIRElementNode) node);
			break;
		case 114:
			printOperationNode((MIROperationNode) node);
			break;
		case 115:
			printOperatorNode((MIROperatorNode) node);
			break;
		case 134:
			addDelimiter("(");
			printStatementNode((MIRStatementNode) node);
			addDelimiter(")");
			break;
		default:
			addText(node.getOriginalText().isEmpty() ? node.getName() : node.getOriginalText());
		}
	}

	protected void printElementNode(MIRElementNode node) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		if (!parts.isEmpty()) {
			// Uses the first referenced element that is not itself an expression node. References
			// to other nodes are skipped, and if only those exist the node's own text is written
			// instead.
			for (MIRElement element : parts.get(parts.size() - 1).getReferencedElements()) {
				if (!(element instanceof MIRExpressionNode)) {
					addText(getElementName(element));
					return;
				}
			}
		}
		addText(node.getOriginalText().isEmpty() ? node.getName() : node.getOriginalText());
	}

	protected void printConstantNode(MIRConstantNode node) {
		addText(node.getOriginalText().isEmpty() ? node.getName() : node.getOriginalText());
	}

	protected void printOperationNode(MIROperationNode node) {
		addNode(node);
		addDelimiter("(");
		List<MIRExpressionNode> arguments = node.getExpressionNodeByPosition();
		for (int i = 0; i < arguments.size(); i++) {
			if (i > 0)
				addDelimiter(", ");
			printExpressionNode(arguments.get(i));
		}
		addDelimiter(")");
	}

	/**
	 * Higher numbers bind tighter, so "*" at 6 beats "+" at 5. Any other operator name gets 4. A
	 * node that is not an operator gets 9, so it is never bracketed.
	 */
	private static int getPrecedence(MIRExpressionNode node) {
		if (node == null || node.getElementType() != 115)
			return 9;
		String name = node.getName().toUpperCase();
		if (name.equals("OR"))
			return 1;
		if (name.equals("AND"))
			return 2;
		if (name.equals("NOT"))
			return 3;
		if (name.equals("+") || name.equals("-") || name.equals("||"))
			return 5;
		if (name.equals("*") || name.equals("/") || name.equals("%"))
			return 6;
		if (name.equals("^") || name.equals("**"))
			return 7;
		return 4;
	}

	/** Operands binding less tightly than the operator are written in brackets. */
	protected void printOperatorNode(MIROperatorNode node) {
		int precedence = getPrecedence(node);
		// A word operator such as NOT needs a space before its right operand even with no left
		// operand, while a symbol such as "-" is not followed by one: "NOT x" but "-x".
		boolean word = Character.isLetter(node.getName().isEmpty() ? ' ' : node.getName().charAt(0));
		MIRExpressionNode left = node.getLeftExpressionNode();
		if (left != null) {
			// The left operand is bracketed only when it binds strictly looser: for (a+b)*c, "+"
			// is 5 and "*" is 6, so the brackets are kept.
			printOperand(left, getPrecedence(left) < precedence);
			addText(" ");
		}
		addNode(node);
		MIRExpressionNode right = node.getRightExpressionNode();
		if (right != null) {
			if (left != null || word)
				addText(" ");
			// For a binary operator, an operator operand of equal precedence on the right is also
			// bracketed, so a-(b-c) stays distinct from a-b-c. A prefix operator brackets only
			// looser operands.
			printOperand(right, getPrecedence(right) <= precedence && getPrecedence(right) != 9 && left != null
					|| getPrecedence(right) < precedence);
		}
		if (node.getConditionExpressionNode() != null) {
			addText(" ");
			printExpressionNode(node.getConditionExpressionNode());
		}
	}

	private void printOperand(MIRExpressionNode node, boolean brackets) {
		if (brackets)
			addDelimiter("(");
		printExpressionNode(node);
		if (brackets)
			addDelimiter(")");
	}

	/** CASE and IF branching nodes are written as CASE ... END and IF ... THEN ... ELSE ... END. */
	protected void printBranchingNode(MIRBranchingNode node) {
		addNode(node);
		if (node.getConditionExpressionNode() != null) {
			addText(" ");
			printExpressionNode(node.getConditionExpressionNode());
		}
		for (MIRExpressionNode branch : node.getExpressionNodeByPosition()) {
			addText(" ");
			printExpressionNode(branch);
		}
		addText(" END");
	}

	/** A WHEN delimiter writes its condition first; a list writes its items in brackets. */
	protected void printDelimiterNode(MIRDelimiterNode node) {
		List<MIRExpressionNode> nodes = node.getExpressionNodeByPosition();
		String name = node.getName();
		if (name.equals("(")) {
			addDelimiter("(");
			for (int i = 0; i < nodes.size(); i++) {
				if (i > 0)
					addDelimiter(", ");
				printExpressionNode(nodes.get(i));
			}
			addDelimiter(")");
			return;
		}
		if (name.equals("*")) {
			addText(node.getOriginalText().isEmpty() ? "*" : node.getOriginalText());
			return;
		}
		// AND with exactly two items is written infix as "x AND y"; with any other count it falls
		// through to the general form below.
		if (name.equals("AND") && nodes.size() == 2) {
			printExpressionNode(nodes.get(0));
			addText(" AND ");
			printExpressionNode(nodes.get(1));
			return;
		}
		addNode(node);
		// The general form writes the name, then the condition followed by THEN if there is one,
		// then the items: a WHEN with condition c and item v writes "WHEN c THEN v".
		if (node.getConditionExpressionNode() != null) {
			addText(" ");
			printExpressionNode(node.getConditionExpressionNode());
			addText(" THEN");
		}
		for (MIRExpressionNode n : nodes) {
			addText(" ");
			printExpressionNode(n);
		}
	}
}
