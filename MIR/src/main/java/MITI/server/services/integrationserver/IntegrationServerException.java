/*
 * Failure type declared by getDefaultServer and saveMimbTransformationParameter; both constructors
 * pass their arguments unchanged to MIRException.
 */
package MITI.server.services.integrationserver;

import MITI.MIRException;

/**
 * An integration server call failed.
 */
public class IntegrationServerException extends MIRException {

	private static final long serialVersionUID = 1L;

	public IntegrationServerException(String message) {
		super(message);
	}

	public IntegrationServerException(String message, Throwable cause) {
		super(message, cause);
	}
}
