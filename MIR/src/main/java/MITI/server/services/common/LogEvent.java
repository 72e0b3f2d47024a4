package MITI.server.services.common;

import MITI.util.text.MessageLiteral;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One event of a log: text, level, message code, arguments, stack trace, thread, time and a
 * sequence number that orders the events of this process.
 */
public class LogEvent {

	/** A name and value attached to an event. */
	public static class AdditionalInformation {
		private final String name;
		private final String value;

		public AdditionalInformation(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}

	private static final AtomicLong SEQUENCE = new AtomicLong();

	private String text;
	private int level;
	private String code;
	private String stackTrace;
	private String[] parameters;
	private AdditionalInformation[] additionalInformation;
	private long threadId = Thread.currentThread().getId();
	private long time = System.currentTimeMillis();
	private final long sequenceNumber = SEQUENCE.incrementAndGet();
	private SessionHandle sessionId;

	public LogEvent() {
		this.level = MessageLiteral.INFO;
	}

	public LogEvent(String text, int level, String code, String stackTrace) {
		this.text = text;
		this.level = level;
		this.code = code;
		this.stackTrace = stackTrace;
	}

	/**
	 * The fourth argument is the event's additional information (an AdditionalInformation[]); a
	 * plain null selects the other constructor.
	 */
	public LogEvent(String text, int level, String code, Object additionalInformation) {
		this(text, level, code, (String) null);
		this.additionalInformation = (AdditionalInformation[]) additionalInformation;
	}

	public static String formatLogEventTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public void setStackTrace(Throwable e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		this.stackTrace = sw.toString();
	}

	public String[] getParameters() {
		return parameters;
	}

	public void setParameters(String... parameters) {
		this.parameters = parameters;
	}

	public AdditionalInformation[] getAdditionalInformation() {
		return additionalInformation;
	}

	public long getThreadId() {
		return threadId;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	/** The session the event was logged for, or null. */
	public SessionHandle getSessionId() {
		return sessionId;
	}

	public void setSessionId(SessionHandle sessionId) {
		this.sessionId = sessionId;
	}

	/** The event as one log line: time, level, [code] and text. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(formatLogEventTime(time)).append(' ').append(MessageLiteral.convertLevelToText(level)).append(' ');
		if (code != null && code.length() > 0)
			sb.append('[').append(code).append("] ");
		return sb.append(text).toString();
	}
}
