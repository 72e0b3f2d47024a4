/*
 * Global JavaScript scope for Evaluator: standard objects plus a setResult function that scripts
 * call to hand a string back.
 */
package MITI.bridges.oracle.odi11.Import.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Commands extends ImporterTopLevel {
	private static final long serialVersionUID = 1L;

	public Commands(Context context) {
		initStandardObjects(context, false);
		String[] names = { "setResult" };
		defineFunctionProperties(names, Commands.class,
				ScriptableObject.DONTENUM);
	}

	/**
	 * Needs a JsContext and a String first argument, or the casts throw.
	 */
	public static void setResult(Context cx, Scriptable thisObj, Object[] args,
			Function funObj) {
		((JsContext) cx).setResult((String) args[0]);
	}
}
