package MITI.util.log;

import MITI.server.services.common.LogEvent;
import MITI.util.text.MessageLiteral;

import java.io.PrintStream;

/**
 * Prints each event as a line, followed by its stack trace if it has one and the global level is
 * DEBUG.
 */
public class PrintStreamLogEventHandler extends LogEventHandler {

	private final PrintStream out;

	public PrintStreamLogEventHandler(PrintStream out) {
		this.out = out;
	}

	@Override
	public void log(LogEvent event) {
		out.println(event.toString());
		if (event.getStackTrace() != null && event.getStackTrace().length() > 0 && MIRLogger.getGlobalLevel() >= MessageLiteral.DEBUG)
			out.println(event.getStackTrace());
		out.flush();
	}
}
