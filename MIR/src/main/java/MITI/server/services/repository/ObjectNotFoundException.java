package MITI.server.services.repository;

/**
 * No repository object has the given id or path.
 */
public class ObjectNotFoundException extends RepositoryException {

	private static final long serialVersionUID = 1L;

	public ObjectNotFoundException(String message) {
		super(message);
	}

	public ObjectNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
