/*
 * Extends an expression node with an int statement type, a link to an owning expression and a
 * collection of referenced expression nodes. Referenced nodes are added one at a time and read
 * back as a sorted set or a count.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRStatementNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRStatementNode.class, 134, MIRExpressionNode.META);
	/**
	 * Declared with an int literal, which is why getStatementType casts to Integer and unboxes; a
	 * null stored value would throw NullPointerException there.
	 */
	static final MIRMetaAttribute A_STATEMENT_TYPE = META.attribute(138, "StatementType", 0);
	static final MIRMetaLink L_EXPRESSION = META.link(270, "Expression", 112, false, 2, "StatementNode");
	static final MIRMetaLink L_REFERENCED_EXPRESSION_NODE = META.link(271, "ReferencedExpressionNode", 113, true, 0, "ReferencedByStatementNode");
	static final MIRMetaLink L_QUERY_OF_QUERY_NODE = META.link(272, "QueryOfQueryNode", 339, false, 2, "QueryStatementNode");

	public int getStatementType() { return (Integer) _getAttribute(A_STATEMENT_TYPE); }
	public void setStatementType(int value) { _setAttribute(A_STATEMENT_TYPE, value); }
	/**
	 * Casts what _getLink holds for the Expression link; this class defines no add for it.
	 */
	public MIRExpression getExpression() { return (MIRExpression) _getLink(L_EXPRESSION); }
	public boolean addReferencedExpressionNode(MIRExpressionNode value) { return _addLink(L_REFERENCED_EXPRESSION_NODE, value); }
	public SortedSet<MIRExpressionNode> getReferencedExpressionNodes() { return this.<MIRExpressionNode>_getLinks(L_REFERENCED_EXPRESSION_NODE); }
	/**
	 * Count comes from _getLinkCount on the same descriptor the add and set getter use.
	 */
	public int getReferencedExpressionNodeCount() { return _getLinkCount(L_REFERENCED_EXPRESSION_NODE); }
}
