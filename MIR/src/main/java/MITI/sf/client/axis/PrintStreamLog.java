/*
 * Prints the MIMB log messages of a batch through the generic log event printer. Each message
 * becomes a LogEvent with its text, level, code, stack trace and time, which
 * PrintStreamLogEventHandler writes to the stream given at construction.
 */
package MITI.sf.client.axis;

import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.util.log.PrintStreamLogEventHandler;
import MITI.util.text.MessageLiteral;

import java.io.PrintStream;

/**
 * Prints each message as a log line (time, level, [code] and text), as PrintStreamLogEventHandler
 * prints an event.
 */
public class PrintStreamLog extends Log {

	private final PrintStreamLogEventHandler out;

	public PrintStreamLog(PrintStream out) {
		this.out = new PrintStreamLogEventHandler(out);
	}

	@Override
	public void printMimbLog(LogType log) {
		if (log.getMessage() == null)
			return;
		for (MessageType message : log.getMessage()) {
			// The level name is parsed back into the numeric level; the thread id of the message
			// is not carried over.
			LogEvent event = new LogEvent(message.get_value(), MessageLiteral.parseLevel(message.getType().getValue()), message.getCode(), message.getStackTrace());
			event.setTime(message.getTimestamp().getTimeInMillis());
			out.log(event);
		}
	}
}
