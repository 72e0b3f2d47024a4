/*
 * Script event fired by a schedule; its operation type is built from the schedule's object id.
 */
package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

public class ScheduledEvent extends UserDefinedScriptEvent {

	private ObjectIdentifier scheduledEventId;
	
	public ScheduledEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, ObjectIdentifier schEventId, String aScriptName) {
		// When mainObjectId is null, the schedule id is used as the main object, so the script
		// still has a target.
		super(sessionId, (mainObjectId == null ? schEventId : mainObjectId), aScriptName);
		
		this.scheduledEventId = schEventId;
	}

	protected String getOperationType() {
		return getScheduledEventOperationType(scheduledEventId);
	}
	
	/**
	 * Public and static so the same type string can be built from a schedule id alone; a null id
	 * throws NullPointerException.
	 */
	public static final String getScheduledEventOperationType(ObjectIdentifier scheduledEventId) {
		return "Scheduled: [" + scheduledEventId.getObjectId() + "]";		
	}
}
