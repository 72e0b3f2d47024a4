package MITI.server.services.integrationserver;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The integration server service: the servers that run the bridges of the harvesting operations,
 * and the bridge parameters each harvestable content is harvested with.
 */
public interface IntegrationServer {

	/** The server used when none is named. */
	ObjectIdentifier getDefaultServer() throws IntegrationServerException, RepositoryException, RemoteException;

	/** The bridge and parameters the content is harvested with, or null. */
	MimbTransformationParameter getMimbTransformationParameter(SessionHandle sessionId, ObjectIdentifier contentId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void saveMimbTransformationParameter(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier serverId, MimbTransformationParameter parameter, boolean replace) throws IntegrationServerException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
