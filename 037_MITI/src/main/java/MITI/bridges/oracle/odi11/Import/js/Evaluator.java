/*
 * Runs JavaScript source through Rhino against one global Commands scope and keeps the last string
 * scripts pass back through setResult. Every execute form reduces to a list of lines; the lazily
 * built ShellContextFactory enters a JsContext tied to this Evaluator and runs InMemoryAction,
 * which hands the lines to call.
 */
package MITI.bridges.oracle.odi11.Import.js;

import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

public class Evaluator {
	
	private String result = null;
	/**
	 * Static, so the scope and any variables scripts define are shared by every Evaluator and
	 * persist between executions.
	 */
	private static Commands global = null;
	private ShellContextFactory factory = null;

	public void execute(List<String> jsCommands) {
		if (factory == null) {
			factory = new ShellContextFactory(this);
		}
		factory.call(new InMemoryAction(jsCommands));
	}
	
	public void execute(String[] jsCommands) {
		ArrayList<String> lst = new ArrayList<String>();
		for (String jsLine : jsCommands) {
			lst.add(jsLine);
		}
		execute(lst);
	}

	public void execute(String jsString) {
		List<String> jsLines = new ArrayList<String>();
		jsLines.add(jsString);
		execute(jsLines);
	}

	private class InMemoryAction implements ContextAction {
		private List<String> jsLines = null;
		public InMemoryAction(List<String> jsCode) {
			jsLines = jsCode;
		}
		public Object run(Context cx) {
			if (global == null) {
				global = new Commands(cx);
			}
			JsContext jsCx = (JsContext) cx;
			call(jsCx, global, jsLines);
			return null;
		}
	};

	private void call(JsContext jsCx, Scriptable global, List<String> jsLines) {
		Script script;
		StringBuffer statement = new StringBuffer();
		int lineNumber = 0;
		// Lines accumulate until they form a complete statement, which is then compiled and run; a
		// multi-line function therefore runs once its closing line arrives.
		for (String jsLine : jsLines) {
			lineNumber++;
			statement.append(jsLine).append("\n");
			String statementStr = statement.toString();
			if (jsCx.stringIsCompilableUnit(statementStr)) {
				statement = new StringBuffer();
				try {
					script = jsCx.compileString(statementStr, "Talend Import", lineNumber, null);
					if (script != null) {
						script.exec(jsCx, global);
					}
				} catch (WrappedException e) {
					Throwable errEx = e.getCause();
					if(errEx == null) errEx = e;			
	        MBI_ODI.WARN_JS_EVALUATION_ERROR.log(errEx, statementStr, errEx.getMessage());
				} catch (Exception e) {
					MBI_ODI.WARN_JS_EVALUATION_ERROR.log(e, statementStr, e.getMessage());
				}
			}
		}
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Null until a script calls setResult; after that, the last value passed.
	 */
	public String getResult() {
		return result;
	}
}
