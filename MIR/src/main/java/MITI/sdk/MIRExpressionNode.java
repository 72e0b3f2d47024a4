/*
 * Abstract base for the nodes of an expression tree. It stores a data type and original text, and
 * links each node to child nodes, a condition node, a referencing statement node, and the operator
 * node it is a left or right operand of. Child and parent, and condition and condition-of, are
 * declared as pairs on this one class, each naming the other as its return link. A tree built of
 * any subclass therefore goes through the same descriptors.
 */
package MITI.sdk;

import java.util.List;
import java.util.SortedSet;

/**
 * Code 113 carries the A flag in MIRElementType's table, so isAbstract(113) is true.
 */
public abstract class MIRExpressionNode extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRExpressionNode.class, 113, MIRModelObject.META);
	/**
	 * Both text attributes are registered with an empty string as their value.
	 */
	static final MIRMetaAttribute A_DATA_TYPE = META.attribute(129, "DataType", "");
	static final MIRMetaAttribute A_ORIGINAL_TEXT = META.attribute(130, "OriginalText", "");
	static final MIRMetaLink L_EXPRESSION_NODE = META.link(229, "ExpressionNode", 113, true, 3, "ParentExpressionNode");
	static final MIRMetaLink L_CONDITION_EXPRESSION_NODE = META.link(230, "ConditionExpressionNode", 113, false, 3, "ConditionOfExpressionNode");
	static final MIRMetaLink L_REFERENCED_BY_STATEMENT_NODE = META.link(231, "ReferencedByStatementNode", 134, false, 0, "ReferencedExpressionNode");
	static final MIRMetaLink L_PARENT_EXPRESSION_NODE = META.link(232, "ParentExpressionNode", 113, false, 2, "ExpressionNode");
	static final MIRMetaLink L_CONDITION_OF_EXPRESSION_NODE = META.link(233, "ConditionOfExpressionNode", 113, false, 2, "ConditionExpressionNode");
	/**
	 * Both operand links target code 115, OperatorNode in the table, and return to it as
	 * LeftExpressionNode or RightExpressionNode.
	 */
	static final MIRMetaLink L_LEFT_OF_OPERATOR_NODE = META.link(234, "LeftOfOperatorNode", 115, false, 2, "LeftExpressionNode");
	static final MIRMetaLink L_RIGHT_OF_OPERATOR_NODE = META.link(235, "RightOfOperatorNode", 115, false, 2, "RightExpressionNode");

	public String getDataType() { return (String) _getAttribute(A_DATA_TYPE); }
	public void setDataType(String value) { _setAttribute(A_DATA_TYPE, value); }
	public String getOriginalText() { return (String) _getAttribute(A_ORIGINAL_TEXT); }
	public void setOriginalText(String value) { _setAttribute(A_ORIGINAL_TEXT, value); }
	/**
	 * The no-argument form reads the child link as a single object, while getExpressionNodes and
	 * getExpressionNodeByPosition read the same link as a collection.
	 */
	public MIRExpressionNode getExpressionNode() { return (MIRExpressionNode) _getLink(L_EXPRESSION_NODE); }
	public boolean addExpressionNode(MIRExpressionNode value) { return _addLink(L_EXPRESSION_NODE, value); }
	public SortedSet<MIRExpressionNode> getExpressionNodes() { return this.<MIRExpressionNode>_getLinks(L_EXPRESSION_NODE); }
	public int getExpressionNodeCount() { return _getLinkCount(L_EXPRESSION_NODE); }
	public MIRExpressionNode getExpressionNode(String name) { return (MIRExpressionNode) _findLink(L_EXPRESSION_NODE, name); }
	public List<MIRExpressionNode> getExpressionNodeByPosition() { return this.<MIRExpressionNode>_getLinksByPosition(L_EXPRESSION_NODE); }
	public MIRExpressionNode getConditionExpressionNode() { return (MIRExpressionNode) _getLink(L_CONDITION_EXPRESSION_NODE); }
	public boolean addConditionExpressionNode(MIRExpressionNode value) { return _addLink(L_CONDITION_EXPRESSION_NODE, value); }
	public MIRStatementNode getReferencedByStatementNode() { return (MIRStatementNode) _getLink(L_REFERENCED_BY_STATEMENT_NODE); }
	public boolean addReferencedByStatementNode(MIRStatementNode value) { return _addLink(L_REFERENCED_BY_STATEMENT_NODE, value); }
}
