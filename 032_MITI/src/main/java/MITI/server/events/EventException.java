/*
 * Checked exception through which events report service failures as one type, keeping the original
 * exception as the cause.
 */
package MITI.server.events;

import MITI.MIRException;

public class EventException extends MIRException {
	private static final long serialVersionUID = 1L;
	
	public EventException(String message) {
		super(message);
	}
	
	public EventException(String message, Throwable t) {
		super(message, t);
	}
}
