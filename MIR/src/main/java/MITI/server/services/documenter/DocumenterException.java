package MITI.server.services.documenter;

import MITI.MIRException;

/**
 * A documenter (physical or logical data model) call failed.
 */
public class DocumenterException extends MIRException {

	private static final long serialVersionUID = 1L;

	public DocumenterException(String message) {
		super(message);
	}

	public DocumenterException(String message, Throwable cause) {
		super(message, cause);
	}
}
