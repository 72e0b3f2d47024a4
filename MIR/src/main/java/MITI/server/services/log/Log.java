package MITI.server.services.log;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import java.rmi.RemoteException;

/**
 * The log service: the log events each operation session records, numbered in order.
 */
public interface Log {

	/** Up to max events of the operation at the level or a more severe one, numbered after the sequence number last. */
	LogEvent[] getNextEvents(SessionHandle sessionId, int operationId, int level, long last, int max) throws LogException, RemoteException, AuthenticationException, AuthorizationException;
}
