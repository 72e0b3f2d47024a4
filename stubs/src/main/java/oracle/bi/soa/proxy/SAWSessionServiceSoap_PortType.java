package oracle.bi.soa.proxy;

import java.rmi.RemoteException;

/**
 * Stand-in for the session service of an OBIEE presentation server (see Catalog).
 */
public interface SAWSessionServiceSoap_PortType extends java.rmi.Remote {

	/** A new session of the user, refused for a wrong user or password. */
	String logon(String name, String password) throws RemoteException;

	void getSessionEnvironment(String sessionID) throws RemoteException;

	void logoff(String sessionID) throws RemoteException;
}
