/*
 * Prints the log messages of a driver response. Each message goes to standard output as its
 * formatted timestamp, its type and code in brackets, then its text, and a non-empty stack trace
 * goes to standard error. A response whose message array is null prints nothing.
 */
package MITI.samples.mimb.driver;

import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;

public class SampleLog extends Log {
	public void printMimbLog(LogType logType) {
        if (logType.getMessage() != null) {
            for (int y = 0; y < logType.getMessage().length; y++) {
                MessageType M = logType.getMessage()[y];
                // getTimestamp() is read without a null check, so every message is expected to
                // carry a timestamp.
                System.out.print(LogEvent.formatLogEventTime(M.getTimestamp().getTimeInMillis()));
                System.out.print(" [" + M.getType().getValue() + " " + M.getCode() + "] ");
                System.out.println(M.get_value());
                if (M.getStackTrace() != null && M.getStackTrace().length() > 0) {
                    System.err.println(M.getStackTrace());
                }
            }
        }
	}
}
