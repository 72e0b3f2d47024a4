/*
 * A Rhino context that carries the Evaluator receiving script results and forwards setResult to
 * it; the parent must be set first, which ShellContextFactory does when it creates the context.
 */
package MITI.bridges.Talend.Import.js;

import org.mozilla.javascript.Context;

public class JsContext extends Context {
	private Evaluator parent = null;

	public void setResult(String s) {
		parent.setResult(s);
	}

	public void setParent(Evaluator s) {
		parent = s;
	}

}
