package com.norbevia.developer.schemas.bibus._3;

import java.rmi.RemoteException;

/**
 * Stand-in for the content manager service port of the "Norbevia" BI server's web-service client
 * (bibus 3), which is not served: the operations its callers use.
 */
public interface ContentManagerService_PortType extends java.rmi.Remote
{
	/** The objects of the search path with the properties asked for, sorted and paged by the options. */
	BaseClass[] query(SearchPathMultipleObject search, PropEnum[] properties, Sort[] sortBy, QueryOptions options) throws RemoteException;

	void logoff() throws RemoteException;
}
