/*
 * Base for events that run on behalf of a session against a main object; both values are fixed at
 * construction and read by subclasses when they execute.
 */
package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

public abstract class OperationEvent extends Event {

	private SessionHandle sessionId;
	private ObjectIdentifier mainObjectId;
	
	public OperationEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId) {
		this.sessionId = sessionId;
		this.mainObjectId = mainObjectId;
	}
	
	public SessionHandle getSessionId() {
		return sessionId;
	}
	
	public ObjectIdentifier getMainObjectId() {
		return mainObjectId;
	}
}
