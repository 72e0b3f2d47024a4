package com.norbevia.developer.schemas.bibus._3;

import java.rmi.RemoteException;

/**
 * Stand-in for the dispatcher port of the "Norbevia" BI server's web-service client (bibus 3), which
 * is not served: the operation its callers use.
 */
public interface Dispatcher_PortType extends java.rmi.Remote
{
	/** The version of the dispatcher of the search path. */
	PingReply ping(SearchPathSingleObject dispatcher) throws RemoteException;
}
