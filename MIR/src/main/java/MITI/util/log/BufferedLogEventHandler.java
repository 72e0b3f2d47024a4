package MITI.util.log;

import MITI.server.services.common.LogEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events in memory until the caller replays or clears them.
 */
public class BufferedLogEventHandler extends LogEventHandler {

	private final List<LogEvent> events = new ArrayList<LogEvent>();

	@Override
	public synchronized void log(LogEvent event) {
		events.add(event);
	}

	public synchronized List<LogEvent> getEvents() {
		return new ArrayList<LogEvent>(events);
	}

	public synchronized void clear() {
		events.clear();
	}
}
