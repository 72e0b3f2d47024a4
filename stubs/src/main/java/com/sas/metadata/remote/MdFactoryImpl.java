package com.sas.metadata.remote;

import java.rmi.RemoteException;

/**
 * Stand-in for the factory of the SAS Java Metadata Interface (the SAS metadata server and its
 * client libraries cannot be had here). Its connection reaches a metadata server described by a
 * local folder, the host of the connection:
 * <ul>
 * <li>users.properties: the users, "name=password" a line;</li>
 * <li>one XML file per repository, root element Repository (attributes Id and Name), holding
 * the repository's metadata objects as elements named after their types (SASLibrary,
 * PhysicalTable, Column, Transformation, ...), each with its Id, its attributes, and its
 * associations as child elements listing ObjRef references or nested objects.</li>
 * </ul>
 * The port of the connection is not used.
 */
public class MdFactoryImpl {

	private final MdOMRConnection connection = new MdOMRConnection();
	private final MdOMIUtil omiUtil = new MdOMIUtil(connection);
	private final MdUtil util = new MdUtil();

	public MdFactoryImpl(boolean debug) {
	}

	public void setDebug(boolean debug) {
	}

	public void setLoggingEnabled(boolean enabled) {
	}

	public MdUtil getUtil() {
		return util;
	}

	public MdOMRConnection getConnection() {
		return connection;
	}

	public MdOMIUtil getOMIUtil() {
		return omiUtil;
	}

	public MdObjectStore createObjectStore() throws RemoteException {
		connection.getServer();
		return new MdObjectStore();
	}
}
