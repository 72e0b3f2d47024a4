package MITI.expression.util;

import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStatementNode;

/**
 * Tests on parsed expressions.
 */
public class Util {

	/**
	 * True if the expression only passes one element through: a single expression statement (type
	 * 0) of one element node, or a single reference statement (type 4) to one element node.
	 */
	public static boolean isSimpleFmExpression(MIRExpression expression) {
		if (expression == null || expression.getStatementNodeCount() != 1)
			return false;
		MIRStatementNode statement = expression.getStatementNodes().first();
		MIRExpressionNode node;
		if (statement.getStatementType() == 0 && statement.getExpressionNodeCount() == 1)
			node = statement.getExpressionNodes().first();
		else if (statement.getStatementType() == 4 && statement.getReferencedExpressionNodeCount() == 1)
			node = statement.getReferencedExpressionNodes().first();
		else
			return false;
		return node.getElementType() == 111;
	}

	/**
	 * True if the feature map copies one source feature: it has one source and no operation or a
	 * simple expression.
	 */
	public static boolean isSimpleExpression(MIRFeatureMap featureMap) {
		if (featureMap.getSourceFeatureCount() != 1)
			return false;
		if (featureMap.getExpression() == null)
			return featureMap.getOperation().isEmpty();
		return isSimpleFmExpression(featureMap.getExpression());
	}
}
