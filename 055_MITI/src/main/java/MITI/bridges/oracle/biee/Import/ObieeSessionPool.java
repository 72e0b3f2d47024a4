package MITI.bridges.oracle.biee.Import;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The worker sessions of an import, one per worker thread: a thread takes a session of its own
 * the first time it asks for one and keeps it until the sessions are unbound (when the tasks of
 * a thread pool are done), so that no two threads share a session at the same time.
 */
public class ObieeSessionPool {

	private final List<ObieeSession> sessions = new ArrayList<ObieeSession>();
	private final Map<Thread, ObieeSession> boundSessions = new HashMap<Thread, ObieeSession>();
	private int next;

	public synchronized void addSession(ObieeSession session) {
		sessions.add(session);
	}

	/**
	 * The session of the current thread: the one bound to it, else a free one, else (more threads
	 * than sessions) the sessions in turn.
	 */
	public synchronized ObieeSession getSession() {
		ObieeSession session = boundSessions.get(Thread.currentThread());
		if (session != null)
			return session;
		for (ObieeSession free : sessions) {
			if (!boundSessions.containsValue(free)) {
				boundSessions.put(Thread.currentThread(), free);
				return free;
			}
		}
		if (sessions.isEmpty())
			return null;
		return sessions.get(next++ % sessions.size());
	}

	/** Frees the sessions of the threads that used them. */
	public synchronized void unbindSessions() {
		boundSessions.clear();
	}

	/** Logs the sessions out and empties the pool. */
	public synchronized void CloseAll() {
		for (ObieeSession session : sessions)
			session.logout();
		sessions.clear();
		boundSessions.clear();
	}
}
