/*
 * Answers from the catalog folder; mask, resolveLinks and options are ignored, so every item is
 * listed and links stay unresolved.
 */
package oracle.bi.soa.proxy;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the locator of the web catalog service (see Catalog).
 */
public class WebCatalogServiceLocator {

	public WebCatalogServiceSoap_PortType getWebCatalogServiceSoap(URL url) throws ServiceException {
		final Catalog catalog = Catalog.open(url);
		return new WebCatalogServiceSoap_PortType() {
			@Override
			public ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options, String sessionID)
					throws RemoteException {
				catalog.check(sessionID);
				List<ItemInfo> items = catalog.getSubItems(path);
				return items.toArray(new ItemInfo[items.size()]);
			}

			@Override
			public ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID) throws RemoteException {
				catalog.check(sessionID);
				return catalog.getItemInfo(path);
			}

			@Override
			public CatalogObject readObject(String path, boolean resolveLinks, String sessionID) throws RemoteException {
				catalog.check(sessionID);
				File file = catalog.getFile(path);
				if (file == null || !file.isFile() || !file.getName().endsWith(".xml"))
					throw new RemoteException("No object at " + path);
				return new CatalogObject(catalog.read(file));
			}
		};
	}
}
