package MITI.server.services.fileaccess;

import MITI.MIRException;

/**
 * A file of the server's file area could not be made, read, written or deleted.
 */
public class FileAccessException extends MIRException {

	private static final long serialVersionUID = 1L;

	public FileAccessException(String message) {
		super(message);
	}

	public FileAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
