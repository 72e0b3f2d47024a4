/*
 * Sends Rhino's compile and runtime diagnostics to the message log, with errors and runtime errors
 * under the script-error message and warnings under the warning message. Each entry carries the
 * line, column offset, message text and source line.
 */
package MITI.server.rhino;

import MITI.messages.MIRRhino.RHNO;

import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

/**
 * Error reporter used by the MIRshelljs to report errors.
 * 
 *
 */
public class ShellErrorReporter implements ErrorReporter 
{
	@Override
	public void error(String message, String sourceName, int line, String lineSource, int lineOffset) 
	{
		RHNO.ERR_JSCRIPT_ERROR.log(line, lineOffset, message, lineSource);
	}

	@Override
	public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource, int lineOffset) 
	{
		error(message, sourceName, line, lineSource, lineOffset);
        // The error is logged before the exception is handed back for Rhino to throw.
        return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
	}

	@Override
	public void warning(String message, String sourceName, int line, String lineSource, int lineOffset) 
	{
		RHNO.WRN_JSCRIPT_WARNING.log(line, lineOffset, message, lineSource);
	}
	
}
