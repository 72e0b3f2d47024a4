/*
 * Exposes server operations to scripts run in the Mozilla Rhino JavaScript engine: the static
 * block registers public static methods with the shared Util helper under their own names, and
 * each registered method takes the Rhino call shape (Context, Scriptable, Object[], Function).
 * Every registered method except isAbortRequested first calls Util.assertConnected to get the
 * SessionContext, reads its script arguments by position, and forwards them with the session
 * handle to the operation, authentication, integration-server or repository service. The start*
 * methods hand back the int the operation service returns, and waitOperationCompletion uses wait
 * to poll that operation's status and log events until it leaves the running states. The list*
 * methods print each result through RHNO.MSG_PRINT before returning the array to the script.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.integrationserver.IntegrationServerException;
import MITI.server.services.log.Log;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.Operation;
import MITI.server.services.operation.OperationException;
import MITI.server.services.operation.OperationIsntRunningException;
import MITI.server.services.operation.ScriptDefinition;
import MITI.server.services.operation.SpecColumnInfo;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryException;
import MITI.util.log.LogContext;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Collection of CLI script operation commands.
 */

public class OperationCommands
{
	/**
	 * Runs once, when the class is initialized, so every function listed becomes available to
	 * scripts at that point. Each string matches the name of a method below, so renaming a method
	 * means changing its string here too. saveHarvestingParameters and wait are not registered and
	 * do not use the script-call signature; they are plain Java helpers.
	 */
	static
	{
		Util.registerJavaScriptFunction(OperationCommands.class, "updateOperationStatus", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "abortOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "purgeOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "getOperationStatus", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "getOperationObject", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "listOperations", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "listObjectEventOperations", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "listScheduledOperations", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "saveModelImportOperationParameters", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startModelExportOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startModelExportXmiOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startModelImportOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startModelImportXmiOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startRestoreModelOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startConfigurationImportXmiOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startExportMappingAsExcel", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startImportMappingFromExcel", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startUserDefinedServerScript", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "isAbortRequested", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "listUserDefinedServerScripts", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "waitOperationCompletion", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startConfigurationValidationOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startConfigurationUpdateOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startImportLDAPUsersOperation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startDatabaseMaintenance", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startRepositoryImport", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startRepositoryExport", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startDataLineageSpecsExport", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startDataLineageSpecsComparisonExport", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startCopyDocumentation", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startApplyNamingStandards", RHNO.class);
		Util.registerJavaScriptFunction(OperationCommands.class, "startGenerateNamingStandards", RHNO.class);
	}
	
	/**
	 * Reads the target operation session from argument 0 and the new status from argument 1. The
	 * update goes through the authentication service, not the operation service used by abort and
	 * purge.
	 */
	public static void updateOperationStatus(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationSessionId = Util.getIntParameterValue(objects, 0, "id", true);
		int status = Util.getIntParameterValue(objects, 1, "status", true);
		// The narrowing cast keeps only the low 16 bits, so a script value of 70000 arrives as
		// 4464 (70000 - 65536).
		sessionContext.getAuthentication().updateOperationStatus(sessionContext.getSessionId(), operationSessionId, (short) status);
	}
	
