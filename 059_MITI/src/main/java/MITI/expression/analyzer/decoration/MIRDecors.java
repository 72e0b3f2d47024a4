package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The decorations of the nodes of an expression. A statement node gets its own statement
 * decoration; every other node shares that of the statement around it.
 */
public class MIRDecors {

	private final Map<MIRExpressionNode, MIRDecor> decors = new IdentityHashMap<MIRExpressionNode, MIRDecor>();

	/** @return the decoration of the node, or null if it has none yet */
	public MIRDecor getDecor(MIRExpressionNode node) {
		return decors.get(node);
	}

	public boolean hasDecor(MIRExpressionNode node) {
		return decors.containsKey(node);
	}

	/**
	 * Builds the decoration of a node reached in the given scope. A condition clause of a statement
	 * (WHERE, GROUP BY ... or a join condition) marks the statement as conditioned.
	 */
	public MIRDecor buildDecor(MIRExpressionNode node, boolean scope, boolean condition) {
		MIRStatementDecor sd;
		if (node.getElementType() == 134) {
			sd = new MIRStatementDecor(this, (MIRStatementNode) node);
		}
		else {
			sd = null;
			MIRObject parent = node.getParent();
			while (parent instanceof MIRExpressionNode) {
				if (parent.getElementType() == 134) {
					MIRDecor pd = getDecor((MIRExpressionNode) parent);
					if (pd == null)
						pd = buildDecor((MIRExpressionNode) parent, true, false);
					sd = pd.getStatementDecor();
					break;
				}
				parent = parent.getParent();
			}
			if (condition && sd != null && isConditionClause(node))
				sd.hasCondition = true;
		}
		MIRDecor decor = new MIRDecor(sd, scope, condition);
		decors.put(node, decor);
		return decor;
	}

	private static boolean isConditionClause(MIRExpressionNode node) {
		MIRObject parent = node.getParent();
		if (parent == null)
			return false;
		if (parent.getElementType() == 134)
			return !"ORDER BY".equals(node.getName());
		return parent.getElementType() == 115 && ((MIROperatorNode) parent).getConditionExpressionNode() == node
				&& "JOIN".equals(parent.getName());
	}
}
