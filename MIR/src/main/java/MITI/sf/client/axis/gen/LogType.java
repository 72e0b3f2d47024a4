package MITI.sf.client.axis.gen;

/**
 * A batch of log messages of an operation.
 */
public class LogType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final MessageType[] message;

	public LogType(MessageType[] message) {
		this.message = message;
	}

	public MessageType[] getMessage() {
		return message;
	}
}