	/**
	 * Sends the abort through the operation service under the caller's session. The call returns
	 * nothing, and any OperationException or authorization failure goes back to the script.
	 */
	public static void abortOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationSessionId = Util.getIntParameterValue(objects, 0, "operationSessionId", true);
		sessionContext.getOperation().abortOperation(sessionContext.getSessionId(), operationSessionId);
	}
	
	/**
	 * Has the same argument shape as abortOperation (argument 0 is the operation session id) but
	 * calls purgeOperation on the operation service.
	 */
	public static void purgeOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationSessionId = Util.getIntParameterValue(objects, 0, "operationSessionId", true);
		sessionContext.getOperation().purgeOperation(sessionContext.getSessionId(), operationSessionId);
	}
	
	/**
	 * Returns the raw short status code from the operation service without mapping it.
	 * waitOperationCompletion treats 3 as success, and wait keeps polling while the code is 0 or
	 * 1.
	 */
	public static short getOperationStatus(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationSessionId = Util.getIntParameterValue(objects, 0, "operationSessionId", true);
		return sessionContext.getOperation().getOperationStatus(sessionContext.getSessionId(), operationSessionId);
	}
	
	/**
	 * Takes argument 0 as "operationId" and asks the authentication service which object that
	 * operation is tied to.
	 */
	public static ObjectIdentifier getOperationObject(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationId = Util.getIntParameterValue(objects, 0, "operationId", true);
		return sessionContext.getAuthentication().getOperationObject(sessionContext.getSessionId(), operationId);
	}
	
	/**
	 * Argument 0 is an optional object id and argument 1 an optional type filter. The lookup is
	 * done by the authentication service, not the operation service.
	 */
	public static SessionInfo[] listOperations(Context context, Scriptable scriptable, Object[] objects, Function function) throws RemoteException, AuthenticationException, AuthorizationException, RepositoryException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier objectId = Util.getIdParameterValue(sessionContext, objects, 0, false);
		String type = Util.getStringParameterValue(objects, 1, "type", false);
		String[] types = null;
		// A null or empty type leaves the filter null, and any other string becomes a one-element
		// filter. For example "" gives null, while a type string t gives {t}.
		if (type != null && type.length() > 0)
		{
			types = new String[] {type};
		}
		// The object id is always wrapped in a one-element array, whatever value the id lookup
		// returned.
		SessionInfo[] sessionInfos = sessionContext.getAuthentication().listOperationSessions(sessionContext.getSessionId(), types, new ObjectIdentifier[] {objectId});
		// A null result skips printing and is returned to the script as is.
		if (sessionInfos != null)
		{
			for (SessionInfo sessionInfo : sessionInfos)
			{
				RHNO.MSG_PRINT.log(sessionInfo.toString());
			}
		}
		return sessionInfos;
	}
	
	/**
	 * Argument 0 is an optional object id, passed straight to the operation service. The printing
	 * and null handling match listOperations.
	 */
	public static SessionInfo[] listObjectEventOperations(Context context, Scriptable scriptable, Object[] objects, Function function) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier objectId = Util.getIdParameterValue(sessionContext, objects, 0, false);
		SessionInfo[] sessionInfos = sessionContext.getOperation().listObjectEventOperations(sessionContext.getSessionId(), objectId);
		if (sessionInfos != null)
		{
			for (SessionInfo sessionInfo : sessionInfos)
			{
				RHNO.MSG_PRINT.log(sessionInfo.toString());
			}
		}
		return sessionInfos;
	}
	
	/**
	 * The scheduler id comes first in the script arguments but second in the service call. Script
	 * argument 0 (scheduler) becomes the service's last argument, and script argument 1 (object)
	 * becomes its second.
	 */
	public static SessionInfo[] listScheduledOperations(Context context, Scriptable scriptable, Object[] objects, Function function) throws RemoteException, RepositoryException, AuthenticationException, AuthorizationException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier schedulerId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		ObjectIdentifier objectId = Util.getIdParameterValue(sessionContext, objects, 1, false);
		SessionInfo[] sessionInfos = sessionContext.getOperation().listScheduledOperations(sessionContext.getSessionId(), objectId, schedulerId);
		if (sessionInfos != null)
		{
			for (SessionInfo sessionInfo : sessionInfos)
			{
				RHNO.MSG_PRINT.log(sessionInfo.toString());
			}
		}
		return sessionInfos;
	}
	
	/**
	 * Runs two remote calls in sequence with no rollback. If the repository set fails, the
	 * transformation parameter saved on the integration server stays saved. The last argument of
	 * saveMimbTransformationParameter is fixed to true here, so isDefault reaches only the
	 * repository attribute.
	 */
	public static void saveHarvestingParameters(SessionHandle sessionId, 
			IntegrationServer integrationServer, Repository repositoryServer, ObjectIdentifier objectId, ObjectIdentifier serverId,
			MimbTransformationParameter transformationParameter, boolean isDefault) throws AuthenticationException, 
	AuthorizationException, LicenseException, RepositoryException, RemoteException, IntegrationServerException
	{
		integrationServer.saveMimbTransformationParameter(sessionId, objectId, serverId, transformationParameter, true);
		// Stores isDefault on the object as the text "true" or "false" under attribute code 385,
		// as a single-element update.
		repositoryServer.set(sessionId, objectId, new AttributeValue[] {new AttributeValue((short) 385, Boolean.toString(isDefault))});
	}
	
	/**
	 * Script arguments are: 0 optional integration server id, 1 setDefault, 2 the
	 * MimbTransformationParameter object, 3 optional target object id. The work itself is done by
	 * saveHarvestingParameters.
	 */
	public static void saveModelImportOperationParameters(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException,
	LicenseException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		// This overload takes an argument name and no session context, unlike the overload used
		// for the object id at argument 3. A null result falls back to the integration server's
		// default server.
		ObjectIdentifier serverId = Util.getIdParameterValue(objects, 0, "mimbServerId", false);
		if(serverId == null)
		{
			serverId = sessionContext.getIntegrationServer().getDefaultServer();
		}
		boolean isDefault = Util.getBooleanParameterValue(objects, 1, "setDefault", true);
		MimbTransformationParameter transformationParameter = (MimbTransformationParameter) Util.getParameterValue(objects, 2, "parameters", MimbTransformationParameter.class, true);
		ObjectIdentifier objectId = Util.getIdParameterValue(sessionContext, objects, 3, false);
		saveHarvestingParameters(sessionContext.getSessionId(), sessionContext.getIntegrationServer(), sessionContext.getRepository(), objectId, serverId, transformationParameter, isDefault);
	}
	
	
	/**
	 * Arguments are: 0 optional server id (the default server when null), 1 the transformation
	 * parameters, 2 optional object id. The other values passed to startModelExport are fixed
	 * literals, so scripts cannot change them.
	 */
	public static int startModelExportOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier serverId = Util.getIdParameterValue(objects, 0, "mimbServerId", false);
		if(serverId == null)
		{
			serverId = sessionContext.getIntegrationServer().getDefaultServer();
		}
		MimbTransformationParameter transParams = (MimbTransformationParameter) Util.getParameterValue(objects, 1, "parameters", MimbTransformationParameter.class, true);
		ObjectIdentifier objectId = Util.getIdParameterValue(sessionContext, objects, 2, false);
		return sessionContext.getOperation().startModelExport(sessionContext.getSessionId(), objectId, (byte) 2, (byte) 0, null, false, serverId, transParams, false);
		
	}
	
	/**
	 * Argument 0, the XMI file path, is read before the object id at argument 1. The path goes to
	 * the operation service unchanged.
	 */
	public static int startModelExportXmiOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		String xmiFilePath = Util.getStringParameterValue(objects, 0, "xmiFilePath", true);
		ObjectIdentifier id = Util.getIdParameterValue(sessionContext, objects, 1, false);
		return sessionContext.getOperation().startModelExportXmi(sessionContext.getSessionId(), id, xmiFilePath);
	}
	
	
	/**
	 * Argument 0 may hold either an attribute array or a version description. The attribute array
	 * is tried first, and the string is tried only if that read throws. The results are then
	 * passed to startModelImport.
	 */
	public static int startModelImportOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		
		String versionDesc = null;
		AttributeValue[] attributeValues = null;
		// With no arguments, both versionDesc and attributeValues stay null and the import starts
		// with neither.
		if (objects.length > 0)
		{
			try
			{
				// Any exception here is taken to mean the argument is not an attribute array. If
				// the string read in the catch then also throws, that exception goes to the
				// script.
				attributeValues = (AttributeValue[]) Util.getObjectArray(sessionContext, objects, 0, true, "allAttributes", AttributeValue.class, true);
			}
			catch(Exception e)
			{	
				versionDesc = Util.getStringParameterValue(objects, 0, "versionDescription", false);
			}
		}
		
		// The object id is always read from argument 1, whichever form argument 0 took.
		ObjectIdentifier id = Util.getIdParameterValue(sessionContext, objects, 1, false);
		
		return sessionContext.getOperation().startModelImport(sessionContext.getSessionId(), id, versionDesc, attributeValues);
	}
	
	
	/**
	 * Argument 0 is the XMI path. Argument 1 gets the same array-or-string fallback as
	 * startModelImportOperation, argument 2 is setDefault and argument 3 is the target object id.
	 */
	public static int startModelImportXmiOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		String xmiFilePath = Util.getStringParameterValue(objects, 0, "xmiFilePath", true);
		String versionDesc = null;
		AttributeValue[] attributeValues = null;
		if (objects.length > 0)
		{
			try
			{
				attributeValues = (AttributeValue[]) Util.getObjectArray(sessionContext, objects, 1, true, "allAttributes", AttributeValue.class, true);
			}
			catch(Exception e)
			{	
				versionDesc = Util.getStringParameterValue(objects, 1, "versionDescription", false);
			}
		}
		boolean isDefault = Util.getBooleanParameterValue(objects, 2, "setDefault", false);
		ObjectIdentifier id = Util.getIdParameterValue(sessionContext, objects, 3, false);
		// The third service argument is passed as null. The file path goes last, after the default
		// flag.
		return sessionContext.getOperation().startModelImportXmi(sessionContext.getSessionId(), id, null, versionDesc, attributeValues, isDefault, xmiFilePath);
	}
	
	
	/**
	 * Reads the same leading arguments as startModelImportXmiOperation and adds an optional
	 * glossary id at argument 4. The restore runs through startRestoreModel.
	 */
	public static int startRestoreModelOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		
		String xmiFilePath = Util.getStringParameterValue(objects, 0, "xmiFilePath", true);
		String versionDesc = null;
		AttributeValue[] attributeValues = null;
		
		if (objects.length > 0)
		{
			try
			{
				attributeValues = (AttributeValue[]) Util.getObjectArray(sessionContext, objects, 1, true, "allAttributes", AttributeValue.class, true);
			}
			catch(Exception e)
			{	
				versionDesc = Util.getStringParameterValue(objects, 1, "versionDescription", false);
			}
		}
		
		boolean setAsDefault = Util.getBooleanParameterValue(objects, 2, "setDefault", false);
		ObjectIdentifier impModelId = Util.getIdParameterValue(sessionContext, objects, 3, false);
		// The glossary id uses the named overload without a session context, like the server ids
		// elsewhere in this class.
		ObjectIdentifier glossaryId = Util.getIdParameterValue(objects, 4, "glossaryId", false);
		
		return sessionContext.getOperation().startRestoreModel(sessionContext.getSessionId(), impModelId, glossaryId, versionDesc, attributeValues, setAsDefault, xmiFilePath);
	}
	
	
	/**
	 * Arguments are: 0 XMI path, 1 attribute array or version text, 2 setDefault, 3 the
	 * configuration to import into, 4 a "references" id array, 5 an optional "contents" id array.
	 */
	public static int startConfigurationImportXmiOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		
		String xmiFilePath = Util.getStringParameterValue(objects, 0, "xmiFilePath", true);
		String versionDesc = null;
		AttributeValue[] attributeValues = null;
		
		if (objects.length > 0)
		{
			try
			{
				attributeValues = (AttributeValue[]) Util.getObjectArray(sessionContext, objects, 1, true, "allAttributes", AttributeValue.class, true);
			}
			catch(Exception e)
			{	
				versionDesc = Util.getStringParameterValue(objects, 1, "versionDescription", false);
			}
		}
		
		boolean isDefault = Util.getBooleanParameterValue(objects, 2, "setDefault", true);
		ObjectIdentifier importId = Util.getIdParameterValue(sessionContext, objects, 3, true);
		// Both id arrays are read with the same helper. They differ only in the final flag, which
		// is true for references and false for contents.
		ObjectIdentifier[] refExtensionArr = Util.getObjectIdArray(sessionContext, objects, 4, true, "references", true);
		ObjectIdentifier[] contentsExtensionArr = Util.getObjectIdArray(sessionContext, objects, 5, true, "contents", false);
		
		return sessionContext.getOperation().startConfigurationImportXmi(sessionContext.getSessionId(), importId, versionDesc, attributeValues, isDefault, xmiFilePath, refExtensionArr, contentsExtensionArr);
	}
	
	
	/**
	 * Argument 0 is the mapping object id, argument 1 the Excel file path and argument 2 an
	 * optional server id that falls back to the default server. The service call takes the server
	 * before the path, the reverse of the argument order.
	 */
	public static int startExportMappingAsExcel(Context context, Scriptable scriptable, Object[] objects, Function function) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier mClassId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		String path = Util.getStringParameterValue(objects, 1, "excelFilePath", true);
		ObjectIdentifier serverId = Util.getIdParameterValue(objects, 2, "mimbServerId", false);
		if(serverId == null)
		{
			serverId = sessionContext.getIntegrationServer().getDefaultServer();
		}
		return sessionContext.getOperation().startMappingExportAsExcel(sessionContext.getSessionId(), mClassId, serverId, path);
	}
	
	
	/**
	 * Mirrors startExportMappingAsExcel in its arguments and default-server fallback. Two service
	 * arguments after the mapping id are passed as null.
	 */
	public static int startImportMappingFromExcel(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier mClassId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		String path = Util.getStringParameterValue(objects, 1, "excelFilePath", true);
		ObjectIdentifier serverId = Util.getIdParameterValue(objects, 2, "mimbServerId", false);
		if(serverId == null)
		{
			serverId = sessionContext.getIntegrationServer().getDefaultServer();
		}
		return sessionContext.getOperation().startMappingImportFromExcel(sessionContext.getSessionId(), mClassId, null, null, serverId, path);
	}
	
	
	/**
	 * Starts the named user-defined script (argument 0) against the object at argument 1. The
	 * third and fifth service arguments are passed as null.
	 */
	public static int startUserDefinedServerScript(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		String scriptName = Util.getStringParameterValue(objects, 0, "scriptName", true);
		ObjectIdentifier objectID = Util.getIdParameterValue(sessionContext, objects, 1, true);
		return sessionContext.getOperation().startUserDefinedScript(sessionContext.getSessionId(), objectID, null, scriptName, null);
	}
	
	/**
	 * Skips assertConnected and casts the Rhino context directly, so it works only when the script
	 * runs under a SessionContext; any other Context type raises ClassCastException. It reports
	 * the abort flag kept on that context.
	 */
	public static boolean isAbortRequested(Context context, Scriptable scriptable, Object[] objects, Function function)
	{
		// Called here because this method bypasses assertConnected, which the other functions go
		// through.
		Util.updateCallingStatistics();
		
		SessionContext sessionContext = (SessionContext) context;
		
		return sessionContext.isAbortRequested();
	}
	
	
	/**
	 * Both arguments are optional: argument 0 is an object type narrowed to short, and argument 1
	 * is an event type string. Each returned definition is printed before the array is returned.
	 */
	public static ScriptDefinition[] listUserDefinedServerScripts(Context context, Scriptable scriptable, Object[] objects, Function function) throws RemoteException, OperationException, AuthenticationException, AuthorizationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		short modelType = (short) Util.getIntParameterValue(objects, 0, "objectType", false);
		String eventType = Util.getStringParameterValue(objects, 1, "eventType", false);
		ScriptDefinition[] scripts = sessionContext.getOperation().listUserDefinedScripts(sessionContext.getSessionId(), modelType, eventType);
		for (ScriptDefinition def : scripts)
		{
			RHNO.MSG_PRINT.log(def.toString());
		}
		return scripts;
	}
	
	
	/**
	 * Blocks until the operation leaves status 0 or 1, copying its log events into the local
	 * logger as they arrive, and returns the status that ended the polling. Each pass checks for a
	 * pending abort, reads the status, then fetches up to 1000 DEBUG-level events after the last
	 * sequence number seen. After the final status is read, the remaining events are drained
	 * before returning.
	 */
	public static short wait(SessionHandle sessionId, Operation ms, Log lg, int operId) throws OperationIsntRunningException, RemoteException, OperationException, AuthenticationException, AuthorizationException, LogException
	{
		// Poll the log events and print messages until the operation is complete.
		long last = 0L;
		// A 0/1 flag that limits the forwarded abortOperation call to one per wait call, even
		// though the thread's abort flag stays set on later passes.
		int bLegacy = 0;
		
		// Null unless the current log context carries a session id. Every forwarded event is
		// re-tagged with this value, which may be null.
		SessionHandle multiContext = null;
		if(LogContext.getLogContext().getSessionId() != null)
		{
			multiContext = LogContext.getLogContext().getSessionId();
		}
		
		long updateTime = 1000L;
		// The idle clock starts at entry, so an operation that logs nothing for its first 5
		// seconds already moves to slower polling.
		long lastLogActivity = System.currentTimeMillis();
		while (true)
		{
			// Only an OperationThread carries an abort request, so the check is skipped on any
			// other thread.
			if(Thread.currentThread() instanceof OperationThread)
			{
				if(((OperationThread) Thread.currentThread()).isAbortRequested() && bLegacy == 0)
				{
					ms.abortOperation(sessionId, operId);
					bLegacy = 1;
				}
			}
			short status = ms.getOperationStatus(sessionId, operId);
			// The first fetch starts from sequence 0, and later fetches start from the highest
			// sequence number seen, which keeps events from being logged twice.
			LogEvent[] events = lg.getNextEvents(sessionId, operId, MessageLiteral.DEBUG, last, 1000);
			if (events != null && events.length > 0)
			{
				lastLogActivity = System.currentTimeMillis();
				for (LogEvent ev : events)
				{
					ev.setSessionId(multiContext);
					MIRLogger.getLogger().log(ev);
				}
				// Records the sequence number of the batch's final event as the starting point for
				// the next fetch.
				last = events[events.length - 1].getSequenceNumber();
			}

			// Statuses 0 and 1 mean keep polling. Any other value falls to the drain branch and
			// ends the method.
			if (status == 1 || status == 0)
			{
				try
				{
					long currentTime = System.currentTimeMillis();
					// The sleep grows with time since the last event. For example, after 12
					// seconds of silence the 20000 test fails and the 10000 test passes, giving a
					// 5000 ms sleep. updateTime is not reset when events resume: it returns to
					// 1000 only when an active pass fetches more than 900 events, and otherwise
					// the earlier longer sleep stays in effect.
					if(currentTime - lastLogActivity > 20000)
					{
						updateTime = 10000;
					}
					else if(currentTime - lastLogActivity > 10000)
					{
						updateTime = 5000;
					}
					else if(currentTime - lastLogActivity > 5000)
					{
						updateTime = 3000;
					}
					else if(events != null && events.length > 900)
					{
						updateTime = 1000;
					}
					// If the sleep is interrupted, the exception is swallowed and polling
					// continues on the next pass, so an interrupt does not end the wait.
					Thread.sleep(updateTime);
				}
				catch (InterruptedException usedInRhinoScript)
				{
				}
			}
			else
			{
				// Fetches batches of up to 1000 until an empty or null batch comes back, then
				// returns the status read before draining.
				while (true) // pick up remaining events after operation finished
				{
					events = lg.getNextEvents(sessionId, operId, MessageLiteral.DEBUG, last, 1000);
					if (events == null || events.length == 0)
					{
						return status;
					}
					for (LogEvent ev : events)
					{
						ev.setSessionId(multiContext);
						MIRLogger.getLogger().log(ev);
						// Tracks the sequence number per event here rather than once per batch.
						// The final value is the same as in the polling branch.
						last = ev.getSequenceNumber();
					}
				}
			}
		}
	}

	
	/**
	 * Argument 0 is the operation id. The method blocks in wait and returns true only when the
	 * final status is 3; any other ending status gives false, and service exceptions reach the
	 * script.
	 */
	public static boolean waitOperationCompletion(Context context, Scriptable scriptable, Object[] objects, Function function) throws OperationIsntRunningException, RemoteException, OperationException, LogException, AuthenticationException, AuthorizationException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		int operationId = Util.getIntParameterValue(objects, 0, "opId", true);
		short status = wait(sessionContext.getSessionId(), sessionContext.getOperation(), sessionContext.getLog(), operationId);
		return status == 3 ? true : false;
	}
	
	public static int startConfigurationValidationOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier id = Util.getIdParameterValue(sessionContext, objects, 0, true);
		// Reaches the operation service through getServices(), unlike most methods here, which
		// call getOperation() on the context directly. Argument 0 is the configuration id.
		return sessionContext.getServices().getOperation().startConfigurationValidate(sessionContext.getSessionId(), id);
	}
	
	public static int startConfigurationUpdateOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier id = Util.getIdParameterValue(sessionContext, objects, 0, true);
		// Takes the same single id argument as the validation call but starts a configuration
		// update instead.
		return sessionContext.getServices().getOperation().startConfigurationUpdate(sessionContext.getSessionId(), id);
	}
	
	public static int startImportLDAPUsersOperation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		// Takes no script arguments and uses only the caller's session handle.
		return sessionContext.getOperation().startLDAPUsersImport(sessionContext.getSessionId());
	}

	/**
	 * Argument 0 is buildOnlyIndices and argument 1 is waitForImports. Both are passed to the
	 * service in that order.
	 */
	public static int startDatabaseMaintenance(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		boolean buildOnlyIndex = Util.getBooleanParameterValue(objects, 0, "buildOnlyIndices", true);
		boolean waitForImports = Util.getBooleanParameterValue(objects, 1, "waitForImports", false);
		return sessionContext.getOperation().startRepositoryDbMaintenance(sessionContext.getSessionId(), buildOnlyIndex, waitForImports);
	}
	
	
	/**
	 * Argument 0 is the directory path and argument 1 an optional target object id. The service
	 * takes the id before the path.
	 */
	public static int startRepositoryImport(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		String dirPath = Util.getStringParameterValue(objects, 0, "dirPath", true);
		ObjectIdentifier idObj = Util.getIdParameterValue(sessionContext, objects, 1, false);
		return sessionContext.getServices().getOperation().startRepositoryImport(sessionContext.getSessionId(), idObj, dirPath);
	}
	
	
	/**
	 * Script order is path, exportSystemObjects, exportAllVersions, object id, but the service
	 * takes allVersions before isMimarchy. Swapping these two arguments when editing would
	 * silently change the export.
	 */
	public static int startRepositoryExport(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		String dirPath = Util.getStringParameterValue(objects, 0, "dirPath", true);
		boolean isMimarchy = Util.getBooleanParameterValue(objects, 1, "exportSystemObjects", false);
		boolean allVersions = Util.getBooleanParameterValue(objects, 2, "exportAllVersions", false);
		// The single object id is always wrapped in a one-element array, whatever value the id
		// lookup returned.
		ObjectIdentifier[] idArr = new ObjectIdentifier[] {Util.getIdParameterValue(sessionContext, objects, 3, false)};
		return sessionContext.getServices().getOperation().startRepositoryExport(sessionContext.getSessionId(), idArr, dirPath, allVersions, isMimarchy);
	}
	
	
	/**
	 * Arguments are: 0 connection id, 1 starting ids, 2 isForImpact, 3 column infos, 4 CSV path, 5
	 * UDP name. They go to the service in that same order.
	 */
	public static int startDataLineageSpecsExport(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier connId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		ObjectIdentifier[] startObjs = Util.getObjectIdArray(sessionContext, objects, 1, true, "startingIds", true);
		boolean isImpact = Util.getBooleanParameterValue(objects, 2, "isForImpact", true);
		SpecColumnInfo[] colInfos = (SpecColumnInfo[]) Util.getObjectArray(sessionContext, objects, 3, true, "columns", SpecColumnInfo.class, false);
		String csvPath = Util.getStringParameterValue(objects, 4, "csvFilePath", false);
		String udpName = Util.getStringParameterValue(objects, 5, "udpName", false);
		return sessionContext.getServices().getOperation().startDataLineageSpecsExport(sessionContext.getSessionId(), connId, startObjs, isImpact, colInfos, csvPath, udpName);
	}
	
	
	/**
	 * Compares two connections (arguments 0 and 1) over the same starting ids, impact flag and
	 * columns. Unlike the single export, the CSV path at argument 5 is read with flag true, and
	 * there is no UDP name argument.
	 */
	public static int startDataLineageSpecsComparisonExport(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier connId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		ObjectIdentifier connId2 = Util.getIdParameterValue(sessionContext, objects, 1, true);
		ObjectIdentifier[] startObjs = Util.getObjectIdArray(sessionContext, objects, 2, true, "startingIds", true);
		boolean isImpact = Util.getBooleanParameterValue(objects, 3, "isForImpact", true);
		SpecColumnInfo[] colInfos = (SpecColumnInfo[]) Util.getObjectArray(sessionContext, objects, 4, true, "columns", SpecColumnInfo.class, false);
		String csvPath = Util.getStringParameterValue(objects, 5, "csvFilePath", true);
		
		return sessionContext.getServices().getOperation().startDataLineageSpecsComparisonExport(sessionContext.getSessionId(), connId, connId2, startObjs, isImpact, colInfos, csvPath);
	}
	
	
	/**
	 * Copies documentation from the object at argument 0 to the one at argument 1. The script's
	 * "versionName" text is passed as the version argument.
	 */
	public static int startCopyDocumentation(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier idSource = Util.getIdParameterValue(sessionContext, objects, 0, true);
		ObjectIdentifier idTarget = Util.getIdParameterValue(sessionContext, objects, 1, true);
		String versionId = Util.getStringParameterValue(objects, 2, "versionName", true);
		
		return sessionContext.getServices().getOperation().startCopyDocumentation(sessionContext.getSessionId(), idSource, idTarget, versionId);
	}
	
	
	/**
	 * The script names the flag "override", and it is passed to the service as the overwrite
	 * switch.
	 */
	public static int startApplyNamingStandards(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier objId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		boolean overwrite = Util.getBooleanParameterValue(objects, 1, "override", false);

		return sessionContext.getServices().getOperation().startApplyNamingStandards(sessionContext.getSessionId(), objId, overwrite);
	}
	
	
	/**
	 * Source and target ids are read first, then the optional prefix and suffix strings. All four
	 * go to the service in that order.
	 */
	public static int startGenerateNamingStandards(Context context, Scriptable scriptable, Object[] objects, Function function) throws AuthenticationException, AuthorizationException, RepositoryException, RemoteException, OperationException, IntegrationServerException
	{
		SessionContext sessionContext = Util.assertConnected(context);
		ObjectIdentifier sourceObjId = Util.getIdParameterValue(sessionContext, objects, 0, true);
		ObjectIdentifier targetObjId = Util.getIdParameterValue(sessionContext, objects, 1, true);
		String prefix = Util.getStringParameterValue(objects, 2, "prefix", false);
		String suffix = Util.getStringParameterValue(objects, 3, "suffix", false);

		return sessionContext.getServices().getOperation().startGenerateNamingStandards(sessionContext.getSessionId(), sourceObjId, targetObjId, prefix, suffix);
	}
	
}
