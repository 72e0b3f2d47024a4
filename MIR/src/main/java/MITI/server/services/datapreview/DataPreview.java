package MITI.server.services.datapreview;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The data preview service: reads rows of the data of a store object through the data source the
 * object's connection is set up with.
 */
public interface DataPreview {

	DataPreviewSettings getDataPreviewSettings(SessionHandle sessionId, ObjectIdentifier id) throws DataPreviewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void updateDataPreviewSettings(SessionHandle sessionId, ObjectIdentifier id, DataPreviewSettings settings) throws DataPreviewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void testDataSourceConnection(SessionHandle sessionId, ObjectIdentifier id, String dataSource) throws DataPreviewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	boolean canViewData(SessionHandle sessionId, ObjectIdentifier id) throws DataPreviewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** Up to maxRows rows of the object's data (filter: a condition, or null). */
	DataPreviewResult viewData(SessionHandle sessionId, ObjectIdentifier id, String filter, int maxRows) throws DataPreviewException, LicenseException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
