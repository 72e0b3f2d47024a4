package MITI.messages.MIRRhino;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Help texts for the script commands, held as public static final fields. Each command has a short
 * entry (suffix _HELP) and a detailed entry (suffix _DETAILED_HELP), so a new command needs both
 * fields.
 */
public class RHNO extends TextLiteralsCollection {

	/**
	 * Literal type shared by every entry in this class. The constants keep their values for the
	 * life of the class.
	 */
	public static class TextInstance
		extends ParameterizedTextLiteral {
	
		/**
		 * All four arguments go to the superclass unchanged. Every constant below passes its own
		 * field name as both name and key, and null for parameters. A new or renamed field should
		 * keep both strings equal to the field name.
		 */
		public TextInstance(String name, String key, String baseString, TextLiteralParameter[] parameters) {
			super(name, key, baseString, parameters);
		}
	
		/**
		 * Declared final so that no subclass can change how an entry prints. Every instance
		 * renders through the same call below.
		 */
		@Override
		public final String toString() {
			// Passes an empty array rather than null, so the text is built with no argument values
			// supplied. That matches the constants here, which declare no parameters.
			return createParameterizedText(new String[0]);
		}
		
	}

	/**
	 * Short entries begin with two spaces and give only the command name and a one-line summary.
	 * The detailed partner repeats that summary after the full call signature, so a change to the
	 * wording belongs in both.
	 */
	public static final TextInstance  COMPAREOBJECTS_HELP = new TextInstance("COMPAREOBJECTS_HELP", "COMPAREOBJECTS_HELP", "  compareObjects -- compare two objects.", null);
	/**
	 * In detailed signatures, square brackets around a leading comma mark an optional argument.
	 * Nesting, as in "[, name[, versionId]]", means a later optional argument can only be given
	 * together with the earlier one.
	 */
	public static final TextInstance  COMPAREOBJECTS_DETAILED_HELP = new TextInstance("COMPAREOBJECTS_DETAILED_HELP", "COMPAREOBJECTS_DETAILED_HELP", "compareObjects(srcObjectId, dstObjectId, attributes[]) -- compare two objects.", null);
	public static final TextInstance  COMPAREMODELS_HELP = new TextInstance("COMPAREMODELS_HELP", "COMPAREMODELS_HELP", "  compareModels -- compare two model versions.", null);
	/**
	 * Unlike compareObjects, the attributes argument is optional here, and the text states that
	 * the result is a tree.
	 */
	public static final TextInstance  COMPAREMODELS_DETAILED_HELP = new TextInstance("COMPAREMODELS_DETAILED_HELP", "COMPAREMODELS_DETAILED_HELP", "compareModels(srcModelVersionId, dstModelVersionId[, attributes[]]) -- compare all data packages in specified two model versions. Returns tree of comparison results.", null);
	public static final TextInstance  ADDATTACHMENT_HELP = new TextInstance("ADDATTACHMENT_HELP", "ADDATTACHMENT_HELP", "  addAttachment -- add a new attachment file to a version.", null);
	/**
	 * Up to three arguments: filePath alone, filePath with name, or all three.
	 */
	public static final TextInstance  ADDATTACHMENT_DETAILED_HELP = new TextInstance("ADDATTACHMENT_DETAILED_HELP", "ADDATTACHMENT_DETAILED_HELP", "addAttachment(filePath[, name[, versionId]]) -- add a new attachment file to a version.", null);
	public static final TextInstance  GETATTACHMENT_HELP = new TextInstance("GETATTACHMENT_HELP", "GETATTACHMENT_HELP", "  getAttachment -- get existing attachment file from a version.", null);
	public static final TextInstance  GETATTACHMENT_DETAILED_HELP = new TextInstance("GETATTACHMENT_DETAILED_HELP", "GETATTACHMENT_DETAILED_HELP", "getAttachment(filePath, attachmentId) -- get existing attachment file from a version.", null);
	public static final TextInstance  ADDCOMMENT_HELP = new TextInstance("ADDCOMMENT_HELP", "ADDCOMMENT_HELP", "  addComment -- add a comment to a model object.", null);
	/**
	 * Nested optionals: userId can only follow an objectId_or_path.
	 */
	public static final TextInstance  ADDCOMMENT_DETAILED_HELP = new TextInstance("ADDCOMMENT_DETAILED_HELP", "ADDCOMMENT_DETAILED_HELP", "addComment(text[, objectId_or_path[, userId]]) -- add a new comment to a specified model object.", null);
	public static final TextInstance  EDITCOMMENT_HELP = new TextInstance("EDITCOMMENT_HELP", "EDITCOMMENT_HELP", "  editComment -- edit an existing comment on a model object.", null);
	public static final TextInstance  EDITCOMMENT_DETAILED_HELP = new TextInstance("EDITCOMMENT_DETAILED_HELP", "EDITCOMMENT_DETAILED_HELP", "editComment(comment, text) -- edit an existing comment on a model object.", null);
	public static final TextInstance  SETCOMMENTSTATUS_HELP = new TextInstance("SETCOMMENTSTATUS_HELP", "SETCOMMENTSTATUS_HELP", "  setCommentStatus -- set status on an existing comment.", null);
	public static final TextInstance  SETCOMMENTSTATUS_DETAILED_HELP = new TextInstance("SETCOMMENTSTATUS_DETAILED_HELP", "SETCOMMENTSTATUS_DETAILED_HELP", "setCommentStatus(comment, status) -- set status on an existing comment.", null);
	public static final TextInstance  SETCOMMENTIMPORTANCE_HELP = new TextInstance("SETCOMMENTIMPORTANCE_HELP", "SETCOMMENTIMPORTANCE_HELP", "  setCommentImportance -- set importance level of an existing comment.", null);
	public static final TextInstance  SETCOMMENTIMPORTANCE_DETAILED_HELP = new TextInstance("SETCOMMENTIMPORTANCE_DETAILED_HELP", "SETCOMMENTIMPORTANCE_DETAILED_HELP", "setCommentImportance(comment, importance) -- set importance level of an existing comment.", null);
	public static final TextInstance  LISTCOMMENTS_HELP = new TextInstance("LISTCOMMENTS_HELP", "LISTCOMMENTS_HELP", "  listComments -- list comments on model or model object.", null);
	/**
	 * The single argument is optional, so the command can be called with no arguments.
	 */
	public static final TextInstance  LISTCOMMENTS_DETAILED_HELP = new TextInstance("LISTCOMMENTS_DETAILED_HELP", "LISTCOMMENTS_DETAILED_HELP", "listComments([objectId_or_path]) -- list comments on model or model object.", null);
	public static final TextInstance  DELETECOMMENT_HELP = new TextInstance("DELETECOMMENT_HELP", "DELETECOMMENT_HELP", "  deleteComment -- delete a comment from a model object.", null);
	public static final TextInstance  DELETECOMMENT_DETAILED_HELP = new TextInstance("DELETECOMMENT_DETAILED_HELP", "DELETECOMMENT_DETAILED_HELP", "deleteComment(comment) -- delete a comment from a model object.", null);
	public static final TextInstance  ADDLABEL_HELP = new TextInstance("ADDLABEL_HELP", "ADDLABEL_HELP", "  addLabel -- add a label to a model object.", null);
	public static final TextInstance  ADDLABEL_DETAILED_HELP = new TextInstance("ADDLABEL_DETAILED_HELP", "ADDLABEL_DETAILED_HELP", "addLabel(text[, objectId_or_path]) -- add a label to a model object.", null);
	public static final TextInstance  LISTLABELS_HELP = new TextInstance("LISTLABELS_HELP", "LISTLABELS_HELP", "  listLabels -- list labels on model or model object.", null);
	public static final TextInstance  LISTLABELS_DETAILED_HELP = new TextInstance("LISTLABELS_DETAILED_HELP", "LISTLABELS_DETAILED_HELP", "listLabels([objectId_or_path]) -- list labels on model or model object.", null);
	public static final TextInstance  LISTLABELEDOBJECTS_HELP = new TextInstance("LISTLABELEDOBJECTS_HELP", "LISTLABELEDOBJECTS_HELP", "  listLabeledObjects -- list labeled objects in a specific context.", null);
	public static final TextInstance  LISTLABELEDOBJECTS_DETAILED_HELP = new TextInstance("LISTLABELEDOBJECTS_DETAILED_HELP", "LISTLABELEDOBJECTS_DETAILED_HELP", "listLabeledObjects(text[, contextId_or_path]) -- list labeled objects in a specific context.", null);
	public static final TextInstance  REMOVELABEL_HELP = new TextInstance("REMOVELABEL_HELP", "REMOVELABEL_HELP", "  removeLabel -- remove label from a model object.", null);
	public static final TextInstance  REMOVELABEL_DETAILED_HELP = new TextInstance("REMOVELABEL_DETAILED_HELP", "REMOVELABEL_DETAILED_HELP", "removeLabel(text[, objectId_or_path]) -- remove label from a model object.", null);
	public static final TextInstance  ARCHIVEVERSION_HELP = new TextInstance("ARCHIVEVERSION_HELP", "ARCHIVEVERSION_HELP", "  archiveVersion -- archive an existing version.", null);
	public static final TextInstance  ARCHIVEVERSION_DETAILED_HELP = new TextInstance("ARCHIVEVERSION_DETAILED_HELP", "ARCHIVEVERSION_DETAILED_HELP", "archiveVersion([versionId_or_path]) -- archive an existing version.", null);
	public static final TextInstance  LISTCONFIGURATIONVERSIONS_HELP = new TextInstance("LISTCONFIGURATIONVERSIONS_HELP", "LISTCONFIGURATIONVERSIONS_HELP", "  listConfigurationVersions -- list all configuration versions that refer to the specified version.", null);
	public static final TextInstance  LISTCONFIGURATIONVERSIONS_DETAILED_HELP = new TextInstance("LISTCONFIGURATIONVERSIONS_DETAILED_HELP", "LISTCONFIGURATIONVERSIONS_DETAILED_HELP", "listConfigurationVersions(versionId) -- list all configuration versions that refer to the specified version.", null);
	public static final TextInstance  SETLOGLEVEL_HELP = new TextInstance("SETLOGLEVEL_HELP", "SETLOGLEVEL_HELP", "  setLogLevel -- set default level for logging events.", null);
	/**
	 * The range 1 to 6 is only text; nothing in this class checks a level against it.
	 */
	public static final TextInstance  SETLOGLEVEL_DETAILED_HELP = new TextInstance("SETLOGLEVEL_DETAILED_HELP", "SETLOGLEVEL_DETAILED_HELP", "setLogLevel(level) -- set level for logging events. Allowed values are from 1 (Fatal erors) to 6 (Debug messages)", null);
	public static final TextInstance  UPDATEOPERATIONSTATUS_HELP = new TextInstance("UPDATEOPERATIONSTATUS_HELP", "UPDATEOPERATIONSTATUS_HELP", "  updateOperationStatus -- update operation execution status.", null);
	/**
	 * Embedded \n breaks make this a multi-line entry. The lines are the signature, a line
	 * explaining id, a heading, and the four ExecutionStatus names, each indented by four spaces
	 * and ended with a semicolon. The text itself ends with a newline. The same status block
	 * appears in GETOPERATIONSTATUS_DETAILED_HELP, so a change to the list belongs in both.
	 */
	public static final TextInstance  UPDATEOPERATIONSTATUS_DETAILED_HELP = new TextInstance("UPDATEOPERATIONSTATUS_DETAILED_HELP", "UPDATEOPERATIONSTATUS_DETAILED_HELP", "updateOperationStatus(id, status) -- update operation execution status.\nid - operation session id.\nUse predefined constants to translate status:\n    ExecutionStatus.STATUS_UNDEFINED;\n    ExecutionStatus.STATUS_RUNNING;\n    ExecutionStatus.STATUS_FAILED;\n    ExecutionStatus.STATUS_SUCCEEDED;\n", null);
	public static final TextInstance  ABORTOPERATION_HELP = new TextInstance("ABORTOPERATION_HELP", "ABORTOPERATION_HELP", "  abortOperation -- abort execution of the operation on MIR server.", null);
	public static final TextInstance  ABORTOPERATION_DETAILED_HELP = new TextInstance("ABORTOPERATION_DETAILED_HELP", "ABORTOPERATION_DETAILED_HELP", "abortOperation(operationId) -- abort execution of the operation on MIR server.", null);
	public static final TextInstance  PURGEOPERATION_HELP = new TextInstance("PURGEOPERATION_HELP", "PURGEOPERATION_HELP", "  purgeOperation -- purge operation data in repository.", null);
	public static final TextInstance  PURGEOPERATION_DETAILED_HELP = new TextInstance("PURGEOPERATION_DETAILED_HELP", "PURGEOPERATION_DETAILED_HELP", "purgeOperation(operationId) -- purge operation data in repository.", null);
	public static final TextInstance  LISTOPERATIONS_HELP = new TextInstance("LISTOPERATIONS_HELP", "LISTOPERATIONS_HELP", "  listOperations -- list operation sessions performed on MIR object.", null);
	/**
	 * type can only be passed after id_or_path, so filtering by type also requires naming the
	 * object.
	 */
	public static final TextInstance  LISTOPERATIONS_DETAILED_HELP = new TextInstance("LISTOPERATIONS_DETAILED_HELP", "LISTOPERATIONS_DETAILED_HELP", "listOperations([id_or_path[, type]]) -- list operation sessions performed on MIR object.", null);
	public static final TextInstance  LISTOBJECTEVENTOPERATIONS_HELP = new TextInstance("LISTOBJECTEVENTOPERATIONS_HELP", "LISTOBJECTEVENTOPERATIONS_HELP", "  listObjectEventOperations -- list object event (OnCreateChild, OnUpdate, OnDelete) operation sessions performed on MIR object.", null);
	/**
	 * The event names in parentheses appear in both the short and the detailed entry and should be
	 * kept identical.
	 */
	public static final TextInstance  LISTOBJECTEVENTOPERATIONS_DETAILED_HELP = new TextInstance("LISTOBJECTEVENTOPERATIONS_DETAILED_HELP", "LISTOBJECTEVENTOPERATIONS_DETAILED_HELP", "listObjectEventOperations([id_or_path]) -- list object event (OnCreateChild, OnUpdate, OnDelete) operation sessions performed on MIR object.", null);
	public static final TextInstance  LISTSCHEDULEDOPERATIONS_HELP = new TextInstance("LISTSCHEDULEDOPERATIONS_HELP", "LISTSCHEDULEDOPERATIONS_HELP", "  listScheduledOperations -- list scheduled user-defined script operation sessions performed on MIR object.", null);
	/**
	 * eventId is required here, while id_or_path is optional and comes second.
	 */
	public static final TextInstance  LISTSCHEDULEDOPERATIONS_DETAILED_HELP = new TextInstance("LISTSCHEDULEDOPERATIONS_DETAILED_HELP", "LISTSCHEDULEDOPERATIONS_DETAILED_HELP", "listScheduledOperations(eventId[, id_or_path]) -- list scheduled user-defined script operation sessions performed on MIR object.", null);
	public static final TextInstance  CREATETEMPFILE_HELP = new TextInstance("CREATETEMPFILE_HELP", "CREATETEMPFILE_HELP", "  createTempFile -- create local temporary file.", null);
	/**
	 * Only the detailed entry says that the file path is returned; the same holds for
	 * CREATETEMPDIR_DETAILED_HELP.
	 */
	public static final TextInstance  CREATETEMPFILE_DETAILED_HELP = new TextInstance("CREATETEMPFILE_DETAILED_HELP", "CREATETEMPFILE_DETAILED_HELP", "createTempFile([name]) -- create local temporary file. Return file path.", null);
	public static final TextInstance  CREATETEMPDIR_HELP = new TextInstance("CREATETEMPDIR_HELP", "CREATETEMPDIR_HELP", "  createTempDir -- create local temporary directory.", null);
	public static final TextInstance  CREATETEMPDIR_DETAILED_HELP = new TextInstance("CREATETEMPDIR_DETAILED_HELP", "CREATETEMPDIR_DETAILED_HELP", "createTempDir([name]) -- create local temporary directory. Return file path.", null);
	public static final TextInstance  DELETEFILE_HELP = new TextInstance("DELETEFILE_HELP", "DELETEFILE_HELP", "  deleteFile -- delete local file.", null);
	/**
	 * The detailed entries for deleteFile and deleteDir state a boolean-style result that the
	 * short entries leave out.
	 */
	public static final TextInstance  DELETEFILE_DETAILED_HELP = new TextInstance("DELETEFILE_DETAILED_HELP", "DELETEFILE_DETAILED_HELP", "deleteFile(name) -- delete local file. Returns true if file was deleted successfully.", null);
	public static final TextInstance  DELETEDIR_HELP = new TextInstance("DELETEDIR_HELP", "DELETEDIR_HELP", "  deleteDir -- delete local directory with its content files.", null);
	public static final TextInstance  DELETEDIR_DETAILED_HELP = new TextInstance("DELETEDIR_DETAILED_HELP", "DELETEDIR_DETAILED_HELP", "deleteDir(name) -- delete local directory with its content files. Returns true if directory was deleted successfully.", null);
	public static final TextInstance  LISTINTEGRATIONSERVERS_HELP = new TextInstance("LISTINTEGRATIONSERVERS_HELP", "LISTINTEGRATIONSERVERS_HELP", "  listIntegrationServers -- list integration server records in repository.", null);
	/**
	 * Empty parentheses mark a command that takes no arguments, as with
	 * getDefaultIntegrationServer.
	 */
	public static final TextInstance  LISTINTEGRATIONSERVERS_DETAILED_HELP = new TextInstance("LISTINTEGRATIONSERVERS_DETAILED_HELP", "LISTINTEGRATIONSERVERS_DETAILED_HELP", "listIntegrationServers() -- list integration server records in repository.", null);
	public static final TextInstance  CREATEINTEGRATIONSERVER_HELP = new TextInstance("CREATEINTEGRATIONSERVER_HELP", "CREATEINTEGRATIONSERVER_HELP", "  createIntegrationServer -- create a new integration server.", null);
	public static final TextInstance  CREATEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("CREATEINTEGRATIONSERVER_DETAILED_HELP", "CREATEINTEGRATIONSERVER_DETAILED_HELP", "createIntegrationServer(name, url[, description]) -- create a new integration server.", null);
	public static final TextInstance  UPDATEINTEGRATIONSERVER_HELP = new TextInstance("UPDATEINTEGRATIONSERVER_HELP", "UPDATEINTEGRATIONSERVER_HELP", "  updateIntegrationServer -- update existing integration server.", null);
	/**
	 * Same argument order as createIntegrationServer, with id added in front.
	 */
	public static final TextInstance  UPDATEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("UPDATEINTEGRATIONSERVER_DETAILED_HELP", "UPDATEINTEGRATIONSERVER_DETAILED_HELP", "updateIntegrationServer(id, name, url[, description]) -- update existing integration server.", null);
	public static final TextInstance  DELETEINTEGRATIONSERVER_HELP = new TextInstance("DELETEINTEGRATIONSERVER_HELP", "DELETEINTEGRATIONSERVER_HELP", "  deleteIntegrationServer -- delete existing integration server record from repository.", null);
	public static final TextInstance  DELETEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("DELETEINTEGRATIONSERVER_DETAILED_HELP", "DELETEINTEGRATIONSERVER_DETAILED_HELP", "deleteIntegrationServer(id) -- delete existing integration server record from repository.", null);
	public static final TextInstance  SETDEFAULTINTEGRATIONSERVER_HELP = new TextInstance("SETDEFAULTINTEGRATIONSERVER_HELP", "SETDEFAULTINTEGRATIONSERVER_HELP", "  setDefaultIntegrationServer -- make specified integration server default in the repository.", null);
	public static final TextInstance  SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "setDefaultIntegrationServer(id) -- make specified integration server default in the repository.", null);
	public static final TextInstance  GETDEFAULTINTEGRATIONSERVER_HELP = new TextInstance("GETDEFAULTINTEGRATIONSERVER_HELP", "GETDEFAULTINTEGRATIONSERVER_HELP", "  getDefaultIntegrationServer -- returns default integration server.", null);
	public static final TextInstance  GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "getDefaultIntegrationServer() -- returns default integration server.", null);
	public static final TextInstance  ASSIGNINTEGRATIONSERVER_HELP = new TextInstance("ASSIGNINTEGRATIONSERVER_HELP", "ASSIGNINTEGRATIONSERVER_HELP", "  assignIntegrationServer -- assign integration server to a content.", null);
	/**
	 * contentId is optional here but required in GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP.
	 */
	public static final TextInstance  ASSIGNINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("ASSIGNINTEGRATIONSERVER_DETAILED_HELP", "ASSIGNINTEGRATIONSERVER_DETAILED_HELP", "assignIntegrationServer(serverId[, contentId]) -- assign integration server to a content.", null);
	public static final TextInstance  GETASSIGNEDINTEGRATIONSERVER_HELP = new TextInstance("GETASSIGNEDINTEGRATIONSERVER_HELP", "GETASSIGNEDINTEGRATIONSERVER_HELP", "  getAssignedIntegrationServer -- get integration server ID assigned to a content.", null);
	public static final TextInstance  GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP", "GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP", "getAssignedIntegrationServer(contentId) -- get integration server ID assigned to a content.", null);
	public static final TextInstance  GETOPERATIONSTATUS_HELP = new TextInstance("GETOPERATIONSTATUS_HELP", "GETOPERATIONSTATUS_HELP", "  getOperationStatus -- get execution status of the operation.", null);
	/**
	 * Same four-status block, with the same layout and trailing newline, as
	 * UPDATEOPERATIONSTATUS_DETAILED_HELP.
	 */
	public static final TextInstance  GETOPERATIONSTATUS_DETAILED_HELP = new TextInstance("GETOPERATIONSTATUS_DETAILED_HELP", "GETOPERATIONSTATUS_DETAILED_HELP", "getOperationStatus(operationId) -- get execution status of the operation.\nUse predefined constants to translate status:\n    ExecutionStatus.STATUS_UNDEFINED;\n    ExecutionStatus.STATUS_RUNNING;\n    ExecutionStatus.STATUS_FAILED;\n    ExecutionStatus.STATUS_SUCCEEDED;\n", null);
	public static final TextInstance  GETOPERATIONOBJECT_HELP = new TextInstance("GETOPERATIONOBJECT_HELP", "GETOPERATIONOBJECT_HELP", "  getOperationObject -- get operation main object ID.", null);
	public static final TextInstance  GETOPERATIONOBJECT_DETAILED_HELP = new TextInstance("GETOPERATIONOBJECT_DETAILED_HELP", "GETOPERATIONOBJECT_DETAILED_HELP", "getOperationObject(operationId) -- get operation main object ID.", null);
	public static final TextInstance  SAVEMODELIMPORTOPERATIONPARAMETERS_HELP = new TextInstance("SAVEMODELIMPORTOPERATIONPARAMETERS_HELP", "SAVEMODELIMPORTOPERATIONPARAMETERS_HELP", "  saveModelImportOperationParameters -- save model import operation parameters to a specified property of MIR object.", null);
	/**
	 * Only this entry and STARTMODELEXPORTOPERATION_DETAILED_HELP state the default for an omitted
	 * id_or_path, the current repository object Id. The short entry leaves that out.
	 */
	public static final TextInstance  SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP = new TextInstance("SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP", "SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP", "saveModelImportOperationParameters(mimbServerId, setDefault, parameters[, id_or_path]) -- save model import operation parameters to a specified property of MIR object. If id or path is not specified, current repository object Id is used.", null);
	public static final TextInstance  STARTMODELEXPORTOPERATION_HELP = new TextInstance("STARTMODELEXPORTOPERATION_HELP", "STARTMODELEXPORTOPERATION_HELP", "  startModelExportOperation -- start model version export operation on a specified model version object.", null);
	/**
	 * parameters is required and id_or_path optional, with the same fallback to the current
	 * repository object Id as saveModelImportOperationParameters.
	 */
	public static final TextInstance  STARTMODELEXPORTOPERATION_DETAILED_HELP = new TextInstance("STARTMODELEXPORTOPERATION_DETAILED_HELP", "STARTMODELEXPORTOPERATION_DETAILED_HELP", "startModelExportOperation(serverId, parameters[, id_or_path]) -- start model version export operation on a specified model version object. If id or path is not specified, current repository object Id is used.", null);

}
