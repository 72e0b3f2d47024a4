/*
 * Declares the remote schedule service, where every method takes the caller's session handle and
 * may fail on the schedule store, the repository, the remote call, or the session's authentication
 * or authorization. Harvesting schedules are keyed by content id, with one cron expression each.
 * Script runs are separate events, created by scheduleScript and then updated, deleted or listed
 * through their own event id.
 */
package MITI.server.services.schedule;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryException;
import java.rmi.RemoteException;

/**
 * The schedule service: harvesting schedules of contents and scheduled runs of user-defined
 * scripts, each at the times of a cron expression.
 */
public interface Schedule {

	/**
	 * Sets the harvesting cron expression of the content; it is read back per content by
	 * getHarvestingSchedule or for every content by listHarvestingSchedules.
	 */
	void scheduleHarvesting(SessionHandle sessionId, ObjectIdentifier contentId, String cron) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/** The cron expression of the content's harvesting, or null. */
	String getHarvestingSchedule(SessionHandle sessionId, ObjectIdentifier contentId) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	ScheduledHarvesting[] listHarvestingSchedules(SessionHandle sessionId) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Creates a scheduled run of the named script on objectId and returns the object definition of
	 * the new event.
	 */
	ObjectDefinition scheduleScript(SessionHandle sessionId, String name, String description, String scriptName, ObjectIdentifier objectId, String cron) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Every field of the event is passed, not only the changed ones.
	 */
	void updateScheduledScript(SessionHandle sessionId, ObjectIdentifier eventId, String name, String description, String scriptName, ObjectIdentifier objectId, String cron) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	void deleteScheduledScript(SessionHandle sessionId, ObjectIdentifier eventId) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Lists the script events only; harvesting schedules come from listHarvestingSchedules.
	 */
	ScheduledEvent[] listScheduledEvents(SessionHandle sessionId) throws ScheduleException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException;
}
