package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElementNode;

/**
 * Decoration of one expression node: the statement it belongs to and the scope it was reached in
 * (data, condition, or neither for arguments such as a cast's type).
 */
public class MIRDecor {

	private final MIRStatementDecor statementDecor;
	private final boolean scope;
	private final boolean condition;

	/** True when the node names a variable rather than a model element. */
	public boolean isVariable = false;

	MIRDecor(MIRStatementDecor statementDecor, boolean scope, boolean condition) {
		this.statementDecor = statementDecor;
		this.scope = scope;
		this.condition = condition;
	}

	public MIRStatementDecor getStatementDecor() {
		return statementDecor;
	}

	public boolean isScope() {
		return scope;
	}

	public boolean isCondition() {
		return condition;
	}

	/** True if the node was built by the decoration (expanded * or propagated features). */
	public boolean isGenerated(MIRElementNode node) {
		return statementDecor != null && statementDecor.generatedFeatures.contains(node);
	}
}
