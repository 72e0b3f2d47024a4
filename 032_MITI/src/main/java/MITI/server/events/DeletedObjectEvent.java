/*
 * Queued event that, when run, deletes every schedule attached to a removed object through the
 * internal schedule service.
 */
package MITI.server.events;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.schedule.ScheduleException;
import MITI.server.services.schedule.internal.ScheduleInternal;

import java.rmi.RemoteException;

public class DeletedObjectEvent extends Event {

	private ObjectDefinition objectId = null;
	
	public DeletedObjectEvent(ObjectDefinition objectId) {
		this.objectId = objectId;
	}

	/**
	 * The schedule service is cast to ScheduleInternal, which throws ClassCastException for any
	 * other implementation; the three checked service exceptions become EventException,
	 * RemoteException passes through, and the result is 0, which EventQueue logs as the operation
	 * id.
	 */
	public int execute(Services services) throws RemoteException,
			EventException {
		try {
			ScheduleInternal schInternal = (ScheduleInternal) services.getSchedule();
			schInternal.deleteAllSchedules(objectId);
		} catch (ScheduleException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthenticationException e) {
			throw new EventException(e.getMessage(), e);
		} catch (AuthorizationException e) {
			throw new EventException(e.getMessage(), e);
		}
		
		return 0;
	}

	/**
	 * objectId must be non-null here, or this throws NullPointerException.
	 */
	public String toString() {
		return "Deleting " + objectId.toString();
	}
}
