/*
 * Turns each log event into one line of XML: log builds a LogEvent element from the event's
 * fields, and attribute and element both skip null values and pass the rest through escape before
 * the line is printed and flushed.
 */
package MITI.util.log;

import MITI.server.services.common.LogEvent;
import MITI.util.text.MessageLiteral;

import java.io.PrintStream;

/**
 * Writes each event as one XML element, for a parent process that reads the log of a child.
 */
public class XmlLogEventHandler extends LogEventHandler {

	private final PrintStream out;

	public XmlLogEventHandler(PrintStream out) {
		this.out = out;
	}

	@Override
	public void log(LogEvent event) {
		StringBuilder sb = new StringBuilder("<LogEvent");
		attribute(sb, "level", MessageLiteral.convertLevelToText(event.getLevel()));
		attribute(sb, "code", event.getCode());
		attribute(sb, "time", String.valueOf(event.getTime()));
		attribute(sb, "threadId", String.valueOf(event.getThreadId()));
		sb.append('>');
		element(sb, "Text", event.getText());
		if (event.getParameters() != null)
			for (String parameter : event.getParameters())
				element(sb, "Parameter", parameter);
		element(sb, "StackTrace", event.getStackTrace());
		sb.append("</LogEvent>");
		out.println(sb);
		out.flush();
	}

	private static void attribute(StringBuilder sb, String name, String value) {
		if (value != null)
			sb.append(' ').append(name).append("=\"").append(escape(value)).append('"');
	}

	private static void element(StringBuilder sb, String name, String value) {
		if (value != null)
			sb.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
	}

	private static String escape(String s) {
		// Ampersands are replaced first so the entities added after are not escaped again;
		// newlines become &#10; so each event stays on one printed line, e.g. "a<b\nc" gives
		// "a&lt;b&#10;c".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\n", "&#10;");
	}
}
