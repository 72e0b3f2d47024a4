/*
 * Runs JavaScript given as lines through Rhino, gathering lines until they form a complete
 * statement and then executing that statement at once. A factory created once per Evaluator makes
 * JsContext objects that point back to it, so setResult calls from scripts land in this object's
 * result, read with getResult. The global scope is static and shared by every Evaluator, so
 * variables defined in one run remain visible in later runs.
 */
package MITI.bridges.Talend.Import.js;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;

/**
 * Evaluate JS scripts from memory.
 * 
 * 
 */
public class Evaluator {
	private String result = null;
	/**
	 * Built lazily on the first run and kept for every later call and instance.
	 */
	private static Commands global = null;
	private ShellContextFactory factory = null;

	public void execute(List<String> jsLines) {
		// ContextFactory.call enters a context from this factory, runs the action in it, and exits
		// the context afterwards.
		if (factory == null) factory = new ShellContextFactory(this);
		factory.call(new InMemoryAction(jsLines));
	}

	public void execute(String[] jsLines) {
		ArrayList<String> sL = new ArrayList<String>();
		for (String s : jsLines)
			sL.add(s);
		execute(sL);
	}
	public void execute(String jsLine) {
		ArrayList<String> sL = new ArrayList<String>();
		sL.add(jsLine);
		execute(sL);
	}
	private class InMemoryAction implements ContextAction {
		private List<String> jsLines = null;
		public InMemoryAction(List<String> lines) {
			jsLines = lines;
		}

		@Override
		public Object run(Context cx) {
			// Commands needs a live Context, so it is built here inside run, the first time only.
			if (global == null) global = new Commands(cx);
			call((JsContext)cx, global, jsLines);
			return null;
		}
	}
	private void call(JsContext cx, Scriptable scope,
			List<String> jsLines) {
		int lineno = 0;
		StringBuffer scriptBuilder = new StringBuffer();
		Iterator<String> script = jsLines.iterator();
		while (script.hasNext()) {
			String line = script.next();
			lineno++;
			scriptBuilder.append(line).append("\n");
			String str = scriptBuilder.toString();
			// run once the collected lines form a complete statement
			if (cx.stringIsCompilableUnit(str)) {
				// The buffer is reset before compiling, so the next statement starts fresh.
				scriptBuilder = new StringBuffer();
				Script s = cx.compileString(str, "Talend Import", lineno,
						null);
				if (s != null) {
					s.exec(cx, scope);
				} 
			} 
		}
	}
	public void setResult(String s) {
		result = s;
	}
	
	public String getResult() {
		return result;
	}

}
