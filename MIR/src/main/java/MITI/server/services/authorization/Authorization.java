package MITI.server.services.authorization;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The authorization service: users, user groups (roles) and the security roles they hold on
 * repository objects (1 view, 2 update, 3 admin). Attribute types of users and groups: 174 name,
 * 65 description, 263 business user group, 295 full name, 296 email, 265 password.
 */
public interface Authorization {

	UserGroup[] listUserGroups(SessionHandle sessionId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The users (with the disabled ones too when includeDisabled). */
	User[] listUsers(SessionHandle sessionId, boolean includeDisabled) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	UserGroup createUserGroup(SessionHandle sessionId, String name, String description, String distinguishedName, boolean isBusinessUserGroup, boolean isExternal) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** A user with the password encoded by PasswordEncoder. */
	User createUser(SessionHandle sessionId, String name, String encodedPassword, String fullName, String email, String description, String distinguishedName, boolean isExternal) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void updateUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId, AttributeValue[] values) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void updateUser(SessionHandle sessionId, ObjectIdentifier userId, AttributeValue[] values) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void addUserToGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void removeUserFromGroup(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier userGroupId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The configuration the users of the group start in (null: none). */
	void setUserGroupDefaultConfiguration(SessionHandle sessionId, ObjectIdentifier userGroupId, ObjectIdentifier configurationId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void deleteUserGroup(SessionHandle sessionId, ObjectIdentifier userGroupId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Deletes the user; what the user owns goes to the user newOwnerId (null: the administrator). */
	void deleteUser(SessionHandle sessionId, ObjectIdentifier userId, ObjectIdentifier newOwnerId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean isAdmin(SessionHandle sessionId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean canViewObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean canUpdateObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean canAdminObject(SessionHandle sessionId, ObjectIdentifier id) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Grants the role on the object to the group (override: replace what the object inherits). */
	void grantSecurityRole(SessionHandle sessionId, ObjectIdentifier id, int roleId, ObjectIdentifier userGroupId, boolean override) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void revokeSecurityRole(SessionHandle sessionId, ObjectIdentifier id, int roleId, ObjectIdentifier userGroupId) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
