package MITI.server.services.operation;

/**
 * No user-defined script of the given name is stored on the server.
 */
public class ScriptDoesNotExistException extends OperationException {

	private static final long serialVersionUID = 1L;

	public ScriptDoesNotExistException(String message) {
		super(message);
	}

	public ScriptDoesNotExistException(String message, Throwable cause) {
		super(message, cause);
	}
}
