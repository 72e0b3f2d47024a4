package MITI.messages.MIRBoCrystalReportCommon;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * A class containing all literals of the MBI_BOCRST document <br>
 */
public class MBI_BOCRST extends TextLiteralsCollection {
	/**
	 * A list of all literals in this document
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * A prefix used to identify all resource keys in this document
	 */
	private static final String PREFIX = "MBI_BOCRST";

	/**
	 * @return A prefix used to identify all resource keys in all MBI_BOCRST documents
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * @return A prefix used to identify all resource keys in this document
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * @return The document Id of this bundle
	 */
	protected String getDocumentId() {
		return "MIRBoCrystalReportImport";
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Constructor
		 */
		public TextInstance(String _name, String _key, String _default, TextLiteralParameter[] _parameters) {
			super(_name, _key, _default, _parameters);
		}

		/**
		 * @return The custom text with no parameter values substituted
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
	}

	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BRIDGE_SPEC_BOCRYSTALREPORTRAS_IMPORT_DESCRIPTION = new TextInstance("BoCrystalReportRasImportDescription", "BRIDGE_SPEC_BOCRYSTALREPORTRAS_IMPORT_DESCRIPTION", "This bridge imports the metadata of a Crystal report: its database connections, tables, SQL commands, stored procedures and table links, its fields (database, formula, SQL expression, parameter, group name, running total, special and summary fields) with the lineage of their formulas, its record and group filters, and its layout of areas, sections and report objects, with its subreports.\n\nThe report is read through the Crystal Reports Java SDK: either from a report file (.rpt) opened by a Report Application Server (RAS), or from a BusinessObjects Enterprise repository by its id. A report based on a universe is linked to the universe objects its fields use when the universe is found in the universe directory (as exported by the BusinessObjects repository bridge).\n\nThe Crystal Reports Java SDK libraries must be installed on the machine executing this bridge; the 'Java API path' names their folder.", null);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0 = new TextLiteral("14.0", "BP_VERSION_ENUM_14_0", "14.0 (XI R4.0)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_14_0 = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_1 = new TextLiteral("12.1", "BP_VERSION_ENUM_12_1", "12.1 (XI R3.1)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_12_1 = 1;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_0 = new TextLiteral("12.0", "BP_VERSION_ENUM_12_0", "12.0 (XI R3)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_12_0 = 2;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_5 = new TextLiteral("11.5", "BP_VERSION_ENUM_11_5", "11.5 (XI R2)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_11_5 = 3;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_0 = new TextLiteral("11.0", "BP_VERSION_ENUM_11_0", "11.0 (XI)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_11_0 = 4;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] { BP_VERSION_ENUM_14_0, BP_VERSION_ENUM_12_1, BP_VERSION_ENUM_12_0, BP_VERSION_ENUM_11_5, BP_VERSION_ENUM_11_0 });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select here the version of the Crystal Reports SDK installed on the computer running this bridge.", BP_VERSION_ENUM, BP_VERSION_ENUM_14_0);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "System", "System", "String", "Enter here the name of the server to login to: the Report Application Server (RAS) that opens a report file, or the Central Management Server of the BusinessObjects Enterprise repository that holds the report (by default on port 6400). For example: localhost", null, BP_REPOSITORY_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "", new TextLiteral[] { BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to the BusinessObjects Enterprise repository.\n\n  'Enterprise' - Business Objects Enterprise login.\n  'LDAP' - Login using an LDAP server.\n  'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT", "Administrator", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String", "Enter here the user name to login to the BusinessObjects Enterprise repository. For example: Administrator", null, BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password", "Enter here the password of the user of the BusinessObjects Enterprise repository.", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT = new TextInstance("BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT", "BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_CRYSTAL_REPORT_DOCUMENT_ID = new BridgeOptionLiteral("BP_CRYSTAL_REPORT_DOCUMENT_ID", "BP_CRYSTAL_REPORT_DOCUMENT_ID", "Document ID", "Document ID", "Repository_Model", "Specify here the ID of the Crystal report to import from the BusinessObjects Enterprise repository.", null, BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Select here the Crystal report file (.rpt) to import through the Report Application Server. The path is the one of the file on the machine of the Report Application Server.", null, BP_FILE_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_JAVA_API_PATH_DEFAULT = new TextInstance("BP_JAVA_API_PATH_DEFAULT", "BP_JAVA_API_PATH_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_JAVA_API_PATH = new BridgeOptionLiteral("BP_JAVA_API_PATH", "BP_JAVA_API_PATH", "Java API path", "Java API path", "Directory", "Specify here the directory where the Crystal Reports Java SDK libraries and their configuration (clientSDKOptions.xml) are located.", null, BP_JAVA_API_PATH_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_UNIVERSE_DIRECTORY_DEFAULT = new TextInstance("BP_UNIVERSE_DIRECTORY_DEFAULT", "BP_UNIVERSE_DIRECTORY_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_UNIVERSE_DIRECTORY = new BridgeOptionLiteral("BP_UNIVERSE_DIRECTORY", "BP_UNIVERSE_DIRECTORY", "Universe directory", "Universe directory", "Directory", "Hidden parameter: the directory of the universes the report uses, as model files named after the universe's unique id (as written by the BusinessObjects repository bridge).", null, BP_UNIVERSE_DIRECTORY_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_CRYSTAL_CORBA_PORT_DEFAULT = new TextInstance("BP_CRYSTAL_CORBA_PORT_DEFAULT", "BP_CRYSTAL_CORBA_PORT_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_CRYSTAL_CORBA_PORT = new BridgeOptionLiteral("BP_CRYSTAL_CORBA_PORT", "BP_CRYSTAL_CORBA_PORT", "CORBA port", "CORBA port", "Numeric", "Specify here the port the Crystal Reports SDK uses for its CORBA communication with the servers. Leave it empty to let the SDK pick a free port.", null, BP_CRYSTAL_CORBA_PORT_DEFAULT);

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
			super(_code, _key, _default, _parameters, _level, _possibleCauses);
		}

		/**
		 * @return A global code for the message which is based on the code and prefix ID
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * @return The message text with the parameters substituted by the given values
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable) {
			String _text = createParameterizedText(new String[] {});
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable) {
			_logger.log(generateLogEvent(_throwable));
		}

		/**
		 * Logs the message on the master logger
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger) {
			log(_logger, null);
		}

		/**
		 * Logs the message on the master logger
		 */
		public final void log(Throwable _throwable) {
			log(MIRLogger.getLogger(), _throwable);
		}

		/**
		 * @return The log entry
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
		}
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
			super(_code, _key, _default, _parameters, _level, _possibleCauses);
		}

		/**
		 * @return A global code for the message which is based on the code and prefix ID
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * @return The message text with the parameters substituted by the given values
		 */
		public final String toString(String _0) {
			return createParameterizedText(new String[] { _0 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0) {
			String _text = createParameterizedText(new String[] { _0 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0) {
			_logger.log(generateLogEvent(_throwable, _0));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0) {
			log(MIRLogger.getLogger(), null, _0);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0) {
			log(_logger, null, _0);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0) {
			log(MIRLogger.getLogger(), _throwable, _0);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0 });
		}
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
			super(_code, _key, _default, _parameters, _level, _possibleCauses);
		}

		/**
		 * @return A global code for the message which is based on the code and prefix ID
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * @return The message text with the parameters substituted by the given values
		 */
		public final String toString(String _0, String _1) {
			return createParameterizedText(new String[] { _0, _1 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0, String _1) {
			String _text = createParameterizedText(new String[] { _0, _1 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0, _1 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0, String _1) {
			_logger.log(generateLogEvent(_throwable, _0, _1));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0, String _1) {
			log(MIRLogger.getLogger(), null, _0, _1);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0, String _1) {
			log(_logger, null, _0, _1);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0, String _1) {
			log(MIRLogger.getLogger(), _throwable, _0, _1);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0, String _1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0, _1 });
		}
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String_String_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
			super(_code, _key, _default, _parameters, _level, _possibleCauses);
		}

		/**
		 * @return A global code for the message which is based on the code and prefix ID
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * @return The message text with the parameters substituted by the given values
		 */
		public final String toString(String _0, String _1, String _2) {
			return createParameterizedText(new String[] { _0, _1, _2 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0, String _1, String _2) {
			String _text = createParameterizedText(new String[] { _0, _1, _2 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0, _1, _2 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0, String _1, String _2) {
			_logger.log(generateLogEvent(_throwable, _0, _1, _2));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0, String _1, String _2) {
			log(MIRLogger.getLogger(), null, _0, _1, _2);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0, String _1, String _2) {
			log(_logger, null, _0, _1, _2);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0, String _1, String _2) {
			log(MIRLogger.getLogger(), _throwable, _0, _1, _2);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0, String _1, String _2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0, _1, _2 });
		}
	}

	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_WRONG_AUTH_METHOD = new MessageInstance_String("1", "ERR_WRONG_AUTH_METHOD", "Unknown authentication mode '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_LOGIN_ERROR = new MessageInstance_String("2", "ERR_LOGIN_ERROR", "Login error: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String ERR_LOGIN_FAILED = new MessageInstance_String_String("3", "ERR_LOGIN_FAILED", "Failed to login as {0} on server {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance ERR_EXPIRED_PASSWORD = new MessageInstance("4", "ERR_EXPIRED_PASSWORD", "The password has expired.", null, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String("5", "STS_LOGIN_SUCCESS", "Logged in as {0} on server {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String_String STS_LOGIN_SUCCESS_VERSION = new MessageInstance_String_String_String("6", "STS_LOGIN_SUCCESS_VERSION", "Logged in as {0} on server {1} (version {2}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_INVALID_DOCUMENT_ID = new MessageInstance_String("7", "ERR_INVALID_DOCUMENT_ID", "No Crystal report with the id '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_FOUND_DOCUMENT = new MessageInstance_String("8", "STS_FOUND_DOCUMENT", "Found report '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_INIT_REPORT_ENGINE = new MessageInstance_String("9", "ERR_INIT_REPORT_ENGINE", "Cannot start the report engine: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_OPENING_DOCUMENT = new MessageInstance_String("10", "STS_OPENING_DOCUMENT", "Opening report '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_OPEN_DOCUMENT = new MessageInstance_String("11", "ERR_OPEN_DOCUMENT", "Cannot open the report: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_OPEN_DOC_SUCCESS = new MessageInstance_String("12", "STS_OPEN_DOC_SUCCESS", "Opened report '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_REPORT = new MessageInstance_String("13", "STS_IMPORTING_REPORT", "Importing report '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_SUBREPORT = new MessageInstance_String("14", "STS_IMPORTING_SUBREPORT", "Importing subreport '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_UNIVERSE = new MessageInstance_String("15", "STS_IMPORTING_UNIVERSE", "Importing universe '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String WRN_ERROR_IMPORTING_UNIVERSE = new MessageInstance_String("16", "WRN_ERROR_IMPORTING_UNIVERSE", "Cannot find the universe '{0}' in the repository.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String_String ERR_UNIVERSE_NOT_FOUND = new MessageInstance_String_String_String("17", "ERR_UNIVERSE_NOT_FOUND", "The universe '{0}' of the query '{1}' of report '{2}' is not in the universe directory.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_UNIVERSE_DIRECTORY_NOT_FOUND = new MessageInstance_String("18", "ERR_UNIVERSE_DIRECTORY_NOT_FOUND", "The universe directory '{0}' does not exist; the universes of the report are not linked.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String REFERENCE_NOT_FOUND = new MessageInstance_String("19", "REFERENCE_NOT_FOUND", "The formula reference '{0}' is not a field or a column of the report.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance RAS_I_PARSING_EXPRESSIONS = new MessageInstance("20", "RAS_I_PARSING_EXPRESSIONS", "Parsing expressions...", null, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance RAS_I_POST_PROCESSING = new MessageInstance("21", "RAS_I_POST_PROCESSING", "Post processing...", null, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String SERVER_NOT_RUNNING = new MessageInstance_String_String("22", "SERVER_NOT_RUNNING", "The server '{0}' is not running ({1}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String EXCEPTION = new MessageInstance_String("23", "EXCEPTION", "Exception: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String DBG_LOADING_CLIENT_SDK_OPTIONS = new MessageInstance_String("24", "DBG_LOADING_CLIENT_SDK_OPTIONS", "Loading the SDK options of {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String DBG_TIMEOUT = new MessageInstance_String("25", "DBG_TIMEOUT", "CORBA request timeout: {0} ms", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

	/**
	 * The static constructor
	 */
	static {
		// Add all literals to the list.................................................................
		ALL_LITERALS = new ArrayList<TextLiteral>();
		ALL_LITERALS.add(BRIDGE_SPEC_BOCRYSTALREPORTRAS_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_5);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_0);
		ALL_LITERALS.add(BP_VERSION_ENUM);
		ALL_LITERALS.add(BP_VERSION);
		ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD);
		ALL_LITERALS.add(BP_CRYSTAL_REPORT_DOCUMENT_ID_DEFAULT);
		ALL_LITERALS.add(BP_CRYSTAL_REPORT_DOCUMENT_ID);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_JAVA_API_PATH_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_API_PATH);
		ALL_LITERALS.add(BP_UNIVERSE_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_UNIVERSE_DIRECTORY);
		ALL_LITERALS.add(BP_CRYSTAL_CORBA_PORT_DEFAULT);
		ALL_LITERALS.add(BP_CRYSTAL_CORBA_PORT);
		ALL_LITERALS.add(ERR_WRONG_AUTH_METHOD);
		ALL_LITERALS.add(ERR_LOGIN_ERROR);
		ALL_LITERALS.add(ERR_LOGIN_FAILED);
		ALL_LITERALS.add(ERR_EXPIRED_PASSWORD);
		ALL_LITERALS.add(STS_LOGIN_SUCCESS);
		ALL_LITERALS.add(STS_LOGIN_SUCCESS_VERSION);
		ALL_LITERALS.add(ERR_INVALID_DOCUMENT_ID);
		ALL_LITERALS.add(STS_FOUND_DOCUMENT);
		ALL_LITERALS.add(ERR_INIT_REPORT_ENGINE);
		ALL_LITERALS.add(STS_OPENING_DOCUMENT);
		ALL_LITERALS.add(ERR_OPEN_DOCUMENT);
		ALL_LITERALS.add(STS_OPEN_DOC_SUCCESS);
		ALL_LITERALS.add(STS_IMPORTING_REPORT);
		ALL_LITERALS.add(STS_IMPORTING_SUBREPORT);
		ALL_LITERALS.add(STS_IMPORTING_UNIVERSE);
		ALL_LITERALS.add(WRN_ERROR_IMPORTING_UNIVERSE);
		ALL_LITERALS.add(ERR_UNIVERSE_NOT_FOUND);
		ALL_LITERALS.add(ERR_UNIVERSE_DIRECTORY_NOT_FOUND);
		ALL_LITERALS.add(REFERENCE_NOT_FOUND);
		ALL_LITERALS.add(RAS_I_PARSING_EXPRESSIONS);
		ALL_LITERALS.add(RAS_I_POST_PROCESSING);
		ALL_LITERALS.add(SERVER_NOT_RUNNING);
		ALL_LITERALS.add(EXCEPTION);
		ALL_LITERALS.add(DBG_LOADING_CLIENT_SDK_OPTIONS);
		ALL_LITERALS.add(DBG_TIMEOUT);

		// Load the localizations.....................................................................
		MBI_BOCRST collection = new MBI_BOCRST();
		collection.loadLocalizations();
	}

	/**
	 * Returns a list of literals in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
