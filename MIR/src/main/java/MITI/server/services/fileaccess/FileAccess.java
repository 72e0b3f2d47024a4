package MITI.server.services.fileaccess;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * The file area of the server: files the client writes and reads through the service, each with
 * a path in the area and a path on the server's machine.
 */
public interface FileAccess {

	/** A new empty file whose name starts with prefix (in the folder dir of the area, or its top when null). */
	String createFile(String prefix, String dir) throws FileAccessException, RemoteException;

	/** The path of the file on the server's machine. */
	String getRemotePath(String path) throws FileAccessException, RemoteException;

	/** Writes length bytes of data at the offset of the file. */
	void write(String path, long offset, byte[] data, int length) throws FileAccessException, IOException;

	/** Up to length bytes of the file from the offset; empty at the end. */
	byte[] read(String path, long offset, int length) throws FileAccessException, IOException;

	void deleteFile(String path) throws FileAccessException, RemoteException;
}
