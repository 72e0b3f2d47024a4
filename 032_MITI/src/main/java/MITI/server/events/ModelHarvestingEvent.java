/*
 * Queued event that starts a model import for its main object in the caller's session and returns
 * the operation id the service hands back.
 */
package MITI.server.events;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationException;

import java.rmi.RemoteException;

public class ModelHarvestingEvent extends OperationEvent {
	
	public ModelHarvestingEvent(SessionHandle sessionId, ObjectIdentifier mainObjectId) {
		super(sessionId, mainObjectId);
	}

	public int execute(Services services) throws RemoteException, EventException {
		int oid;
		
		try {
			// The two trailing arguments are passed as null; the three checked service exceptions
			// become EventException with the same message, and RemoteException is left to
			// propagate.
			oid = services.getOperation().startModelImport(getSessionId(), getMainObjectId(), null, null);
		} catch (OperationException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthenticationException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthorizationException e) {
			throw new EventException(e.getMessage(), e);
		}
		
		return oid;
	}
	
	public String toString() {
		return "Harvesting of " + getMainObjectId().toString();
	}
}
