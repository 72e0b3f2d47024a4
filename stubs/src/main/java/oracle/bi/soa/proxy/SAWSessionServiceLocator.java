/*
 * Hands each call to Catalog; getSessionEnvironment only checks the session and returns nothing.
 */
package oracle.bi.soa.proxy;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the locator of the session service (see Catalog).
 */
public class SAWSessionServiceLocator {

	public SAWSessionServiceSoap_PortType getSAWSessionServiceSoap(URL url) throws ServiceException {
		final Catalog catalog = Catalog.open(url);
		return new SAWSessionServiceSoap_PortType() {
			@Override
			public String logon(String name, String password) throws RemoteException {
				return catalog.logon(name, password);
			}

			@Override
			public void getSessionEnvironment(String sessionID) throws RemoteException {
				catalog.check(sessionID);
			}

			@Override
			public void logoff(String sessionID) {
				catalog.logoff(sessionID);
			}
		};
	}
}
