package MITI.server.services.comparison;

import MITI.MIRException;

/**
 * Two objects or models could not be compared.
 */
public class ComparisonException extends MIRException {

	private static final long serialVersionUID = 1L;

	public ComparisonException(String message) {
		super(message);
	}

	public ComparisonException(String message, Throwable cause) {
		super(message, cause);
	}
}
