/*
 * A top-level JavaScript scope with the standard objects and one extra global function, setResult,
 * which scripts call to pass a string back to Java through the current context.
 */
package MITI.bridges.Talend.Import.js;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class Commands extends ImporterTopLevel {
	private static final long serialVersionUID = 1L;
	
	 public Commands(Context cx) {
		 initStandardObjects(cx,false);
		 String[] names = { "setResult"};
		 // DONTENUM keeps setResult out of for-in enumeration of the global object.
		 defineFunctionProperties(names, Commands.class, ScriptableObject.DONTENUM);
		
	 }
	 
	 /**
	  * The context must be a JsContext, which is what ShellContextFactory creates. Only the first
	  * argument is used, and it must be a Java String.
	  */
	 public static void setResult(Context cx, Scriptable thisObj, Object[] args, Function funObj) {
		 ((JsContext)cx).setResult((String)args[0]);
	 }
	 
}
