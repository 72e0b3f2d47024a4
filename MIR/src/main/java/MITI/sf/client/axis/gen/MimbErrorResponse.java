package MITI.sf.client.axis.gen;

import org.apache.axis.AxisFault;

/**
 * Fault of a MIMB request that failed: its error code and the log of the request.
 */
public class MimbErrorResponse extends AxisFault {

	private static final long serialVersionUID = 1L;

	private final String errorCode;
	private final LogType log;

	public MimbErrorResponse(String errorCode, LogType log) {
		this(errorCode, errorCode, log);
	}

	/** The fault of an error whose text is known here: the text is its message. */
	public MimbErrorResponse(String errorCode, String message, LogType log) {
		super(message);
		this.errorCode = errorCode;
		this.log = log;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public LogType getLog() {
		return log;
	}
}
