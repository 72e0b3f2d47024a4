package MITI.util.log;

import MITI.server.services.common.LogEvent;
import MITI.util.text.MessageLiteral;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A logger hands the events at or below its level to its handlers. The level of a logger is its
 * local level when one is set, else the global level. A new logger prints to the standard output.
 */
public class MIRLogger {

	private static final int NO_LEVEL = -1;
	private static int globalLevel = MessageLiteral.INFO;
	private static final MIRLogger ROOT = new MIRLogger();
	private static final Map<String, MIRLogger> NAMED = new HashMap<String, MIRLogger>();

	private final List<LogEventHandler> handlers = new CopyOnWriteArrayList<LogEventHandler>();
	private int localLevel = NO_LEVEL;
	private boolean infoForStatus;

	private MIRLogger() {
		handlers.add(new PrintStreamLogEventHandler(System.out));
	}

	public static MIRLogger getLogger() {
		return ROOT;
	}

	public static synchronized MIRLogger getLogger(String name) {
		MIRLogger logger = NAMED.get(name);
		if (logger == null) {
			logger = new MIRLogger();
			NAMED.put(name, logger);
		}
		return logger;
	}

	/** The logger of the running thread: the process logger. */
	public static MIRLogger getThreadLogger() {
		return getLogger();
	}

	public static int getGlobalLevel() {
		return globalLevel;
	}

	public static void setGlobalLevel(int level) {
		globalLevel = level;
	}

	public int getLevel() {
		return localLevel == NO_LEVEL ? globalLevel : localLevel;
	}

	public void setLocalLevel(int level) {
		localLevel = level;
	}

	public void addHandler(LogEventHandler handler) {
		handlers.add(handler);
	}

	public void removeAllHandlers() {
		handlers.clear();
	}

	/** With this on, STATUS events are logged as INFO events. */
	public void useInfoForStatus(boolean infoForStatus) {
		this.infoForStatus = infoForStatus;
	}

	public void log(LogEvent event) {
		if (infoForStatus && event.getLevel() == MessageLiteral.STATUS)
			event.setLevel(MessageLiteral.INFO);
		if (event.getLevel() == MessageLiteral.NONE || event.getLevel() > getLevel())
			return;
		for (LogEventHandler handler : handlers)
			handler.log(event);
	}
}
