/*
 * An expression node holding a left and a right operand, each a single AGGREGATION end whose
 * getter casts the linked object to MIRExpressionNode. Because an operator node is itself an
 * expression node, operands nest: for a + b * c, the right operand can be another operator node
 * holding b and c.
 */
package MITI.sdk;

public class MIROperatorNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIROperatorNode.class, 115, MIRExpressionNode.META);
	static final MIRMetaLink L_LEFT_EXPRESSION_NODE = META.link(255, "LeftExpressionNode", 113, false, 3, "LeftOfOperatorNode");
	static final MIRMetaLink L_RIGHT_EXPRESSION_NODE = META.link(256, "RightExpressionNode", 113, false, 3, "RightOfOperatorNode");

	public MIRExpressionNode getLeftExpressionNode() { return (MIRExpressionNode) _getLink(L_LEFT_EXPRESSION_NODE); }
	public boolean addLeftExpressionNode(MIRExpressionNode value) { return _addLink(L_LEFT_EXPRESSION_NODE, value); }
	public MIRExpressionNode getRightExpressionNode() { return (MIRExpressionNode) _getLink(L_RIGHT_EXPRESSION_NODE); }
	public boolean addRightExpressionNode(MIRExpressionNode value) { return _addLink(L_RIGHT_EXPRESSION_NODE, value); }
}
