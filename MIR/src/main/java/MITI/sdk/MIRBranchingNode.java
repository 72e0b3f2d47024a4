/*
 * Branching node with its own metaclass; it adds no members to MIRExpressionNode.
 */
package MITI.sdk;

public class MIRBranchingNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRBranchingNode.class, 103, MIRExpressionNode.META);
}
