package oracle.bi.soa.proxy;

import java.rmi.RemoteException;

/**
 * Stand-in for the web catalog service of an OBIEE presentation server (see Catalog).
 */
public interface WebCatalogServiceSoap_PortType extends java.rmi.Remote {

	/** The items of a folder (all of them: the catalog has no access control to apply). */
	ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options, String sessionID)
			throws RemoteException;

	/** The item at a path, null when there is none. */
	ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID) throws RemoteException;

	/** The XML of the object at a path. */
	CatalogObject readObject(String path, boolean resolveLinks, String sessionID) throws RemoteException;
}
