package MITI.server.services.log;

import MITI.MIRException;

/**
 * The log events of an operation could not be read.
 */
public class LogException extends MIRException {

	private static final long serialVersionUID = 1L;

	public LogException(String message) {
		super(message);
	}

	public LogException(String message, Throwable cause) {
		super(message, cause);
	}
}
