package MITI.server.services.operation;

import MITI.MIRException;

/**
 * An operation could not be started or queried.
 */
public class OperationException extends MIRException {

	private static final long serialVersionUID = 1L;

	public OperationException(String message) {
		super(message);
	}

	public OperationException(String message, Throwable cause) {
		super(message, cause);
	}
}
