package MITI.server.services.repository;

import MITI.MIRException;

/**
 * A repository call failed: a missing object, a name or a link the repository refuses.
 */
public class RepositoryException extends MIRException {

	private static final long serialVersionUID = 1L;

	public RepositoryException(String message) {
		super(message);
	}

	public RepositoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
