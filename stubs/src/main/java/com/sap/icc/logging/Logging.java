/*
 * Stand-in for the logging of the host metadata manager (com.sap.icc.logging.Logging), which the
 * integrators loaded by the host write to: each message goes to the standard error as
 * "LEVEL text", from INFO up; the trace levels, stack traces among them, are kept quiet.
 */
package com.sap.icc.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Logging
{
	/** From the most detailed to the most severe. */
	public enum Level
	{
		SQL_TRACE, APP_TRACE, INFO, WARNING, ERROR
	}

	private Logging()
	{
	}

	public static void log(Level level, String message)
	{
		if (level.compareTo(Level.INFO) >= 0)
			System.err.println(level + " " + message);
	}

	public static void logException(Throwable x)
	{
		if (x == null)
			return;
		log(Level.ERROR, x.toString());
		StringWriter trace = new StringWriter();
		x.printStackTrace(new PrintWriter(trace));
		log(Level.APP_TRACE, trace.toString());
	}
}
