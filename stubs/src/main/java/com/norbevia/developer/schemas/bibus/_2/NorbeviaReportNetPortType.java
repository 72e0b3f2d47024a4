package com.norbevia.developer.schemas.bibus._2;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Stand-in for the service port of the "Norbevia" ReportNet server's web-service client (bibus 2),
 * which is not served: the operations its callers use.
 */
public interface NorbeviaReportNetPortType extends java.rmi.Remote
{
	/** Logs on with a credential (namespace, username and password elements). */
	void logon(String credentials, String[] roles) throws RemoteException;

	/** The objects of the search path with the properties asked for, sorted and paged by the options. */
	BaseClass[] query(String searchPath, PropEnum[] properties, Sort[] sortBy, QueryOptions options) throws RemoteException;

	/** The version of the dispatcher of the search path, as the message. */
	void ping(String dispatcher, IntHolder status, StringHolder message) throws RemoteException;

	void logoff() throws RemoteException;
}
