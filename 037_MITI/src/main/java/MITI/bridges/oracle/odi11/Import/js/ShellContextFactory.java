/*
 * Creates the Rhino contexts for Evaluator: each is a JsContext linked to the owning Evaluator,
 * runs in interpreted mode, turns on a few non-standard language features and turns off the
 * __proto__ and __parent__ properties.
 */
package MITI.bridges.oracle.odi11.Import.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;

public class ShellContextFactory extends ContextFactory {

	private Evaluator parent = null;
	
	public ShellContextFactory(Evaluator parent) {
		this.parent = parent;
	}
	
	protected boolean hasFeature(Context cx, int featureIndex) {
		switch (featureIndex) {
			case Context.FEATURE_NON_ECMA_GET_YEAR:
				return true;
			case Context.FEATURE_MEMBER_EXPR_AS_FUNCTION_NAME:
			  return true;
			case Context.FEATURE_RESERVED_KEYWORD_AS_IDENTIFIER:
				return true;
			case Context.FEATURE_PARENT_PROTO_PROPERTIES:
			  // Disable __proto__ and __parent__ special properties
			  return false;
		}
		return super.hasFeature(cx, featureIndex);
	}

	protected Context makeContext() {
		JsContext ctx = new JsContext();
		ctx.setParent(parent);
		return ctx;
	}
	
	protected void onContextCreated(Context cx) {
		// Level -1 selects Rhino's interpreter instead of compiling scripts to bytecode.
		cx.setOptimizationLevel(-1);
		super.onContextCreated(cx);
	}
}
