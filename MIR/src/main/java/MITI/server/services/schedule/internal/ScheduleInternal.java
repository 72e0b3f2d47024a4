package MITI.server.services.schedule.internal;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.schedule.ScheduleException;
import java.rmi.RemoteException;

/**
 * The schedule service as the server itself uses it.
 */
public interface ScheduleInternal extends Schedule {

	/** Removes every schedule of the object (when it is deleted). */
	void deleteAllSchedules(ObjectDefinition object) throws ScheduleException, RemoteException, AuthenticationException, AuthorizationException;
}
