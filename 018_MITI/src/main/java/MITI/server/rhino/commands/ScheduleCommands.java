package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryException;
import MITI.server.services.schedule.ScheduleException;
import MITI.server.services.schedule.ScheduledEvent;
import MITI.server.services.schedule.ScheduledHarvesting;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Scheduling commands.
 * <ul>
 * <li>scheduleScript(...)</li>
 * <li>updateScheduledScript(...)</li>
 * <li>deleteScheduledScript(...)</li>
 * <li>listScheduledEvents(...)</li>
 * <li>scheduleHarvesting(...)</li>
 * <li>getHarvestingSchedule(...)</li>
 * <li>listHarvestingSchedules(...)</li>
 * </ul>
 */
public class ScheduleCommands {

	/**
	 * Register functions with Rhino
	 */
	static {
		// Registration runs once, during class initialization. Each name here repeats a public
		// static method of this class, so a new command needs its own line.
		Util.registerJavaScriptFunction(ScheduleCommands.class, "scheduleHarvesting", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "getHarvestingSchedule", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "listHarvestingSchedules", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "scheduleScript", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "updateScheduledScript", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "deleteScheduledScript", RHNO.class);
		Util.registerJavaScriptFunction(ScheduleCommands.class, "listScheduledEvents", RHNO.class);
	}
	
	/**
	 * Schedules the harvesting of a Universal Adapter.
	 *
	 * @param rhinoCtx
	 * @param scope
	 * @param args
	 * @param function
	 * @throws RepositoryException
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException
	 */
	public static void scheduleHarvesting( Context rhinoCtx, Scriptable scope, Object[] args, Function function )
			throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {
		// The session check comes before any argument is read, so a caller who is not connected
		// gets that error rather than an argument error.
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// Argument order is (cron, object): the cron string is argument 0 and the object is
		// argument 1. In getHarvestingSchedule the object is argument 0.
		String cron = Util.getStringParameterValue( args, 0, "cron", true );
		ObjectIdentifier objectId = Util.getIdParameterValue( context, args, 1, false );

		context.getSchedule().scheduleHarvesting(
				context.getSessionId(), 
				objectId, 
				cron);
	}

