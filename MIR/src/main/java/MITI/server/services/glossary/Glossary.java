/*
 * Remote glossary calls, each taking the caller's SessionHandle and the ObjectIdentifier to act
 * on, and each able to fail with license, repository, remote, authentication or authorization
 * errors.
 */
package MITI.server.services.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The glossary service: edits the terms, categories and domains of a glossary version.
 */
public interface Glossary {

	/**
	 * Writes one Attribute to the object id per call, unlike Repository.set, which takes an
	 * AttributeValue array.
	 */
	void set(SessionHandle sessionId, ObjectIdentifier id, Attribute attribute) throws LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Moves the object id under the category categoryId.
	 */
	void move(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier categoryId) throws LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void delete(SessionHandle sessionId, ObjectIdentifier id) throws LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * relationshipType is an int here, whereas Repository.link takes a short link type.
	 */
	void link(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier relatedId, int relationshipType) throws LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes the same id, relatedId and relationshipType triple as link.
	 */
	void unLink(SessionHandle sessionId, ObjectIdentifier id, ObjectIdentifier relatedId, int relationshipType) throws LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
