/*
 * Creates JsContext objects tied to one Evaluator and sets Rhino feature flags and the
 * optimization level for them.
 */
package MITI.bridges.Talend.Import.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;

public class ShellContextFactory extends ContextFactory {
	private Evaluator parent = null;

	public ShellContextFactory(Evaluator p) {
		parent = p;
	}

	@Override
	protected boolean hasFeature(Context cx, int featureIndex) {
		// Turns on non-ECMA getYear, member expressions as function names and reserved keywords as
		// identifiers, and turns off parent and proto properties; all other features keep Rhino
		// defaults.
		switch (featureIndex) {
		case Context.FEATURE_NON_ECMA_GET_YEAR:
			return true;

		case Context.FEATURE_MEMBER_EXPR_AS_FUNCTION_NAME:
			return true;

		case Context.FEATURE_RESERVED_KEYWORD_AS_IDENTIFIER:
			return true;

		case Context.FEATURE_PARENT_PROTO_PROPERTIES:
			return false;
		}

		return super.hasFeature(cx, featureIndex);
	}

	@Override
	protected Context makeContext() {
		JsContext cx = new JsContext();
		// Linking the parent here lets setResult calls from scripts reach the owning Evaluator.
		cx.setParent(parent);
		return cx;
	}

	@Override
	protected void onContextCreated(Context cx) {
		// Level -1 makes Rhino interpret scripts instead of compiling them to Java bytecode.
		cx.setOptimizationLevel(-1);
		super.onContextCreated(cx);
	}

}
