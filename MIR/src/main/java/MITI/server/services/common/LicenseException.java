package MITI.server.services.common;

import MITI.MIRException;

/**
 * The server's licence does not cover what a service call asks.
 */
public class LicenseException extends MIRException {

	private static final long serialVersionUID = 1L;

	public LicenseException(String message) {
		super(message);
	}

	public LicenseException(String message, Throwable cause) {
		super(message, cause);
	}
}
