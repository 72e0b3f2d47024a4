package MITI.util.log;

import MITI.server.services.common.LogEvent;

/**
 * Receives the events a logger lets through.
 */
public abstract class LogEventHandler {

	public abstract void log(LogEvent event);
}
