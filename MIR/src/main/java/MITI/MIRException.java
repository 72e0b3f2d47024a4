package MITI;

/**
 * The checked exception of the metadata bridges.
 */
public class MIRException extends Exception {

	private static final long serialVersionUID = 1L;

	public MIRException(String message) {
		super(message);
	}

	public MIRException(String message, Throwable cause) {
		super(message, cause);
	}

	public MIRException(Throwable cause) {
		super(cause);
	}
}
