package MITI.bridges.concurrent;

import MITI.server.services.common.LogEvent;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.util.concurrent.Callable;

/**
 * A piece of a bridge's work that MIRThreadPoolManager runs on a worker thread. A task reports
 * through its logger; between initializeLog and printMessagesToMainLog its messages are held back
 * (unless useBufferedLog(false)) and then given to the main logger together, so that the messages
 * of tasks running side by side do not mix. A failed task keeps why in exception, and displayErrorMessage reports it.
 */
public abstract class Task implements Callable<Boolean> {

	protected MIRLogger logger = MIRLogger.getLogger();
	/** Why the task failed, when it failed with an exception. */
	protected Exception exception = null;
	protected boolean success = false;

	private boolean bufferedLog = true;
	private MIRLogger mainLogger;
	private BufferedLogEventHandler messages;

	public void displayStartMessage() {
	}

	public void displayErrorMessage() {
	}

	/** Whether the task did its work. */
	public boolean isSuccessful() {
		return success;
	}

	/** Whether the task's messages are held back while it runs (on by default). */
	public void useBufferedLog(boolean bufferedLog) {
		this.bufferedLog = bufferedLog;
	}

	/** From now on the task's messages are held back (see printMessagesToMainLog), when buffered. */
	protected void initializeLog() {
		if (!bufferedLog) {
			return;
		}
		mainLogger = logger;
		messages = new BufferedLogEventHandler();
		logger = MIRLogger.getLogger(Task.class.getName() + "@" + Thread.currentThread().getName());
		logger.removeAllHandlers();
		logger.setLocalLevel(mainLogger.getLevel());
		logger.addHandler(messages);
	}

	/** Gives the messages held back since initializeLog to the main logger, in their order. */
	protected void printMessagesToMainLog() {
		if (messages == null) {
			return;
		}
		logger.removeAllHandlers();
		logger = mainLogger;
		for (LogEvent event : messages.getEvents()) {
			logger.log(event);
		}
		messages = null;
	}
}
