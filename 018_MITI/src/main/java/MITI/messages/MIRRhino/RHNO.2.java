package MITI.messages.MIRRhino;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Help texts for the script functions. Each public static final field is one literal, keyed by its
 * own name.
 */
public class RHNO extends TextLiteralsCollection
{
	/**
	 * Typed wrapper whose toString returns the rendered text. This lets a constant be printed or
	 * concatenated directly, without an explicit render call.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * resourceName and group go straight to the base class. In this file both always equal the
		 * field name, so when renaming a constant, change both strings along with the field.
		 */
		public TextInstance(String resourceName, String group, String defaultMsg, TextLiteralParameter[] params) {
			super(resourceName, group, defaultMsg, params);
		}
		/**
		 * Renders with an empty argument array. Every constant in this class declares null
		 * parameters, so no value is ever supplied for substitution. Being final, no subclass can
		 * change how a constant prints.
		 */
		@Override public final String toString() { return createParameterizedText(new String[0]); }
	};
	
	/**
	 * Constants come in pairs, one pair per script function. NAME_HELP is a one-line summary.
	 * NAME_DETAILED_HELP starts with the call signature, shows optional arguments in square
	 * brackets and separates alternatives with a bar. The text is documentation only; nothing in
	 * this class checks a call against it.
	 */
	public static final TextInstance LINK_DETAILED_HELP = new TextInstance("LINK_DETAILED_HELP", "LINK_DETAILED_HELP", "link(srcId_or_path, dstId_or_path, linkId) -- associate two repository objects using link type defined by linkId parameter. Link type constants are defined in the MIRAssociationType class.", null);
	/**
	 * Every short entry begins with two spaces and "name --". New entries should keep that prefix
	 * so they stay consistent with the rest.
	 */
	public static final TextInstance UNLINK_HELP  = new TextInstance("UNLINK_HELP",  "UNLINK_HELP",  "  unlink -- remove link between two repository objects.", null);
	public static final TextInstance UNLINK_DETAILED_HELP = new TextInstance("UNLINK_DETAILED_HELP", "UNLINK_DETAILED_HELP", "unlink(srcId_or_path, dstId_or_path, linkId) -- remove association between two repository objects by link type defined by linkId parameter. Link type constants are defined in the MIRAssociationType class.", null);
	public static final TextInstance LISTOBJECTS_HELP  = new TextInstance("LISTOBJECTS_HELP",  "LISTOBJECTS_HELP",  "  listObjects -- list objects linked to the specified object.", null);
	public static final TextInstance LISTOBJECTS_DETAILED_HELP = new TextInstance("LISTOBJECTS_DETAILED_HELP", "LISTOBJECTS_DETAILED_HELP", "listObjects(objId_or_path, links[]) -- list objects linked to the specified object usin provided link identifiers.", null);
	public static final TextInstance CREATEUDP_HELP  = new TextInstance("CREATEUDP_HELP",  "CREATEUDP_HELP",  "  createUdp -- create user defined property (UDP).", null);
	/**
	 * Optional arguments nest: dataType, then defaultValue, then any enumerated values, each
	 * allowed only after the previous one. The braces mark a required choice between a
	 * MIRElementType constant and an object id or path.
	 */
	public static final TextInstance CREATEUDP_DETAILED_HELP = new TextInstance("CREATEUDP_DETAILED_HELP", "CREATEUDP_DETAILED_HELP", "createUdp(name, {MIRElementType | id_or_path}[, dataType[, defaultValue[, enumeratedValues...]]]) -- create user defined property with specified name with scope specified by MIRElementType constant or for type of current or provided repository object. Returns created UDP Id.", null);
	public static final TextInstance DELETEUDP_HELP  = new TextInstance("DELETEUDP_HELP",  "DELETEUDP_HELP",  "  deleteUdp -- delete udp.", null);
	public static final TextInstance DELETEUDP_DETAILED_HELP = new TextInstance("DELETEUDP_DETAILED_HELP", "DELETEUDP_DETAILED_HELP", "deleteUdp(id) -- delete udp specified by Id.", null);
	public static final TextInstance GETUDPID_HELP  = new TextInstance("GETUDPID_HELP",  "GETUDPID_HELP",  "  getUdpId -- get user defined property (UDP) repository id.", null);
	/**
	 * Unlike createUdp, the scope argument is optional here, shown by square brackets instead of
	 * braces.
	 */
	public static final TextInstance GETUDPID_DETAILED_HELP = new TextInstance("GETUDPID_DETAILED_HELP", "GETUDPID_DETAILED_HELP", "getUdpId(name[, MIRElementType | id_or_path]) -- get repository Id for user defined property (UDP) with specified name and scope specified by MIRElementType constant or for type of current or provided repository object. Returns UDP Id.", null);
	public static final TextInstance GETUDP_HELP  = new TextInstance("GETUDP_HELP",  "GETUDP_HELP",  "  getUdp -- get user defined property (UDP) value by name.", null);
	public static final TextInstance GETUDP_DETAILED_HELP = new TextInstance("GETUDP_DETAILED_HELP", "GETUDP_DETAILED_HELP", "getUdp(name[, id_or_path]) -- get user defined property (UDP) value by name for object specified by id or path. If id or path is not specified, current repository object is used. Returns UDP values.", null);
	public static final TextInstance SETUDP_HELP  = new TextInstance("SETUDP_HELP",  "SETUDP_HELP",  "  setUdp -- set user defined property (UDP) value by name.", null);
	public static final TextInstance SETUDP_DETAILED_HELP = new TextInstance("SETUDP_DETAILED_HELP", "SETUDP_DETAILED_HELP", "setUdp(name, value[, id_or_path]) -- set user defined property (UDP) value by name for object specified by id or path. If id or path is not specified, current repository object is used. Returns UDP values.", null);
	public static final TextInstance GETNAME_HELP  = new TextInstance("GETNAME_HELP",  "GETNAME_HELP",  "  getName -- get repository object name.", null);
	public static final TextInstance GETNAME_DETAILED_HELP = new TextInstance("GETNAME_DETAILED_HELP", "GETNAME_DETAILED_HELP", "getName([id_or_path]) -- get repository object name by its Id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance SETNAME_HELP  = new TextInstance("SETNAME_HELP",  "SETNAME_HELP",  "  setName -- set repository object name.", null);
	public static final TextInstance SETNAME_DETAILED_HELP = new TextInstance("SETNAME_DETAILED_HELP", "SETNAME_DETAILED_HELP", "setName(name[, id_or_path]) -- set repository object name by its id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance GETDESCRIPTION_HELP  = new TextInstance("GETDESCRIPTION_HELP",  "GETDESCRIPTION_HELP",  "  getDescription -- get repository object description.", null);
	public static final TextInstance GETDESCRIPTION_DETAILED_HELP = new TextInstance("GETDESCRIPTION_DETAILED_HELP", "GETDESCRIPTION_DETAILED_HELP", "getDescription([id_or_path]) -- get repository object description by its Id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance SETDESCRIPTION_HELP  = new TextInstance("SETDESCRIPTION_HELP",  "SETDESCRIPTION_HELP",  "  setDescription -- set repository object description.", null);
	public static final TextInstance SETDESCRIPTION_DETAILED_HELP = new TextInstance("SETDESCRIPTION_DETAILED_HELP", "SETDESCRIPTION_DETAILED_HELP", "setDescription(description[, id_or_path]) -- set repository object description by its Id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance GETNATIVEID_HELP  = new TextInstance("GETNATIVEID_HELP",  "GETNATIVEID_HELP",  "  getNativeId -- get object's native ID.", null);
	public static final TextInstance GETNATIVEID_DETAILED_HELP = new TextInstance("GETNATIVEID_DETAILED_HELP", "GETNATIVEID_DETAILED_HELP", "getNativeId([id_or_path]) -- get object's native ID by its id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance GETNATIVETYPE_HELP  = new TextInstance("GETNATIVETYPE_HELP",  "GETNATIVETYPE_HELP",  "  getNativeType -- get object's native type.", null);
	public static final TextInstance GETNATIVETYPE_DETAILED_HELP = new TextInstance("GETNATIVETYPE_DETAILED_HELP", "GETNATIVETYPE_DETAILED_HELP", "getNativeType([id_or_path]) -- get object's native type by its id or path. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance GETPUBLISHEDVERSION_HELP = new TextInstance("GETPUBLISHEDVERSION_HELP", "GETPUBLISHEDVERSION_HELP", "  getPublishedVersion -- get published version of a content.", null);
	public static final TextInstance GETPUBLISHEDVERSION_DETAILED_HELP = new TextInstance("GETPUBLISHEDVERSION_DETAILED_HELP", "GETPUBLISHEDVERSION_DETAILED_HELP", "getPublishedVersion([id_or_path]) -- get published version of a content. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance SETPUBLISHEDVERSION_HELP = new TextInstance("SETPUBLISHEDVERSION_HELP", "SETPUBLISHEDVERSION_HELP", "  setPublishedVersion -- set published version of a content.", null);
	public static final TextInstance SETPUBLISHEDVERSION_DETAILED_HELP = new TextInstance("SETPUBLISHEDVERSION_DETAILED_HELP", "SETPUBLISHEDVERSION_DETAILED_HELP", "setPublishedVersion([id_or_path]) -- set published version of a content. If id or path is not specified, current repository object is used.", null);
	public static final TextInstance LOADPROPERTIES_HELP  = new TextInstance("LOADPROPERTIES_HELP",  "LOADPROPERTIES_HELP",  "  loadProperties -- load properties from external file.", null);
	public static final TextInstance LOADPROPERTIES_DETAILED_HELP = new TextInstance("LOADPROPERTIES_DETAILED_HELP", "LOADPROPERTIES_DETAILED_HELP", "loadProperties(file) -- load properties from external file specified by the file path. Returns java.util.Properties object", null);
	public static final TextInstance EXEC_HELP  = new TextInstance("EXEC_HELP",  "EXEC_HELP",  "  exec -- execute OS command.", null);
	/**
	 * '<command>' is literal text, not a placeholder, since this constant declares no parameters.
	 * It prints exactly as written.
	 */
	public static final TextInstance EXEC_DETAILED_HELP = new TextInstance("EXEC_DETAILED_HELP", "EXEC_DETAILED_HELP", "exec(cmd[,stdErrAsOut]) -- execute OS command. For Windows shell commands run use 'cmd /c <command>'. Returns process exit code.", null);
	public static final TextInstance GETID_HELP  = new TextInstance("GETID_HELP",  "GETID_HELP",  "  getId -- get repository object Id.", null);
	public static final TextInstance GETID_DETAILED_HELP = new TextInstance("GETID_DETAILED_HELP", "GETID_DETAILED_HELP", "getId(path) -- get repository object Id by its repository path.", null);
	public static final TextInstance GETMIMBHOMEDIR_HELP  = new TextInstance("GETMIMBHOMEDIR_HELP", "GETMIMBHOMEDIR_HELP",  "  getMimbHomeDir -- get MIMB installation directory path.", null);
	public static final TextInstance GETMIMBHOMEDIR_DETAILED_HELP = new TextInstance("GETMIMBHOMEDIR_DETAILED_HELP", "GETMIMBHOMEDIR_DETAILED_HELP", "getMimbHomeDir() -- get MIMB installation directory path. Returns null if MIMB installation is not found.", null);
	public static final TextInstance SETMIMBHOMEDIR_HELP  = new TextInstance("SETMIMBHOMEDIR_HELP",  "SETMIMBHOMEDIR_HELP",  "  setMimbHomeDir -- set MIMB installation directory path.", null);
	public static final TextInstance SETMIMBHOMEDIR_DETAILED_HELP = new TextInstance("SETMIMBHOMEDIR_DETAILED_HELP", "SETMIMBHOMEDIR_DETAILED_HELP", "setMimbHomeDir(dir) -- set MIMB installation directory path.", null);
	public static final TextInstance RUNLOCALMIMB_HELP  = new TextInstance("RUNLOCALMIMB_HELP", "RUNLOCALMIMB_HELP",  "  runLocalMimb -- run local MIMB import/export process.", null);
    /**
     * Multi-line texts are built by concatenating literals, each ending in "\n". The breaks are
     * part of the message, so dropping one joins two sentences on a single line.
     */
    public static final TextInstance RUNLOCALMIMB_DETAILED_HELP = new TextInstance("RUNLOCALMIMB_DETAILED_HELP", "RUNLOCALMIMB_DETAILED_HELP", "runLocalMimb(importBridge, exportBridge, logFile) -- run local MIMB import/export process.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "If log file path is not specified, MIMB process log is printed to JavaScript console.", null);
	public static final TextInstance RUNREMOTEMIMB_HELP  = new TextInstance("RUNREMOTEMIMB_HELP", "RUNREMOTEMIMB_HELP",  "  runRemoteMimb -- run import/export process on a remote MIMB server.", null);
    /**
     * States that a null or empty server URL runs MIMB locally. The two boolean arguments decide
     * whether files are transferred to the server (true) or are already reachable there (false).
     */
    public static final TextInstance RUNREMOTEMIMB_DETAILED_HELP = new TextInstance("RUNREMOTEMIMB_DETAILED_HELP", "RUNREMOTEMIMB_DETAILED_HELP", "runRemoteMimb(importMimbServerUrl, importBridge, areImportFilesLocal, exportMimbServerUrl, exportBridge, areExportFilesLocal, logFile) -- run MIMB import/export process on remote MIMB server(s).\n" +
            "If importMimbServerUrl and/or exportMimbServerUrl are null or empty, local MIMB is executed.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "Boolean parameters areImportFilesLocal and areExportFilesLocal define if import and export files must be uploaded/downloaded to the remote MIMB servers (value=true) or files are already accessible from there (value=false).\n" +
            "If log file path is not specified, MIMB process log is printed to JavaScript console.", null);
	public static final TextInstance STARTREMOTEMIMB_HELP  = new TextInstance("STARTREMOTEMIMB_HELP", "STARTREMOTEMIMB_HELP",  "  startRemoteMimb -- start asynchronous import/export process on a remote MIMB server.", null);
    public static final TextInstance STARTREMOTEMIMB_DETAILED_HELP = new TextInstance("STARTREMOTEMIMB_DETAILED_HELP", "STARTREMOTEMIMB_DETAILED_HELP", "startRemoteMimb(mimbServerUrl, importParameters, exportParameters) -- start asynchronous import/export process on a remote MIMB server.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "Returns remote MIMB process session Id that can be used to retrieve MIMB process logs and status.", null);
	public static final TextInstance GETMIMBEXECUTIONSTATUS_HELP  = new TextInstance("GETMIMBEXECUTIONSTATUS_HELP", "GETMIMBEXECUTIONSTATUS_HELP",  "  getMimbExecutionStatus -- get remote MIMB process execution status.", null);
    /**
     * maxWaitTime is documented in seconds and as blocking until it expires or the process
     * completes. Keep both statements in step with the implementation, since script users rely on
     * this text.
     */
    public static final TextInstance GETMIMBEXECUTIONSTATUS_DETAILED_HELP = new TextInstance("GETMIMBEXECUTIONSTATUS_DETAILED_HELP", "GETMIMBEXECUTIONSTATUS_DETAILED_HELP", "getMimbExecutionStatus(mimbServerUrl, mimbSessionId, maxEventsCount, maxWaitTime) -- get remote MIMB process execution status.\n" +
            "Returns MIMB process status containing log events. Starting log event and max count of log events are controlled by parameters.\n" +
            "This call will not return till the 'maxWaitTime' parameter expires (in seconds) or MIMB process completes.", null);
	public static final TextInstance STOPMIMBEXECUTION_HELP  = new TextInstance("STOPMIMBEXECUTION_HELP", "STOPMIMBEXECUTION_HELP",  "  stopMimbExecution -- stop remote MIMB process execution.", null);
    public static final TextInstance STOPMIMBEXECUTION_DETAILED_HELP = new TextInstance("STOPMIMBEXECUTION_DETAILED_HELP", "STOPMIMBEXECUTION_DETAILED_HELP", "stopMimbExecution(mimbServerUrl, mimbSessionId) -- stop remote MIMB process execution.", null);
	public static final TextInstance GETLOGEVENTS_HELP  = new TextInstance("GETLOGEVENTS_HELP", "GETLOGEVENTS_HELP",  "  getLogEvents -- get recorded log events from the log service.", null);
    /**
     * The defaults 0 and 100 quoted here are message text only. Editing them here changes no
     * behaviour, and a change to the real defaults needs this text updated to match.
     */
    public static final TextInstance GETLOGEVENTS_DETAILED_HELP = new TextInstance("GETLOGEVENTS_DETAILED_HELP", "GETLOGEVENTS_DETAILED_HELP", "getLogEvents([operationId[, level[, startEvent[, maxEvents]]]]) -- get recorded log events from the log service.\n" +
            "If operation Id is not specified, log events for current session will be returned. The first event to get ('startEvent') is 0 by default. The max count of events to return ('maxEvents') is 100 by default.", null);
	public static final TextInstance PURGELOGEVENTS_HELP  = new TextInstance("PURGELOGEVENTS_HELP", "PURGELOGEVENTS_HELP",  "  purgeLogEvents -- purge recorded log events from the repository database.", null);
    public static final TextInstance PURGELOGEVENTS_DETAILED_HELP = new TextInstance("PURGELOGEVENTS_DETAILED_HELP", "PURGELOGEVENTS_DETAILED_HELP", "purgeLogEvents([operationId]) -- purge recorded log events from the repository database.\n" +
            "If operation Id is not specified, log events for current session will be purged.", null);
	public static final TextInstance RETRIEVE_HELP  = new TextInstance("RETRIEVE_HELP", "RETRIEVE_HELP",  "  retrieve -- retrieve MIR model from the repository.", null);
    public static final TextInstance RETRIEVE_DETAILED_HELP = new TextInstance("RETRIEVE_DETAILED_HELP", "RETRIEVE_DETAILED_HELP", "retrieve(filePath[, id_or_path]) -- retrieve MIR model from the repository. Model is retrieved from model version specified by the Id or path and stored into specified XML file.", null);
	public static final TextInstance MOVE_HELP  = new TextInstance("MOVE_HELP", "MOVE_HELP",  "  move -- move repository object to a new location.", null);
    public static final TextInstance MOVE_DETAILED_HELP = new TextInstance("MOVE_DETAILED_HELP", "MOVE_DETAILED_HELP", "move(old_id_or_path, new_id_or_path) -- move repository object to a new location.", null);
	public static final TextInstance SEARCH_HELP  = new TextInstance("SEARCH_HELP", "SEARCH_HELP",  "  search -- search for objects in the repository.", null);
    public static final TextInstance SEARCH_DETAILED_HELP = new TextInstance("SEARCH_DETAILED_HELP", "SEARCH_DETAILED_HELP", "search(text, id1[, id2, ...]) -- search for objects in the repository. Text parameter can be a simple text to search or a SearchText class for advanced searching.", null);
	public static final TextInstance EMAIL_HELP  = new TextInstance("EMAIL_HELP", "EMAIL_HELP",  "  email -- send email message.", null);
    /**
     * The signature lists the parameters in call order, and the one-per-line descriptions after it
     * follow the same order. Each description ends in "\n". The comma on its own line closes the
     * message before the null parameter array.
     */
    public static final TextInstance EMAIL_DETAILED_HELP = new TextInstance("EMAIL_DETAILED_HELP", "EMAIL_DETAILED_HELP",
	    "email(smptServer, smtpPort, useSSL, smtpUser, smtpPassword, from, to, subject, text[, type[, debug]]) -- send email message using SMTP. Where parameters are:\n"
            + "smtpServer - SMTP server address.\n"
            + "smtpPort - SMTP server port.\n"
            + "useSSL - set it to true if SMTP server requires SSL connection.\n"
            + "smtpUser - SMTP account user name.\n"
            + "smtpPassword - SMTP account password.\n"
            + "from - replay email address.\n"
            + "to - destination email address. Use array of strings if you need to send to more than one recipient.\n"
            + "subject - email message subject.\n"
            + "text - email message text.\n"
            + "type - optional content type. 'text/plain' is used by default.\n"
            + "debug - set it to true if you want to see debug messages from SMTP client.\n"
	    , null);
	public static final TextInstance CALL_HELP  = new TextInstance("CALL_HELP", "CALL_HELP",  "  call -- execute script file by path.", null);
    public static final TextInstance CALL_DETAILED_HELP = new TextInstance("CALL_DETAILED_HELP", "CALL_DETAILED_HELP", "call(file) -- execute script file by path.", null);
	public static final TextInstance GETSCRIPTFILEPATH_HELP  = new TextInstance("GETSCRIPTFILEPATH_HELP", "GETSCRIPTFILEPATH_HELP",  "  getScriptFilePath -- get current executing script file path.", null);
    public static final TextInstance GETSCRIPTFILEPATH_DETAILED_HELP = new TextInstance("GETSCRIPTFILEPATH_DETAILED_HELP", "GETSCRIPTFILEPATH_DETAILED_HELP", "getScriptFilePath() -- get current executing script file path.", null);
	public static final TextInstance GETSCRIPTFILEDIRECTORY_HELP  = new TextInstance("GETSCRIPTFILEDIRECTORY_HELP", "GETSCRIPTFILEDIRECTORY_HELP",  "  getScriptFileDirectory -- get current executing script file parent directory path.", null);
    public static final TextInstance GETSCRIPTFILEDIRECTORY_DETAILED_HELP = new TextInstance("GETSCRIPTFILEDIRECTORY_DETAILED_HELP", "GETSCRIPTFILEDIRECTORY_DETAILED_HELP", "getScriptFileDirectory() -- get current executing script file parent directory path.", null);
    public static final TextInstance USEINFOFORSTATUS_HELP  = new TextInstance("USEINFOFORSTATUS_HELP",  "USEINFOFORSTATUS_HELP",  "  useInfoForStatus -- Set a special log overwrite mode in which all status messages are automatically treated as info level.", null);
    public static final TextInstance USEINFOFORSTATUS_DETAILED_HELP = new TextInstance("USEINFOFORSTATUS_DETAILED_HELP", "USEINFOFORSTATUS_DETAILED_HELP", "useInfoForStatus(use) -- Set a special log overwrite mode in which all status messages are automatically treated as info level.", null);
    public static final TextInstance COPYMAPPING_HELP  = new TextInstance("COPYMAPPING_HELP",  "COPYMAPPING_HELP",  "  copyMapping -- copy mapping version to a new location.", null);
    public static final TextInstance COPYMAPPING_DETAILED_HELP = new TextInstance("COPYMAPPING_DETAILED_HELP", "COPYMAPPING_DETAILED_HELP", "copyMapping(mappingVersionId_or_path[, destinationContentId_or_path[, description]]) -- copy mapping version to a new location. Destination object must be mapping content.", null);
    public static final TextInstance GETREPRESENTEDVERSION_HELP  = new TextInstance("GETREPRESENTEDVERSION_HELP",  "GETREPRESENTEDVERSION_HELP",  "  getRepresentedVersion -- returns the identifier of the version that this content represents.", null);
    public static final TextInstance GETREPRESENTEDVERSION_DETAILED_HELP = new TextInstance("GETREPRESENTEDVERSION_DETAILED_HELP", "GETREPRESENTEDVERSION_DETAILED_HELP", "getRepresentedVersion(contentId) -- returns the identifier of the version that this content represents.", null);
    public static final TextInstance GETMODELOBJECTVERSION_HELP  = new TextInstance("GETMODELOBJECTVERSION_HELP",  "GETMODELOBJECTVERSION_HELP",  "  getModelObjectVersion -- find another version of the same model object in a specified model version.", null);
    public static final TextInstance GETMODELOBJECTVERSION_DETAILED_HELP = new TextInstance("GETMODELOBJECTVERSION_DETAILED_HELP", "GETMODELOBJECTVERSION_DETAILED_HELP", "getModelObjectVersion(modelObjectId, modelVersionId) -- find another version of the same model object in a specified model version.", null);
}
