/*
 * Each start method takes the caller's SessionHandle and returns an int operation id. That id is
 * what getOperationStatus, abortOperation and purgeOperation take afterwards, and
 * Log.getNextEvents reads the events of the same operationId. A caller therefore starts an
 * operation, then polls its status and reads its log, and may abort or purge it by id. Exports of
 * models and mappings name a bridge server through serverId, the kind of id
 * IntegrationServer.getDefaultServer returns. The two list calls return SessionInfo records of
 * operations already started by object events or schedules.
 */
package MITI.server.services.operation;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import java.rmi.RemoteException;

/**
 * The operation service: starts the server's long operations (model imports and exports, XMI and
 * repository backups, configuration updates, user-defined scripts, ...) in operation sessions and
 * answers their status. Each start returns the id of the operation session. Status: 0 waiting,
 * 1 running, 2 aborted, 3 succeeded, 4 failed.
 */
public interface Operation {

	/** Harvests a new version of the content through its bridge (versionDescription, attributes: of the new version, may be null). */
	int startModelImport(SessionHandle sessionId, ObjectIdentifier contentId, String versionDescription, AttributeValue[] attributes) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Adds glossaryId, setDefault and an xmiFilePath to what startModelImport takes, and its
	 * arguments match startRestoreModel one for one.
	 */
	int startModelImportXmi(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier glossaryId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Same argument list as startModelImportXmi, so a caller can swap one for the other without
	 * reshaping the call.
	 */
	int startRestoreModel(SessionHandle sessionId, ObjectIdentifier contentId, ObjectIdentifier glossaryId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * The serverId and MimbTransformationParameter pair matches what
	 * IntegrationServer.saveMimbTransformationParameter stores for a content; the levels are
	 * bytes, not the int level Log.getNextEvents filters with.
	 */
	int startModelExport(SessionHandle sessionId, ObjectIdentifier versionId, byte validationLevel, byte logLevel, String exportName, boolean isLocal, ObjectIdentifier serverId, MimbTransformationParameter parameters, boolean isMultiModel) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Needs only the version and a target path: no server or bridge parameters, unlike
	 * startModelExport.
	 */
	int startModelExportXmi(SessionHandle sessionId, ObjectIdentifier versionId, String xmiFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/** Writes the model of the version into the file (backup). */
	int startBackupModel(SessionHandle sessionId, ObjectIdentifier versionId, String filePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Same shape as startModelExportXmi: a version id in, an XMI path out.
	 */
	int startConfigurationExportXmi(SessionHandle sessionId, ObjectIdentifier versionId, String xmiFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Mirrors startModelImportXmi without glossaryId, and adds the references and contents id
	 * arrays after the file path.
	 */
	int startConfigurationImportXmi(SessionHandle sessionId, ObjectIdentifier contentId, String versionDescription, AttributeValue[] attributes, boolean setDefault, String xmiFilePath, ObjectIdentifier[] references, ObjectIdentifier[] contents) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Validation runs as an operation, so its outcome comes from getOperationStatus and the log,
	 * not from the returned id.
	 */
	int startConfigurationValidate(SessionHandle sessionId, ObjectIdentifier versionId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startConfigurationUpdate(SessionHandle sessionId, ObjectIdentifier versionId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Export takes only the mapping, a server and a file path; the import at the next call also
	 * needs the source and target model versions.
	 */
	int startMappingExportAsExcel(SessionHandle sessionId, ObjectIdentifier mappingId, ObjectIdentifier serverId, String excelFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startMappingImportFromExcel(SessionHandle sessionId, ObjectIdentifier mappingId, ObjectIdentifier sourceVersionId, ObjectIdentifier targetVersionId, ObjectIdentifier serverId, String excelFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/** Runs the stored user-defined script on the object, as an operation of the type given (null: run by hand). */
	int startUserDefinedScript(SessionHandle sessionId, ObjectIdentifier objectId, String operationType, String scriptName, OperationParameters parameters) throws ScriptDoesNotExistException, OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startLDAPUsersImport(SessionHandle sessionId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startRepositoryDbMaintenance(SessionHandle sessionId, boolean buildOnlyIndices, boolean waitForImports) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes one folderId and a directory, where startRepositoryExport takes an id array and two
	 * flags.
	 */
	int startRepositoryImport(SessionHandle sessionId, ObjectIdentifier folderId, String dirPath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startRepositoryExport(SessionHandle sessionId, ObjectIdentifier[] ids, String dirPath, boolean allVersions, boolean systemObjects) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Each SpecColumnInfo pairs a CSV column header with the attribute name it shows; udpName is
	 * passed only here, not to the comparison export.
	 */
	int startDataLineageSpecsExport(SessionHandle sessionId, ObjectIdentifier connectionId, ObjectIdentifier[] startIds, boolean isImpact, SpecColumnInfo[] columns, String csvFilePath, String udpName) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes a second connection, otherConnectionId, to compare against, and otherwise the same
	 * start ids, direction flag, columns and CSV path.
	 */
	int startDataLineageSpecsComparisonExport(SessionHandle sessionId, ObjectIdentifier connectionId, ObjectIdentifier otherConnectionId, ObjectIdentifier[] startIds, boolean isImpact, SpecColumnInfo[] columns, String csvFilePath) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startCopyDocumentation(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier targetId, String versionName) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	int startApplyNamingStandards(SessionHandle sessionId, ObjectIdentifier id, boolean overwrite) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes a source and a target plus a prefix and suffix, whereas startApplyNamingStandards
	 * takes one id and an overwrite flag.
	 */
	int startGenerateNamingStandards(SessionHandle sessionId, ObjectIdentifier sourceId, ObjectIdentifier targetId, String prefix, String suffix) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Returns a short status code from the class comment's list, and declares only RemoteException
	 * and AuthenticationException.
	 */
	short getOperationStatus(SessionHandle sessionId, int operationId) throws RemoteException, AuthenticationException;

	/**
	 * The operationId is the value a start call returned.
	 */
	void abortOperation(SessionHandle sessionId, int operationId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Takes the same operationId as abortOperation and getOperationStatus.
	 */
	void purgeOperation(SessionHandle sessionId, int operationId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/** The operations started by object events (on create child, on update, on delete) of the object. */
	SessionInfo[] listObjectEventOperations(SessionHandle sessionId, ObjectIdentifier objectId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/** The operations started by the scheduled event on the object. */
	SessionInfo[] listScheduledOperations(SessionHandle sessionId, ObjectIdentifier objectId, ObjectIdentifier schedulerId) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;

	/** The stored user-defined scripts for objects of the type (0: any) and the event type (null: any). */
	ScriptDefinition[] listUserDefinedScripts(SessionHandle sessionId, short objectType, String eventType) throws OperationException, RemoteException, AuthenticationException, AuthorizationException;
}
