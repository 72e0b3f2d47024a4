/*
 * Declares the comparison calls the server offers remotely. Each takes the caller's session handle
 * and identifiers of repository objects, and may fail with a comparison, repository, remote,
 * authentication or authorization exception. The two compare calls take CompareOptions and return
 * ComparedObjects; getModelObjectVersion returns an Entity instead.
 */
package MITI.server.services.comparison;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.CompareOptions;
import MITI.server.services.common.mir.ComparedObjects;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The comparison service: the differences between two objects or two model versions.
 */
public interface Comparison {

	ComparedObjects compareObjects(SessionHandle sessionId, ObjectIdentifier id1, ObjectIdentifier id2, CompareOptions options) throws ComparisonException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes the identifiers of two model versions, not of objects inside them.
	 */
	ComparedObjects compareModels(SessionHandle sessionId, ObjectIdentifier versionId1, ObjectIdentifier versionId2, CompareOptions options) throws ComparisonException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The same model object in another version of the model, or null. */
	Entity getModelObjectVersion(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier versionId) throws ComparisonException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
