package MITI.expression.analyzer.parser;

import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRStatementNode;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Node building helpers of the parsers: sibling lists of nodes not yet attached to a parent, and
 * the element node settings the grammar and the decoration share.
 */
public abstract class MIRParserHelper {

	/** Next sibling of a node in a list built by ADD_TO_LAST_NODE. */
	private final Map<MIRExpressionNode, MIRExpressionNode> nextNodes = new IdentityHashMap<MIRExpressionNode, MIRExpressionNode>();

	protected MIRParserHelper() {
	}

	/**
	 * Appends node at the end of the list starting at first.
	 *
	 * @return first, the head of the list
	 */
	public MIRExpressionNode ADD_TO_LAST_NODE(MIRExpressionNode first, MIRExpressionNode node) {
		if (first == null)
			return node;
		MIRExpressionNode last = first;
		while (nextNodes.get(last) != null)
			last = nextNodes.get(last);
		nextNodes.put(last, node);
		return first;
	}

	/** @return the node after this one in its list, or null */
	public MIRExpressionNode NEXT_NODE(MIRExpressionNode node) {
		return nextNodes.get(node);
	}

	protected void clearNodeLists() {
		nextNodes.clear();
	}

	/**
	 * Sets what an element node designates. The last name part gets the same type; for a feature
	 * (77) the part before it designates its classifier (75).
	 */
	public static void SET_ELEMENT_NODE_TYPE(MIRElementNode node, short type) {
		node.setDestinationElementType(type);
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		if (parts.size() > 0)
			parts.get(parts.size() - 1).setSourceElementType(type);
		if (type == 77 && parts.size() > 1)
			parts.get(parts.size() - 2).setSourceElementType((short) 75);
	}

	/** Kind 1 reads the element, 2 writes it, 3 defines it (read and written). */
	public static void SET_ELEMENT_NODE_KIND(MIRElementNode node, byte kind) {
		node.setKind(kind);
	}

	/**
	 * Makes target refer to node: the last name part of an element node, or the referenced nodes
	 * of a statement. Other targets are left as they are.
	 */
	public static void ADD_REFERENCED_NODE(MIRExpressionNode target, MIRExpressionNode node) {
		if (target == null || node == null)
			return;
		if (target.getElementType() == 111) {
			List<MIRElementNamePart> parts = ((MIRElementNode) target).getElementNamePartByPosition();
			if (parts.size() > 0 && !parts.get(parts.size() - 1).containsReferencedElement(node))
				parts.get(parts.size() - 1).addReferencedElement(node);
		}
		else if (target.getElementType() == 134) {
			((MIRStatementNode) target).addReferencedExpressionNode(node);
		}
	}
}
