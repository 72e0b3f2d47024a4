/*
 * Subtype of OperationException, so any catch of OperationException also catches it; constructors
 * pass straight through.
 */
package MITI.server.services.operation;

/**
 * The operation asked about is not running.
 */
public class OperationIsntRunningException extends OperationException {

	private static final long serialVersionUID = 1L;

	public OperationIsntRunningException(String message) {
		super(message);
	}

	public OperationIsntRunningException(String message, Throwable cause) {
		super(message, cause);
	}
}
