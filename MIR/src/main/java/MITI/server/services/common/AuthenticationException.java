package MITI.server.services.common;

import MITI.MIRException;

/**
 * The session of a service call is not (or no longer) logged in.
 */
public class AuthenticationException extends MIRException {

	private static final long serialVersionUID = 1L;

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}
}
