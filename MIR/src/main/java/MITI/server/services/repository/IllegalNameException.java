package MITI.server.services.repository;

/**
 * A name the repository refuses: empty, or already taken among the siblings.
 */
public class IllegalNameException extends RepositoryException {

	private static final long serialVersionUID = 1L;

	public IllegalNameException(String message) {
		super(message);
	}

	public IllegalNameException(String message, Throwable cause) {
		super(message, cause);
	}
}
