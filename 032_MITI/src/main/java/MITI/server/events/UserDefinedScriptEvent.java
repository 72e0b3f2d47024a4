/*
 * Base for events that start a named user script through the operation service. Subclasses supply
 * the operation type and, if needed, parameters; execute combines them with the session, the main
 * object and the script name, and toString builds the description that EventQueue logs.
 */
package MITI.server.events;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDoesNotExistException;

import java.rmi.RemoteException;

/**
 * Abstract class for script processing.
 */
public abstract class UserDefinedScriptEvent extends OperationEvent {

	private String scriptName = null;
	
	protected UserDefinedScriptEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId, String aScriptName) {
		super(sessionId, mainObjectId);
		
		this.scriptName = aScriptName;
		
		// The check runs after the super call, but a null or empty name still makes construction
		// fail with IllegalArgumentException.
		if ((aScriptName == null) || (aScriptName.length() == 0)) {
			throw new IllegalArgumentException("Script name is empty.");
		}
	}

	protected abstract String getOperationType();

	/**
	 * Default of no parameters; OnDeleteEvent overrides this to pass the deleted object's id.
	 */
	protected OperationParameters getParameters() {
		return null;
	}
	
	/**
	 * Returns the operation id from startUserDefinedScript; the four checked service exceptions
	 * all become EventException with the same message, while RemoteException propagates.
	 */
	public int execute(Services services) throws RemoteException, EventException {
		try {
			return services.getOperation().
				startUserDefinedScript(getSessionId(), getMainObjectId(), getOperationType(), scriptName, getParameters());
		} catch (ScriptDoesNotExistException e) {
			throw new EventException(e.getMessage(), e);
		} catch (OperationException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthenticationException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthorizationException e) {
			throw new EventException(e.getMessage(), e);
		}
	}
	
	/**
	 * Example: an OnUpdateEvent for script "s" gives "Object event: On update object event (s) for
	 * " followed by the object id; the " for" part is left out when the main object is null.
	 */
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		
		sb.append(getOperationType());
		sb.append(" event (").append(scriptName).append(")");
		
		if (getMainObjectId() != null) {
			sb.append(" for ").append(getMainObjectId().toString());
		}

		return sb.toString();
	}
}
