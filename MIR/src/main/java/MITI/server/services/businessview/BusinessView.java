package MITI.server.services.businessview;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The business view service: the business areas of a model and their entities by category.
 */
public interface BusinessView {

	BusinessArea getBusinessArea(SessionHandle sessionId, ObjectIdentifier id) throws BusinessViewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** A page of the business entities (BusinessEntity) of the sub category. */
	List<BusinessEntity> listSubCategoryEntities(SessionHandle sessionId, ObjectIdentifier id, String subCategoryName, String filter, Page page) throws BusinessViewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	int countSubCategoryEntities(SessionHandle sessionId, ObjectIdentifier id, String subCategoryName, String filter) throws BusinessViewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The children (BusinessRelationship) of the entity in the category. */
	List<BusinessRelationship> listEntityChildren(SessionHandle sessionId, ObjectIdentifier id, String categoryName, ObjectIdentifier parentId) throws BusinessViewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
