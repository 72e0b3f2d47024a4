/*
 * Registers a constant as a kind of expression node with no members.
 */
package MITI.sdk;

public class MIRConstantNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRConstantNode.class, 104, MIRExpressionNode.META);
}
