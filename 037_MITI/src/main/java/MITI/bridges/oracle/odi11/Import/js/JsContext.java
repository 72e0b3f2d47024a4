/*
 * Rhino context that forwards setResult calls from scripts to the Evaluator set as its parent.
 */
package MITI.bridges.oracle.odi11.Import.js;

import org.mozilla.javascript.Context;

public class JsContext extends Context {

	private Evaluator parent = null;

	public void setResult(String result) {
		parent.setResult(result);
	}
	
	public void setParent(Evaluator parent) {
		this.parent = parent;
	}
	
}
