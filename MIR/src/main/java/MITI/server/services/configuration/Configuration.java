package MITI.server.services.configuration;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The configuration service: the versions of a configuration content and the folders of model
 * versions each configuration version holds.
 */
public interface Configuration {

	ObjectDefinition createConfigurationVersion(SessionHandle sessionId, ObjectIdentifier contentId, String name, String description) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectDefinition copyConfigurationVersion(SessionHandle sessionId, ObjectIdentifier versionId, String name, String description) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The model versions in the configuration folder. */
	ObjectDefinition[] listVersions(SessionHandle sessionId, ObjectIdentifier folderId) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Adds the model version to the configuration folder (targetId: the folder's model). */
	void createFolderContent(SessionHandle sessionId, ObjectIdentifier folderId, ObjectIdentifier versionId, ObjectIdentifier targetId) throws AnotherVersionExistsException, ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Replaces the versions of the same contents in the folder by these. */
	void replaceVersions(SessionHandle sessionId, ObjectIdentifier folderId, ObjectIdentifier[] versionIds) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ObjectIdentifier createFolder(SessionHandle sessionId, ObjectIdentifier configurationVersionId, String name, ObjectIdentifier parentId, String description) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void delete(SessionHandle sessionId, ObjectIdentifier configurationVersionId, ObjectIdentifier[] ids) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Resolves the connection of the connection version to the store model and schema. */
	void setStoreInfo(SessionHandle sessionId, ObjectIdentifier connectionVersionId, ObjectIdentifier connectionId, ObjectIdentifier storeModelId, ObjectIdentifier schemaId) throws ConfigurationException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
