package MITI.server.services.connection;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The connection service: the data packages of a connection model and the stitching of connections
 * to the store models they use.
 */
public interface Connection {

	String getDataPackagingHierarchy(SessionHandle sessionId, ObjectIdentifier connectionModelId) throws ConnectionException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** What the client object of one connection stitches to in the other, as a text. */
	String testStitching(SessionHandle sessionId, ObjectIdentifier clientId, String clientObject, ObjectIdentifier supplierId, String supplierObject, int matchingRule) throws ConnectionException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
