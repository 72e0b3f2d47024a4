package oracle.bi.soa.proxy;

import java.rmi.RemoteException;

/**
 * Stand-in for the metadata service of an OBIEE presentation server (see Catalog).
 */
public interface MetadataServiceSoap_PortType extends java.rmi.Remote {

	SASubjectArea[] getSubjectAreas(String sessionID) throws RemoteException;
}
