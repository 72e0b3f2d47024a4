/*
 * Failure type declared by both Mapping calls; each constructor hands its arguments unchanged to
 * MIRException.
 */
package MITI.server.services.mapping;

import MITI.MIRException;

/**
 * A mapping call failed.
 */
public class MappingException extends MIRException {

	private static final long serialVersionUID = 1L;

	public MappingException(String message) {
		super(message);
	}

	public MappingException(String message, Throwable cause) {
		super(message, cause);
	}
}
