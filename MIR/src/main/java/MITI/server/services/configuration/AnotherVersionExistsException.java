package MITI.server.services.configuration;

/**
 * The configuration already holds another version of the same content.
 */
public class AnotherVersionExistsException extends ConfigurationException {

	private static final long serialVersionUID = 1L;

	public AnotherVersionExistsException(String message) {
		super(message);
	}

	public AnotherVersionExistsException(String message, Throwable cause) {
		super(message, cause);
	}
}
