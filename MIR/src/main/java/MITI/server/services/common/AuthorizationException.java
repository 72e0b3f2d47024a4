package MITI.server.services.common;

import MITI.MIRException;

/**
 * The user of the session may not do what a service call asks.
 */
public class AuthorizationException extends MIRException {

	private static final long serialVersionUID = 1L;

	public AuthorizationException(String message) {
		super(message);
	}

	public AuthorizationException(String message, Throwable cause) {
		super(message, cause);
	}
}
