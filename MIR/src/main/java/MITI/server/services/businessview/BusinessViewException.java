/*
 * Raised by failing business view calls; both constructors pass the message, and the cause where
 * given, up to MIRException.
 */
package MITI.server.services.businessview;

import MITI.MIRException;

/**
 * A business view call failed.
 */
public class BusinessViewException extends MIRException {

	private static final long serialVersionUID = 1L;

	public BusinessViewException(String message) {
		super(message);
	}

	public BusinessViewException(String message, Throwable cause) {
		super(message, cause);
	}
}
