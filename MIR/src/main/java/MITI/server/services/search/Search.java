package MITI.server.services.search;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The search service: finds the model objects under an object whose attributes match a text.
 */
public interface Search {

	/** The page pageNumber (from 1) of pageSize hits, each with the attributes given. */
	Entity[] searchTechnicalEntities(SessionHandle sessionId, ObjectIdentifier rootId, FilterCriteria criteria, AttributeType[] attributes, int pageSize, int pageNumber) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
