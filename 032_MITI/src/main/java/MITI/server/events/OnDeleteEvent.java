/*
 * Script event that runs a named user script when an object is deleted and passes the script the
 * deleted object's id as the parameter "deletedObjectId".
 */
package MITI.server.events;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameter;
import MITI.server.services.operation.OperationParameters;

public class OnDeleteEvent extends UserDefinedScriptEvent {

	public static final String OPERATION_TYPE = "Object Event: On delete object";
	private OperationParameters parameters = null;
	
	public OnDeleteEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, ObjectIdentifier objId, String aScriptName) {
		super(sessionId, mainObjectId, aScriptName);
		
		// Built once in the constructor, after the super call has checked the script name, and
		// returned unchanged from getParameters on every execute.
		parameters = new OperationParameters();
		parameters.addParameter(new OperationParameter("deletedObjectId", objId));
	}

	protected String getOperationType() {
		return OPERATION_TYPE;
	}	
	
	protected OperationParameters getParameters() {
		return parameters;
	}
}
