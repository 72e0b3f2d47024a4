/*
 * Script event that runs a named user script under the "Object event: On create child" operation
 * type, with no extra parameters.
 */
package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;

public class OnCreateChildEvent extends UserDefinedScriptEvent {

	public static final String OPERATION_TYPE = "Object event: On create child";
	
	public OnCreateChildEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, String aScriptName) {
		super(sessionId, mainObjectId, aScriptName);
	}

	protected String getOperationType() {
		return OPERATION_TYPE;
	}		
}
