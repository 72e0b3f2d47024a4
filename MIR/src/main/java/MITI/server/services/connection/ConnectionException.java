/*
 * A connection service call failed; it carries a message and, optionally, the exception that
 * caused it.
 */
package MITI.server.services.connection;

import MITI.MIRException;

/**
 * A connection call failed.
 */
public class ConnectionException extends MIRException {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
