package MITI.expression.converter;

import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;

import java.util.List;

/**
 * Writes the expression of a feature map in terms of what its nodes refer to: an element node
 * referring to another expression node (a column of a subquery, a select item alias) is replaced
 * by that node, written by a new printer whose text is merged in. The expression is simple when
 * it comes down to one element.
 */
public class MIRRefExpressionPrinter extends MIRExpressionConverter {

	/** Longest chain of references followed. */
	private static final int MAX_DEPTH = 32;

	private boolean simple = true;
	private int depth = 0;

	public MIRRefExpressionPrinter() {
		super(0, 0);
	}

	public boolean isSimple() {
		return simple;
	}

	protected void setComplex() {
		simple = false;
	}

	protected void clearExpression() {
		super.clearExpression();
		simple = true;
	}

	/** An operation that was not parsed into an expression is written as it stands, and is not simple. */
	public String convertExpression(MIRFeatureMap featureMap) {
		String text = super.convertExpression(featureMap);
		if (featureMap.getExpression() == null && !featureMap.getOperation().isEmpty())
			setComplex();
		return text;
	}

	/** True to write referenced model elements with getElementName; false to write the node as written. */
	protected boolean handleElement() {
		return false;
	}

	protected MIRRefExpressionPrinter getNewExpressionPrinter() {
		return new MIRRefExpressionPrinter();
	}

	/** Appends the text of a printer used for a referenced node. */
	protected void merge(MIRRefExpressionPrinter peerPrinter) {
		addText(peerPrinter.toString());
		if (!peerPrinter.isSimple())
			setComplex();
	}

	protected void printStatementNode(MIRStatementNode statement) {
		if (statement.getStatementType() != 4 || statement.getReferencedExpressionNodeCount() != 1)
			setComplex();
		super.printStatementNode(statement);
	}

	protected void printElementNode(MIRElementNode node) {
		// The alias of a select item stands for the item.
		MIRObject parent = node.getParent();
		if (node.getKind() == 2 && parent != null && parent.getElementType() == 115 && "=".equals(parent.getName())
				&& ((MIROperatorNode) parent).getLeftExpressionNode() == node
				&& ((MIROperatorNode) parent).getRightExpressionNode() != null) {
			printReference(((MIROperatorNode) parent).getRightExpressionNode());
			return;
		}
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		// Tables (75) are written as named; columns as what they refer to.
		if (!parts.isEmpty() && node.getDestinationElementType() != 75) {
			for (MIRElement element : parts.get(parts.size() - 1).getReferencedElements()) {
				if (element instanceof MIRExpressionNode && element.getElementType() != 339) {
					printReference((MIRExpressionNode) element);
					return;
				}
				if (!(element instanceof MIRExpressionNode) && handleElement()) {
					addText(getElementName(element));
					return;
				}
			}
		}
		addText(node.getOriginalText().isEmpty() ? node.getName() : node.getOriginalText());
	}

	private void printReference(MIRExpressionNode node) {
		if (depth >= MAX_DEPTH) {
			addText(node.getName());
			return;
		}
		MIRRefExpressionPrinter printer = getNewExpressionPrinter();
		printer.depth = depth + 1;
		printer.printExpressionNode(node);
		merge(printer);
	}

	protected void printConstantNode(MIRConstantNode node) {
		setComplex();
		super.printConstantNode(node);
	}

	protected void printOperationNode(MIROperationNode node) {
		setComplex();
		super.printOperationNode(node);
	}

	protected void printOperatorNode(MIROperatorNode node) {
		setComplex();
		super.printOperatorNode(node);
	}

	protected void printBranchingNode(MIRBranchingNode node) {
		setComplex();
		super.printBranchingNode(node);
	}

	protected void printDelimiterNode(MIRDelimiterNode node) {
		setComplex();
		super.printDelimiterNode(node);
	}
}
