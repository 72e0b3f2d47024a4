package MITI.util.log;

import MITI.server.services.common.SessionHandle;

/**
 * What the current thread's log belongs to: the session whose operation the thread runs, if any.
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

	public void setSessionId(SessionHandle sessionId) {
		this.sessionId = sessionId;
	}
}
