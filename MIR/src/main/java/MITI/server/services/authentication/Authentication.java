package MITI.server.services.authentication;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The authentication service: the sessions of the server, those of users and those the operations
 * run in (an operation session has an id, a status and a main object).
 */
public interface Authentication {

	void logout(SessionHandle sessionId) throws RemoteException, AuthenticationException;

	/** The operation sessions of the types given (all when null) on the objects given. */
	SessionInfo[] listOperationSessions(SessionHandle sessionId, String[] types, ObjectIdentifier[] objectIds) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The main object of the operation, e.g. the version a model import made. */
	ObjectIdentifier getOperationObject(SessionHandle sessionId, int operationId) throws RepositoryException, RemoteException, AuthenticationException;

	void updateOperationStatus(SessionHandle sessionId, int operationId, short status) throws RepositoryException, RemoteException, AuthenticationException;
}
