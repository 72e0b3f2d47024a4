package MITI.messages.MIRBoWebIntelligenceCommon;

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
 * A class containing all literals of the MBI_BOWEB document <br>
 */
public class MBI_BOWEB extends TextLiteralsCollection {
	/**
	 * A list of all literals in this document
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * A prefix used to identify all resource keys in this document
	 */
	private static final String PREFIX = "MBI_BOWEB";

	/**
	 * @return A prefix used to identify all resource keys in all MBI_BOWEB documents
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
		return "MIRBoWebIntelligenceImport";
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
	public static final TextInstance BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION = new TextInstance("BoWebIntelligenceImportDescription", "BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION", "This bridge imports the metadata of a Web Intelligence document of a BusinessObjects Enterprise repository: its data providers with their queries, SQL and query filters, the universes they are based on, the document variables, merged dimensions and formulas with their lineage, and the structure of its reports (pages, tables, cross tables, charts, sections and cells).\n\nFor versions 14.0.6 (XI R4.0 SP6) and newer, the bridge uses the Web Intelligence RESTful Web Service SDK: the URL of the service is read from the repository (the RESTful Web Service application), or else is the host of the Central Management Server on port 6405. For older versions, the bridge uses the Web Intelligence Report Engine (Rebean) SDK, which must be installed on the machine executing the bridge.", null);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT = new TextLiteral("Auto detect", "BP_VERSION_ENUM_AUTO_DETECT", "Auto detect");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_AUTO_DETECT = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_1 = new TextLiteral("14.1", "BP_VERSION_ENUM_14_1", "14.1 (XI R4.1)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_14_1 = 1;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0_6 = new TextLiteral("14.0.6", "BP_VERSION_ENUM_14_0_6", "14.0.6 (XI R4.0 SP6 and above)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_14_0_6 = 2;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_14_0 = new TextLiteral("14.0", "BP_VERSION_ENUM_14_0", "14.0 (XI R4.0 up to SP5)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_14_0 = 3;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_1 = new TextLiteral("12.1", "BP_VERSION_ENUM_12_1", "12.1 (XI R3.1)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_12_1 = 4;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_12_0 = new TextLiteral("12.0", "BP_VERSION_ENUM_12_0", "12.0 (XI R3)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_12_0 = 5;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_5 = new TextLiteral("11.5", "BP_VERSION_ENUM_11_5", "11.5 (XI R2)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_11_5 = 6;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_VERSION_ENUM_11_0 = new TextLiteral("11.0", "BP_VERSION_ENUM_11_0", "11.0 (XI)");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_VERSION_ENUM_11_0 = 7;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] { BP_VERSION_ENUM_AUTO_DETECT, BP_VERSION_ENUM_14_1, BP_VERSION_ENUM_14_0_6, BP_VERSION_ENUM_14_0, BP_VERSION_ENUM_12_1, BP_VERSION_ENUM_12_0, BP_VERSION_ENUM_11_5, BP_VERSION_ENUM_11_0 });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select here the version of BusinessObjects you want to connect to.\n\nFor 14.0 (XI R4.0) Service Pack 6 and above, and for 14.1, the bridge uses the RESTful Web Service SDK. For older versions it uses the Report Engine (Rebean) SDK.", BP_VERSION_ENUM, BP_VERSION_ENUM_14_1);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "System", "System", "String", "Enter here the name of the Central Management Server of the BusinessObjects repository to login to, by default on port 6400. For example: localhost:6400", null, BP_REPOSITORY_NAME_DEFAULT);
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
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to be performed.\n\n  'Enterprise' - Business Objects Enterprise login.\n  'LDAP' - Login using an LDAP server.\n  'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT", "Administrator", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String", "Enter here the user name to login to the BusinessObjects repository. For example: Administrator", null, BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password", "Enter here the password of the user of the BusinessObjects repository.", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT = new TextInstance("BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT", "BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_WEBINTELLIGENCE_DOCUMENT_ID = new BridgeOptionLiteral("BP_WEBINTELLIGENCE_DOCUMENT_ID", "BP_WEBINTELLIGENCE_DOCUMENT_ID", "Document ID", "Document ID", "Repository_Model", "Specify here the ID of the Web Intelligence document to import.", null, BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_WEBINTELLIGENCE_LOCALE_DEFAULT = new TextInstance("BP_WEBINTELLIGENCE_LOCALE_DEFAULT", "BP_WEBINTELLIGENCE_LOCALE_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_WEBINTELLIGENCE_LOCALE = new BridgeOptionLiteral("BP_WEBINTELLIGENCE_LOCALE", "BP_WEBINTELLIGENCE_LOCALE", "Document locale", "Document locale", "String", "Specify here the locale in which a multilingual document is opened (Report Engine SDK), for example en_US. Leave it empty to open the document in its own locale.", null, BP_WEBINTELLIGENCE_LOCALE_DEFAULT);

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
	public static final MessageInstance_String_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String_String("5", "STS_LOGIN_SUCCESS", "Logged in as {0} on server {1} (version {2}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String ERR_QUERY_FAILED = new MessageInstance_String_String("6", "ERR_QUERY_FAILED", "The repository query '{0}' failed: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String NO_SERVER_FOUND = new MessageInstance_String("7", "NO_SERVER_FOUND", "No server '{0}' was found in the repository.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String SERVER_NOT_RUNNING = new MessageInstance_String_String("8", "SERVER_NOT_RUNNING", "The server '{0}' is not running ({1}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_INIT_REPORT_ENGINE = new MessageInstance_String("9", "ERR_INIT_REPORT_ENGINE", "Cannot start the report engine: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String ERR_INVALID_DOCUMENT_ID = new MessageInstance_String("10", "ERR_INVALID_DOCUMENT_ID", "No Web Intelligence document with the id '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String ERR_OPEN_DOCUMENT = new MessageInstance_String_String("11", "ERR_OPEN_DOCUMENT", "Cannot open the document {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_OPEN_DOC_SUCCESS = new MessageInstance_String("12", "STS_OPEN_DOC_SUCCESS", "Opened document '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_UNIVERSE = new MessageInstance_String("13", "STS_IMPORTING_UNIVERSE", "Importing universe '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String_String ERR_ERROR_IMPORTING_UNIVERSE = new MessageInstance_String_String_String("14", "ERR_ERROR_IMPORTING_UNIVERSE", "Cannot import the universe '{0}' of the data provider '{1}': {2}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_DATAPROVIDER = new MessageInstance_String("15", "STS_IMPORTING_DATAPROVIDER", "Importing data provider '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String STS_IMPORTING_REPORT = new MessageInstance_String("16", "STS_IMPORTING_REPORT", "Importing report '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance WI_I_PARSING_EXPRESSIONS = new MessageInstance("17", "WI_I_PARSING_EXPRESSIONS", "Parsing expressions...", null, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String DATA_PROVIDER_COLUMN_NOT_FOUND = new MessageInstance_String_String("18", "DATA_PROVIDER_COLUMN_NOT_FOUND", "The object '{0}' is not a column of the data provider '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String_String DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY = new MessageInstance_String_String_String("19", "DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY", "The result object '{0}' of the query '{2}' has no column in the data provider '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String DATA_PROVIDER_COLUMN_WRONG_ORDER = new MessageInstance_String_String("20", "DATA_PROVIDER_COLUMN_WRONG_ORDER", "The columns of the data provider '{0}' ({1}) do not follow the result objects of its queries.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String CANNOT_RETRIEVE_DATA_PROVIDERS = new MessageInstance_String("21", "CANNOT_RETRIEVE_DATA_PROVIDERS", "Cannot retrieve the data providers of the document {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String CANNOT_PARSE_DATA_PROVIDERS = new MessageInstance_String_String("22", "CANNOT_PARSE_DATA_PROVIDERS", "Cannot parse the data providers of the document {0}: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String DATAPROVIDER_PARSE_FAILED = new MessageInstance_String_String("23", "DATAPROVIDER_PARSE_FAILED", "Cannot parse the data provider {0} of the document {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String NO_DATASOURCE_DETAILS = new MessageInstance_String_String("24", "NO_DATASOURCE_DETAILS", "No details of the data source {0} of the data provider '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION = new MessageInstance_String("25", "CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION", "Cannot retrieve the layout of the report '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String EXCEPTION = new MessageInstance_String("26", "EXCEPTION", "Exception: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	/**
	 * The static constructor
	 */
	static {
		// Add all literals to the list.................................................................
		ALL_LITERALS = new ArrayList<TextLiteral>();
		ALL_LITERALS.add(BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_VERSION_ENUM_AUTO_DETECT);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0_6);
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
		ALL_LITERALS.add(BP_WEBINTELLIGENCE_DOCUMENT_ID_DEFAULT);
		ALL_LITERALS.add(BP_WEBINTELLIGENCE_DOCUMENT_ID);
		ALL_LITERALS.add(BP_WEBINTELLIGENCE_LOCALE_DEFAULT);
		ALL_LITERALS.add(BP_WEBINTELLIGENCE_LOCALE);
		ALL_LITERALS.add(ERR_WRONG_AUTH_METHOD);
		ALL_LITERALS.add(ERR_LOGIN_ERROR);
		ALL_LITERALS.add(ERR_LOGIN_FAILED);
		ALL_LITERALS.add(ERR_EXPIRED_PASSWORD);
		ALL_LITERALS.add(STS_LOGIN_SUCCESS);
		ALL_LITERALS.add(ERR_QUERY_FAILED);
		ALL_LITERALS.add(NO_SERVER_FOUND);
		ALL_LITERALS.add(SERVER_NOT_RUNNING);
		ALL_LITERALS.add(ERR_INIT_REPORT_ENGINE);
		ALL_LITERALS.add(ERR_INVALID_DOCUMENT_ID);
		ALL_LITERALS.add(ERR_OPEN_DOCUMENT);
		ALL_LITERALS.add(STS_OPEN_DOC_SUCCESS);
		ALL_LITERALS.add(STS_IMPORTING_UNIVERSE);
		ALL_LITERALS.add(ERR_ERROR_IMPORTING_UNIVERSE);
		ALL_LITERALS.add(STS_IMPORTING_DATAPROVIDER);
		ALL_LITERALS.add(STS_IMPORTING_REPORT);
		ALL_LITERALS.add(WI_I_PARSING_EXPRESSIONS);
		ALL_LITERALS.add(DATA_PROVIDER_COLUMN_NOT_FOUND);
		ALL_LITERALS.add(DATA_PROVIDER_COLUMN_NOT_FOUND_FOR_QUERY);
		ALL_LITERALS.add(DATA_PROVIDER_COLUMN_WRONG_ORDER);
		ALL_LITERALS.add(CANNOT_RETRIEVE_DATA_PROVIDERS);
		ALL_LITERALS.add(CANNOT_PARSE_DATA_PROVIDERS);
		ALL_LITERALS.add(DATAPROVIDER_PARSE_FAILED);
		ALL_LITERALS.add(NO_DATASOURCE_DETAILS);
		ALL_LITERALS.add(CANNOT_RETRIEVE_REPORT_LAYOUT_SPECIFICATION);
		ALL_LITERALS.add(EXCEPTION);

		// Load the localizations.....................................................................
		MBI_BOWEB collection = new MBI_BOWEB();
		collection.loadLocalizations();
	}

	/**
	 * Returns a list of literals in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
