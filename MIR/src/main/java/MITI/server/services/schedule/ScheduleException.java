package MITI.server.services.schedule;

import MITI.MIRException;

/**
 * A schedule could not be stored, read or removed.
 */
public class ScheduleException extends MIRException {

	private static final long serialVersionUID = 1L;

	public ScheduleException(String message) {
		super(message);
	}

	public ScheduleException(String message, Throwable cause) {
		super(message, cause);
	}
}
