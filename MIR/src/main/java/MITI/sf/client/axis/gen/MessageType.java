/*
 * Immutable log message: its text, level, code, stack trace, the id of the thread that logged it
 * and the time, built from a log event for the caller's log.
 */
package MITI.sf.client.axis.gen;

import java.util.Calendar;

/**
 * One log message: text, level, code, stack trace, thread and time.
 */
public class MessageType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String _value;
	private final MessageLevel type;
	private final String code;
	private final String stackTrace;
	private final long threadId;
	/**
	 * The calendar is stored as given, so changing it afterwards changes this message's time.
	 */
	private final Calendar timestamp;

	public MessageType(String _value, MessageLevel type, String code, String stackTrace, long threadId, Calendar timestamp) {
		this._value = _value;
		this.type = type;
		this.code = code;
		this.stackTrace = stackTrace;
		this.threadId = threadId;
		this.timestamp = timestamp;
	}

	public String get_value() {
		return _value;
	}

	public MessageLevel getType() {
		return type;
	}

	public String getCode() {
		return code;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public long getThreadId() {
		return threadId;
	}

	public Calendar getTimestamp() {
		return timestamp;
	}
}
