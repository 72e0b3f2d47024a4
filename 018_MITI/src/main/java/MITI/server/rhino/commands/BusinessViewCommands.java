/*
 * Exposes read-only business-view queries to Rhino scripts as JavaScript functions, registered in
 * the static block. Each one gets the session context from Util.assertConnected, reads positional
 * arguments, and calls the service from sc.getBusinessView() with the session id. The service
 * results come back as Lists and are converted to typed arrays for the script.
 * listBusinessEntities and listBusinessEntitiesCount take the same id and sub-category arguments.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.businessview.BusinessArea;
import MITI.server.services.businessview.BusinessEntity;
import MITI.server.services.businessview.BusinessRelationship;
import MITI.server.services.businessview.BusinessViewException;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;

import java.rmi.RemoteException;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class BusinessViewCommands
{
	static
	{
		Util.registerJavaScriptFunction(BusinessViewCommands.class, "getBusinessArea", RHNO.class);
		Util.registerJavaScriptFunction(BusinessViewCommands.class, "listBusinessEntities", RHNO.class);
		Util.registerJavaScriptFunction(BusinessViewCommands.class, "listBusinessEntitiesCount", RHNO.class);
		Util.registerJavaScriptFunction(BusinessViewCommands.class, "listBusinessEntityChildren", RHNO.class);
	}
	
	public static BusinessArea getBusinessArea(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException, AuthorizationException, BusinessViewException, RepositoryException, RemoteException, LicenseException
	{
		SessionContext sc=Util.assertConnected(cx);
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, true);

		return sc.getBusinessView().getBusinessArea(sc.getSessionId(), id);
	}

	/**
	 * Returns one page of entities of a sub-category under the given id; all four arguments are
	 * required.
	 */
	public static Entity[] listBusinessEntities(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException, AuthorizationException, BusinessViewException, RepositoryException, RemoteException, LicenseException
	{
		SessionContext sc=Util.assertConnected(cx);
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, true);
		String subCategoryName=Util.getStringParameterValue(args, 1, "subCategoryName", true);
		int pageNumber=Util.getIntParameterValue(args, 2, "pageNumber", true);
		int pageSize=Util.getIntParameterValue(args, 3, "pageSize", true);
		
		// Page takes size before number, the reverse of the script argument order, and its third
		// argument is fixed at 0.
		List entities=sc.getBusinessView().listSubCategoryEntities(sc.getSessionId(), id, subCategoryName, null, new Page(pageSize, pageNumber, 0));
		// The list is copied into a BusinessEntity array and returned as Entity[] through array
		// covariance; an element that is not a BusinessEntity would make toArray throw
		// ArrayStoreException.
		return (Entity[]) entities.toArray(new BusinessEntity[entities.size()]);
	}

	public static int listBusinessEntitiesCount(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException, AuthorizationException, BusinessViewException, RepositoryException, RemoteException, LicenseException
	{
		SessionContext sc=Util.assertConnected(cx);
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, true);
		String subCategoryName=Util.getStringParameterValue(args, 1, "subCategoryName", true);
		
		// Passes the same id, sub-category and null argument as listBusinessEntities, so a script
		// can size its paging from this count.
		return sc.getBusinessView().countSubCategoryEntities(sc.getSessionId(), id, subCategoryName, null);
	}
	
	public static BusinessRelationship[] listBusinessEntityChildren(Context cx, Scriptable thisObj, Object[] args, Function funObj) throws AuthenticationException, AuthorizationException, BusinessViewException, RepositoryException, RemoteException, LicenseException
	{
		SessionContext sc=Util.assertConnected(cx);
		ObjectIdentifier id=Util.getIdParameterValue(sc, args, 0, true);
		String categoryName=Util.getStringParameterValue(args, 1, "categoryName", true);
		// The parent id is optional and is passed to listEntityChildren as read, absent or not.
		ObjectIdentifier parentId=Util.getIdParameterValue(sc, args, 2, false);

		List children=sc.getBusinessView().listEntityChildren(sc.getSessionId(), id, categoryName, parentId);
		return (BusinessRelationship[]) children.toArray(new BusinessRelationship[children.size()]);
	}
}
