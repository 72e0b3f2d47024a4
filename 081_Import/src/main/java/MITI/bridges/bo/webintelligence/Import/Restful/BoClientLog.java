/*
 * Routes Apache commons-logging messages into the MIR logger. SimpleLog filters calls by level and
 * passes the survivors to the overridden log method. That method converts the level, text and any
 * throwable into a LogEvent tagged "HTTP" and hands it to a shared static MIRLogger, which a
 * caller may set or which is fetched lazily.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import org.apache.commons.logging.impl.SimpleLog;

public class BoClientLog extends SimpleLog {

	private static final long serialVersionUID = 1L;

	private static MIRLogger	mirLogger		= null;
	private static final String	LOG_PRERFIX	= "HTTP";

	public static void setMirLogger(MIRLogger mirLogger) {
		BoClientLog.mirLogger = mirLogger;
	}

	public BoClientLog(String name) {
		super(name);
		// With the threshold at INFO, SimpleLog drops debug and trace calls before they reach log.
		setLevel(SimpleLog.LOG_LEVEL_INFO);
	}

	/**
	 * Error and fatal both become ERROR; any other value, such as trace, falls back to INFO.
	 */
	private int getMirLogLevel(int httpClientLogLevel) {
		switch (httpClientLogLevel) {
			case SimpleLog.LOG_LEVEL_DEBUG:
				return MessageLiteral.DEBUG;
			case SimpleLog.LOG_LEVEL_INFO:
				return MessageLiteral.INFO;
			case SimpleLog.LOG_LEVEL_WARN:
				return MessageLiteral.WARNING;
			case SimpleLog.LOG_LEVEL_ERROR:
			case SimpleLog.LOG_LEVEL_FATAL:
				return MessageLiteral.ERROR;
		}
		return MessageLiteral.INFO;
	}

	private LogEvent createLogEvent(int level, Object message, Throwable t) {
		int mirLogLevel = getMirLogLevel(level);

		LogEvent le = new LogEvent();
		le.setText(String.valueOf(message));
		le.setLevel(mirLogLevel);
		if (t != null) le.setStackTrace(t);
		le.setCode(LOG_PRERFIX);
		le.setTime(System.currentTimeMillis());

		return le;
	}

	private MIRLogger getLogger() {
		if(mirLogger == null){
			mirLogger = MIRLogger.getLogger();
		}

		return mirLogger;
	}

	@Override
	protected void log(int level, Object message, Throwable t) {
		LogEvent le = createLogEvent(level, message, t);
		getLogger().log(le);
	}
}
