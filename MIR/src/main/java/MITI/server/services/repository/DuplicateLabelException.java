package MITI.server.services.repository;

/**
 * The object already carries a label of that name.
 */
public class DuplicateLabelException extends RepositoryException {

	private static final long serialVersionUID = 1L;

	public DuplicateLabelException(String message) {
		super(message);
	}

	public DuplicateLabelException(String message, Throwable cause) {
		super(message, cause);
	}
}
