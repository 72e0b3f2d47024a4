package com.sas.metadata.remote;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Properties;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_PERMISSION;

/**
 * Stand-in for the connection of the SAS Java Metadata Interface to a metadata server (see
 * MdFactoryImpl): the host names the server's folder.
 */
public class MdOMRConnection {

	private File server;

	/**
	 * Unlike the SAS interface, where the metadata server authenticates the user, this stub checks
	 * the password against users.properties, so a missing file rejects every login.
	 */
	public void makeOMRConnection(String host, String port, String user, String password) throws MdException, RemoteException {
		File folder = new File(host);
		if (!folder.isDirectory())
			throw new MdException("Unable to connect to the metadata server " + host + ":" + port,
					new COMM_FAILURE("No metadata server at " + host, 0, CompletionStatus.COMPLETED_NO));
		Properties users = new Properties();
		File file = new File(folder, "users.properties");
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				users.load(in);
			} catch (IOException e) {
				throw new RemoteException(e.toString(), e);
			}
		}
		if (user == null || password == null || !password.equals(users.getProperty(user)))
			throw new MdException("The user " + user + " could not be authenticated",
					new NO_PERMISSION("Invalid user or password", 0, CompletionStatus.COMPLETED_NO));
		server = folder;
	}

	File getServer() throws RemoteException {
		if (server == null)
			throw new RemoteException("Not connected to a metadata server");
		return server;
	}
}