	/**
	 * Returns a cron string defining the intervals in which the specified Universal Adapter is scheduled.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param scope the scope
	 * @param args the args
	 * @param function the function
	 * @return the string
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static String getHarvestingSchedule(
			Context rhinoCtx,
			Scriptable scope,
			Object[] args,
			Function function )
			throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// The object is the only argument read, at position 0.
		ObjectIdentifier objectId = Util.getIdParameterValue( context, args, 0, false );

		// The cron string from the schedule service is returned as is.
		return context.getSchedule().getHarvestingSchedule(context.getSessionId(), objectId );
	}

	/**
	 * Returns list of Universal Adapter scheduled in #M.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param scope the scope
	 * @param args the args
	 * @param function the function
	 * @return the scheduled harvesting[]
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static ScheduledHarvesting[] listHarvestingSchedules(
			Context rhinoCtx,
			Scriptable scope,
			Object[] args,
			Function function )
			throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// A null result is tolerated: nothing is logged and null goes back to the script.
		// Otherwise each entry is logged through its toString and the same array is returned.
		ScheduledHarvesting[] sh = context.getSchedule().listHarvestingSchedules(context.getSessionId() );
		if (sh != null) {
			for (ScheduledHarvesting eachHarvesting : sh) {
				RHNO.MSG_PRINT.log(eachHarvesting.toString());
			}
		}
		return sh;
	}

	/**
	 * Schedules a JavaScript.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param arg1 the scope
	 * @param args the args
	 * @param arg3 the function
	 * @return the object definition
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static ObjectDefinition scheduleScript(
			Context rhinoCtx,
			Scriptable arg1,
			Object[] args,
			Function arg3)
		throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {
		
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// Argument order is (scheduleName, scriptName, cron, parent).
		String scheduleName 	= Util.getStringParameterValue( args, 0, "scheduleName", true );
		String scriptName 		= Util.getStringParameterValue( args, 1, "scriptName", true );
		String cron             = Util.getStringParameterValue( args, 2, "cron", true );
		ObjectIdentifier parentId  =  Util.getIdParameterValue( context, args, 3, false );
		// the repository root means no parent
		if ( Repository.ROOT.equals(parentId) ) {
			parentId = null; 
		}
		
		// parentId is null here whenever Repository.ROOT was given.
		return context.getSchedule().scheduleScript(
				context.getSessionId(), 
				scheduleName, 
				null, 
				scriptName, 
				parentId, 
				cron );
	}

	/**
	 * Change attributes of the scheduled script.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param arg1 the scope
	 * @param args the args
	 * @param arg3 the function
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static void updateScheduledScript(
			Context rhinoCtx,
			Scriptable arg1,
			Object[] args,
			Function arg3)
			throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {

		final SessionContext context = Util.assertConnected( rhinoCtx );

		// Argument order is (eventId, scheduleName, scriptName, cron, parent), one position more
		// than scheduleScript. The event id is read by its label, without the session context.
		ObjectIdentifier objectId  = Util.getIdParameterValue(args,  0, "eventId", true);
		String scheduleName   = Util.getStringParameterValue(args,  1, "scheduleName", true );
		String scriptName = Util.getStringParameterValue(args,  2, "scriptName", true );
		String cron 	  = Util.getStringParameterValue(args,  3, "cron", true );
		// Unlike scheduleScript, a parent equal to Repository.ROOT is passed on as is, not mapped
		// to null.
		ObjectIdentifier parentId = Util.getIdParameterValue(context, args, 4, false);

		context.getSchedule().updateScheduledScript(
				context.getSessionId(), 
				objectId, 
				scheduleName, 
				null, 
				scriptName, 
				parentId, 
				cron );
	}

	/**
	 * Delete Scheduled Script
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param arg1 the scope
	 * @param args the args
	 * @param arg3 the function
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static void deleteScheduledScript(
			Context rhinoCtx,
			Scriptable arg1,
			Object[] args,
			Function arg3)
			throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {

		final SessionContext context = Util.assertConnected( rhinoCtx );

		// The single argument is labelled eventId, although the variable holds it as scheduleId.
		ObjectIdentifier scheduleId = Util.getIdParameterValue(args, 0, "eventId", true);

		context.getSchedule().deleteScheduledScript(context.getSessionId(), scheduleId);
	}

	/**
	 * Returns list of scheduled scripts.
	 *
	 * @param rhinoCtx the rhino ctx
	 * @param scope the scope
	 * @param args the args
	 * @param function the function
	 * @return the scheduled event[]
	 * @throws RepositoryException the repository exception
	 * @throws RemoteException - When this method fails and thrown an exception reporting the reason of the failure. 
	 * @throws AuthenticationException - If the user authentication is not defined. For example the user is not logged in.
	 * @throws AuthorizationException - If the user does not have a privilege to perform the requested task.
	 * @throws ScheduleException the schedule exception
	 */
	public static ScheduledEvent[] listScheduledEvents(
			Context rhinoCtx,
			Scriptable scope,
			Object[] args,
			Function function )
	throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ScheduleException {
		final SessionContext context = Util.assertConnected( rhinoCtx );

		// Same null handling as listHarvestingSchedules: a null result is returned without
		// logging.
		ScheduledEvent[] listScheduledEvents = context.getSchedule().listScheduledEvents(context.getSessionId());
		if (listScheduledEvents != null) {
			for (ScheduledEvent eachScheduledEvent : listScheduledEvents) {
				RHNO.MSG_PRINT.log(eachScheduledEvent.toString());
			}
		}
		return listScheduledEvents;
	}

}
