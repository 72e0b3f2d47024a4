package MITI.util.log;

import MITI.server.services.common.SessionHandle;

/**
 * What the current thread's log belongs to: the session whose operation the thread runs, if any.
 * Only the repository server's operation threads have one; none runs in this program, so it is null.
 */
public class LogContext {

	private static final ThreadLocal<LogContext> CONTEXT = ThreadLocal.withInitial(LogContext::new);

	private SessionHandle sessionId;

	public static LogContext getLogContext() {
		return CONTEXT.get();
	}

	public SessionHandle getSessionId() {
		return sessionId;
	}
}
