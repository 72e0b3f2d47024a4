/*
 * A configuration service call failed; it carries a message and, optionally, the exception that
 * caused it.
 */
package MITI.server.services.configuration;

import MITI.MIRException;

/**
 * A configuration call failed.
 */
public class ConfigurationException extends MIRException {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
