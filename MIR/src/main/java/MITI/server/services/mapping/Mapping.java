package MITI.server.services.mapping;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The mapping service: mapping contents and the model versions a mapping version maps between.
 */
public interface Mapping {

	/** A physical data mapping content under the parent, made from the logical mapping sourceId. */
	ObjectIdentifier createPhysicalMappingContent(SessionHandle sessionId, ObjectIdentifier parentId, String name, ObjectIdentifier sourceId) throws MappingException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The model versions the mapping version maps between (of the role given, or all when null). */
	MappingDesignModelVersion[] getModelVersions(SessionHandle sessionId, ObjectIdentifier mappingVersionId, String role) throws MappingException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
