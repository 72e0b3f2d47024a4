/*
 * Script event that runs a named user script under the "Object event: On update object" operation
 * type, with no extra parameters.
 */
package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

public class OnUpdateEvent extends UserDefinedScriptEvent {

	public static final String OPERATION_TYPE = "Object event: On update object";
	
	public OnUpdateEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, String aScriptName) {
		super(sessionId, mainObjectId, aScriptName);
	}

	protected String getOperationType() {
		return OPERATION_TYPE;
	}
}
